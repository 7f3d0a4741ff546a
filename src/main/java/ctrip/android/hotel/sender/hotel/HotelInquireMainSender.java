/*
 * Sends requests for the domestic inquiry page: hotel-list searches, time-zone gap lookups and
 * competitor-app requests, and also parses a Uri into an inquiry cache bean. The list search
 * copies fields from a HotelListCacheBean, has HotelListMainSender build the request, adjusts its
 * service code and flags, then hands it back to HotelListMainSender to send. The time-zone path
 * runs a chain of checks, after which shouldRequestTimeZone decides and marks a request as in
 * flight on HotelTimeZoneManager. The SOTP callbacks clear that mark and store the gap, and the
 * listener is told onTimeZoneCancel or onTimeZoneArrvied.
 */
package ctrip.android.hotel.sender.hotel;

import android.net.Uri;

import ctrip.android.hotel.contract.ClientCompetitorAppRequest;
import ctrip.android.hotel.contract.HotelListSearchV2Request;
import ctrip.android.hotel.contract.TimeZoneSearchRequest;
import ctrip.android.hotel.contract.TimeZoneSearchResponse;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.android.hotel.framework.model.HotelCityModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.timezone.HotelTimeZoneManager;
import ctrip.android.hotel.framework.utils.HotelCityUtil;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.framework.utils.HotelLocationUtils;
import ctrip.android.hotel.route.urlschema.HotelUrlSchemaManger;
import ctrip.android.hotel.view.UI.inquire.IOnTimeZoneChange;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.android.location.CTCoordinate2D;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.StringUtil;

import java.util.Map;

/*
 * 国内查询页服务发送层
 * 提供该页面的网络请求能力，和各种数据请求、转换能力
 * 1.发送查询请求／发送查询酒店列表请求
 * 2.通过传入的uri，将其转换为查询缓存bean
 * 3.请求时差
 * 4.构建竞对App服务请求
 * */

public class HotelInquireMainSender {
    private static HotelInquireMainSender instance;

    private HotelInquireMainSender() {
    }

    /**
     * Created lazily on the first call and shared afterwards.
     */
    public static HotelInquireMainSender getInstance() {
        if (instance == null)
            instance = new HotelInquireMainSender();
        return instance;
    }

    /**
     * Values for the overseaRequestType argument of sendSearchHotelList.
     */
    public interface SearchHotelListRequestType {
        int defaultRequestType = 0;
        int GuessYouLikeRequestType = 1;
    }

    public HotelListSearchV2Request sendSearchHotelList(HotelListCacheBean listCacheBean, boolean isLocationSend, boolean isOverseasCode, int overseaRequestType) {
        HotelCity city = listCacheBean.cityModel;
        String latitude = listCacheBean.latitude;
        String longitude = listCacheBean.longitude;
        String checkInDate = listCacheBean.checkInDate;
        String checkOutDate = listCacheBean.checkOutDate;
        HotelCommonAdvancedFilterRoot filter = listCacheBean.hotelCommonFilterRoot;
        // The shared builder gets the list bean's city, coordinates, filter and dates, tagged as
        // sent from INQUIREMAIN.
        HotelListSearchV2Request request = HotelListMainSender.buildHotelSearchRequest(city, latitude,
                longitude, filter, checkInDate, checkOutDate, listCacheBean.isTodayBeforeDawn, 1, true, HotelInquireMainCacheBean.ServiceSendLocation.INQUIREMAIN, listCacheBean);
        if (isLocationSend) {
            // Marks a search started from location; otherwise sendLocation keeps the builder's
            // value.
            request.sendLocation = 2;
        }
        // With isOverseasCode the service code depends on the list bean: a non-overseas hotel list
        // gets one code, an overseas list the other.
        if (isOverseasCode) {
            if (!listCacheBean.isOverseasHotel()) {
                request.setRealServiceCode("17101201");
            } else {
                request.setRealServiceCode("15101201");
            }
        }

        // Checked after the overseas codes, so a guess-you-like search always ends with this code,
        // whatever the isOverseasCode branch chose.
        if (overseaRequestType == SearchHotelListRequestType.GuessYouLikeRequestType) {//猜你喜欢
            request.setRealServiceCode("17102701");
        }
        request.isFirstWalkDriveDistance = listCacheBean.isFirstWalkDriveDistance;
        return HotelListMainSender.getInstance().sendHotelListService(listCacheBean, request, HotelInquireMainCacheBean.ServiceSendLocation.INQUIREMAIN, filter, null, isOverseasCode);
    }

