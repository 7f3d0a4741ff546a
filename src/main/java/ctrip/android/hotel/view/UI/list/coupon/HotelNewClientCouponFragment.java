/*
 * Shows a popup of new-customer coupons and reward points over a host page, lets the user claim
 * coupons and closes once every listed coupon is claimed. Each method first asks ASMUtils for a
 * handler under its index; when one is returned, the arguments are forwarded there and the body is
 * skipped. A host builds the fragment with instance() and injects coupons, rewards, listener, info
 * holder, config and a completion Message through setters before the view exists. onViewCreated
 * binds the views and renders coupons only after the head image loads. A claim goes from the
 * renderer through pickupCoupon to a SOTP request; its success records the strategy id and then
 * either re-renders or closes.
 */
package ctrip.android.hotel.view.UI.list.coupon;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.CouponConfigModel;
import ctrip.android.hotel.contract.model.HotelCouponEntity;
import ctrip.android.hotel.contract.model.RewardReceival;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.route.openurl.HotelStaticUrlManager;
import ctrip.android.hotel.sender.service.business.coupon.HotelGeneralCouponReceiveRequestWrapper;
import ctrip.android.hotel.view.UI.inquire.HotelInquireActivity;
import ctrip.android.hotel.view.UI.list.coupon.pointreward.PointRewardHolder;
import ctrip.android.hotel.view.UI.list.coupon.helper.HotelNewClientCouponHelper;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.HotelFragmentBackable;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.listener.DrawableLoadListener;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 新人券碎片化
 */
public class HotelNewClientCouponFragment extends Fragment implements View.OnClickListener, CouponPickupCallback, HotelFragmentBackable {

    /**
     * Head image; its clicks reach onClick but match neither close id, so they only consume the
     * tap.
     */
    private ImageView animationView;
    /**
     * Rounded panel holding the coupons and rewards; onLoadingComplete makes it visible.
     */
    private ViewGroup contentArea;

    private PointRewardHolder pointRewardHolder;

    private ViewGroup contentContainer;

    private TextView remarkView;

    private CouponInfoHolder couponInfoHolder;

    public static final String sFragmentTag = "NewClientCoupon";

    public static final String TAG_LOGIN_BEFORE_RECEIVECOUPON = "tag_login_before_receivecoupon";

    private CouponFragmentListener fragmentListener;

    /**
     * Starts empty and setCouponData never replaces it with null or an empty list, so
     * allCouponsReceived and showCoupons always get a non-null list.
     */
    private List<HotelCouponEntity> couponList = new ArrayList<>();
    private RewardReceival rewardReceival;

    private CouponConfigModel configModel;
    /**
     * Strategy ids claimed in this session, kept as decimal strings; allCouponsReceived converts
     * them back to int to match coupons.
     */
    private HashSet<String> receivedStrategyIds = new HashSet<>();

    /**
     * Set after the first automatic close so that later successful claims cannot close the
     * fragment again.
     */
    private boolean hasClosed = false;

    private String fromSource = "";

    /**
     * Handler message sent once when every coupon is claimed, then cleared.
     */
    private Message pickMessage;

    public static final String sFromInquire = "form_inquire";

    public static final String sFromList = "form_list";

    public static final int sStateCouponReceived = 1; // 优惠券已领取
    public static final int sStateCouponUnReceived = 0; // 优惠券未领取

    /**
     * onCouponSuccess receives the server message after a successful claim, onPickupCoupon comes
     * from logPickup, and onFragmentClose fires on close only if at least one coupon was claimed.
     */
    public interface CouponFragmentListener {
        void onCouponSuccess(String resultMessage);

        void onPickupCoupon(HotelCouponEntity couponEntity);

        void onFragmentClose();
    }

    /**
     * Supplies the strategy id and category that pickupCoupon reads when the user claims; the same
     * holder is also handed to CouponListRenderer.
     */
    public interface CouponInfoHolder {
        int getCouponStrategyId();

