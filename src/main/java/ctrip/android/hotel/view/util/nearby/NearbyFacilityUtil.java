package ctrip.android.hotel.view.util.nearby;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.WeakHashMap;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.sender.hotel.HotelMapPoiSender;
import ctrip.android.hotel.viewmodel.hotel.HotelMapPoiCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelNearbyFacilityInformationViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

/**
 * The places around a hotel on its map page: loads the facilities around the hotel and the hotels
 * nearby into the page's HotelMapPoiCacheBean, and reads them back by category. Categories are
 * 19 traffic, 20 dining, 21 fun, 22 sights, 23 shopping and 24 hotels.
 */
public class NearbyFacilityUtil {

    /** session of the facility search; the map pages cancel it when they close */
    private static final String FACILITY_SESSION = "HotelPoiSearch";
    private static final String HOTEL_SESSION = "HotelPoiHotelSearch";

    /**
     * The callers waiting for the load of both searches running for a bean. A later load of the
     * same bean joins the running one instead of sending again (which would give up the first).
     */
    private static final WeakHashMap<HotelMapPoiCacheBean, ArrayList<Done>> runningLoads = new WeakHashMap<HotelMapPoiCacheBean, ArrayList<Done>>();

    /** height of the sliding panel's peek state, in dp */
    private static final int PANEL_PEEK_DP = 246;

    /** told once both the facilities and the nearby hotels have answered */
    public interface PoiRequestCallback {
        void onPoiRequestSucceeded();

        void onPoiRequestFailed();
    }

    /** told once both searches have answered; changed when the bean's lists hold other entries than before */
    public interface SimpleLoadChangedListener {
        void onPoiListLoaded(boolean success, boolean changed);
    }

    /** told when the facility search succeeds, with every facility found */
    public interface PoiDataHandle {
        void handle(ArrayList<HotelNearbyFacilityInformationViewModel> result);
    }

    /** told when the nearby hotel search succeeds, with the hotels found */
    public interface HotelPoiDataHandle {
        void handle(ArrayList<HotelNearbyFacilityInformationViewModel> result);
    }

    private interface Done {
        void done(boolean success);
    }

    /** the bean's list of the category; an unknown category gives an empty list */
    public static ArrayList<HotelNearbyFacilityInformationViewModel> getFacilityList(HotelMapPoiCacheBean bean, int type) {
        if (bean != null) {
            switch (type) {
                case 19:
                    return bean.trafficList;
                case 20:
                    return bean.restaurantList;
                case 21:
                    return bean.entertainmentList;
                case 22:
                    return bean.scenicList;
                case 23:
                    return bean.shoppingList;
                case 24:
                    return bean.hotelList;
            }
        }
        return new ArrayList<HotelNearbyFacilityInformationViewModel>();
    }

    /**
     * The category of a place: 24 for a hotel, else from its flag bits in the order the facility
     * search sorts them (dining, fun, shopping, sights, traffic); -1 when none matches.
     */
    public static int getPoiType(HotelNearbyFacilityInformationViewModel poi) {
        if (poi == null) {
            return -1;
        }
        if (poi.poiHotel != null) {
            return 24;
        }
        long flag = poi.flag;
        if (hasBit(flag, 0) || hasBit(flag, 11)) {
            return 20;
        }
        if (hasBit(flag, 2) || hasBit(flag, 12)) {
            return 21;
        }
        if (hasBit(flag, 1) || hasBit(flag, 13)) {
            return 23;
        }
        if (hasBit(flag, 4) || hasBit(flag, 9)) {
            return 22;
        }
        if (hasBit(flag, 7) || hasBit(flag, 8)) {
            return 19;
        }
        return -1;
    }

    private static boolean hasBit(long flag, int bit) {
        return (flag & (1L << bit)) != 0;
    }

