package cn.priredor.imui.chatinput;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

/*
    Provide ways to customize chat-related stuff:
        - caching Context and taking resources;
        - get the necessary values from attributes and dimens
 */
public abstract class Style {

    protected Context mContext;
    protected Resources resources;
    protected AttributeSet attrs;

    protected Style(Context context, AttributeSet attrs) {
        this.mContext = context;
        this.attrs = attrs;
        this.resources = context.getResources();
    }

    /**
     * Rounds to whole pixels, and any nonzero size gives at least 1 px, so 0.3px becomes 1.
     */
    protected final int getDimension(int dimenResId) {
        return resources.getDimensionPixelSize(dimenResId);
    }

    protected final int getColor(int colorResId) {
        // ContextCompat picks the theme-aware lookup where the platform offers it.
        return ContextCompat.getColor(mContext, colorResId);
    }

    protected final Drawable getDrawable(int drawableResId) {
        return ContextCompat.getDrawable(mContext, drawableResId);
    }

    /**
     * This method used to get vector drawable resources.
     *
     * @param vectorResId vector format drawable resources id.
     * @return vector drawable.
     */
    protected final Drawable getVectorDrawable(int vectorResId) {
        // Reads straight from Resources with no theme, unlike getDrawable above.
        return resources.getDrawable(vectorResId);
    }
}
