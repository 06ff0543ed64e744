/*
 * Applies the result of a phone-number edit. On success it stores the phone in the repository,
 * replaces the profile state with a copy holding it and shows a success toast. On failure it only
 * shows a failure toast.
 */
package com.telrelin.toolbox.activity;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import app.support.AuthClient;

public final class PhoneUpdateTask implements Runnable {
    public final boolean success;
    public final AuthClient repository;
    public final String phone;
    public final Context context;
    public final MutableState profileState;

    public PhoneUpdateTask(boolean success, AuthClient repository, String phone, Context context, MutableState profileState) {
        this.success = success;
        this.repository = repository;
        this.phone = phone;
        this.context = context;
        this.profileState = profileState;
    }

    @Override
    public final void run() {
        if (this.success) {
            this.repository.setPhone(this.phone);
            ProfileState current = (ProfileState) this.profileState.getValue();
            // Only the fifth copy argument is new, so account, nickname, avatar, birthday and bio
            // carry over unchanged.
            this.profileState.setValue(current.copy(current.getAccount(), current.getNickname(), current.getAvatar(), current.getBirthday(), this.phone, current.getBio()));
            Toast.makeText(this.context, "手机号修改成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.context, "手机号修改失败", Toast.LENGTH_SHORT).show();
        }
    }
}
