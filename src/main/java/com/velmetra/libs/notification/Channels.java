/*
 * Offers a static createChannels call whose body runs no statements.
 */
package com.velmetra.libs.notification;

public abstract class Channels {

    public static void createChannels() {
    }
}
