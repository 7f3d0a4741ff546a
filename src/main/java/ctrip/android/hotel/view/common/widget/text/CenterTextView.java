/*
 * Draws the text through its own StaticLayout, centered in the full view width; onDraw never calls
 * super, so TextView's own drawing is skipped. updateLayout rebuilds the paint and layout from the
 * current text, size and color on each size change, and onDraw rebuilds them again when the text
 * object or color has changed.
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

public class CenterTextView extends TextView {
    private StaticLayout layout;
    private TextPaint paint;

    public CenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A non-null handler from ASMUtils.getInterface takes the call with the boxed arguments
        // and this, and the body below is skipped; each non-constructor method in these files
        // starts this way.
        if (ASMUtils.getInterface("5dd7c72a0e97208e7da54e39ab958a39", 1) != null) {
            ASMUtils.getInterface("5dd7c72a0e97208e7da54e39ab958a39", 1).accessFunc(1, new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this);
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);

        updateLayout();
    }

    private void updateLayout() {
        if (ASMUtils.getInterface("5dd7c72a0e97208e7da54e39ab958a39", 2) != null) {
            ASMUtils.getInterface("5dd7c72a0e97208e7da54e39ab958a39", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // Read after super.onSizeChanged, so lines wrap at the new full width with no padding
        // subtracted.
        int viewWidth = getWidth();
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(getTextSize());
        paint.setColor(getCurrentTextColor());
        layout = new StaticLayout(getText(), paint, viewWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f,
                false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (ASMUtils.getInterface("5dd7c72a0e97208e7da54e39ab958a39", 3) != null) {
            ASMUtils.getInterface("5dd7c72a0e97208e7da54e39ab958a39", 3).accessFunc(3, new Object[]{canvas}, this);
            return;
        }
        // The text test is by reference, so an equal but new CharSequence also forces a rebuild.
        if (layout.getText() != getText() || paint.getColor() != getCurrentTextColor()) {
            updateLayout();
        }
        layout.draw(canvas);
    }

}
