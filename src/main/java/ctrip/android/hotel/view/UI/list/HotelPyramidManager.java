/*
 * Measures how long advertised hotels in the list were viewed and logs the result as one trace
 * event; it also sends single trace requests for ad hotels and brand ads. logADHotels walks the ad
 * list and refreshes the duration threshold through loadThreshHold. It drops hotels under that
 * threshold and fills each remaining item with position, price, place, distance type and labels
 * built by the private helpers. findCount and findTimePlus summarize each hotel's visit durations
 * against the same threshold. clearPyramidADHotels resets the timing fields, and each method first
 * defers to ASMUtils.getInterface's accessFunc whenever it returns non-null.
 */
package ctrip.android.hotel.view.UI.list;

import android.app.Activity;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.contract.HotelListSearchV2Request;
import ctrip.android.hotel.contract.model.BrandAdInfo;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.sender.service.business.list.HotelPyramidEventTraceRequestExWrapper;
import ctrip.android.hotel.sender.service.business.list.HotelPyramidEventTraceRequestWrapper;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @description 酒店列表金字塔汇流埋点
 */
public class HotelPyramidManager {

    /**
     * Lookup id passed to HotelDBUtils.getRemarkSpecialOfferByID to read the duration threshold as
     * a string.
     */
    public static final int DURATION_INCREMENT_ID = 151965;

    /**
     * Fallback threshold in milliseconds, the same unit as durations taken from
     * System.currentTimeMillis; used when the stored value is not positive or cannot be parsed.
     */
    public static final long TIME_THRESH_HOLD = 500;//默认阈值

    /**
     * Current minimum duration for a visit to count; starts at the default and is overwritten on
     * every loadThreshHold call.
     */
    public long mThreshHold = 500;

    /**
     * Rereads the threshold on every call. StringUtil.toLong's result is kept when positive; zero,
     * a negative value or a thrown exception resets it to TIME_THRESH_HOLD.
     */
    private void loadThreshHold() {
        if (ASMUtils.getInterface("5379a95a3de0ff9c29b171280babceb2", 1) != null) {
            ASMUtils.getInterface("5379a95a3de0ff9c29b171280babceb2", 1).accessFunc(1, new Object[0], this);
            return;
        }
        String strthresHold = HotelDBUtils.getRemarkSpecialOfferByID(DURATION_INCREMENT_ID, true);
        try {
            mThreshHold = StringUtil.toLong(strthresHold);
            if (mThreshHold <= 0) {
                mThreshHold = TIME_THRESH_HOLD;
            }
        } catch (Exception e) {
            mThreshHold = TIME_THRESH_HOLD;
        }
    }

