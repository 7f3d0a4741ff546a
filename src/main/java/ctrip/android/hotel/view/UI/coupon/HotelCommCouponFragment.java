/*
 * Shows a list of claimable hotel coupons passed in through the launching intent and lets the user
 * claim them one at a time. A tap stores the coupon as pending, then either claims it at once for
 * a logged-in member or starts login; after login the host activity calls onLoginCallBack, which
 * claims the pending coupon. Each claim is a single server task: the result message is shown as a
 * toast, a claimed coupon is marked not receivable, and any success is accumulated into
 * receiveSuccess. enSure returns that flag to the caller as the activity result, either after the
 * exit animation or when the host sees the back key.
 */
package ctrip.android.hotel.view.UI.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListAdapter;
import android.widget.ListView;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.android.hotel.R;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.contract.model.HotelCouponInfo;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.coupon.HotelGeneralCouponReceiveTask;
import ctrip.android.hotel.view.UI.list.adapter.HotelSectionedListAdapter;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListView;
import ctrip.android.hotel.view.common.widget.pinnedHeader.SectionedListAdapter;
import ctrip.base.component.CtripBaseFragment;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelCommCouponFragment extends CtripBaseFragment implements View.OnClickListener {
    private View contentView;
    private PinnedHeaderListView listView;
    private HotelSectionedListAdapter sectionAdapter;
    private CouponAdapter couponAdapter;

    private View closeButton;
    private View maskView;
    /**
     * Replaced in onCreate by the intent's "coupons" extra whenever an intent is present.
     */
    private List<HotelCouponInfo> coupons = new ArrayList<>(100);

    /**
     * Becomes true after the first successful claim and never returns to false.
     */
    private boolean receiveSuccess;
    public static final String LOGINTAG = "login";
    /**
     * The last coupon tapped, kept so it can be claimed once login returns.
     */
    private HotelCouponInfo pendingCoupon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sectionAdapter = new HotelSectionedListAdapter();
        Intent intent = getActivity().getIntent();
        if(intent != null) {
            coupons = (List<HotelCouponInfo>) intent.getSerializableExtra("coupons");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_hotel_comm_coupon_center, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: the listeners need the views and couponAdapter, and adjustListHeight
        // reads the adapter that bindAdapter has already set on the list, returning early if none
        // is set.
        initViews(view);
        initAdapter();
        bindListeners();
        bindAdapter();
        adjustListHeight();
    }



    private void bindAdapter() {
        sectionAdapter.notifyDataSetChanged();
        listView.setAdapter(sectionAdapter);
    }

    private void initViews(View rootView) {
        listView = (PinnedHeaderListView) rootView.findViewById(R.id.code_list);
        listView.setLoadingText("");
        closeButton = rootView.findViewById(R.id.btn_title_english);
        maskView = rootView.findViewById(R.id.mask);
        listView.hideDefaultFooterView();

        contentView = rootView.findViewById(R.id.v8_center_container);
    }

    private void initAdapter() {
        couponAdapter = new CouponAdapter(getActivity(), coupons);
        // The coupon adapter is wrapped as one section of the sectioned adapter that the
        // pinned-header list displays.
        SectionedListAdapter.AdapterInfo info = new SectionedListAdapter.AdapterInfo.Builder()
                .setAdapter(couponAdapter).create();
        if(sectionAdapter != null && info != null)
            sectionAdapter.addAdapterInfo(info);
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are dropped.
        if(CheckDoubleClick.isFastDoubleClick())
            return;
        int id = v.getId();
        // The close button and the mask both leave through the exit animation, which ends by
        // calling enSure.
        if (id == R.id.btn_title_english) {
            exitAnimation();
        } else if (id == R.id.mask) {
            exitAnimation();
        }
    }

    private void bindListeners() {
        maskView.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        couponAdapter.setOnCouponClickListener(new CouponAdapter.OnCouponClickListener() {
            @Override
            public void onCouponClick(HotelCouponInfo couponInfo) {
                pendingCoupon = couponInfo;
                // Logged-in members claim at once. Other users are sent to log in with callback
                // tag 1 and the "login" tag, which the host activity checks before it calls
                // onLoginCallBack.
                if(CtripLoginManager.isMemberLogin())
                    receiveCoupon(couponInfo, receiveSuccess);
                else {
                    CtripLoginModel model = new CtripLoginModel.LoginModelBuilder(1,LOGINTAG).creat();
                    CtripLoginManager.goLogin(model, mCtripBaseActivity);
                }
                // The tap is logged with the coupon's promotion ID whether or not the claim starts
                // now.
                Map<String, Object> logMap = new HashMap<>(1);
                logMap.put("promotionID", couponInfo.promotionID);
                HotelActionLogUtil.logCode("", logMap);
            }
        });
    }

    public void onLoginCallBack() {
        // Retries the coupon stored when it was tapped; if no coupon was tapped, nothing happens,
        // because receiveCoupon returns on null.
        receiveCoupon(pendingCoupon, receiveSuccess);
    }

    private void receiveCoupon(final HotelCouponInfo info, final boolean editEnableTag) {
        // A null coupon or a promotion ID of 0 sends no request.
        if(info == null || info.promotionID == 0) {
            return;
        }
        int promotionID = info.promotionID;
        final HotelGeneralCouponReceiveTask task = new HotelGeneralCouponReceiveTask(promotionID);

        SenderResultModel resultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(task);

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        // While the request runs it shows a progress message over a cover, and the user can cancel
        // it.
        builder.setJumpFirst(false).setbIsCancleable(true).setbShowProcess(true).setbShowCover(true).setProcessText("正在领取中...");

        builder.addServerInterface(new BaseServerInterface() {
            @Override
            public void bussinessStar(SenderResultModel senderResultModel) {
                // Passing false never clears receiveSuccess, so this branch and the cancel branch
                // leave an earlier success in place.
                buildIsReceiveSuccess(false);
            }

            @Override
            public void bussinessSuccess(String tag, ResponseModel responseModel, boolean visitFromLocal) {
                // Success is decided by the task's own flag even when the request itself
                // succeeded, so only a confirmed claim refreshes the row.
                buildIsReceiveSuccess(task.isReceivedSucess());
                if(task.isReceivedSucess())
                    refreshAfterReceiveCoupon(info);

                if(!StringUtil.emptyOrNull(task.fetchResultMessage())){
                    // The server's result message, if there is one, is shown at the bottom on both
                    // success and failure.
                    HotelUtils.showToast(task.fetchResultMessage(), 1, Gravity.BOTTOM);
                }

                markEditStatus(info);
            }

            @Override
            public void bussinessFail(String tag, ResponseModel responseModel, boolean visitFromLocal) {
                buildIsReceiveSuccess(task.isReceivedSucess());
                if(!StringUtil.emptyOrNull(task.fetchResultMessage())){
                    HotelUtils.showToast(task.fetchResultMessage(), 1, Gravity.BOTTOM);
                }
            }

            @Override
            public void bussinessCancel(String tag, ResponseModel responseModel) {
                buildIsReceiveSuccess(false);
            }
        });
        // Sends the request, bound to this fragment and its activity; the callbacks above run as
        // it progresses.
        CtripServerManager.getTargetNow(builder.create(), this, getActivity());
    }

    public void enSure(){
        // The caller reads "isReceiveSuccess" to learn whether any coupon was claimed during this
        // visit; the result code is always RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("isReceiveSuccess", receiveSuccess);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    private void markEditStatus(HotelCouponInfo info) {
        if(info == null)
            return;
        int promotionID = info.promotionID;
        // Uses the accumulated flag, so an earlier success in this fragment also sets the
        // session's edit status.
        boolean tag = receiveSuccess;
        if(tag) {
            Session.getSessionInstance().putAttribute("edit_status", true);
        }
    }

    private void adjustListHeight() {
        // The limit is half the screen height, so a 2000-pixel screen gives 1000.
        int limitHeight = (int) (DeviceInfoUtil.getScreenSize(getResources().getDisplayMetrics())[1] * 0.5);
        limitListHeight(listView, limitHeight);
    }

    private void limitListHeight(ListView listView, int limitHeight) {
        if(listView == null)
            return;
        ListAdapter adapter = listView.getAdapter();
        if(adapter == null)
            return;
        if(limitHeight == 0)
            return;
        int itemCount = adapter.getCount();
        int listHeight = 0;
        // Each row is built and measured without constraints to add up the full list height.
        // Twelve rows of 100 pixels give 1200, which is above a 1000 limit, so the list is capped
        // at 1000; a shorter list keeps its own height.
        for(int i = 0; i < itemCount; i++) {
            View childView = adapter.getView(i, null, listView);
            childView.measure(0,0);
            listHeight += childView.getMeasuredHeight();
        }
        if(listHeight > limitHeight) {
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            if(params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            params.height = limitHeight;
            listView.setLayoutParams(params);
        }
    }

    public void loadInAnimation() {
        loadAnimation(contentView, R.anim.hotel_base_v8_infront_left_anim, false);
    }

    public void exitAnimation() {
        loadAnimation(contentView, R.anim.hotel_base_v8_infront_right_anim, true);
    }

    public void loadAnimation(View view, int animId, boolean outBack) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), animId);

        // Holds the view at the animation's end state once it finishes.
        animation.setFillAfter(true);
        if(animation.hasStarted()) {
            animation.cancel();
        }
        view.startAnimation(animation);

        // Only the exit animation finishes the activity, through ExitAnimationListener calling
        // enSure.
        if(outBack) {
            animation.setAnimationListener(new ExitAnimationListener());
        }
    }

    public void buildIsReceiveSuccess(boolean receiveSuccess){
        // Accumulates with OR, so true followed by false leaves true.
        this.receiveSuccess |= receiveSuccess;
    }

    public void refreshAfterReceiveCoupon(HotelCouponInfo couponInfo){
        // Marks the coupon not receivable (0); called only once its own claim has succeeded.
        couponInfo.receivable = 0;
        couponAdapter.notifyDataSetChanged();
        sectionAdapter.notifyDataSetChanged();
    }


    private class ExitAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            enSure();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
