/*
 * Applies the result of a birthday edit: when success is true it stores the birthday in the
 * repository, replaces the profile state with a copy carrying it, and shows a success toast.
 * Otherwise it shows a failure toast and changes nothing.
 */
package com.telrelin.toolbox.activity;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import app.support.AuthClient;

public final class BirthdayUpdateTask implements Runnable {
    public final boolean success;
    public final AuthClient repository;
    public final String birthday;
    public final Context context;
    public final MutableState profileState;

    public BirthdayUpdateTask(boolean success, AuthClient repository, String birthday, Context context, MutableState profileState) {
        this.success = success;
        this.repository = repository;
        this.birthday = birthday;
        this.context = context;
        this.profileState = profileState;
    }

    @Override
    public final void run() {
        if (this.success) {
            // The repository write comes before the state swap, and both use the same birthday
            // string.
            this.repository.setBirthday(this.birthday);
            ProfileState current = (ProfileState) this.profileState.getValue();
            // The fourth copy argument is the only one replaced, so account, nickname, avatar,
            // phone and bio stay as they were.
            this.profileState.setValue(current.copy(current.getAccount(), current.getNickname(), current.getAvatar(), this.birthday, current.getPhone(), current.getBio()));
            Toast.makeText(this.context, "生日修改成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.context, "生日修改失败", Toast.LENGTH_SHORT).show();
        }
    }
}
