/*
 * Caches one price-interval filter response in static fields shared by all callers, keyed by a
 * city's city, province and district IDs plus an overseas flag. canUseCache compares the key with
 * the requested city, and on a miss it rekeys to that city and clears the response.
 * sendHotelFilterPriceService builds its request from the stored key, so it belongs after
 * canUseCache. Its success callback stores the response only if the key still matches the one
 * sent, then forwards to the caller. In each method, a non-null ASMUtils handler for the method's
 * index runs instead of the body.
 */
package ctrip.android.hotel.view.UI.filter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.android.hotel.model.HotelPriceIntervalFilterResponse;
import ctrip.android.hotel.contract.model.HotelConfiguration;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.inquire.HotelInquireFilterPriceSenderTask;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;

import java.util.ArrayList;

public class HotelPriceFilterCacheData {
    /**
     * Null means nothing is cached for the current key; only a successful request whose key still
     * matches sets it.
     */
    public static HotelPriceIntervalFilterResponse filterResponse = null;
    /**
     * Together with isOversea, the key that the cached response belongs to; it is also the city
     * the next request is built for.
     */
    public static HotelCity hotelCity;
    public static boolean isOversea;
    /**
     * Returns true only when a response exists and the city, province and district IDs and the
     * overseas flag all match. Example: the cache holds city 2, province 1, district 0, inland.
     * The same values return true. A call differing only in district returns false, makes that
     * city the new key and drops the response.
     */
    public static boolean canUseCache(HotelCity city, boolean isOverseaCity) {
        if (ASMUtils.getInterface("cc1a5ae878f0a664fd6d8de68dd34fad", 1) != null) {
            return (boolean)ASMUtils.getInterface("cc1a5ae878f0a664fd6d8de68dd34fad", 1).accessFunc(1, new Object[]{city, new Byte(isOverseaCity ? (byte) 1 : (byte) 0)}, null);
        }
        if (filterResponse == null
                || hotelCity == null
                || hotelCity.cityID != city.cityID
                || hotelCity.provinceId != city.provinceId
                || hotelCity.districtID != city.districtID
                || isOversea != isOverseaCity) {
            // Rekeying on a miss is what lets the following sendHotelFilterPriceService request
            // the newly asked-for city.
            hotelCity = city;
            isOversea = isOverseaCity;
            filterResponse = null;
            return false;
        }
        return true;
    }

    public static void sendHotelFilterPriceService(CtripServerInterfaceNormal serverInterface, Fragment fragment,
                                                  FragmentActivity activity) {
        if (ASMUtils.getInterface("cc1a5ae878f0a664fd6d8de68dd34fad", 2) != null) {
            ASMUtils.getInterface("cc1a5ae878f0a664fd6d8de68dd34fad", 2).accessFunc(2, new Object[]{serverInterface, fragment, activity}, null);
            return;
        }
        HotelConfiguration hotelConfiguration = new HotelConfiguration();
        hotelConfiguration.configKey = 1;
        hotelConfiguration.configValue = 2;
        ArrayList<HotelConfiguration> configList = new ArrayList<>();
        configList.add(hotelConfiguration);
        // Snapshots the key at send time so the success handler can tell whether canUseCache
        // rekeyed the cache while the request was in flight.
        final HotelCity requestCity = hotelCity;
        final boolean requestOversea = isOversea;
        final HotelInquireFilterPriceSenderTask task = new HotelInquireFilterPriceSenderTask(hotelCity, isOversea, configList);
        final SenderResultModel resultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(task);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        // Marks the request as cancelable.
        builder.setbIsCancleable(true);
        builder.addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String tag, ResponseModel responsemodel, boolean isCacheData) {
                if (ASMUtils.getInterface("bc983732e214b1f4fb185c3dd55d6249", 1) != null) {
                    ASMUtils.getInterface("bc983732e214b1f4fb185c3dd55d6249", 1).accessFunc(1, new Object[]{tag, responsemodel, new Byte(isCacheData ? (byte) 1 : (byte) 0)}, this);
                    return;
                }
                // Stored before forwarding, so the caller's success handler already sees the new
                // response, and only while the cache is still keyed to the requested city. On
                // failure it stays null, so the next canUseCache misses and the request is sent again.
                if (hotelCity != null && requestCity != null
                        && hotelCity.cityID == requestCity.cityID
                        && hotelCity.provinceId == requestCity.provinceId
                        && hotelCity.districtID == requestCity.districtID
                        && isOversea == requestOversea) {
                    filterResponse = task.getHotelPriceIntervalFilterResponse();
                }
                serverInterface.bussinessSuccess(tag, responsemodel, isCacheData);
            }

            @Override
            public void bussinessFail(String tag, ResponseModel responsemodel, boolean isCacheData) {
                if (ASMUtils.getInterface("bc983732e214b1f4fb185c3dd55d6249", 2) != null) {
                    ASMUtils.getInterface("bc983732e214b1f4fb185c3dd55d6249", 2).accessFunc(2, new Object[]{tag, responsemodel, new Byte(isCacheData ? (byte) 1 : (byte) 0)}, this);
                    return;
                }
                // Runs the base failure handling, then forwards to the caller; the cache is left
                // as it was.
                super.bussinessFail(tag, responsemodel, isCacheData);
                serverInterface.bussinessFail(tag, responsemodel, isCacheData);
            }
        });
        CtripBussinessExchangeModel exchangeModel = builder.create();
        // Dispatches the built exchange model, bound to the given fragment and activity.
        CtripServerManager.getTargetNow(exchangeModel, fragment, activity);
    }
}
