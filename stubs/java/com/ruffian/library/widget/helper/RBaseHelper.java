// Stand-in for RWidget (com.ruffian.library.widget): the background helper of an R* view. It keeps the
// normal-state background colour, background drawable and border colour the code sets and draws them
// on the view (a GradientDrawable that keeps the corner radius of the view's own shape background).
package com.ruffian.library.widget.helper;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;

public class RBaseHelper<T extends View> {

    protected final T mView;

    private int mBackgroundColorNormal;
    private boolean mHasBackgroundColor;
    private Drawable mBackgroundDrawableNormal;
    private int mBorderColorNormal;
    private boolean mHasBorderColor;

    // taken from the view's own background the first time the helper draws one
    private boolean mOriginalRead;
    private float mCornerRadius;
    private float[] mCornerRadii;
    private int mOriginalColor = Color.TRANSPARENT;

    public RBaseHelper(T view) {
        mView = view;
    }

    public int getBackgroundColorNormal() {
        return mBackgroundColorNormal;
    }

    public void setBackgroundColorNormal(int color) {
        mBackgroundColorNormal = color;
        mHasBackgroundColor = true;
        mBackgroundDrawableNormal = null;
        applyBackground();
    }

    public Drawable getBackgroundDrawableNormal() {
        return mBackgroundDrawableNormal;
    }

    public void setBackgroundDrawableNormal(Drawable drawable) {
        mBackgroundDrawableNormal = drawable;
        applyBackground();
    }

    public int getBorderColorNormal() {
        return mBorderColorNormal;
    }

    public void setBorderColorNormal(int color) {
        mBorderColorNormal = color;
        mHasBorderColor = true;
        applyBackground();
    }

    private void readOriginal() {
        if (mOriginalRead) return;
        mOriginalRead = true;
        Drawable bg = mView.getBackground();
        if (bg instanceof ColorDrawable) {
            mOriginalColor = ((ColorDrawable) bg).getColor();
        } else if (bg instanceof GradientDrawable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            GradientDrawable g = (GradientDrawable) bg;
            mCornerRadii = g.getCornerRadii();
            mCornerRadius = g.getCornerRadius();
            if (g.getColor() != null) mOriginalColor = g.getColor().getDefaultColor();
        }
    }

    private void applyBackground() {
        readOriginal();
        if (mBackgroundDrawableNormal != null) {
            mView.setBackground(mBackgroundDrawableNormal);
            return;
        }
        if (!mHasBackgroundColor && !mHasBorderColor) {
            mView.setBackground(null);
            return;
        }
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(mHasBackgroundColor ? mBackgroundColorNormal : mOriginalColor);
        if (mCornerRadii != null) {
            shape.setCornerRadii(mCornerRadii);
        } else {
            shape.setCornerRadius(mCornerRadius);
        }
        if (mHasBorderColor) {
            // the border width comes from no attribute here: one dp
            int width = Math.max(1, Math.round(mView.getResources().getDisplayMetrics().density));
            shape.setStroke(width, mBorderColorNormal);
        }
        mView.setBackground(shape);
    }
}
