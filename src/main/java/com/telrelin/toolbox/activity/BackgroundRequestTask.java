/*
 * Sends one profile update over the network and hands the outcome to a UI task on the main thread.
 * The mode in value chooses the call: 0 updates the birthday and 4 the phone number. Any other
 * value sends the text through updateProfile and posts a NicknameUpdateTask. Each branch reads the
 * access token from the AuthClient and counts the response as a success only when it parses as
 * JSON with a code of 200. It then posts the matching task with that flag and the client, text,
 * context and state.
 */
package com.telrelin.toolbox.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.MutableState;

import app.support.AuthClient;

import org.json.JSONObject;

public final class BackgroundRequestTask implements Runnable {

    /**
     * Selects the branch in run(). Only 0 and 4 are matched directly; every other number, such as
     * 1 or 7, falls to the updateProfile branch.
     */
    public final int value;
    public final AuthClient authClient;
    public final Context context;
    public final MutableState state;
    public final String text;

    public BackgroundRequestTask(AuthClient authClient, String str, Context context, MutableState state, int i) {
        this.value = i;
        this.authClient = authClient;
        this.text = str;
        this.context = context;
        this.state = state;
    }

    @Override
    public final void run() {
        switch (this.value) {
            case 0:
                AuthClient authClient = this.authClient;
                String str = this.text;
                Context context = this.context;
                MutableState state = this.state;
                try {
                    String response = AuthClient.Companion.updateBirthday(str, authClient.getAccessToken());
                    // A null body or a missing code (optInt gives 0) yields false, so {"code":500}
                    // and an empty response both post a failure. A body that is not JSON throws
                    // instead and ends in the catch.
                    new Handler(Looper.getMainLooper()).post(new BirthdayUpdateTask((response == null || new JSONObject(response).optInt("code") != 200) ? false : true, authClient, str, context, state));
                    break;
                } catch (Exception e2) {
                    // The exception is only printed and no follow-up task is posted, so the UI
                    // state stays as it was.
                    e2.printStackTrace();
                    break;
                }
            case 4:
                // The phone number (InputActionHandler's third mode): the result goes to
                // PhoneUpdateTask on the main looper, as case 0 hands the birthday to
                // BirthdayUpdateTask.
                AuthClient authClient4 = this.authClient;
                String phone = this.text;
                Context context4 = this.context;
                MutableState state4 = this.state;
                try {
                    String response4 = AuthClient.Companion.updatePhone(phone, authClient4.getAccessToken());
                    new Handler(Looper.getMainLooper()).post(new PhoneUpdateTask((response4 == null || new JSONObject(response4).optInt("code") != 200) ? false : true, authClient4, phone, context4, state4));
                    break;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    break;
                }
            default:
                AuthClient authClient2 = this.authClient;
                String str2 = this.text;
                Context context2 = this.context;
                MutableState state2 = this.state;
                try {
                    // Passes null as the second argument, so only the text and the token go with
                    // this call. The update runs on whatever thread executes run(); only the
                    // result task is moved to the main looper.
                    String response2 = AuthClient.Companion.updateProfile(str2, null, authClient2.getAccessToken());
                    new Handler(Looper.getMainLooper()).post(new NicknameUpdateTask((response2 == null || new JSONObject(response2).optInt("code") != 200) ? false : true, authClient2, str2, context2, state2));
                    break;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    break;
                }
        }
    }
}
