// Stand-in for RWidget (com.ruffian.library.widget): an AppCompatEditText (the code and layouts use it as a plain edit text).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class REditText extends AppCompatEditText {

    public REditText(Context context) {
        super(context);
    }

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
