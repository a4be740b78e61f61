// Stand-in for mPaaS's mars log helper `c`: a(tag, msg) writes a debug line through the app's
// LogHolder (android.util.Log).
package com.alipay.mobile.mars.util;

import app.log.LogHolder;

public final class c {
    private c() {
    }

    public static void a(String tag, String msg) {
        LogHolder.getLogger().debug(tag, msg);
    }
}