    /**
     * Height in pixels of the blank footer under the place list: the part of the screen the panel
     * keeps hidden in its peek state, so the last rows can be scrolled into view.
     */
    public static int getFooterHeight() {
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        return Math.max(0, screenHeight - DeviceInfoUtil.getPixelFromDip(PANEL_PEEK_DP));
    }

    /** the hotels as places on the map: name, address and map coordinates, with the hotel attached */
    public static ArrayList<HotelNearbyFacilityInformationViewModel> processHotelList(ArrayList<WiseHotelInfoViewModel> hotels) {
        ArrayList<HotelNearbyFacilityInformationViewModel> list = new ArrayList<HotelNearbyFacilityInformationViewModel>();
        if (hotels == null) {
            return list;
        }
        for (WiseHotelInfoViewModel hotel : hotels) {
            if (hotel == null) {
                continue;
            }
            HotelNearbyFacilityInformationViewModel poi = new HotelNearbyFacilityInformationViewModel();
            poi.poiHotel = hotel;
            poi.id = list.size();
            poi.iD = hotel.hotelBasicInfo.hotelID;
            poi.name = StringUtil.emptyOrNull(hotel.hotelName) ? hotel.hotelBasicInfo.hotelName : hotel.hotelName;
            poi.address = hotel.hotelBasicInfo.hotelAddress;
            if (hotel.hotelActiveInfoModel.coordinateItemList != null) {
                for (BasicCoordinate coordinate : hotel.hotelActiveInfoModel.coordinateItemList) {
                    if (coordinate == null) {
                        continue;
                    }
                    if (coordinate.coordinateEType == BasicCoordinateTypeEnum.BD) {
                        poi.bDLatitude = coordinate.latitude;
                        poi.bDLongitude = coordinate.longitude;
                    } else if (StringUtil.emptyOrNull(poi.latitude) || coordinate.coordinateEType == BasicCoordinateTypeEnum.GD) {
                        // the map's own (GD) coordinate wins over any other non-Baidu one
                        poi.latitude = coordinate.latitude;
                        poi.longitude = coordinate.longitude;
                    }
                }
            }
            list.add(poi);
        }
        return list;
    }

    /** loads the facilities and the nearby hotels; the callback hears success if either answered */
    public static void requestNearbyFacilities(CtripBaseActivityV2 activity, HotelMapPoiCacheBean bean, final PoiRequestCallback callback) {
        loadAll(activity, bean, new Done() {
            @Override
            public void done(boolean success) {
                if (callback == null) {
                    return;
                }
                if (success) {
                    callback.onPoiRequestSucceeded();
                } else {
                    callback.onPoiRequestFailed();
                }
            }
        });
    }

    /** as requestNearbyFacilities, also telling whether the bean's lists changed */
    public static void loadNearbyFacilities(CtripBaseActivityV2 activity, final HotelMapPoiCacheBean bean, final SimpleLoadChangedListener listener) {
        final ArrayList<ArrayList<HotelNearbyFacilityInformationViewModel>> before = snapshot(bean);
        loadAll(activity, bean, new Done() {
            @Override
            public void done(boolean success) {
                if (listener != null) {
                    listener.onPoiListLoaded(success, !before.equals(snapshot(bean)));
                }
            }
        });
    }

    /** loads the facilities around the hotel */
    public static void loadPoiData(CtripBaseActivityV2 activity, final HotelMapPoiCacheBean bean, final PoiDataHandle handle) {
        Done loaded = new Done() {
            @Override
            public void done(boolean success) {
                if (success && handle != null) {
                    ArrayList<HotelNearbyFacilityInformationViewModel> all = new ArrayList<HotelNearbyFacilityInformationViewModel>();
                    for (int type = 19; type <= 23; type++) {
                        all.addAll(getFacilityList(bean, type));
                    }
                    handle.handle(all);
                }
            }
        };
        if (!joinRunningLoad(bean, loaded)) {
            loadFacilities(activity, bean, loaded);
        }
    }

