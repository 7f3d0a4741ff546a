// Stand-in for the app's ctrip.base.logical.component.widget.CtripEditableInfoBar (not available
// here): a form row: a title, an input field and an edit icon; its layout may give the title
// (android:title), the field's hint (android:hint) and the field's box (android:editTextBackground,
// none where the layout gives none). A row that can be selected tells
// its listener, when its title is tapped, the state the user asks for (selected when it is not,
// unselected when it is); the listener turns the row over.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class CtripEditableInfoBar extends LinearLayout {

    /** hears a selectable row being tapped: each method does nothing unless overridden */
    public interface SelectCheckRoomListener {
        /** the row was tapped */
        default void isSelected(View view) {
        }

        /** the user asks for the row to be selected */
        default void sendEventCallBack(CtripEditableInfoBar bar) {
        }

        /** the user asks for the row to be unselected */
        default void unSelectEventCallBack(CtripEditableInfoBar bar) {
        }
    }

    private CtripTextView titleView;
    private EditText editText;
    private ImageView editIcon;
    private boolean canSelect;
    private boolean selectStatus;
    private SelectCheckRoomListener selectListener;

    public CtripEditableInfoBar(Context context) {
        super(context);
        build();
    }

    public CtripEditableInfoBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
        TypedArray array = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint, android.R.attr.title});
        editText.setHint(array.getText(0));
        titleView.setText(array.getText(1));
        array.recycle();
        // the box is read from the row's own tag alone: the theme's edit-text background is no box of the row's
        int box = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "editTextBackground", 0);
        if (box != 0) {
            editText.setBackgroundResource(box);
        }
    }

    private void build() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new CtripTextView(getContext());
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editText = new EditText(getContext());
        editText.setBackground(null);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        editIcon = new ImageView(getContext());
        editIcon.setImageResource(android.R.drawable.ic_menu_edit);
        addView(editIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!canSelect) {
                    return;
                }
                boolean asked = !selectStatus;
                if (selectListener != null) {
                    selectListener.isSelected(CtripEditableInfoBar.this);
                }
                if (selectListener != null) {
                    if (asked) {
                        selectListener.sendEventCallBack(CtripEditableInfoBar.this);
                    } else {
                        selectListener.unSelectEventCallBack(CtripEditableInfoBar.this);
                    }
                }
            }
        });
    }

    public CtripTextView getTitleTextView() {
        return titleView;
    }

    public EditText getmEditText() {
        return editText;
    }

    public String getEditorText() {
        return editText.getText().toString();
    }

    public void setEditorText(CharSequence text) {
        editText.setText(text);
    }

    public void setEditorHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public void setEditorHintColor(int color) {
        editText.setHintTextColor(color);
    }

    @SuppressWarnings("deprecation")
    public void setEditorTextStyle(int styleRes) {
        editText.setTextAppearance(getContext(), styleRes);
    }

    public void setEditorWatchListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void setTitleText(CharSequence text) {
        titleView.setText(text);
    }

    @SuppressWarnings("deprecation")
    public void setTitleStyle(int styleRes) {
        titleView.setTextAppearance(getContext(), styleRes);
    }

    public void setTitleAndValueStyle(int titleStyleRes, int valueStyleRes) {
        setTitleStyle(titleStyleRes);
        setEditorTextStyle(valueStyleRes);
    }

    /** the title's width in pixels */
    public void setLabelWidth(int width) {
        titleView.getLayoutParams().width = width;
        titleView.requestLayout();
    }

    /** puts the drawable on the title's left */
    public void setTitleViewDrawable(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        titleView.setCompoundDrawables(drawable, null, null, null);
    }

    /** puts the drawable on the title's left and sets the row selected or not */
    public void setTitleViewDrawable(Drawable drawable, boolean selected) {
        setTitleViewDrawable(drawable);
        setCurrentSelectStatus(selected);
    }

    /** moves the input focus to the field and opens the keyboard */
    public void requestEditFocus() {
        editText.requestFocus();
        android.view.inputmethod.InputMethodManager manager = (android.view.inputmethod.InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(editText, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hidenRightEditIcon(int visibility) {
        editIcon.setVisibility(visibility);
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public boolean getCanSelect() {
        return canSelect;
    }

    public void setCurrentSelectStatus(boolean selected) {
        selectStatus = selected;
        titleView.setSelected(selected);
    }

    public boolean getCurrentSelectStatus() {
        return selectStatus;
    }

    public void setSelectTitleViewListener(SelectCheckRoomListener listener) {
        selectListener = listener;
    }

    /** the app's own number keyboard in place of the system one; the system one is used here */
    public void setCtripKeyboard(boolean useCtripKeyboard) {
    }
}
