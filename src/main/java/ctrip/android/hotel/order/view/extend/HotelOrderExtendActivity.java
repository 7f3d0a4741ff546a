/*
 * Hosts HotelOrderExtendFragment and controls how the user leaves it. The back key on that
 * fragment either finishes at once or shows a confirm dialog, depending on two flags on the
 * fragment, and the dialog's positive button finishes the activity through the shared
 * "Hotel_Order_Back" tag. A granted permission triggers the fragment's GPS send, and a result for
 * request 1003 passes the chosen phone index to the fragment.
 */
package ctrip.android.hotel.order.view.extend;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;

public class HotelOrderExtendActivity extends CtripBaseActivityV2 implements CtripExcuteDialogFragmentCallBack {

    private HotelOrderExtendFragment fragment;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.hotel_order_home);
        // Receives the saved-state bundle, which is null on a first launch.
        fragment = HotelOrderExtendFragment.newInstance(bundle);
        if (getSupportFragmentManager() != null)
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, fragment.getTagName());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked, whatever the request code.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            if (fragment != null) {
                fragment.sendGPSServiceBackgroundV2();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes directly only when isPageBackClick is true and mRecordAction is false; every
        // other combination asks for confirmation. Returning true consumes the key so the default
        // back handling does not also run.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (HotelUtils.getTopFragment(getSupportFragmentManager()) instanceof HotelOrderExtendFragment) {
                if (this.fragment.isPageBackClick) {
                    if (this.fragment.mRecordAction) {
                        showBackConfirmDialog();
                    } else {
                        finishCurrentActivity();
                    }
                } else {
                    showBackConfirmDialog();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or results without data are ignored; a missing "current_index" extra
        // becomes 0.
        if (resultCode != RESULT_OK || data == null) return;
        int currentIndex = data.getIntExtra("current_index", 0);
        switch (requestCode) {
            case 1003: {//处理电话列表
                fragment.setSelectPhone(currentIndex);
                break;
            }
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {

    }

    @Override
    public void onPositiveBtnClick(String tag) {
        // Case-insensitive match against the log tag given in showBackConfirmDialog; clicks from
        // other dialogs fall through.
        if (tag.equalsIgnoreCase("Hotel_Order_Back")) {
            finishCurrentActivity();
        }
    }

    private void showBackConfirmDialog() {
        Resources resource = getResources();
        // The body is the leave-tip string, the title is empty, and the dialog can be closed with
        // back or by tapping outside.
        showExcuteDialog(CtripDialogType.EXCUTE,
                "Hotel_Order_Back", getString(2131296523), getString(2131298904), resource.getString(R.string.hotelorder_delay_leave_tip), "", true, true);
    }

    private void showExcuteDialog(CtripDialogType type, String logTag,
                                  String negText,
                                  String okText,
                                  String context, String title, boolean canback, boolean canspace
    ) {

        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(type, logTag);

        // Button texts are applied only for the EXCUTE type; other types get none.
        if (type == CtripDialogType.EXCUTE) {
            builder.setPostiveText(okText)
                    .setNegativeText(negText);
        }
        builder.setDialogContext(context);
        builder.setDialogTitle(title)
                .setBackable(canback)
                .setSpaceable(canspace);
        CtripDialogExchangeModel model = builder.creat();
        // Passing this as the callback is what routes button clicks to onPositiveBtnClick and
        // onNegtiveBtnClick.
        CtripDialogManager.showDialogFragment(getSupportFragmentManager(), model, null, this);
    }
}
