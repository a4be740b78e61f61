// Stand-in for the AppLog SDK's LoggerImpl: the global logger, writing to android.util.Log. Each
// "{}" in a message is replaced by the next argument.
package com.bytedance.applog.log;

import android.util.Log;

public class LoggerImpl {
    private static final LoggerImpl GLOBAL = new LoggerImpl("AppLog");

    private final String tag;

    private LoggerImpl(String tag) {
        this.tag = tag;
    }

    public static LoggerImpl global() {
        return GLOBAL;
    }

    public void debug(String msg, Object... args) {
        Log.d(tag, format(msg, args));
    }

    public void error(String msg) {
        Log.e(tag, msg);
    }

    /** category: the kind of failure, shown in front of the message. */
    public void error(int category, String msg, Object... args) {
        Log.e(tag, "[" + category + "] " + format(msg, args));
    }

    public void error(String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    private static String format(String msg, Object... args) {
        if (msg == null || args == null || args.length == 0) {
            return msg;
        }
        StringBuilder sb = new StringBuilder();
        int from = 0;
        for (Object arg : args) {
            int at = msg.indexOf("{}", from);
            if (at < 0) {
                break;
            }
            sb.append(msg, from, at).append(arg);
            from = at + 2;
        }
        return sb.append(msg.substring(from)).toString();
    }
}
