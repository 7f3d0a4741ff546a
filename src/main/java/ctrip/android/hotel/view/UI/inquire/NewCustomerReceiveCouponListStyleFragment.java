/*
 * Shows a popup that lists new-customer coupons, each with a button to claim it. `newInstance`
 * supplies the coupon list and a `Message`, and `onViewCreated` builds one row per coupon through
 * `refreshCouponViews` and the bind helpers. A tap stores the coupon as pending and then either
 * starts login, where `onLoginSuccess` retries it later, or calls `CouponReceiveHelper` directly.
 * A successful claim marks every coupon with that strategy id as received and redraws the rows.
 * Once all coupons are received, the handler dismisses the popup two seconds later and sends the
 * callback `Message`; `onDestroy` drops that delayed message.
 */
package ctrip.android.hotel.view.UI.inquire;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.hotel.R;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.contract.model.HotelCouponEntity;
import ctrip.android.hotel.contract.model.HotelDeductionEntity;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewCustomerReceiveCouponListStyleFragment extends HotelInquireBaseFragment {

    /**
     * Coupons and callback are stored in plain fields; no arguments bundle is set.
     */
    public static NewCustomerReceiveCouponListStyleFragment newInstance(List<HotelCouponEntity> data, Message message) {
        NewCustomerReceiveCouponListStyleFragment fragment = new NewCustomerReceiveCouponListStyleFragment();
        fragment.setCoupons(data);
        fragment.setCallbackMessage(message);
        return fragment;
    }

    /**
     * Values of HotelCouponEntity.state; the binders compare against the literal 1, which equals
     * sStateCouponReceived.
     */
    public static final int sStateCouponUnReceived = 0;
    public static final int sStateCouponReceived = 1;

    /**
     * Tag handed to the login request so that this login can be told apart from others.
     */
    public static final String TAG_LOGIN_BEFORE_RECEIVECOUPON = "tag_login_before_receivecoupon";
    private List<HotelCouponEntity> coupons = new ArrayList<HotelCouponEntity>();
    private LinearLayout couponContainer;
    /**
     * Last coupon tapped; onLoginSuccess claims it once the user has logged in.
     */
    private HotelCouponEntity pendingCoupon;
    /**
     * Sent after the popup dismisses itself because every coupon was received.
     */
    private Message callbackMessage;

    private void setCallbackMessage(Message msg) {
        callbackMessage = msg;
    }

    private void setCoupons(List<HotelCouponEntity> data) {
        coupons = data;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.a_hotel_new_customer_receive_coupon_list_style_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (view != null) {
            // A tap anywhere on the root view closes the popup.
            view.setOnClickListener(dismissClickListener);
            couponContainer = (LinearLayout) view.findViewById(R.id.tvCouponContainer);
            // With no coupons, neither the rows nor the close button are set up, and only the root
            // tap dismisses.
            if (couponContainer != null && coupons != null && !coupons.isEmpty()) {
                View buttonClose = view.findViewById(R.id.btnClose);
                if (buttonClose != null) {
                    buttonClose.setOnClickListener(dismissClickListener);
                }
                refreshCouponViews();
            }
        }
    }

    /**
     * Rebuilds every row from scratch so state changes redraw. Rows after the first get a 10dp top
     * margin; null coupons and failed inflations are skipped without counting as first. Three
     * coupons give margins 0, 10 and 10.
     */
    private void refreshCouponViews() {
        if (couponContainer != null && coupons != null) {
            couponContainer.removeAllViews();
            boolean shouldShowSplitLine = false;
            for (HotelCouponEntity coupon : coupons) {
                if (coupon != null) {
                    View couponView = createCouponView(coupon);
                    if (couponView != null) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        if (shouldShowSplitLine) {
                            layoutParams.topMargin = DeviceUtil.getPixelFromDip(10f);
                        }
                        couponContainer.addView(couponView, layoutParams);
                        shouldShowSplitLine = true;
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending auto-dismiss so it cannot fire after the fragment is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Retries the claim for the coupon tapped before login, provided the activity is still alive.
     */
    public void onLoginSuccess() {
        if (pendingCoupon != null && getActivity() != null && !getActivity().isFinishing()) {
            receiveCoupon(pendingCoupon);
        }
    }

    private void goLoginForCoupon() {
        if (mCtripBaseActivity != null) {
            CtripLoginModel loginModel = new CtripLoginModel.LoginModelBuilder(1, TAG_LOGIN_BEFORE_RECEIVECOUPON).creat();
            CtripLoginManager.goLogin(loginModel, mCtripBaseActivity);
        }
    }

    private final View.OnClickListener dismissClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismissSelf();
        }
    };

    /**
     * pendingCoupon is set before branching so the login path can resume it. The click is logged
     * on both paths, even for coupons already received.
     */
    private View.OnClickListener couponClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v != null && v.getTag() instanceof HotelCouponEntity) {
                HotelCouponEntity coupon = (HotelCouponEntity) v.getTag();
                pendingCoupon = coupon;
                if (!HotelUtils.isLogin()) {
                    goLoginForCoupon();
                } else {
                    receiveCoupon(coupon);
                }

                logCouponClick(coupon);
            }
        }
    };

    /**
     * Returns null when no activity is attached; refreshCouponViews then skips that coupon.
     */
    private View createCouponView(HotelCouponEntity coupon) {
        View view = null;
        if (coupon != null) {
            if (getActivity() != null && getActivity().getLayoutInflater() != null) {
                view = getActivity().getLayoutInflater().inflate(R.layout.a_hotel_new_customer_coupon_item, null, false);
                bindCouponViews(coupon, view);
                bindButton(coupon, view);
            }
        }
        return view;
    }

    private void bindButton(HotelCouponEntity coupon, View view) {
        if (coupon != null && view != null) {
            View left = view.findViewById(R.id.left);
            if (left != null) {
                // Unclaimed coupons get the button drawable; claimed ones lose it and turn grey.
                if (coupon.state != 1) {
                    left.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.hotel_couponlist_button));
                } else {
                    left.setBackgroundDrawable(null);
                    left.setBackgroundColor(Color.parseColor("#dddddd"));
                }

                View right = view.findViewById(R.id.right);
                if (right != null) {
                    right.setBackgroundResource(coupon.state == 1 ? R.drawable.detail_deduction_right_dotted : R.drawable.detail_deduction_right);
                    // The tag lets the shared click listener find its coupon. Claimed rows stay
                    // clickable, but receiveCoupon ignores them.
                    left.setTag(coupon);
                    left.setOnClickListener(couponClickListener);

                    // Same view as left, cast to TextView to show the button label.
                    TextView btnStatus = (TextView) view.findViewById(R.id.left);
                    if (coupon.state == 1) {
                        if (btnStatus != null) {
                            btnStatus.setText("领取\n成功");
                        }
                    } else {
                        if (btnStatus != null) {
                            btnStatus.setText("点击\n领取");
                        }
                    }
                    if (btnStatus != null) {
                        btnStatus.setTextAppearance(getActivity(), R.style.f_1b1b1b_S);
                    }
                }
            }
        }
    }

    private void bindCouponViews(HotelCouponEntity coupon, View view) {
        if (coupon != null && view != null) {
            bindBackground(coupon, view);
            bindDeduction(coupon, view);
            bindName(coupon, view);
            bindTitle(coupon, view);
        }
    }

    private void bindBackground(HotelCouponEntity coupon, View view) {
        if (coupon != null) {
            if (view != null) {
                View deduction = view.findViewById(R.id.detail_deduction_info);
                if (deduction != null) {
                    deduction.setBackgroundResource(coupon.state == 1 ? R.drawable.detail_deduction_title_nor_large : R.drawable.detail_deduction_title_b);
                    View deductionItem = view.findViewById(R.id.view_deduction_item);
                    if (deductionItem != null) {
                        deductionItem.setBackgroundResource(coupon.state == 1 ? R.drawable.detail_deduction_item_nor : R.drawable.detail_deduction_item_b);
                    }
                }
            }
        }
    }

    private void bindDeduction(HotelCouponEntity coupon, View view) {
        if (coupon != null && view != null) {
            TextView amount = (TextView) view.findViewById(R.id.deduction_amount);
            TextView unit = (TextView) view.findViewById(R.id.deduction_unit);
            if (amount == null || unit == null) {
                return;
            }

            // Uses the last entry of deductionList. An empty list or a null last entry falls back
            // to a blank entity, so the amount shows empty.
            HotelDeductionEntity deduction = new HotelDeductionEntity();
            ArrayList<HotelDeductionEntity> list = coupon.deductionList;
            if (list != null && list.size() > 0) {
                deduction = list.get(list.size() - 1);
            }
            if (deduction == null) {
                deduction = new HotelDeductionEntity();
            }

            amount.setText(StringUtil.emptyOrNull(deduction.deductionAmount) ? "" : deduction.deductionAmount);
            // Claimed coupons switch to grey text, and unclaimed ones use the highlight colour.
            if (coupon.state == 1) {
                unit.setTextAppearance(getActivity(), R.style.f_cccccc_Newfont15);
                amount.setTextAppearance(getActivity(), R.style.f_cccccc_newfont25);
            } else {
                unit.setTextAppearance(getActivity(), R.style.f_ff9000_Newfont15);
                amount.setTextAppearance(getActivity(), R.style.f_ff9000_newfont25);
            }
        }
    }

    private void bindName(HotelCouponEntity coupon, View view) {
        if (coupon != null && view != null) {
            TextView name = (TextView) view.findViewById(R.id.text_coupon_name);
            if (name != null) {
                String hotelName = coupon.couponName;
                name.setText(StringUtil.emptyOrNull(hotelName) ? "" : hotelName);
                name.setTextAppearance(getActivity(), coupon.state == 1 ? R.style.f_333333_Newfont15 : R.style.f_ff9000_newfont15);
            }
        }
    }

    private void bindTitle(HotelCouponEntity coupon, View view) {
        if (coupon != null && view != null) {
            TextView title = (TextView) view.findViewById(R.id.text_coupon_title);
            if (title != null) {
                String couponTitle = coupon.title;
                title.setText(StringUtil.emptyOrNull(couponTitle) ? "" : couponTitle);
                title.setTextAppearance(getActivity(), coupon.state == 1 ? R.style.f_333333_Newfont13 : R.style.f_999999_newfont13);
            }
        }
    }

    private void logCouponClick(HotelCouponEntity coupon) {
        // log
        HashMap<String, Object> logMap = new HashMap<String, Object>(1);
        // Logs the coupon's strategy id under the key "value".
        logMap.put("value", coupon.couponStrategyId);
        HotelActionLogUtil.logCode("htl_pub_coupon_popup_click", logMap);
    }

    private void receiveCoupon(HotelCouponEntity coupon) {
        // Coupons already received are not requested again.
        if (coupon != null && coupon.state != sStateCouponReceived) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                CouponReceiveHelper receiver = new CouponReceiveHelper();
                receiver.receive(getActivity(), coupon.couponStrategyId);
                receiver.setCallback(new CouponReceiveHelper.CouponReceiveCallback() {
                    @Override
                    public void onResult(Activity attachedActivity, String message, int couponStrategyId, boolean received) {
                        // A result that arrives after the fragment has detached is ignored. The
                        // toast shows the helper's message on both success and failure.
                        if (getActivity() != null) {
                            showToast(message);
                            if (received) {
                                onCouponReceived(couponStrategyId);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Marks every coupon with a matching strategy id as received, then checks whether all non-null
     * coupons are received. Example: A received, B pending; receiving B makes allReceived true. An
     * empty list counts as all received.
     */
    private void markCouponReceived(int couponStrategyId) {
        if (coupons != null) {
            boolean allReceived = true;
            for (HotelCouponEntity coupon : coupons) {
                if (coupon != null) {
                    if (coupon.couponStrategyId == couponStrategyId) {
                        coupon.state = sStateCouponReceived;
                    }
                    allReceived = allReceived && coupon.state == sStateCouponReceived;
                }
            }
            if (allReceived) {
                // Removing any earlier message first keeps a single pending dismiss and restarts
                // the two-second delay.
                handler.removeMessages(4097);
                handler.sendEmptyMessageDelayed(4097, 2000);
            }
        }
    }

    private void onCouponReceived(int couponStrategyId) {
        // State is updated before the rows are rebuilt so the redraw shows the claimed styling.
        markCouponReceived(couponStrategyId);
        refreshCouponViews();
    }

    /**
     * Runs on the main looper, so dismissal and the callback happen on the UI thread. Messages are
     * dropped once the activity is gone or finishing.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (getActivity() == null || getActivity().isFinishing() || msg == null) {
                return;
            }
            switch (msg.what) {
                case 4097:
                    // The popup is dismissed first, and then the caller's message is delivered.
                    dismissSelf();
                    if (callbackMessage != null) {
                        callbackMessage.sendToTarget();
                    }
                    break;
            }
        }
    };

    private void showToast(String text) {
        Toast toast = Toast.makeText(getActivity(), text, Toast.LENGTH_LONG);
        // Long toast centred on the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
