/*
 * Refreshes prices for the hotels around the visible part of the list once enough time has passed
 * since the list was last loaded. sendListPriceChangeService asks isRefreshDue, which compares the
 * time since cacheBean.lastNormalListTime with a deadline read from a database remark. The remark
 * for global cities and the one for other cities are stored under different ids. When a refresh is
 * due, collectVisibleHotels finds the first hotel row at or after the first visible position, and
 * buildNearbySettings takes up to 19 hotels around it from cacheBean.hotelList. The request is
 * then sent through HotelListPriceChangeHelper.sendListPriceChangeService, which needs setContext
 * to have been called with a CtripBaseActivity first.
 */
package ctrip.android.hotel.common.messagepush;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ListView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.HotelBatchRefreshParams;
import ctrip.android.hotel.contract.model.HotelIdSearchSetting;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.view.UI.list.adapter.HotelSectionedListAdapter;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * 列表价格变化推送 其他场景
 */
public class HotelListPriceChangeOtherSceneHelper {

    /**
     * Ids of the remark records that hold the refresh interval for global and for other cities.
     */
    private final int globalOfferId = 151958;
    private final int domesticOfferId = 151982;

    private HotelListCacheBean cacheBean;
    /**
     * Set only through setContext; until then it is null and the helper's send method returns
     * without sending.
     */
    private Context activity;
    private ListView listView;
    private HotelSectionedListAdapter adapter;
    private HotelListPriceChangeHelper priceChangeHelper;
    private Handler handler;

    /**
     * The helper gets no push message because this class builds its hotel list itself rather than
     * calling findPriceChangeHotels.
     */
    public HotelListPriceChangeOtherSceneHelper(HotelListCacheBean cacheBean, ListView listView, HotelSectionedListAdapter adapter, Handler handle) {
        this.cacheBean = cacheBean;
        this.listView = listView;
        this.adapter = adapter;
        priceChangeHelper = new HotelListPriceChangeHelper();
        handler = handle;
    }

    /**
     * push 消息推的 上下文
     */
    public void setContext(Activity activity) {
        if (ASMUtils.getInterface("a7a420417b3053f2cb7a8bab6b7760bc", 1) != null) {
            ASMUtils.getInterface("a7a420417b3053f2cb7a8bab6b7760bc", 1).accessFunc(1, new Object[]{activity}, this);
            return;
        }

        this.activity = activity;
    }

    /**
     * 判断时候需要 push
     */
    private boolean isRefreshDue() {
        if (ASMUtils.getInterface("a7a420417b3053f2cb7a8bab6b7760bc", 2) != null) {
            return (boolean) ASMUtils.getInterface("a7a420417b3053f2cb7a8bab6b7760bc", 2).accessFunc(2, new Object[0], this);
        }

        boolean isRefreshDue = false;
        // A missing cache bean or a zero time means the list was never loaded normally, so a
        // refresh is never due.
        long lastNormalListTime = cacheBean != null ? cacheBean.lastNormalListTime : 0;
        if (lastNormalListTime == 0) {
            return isRefreshDue;
        }

        // Elapsed milliseconds since the last normal list load.
        long interval = System.currentTimeMillis() - lastNormalListTime;

        // Example: with a remark of "300" the deadline is 300000 ms, so a list loaded six minutes
        // ago (interval 360000) is due and one loaded four minutes ago is not.
        if (isGlobalCity()) {//国际
            isRefreshDue = interval - getGlobalOfferDeadline() > 0;
        } else {
            isRefreshDue = interval - getDomesticOfferDeadline() > 0;
        }

        return isRefreshDue;
    }

    /**
     * The remark is read as seconds; this converts it into the milliseconds used by the interval.
     */
    private final int timeUnitMillis = 1000;

