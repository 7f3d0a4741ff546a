/*
 * Routes hotel order jobs, sent by name over the bus, to the order pages. doDataJob matches the
 * job name against fixed strings and returns a page class or class name for the three lookup jobs;
 * for every other job it opens a page or calls a helper and returns null. Order-detail opens go
 * through openOrderDetail, which stores a fresh cache bean in the shared Session before starting
 * the page, so callers can flag that same bean afterwards. The photo pages likewise read their
 * inputs from Session attributes written just before the start. Page starts that have no caller
 * waiting for a result go through start, which adds the new-task flag for non-activity contexts.
 * The saved-traveller picker answers through the headless H5PassengerPick fragment, which hands
 * the picks to H5HotelBusinessJob.
 */
package ctrip.android.hotel.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import com.facebook.react.bridge.Callback;

import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.bus.BusObject;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.bus.H5HotelBusinessJob;
import ctrip.android.hotel.order.bean.HotelOrderDetailCacheBean;
import ctrip.android.hotel.order.view.detail.HotelOrderDetailActivityV2;
import ctrip.android.hotel.order.view.extend.HotelOrderExtendActivity;
import ctrip.android.hotel.order.view.fill.HotelOrderModifyActivity;
import ctrip.android.hotel.view.UI.comment.HotelCommentListActivity;
import ctrip.android.hotel.view.UI.image.HotelImagePicker;
import ctrip.android.hotel.view.UI.image.HotelPhotoViewActivity;
import ctrip.android.hotel.view.UI.video.select.HotelVideoSelectActvity;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.common.tools.session.SessionConstant;
import ctrip.android.hotel.view.inland.HotelDetailMapActivity;
import ctrip.android.hotel.view.common.widget.PersonListForHotel;
import ctrip.android.hotel.view.inland.HotelOrderCommentActivity;
import ctrip.android.hotel.viewmodel.HotelCommentImageUploadDataModel;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentViewModel;
import ctrip.android.hotel.viewmodel.comment.HotelCommentsSubmitCacheBean;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.component.commonview.person.OnPersonOperateInterface;
import ctrip.business.login.FlagshipLoginStandIn;
import ctrip.business.smartroom.AirPurifierStandIn;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * 酒店订单模块的BusObject：订单详情、延住、修改订单、点评及点评图片视频、H5页的常用入住人选择的任务交给本模块的页面。
 * 客房空气净化器和旗舰店登录的任务交给它们的替身（stubs）。没有页面承接的任务（聊天、特殊要求等）不做处理，同步任务返回null。
 */
public class HotelOrderBusObject extends BusObject {

    public HotelOrderBusObject(String objectName) {
        super(objectName);
    }

