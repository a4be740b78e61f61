// Stand-in for BlurView's BlurViewFacade: the blur settings of a BlurView.
package eightbitlab.com.blurview;

public interface BlurViewFacade {
    BlurViewFacade setBlurEnabled(boolean enabled);

    BlurViewFacade setBlurRadius(float radius);
}
