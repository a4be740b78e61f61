// Stand-in for ARouter's InterceptorCallback: an interceptor's answer for one navigation.
package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

public interface InterceptorCallback {
    /** Hands the postcard on to the next interceptor, or to the start of the activity. */
    void onContinue(Postcard postcard);

    /** Stops the navigation. */
    void onInterrupt(Throwable exception);
}
