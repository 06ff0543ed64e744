/*
 * Shows one content view as a floating window added through WindowManager, wrapped in a root
 * container. The constructor runs init, which builds the root, the window manager and the layout
 * params, so setters can be chained at once. Setters edit the window params and call
 * requestUpdate, which posts updateRunnable on the UI thread and only has an effect while the
 * window is showing. show adds the root to the window manager and dismiss removes it. destroy
 * cancels every task posted with lock as token, dismisses, clears references and unregisters the
 * weak self reference. setContentView must come before show.
 */
package com.hjq.window;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.velmetra.libs.window.ViewBinder;
import com.velmetra.libs.window.UiThread;
import com.velmetra.libs.window.WindowListener;
import com.velmetra.libs.window.WindowRegistry;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 *    desc   : 全局（小窗）悬浮窗
 */
public class FloatWindow {

    /** 装载容器 */
    public ViewGroup rootView;
    /** 窗口布局参数 */
    public WindowManager.LayoutParams layoutParams;
    /** 窗口管理器 */
    public WindowManager windowManager;
    /** 上下文对象 */
    public Context context;
    /** 对象引用 */
    public final Reference<FloatWindow> selfRef = new WeakReference<>(this);
    /** 同步锁 */
    public final Object lock = new Object();

    /** 自动消失的延迟时间 */
    public int autoDismissDelay;
    /** 标签对象 */
    public String tag;
    /** 是否显示 */
    public boolean showing;
    /** 事件监听 */
    public WindowListener callback;

    /**
     * Wrapping show, dismiss, update and destroy in Runnable fields lets them be posted to the UI
     * thread, and lets removeCallbacks cancel one specific pending call.
     */
    public final Runnable showRunnable = new Runnable() {

        @Override
        public void run() {
            show();
        }
    };

    public final Runnable dismissRunnable = new Runnable() {

        @Override
        public void run() {
            dismiss();
        }
    };

    public final Runnable updateRunnable = new Runnable() {

        @Override
        public void run() {
            update();
        }
    };

    public final Runnable destroyRunnable = new Runnable() {

        @Override
        public void run() {
            destroy();
        }
    };

    /**
     * init runs first because setType writes to layoutParams, which init creates.
     */
    public FloatWindow(Application application) {
        init(application);

        // 根据系统版本设置窗口类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // TYPE_APPLICATION_OVERLAY is the overlay type apps use from Android O on; older
            // releases use TYPE_SYSTEM_ALERT. The requestUpdate inside setType does nothing here
            // because the window is not showing yet.
            setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
    }

    /**
     * 获取窗口装载容器
     */
    public View getContentView() {
        // Returns the root's first child, which is the view set by setContentView, or null before
        // any content is set or after destroy.
        if (rootView == null || rootView.getChildCount() == 0) {
            return null;
        }
        return rootView.getChildAt(0);
    }

