package com.telrelin.toolbox.activity;

import com.telrelin.toolbox.compose.MusicChartApi;

import java.util.List;
import java.util.Set;

/** @noinspection ALL */
public final class ContentLambda implements V6.p_2 {
   /**
    * mode selects what g renders. The first constructor sets 0, which renders ImagePreviewPanel.
    * The second sets 1, which renders SelectionList.
    */
   public final int mode;
   public final Object title;
   public final V6.a_2 items;
   public final Object onAction;
   public final Object onDismiss;
   public final K6.c_2 content;
   public final int changed;

   public ContentLambda(String title, V6.a_2 items, V6.a_2 onAction, V6.a_2 onDismiss, V6.a_2 content, int
         changed) {
      this.mode = 0;
      this.title = title;
      this.items = items;
      this.onAction = onAction;
      this.onDismiss = onDismiss;
      this.content = content;
      this.changed = changed;
   }

   /**
    * The fields are shared between modes. In mode 1, title holds the list, onAction the selected
    * set, onDismiss the state and items the close action. The casts in g depend on this mapping.
    */
   public ContentLambda(List list, Set selected, androidx.compose.runtime.snapshots.t_2 state, V6.l_2 onSelect,
         V6.a_2 onClose, int changed) {
      this.mode = 1;
      this.title = list;
      this.onAction = selected;
      this.onDismiss = state;
      this.content = onSelect;
      this.items = onClose;
      this.changed = changed;
   }

   @Override
   public final Object g(Object composer, Object changedFlags) {
      switch (this.mode) {
         case 0:
            {
               // Bit 0 is forced on before the stored flags are passed on, so changed 6 becomes 7.
               int updated = this.changed | 1;
               ImageComposablesKt.ImagePreviewPanel((String)this.title, this.items,
                     (V6.a_2)this.onAction, (V6.a_2)this.onDismiss,
                     (V6.a_2)this.content, (androidx.compose.runtime.i_2)composer,
                     androidx.compose.runtime.r_2.c(updated));
               return K6.u_2.a;
            }
         default:
            {
               int updated = this.changed | 1;
               MusicChartApi.SelectionList((List)this.title, (Set)this.onAction,
                     (androidx.compose.runtime.snapshots.t_2)this.onDismiss, (V6.l_2)this.content, this.items,
                     (androidx.compose.runtime.i_2)composer, androidx.compose.runtime.r_2.c(updated));
               return K6.u_2.a;
            }
      }
   }
}
