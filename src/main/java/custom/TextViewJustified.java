/*
 * Caches a word-wrapped copy of the text per content width: breakLines rebuilds lines and
 * paragraphs only when the width differs from linesWidth, and every setter that changes text,
 * size, spacing or font resets linesWidth through changed(). onMeasure sizes the view from the
 * line count times lineHeight, and onDraw walks the same lists, computing each line's word gap and
 * starting x, then mirrors x for right-to-left paragraphs.
 */
package custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws paragraphs justified to both edges. Words are wrapped to the width; every line but the
 * last of a paragraph is stretched, the last one follows the alignment. Right-to-left paragraphs
 * (per the view's text direction) place their first word at the right edge.
 */
public class TextViewJustified extends View {

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int lineSpacing;
    private Paint.Align alignment = Paint.Align.LEFT;
    // Each line is its words; a null entry marks the end of a paragraph. paragraphs holds each
    // line's whole paragraph, which decides its direction.
    private final List<String[]> lines = new ArrayList<String[]>();
    private final List<String> paragraphs = new ArrayList<String>();
    /**
     * -1 never matches a real width, since breakLines always receives at least 1, so it forces a
     * rebuild.
     */
    private int linesWidth = -1;

    public TextViewJustified(Context context) {
        super(context);
        paint.setColor(0xDE000000);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setText(String text) {
        // Null is stored as an empty string so split and measure never see null.
        this.text = text == null ? "" : text;
        changed();
    }

    public void setTextSize(int unit, float size) {
        paint.setTextSize(TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics()));
        changed();
    }

    // Extra space between lines, in percent of the text height.
    public void setLineSpacing(int percent) {
        lineSpacing = percent;
        changed();
    }

    public void setAlignment(Paint.Align alignment) {
        this.alignment = alignment;
        // Alignment only moves words inside the existing lines, so a redraw suffices without a new
        // layout pass.
        invalidate();
    }

    public void setTypeFace(Typeface typeface) {
        paint.setTypeface(typeface);
        changed();
    }

    private void changed() {
        linesWidth = -1;
        requestLayout();
        invalidate();
    }

    private float lineHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Example: ascent -20 and descent 5 give 25; with lineSpacing 20 the height is 25 * 120 /
        // 100 = 30.
        return (fm.descent - fm.ascent) * (100 + lineSpacing) / 100f;
    }

    private void breakLines(int width) {
        if (width == linesWidth) return;
        linesWidth = width;
        lines.clear();
        paragraphs.clear();
        float space = paint.measureText(" ");
        // split drops trailing empty strings, so a trailing newline adds no paragraph, while an
        // inner blank line yields an empty paragraph.
        for (String paragraph : text.split("\n")) {
            List<String> line = new ArrayList<String>();
            float used = 0;
            for (String word : paragraph.trim().split("\\s+")) {
                // Splitting an empty paragraph gives one empty word, which is skipped; the
                // paragraph still ends as one empty line below.
                if (word.length() == 0) continue;
                float w = paint.measureText(word);
                // A break only happens when the line already has a word, so a word wider than the
                // view still sits alone on its own line.
                if (!line.isEmpty() && used + space + w > width) {
                    lines.add(line.toArray(new String[0]));
                    paragraphs.add(paragraph);
                    line.clear();
                    used = 0;
                }
                // The first word of a line adds no leading space. Example: width 100, space 5,
                // words 40 and 50 give 40 then 95; a third word of 10 would exceed 100 and start a
                // new line.
                used += (line.isEmpty() ? 0 : space) + w;
                line.add(word);
            }
            // The paragraph's last line is always added, then a null marker; paragraphs gets
            // matching entries so both lists share indices.
            lines.add(line.toArray(new String[0]));
            lines.add(null);
            paragraphs.add(paragraph);
            paragraphs.add(null);
        }
    }

    private int lineCount() {
        int count = 0;
        for (String[] line : lines) if (line != null) count++;
        return count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit the view asks for the whole text on one line, plus padding.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) paint.measureText(text) + getPaddingLeft() + getPaddingRight()
                : MeasureSpec.getSize(widthMeasureSpec);
        // Clamped to 1 so padding wider than the view cannot produce a zero or negative wrap
        // width.
        breakLines(Math.max(1, width - getPaddingLeft() - getPaddingRight()));
        // Example: 3 lines at height 30 give 90 plus top and bottom padding; null markers are not
        // counted.
        int height = (int) Math.ceil(lineCount() * lineHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
        breakLines(width);
        // ascent is negative, so subtracting it places the first baseline one ascent below the top
        // padding.
        float y = getPaddingTop() - paint.getFontMetrics().ascent;
        float space = paint.measureText(" ");
        for (int i = 0; i < lines.size(); i++) {
            String[] words = lines.get(i);
            if (words == null) continue;
            // For every non-null line the matching paragraphs entry is the paragraph text, never
            // null.
            boolean rtl = isRtl(paragraphs.get(i));
            // i + 1 is always in range because every paragraph's lines end with a null entry.
            boolean last = lines.get(i + 1) == null;
            float used = 0;
            for (String word : words) used += paint.measureText(word);
            // Example: width 300, four words measuring 240 in total give a gap of (300 - 240) / 3
            // = 20; last lines and single words use one space instead.
            float gap = !last && words.length > 1 ? (width - used) / (words.length - 1) : space;
            // free is 0 for a stretched line. On a last line, CENTER starts at free / 2, while
            // RIGHT on left-to-right text and LEFT on right-to-left text start at free, both
            // placing words at the physical right or left edge respectively.
            float free = width - used - gap * Math.max(0, words.length - 1);
            // x runs from the line's starting edge: the right one for right-to-left text.
            float x = last ? (alignment == Paint.Align.CENTER ? free / 2
                    : (alignment == Paint.Align.RIGHT) != rtl ? free : 0) : 0;
            for (String word : words) {
                float w = paint.measureText(word);
                // Right-to-left lines mirror x inside the content width, so the first word ends at
                // the right edge.
                canvas.drawText(word, getPaddingLeft() + (rtl ? width - x - w : x), y, paint);
                x += w + gap;
            }
            // Only real lines advance y; the null markers were skipped above, so paragraphs get no
            // extra gap.
            y += lineHeight();
        }
    }

    /**
     * An explicit RTL or LTR text direction wins. Otherwise the first strong character decides,
     * except that under ANY_RTL any right-to-left character makes it true; text with no strong
     * character counts as left-to-right.
     */
    private boolean isRtl(String s) {
        int direction = getTextDirection();
        if (direction == TEXT_DIRECTION_RTL) return true;
        if (direction == TEXT_DIRECTION_LTR) return false;
        for (int i = 0; i < s.length(); i++) {
            byte d = Character.getDirectionality(s.charAt(i));
            if (d == Character.DIRECTIONALITY_RIGHT_TO_LEFT || d == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) return true;
            if (d == Character.DIRECTIONALITY_LEFT_TO_RIGHT && direction != TEXT_DIRECTION_ANY_RTL) return false;
        }
        return false;
    }
}
