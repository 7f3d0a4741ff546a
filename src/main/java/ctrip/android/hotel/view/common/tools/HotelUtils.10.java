package ctrip.android.hotel.view.common.tools;

import android.content.Context;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.env.Env;
import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.model.HotelPriceCalendarRequest;
import ctrip.android.hotel.model.HotelPriceCalendarResponse;
import ctrip.android.hotel.model.HotelRoomListRequest;
import ctrip.android.hotel.model.model.HotelCouponModel;
import ctrip.android.hotel.model.model.OrderDestination;
import ctrip.android.hotel.model.model.SequenceInfo;
import ctrip.android.hotel.monitor.logubt.HotelActionLogUtil;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.inquire.HotelInquireLabelSenderTask;
import ctrip.android.hotel.storage.cookie.HotelCookieBusiness;
import ctrip.android.hotel.storage.database.HotelDBUtils;
import ctrip.android.hotel.view.UI.abt.HotelABTMaping;
import ctrip.android.hotel.viewmodel.citylist.HotelCity;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.android.service.clientinfo.LocalGeneratedClientID;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.config.CtripConfig;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.business.sotp.CtripServerManager;
import ctrip.foundation.util.EncodeUtil;
import ctrip.foundation.util.StringUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers for hotel trace logs, scene flags, sequence keys and one-off service requests.
 * Every method first asks ASMUtils for a handler at its own index. If one is present, the call is
 * forwarded with boxed arguments (booleans as Byte 1 or 0) and the body below is skipped.
 */
public class HotelUtils {
    private static String cachedValue = "";