    /**
     * Builds one payload from the startTime, duration and timeSequences of each model in adHotels
     * and logs it under an overseas or inland trace code chosen by isOverseas.
     */
    public void logADHotels(String sessionId, String pressionId, List<WiseHotelInfoViewModel> adHotels, boolean isOverseas, String tracerLogId, boolean isHouZuo) {
        if (ASMUtils.getInterface("5379a95a3de0ff9c29b171280babceb2", 2) != null) {
            ASMUtils.getInterface("5379a95a3de0ff9c29b171280babceb2", 2).accessFunc(2, new Object[]{sessionId, pressionId, adHotels, new Byte(isOverseas ? (byte) 1 : (byte) 0), tracerLogId, new Byte(isHouZuo ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Any exception in the block, including one from a null adHotels or a missing nested
        // model, is caught, and the whole event is dropped.
        try {
            JSONObject itemJSON = new JSONObject();
            JSONArray hotelItems = new JSONArray();
            for (WiseHotelInfoViewModel viewModel : adHotels) {
                // A startTime of 0 means no timing is in progress, as after clearPyramidADHotels,
                // so the hotel is skipped.
                if (viewModel.startTime == 0) continue;
                // Loaded before the checks below so that the filter, findCount and findTimePlus
                // all compare against the same threshold.
                loadThreshHold();
                if (viewModel.duration == 0) {
                    //酒店没有退出但是整个页面退出了，手动触发。
                    viewModel.duration = System.currentTimeMillis() - viewModel.startTime;
                    // The computed span is also recorded as a visit, so it counts toward times and
                    // timeplus.
                    viewModel.timeSequences.add(viewModel.duration);
                }
                // Only hotels with isNormalHotel set and a last duration at or above the threshold
                // produce an item; at 500 ms, a 480 ms view is left out.
                if (viewModel.duration >= mThreshHold && viewModel.isNormalHotel) {
                    JSONObject item = new JSONObject();
                    item.put("hotelid", viewModel.hotelBasicInfo.hotelID);
                    item.put("page", viewModel.pageIndex);
                    // Position across pages: with preTotal 20 and indexInCurrentPage 3, sort is
                    // 23.
                    item.put("sort", viewModel.preTotal + viewModel.indexInCurrentPage);
                    item.put("action", 1);
                    item.put("current", viewModel.indexInCurrentPage);
                    item.put("duration", viewModel.duration);
                    item.put("time", viewModel.duration);


                    String timePlus = findTimePlus(viewModel.timeSequences);
                    item.put("times", findCount(viewModel.timeSequences));
                    item.put("timeplus", timePlus);
                    item.put("startprice", viewModel.avgPriceValueForDisplay);

                    // Sent as the string "1" when the cheapest room item has a room name,
                    // otherwise as "0".
                    item.put("ishourroom", (StringUtil.emptyOrNull(viewModel.hotelActiveInfoModel.minPriceRoomItem.roomName) ? 0 : 1) + "");
                    item.put("hourroomid", viewModel.hotelActiveInfoModel.roomID + "");
                    // typesid carries adHotelTraceInfo only when the hotel has an ad tag, and ""
                    // otherwise.
                    item.put("typesid", viewModel.adTagViewModel != null ? viewModel.adHotelTraceInfo : "");
                    item.put("masterhotelid", viewModel.hotelBasicInfo.hotelID + "");
                    // One-based position within adHotels; indexOf returns the first equal element,
                    // so equal models would share a rank.
                    item.put("rank", adHotels.indexOf(viewModel) + 1 + "");
                    item.put("place", buildPlace(viewModel));
                    item.put("disttype", buildDistType(viewModel, isHouZuo));
                    item.put("labels", buildLabels(viewModel));
                    hotelItems.put(item);
                }
            }
            itemJSON.put("subchannel", isOverseas ? "oversea" : "inland");
            itemJSON.put("tracelogid", tracerLogId);
            itemJSON.put("sessionid", sessionId);
            itemJSON.put("pressionId", pressionId);

            itemJSON.put("list", hotelItems);
            String traceCode = isOverseas ? "o_hotel_oversea_viewtimes" : "o_hotel_inland_viewtimes";
            // Nothing is logged when no hotel passed the filter.
            if (hotelItems.length() > 0) {
                // The org.json payload is turned into text and parsed again with fastjson to get
                // the Map that logTrace accepts.
                HotelActionLogUtil.logTrace(traceCode, (Map) com.alibaba.fastjson.JSONObject.parse(itemJSON.toString()));
            }
        } catch (Exception e) {
            Env.isTestEnv();
        }
    }

    /**
     * Joins each tag's main title with "|": tags "A" and "B" build "A|B|", and removing the last
     * separator gives "A|B". An empty list gives "".
     */
    private String buildLabels(WiseHotelInfoViewModel viewModel) {
        if (ASMUtils.getInterface("5379a95a3de0ff9c29b171280babceb2", 3) != null) {
            return (String) ASMUtils.getInterface("5379a95a3de0ff9c29b171280babceb2", 3).accessFunc(3, new Object[]{viewModel}, this);
        }
        if (viewModel.hotelTagList.size() == 0) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            for (HotelTagViewModel tagViewModel : viewModel.hotelTagList) {
                builder.append(tagViewModel.styleViewModel.mainTagViewModel.tagTitle).append("|");
            }
            return builder.delete(builder.length() - 1, builder.length()).toString();
        }
    }

    /**
     * With isHouZuo, returns "步行" when the position text contains it, "驾车" for any other non-empty
     * text and "" for empty text; without isHouZuo it always returns "直线".
     */
    private String buildDistType(WiseHotelInfoViewModel baseDataItem, boolean isHouZuo) {
        if (ASMUtils.getInterface("5379a95a3de0ff9c29b171280babceb2", 4) != null) {
            return (String) ASMUtils.getInterface("5379a95a3de0ff9c29b171280babceb2", 4).accessFunc(4, new Object[]{baseDataItem, new Byte(isHouZuo ? (byte) 1 : (byte) 0)}, this);
        }
        String distType = "";
        if (isHouZuo) {
            if (StringUtil.emptyOrNull(baseDataItem.hotelAdditionalModel.positionShowText)) {
                distType = "";
            } else {
                distType = baseDataItem.hotelAdditionalModel.positionShowText.contains("步行") ? "步行" : "驾车";
            }
        } else {
            distType = "直线";
        }
        return distType;
    }

    /**
     * @description         有附近位置名时，截去位置信息中该名称及其前的分隔符；否则用“ · ”分割位置信息，取左侧部分
     */
    private String buildPlace(WiseHotelInfoViewModel baseDataItem) {
        if (ASMUtils.getInterface("5379a95a3de0ff9c29b171280babceb2", 5) != null) {
            return (String) ASMUtils.getInterface("5379a95a3de0ff9c29b171280babceb2", 5).accessFunc(5, new Object[]{baseDataItem}, this);
        }
        String positionShowText = baseDataItem.hotelAdditionalModel.nearbyPositionName;
        String locationShowInfo = HotelListUtils.getLocationDistanceInfoForList(baseDataItem);
        if (!StringUtil.emptyOrNull(positionShowText)) {
            positionShowText = positionShowText.trim();
            if (locationShowInfo.contains(positionShowText)) {
                // Also cuts the two characters before the name: for "AB · XY" with the name "XY",
                // lastIndexOf gives 5, the end index is 3, and the result is "AB ".
                locationShowInfo = locationShowInfo.substring(0, locationShowInfo.lastIndexOf(positionShowText) - 2);
            }
        } else {
            // Both branches keep the first piece, so the result is the text before the first " ·
            // ", or the whole string when there is no separator.
            String[] locationArray = locationShowInfo.split(" \u00b7 ");
            if (locationArray.length > 1) {
                locationShowInfo = locationArray[0];
            } else if (locationArray.length == 1) {
                locationShowInfo = locationArray[0];
            }
        }
        return locationShowInfo;
    }

    /**
     * Counts visits at or above mThreshHold; with a threshold of 500 and visits of 300, 800 and
     * 1200 it returns 2. It does not reload the threshold, so it uses whatever value was loaded
     * last.
     */
    public int findCount(List<Long> timeSequences) {
        if (ASMUtils.getInterface("5379a95a3de0ff9c29b171280babceb2", 6) != null) {
            return (Integer) ASMUtils.getInterface("5379a95a3de0ff9c29b171280babceb2", 6).accessFunc(6, new Object[]{timeSequences}, this);
        }
        int count = 0;
        for (long duration : timeSequences) {
            if (duration >= mThreshHold) count++;
        }
        return count;
    }

    /**
     * Joins the same qualifying durations with "-": visits of 300, 800 and 1200 at a threshold of
     * 500 give "800-1200", and no qualifying visit gives "".
     */
    public String findTimePlus(List<Long> timeSequences) {
        if (ASMUtils.getInterface("5379a95a3de0ff9c29b171280babceb2", 7) != null) {
            return (String) ASMUtils.getInterface("5379a95a3de0ff9c29b171280babceb2", 7).accessFunc(7, new Object[]{timeSequences}, this);
        }
        StringBuilder timePlus = new StringBuilder();
        for (long duration : timeSequences) {
            if (duration >= mThreshHold) {
                timePlus.append(duration).append("-");
            }
        }
        int length = timePlus.length();
        if (length > 0) {
            timePlus.deleteCharAt(length - 1);
        }
        return timePlus.toString();
    }

    /**
     * Resets the timing fields so that logADHotels skips these hotels until startTime is set
     * again; the list itself stays unchanged.
     */
    public void clearPyramidADHotels(List<WiseHotelInfoViewModel> adHotels) {
        if (ASMUtils.getInterface("5379a95a3de0ff9c29b171280babceb2", 8) != null) {
            ASMUtils.getInterface("5379a95a3de0ff9c29b171280babceb2", 8).accessFunc(8, new Object[]{adHotels}, this);
            return;
        }
        for (WiseHotelInfoViewModel viewModel : adHotels) {
            viewModel.startTime = 0;
            viewModel.duration = 0;
            viewModel.timeSequences.clear();
        }
    }

    /**
     * @description 发送金字塔汇流埋点请求，附带筛选条件
     */
    public void sendTraceService(Activity activity, WiseHotelInfoViewModel adHotel, int typeFlag, HotelListSearchV2Request request, HotelCommonAdvancedFilterRoot filter, int adapterPosition) {
        if (ASMUtils.getInterface("5379a95a3de0ff9c29b171280babceb2", 9) != null) {
            ASMUtils.getInterface("5379a95a3de0ff9c29b171280babceb2", 9).accessFunc(9, new Object[]{activity, adHotel, new Integer(typeFlag), request, filter, new Integer(adapterPosition)}, this);
            return;
        }

        HotelClientCommunicationUtils.requestSOTPRequest(new HotelPyramidEventTraceRequestWrapper(adHotel, typeFlag, request, filter.buildCommonFilterSearchRequest(), adapterPosition).buildRequest(), new HotelServiceUICallBack() {
            // Each callback only forwards to the dispatcher when one is registered and otherwise
            // does nothing.
            @Override
            public void bussinessSuccess(HotelSOTPResult hotelSOTPResult) {
                if (ASMUtils.getInterface("0e4dd019dd6f72b794300d12132e23d2", 2) != null) {
                    ASMUtils.getInterface("0e4dd019dd6f72b794300d12132e23d2", 2).accessFunc(2, new Object[]{hotelSOTPResult}, this);
                }
            }

            @Override
            public void bussinessStar(HotelSOTPResult hotelSOTPResult) {
                if (ASMUtils.getInterface("0e4dd019dd6f72b794300d12132e23d2", 1) != null) {
                    ASMUtils.getInterface("0e4dd019dd6f72b794300d12132e23d2", 1).accessFunc(1, new Object[]{hotelSOTPResult}, this);
                }
            }

            @Override
            public void bussinessFail(HotelSOTPResult hotelSOTPResult) {
                if (ASMUtils.getInterface("0e4dd019dd6f72b794300d12132e23d2", 3) != null) {
                    ASMUtils.getInterface("0e4dd019dd6f72b794300d12132e23d2", 3).accessFunc(3, new Object[]{hotelSOTPResult}, this);
                }
            }
        }, activity);
    }


    /**
     * @description 发送金字塔汇流埋点请求，附带筛选条件
     */
    public void sendTraceService(Activity activity, BrandAdInfo adInfoItem, int typeFlag, HotelListSearchV2Request request, HotelCommonAdvancedFilterRoot filter, int adapterPosition) {
        if (ASMUtils.getInterface("5379a95a3de0ff9c29b171280babceb2", 10) != null) {
            ASMUtils.getInterface("5379a95a3de0ff9c29b171280babceb2", 10).accessFunc(10, new Object[]{activity, adInfoItem, new Integer(typeFlag), request, filter, new Integer(adapterPosition)}, this);
            return;
        }

        HotelClientCommunicationUtils.requestSOTPRequest(new HotelPyramidEventTraceRequestExWrapper(adInfoItem, typeFlag, request, filter.buildCommonFilterSearchRequest(), adapterPosition).buildRequest(), new HotelServiceUICallBack() {
            @Override
            public void bussinessSuccess(HotelSOTPResult hotelSOTPResult) {
                if (ASMUtils.getInterface("368d57be803e8ca041e2359d884eb865", 2) != null) {
                    ASMUtils.getInterface("368d57be803e8ca041e2359d884eb865", 2).accessFunc(2, new Object[]{hotelSOTPResult}, this);
                }
            }

            @Override
            public void bussinessStar(HotelSOTPResult hotelSOTPResult) {
                if (ASMUtils.getInterface("368d57be803e8ca041e2359d884eb865", 1) != null) {
                    ASMUtils.getInterface("368d57be803e8ca041e2359d884eb865", 1).accessFunc(1, new Object[]{hotelSOTPResult}, this);
                }
            }

            @Override
            public void bussinessFail(HotelSOTPResult hotelSOTPResult) {
                if (ASMUtils.getInterface("368d57be803e8ca041e2359d884eb865", 3) != null) {
                    ASMUtils.getInterface("368d57be803e8ca041e2359d884eb865", 3).accessFunc(3, new Object[]{hotelSOTPResult}, this);
                }
            }
        }, activity);
    }
}
