/*
 * Compose restart lambda that re-runs one of two composables with captured arguments. Mode 0 calls
 * the image preview panel with a title and four callbacks. Mode 1 calls the music chart selection
 * list. Field names follow mode 0; under mode 1, title holds the list, onAction the selected set,
 * onDismiss the snapshot state list, content the select callback and items the close callback.
 */
package com.telrelin.toolbox.activity;

import com.telrelin.toolbox.compose.MusicChartApi;

import java.util.List;
import java.util.Set;

/** @noinspection ALL */
public final class ContentLambda implements kotlin.jvm.functions.Function2 {
   public final int mode;
   public final Object title;
   public final kotlin.jvm.functions.Function0 items;
   public final Object onAction;
   public final Object onDismiss;
   /**
    * Typed as kotlin.Function so that it can hold the zero-argument callback of mode 0 or the
    * one-argument select callback of mode 1; invoke casts it back to the right type.
    */
   public final kotlin.Function content;
   public final int changed;

   public ContentLambda(String title, kotlin.jvm.functions.Function0 items, kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 content, int
         changed) {
      this.mode = 0;
      this.title = title;
      this.items = items;
      this.onAction = onAction;
      this.onDismiss = onDismiss;
      this.content = content;
      this.changed = changed;
   }

   public ContentLambda(List list, Set selected, androidx.compose.runtime.snapshots.SnapshotStateList state, kotlin.jvm.functions.Function1 onSelect,
         kotlin.jvm.functions.Function0 onClose, int changed) {
      this.mode = 1;
      this.title = list;
      this.onAction = selected;
      this.onDismiss = state;
      this.content = onSelect;
      this.items = onClose;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      switch (this.mode) {
         case 0:
            {
               // OR-ing 1 into the stored flags before updateChangedFlags makes the restarted call
               // run instead of skipping; the other branch does the same.
               int updated = this.changed | 1;
               ImageComposablesKt.ImagePreviewPanel((String)this.title, this.items,
                     (kotlin.jvm.functions.Function0)this.onAction, (kotlin.jvm.functions.Function0)this.onDismiss,
                     (kotlin.jvm.functions.Function0)this.content, (androidx.compose.runtime.Composer)composer,
                     androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(updated));
               return kotlin.Unit.INSTANCE;
            }
         // Any mode other than 0 lands here. Only the second constructor sets such a mode, so the
         // casts below match what it stored.
         default:
            {
               int updated = this.changed | 1;
               MusicChartApi.SelectionList((List)this.title, (Set)this.onAction,
                     (androidx.compose.runtime.snapshots.SnapshotStateList)this.onDismiss, (kotlin.jvm.functions.Function1)this.content, this.items,
                     (androidx.compose.runtime.Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(updated));
               return kotlin.Unit.INSTANCE;
            }
      }
   }
}