    /**
     * 设置位置的百分比
     *
     * @param gravity               对齐方式
     * @param xPercent              横坐标百分比
     * @param yPercent              纵坐标百分比
     */
    public FloatWindow setGravityPercent(int gravity, float xPercent, float yPercent) {
        // Clamps both fractions into 0..1, so 1.4 becomes 1 and -0.2 becomes 0.
        xPercent = Math.min(Math.max(xPercent, 0), 1);
        yPercent = Math.min(Math.max(yPercent, 0), 1);
        Display display = windowManager.getDefaultDisplay();
        // Without a display there are no metrics, so the position is left unchanged.
        if (display == null) {
            return this;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Fractions become pixel offsets from the default display's metrics, truncated by the int
        // cast: on a display 1080 pixels wide, xPercent 0.5 gives x = 540. The offsets are
        // measured from the edge named by gravity.
        return setPosition(gravity, (int) (metrics.widthPixels * xPercent), (int) (metrics.heightPixels * yPercent));
    }

    /**
     * 对齐方式为左上角的百分比
     *
     * @param horizontal            横向百分比（0 - 1f）
     * @param vertical              纵向百分比（0 - 1f）
     */
    public FloatWindow setTopLeftPercent(float horizontal, float vertical) {
        return setGravityPercent(Gravity.LEFT | Gravity.TOP, horizontal, vertical);
    }

    /**
     * 设置 FloatWindow 类型
     */
    public FloatWindow setType(int type) {
        layoutParams.type = type;
        requestUpdate();
        return this;
    }

    /**
     * 设置位置
     */
    public FloatWindow setPosition(int gravity, int x, int y) {
        // x and y are offsets relative to gravity; requestUpdate applies them on the next UI pass
        // if the window is shown.
        layoutParams.gravity = gravity;
        layoutParams.x = x;
        layoutParams.y = y;
        requestUpdate();
        return this;
    }

    /**
     * 设置自定义 FloatWindow 标签
     */
    public FloatWindow setTag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * 设置事件监听
     */
    public FloatWindow setCallback(WindowListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 设置窗口内容视图
     *
     * @param view                  布局 View 对象
     */
    public FloatWindow setContentView(View view) {
        // rootView is null after destroy, so content can no longer be set.
        if (rootView == null) {
            return this;
        }

        // Clearing first keeps at most one child, which getContentView and show rely on.
        if (rootView.getChildCount() > 0) {
            rootView.removeAllViews();
        }

        // 把这个布局添加到容器中
        rootView.addView(view);

        // 重置布局的 Margin
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Margins are cleared so the view sits in the root container with no inset.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.topMargin = 0;
            marginLayoutParams.bottomMargin = 0;
            marginLayoutParams.leftMargin = 0;
            marginLayoutParams.rightMargin = 0;
        }

        // Gravity is inferred only when none was set on the window. The view's own FrameLayout or
        // LinearLayout gravity is copied unless it is -1, the unset value for both, and CENTER is
        // the fallback.
        if (this.layoutParams.gravity == Gravity.NO_GRAVITY) {
            // 如果当前没有设置重心
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                // 重新适配重力
                int frameLayoutGravity = ((FrameLayout.LayoutParams) layoutParams).gravity;
                if (frameLayoutGravity != -1) {
                    this.layoutParams.gravity = frameLayoutGravity;
                }
            } else if (layoutParams instanceof LinearLayout.LayoutParams) {
                // 重新适配重力
                int linearLayoutGravity = ((LinearLayout.LayoutParams) layoutParams).gravity;
                if (linearLayoutGravity != -1) {
                    this.layoutParams.gravity = linearLayoutGravity;
                }
            }
            if (this.layoutParams.gravity == Gravity.NO_GRAVITY) {
                // 如果布局参数没有包含重心成员变量，则使用默认重心
                this.layoutParams.gravity = Gravity.CENTER;
            }
        }

        // 适配布局参数
        WindowManager.LayoutParams windowLayoutParams = this.layoutParams;
        // Sizes are synced in one direction only. If the window is still WRAP_CONTENT in both
        // dimensions (the init default), it adopts the view's size: a view of 300 by MATCH_PARENT
        // makes the window 300 by MATCH_PARENT. Otherwise the view is forced to the window's size.
        if (layoutParams != null) {
            // 窗口尺寸为自适应时使用布局的尺寸
            if (windowLayoutParams.width == WindowManager.LayoutParams.WRAP_CONTENT &&
                    windowLayoutParams.height == WindowManager.LayoutParams.WRAP_CONTENT) {
                windowLayoutParams.width = layoutParams.width;
                windowLayoutParams.height = layoutParams.height;
            } else {
                // 使用 windowLayoutParams 的尺寸
                layoutParams.width = windowLayoutParams.width;
                layoutParams.height = windowLayoutParams.height;
            }
        }

        requestUpdate();
        return this;
    }

    /**
     * 通过布局文件设置窗口内容视图
     *
     * @param layoutId              布局文件 id
     * @param viewBind              绑定接口
     */
    public FloatWindow setContentView(int layoutId, ViewBinder viewBind) {
        if (context == null || rootView == null) {
            return this;
        }
        // Inflating with rootView as parent but attachToRoot false gives the view layout params of
        // the root's type without adding it, so setContentView(View) can add it and read those
        // params.
        View floatView = LayoutInflater.from(context).inflate(layoutId, rootView, false);
        if (viewBind != null) {
            // The binder receives the inflated view before it is attached, so it can set up
            // children before size and gravity are read.
            viewBind.bindView(this, floatView, layoutId, rootView);
        }
        return setContentView(floatView);
    }

    /**
     * 获取 FloatWindow 标签
     */
    public String getTag() {
        return tag;
    }

    /**
     * 是否正在显示中
     */
    public boolean isShowing() {
        return showing;
    }

    /**
     * 更新窗口
     */
    public void update() {
        // Only a window that has been added is updated; before show, changes stay in layoutParams
        // and are applied by addView.
        if (!isShowing()) {
            return;
        }

        try {
            windowManager.updateViewLayout(rootView, layoutParams);
            if (callback != null) {
                callback.onUpdate(this);
            }
        } catch (IllegalArgumentException e) {
            // updateViewLayout throws IllegalArgumentException when the view is not attached to
            // the window manager; the error is printed and the listener is not notified.
            e.printStackTrace();
        }
    }

    /**
     * 延迟更新窗口
     */
    public void updateDelayed(long delayMillis) {
        if (!isShowing()) {
            return;
        }

        // Removing before posting merges bursts: setPosition followed by setFlags in the same UI
        // pass leads to one updateViewLayout call.
        removeCallbacks(updateRunnable);
        postDelayed(updateRunnable, delayMillis);
    }

