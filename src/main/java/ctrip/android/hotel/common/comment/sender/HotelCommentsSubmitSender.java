/*
 * Builds the comment submit request from the comment cache bean and reports the server's answer to
 * a React Native callback. Callers get the shared instance and call sendSubmitHotelComments to
 * build the request. After the call returns, they pass the result to handleSuccess or handleFail.
 * Each of these shows a toast and, when a callback is given, invokes it with a map whose isSuccess
 * flag gives the outcome. The image tag lists are state kept on that shared instance.
 */
package ctrip.android.hotel.common.comment.sender;

import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.Callback;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.base.core.util.CommonUtil;
import ctrip.android.hotel.contract.HotelCommentSubmitRequest;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.storage.cachebean.comment.HotelCommentsSubmitCacheBean;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * @Description 控制发送点评接口的请求逻辑
 */

public class HotelCommentsSubmitSender
{
    private HotelCommentsSubmitSender(){};

    private static HotelCommentsSubmitSender instance;

    public static HotelCommentsSubmitSender getInstance(){
        // A non-null handler from ASMUtils for this key and index takes over the call and returns
        // its value; every method below starts this way.
        if (ASMUtils.getInterface("d89ea0d007d6e7dcfe5c8ce4aed7cb67", 1) != null) {
            return (HotelCommentsSubmitSender) ASMUtils.getInterface("d89ea0d007d6e7dcfe5c8ce4aed7cb67", 1).accessFunc(1, new Object[0], null);
        }
        if( null == instance ){
            instance = new HotelCommentsSubmitSender();
        }
        return instance;
    }

    /**
     * Image tag names and IDs live on the shared instance, so they persist across submissions
     * until a setter replaces them.
     */
    private ArrayList< String > imageTags = new ArrayList<>();
    private ArrayList< Integer > imageTagIds = new ArrayList<>();

    public void setImageTagIDs(ArrayList< Integer > tagIds )
    {
        if (ASMUtils.getInterface("d89ea0d007d6e7dcfe5c8ce4aed7cb67", 2) != null) {
            ASMUtils.getInterface("d89ea0d007d6e7dcfe5c8ce4aed7cb67", 2).accessFunc(2, new Object[]{tagIds}, this);
            return;
        }
        // Clearing first makes the list match the latest call exactly instead of piling up;
        // passing null makes addAll throw a NullPointerException after the list is already
        // cleared.
        imageTagIds.clear();
        imageTagIds.addAll( tagIds );
    }
    public void setImageTags(ArrayList< String > tags )
    {
        if (ASMUtils.getInterface("d89ea0d007d6e7dcfe5c8ce4aed7cb67", 3) != null) {
            ASMUtils.getInterface("d89ea0d007d6e7dcfe5c8ce4aed7cb67", 3).accessFunc(3, new Object[]{tags}, this);
            return;
        }
        imageTags.clear();
        imageTags.addAll( tags );
    }

