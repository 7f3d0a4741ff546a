/*
 * Requests sensitive coupons through a server task and keeps coupons in SharedPreferences grouped
 * by a strategy id. Callers set query values with the build methods, attach a listener, then call
 * sendHotelSensitiveCouponService, which copies those values into a
 * HotelSensitiveCouponServiceTask and passes the task's coupons or the failure response to the
 * listener. The static save methods and the instance read and clear methods share two preference
 * files, chosen by isOversea, where each strategy id key holds a JSON array string of objects with
 * couponCode, couponStrategyId, validDateBegin and validDateEnd.
 */
package ctrip.android.hotel.view.UI.list;

import android.content.Context;
import android.content.SharedPreferences;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.android.hotel.contract.model.HotelCouponEntity;
import ctrip.android.hotel.contract.model.HotelSensitiveCoupon;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.list.HotelSensitiveCouponServiceTask;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotelSensitiveCouponHelper {

    /**
     * Query values are read only when a request is sent, so a change affects only later requests;
     * strings start empty and numbers start at zero.
     */
    private String checkInDate      = "";
    private String checkOutDate     = "";
    private String locationCityId   = "";
    private String cityId           = "";
    private String hotelId          = "";
    private String pageId           = "";
    private int abtVersion;
    private int    hotelStar        = 0;
    private int    adultNum         = 0;
    private int    childrenNum      = 0;

    /**
     * Read when the server callback runs, not when the request starts, so a listener set after
     * sending still gets the result; if it is null the result is dropped.
     */
    private HotelSensitiveCouponListener listener;

    public void setOnCouponListener(HotelSensitiveCouponListener listener){
        this.listener = listener;
    }

    /**
     * Each build method only stores its value, so the calls can come in any order before sending.
     */
    public void buildCheckOutDate(String checkOutDate){
        this.checkOutDate = checkOutDate;
    }

    public void buildCheckInDate(String checkInDate){
        this.checkInDate = checkInDate;
    }

    public void buildCityId(String cityId){
        this.cityId = cityId;
    }

    public void buildLocationCityId(String locationCityId){
        this.locationCityId = locationCityId;
    }

    public void buildHotelId(String hotelId){
        this.hotelId = hotelId;
    }

    public void buildPageId(String pageId){
        this.pageId =pageId;
    }

    public void buildABTVersion(int abtVersion){
        this.abtVersion = abtVersion;
    }

    public void buildHotelStar(int hotelStar){
        this.hotelStar = hotelStar;
    }

    public void buildAdultNum(int adultNum){
        this.adultNum = adultNum;
    }

    public void buildChildrenNum(int childrenNum){
        this.childrenNum = childrenNum;
    }

    /**
     * Builds a fresh task from the current fields on each call, so one helper can send repeated
     * requests with updated values.
     */
    public void sendHotelSensitiveCouponService(CtripBaseActivity activity) {
        final HotelSensitiveCouponServiceTask task = new HotelSensitiveCouponServiceTask();
        task.buildCheckInDate(checkInDate);
        task.buildCheckOutDate(checkOutDate);
        task.buildCityId(cityId);
        task.buildHotelId(hotelId);
        task.buildLocationCityId(locationCityId);
        task.buildPageId(pageId);
        task.buildABTVersion(abtVersion);
        task.buildHotelStar(hotelStar);
        task.buildAdultNum(adultNum);
        task.buildChildrenNum(childrenNum);
        // The sender's result model is wrapped into an exchange model that carries the callback
        // interface below.
        SenderResultModel resultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(task);
        CtripBussinessExchangeModel.BussinessSendModelBuilder SenderModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        // The request does not jump ahead, can be cancelled, and shows neither a progress
        // indicator nor a cover.
        CtripBussinessExchangeModel sendModel = SenderModel.setJumpFirst(false).setbIsCancleable(true).setbShowProcess(false).setbShowCover(false).create();
        sendModel.addServerInterface(new BaseServerInterface() {
            @Override
            public void bussinessSuccess(String pBussinessTag, ResponseModel pResponseModel, boolean isDataFromCache) {
                if (listener != null) {
                    // Coupons are read from the same task instance that was sent, which is why the
                    // task is held in a final local.
                    listener.onSensitiveCouponSuccess(task.getCoupons());
                }
            }

            @Override
            public void bussinessFail(String pBussinessTag, ResponseModel pResponseModel, boolean isDataFromCache) {
                if (listener != null) {
                    listener.onSensitiveCouponFail(pResponseModel);
                }
            }

            // Cancel and start events are ignored, so a cancelled request reaches the listener
            // through neither callback.
            @Override
            public void bussinessCancel(String pBussinessTag, ResponseModel pResponseModel) {
            }

            @Override
            public void bussinessStar(SenderResultModel pSenderResultModel) {
            }
        });
        CtripServerManager.getTargetNow(sendModel, null, activity);
    }

    /**
     * Returns early on an empty list or empty strategy id and skips null items; each item is saved
     * separately, so the stored array is read, changed and rewritten once per coupon.
     */
    public static void saveSensitiveCouponList(String couponStrategyId, List<HotelSensitiveCoupon> couponList, boolean isOversea){
        if(HotelUtils.isListEmpty(couponList) || StringUtil.emptyOrNull(couponStrategyId)){
            return;
        }
        for (HotelSensitiveCoupon item : couponList) {
            if(item != null){
                saveSensitiveCoupon(couponStrategyId, item, isOversea);
            }
        }
    }

    /**
     * Upserts one coupon into the array stored under couponStrategyId; coupons without a
     * couponCode are not stored.
     */
    public static void saveSensitiveCoupon(String couponStrategyId, HotelSensitiveCoupon coupon, boolean isOversea){
        if(coupon == null || StringUtil.emptyOrNull(couponStrategyId) || StringUtil.isEmpty(coupon.couponCode)){
           return;
        }
        // The same isOversea naming appears in the read and clear methods; they must stay
        // identical or saved coupons will not be found.
        String table_name = isOversea ? "sp_hotel_sensitive_coupons_overseas" : "sp_hotel_sensitive_coupons";
        SharedPreferences sharedPreferences = CtripBaseApplication.getInstance()
                .getSharedPreferences(table_name, Context.MODE_PRIVATE);

        // 获取已有数据
        String couponInfo = sharedPreferences.getString(couponStrategyId, "");
        JSONArray couponArray = new JSONArray();
        // Kept outside the loop so that after a full pass with no match it equals the array
        // length, which signals that an append is needed.
        int indexValue = 0; // 用于修改指定
        try {
            JSONObject couponObject;
            if(!StringUtil.isEmpty(couponInfo)){
                couponArray = new JSONArray(couponInfo);
                // 更新已有
                for (indexValue = 0; indexValue < couponArray.length(); indexValue++) {
                    JSONObject storedCoupon = couponArray.getJSONObject(indexValue);
                    String newCouponId = storedCoupon.optString("couponStrategyId");
                    // Matching uses the coupon's own couponStrategyId field, not the key
                    // parameter, so one key can hold entries with several strategy ids.
                    if(storedCoupon != null && !StringUtil.isEmpty(newCouponId) && newCouponId.equals(coupon.couponStrategyId )){
                        storedCoupon.put("validDateBegin", coupon.validDateBegin);
                        storedCoupon.put("validDateEnd", coupon.validDateEnd);
                        storedCoupon.put("couponCode", coupon.couponCode);
                        couponArray.put(indexValue, storedCoupon);
                        break;
                    }
                }
            }

            // Appends when nothing was stored or no entry matched; with two stored entries and no
            // match indexValue is 2, equal to the length, so a third entry is added, while a match
            // at index 1 breaks with 1 and nothing is appended.
            if(StringUtil.isEmpty(couponInfo) || (!StringUtil.isEmpty(couponInfo) && couponArray != null && indexValue == couponArray.length()) ){
                // 增加未有
                couponObject = new JSONObject();
                couponObject.put("couponCode", coupon.couponCode);
                couponObject.put("couponStrategyId", coupon.couponStrategyId);
                couponObject.put("validDateBegin", coupon.validDateBegin);
                couponObject.put("validDateEnd", coupon.validDateEnd);
                couponArray.put(couponObject);
            }

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(couponStrategyId, couponArray.toString());
            // Writes the whole array back with apply, which commits asynchronously.
            editor.apply();
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Always returns a new list, empty when the id is empty, nothing is stored or parsing fails at
     * the first element.
     */
    public ArrayList<HotelSensitiveCoupon> getSensitiveCoupon(String couponStrategyId, boolean isOversea){
        String table_name = isOversea ? "sp_hotel_sensitive_coupons_overseas" : "sp_hotel_sensitive_coupons";
        SharedPreferences sharedPreferences = CtripBaseApplication.getInstance()
                .getSharedPreferences(table_name, Context.MODE_PRIVATE);

        ArrayList<HotelSensitiveCoupon> list = new ArrayList<>();
        if(StringUtil.emptyOrNull(couponStrategyId)){
            return list;
        }

        String couponInfo = sharedPreferences.getString(couponStrategyId, "");
        if(StringUtil.emptyOrNull(couponInfo)){
            return list;
        }

        try {
            JSONArray couponArray = new JSONArray(couponInfo);
            for (int i = 0; i < couponArray.length(); i++) {
                JSONObject couponJson = couponArray.getJSONObject(i);
                if(couponJson != null){
                    HotelSensitiveCoupon coupon = new HotelSensitiveCoupon();
                    coupon.couponStrategyId = couponJson.optString("couponStrategyId");
                    // getString throws when a field is missing, which ends the loop; coupons added
                    // before that point are still returned.
                    coupon.validDateBegin = couponJson.getString("validDateBegin");
                    coupon.validDateEnd = couponJson.getString("validDateEnd");
                    coupon.couponCode = couponJson.getString("couponCode");
                    list.add(coupon);
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Removes only the first stored entry whose couponCode equals targetCouponCode; a null target
     * never matches because equals(null) is false.
     */
    public void clearSensitiveCouponInfo(String couponStrategyId, boolean isOversea, String targetCouponCode){
        if(StringUtil.emptyOrNull(couponStrategyId)){
            return;
        }
        String table_name = isOversea ? "sp_hotel_sensitive_coupons_overseas" : "sp_hotel_sensitive_coupons";
        SharedPreferences sharedPreferences = CtripBaseApplication.getInstance()
                .getSharedPreferences(table_name, Context.MODE_PRIVATE);
        String couponInfo = sharedPreferences.getString(couponStrategyId, "");
        if(!StringUtil.emptyOrNull(couponInfo)){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            try {
                JSONArray couponArray = new JSONArray(couponInfo);
                // The loop breaks right after the removal, so replacing couponArray with a shorter
                // array does not disturb the iteration.
                for (int i = 0; i < couponArray.length(); i++) {
                    JSONObject couponJson = couponArray.getJSONObject(i);
                    if(couponJson != null){
                        String couponCode = couponJson.optString("couponCode");
                        if(!StringUtil.isEmpty(couponCode) && couponCode.equals(targetCouponCode)){
                            couponArray = removeItemAt(couponArray, i);
                            break;
                        }
                    }
                }

                // 根据域值更新情况，判断是否删除
                if(couponArray.length() == 0){
                    editor.remove(couponStrategyId);
                }else {
                    editor.putString(couponStrategyId, couponArray.toString());
                }
                editor.apply();
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns a new array that skips indexValue; with three entries and index 1 it holds entries 0
     * and 2.
     */
    private JSONArray removeItemAt(JSONArray jsonArray, int indexValue){
        JSONArray newArray = new JSONArray();
        // Negative or too-large indexes and empty or null arrays return the input itself; an index
        // equal to the length passes the guard and yields a full copy.
        if(indexValue < 0 || jsonArray == null || jsonArray.length() == 0 || indexValue > jsonArray.length()){
            newArray = jsonArray;
        }else {
            try {
                for(int i = 0 ; i < indexValue ; i++){
                    newArray.put(jsonArray.getJSONObject(i));
                }

                for(int i = indexValue + 1 ; i < jsonArray.length() ; i++){
                    newArray.put(jsonArray.getJSONObject(i));
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }

        return newArray;
    }

    /**
     * Drops every coupon stored under the strategy id, leaving other keys in the same file
     * untouched.
     */
    public void clearSensitiveCouponInfo(String couponStrategyId, boolean isOversea){
        if(StringUtil.emptyOrNull(couponStrategyId)){
            return;
        }
        String table_name = isOversea ? "sp_hotel_sensitive_coupons_overseas" : "sp_hotel_sensitive_coupons";
        SharedPreferences sharedPreferences = CtripBaseApplication.getInstance()
                .getSharedPreferences(table_name, Context.MODE_PRIVATE);
        String couponInfo = sharedPreferences.getString(couponStrategyId, "");
        // The editor is used only when something is stored, so an absent key causes no write.
        if(!StringUtil.emptyOrNull(couponInfo)){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(couponStrategyId);
            editor.apply();
        }
    }

    /**
     * Maps a coupon entity to the stored model, converting couponStrategyId with String.valueOf
     * and copying the start and end times as the validity dates; a null entity yields a model with
     * default fields.
     */
    public static HotelSensitiveCoupon transModel(HotelCouponEntity entity){
        HotelSensitiveCoupon result = new HotelSensitiveCoupon();
        if(entity != null){
            result.couponStrategyId = String.valueOf(entity.couponStrategyId);
            result.validDateBegin = entity.startTime;
            result.validDateEnd = entity.endTime;
            result.couponCode = entity.couponCode;
        }
        return result;
    }

    /**
     * Both methods are called from the server callbacks of sendHotelSensitiveCouponService, one
     * for success with the task's coupon list and one for failure with the response model.
     */
    public interface HotelSensitiveCouponListener{
        void onSensitiveCouponSuccess(ArrayList<HotelSensitiveCoupon> couponList);

        void onSensitiveCouponFail(ResponseModel model);
    }

}