    /**
     * 更新窗口
     */
    public void requestUpdate() {
        // Delay 0 still posts rather than updating directly, so update always runs on the UI
        // thread after the current work.
        updateDelayed(0);
    }

    /**
     * 延迟执行任务
     */
    public void postDelayed(Runnable runnable, long delayMillis) {
        // Posts with lock as token, which lets cancelPending drop every pending task of this
        // window in one call.
        UiThread.postDelayed(runnable, lock, delayMillis);
    }

    /**
     * 移除待执行的任务
     */
    public void removeCallbacks(Runnable runnable) {
        // Removes by runnable only, without the token.
        UiThread.removeCallback(runnable);
    }

    /**
     * 显示窗口
     */
    public void show() {
        // 必须先调用 setContentView 方法才能 show 这个 WindowManager
        if (rootView == null) {
            // rootView is null only after destroy, so a destroyed window ignores show.
            return;
        }

        // 如果没有设置布局则直接抛出异常
        if (rootView.getChildCount() == 0) {
            throw new IllegalArgumentException("WindowParams and view cannot be empty");
        }

        // Calling show on a visible window just refreshes its layout instead of adding it again.
        if (showing) {
            update();
            return;
        }

        // 这里必须要检查当前容器是不是一个 Activity 的上下文，如果是的话则判断是否已经是销毁状态，
        // 如果是的话就强制不让其显示，否则会抛下面这个异常
        // android.view.WindowManager$BadTokenException: Unable to add window --token null is not valid; is your activity running?
        if (context instanceof Activity) {
            // This check applies only when init was given an Activity; the constructor passes an
            // Application, which skips it.
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        try {
            // A root that still has a parent is removed first, because WindowManager.addView
            // rejects a view that is already added.
            if (rootView.getParent() != null) {
                windowManager.removeViewImmediate(rootView);
            }
            windowManager.addView(rootView, layoutParams);
            // showing is set only after addView returns, so if addView throws the window stays
            // marked hidden.
            showing = true;

            // 如果当前设置了自动消失，就进行延迟消失处理
            if (autoDismissDelay != 0) {
                dismissDelayed(autoDismissDelay);
            }
            if (callback != null) {
                callback.onAttach(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭窗口
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        try {
            windowManager.removeViewImmediate(rootView);
            if (callback != null) {
                callback.onDetach(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // showing is cleared in finally, so even if removal throws, the next show tries to add
            // the view again.
            showing = false;
        }
    }

    /**
     * 延迟关闭窗口
     */
    public void dismissDelayed(long delayMillis) {
        if (!isShowing()) {
            return;
        }

        removeCallbacks(dismissRunnable);
        postDelayed(dismissRunnable, delayMillis);
    }

    /**
     * 销毁窗口
     */
    public void destroy() {
        // Pending tasks are cancelled first so a queued show or update cannot run against the
        // references cleared below.
        cancelPending();
        if (isShowing()) {
            dismiss();
        }
        // The listener gets one last call and is then dropped, so no later event reaches it.
        if (callback != null) {
            callback.onShow(this);
            callback = null;
        }
        context = null;
        rootView = null;
        // After unregistering, show and setContentView return early, and setters only change
        // layoutParams because requestUpdate sees the window as hidden.
        WindowRegistry.unregister(selfRef);
    }

    /**
     * 取消待执行的对象
     */
    public void cancelPending() {
        // Removes every task posted through postDelayed, since all of them carry lock as token.
        UiThread.removeAllCallbacks(lock);
    }

    /**
     * 设置窗口 Flags
     */
    public FloatWindow setFlags(int flags) {
        // Replaces the whole flags value, including the defaults set in init, rather than adding
        // to them.
        layoutParams.flags = flags;
        requestUpdate();
        return this;
    }

    /**
     * Must run before any setter because it creates layoutParams. It is public, so it can be
     * called again with another context, which replaces the root, the window manager and the
     * params. The default flags let touches outside the window pass through and keep the window
     * from taking key focus.
     */
    public void init(Context context) {
        this.context = context;

        rootView = new WindowRootLayout(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // Both dimensions start as WRAP_CONTENT, which is the case in which setContentView adopts
        // the content view's size.
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.windowAnimations = android.R.style.Animation_Toast;
        layoutParams.packageName = context.getPackageName();

        // 默认配置参数
        // 该窗口不拦截窗口以外的点击事件
        // 而且该窗口不获取焦点
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        // 注册窗口引用
        WindowRegistry.register(selfRef);
    }

    /**
     * Static factory equal to the constructor, for call chaining.
     */
    public static FloatWindow create(Application application) {
        return new FloatWindow(application);
    }
}
