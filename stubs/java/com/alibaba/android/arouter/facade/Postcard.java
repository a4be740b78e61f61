// Stand-in for ARouter's Postcard: one navigation to a route path, with the extras, flags and
// transition the caller sets; navigation(...) hands it to ARouter, which runs the interceptors and
// starts the activity that carries the path.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;

public final class Postcard {
    private final String path;
    private final Bundle extras = new Bundle();
    private int flags = 0;
    private int enterAnim = -1;
    private int exitAnim = -1;
    private Class<?> destination;
    private Context context;

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    public int getFlags() {
        return flags;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    /** The activity class that carries the path, once ARouter has found it. */
    public Class<?> getDestination() {
        return destination;
    }

    public Postcard setDestination(Class<?> destination) {
        this.destination = destination;
        return this;
    }

    /** The context the navigation starts from. */
    public Context getContext() {
        return context;
    }

    public Postcard setContext(Context context) {
        this.context = context;
        return this;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withLong(String key, long value) {
        extras.putLong(key, value);
        return this;
    }

    public Postcard withFloat(String key, float value) {
        extras.putFloat(key, value);
        return this;
    }

    public Postcard withDouble(String key, double value) {
        extras.putDouble(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Postcard withParcelable(String key, Parcelable value) {
        extras.putParcelable(key, value);
        return this;
    }

    public Postcard withSerializable(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    /** Replaces the Intent flags. */
    public Postcard withFlags(int flags) {
        this.flags = flags;
        return this;
    }

    /** Window animations for the start; (0, 0) means none. */
    public Postcard withTransition(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    /** Navigates from the application context (as a new task). */
    public Object navigation() {
        return navigation(null);
    }

    public Object navigation(Context context) {
        return navigation(context, null);
    }

    public Object navigation(Context context, NavigationCallback callback) {
        return ARouter.getInstance().navigation(context, this, -1, callback);
    }

    /** Starts the activity for a result delivered to the given activity. */
    public void navigation(Activity activity, int requestCode) {
        ARouter.getInstance().navigation(activity, this, requestCode, null);
    }

    @Override
    public String toString() {
        return "Postcard{path='" + path + "', destination=" + destination + ", extras=" + extras + "}";
    }
}
