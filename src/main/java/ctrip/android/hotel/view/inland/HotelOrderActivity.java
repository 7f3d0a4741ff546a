/*
 * Hosts the inland hotel order form as a single HotelOrderFragmentV2 and connects it to
 * activity-level callbacks. The back key on the order home page is intercepted. It either leaves
 * at once or opens a confirm dialog whose positive button, through onPositiveBtnClick, leaves the
 * order. Activity results go to the order fragment, or to attach-service and invoice fragments
 * found by tag. Granted contact or location permissions trigger the matching request on the order
 * fragment.
 */
package ctrip.android.hotel.view.inland;

import ctrip.android.hotel.view.common.tools.CommonUtils;
import ctrip.android.hotel.common.SharedUtils;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.view.KeyEvent;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.tools.HotelPerformanceStatisticsHelper;
import ctrip.android.hotel.view.inland.fragment.HotelOrderAttachServiceFragment;
import ctrip.android.hotel.view.inland.fragment.HotelOrderFragmentV2;
import ctrip.android.hotel.view.inland.fragment.HotelOrderInvoiceFragment;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.viewcache.set.ContactRecordUtil;

public class HotelOrderActivity extends CtripBaseActivityV2 implements CtripExcuteDialogFragmentCallBack {
    /**
     * Created in onCreate and used by the key, dialog, result and permission callbacks.
     */
    private HotelOrderFragmentV2 orderFragment;

    private HotelOrderCacheBean orderCacheBean;

    private ContactRecordUtil contactRecordUtil;
    
    @Override
    protected void onStart() {
    	super.onStart();
    	// Records a ui_appear event under the o_hotel_detail_to_order statistics key each time the
    	// activity starts.
    	HotelPerformanceStatisticsHelper.getInstance("o_hotel_detail_to_order").addEvent("ui_appear");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isIntercept = false;

        // 4 is KeyEvent.KEYCODE_BACK; any other key goes straight to the default handling.
        if (4 == keyCode) {
            // Back is consumed only on the order home page; elsewhere the superclass decides.
            if (orderFragment != null && orderFragment.isbIsOrderHomePage()) {
                // Leaves immediately only when the fragment is exiting and nothing was edited. An
                // edited form that is exiting, or any form that is not exiting, asks for
                // confirmation first.
                if (orderFragment.isExiting) {
                    if (orderFragment.isEdited) {
                        showBackDialog();
                    } else {
                        leaveOrder();
                    }
                } else {

                    showBackDialog();
                }
                // Returning true marks the back press as handled, so the default back behaviour
                // does not run.
                isIntercept = true;
            } else {
                isIntercept = super.onKeyDown(keyCode, event);
            }
        } else {
            isIntercept = super.onKeyDown(keyCode, event);
        }

        return isIntercept;
    }

    private void showBackDialog() {
        Resources res = getResources();
        // Continue-booking is the negative button and confirm is the positive one, so only confirm
        // leads to leaveOrder through onPositiveBtnClick. The "Hotel_Order_Back" tag ties that
        // click back to this dialog.
        showExcuteDialog(CtripDialogType.EXCUTE, "Hotel_Order_Back", this.getString(R.string.hotel_conitune_booking), this.getString(R.string.hotel_confirm),
                res.getString(R.string.hotel_order_leave_tip), "", true, true);
    }

    private void leaveOrder() {
        // The price-change broadcast is sent only when the fragment has flagged a back press.
        if (orderFragment != null && orderFragment.isFragmentBackPressed) {
            orderFragment.sendPriceChangeBroadcast();
        }
        SharedUtils.traceHotelListDetail("o_hotel_traceid");
        this.finishCurrentActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderCacheBean = (HotelOrderCacheBean) mViewData;
        contactRecordUtil = ContactRecordUtil.getInstance();
        // savedInstanceState is handed to the fragment factory, and the new fragment is then added
        // under its own tag name.
        orderFragment = HotelOrderFragmentV2.newInstance(HotelOrderFragmentV2.HotelType.INLAND, savedInstanceState);

        FragmentManager fragMgr = getSupportFragmentManager();
        if (fragMgr != null) {
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(),
                    orderFragment, orderFragment.getTagName());
        }
    }

    @Override
    public void finishCurrentActivity() {
        super.finishCurrentActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (null != data) {
                // Results without data are ignored altogether; when data is present, a missing
                // index defaults to 0.
                int selectIndex = data.getIntExtra("current_index", 0);
                switch (requestCode) {
                    // Request code 1 goes to the attach-service fragment looked up by tag, and is
                    // skipped when that fragment is not present.
                    case 1:
                        HotelOrderAttachServiceFragment frgm = (HotelOrderAttachServiceFragment) getSupportFragmentManager().findFragmentByTag("HotelOrderAttachServiceFragmentTag");
                        if (frgm != null)
                            frgm.selectUseDate(selectIndex);
                        break;
                    // Codes 1001 to 1003 are forwarded together with the request code, so the
                    // order fragment can tell which list the index belongs to.
                    case 1001:
                        orderFragment.onListItemSelected(requestCode, selectIndex);
                        break;
                    case 1002:
                        orderFragment.onListItemSelected(requestCode, selectIndex);
                        break;
                    case 1003:
                        orderFragment.onListItemSelected(requestCode, selectIndex);
                        break;
                    case 2:
                        HotelOrderInvoiceFragment invoiceFrgm = (HotelOrderInvoiceFragment) getSupportFragmentManager().findFragmentByTag("HOTEL_INVOICE_FRAG");
                        invoiceFrgm.setSelectedIndex(selectIndex);
                        break;
                }
            }
        }
    }

    @Override
    public void onPositiveBtnClick(String dialogTag) {

        // Case-insensitive match against the tag set in showBackDialog.
        if (dialogTag.equalsIgnoreCase("Hotel_Order_Back")) {
            leaveOrder();
        }

    }

    /**
     * Nothing is done for the negative, continue-booking button, so the user stays on the form.
     */
    @Override
    public void onNegtiveBtnClick(String dialogTag) {

    }

    private void showExcuteDialog(CtripDialogType dialogType, String dialogTag,
                                  String nagtiveText, String postiveText,
                                  String context, String title,
                                  boolean backable,
                                  boolean spaceable) {

        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(dialogType, dialogTag);
        // Button texts are applied only to EXCUTE dialogs; other types ignore them.
        if (dialogType == CtripDialogType.EXCUTE) {
            builder.setPostiveText(postiveText).setNegativeText(nagtiveText);
        }

        builder.setDialogContext(context);
        builder.setDialogTitle(title).setBackable(backable).setSpaceable(spaceable);

        CtripDialogExchangeModel excuteModel = builder.creat();

        // The activity itself is passed as the callback that receives onPositiveBtnClick and
        // onNegtiveBtnClick.
        CtripDialogManager.showDialogFragment(getSupportFragmentManager(), excuteModel, null, this);
    }

    /**
     * Request code 1 means contact access and 0 means location. A result is acted on only when
     * grantResults is non-empty and its first entry is 0, which is PERMISSION_GRANTED. A denial,
     * or the empty array of a cancelled request, does nothing beyond the super call at the end.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 0 表示权限已授予
        if (!CommonUtils.checkGrantResultsIsEmpty(grantResults) && requestCode == 1 && grantResults[0] == 0) {
            if (orderFragment != null) {
                orderFragment.requestContactPhone();
            }
        } else if (!CommonUtils.checkGrantResultsIsEmpty(grantResults) && requestCode == 0 && grantResults[0] == 0) {
            if (orderFragment != null) {
                orderFragment.requestLocation();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
