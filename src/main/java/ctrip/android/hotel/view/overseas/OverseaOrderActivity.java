/*
 * Hosts the oversea hotel order fragment and routes back presses and activity results to it.
 * onCreate builds the fragment in oversea mode and installs it. While the fragment shows its order
 * home page, the back key either exits at once or opens a confirm dialog, whose positive button
 * leads to exitOrder. Picker, invoice and payment results are handed to the matching fragment or
 * turned into dialogs.
 */
package ctrip.android.hotel.view.overseas;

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
import ctrip.android.hotel.view.inland.fragment.HotelOrderAttachServiceFragment;
import ctrip.android.hotel.view.inland.fragment.HotelOrderFragmentV2;
import ctrip.android.hotel.view.inland.fragment.HotelOrderInvoiceFragment;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.foundation.util.LogUtil;

public class OverseaOrderActivity extends CtripBaseActivityV2 implements CtripExcuteDialogFragmentCallBack {
    /**
     * Set in onCreate and read by the back key, exit and result handlers.
     */
    private HotelOrderFragmentV2 orderFragment;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK. Other keys, and back presses when the fragment is
        // missing or not on its order home page, go to the base activity.
        if (4 == keyCode) {
            if (this.orderFragment == null || !this.orderFragment.isbIsOrderHomePage()) {
                return super.onKeyDown(keyCode, event);
            }
            // Back is consumed on the home page: the dialog is skipped only when isExiting is set
            // and isEdited is not; every other case shows the leave dialog.
            if (this.orderFragment.isExiting) {
                if (this.orderFragment.isEdited) {
                    showLeaveDialog();
                    return true;
                }
                exitOrder();
                return true;
            } else {
                showLeaveDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showLeaveDialog() {
        Resources res = getResources();
        // The Hotel_Order_Back tag is what onPositiveBtnClick checks; the dialog has no title.
        showDialog(CtripDialogType.EXCUTE, "Hotel_Order_Back", getString(2131296519), getString(2131298882), res.getString(R.string.hotel_order_leave_tip), "", true, true);
    }

    private void exitOrder() {
        // The price change broadcast is sent only when the fragment has flagged a back press, and
        // always before the activity finishes.
        if (this.orderFragment != null && this.orderFragment.isFragmentBackPressed) {
            this.orderFragment.sendPriceChangeBroadcast();
        }
        finishCurrentActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.orderFragment = HotelOrderFragmentV2.newInstance(HotelOrderFragmentV2.HotelType.OVERSEA, savedInstanceState);
        if (getSupportFragmentManager() != null) {
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), this.orderFragment, this.orderFragment.getTagName());
        }
    }

    @Override
    public void finishCurrentActivity() {
        super.finishCurrentActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with data is handled. attachIndex is 0 when current_index is absent.
        if (resultCode == RESULT_OK && data != null) {
            int attachIndex = data.getIntExtra("current_index", 0);
            HotelOrderAttachServiceFragment mHotelAttachFrag;
            HotelOrderInvoiceFragment mInvoiceFrag;
            switch (requestCode) {
                case 1:
                    // Cases 1 and 2 find their fragment by tag and do nothing when that fragment
                    // is not attached.
                    mHotelAttachFrag = (HotelOrderAttachServiceFragment) getSupportFragmentManager().findFragmentByTag("HotelOrderAttachServiceFragmentTag");
                    if (mHotelAttachFrag != null) {
                        mHotelAttachFrag.selectUseDate(attachIndex);
                        break;
                    }
                    break;
                case 2:
                    mInvoiceFrag = (HotelOrderInvoiceFragment) getSupportFragmentManager().findFragmentByTag("HOTEL_INVOICE_FRAG");
                    if (mInvoiceFrag != null) {
                        mInvoiceFrag.setSelectedIndex(attachIndex);
                    }
                    break;
                case 10:
                    LogUtil.e("onActivityResult() +++");
                    // A success result shows nothing, fail and cancel each show a single-button
                    // dialog, and any other or missing value shows nothing.
                    String payResult = data.getExtras().getString("pay_result");
                    if (!"success".equalsIgnoreCase(payResult)) {
                        if ("fail".equalsIgnoreCase(payResult)) {
                            showDialog(CtripDialogType.SINGLE, "pay_error_1", "", "", getString(R.string.hotel_order_pay_failed), "", true, true);
                        } else if ("cancel".equalsIgnoreCase(payResult)) {
                            showDialog(CtripDialogType.SINGLE, "pay_erro_2", "", "", getString(R.string.hotel_order_cancel_pay), "", true, true);
                        }
                    }
                    LogUtil.e("onActivityResult()  finish+++");
                    break;
                case 1003:
                    // This result goes straight to the order fragment with its request code and
                    // selected index.
                    this.orderFragment.onListItemSelected(requestCode, attachIndex);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onPositiveBtnClick(String tag) {
        // Only the leave dialog's tag triggers exitOrder; positive buttons of other dialogs do
        // nothing.
        if (tag.equalsIgnoreCase("Hotel_Order_Back")) {
            exitOrder();
        }
    }

    public void onNegtiveBtnClick(String tag) {
    }

    private void showDialog(CtripDialogType dt, String tag, String rightBtn, String leftBtn, String msg, String title, boolean isBackValid, boolean isEmptySpaceValid) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(dt, tag);
        // Button texts are set only for EXCUTE dialogs: leftBtn becomes the positive text and
        // rightBtn the negative, so showLeaveDialog's fourth argument labels the positive button.
        if (dt == CtripDialogType.EXCUTE) {
            builder.setPostiveText(leftBtn).setNegativeText(rightBtn);
        }
        builder.setDialogContext(msg);
        builder.setDialogTitle(title).setBackable(isBackValid).setSpaceable(isEmptySpaceValid);
        CtripDialogManager.showDialogFragment(getSupportFragmentManager(), builder.creat(), null, this);
    }
}
