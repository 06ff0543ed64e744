/*
 * Applies the result of a nickname edit. On success it saves the nickname together with the
 * current avatar through the repository, swaps in a profile copy with the new nickname and shows a
 * success toast. On failure it only shows a failure toast.
 */
package com.telrelin.toolbox.activity;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import app.support.AuthClient;

public final class NicknameUpdateTask implements Runnable {
    public final boolean success;
    public final AuthClient repository;
    public final String nickname;
    public final Context context;
    public final MutableState profileState;

    public NicknameUpdateTask(boolean success, AuthClient repository, String nickname, Context context, MutableState profileState) {
        this.success = success;
        this.repository = repository;
        this.nickname = nickname;
        this.context = context;
        this.profileState = profileState;
    }

    @Override
    public final void run() {
        if (this.success) {
            // The repository call takes nickname and avatar together, so the avatar is read from
            // the current state first. A null avatar is sent as "", so the repository never
            // receives null for it.
            String avatar = ((ProfileState) this.profileState.getValue()).getAvatar();
            this.repository.saveProfile(this.nickname, avatar == null ? "" : avatar);
            ProfileState current = (ProfileState) this.profileState.getValue();
            // The state is read again after the save, and only the nickname position of the copy
            // changes.
            this.profileState.setValue(current.copy(current.getAccount(), this.nickname, current.getAvatar(), current.getBirthday(), current.getPhone(), current.getBio()));
            Toast.makeText(this.context, "昵称修改成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.context, "昵称修改失败", Toast.LENGTH_SHORT).show();
        }
    }
}
