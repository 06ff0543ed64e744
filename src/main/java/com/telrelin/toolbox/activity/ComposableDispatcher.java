/*
 * Recompose callback that replays one of four composable calls with arguments captured at
 * construction, chosen by kind: 0 runs the splash animation on a FirstActivity, 1 PolicySection, 2
 * MapItem, and any other value OutlinedActionButton. The three Object fields are cast per branch,
 * so what they hold depends on kind; for kind 1 receiver and modifier are Strings and onClick is a
 * List. A kind paired with fields of other types fails with ClassCastException when invoke runs.
 * The changed argument passed in is ignored; only the stored changedFlags are used.
 */
package com.telrelin.toolbox.activity;

import java.util.List;
import java.util.Map;

/** 按 kind 转发到不同组合函数的重组回调 */
public final class ComposableDispatcher implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch; every value other than 0, 1 and 2 falls to the default case.
     */
    public final int kind;
    public final Object modifier;
    public final Object receiver;
    public final Object onClick;
    public final int changedFlags;

    /** 构造器：接收者、点击回调与 modifier */
    public ComposableDispatcher(Object receiver, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, int changedFlags, int kind) {
        // The typed constructor takes onClick before modifier, the untyped one takes modifier
        // before onClick; both fill the same fields, so callers must match the argument order.
        this.kind = kind;
        this.receiver = receiver;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /** 根据 kind 调用对应的组合函数 */
    @Override
    public final Object invoke(Object composerObj, Object changed) {
        // Every branch passes changedFlags | 1 to updateChangedFlags, setting bit 0, e.g. 6 becomes 7.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        switch (this.kind) {
            case 0: {
                boolean timeoutReached = FirstActivity.timeoutReached;
                ((FirstActivity) this.receiver).renderSplashAnimation((androidx.compose.ui.Modifier) this.modifier, (kotlin.jvm.functions.Function0) this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
            // PolicySection gets the fields in receiver, modifier, onClick order, as String,
            // String and List, unlike the other branches.
            case 1:
                PolicyScreenKt.PolicySection(
                    (String) this.receiver, (String) this.modifier,
                    (List) this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            // MapItem casts receiver to Map and passes onClick before modifier.
            case 2:
                com.telrelin.toolbox.compose.ToolboxComposables.MapItem(
                    (Map) this.receiver, (kotlin.jvm.functions.Function0) this.onClick,
                    (androidx.compose.ui.Modifier) this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            // The default covers kind 3 and any unexpected value, casting receiver to String.
            default:
                com.telrelin.toolbox.compose.DialogComponents.OutlinedActionButton(
                    (String) this.receiver, (kotlin.jvm.functions.Function0) this.onClick,
                    (androidx.compose.ui.Modifier) this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }

    /** 构造器：根据 kind 不同，各字段含义不同 */
    public ComposableDispatcher(Object receiver, Object modifier, Object onClick, int changedFlags, int kind) {
        // With this untyped constructor, kind 1 can store Strings and a List in fields the typed
        // constructor fills only with a Function0 and a Modifier.
        this.kind = kind;
        this.receiver = receiver;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }
}
