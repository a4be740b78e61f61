// Stand-in for MMKV (Tencent's key-value store): the default store kept in SharedPreferences.
// Parcelables are marshalled with Parcel and kept as Base64 text.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;

/**
 * Unlike MMKV, which keeps memory-mapped files under the root dir, this store ignores rootDir and
 * keeps every key of the single default instance in one SharedPreferences file.
 */
public class MMKV {
    private static final String TAG = "MMKV";
    private static Context appContext;
    private static MMKVLogLevel logLevel = MMKVLogLevel.LevelInfo;
    private static MMKV defaultInstance;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Must run before defaultMMKV(). Returns the root dir. */
    public static synchronized String initialize(Context context, String rootDir, MMKVLogLevel logLevel) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != appContext) {
            appContext = app;
            defaultInstance = null;
        }
        MMKV.logLevel = logLevel;
        log("initialize, root dir " + rootDir);
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    public boolean encode(String key, boolean value) {
        // apply() writes to disk asynchronously, where MMKV writes into its mapped file at once,
        // and each encode here reports true whatever happens.
        prefs.edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        prefs.edit().putLong(key, value).apply();
        return true;
    }

    /** A null value removes the key. */
    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            prefs.edit().remove(key).apply();
            return true;
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            String text = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
            prefs.edit().putString(key, text).apply();
            return true;
        } finally {
            parcel.recycle();
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        try {
            return prefs.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public long decodeLong(String key, long defaultValue) {
        try {
            return prefs.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    /** Null when the key is missing or the stored bytes no longer read as the class. */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String text;
        try {
            text = prefs.getString(key, null);
        } catch (ClassCastException e) {
            return null;
        }
        if (text == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            byte[] bytes = Base64.decode(text, Base64.NO_WRAP);
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (Exception e) {
            Log.e(TAG, "decodeParcelable " + key + " as " + tClass.getName() + " failed", e);
            return null;
        } finally {
            parcel.recycle();
        }
    }

    private static void log(String msg) {
        if (logLevel == MMKVLogLevel.LevelDebug || logLevel == MMKVLogLevel.LevelInfo) {
            Log.i(TAG, msg);
        }
    }
}
