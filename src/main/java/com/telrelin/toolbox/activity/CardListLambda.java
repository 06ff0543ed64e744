/*
 * Compose restart lambda that re-invokes one of two screens with the arguments captured at
 * construction: mode 0 rebuilds the software detail screen and mode 1 rebuilds the list content.
 * The shared Object fields hold different values under each mode and are cast back inside invoke,
 * so a field only means something under the mode its constructor set. Each call gets a fresh
 * composer from the runtime and reuses the stored flags.
 */
package com.telrelin.toolbox.activity;

import com.telrelin.toolbox.compose.ListScreen;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** @noinspection ALL */
public final class CardListLambda implements kotlin.jvm.functions.Function2 {
   public final int mode;
   public final Serializable first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final List list;
   public final Object sixth;
   public final kotlin.jvm.functions.Function0 onClick;
   /**
    * Changed-flag bits from the original call, kept unchanged and reused each time the composable
    * restarts.
    */
   public final int changed;

   /**
    * Mode 0 constructor: the seven detail arguments fill first through sixth plus list, and the
    * update callback is stored as onClick.
    */
   public CardListLambda(String name, String icon, String version, String status, String account, List
         completedTasks, String id, kotlin.jvm.functions.Function0 updateWidget, int changed) {
      this.mode = 0;
      this.first = name;
      this.second = icon;
      this.third = version;
      this.fourth = status;
      this.fifth = account;
      this.list = completedTasks;
      this.sixth = id;
      this.onClick = updateWidget;
      this.changed = changed;
   }

   /**
    * Mode 1 constructor: the archived id list goes into first, and the callbacks and the modifier
    * are spread over second through sixth in the order ListContent expects them back in invoke.
    */
   public CardListLambda(List completedTasks, ArrayList archivedTaskIds, kotlin.jvm.functions.Function1 onExtractClick, kotlin.jvm.functions
         .Function0 isTrayEnabled, kotlin.jvm.functions.Function1 onHomePageClick, kotlin.jvm.functions.Function0 onHistoryClick, kotlin.jvm.functions.Function1 item, androidx.compose.ui.Modifier function, int changed) {
      this.mode = 1;
      this.list = completedTasks;
      this.first = archivedTaskIds;
      this.second = onExtractClick;
      this.onClick = isTrayEnabled;
      this.third = onHomePageClick;
      this.fourth = onHistoryClick;
      this.fifth = item;
      this.sixth = function;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      switch (this.mode) {
         case 0:
            {
               // Setting the low bit before updateChangedFlags makes the restarted call run as
               // forced instead of being skipped; the mode 1 branch does the same.
               int updated = this.changed | 1;
               SoftwareDetailKt.SoftwareDetailScreen((String)this.first, (String)this.second, (String)this.third, (String)this.fourth, (String)this.fifth, this.list, (String)this.sixth, this.onClick, (androidx.compose.runtime.Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(updated));
               return kotlin.Unit.INSTANCE;
            }
         default:
            {
               int updated = this.changed | 1;
               ListScreen.ListContent(this.list, (ArrayList)this.first, (kotlin.jvm.functions.Function1)this.second, this.onClick, (kotlin.jvm.functions.Function1)this.third, (kotlin.jvm.functions.Function0)this.fourth, (kotlin.jvm.functions.Function1)this.fifth, (androidx.compose.ui.Modifier)this.sixth, (androidx.compose.runtime.Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(updated));
               return kotlin.Unit.INSTANCE;
            }
      }
   }
}
