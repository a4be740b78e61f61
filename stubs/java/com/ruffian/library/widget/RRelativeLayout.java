// Stand-in for RWidget (com.ruffian.library.widget): a RelativeLayout whose helper sets its background colour, drawable and border.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import com.ruffian.library.widget.helper.RBaseHelper;

public class RRelativeLayout extends RelativeLayout {

    private final RBaseHelper<RRelativeLayout> mHelper;

    public RRelativeLayout(Context context) {
        super(context);
        mHelper = new RBaseHelper<>(this);
    }

    public RRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RBaseHelper<>(this);
    }

    public RBaseHelper<RRelativeLayout> getHelper() {
        return mHelper;
    }
}
