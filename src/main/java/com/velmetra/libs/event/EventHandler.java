/*
 * Declares one callback taking an event and a two-argument Kotlin function.
 */
package com.velmetra.libs.event;

import kotlin.jvm.functions.Function2;

public interface EventHandler {

	void onEvent(Event event, Function2 callback2);

}
