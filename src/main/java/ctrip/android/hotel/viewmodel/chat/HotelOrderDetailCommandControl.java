/*
 * Turns a self-help command from an order detail into navigation. handSelfHelpItemOnClick picks a
 * branch by command name; most branches fill an order id into a page URL and open it with
 * HotelUtils.goHotelH5Page. Three of them also register an event listener that reports back
 * through the caller's AsyncCallResultListener once and then unregisters itself. The pay command
 * goes through Bus instead. Every method first asks ASMUtils for a handler under this class key
 * and its own index, and if one exists it forwards the arguments to it and skips its own body.
 */
package ctrip.android.hotel.viewmodel.chat;

import android.app.Activity;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.bus.Bus;
import ctrip.android.bus.BusObject;
import ctrip.android.hotel.bus.HotelOrderBusProxy;
import ctrip.android.hotel.contract.HotelOrderDetailSearchResponse;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import org.json.JSONObject;

public class HotelOrderDetailCommandControl  {
    
    /**
     * Commands are matched with equalsIgnoreCase, so "ReBook" selects the COMMAND_RE_BOOK branch.
     */
    public static final String COMMAND_TO_BE_PAY = "go_to_pay";
    public static final String COMMAND_CANCEL_ORDER = "cancelOrder";
    public static final String COMMAND_MODIFY_ORDER = "modifyOrder";
    public static final String COMMAND_RE_BOOK = "rebook";
    public static final String COMMAND_COMMENT_HOTEL = "comment_hotel";
    public static final String COMMAND_EX_DAY = "exday";
    public static final String COMMAND_REMINDER_CONFIRM = "reminder_confirm";
    public static final String COMMAND_ALTER_CONTACTS = "alter_contacts";
    public static final String COMMAND_DELAY_ARRIVE = "delay_arrive";
    public static final String SPECIAL_REQUIRE = "special_require";
    public static final String COMMAND_RESEND_CONFIRM = "resend_confirm";

    /**
     * Set in this class only by the special-requirement branch, which stores the activity from
     * that call.
     */
    CtripBaseActivity activity;


    /**
     * Checks run in order: a null model does nothing; a non-empty errorDesc shows a toast and
     * stops, so the command is ignored; otherwise the first matching branch runs, and a command
     * that matches none does nothing.
     */
    public void handSelfHelpItemOnClick(CtripBaseActivity activity,OrderDetailCommandModel commandModel, final HotelOrderDetailSearchResponse hotelOrderDetailResponse, BusObject.AsyncCallResultListener resultListener) {
        // Index 1 here; the argument array keeps the parameter order so the handler receives the
        // same four values.
        if (ASMUtils.getInterface("07b024b56392f04df4cf5574a2adca39", 1) != null) {
            ASMUtils.getInterface("07b024b56392f04df4cf5574a2adca39", 1).accessFunc(1, new Object[]{activity, commandModel, hotelOrderDetailResponse, resultListener}, this);
            return;
        }
        if (commandModel == null) {
            return;
        }
        if (!StringUtil.emptyOrNull(commandModel.errorDesc)) {
            HotelUtils.showToast(commandModel.errorDesc);
            return;
        }
        if (commandModel.command.equalsIgnoreCase(COMMAND_RE_BOOK)) {
            // %s formats the long orderId, so orderId 123 gives
            // "...orderId=123&actionCode=RebookHotel".
            String url = String.format("ctrip://wireless/hotel_inland_orderdetail?orderId=%s&actionCode=RebookHotel", commandModel.orderId);
            HotelUtils.goHotelH5Page(activity, url);
        } else if (commandModel.command.equalsIgnoreCase(COMMAND_EX_DAY)) {
            // Takes the order id from the response, not from commandModel; the pay and cancel
            // branches do the same.
            HotelOrderBusProxy.jumpToOrderExtendActivity(hotelOrderDetailResponse.orderID, activity, null, "");
        } else if (commandModel.command.equalsIgnoreCase(COMMAND_REMINDER_CONFIRM)) {
            String url = String.format("ctrip://wireless/hotel_inland_orderdetail?orderId=%s&actionCode=orderUrgeConfirm", commandModel.orderId);
            HotelUtils.goHotelH5Page(activity, url);
        } else if (commandModel.command.equalsIgnoreCase(COMMAND_ALTER_CONTACTS)) {
            // The contact edit page is opened first; its result later arrives through the listener
            // as code "3".
            modifyContactWay(activity, commandModel.orderId);
            registerAlterContactsCallback(resultListener);
        } else if (commandModel.command.equalsIgnoreCase(COMMAND_COMMENT_HOTEL)) {
            String url = String.format("ctrip://wireless/hotel_inland_orderdetail?orderId=%s&actionCode=CommentHotel", commandModel.orderId);
            HotelUtils.goHotelH5Page(activity, url);
        } else if (commandModel.command.equalsIgnoreCase(COMMAND_DELAY_ARRIVE)) {
            // The trace is logged before the page opens.
            UBTLogUtil.logDevTrace("o_hotel_delay", null);
            String url = String.format("ctrip://wireless/hotel_inland_orderdetail?orderId=%s&actionCode=delayToHotel", commandModel.orderId);
            HotelUtils.goHotelH5Page(activity, url);
        } else if (commandModel.command.equalsIgnoreCase(SPECIAL_REQUIRE)) {
            String url = gotoRNforSpecialRemark(commandModel.orderId);
            // The listener is registered before the page is opened.
            this.activity = activity;
            registerSpecialRequirementCallback(resultListener, activity);
            HotelUtils.goHotelH5Page(activity, url);
        } else if (commandModel.command.equalsIgnoreCase(COMMAND_RESEND_CONFIRM)) {
            gotoResendInfoActivity(activity, commandModel.orderId);
            registerResendConfirmCallback(resultListener);
        } else if (commandModel.command.equalsIgnoreCase(COMMAND_TO_BE_PAY)) {
            // Bus arguments, in order: the order id, the current order status, and true.
            Bus.callData(activity, "hotel_order/go_to_pre_pay_page", new Object[]{hotelOrderDetailResponse.orderID, hotelOrderDetailResponse.orderStatusPackage.orderStatus, true});
        } else if (commandModel.command.equalsIgnoreCase(COMMAND_CANCEL_ORDER)) {
            // isOverSea is mapped to a number: a domestic order (false) sends isOverSea=1 and an
            // overseas order (true) sends isOverSea=2.
            String url = String.format("/rn_hotelorderdetail/main.js?CRNModuleName=orderdetail_pages&CRNType=1&isHideNavBar=YES&inavbarhidden=1&initial_page=CancelOrderPage&orderId=%s&isOverTimeOrder=0&fromPage=1&isOverSea=%s", hotelOrderDetailResponse.orderID, !hotelOrderDetailResponse.isOverSea?1:2);
            HotelUtils.goHotelH5Page(activity, url);
        }
    }
    
