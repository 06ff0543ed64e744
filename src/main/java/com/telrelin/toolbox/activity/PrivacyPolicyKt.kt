/*
 * Builds a Jetpack Compose page out of three composable-style functions that each take a composer
 * and a changed bit mask. PrivacyPolicyScreen emits an outer column, puts PolicyTopBar at its
 * head, then a content column holding a subtitle, a two-cell row of label and value texts, two
 * paragraphs and six PolicySection calls. PolicySection emits a number, a title and one text per
 * list item. PolicyTopBar emits a row that hands onBack to androidx.compose.material3.b1.a and
 * then shows its title. Each function merges the caller's changed bits with its own argument
 * checks into a mask, may skip its body when that mask and composer2.t() allow, and ends by
 * storing a restart object built from its raw arguments on the scope returned by composer2.W().
 */
@file:JvmName("PrivacyPolicyKt")

package com.telrelin.toolbox.activity

import androidx.compose.foundation.layout.X_2
import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.n0_2
import androidx.compose.foundation.layout.r0_2
import androidx.compose.material3.G5_2
import androidx.compose.material3.a6_2
import androidx.compose.material3.b6_2
import androidx.compose.runtime.Q0_2
import com.telrelin.toolbox.ComposableRestarter
import app.background.DispatchAdapter
import app.dispatch.ViewFinder
import app.text.measure.ExceptionUtilsKt

/**
 * The only argument it tracks is onBack, in bits 0 to 2 of changed. Every text and section below
 * is built from literals, so a rerun of the body rebuilds the same content.
 */
