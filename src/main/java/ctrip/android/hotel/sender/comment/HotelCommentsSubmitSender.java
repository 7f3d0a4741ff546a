/*
 * Validates and sends a hotel comment submission, fetches hotel details to pick image tags, and
 * fills a HotelCommentsSubmitCacheBean from URL parameters. Each public method builds a
 * CheckValueInterface and passes it to checkValueAndGetSenderResul, and acts only when the
 * returned SenderResultModel reports isCanSender. The two network methods give a
 * BusinessRequestEntity and a SenderCallBack to senderService and return the result model at once.
 * Their callbacks write response data back into the cache bean the caller passed in, so that bean
 * is state shared between caller and callback. The two URL methods send nothing and only copy ids
 * and the hotel name into the bean.
 */
package ctrip.android.hotel.sender.comment;

import android.net.Uri;

import ctrip.android.hotel.contract.HotelCommentSubmitRequest;
import ctrip.android.hotel.model.HotelCommentSubmitResponse;
import ctrip.android.hotel.contract.HotelDetailSearchV2Request;
import ctrip.android.hotel.model.HotelDetailSearchV2Response;
import ctrip.android.hotel.contract.model.HotelCommentUploadImageInformation;
import ctrip.android.hotel.model.model.HotelCommentUploadImageInformationModel;
import ctrip.android.hotel.sender.hotel.HotelSender;
import ctrip.android.hotel.sender.order.HotelOrderBusinessSender;
import ctrip.android.hotel.view.common.tools.HotelPerformanceStatisticsHelper;
import ctrip.android.hotel.viewmodel.comment.HotelCommentsSubmitCacheBean;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentShareInfoViewModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 提交点评Sender
 */

public class HotelCommentsSubmitSender extends HotelSender {
    /**
     * Private, so the only way to get an instance is getInstance.
     */
    private HotelCommentsSubmitSender(){}
    private static HotelCommentsSubmitSender instance = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static HotelCommentsSubmitSender getInstance(){
        if(instance == null){
            instance = new HotelCommentsSubmitSender();
        }
        return instance;
    }