    @Override
    public Object doDataJob(Context context, String jobname, Object... parameters) {
        // Each test calls equals on the literal, so a null jobname matches nothing and falls
        // through to return null instead of throwing. Only the first matching branch runs.
        if ("hotel_order/obtain_order_detail_class_name".equals(jobname)) {
            // This returns the name as a String, while the next two lookups return Class objects,
            // so callers must cast each lookup result to its own type.
            return HotelOrderDetailActivityV2.class.getName();
        } else if ("hotel_order/obtain_order_extend_class".equals(jobname)) {
            return HotelOrderExtendActivity.class;
        } else if ("hotel_order/obtain_order_modify_class".equals(jobname)) {
            return HotelOrderModifyActivity.class;
        } else if ("hotel_order/jump_to_order_detail".equals(jobname)) {
            // A bare order id opens the detail as if from the common page, not as a booking, with
            // an empty source tag. parameters[0] must be a Long, because an Integer fails the
            // cast.
            openOrderDetail(context, (Long) parameters[0], HotelDefine.OrderDetailFromPage.HotelCommonPage, false, "");
        } else if ("hotel_order/jump_to_order_detail_with_source".equals(jobname)) {
            // startedByPush, isBooking, orderId, source, extendParam
            boolean startedByPush = (Boolean) parameters[0];
            // A true startedByPush picks the push page as the origin, otherwise the common page.
            // isBooking becomes the bean's isFromOrderInfo, and the source string travels as the
            // intent's source_from_tag extra.
            openOrderDetail(context, (Long) parameters[2], startedByPush ? HotelDefine.OrderDetailFromPage.HotelPushPage
                    : HotelDefine.OrderDetailFromPage.HotelCommonPage, (Boolean) parameters[1], (String) parameters[3]);
        } else if ("hotel_order/jump_to_order_detail_with_page_from".equals(jobname)) {
            // parameters[1] is the origin code itself and goes straight into the bean's fromPage.
            openOrderDetail(context, (Long) parameters[0], (Integer) parameters[1], false, "");
        } else if ("hotel_order/handle_order_detail_url".equals(jobname)) {
            Uri uri = (Uri) parameters[0];
            // The order id is the URL's orderId query value, converted with StringUtil.toLong.
            String orderId = CtripURLUtil.getValueMap(uri).get("orderId");
            HotelOrderDetailCacheBean cacheBean = openOrderDetail(context, StringUtil.toLong(orderId),
                    HotelDefine.OrderDetailFromPage.HotelCommonPage, false, "");
            // The flag is set on the bean already stored in the Session, so the page sees it
            // through that same object.
            cacheBean.isFromURL = true;
        } else if ("hotel_order/rn_plugin_event".equals(jobname)
                && "continuePaymentClick".equals(((Intent) parameters[0]).getStringExtra("event"))) {
            // a React Native order page's continue payment: the order's detail pays it as its 去支付 does
            com.alibaba.fastjson.JSONObject event = (com.alibaba.fastjson.JSONObject) ((Intent) parameters[0]).getSerializableExtra("param");
            // The intent's param extra must be a fastjson JSONObject whose own param object holds
            // orderID, shaped as {param:{orderID:…}}. The event check sits in the branch
            // condition, so any other rn_plugin_event matches no branch and returns null. The &&
            // keeps the Intent cast from running for other job names.
            openOrderDetail(context, event.getJSONObject("param").getLongValue("orderID"),
                    HotelDefine.OrderDetailFromPage.HotelCommonPage, false, "").isContinuePayment = true;
        } else if ("hotel_order/jump_to_order_extend_activity".equals(jobname)) {
            // the extend-stay page loads the order named by its URL's c1
            Intent intent = new Intent(context, HotelOrderExtendActivity.class);
            // parameters[0] is appended to the URL text through its toString, so an order id of
            // 123 gives c1=123.
            intent.setData(Uri.parse("ctrip://wireless/hotel_inland_delayorder?c1=" + parameters[0]));
            start(context, intent);
        } else if ("hotel_order/jump_to_order_passengers".equals(jobname)) {
            // the H5 page's screen, request code 6, the intent: the saved-traveller picker opens over the screen
            openPassengers((FragmentActivity) parameters[0], (Intent) parameters[2]);
        } else if ("hotel_order/show_navigation".equals(jobname)) {
            // the detail map reads the hotel of the URL's c1-c8 and offers navigation to it
            Intent intent = new Intent(context, HotelDetailMapActivity.class);
            intent.setData((Uri) parameters[0]);
            start(context, intent);
        } else if ("hotel_order/view".equals(jobname)) {
            // These jobs are sent as (caller, requestCode, intent), and startPage points the
            // caller's intent at the review list page.
            startPage(context, parameters, HotelCommentListActivity.class);
        } else if ("hotel_order/comment/input_comment".equals(jobname)) {
            // This uses the same (caller, requestCode, intent) layout, pointed at the write-review
            // page.
            startPage(context, parameters, HotelOrderCommentActivity.class);
        } else if ("hotel_order/comment/append_comment".equals(jobname) && context instanceof Activity) {
            // the write-review page appends to the review it is handed as master review (the URL's commitId)
            Map<String, String> values = CtripURLUtil.getValueMap(((Intent) parameters[2]).getData());
            // The branch runs only for an Activity context; with any other context no branch
            // matches and nothing happens. The master review is rebuilt only from the query values
            // commitId, hotelId and hotelName of the data of the intent in parameters[2], and
            // orderId from the same URL is added below.
            HotelCommentViewModel master = new HotelCommentViewModel();
            master.commentId = StringUtil.toInt(values.get("commitId"));
            master.hotelID = StringUtil.toInt(values.get("hotelId"));
            master.hotelName = values.get("hotelName");
            HotelCommentsSubmitCacheBean bean = new HotelCommentsSubmitCacheBean();
            bean.masterCommentViewModel = master;
            bean.hotelIdComment = master.hotelID;
            bean.hotelNameComment = master.hotelName;
            bean.orderId = StringUtil.toLong(values.get("orderId"));
            // The bean is passed to CtripServerManager.goNext directly, not through the Session
            // that openOrderDetail uses.
            CtripServerManager.goNext(HotelOrderCommentActivity.class, bean, null, null, (Activity) context);
        } else if ("hotel_order/comment/upload_video".equals(jobname)) {
            // the video's listener and pagesrc wait in the session for the post-process page
            Intent intent = new Intent(context, HotelVideoSelectActvity.class);
            // No parameters are read, and the page starts with an empty intent.
            start(context, intent);
        } else if ("hotel_order/comment/upload_pic".equals(jobname) && context instanceof Activity) {
            // the picked photos go to the listener kept in the session under "uploadPicListener"
            new HotelImagePicker((Activity) context, (HotelCommentImageUploadDataModel) parameters[0]).selectPic();
        } else if ("hotel_order/show_photo_brower_rn".equals(jobname)) {
            // commentDetailList, imageId, source, closePreLoadFlag, clickUrl: the photo page reads them from the session
            Session photoSession = Session.getSessionInstance();
            // The attributes are written before the page starts, so the page can read them.
            // Because the keys are fixed, each call overwrites the values of the previous one.
            photoSession.putAttribute("commentDetailList", parameters[0]);
            photoSession.putAttribute("imageId", parameters[1]);
            photoSession.putAttribute(HotelPhotoViewActivity.SOURCE, parameters[2]);
            photoSession.putAttribute("closePreLoadFlag", parameters[3]);
            photoSession.putAttribute("clickUrl", parameters[4]);
            start(context, new Intent(context, HotelPhotoViewActivity.class));
        } else if ("hotel_order/comment_submit_image_video_browse_rn".equals(jobname)) {
            Session photoSession = Session.getSessionInstance();
            // Unlike show_photo_brower_rn, the source here is fixed to HotelCommentSubmit, and the
            // parameters are (video URL list, image URL list, current URL).
            photoSession.putAttribute(HotelPhotoViewActivity.SOURCE, "HotelCommentSubmit");
            photoSession.putAttribute("videoUrlList", parameters[0]);
            photoSession.putAttribute("imageUrlList", parameters[1]);
            photoSession.putAttribute("currentUrl", parameters[2]);
            start(context, new Intent(context, HotelPhotoViewActivity.class));
        } else if ("hotel_order/switch_air_quality".equals(jobname)) {
            // callback, on: the room's air purifier is switched and reports its state to the callback
            AirPurifierStandIn.switchTo((Boolean) parameters[1], (Callback) parameters[0]);
        } else if ("hotel_order/request_air_quality".equals(jobname)) {
            // parameters[0] is the only argument, and the quality result goes to that callback.
            AirPurifierStandIn.requestQuality((Callback) parameters[0]);
        }
        return null;
    }