        void setCouponStrategyId(int couponStrategyId);

        int getCouponCategory();

        void setCouponCategory(int couponCategory);
    }

    /**
     * Gives the fragment a default config with head and separator image URLs from
     * HotelStaticUrlManager and base color #f55227, which setConfigModel may replace before the
     * view is created.
     */
    public static HotelNewClientCouponFragment instance(String fromWhere){
        if (ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 1) != null) {
            return (HotelNewClientCouponFragment) ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 1).accessFunc(1, new Object[]{fromWhere}, null);
        }
        HotelNewClientCouponFragment fragment = new HotelNewClientCouponFragment();
        fragment.fromSource = fromWhere;
        CouponConfigModel couponConfigModel = new CouponConfigModel();
        couponConfigModel.headImageUrl = HotelStaticUrlManager.getInstance().getUrl("hotel_list_new_client_coupon");
        couponConfigModel.seperatorImageUrl = HotelStaticUrlManager.getInstance().getUrl("hotel_list_new_client_coupon_seprator");
        couponConfigModel.baseColor = "#f55227";
        fragment.configModel = couponConfigModel;
        return fragment;
    }

    public void setCouponData(List<HotelCouponEntity> couponEntityList){
        if (ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 2) != null) {
            ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 2).accessFunc(2, new Object[]{couponEntityList}, this);
            return;
        }
        // A null or empty list is ignored and the previous list is kept.
        if (null == couponEntityList || couponEntityList.isEmpty()) {
            return;
        }
        this.couponList = couponEntityList;
    }

    public void setRewardReceival(RewardReceival rewardReceival) {
        if (ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 3) != null) {
            ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 3).accessFunc(3, new Object[]{rewardReceival}, this);
            return;
        }
        this.rewardReceival = rewardReceival;
    }

    public void setRefreshPageHandler(CouponFragmentListener refreshPageHandler){
        if (ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 4) != null) {
            ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 4).accessFunc(4, new Object[]{refreshPageHandler}, this);
            return;
        }
        this.fragmentListener = refreshPageHandler;
    }

    public void setCouponInfoHolder(CouponInfoHolder couponInfoHolder){
        if (ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 5) != null) {
            ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 5).accessFunc(5, new Object[]{couponInfoHolder}, this);
            return;
        }
        this.couponInfoHolder = couponInfoHolder;
    }

    public void setAllPickMessage(Message futureObj){
        if (ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 6) != null) {
            ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 6).accessFunc(6, new Object[]{futureObj}, this);
            return;
        }
        // Only a message with a target handler is kept, because sendToTarget needs one to deliver
        // it.
        if (null == futureObj || null == futureObj.getTarget()) {
            return;
        }
        this.pickMessage = futureObj;
    }

    public void setConfigModel(CouponConfigModel configModel){
        if (ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 7) != null) {
            ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 7).accessFunc(7, new Object[]{configModel}, this);
            return;
        }
        // A config without a head image URL is rejected, because onViewCreated loads that URL and
        // the coupons appear only after it loads.
        if (null == configModel || StringUtil.emptyOrNull(configModel.headImageUrl)) {
            return;
        }
        this.configModel = configModel;
    }

    /**
     * Needs contentArea bound, so it is called at the end of onViewCreated; without a view or a
     * config it does nothing.
     */
    private void applyRoundedBackground() {
        if (ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 8) != null) {
            ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 8).accessFunc(8, new Object[0], this);
            return;
        }
        if (contentArea == null){
            return;
        }
        if (configModel == null){
            return;
        }

        GradientDrawable drawable = new GradientDrawable();
        int radius = DeviceInfoUtil.getPixelFromDip(5.0F);
        // The radii come as x/y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so only the two bottom corners are rounded by 5dp.
        drawable.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, radius, radius});
        drawable.setColor(HotelColorCompat.INSTANCE.parseColor(configModel.baseColor));
        contentArea.setBackground(drawable);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 9) != null) {
            ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 9).accessFunc(9, new Object[]{view, savedInstanceState}, this);
            return;
        }
        // Clicks on the root and on contentArea are both routed to onClick. The root closes the
        // fragment only when its id is coupon_root_view. A tap on contentArea matches no id, so it
        // is consumed there instead of reaching the root.
        animationView = (ImageView) view.findViewById(R.id.coupon_animation_view);

        contentArea = (ViewGroup) view.findViewById(R.id.coupon_content_area);
        contentContainer = (ViewGroup) view.findViewById(R.id.coupon_content_container);
        remarkView = (TextView) view.findViewById(R.id.coupon_remark_tv);

        LinearLayout rewardContainer = (LinearLayout) view.findViewById(R.id.point_reward_content_container);
        // PointRewardHolder renders into the reward container, and bindReward is called only after
        // the head image loads.
        pointRewardHolder = new PointRewardHolder(getActivity(), rewardContainer);
        // 关闭按钮
        view.findViewById(R.id.close_btn).setOnClickListener(this);

        // 动画点击
        animationView.setOnClickListener(this);
        // 阻断事件
        contentArea.setOnClickListener(this);
        // 最顶级View 拦截事件
        view.setOnClickListener(this);

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // Coupons and rewards are bound only inside onLoadingComplete. With no config, or if the
        // image fails to load, this code never shows contentArea.
        if (configModel != null){
            CtripImageLoader.getInstance().displayImage(configModel.headImageUrl, animationView, options, new DrawableLoadListener() {
                @Override
                public void onLoadingStarted(String imageUri, ImageView view) {
                    if (ASMUtils.getInterface("8a11205a3e2ce0b59638068737ef275f", 1) != null) {
                        ASMUtils.getInterface("8a11205a3e2ce0b59638068737ef275f", 1).accessFunc(1, new Object[]{imageUri, view}, this);
                        return;
                    }

                }

                @Override
                public void onLoadingFailed(String imageUri, ImageView view, Throwable failReason) {
                    if (ASMUtils.getInterface("8a11205a3e2ce0b59638068737ef275f", 2) != null) {
                        ASMUtils.getInterface("8a11205a3e2ce0b59638068737ef275f", 2).accessFunc(2, new Object[]{imageUri, view, failReason}, this);
                        return;
                    }

                }

                @Override
                public void onLoadingComplete(String imageUri, ImageView view, Drawable drawable) {
                    if (ASMUtils.getInterface("8a11205a3e2ce0b59638068737ef275f", 3) != null) {
                        ASMUtils.getInterface("8a11205a3e2ce0b59638068737ef275f", 3).accessFunc(3, new Object[]{imageUri, view, drawable}, this);
                        return;
                    }
                    // Renders couponList as it stands at load time, so setters called after this
                    // point do not update the view until showCoupons runs again.
                    showCoupons(couponList);
                    pointRewardHolder.bindReward(rewardReceival);
                    contentArea.setVisibility(View.VISIBLE);
                }
            });
        }
        applyRoundedBackground();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 10) != null) {
            return (View) ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 10).accessFunc(10, new Object[]{inflater, container, savedInstanceState}, this);
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.hotel_new_client_coupon_layout, container, false);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 11) != null) {
            ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 11).accessFunc(11, new Object[]{v}, this);
            return;
        }
        if (null == v) {
            return;
        }

        int id = v.getId();
        // Both ids go through closeFragment, so the listener is told and the fragment is removed.
        if (id == R.id.close_btn || id == R.id.coupon_root_view) {
            closeFragment();
        }
    }

    private void showCoupons(List<HotelCouponEntity> couponEntityList) {
        if (ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 12) != null) {
            ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 12).accessFunc(12, new Object[]{couponEntityList}, this);
            return;
        }
        if (contentContainer == null) {
            return;
        }

        // A new renderer is built on every call with the current coupon states. The fragment is
        // its pickup callback, so claims come back to pickupCoupon and logPickup. The remark is
        // shown only when the helper reports coupons.
        if (HotelNewClientCouponHelper.INSTANCE.isHasCoupons(couponEntityList)) {
            CouponListRenderer renderer = new CouponListRenderer(getActivity(), couponEntityList, couponInfoHolder, configModel);
            renderer.setPickupCallback(this);
            renderer.renderCoupons(contentContainer);
            remarkView.setVisibility(View.VISIBLE);
        }
    }

    private void closeFragment() {
        if (ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 13) != null) {
            ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 13).accessFunc(13, new Object[0], this);
            return;
        }
        // handleClose runs before removal, while getActivity() still returns the host.
        handleClose();
        CtripFragmentExchangeController.removeFragment(getFragmentManager(), this);
    }

    private void handleClose(){
        if (ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 14) != null) {
            ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 14).accessFunc(14, new Object[0], this);
            return;
        }

        // The listener hears about the close only when at least one coupon was claimed here.
        if (receivedStrategyIds != null && receivedStrategyIds.size() > 0) {
            if (fragmentListener != null) {
                fragmentListener.onFragmentClose();
            }
        }
        // When the host is HotelInquireActivity, its hasInitialized flag is reset and
        // showRecommendIfReady is called after the popup goes away.
        if (getActivity() != null && getActivity() instanceof HotelInquireActivity) {
            ((HotelInquireActivity) getActivity()).hasInitialized = false;
            ((HotelInquireActivity) getActivity()).showRecommendIfReady();
        }
    }


    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 15) != null) {
            ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 15).accessFunc(15, new Object[0], this);
            return;
        }
        // Runs only the close side effects; this method does not remove the fragment or set
        // hasClosed.
        handleClose();
    }

    @Override
    public void logPickup(HotelCouponEntity couponEntity) {
        if (ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 16) != null) {
            ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 16).accessFunc(16, new Object[]{couponEntity}, this);
            return;
        }
        if (fragmentListener != null) {
            fragmentListener.onPickupCoupon(couponEntity);
        }
    }

    @Override
    public void pickupCoupon() {
        if (ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 17) != null) {
            ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 17).accessFunc(17, new Object[0], this);
            return;
        }
        // The strategy id and category are read from the holder at the moment of the click;
        // without a holder, no request is sent.
        if (couponInfoHolder == null) {
            return;
        }
        sendHotelGeneralCouponReceiveTask(couponInfoHolder.getCouponStrategyId(), couponInfoHolder.getCouponCategory());
    }

    private boolean allCouponsReceived() {
        if (ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 18) != null) {
            return (boolean) ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 18).accessFunc(18, new Object[0], this);
        }
        // An empty list counts as fully received, so a success with no coupons shown closes the
        // popup at once.
        if (CollectionUtils.isListEmpty(couponList)){
            return true;
        }
        int receivedCount = 0;
        // Each non-null coupon is matched against every claimed id and marked
        // sStateCouponReceived, so a re-render shows it as claimed. Null entries still count in
        // size(), so a list containing one never reports complete. Coupons 101, 102 and 103 with
        // claimed {"101","103"} give a count of 2, not 3, and the result is false.
        for (HotelCouponEntity entity : couponList){
            if (entity == null){
                continue;
            }
            for (String strategyId : receivedStrategyIds){
                if (!StringUtil.isEmpty(strategyId) && entity.couponStrategyId == StringUtil.toInt(strategyId)){
                    entity.state = sStateCouponReceived;
                    receivedCount++;
                    break;
                }
            }
        }

        if (couponList.size() != receivedCount) {
            return false;
        }
        return true;
    }

    /**
     * 发送通用Coupon领取请求
     *
     * @param couponStrategyId 优惠券策略ID
     * @param couponCategory 优惠券种类
     */
    public void sendHotelGeneralCouponReceiveTask(int couponStrategyId, int couponCategory) {
        if (ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 19) != null) {
            ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 19).accessFunc(19, new Object[]{couponStrategyId, couponCategory}, this);
            return;
        }
        // The final wrapper is shared by the callbacks below, which read the parsed response and
        // result message from it.
        final HotelGeneralCouponReceiveRequestWrapper generalCouponRequest = new HotelGeneralCouponReceiveRequestWrapper(couponStrategyId);
        generalCouponRequest.setCouponCategory(couponCategory);
        HotelClientCommunicationUtils.requestSOTPRequest(generalCouponRequest.buildRequest(),
                new HotelServiceUICallBack() {
                    @Override
                    public void bussinessStar(HotelSOTPResult result) {
                        if (ASMUtils.getInterface("20d1adc8f434a4c24c33f669957a6297", 1) != null) {
                            ASMUtils.getInterface("20d1adc8f434a4c24c33f669957a6297", 1).accessFunc(1, new Object[]{result}, this);
                            return;
                        }

                    }

                    @Override
                    public void bussinessSuccess(HotelSOTPResult result) {
                        if (ASMUtils.getInterface("20d1adc8f434a4c24c33f669957a6297", 2) != null) {
                            ASMUtils.getInterface("20d1adc8f434a4c24c33f669957a6297", 2).accessFunc(2, new Object[]{result}, this);
                            return;
                        }
                        // The response bean is handed to the wrapper before fetchResultMessage is
                        // read, so the message reflects this response.
                        if (result.responseEntity != null) {
                            generalCouponRequest.handle(result.responseEntity.getResponseBean());
                        }
                        if (generalCouponRequest != null && !StringUtil.emptyOrNull(generalCouponRequest.fetchResultMessage())) {
                            if (HotelNewClientCouponFragment.this.fragmentListener != null) {
                                HotelNewClientCouponFragment.this.fragmentListener.onCouponSuccess(generalCouponRequest.fetchResultMessage());
                            }
                        }
                        if (receivedStrategyIds == null) {
                            receivedStrategyIds = new HashSet<>();
                        }
                        // Recorded even when the response carried no message, so this success
                        // counts toward allCouponsReceived.
                        receivedStrategyIds.add(couponStrategyId + "");

                        // allCouponsReceived also updates each coupon's state, so the else branch
                        // re-renders with the new claim marked.
                        if (allCouponsReceived()) {
                            if (pickMessage != null) {
                                // Sent before closing and then cleared, so the host is notified
                                // only once.
                                pickMessage.sendToTarget();
                                pickMessage = null;
                            }
                            closeWhenAllReceived();
                        } else {
                            showCoupons(couponList);
                        }
                    }

                    @Override
                    public void bussinessFail(HotelSOTPResult result) {
                        if (ASMUtils.getInterface("20d1adc8f434a4c24c33f669957a6297", 3) != null) {
                            ASMUtils.getInterface("20d1adc8f434a4c24c33f669957a6297", 3).accessFunc(3, new Object[]{result}, this);
                            return;
                        }
                        // On failure the server message, if any, is shown as a toast and the
                        // fragment stays open with its state unchanged.
                        if (result.responseEntity != null) {
                            generalCouponRequest.handleFail(result.responseEntity.getResponseBean());
                        }
                        if (generalCouponRequest != null && !StringUtil.emptyOrNull(generalCouponRequest.fetchResultMessage())) {
                            HotelUtils.showToast(generalCouponRequest.fetchResultMessage(), 0, 17);
                        }
                    }
                },
                getActivity());
    }

    private void closeWhenAllReceived() {
        if (ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 20) != null) {
            ASMUtils.getInterface("64eac34a6f38aa7e6107f7ccda17169e", 20).accessFunc(20, new Object[0], this);
            return;
        }
        // hasClosed is set only here, so a close by button or back press does not block this path.
        if (hasClosed) {
            return;
        }
        closeFragment();
        hasClosed = true;
    }
}
