/*
 * Shows a full-screen popup that asks the user whether to book through a vendor login or through
 * the ctripRoom option. Each choice reports a position to a LoginItemClick listener. setData fills
 * four texts with the vendor name and, when the model has a ctripRoom, builds a two-style price
 * line for it. Picking a container, tapping the backdrop, pressing back or pressing close all
 * dismiss the window at once. Callers construct the window, set the listener, data and anchor,
 * then call showPopWindow.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelVendorMemberInfoViewModel;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.StringUtil;

/**
 * One click handler serves both choice containers and the close button; the title container also
 * routes its clicks here.
 */
public class HotelForVendorLoginPopWindow implements View.OnClickListener {
    private PopupWindow mPopWindow = null;
    private View mDropDownAnchorView;
    private Context mContext;
    private View view;
    private TextView mVendorTitle,mLoginTitle, mVendorWise, mCtripMethodTip,mCloseView;
    private RelativeLayout mVendorContainer, mCtripContainer;
    private TextView mCtripPreBookView;
    private HotelVendorMemberInfoViewModel mVendorModel;
    private LoginItemClick mListener;

    /**
     * Position 0 means the vendor container was chosen and position 1 means the ctrip container
     * was chosen.
     */
    public interface LoginItemClick{
        public void finishSelect(int position);
    }

    public HotelForVendorLoginPopWindow(Context context) {
        mContext = context;
        View contentView = initContentView();
        // The final true argument makes the window focusable from the start, so the back key
        // reaches the content view's key listener.
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
    }


    public void setOnItemClickListener(LoginItemClick listener){
        mListener = listener;
    }

