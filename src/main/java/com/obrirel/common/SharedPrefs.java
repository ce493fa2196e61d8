/*
 * Wraps one named preferences file opened in private mode. Typed getters fall back to a default
 * and report any read failure, and setters store asynchronously. The object and list helpers store
 * a serialized string, by default under the key data. Each get call builds a new wrapper with its
 * own editor.
 */
package com.obrirel.common;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrirel.common.utils.MyUtils;

import java.util.List;

public class SharedPrefs {
    /**
     * File name used by get(context).
     */
    public static final String DEFAULT_PREFS = "com.obrirel.dev";
    private final SharedPreferences mPrefs;
    /**
     * Created once and reused for every write through this wrapper.
     */
    private final SharedPreferences.Editor mEditor;

    public static SharedPrefs get(@NonNull Context context) {
        return new SharedPrefs(context, DEFAULT_PREFS);
    }

    public static SharedPrefs get(@NonNull Context context, @NonNull String prefsName) {
        return new SharedPrefs(context, prefsName);
    }

    private SharedPrefs(@NonNull Context context, @NonNull String name) {
        mPrefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        mEditor = mPrefs.edit();
    }

    public boolean exists(@NonNull String key) {
        return mPrefs.contains(key);
    }

    /**
     * remove and clear commit synchronously, so the change is on disk when they return; the
     * setters below apply asynchronously instead.
     */
    public void remove(@NonNull String key) {
        mEditor.remove(key).commit();
    }

    public void clear() {
        mEditor.clear().commit();
    }

    @Nullable
    public String getString(@NonNull String key) {
        return getString(key, null);
    }

    @Nullable
    public String getString(@NonNull String key, @Nullable String defValue) {
        try {
            return mPrefs.getString(key, defValue);
        } catch (Throwable th) {
            Logger.recordException(th);
            return defValue;
        }
    }

    public void setString(@NonNull String key, @Nullable String value) {
        // apply updates memory at once and writes to disk in the background; a null value removes
        // the key.
        mEditor.putString(key, value).apply();
    }

    public int getInt(@NonNull String key) {
        // The one-argument numeric getters default to 0, and getBoolean defaults to false.
        return getInt(key, 0);
    }

    public int getInt(@NonNull String key, int defValue) {
        try {
            return mPrefs.getInt(key, defValue);
        } catch (Throwable th) {
            Logger.recordException(th);
            return defValue;
        }
    }

    public void setInt(@NonNull String key, int value) {
        mEditor.putInt(key, value).apply();
    }

    public boolean getBoolean(@NonNull String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(@NonNull String key, boolean defValue) {
        try {
            return mPrefs.getBoolean(key, defValue);
        } catch (Throwable th) {
            Logger.recordException(th);
            return defValue;
        }
    }

    public void setBoolean(@NonNull String key, boolean value) {
        mEditor.putBoolean(key, value).apply();
    }

    public float getFloat(@NonNull String key) {
        return getFloat(key, 0);
    }

    public float getFloat(@NonNull String key, float defValue) {
        try {
            return mPrefs.getFloat(key, defValue);
        } catch (Throwable th) {
            Logger.recordException(th);
            return defValue;
        }
    }

    public void setFloat(@NonNull String key, float value) {
        mEditor.putFloat(key, value).apply();
    }

    public long getLong(@NonNull String key) {
        return getLong(key, 0);
    }

    public long getLong(@NonNull String key, long defValue) {
        try {
            return mPrefs.getLong(key, defValue);
        } catch (Throwable th) {
            Logger.recordException(th);
            return defValue;
        }
    }

    public void setLong(@NonNull String key, long value) {
        mEditor.putLong(key, value).apply();
    }

    public <T> T getObject(@NonNull Class<T> classOfT) {
        return this.getObject("data", classOfT);
    }

    public <T> T getObject(@NonNull String key, @NonNull Class<T> classOfT) {
        // A missing key returns null without calling the deserializer; MyUtils does the conversion
        // itself.
        String data = getString(key);
        return (data != null) ? MyUtils.deserializeObject(data, classOfT) : null;
    }

    public <T> List<T> getList(@NonNull Class<T> classOfT) {
        return this.getList("data", classOfT);
    }

    public <T> List<T> getList(@NonNull String key, @NonNull Class<T> classOfT) {
        String data = getString(key);
        return (data != null) ? MyUtils.deserializeList(data, classOfT) : null;
    }

    public void setObject(@NonNull Object object) {
        this.setObject("data", object);
    }

    public void setObject(@NonNull String key, @NonNull Object object) {
        // Stores MyUtils's serialized string through setString, so getObject or getList can read
        // it back from the same key with the same class.
        setString(key, MyUtils.serializeObject(object));
    }
}
