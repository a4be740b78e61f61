// Stand-in for ARouter's @Route annotation: the path an activity is reached by. Kept at run time,
// so ARouter.init finds it on the activities the app's manifest declares.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Route {
    String path();
}
