/*
 * Applies a filter to a bitmap by drawing it offscreen with OpenGL ES 2 through EGL and returning
 * the drawn result. transform first hands the bitmap and filter to a GPUImage, and waits on the
 * filter when gpuImage.d or gpuImage.e is set. It then builds a GPUImageRenderer on that filter
 * and creates a pbuffer and context sized to the source. It makes them current on the calling
 * thread, draws, and creates a new ARGB_8888 bitmap for the result. Finally it tears EGL down and
 * re-queues the filter and image on gpuImage.b. Subclasses supply the filter through a
 * constructor, along with their own disk cache key.
 */
package com.velmetra.libs.gpufilter;

import render.GpuImageTask;
import render.RendererTask;
import render.SetFilterTask;
import render.SetImageTask;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.velmetra.libs.transformation.Transformation;
import com.velmetra.libs.options.Options;
import com.velmetra.libs.filter.GpuFilter;
import com.velmetra.libs.filter.ShaderFilter;

import imagefilter.ImageFilter;

import java.security.MessageDigest;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;

import rotation.ImageRotation;

public abstract class GpuImageTransformation extends Transformation {
    /**
     * Holds a GpuFilter or ShaderFilter from the constructors. transform casts it to ImageFilter,
     * so by then it must be an ImageFilter or a ClassCastException is thrown.
     */
    public Object filterImpl;

    /**
     * Leaves filterImpl null until a subclass or caller assigns it.
     */
    public GpuImageTransformation() {
    }

    @Override
    public Bitmap transform(Context context, Options options, Bitmap canvasBitmap, int outWidth, int outHeight) {
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.g = canvasBitmap;
        if (canvasBitmap != null) {
            gpuImage.b.d(new SetImageTask(gpuImage.b, canvasBitmap));
        }
        gpuImage.a();

        ImageFilter filter = (ImageFilter) filterImpl;
        gpuImage.f = filter;
        gpuImage.b.d(new SetFilterTask(gpuImage.b, filter));
        gpuImage.a();

        // The source is read back from gpuImage.g rather than from canvasBitmap, and its width and
        // height size both the pbuffer and the result.
        Bitmap source = gpuImage.g;
        // Detach the filter from any attached view and wait until it has been released
        if (gpuImage.d != null || gpuImage.e != null) {
            gpuImage.b.d(new RendererTask(0, gpuImage.b));
            gpuImage.b.d(new GpuImageTask(0, gpuImage));
            // Waits on the filter's monitor with no timeout until another thread notifies it. An
            // interrupt is only printed, and the method goes on.
            synchronized (gpuImage.f) {
                gpuImage.a();
                try {
                    gpuImage.f.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        // A separate renderer for the offscreen surface, built on the same filter and given the
        // flags read from gpuImage.b.
        GPUImageRenderer offscreenRenderer = new GPUImageRenderer(gpuImage.f);
        boolean flipHorizontal = gpuImage.b.D;
        boolean flipVertical = gpuImage.b.E;
        offscreenRenderer.D = flipHorizontal;
        offscreenRenderer.E = flipVertical;
        offscreenRenderer.C = ImageRotation.NORMAL;
        offscreenRenderer.b();
        offscreenRenderer.F = gpuImage.h;

        // Offscreen pbuffer surface of the source size (EGL_WIDTH, EGL_HEIGHT, EGL_NONE)
        int width = source.getWidth();
        int height = source.getHeight();
        int[] surfaceAttributes = {12375, width, 12374, height, 12344};
        int[] version = new int[2];
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(display, version);
        // RGBA8888 without depth and stencil, renderable with OpenGL ES 2
        int[] configAttributes = {12325, 0, 12326, 0, 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12352, 4, 12344};
        int[] configCount = new int[1];
        // The first call passes a null array and only fills configCount; the second fills an array
        // of exactly that size. With no match, numConfigs is 0 and configs[0] throws
        // ArrayIndexOutOfBoundsException.
        egl.eglChooseConfig(display, configAttributes, null, 0, configCount);
        int numConfigs = configCount[0];
        EGLConfig[] configs = new EGLConfig[numConfigs];
        egl.eglChooseConfig(display, configAttributes, configs, numConfigs, configCount);
        EGLConfig config = configs[0];
        // Context client version 2
        int[] contextAttributes = {12440, 2, 12344};
        EGLContext noContext = EGL10.EGL_NO_CONTEXT;
        // Passing EGL_NO_CONTEXT as the share context means this context shares no GL objects with
        // any other context.
        EGLContext eglContext = egl.eglCreateContext(display, config, noContext, contextAttributes);
        EGLSurface surface = egl.eglCreatePbufferSurface(display, config, surfaceAttributes);
        // Binds the context and pbuffer to the calling thread, so every GL call that follows must
        // stay on this thread.
        egl.eglMakeCurrent(display, surface, surface, eglContext);
        GL10 gl = (GL10) eglContext.getGL();
        String threadName = Thread.currentThread().getName();
        if (!Thread.currentThread().getName().equals(threadName)) {
            Log.e("PixelBuffer", "setRenderer: This thread does not own the OpenGL context.");
        } else {
            offscreenRenderer.onSurfaceCreated(gl, config);
            offscreenRenderer.onSurfaceChanged(gl, width, height);
        }
        offscreenRenderer.d(new SetImageTask(offscreenRenderer, source));

        Bitmap bitmap;
        if (!Thread.currentThread().getName().equals(threadName)) {
            Log.e("PixelBuffer", "getBitmap: This thread does not own the OpenGL context.");
            // When this branch is taken, no frame is drawn and the method returns null instead of
            // a bitmap.
            bitmap = null;
        } else {
            // Both draws come before the result bitmap is allocated. Its size equals the source,
            // so a 640x480 source gives a 640x480 ARGB_8888 bitmap.
            offscreenRenderer.onDrawFrame(gl);
            offscreenRenderer.onDrawFrame(gl);
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            GPUImageNativeLibrary.adjustBitmap(bitmap);
        }

        // The filter is destroyed and a RendererTask is queued, then two more frames are drawn
        // while the pbuffer context is still current.
        gpuImage.f.destroy();
        offscreenRenderer.d(new RendererTask(0, offscreenRenderer));
        offscreenRenderer.onDrawFrame(gl);
        offscreenRenderer.onDrawFrame(gl);
        EGLSurface noSurface = EGL10.EGL_NO_SURFACE;
        // The context is released from the thread before the surface and context are destroyed,
        // because EGL defers destroying objects that are still current.
        egl.eglMakeCurrent(display, noSurface, noSurface, noContext);
        egl.eglDestroySurface(display, surface);
        egl.eglDestroyContext(display, eglContext);
        egl.eglTerminate(display);

        // Restore the filter and image on the original renderer
        gpuImage.b.d(new SetFilterTask(gpuImage.b, gpuImage.f));
        Bitmap currentBitmap = gpuImage.g;
        if (currentBitmap != null) {
            gpuImage.b.d(new SetImageTask(gpuImage.b, currentBitmap));
        }
        gpuImage.a();
        // Returns the offscreen result, or null when the thread-name branch produced no bitmap.
        return bitmap;
    }

    @Override
    public abstract void updateDiskCacheKey(MessageDigest messageDigest);

    public Object getFilter() {
        return filterImpl;
    }

    public GpuImageTransformation(GpuFilter filterImpl) {
        super();
        this.filterImpl = filterImpl;
    }
    public GpuImageTransformation(ShaderFilter filterImpl) {
        super();
        this.filterImpl = filterImpl;
    }


}
