/*
 * An EditText that shows a clear icon at its right edge while it is focused and holds text, and
 * empties the text when that area is tapped. The constructor takes the right compound drawable out
 * of TextView's own drawables and keeps it in clearDrawable. onTextChanged widens the right
 * padding by the icon width whenever there is text. onDraw paints the icon into that padding, and
 * onTouchEvent treats touches inside the padding as a clear.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.miderel.patchdispatcher.ASMUtils;

public class DeletableEditText extends EditText {

    private Drawable clearDrawable;
    private boolean ready; //组件构造完成
    private int originalPaddingRight;

    public DeletableEditText(Context context) {
        this(context, null);
    }

    public DeletableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The right drawable is removed from the compound drawables so TextView does not draw it;
        // drawClearIcon draws it instead.
        Drawable d[] = this.getCompoundDrawables();
        // The padding is captured before any icon width is added, so later padding changes never
        // stack.
        originalPaddingRight = getPaddingRight();
        if (d != null && d.length == 4) {
            clearDrawable = d[2];
            if (clearDrawable != null) {
                this.setCompoundDrawables(d[0], d[1], null, d[3]);
            }
        }

        // Text set during construction can arrive before ready is true, so the padding for it is
        // applied here once.
        ready = true;
        if (getText().length() > 0 && clearDrawable != null) {
            this.setPadding(this.getPaddingLeft(), this.getPaddingTop(), originalPaddingRight + clearDrawable.getIntrinsicWidth(), this.getPaddingBottom());
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (ASMUtils.getInterface("3de58e09d980dd3be5551cffd22ba109", 1) != null) {
            ASMUtils.getInterface("3de58e09d980dd3be5551cffd22ba109", 1)
                    .accessFunc(1, new Object[]{text, new Integer(start), new Integer(lengthBefore), new Integer(lengthAfter)}, this);
            return;
        }
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Calls that come during the superclass constructor arrive before clearDrawable and
        // originalPaddingRight are assigned, and return here.
        if(!ready){
            return;
        }

        int addRightPadding = 0;
        // Example: an original padding of 20 and a 48px icon give a right padding of 68 while
        // there is text and 20 when the field is empty.
        if(text.length() > 0 && clearDrawable != null){
            addRightPadding = clearDrawable.getIntrinsicWidth();
            this.setPadding(this.getPaddingLeft(), this.getPaddingTop(), originalPaddingRight + addRightPadding, this.getPaddingBottom());
        }else{
            this.setPadding(this.getPaddingLeft(), this.getPaddingTop(), originalPaddingRight, this.getPaddingBottom());
        }

    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (ASMUtils.getInterface("3de58e09d980dd3be5551cffd22ba109", 2) != null) {
            ASMUtils.getInterface("3de58e09d980dd3be5551cffd22ba109", 2)
                    .accessFunc(2, new Object[]{new Byte(focused ? (byte) 1 : (byte) 0), new Integer(direction), previouslyFocusedRect}, this);
            return;
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (ASMUtils.getInterface("3de58e09d980dd3be5551cffd22ba109", 3) != null) {
            ASMUtils.getInterface("3de58e09d980dd3be5551cffd22ba109", 3).accessFunc(3, new Object[]{canvas}, this);
            return;
        }
        super.onDraw(canvas);
        // The padding is reserved whenever there is text, but the icon is drawn only while the
        // field has focus.
        if (hasFocus() && getText().length() > 0 && clearDrawable != null) {
            drawClearIcon(canvas);
        }
    }

    private void drawClearIcon(Canvas canvas) {
        if (ASMUtils.getInterface("3de58e09d980dd3be5551cffd22ba109", 4) != null) {
            ASMUtils.getInterface("3de58e09d980dd3be5551cffd22ba109", 4).accessFunc(4, new Object[]{canvas}, this);
            return;
        }
        // Centred vertically: a 120px-high view and a 48px icon give a top of 36.
        int top = (getMeasuredHeight() - clearDrawable.getIntrinsicHeight()) / 2;

        Rect rect = new Rect();

        this.getDrawingRect(rect);

        // getDrawingRect includes the horizontal scroll offset, so the icon stays at the inner
        // edge of the right padding while the text scrolls.
        int right = rect.right - getPaddingRight();

        canvas.save();
        // The drawable draws inside its own bounds, placed relative to this translated origin.
        canvas.translate(right, top);

        this.clearDrawable.draw(canvas);

        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (ASMUtils.getInterface("3de58e09d980dd3be5551cffd22ba109", 5) != null) {
            return (Boolean) ASMUtils.getInterface("3de58e09d980dd3be5551cffd22ba109", 5)
                    .accessFunc(5, new Object[]{event}, this);
        }

        // These conditions match onDraw, so touches act on the icon only while it is shown.
        if (clearDrawable != null && getText().length() != 0 && hasFocus()) {
            int action = event.getAction();
            // The hit area is the whole right padding, original padding included. Example: a width
            // of 600 and a right padding of 68 mean touches with x above 532 count.
            boolean executeClear = (event.getX() > getWidth() - getPaddingRight());
            if (executeClear) {
                if (MotionEvent.ACTION_UP == action) {
                    this.setText("");
                }
                // Every event in the area is consumed so TextView does not handle it; only
                // ACTION_UP clears the text.
                return true;
            }
        } else {
            return super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

}