    /**
     * 根据点评缓存数据构建点评提交请求，各项评分最高为5.0
     */
    public HotelCommentSubmitRequest sendSubmitHotelComments(HotelCommentsSubmitCacheBean hotelCommentsSubmitCacheBean, Callback callback ) {
        if (ASMUtils.getInterface("d89ea0d007d6e7dcfe5c8ce4aed7cb67", 5) != null) {
            return (HotelCommentSubmitRequest) ASMUtils.getInterface("d89ea0d007d6e7dcfe5c8ce4aed7cb67", 5).accessFunc(5, new Object[]{hotelCommentsSubmitCacheBean, callback}, this);
        }

        HotelCommentSubmitRequest request = new HotelCommentSubmitRequest();
        // A hotelIdComment of 0 means none was set, so the plain hotelId is used; for example
        // hotelIdComment 0 and hotelId 123 sends 123.
        request.hotelId = ( hotelCommentsSubmitCacheBean.hotelIdComment == 0) ? hotelCommentsSubmitCacheBean.hotelId : hotelCommentsSubmitCacheBean.hotelIdComment;
        request.orderId = hotelCommentsSubmitCacheBean.orderId;
        // Each score is capped at 5.0 by comparing its parsed value: "6.5" is sent as "5.0", while
        // "4.5" is sent as the original string unchanged.
        request.ratPoint = (StringUtil.toFloat(hotelCommentsSubmitCacheBean.ratPoint) > 5.0) ? "5.0" : hotelCommentsSubmitCacheBean.ratPoint;
        request.raAtPoint =(StringUtil.toFloat(hotelCommentsSubmitCacheBean.raAtPoint) > 5.0) ? "5.0" : hotelCommentsSubmitCacheBean.raAtPoint;
        request.servPoint =(StringUtil.toFloat(hotelCommentsSubmitCacheBean.servPoint) > 5.0) ? "5.0" : hotelCommentsSubmitCacheBean.servPoint;
        request.faclPoint =(StringUtil.toFloat(hotelCommentsSubmitCacheBean.faclPoint) > 5.0) ? "5.0" : hotelCommentsSubmitCacheBean.faclPoint;
        request.subject = hotelCommentsSubmitCacheBean.subject;
        request.content = hotelCommentsSubmitCacheBean.content;

        // 匿名发布时设置对应标志位
        if( hotelCommentsSubmitCacheBean.commentRuleModel.userCommentStatus == 2 )
        {
            // OR-ing sets bit 0 and leaves any other bits already in controlBitMap untouched.
            request.controlBitMap = request.controlBitMap | 1;
        }
        if( hotelCommentsSubmitCacheBean.selectIdentity != null )
        {
            // The chosen identity's dataValue string is parsed into the numeric userIdentity; with
            // no selection the field keeps its default.
            request.userIdentity = StringUtil.toInt(hotelCommentsSubmitCacheBean.selectIdentity.dataValue);
        }
        request.isAnonymous = HotelUtil.isAnonymous();
        // The device info object is sent as its string form in the request.
        request.clientDetailInfo = DeviceInfoUtil.getDeviceInfo().toString();
        if(hotelCommentsSubmitCacheBean.masterCommentViewModel != null)
        {
            // A master comment view model is present only when this comment answers an existing
            // one, so its commentId is sent with the request.
            request.commentId = (hotelCommentsSubmitCacheBean.masterCommentViewModel.commentId);
        }

        return request;
    }

    /**
     * 点击「完成」提交后，后端返回请求成功后的逻辑
     */
    public void handleSuccess(final HotelSOTPResult result, Callback callback)
    {
        if (ASMUtils.getInterface("d89ea0d007d6e7dcfe5c8ce4aed7cb67", 6) != null) {
            ASMUtils.getInterface("d89ea0d007d6e7dcfe5c8ce4aed7cb67", 6).accessFunc(6, new Object[]{result, callback}, this);
            return;
        }

        // The toast is shown whether or not a callback exists; the callback is optional.
        CommonUtil.showToastOnUiThread("点评提交成功");

        if( callback != null ) {
            com.alibaba.fastjson.JSONObject resultJson = new com.alibaba.fastjson.JSONObject();
            resultJson.put("isSuccess", true);
            // The fastjson object is converted into a React Native map so the JavaScript side
            // receives {isSuccess: true}.
            callback.invoke(ReactNativeJson.convertJsonToMap(resultJson));
        }
    }

    /**
     * 点击「完成」提交后，后端返回请求失败后的逻辑
     */
    public void handleFail(HotelSOTPResult result, Callback callback)
    {
        if (ASMUtils.getInterface("d89ea0d007d6e7dcfe5c8ce4aed7cb67", 7) != null) {
            ASMUtils.getInterface("d89ea0d007d6e7dcfe5c8ce4aed7cb67", 7).accessFunc(7, new Object[]{result, callback}, this);
            return;
        }
        // Mirrors handleSuccess but sends isSuccess false; the result object is not read on either
        // path.
        CommonUtil.showToastOnUiThread("很抱歉，点评提交失败，请稍后再试");
        if( callback != null ) {
            com.alibaba.fastjson.JSONObject resultJson = new com.alibaba.fastjson.JSONObject();
            resultJson.put("isSuccess", false);
            callback.invoke(ReactNativeJson.convertJsonToMap(resultJson));
        }
    }
}