fun PrivacyPolicyScreen(onBack: () -> Unit, composer: androidx.compose.runtime.i_2, changed: Int) {
    val composer2 = composer.q(-790012661)
    // Bits 1 and 2 (mask 6) say what the caller already knows about onBack. Example: changed = 0
    // gives 0 and 6 == 0, so composer2.l(onBack) is asked and the result is 4 when it returns true
    // and 2 when it returns false. With changed = 6 the value is kept as it is and l() is never
    // called.
    val changedFlags = if (changed and 6 == 0) {
        (if (composer2.l(onBack)) 4 else 2) or changed
    } else {
        changed
    }
    // The body is skipped only when the low two bits equal 2 and composer2.t() also returns true.
    // Traced: flags 2 gives 2 and 3 = 2, so a skip is possible; flags 4 gives 0, so the body runs;
    // flags 6 gives 2 and can skip as well.
    if (changedFlags and 3 == 2 && composer2.t()) {
        composer2.v()
    } else {
        // baseModifier is the starting value that most spacer, padding and cell modifiers below
        // build on. backgroundModifier is separate and is used only for the outer column.
        val baseModifier = androidx.compose.ui.i_2.a_2.p
        val backgroundModifier = androidx.compose.foundation.k_2.b(
            androidx.compose.foundation.layout.s0_2.c,
            androidx.compose.material3.m1_2.a(composer2).n,
            androidx.compose.ui.graphics.L_2.a
        )
        val verticalArrangement = androidx.compose.foundation.layout.b_2.c
        val horizontalAlignment = androidx.compose.ui.c_2.a_2.m
        val columnMeasurePolicy = androidx.compose.foundation.layout.p_2.a(verticalArrangement, horizontalAlignment, composer2, 0)
        // Every layout block in this body follows the same order: F(), P() and the materialized
        // modifier are read first, then s(), then M(nodeFactory) or A() depending on composer2.R.
        // After that come the measure-policy, locals, key-hash and modifier hand-offs. The body
        // has five s() calls and five U(true) calls, and they nest in the order they appear.
        val compositeKeyHash = composer2.F()
        val localMap = composer2.P()
        val materializedModifier = androidx.compose.ui.h.c(composer2, backgroundModifier)
        val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_4
        composer2.s()
        if (composer2.R) {
            composer2.M(nodeFactory)
        } else {
            composer2.A()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
        // The three Q0_2.d calls and the key-hash update keep a fixed order, and the same order
        // repeats in every block below. Keep any new block in the same sequence.
        Q0_2.d(setMeasurePolicy, composer2, columnMeasurePolicy)
        val setResolvedLocals = androidx.compose.ui.node.g_2.a_2.e_4
        Q0_2.d(setResolvedLocals, composer2, localMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
        // Store the key hash only when inserting or when it changed
        if (composer2.R || composer2.g() != compositeKeyHash) {
            DispatchAdapter.updateCompositeKeyHash(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
        Q0_2.d(setModifier, composer2, materializedModifier)
        // The screen's onBack bits are shifted into the slot PolicyTopBar uses for onBack, and its
        // title slot is set to 6. Example: changedFlags = 4 gives 4 shl 3 = 32, then 32 and 0x70 =
        // 32, then 32 or 6 = 38.
        PolicyTopBar(changedFlags shl 3 and 0x70 or 6, onBack, composer2, "\u9690\u79c1\u653f\u7b56")
        val fillElement = androidx.compose.foundation.layout.s0_2.a
        // The content column's modifier is built from fillElement, not from backgroundModifier.
        // ViewFinder.rememberScrollState is called through composer2 on every run of this body,
        // and its result feeds ViewFinder.verticalScroll before g0_2.h adds 24.0f and 8.0f.
        val contentModifier = g0_2.h(ViewFinder.verticalScroll(fillElement, ViewFinder.rememberScrollState(composer2)), 24.0f, 8.0f)
        val contentMeasurePolicy = androidx.compose.foundation.layout.p_2.a(verticalArrangement, horizontalAlignment, composer2, 0)
        val contentKeyHash = composer2.F()
        val contentLocalMap = composer2.P()
        val contentMaterializedModifier = androidx.compose.ui.h.c(composer2, contentModifier)
        composer2.s()
        if (composer2.R) {
            composer2.M(nodeFactory)
        } else {
            composer2.A()
        }
        Q0_2.d(setMeasurePolicy, composer2, contentMeasurePolicy)
        Q0_2.d(setResolvedLocals, composer2, contentLocalMap)
        if (composer2.R || composer2.g() != contentKeyHash) {
            DispatchAdapter.updateCompositeKeyHash(contentKeyHash, composer2, contentKeyHash, setCompositeKeyHash)
        }
        Q0_2.d(setModifier, composer2, contentMaterializedModifier)
        val subtitleStyle = androidx.compose.material3.m1_2.b(composer2).k
        val subtitleColor = androidx.compose.material3.m1_2.a(composer2).s
        // Only this subtitle text gets a non-null modifier, g0_2.k with 6.0f and 20.0f. This is
        // also why its flag argument is 54 here, while the label texts below pass 6.
        G5_2.b(
            "\u8bf4\u660e\u6211\u4eec\u5982\u4f55\u6536\u96c6\u3001\u4f7f\u7528\u4e0e\u4fdd\u62a4\u76f8\u5173\u4fe1\u606f",
            g0_2.k(baseModifier, 0.0f, 6.0f, 0.0f, 20.0f, 5),
            subtitleColor,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            subtitleStyle,
            composer2,
            54,
            0,
            131064
        )
        // This row uses n0_2.a with b_2.a and c_2.a_2.j, not the column policy used by the other
        // blocks. Its own modifier is fillElement.
        val rowMeasurePolicy = n0_2.a(androidx.compose.foundation.layout.b_2.a, androidx.compose.ui.c_2.a_2.j, composer2, 0)
        val rowKeyHash = composer2.F()
        val rowLocalMap = composer2.P()
        val rowMaterializedModifier = androidx.compose.ui.h.c(composer2, fillElement)
        composer2.s()
        if (composer2.R) {
            composer2.M(nodeFactory)
        } else {
            composer2.A()
        }
        Q0_2.d(setMeasurePolicy, composer2, rowMeasurePolicy)
        Q0_2.d(setResolvedLocals, composer2, rowLocalMap)
        if (composer2.R || composer2.g() != rowKeyHash) {
            DispatchAdapter.updateCompositeKeyHash(rowKeyHash, composer2, rowKeyHash, setCompositeKeyHash)
        }
        Q0_2.d(setModifier, composer2, rowMaterializedModifier)
        val rowScope = r0_2.a
        // Both cells get rowScope.a(baseModifier, 1.0f, true) with identical arguments. Change
        // both together if the cells must stay matched.
        val updatedCellModifier = rowScope.a(baseModifier, 1.0f, true)
        val updatedMeasurePolicy = androidx.compose.foundation.layout.p_2.a(verticalArrangement, horizontalAlignment, composer2, 0)
        val updatedKeyHash = composer2.F()
        val updatedLocalMap = composer2.P()
        val updatedMaterializedModifier = androidx.compose.ui.h.c(composer2, updatedCellModifier)
        composer2.s()
        if (composer2.R) {
            composer2.M(nodeFactory)
        } else {
            composer2.A()
        }
        Q0_2.d(setMeasurePolicy, composer2, updatedMeasurePolicy)
        Q0_2.d(setResolvedLocals, composer2, updatedLocalMap)
        if (composer2.R || composer2.g() != updatedKeyHash) {
            DispatchAdapter.updateCompositeKeyHash(updatedKeyHash, composer2, updatedKeyHash, setCompositeKeyHash)
        }
        Q0_2.d(setModifier, composer2, updatedMaterializedModifier)
        val updatedLabelStyle = androidx.compose.material3.m1_2.b(composer2).l
        G5_2.b(
            "\u66f4\u65b0",
            null,
            androidx.compose.material3.m1_2.a(composer2).s,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            updatedLabelStyle,
            composer2,
            6,
            0,
            131066
        )
        // Each cell places its label, then an s0_2.e(baseModifier, 2.0f) element through X_2.a,
        // then its value text.
        X_2.a(composer2, androidx.compose.foundation.layout.s0_2.e(baseModifier, 2.0f))
        val updatedDateStyle = androidx.compose.material3.m1_2.b(composer2).k
        // The value texts under the two cells pass the same string literal and use colour q. Their
        // labels use colour s.
        G5_2.b(
            "2026\u5e7410\u67083\u65e5",
            null,
            androidx.compose.material3.m1_2.a(composer2).q,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            updatedDateStyle,
            composer2,
            6,
            0,
            131066
        )
        // This U(true) ends the first cell's block. The second cell must open only after it, or
        // its texts would be nested inside the first cell.
        composer2.U(true)
        val effectiveCellModifier = rowScope.a(baseModifier, 1.0f, true)
        val effectiveMeasurePolicy = androidx.compose.foundation.layout.p_2.a(verticalArrangement, horizontalAlignment, composer2, 0)
        val effectiveKeyHash = composer2.F()
        val effectiveLocalMap = composer2.P()
        val effectiveMaterializedModifier = androidx.compose.ui.h.c(composer2, effectiveCellModifier)
        composer2.s()
        if (composer2.R) {
            composer2.M(nodeFactory)
        } else {
            composer2.A()
        }
        Q0_2.d(setMeasurePolicy, composer2, effectiveMeasurePolicy)
        Q0_2.d(setResolvedLocals, composer2, effectiveLocalMap)
        if (composer2.R || composer2.g() != effectiveKeyHash) {
            DispatchAdapter.updateCompositeKeyHash(effectiveKeyHash, composer2, effectiveKeyHash, setCompositeKeyHash)
        }
        Q0_2.d(setModifier, composer2, effectiveMaterializedModifier)
        val effectiveLabelStyle = androidx.compose.material3.m1_2.b(composer2).l
        G5_2.b(
            "\u751f\u6548",
            null,
            androidx.compose.material3.m1_2.a(composer2).s,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            effectiveLabelStyle,
            composer2,
            6,
            0,
            131066
        )
        X_2.a(composer2, androidx.compose.foundation.layout.s0_2.e(baseModifier, 2.0f))
        val effectiveDateStyle = androidx.compose.material3.m1_2.b(composer2).k
        G5_2.b(
            "2026\u5e7410\u67083\u65e5",
            null,
            androidx.compose.material3.m1_2.a(composer2).q,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            effectiveDateStyle,
            composer2,
            6,
            0,
            131066
        )
        // The first U(true) ends the second cell. The next one ends the row, so the spacer that
        // follows belongs to the content column.
        composer2.U(true)
        composer2.U(true)
        // The gaps are set in order: 28.0f after the row, 12.0f between the two paragraphs, 32.0f
        // before the first section, 28.0f between sections and 32.0f after the last one.
        X_2.a(composer2, androidx.compose.foundation.layout.s0_2.e(baseModifier, 28.0f))
        val introStyle = androidx.compose.material3.m1_2.b(composer2).k
        // Both paragraphs pass ExceptionUtilsKt.sp(24) in the eleventh argument slot. Their flags
        // (48, 129018) differ from the label texts (0, 131066) to match that extra argument.
        G5_2.b(
            "\u6b22\u8fce\u4f7f\u7528\u5143\u5323\u5de5\u5177\u7bb1\uff08\u4ee5\u4e0b\u7b80\u79f0\u672c\u4ea7\u54c1\u3001\u672c\u8f6f\u4ef6\uff09\uff0c\u672c\u4ea7\u54c1\u7531\u9752\u77f3\u8f6f\u4ef6\uff08\u4ee5\u4e0b\u7b80\u79f0\u6211\u4eec\uff09\u6240\u63d0\u4f9b\u3002",
            null,
            androidx.compose.material3.m1_2.a(composer2).q,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            ExceptionUtilsKt.sp(24),
            0,
            false,
            0,
            0,
            null,
            introStyle,
            composer2,
            6,
            48,
            129018
        )
        X_2.a(composer2, androidx.compose.foundation.layout.s0_2.e(baseModifier, 12.0f))
        val summaryStyle = androidx.compose.material3.m1_2.b(composer2).k
        G5_2.b(
            "\u672c\u653f\u7b56\u7528\u4e8e\u8bf4\u660e\u6211\u4eec\u5982\u4f55\u6536\u96c6\u3001\u4f7f\u7528\u4e0e\u4fdd\u62a4\u76f8\u5173\u4fe1\u606f\u3002\u4f7f\u7528\u672c\u4ea7\u54c1\u5373\u8868\u793a\u60a8\u4e86\u89e3\u5e76\u540c\u610f\u672c\u653f\u7b56\u7684\u76f8\u5173\u7ea6\u5b9a\u3002",
            null,
            androidx.compose.material3.m1_2.a(composer2).q,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            ExceptionUtilsKt.sp(24),
            0,
            false,
            0,
            0,
            null,
            summaryStyle,
            composer2,
            6,
            48,
            129018
        )
        X_2.a(composer2, androidx.compose.foundation.layout.s0_2.e(baseModifier, 32.0f))
        // Each call passes 438 = 256+128+32+16+4+2. This sets both bits of every argument slot in
        // PolicySection, so none of its K or l checks run. Its mask then gives 438 and 147 = 146,
        // which means it skips whenever composer2.t() returns true.
        PolicySection(
            "01",
            "\u4e2a\u4eba\u4fe1\u606f\u7684\u6536\u96c6",
            listOf(
                "\u6211\u4eec\u4e0d\u4f1a\u8fd0\u8425\u72ec\u7acb\u7684\u7528\u6237\u8d26\u53f7\u540e\u53f0\u7528\u4e8e\u6536\u96c6\u60a8\u7684\u901a\u8baf\u5f55\u3001\u76f8\u518c\u7b49\u654f\u611f\u4e2a\u4eba\u4fe1\u606f\u3002",
                "\u5e94\u7528\u8fd0\u884c\u8fc7\u7a0b\u4e2d\u4ea7\u751f\u7684\u914d\u7f6e\u3001\u6536\u85cf\u3001\u4e0b\u8f7d\u8bb0\u5f55\u7b49\u4e00\u822c\u4ec5\u4fdd\u5b58\u5728\u60a8\u7684\u8bbe\u5907\u672c\u5730\u3002"
            ),
            composer2,
            438
        )
        X_2.a(composer2, androidx.compose.foundation.layout.s0_2.e(baseModifier, 28.0f))
        PolicySection(
            "02",
            "\u6743\u9650\u4e0e\u672c\u5730\u80fd\u529b",
            listOf(
                "\u90e8\u5206\u529f\u80fd\u9700\u8981\u7cfb\u7edf\u6743\u9650\uff08\u5982\u5b58\u50a8\u3001\u901a\u77e5\u3001\u9ea6\u514b\u98ce\u3001\u5b9a\u4f4d\u7b49\uff09\uff0c\u4ec5\u5728\u5bf9\u5e94\u529f\u80fd\u4f7f\u7528\u65f6\u7533\u8bf7\u6216\u4f7f\u7528\u3002\u8be6\u7ec6\u6e05\u5355\u8bf7\u89c1\u300c\u6743\u9650\u8bf4\u660e\u300d\u3002\u60a8\u53ef\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u968f\u65f6\u5173\u95ed\u6743\u9650\uff0c\u4f46\u53ef\u80fd\u5bfc\u81f4\u76f8\u5173\u529f\u80fd\u4e0d\u53ef\u7528\u3002",
                "\u4ee5\u4e0b\u6743\u9650\u4e0e\u5f53\u524d\u5e94\u7528\u6e05\u5355\u53ca\u529f\u80fd\u7528\u9014\u5bf9\u5e94\u3002\u6807\u6709\u300c\u6309\u9700\u300d\u7684\u6743\u9650\u4ec5\u5728\u60a8\u4f7f\u7528\u76f8\u5173\u529f\u80fd\u65f6\u7533\u8bf7\u6216\u4f7f\u7528\uff1b\u60a8\u53ef\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u968f\u65f6\u5173\u95ed\uff0c\u5173\u95ed\u540e\u5bf9\u5e94\u529f\u80fd\u53ef\u80fd\u4e0d\u53ef\u7528\u3002\u6743\u9650\u58f0\u660e\u968f\u7248\u672c\u66f4\u65b0\u53ef\u80fd\u8c03\u6574\uff0c\u4ee5\u5b9e\u9645\u5b89\u88c5\u5305\u6e05\u5355\u4e0e\u7cfb\u7edf\u6388\u6743\u9875\u4e3a\u51c6\u3002"
            ),
            composer2,
            438
        )
        X_2.a(composer2, androidx.compose.foundation.layout.s0_2.e(baseModifier, 28.0f))
        PolicySection(
            "03",
            "\u4fe1\u606f\u5b58\u50a8\u4e0e\u5b89\u5168",
            listOf(
                "\u6570\u636e\u5b89\u5168\u5bf9\u6211\u4eec\u5f88\u91cd\u8981\uff0c\u4f46\u6ca1\u6709\u4efb\u4f55\u5b89\u5168\u63aa\u65bd\u662f\u7edd\u5bf9\u53ef\u9760\u7684\u3002\u6211\u4eec\u5c06\u5728\u5408\u7406\u8303\u56f4\u5185\u91c7\u53d6\u5546\u4e1a\u4e0a\u53ef\u63a5\u53d7\u7684\u65b9\u5f0f\u4fdd\u62a4\u4fe1\u606f\u3002",
                "\u82e5\u60a8\u4f4d\u4e8e\u4e2d\u56fd\u5883\u5916\u5e76\u9009\u62e9\u4f7f\u7528\u672c\u4ea7\u54c1\uff0c\u76f8\u5173\u5904\u7406\u53ef\u80fd\u53d1\u751f\u5728\u4e2d\u56fd\u5883\u5185\uff0c\u4f7f\u7528\u672c\u4ea7\u54c1\u5373\u89c6\u4e3a\u540c\u610f\u8be5\u7b49\u5904\u7406\u5b89\u6392\u3002"
            ),
            composer2,
            438
        )
        X_2.a(composer2, androidx.compose.foundation.layout.s0_2.e(baseModifier, 28.0f))
        // Sections 04 and 05 pass a one-item list. In PolicySection that single item gets no
        // trailing spacer, because index 0 is not below lastIndex 0.
        PolicySection(
            "04",
            "\u672a\u6210\u5e74\u4eba\u4fdd\u62a4",
            listOf("\u6211\u4eec\u975e\u5e38\u91cd\u89c6\u5bf9\u672a\u6210\u5e74\u4eba\u4e2a\u4eba\u4fe1\u606f\u7684\u4fdd\u62a4\u3002\u82e5\u4f60\u662f14\u5468\u5c81\u4ee5\u4e0b\u7684\u672a\u6210\u5e74\u4eba\uff0c\u4f7f\u7528\u524d\u5e94\u53d6\u5f97\u76d1\u62a4\u4eba\u540c\u610f\uff1b\u5df2\u6ee114\u672a\u6ee118\u5468\u5c81\u7684\uff0c\u5e94\u53d6\u5f97\u672c\u4eba\u6216\u76d1\u62a4\u4eba\u540c\u610f\u3002\u82e5\u6211\u4eec\u77e5\u6089\u5728\u672a\u83b7\u540c\u610f\u7684\u60c5\u51b5\u4e0b\u6536\u96c6\u4e86\u513f\u7ae5\u4fe1\u606f\uff0c\u5c06\u5c3d\u5feb\u5220\u9664\u3002"),
            composer2,
            438
        )
        X_2.a(composer2, androidx.compose.foundation.layout.s0_2.e(baseModifier, 28.0f))
        PolicySection(
            "05",
            "\u5220\u9664\u4e0e\u505c\u6b62\u4f7f\u7528",
            listOf("\u60a8\u53ef\u901a\u8fc7\u5378\u8f7d\u5e94\u7528\u3001\u6e05\u9664\u5e94\u7528\u6570\u636e\u7b49\u65b9\u5f0f\u505c\u6b62\u4f7f\u7528\u3002\u5f53\u4fe1\u606f\u4e0d\u518d\u9700\u8981\u65f6\uff0c\u6211\u4eec\u5c06\u91c7\u53d6\u5408\u7406\u63aa\u65bd\u5220\u9664\u6216\u533f\u540d\u5316\u5904\u7406\u3002"),
            composer2,
            438
        )
        X_2.a(composer2, androidx.compose.foundation.layout.s0_2.e(baseModifier, 28.0f))
        PolicySection(
            "06",
            "\u8054\u7cfb\u4e0e\u53d8\u66f4",
            listOf(
                "\u5982\u5bf9\u672c\u9690\u79c1\u653f\u7b56\u6709\u7591\u95ee\uff0c\u8bf7\u8054\u7cfb\uff1asupport@qingshi.example",
                "\u6211\u4eec\u53ef\u80fd\u9002\u65f6\u66f4\u65b0\u672c\u653f\u7b56\uff0c\u5e76\u5728\u672c\u9875\u9762\u53d1\u5e03\u3002\u5efa\u8bae\u60a8\u5b9a\u671f\u67e5\u9605\uff1b\u53d8\u66f4\u81ea\u53d1\u5e03\u4e4b\u65e5\u8d77\u751f\u6548\u3002"
            ),
            composer2,
            438
        )
        X_2.a(composer2, androidx.compose.foundation.layout.s0_2.e(baseModifier, 32.0f))
        // These two U(true) calls end the content column and then the outer column, in that order.
        // They balance the first two s() calls of the body.
        composer2.U(true)
        composer2.U(true)
    }
    // W() may return null, and then no restart object is stored. The object captures the caller's
    // original changed value, not changedFlags.
    val updateScope = composer2.W()
    if (updateScope != null) {
        // The second argument is 1 here and also in ComposableDispatcher below. PolicyTopBar
        // passes 2 to y0_2.
        updateScope.d = ComposableRestarter(changed, 1, onBack)
    }
}

/**
 * The three arguments are tracked in bit groups 0–2 (sectionNumber), 3–5 (title) and 6–8 (items).
 * Strings are checked with K(), and the list is checked with l().
 */
fun PolicySection(sectionNumber: String, title: String, items: List<String>, composer: androidx.compose.runtime.i_2, changed: Int) {
    val composer2 = composer.q(-2121236098)
    val changedFlags = if (changed and 6 == 0) {
        (if (composer2.K(sectionNumber)) 4 else 2) or changed
    } else {
        changed
    }
    // The same pattern is used per argument: if its two caller bits are both 0, the result of K or
    // l adds 32 or 16 for title and 256 or 128 for items. Example: changed = 0 with all checks
    // true gives 4 | 32 | 256 = 292.
    val flagsWithTitle = if (changed and 48 == 0) {
        changedFlags or (if (composer2.K(title)) 32 else 16)
    } else {
        changedFlags
    }
    val dirtyFlags = if (changed and 384 == 0) {
        flagsWithTitle or (if (composer2.l(items)) 256 else 128)
    } else {
        flagsWithTitle
    }
    // Mask 147 selects the low bit of each group plus bit 0. The result equals 146 only when every
    // group reports 2, 16 or 128 and bit 0 is clear. Example: 292 and 147 = 0, so the body runs.
    if (dirtyFlags and 147 == 146 && composer2.t()) {
        composer2.v()
    } else {
        val baseModifier = androidx.compose.ui.i_2.a_2.p
        val columnMeasurePolicy = androidx.compose.foundation.layout.p_2.a(
            androidx.compose.foundation.layout.b_2.c,
            androidx.compose.ui.c_2.a_2.m,
            composer2,
            0
        )
        val compositeKeyHash = composer2.F()
        val localMap = composer2.P()
        val materializedModifier = androidx.compose.ui.h.c(composer2, baseModifier)
        val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_4
        composer2.s()
        if (composer2.R) {
            composer2.M(nodeFactory)
        } else {
            composer2.A()
        }
        Q0_2.d(androidx.compose.ui.node.g_2.a_2.f, composer2, columnMeasurePolicy)
        Q0_2.d(androidx.compose.ui.node.g_2.a_2.e_4, composer2, localMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
        if (composer2.R || composer2.g() != compositeKeyHash) {
            DispatchAdapter.updateCompositeKeyHash(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash)
        }
        Q0_2.d(androidx.compose.ui.node.g_2.a_2.d_4, composer2, materializedModifier)
        // The value read from composer2.w is cast with as, so a different type there throws
        // ClassCastException. The typography and colour scheme are read again for the title and
        // for every item instead of reusing these locals.
        val typography = composer2.w(b6_2.a) as a6_2
        val numberStyle = typography.l
        val colorScheme = composer2.w(androidx.compose.material3.p0_2.a) as androidx.compose.material3.n0_2
        val numberColor = colorScheme.a
        val numberWeight = androidx.compose.ui.text.font.FontWeight.Bold
        // dirtyFlags and 14 copies the sectionNumber bits into the first slot of this call, which
        // is where sectionNumber is passed. 1572864 is combined with them unchanged.
        G5_2.b(
            sectionNumber,
            null,
            numberColor,
            0L,
            null,
            numberWeight,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            numberStyle,
            composer2,
            dirtyFlags and 14 or 1572864,
            0,
            131002
        )
        X_2.a(composer2, androidx.compose.foundation.layout.s0_2.e(baseModifier, 2.0f))
        val titleTypography = composer2.w(b6_2.a) as a6_2
        val titleStyle = titleTypography.h
        val titleColor = (composer2.w(androidx.compose.material3.p0_2.a) as androidx.compose.material3.n0_2).q
        val titleWeight = androidx.compose.ui.text.font.FontWeight.SemiBold
        // shr 3 moves the title group down into bits 1–3 so it lines up with this call's first
        // slot. Example: title bits 32 become 4.
        G5_2.b(
            title,
            null,
            titleColor,
            0L,
            null,
            titleWeight,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            titleStyle,
            composer2,
            (dirtyFlags shr 3 and 14) or 1572864,
            0,
            131002
        )
        X_2.a(composer2, androidx.compose.foundation.layout.s0_2.e(baseModifier, 8.0f))
        // This L/U(false) pair wraps the whole loop. An empty items list still opens and closes
        // it, and emits nothing else after the 8.0f spacer.
        composer2.L(-1749776507)
        items.forEachIndexed { index, text ->
            val itemTypography = composer2.w(b6_2.a) as a6_2
            val itemStyle = itemTypography.k
            val itemColor = (composer2.w(androidx.compose.material3.p0_2.a) as androidx.compose.material3.n0_2).s
            // Each item passes ExceptionUtilsKt.sp(14) and ExceptionUtilsKt.sp(22) along with
            // style k and colour s. Its flags are fixed and are not derived from dirtyFlags.
            G5_2.b(
                text,
                null,
                itemColor,
                ExceptionUtilsKt.sp(14),
                null,
                null,
                null,
                0L,
                null,
                null,
                ExceptionUtilsKt.sp(22),
                0,
                false,
                0,
                0,
                null,
                itemStyle,
                composer2,
                24576,
                48,
                129002
            )
            // The inner group is opened and closed on every iteration, whether or not the spacer
            // branch runs, so the L and U(false) calls stay balanced for any list length.
            composer2.L(-1749767186)
            // Spacing only between items, not after the last one
            if (index < items.lastIndex) {
                X_2.a(composer2, androidx.compose.foundation.layout.s0_2.e(baseModifier, 8.0f))
            }
            composer2.U(false)
        }
        composer2.U(false)
        composer2.U(true)
    }
    // The restart object gets the raw changed, not dirtyFlags, together with the three arguments
    // exactly as received.
    val updateScope = composer2.W()
    if (updateScope != null) {
        updateScope.d = ComposableDispatcher(sectionNumber, title, items, changed, 1)
    }
}

/**
 * Unlike the other two functions, changed comes first and title last. Callers must pass the bit
 * mask positionally before onBack.
 */
fun PolicyTopBar(changed: Int, onBack: () -> Unit, composer: androidx.compose.runtime.i_2, title: String) {
    val composer2 = composer.q(2121099068)
    // title occupies bits 0–2 and onBack bits 3–5. Example: the screen's 38 has 6 in the title
    // group and 32 in the onBack group, so neither K(title) nor l(onBack) is called.
    val changedFlags = if (changed and 6 == 0) {
        (if (composer2.K(title)) 4 else 2) or changed
    } else {
        changed
    }
    val dirtyFlags = if (changed and 48 == 0) {
        changedFlags or (if (composer2.l(onBack)) 32 else 16)
    } else {
        changedFlags
    }
    // Mask 19 takes bits 0, 1 and 4, and the result must equal 18. Traced: 38 and 19 = 2, so the
    // body runs. A screen flag of 2 gives 22 here, and 22 and 19 = 18, so it can skip.
    if (dirtyFlags and 19 == 18 && composer2.t()) {
        composer2.v()
    } else {
        val baseModifier = androidx.compose.ui.i_2.a_2.p
        // The bar modifier applies e_2.f to fillElement's source s0_2.a and then s0_2.e with
        // 56.0f. The content spacers use the same s0_2.e call.
        val barModifier = androidx.compose.foundation.layout.s0_2.e(
            androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.layout.s0_2.a),
            56.0f
        )
        val verticalAlignment = androidx.compose.ui.c_2.a_2.k
        // This row passes 48 as its last argument and c_2.a_2.k for alignment. The other layout
        // blocks in this document pass 0.
        val rowMeasurePolicy = n0_2.a(androidx.compose.foundation.layout.b_2.a, verticalAlignment, composer2, 48)
        val compositeKeyHash = composer2.F()
        val localMap = composer2.P()
        val materializedModifier = androidx.compose.ui.h.c(composer2, barModifier)
        val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_4
        composer2.s()
        if (composer2.R) {
            composer2.M(nodeFactory)
        } else {
            composer2.A()
        }
        Q0_2.d(androidx.compose.ui.node.g_2.a_2.f, composer2, rowMeasurePolicy)
        Q0_2.d(androidx.compose.ui.node.g_2.a_2.e_4, composer2, localMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
        if (composer2.R || composer2.g() != compositeKeyHash) {
            DispatchAdapter.updateCompositeKeyHash(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash)
        }
        Q0_2.d(androidx.compose.ui.node.g_2.a_2.d_4, composer2, materializedModifier)
        // onBack's group is shifted down by 3 into this call's first slot, where onBack is passed.
        // PrivacyPolicyComposables.backButtonContent is passed as the seventh argument.
        androidx.compose.material3.b1.a(
            onBack,
            null,
            false,
            null,
            null,
            null,
            PrivacyPolicyComposables.backButtonContent,
            composer2,
            (dirtyFlags shr 3 and 14) or 1572864,
            62
        )
        // The gap between the onBack control and the title uses s0_2.p with 4.0f, not the s0_2.e
        // used for vertical gaps in the columns.
        X_2.a(composer2, androidx.compose.foundation.layout.s0_2.p(baseModifier, 4.0f))
        val typography = composer2.w(b6_2.a) as a6_2
        val titleStyle = typography.g
        val colorScheme = composer2.w(androidx.compose.material3.p0_2.a) as androidx.compose.material3.n0_2
        val titleColor = colorScheme.q
        val titleWeight = androidx.compose.ui.text.font.FontWeight.SemiBold
        // Here the title bits are already in bits 1–3, so dirtyFlags and 14 needs no shift, unlike
        // the section title.
        G5_2.b(
            title,
            null,
            titleColor,
            0L,
            null,
            titleWeight,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            titleStyle,
            composer2,
            (dirtyFlags and 14) or 1572864,
            0,
            131002
        )
        composer2.U(true)
    }
    // y0_2 receives title, onBack and the raw changed in that order, followed by 2.
    val updateScope = composer2.W()
    if (updateScope != null) {
        updateScope.d = androidx.compose.material3.y0_2(title, onBack, changed, 2)
    }
}
