/*
 * Sends the hotels of the current list page to a list incentive service and attaches the returned
 * additional data to each hotel's view model. The constructor takes a snapshot of the page's view
 * models from HotelListCacheBean, draining a split first-page buffer when one is filled.
 * buildRequest combines the cache bean, that snapshot and the last list request's filters into a
 * HotelListIncentiveRequest. onSenderSuccess then matches each returned HotelAdditional to the
 * snapshot models by hotel id. No request is stored, so getLastRequest returns null and reset()
 * has nothing to clear.
 */
package ctrip.android.hotel.sender.segmentLoad.list;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelListIncentiveRequest;
import ctrip.android.hotel.contract.HotelListIncentiveResponse;
import ctrip.android.hotel.contract.model.HotelAdditional;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelInfo;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.view.UI.list.HotelListUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.business.CtripBusinessBean;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店列表增值服务数据获取
 */
public class HotelAddtionalServiceTask extends HotelSenderTask {
    private HotelListCacheBean cacheBean;
    /**
     * Filled once in the constructor with references to the cache bean's view models; both
     * buildHotelInfoList and handleResponseHotelList iterate it, so response data is written onto
     * those same objects.
     */
    private List<WiseHotelInfoViewModel> hotelInfoViewModels = new ArrayList<>();

    public HotelAddtionalServiceTask(HotelListCacheBean cacheBean) {
        this.cacheBean = cacheBean;
        if (this.cacheBean != null) {
            // On page 1 with split enabled, the first-part buffer is taken if non-empty, else the
            // rest buffer, else the whole current page. The buffer taken is cleared, so two tasks
            // built in turn handle the first part and then the rest.
            if (this.cacheBean.currentpageIndex == 1 && cacheBean.canSpiltFirstPage) {
                if (this.cacheBean.firstPartPageData != null && this.cacheBean.firstPartPageData.size() > 0) {
                    hotelInfoViewModels.addAll(this.cacheBean.firstPartPageData);
                    this.cacheBean.firstPartPageData.clear();
                } else if (this.cacheBean.firstRestPageData != null && this.cacheBean.firstRestPageData.size() > 0) {
                    hotelInfoViewModels.addAll(this.cacheBean.firstRestPageData);
                    this.cacheBean.firstRestPageData.clear();
                } else {
                    hotelInfoViewModels.addAll(this.cacheBean.getCurrentPageData());
                }
            } else {
                hotelInfoViewModels.addAll(this.cacheBean.getCurrentPageData());
            }
        }
    }

    @Override
    public CtripBusinessBean buildRequest() {
        // Like every method of this class, this first hands off to the ASMUtils handler for its
        // index when one exists and skips its own body.
        if (ASMUtils.getInterface("1ee96896c299836f21b75937ce2f80a2", 1) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("1ee96896c299836f21b75937ce2f80a2", 1).accessFunc(1, new Object[0], this);
        }
        // With no cache bean there is nothing to describe and no request is returned.
        if (cacheBean == null) {
            return null;
        }
        HotelListIncentiveRequest request = createRequest();

        if (cacheBean.cityModel != null) request.cityId = cacheBean.cityModel.cityID;

        // countryType defaults to 1 and becomes 2 for overseas hotels; mapType below follows it, 0
        // for 1 and 2 for 2.
        request.countryType = 1;
        if (cacheBean.isOverseasHotel()) {
            request.countryType = 2;
        }
        request.pageIndex = cacheBean.currentpageIndex;
        request.hotelTotalCount = cacheBean.hotelTotal;
        request.checkInDate = cacheBean.checkInDate;
        request.checkOutDate = cacheBean.checkOutDate;

        // The last list request's bits are copied first, then bit 19 (524288) is set for walk or
        // drive distance and bit 20 (1048576) for destination recommendation; OR keeps any bits
        // already present.
        if (cacheBean.lastRequest != null) request.controlBitMap = cacheBean.lastRequest.controlBitMap;
        if (cacheBean.needShowWalkDriveDistance) request.controlBitMap |= 1 << 19;
        if (cacheBean.isFromDestinationRecommend) request.controlBitMap |= 1 << 20;

        HotelUtils.addHitCityStrategyToAbResults(cacheBean.getCityId(), request.abtResults);
        HotelUtils.addHitParentChildScenarioToAbResults(cacheBean.getCityId(), request.abtResults);

        request.hotelInfoList = buildHotelInfoList();
        if (request.countryType == 1) {
            request.mapType = 0;
        }
        if (request.countryType == 2) {
            request.mapType = 2;
        }
        // Filters are sent only when a last list request exists; otherwise queryFilters keeps the
        // request's default.
        if (cacheBean.lastRequest != null) {
            request.queryFilters = buildQueryFilters();
        }

        // Without a cityModel, province, district and city name keep the request's defaults.
        HotelCity myCity = cacheBean.cityModel;
        if (myCity != null) {
            request.provinceID = myCity.provinceId;
            request.districtID = myCity.districtID;

            if (!StringUtil.emptyOrNull(myCity.cityName)) {
                request.cityName = myCity.cityName;
            }
        }

        request.currentPosition = cacheBean.currentPositionModel;
        request.majorServiceTraceLogId = cacheBean.traceIDTraceLog;
        return request;
    }

