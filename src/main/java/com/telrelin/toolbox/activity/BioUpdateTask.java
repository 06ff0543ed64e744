/*
 * Applies the result of a bio edit: when success is true it calls the repository with the new bio,
 * replaces the profile state with a copy holding that bio, and shows a success toast. When success
 * is false it only shows a failure toast, and the profile state is left as it was.
 */
package com.telrelin.toolbox.activity;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import app.support.AuthClient;

public final class BioUpdateTask implements Runnable {
    public final boolean success;
    public final AuthClient repository;
    public final String bio;
    public final Context context;
    public final MutableState profileState;

    public BioUpdateTask(boolean success, AuthClient repository, String bio, Context context, MutableState profileState) {
        this.success = success;
        this.repository = repository;
        this.bio = bio;
        this.context = context;
        this.profileState = profileState;
    }

    @Override
    public final void run() {
        if (this.success) {
            this.repository.setUsername(this.bio);
            // Only the last copy argument changes, so account, nickname, avatar, birthday and
            // phone carry over. Writing the new object into the MutableState is what lets Compose
            // readers of the profile redraw.
            ProfileState s = (ProfileState) this.profileState.getValue(); this.profileState.setValue(s.copy(s.getAccount(), s.getNickname(), s.getAvatar(), s.getBirthday(), s.getPhone(), this.bio));
            Toast.makeText(this.context, "简介修改成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.context, "简介修改失败", Toast.LENGTH_SHORT).show();
        }
    }
}
