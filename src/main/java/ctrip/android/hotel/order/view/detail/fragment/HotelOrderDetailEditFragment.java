/*
 * Runs the bottom button row of an order detail screen, with an information-correction button and
 * a delete button. When order data arrives, onOrderDetailSenderSuccess sets each button's
 * visibility from mOrderDetailCacheBean, builds a BottomButtonManager and attaches the shared
 * click listener. Correction first loads an option list from the server, then shows a custom
 * dialog whose view is supplied through getCustomerView. Picking an option either opens a web page
 * or asks for confirmation, and the confirmed option's text is submitted. Delete asks for
 * confirmation, then sends a request and closes the activity on success; dialog tags route every
 * confirm and cancel callback.
 */
package ctrip.android.hotel.order.view.detail.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.component.dialog.CtripBaseDialogFragmentV2;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.model.model.HotelInfoCorrectOptionItemModel;
import ctrip.android.hotel.order.sender.CashbackSender;
import ctrip.android.hotel.order.view.detail.BottomButtonManager;
import ctrip.android.hotel.order.view.detail.CorrectionItemListView;
import ctrip.android.hotel.order.view.detail.DetailClickListener;
import ctrip.android.hotel.order.view.detail.FeeDetailHelper;
import ctrip.android.hotel.order.view.detail.HotelOrderDetailActivityV2;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

