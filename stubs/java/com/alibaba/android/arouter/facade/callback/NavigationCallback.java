// Stand-in for ARouter's NavigationCallback: told how one navigation went.
package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

public interface NavigationCallback {
    /** An activity carries the path. */
    void onFound(Postcard postcard);

    /** No activity carries the path. */
    void onLost(Postcard postcard);

    /** The activity was started. */
    void onArrival(Postcard postcard);

    /** An interceptor stopped the navigation. */
    void onInterrupt(Postcard postcard);
}
