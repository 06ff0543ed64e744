/*
 * Runs the shared part of a permission request hosted in a fragment. startRequest reads the
 * request code and permission list from the fragment's arguments, passes them to the subclass's
 * doRequest and then calls onStart; when a subclass sees its result it calls scheduleTimeout,
 * which posts handleTimeout after a wait PermissionHelper computes for the list. handleTimeout
 * clears the callbacks, reports onTimeout and detaches the fragment, while onDestroyView removes
 * any pending timeout and reports onCancel instead. Every delayed task is posted with
 * timeoutToken, the same token cancelDelayed hands to HandlerUtils.removeCallbacks.
 */
package com.velmetra.libs.p2d33;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.permission.base.IPermission;
import com.velmetra.libs.host.FragmentDelegate;
import com.velmetra.libs.host.FragmentHost;
import com.velmetra.libs.launcher.ActivityStarter;
import com.velmetra.libs.system.OrientationLock;
import com.velmetra.libs.util.AndroidVersion;
import com.velmetra.libs.util.HandlerUtils;
import com.velmetra.libs.util.IntentResolver;
import com.velmetra.libs.util.PermissionHelper;

import java.util.List;

/**
 * 发送权限请求的 Fragment 的基类
 */
public abstract class BasePermissionFragment implements FragmentDelegate {

    /**
     * 延迟任务的标记对象，用于取消已发出的延迟任务
     */
    public final Object timeoutToken = new Object();

    /**
     * 宿主 Fragment
     */
    public final FragmentHost fragment;

    /**
     * 请求流程回调
     */
    public FragmentCallbacks callbacks;

    /**
     * 防止重复发起请求
     */
    public boolean requestStarted;

    /**
     * Fragment 脱离标志
     */
    public boolean detached;

    /**
     * 是否启用请求流程
     */
    public boolean requestEnabled;

    public BasePermissionFragment(FragmentHost fragment) {
        this.fragment = fragment;
    }

    public void setCallbacks(FragmentCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * 获取 Activity
     */
    public final Activity getHostActivity() {
        return fragment.getActivity();
    }

    /**
     * 获取用于启动 Activity 的宿主
     */
    public ActivityStarter getRequestHost() {
        return fragment;
    }

    /**
     * 开始请求
     */
    public void startRequest() {
        // 如果当前这个 Fragment 不能处理权限，直接分离掉
        if (!requestEnabled) {
            // No request is made, and detached stays false, so a later onDestroyView still reaches
            // the orientation unlock.
            fragment.commitFragmentDetach();
            return;
        }

        // 不重复请求权限
        if (requestStarted) {
            return;
        }
        // Set before the remaining checks, so a call that stops at any of them is never retried
        // and never reports onStart.
        requestStarted = true;
        // Activity 不可用，直接返回
        Activity activity = getHostActivity();
        if (IntentResolver.isActivityUnavailable(activity)) {
            return;
        }

        // 获取请求 code
        int requestCode = getRequestCode();
        // getRequestCode gives 0 when there are no arguments, so a missing bundle or a
        // non-positive code ends the flow here.
        if (requestCode <= 0) {
            return;
        }

        // 获取权限列表
        List permissionList = getPermissionList();
        // Null means no arguments and empty means nothing to ask for; either way doRequest and
        // onStart are skipped.
        if (permissionList == null) {
            return;
        }
        if (permissionList.isEmpty()) {
            return;
        }

        doRequest(activity, permissionList, requestCode);
        // onStart comes only after doRequest returns and is skipped when no callbacks are set.
        FragmentCallbacks callbacks = getCallbacks();
        if (callbacks != null) {
            callbacks.onStart();
        }
    }

    public abstract void doRequest(Activity activity, List permissionList, int requestCode);

    /**
     * 处理取消流程
     */
    public void onDestroyView() {
        // Removing the pending timeout first keeps a destroyed view from reporting onTimeout after
        // onCancel.
        cancelDelayed();
        FragmentCallbacks callbacks = getCallbacks();
        if (callbacks != null) {
            // 回调取消方法
            callbacks.onCancel();
            // 取消引用，加速内存释放
            setCallbacks(null);
        }

        // 如果是已经脱离掉了，那么直接不处理
        if (detached) {
            return;
        }

        // 解锁屏幕方向
        Activity activity = getHostActivity();
        if (IntentResolver.isActivityUnavailable(activity)) {
            return;
        }

        OrientationLock.unlock(activity);
    }

    /**
     * 结束请求流程并移除 Fragment
     */
    public void handleTimeout() {
        // Fragment 不可用时不处理
        if (isFragmentUnusable()) {
            return;
        }
        // Activity 不可用时不处理
        if (IntentResolver.isActivityUnavailable(getHostActivity())) {
            return;
        }
        FragmentCallbacks callbacks = getCallbacks();
        // Cleared before onTimeout is called, so a later onDestroyView finds no callbacks and does
        // not also report onCancel.
        setCallbacks(null);
        if (callbacks != null) {
            callbacks.onTimeout();
        }
        detachFragment();
    }

    public final FragmentCallbacks getCallbacks() {
        return callbacks;
    }

    /**
     * 移除Fragment
     */
    public final void detachFragment() {
        // Set before the commit, so onDestroyView from then on skips the orientation unlock.
        detached = true;
        fragment.commitFragmentDetach();
    }

    /**
     * 获取请求code
     */
    public int getRequestCode() {
        BaseBundle arguments = fragment.getArguments();
        if (arguments == null) {
            return 0;
        }
        return arguments.getInt("request_code");
    }

    /**
     * 获取权限列表
     */
    public List getPermissionList() {
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            return null;
        }
        // When this check holds, the class-checked overload is read through BundleUtils; otherwise
        // the untyped getParcelableArrayList is used.
        if (AndroidVersion.isAndroid13()) {
            return BundleUtils.getParcelableList(bundle, "request_permissions", IPermission.class);
        }
        return bundle.getParcelableArrayList("request_permissions");
    }

