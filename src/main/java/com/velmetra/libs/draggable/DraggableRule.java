package com.velmetra.libs.draggable;

/**
 * The drag rule of a floating window (EasyWindow's draggable base, under the name the project's
 * com.hjq.window.draggable.SpringBackAnimatorListener gives it): the owner of the spring-back
 * animation. Written from that one caller, which only takes it as its owner, so it has no members.
 */
public abstract class DraggableRule {
}
