// Stand-in for RWidget (com.ruffian.library.widget): the helper of RTextView and RCheckBox. Besides the
// background of RBaseHelper it sets the normal text colour and the left/right icons of the TextView.
package com.ruffian.library.widget.helper;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class RTextViewHelper extends RBaseHelper<TextView> {

    private Drawable mIconNormalLeft;
    private boolean mHasIconLeft;
    private Drawable mIconNormalRight;
    private boolean mHasIconRight;

    public RTextViewHelper(TextView view) {
        super(view);
    }

    public int getTextColorNormal() {
        return mView.getCurrentTextColor();
    }

    public void setTextColorNormal(int color) {
        mView.setTextColor(color);
    }

    public Drawable getIconNormalLeft() {
        return mIconNormalLeft;
    }

    public void setIconNormalLeft(Drawable icon) {
        mIconNormalLeft = icon;
        mHasIconLeft = true;
        applyIcons();
    }

    public void setIconNormalRight(Drawable icon) {
        mIconNormalRight = icon;
        mHasIconRight = true;
        applyIcons();
    }

    private void applyIcons() {
        Drawable[] abs = mView.getCompoundDrawables();
        Drawable[] rel = mView.getCompoundDrawablesRelative();
        Drawable left = mHasIconLeft ? mIconNormalLeft : (abs[0] != null ? abs[0] : rel[0]);
        Drawable right = mHasIconRight ? mIconNormalRight : (abs[2] != null ? abs[2] : rel[2]);
        Drawable top = abs[1] != null ? abs[1] : rel[1];
        Drawable bottom = abs[3] != null ? abs[3] : rel[3];
        mView.setCompoundDrawablesRelative(null, null, null, null);
        mView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }
}
