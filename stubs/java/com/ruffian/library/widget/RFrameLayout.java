// Stand-in for RWidget (com.ruffian.library.widget): a FrameLayout (the code and layouts use it as a plain frame layout).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RFrameLayout extends FrameLayout {

    public RFrameLayout(Context context) {
        super(context);
    }

    public RFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
