/*
 * Moves data both ways between the hotel inquiry cache bean and the shared search-intention store.
 * applyIntentionCity takes the first stored hotel intention, validates it, and only then
 * overwrites the bean's city, dates, common filter root and room count. saveSearchIntention writes
 * the current city and stay dates back as a "SELF" record. Both directions first check a remote
 * JSON switch through isIntentionAllowed. The "location" flag stored in extendMap lets a later
 * read skip a city that came from positioning.
 */
package ctrip.android.hotel.view.UI.inquire;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.business.citylist.CityModel;
import ctrip.business.search.CtripSearchIntentionManager;
import ctrip.business.search.CtripSearchIntentionManager.CTBusinessTypeEnum;
import ctrip.business.search.CtripSearchIntentionManager.CTChannelEnum;
import ctrip.business.search.CtripSearchIntentionManager.CtripSearchIntentionItemModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchIntentionHelper {

    /**
     * Returns the bean it was given. Every early return comes before any field is written, so a
     * rejected intention leaves the bean untouched.
     */
    public static HotelInquireMainCacheBean applyIntentionCity(HotelInquireMainCacheBean cacheBean, boolean isOversea) {
        // As in each method here, a non-null ASMUtils handler takes the call and the rest of the
        // body is skipped.
        if(ASMUtils.getInterface("d9ed8fed18d42954e92d22d72606be0d",2)!=null){return (HotelInquireMainCacheBean) ASMUtils.getInterface("d9ed8fed18d42954e92d22d72606be0d",2).accessFunc(2, new Object[]{cacheBean, new Byte(isOversea?(byte)1:(byte)0)}, null);}

        if (!isIntentionAllowed(true)) return cacheBean;
        
        CtripSearchIntentionItemModel intentionModel = getSearchIntentionItem(isOversea);
        // Only the first stored intention is checked. It needs a start time and a target city, and
        // a missing end time later becomes a one-night stay.
        if (!isIntentionValid(intentionModel)) return cacheBean;
        
        int cityId = StringUtil.toInt(intentionModel.toCity);
        HotelCity city = HotelDBUtils.getCityModelByCityId(cityId);
        // An unknown city id, or a city without a name, leaves the bean unchanged.
        if (city == null || StringUtil.emptyOrNull(city.cityName)) return cacheBean;
        
        // An overseas inquiry rejects an intention that points at a domestic city. A domestic
        // inquiry accepts a city in any country.
        if (isOversea && city.countryEnum == CityModel.CountryEnum.Domestic) return cacheBean;
        
        boolean isFromLocation = false;
        // Records this helper saved carry a "location" flag. When it is true the city came from
        // positioning and is not applied again. A missing or non-boolean flag counts as false.
        if(intentionModel.source.equals("SELF") && intentionModel.extendMap != null){
            try {
                isFromLocation = intentionModel.extendMap.getBoolean("location");
            } catch (JSONException ignored) {}
        }
        if(isFromLocation) return cacheBean;

        // The dates are set before the filter root is built, so the root below receives the new
        // check-in and check-out.
        applyIntentionDates(cacheBean, intentionModel);

        // Both city holders are switched and both location flags are cleared, so the city now
        // reads as a manual choice.
        cacheBean.cityModelForCityList.cityModel = city;
        cacheBean.cityModelForCityList.isFromPositionLocation = false;
        cacheBean.cityModel = city;
        cacheBean.isFromLocation = false;

        // If no filter root is produced, the old one stays, but the dates and the room count are
        // still updated.
        HotelCommonAdvancedFilterRoot filterRoot = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(null, city);
        if (filterRoot != null) {
            cacheBean.hotelCommonFilterRoot = filterRoot;
            cacheBean.hotelCommonFilterRoot.setCheckInDate(cacheBean.checkInDate);
            cacheBean.hotelCommonFilterRoot.setCheckOutDate(cacheBean.checkOutDate);
        }
        cacheBean.setRoomQuantity(1);

        // This runs after every field is set, so the date check sees the new city and the new
        // dates.
        new HotelInquireCalendarHelper(cacheBean).ensureValidDates(cacheBean.cityModel);

        SharedUtils.traceInquireInitSource(cacheBean, "source_search_intention_data");

        return cacheBean;
    }

    public static void saveSearchIntention(HotelInquireMainCacheBean cacheBean) {
        if(ASMUtils.getInterface("d9ed8fed18d42954e92d22d72606be0d",3)!=null){ASMUtils.getInterface("d9ed8fed18d42954e92d22d72606be0d",3).accessFunc(3, new Object[]{cacheBean}, null);return;}

        if (!isIntentionAllowed(false)) return;

        CtripSearchIntentionItemModel model = new CtripSearchIntentionItemModel();
        model.bu = "HOTEL";
        model.channel = HotelInquireUtils.isOverseasCity(cacheBean) ? "INT" : "DOM";

        // Without a city-list city nothing is written, even though the channel has already been
        // computed.
        if (cacheBean.cityModelForCityList == null || cacheBean.cityModelForCityList.cityModel == null) {
            return;
        }

        HotelCity city = (HotelCity) cacheBean.cityModelForCityList.cityModel;
        // For a positioned city-list entry the bean's own cityModel is saved instead, and
        // extendMap records location true so that applyIntentionCity skips this record on read.
        if(cacheBean.cityModelForCityList.isFromPositionLocation){
            city = cacheBean.cityModel;
        }

        model.toCity = String.valueOf(city.cityID);
        model.toCityName = city.cityName;
        model.source = "SELF";

        Calendar now = Calendar.getInstance();
        model.updateTime = DateUtil.getCalendarStrBySimpleDateFormat(now, 2);

        Calendar checkIn = DateUtil.getCalendarByDateStr(cacheBean.checkInDate);
        model.startTime = DateUtil.getCalendarStrBySimpleDateFormat(checkIn, 2);

        Calendar checkOut = DateUtil.getCalendarByDateStr(cacheBean.checkOutDate);
        model.endTime = DateUtil.getCalendarStrBySimpleDateFormat(checkOut, 2);

        // If the put fails, extendMap stays empty, and the read side treats that as not located.
        JSONObject extendMap = new JSONObject();
        try {
            extendMap.put("location", cacheBean.cityModelForCityList.isFromPositionLocation);
        } catch (Exception ignored) {}
        model.extendMap = extendMap;

        CtripSearchIntentionManager.UpdateSearchIntentionDatasWithModel(model);
    }

    // Remote switch (JSON with "read"/"update" flags); a missing or malformed config allows the operation
    private static boolean isIntentionAllowed(boolean isRead) {
        if(ASMUtils.getInterface("d9ed8fed18d42954e92d22d72606be0d",4)!=null){return (Boolean) ASMUtils.getInterface("d9ed8fed18d42954e92d22d72606be0d",4).accessFunc(4, new Object[]{new Byte(isRead?(byte)1:(byte)0)}, null);}

        // applyIntentionCity asks for the "read" key and saveSearchIntention asks for the "update"
        // key. A config that lacks the key also lands in the catch, because getBoolean throws
        // JSONException.
        String configJson = HotelDBUtils.getRemarkSpecialOfferByID("151670", true);
        if (StringUtil.emptyOrNull(configJson)) return true;
        
        try {
            JSONObject json = new JSONObject(configJson);
            String key = isRead ? "read" : "update";
            return json.getBoolean(key);
        } catch (JSONException e) {
            return true; 
        }
    }

    private static boolean isIntentionValid(CtripSearchIntentionItemModel model) {
        if(ASMUtils.getInterface("d9ed8fed18d42954e92d22d72606be0d",5)!=null){return (Boolean) ASMUtils.getInterface("d9ed8fed18d42954e92d22d72606be0d",5).accessFunc(5, new Object[]{model}, null);}

        return model != null
                && !StringUtil.emptyOrNull(model.startTime)
                && !StringUtil.emptyOrNull(model.toCity);
    }

    /**
     * If startTime does not convert, nothing changes and check-in and check-out keep their old
     * values.
     */
    private static void applyIntentionDates(HotelInquireMainCacheBean cacheBean, CtripSearchIntentionItemModel model) {
        if(ASMUtils.getInterface("d9ed8fed18d42954e92d22d72606be0d",6)!=null){ASMUtils.getInterface("d9ed8fed18d42954e92d22d72606be0d",6).accessFunc(6, new Object[]{cacheBean, model}, null);return;}

        String startDate = DateFormatConverter.convertDateFormat(model.startTime);
        if (!StringUtil.emptyOrNull(startDate)) {
            cacheBean.checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(
                    DateUtil.getCalendarByDateStr(startDate), 6);

            // With no end time the stay defaults to one night. Calendar's lenient set rolls day 31
            // plus one into day 1 of the next month.
            if (StringUtil.emptyOrNull(model.endTime)) {
                Calendar cal = DateUtil.getCalendarByDateStr(startDate);
                cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 1);
                cacheBean.checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(cal, 6);
            } else {
                String endDate = DateFormatConverter.convertDateFormat(model.endTime);
                cacheBean.checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(
                        DateUtil.getCalendarByDateStr(endDate), 6);
            }
        }
    }

    private static CtripSearchIntentionItemModel getSearchIntentionItem(boolean isOversea) {
        if(ASMUtils.getInterface("d9ed8fed18d42954e92d22d72606be0d",1)!=null){return (CtripSearchIntentionItemModel) ASMUtils.getInterface("d9ed8fed18d42954e92d22d72606be0d",1).accessFunc(1, new Object[]{new Byte(isOversea?(byte)1:(byte)0)}, null);}

        // An overseas inquiry reads only the international channel. Otherwise intentions from all
        // channels are read.
        CTChannelEnum channel = isOversea ? CTChannelEnum.CTChannelEnum_INT : CTChannelEnum.CTChannelEnum_ALL;
        ArrayList<CtripSearchIntentionItemModel> models = CtripSearchIntentionManager.getSearchIntentionDatasWithBizType(CTBusinessTypeEnum.CTBusinessTypeEnum_HOTEL, channel);
        if (models == null || models.size() == 0) return null;
        return models.get(0);
    }

    public static class DateFormatConverter {
        /**
         * Rewrites "yyyy-MM-dd HH:mm:ss" text as "yyyyMMddHHmmss", dropping the dashes, the space
         * and the colons. Empty input or text that does not parse returns an empty string, which
         * applyIntentionDates treats as having no date.
         */
        public static String convertDateFormat(String inputDate) {
            if(ASMUtils.getInterface("02be63ddf83c6e7386d87e2c87ec610d",1)!=null){return (String) ASMUtils.getInterface("02be63ddf83c6e7386d87e2c87ec610d",1).accessFunc(1, new Object[]{inputDate}, null);}

            if (StringUtil.emptyOrNull(inputDate)) return "";
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            try {
                Date date = inputFormat.parse(inputDate);
                return outputFormat.format(date);
            } catch (ParseException e) {
                return "";
            }
        }
    }
}
