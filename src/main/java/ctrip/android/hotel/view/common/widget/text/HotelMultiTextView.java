/*
 * Replaces TextView's drawing with justified text. It keeps the line breaks from getLayout() and
 * spreads each line's spare width evenly between its characters, except on the last line and on
 * lines ending in a newline. onDraw walks the lines from top to bottom and keeps the current
 * baseline in a field that drawJustifiedLine also reads. It also stores the measured width in a
 * field that the spacing math uses. A leading pair of ASCII spaces or of ideographic spaces is
 * drawn at its natural width, with no extra gap.
 */
package ctrip.android.hotel.view.common.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

public class HotelMultiTextView extends TextView {
    private int viewWidth;
    private int baselineY;

    public HotelMultiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (ASMUtils.getInterface("000832a3ea9f29521cd307dc9e560b63", 1) != null) {
            ASMUtils.getInterface("000832a3ea9f29521cd307dc9e560b63", 1).accessFunc(1, new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this);
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (ASMUtils.getInterface("000832a3ea9f29521cd307dc9e560b63", 2) != null) {
            ASMUtils.getInterface("000832a3ea9f29521cd307dc9e560b63", 2).accessFunc(2, new Object[]{canvas}, this);
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();

        viewWidth = getMeasuredWidth();

        String text = getText().toString();
        // The first baseline sits one text size below the top of the view, with top padding not
        // added. Each later line moves down by textHeight.
        baselineY = 0;
        baselineY += getTextSize();

        Layout layout = getLayout();

        // getLayout() is null until TextView has laid out its text, and in that case nothing at
        // all is drawn.
        if (null == layout) {
            return;
        }

        Paint.FontMetrics fm = paint.getFontMetrics();
        // The line step is ceil(descent - ascent), scaled by the layout's spacing multiplier plus
        // its extra spacing and then truncated. For example, a font height of 15.2 with multiplier
        // 1.0 and extra 3 gives 16 + 3 = 19 px.
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        textHeight = (int) (textHeight * layout.getSpacingMultiplier()
                + layout.getSpacingAdd());
        for (int i = 0; i < layout.getLineCount(); i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            // This is the natural width of the line's characters, and drawJustifiedLine subtracts
            // it from viewWidth to find the spare space.
            float lineWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
            String line = text.substring(lineStart, lineEnd);
            // The last line is never stretched, and neither is any line whose final character is a
            // newline; both are drawn left-aligned at x 0.
            if (i < layout.getLineCount() - 1) {
                if (needsJustify(line)) {
                    drawJustifiedLine(canvas, lineStart, line, lineWidth);
                } else {
                    canvas.drawText(line, 0, baselineY, paint);
                }
            } else {
                canvas.drawText(line, 0, baselineY, paint);
            }
            baselineY += textHeight;
        }
    }

    /**
     * 拉伸并绘制文本。
     *
     * @param canvas    Canvas。
     * @param lineStart 行起始偏移。
     * @param line      行文本。
     * @param lineWidth 行宽度。
     */
    private void drawJustifiedLine(Canvas canvas, int lineStart, String line, float lineWidth) {
        if (ASMUtils.getInterface("000832a3ea9f29521cd307dc9e560b63", 3) != null) {
            ASMUtils.getInterface("000832a3ea9f29521cd307dc9e560b63", 3).accessFunc(3, new Object[]{canvas, new Integer(lineStart), line, new Float(lineWidth)}, this);
            return;
        }
        float startX = 0;
        if (startsWithIndent(lineStart, line)) {
            String space = "  ";
            canvas.drawText(space, startX, baselineY, getPaint());

            // 空格是用来缩进的，所以这里要单独绘制。
            float x = StaticLayout.getDesiredWidth(space, getPaint());
            startX += x;
            // From here on, line is two characters shorter, but lineWidth still includes the width
            // of the two spaces.
            line = line.substring(2);
        }

        // There is one gap for each pair of neighbouring characters. The count covers the whole
        // remaining line, even when an ideographic indent is skipped below.
        int numIntervals = line.length() - 1;
        int j = 0;
        // 处理中文文本中的缩进
        if (line.length() > 2) {
            boolean isCN = line.charAt(0) == '\u3000' && line.charAt(1) == '\u3000';
            if (isCN) {
                String space = line.substring(0, 2);
                float x = StaticLayout.getDesiredWidth(space, getPaint());
                canvas.drawText(space, startX, baselineY, getPaint());
                startX += x;
                j = 2;
            }
        }

        // This is the spare width added after each character. For example, viewWidth 300,
        // lineWidth 270 and 11 characters give (300 - 270) / 10 = 3 px.
        float x = (viewWidth - lineWidth) / numIntervals;
        // The loop starts at j, which is 2 when the ideographic indent has already been drawn, so
        // those two characters are not drawn twice.
        for (int i = j; i < line.length(); i++) {
            String c = String.valueOf(line.charAt(i));
            float cw = StaticLayout.getDesiredWidth(c, getPaint());
            canvas.drawText(c, startX, baselineY, getPaint());
            startX += cw + x;
        }
    }

    /**
     * 该行行首是否有缩进。
     */
    private boolean startsWithIndent(int lineStart, String line) {
        if (ASMUtils.getInterface("000832a3ea9f29521cd307dc9e560b63", 4) != null) {
            return (boolean) ASMUtils.getInterface("000832a3ea9f29521cd307dc9e560b63", 4).accessFunc(4, new Object[]{new Integer(lineStart), line}, this);
        }
        // True only for lines longer than three characters that start with two ASCII spaces. For
        // example, "  ab" qualifies but "  a" does not.
        return line.length() > 3 && line.charAt(0) == ' ' && line.charAt(1) == ' ';
    }

    /**
     * 判断是否不是一个段落的最后一行
     *
     * @param line String
     * @return boolean
     */
    private boolean needsJustify(String line) {
        if (ASMUtils.getInterface("000832a3ea9f29521cd307dc9e560b63", 5) != null) {
            return (boolean) ASMUtils.getInterface("000832a3ea9f29521cd307dc9e560b63", 5).accessFunc(5, new Object[]{line}, this);
        }
        // A null or empty line is not stretched. Any other line is stretched unless its last
        // character is '\n'.
        if (line == null || line.length() == 0) {
            return false;
        }
        return line.charAt(line.length() - 1) != '\n';
    }
}
