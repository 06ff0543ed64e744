package com.telrelin.toolbox.activity;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/** @noinspection ALL */
public final class ItemsContentLambda implements V6.p_2 {
   public final SnapshotStateList items;
   public final V6.a_2 onSubmit;
   public final V6.a_2 onBack;
   public final V6.l_2 initialData;
   public final V6.p_2 topBar;
   public final V6.p_2 floatingActionButton;
   public final int changed;

   public ItemsContentLambda(SnapshotStateList items, V6.a_2 onSubmit, V6.a_2 onBack, V6.l_2 initialData,
         V6.p_2 topBar, V6.p_2 floatingActionButton, int changed) {
      this.items = items;
      this.onSubmit = onSubmit;
      this.onBack = onBack;
      this.initialData = initialData;
      this.topBar = topBar;
      this.floatingActionButton = floatingActionButton;
      this.changed = changed;
   }

   /**
    * The caller's changedFlags is ignored. DownloadContent is called again with the captured
    * arguments, using the stored changed value with bit 0 forced on.
    */
   @Override
   public final Object g(Object composer, Object changedFlags) {
      int updated = this.changed | 1;
      DownloadContentKt.DownloadContent(this.items, this.onSubmit, this.onBack,
            this.initialData, this.topBar, this.floatingActionButton,
            (androidx.compose.runtime.i_2)composer, androidx.compose.runtime.r_2.c(updated));
      return K6.u_2.a;
   }
}