    /**
     * 注册修改联系人注册事件监听
     * @param resultListener
     */
    private void registerAlterContactsCallback(final BusObject.AsyncCallResultListener resultListener) {
        if (ASMUtils.getInterface("07b024b56392f04df4cf5574a2adca39", 2) != null) {
            ASMUtils.getInterface("07b024b56392f04df4cf5574a2adca39", 2).accessFunc(2, new Object[]{resultListener}, this);
            return;
        }
        // One-shot listener: the first event, whatever it carries, is reported as code "3" with
        // the payload "no result", and then the listener unregisters.
        CtripEventCenter.getInstance().register("HOTEL_CHAT_ALTER_CONTACTS_FROM_RN_ID", "alter_contacts", new CtripEventCenter.OnInvokeResponseCallback() {
            @Override
            public void invokeResponseCallback(String s, JSONObject jsonObject) {
                if (ASMUtils.getInterface("2f49834cc6b3ab81f35c71b803c61442", 1) != null) {
                    ASMUtils.getInterface("2f49834cc6b3ab81f35c71b803c61442", 1).accessFunc(1, new Object[]{s, jsonObject}, this);
                    return;
                }
                //消息注册，发送到聊天页面
                resultListener.asyncCallResult("3", new Object[]{"no result"});
                CtripEventCenter.getInstance().unregister("HOTEL_CHAT_ALTER_CONTACTS_FROM_RN_ID", "alter_contacts");
            }
        });
    }

