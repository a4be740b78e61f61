// Stand-in for AndroidAutoSize's AutoSizeConfig: once init(application) has run, each screen that
// implements CustomAdapt gets its display metrics adapted when it is created and started, so that
// its design size (in dp) spans the screen; other screens keep the device's own metrics. The
// onAdaptListener runs around each adaptation, and the UnitsManager says which units are adapted.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.internal.CustomAdapt;
import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;
import me.jessyan.autosize.utils.ScreenUtils;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final UnitsManager unitsManager = new UnitsManager();
    private onAdaptListener onAdaptListener;
    private boolean customFragment;
    private Application application;
    private final DisplayMetrics system = new DisplayMetrics();

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Starts adapting the app's screens; later calls with the same application do nothing. */
    public synchronized AutoSizeConfig init(Application application) {
        if (this.application == application) {
            return this;
        }
        this.application = application;
        // Unlike AndroidAutoSize, whose init reads a global design size from the manifest
        // meta-data, this stub reads no design size.
        system.setTo(Resources.getSystem().getDisplayMetrics());
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                adapt(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        return this;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        this.onAdaptListener = listener;
        return this;
    }

    /** Whether fragments may give their own design size (fragments here share their screen's). */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    private void adapt(Activity activity) {
        onAdaptListener listener = onAdaptListener;
        if (listener != null) {
            listener.onAdaptBefore(activity, activity);
        }
        float density = system.density;
        int densityDpi = system.densityDpi;
        float scaledDensity = system.scaledDensity;
        float xdpi = system.xdpi;
        // A screen that is not CustomAdapt keeps the system metrics in this stub, while
        // AndroidAutoSize adapts it to the global design size.
        if (activity instanceof CustomAdapt) {
            CustomAdapt custom = (CustomAdapt) activity;
            int[] screen = ScreenUtils.getScreenSize(activity);
            int side = custom.isBaseOnWidth() ? screen[0] : screen[1];
            // A size of zero or less keeps the system dp and sp values in this stub, while
            // AndroidAutoSize falls back to the global design width or height.
            if (custom.getSizeInDp() > 0 && side > 0) {
                float target = side / custom.getSizeInDp();
                if (unitsManager.isSupportDP()) {
                    density = target;
                    densityDpi = (int) (target * 160);
                }
                if (unitsManager.isSupportSP()) {
                    scaledDensity = target * (system.scaledDensity / system.density);
                }
            }
            float design = custom.isBaseOnWidth() ? unitsManager.getDesignWidth() : unitsManager.getDesignHeight();
            Subunits subunits = unitsManager.getSupportSubunits();
            if (design > 0 && side > 0 && subunits != Subunits.NONE) {
                float perUnit = side / design;
                xdpi = subunits == Subunits.PT ? perUnit * 72f : subunits == Subunits.MM ? perUnit * 25.4f : perUnit;
            }
        }
        apply(activity.getResources().getDisplayMetrics(), density, densityDpi, scaledDensity, xdpi);
        apply(application.getResources().getDisplayMetrics(), density, densityDpi, scaledDensity, xdpi);
        if (listener != null) {
            listener.onAdaptAfter(activity, activity);
        }
    }

    private static void apply(DisplayMetrics metrics, float density, int densityDpi, float scaledDensity, float xdpi) {
        metrics.density = density;
        metrics.densityDpi = densityDpi;
        metrics.scaledDensity = scaledDensity;
        metrics.xdpi = xdpi;
    }
}
