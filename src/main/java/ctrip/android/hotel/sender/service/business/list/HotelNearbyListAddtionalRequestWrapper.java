/*
 * Builds a follow-up incentive request for a page of nearby hotel list results and writes the
 * returned extra data back onto those hotels' view models. The constructor takes a copy of the
 * view model list, the cache bean and the current position. setPageIndex and setHotelTotalCount
 * must run before buildRequest, which reads them together with dates, filters, city and experiment
 * data from the cache bean and turns each view model into a HotelInfo. When a
 * HotelListIncentiveResponse arrives, handle matches its entries to the same view models by hotel
 * id.
 */
package ctrip.android.hotel.sender.service.business.list;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.HotelNeedShowWalkDriveDistance;
import ctrip.android.hotel.contract.HotelListIncentiveRequest;
import ctrip.android.hotel.contract.HotelListIncentiveResponse;
import ctrip.android.hotel.contract.model.ABExperiment;
import ctrip.android.hotel.contract.model.CurrentPosotionEntity;
import ctrip.android.hotel.contract.model.HotelAdditional;
import ctrip.android.hotel.contract.model.HotelInfo;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.view.UI.list.HotelListUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.business.CtripBusinessBean;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelNearbyListAddtionalRequestWrapper implements IHotelLightServiceRequest {
    private int pageIndex = 0;
    private int hotelTotalCount = 0;
    /**
     * This wrapper owns the list, but the view model objects in it are the caller's, so
     * applyAdditionalInfo changes objects the caller still holds.
     */
    private List<WiseHotelInfoViewModel> hotelViewModels = new ArrayList<>();
    private HotelListCacheBean cacheBean;
    private CurrentPosotionEntity currentPosition;


    public HotelNearbyListAddtionalRequestWrapper(HotelListCacheBean cacheBean, List<WiseHotelInfoViewModel> hotelViewModels, CurrentPosotionEntity currentPosition) {
        this.cacheBean = cacheBean;
        // A null or empty argument leaves this list empty, so buildRequest then sends an empty
        // hotelInfoList and handle updates nothing.
        this.hotelViewModels.clear();
        if (!CollectionUtils.isListEmpty(hotelViewModels)) {
            this.hotelViewModels.addAll(hotelViewModels);
        }
        this.currentPosition = currentPosition;
    }

    public void setPageIndex(int pageIndex) {
        // If ASMUtils.getInterface yields a handler for this key and index 1, the argument goes to
        // that handler and the field is left unchanged; every method below starts with the same
        // check under its own index.
        if (ASMUtils.getInterface("137e9631cbf21726b7a25b58fcb3097c", 1) != null) {
            ASMUtils.getInterface("137e9631cbf21726b7a25b58fcb3097c", 1).accessFunc(1, new Object[]{new Integer(pageIndex)}, this);
            return;
        }
        this.pageIndex = pageIndex;
    }

    public void setHotelTotalCount(int hotelTotalCount) {
        if (ASMUtils.getInterface("137e9631cbf21726b7a25b58fcb3097c", 2) != null) {
            ASMUtils.getInterface("137e9631cbf21726b7a25b58fcb3097c", 2).accessFunc(2, new Object[]{new Integer(hotelTotalCount)}, this);
            return;
        }
        this.hotelTotalCount = hotelTotalCount;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("137e9631cbf21726b7a25b58fcb3097c", 3) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("137e9631cbf21726b7a25b58fcb3097c", 3).accessFunc(3, new Object[0], this);
        }

        // Without a cache bean no request can be built, and null is returned in place of a
        // request.
        if (cacheBean == null) {
            return null;
        }

        HotelListIncentiveRequest request = newRequest();

        if (cacheBean.cityModel != null) {
            request.cityId = cacheBean.cityModel.cityID;
        }

        // Country type defaults to 1 and becomes 2 for overseas hotels; mapType further down is
        // derived from it, so 1 gives mapType 0 and 2 gives mapType 2.
        request.countryType = 1;
        if (cacheBean.isOverseasHotel()) {
            request.countryType = 2;
        }

        // Both values come from the setters; if those were never called the request carries 0 for
        // each.
        request.pageIndex = pageIndex;
        request.hotelTotalCount = hotelTotalCount;


        // Long or short rent searches keep their own date pair, so those dates are sent in place
        // of the ordinary check-in and check-out dates.
        if (cacheBean != null && cacheBean.isLongShortRent) {
            request.checkInDate = cacheBean.rentCheckInDate;
            request.checkOutDate = cacheBean.rentCheckOutDate;
        } else {
            request.checkInDate = cacheBean.checkInDate;
            request.checkOutDate = cacheBean.checkOutDate;
        }
        request.sourceFromTag = cacheBean.sourceTag;
        // The control bit map starts as a copy of the previous list request's value so its bits
        // carry over; with no previous request it keeps the new request's default.
        if (cacheBean.lastRequest != null) {
            request.controlBitMap = cacheBean.lastRequest.controlBitMap;
        }

        if (cacheBean.needShowWalkDriveDistance) {
            // OR adds bit 0x80000 without clearing the copied bits, so a copied 0x1 becomes
            // 0x80001.
            request.controlBitMap |= 0x80000;
        }

        // LBS到店距离实验
        new ABExperiment();
        // The experiment result is added only when the shared HotelNeedShowWalkDriveDistance
        // instance has one.
        ABExperiment abExperiment = HotelNeedShowWalkDriveDistance.getInstance().getABExperiment();
        if (abExperiment != null) {
            request.abtResults.add(abExperiment);
        }

        request.hotelInfoList = buildHotelInfoList();
        if (request.countryType == 1) {
            request.mapType = 0;
        }

        if (request.countryType == 2) {
            request.mapType = 2;
        }


        // Filters are reused from the previous list request so the extra data matches the same
        // filtered list.
        if (cacheBean.lastRequest != null) {
            request.queryFilters = cacheBean.lastRequest.queryFilter;
        }

        // 城市信息
        HotelCity cityModel = cacheBean.cityModel;
        if (cityModel != null) {
            request.provinceID = cityModel.provinceId;
            request.districtID = cityModel.districtID;
            if (!StringUtil.emptyOrNull(cityModel.cityName)) {
                request.cityName = cityModel.cityName;
            }
        }

        // This is the position given to the constructor and may be null.
        request.currentPosition = currentPosition;
        request.majorServiceTraceLogId = cacheBean.traceIDTraceLog;

        //赋值字符提示信息
        request.wordTypeInfo.clear();
        if (!CollectionUtils.isListEmpty(cacheBean.keywordTypeInfos))
            request.wordTypeInfo.addAll(cacheBean.keywordTypeInfos);

        return request;
    }

    private HotelListIncentiveRequest newRequest() {
        if (ASMUtils.getInterface("137e9631cbf21726b7a25b58fcb3097c", 4) != null) {
            return (HotelListIncentiveRequest) ASMUtils.getInterface("137e9631cbf21726b7a25b58fcb3097c", 4).accessFunc(4, new Object[0], this);
        }

        return new HotelListIncentiveRequest();
    }

    private ArrayList<HotelInfo> buildHotelInfoList() {
        if (ASMUtils.getInterface("137e9631cbf21726b7a25b58fcb3097c", 5) != null) {
            return (ArrayList) ASMUtils.getInterface("137e9631cbf21726b7a25b58fcb3097c", 5).accessFunc(5, new Object[0], this);
        }

        ArrayList<HotelInfo> hotelInfoList = new ArrayList<>();
        hotelInfoList.clear();

        // One HotelInfo is made per view model, in list order; hotelBasicInfo, hotelAddInfo and
        // hotelActiveInfoModel are read without null checks, so each must be set on every view
        // model.
        for (WiseHotelInfoViewModel viewModel : hotelViewModels) {
            HotelInfo hotelInfo = new HotelInfo();
            hotelInfo.hotelID = viewModel.hotelBasicInfo.hotelID;
            // masterHotelID is sent as 0 for every hotel.
            hotelInfo.masterHotelID = 0;
            hotelInfo.status = viewModel.hotelStatusBitMap;

            // The score string is parsed to a float and halved when bit 2 of displayStyle is set,
            // so "9.2" is sent as "4.6"; without that bit "8" is sent as "8.0".
            float customerPoint = StringUtil.toFloat(viewModel.hotelAddInfo.customerPoint);
            boolean isPointF = (viewModel.hotelAddInfo.displayStyle & 2) == 2;
            if (isPointF) {
                customerPoint = customerPoint / 2;
            }

            hotelInfo.customerPoint = String.valueOf(customerPoint);
            hotelInfo.openYear = viewModel.hotelActiveInfoModel.openYear;
            hotelInfo.fitmentYear = viewModel.hotelActiveInfoModel.fitmentYear;
            hotelInfo.isLicenseStar = viewModel.hotelActiveInfoModel.isLicenseStar;

            // A null star type leaves starEType at the HotelInfo default.
            if (viewModel.hotelActiveInfoModel.starEType != null) {
                hotelInfo.starEType = viewModel.hotelActiveInfoModel.starEType.getValue();
            }


            // Coordinates are copied only when the view model has some; otherwise the HotelInfo
            // keeps its own list.
            if (!CollectionUtils.isListEmpty(viewModel.hotelActiveInfoModel.coordinateItemList)) {
                hotelInfo.coordinateItemList.clear();
                hotelInfo.coordinateItemList.addAll(viewModel.hotelActiveInfoModel.coordinateItemList);
            }

            // Distance text uses the cache bean's poiExStatus, or 0 with no cache bean; a null or
            // empty result leaves positionShowText at its default.
            String distance = HotelListUtils.getLocationDistanceInfo(cacheBean != null ? cacheBean.poiExStatus : 0, viewModel, null);
            if (!StringUtil.emptyOrNull(distance)) {
                hotelInfo.positionShowText = distance;
            }

            hotelInfoList.add(hotelInfo);
        }

        return hotelInfoList;
    }

    @Override
    public void handle(CtripBusinessBean businessBean) {
        if (ASMUtils.getInterface("137e9631cbf21726b7a25b58fcb3097c", 6) != null) {
            ASMUtils.getInterface("137e9631cbf21726b7a25b58fcb3097c", 6).accessFunc(6, new Object[]{businessBean}, this);
            return;
        }

        // Only an incentive response is applied; any other bean, and null, is ignored.
        if (businessBean instanceof HotelListIncentiveResponse) {
            HotelListIncentiveResponse incentiveResponse = (HotelListIncentiveResponse) businessBean;
            HotelNearbyListAddtionalRequestWrapper.this.applyAdditionalInfo(incentiveResponse);
            return;
        }
    }

    private void applyAdditionalInfo(HotelListIncentiveResponse incentiveResponse) {
        if (ASMUtils.getInterface("137e9631cbf21726b7a25b58fcb3097c", 8) != null) {
            ASMUtils.getInterface("137e9631cbf21726b7a25b58fcb3097c", 8).accessFunc(8, new Object[]{incentiveResponse}, this);
            return;
        }

        // Each view model is checked against every entry; when several entries share its hotel id
        // the last one wins, and a hotel with no entry keeps its previous hotelAdditionalModel.
        for (WiseHotelInfoViewModel viewModel : this.hotelViewModels) {
            int hotelId = viewModel.hotelBasicInfo.hotelID;
            for (HotelAdditional additional : incentiveResponse.hotelAdditionalList) {
                if (hotelId == additional.hotelID) {
                    viewModel.hotelAdditionalModel = additional;
                }
            }
        }
    }

    @Override
    public void handleFail(CtripBusinessBean businessBean) {
        // A failure changes no state here; it reaches only a handler registered under index 7.
        if (ASMUtils.getInterface("137e9631cbf21726b7a25b58fcb3097c", 7) != null) {
            ASMUtils.getInterface("137e9631cbf21726b7a25b58fcb3097c", 7).accessFunc(7, new Object[]{businessBean}, this);
        }
    }
}