public class HotelOrderDetailEditFragment extends HotelOrderDetailBaseFragment implements CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack {
    /**
     * List view built after the correction options load, and returned by getCustomerView for the
     * correction tag; null until the first successful load.
     */
    private View customerView;
    /**
     * Index of the option awaiting confirmation, set on a list click and read in
     * onPositiveBtnClick; it starts at 0 and is bounds-checked on each use.
     */
    private int selectedItemIndex;
    /**
     * Null until onOrderDetailSenderSuccess runs; the click listener ignores every click while it
     * is null.
     */
    private BottomButtonManager buttonManager;
    private CtripTextView deleteButton;
    private CtripTextView correctionButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_order_detail_edit_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // refreshViews dereferences both buttons, so this lookup must run before order data is
        // delivered.
        deleteButton = (CtripTextView) view.findViewById(R.id.hotel_order_detail_delete_btn);
        correctionButton = (CtripTextView) view.findViewById(R.id.hotel_order_detail_information_correction_btn);
    }

    @Override
    public void onOrderDetailSenderSuccess() {
        // Visibility is set first because updateDeleteVisibility reads the correction button's
        // state; listeners are bound once buttonManager exists.
        refreshViews();
        loadOrderDetailCache();
        bindClickListeners();
    }

    private void loadOrderDetailCache() {
        // 底部按钮控制
        buttonManager = new BottomButtonManager();
        // The manager gets the fragment's root view, the order cache and this fragment, which also
        // serves as the dialog callback target.
        buttonManager.init(getView(), mOrderDetailCacheBean, this);
        buttonManager.setButtonClickListener(new BottomButtonManager.ButtonClickListener() {
            @Override
            public void onButtonClick(View buttonView) {
                // Rapid repeat taps are dropped so the delete confirmation does not open twice.
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                // Only the delete id is handled here; clicks on any other id are ignored.
                switch (buttonView.getId()) {
                    case R.id.hotel_order_detail_delete_btn:
                        CtripActionLogUtil.logCode("c_delete_order");
                        showDeleteConfirm();
                        break;
                }
            }
        });
    }

    private void refreshViews() {
        updateCorrectionVisibility();
        updateDeleteVisibility();
    }

    private void updateCorrectionVisibility() {
        if (mOrderDetailCacheBean.isInfoCorrectVisible) {
            correctionButton.setVisibility(View.VISIBLE);
        } else {
            correctionButton.setVisibility(View.GONE);
        }
    }

    private void updateDeleteVisibility() {
        if (mOrderDetailCacheBean.orderStateViewModel.isCanDeleteOrder) {
            // When both buttons show, delete gets an 8dp left margin to separate it from the
            // correction button; this relies on updateCorrectionVisibility having already run.
            if (correctionButton.getVisibility() == View.VISIBLE) { // 纠错按钮显示
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) deleteButton.getLayoutParams();
                layoutParams.setMargins(DeviceInfoUtil.getPixelFromDip(8.0F), 0, 0, 0);
                deleteButton.setLayoutParams(layoutParams);
            }
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            deleteButton.setVisibility(View.GONE);
        }
    }

    private void bindClickListeners() {
        correctionButton.setOnClickListener(clickListener); // 信息更正
        deleteButton.setOnClickListener(clickListener); // 删除
    }

    /**
     * Shared by both buttons; clicks do nothing until buttonManager and its root view exist, then
     * the view goes to buttonManager.handleClick and to the base onClick.
     */
    private DetailClickListener clickListener = new DetailClickListener() {
        @Override
        public void onClick(View view) {
            if (buttonManager != null && buttonManager.getRootView() != null) {
                buttonManager.handleClick(view);
                super.onClick(view);
            }
        }

        /**
         * 底部按钮点击的响应
         */
        @Override
        public void onNeedLoginClick(View view) {
            // Acts only for ids the manager lists as needing login, and leaves the login check to
            // the manager.
            if (buttonManager != null && buttonManager.needLoginViewIds.contains(view.getId())) {
                buttonManager.checkLogin();
            }
        }

        /**
         * 信息更正按钮点击的响应
         */
        @Override
        public void onNoLoginClick(View view) {
            // Acts only for ids listed as not needing login; the correction button then logs the
            // tap and loads its options.
            if (buttonManager != null && buttonManager.noLoginViewIds.contains(view.getId())) {
                switch (view.getId()) {
                    case R.id.hotel_order_detail_information_correction_btn://信息更正
                        CtripActionLogUtil.logCode("c_information_correct");
                        getHotelInfoCorrectionOptionList();
                        break;
                }
            }
        }
    };

    //region Information correction
    public void getHotelInfoCorrectionOptionList() {
        // The request is built from the order cache; the builder shows server errors, a progress
        // indicator and a cover, and cannot be cancelled.
        SenderResultModel senderModel = CashbackSender.getInstance().buildInfoCorrectionSender(mOrderDetailCacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder senderBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderModel);
        senderBuilder.setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true).setbShowCover(true).setbIsCancleable(false);
        CtripBussinessExchangeModel mBussinessModel = senderBuilder.create();
        mBussinessModel.addServerInterface(new BaseServerInterface() {
            @Override
            public void bussinessStar(SenderResultModel resultModel) {
            }

            @Override
            public void bussinessSuccess(String taskCode, ResponseModel model, boolean isServerData) {
                // A detached fragment has no activity or fragment manager, so the dialog cannot be
                // built and the result is dropped.
                if (getActivity() == null || getFragmentManager() == null) {
                    return;
                }
                // createCorrectionView opens the dialog and returns the list, which is kept here
                // so getCustomerView can hand it to the dialog with the same tag.
                customerView = createCorrectionView(getActivity());
            }

            @Override
            public void bussinessFail(String taskCode, ResponseModel model, boolean isServerData) {
                CommonUtil.showToast(model.getErrorInfo());
            }

            @Override
            public void bussinessCancel(String taskCode, ResponseModel model) {
            }
        });
        // The cast requires the host activity to be a CtripBaseActivityV2.
        CtripServerManager.getTargetNow(mBussinessModel, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Builds the option list over mInfoCorrectItemList, opens a title-less CUSTOMER dialog for it
     * and returns the list.
     */
    private View createCorrectionView(final Context context) {
        CorrectionItemListView correctionItemListView = new CorrectionItemListView(context);
        correctionItemListView.setItemList(mOrderDetailCacheBean.mInfoCorrectItemList);
        correctionItemListView.setOnDetailItemClickListener(new CorrectionItemListView.OnDetailItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions outside the list, or clicks after the fragment detaches, are ignored.
                if (position >= 0 && mOrderDetailCacheBean.mInfoCorrectItemList.size() > position && getActivity() != null) {
                    CtripActionLogUtil.logCode("c_correct_item");
                    HotelInfoCorrectOptionItemModel itemModel = mOrderDetailCacheBean.mInfoCorrectItemList.get(position);
                    // An option with a jump URL opens that page and closes the list; any other
                    // option needs confirmation first.
                    if (!StringUtil.emptyOrNull(itemModel.jumpUrl)) {
                        HotelUtils.goHotelH5Page(getActivity(), itemModel.jumpUrl);
                        dismissDialog("Information_Correction_Dialog");
                    } else {
                        String content = "您确认\"" + itemModel.content + "\"吗?";
                        // The confirmation uses the same tag as the list dialog, so
                        // onPositiveBtnClick and onNegtiveBtnClick handle it under the correction
                        // branch.
                        showDialog(CtripDialogType.EXCUTE,
                                "Information_Correction_Dialog",
                                context.getResources().getString(R.string.hotel_btn_cancel_title_string),
                                context.getString(R.string.hotel_btn_confirm_title_string), content, "", true, true);
                        // Saved so the positive-button callback knows which option was confirmed.
                        selectedItemIndex = position;
                    }
                }
            }

            @Override
            public void onDismiss() {
                dismissDialog("Information_Correction_Dialog");
            }
        });
        // The list fills the dialog's frame and is centred.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        correctionItemListView.setLayoutParams(layoutParams);
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, "Information_Correction_Dialog");
        builder.setHasTitle(false).setSpaceable(true);
        CtripDialogExchangeModel exchangeModel = builder.creat();
        // Unlike showDialog, no activity is passed here.
        CtripDialogManager.showDialogFragment(getFragmentManager(), exchangeModel, this, null);
        return correctionItemListView;
    }
    //endregion

    private void showDeleteConfirm() {
        // Tagged DELETE_ORDER_TAG with an empty title; both back and outside taps may close it.
        showDialog(CtripDialogType.EXCUTE, "DELETE_ORDER_TAG", getResources().getString(R.string.hotel_btn_cancel_title_string),
                getString(R.string.hotel_order_detail_deleteorder_title), getString(R.string.hotel_orderdetail_delete_tip), "", true, true);
    }

    /**
     * Positive and negative labels are applied only for EXCUTE dialogs; other types receive just
     * content, title and the dismiss flags.
     */
    private void showDialog(CtripDialogType dialogType, String dialogTag, String negativeText, String positiveText, String content, String title, boolean isBackable, boolean isSpaceable) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder
                = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(dialogType, dialogTag);
        if (dialogType == CtripDialogType.EXCUTE) {
            builder.setPostiveText(positiveText).setNegativeText(negativeText);
        }
        builder.setDialogContext(content);
        builder.setDialogTitle(title).setBackable(isBackable).setSpaceable(isSpaceable);
        CtripDialogExchangeModel exchangeModel = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), exchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

    // 删除订单确认框回调方法
    @Override
    public void onPositiveBtnClick(String tag) {
        // Tags are compared case-insensitively; tags not listed are ignored.
        if (tag.equalsIgnoreCase("DELETE_ORDER_TAG")) {
            deleteOrder();
        } else if (tag.equalsIgnoreCase("Information_Correction_Dialog")) {
            // Checked again because the list may not match the stored index; with three options,
            // index 2 is submitted, while with an empty list nothing is sent.
            if (selectedItemIndex >= 0 && mOrderDetailCacheBean.mInfoCorrectItemList.size() > selectedItemIndex) {
                submitHotelInfoCorrectionContent(mOrderDetailCacheBean.mInfoCorrectItemList.get(selectedItemIndex).content);
            }
        }
    }

    // 删除订单确认框回调方法
    @Override
    public void onNegtiveBtnClick(String tag) {
        // Cancelling delete only logs the tap; cancelling correction closes the dialog under that
        // tag.
        if (tag.equalsIgnoreCase("DELETE_ORDER_TAG")) {
            CtripActionLogUtil.logCode("c_cancel_wrong");
        } else if (tag.equalsIgnoreCase("Information_Correction_Dialog")) {
            dismissDialog("Information_Correction_Dialog");
        }
    }

    /**
     * Sends the chosen option's text with the same blocking progress settings as the option-list
     * request.
     */
    public void submitHotelInfoCorrectionContent(String submitContent) {
        SenderResultModel senderModel = CashbackSender.getInstance().buildCorrectionSubmitSender(mOrderDetailCacheBean, submitContent);
        CtripBussinessExchangeModel.BussinessSendModelBuilder senderBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderModel);
        senderBuilder.setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true).setbShowCover(true).setbIsCancleable(false);
        CtripBussinessExchangeModel mBussinessModel = senderBuilder.create();
        mBussinessModel.addServerInterface(new BaseServerInterface() {
            @Override
            public void bussinessStar(SenderResultModel resultModel) {
            }

            @Override
            public void bussinessSuccess(String taskCode, ResponseModel model, boolean isServerData) {
                if (getActivity() != null) {
                    // On success the correction dialog is closed and a confirmation toast is
                    // shown; if the fragment has detached, neither happens.
                    dismissDialog("Information_Correction_Dialog");
                    showTipToast(getActivity(), getActivity().getResources().getString(R.string.hotel_info_correction_submit_ok_tip));
                }
            }

            @Override
            public void bussinessFail(String taskCode, ResponseModel model, boolean isServerData) {
                CommonUtil.showToast(model.getErrorInfo());
            }

            @Override
            public void bussinessCancel(String taskCode, ResponseModel model) {
            }
        });
        CtripServerManager.getTargetNow(mBussinessModel, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Silently does nothing when detached, when there is no fragment manager or when no fragment
     * has the tag; the cast assumes any fragment with the tag is a CtripBaseDialogFragmentV2.
     */
    private void dismissDialog(String tag) {
        if (getActivity() != null) {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                CtripBaseDialogFragmentV2 baseFragment = (CtripBaseDialogFragmentV2) fragmentManager.findFragmentByTag(tag);
                if (baseFragment != null) {
                    baseFragment.dismissSelf();
                }
            }
        }
    }

    /**
     * A custom-layout toast shown at the bottom for the long duration; an empty tip or a null
     * context shows nothing.
     */
    private void showTipToast(Context context, String tip) {
        if (!StringUtil.emptyOrNull(tip) && context != null) {
            Toast toast = new Toast(context);
            View toastView = LayoutInflater.from(context).inflate(R.layout.view_toast_layout, null);
            TextView textView = (TextView) toastView.findViewById(R.id.toast_text);
            textView.setText(tip);
            toast.setView(toastView);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM, 0, 0);
            toast.show();
        }
    }

    private void deleteOrder() {
        SenderResultModel senderModel = CashbackSender.getInstance().buildDeleteSender(mOrderDetailCacheBean);
        // 取消之前的请求
        cancelOtherSession("DELETE_ORDER_REQUEST", senderModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder senderBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderModel);
        // Progress shows a deleting message and cannot be cancelled, so the user waits for the
        // result.
        senderBuilder.setbIsShowErrorInfo(true).setJumpFirst(false)
                .setbShowProcess(true).setProcessText(HotelUtils.getStringFromId(R.string.hotel_is_deleting_string))
                .setbShowCover(true).setbIsCancleable(false);
        CtripBussinessExchangeModel mBussinessModel = senderBuilder.create();
        mBussinessModel.addServerInterface(new BaseServerInterface() {
            @Override
            public void bussinessStar(SenderResultModel resultModel) {
            }

            @Override
            public void bussinessSuccess(String taskCode, ResponseModel resultModel, boolean isServerData) {
                // Results that arrive after detaching, or with no cache, are dropped.
                if (getActivity() == null || mOrderDetailCacheBean == null) {
                    return;
                }
                // Cached fee data is cleared before the screen closes.
                FeeDetailHelper.clearFeeCache(getActivity());
                // toast提示后关闭订单详情
                Toast.makeText(getActivity(), mOrderDetailCacheBean.deleteOrderResultMessage, Toast.LENGTH_SHORT).show();
                ((HotelOrderDetailActivityV2) getActivity()).finishCurrentActivity();
            }

            @Override
            public void bussinessFail(String taskCode, ResponseModel resultModel, boolean isServerData) {
                if (getActivity() == null || mOrderDetailCacheBean == null) {
                    return;
                }
                // The response and a no-network message go to HotelUtils.setLoadingLayoutError
                // before the server's error text is shown as a toast.
                HotelUtils.setLoadingLayoutError(resultModel, getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
                Toast.makeText(getActivity(), resultModel.getErrorInfo(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void bussinessCancel(String taskCode, ResponseModel resultModel) {
            }
        });
        CtripServerManager.getTargetNow(mBussinessModel, this, (CtripBaseActivityV2) getActivity());
    }

    @Override
    public void updateStatusAfterOrderCancel() {
        // Only delete visibility is recomputed; the correction button's current visibility still
        // decides the delete margin.
        updateDeleteVisibility();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any delete request still in flight is cancelled once the view is gone, so its callbacks
        // do not touch a destroyed view.
        cancelOtherSession("DELETE_ORDER_REQUEST", null);
    }

    @Override
    public View getCustomerView(String tag) {
        if ("Information_Correction_Dialog".equals(tag)) {
            return customerView;
        }
        return null;
    }
}
