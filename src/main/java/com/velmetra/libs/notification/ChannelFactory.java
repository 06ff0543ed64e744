/*
 * Static helper that passes id, name and importance to ChannelCreator.create and returns its
 * channel.
 */
package com.velmetra.libs.notification;

import android.app.NotificationChannel;

import compat.ChannelCreator;

public abstract class ChannelFactory {

    public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return ChannelCreator.create(id, name, importance);
    }
}
