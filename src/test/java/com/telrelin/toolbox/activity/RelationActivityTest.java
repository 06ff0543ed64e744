/*
 * Exercises the kinship calculator by clicking its relation keys and reading the chain and result
 * fields. Each test opens a fresh activity through open(), so the chain always begins at 我. The
 * tests cover the = result, its reversed reading, undoing the last step, clearing, and which
 * spouse key is enabled after a female step.
 */
package com.telrelin.toolbox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telrelin.toolbox.databinding.ActivityRelationBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 亲戚称呼计算: the keys build a chain from 我, "=" names the person, "TA称呼我" reads it back. */
@RunWith(RobolectricTestRunner.class)
public class RelationActivityTest {
    private ActivityRelationBinding open() {
        return Robolectric.buildActivity(RelationActivity.class).setup().get().binding;
    }

    @Test
    public void fathersElderBrotherIsMyUncleAndCallsMeNephewOrNiece() {
        ActivityRelationBinding b = open();
        b.father.performClick();
        b.oldBrother.performClick();
        assertEquals("我的爸爸的哥哥", b.input.getText().toString());
        b.equal.performClick();
        assertEquals("伯父", b.result.getText().toString());
        b.mutualView.performClick();
        // Any reversed result containing 侄 passes, so both the male and female forms are accepted.
        assertTrue(b.result.getText().toString(), b.result.getText().toString().contains("侄"));
    }

    @Test
    public void backUndoesAStepAndACClearsTheChain() {
        ActivityRelationBinding b = open();
        b.mother.performClick();
        b.oldSister.performClick();
        // Back drops the 姐姐 step, so = names the mother alone.
        b.backButton.performClick();
        b.equal.performClick();
        assertEquals("妈妈", b.result.getText().toString());
        b.acButton.performClick();
        assertEquals("我", b.input.getText().toString());
    }

    @Test
    public void aWifeStepIsOnlyOfferedAfterAMan() {
        ActivityRelationBinding b = open();
        b.mother.performClick();
        // After 妈妈 the chain ends at a woman, so the wife key is disabled while the husband key
        // stays enabled.
        assertFalse(b.wife.isEnabled());
        assertTrue(b.husband.isEnabled());
    }
}