    public HotelInquireMainCacheBean sendGetHotelInquireFromUrl(Uri uri) {
        HotelUrlSchemaManger manger = new HotelUrlSchemaManger();
        // Parses the Uri in mode 1; any result that is not an inquiry cache bean, null included,
        // gives a new empty bean, so this method never returns null.
        Object object = manger.parse(1, uri, null);
        if (object instanceof HotelInquireMainCacheBean) {
            return (HotelInquireMainCacheBean) object;
        }
        return new HotelInquireMainCacheBean();
    }

    /**
     * The checks run in order and each early exit calls onTimeZoneCancel: first an overseas
     * province or district point, then neither a valid city nor a legal coordinate, then a request
     * already in flight.
     */
    public void sendGetTimeZoneGap(HotelCity city, String startLatitude, String startLongitude, final IOnTimeZoneChange listener) {
        //海外省份或海外行政区点不请求时差
        if (HotelCityUtil.INSTANCE.isOverseaProvince(city) || HotelCityUtil.INSTANCE.isOverseaDistrictPoint(city)) {
            if (listener != null) listener.onTimeZoneCancel();
            return;
        }
        //既无有效城市也无合法坐标
        if ((city == null || city.cityID <= 0) && !HotelUtil.isLegalLocation(startLongitude, startLatitude)) {
            if (listener != null) listener.onTimeZoneCancel();
            return;
        }
        //时差服务正在发送中
        if (HotelTimeZoneManager.INSTANCE.getTimeZoneServiceSended()) {
            if (listener != null) listener.onTimeZoneCancel();
            return;
        }

        // When it returns true, shouldRequestTimeZone has already set the in-flight flag, so every
        // path after the send must clear it; both callbacks do.
        if (shouldRequestTimeZone(city, startLatitude, startLongitude)) {
            //优先按城市ID请求，否则按坐标请求
            TimeZoneSearchRequest request = new TimeZoneSearchRequest();
            // A positive cityID wins over coordinates; the earlier check guarantees that at least
            // one of these two branches applies.
            if (city != null && city.cityID > 0) {
                request.cityID = city.cityID;
            } else if (HotelUtil.isLegalLocation(startLongitude, startLatitude)) {
                request.coordinateInfoModel = new BasicCoordinate();
                request.coordinateInfoModel.latitude = startLatitude;
                request.coordinateInfoModel.longitude = startLongitude;
                // Coordinates default to type GG and switch to GD when isDemosticLocation accepts
                // the point; CTCoordinate2D takes longitude first, then latitude.
                request.coordinateInfoModel.coordinateEType = BasicCoordinateTypeEnum.GG;
                if (HotelLocationUtils.isDemosticLocation(new CTCoordinate2D(StringUtil.toDouble(startLongitude), StringUtil.toDouble(startLatitude)))) {
                    request.coordinateInfoModel.coordinateEType = BasicCoordinateTypeEnum.GD;
                }
            }
            HotelClientCommunicationUtils.requestSOTPRequest(request, new HotelServiceUICallBack() {
                @Override
                public void bussinessStar(HotelSOTPResult result) {

                }

                @Override
                public void bussinessSuccess(HotelSOTPResult result) {
                    // The in-flight flag is cleared on every reply; only a TimeZoneSearchResponse
                    // stores a gap.
                    HotelTimeZoneManager.INSTANCE.setTimeZoneServiceSended(false);
                    if (result != null && result.responseEntity != null
                            && result.responseEntity.getResponseBean() instanceof TimeZoneSearchResponse) {
                        // The gap is handed to HotelTimeZoneManager together with the city and the
                        // start latitude.
                        int timeZoneGap = ((TimeZoneSearchResponse) result.responseEntity.getResponseBean()).timeZone;
                        HotelTimeZoneManager.INSTANCE.setTimeZoneGap(city, startLatitude, timeZoneGap);
                    }
                    // The listener hears arrival even when the reply held no gap.
                    if (listener != null)
                        listener.onTimeZoneArrvied();
                }

                @Override
                public void bussinessFail(HotelSOTPResult result) {
                    // A failure also clears the flag and reports arrival, so the listener gets the
                    // same call as on success.
                    HotelTimeZoneManager.INSTANCE.setTimeZoneServiceSended(false);
                    if (listener != null)
                        listener.onTimeZoneArrvied();
                }
            });
        } else {
            // Reached when a cached gap is found, or for a domestic city with a positive cityID.
            if (listener != null)
                listener.onTimeZoneCancel();
        }
    }

