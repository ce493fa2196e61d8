// Host stand-in for the GPU: Robolectric has no GL device, so nothing would call
// Renderer.onSurfaceCreated. Registered as a Robolectric shadow of GLSurfaceView (robolectric.properties),
// it calls it on a thread of its own with a GL10 whose strings come from system properties:
// gpu.vendor, gpu.renderer, gpu.version and gpu.extensions (an empty value reads as no string).
package com.obrirel.host;

import android.opengl.GLSurfaceView;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLSurfaceView;

@Implements(GLSurfaceView.class)
public class GpuStandIn extends ShadowGLSurfaceView {
    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        new Thread(() -> renderer.onSurfaceCreated(newGL10(), null), "GLThread stand-in").start();
    }

    static GL10 newGL10() {
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, (proxy, method, args) -> {
            if (method.getName().equals("glGetString")) {
                return glString((Integer) args[0]);
            }
            return null;
        });
    }

    private static String glString(int name) {
        String value;
        switch (name) {
            case GL10.GL_VENDOR: value = System.getProperty("gpu.vendor", "Stand-in"); break;
            case GL10.GL_RENDERER: value = System.getProperty("gpu.renderer", "Stand-in GPU"); break;
            case GL10.GL_VERSION: value = System.getProperty("gpu.version", "OpenGL ES 2.0"); break;
            case GL10.GL_EXTENSIONS: value = System.getProperty("gpu.extensions", "GL_OES_compressed_ETC1_RGB8_texture"); break;
            default: value = null;
        }
        return value == null || value.isEmpty() ? null : value;
    }
}
