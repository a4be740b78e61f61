// Stand-in for RWidget (com.ruffian.library.widget): an AppCompatRadioButton (the code and layouts use it as a plain radio button).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatRadioButton;

public class RRadioButton extends AppCompatRadioButton {

    public RRadioButton(Context context) {
        super(context);
    }

    public RRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
