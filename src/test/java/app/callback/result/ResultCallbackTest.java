/*
 * Checks that ArrayResultCallback and UriResultCallback pass a success on to a ResultReceiver as a
 * list and a failure as error text, using Receiver to record what arrives. A list result is passed
 * on as the same object, and a Uri result is wrapped in a one-item list. A failure's message is
 * sent after an "Internal error: " prefix. A RemoteException thrown by the receiver does not
 * escape onSuccess and is logged under the ErrorLogger tag.
 */
package app.callback.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.net.Uri;
import android.os.RemoteException;

import vendor.mobile.platform.services.engine.internal.ResultReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResultCallbackTest {

    /** Records what reaches it, as the engine's receiver would; throws when told to. */
    static class Receiver implements ResultReceiver {
        List<?> results;
        String error;
        /**
         * Set to make onResults throw, so a test can see whether a callback catches and logs the
         * receiver's failure.
         */
        boolean broken;

        @Override
        public void onResults(List<?> results) throws RemoteException {
            if (broken) {
                throw new RemoteException("receiver gone");
            }
            this.results = results;
        }

        @Override
        public void onError(String message) {
            error = message;
        }
    }

    @Test
    public void arrayCallbackHandsOnTheListAndTheFailure() {
        Receiver receiver = new Receiver();
        ArrayList<String> items = new ArrayList<>(List.of("a", "b"));
        new ArrayResultCallback(receiver).onSuccess(items);
        assertSame(items, receiver.results);
        new ArrayResultCallback(receiver).onFailure(new IllegalStateException("timed out"));
        assertEquals("Internal error: timed out", receiver.error);
    }

    @Test
    public void uriCallbackHandsOnAOneItemListAndTheFailure() {
        Receiver receiver = new Receiver();
        Uri uri = Uri.parse("content://files/1");
        new UriResultCallback(receiver).onSuccess(uri);
        assertEquals(Collections.singletonList(uri), receiver.results);
        new UriResultCallback(receiver).onFailure(new RuntimeException());
        // RuntimeException() has no message, and string concatenation turns that null into the
        // text null.
        assertEquals("Internal error: null", receiver.error);
    }

    @Test
    public void receiverFailureIsLogged() {
        Receiver receiver = new Receiver();
        receiver.broken = true;
        new ArrayResultCallback(receiver).onSuccess(new ArrayList<>());
        // The test passes only if the callback logged the RemoteException itself, with that
        // exception as the entry's throwable, as the first entry under this tag.
        assertEquals("receiver gone", ShadowLog.getLogsForTag("ErrorLogger").get(0).throwable.getMessage());
    }
}