    /**
     * 判断 Fragment 是否不可用，判断条件
     * 1.如果 Fragment 没有附加到 Activity
     * 2.如果 Fragment 正在被移除
     */
    public final boolean isFragmentUnusable() {
        if (!fragment.isAdded()) {
            return true;
        }
        return fragment.isRemoving();
    }

    /**
     * Must be true before startRequest runs; otherwise startRequest only commits the fragment's
     * detach.
     */
    public void setRequestEnabled(boolean requestEnabled) {
        this.requestEnabled = requestEnabled;
    }

    /**
     * 请求权限，失败时尝试通过 Activity 请求
     */
    public void requestPermissionsSafely(String[] permissions, int requestCode) {
        try {
            // On any exception the activity's own requestPermissions is tried, unless the activity
            // is a FragmentActivity or unavailable; failures there are only printed.
            fragment.requestPermissions(permissions, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            Activity activity = fragment.getActivity();
            if (activity instanceof FragmentActivity) {
                return;
            }
            if (IntentResolver.isActivityUnavailable(activity)) {
                return;
            }

            try {
                activity.requestPermissions(permissions, requestCode);
            } catch (Exception nativeException) {
                nativeException.printStackTrace();
            }
        }
    }

    /**
     * Repeated calls leave only the latest handleTimeout pending, since the earlier task is
     * removed by its token before posting.
     */
    public void scheduleTimeout() {
        Activity activity = getHostActivity();
        // 检测到了Activity已经被销毁了直接不处理
        if (IntentResolver.isActivityUnavailable(activity)) {
            return;
        }
        // 取消之前发出的延迟任务，防止重复调用
        cancelDelayed();
        // 等待一段时间后结束请求流程
        postDelayed(this::handleTimeout, PermissionHelper.getResultWaitTime(activity, getPermissionList()));
    }

    public void postDelayed(Runnable action, long timeoutMillis) {
        HandlerUtils.postDelayed(action, timeoutToken, timeoutMillis);
    }

    public void cancelDelayed() {
        HandlerUtils.removeCallbacks(timeoutToken);
    }

}
