package com.robinhood.ticker;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * One scrolling character column. A scroll runs along f_7c427f from index int_4ca3bb to
 * int_1471b9, one line height per index.
 */
public class Cls_8ece5 {

    // character sets the column may scroll through
    public TickerCharacterList[] list_fcf803;

    // supplies char widths and the line height
    public final Cls_79b46 f_fae4b4;
    // characters of the current scroll, from start to target
    public char[] f_7c427f;

    // currently shown char and the char being scrolled to
    public char char_8acfd1 = '\0';
    public char char_766a98 = '\0';

    // current, end and start index into f_7c427f, and the scroll direction (1 or -1)
    public int int_3e50eb;
    public int int_1471b9;
    public int int_4ca3bb;
    public int int_84c2c7;

    // current vertical offset, offset of the last drawn base char, offset carried over from the previous scroll
    public float float_ca4a64;
    public float float_27ec5c;
    public float float_0b3ae4;

    // line height
    public float float_e8c54d;

    // start, target, current and draw width
    public float float_120d79, float_dce1cd, float_e240d1, float_b291ec;

    public Cls_8ece5(TickerCharacterList[] characterLists, Cls_79b46 metrics) {
        this.list_fcf803 = characterLists;
        this.f_fae4b4 = metrics;
    }

    public void m_00a403(Canvas canvas, Paint paint) {
        // Only a successful draw of the base char updates the shown char and the offset that a
        // later scroll resumes from.
        if (m_4b8b7a(canvas, paint, f_7c427f, this.int_3e50eb, this.float_ca4a64)) {
            if (this.int_3e50eb >= 0) {
                char_8acfd1 = f_7c427f[int_3e50eb];
            }
            this.float_27ec5c = this.float_ca4a64;
        }
        // neighbours above and below, visible while scrolling
        m_4b8b7a(canvas, paint, f_7c427f, this.int_3e50eb + 1, this.float_ca4a64 - float_e8c54d);
        m_4b8b7a(canvas, paint, f_7c427f, this.int_3e50eb - 1, this.float_ca4a64 + float_e8c54d);
    }

    public final void m_2a9138() {
        this.f_7c427f = null;
        // There is no break, so when several lists hold both chars, the last matching list wins.
        for (int i = 0; i < list_fcf803.length; i++) {
            TickerCharacterList.CharacterIndices indices = list_fcf803[i].m_b236ee(char_8acfd1, char_766a98, f_fae4b4.m_c5c259());
            if (indices != null) {
                this.f_7c427f = list_fcf803[i].m_767c08();
                this.int_4ca3bb = indices.int_1c5b20;
                this.int_1471b9 = indices.int_8421f3;
            }
        }
        // no list holds both chars: scroll directly from the current to the target char
        if (this.f_7c427f == null) {
            if (this.char_8acfd1 == this.char_766a98) {
                this.f_7c427f = new char[]{char_8acfd1};
                this.int_1471b9 = 0;
                this.int_4ca3bb = 0;
            } else {
                this.f_7c427f = new char[]{char_8acfd1, char_766a98};
                this.int_4ca3bb = 0;
                this.int_1471b9 = 1;
            }
        }
    }

    /**
     * An out-of-range index draws nothing and returns false, so callers can pass the neighbours of
     * the first or last char without checking.
     */
    public final boolean m_4b8b7a(Canvas canvas, Paint paint, char[] chars, int baseIndex, float offset) {
        if (baseIndex >= 0 && baseIndex < chars.length) {
            canvas.drawText(chars, baseIndex, 1, 0F, offset, paint);
            return true;
        }
        return false;
    }

    public char m_630a7f() {
        return char_8acfd1;
    }

    public void m_7262c0(float progress) {
        if (progress == 1f) {
            char_8acfd1 = char_766a98;
            float_27ec5c = float_0b3ae4 = 0f;
        }
        float lineHeight = f_fae4b4.m_f27a05();
        // The line height cancels out, leaving lines scrolled = |end - start| * progress. For
        // example, start 2, end 7 and progress 0.5 give 2.5.
        float fullLines = Math.abs(int_1471b9 - int_4ca3bb) * lineHeight * progress / lineHeight;
        int wholeLines = (int) fullLines;
        float baseStartOffset = float_0b3ae4 * (1 - progress);
        // In the same example, whole lines are 2, so the base index is 2 + 2 * direction and the
        // offset is half a line in the scroll direction. The carried-over offset fades linearly to
        // zero.
        float offsetDelta = (fullLines - wholeLines) * lineHeight * int_84c2c7;
        float_ca4a64 = offsetDelta + baseStartOffset;
        int_3e50eb = int_4ca3bb + wholeLines * int_84c2c7;
        this.float_e8c54d = lineHeight;
        float_e240d1 = float_120d79 + (float_dce1cd - float_120d79) * progress;
    }

    public float m_73c206() {
        m_9b1efb();
        return float_e240d1;
    }

    public void m_99113d(char ch) {
        char_766a98 = ch;
        // The scroll starts from the current width, so retargeting mid-scroll continues without a
        // jump. The draw width takes the larger width so neither char is clipped.
        float_120d79 = float_e240d1;
        float_dce1cd = f_fae4b4.m_92628c(ch);
        float_b291ec = Math.max(float_120d79, float_dce1cd);
        m_2a9138();

        // This must follow m_2a9138, which sets the start and end indices.
        int_84c2c7 = int_1471b9 >= int_4ca3bb ? 1 : -1;
        // The new scroll starts from where the last base char was drawn.
        float_0b3ae4 = float_27ec5c;
        float_27ec5c = 0f;
    }

    public final void m_9b1efb() {
        float updatedTargetWidth = f_fae4b4.m_92628c(char_766a98);
        if (float_e240d1 == float_dce1cd && float_dce1cd != updatedTargetWidth) {
            // width of the target char changed after the column had reached it: snap to the new width
            float_dce1cd = updatedTargetWidth;
            float_e240d1 = float_dce1cd;
            float_b291ec = float_dce1cd;
        }
    }

    public void m_afa7cf() {
        m_9b1efb();
        // The draw width shrinks to the current width once the larger one is no longer needed.
        float_b291ec = float_e240d1;
    }

    public float m_ec8573() {
        m_9b1efb();
        return float_b291ec;
    }

    public void m_fb51f1(TickerCharacterList[] characterLists) {
        this.list_fcf803 = characterLists;
    }
}
