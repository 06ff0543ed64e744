/*
 * Restarts one of three composables, chosen by $kind, when Compose invokes it with a Composer and
 * a changed-flags value. Kind 0 calls MainActivity.renderContent, kind 1 calls PrivacyPolicyScreen
 * with the target as its Function0, and any other value calls LevelCard with the target as its
 * LevelInfoState. The target is cast according to the kind, so a kind and target that do not match
 * throw ClassCastException.
 */
package com.telrelin.toolbox;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.telrelin.toolbox.activity.PrivacyPolicyKt;
import com.telrelin.toolbox.compose.ComposeScreens;
import com.telrelin.toolbox.compose.LevelInfoState;

public final class ContentRecomposer implements Function2 {
    public final int $kind;
    public final Object $this;
    public final int $changed;

    /**
     * Arguments come as changed, kind, target, which is not the field order.
     */
    public ContentRecomposer(int changed, int kind, Object target) {
        this.$kind = kind;
        this.$this = target;
        this.$changed = changed;
    }

    @Override // functions.Callback2
    public final Object invoke(Object obj, Object changedArg) {
        Object target = this.$this;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) changedArg).intValue();
        switch (this.$kind) {
            case 0:
                int stability = MainActivity.stability;
                ((MainActivity) target).renderContent(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), composer);
                return Unit.INSTANCE;
            case 1:
                // Every branch sets bit 0 of the stored flags before passing them through
                // updateChangedFlags.
                int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                PrivacyPolicyKt.PrivacyPolicyScreen((Function0) target, composer, updatedChanged);
                return Unit.INSTANCE;
            default:
                int updatedChanged2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                ComposeScreens.LevelCard((LevelInfoState) target, composer, updatedChanged2);
                return Unit.INSTANCE;
        }
    }
}