    public static void traceFullRoomExposureLog(boolean isOverseas){
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 236) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 236).accessFunc(236, new Object[]{new Byte(isOverseas ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("subtab",isOverseas?"oversea":"inland");
        HotelActionLogUtil.logTrace("htl_list_fullroom_show",map);
    }

    public static void traceGuessWannaGoLog(HotelInquireMainCacheBean bean){
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 237) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 237).accessFunc(237, new Object[]{bean}, null);
            return;
        }
        // Nothing is logged for a null bean or an empty destination list.
        if(bean == null || isListEmpty(bean.orderDestinationList)){
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("citynum",bean.orderDestinationList.size());
        map.put("tab",bean.isOverseasHotel()? "海外":"国内");
        map.put("cardnum",bean.orderDestinationList.size());
        map.put("category","card");
        List<Map<String,Object>> showList = new ArrayList<>();
        int index=0;
        for(OrderDestination destination : bean.orderDestinationList){
            Map<String,Object> info = new HashMap<>();
            info.put("cityname",destination.destInfo.destCnName);
            // pos is zero-based and follows list order, e.g. the third card logs pos 2.
            info.put("pos",index++);
            info.put("checkin",destination.checkIn);
            info.put("checkout",destination.checkOut);
            showList.add(info);
        }
        map.put("showlist",showList);
        HotelActionLogUtil.logTrace("htl_city_guessgo_show",map);
    }

    public static void traceGuessWannaGoClickLog(OrderDestination orderDestination, int index){
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 238) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 238).accessFunc(238, new Object[]{orderDestination, new Integer(index)}, null);
            return;
        }
        if(orderDestination == null){
            return;
        }
        // A countryID above 1 is logged as the overseas tab.
        boolean isOverseas = orderDestination.destInfo.countryID > 1;
        Map<String,Object> map = new HashMap<>();
        map.put("tab",isOverseas? "海外":"国内");
        map.put("category","card");
        List<Map<String,Object>> clickList = new ArrayList<>();
        // The click list holds exactly one entry, in the same shape as the exposure showlist
        // entries, with pos taken from the caller.
        Map<String,Object> info = new HashMap<>();
        info.put("cityname",orderDestination.destInfo.destCnName);
        info.put("pos",index);
        info.put("checkin",orderDestination.checkIn);
        info.put("checkout",orderDestination.checkOut);
        clickList.add(info);
        map.put("clicklist",clickList);
        HotelActionLogUtil.logTrace("htl_city_guessgo_click",map);
    }

    public static boolean isLowPerMissionSwitch() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 239) != null) {
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 239).accessFunc(239, new Object[0], null);
        }
        // Only "1", in either case, turns this on. Null or any other value means off.
        return "1".equalsIgnoreCase(HotelDBUtils.getRemarkSpecialOfferByID(154001, true));
    }

    public static boolean isChildScene() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 240) != null) {
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 240).accessFunc(240, new Object[0], null);
        }
        // Scene flags are independent bits of the hotel cookie (0x400, 1, 2), so several scenes
        // can be true at once.
        return (HotelCookieBusiness.getHotelCookie() & 0x400) != 0;
    }

    public static boolean isBusinessScene() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 241) != null) {
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 241).accessFunc(241, new Object[0], null);
        }
        return (HotelCookieBusiness.getHotelCookie() & 1) != 0;
    }

    public static boolean isLeisureScene() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 242) != null) {
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 242).accessFunc(242, new Object[0], null);
        }
        return (HotelCookieBusiness.getHotelCookie() & 2) != 0;
    }

    public static String getSameCityErrorMessageContent(String value) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 243) != null)
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 243).accessFunc(243, new Object[]{value}, null);
        // Null or empty input returns "" instead of failing on split.
        if (StringUtil.emptyOrNull(value)) {
            return "";
        }
        // Keeps only the first line. "a\nb" gives "a", and "\nb" gives "" because the first split
        // element is empty.
        return value.split("\n")[0];
    }

    public static boolean isShowEBKStyle(String service) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 244) != null) {
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 244).accessFunc(244, new Object[]{service}, null);
        }
        // True for every service except these two codes, including a null service.
        return !"HTLPSO".equals(service) && !"HTLI".equals(service);
    }

    public static int getEBKConfigType() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 245) != null) {
            return (Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 245).accessFunc(245, new Object[0], null);
        }
        // The current experiment version is used as the key into the JSON config.
        String abCodeStr = HotelABTMaping.ABT_HOD_EBKIM.getCacheExpVersion();
        String extConfig = HotelDBUtils.getRemarkSpecialOfferByID(152356);
        int result = -1;
        // A missing config, invalid JSON, a null parse result or a key with no integer all leave
        // the result at -1.
        try {
            JSONObject jsonObject = JSON.parseObject(extConfig);
            Integer value = jsonObject.getInteger(abCodeStr);
            result = value != null ? value : result;
        } catch (Exception e) {
            // 捕获默认值为-1
        }
        return result;
    }

    public static SequenceInfo getSpliderKeyWithList(HotelListSearchV2Request request){
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 246) != null) {
            return (SequenceInfo) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 246).accessFunc(246, new Object[]{request}, null);
        }
        if(request == null){
            // A null request yields an empty SequenceInfo with no ID, number or timestamp.
            return new SequenceInfo();
        }
        SequenceInfo sequenceInfo = new SequenceInfo();
        // sequenceID
        String timestamp = String.valueOf(System.currentTimeMillis());
        StringBuilder values = new StringBuilder();
        // Fields are concatenated with no separators, so the order here decides the key. The
        // version is appended in its float form, or as nothing when it is empty.
        values.append(request.searchSetting.cityID)
            .append(request.searchSetting.districtID)
            .append(request.searchSetting.checkInDate)
            .append(request.searchSetting.checkOutDate)
            .append(request.subBusinessType)
            .append(StringUtil.emptyOrNull(CtripConfig.VERSION) ? "" : StringUtil.toFloat(CtripConfig.VERSION))
            .append(request.getRealServiceCode())
            .append(LocalGeneratedClientID.getLocalGeneratedClientID())
            .append(ClientID.getClientID())
            .append(timestamp);
        String clientKey = EncodeUtil.GetClientKey(values.toString(),Long.parseLong(timestamp));

        // Only in the test environment does the sequence ID also carry the raw concatenated values
        // after the service code.
        if(Env.isTestEnv()){
            sequenceInfo.sequenceID = clientKey + "-" + request.getRealServiceCode() +"-"+values.toString();
        }else{
            sequenceInfo.sequenceID = clientKey + "-" + request.getRealServiceCode();
        }

        // sequenceNo is set only when this switch reads exactly "1". Otherwise it keeps whatever
        // default SequenceInfo gives it.
        if("1".equals(HotelDBUtils.getRemarkSpecialOfferByID(156100, true))){
            // This takes a second clock reading, so its seed can differ from timestamp by a few
            // milliseconds.
            String key= EncodeUtil.GetClientKey(clientKey,Long.parseLong(String.valueOf(System.currentTimeMillis())));
            // A null or empty key is stored as "" rather than null.
            if(StringUtil.emptyOrNull(key)){
                sequenceInfo.sequenceNo = "";
            }else{
                sequenceInfo.sequenceNo = key;
            }
        }
        sequenceInfo.timeStamp = timestamp;

        return sequenceInfo;
    }


    public static SequenceInfo getSpliderKeyWithDetail(HotelRoomListRequest request){
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 247) != null) {
            return (SequenceInfo) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 247).accessFunc(247, new Object[]{request}, null);
        }
        if(request == null){
            return new SequenceInfo();
        }
        SequenceInfo sequenceInfo = new SequenceInfo();
        // sequenceID
        String timestamp = String.valueOf(System.currentTimeMillis());
        StringBuilder values = new StringBuilder();
        // Order matters: the fields are joined without separators before hashing.
        values.append(request.querys.hotelID)
            .append(request.querys.hotelStar)
            .append(request.querys.checkInDate)
            .append(request.querys.checkOutDate)
            .append(request.querys.quantity)
            .append(request.querys.flag)
            .append(request.querys.hotelCityID)
            .append(request.others.listPriceRoomID)
            .append(StringUtil.emptyOrNull(CtripConfig.VERSION) ? "" : StringUtil.toFloat(CtripConfig.VERSION))
            .append(request.getRealServiceCode())
            .append(LocalGeneratedClientID.getLocalGeneratedClientID())
            .append(ClientID.getClientID())
            .append(timestamp);
        String clientKey = EncodeUtil.GetClientKey(values.toString(),Long.parseLong(timestamp));

        // The raw values are exposed in the sequence ID only in the test environment.
        if(Env.isTestEnv()){
            sequenceInfo.sequenceID = clientKey + "-" + request.getRealServiceCode() +"-"+values.toString();
        }else{
            sequenceInfo.sequenceID = clientKey + "-" + request.getRealServiceCode();
        }

        // Same switch and rules as the list key: "1" enables sequenceNo, and a null or empty key
        // becomes "".
        if("1".equals(HotelDBUtils.getRemarkSpecialOfferByID(156100, true))){
            String key= EncodeUtil.GetClientKey(clientKey,Long.parseLong(String.valueOf(System.currentTimeMillis())));
            if(StringUtil.emptyOrNull(key)){
                sequenceInfo.sequenceNo = "";
            }else{
                sequenceInfo.sequenceNo = key;
            }
        }
        sequenceInfo.timeStamp = timestamp;

        return sequenceInfo;
    }

    public static boolean isHitPriceCalendarAB(boolean isOverseas) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 248) != null) {
            return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 248).accessFunc(248, new Object[]{new Byte(isOverseas ? (byte) 1 : (byte) 0)}, null);
        }
        // Overseas and domestic use separate experiments. Only the B group counts as a hit.
        return isOverseas ? HotelABTMaping.ABT_HOI_XJGRL.isHitB() : HotelABTMaping.ABT_HOD_XJGRL.isHitB();
    }

    public static void requestHotelPriceCalendar(HotelPriceCalendarRequest request, final Message message, Context context) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 249) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 249).accessFunc(249, new Object[]{request, message, context}, null);
            return;
        }
        // The response reaches the caller only through message. It is sent once on sender success
        // and never on failure.
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(request);
        SenderResultModel senderResultModel = Sender.createSenderResult("requestHotelPriceCalendar");
        SenderCallBack senderCallBack = new SenderCallBack() {
            @Override
            public boolean senderFail(SenderTask task, int errorType) {
                if (ASMUtils.getInterface("48eca414c4143e7f6a12d4d802bb00f1", 2) != null) {
                    return (Boolean) ASMUtils.getInterface("48eca414c4143e7f6a12d4d802bb00f1", 2).accessFunc(2, new Object[]{task, new Integer(errorType)}, this);
                }
                return false;
            }

            @Override
            public boolean senderSuccess(SenderTask task, int resultType) {
                if (ASMUtils.getInterface("48eca414c4143e7f6a12d4d802bb00f1", 1) != null) {
                    return (Boolean) ASMUtils.getInterface("48eca414c4143e7f6a12d4d802bb00f1", 1).accessFunc(1, new Object[]{task, new Integer(resultType)}, this);
                }
                // The first response entity is cast to the calendar response. Its bean becomes
                // message.obj.
                HotelPriceCalendarResponse responseBean = (HotelPriceCalendarResponse) task.getResponseEntityArr()[0].getResponseBean();
                message.obj = responseBean;
                message.sendToTarget();
                return false;
            }
        };
        Sender.senderService(senderResultModel, senderCallBack, new BusinessRequestEntity[]{entity});
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        // Runs silently with no progress view or cover, and the request can be cancelled.
        builder.setJumpFirst(false).setbShowProcess(false).setbShowCover(false)
            .setbIsCancleable(true);


        CtripBussinessExchangeModel senderModel = builder.create();
        senderModel.addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String serviceCode, ResponseModel responseModel, boolean isListCacheData) {
                if (ASMUtils.getInterface("3e85c6c4eeb6d9232c744b5e777dc91a", 1) != null) {
                    ASMUtils.getInterface("3e85c6c4eeb6d9232c744b5e777dc91a", 1).accessFunc(1, new Object[]{serviceCode, responseModel, new Byte(isListCacheData ? (byte) 1 : (byte) 0)}, this);
                    return;
                }
                super.bussinessSuccess(serviceCode, responseModel, isListCacheData);

            }

            @Override
            public void bussinessFail(String serviceCode, ResponseModel responseModel, boolean isListCacheData) {
                if (ASMUtils.getInterface("3e85c6c4eeb6d9232c744b5e777dc91a", 2) != null) {
                    ASMUtils.getInterface("3e85c6c4eeb6d9232c744b5e777dc91a", 2).accessFunc(2, new Object[]{serviceCode, responseModel, new Byte(isListCacheData ? (byte) 1 : (byte) 0)}, this);
                    return;
                }
                super.bussinessFail(serviceCode, responseModel, isListCacheData);

            }
        });
        // The context must be a FragmentActivity or this cast throws.
        CtripServerManager.getTargetNow(senderModel, null, (FragmentActivity)context);
    }

    /**
     * Generic form of the calendar request: any bean and service name. On success the first
     * response bean is posted through message.
     */
    public static void requestService(CtripBusinessBean requestBean, final Message message, Context context, String service){
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 250) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 250).accessFunc(250, new Object[]{requestBean, message, context, service}, null);
            return;
        }
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(requestBean);
        SenderResultModel senderResultModel = Sender.createSenderResult(service);
        SenderCallBack senderCallBack = new SenderCallBack() {
            @Override
            public boolean senderFail(SenderTask task, int errorType) {
                if (ASMUtils.getInterface("7e53dd94259e50da0809ddac20b3b632", 2) != null) {
                    return (Boolean) ASMUtils.getInterface("7e53dd94259e50da0809ddac20b3b632", 2).accessFunc(2, new Object[]{task, new Integer(errorType)}, this);
                }
                return false;
            }

            @Override
            public boolean senderSuccess(SenderTask task, int resultType) {
                if (ASMUtils.getInterface("7e53dd94259e50da0809ddac20b3b632", 1) != null) {
                    return (Boolean) ASMUtils.getInterface("7e53dd94259e50da0809ddac20b3b632", 1).accessFunc(1, new Object[]{task, new Integer(resultType)}, this);
                }
                // Only the first response entity is delivered. On sender failure the message is
                // never sent.
                CtripBusinessBean responseBean = task.getResponseEntityArr()[0].getResponseBean();
                message.obj = responseBean;
                message.sendToTarget();
                return false;
            }
        };
        Sender.senderService(senderResultModel, senderCallBack,
            new BusinessRequestEntity[]{entity});
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setJumpFirst(false).setbShowProcess(false).setbShowCover(false)
            .setbIsCancleable(true);
        CtripBussinessExchangeModel senderModel = builder.create();
        senderModel.addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String serviceCode, ResponseModel responseModel, boolean isListCacheData) {
                if (ASMUtils.getInterface("3f6805f01eaee8018ec19b8e52d3f890", 1) != null) {
                    ASMUtils.getInterface("3f6805f01eaee8018ec19b8e52d3f890", 1).accessFunc(1, new Object[]{serviceCode, responseModel, new Byte(isListCacheData ? (byte) 1 : (byte) 0)}, this);
                    return;
                }
                super.bussinessSuccess(serviceCode, responseModel, isListCacheData);

            }

            @Override
            public void bussinessFail(String serviceCode, ResponseModel responseModel, boolean isListCacheData) {
                if (ASMUtils.getInterface("3f6805f01eaee8018ec19b8e52d3f890", 2) != null) {
                    ASMUtils.getInterface("3f6805f01eaee8018ec19b8e52d3f890", 2).accessFunc(2, new Object[]{serviceCode, responseModel, new Byte(isListCacheData ? (byte) 1 : (byte) 0)}, this);
                    return;
                }
                super.bussinessFail(serviceCode, responseModel, isListCacheData);

            }
        });
        // As above, the context has to be a FragmentActivity.
        CtripServerManager.getTargetNow(senderModel,null,(FragmentActivity) context);
    }

    public static void sendLabelService(HotelCity city, HotelAdultChildFilterRoot hotelAdultChildFilterRoot,
                                        int requestFromPage, final Message message, CtripBaseActivity baseActivity) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 251) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 251).accessFunc(251, new Object[]{city, hotelAdultChildFilterRoot, new Integer(requestFromPage), message, baseActivity}, null);
            return;
        }
        // No label request is made for a missing or finishing activity.
        if(baseActivity == null || baseActivity.isFinishing()){
            return;
        }
        final HotelInquireLabelSenderTask task = new HotelInquireLabelSenderTask(city, 19);
        if (hotelAdultChildFilterRoot != null) {
            task.setHotelAdultChildFilterRoot(hotelAdultChildFilterRoot);
        }
        task.setRequestFromPage(requestFromPage);
        SenderResultModel model = HotelSegmentLoadSender.getInstance().sendSingleTask(task);

        // Other sessions under the label task's name are cancelled, with this request's token
        // passed along, so only this request's callbacks are expected to deliver.
        baseActivity.cancelOtherSession(HotelInquireLabelSenderTask.class.getSimpleName(), model.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(model);
        builder.setbIsCancleable(true);
        builder.addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String serviceCode, ResponseModel responseModel, boolean isListCacheData) {
                if (ASMUtils.getInterface("c53bb92e2b6b83b545cbed1984398b9d", 1) != null) {
                    ASMUtils.getInterface("c53bb92e2b6b83b545cbed1984398b9d", 1).accessFunc(1, new Object[]{serviceCode, responseModel, new Byte(isListCacheData ? (byte) 1 : (byte) 0)}, this);
                    return;
                }
                // The result is read from the task, not from responseModel.
                HotelCouponModel hotelCouponModel = task.getHotelCouponModel();
                // With a null message the coupon result is dropped. On failure nothing is sent at
                // all.
                if (message != null) {
                    message.obj = hotelCouponModel;
                    message.sendToTarget();
                }
            }

            @Override
            public void bussinessFail(String serviceCode, ResponseModel responseModel, boolean isListCacheData) {
                if (ASMUtils.getInterface("c53bb92e2b6b83b545cbed1984398b9d", 2) != null) {
                    ASMUtils.getInterface("c53bb92e2b6b83b545cbed1984398b9d", 2).accessFunc(2, new Object[]{serviceCode, responseModel, new Byte(isListCacheData ? (byte) 1 : (byte) 0)}, this);
                    return;
                }
                super.bussinessFail(serviceCode, responseModel, isListCacheData);
            }
        });
        CtripServerManager.getTargetNow(builder.create(), null,baseActivity);
    }

}
