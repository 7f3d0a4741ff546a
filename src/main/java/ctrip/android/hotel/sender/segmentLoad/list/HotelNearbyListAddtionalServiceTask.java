/*
 * Builds a hotel list incentive request for a set of already loaded hotels, then attaches the
 * per-hotel additional data from the response back onto those hotels' view models. The constructor
 * copies the given view models into a private list. setPageIndex and setHotelTotalCount are meant
 * to run before buildRequest, which reads them together with the dates, city, filters and control
 * bits held in the shared list cache bean, and turns each view model into a HotelInfo through
 * buildHotelInfoList. On success, onSenderSuccess passes the response to handleResponseHotelList,
 * which matches entries by hotel ID. Every method except the constructor first asks ASMUtils for a
 * handler at its own index and, when one is returned, runs that handler instead of its own body.
 */
package ctrip.android.hotel.sender.segmentLoad.list;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelListIncentiveRequest;
import ctrip.android.hotel.contract.HotelListIncentiveResponse;
import ctrip.android.hotel.contract.model.CurrentPosotionEntity;
import ctrip.android.hotel.contract.model.HotelAdditional;
import ctrip.android.hotel.contract.model.HotelInfo;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.view.UI.list.HotelListUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.business.CtripBusinessBean;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelNearbyListAddtionalServiceTask extends HotelSenderTask {
    private HotelListCacheBean cacheBean;
    /**
     * Only the list is copied by addAll, not its elements, so the view models updated in
     * handleResponseHotelList are the caller's own objects. Later changes to the caller's list
     * don't change which hotels are sent or updated.
     */
    private List<WiseHotelInfoViewModel> hotelViewModelList = new ArrayList<>();
    /**
     * Sent unchanged as the request's currentPosition. Because the field is public, callers can
     * replace it between construction and buildRequest.
     */
    public CurrentPosotionEntity mCurrentPositionModel;

    /**
     * Both stay 0 when their setters are never called, and buildRequest sends them as they are.
     */
    private int pageIndex = 0;
    private int hotelTotalCount = 0;

    public HotelNearbyListAddtionalServiceTask(HotelListCacheBean cacheBean, List<WiseHotelInfoViewModel> viewModelList, CurrentPosotionEntity posotionEntity) {
        super();
        this.cacheBean = cacheBean;
        this.hotelViewModelList.clear();
        // A null or empty input leaves the list empty. The request then carries an empty
        // hotelInfoList, and response handling updates nothing.
        if (!HotelUtils.isListEmpty(viewModelList)) {
            this.hotelViewModelList.addAll(viewModelList);
        }
        this.mCurrentPositionModel = posotionEntity;
    }

    public void setPageIndex(int pageIndex) {
        // When ASMUtils returns a handler for this class key and index 1, the argument goes to
        // that handler and the field is not set here. The other methods follow the same pattern
        // with their own indexes.
        if (ASMUtils.getInterface("bfb0633de9072519244570bcab482f3b", 1) != null) {
            ASMUtils.getInterface("bfb0633de9072519244570bcab482f3b", 1).accessFunc(1, new Object[]{pageIndex}, this);
            return;
        }
        this.pageIndex = pageIndex;
    }

    public void setHotelTotalCount(int hotelTotalCount) {
        if (ASMUtils.getInterface("bfb0633de9072519244570bcab482f3b", 2) != null) {
            ASMUtils.getInterface("bfb0633de9072519244570bcab482f3b", 2).accessFunc(2, new Object[]{hotelTotalCount}, this);
            return;
        }
        this.hotelTotalCount = hotelTotalCount;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("bfb0633de9072519244570bcab482f3b", 3) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("bfb0633de9072519244570bcab482f3b", 3).accessFunc(3, new Object[0], this);
        }
        // Without a cache bean no request is built, and the caller receives null.
        if (null == cacheBean) return null;
        HotelListIncentiveRequest request = newRequest();
        if (null != cacheBean.cityModel) {
            request.cityId = cacheBean.cityModel.cityID;
        }
        // countryType defaults to 1 and becomes 2 for overseas hotels. mapType is later derived
        // from it: 1 gives mapType 0, and 2 gives mapType 2.
        request.countryType = 1;
        if (cacheBean.isOverseasHotel()) {
            request.countryType = 2;
        }
        request.pageIndex = this.pageIndex;
        request.hotelTotalCount = this.hotelTotalCount;

        request.checkInDate = cacheBean.checkInDate;
        request.checkOutDate = cacheBean.checkOutDate;
        // Control bits are inherited from the cache bean's last list request, and 0x80000 is then
        // OR'd in when walk or drive distance is shown. For example, an inherited 0x1 becomes
        // 0x80001, while without a last request the bits start from the request's default.
        if (cacheBean.lastRequest != null)
            request.controlBitMap = cacheBean.lastRequest.controlBitMap;
        if (cacheBean.needShowWalkDriveDistance) {
            request.controlBitMap |= 0x80000;
        }
        request.hotelInfoList = buildHotelInfoList();
        if (request.countryType == 1) {
            request.mapType = 0;
        }
        if (request.countryType == 2) {
            request.mapType = 2;
        }
        if (cacheBean.lastRequest != null) {
            request.queryFilters = cacheBean.lastRequest.queryFilter;
        }
        if (null != cacheBean.cityModel) {
            request.provinceID = cacheBean.cityModel.provinceId;
            request.districtID = cacheBean.cityModel.districtID;
            // cityName is only overwritten when non-empty; otherwise the request keeps its
            // default.
            if (!StringUtil.emptyOrNull(cacheBean.cityModel.cityName)) {
                request.cityName = cacheBean.cityModel.cityName;
            }
        }
        request.currentPosition = mCurrentPositionModel;
        request.majorServiceTraceLogId = cacheBean.traceIDTraceLog;
        return request;
    }

    /**
     * 实例构造器
     */
    private HotelListIncentiveRequest newRequest() {
        if (ASMUtils.getInterface("bfb0633de9072519244570bcab482f3b", 4) != null) {
            return (HotelListIncentiveRequest) ASMUtils.getInterface("bfb0633de9072519244570bcab482f3b", 4).accessFunc(4, new Object[0], this);
        }
        return new HotelListIncentiveRequest();
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        if (ASMUtils.getInterface("bfb0633de9072519244570bcab482f3b", 6) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("bfb0633de9072519244570bcab482f3b", 6).accessFunc(6, new Object[0], this);
        }
        // No last request is kept, so this always returns null unless a handler replaces it.
        return null;
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        if (ASMUtils.getInterface("bfb0633de9072519244570bcab482f3b", 5) != null) {
            ASMUtils.getInterface("bfb0633de9072519244570bcab482f3b", 5).accessFunc(5, new Object[]{request, response}, this);
            return;
        }
        super.onSenderSuccess(request, response);

        HotelListIncentiveResponse responseBean = (HotelListIncentiveResponse) response;
        // A null response skips handling, which leaves the view models' additional data untouched.
        if (null != responseBean) {
            handleResponseHotelList(responseBean);
        }

    }

    @Override
    public void reset() {
        if (ASMUtils.getInterface("bfb0633de9072519244570bcab482f3b", 7) != null) {
            ASMUtils.getInterface("bfb0633de9072519244570bcab482f3b", 7).accessFunc(7, new Object[0], this);
        }
    }

    private ArrayList<HotelInfo> buildHotelInfoList() {
        if (ASMUtils.getInterface("bfb0633de9072519244570bcab482f3b", 8) != null) {
            return (ArrayList<HotelInfo>) ASMUtils.getInterface("bfb0633de9072519244570bcab482f3b", 8).accessFunc(8, new Object[0], this);
        }
        ArrayList<HotelInfo> hotelInfoList = new ArrayList<>();
        hotelInfoList.clear();
        for (WiseHotelInfoViewModel model : hotelViewModelList) {
            HotelInfo hotel = new HotelInfo();
            hotel.hotelID = model.hotelBasicInfo.hotelID;
            // masterHotelID is always sent as 0 whatever the view model holds.
            hotel.masterHotelID = 0;
            hotel.status = model.hotelStatusBitMap;

            float customerPoint = StringUtil.toFloat(model.hotelAddInfo.customerPoint);
            // When bit 0x02 of displayStyle is set, the score is halved before sending. For
            // example, "4.6" parses to 4.6f, becomes 2.3f and is sent as "2.3"; with the bit clear
            // it is sent as "4.6".
            if ((model.hotelAddInfo.displayStyle & 0x02) == 0x02) {
                customerPoint = customerPoint / 2f;
            }
            hotel.customerPoint = String.valueOf(customerPoint);
            hotel.openYear = model.hotelActiveInfoModel.openYear;
            hotel.fitmentYear = model.hotelActiveInfoModel.fitmentYear;
            hotel.isLicenseStar = model.hotelActiveInfoModel.isLicenseStar;
            if (null != model.hotelActiveInfoModel.starEType) {
                hotel.starEType = model.hotelActiveInfoModel.starEType.getValue();
            }
            // Coordinates are copied only when present, otherwise the HotelInfo keeps its own
            // list.
            if (!HotelUtils.isListEmpty(model.hotelActiveInfoModel.coordinateItemList)) {
                hotel.coordinateItemList.clear();
                hotel.coordinateItemList.addAll(model.hotelActiveInfoModel.coordinateItemList);
            }
            // poiExStatus falls back to 0 without a cache bean. Position text is set only when the
            // helper returns a non-empty string.
            String tempText = HotelListUtils.getLocationDistanceInfo(cacheBean != null ? cacheBean.poiExStatus : 0, model, null);
            if (!StringUtil.emptyOrNull(tempText)) {
                hotel.positionShowText = tempText;
            }
            hotelInfoList.add(hotel);
        }
        return hotelInfoList;
    }

    public void handleResponseHotelList(HotelListIncentiveResponse responseBean) {
        if (ASMUtils.getInterface("bfb0633de9072519244570bcab482f3b", 9) != null) {
            ASMUtils.getInterface("bfb0633de9072519244570bcab482f3b", 9).accessFunc(9, new Object[]{responseBean}, this);
            return;
        }
        // Nested scan over view models and response entries. If several entries share a hotel ID,
        // the last match wins. A view model with no match keeps whatever hotelAdditionalModel it
        // already had.
        for (WiseHotelInfoViewModel viewModel : hotelViewModelList) {
            int hotelId = viewModel.hotelBasicInfo.hotelID;
            for (HotelAdditional additional : responseBean.hotelAdditionalList) {
                if (hotelId == additional.hotelID) {
                    viewModel.hotelAdditionalModel = additional;
                }
            }

        }
    }

}
