/*
 * A base dialog fragment that applies a fixed dialog style, stretches its window to fill the
 * screen, and dismisses when the container around its content is tapped. onCreate sets the style,
 * then onActivityCreated resizes the window, lets the subclass pad the container and centres the
 * content. Each overridden method first checks ASMUtils for a handler under its key and index; if
 * one exists, the call is passed to it and the method's own body is skipped.
 */
package ctrip.android.hotel.view.common.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;

public abstract class HotelCustomDialogFragment extends DialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("9b1c76661200dd479ce9b56b06b8cadc", 1) != null) {
            ASMUtils.getInterface("9b1c76661200dd479ce9b56b06b8cadc", 1).accessFunc(1, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built, or it will not apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.HotelCustomDialog);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("9b1c76661200dd479ce9b56b06b8cadc", 2) != null) {
            ASMUtils.getInterface("9b1c76661200dd479ce9b56b06b8cadc", 2).accessFunc(2, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // The window fills the screen, so the area around the content can catch taps.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View view = getView();

        // Without a content view there is nothing to wrap, so padding, the tap listener and the
        // layout are all skipped.
        if (view == null) {
            return;
        }
        // The cast requires the content's parent to be a FrameLayout.
        FrameLayout parent = (FrameLayout) view.getParent();
        setWindowContainerPadding(parent);
        // Tapping the container dismisses the dialog.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("85ea5e8a189f7d6f5fe681f46eece6f8", 1) != null) {
                    ASMUtils.getInterface("85ea5e8a189f7d6f5fe681f46eece6f8", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                dismiss();
            }
        });
        // Full width, height wrapping the content, centred in the full-screen container.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        view.setLayoutParams(lp);
    }

    /**
     * 设置父容器的内边距
     */
    public abstract void setWindowContainerPadding(ViewGroup container);
}