    /**
     * Keeps only the last request's filters of type "28" or "36", compared case-insensitively,
     * then appends the filter data of every selected leaf node of hotelCommonFilterRoot, skipping
     * nodes without data; duplicates across the two sources are kept.
     */
    private ArrayList<HotelCommonFilterData> buildQueryFilters() {
        if (ASMUtils.getInterface("1ee96896c299836f21b75937ce2f80a2", 2) != null) {
            return (ArrayList<HotelCommonFilterData>) ASMUtils.getInterface("1ee96896c299836f21b75937ce2f80a2", 2).accessFunc(2, new Object[0], this);
        }
        ArrayList<HotelCommonFilterData> filters = new ArrayList<>();

        if (cacheBean.lastRequest != null && cacheBean.lastRequest.queryFilter != null) {
            for (HotelCommonFilterData filterData : cacheBean.lastRequest.queryFilter) {
                if (filterData.type.equalsIgnoreCase("28")) {
                    filters.add(filterData);
                } else if (filterData.type.equalsIgnoreCase("36")) {
                    filters.add(filterData);
                }
            }
        }
        if (cacheBean != null && cacheBean.hotelCommonFilterRoot != null) {
            List<FilterNode> selectedNodes = cacheBean.hotelCommonFilterRoot.getSelectedLeafNodes();

            for (FilterNode node : selectedNodes) {
                HotelCommonFilterData data = node.getHotelCommonFilterData();
                if (data != null) {
                    filters.add(data);
                }
            }
        }

        return filters;
    }

    private HotelListIncentiveRequest createRequest() {
        if (ASMUtils.getInterface("1ee96896c299836f21b75937ce2f80a2", 3) != null) {
            return (HotelListIncentiveRequest) ASMUtils.getInterface("1ee96896c299836f21b75937ce2f80a2", 3).accessFunc(3, new Object[0], this);
        }
        return new HotelListIncentiveRequest();
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean senderBusinessBean, CtripBusinessBean responseBusinessBean) {
        if (ASMUtils.getInterface("1ee96896c299836f21b75937ce2f80a2", 4) != null) {
            ASMUtils.getInterface("1ee96896c299836f21b75937ce2f80a2", 4).accessFunc(4, new Object[]{senderBusinessBean, responseBusinessBean}, this);
            return;
        }
        super.onSenderSuccess(senderBusinessBean, responseBusinessBean);

        // A null response leaves every view model unchanged.
        HotelListIncentiveResponse response = (HotelListIncentiveResponse) responseBusinessBean;
        if (response != null) {
            handleResponseHotelList(response);
        }
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        if (ASMUtils.getInterface("1ee96896c299836f21b75937ce2f80a2", 5) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("1ee96896c299836f21b75937ce2f80a2", 5).accessFunc(5, new Object[0], this);
        }
        // No request is cached by this task, so there is none to return or, in reset(), to clear.
        return null;
    }

    @Override
    public void reset() {
        if (ASMUtils.getInterface("1ee96896c299836f21b75937ce2f80a2", 6) != null) {
            ASMUtils.getInterface("1ee96896c299836f21b75937ce2f80a2", 6).accessFunc(6, new Object[0], this);
            return;
        }
    }