    //向服务端请求时差 接口
    public void sendGetTimeZoneGap(HotelCity city, String startLatitude, String startLongitude) {
        // Same flow with no listener to notify.
        sendGetTimeZoneGap(city, startLatitude, startLongitude, null);
    }

    /*
     * 请求时差逻辑
     * 缓存中没有对应key，或当前城市为海外省份/海外行政区点时需要请求，但有城市ID的国内城市除外
     * 需要请求时，缓存过多先清理，并标记时差服务发送中
     */
    private boolean shouldRequestTimeZone(HotelCity city, String startLatitude, String startLongitude) {
        // The key depends on which data is present: a positive cityID gives that ID as text, so
        // cityID 2 gives "2".
        String cacheKey = "";
        //国内，海外 查询页时差key标识取值逻辑
        if (city != null && city.cityID > 0) {
            cacheKey = String.valueOf(city.cityID);
        } else if (city != null && city.cityID <= 0 && city.provinceId > 0) {
            cacheKey = String.valueOf(city.cityID);
        } else if (!StringUtil.emptyOrNull(startLatitude) && !StringUtil.emptyOrNull(startLongitude)) {
            // With coordinates only, the fixed latitude/longitude key is used only while the
            // stored last-update date passes the manager's validity check.
            Map<String, String> timeZoneMaps = HotelTimeZoneManager.INSTANCE.getTimeZoneGap();
            String lastUpdateTimeZone = timeZoneMaps.get("last_get_time_zone_date");
            if (!StringUtil.emptyOrNull(lastUpdateTimeZone) && HotelTimeZoneManager.INSTANCE.isTimeZoneServiceCacheValidated(lastUpdateTimeZone)) {
                cacheKey = "latitude\uff5clongitude";
            }
        }

        boolean shouldSendRequestService = true;
        // Trace: a domestic city with cityID 2 and no "2" key sets true here, then the block below
        // converts the city and, because the model is not Global, turns the result to false; a
        // Global city with cityID 5000 and no cached key stays true.
        if (HotelTimeZoneManager.INSTANCE.getTimeZoneGap() == null || !HotelTimeZoneManager.INSTANCE.getTimeZoneGap().containsKey(cacheKey)
                || HotelCityUtil.INSTANCE.isOverseaProvince(city) || HotelCityUtil.INSTANCE.isOverseaDistrictPoint(city)) {
            shouldSendRequestService = true;
            // Only a city with a positive cityID whose converted model is not Global is turned
            // back to false; a province without a cityID keeps true.
            if (city != null && (city.cityID > 0 || city.provinceId > 0 || HotelCityUtil.INSTANCE.isOverseaDistrictPoint(city))) {
                HotelCityModel model = HotelCityModel.cityModelToHotelCityModel(city);
                if (city.cityID > 0 && model != null && model.cityID > 0 && model.countryEnum != CityModel.CountryEnum.Global) {
                    shouldSendRequestService = false;
                }
            }
        } else {
            shouldSendRequestService = false;
        }

        if (shouldSendRequestService) {
            // Before a new request, a gap map holding more than 20 entries is cleared through
            // clearTimeZoneCache(false).
            if (HotelTimeZoneManager.INSTANCE.getTimeZoneGap().size() > 20) {
                HotelTimeZoneManager.INSTANCE.clearTimeZoneCache(false);
            }
            // Because the flag is set here, the in-flight check in sendGetTimeZoneGap cancels
            // further calls until a callback clears it.
            HotelTimeZoneManager.INSTANCE.setTimeZoneServiceSended(true);
        }
        return shouldSendRequestService;
    }

    /**
     * 构建竞对App服务请求
     */
    public ClientCompetitorAppRequest sendClientCompetitorService(boolean isOverseas) {
        // Defaults to a non-business scenario.
        return sendClientCompetitorService(isOverseas, false);
    }

    /**
     * 构建竞对App服务请求
     */
    public ClientCompetitorAppRequest sendClientCompetitorService(boolean isOverseas, boolean isBussinessScenario) {
        ClientCompetitorAppRequest request = new ClientCompetitorAppRequest();
        // oversea is sent as 1 or 0.
        request.oversea = isOverseas ? 1 : 0;
        // OR keeps any bits already set on the new request and adds bit 0 for a business scenario;
        // false leaves the bitmap as it is.
        request.scenarioBitmap |= isBussinessScenario ? 1 : 0;
        return request;
    }
}
