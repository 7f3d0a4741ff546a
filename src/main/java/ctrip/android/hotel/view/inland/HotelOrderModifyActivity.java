/*
 * Hosts the order-modification flow. onCreate installs a HotelOrderFragmentV2 in MODIFY mode, and
 * the activity routes back presses, dialog answers and activity results to that fragment or to
 * fragments looked up by tag. On back, a filter fragment at the top of the back stack restores its
 * filters first. Then, if the order fragment is on its home page, the user either leaves at once
 * or confirms through a dialog whose positive button finishes the activity. Results with RESULT_OK
 * and data carry a current_index that goes to the fragment matching the request code.
 */
package ctrip.android.hotel.view.inland;

import android.app.Activity;
import android.content.Intent;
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
import ctrip.android.hotel.view.inland.filter.HotelFilterBaseFragment;
import ctrip.android.hotel.view.inland.fragment.HotelOrderAttachServiceFragment;
import ctrip.android.hotel.view.inland.fragment.HotelOrderFragmentV2;
import ctrip.android.hotel.view.inland.fragment.HotelOrderInvoiceFragment;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;

public class HotelOrderModifyActivity extends CtripBaseActivityV2 implements CtripExcuteDialogFragmentCallBack {

    private HotelOrderFragmentV2 orderFragment;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean consumed = false;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            FragmentManager fm = getSupportFragmentManager();
            // The name of the topmost back-stack entry is used as the fragment tag. Filters are
            // restored whether or not the back press later leaves the page.
            int qty = fm.getBackStackEntryCount();
            if (qty > 0) {
                androidx.fragment.app.FragmentManager.BackStackEntry bse = fm.getBackStackEntryAt(qty - 1);
                Fragment bf = fm.findFragmentByTag(bse.getName());
                if (bf instanceof HotelFilterBaseFragment) {
                    HotelFilterBaseFragment filterBaseFragment = (HotelFilterBaseFragment) bf;
                    filterBaseFragment.restoreFilters();
                }
            }
            // Example: isExiting=true and isEdited=false leaves at once. isExiting=true and
            // isEdited=true, or isExiting=false, shows the leave dialog.
            if (orderFragment != null && orderFragment.isbIsOrderHomePage()) {

                if (orderFragment.isExiting) {
                    if (orderFragment.isEdited) {
                        showLeaveDialog();
                    } else {
                        leaveOrder();
                    }
                } else {
                    showLeaveDialog();
                }
                // Marked consumed so the superclass's back handling does not also close the page
                // behind the dialog.
                consumed = true;
            } else {
                consumed = super.onKeyDown(keyCode, event);
            }

        } else {
            consumed = super.onKeyDown(keyCode, event);
        }

        return consumed;
    }


    private void showLeaveDialog() {

        Resources res = getResources();
        // Only the message differs between a continued booking and a modification. Button labels
        // come from fixed resource ids, and the dialog can be dismissed with back or an outside
        // tap.
        if (!orderFragment.isContinueBooking) {
            showDialog(
                CtripDialogType.EXCUTE,
                "Hotel_Order_Back",
                getString(2131296519),
                getString(2131298882),
                res.getString(R.string.hotel_modifyorder_leave_tip),
                "", true, true);
        } else {
            showDialog(
                CtripDialogType.EXCUTE,
                "Hotel_Order_Back",
                getString(2131296519),
                getString(2131298882),
                res.getString(R.string.hotel_continuebook_leave_tip),
                "", true, true);
        }

    }

    private void leaveOrder() {
        finishCurrentActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_order_home);

        // The fragment is always rebuilt from the saved state on each creation, so orderFragment
        // is set before any key or result callback uses it.
        orderFragment = HotelOrderFragmentV2.newInstance(HotelOrderFragmentV2.HotelType.MODIFY, savedInstanceState);

        if (getSupportFragmentManager() != null) {
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), orderFragment,
                orderFragment.getTagName());
        }
    }

    @Override
    public void finishCurrentActivity() {
        super.finishCurrentActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results without RESULT_OK or without data are ignored. current_index defaults to 0 when
        // the extra is absent.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                int currentIndex = data.getIntExtra("current_index", 0);

                switch (requestCode) {
                    case 1:
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        // The attach-service fragment is found by its fixed tag and is skipped if
                        // it is not attached.
                        HotelOrderAttachServiceFragment attatchFragment = (HotelOrderAttachServiceFragment) fragmentManager.findFragmentByTag("HotelOrderAttachServiceFragmentTag");
                        if (attatchFragment != null) {
                            attatchFragment.selectUseDate(currentIndex);
                        }
                        break;
                    case 2:
                        FragmentManager invoiceFragmentManager = getSupportFragmentManager();
                        HotelOrderInvoiceFragment invoiceFragment = (HotelOrderInvoiceFragment) invoiceFragmentManager.findFragmentByTag("HOTEL_INVOICE_FRAG");
                        invoiceFragment.setSelectedIndex(currentIndex);
                        break;
                    case 1001:
                        // Requests 1001 to 1003 all pass their own request code, so the order
                        // fragment can tell which list the index belongs to.
                        orderFragment.onListItemSelected(requestCode, currentIndex);
                        break;
                    case 1002:
                        orderFragment.onListItemSelected(requestCode, currentIndex);
                        break;
                    case 1003:
                        orderFragment.onListItemSelected(requestCode, currentIndex);
                        break;
                    default:
                        break;
                }
            }

        }

    }

    @Override
    public void onPositiveBtnClick(String flag) {

        // Only the leave dialog's flag finishes the activity.
        if (flag.equalsIgnoreCase("Hotel_Order_Back")) {
            leaveOrder();
        }
    }

    /**
     * Cancelling the leave dialog keeps the user on the page.
     */
    @Override
    public void onNegtiveBtnClick(String flag) {

    }

    private void showDialog(CtripDialogType type, String flag, String buttonNegativeText,
                            String buttonPostiveText, String msg, String title, boolean isBackoutable, boolean isSpaceable) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
            type, flag);
        if (type == CtripDialogType.EXCUTE) {
            builder.setPostiveText(buttonPostiveText).setNegativeText(buttonNegativeText);
        }
        builder.setDialogContext(msg);
        builder.setDialogTitle(title).setBackable(isBackoutable).setSpaceable(isSpaceable);
        CtripDialogExchangeModel dialogExchangeModel = builder.creat();
        // Shown through this activity's support fragment manager with no fragment callback, and
        // with this activity passed as the host.
        CtripDialogManager.showDialogFragment(getSupportFragmentManager(), dialogExchangeModel, null,
            this);
    }

}
