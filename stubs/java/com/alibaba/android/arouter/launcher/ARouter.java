// Stand-in for ARouter (the Android route library): init reads the app's manifest, where each
// declared activity with a @Route annotation serves its path and each application meta-data entry
// with the value "arouter.interceptor" names an interceptor class; build(path) gives a Postcard,
// whose navigation runs the interceptors in order and then starts the activity.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ARouter {
    private static final String TAG = "ARouter::";
    private static final String INTERCEPTOR_VALUE = "arouter.interceptor";
    private static final ARouter INSTANCE = new ARouter();

    private final Map<String, Class<?>> routes = new HashMap<>();
    private final List<IInterceptor> interceptors = new ArrayList<>();
    private volatile Context appContext;

    private ARouter() {
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the routes and interceptors from the app's manifest. Later calls with the same
     * application do nothing; another application instance (a new test run) is read afresh.
     */
    public static synchronized void init(Application application) {
        if (INSTANCE.appContext == application) {
            return;
        }
        INSTANCE.routes.clear();
        INSTANCE.interceptors.clear();
        INSTANCE.load(application);
        INSTANCE.appContext = application;
    }

    private void load(Application application) {
        PackageManager pm = application.getPackageManager();
        String pkg = application.getPackageName();
        ClassLoader loader = application.getClassLoader();
        try {
            PackageInfo info = pm.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA);
            if (info.activities != null) {
                for (ActivityInfo activity : info.activities) {
                    try {
                        Class<?> clazz = Class.forName(activity.name, false, loader);
                        Route route = clazz.getAnnotation(Route.class);
                        if (route != null) {
                            routes.put(route.path(), clazz);
                        }
                    } catch (ClassNotFoundException | LinkageError e) {
                        Log.w(TAG, "Declared activity not loadable: " + activity.name);
                    }
                }
            }
            ApplicationInfo appInfo = pm.getApplicationInfo(pkg, PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            if (metaData != null) {
                // A Bundle keeps no declaration order, so interceptors run in class-name order.
                List<String> names = new ArrayList<>();
                for (String key : metaData.keySet()) {
                    if (INTERCEPTOR_VALUE.equals(String.valueOf(metaData.get(key)))) {
                        names.add(key);
                    }
                }
                Collections.sort(names);
                for (String name : names) {
                    IInterceptor interceptor = (IInterceptor) Class.forName(name, true, loader)
                            .getDeclaredConstructor().newInstance();
                    interceptor.init(application);
                    interceptors.add(interceptor);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(TAG + "Package not found: " + pkg, e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(TAG + "Interceptor can not be created", e);
        }
        Log.i(TAG, "Init: " + routes.size() + " routes, " + interceptors.size() + " interceptors");
    }

    public Postcard build(String path) {
        if (appContext == null) {
            throw new IllegalStateException(TAG + "Invoke init(context) first!");
        }
        if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException(TAG + "Parameter is invalid!");
        }
        return new Postcard(path);
    }

    /**
     * Finds the activity of the postcard's path, runs the interceptors and starts the activity
     * (for a result when requestCode >= 0 and the context is an Activity). Returns null.
     */
    public Object navigation(Context context, final Postcard postcard, final int requestCode,
                             final NavigationCallback callback) {
        final Context current = context == null ? appContext : context;
        postcard.setContext(current);
        Class<?> destination = routes.get(postcard.getPath());
        if (destination == null) {
            Log.w(TAG, "There is no route match the path [" + postcard.getPath() + "]");
            if (callback != null) {
                callback.onLost(postcard);
            }
            return null;
        }
        postcard.setDestination(destination);
        if (callback != null) {
            callback.onFound(postcard);
        }
        intercept(0, postcard, new InterceptorCallback() {
            @Override
            public void onContinue(Postcard card) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    start(current, card, requestCode, callback);
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> start(current, card, requestCode, callback));
                }
            }

            @Override
            public void onInterrupt(Throwable exception) {
                Log.i(TAG, "Navigation to [" + postcard.getPath() + "] interrupted: "
                        + (exception == null ? "no reason" : exception.getMessage()));
                if (callback != null) {
                    callback.onInterrupt(postcard);
                }
            }
        });
        return null;
    }

    private void intercept(final int index, Postcard postcard, final InterceptorCallback done) {
        if (index >= interceptors.size()) {
            done.onContinue(postcard);
            return;
        }
        interceptors.get(index).process(postcard, new InterceptorCallback() {
            @Override
            public void onContinue(Postcard card) {
                intercept(index + 1, card, done);
            }

            @Override
            public void onInterrupt(Throwable exception) {
                done.onInterrupt(exception);
            }
        });
    }

    private void start(Context context, Postcard postcard, int requestCode, NavigationCallback callback) {
        Intent intent = new Intent(context, postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        if (postcard.getFlags() != 0) {
            intent.setFlags(postcard.getFlags());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (requestCode >= 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
        if (postcard.getEnterAnim() != -1 && postcard.getExitAnim() != -1 && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(postcard.getEnterAnim(), postcard.getExitAnim());
        }
        if (callback != null) {
            callback.onArrival(postcard);
        }
    }
}
