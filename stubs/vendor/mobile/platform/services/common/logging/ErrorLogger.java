// Stand-in for the services' error logger: writes to the Android log.
package vendor.mobile.platform.services.common.logging;

import android.util.Log;

public final class ErrorLogger {
    public static void logError(String message, Throwable error) {
        Log.e("ErrorLogger", message, error);
    }
}
