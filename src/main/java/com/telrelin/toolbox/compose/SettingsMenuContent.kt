/*
 * Supplies the body of a lazy-list item that lays out a grid of eight settings entries, each with
 * a title, an icon and a click action. Every click action is created inside its own replace group
 * and kept in the composer's remembered slot, so recompositions reuse the same lambda unless its
 * inputs change. Entries that capture the context, appConfig or a callback are rebuilt when those
 * change. The three dialog entries capture only a MutableState<Boolean> and are built once. Each
 * group start needs its matching end on the same composer.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.telrelin.toolbox.StateResetAction
import com.telrelin.toolbox.activity.DialogStateAction
import com.telrelin.toolbox.activity.DispatchLambda
import com.telrelin.toolbox.bean.AppConfigBean
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Share

/** 设置菜单内容 */
internal class SettingsMenuContent(
    private val onCheckUpdate: () -> Unit,
    private val context: Context,
    private val appConfig: AppConfigBean,
    private val onFeedbackGroup: (String) -> Unit,
    private val showClearCacheDialog: MutableState<Boolean>,
    private val showDownloadPathDialog: MutableState<Boolean>,
    private val showUpdateLogDialog: MutableState<Boolean>,
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * The lazy list calls this for the item with its composer and changed flags. All eight entries
     * are rebuilt on every non-skipped pass, but their click lambdas come from the remembered
     * slots.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Masking with 0x11 gives 16 only when bit 0x10 is set and 0x01 is clear. Together with
        // composer.skipping, this skips the whole grid and keeps what was emitted last time.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // 每个点击回调都缓存在组合中，依赖变化时才重新创建
            ToolGrid(
                items = listOf(
                    FeatureEntry(
                        title = "检查更新",
                        icon = Icons.Filled.SystemUpdate,
                        onClick = run {
                            // Each entry opens its own replace group with a distinct key, so its
                            // remembered lambda sits in a separate slot. The matching
                            // endReplaceGroup must run before the next entry's group starts.
                            composer.startReplaceGroup(898573941)
                            // changedInstance compares by identity, so only a different
                            // onCheckUpdate instance forces a new click lambda.
                            val invalid = composer.changedInstance(onCheckUpdate)
                            var value = composer.rememberedValue()
                            // Empty marks the first composition, when no lambda has been stored
                            // yet.
                            if (invalid || value === Composer.Empty) {
                                value = androidx.compose.material3.d3_2(onCheckUpdate, 1)
                                composer.updateRememberedValue(value)
                            }
                            val click = value as () -> Unit
                            composer.endReplaceGroup()
                            click
                        },
                    ),
                    FeatureEntry(
                        title = "官方网站",
                        icon = Z.F0_2.a(),
                        onClick = run {
                            composer.startReplaceGroup(898577105)
                            // Joined with or, so each changed call always runs and records its
                            // argument; context and appConfig are compared by equals.
                            val invalid = composer.changed(context) or composer.changed(appConfig)
                            var value = composer.rememberedValue()
                            if (invalid || value === Composer.Empty) {
                                value = DispatchLambda(context, appConfig)
                                composer.updateRememberedValue(value)
                            }
                            val click = value as () -> Unit
                            composer.endReplaceGroup()
                            click
                        },
                    ),
                    FeatureEntry(
                        title = "分享软件",
                        icon = Icons.Filled.Share,
                        onClick = run {
                            composer.startReplaceGroup(898582935)
                            // Only the context is a dependency here, since it is the only value
                            // captured.
                            val invalid = composer.changed(context)
                            var value = composer.rememberedValue()
                            if (invalid || value === Composer.Empty) {
                                value = coil.decode.p_2(context, 4)
                                composer.updateRememberedValue(value)
                            }
                            val click = value as () -> Unit
                            composer.endReplaceGroup()
                            click
                        },
                    ),
                    FeatureEntry(
                        title = "捐赠支持",
                        icon = Icons.Filled.Favorite,
                        onClick = run {
                            composer.startReplaceGroup(898586159)
                            // Same dependencies as the website entry: a new context or appConfig
                            // rebuilds the lambda.
                            val invalid = composer.changed(context) or composer.changed(appConfig)
                            var value = composer.rememberedValue()
                            if (invalid || value === Composer.Empty) {
                                value = androidx.compose.material3.e2_2(9, context, appConfig)
                                composer.updateRememberedValue(value)
                            }
                            val click = value as () -> Unit
                            composer.endReplaceGroup()
                            click
                        },
                    ),
                    FeatureEntry(
                        title = "清理缓存",
                        icon = Z.Q_2.a(),
                        onClick = run {
                            composer.startReplaceGroup(898591956)
                            // There is no invalidation check here. The lambda is built once and
                            // then reused, keeping the showClearCacheDialog object it first
                            // captured even if a different one is passed later.
                            var value = composer.rememberedValue()
                            if (value === Composer.Empty) {
                                value = DialogStateAction(10, showClearCacheDialog)
                                composer.updateRememberedValue(value)
                            }
                            val click = value as () -> Unit
                            composer.endReplaceGroup()
                            click
                        },
                    ),
                    FeatureEntry(
                        title = "下载路径",
                        icon = Z.i0_2.a(),
                        onClick = run {
                            composer.startReplaceGroup(898594934)
                            // Like the clear-cache entry, this lambda is built once around
                            // showDownloadPathDialog.
                            var value = composer.rememberedValue()
                            if (value === Composer.Empty) {
                                value = StateResetAction(10, showDownloadPathDialog)
                                composer.updateRememberedValue(value)
                            }
                            val click = value as () -> Unit
                            composer.endReplaceGroup()
                            click
                        },
                    ),
                    FeatureEntry(
                        title = "更新日志",
                        icon = Z.y0_2.a(),
                        onClick = run {
                            composer.startReplaceGroup(898598003)
                            // Also built once, capturing showUpdateLogDialog.
                            var value = composer.rememberedValue()
                            if (value === Composer.Empty) {
                                value = androidx.compose.material3.M5_2(11, showUpdateLogDialog)
                                composer.updateRememberedValue(value)
                            }
                            val click = value as () -> Unit
                            composer.endReplaceGroup()
                            click
                        },
                    ),
                    FeatureEntry(
                        title = "交流群",
                        icon = Z.u0_2.a(),
                        onClick = run {
                            composer.startReplaceGroup(898601616)
                            // Three dependencies joined with or, all evaluated on each pass:
                            // appConfig and context by equals, onFeedbackGroup by identity. Any
                            // change rebuilds the lambda.
                            val invalid = composer.changed(appConfig) or composer.changed(context) or
                                composer.changedInstance(onFeedbackGroup)
                            var value = composer.rememberedValue()
                            if (invalid || value === Composer.Empty) {
                                value = androidx.compose.material3.a2_2(
                                    appConfig, context, onFeedbackGroup, 2
                                )
                                composer.updateRememberedValue(value)
                            }
                            // Unchecked cast of the remembered Any? back to the click type. It
                            // holds because only this group stores a value in this slot.
                            val click = value as () -> Unit
                            composer.endReplaceGroup()
                            click
                        },
                    ),
                ),
                composer = composer,
                changed = 0,
            )
        }
    }
}
