/*
 * Abstracts the fragment operations a permission flow needs: launching activities, requesting
 * permissions under a request code, checking whether it is added or removing, and passing
 * arguments through a Bundle.
 */
package com.velmetra.libs.host;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velmetra.libs.launcher.ActivityLauncher;

/**
 * 承载权限回调对应的系统原语。
 */
public interface FragmentHost extends ActivityLauncher {

    @Override
    void startActivity(Intent intent);

    @Override
    void startActivityForResult(Intent intent, int requestCode);

    void requestPermissions(String[] permissions, int requestCode);

    Activity getActivity();

    boolean isAdded();

    boolean isRemoving();

    Bundle getArguments();

    void setArguments(Bundle bundle);
}
