/*
 * Stores the texts and the listener in plain fields through chained setters. onCreate applies the
 * no-title style, and onCreateView builds the views from those fields, so values set after the
 * view exists are not shown. The close view and both buttons all go to the one onClick, which
 * dismisses the dialog and then picks the listener method by the clicked view's id.
 */
package ctrip.android.hotel.view.common.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import ctrip.android.hotel.R;

/**
 * Dialog with an optional title, a content text and a left and a right button; a null button
 * text hides that button. A tap on a button dismisses the dialog and then tells the listener.
 * The setters return the dialog so they can be chained; they are read when the view is made, so
 * they must be called before the dialog is shown.
 */
public class HotelCustomDialog extends DialogFragment implements View.OnClickListener {

    private CharSequence title;
    private CharSequence content;
    private CharSequence leftText;
    private CharSequence rightText;
    private HotelDialogBtnClickListener dialogBtnClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.HotelCustomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.hotel_custom_dialog_layout, null);
        // The close view also goes to onClick, which dismisses the dialog but calls no listener
        // method, since its id matches neither button.
        contentView.findViewById(R.id.close).setOnClickListener(this);
        // The title is added only when it is non-empty and the root is a LinearLayout; it goes in
        // at index 0 so it sits above the other children.
        if (title != null && title.length() > 0 && contentView instanceof LinearLayout) {
            TextView titleView = new TextView(inflater.getContext());
            titleView.setText(title);
            ((LinearLayout) contentView).addView(titleView, 0);
        }
        TextView contentText = (TextView) contentView.findViewById(R.id.content_text);
        // A null content leaves the layout's own text in place.
        if (content != null) {
            contentText.setText(content);
        }
        TextView leftButton = (TextView) contentView.findViewById(R.id.lef_btn);
        TextView rightButton = (TextView) contentView.findViewById(R.id.right_btn);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // Example: setContent("msg", null, "OK") hides only the left button and keeps the divider;
        // a null right text hides both the right button and the divider.
        if (leftText != null) {
            leftButton.setText(leftText);
        } else {
            leftButton.setVisibility(View.GONE);
        }
        if (rightText != null) {
            rightButton.setText(rightText);
        } else {
            rightButton.setVisibility(View.GONE);
            contentView.findViewById(R.id.btn_divider).setVisibility(View.GONE);
        }
        return contentView;
    }

    public HotelCustomDialog setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public HotelCustomDialog setContent(CharSequence content, CharSequence left, CharSequence right) {
        this.content = content;
        leftText = left;
        rightText = right;
        return this;
    }

    public HotelCustomDialog setDialogBtnClick(HotelDialogBtnClickListener listener) {
        dialogBtnClickListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, so the listener runs while the dialog is already closing and receives
        // this dialog; without a listener a tap only dismisses.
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
     * Each method receives the dialog the tap came from, one method per button.
     */
    public interface HotelDialogBtnClickListener {
        void leftBtnClick(HotelCustomDialog dialog);

        void rightBtnClick(HotelCustomDialog dialog);
    }
}
