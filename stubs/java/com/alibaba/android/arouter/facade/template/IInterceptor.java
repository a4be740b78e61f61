// Stand-in for ARouter's IInterceptor: code that runs before every navigation. An interceptor is
// named in the app's manifest as an application meta-data entry whose name is the class name and
// whose value is "arouter.interceptor"; ARouter.init makes one instance and calls init(context).
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

public interface IInterceptor {
    void init(Context context);

    /** Must end with callback.onContinue(postcard) or callback.onInterrupt(exception). */
    void process(Postcard postcard, InterceptorCallback callback);
}