    private void registerResendConfirmCallback(final BusObject.AsyncCallResultListener resultListener) {
        if (ASMUtils.getInterface("07b024b56392f04df4cf5574a2adca39", 3) != null) {
            ASMUtils.getInterface("07b024b56392f04df4cf5574a2adca39", 3).accessFunc(3, new Object[]{resultListener}, this);
            return;
        }
        // Same one-shot pattern as the contacts listener, under its own id and event name; the
        // event's JSON is not passed on.
        CtripEventCenter.getInstance().register("HOTEL_CHAT_RESEND_COMFIRM_FROM_RN_ID", "resend_confirm", new CtripEventCenter.OnInvokeResponseCallback() {
            @Override
            public void invokeResponseCallback(String s, JSONObject jsonObject) {
                if (ASMUtils.getInterface("723177430fbde659d5a5ebbb3b4410c6", 1) != null) {
                    ASMUtils.getInterface("723177430fbde659d5a5ebbb3b4410c6", 1).accessFunc(1, new Object[]{s, jsonObject}, this);
                    return;
                }
                //默认消息注册，发送到聊天页面
                resultListener.asyncCallResult("3", new Object[]{"no result"});
                CtripEventCenter.getInstance().unregister("HOTEL_CHAT_RESEND_COMFIRM_FROM_RN_ID", "resend_confirm");
            }
        });
    }

    private void registerSpecialRequirementCallback(final BusObject.AsyncCallResultListener resultListener, final CtripBaseActivity activity) {
        if (ASMUtils.getInterface("07b024b56392f04df4cf5574a2adca39", 4) != null) {
            ASMUtils.getInterface("07b024b56392f04df4cf5574a2adca39", 4).accessFunc(4, new Object[]{resultListener, activity}, this);
            return;
        }
        // A null payload returns early and leaves the listener registered; the first non-null
        // payload is forwarded as code "2" and then the listener unregisters.
        CtripEventCenter.getInstance().register("HOTEL_CHAT_SPECIAL_REMARKS_FROM_RN_ID", "sendSpecialRequirementText", new CtripEventCenter.OnInvokeResponseCallback() {
            @Override
            public void invokeResponseCallback(String s, JSONObject jsonObject) {
                if (ASMUtils.getInterface("9c3ca6723a2051af6e6e24474d82a74e", 1) != null) {
                    ASMUtils.getInterface("9c3ca6723a2051af6e6e24474d82a74e", 1).accessFunc(1, new Object[]{s, jsonObject}, this);
                    return;
                }
                if (jsonObject == null) return;
                //消息注册，发送到聊天页面
                resultListener.asyncCallResult("2", new Object[]{jsonObject});
                CtripEventCenter.getInstance().unregister("HOTEL_CHAT_SPECIAL_REMARKS_FROM_RN_ID", "sendSpecialRequirementText");
            }
        });
    }

    /**
     * Builds the path only and opens nothing; orderId 88 ends the string with "&orderId=88".
     * Static, so the handler is given null as the receiver.
     */
    public static String gotoRNforSpecialRemark(long orderId) {
        if (ASMUtils.getInterface("07b024b56392f04df4cf5574a2adca39", 5) != null) {
            return (String) ASMUtils.getInterface("07b024b56392f04df4cf5574a2adca39", 5).accessFunc(5, new Object[]{new Long(orderId)}, null);
        }
        String url = "/rn_hotelorderdetail/main.js?CRNModuleName=orderdetail_pages&CRNType=1&isHideNavBar=YES&initial_page=SpecialRequirementPage&orderId=" + orderId;
       return url;
    }

    /**
     * Opens the same contact page as gotoResendInfoActivity, but with operType=0 and the extra
     * inavbarhidden=1.
     */
    public void modifyContactWay(Activity activity,long orderId) {
        if (ASMUtils.getInterface("07b024b56392f04df4cf5574a2adca39", 6) != null) {
            ASMUtils.getInterface("07b024b56392f04df4cf5574a2adca39", 6).accessFunc(6, new Object[]{activity, new Long(orderId)}, this);
            return;
        }
        String url = "/rn_hotelorderdetail/main.js?CRNModuleName=orderdetail_pages&CRNType=1&isHideNavBar=YES&inavbarhidden=1&initial_page=ContactEditPage&operType=0&orderId=" + orderId;
        HotelUtils.goHotelH5Page(activity,url);
    }

    /**
     * operType=1 selects the resend mode of the contact page; like the other static method it
     * passes null to the handler.
     */
    public static void gotoResendInfoActivity(Activity activity,long orderId) {
        if (ASMUtils.getInterface("07b024b56392f04df4cf5574a2adca39", 7) != null) {
            ASMUtils.getInterface("07b024b56392f04df4cf5574a2adca39", 7).accessFunc(7, new Object[]{activity, new Long(orderId)}, null);
            return;
        }
        String url = "/rn_hotelorderdetail/main.js?CRNModuleName=orderdetail_pages&CRNType=1&isHideNavBar=YES&initial_page=ContactEditPage&operType=1&orderId=" + orderId;
        HotelUtils.goHotelH5Page(activity, url);
    }
}
