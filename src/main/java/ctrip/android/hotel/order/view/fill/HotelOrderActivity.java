/*
 * Hosts the hotel order-filling page: onCreate creates an inland HotelOrderFragmentV2 and installs
 * it, and the activity routes events to it. The back key first goes to the fragment on top of the
 * back stack when that fragment is HotelFragmentBackable. Otherwise it goes to the order
 * fragment's own back logic, which can open a leave-confirm dialog whose positive button finishes
 * the order. Activity results and permission results are passed, by request code, to the order
 * fragment or to child fragments found by tag.
 */
package ctrip.android.hotel.order.view.fill;

import ctrip.android.hotel.view.inland.fragment.HotelOrderAttachServiceFragment;
import ctrip.android.hotel.view.inland.fragment.HotelOrderFragmentV2;
import ctrip.android.hotel.view.inland.fragment.HotelOrderInvoiceFragment;
import ctrip.android.hotel.common.SharedUtils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.KeyEvent;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.UI.base.HotelFragmentBackable;
import ctrip.android.hotel.view.common.tools.CommonUtils;
import ctrip.android.hotel.view.common.tools.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelPerformanceStatisticsHelper;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;

/**
 * 填写订单页的activity
 *
 */
public class HotelOrderActivity extends CtripBaseActivityV2 implements CtripExcuteDialogFragmentCallBack {

    /**
     * Created in onCreate and read by back handling, finishOrder, result routing and permission
     * handling.
     */
    private HotelOrderFragmentV2 orderFragment;

    @Override
    protected void onStart() {
        super.onStart();
        // Records the ui_appear event for the detail-to-order timing on every start, including
        // returns from other screens.
        HotelPerformanceStatisticsHelper.getInstance("o_hotel_detail_to_order").addEvent("ui_appear");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            boolean isBackKeyProcessed;
            FragmentManager fm = getSupportFragmentManager();
            int count = fm.getBackStackEntryCount();
            if(count>0){
                // The top back-stack entry's name is used as a fragment tag, so this only finds
                // fragments pushed with a matching entry name and tag. A backable sub page gets
                // its own onBackPressed, and the key event then still goes to the superclass
                // handling.
                Fragment subFragment = fm.findFragmentByTag(fm.getBackStackEntryAt(count-1).getName());
                if(subFragment instanceof HotelFragmentBackable){
                    ((HotelFragmentBackable)subFragment).onBackPressed();
                    return super.onKeyDown(keyCode, event);
                }
            }
            if (null != orderFragment && orderFragment.isbIsOrderHomePage()) {

                // On the order home page the fragment may consume back itself. Otherwise,
                // isExiting true with isEdited false finishes at once, while isExiting true with
                // isEdited true, or isExiting false, shows the leave confirm. Every home-page
                // branch returns true, so the superclass never sees that key.
                if (orderFragment.isBackKeyProcessed()) {
                    return true;
                }
                if (orderFragment.isExiting) {
                    if (orderFragment.isEdited) {
                        showBackConfirm();
                        isBackKeyProcessed = true;
                    } else {
                        finishOrder();
                        isBackKeyProcessed = true;
                    }
                } else {
                    showBackConfirm();
                    isBackKeyProcessed = true;
                }
            } else {
                // Off the home page, the key goes to the superclass.
                isBackKeyProcessed = super.onKeyDown(keyCode, event);
            }
            return isBackKeyProcessed;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示确认对话框
     */
    private void showBackConfirm() {
        // The Hotel_Order_Back tag ties this dialog to onPositiveBtnClick. Both button texts come
        // from resources and the title is empty.
        Resources resource = this.getResources();
        showExcuteDialog(CtripDialogType.EXCUTE, "Hotel_Order_Back", getString(2131296523),
                getString(2131298904), resource.getString(R.string.hotel_order_leave_tip), "", true, true);
    }

    /**
     * 完成订单动作
     */
    private void finishOrder() {
        // The price-change broadcast is sent only when the fragment marks that its back was
        // pressed. The trace call and finishing run in every case.
        if (null != orderFragment && orderFragment.isFragmentBackPressed) {
            orderFragment.sendPriceChangeBroadcast();
        }
        SharedUtils.traceHotelListDetail("o_hotel_traceid");

        finishCurrentActivity();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new order fragment is built on every onCreate with the saved state passed to
        // newInstance. It is added under its tag when a fragment manager is present.
        orderFragment = HotelOrderFragmentV2.newInstance(HotelOrderFragmentV2.HotelType.INLAND, savedInstanceState);
        if (getSupportFragmentManager() != null) {
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), orderFragment, orderFragment.getTagName());
        }
    }

    @Override
    public void finishCurrentActivity() {
        super.finishCurrentActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK or carry no data are ignored. Each handled request reads
        // current_index, which defaults to 0 when missing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            // Request 2 goes to the fragment tagged HOTEL_INVOICE_FRAG, 1003 to the order
            // fragment's phone type, and 1 to the attach-service fragment, which is skipped when
            // it isn't found.
            case 2:
                int index = data.getIntExtra("current_index", 0);
                HotelOrderInvoiceFragment invoiceFragment = (HotelOrderInvoiceFragment) getSupportFragmentManager().findFragmentByTag("HOTEL_INVOICE_FRAG");
                invoiceFragment.setSelectedIndex(index);
                break;
            case 1003:
                int selectedIndex = data.getIntExtra("current_index", 0);
                orderFragment.onPhoneTypeChanged(selectedIndex);
                break;
            case 1:
                int selectDateIndex = data.getIntExtra("current_index", 0);
                HotelOrderAttachServiceFragment attachServiceFragment = (HotelOrderAttachServiceFragment) getSupportFragmentManager().findFragmentByTag("HotelOrderAttachServiceFragmentTag");
                if (attachServiceFragment != null) {
                    attachServiceFragment.selectUseDate(selectDateIndex);
                }
                break;
            default:
                break;
        }
    }



    /**
     * 返回
     */
    @Override
    public void onPositiveBtnClick(String dialogTag) {
        // Matches the leave-confirm tag ignoring case. Any other tag does nothing.
        if (dialogTag.equalsIgnoreCase("Hotel_Order_Back")) {
            finishOrder();
        }
    }

    /**
     * 取消
     */
    @Override
    public void onNegtiveBtnClick(String dialogTag) {

    }

    /**
     * 执行型对话框
     */
    private void showExcuteDialog(CtripDialogType type, String tag, String negativeText, String postiveText, String message, String title, boolean backable,
                                  boolean spaceable) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(type, tag);
        // Button texts apply only to EXCUTE dialogs. Passing this activity as the callback sends
        // button clicks back to onPositiveBtnClick and onNegtiveBtnClick.
        if (type == CtripDialogType.EXCUTE) {
            builder.setPostiveText(postiveText).setNegativeText(negativeText);
        }
        builder.setDialogContext(message);
        builder.setDialogTitle(title).setBackable(backable).setSpaceable(spaceable);
        CtripDialogExchangeModel dialogModel = builder.creat();
        CtripDialogManager.showDialogFragment(getSupportFragmentManager(), dialogModel, null, this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked. Request 1 granted asks the order fragment for a
        // contact phone, and request 0 granted asks it for location. Empty results or any other
        // case add nothing beyond the superclass call.
        if (!CommonUtils.checkGrantResultsIsEmpty(grantResults)) {
            if (requestCode == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (null != orderFragment) {
                    orderFragment.requestContactPhone();
                }
            } else if (requestCode == 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (null != orderFragment) {
                    orderFragment.requestLocation();
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
