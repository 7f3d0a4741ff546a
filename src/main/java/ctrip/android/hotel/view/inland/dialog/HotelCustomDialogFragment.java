/*
 * Base dialog fragment that stretches its window to the full screen, then centres the subclass's
 * content view at full width and wrap-content height inside the frame that holds it. onCreate
 * applies the custom dialog style. onActivityCreated does the layout work once the view exists,
 * asks the subclass through applyContentPadding for the space around the content, and makes taps
 * on that space close the dialog.
 */
package ctrip.android.hotel.view.inland.dialog;

import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ctrip.android.hotel.R;

public abstract class HotelCustomDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.HotelCustomDialog);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = getView();
        if (contentView != null) {
            // The cast assumes the dialog puts the content view inside a FrameLayout, which the
            // FrameLayout.LayoutParams below also need.
            final FrameLayout parent = (FrameLayout) contentView.getParent();
            applyContentPadding(parent);
            // tapping outside the content closes the dialog
            parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            contentView.setLayoutParams(params);
        }
    }

    /**
     * Receives the frame around the content; padding set here is the tappable margin that
     * dismisses the dialog.
     */
    public abstract void applyContentPadding(ViewGroup contentView);
}
