// Stand-in for the services engine's remote result receiver, which the engine hands in.
package vendor.mobile.platform.services.engine.internal;

import android.os.RemoteException;

import java.util.List;

public interface ResultReceiver {
    void onResults(List<?> results) throws RemoteException;

    void onError(String message) throws RemoteException;
}