    /** loads the hotels near the hotel */
    public static void loadPoiData(CtripBaseActivityV2 activity, final HotelMapPoiCacheBean bean, final HotelPoiDataHandle handle) {
        Done loaded = new Done() {
            @Override
            public void done(boolean success) {
                if (success && handle != null) {
                    handle.handle(bean.hotelList);
                }
            }
        };
        if (!joinRunningLoad(bean, loaded)) {
            loadHotels(activity, bean, loaded);
        }
    }

    private static ArrayList<ArrayList<HotelNearbyFacilityInformationViewModel>> snapshot(HotelMapPoiCacheBean bean) {
        ArrayList<ArrayList<HotelNearbyFacilityInformationViewModel>> lists = new ArrayList<ArrayList<HotelNearbyFacilityInformationViewModel>>();
        for (int type = 19; type <= 24; type++) {
            lists.add(new ArrayList<HotelNearbyFacilityInformationViewModel>(getFacilityList(bean, type)));
        }
        return lists;
    }

    /** adds done to the callers of the load running for bean; false when none is running */
    private static boolean joinRunningLoad(HotelMapPoiCacheBean bean, Done done) {
        ArrayList<Done> waiting = runningLoads.get(bean);
        if (waiting == null) {
            return false;
        }
        waiting.add(done);
        return true;
    }

    private static void loadAll(final CtripBaseActivityV2 activity, final HotelMapPoiCacheBean bean, Done done) {
        if (joinRunningLoad(bean, done)) {
            return;
        }
        final ArrayList<Done> callers = new ArrayList<Done>();
        callers.add(done);
        runningLoads.put(bean, callers);
        loadFacilities(activity, bean, new Done() {
            @Override
            public void done(final boolean facilitiesLoaded) {
                loadHotels(activity, bean, new Done() {
                    @Override
                    public void done(boolean hotelsLoaded) {
                        runningLoads.remove(bean);
                        for (Done caller : callers) {
                            caller.done(facilitiesLoaded || hotelsLoaded);
                        }
                    }
                });
            }
        });
    }

    private static void loadFacilities(CtripBaseActivityV2 activity, HotelMapPoiCacheBean bean, Done done) {
        SenderResultModel result = HotelMapPoiSender.getInstance().sendAroundNearHotelbySearch(bean, latitudeOf(bean), longitudeOf(bean));
        send(activity, FACILITY_SESSION, result, done);
    }

    private static void loadHotels(CtripBaseActivityV2 activity, HotelMapPoiCacheBean bean, Done done) {
        SenderResultModel result = HotelMapPoiSender.getInstance().sendAroundNearHotelsbySearch(bean, latitudeOf(bean), longitudeOf(bean));
        send(activity, HOTEL_SESSION, result, done);
    }

    /** the hotel's latitude, or its Google one when either primary coordinate is missing */
    private static String latitudeOf(HotelMapPoiCacheBean bean) {
        return hasPrimaryCoordinate(bean) ? bean.latitude : bean.latitudeGoogle;
    }

    private static String longitudeOf(HotelMapPoiCacheBean bean) {
        return hasPrimaryCoordinate(bean) ? bean.longitude : bean.longitudeGoogle;
    }

    private static boolean hasPrimaryCoordinate(HotelMapPoiCacheBean bean) {
        return !StringUtil.emptyOrNull(bean.latitude) && !StringUtil.emptyOrNull(bean.longitude);
    }

    private static void send(CtripBaseActivityV2 activity, String session, SenderResultModel result, final Done done) {
        activity.cancelOtherSession(session, result.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
        builder.setbIsCancleable(true);
        builder.addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String token, ResponseModel responseModel, boolean isFromCache) {
                done.done(true);
            }

            @Override
            public void bussinessFail(String token, ResponseModel responseModel, boolean isFromCache) {
                done.done(false);
            }
        });
        CtripServerManager.getTargetNow(builder.create(), null, activity);
    }
}
