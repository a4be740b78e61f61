// Stand-in for the JPush client SDK's JPushInterface: a local push service with no server. The
// registration id is made once on the device and kept; the badge number is kept; notifications
// are cleared through the NotificationManager.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.SecureRandom;

public class JPushInterface {
    private static final String TAG = "JPush";
    private static final String PREFS = "jpush.local";
    private static boolean debug;

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    /** Starts the service: the registration id exists from here on. */
    public static void init(Context context) {
        String id = getRegistrationID(context);
        if (debug) {
            Log.d(TAG, "init, registration id " + id);
        }
    }

    /** A stable 19-character hex id for this installation. */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            SecureRandom random = new SecureRandom();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 19; i++) {
                sb.append(Character.forDigit(random.nextInt(16), 16));
            }
            id = sb.toString();
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    public static void setBadgeNumber(Context context, int num) {
        prefs(context).edit().putInt("badge_number", Math.max(0, num)).apply();
        if (debug) {
            Log.d(TAG, "badge number " + num);
        }
    }

    public static void clearNotificationById(Context context, int notificationId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(notificationId);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
