/*
 * Hands out one shared Logger that sends debug and error messages to Android's Log.d and Log.e
 * under the caller's tag.
 */
package app.log;

import android.util.Log;

public class LogHolder {

    private static final Logger logger = new Logger();

    public static Logger getLogger() {
        return logger;
    }

    public static class Logger {

        public void debug(String logTag, String msg) {
            Log.d(logTag, msg);
        }

        public void error(String logTag, String msg) {
            Log.e(logTag, msg);
        }
    }
}