    private long getDomesticOfferDeadline() {
        if (ASMUtils.getInterface("a7a420417b3053f2cb7a8bab6b7760bc", 3) != null) {
            return (long) ASMUtils.getInterface("a7a420417b3053f2cb7a8bab6b7760bc", 3).accessFunc(3, new Object[0], this);
        }

        // The second argument is passed to HotelDBUtils as given; what it selects is decided
        // there.
        String specialOffer = HotelDBUtils.getRemarkSpecialOfferByID(domesticOfferId, true);
        if (TextUtils.isEmpty(specialOffer)) {
            // With no remark the deadline equals the current time, and since the interval is now
            // minus a positive load time it is always smaller, so no refresh is due.
            return System.currentTimeMillis();
        }
        // Example: "600" becomes 600000 ms.
        return StringUtil.toLong(specialOffer) * timeUnitMillis;
    }

    private long getGlobalOfferDeadline() {
        if (ASMUtils.getInterface("a7a420417b3053f2cb7a8bab6b7760bc", 4) != null) {
            return (long) ASMUtils.getInterface("a7a420417b3053f2cb7a8bab6b7760bc", 4).accessFunc(4, new Object[0], this);
        }

        String specialOffer = HotelDBUtils.getRemarkSpecialOfferByID(globalOfferId, true);
        if (TextUtils.isEmpty(specialOffer)) {
            return System.currentTimeMillis();
        }
        return StringUtil.toLong(specialOffer) * timeUnitMillis;
    }

    private boolean isGlobalCity() {
        if (ASMUtils.getInterface("a7a420417b3053f2cb7a8bab6b7760bc", 5) != null) {
            return (boolean) ASMUtils.getInterface("a7a420417b3053f2cb7a8bab6b7760bc", 5).accessFunc(5, new Object[0], this);
        }

        // A missing cache bean or city model counts as not global, so the domestic deadline
        // applies.
        if (null == cacheBean) {
            return false;
        }

        return null != cacheBean.cityModel &&
                cacheBean.cityModel.countryEnum
                        == CityModel.CountryEnum.Global;
    }

    /**
     * 发起列表价格变化服务
     */
    public void sendListPriceChangeService() {
        if (ASMUtils.getInterface("a7a420417b3053f2cb7a8bab6b7760bc", 6) != null) {
            ASMUtils.getInterface("a7a420417b3053f2cb7a8bab6b7760bc", 6).accessFunc(6, new Object[0], this);
            return;
        }

        // Any exception raised while collecting hotels, updating the request or sending it is
        // caught and dropped, so this method never throws to its caller.
        try {
            if (isRefreshDue() && null != priceChangeHelper) {
                // 收集第一个可见酒店附近的酒店
                ArrayList<HotelIdSearchSetting> priceChangeHotels = collectVisibleHotels();
                if (priceChangeHotels == null) {
                    return;
                }
                if (priceChangeHotels.isEmpty()) {
                    return;
                }
                if (null == handler) {
                    return;
                }
                // Records on the cache bean which metric name this refresh belongs to.
                cacheBean.logMetricName = "back";

                priceChangeHelper.logMetric(1, 1, "back");

                // 标记为批量刷新请求
                cacheBean.lastSuccessRequest.controlBitMap |= 0x40000;
                // These flags are written onto cacheBean.lastSuccessRequest before the send call,
                // which hands the same cache bean to HotelListPriceSender to build the price
                // request.
                cacheBean.lastSuccessRequest.batchRefreshRequest = new HotelBatchRefreshParams();
                // The handler receives PRICE_CHANGE_MESSAGE when the reply succeeds while the
                // activity is still alive.
                priceChangeHelper.sendListPriceChangeService(activity, cacheBean, priceChangeHotels, handler);

            }
        } catch (Exception e) {

        }
    }