    /**
     * Must run after the constructor, because it writes into views found by initContentView. When
     * hasCtripRoom is false, mCtripContainer's visibility is left as the layout or an earlier call
     * set it.
     */
    public void setData(HotelVendorMemberInfoViewModel vendorModel, String vendorName) {
        mVendorModel = vendorModel;
        mVendorTitle.setText(mContext.getString(R.string.vendorhotel_login_title_text,vendorName));
        mLoginTitle.setText(mContext.getString(R.string.vendorhotel_login_and_book,vendorName));
        mVendorWise.setText(mContext.getString(R.string.vendorhotel_back_tip,vendorName));
        mCtripMethodTip.setText(mContext.getString(R.string.ctriphotel_back_tip,vendorName));

        if (mVendorModel != null && mVendorModel.hasCtripRoom) {
            mCtripContainer.setVisibility(View.VISIBLE);
            String usePreTitle = mContext.getString(R.string.use_ctrip_book);

            String priceText = "";
            String currency = "";
            if (mVendorModel.ctripRoom != null && mVendorModel.ctripRoom.avgPriceViewModel != null) {
                // The main room price is preferred; the sub room price is used only when the main
                // price or its price field is null.
                if (mVendorModel.ctripRoom.avgPriceViewModel.mainRoomPrice != null  && mVendorModel.ctripRoom.avgPriceViewModel.mainRoomPrice.price != null) {
                    currency = mVendorModel.ctripRoom.avgPriceViewModel.mainRoomPrice.currency;
                    priceText =  mVendorModel.ctripRoom.avgPriceViewModel.mainRoomPrice.price.getPriceValueForDisplay();

                    // A price is kept only with an RMB or CNY code, matched case-insensitively.
                    // For example, "cny" is formatted through getFormatCurrency, while "USD" or an
                    // empty code blanks both strings so no price line is built.
                    if (StringUtil.emptyOrNull(currency)) {
                        currency = "";
                        priceText = "";
                    } else if (currency.equalsIgnoreCase("RMB") || currency.equalsIgnoreCase("CNY")) {
                        currency = StringUtil.getFormatCurrency(currency);
                    } else {
                        currency = "";
                        priceText = "";
                    }
                } else if (mVendorModel.ctripRoom.avgPriceViewModel.subRoomPrice != null  && mVendorModel.ctripRoom.avgPriceViewModel.subRoomPrice.price != null) {
                    currency = mVendorModel.ctripRoom.avgPriceViewModel.subRoomPrice.currency;
                    priceText =  mVendorModel.ctripRoom.avgPriceViewModel.subRoomPrice.price.getPriceValueForDisplay();

                    if (StringUtil.emptyOrNull(currency)) {
                        currency = "";
                        priceText = "";
                    } else if (currency.equalsIgnoreCase("RMB") || currency.equalsIgnoreCase("CNY")) {
                        currency = StringUtil.getFormatCurrency(currency);
                    } else {
                        currency = "";
                        priceText = "";
                    }
                }
            }

            // With no price, mCtripPreBookView keeps whatever text it already had.
            if (!StringUtil.emptyOrNull(priceText)) {
                StringBuilder desBuilder = new StringBuilder(usePreTitle);
                desBuilder.append("  ");
                desBuilder.append(currency).append(priceText);
                SpannableStringBuilder str = new SpannableStringBuilder(desBuilder);
                // For example, if usePreTitle has 4 characters, the first style covers indices 0
                // to 4 and the price style covers 4 to the end. That second span includes the two
                // spaces and the currency.
                str.setSpan(new TextAppearanceSpan(mContext, R.style.hotel_homeinn_25sp_gras_style), 0,
                        usePreTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                str.setSpan(new TextAppearanceSpan(mContext, R.style.hotel_common_34sp_orange_numrice_style),
                        usePreTitle.length(), desBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mCtripPreBookView.setText(str);
            }
        }
    }

    /**
     * The anchor must be set before showPopWindow, because showAtLocation uses it to find the
     * window to attach to.
     */
    public void setAnchorView(View anchorView) {
        mDropDownAnchorView = anchorView;
    }

    public void setBackgroundDrawable(Drawable d) {
        mPopWindow.setBackgroundDrawable(d);
    }

    public void showPopWindow() {
// 初始化 params
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopWindow.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopWindow.showAtLocation(mDropDownAnchorView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds a full-size container with the card centred, and wires backdrop, back-key and button
     * clicks. The entry animation starts here during construction, not when the window is shown.
     */
    private View initContentView() {
        FrameLayout flContainer = new FrameLayout(mContext);
        FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        flParams.gravity = Gravity.CENTER;
        view = LayoutInflater.from(mContext).inflate(R.layout.hotel_forvendor_login_popwindow_layout, null);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        loadAnimation(view, R.anim.hotel_pop_up_in, false);
        view.setFocusable(true);
        mVendorTitle = (TextView) view.findViewById(R.id.title_text);
        mLoginTitle = (TextView) view.findViewById(R.id.vendor_login_btn);
        mVendorWise = (TextView) view.findViewById(R.id.vendor_tip);
        mCtripMethodTip = (TextView) view.findViewById(R.id.ctrip_tip);
        mVendorContainer = (RelativeLayout) view.findViewById(R.id.vendor_container);
        mVendorContainer.setOnClickListener(this);

        mCtripContainer = (RelativeLayout) view.findViewById(R.id.ctrip_container);
        mCtripContainer.setOnClickListener(this);
        mCtripPreBookView = (TextView) view.findViewById(R.id.ctrip_bookhotel);
        // This id has no branch in onClick, so taps on the title are consumed there and do not
        // reach the container's close handler.
        view.findViewById(R.id.homeinn_title_container).setOnClickListener(this);
        mCloseView = (TextView)view.findViewById(R.id.close_btn);
        mCloseView.setOnClickListener(this);

        flContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the backdrop around the card close the window.
                closeWindowWithAnimation();
            }
        });

        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean ret = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //如果按到后退键,判断筛选弹出框是否存在，存在直接关闭
                    ret = true;
                    closeWindowWithAnimation();
                }
                return ret;
            }
        });

        flContainer.addView(view, flParams);
        return flContainer;
    }

    private class DismissAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationEnd(Animation animation) {
            // The dismiss is posted so that it runs after the animation callback returns.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if (mPopWindow != null && mPopWindow.isShowing()) {
                        mPopWindow.dismiss();
                    }
                }
            });
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    }

    /**
     * Dismisses immediately. The isShowing guard turns repeated calls into no-ops.
     */
    private void closeWindowWithAnimation() {
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
    }

    /**
     * setFillAfter holds the final frame of the animation, and a DismissAnimationListener is
     * attached only when isSetListener is true.
     */
    private void loadAnimation(View view, int anim, boolean isSetListener) {
        Animation animtion = AnimationUtils.loadAnimation(CtripBaseApplication.getInstance(), anim);
        animtion.setFillAfter(true);
        view.startAnimation(animtion);
        if (isSetListener) {
            animtion.setAnimationListener(new DismissAnimationListener());
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated clicks are dropped, so one tap cannot report a choice twice.
        if(CheckDoubleClick.isFastDoubleClick()) return;
        int id = v.getId();
        if (id == R.id.vendor_container) {
            closeWindowWithAnimation();
            // The window is dismissed before the callback runs, and mListener must already be set,
            // since it is called without a null check.
            mListener.finishSelect(0);
        } else if (id == R.id.ctrip_container) {
            closeWindowWithAnimation();
            mListener.finishSelect(1);
        } else if (id == R.id.close_btn) {
            closeWindowWithAnimation();
        }
    }
}
