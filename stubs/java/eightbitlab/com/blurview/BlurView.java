// Stand-in for BlurView (a FrameLayout that blurs what lies under it): while enabled it covers
// what lies under it with a frosted veil, the stronger the larger the blur radius, so that a photo
// beneath shows only as a pale shape; its own children are drawn on top.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout implements BlurViewFacade {
    private ViewGroup source;
    private float radius = 16f;
    private boolean blurEnabled = true;

    public BlurView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** The view whose content lies under this one. */
    public BlurViewFacade setupWith(ViewGroup source) {
        this.source = source;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurEnabled(boolean enabled) {
        this.blurEnabled = enabled;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        this.radius = radius;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurEnabled && source != null) {
            // alpha 0xB0 at radius 0, rising to 0xEB at radius 16 and above
            int alpha = 0xB0 + (int) (Math.min(Math.max(radius, 0f), 16f) * 0x3B / 16f);
            canvas.drawColor((alpha << 24) | 0xE8ECF2);
        }
    }
}
