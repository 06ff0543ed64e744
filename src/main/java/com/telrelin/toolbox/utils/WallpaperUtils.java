/*
 * Fetches the current home and lock screen wallpapers as bitmaps on a shared background thread and
 * reports them on the main thread. fetchWallpaper calls getHomeScreenWallpaper, which renders the
 * WallpaperManager drawable through drawableToBitmap, and getLockScreenWallpaper, which decodes
 * the lock wallpaper file. Each helper returns null instead of throwing on failure. A missing lock
 * image is replaced by the home image. onError is sent when both images are missing or when an
 * exception or error escapes the helpers.
 */
package com.telrelin.toolbox.utils;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 壁纸提取工具类：异步读取主屏与锁屏壁纸，并通过 WallpaperCallback 回调原始 Bitmap
 */
public abstract class WallpaperUtils {
    public static final String TAG = "WallpaperUtils";
    /**
     * One worker thread serves every call, so overlapping fetchWallpaper requests queue and run
     * one after another.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

	
	public interface WallpaperCallback {
        /**
         * 获取到原始 Bitmap 时的回调
         * @param homeBitmap 主屏幕壁纸
         * @param lockBitmap 锁屏壁纸（锁屏不可用时为主屏壁纸）
         */
        void onLoaded(Bitmap homeBitmap, Bitmap lockBitmap);
        
        /**
         * 加载失败或无可用壁纸
         */
        void onError(String message);
    }

    /**
     * 壁纸提取的主入口方法：异步执行并回调
     * 
     * @param context  上下文
     * @param callback 异步回调，用于交付处理好的 Bitmap
     */
    public static void fetchWallpaper(final Context context, final WallpaperCallback callback) {
        // The callback is checked for null only on the main thread, so a null callback still runs
        // the extraction and simply discards the result.
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Both WallpaperManager lookups use the application context rather than the
                    // context the caller passed in.
                    final Context appCtx = context.getApplicationContext();
                    
                    // 依次尝试提取主屏和锁屏原始 Bitmap
                    final Bitmap homeBitmap = getHomeScreenWallpaper(appCtx);
                    Bitmap tmpLockBitmap = null;
                    
                    // 先尝试锁屏
                    tmpLockBitmap = getLockScreenWallpaper(appCtx);
                    
                    // 如果锁屏不可用但主屏可用，将其设为当前选中的壁纸预览
                    if (tmpLockBitmap == null && homeBitmap != null) {
                        tmpLockBitmap = homeBitmap;
                    }
                    
                    final Bitmap finalLockBitmap = tmpLockBitmap;
                    
                    // 回到主线程交付回调结果
                    MAIN_HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                // onError is reached only when both images are null. homeBitmap
                                // can still be null on the onLoaded path when only the lock image
                                // could be read.
                                if (homeBitmap == null && finalLockBitmap == null) {
                                    callback.onError("未能成功提取到任何壁纸，请检查权限。");
                                } else {
                                    callback.onLoaded(homeBitmap, finalLockBitmap);
                                }
                            }
                        }
                    });
                    
                } catch (final Exception e) {
                    MAIN_HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onError(e.getMessage());
                            }
                        }
                    });
                } catch (final Throwable t) {
                    // Throwables that are not Exceptions are printed and reported through onError.
                    t.printStackTrace();
                    MAIN_HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onError(t.getMessage());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取主屏幕壁纸原始 Bitmap
     */
    public static Bitmap getHomeScreenWallpaper(final Context context) {
        try {
            WallpaperManager wm = WallpaperManager.getInstance(context);
            Drawable drawable = wm.getDrawable();
            if (drawable != null) {
                return drawableToBitmap(drawable);
            }
        } catch (final Exception e) {
            // 主屏幕提取失败
            String message = "获取主屏幕壁纸失败: " + e.getMessage();
        }
        return null;
    }

    /**
     * 将 Drawable 转换为 Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // 兼容处理：用于转换非图片类型的 Drawable
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1080,
                drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1920,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before drawing, or the drawable paints into its default empty bounds
        // and the bitmap stays blank.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 获取锁屏壁纸原始 Bitmap
     */
    public static Bitmap getLockScreenWallpaper(final Context context) {
        ParcelFileDescriptor pfd = null;
        try {
            WallpaperManager wm = WallpaperManager.getInstance(context);
            // 通过 ParcelFileDescriptor 读取锁屏壁纸文件
            pfd = wm.getWallpaperFile(WallpaperManager.FLAG_LOCK);
            if (pfd != null) {
                return BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor());
            }
        } catch (final Exception e) {
            // 锁屏提取失败
            String message = "获取锁屏壁纸失败: " + e.getMessage();
        } finally {
            // Closes the descriptor on every path, including after a successful return, once
            // decodeFileDescriptor has finished reading it.
            if (pfd != null) {
                try {
                    pfd.close();
                } catch (IOException e) {
                    // 忽略关闭流的异常
                }
            }
        }
        return null;
    }

	
	
	// 将十六进制串还原为字节，再按异或链解码为 UTF-8 字符串
	public String decryptString(String hex, int key) {
		try {
			int len = hex.length() / 2;
			char[] hexChars = hex.toCharArray();
			byte[] buffer = new byte[len];
			for (int j = 0; j < len; j++) {
				// 位运算与对照表还原
				buffer[j] = (byte) ("0123456789abcdef".indexOf(hexChars[j * 2 + 1]) | ("0123456789abcdef".indexOf(hexChars[j * 2]) << 4));
			}
			// 首字节异或固定值，其余字节依次与前一个还原字节及 key 派生值异或
			byte pre = (byte) (key ^ 0x57);
			byte c0 = (byte) (buffer[0] ^ 0x4F);
			buffer[0] = c0;
			for (int j = 1; j < len; j++) {
				c0 = (byte) (c0 ^ buffer[j] ^ pre);
				buffer[j] = c0;
			}
			return new String(buffer, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
	
	
}