    /**
     * 根据cacheBean提交点评
     * @param cacheBean
     */
    public SenderResultModel sendSubmitHotelComments(final HotelCommentsSubmitCacheBean cacheBean){
        final SenderResultModel senderResultModel = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            // Each pair holds a value and the label used to name it in the failure message written
            // to sBuilder.
            private String[][] valueCheck = {{cacheBean.ratPoint,"cacheBean.getRatPoint"},
                                             {cacheBean.raAtPoint,"cacheBean.getRaAtPoint"},
                                             {cacheBean.servPoint,"cacheBean.getServPoint"},
                                             {cacheBean.faclPoint,"cacheBean.getFaclPoint"},
                                             {cacheBean.content,"cacheBean.getContent"}};
            @Override
            public boolean checkValue(String methodName, StringBuilder sBuilder) {
                // All five pairs (the four ratings and the content) go to the helper together with
                // sBuilder, and a false result from it stops validation here.
                if(!StringUtil.checkEmptyOrNull(valueCheck, sBuilder)){
                    return false;
                }
                // An order id is required only for a comment with no master comment and a
                // userCommentStatus other than 2. For example, status 2 with orderId 0 passes, but
                // status 1 with orderId 0 fails.
                if(cacheBean.masterCommentViewModel == null && cacheBean.commentRuleModel.userCommentStatus != 2 && cacheBean.orderId <= 0){
                    sBuilder.append(" cacheBean.orderId" + " can't be " + " <=0");
                    return false;
                }
                // A selected identity is required only when there is no master comment.
                if(cacheBean.masterCommentViewModel == null && cacheBean.selectIdentity == null){
                    sBuilder.append("cacheBean.selectIdentity" + " can't be " + "null");
                    return false;
                }
                return true;
            }
        }, "sendSubmitHotelComments");
        if(senderResultModel.isCanSender()){
            HotelCommentSubmitRequest request = new HotelCommentSubmitRequest();
            request.hotelId = cacheBean.hotelIdComment;
            request.orderId = cacheBean.orderId;
            request.ratPoint = cacheBean.ratPoint;
            request.raAtPoint = cacheBean.raAtPoint;
            request.servPoint = cacheBean.servPoint;
            request.faclPoint = cacheBean.faclPoint;
            request.subject = cacheBean.subject;
            request.content = cacheBean.content;
            // Status 2 sets bit 0 of controlBitMap, and the OR leaves any other bits as they are.
            // commentRuleModel is read here even when a master comment exists, so it must be
            // non-null for any submit.
            if(cacheBean.commentRuleModel.userCommentStatus == 2){
                request.controlBitMap |= 1;
            }
            if(cacheBean.selectIdentity != null){
                // When no identity is selected, userIdentity keeps its default. This is allowed
                // only when a master comment exists.
                request.userIdentity = StringUtil.cityIDToInt(cacheBean.selectIdentity.dataValue);
            }
            request.imageInfoList = new ArrayList<HotelCommentUploadImageInformation>();
            // cacheBean.imageInfoList must be non-null, or this loop throws a
            // NullPointerException. An empty list sends an empty imageInfoList.
            for(HotelCommentUploadImageInformationModel imageModel : cacheBean.imageInfoList){
                HotelCommentUploadImageInformation uploadImageModel = new HotelCommentUploadImageInformation();
                uploadImageModel.imageCategory = imageModel.imageCategory;
                uploadImageModel.imageId = imageModel.imageId;
                uploadImageModel.imageTitle = imageModel.imageTitle;
                // A missing title is filled from the bean's tag text for the image's category. A
                // category of 0 or less keeps the empty title.
                if(StringUtil.emptyOrNull(uploadImageModel.imageTitle) && uploadImageModel.imageCategory > 0){
                    uploadImageModel.imageTitle = cacheBean.getImageTagValueBy(uploadImageModel.imageCategory);
                }
                request.imageInfoList.add(uploadImageModel);
            }
            request.isAnonymous = HotelOrderBusinessSender.isAnonymous();
            request.clientDetailInfo = HotelOrderBusinessSender.getClientDetailInfo();
            // When a master comment view model is present, its commentId goes into the request and
            // ties the submission to that comment.
            if(cacheBean.masterCommentViewModel != null){
                request.commentId = cacheBean.masterCommentViewModel.commentId;
            }
            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            requestEntity.setRequestBean(request);
            SenderCallBack callBack = new SenderCallBack() {

                @Override
                public boolean senderSuccess(SenderTask task, int orderIndex) {
                    // All three timing events (service_send, service_receive, sender_parse) are
                    // logged under the same key. They are recorded before dispatch, on entry to
                    // success handling, and after parsing.
                    HotelPerformanceStatisticsHelper.getInstance("o_hotel_comment_to_success").addEvent("service_receive");
                    // The response is read from the entity at orderIndex and cast to the submit
                    // response type.
                    HotelCommentSubmitResponse submitResponse = (HotelCommentSubmitResponse) task.getResponseEntityArr()[orderIndex].getResponseBean();
                    cacheBean.commentId = submitResponse.commentId;
                    cacheBean.resultMessage = submitResponse.resultMessage;
                    cacheBean.hotelDataType = submitResponse.hotelDataType;
                    cacheBean.hotelId = submitResponse.hotelId;
                    cacheBean.cityID = submitResponse.cityID;
                    HashMap<String,String> map = new HashMap<String,String>();
                    // Each null response field becomes "", so the share map never holds null
                    // values.
                    map.put("share_score", submitResponse.hotelScore != null ? submitResponse.hotelScore : "");
                    map.put("share_hotel_name",submitResponse.hotelName != null ? submitResponse.hotelName : "");
                    map.put("share_recommend_remark",submitResponse.hotelType != null ? submitResponse.hotelType : "");
                    map.put("share_description",submitResponse.shareDes != null ? submitResponse.shareDes : "");
                    map.put("share_web_url",submitResponse.shareUrl != null ? submitResponse.shareUrl : "");
                    map.put("share_image_url",submitResponse.hotelImageUrl != null ? submitResponse.hotelImageUrl : "");
                    // The share view model is built only on success, so shareInfoMap keeps its old
                    // value when the request fails.
                    cacheBean.shareInfoMap = HotelCommentShareInfoViewModel.setShareViewModel(map);
                    HotelPerformanceStatisticsHelper.getInstance("o_hotel_comment_to_success").addEvent("sender_parse");
                    return true;
                }
                @Override
                public boolean senderFail(SenderTask task, int orderIndex) {
                    // Failure leaves the cache bean unchanged.
                    return false;
                }
            };
            HotelPerformanceStatisticsHelper.getInstance("o_hotel_comment_to_success").addEvent("service_send");
            // This call sends the request. The caller gets senderResultModel back right away, and
            // the callback fills the bean later.
            senderService(senderResultModel, callBack, requestEntity);
        }
        return senderResultModel;
    }

    /**
     * 根据url数据填充点评信息
     * @param cacheBeanFinal
     * @param urlDataFinal
     */
    public SenderResultModel sendSubmitHotelCommentsByUrl(final HotelCommentsSubmitCacheBean cacheBeanFinal, final HashMap<String, String> urlDataFinal){
        // Both arguments must be non-null. The label passed as the method name is
        // "sendGetHotelDetail".
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {

            @Override
            public boolean checkValue(String methodName, StringBuilder sBuilder) {
                if(cacheBeanFinal == null){
                    sBuilder.append("cacheBeanFinal can't be null");
                    return false;
                }
                if(urlDataFinal == null){
                    sBuilder.append("urlDataFinal can't be null");
                    return false;
                }
                return true;
            }
        }, "sendGetHotelDetail");
        if(senderResultModel.isCanSender()){
             int hotelId = StringUtil.toInt(urlDataFinal.get("hotelId"));
             long orderId = StringUtil.toLong(urlDataFinal.get("orderId"));
             if(cacheBeanFinal != null){
                 cacheBeanFinal.hotelIdComment = hotelId;
                 cacheBeanFinal.orderId = orderId;
                 // The hotel name is overwritten only when the URL carries one, so a name already
                 // in the bean is kept otherwise.
                 if(urlDataFinal.get("hotelNameComment") != null){
                     cacheBeanFinal.hotelNameComment = urlDataFinal.get("hotelNameComment");
                 }
             }
             // The result is marked with setUnSync(false), because this method sends no request.
             senderResultModel.setUnSync(false);
        }
        return senderResultModel;
    }

    /**
     * 根据url数据填充点评信息
     * @param cacheBeanFinal
     * @param uri
     */
    public SenderResultModel sendSubmitHotelCommentsFromUrl(final HotelCommentsSubmitCacheBean cacheBeanFinal, final Uri uri){
        // Unlike sendSubmitHotelCommentsByUrl, this method parses the URI and writes the bean
        // before any validation, and it accepts a null bean. The raw HashMap is why each value is
        // cast to String.
        HashMap urlData = CtripURLUtil.getValueMap(uri);
        int hotelId = StringUtil.toInt((String)urlData.get("hotelId"));
        long orderId = StringUtil.toLong((String)urlData.get("orderId"));
        if(cacheBeanFinal != null){
            cacheBeanFinal.hotelIdComment = hotelId;
            cacheBeanFinal.orderId = orderId;
            if(urlData.get("hotelNameComment") != null){
                cacheBeanFinal.hotelNameComment = (String)urlData.get("hotelNameComment");
            }
        }
        // The checker always passes, so isCanSender depends only on checkValueAndGetSenderResul
        // itself.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {

            @Override
            public boolean checkValue(String methodName, StringBuilder sBuilder) {
                return true;
            }
        }, "sendSubmitHotelCommentsFromUrl");
        if(senderResultModel.isCanSender()){
            senderResultModel.setUnSync(false);
        }
        return senderResultModel;
    }

    /**
     * 获取酒店详情，并据此刷新图片标签
     * @param cacheBeanFinal
     */

    public SenderResultModel sendGetHotelDetail(final HotelCommentsSubmitCacheBean cacheBeanFinal){
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String methodName, StringBuilder sBuilder) {
                return true;
            }
        },"sendGetHotelDetail");
        if(senderResultModel.isCanSender()){
            HotelDetailSearchV2Request request = new HotelDetailSearchV2Request();
            // cacheBeanFinal must be non-null here, and hotelIdComment should already be set, for
            // example by one of the URL methods.
            request.hotelID = cacheBeanFinal.hotelIdComment;
            // The search uses the current date and the next date as check-in and check-out, which
            // gives a one-night window.
            request.htlBasicFilterParams.checkInDate = DateUtil.getCurrentDate();
            request.htlBasicFilterParams.checkOutDate = DateUtil.getNextDate();
            BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
            requestEntity.setRequestBean(request);
            senderService(senderResultModel, new SenderCallBack() {

                @Override
                public boolean senderSuccess(SenderTask task, int orderIndex) {
                    HotelDetailSearchV2Response responseObject = (HotelDetailSearchV2Response) task.getResponseEntityArr()[orderIndex].getResponseBean();
                    // The flag stays true, meaning normal image tags, unless the hotel is a
                    // feature hotel whose type is 1.
                    boolean noemalFlag = true;
                    // 特色酒店且类型为1时不使用普通图片标签
                    if(responseObject.featureHotelInfoModel != null && responseObject.featureHotelInfoModel.isFeatureHotel && 1 == responseObject.featureHotelInfoModel.featureHotelType){
                        noemalFlag = false;
                    }
                    cacheBeanFinal.refreshImgTag(noemalFlag);
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask task, int orderIndex) {
                    // Failure still refreshes the tags with the normal set, so the image tags are
                    // filled whether or not the lookup succeeds.
                    cacheBeanFinal.refreshImgTag(true);
                    return false;
                }
            }, requestEntity);
        }
        return senderResultModel;
    }
}
