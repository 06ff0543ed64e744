/*
 * Compose restart lambda for the download content screen. It captures the item list, two
 * zero-argument callbacks, a one-argument data callback, the top bar and floating button slots,
 * and the original flags. Each invoke re-runs DownloadContent with them.
 */
package com.telrelin.toolbox.activity;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/** @noinspection ALL */
public final class ItemsContentLambda implements kotlin.jvm.functions.Function2 {
   public final SnapshotStateList items;
   public final kotlin.jvm.functions.Function0 onSubmit;
   public final kotlin.jvm.functions.Function0 onBack;
   public final kotlin.jvm.functions.Function1 initialData;
   public final kotlin.jvm.functions.Function2 topBar;
   public final kotlin.jvm.functions.Function2 floatingActionButton;
   /**
    * Flags from the first call; they are never updated, so every restart starts from the same base
    * value.
    */
   public final int changed;

   public ItemsContentLambda(SnapshotStateList items, kotlin.jvm.functions.Function0 onSubmit, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function1 initialData,
         kotlin.jvm.functions.Function2 topBar, kotlin.jvm.functions.Function2 floatingActionButton, int changed) {
      this.items = items;
      this.onSubmit = onSubmit;
      this.onBack = onBack;
      this.initialData = initialData;
      this.topBar = topBar;
      this.floatingActionButton = floatingActionButton;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      // The low bit is added so the restarted call is forced to recompose; the composer passed in
      // by the runtime replaces the original one.
      int updated = this.changed | 1;
      DownloadContentKt.DownloadContent(this.items, this.onSubmit, this.onBack,
            this.initialData, this.topBar, this.floatingActionButton,
            (androidx.compose.runtime.Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(updated));
      return kotlin.Unit.INSTANCE;
   }
}
