/*
 * Composable restart lambda shared by two rows: kind 0 replays ToolListKt.ToolGroupRows for a
 * FunctionGroup, and kind 1 replays ListHolder.PlaylistItemRow for a MusicPlaylistItem. Both
 * constructors fill the same untyped fields, and invoke casts them back by kind, so what each
 * field means depends on kind. The runtime supplies the Composer on each recomposition, and the
 * stored flags, with bit 0 set, go through updateChangedFlags.
 */
package com.telrelin.toolbox.compose;

import com.telrelin.toolbox.bean.tool.FunctionGroup;

public final class FunctionGroupContentLambda implements kotlin.jvm.functions.Function2 {
    // 0: tool group rows, 1: playlist item row
    public final int kind;
    /**
     * Holds a FunctionGroup for kind 0 and a MusicPlaylistItem for kind 1; the cast in invoke
     * throws ClassCastException if the content and kind disagree.
     */
    public final Object $content;
    public final int $groupId;
    /**
     * A Function1 content slot for kind 0 and the onClick Function0 for kind 1.
     */
    public final kotlin.Function $contentSlot;
    public final kotlin.Function $onSelect;
    public final int $$changed;

    public FunctionGroupContentLambda(FunctionGroup functionGroup, int groupId, kotlin.jvm.functions.Function1 contentSlot, kotlin.jvm.functions.Function2 onSelect, int changed) {
        this.kind = 0;
        this.$content = functionGroup;
        this.$groupId = groupId;
        this.$contentSlot = contentSlot;
        this.$onSelect = onSelect;
        this.$$changed = changed;
    }

    // For kind 1, $groupId holds the changed flags and $$changed the default mask.
    public FunctionGroupContentLambda(MusicPlaylistItem item, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onSecondaryClick, int changed, int defaults) {
        this.kind = 1;
        this.$content = item;
        this.$contentSlot = onClick;
        this.$onSelect = onSecondaryClick;
        this.$groupId = changed;
        this.$$changed = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        Integer changedValue = (Integer) changedArg;
        switch (this.kind) {
            case 0:
                changedValue.intValue();
                // The incoming changed value is only unboxed. What reaches ToolGroupRows is the
                // stored $$changed with bit 0 set, so 4 becomes 5.
                ToolListKt.ToolGroupRows((FunctionGroup) this.$content, this.$groupId, (kotlin.jvm.functions.Function1) this.$contentSlot, (kotlin.jvm.functions.Function2) this.$onSelect, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                changedValue.getClass();
                // Kind 1 runs $groupId, which holds the changed flags, through updateChangedFlags,
                // but passes $$changed, the default mask, unchanged as the last argument.
                ListHolder.PlaylistItemRow((MusicPlaylistItem) this.$content, (kotlin.jvm.functions.Function0) this.$contentSlot, (kotlin.jvm.functions.Function0) this.$onSelect, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$groupId | 1), this.$$changed);
                return kotlin.Unit.INSTANCE;
        }
    }
}