    /**
     * 找到第一个可见的酒店，收集其附近酒店的搜索条件
     */
    private ArrayList<HotelIdSearchSetting> collectVisibleHotels() {
        if (ASMUtils.getInterface("a7a420417b3053f2cb7a8bab6b7760bc", 7) != null) {
            return (ArrayList<HotelIdSearchSetting>) ASMUtils.getInterface("a7a420417b3053f2cb7a8bab6b7760bc", 7).accessFunc(7, new Object[0], this);
        }

        ArrayList<HotelIdSearchSetting> searchSettings = new ArrayList<>();
        // Each guard returns an empty list, which the caller treats as nothing to refresh.
        if (cacheBean.hotelList == null) {
            return searchSettings;
        }
        if (cacheBean.hotelList.isEmpty()) {
            return searchSettings;
        }
        if (null == listView) {
            return searchSettings;
        }
        if (null == adapter) {
            return searchSettings;
        }
        if (adapter.getCount() == 0) {
            return searchSettings;
        }

        ArrayList<WiseHotelInfoViewModel> hotels = cacheBean.hotelList;

        // Adapter positions are not indexes into hotelList because the sectioned adapter also
        // holds other items, so the hotel object itself is found here and located by indexOf
        // later.
        int firstVisible = listView.getFirstVisiblePosition();
        WiseHotelInfoViewModel firstVisibleHotel = null;
        // Scans forward from the first visible position and stops at the first item that is a
        // WiseHotelInfoViewModel, skipping rows of other types. If none is found, null is passed
        // on and the result is empty.
        for (int i = firstVisible; i < adapter.getCount(); i++) {
            Object object = adapter.getItem(i);
            if (object instanceof WiseHotelInfoViewModel) {
                firstVisibleHotel = (WiseHotelInfoViewModel) object;
                break;
            }
        }

        // The hotel list is read from the cache bean, not from the adapter, so hotels above the
        // visible area are included too.
        searchSettings = buildNearbySettings(firstVisibleHotel, hotels);
        return searchSettings;
    }

    /**
     * 找到可见的第一个酒店  取其前后的酒店作为刷新的酒店
     */
    private ArrayList<HotelIdSearchSetting> buildNearbySettings(WiseHotelInfoViewModel firstVisibleHotel, ArrayList<WiseHotelInfoViewModel> hotels) {
        if (ASMUtils.getInterface("a7a420417b3053f2cb7a8bab6b7760bc", 8) != null) {
            return (ArrayList<HotelIdSearchSetting>) ASMUtils.getInterface("a7a420417b3053f2cb7a8bab6b7760bc", 8).accessFunc(8, new Object[]{firstVisibleHotel, hotels}, this);
        }

        ArrayList<HotelIdSearchSetting> searchSettings = new ArrayList<>();
        if (firstVisibleHotel == null) {
            return searchSettings;
        }
        if (CollectionUtils.isListEmpty(hotels)) {
            return searchSettings;
        }
        if (!hotels.contains(firstVisibleHotel)) {
            return searchSettings;
        }
        // indexOf matches with equals and returns the first match.
        int indexOfFirst = hotels.indexOf(firstVisibleHotel);
        // The window runs from 9 before to 9 after the first visible hotel, the end bound being
        // exclusive. Example: index 20 in 100 hotels gives indexes 11 to 29, 19 hotels; index 3 in
        // 15 hotels clamps to indexes 0 to 12, 13 hotels.
        int begin = indexOfFirst - 9;
        begin = begin < 0 ? 0 : begin;
        int end = indexOfFirst + 10;
        end = end > hotels.size() ? hotels.size() : end;
        // Every hotel in the window is included whether or not it is on screen.
        for (int i = begin; i < end; i++) {
            WiseHotelInfoViewModel info = hotels.get(i);
            HotelIdSearchSetting setting = new HotelIdSearchSetting();
            setting.hotelId = info.hotelBasicInfo.hotelID;
            setting.hotelDataType = info.hotelBasicInfo.hotelDataType;
            setting.cityID = info.hotelBasicInfo.cityID;
            if (info.avgPrice != null) {
                setting.originalPrice = info.avgPrice.price;
            }
            // 看总价时，使用总价作为原价
            if (null != cacheBean && cacheBean.viewTotalPriceType == 2
                    && null != info.severalPrice
                    && info.severalPrice.price.priceValue > 0) {
                // The total price replaces the average price only when its value is above zero;
                // otherwise the average price, or the default, stays as the original price.
                setting.originalPrice = info.severalPrice.price;
            }
            if (info.priceSummary != null) {
                setting.originalPriceSummary = info.priceSummary;
            }
            searchSettings.add(setting);
        }
        return searchSettings;
    }
}
