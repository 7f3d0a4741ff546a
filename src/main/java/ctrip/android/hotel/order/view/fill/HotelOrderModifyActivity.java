/*
 * Hosts the order form in modify mode and turns the back key into a leave-or-confirm flow.
 * onCreate places a HotelOrderFragmentV2 of type MODIFY into the layout; onKeyDown first lets the
 * top back-stack fragment react, then, on the order home page, either leaves at once or shows a
 * confirm dialog through showBackDialog and showExitDialog. The dialog's positive button comes
 * back through onPositiveBtnClick, which finishes the activity. onActivityResult routes indexes
 * picked on other screens to the attach-service fragment, the invoice fragment or the order
 * fragment by request code.
 */
package ctrip.android.hotel.order.view.fill;

import ctrip.android.hotel.view.inland.fragment.HotelOrderAttachServiceFragment;
import ctrip.android.hotel.view.inland.fragment.HotelOrderFragmentV2;
import ctrip.android.hotel.view.inland.fragment.HotelOrderInvoiceFragment;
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
import ctrip.android.hotel.view.UI.base.HotelFragmentBackable;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;

public class HotelOrderModifyActivity extends CtripBaseActivityV2 implements CtripExcuteDialogFragmentCallBack {

    /**
     * Created in onCreate; onKeyDown, showBackDialog and onActivityResult read its flags and call
     * into it.
     */
    private HotelOrderFragmentV2 orderFragment;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            int backCount = fragmentManager.getBackStackEntryCount();
            if (backCount > 0) {
                // The top back-stack entry's name is used as a fragment tag, so only a fragment
                // added under the same name and tag is found.
                String name = fragmentManager.getBackStackEntryAt(backCount - 1).getName();
                Fragment fragment = fragmentManager.findFragmentByTag(name);
                // The fragment is told of the back press, but this does not consume the key; the
                // home-page check below still runs.
                if (fragment instanceof HotelFragmentBackable) {
                    ((HotelFragmentBackable) fragment).onBackPressed();
                }
            }
            // On the order home page the key is always consumed: the activity leaves directly only
            // when isExiting is set and nothing was edited, otherwise it asks first. Example:
            // isExiting true and isEdited false leaves; isExiting false shows the dialog whatever
            // isEdited is.
            if (orderFragment != null && orderFragment.isbIsOrderHomePage()) {
                if (orderFragment.isExiting) {
                    if (orderFragment.isEdited) {
                        showBackDialog();
                    } else {
                        leaveOrder();
                    }
                } else {
                    showBackDialog();
                }
                result = true;
            } else {
                // Off the home page, or with no order fragment, default back handling applies.
                result = super.onKeyDown(keyCode, event);
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @SuppressWarnings("deprecation")
    private void showBackDialog() {
        Resources res = getResources();
        // Only the message differs between plain modify and continue-booking; the tag
        // Hotel_Order_Back is what onPositiveBtnClick matches.
        if (!orderFragment.isContinueBooking) {
            showExitDialog(CtripDialogType.EXCUTE, "Hotel_Order_Back", getString(2131296523), getString(2131298904), res.getString(R.string.hotel_modifyorder_leave_tip), "", true, true);
        } else {
            showExitDialog(CtripDialogType.EXCUTE, "Hotel_Order_Back", getString(2131296523), getString(2131298904), res.getString(R.string.hotel_continuebook_leave_tip), "", true, true);
        }
    }

    private void leaveOrder() {
        finishCurrentActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_order_home);
        // The saved state is handed to the fragment factory.
        orderFragment = HotelOrderFragmentV2.newInstance(HotelOrderFragmentV2.HotelType.MODIFY, savedInstanceState);
        if (getSupportFragmentManager() != null) {
            // The fragment is registered under its own tag name.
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
        // Cancelled results and results without data are ignored; a missing current_index falls
        // back to 0.
        if (resultCode == Activity.RESULT_OK && data != null) {
            int index;
            switch (requestCode) {
                case 1:
                    index = data.getIntExtra("current_index", 0);
                    // Request code 1 goes to the attach-service fragment and is dropped if that
                    // fragment is not present.
                    HotelOrderAttachServiceFragment attachServiceFragment = (HotelOrderAttachServiceFragment) getSupportFragmentManager().findFragmentByTag("HotelOrderAttachServiceFragmentTag");
                    if (attachServiceFragment != null) {
                        attachServiceFragment.selectUseDate(index);
                    }
                    break;
                case 2:
                    index = data.getIntExtra("current_index", 0);
                    // Request code 2 sets the selected index on the fragment registered as
                    // HOTEL_INVOICE_FRAG.
                    HotelOrderInvoiceFragment invoiceFragment = (HotelOrderInvoiceFragment) getSupportFragmentManager().findFragmentByTag("HOTEL_INVOICE_FRAG");
                    invoiceFragment.setSelectedIndex(index);
                    break;

                case 1003:
                    index = data.getIntExtra("current_index", 0);
                    // Request code 1003 passes the chosen phone type index to the order fragment.
                    orderFragment.onPhoneTypeChanged(index);
                    break;
            }
        }
    }

    public void onPositiveBtnClick(String dialogTag) {
        // Only the back-confirm dialog leads to leaving; the tag comparison ignores case.
        if (dialogTag.equalsIgnoreCase("Hotel_Order_Back")) {
            leaveOrder();
        }
    }

    /**
     * Nothing happens here, so the user stays on the order form.
     */
    public void onNegtiveBtnClick(String dialogTag) {

    }

    private void showExitDialog(CtripDialogType dialogType, String tag, String negaTag,
                                String postiTag, String content, String title, boolean bIsBackable,
                                boolean bIsSpaceable) {
        // Button texts are set only for the EXCUTE type; the dialog is shown with this activity as
        // callback, which is how clicks reach onPositiveBtnClick and onNegtiveBtnClick.
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(dialogType, tag);
        if (dialogType == CtripDialogType.EXCUTE) {
            builder.setPostiveText(postiTag).setNegativeText(negaTag);
        }
        builder.setDialogContext(content);
        builder.setDialogTitle(title).setBackable(bIsBackable).setSpaceable(bIsSpaceable);
        CtripDialogExchangeModel dialogModel = builder.creat();
        CtripDialogManager.showDialogFragment(this.getSupportFragmentManager(), dialogModel, null,
                this);
    }
}
