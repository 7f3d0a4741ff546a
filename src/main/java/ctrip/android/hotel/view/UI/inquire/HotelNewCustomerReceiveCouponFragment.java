/*
 * Shows a new-customer coupon panel filled from the first coupon passed in and from that coupon's
 * last deduction entry, over a gradient-tinted background. The cancel button dismisses the panel.
 * The receive button stores the first coupon in mInquireCacheBean. It then either starts login or,
 * when the user is logged in, asks CouponReceiveHelper to receive the coupon by strategy id. The
 * result is shown as a centered long toast, and a main-looper Handler dismisses the panel 2
 * seconds later. onDestroy removes that handler's pending messages.
 */
package ctrip.android.hotel.view.UI.inquire;

import ctrip.android.hotel.contract.R;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.hotel.model.model.HotelCouponEntityModel;
import ctrip.android.hotel.model.model.HotelDeductionEntityModel;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店新人礼包领取页
 */
public class HotelNewCustomerReceiveCouponFragment extends HotelInquireBaseFragment {
    /**
     * Tag passed with the login request built in goLogin.
     */
    public static final String TAG_LOGIN_BEFORE_RECEIVECOUPON = "tag_login_before_receivecoupon";
    /**
     * Created in the receive result callback to post the delayed dismissal; onDestroy clears and
     * nulls it.
     */
    private Handler handler;
    /**
     * Only element 0 is ever read; newInstance may replace this list with null, which every read
     * guards against.
     */
    private List<HotelCouponEntityModel> coupons = new ArrayList<>();

    /**
     * The list is kept by reference through setCoupons.
     */
    public static HotelNewCustomerReceiveCouponFragment newInstance(List<HotelCouponEntityModel> coupons) {
        HotelNewCustomerReceiveCouponFragment fragment = new HotelNewCustomerReceiveCouponFragment();
        fragment.setCoupons(coupons);
        return fragment;
    }

    private void setCoupons(List<HotelCouponEntityModel> coupons){
        this.coupons = coupons;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hotel_new_customer_receivecoupon, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts from an empty model so the field reads below need no null check when coupons is
        // null or empty.
        HotelCouponEntityModel couponEntityModel = new HotelCouponEntityModel();
        if(coupons != null && coupons.size() > 0){
            couponEntityModel = coupons.get(0);
        }
        String couponName = couponEntityModel.couponName;
        String couponDesc = couponEntityModel.couponDesc;
        String title = couponEntityModel.title;
        ArrayList<HotelDeductionEntityModel> deductionList = couponEntityModel.deductionList;
        HotelDeductionEntityModel deductionEntityModel = new HotelDeductionEntityModel();
        if(deductionList != null && deductionList.size() > 0){
            // Takes the last deduction, e.g. with three entries it reads index 2; with none, the
            // empty model leaves the amount text blank.
            deductionEntityModel = deductionList.get(deductionList.size() - 1);
        }
        TextView deductionTextView = (TextView) view.findViewById(R.id.hotel_new_customer_coupon_deduction_amount);
        TextView couponNameTextView = (TextView) view.findViewById(R.id.hotel_new_customer_coupon_name);
        TextView firstTitleTextView = (TextView) view.findViewById(R.id.hotel_new_customer_coupon_title);
        TextView secondTitleTextView = (TextView) view.findViewById(R.id.hotel_new_customer_coupon_descript);
        View backgroundView = view.findViewById(R.id.hotel_new_customer_coupon_background);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hotel_new_user_discount_top_region_background);
        // Tints the decoded background bitmap with a gradient from #fb7f64 to #f34934.
        Bitmap destBitmap = HotelUtils.addGradient(bitmap, Color.parseColor("#fb7f64"),Color.parseColor("#f34934"));
        BitmapDrawable bitmapDrawable = new BitmapDrawable(destBitmap);
        backgroundView.setBackgroundDrawable(bitmapDrawable);

        // Empty or null values are shown as an empty string.
        couponNameTextView.setText(StringUtil.emptyOrNull(couponName)?"":couponName);
        secondTitleTextView.setText(StringUtil.emptyOrNull(couponDesc)?"":couponDesc);
        firstTitleTextView.setText(StringUtil.emptyOrNull(title)?"":title);
        deductionTextView.setText(StringUtil.emptyOrNull(deductionEntityModel.deductionAmount)?"":deductionEntityModel.deductionAmount);

        //防止穿透点击
        view.setOnClickListener(null);

        //关闭
        view.findViewById(R.id.hotel_new_customer_coupon_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSelf();
            }
        });

        //领取新人优惠
        view.findViewById(R.id.hotel_new_customer_coupon_receivecoupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks the first coupon again at tap time, so the cache bean receives the list's
                // state at the moment of the click.
                HotelCouponEntityModel newUserCoupon = new HotelCouponEntityModel();
                if(coupons != null && coupons.size() > 0){
                    newUserCoupon = coupons.get(0);
                }
                // Set before the login check, so both branches leave the chosen coupon in the
                // cache bean.
                mInquireCacheBean.newUserCoupon = newUserCoupon;
                if (!HotelUtils.isLogin()) {
                    //因为要领取新人优惠,所以需要登录
                    goLogin();
                } else {
                    //领取优惠
                    CouponReceiveHelper couponReceiveHelper = new CouponReceiveHelper();
                    // Reads the strategy id back from the cache bean, which now holds the coupon
                    // picked above.
                    couponReceiveHelper.receive(getActivity(), mInquireCacheBean.newUserCoupon.couponStrategyId);
                    couponReceiveHelper.setCallback(new CouponReceiveHelper.CouponReceiveCallback() {
                        @Override
                        public void onResult(Activity mCtripBaseActivity, String message, int couponStrategyId, boolean received) {
                            // Without an activity, neither the toast nor the delayed dismissal
                            // happens.
                            if (mCtripBaseActivity == null) {
                                return;
                            }
                            //显示领取结果
                            Toast toast = Toast.makeText(mCtripBaseActivity, message, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            //delay 2s.
                            handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    switch (msg.what) {
                                        case 0:
                                            // Skips dismissal once the fragment no longer has an
                                            // activity.
                                            if (getActivity() != null) {
                                                dismissSelf();
                                            }
                                            break;

                                        default:
                                            break;
                                    }
                                    return false;

                                }

                            });
                            // Message 0 matches the switch case above, so dismissSelf runs 2000 ms
                            // after the toast is shown.
                            handler.sendEmptyMessageDelayed(0, 2000);
                        }

                    });
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //防止泄漏
        if (handler != null) {
            // Passing null removes every pending message, so a dismissal still queued when the
            // fragment is destroyed never runs.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * 登录
     */
    private void goLogin() {
        CtripLoginModel ctripLoginModel = new CtripLoginModel.LoginModelBuilder(
                1, TAG_LOGIN_BEFORE_RECEIVECOUPON).creat();
        // Uses mCtripBaseActivity from the base fragment as the context for the login flow.
        CtripLoginManager.goLogin(ctripLoginModel, mCtripBaseActivity);
    }
}
