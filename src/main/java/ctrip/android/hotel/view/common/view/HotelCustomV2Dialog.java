/*
 * Shows a frameless dialog with a text body, up to two text buttons and a close control, built
 * from fields that callers fill in before the fragment creates its view and dialog. setContent,
 * setIsOnTouchOutside and setRootViewCanClick only store values, and onCreateView and
 * onCreateDialog read them, so they take effect only when called before the dialog is shown.
 * Button taps go through onClick, which dismisses and then tells the registered listener whether
 * left or right was tapped. Back-key releases are reported separately through the key listener set
 * in onCreateDialog. Each method first asks ASMUtils for a dispatcher under its key and index; if
 * one exists, the call is handed over and its own body is skipped.
 */
package ctrip.android.hotel.view.common.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;

public class HotelCustomV2Dialog extends DialogFragment implements View.OnClickListener {
    private CharSequence leftText;
    private CharSequence rightText;
    private CharSequence content;
    private TextView leftButton;
    private TextView rightButton;
    private TextView contentText;
    private TextView closeButton;
    /**
     * Applied to the body text only when content is non-null; no method in this class changes it,
     * so the body stays centered.
     */
    private int gravity = Gravity.CENTER;
    /**
     * Read once in onCreateView, so changing it after the view exists leaves the root's listener
     * as it was.
     */
    private boolean rootViewCanClick = true;
    private HotelDialogBtnClickListener dialogBtnClickListener;
    /**
     * Dismisses on a tap on the inflated root that no child view handles; it is attached only when
     * rootViewCanClick is true.
     */
    private View.OnClickListener rootClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When ASMUtils supplies a dispatcher for this key and index, the click is forwarded
            // to it and the dismiss below is skipped.
            if (ASMUtils.getInterface("c3c2d3e7f618e1997c1fc33deafa9128", 1) != null) {
                ASMUtils.getInterface("c3c2d3e7f618e1997c1fc33deafa9128", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            dismiss();
        }
    };

