/*
 * Process-wide singleton holding the application Context and a registry of lazily created
 * services. Callers get the instance, call setContext before anything that reads the context, and
 * ask the registry for a service by its fully qualified class name. The registry builds each
 * supported service on first request and returns that same object afterwards.
 */
package app.service;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.downgrade.DowngradeService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.io.File;
import java.util.HashMap;

public class ServiceLocator {

    private Context context = null;
    private ServiceRegistry registry = new ServiceRegistry();

    private static ServiceLocator instance;

    private ServiceLocator() {}

    /**
     * Synchronized so that threads racing on the first call cannot create two instances.
     */
    public static synchronized ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Stores the application context rather than the given one, so an Activity passed here is not
     * the object that is kept.
     */
    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Depends on setContext having run; until then context is null and this call fails.
     */
    public File getFilesDir() {
        return context.getFilesDir();
    }

    public ServiceRegistry getRegistry() {
        return registry;
    }

    public static class ServiceRegistry {

        private HashMap<String, Object> services = new HashMap<String, Object>();

        /**
         * The cast is unchecked, so the caller's T must match the class named, or the failure
         * appears where the result is used.
         */
        public synchronized <T> T getService(String className) {
            // Returns the cached object, so every caller shares one instance per name.
            if (services.containsKey(className)) {
                return (T) services.get(className);
            }
            Object service = null;
            switch (className) {
                case "com.alipay.mobile.framework.service.common.TaskScheduleService":
                    service = new TaskScheduleService();
                    break;
                case "com.alipay.mobile.base.config.ConfigService":
                    service = new ConfigService();
                    break;
                case "com.alipay.mobile.downgrade.DowngradeService":
                    service = new DowngradeService();
                    break;
                case "com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService":
                    service = new MultimediaFileService();
                    break;
                default:
                    break;
            }
            // Names outside the four cases throw an Error and leave nothing cached, so a later
            // call with the same name throws again.
            if (service == null) {
                throw new Error("unsupport class " + className);
            }
            services.put(className, service);
            return (T) service;
        }

    }
}
