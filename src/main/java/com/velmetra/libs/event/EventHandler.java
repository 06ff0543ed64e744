package com.velmetra.libs.event;

import V6.p_2;

public interface EventHandler {

	void onEvent(Event event, p_2 callback2);

}