    public void setIsOnTouchOutside(boolean isOnTouchOutside) {
        if (ASMUtils.getInterface("35b1bb70fd2daf24eac038e2799064d0", 1) != null) {
            // Booleans are passed to the dispatcher boxed as a Byte, 1 for true and 0 for false.
            ASMUtils.getInterface("35b1bb70fd2daf24eac038e2799064d0", 1)
                    .accessFunc(1, new Object[]{Byte.valueOf(isOnTouchOutside ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Only stored here; onCreateDialog copies it to the Dialog, so it must be set before the
        // dialog is created. It defaults to false.
        this.canceledOnTouchOutside = isOnTouchOutside;
    }
    private boolean canceledOnTouchOutside;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("35b1bb70fd2daf24eac038e2799064d0", 2) != null) {
            ASMUtils.getInterface("35b1bb70fd2daf24eac038e2799064d0", 2).accessFunc(2, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the platform frame so the inflated layout supplies the whole look,
        // styled by the given theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ThemeHolo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (ASMUtils.getInterface("35b1bb70fd2daf24eac038e2799064d0", 3) != null) {
            return (View) ASMUtils.getInterface("35b1bb70fd2daf24eac038e2799064d0", 3)
                    .accessFunc(3, new Object[]{inflater, container, savedInstanceState}, this);
        }
        // Inflated without a parent, so the root's XML layout params are not resolved against
        // container.
        View contentView = inflater.inflate(R.layout.hotel_custom_dialog_layout, null);
        contentText = (TextView) contentView.findViewById(R.id.content_text);
        leftButton = (TextView) contentView.findViewById(R.id.lef_btn);
        leftButton.setOnClickListener(this);
        // Uses the flag's value at this moment; null removes any click handling from the root.
        contentView.setOnClickListener(rootViewCanClick ? rootClickListener : null);
        rightButton = (TextView) contentView.findViewById(R.id.right_btn);
        closeButton = (TextView) contentView.findViewById(R.id.close);
        closeButton.setOnClickListener(closeClickListener);
        rightButton.setOnClickListener(this);

        // A null body leaves the layout's own text and gravity untouched.
        if (content != null) {
            contentText.setText(content);
            contentText.setGravity(gravity);
        }

        // A null label hides its button; for example, setContent(msg, null, "OK") shows only the
        // right button.
        if (leftText != null) {
            leftButton.setText(leftText);
        } else {
            leftButton.setVisibility(View.GONE);
        }
        if (rightText != null) {
            rightButton.setText(rightText);
        } else {
            // With no right button, the divider is hidden too, so no separator is left beside the
            // left button.
            rightButton.setVisibility(View.GONE);
            contentView.findViewById(R.id.btn_divider).setVisibility(View.GONE);
        }
        return contentView;
    }

    /**
     * Stores the body and button labels for onCreateView; calling it after the view is created
     * does not update the text on screen.
     */
    public void setContent(CharSequence content, CharSequence left, CharSequence right) {
        if (ASMUtils.getInterface("35b1bb70fd2daf24eac038e2799064d0", 4) != null) {
            ASMUtils.getInterface("35b1bb70fd2daf24eac038e2799064d0", 4).accessFunc(4, new Object[]{content, left, right}, this);
            return;
        }
        this.content = content;
        leftText = left;
        rightText = right;
    }

    public void setRootViewCanClick(boolean canClick) {
        if (ASMUtils.getInterface("35b1bb70fd2daf24eac038e2799064d0", 5) != null) {
            ASMUtils.getInterface("35b1bb70fd2daf24eac038e2799064d0", 5)
                    .accessFunc(5, new Object[]{Byte.valueOf(canClick ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        rootViewCanClick = canClick;
    }

    /**
     * The close control dismisses only while the hosting activity exists and isn't finishing, so
     * it never dismisses against a missing or closing host.
     */
    private View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("73ffa30f32be86b8158b789a91418e67", 1) != null) {
                ASMUtils.getInterface("73ffa30f32be86b8158b789a91418e67", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            if (getActivity() != null && !getActivity().isFinishing()) {
                dismiss();
            }
        }
    };

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("35b1bb70fd2daf24eac038e2799064d0", 6) != null) {
            return (Dialog) ASMUtils.getInterface("35b1bb70fd2daf24eac038e2799064d0", 6)
                    .accessFunc(6, new Object[]{savedInstanceState}, this);
        }
        // The base dialog gets the touch-outside flag and a key listener; when it is null, it is
        // returned without either.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (ASMUtils.getInterface("56562197adf9666766120497bbe92fca", 1) != null) {
                        return (Boolean) ASMUtils.getInterface("56562197adf9666766120497bbe92fca", 1)
                                .accessFunc(1, new Object[]{dialog, Integer.valueOf(keyCode), event}, this);
                    }
                    // Fires only on the key's release, so one back press calls the listener once
                    // rather than on both down and up.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        if (backPressListener != null) {
                            backPressListener.onBackListener();
                        }
                    }
                    // Returning false leaves the event unconsumed, so the dialog's normal back
                    // handling, such as cancelling, still runs after the listener.
                    return false;
                }
            });
        }
        return dialog;
    }

    private OnBackPressListener backPressListener;

    public void setOnBackPressListener(OnBackPressListener listener) {
        if (ASMUtils.getInterface("35b1bb70fd2daf24eac038e2799064d0", 7) != null) {
            ASMUtils.getInterface("35b1bb70fd2daf24eac038e2799064d0", 7).accessFunc(7, new Object[]{listener}, this);
            return;
        }
        this.backPressListener = listener;
    }

    public void setDialogBtnClick(HotelDialogBtnClickListener listener) {
        if (ASMUtils.getInterface("35b1bb70fd2daf24eac038e2799064d0", 8) != null) {
            ASMUtils.getInterface("35b1bb70fd2daf24eac038e2799064d0", 8).accessFunc(8, new Object[]{listener}, this);
            return;
        }
        this.dialogBtnClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("35b1bb70fd2daf24eac038e2799064d0", 9) != null) {
            ASMUtils.getInterface("35b1bb70fd2daf24eac038e2799064d0", 9).accessFunc(9, new Object[]{v}, this);
            return;
        }
        // Dismisses first, then reports which button was tapped; a click from any other view id
        // only dismisses.
        dismiss();
        if (dialogBtnClickListener != null) {
            if (v.getId() == R.id.lef_btn) {
                dialogBtnClickListener.leftBtnClick(this);
            } else if (v.getId() == R.id.right_btn) {
                dialogBtnClickListener.rightBtnClick(this);
            }
        }
    }

    /**
     * Notified when the back key is released over the dialog; it does not block the default back
     * handling.
     */
    public interface OnBackPressListener {
        void onBackListener();
    }

    /**
     * Receives this dialog after it has already been dismissed, once per tap on the matching
     * button.
     */
    public interface HotelDialogBtnClickListener {
        void leftBtnClick(HotelCustomV2Dialog dialog);

        void rightBtnClick(HotelCustomV2Dialog dialog);
    }
}
