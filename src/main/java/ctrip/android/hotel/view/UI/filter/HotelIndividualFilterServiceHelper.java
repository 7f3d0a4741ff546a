/*
 * Sends the personalized filter request for the first page of the hotel list and supplies default
 * filter settings for when that request fails. sendHotelIndividualFilterService passes a
 * HotelIndividualFilterServiceTask to the segment-load sender. It then asks the caller's updater
 * to redraw the top filter bar whether the call succeeds or fails.
 * getDefaultSelfDefFilterInfoModel reads a JSON record through HotelDBUtils and turns one of its
 * arrays into SelfDefFilterInfoModel entries; the task's failure handler calls it.
 */
package ctrip.android.hotel.view.UI.filter;

import android.app.Activity;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.hotel.model.model.SelfDefFilterInfoModel;
import ctrip.android.hotel.sender.database.HotelDBUtils;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.list.HotelIndividualFilterServiceTask;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotelIndividualFilterServiceHelper {
    /**
     * Record ids for the stored default settings; getDefaultSelfDefFilterInfoModel picks the
     * overseas one when isRow is true.
     */
    private static int domesticFilterId = 151570;
    private static int overseasFilterId = 151580;

    public interface TopFilterBarUpdater {
        void updateTopFilterBarUI();
    }

    public static void sendHotelIndividualFilterService(Activity activity,
                                                 final HotelListCacheBean hotelListCacheBean,
                                                 final TopFilterBarUpdater updater) {
        // The request is sent only when all of these hold: the activity is live, the bean is
        // non-null, the page index is 1 and isSendOtherSerivce is false. In any other case nothing
        // happens and the updater is not called.
        if (activity != null && !activity.isFinishing() && hotelListCacheBean != null && hotelListCacheBean.currentpageIndex == 1 && !hotelListCacheBean.isSendOtherSerivce) {
            HotelIndividualFilterServiceTask task = new HotelIndividualFilterServiceTask(hotelListCacheBean);
            SenderResultModel resultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(task);
            final CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel).create();
            exchangeModel.addServerInterface(new BaseServerInterface(){

                @Override
                public void bussinessStar(SenderResultModel senderResultModel) {

                }

                // Success and failure both refresh the bar; a cancel leaves it unchanged.
                @Override
                public void bussinessSuccess(String s, ResponseModel responseModel, boolean b) {
                    if (updater != null) {
                        updater.updateTopFilterBarUI();
                    }
                }

                @Override
                public void bussinessFail(String b,ResponseModel responseModel,boolean c) {
                    if (updater != null) {
                        updater.updateTopFilterBarUI();
                    }
                }

                @Override
                public void bussinessCancel(String temp,ResponseModel model) {
                }
            });

            // The cast requires activity to be a CtripBaseActivityV2; any other Activity throws
            // ClassCastException here.
            CtripServerManager.getTargetNow(exchangeModel,null,(CtripBaseActivityV2) activity);
        }
    }

    public static ArrayList<SelfDefFilterInfoModel> getDefaultSelfDefFilterInfoModel(boolean isRow, boolean isListData) {
        String listKey = "ListData";
        String filterKey = "FilterData";
        int type = isRow ? overseasFilterId : domesticFilterId;
        // An empty or null record gives null. A JSON error also gives null, including a missing
        // ListData or FilterData key, which getJSONArray reports by throwing.
        String tempData = HotelDBUtils.getRemarkSpecialOfferByID(type, true);
        if (StringUtil.emptyOrNull(tempData)) {
            return null;
        } else {
            try {
                JSONObject obj = new JSONObject(tempData);
                JSONArray array = obj.getJSONArray(isListData ? listKey : filterKey);
                ArrayList<SelfDefFilterInfoModel> modelList = new ArrayList<>();
                int len = array == null ? 0 : array.length();
                for (int i = 0; i < len; i++) {
                    JSONObject temp = array.getJSONObject(i);
                    SelfDefFilterInfoModel model = new SelfDefFilterInfoModel();
                    model.name = temp.optString("Name");
                    model.signCode = temp.optString("SignCode");
                    model.queryBit = temp.optInt("QueryBit");
                    // Entries without a Name are dropped, so
                    // {"ListData":[{"Name":"A","QueryBit":4},{"Name":"","QueryBit":8}]} yields one
                    // model. A missing QueryBit reads as 0.
                    if (!StringUtil.emptyOrNull(model.name)) {
                        modelList.add(model);
                    }

                }
                return modelList;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
