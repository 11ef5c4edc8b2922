/*
 * Forwards an asynchronous result to a ResultReceiver: the success payload passes through
 * unchanged as the result list, and a failure becomes an error string that joins "Internal error:
 * " with the throwable's message.
 */
package app.callback.result;

import android.os.RemoteException;

import vendor.mobile.platform.services.common.logging.ErrorLogger;
import vendor.mobile.platform.services.engine.internal.ResultCallback;
import vendor.mobile.platform.services.engine.internal.ResultReceiver;

import java.util.ArrayList;

import javax.annotation.Nonnull;

public final class ArrayResultCallback implements ResultCallback {

    public final ResultReceiver receiver;

    public ArrayResultCallback(ResultReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onSuccess(@Nonnull Object items) {
        try {
            // The payload must be an ArrayList; any other type throws ClassCastException here,
            // which the RemoteException handler does not catch.
            this.receiver.onResults((ArrayList<?>) items);
        } catch (RemoteException e) {
            ErrorLogger.logError("", e);
        }
    }


    @Override
    public final void onFailure(Throwable throwable) {
        try {
            this.receiver.onError("Internal error: " + throwable.getMessage());
        } catch (RemoteException e) {
            ErrorLogger.logError("", e);
        }
    }
}
