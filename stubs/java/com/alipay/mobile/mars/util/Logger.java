// Stand-in for mPaaS's mars Logger: info and error lines through the app's LogHolder (android.util.Log).
package com.alipay.mobile.mars.util;

import app.log.LogHolder;

public final class Logger {
    private Logger() {
    }

    public static void info(String tag, String msg) {
        LogHolder.getLogger().debug(tag, msg);
    }

    public static void error(String tag, String msg) {
        LogHolder.getLogger().error(tag, msg);
    }
}