    /**
     * Produces one HotelInfo per snapshot view model, in snapshot order, with masterHotelID always
     * 0.
     */
    private ArrayList<HotelInfo> buildHotelInfoList() {
        if (ASMUtils.getInterface("1ee96896c299836f21b75937ce2f80a2", 7) != null) {
            return (ArrayList<HotelInfo>) ASMUtils.getInterface("1ee96896c299836f21b75937ce2f80a2", 7).accessFunc(7, new Object[0], this);
        }
        ArrayList<HotelInfo> retList = new ArrayList<>();
        retList.clear();
        for (WiseHotelInfoViewModel hotelInfoViewModel : hotelInfoViewModels) {
            HotelInfo hotelInfo = new HotelInfo();
            hotelInfo.hotelID = hotelInfoViewModel.hotelBasicInfo.hotelID;
            hotelInfo.masterHotelID = 0;
            hotelInfo.status = hotelInfoViewModel.hotelStatusBitMap;
            hotelInfo.minPriceRoomID = hotelInfoViewModel.hotelActiveInfoModel.roomID;
            hotelInfo.homeStayGroupKey = hotelInfoViewModel.homeStayGroupKey;
            // The parsed score is halved when displayStyle has bit 2 set, so "9.0" is sent as
            // "4.5"; without the bit "4.8" stays "4.8".
            float score = StringUtil.toFloat(hotelInfoViewModel.hotelAddInfo.customerPoint);

            if ((hotelInfoViewModel.hotelAddInfo.displayStyle & 2) == 2) {
                score = score / 2.0F;
            }
            hotelInfo.customerPoint = String.valueOf(score);
            hotelInfo.openYear = hotelInfoViewModel.hotelActiveInfoModel.openYear; // 开业年
            hotelInfo.fitmentYear = hotelInfoViewModel.hotelActiveInfoModel.fitmentYear; //装修年
            hotelInfo.isLicenseStar = hotelInfoViewModel.hotelActiveInfoModel.isLicenseStar; // 是否为持牌酒店

            if (hotelInfoViewModel.hotelActiveInfoModel.starEType != null) {
                hotelInfo.starEType = hotelInfoViewModel.hotelActiveInfoModel.starEType.getValue();
            }

            // Coordinates are copied only when the view model has some; otherwise the HotelInfo
            // keeps its own list.
            if (!HotelUtils.isListEmpty(hotelInfoViewModel.hotelActiveInfoModel.coordinateItemList)) {
                hotelInfo.coordinateItemList.clear();
                hotelInfo.coordinateItemList.addAll(hotelInfoViewModel.hotelActiveInfoModel.coordinateItemList);
            }
            // 距离显示逻辑
            String showTxt = HotelListUtils.getLocationDistanceInfo(cacheBean != null ? cacheBean.poiExStatus : 0, hotelInfoViewModel, null);
            if (!StringUtil.emptyOrNull(showTxt)) {
                hotelInfo.positionShowText = showTxt;
            }
            retList.add(hotelInfo);
        }
        return retList;
    }

    /**
     * Scans the whole response list for each snapshot hotel. When several entries share a hotel id
     * the last one wins, and a hotel with no match keeps its previous hotelAdditionalModel.
     */
    public void handleResponseHotelList(HotelListIncentiveResponse response) {
        if (ASMUtils.getInterface("1ee96896c299836f21b75937ce2f80a2", 8) != null) {
            ASMUtils.getInterface("1ee96896c299836f21b75937ce2f80a2", 8).accessFunc(8, new Object[]{response}, this);
            return;
        }
        for (WiseHotelInfoViewModel hotelInfoViewModel : hotelInfoViewModels) {
            int hotelId = hotelInfoViewModel.hotelBasicInfo.hotelID;

            for (HotelAdditional hotelAdditional : response.hotelAdditionalList) {
                // 匹配hotelId
                if (hotelId == hotelAdditional.hotelID) {
                    hotelInfoViewModel.hotelAdditionalModel = hotelAdditional;
                }
            }
        }
    }
}
