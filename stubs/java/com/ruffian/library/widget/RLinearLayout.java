// Stand-in for RWidget (com.ruffian.library.widget): a LinearLayout whose helper sets its background colour, drawable and border.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.ruffian.library.widget.helper.RBaseHelper;

public class RLinearLayout extends LinearLayout {

    private final RBaseHelper<RLinearLayout> mHelper;

    public RLinearLayout(Context context) {
        super(context);
        mHelper = new RBaseHelper<>(this);
    }

    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RBaseHelper<>(this);
    }

    public RBaseHelper<RLinearLayout> getHelper() {
        return mHelper;
    }
}
