/*
 * Forwards a single Uri result to a ResultReceiver, wrapping it in a one-element list so it fits
 * the list-based onResults call; a failure becomes an "Internal error: " message.
 */
package app.callback.result;

import android.net.Uri;
import android.os.RemoteException;

import vendor.mobile.platform.services.common.logging.ErrorLogger;
import vendor.mobile.platform.services.engine.internal.ResultCallback;
import vendor.mobile.platform.services.engine.internal.ResultReceiver;

import java.util.Collections;

import javax.annotation.Nonnull;

public final class UriResultCallback implements ResultCallback {

    public final ResultReceiver receiver;

    public UriResultCallback(ResultReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onSuccess(@Nonnull Object uri) {
        try {
            // The payload must be a Uri, else the cast throws ClassCastException; the singleton
            // list cannot be modified.
            this.receiver.onResults(Collections.singletonList((Uri) uri));
        } catch (RemoteException e) {
            ErrorLogger.logError("", e);
        }
    }


    @Override
    public final void onFailure(Throwable throwable) {
        try {
            // A throwable with no message yields "Internal error: null".
            this.receiver.onError("Internal error: " + throwable.getMessage());
        } catch (RemoteException e) {
            // A failed remote call is only logged, so the caller sees no exception.
            ErrorLogger.logError("", e);
        }
    }
}