    /**
     * The order detail page reads its cache bean from the session and loads the order itself; the
     * bean names the order and where the page was opened from.
     */
    private HotelOrderDetailCacheBean openOrderDetail(Context context, long orderId, int fromPage, boolean isBooking, String source) {
        // A new bean on each call replaces whatever the Session held under KEY_ORDER_CACHE_BEAN,
        // so two quick opens leave only the later order there.
        HotelOrderDetailCacheBean cacheBean = new HotelOrderDetailCacheBean();
        cacheBean.orderInfoViewModel.orderID = orderId;
        cacheBean.fromPage = fromPage;
        cacheBean.isFromOrderInfo = isBooking;
        // The bean is stored before startActivity, so it is already in the Session when the page
        // reads it.
        Session.getSessionInstance().putAttribute(SessionConstant.SessionKey.KEY_ORDER_CACHE_BEAN, cacheBean);
        Intent intent = new Intent(context, HotelOrderDetailActivityV2.class);
        // The plain jobs pass an empty source, which still sets this extra, as an empty string.
        intent.putExtra("source_from_tag", source);
        start(context, intent);
        // The bean is returned so that handle_order_detail_url and the continue-payment event can
        // set flags on the stored bean.
        return cacheBean;
    }

    /**
     * The traveller picker, opened as the order fill page opens it: the page's travellers
     * (passengers) chosen, up to limitNum; the picks go to the H5 job, which hands them to the page.
     */
    private void openPassengers(FragmentActivity activity, Intent intent) {
        // The travellers already on the H5 page become pre-chosen entries in the picker.
        ArrayList<PersonModel> chosen = new ArrayList<>();
        // If parsing yields null, the loop condition stops at once and the chosen list stays
        // empty.
        JSONArray passengers = JSON.parseArray(intent.getStringExtra("passengers"));
        for (int i = 0; passengers != null && i < passengers.size(); i++) {
            com.alibaba.fastjson.JSONObject passenger = passengers.getJSONObject(i);
            PersonModel person = new PersonModel();
            person.inforID = passenger.getIntValue("infoID");
            // A missing name becomes an empty string rather than null.
            person.nameCN = String.valueOf(passenger.getOrDefault("nameCN", ""));
            person.nameEN = String.valueOf(passenger.getOrDefault("nameEN", ""));
            chosen.add(person);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("PersonList", chosen);
        // Without a limitNum extra the picker allows one traveller. isSpecialRegion arrives as an
        // int, and only 1 turns isSpecia on, so 0 or a missing extra gives false.
        bundle.putInt("limitNum", intent.getIntExtra("limitNum", 1));
        bundle.putBoolean("isSpecia", intent.getIntExtra("isSpecialRegion", 0) == 1);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The headless fragment is looked up by its class-name tag, so repeated calls reuse one
        // instance instead of adding another.
        Fragment pickFor = fragmentManager.findFragmentByTag(H5PassengerPick.class.getName());
        if (pickFor == null) {
            pickFor = new H5PassengerPick();
            // commitNow attaches the fragment synchronously, so it is already in the
            // FragmentManager when it becomes the dialog's target below.
            fragmentManager.beginTransaction().add(pickFor, H5PassengerPick.class.getName()).commitNow();
        }
        PersonListForHotel dialogFragment = PersonListForHotel.newInstance(bundle);
        dialogFragment.setTargetFragment(pickFor, 0);
        CtripFragmentExchangeController.addFragment(fragmentManager, dialogFragment, dialogFragment.getTagName());
    }

    /** the H5 page's side of the picker: the travellers picked go to H5HotelBusinessJob */
    public static class H5PassengerPick extends CtripBaseFragmentV2 {
        /**
         * The tag is not consulted: every tag gets a fresh callback that behaves the same way.
         */
        @Override
        public OnPersonOperateInterface getPersonCallBackByTag(String tag) {
            return new OnPersonOperateInterface() {
                @Override
                public boolean FinishSelectPersonClicked(String tag, ArrayList<PersonModel> selectedPersonList) {
                    // Only inforID, nameCN and nameEN are copied into the passenger models. An
                    // empty selection hands over an empty list.
                    ArrayList<CtripPassengerModel> picked = new ArrayList<>();
                    for (PersonModel person : selectedPersonList) {
                        CtripPassengerModel passenger = new CtripPassengerModel();
                        passenger.inforID = person.inforID;
                        passenger.nameCN = person.nameCN;
                        passenger.nameEN = person.nameEN;
                        picked.add(passenger);
                    }
                    // The method returns true for every selection, including an empty one.
                    H5HotelBusinessJob.getInstance().setSelectPassengerList(picked);
                    return true;
                }
            };
        }
    }

    /** the jobs sent as (caller, requestCode, intent): the intent opens the page, for a result when a caller asks */
    private void startPage(Context context, Object[] parameters, Class<?> page) {
        Object caller = parameters[0];
        // Unboxing fails with NullPointerException if the request code is null.
        int requestCode = (Integer) parameters[1];
        Intent intent = (Intent) parameters[2];
        // setClass overrides any component already set in the caller's intent, so only the
        // intent's data and extras carry over.
        intent.setClass(context, page);
        // A Fragment caller receives the result in its own onActivityResult. Any caller that is
        // neither a Fragment nor an Activity, including null, gets a plain start with no result.
        if (caller instanceof Fragment) {
            ((Fragment) caller).startActivityForResult(intent, requestCode);
        } else if (caller instanceof Activity) {
            ((Activity) caller).startActivityForResult(intent, requestCode);
        } else {
            start(context, intent);
        }
    }

    private void start(Context context, Intent intent) {
        // Android throws when a non-Activity context starts an activity without
        // FLAG_ACTIVITY_NEW_TASK, so application or service contexts get the flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void doAsyncDataJob(Context context, String method, BusObject.AsyncCallResultListener callback, Object... netparams) {
        // Only netparams[0], the group id, is read, and the callback is passed through for the
        // login result.
        if ("hotel_order/go_flagship_login".equals(method)) {
            // group id, source, group URL, signup: the group's sign-in service answers its state
            FlagshipLoginStandIn.login((String) netparams[0], callback);
        }
    }

    @Override
    public Object doURLJob(Context context, String jobname) {
        // No URL jobs are handled, so every name returns null.
        return null;
    }

    /**
     * Async URL jobs are ignored, and the callback is never called.
     */
    @Override
    public void doAsyncURLJob(Context context, String method, BusObject.AsyncCallResultListener callback) {

    }
}
