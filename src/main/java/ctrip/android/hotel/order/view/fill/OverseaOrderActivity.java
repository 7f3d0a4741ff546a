/*
 * Hosts the overseas hotel order form and routes the back key and the results of child pages to
 * it. onCreate builds a HotelOrderFragmentV2 of type OVERSEA and installs it through
 * CtripFragmentExchangeController. On the order home page the back key either finishes at once or
 * asks for confirmation first, and a positive answer to that dialog finishes. Results with
 * RESULT_OK are sent by request code to the attach service fragment, the invoice fragment, the
 * order fragment's phone type, or payment result dialogs.
 */
package ctrip.android.hotel.order.view.fill;

import ctrip.android.hotel.view.inland.fragment.HotelOrderAttachServiceFragment;
import ctrip.android.hotel.view.inland.fragment.HotelOrderFragmentV2;
import ctrip.android.hotel.view.inland.fragment.HotelOrderInvoiceFragment;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.foundation.util.LogUtil;

public class OverseaOrderActivity extends CtripBaseActivityV2 implements
        CtripExcuteDialogFragmentCallBack {
    private HotelOrderFragmentV2 orderFragment;

    /**
     * On the home page, if the fragment has not handled back: exiting and unedited finishes at
     * once, while exiting and edited, or not exiting, asks for confirmation; the key is reported
     * as consumed in all these cases.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (orderFragment != null && orderFragment.isbIsOrderHomePage()) {
                if(!orderFragment.isBackKeyProcessed()) {
                    if(orderFragment.isExiting) {
                        if(orderFragment.isEdited){
                            showBackConfirmDialog();
                        }else {
                            finishWithRefresh();
                        }
                    }else {
                        showBackConfirmDialog();
                    }
                }
            } else {
                result = super.onKeyDown(keyCode, event);
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * The tag "Hotel_Order_Back" is what onPositiveBtnClick matches to finish; the cancel string
     * is the negative button.
     */
    private void showBackConfirmDialog() {
        Resources res = getResources();
        showExitDialog(CtripDialogType.EXCUTE,
                "Hotel_Order_Back",
                getString(R.string.hotel_cancel), getString(2131298904),
                res.getString(R.string.hotel_order_leave_tip),
                "", true, true);
    }

    /**
     * The price change broadcast is sent only when the fragment's isFragmentBackPressed flag is
     * set, and always before finishing.
     */
    private void finishWithRefresh() {
        if (orderFragment != null && orderFragment.isFragmentBackPressed) {
            orderFragment.sendPriceChangeBroadcast();
        }
        finishCurrentActivity();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved state is handed to the fragment factory so it can restore itself.
        orderFragment = HotelOrderFragmentV2.newInstance(HotelOrderFragmentV2.HotelType.OVERSEA, savedInstanceState);
        if (null != getSupportFragmentManager()) {
            CtripFragmentExchangeController.initFragment(
                    getSupportFragmentManager(), orderFragment, orderFragment.getTagName());
        }
    }

    @Override
    public void finishCurrentActivity() {
        super.finishCurrentActivity();
    }

    /**
     * Only RESULT_OK results carrying data are handled; the super call runs in every case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        if (Activity.RESULT_OK == resultCode && data != null) {
            // Every handled request reads this index, which defaults to 0 when the extra is
            // missing.
            int currentIndex = data.getIntExtra("current_index", 0);
            HotelOrderAttachServiceFragment attachFragment;
            switch (requestCode) {
                case 1:
                    attachFragment = (HotelOrderAttachServiceFragment) getSupportFragmentManager()
                            .findFragmentByTag(
                                    "HotelOrderAttachServiceFragmentTag");
                    if (attachFragment != null) {
                        attachFragment.selectUseDate(currentIndex);
                    }
                    break;
                case 2:
                    HotelOrderInvoiceFragment invoiceFragment = (HotelOrderInvoiceFragment) getSupportFragmentManager()
                            .findFragmentByTag(
                                    "HOTEL_INVOICE_FRAG");
                    if (invoiceFragment != null) {
                        invoiceFragment.setSelectedIndex(currentIndex);
                    }
                    break;
                // Request 1003 reports the chosen phone type to the order fragment.
                case 1003:
                    orderFragment.onPhoneTypeChanged(currentIndex);
                    break;
                // Request 10 carries a payment result: "success" shows nothing, "fail" and
                // "cancel" each show a SINGLE dialog, and any other value is ignored.
                case 10:
                    LogUtil.e("onActivityResult() +++");
                    String pay_result = data.getExtras().getString(
                            "pay_result");
                    if (!"success".equalsIgnoreCase(pay_result)) {
                        if ("fail".equalsIgnoreCase(pay_result)) {
                            showExitDialog(CtripDialogType.SINGLE, "pay_error_1", "", "",
                                    getString(R.string.hotel_order_pay_failed), "", true, true);
                        } else if ("cancel".equalsIgnoreCase(pay_result)) {
                            showExitDialog(CtripDialogType.SINGLE, "pay_erro_2", "", "",
                                    getString(R.string.hotel_order_cancel_pay), "", true, true);
                        }
                    }
                    LogUtil.e("onActivityResult()  finish+++");
                    break;

                default:
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only the back confirmation finishes; the payment dialogs are SINGLE and carry other tags.
     */
    @Override
    public void onPositiveBtnClick(String tag) {
        if (tag.equalsIgnoreCase(
                "Hotel_Order_Back")) {
            finishWithRefresh();
        }
    }

    /**
     * Cancelling the back confirmation takes no action, so the user stays on the order page.
     */
    @Override
    public void onNegtiveBtnClick(String tag) {

    }

    /**
     * 显示对话框
     */
    private void showExitDialog(CtripDialogType dialogType, String dialogTag,
            String negetiveText, String postiveText,
            String content, String title, boolean backable, boolean spaceable) {
        // Button texts are applied only for EXCUTE dialogs; SINGLE dialogs use the content, title
        // and flags alone.
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                dialogType, dialogTag);
        if (dialogType == CtripDialogType.EXCUTE) {
            builder.setPostiveText(postiveText)
                    .setNegativeText(negetiveText);
        }
        builder.setDialogContext(content);
        builder.setDialogTitle(title).setBackable(backable)
                .setSpaceable(spaceable);
        CtripDialogExchangeModel dialogModel = builder.creat();
        // No fragment is passed, only this activity, which implements the dialog callback that
        // handles the back confirmation.
        CtripDialogManager.showDialogFragment(getSupportFragmentManager(),
                dialogModel, null, this);
    }
}
