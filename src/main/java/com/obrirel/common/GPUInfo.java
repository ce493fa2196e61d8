/*
 * Chooses a compressed texture format for the GPU, held in one shared instance. detectTexType
 * reads the GL driver strings, stores them in AppValues, reports them to the crash reporter and
 * picks a type from the extension list. It then publishes the result on the main thread through
 * the callback. A desired type, held in memory and optionally in shared preferences under
 * texture_type, overrides the detected one whenever it is not unknown. A forced detection stops
 * the context-free setter from changing the desired type.
 */
package com.obrirel.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.microedition.khronos.opengles.GL10;

public class GPUInfo {
    public enum TextureType {
        unknown,
        dxt,
        etc,
        pvr,
    }

    private static final GPUInfo Instance = new GPUInfo();
    private TextureType mDetectedTextureType = TextureType.unknown;
    private TextureType mDesiredTextureType = TextureType.unknown;
    private boolean mIsForced = false;

    public static GPUInfo get() {
        return Instance;
    }

    public boolean isForced() {
        return mIsForced;
    }

    /**
     * The desired type wins whenever it is not unknown: a desired etc over a detected dxt gives
     * etc.
     */
    public TextureType getTexType() {
        if (mDesiredTextureType != TextureType.unknown)
            return mDesiredTextureType;
        return mDetectedTextureType;
    }

    public TextureType getDetectedTexType() {
        return mDetectedTextureType;
    }

    public TextureType getDesiredTexType() {
        return getDesiredTexType(null);
    }

    /**
     * With a context, reloads the stored name into the field. A name that matches no constant
     * makes valueOf throw, which is recorded and leaves the old value. With no context, returns
     * the in-memory value.
     */
    public TextureType getDesiredTexType(@Nullable Context context) {
        if (context != null) {
            SharedPrefs prefs = SharedPrefs.get(context);
            if (prefs.exists("texture_type")) {
                try {
                    mDesiredTextureType = TextureType.valueOf(prefs.getString("texture_type", TextureType.unknown.name()));
                } catch (Throwable th) {
                    Logger.recordException(th);
                }
            }
        }
        return mDesiredTextureType;
    }

    private void setDetectedTexType(TextureType textureType, boolean forced) {
        mDetectedTextureType = textureType;
        mIsForced = forced;
    }

    /**
     * Ignored while a forced detection is in effect; the overload below has no such check and also
     * persists the choice.
     */
    public void setDesiredTexType(TextureType textureType) {
        if (mIsForced)
            return;
        setDesiredTexType(null, textureType);
    }

    public void setDesiredTexType(@Nullable Context context, @NonNull TextureType textureType) {
        Logger.info("Desired texture type was switched to: " + textureType.name());
        mDesiredTextureType = textureType;
        if (context != null) {
            SharedPrefs prefs = SharedPrefs.get(context);
            prefs.setString("texture_type", textureType.name());
        }
    }

    public interface DetectTexTypeCallback {
        void onFinish(TextureType textureType);
    }

    public void detectTexType(@NonNull Activity activity, @NonNull GL10 gl10, @NonNull GPUInfo.DetectTexTypeCallback callback) {
        Logger.event("Detecting texture type");
        TextureType textureType = TextureType.unknown;
        boolean isForced = false;

        String glExtensions = gl10.glGetString(GL10.GL_EXTENSIONS);
        // A null extension string skips all detection, leaving the type unknown and not forced.
        if (glExtensions != null) {
            String glVendor = gl10.glGetString(GL10.GL_VENDOR);
            if (glVendor == null) {
                glVendor = "UNKNOWN";
            }

            String glRenderer = gl10.glGetString(GL10.GL_RENDERER);
            if (glRenderer == null) {
                glRenderer = "UNKNOWN";
            }

            String glVersion = gl10.glGetString(GL10.GL_VERSION);
            if (glVersion == null) {
                glVersion = "UNKNOWN";
            }

            Logger.debug("** glVersion: %s", glVersion);
            Logger.debug("** glVendor: %s", glVendor);
            Logger.debug("** glRenderer: %s", glRenderer);
            Logger.debug("** glExtensions: %s", glExtensions);

            AppValues.setGLVersion(glVersion);
            AppValues.setGLVendor(glVendor);
            AppValues.setGLRenderer(glRenderer);

            Logger.traceGPUInfo(activity);

            // Checked in order: the PVRTC extension selects pvr, then any of the three DXT, S3TC
            // or ATC extensions selects dxt, and anything else falls back to etc.
            if (glExtensions.contains("GL_IMG_texture_compression_pvrtc")) {
                textureType = TextureType.pvr;
            } else {
                if (glExtensions.contains("GL_EXT_texture_compression_dxt1") || glExtensions.contains("GL_EXT_texture_compression_s3tc") ||
                        glExtensions.contains("GL_AMD_compressed_ATC_texture")) {
                    textureType = TextureType.dxt;
                } else {
                    textureType = TextureType.etc;
                }
            }

            // Lower-casing makes the match case-insensitive. A renderer containing the listed
            // family substring and either model number gets dxt regardless of extensions, marked
            // forced.
            String glRendererLower = glRenderer.toLowerCase();
            if (glRendererLower.contains("powervr") &&
                    (glRendererLower.contains("ge8320") || glRendererLower.contains("ge8322"))) {
                Logger.debug("Ah shit, here we go again...");
                Logger.event("Using Rogue GE832* Fix");
                textureType = TextureType.dxt;
                isForced = true;
            }
        } else {
            Logger.error("Error: glExtensions is null!");
        }

        Logger.info("Detected texture type: %s (forced: %s)", textureType.name(), String.valueOf(isForced));
        // Effectively final copies so the lambda can capture them.
        TextureType finalTextureType = textureType;
        boolean finalIsForced = isForced;

        // Detected state and callback are applied on the main thread, so getTexType called before
        // this runs still returns the previous detection.
        new Handler(Looper.getMainLooper()).post(() -> {
            setDetectedTexType(finalTextureType, finalIsForced);
            callback.onFinish(finalTextureType);
        });
    }
}
