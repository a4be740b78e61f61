// Stand-in for AndroidAutoSize's onAdaptListener: called around the adaptation of each screen.
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
