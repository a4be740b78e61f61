// Stand-in for RWidget (com.ruffian.library.widget): an AppCompatCheckBox whose helper sets its background and text colour.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatCheckBox;
import com.ruffian.library.widget.helper.RTextViewHelper;

public class RCheckBox extends AppCompatCheckBox {

    private final RTextViewHelper mHelper;

    public RCheckBox(Context context) {
        super(context);
        mHelper = new RTextViewHelper(this);
    }

    public RCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RTextViewHelper(this);
    }

    public RTextViewHelper getHelper() {
        return mHelper;
    }
}
