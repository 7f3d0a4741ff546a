/*
 * Shows a full-screen, focusable popup built from a caller-given layout, which must have a
 * HotelScrollView root and a HotelTitleView with id hotel_rank_title. The content is inflated
 * once, in the constructor. Up to five instruction text views each get a rank image over their
 * last character, ranks 5 down to 1. showPopWindow needs an anchor from setAnchorView first.
 * Tapping the title logo calls dismiss, which closes the window and detaches its content.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import ctrip.android.hotel.common.HotelRankImageHelper;
import ctrip.android.hotel.contract.R;

public class PopHotelShowTextPage {
    private View anchorView;
    private int layoutResId;
    private PopupWindow popupWindow = null;
    private Context context;

    public PopHotelShowTextPage(Context context, int layoutResID) {
        this.context = context;
        layoutResId = layoutResID;
        // createContentView reads context and layoutResId, so both fields must be assigned before
        // this call.
        popupWindow = new PopupWindow(createContentView(),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    public void setAnchorView(View anchor) {
        anchorView = anchor;
    }

    public void setBackgroundDrawable(Drawable backgroundDrawable) {
        popupWindow.setBackgroundDrawable(backgroundDrawable);
    }

    public void showPopWindow() {
        // With no anchor set, the call returns without showing anything and without any error.
        if (anchorView == null || context == null) return;
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The anchor only supplies the window token here; with bottom gravity and zero offsets,
        // the match-parent window fills the screen.
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    private View createContentView() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;

        // The inflated root is cast straight to HotelScrollView, so any other root type throws
        // ClassCastException. No parent is passed, so the window's own size settings apply instead
        // of the root's XML layout params.
        HotelScrollView view = (HotelScrollView) LayoutInflater.from(context).inflate(layoutResId,
                null);
        // The title view is used without a null check, so the layout must contain it.
        HotelTitleView titleView = (HotelTitleView) view.findViewById(R.id.hotel_rank_title);
        // the logo click closes this popup instead of being handled by the title view
        titleView.finishOnLogoClick = false;
        titleView.setHotelTitleClickListener(new HotelTitleView.OnHotelTitleClickListener() {
            @Override
            public void onLogoClick(View view) {
                dismiss();
            }

            @Override
            public void onButtonClick(View view) {
            }

            @Override
            public void onTitleClick(View view) {
            }
        });
        TextView hotel_instruction_title1 = (TextView) view.findViewById(R.id.hotel_instruction_title1);
        TextView hotel_instruction_title2 = (TextView) view.findViewById(R.id.hotel_instruction_title2);
        TextView hotel_instruction_title3 = (TextView) view.findViewById(R.id.hotel_instruction_title3);
        TextView hotel_instruction_title4 = (TextView) view.findViewById(R.id.hotel_instruction_title4);
        TextView hotel_instruction_title5 = (TextView) view.findViewById(R.id.hotel_instruction_title5);
        // Instruction rows map to ranks in reverse: title1 gets 5 and title5 gets 1. Rows missing
        // from the layout are skipped.
        if (hotel_instruction_title1 != null)
            appendRankSpan(hotel_instruction_title1, 5);
        if (hotel_instruction_title2 != null)
            appendRankSpan(hotel_instruction_title2, 4);
        if (hotel_instruction_title3 != null)
            appendRankSpan(hotel_instruction_title3, 3);
        if (hotel_instruction_title4 != null)
            appendRankSpan(hotel_instruction_title4, 2);
        if (hotel_instruction_title5 != null)
            appendRankSpan(hotel_instruction_title5, 1);
        view.setFocusable(true);
        return view;
    }

    private void appendRankSpan(TextView textView, int rank) {
        ImageSpan imageSpan = HotelRankImageHelper.getSingleInstance().createImageSpan(false, rank,
                false, true);
        SpannableString spannableString = new SpannableString(textView.getText());
        // The span covers only the last character; for the text "Five stars*" (length 11) it spans
        // 10 to 11, so the image draws in place of the final character. Empty text gives a start
        // of -1, which setSpan rejects by throwing.
        spannableString.setSpan(imageSpan, textView.getText().length() - 1, textView.getText()
                .length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    public void dismiss() {
        popupWindow.dismiss();
        // The content view is released after the window closes.
        popupWindow.setContentView(null);
    }
}
