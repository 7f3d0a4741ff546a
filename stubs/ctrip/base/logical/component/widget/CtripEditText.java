// Stand-in for the app's ctrip.base.logical.component.widget.CtripEditText (not available here):
// an input field, with the hint its layout gives, and a clear button that shows while it holds text.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class CtripEditText extends LinearLayout {

    /** hears the text after each change */
    public interface EditorWatchListener {
        void editorWatch(String text);
    }

    private EditText editText;
    private ImageView cleanView;
    private String actionCode;
    private boolean actionLogged;

    public CtripEditText(Context context) {
        super(context);
        build();
    }

    public CtripEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
        TypedArray array = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint});
        editText.setHint(array.getText(0));
        array.recycle();
    }

    private void build() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(getContext());
        editText.setBackground(null);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        cleanView = new ImageView(getContext());
        cleanView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        cleanView.setVisibility(GONE);
        addView(cleanView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        cleanView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                cleanView.setVisibility(s.length() > 0 && editText.isEnabled() ? VISIBLE : GONE);
                if (actionCode != null && !actionLogged && editText.hasFocus()) {
                    actionLogged = true;
                    ctrip.base.logical.util.CtripActionLogUtil.logCode(actionCode);
                }
            }
        });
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

    public void setEditorMaxLength(int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    /** the user-behaviour code logged the first time the user edits the field */
    public void setmActionCode(String code) {
        actionCode = code;
        actionLogged = false;
    }

    public void setCleanImg(int resId) {
        cleanView.setImageResource(resId);
    }

    public void setEditorWatchListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void setEditorWatchListener(final EditorWatchListener listener) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.editorWatch(s.toString());
            }
        });
    }
}
