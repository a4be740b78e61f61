// Stand-in for RWidget (com.ruffian.library.widget): an AppCompatTextView whose helper sets its background, text colour and icons.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;
import com.ruffian.library.widget.helper.RTextViewHelper;

public class RTextView extends AppCompatTextView {

    private final RTextViewHelper mHelper;

    public RTextView(Context context) {
        super(context);
        mHelper = new RTextViewHelper(this);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RTextViewHelper(this);
    }

    public RTextViewHelper getHelper() {
        return mHelper;
    }
}
