/*
 * Turns base-room comparison responses into view models that hold two sides of each room, a front
 * one and a back one. For each response, the per-room comparison entries are first converted into
 * a list of HotelRoomInfoViewModel objects. A small lookup then picks which entry feeds each side,
 * based on refund source items. The chosen entries' details, images, facilities, prices and URLs
 * are copied into paired fields: the plain ones for the front side and the ones with "Back" for
 * the back side.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.android.hotel.model.model.ComparativeRefundRoomSourceInformationModel;
import ctrip.android.hotel.model.model.HotelBaseRoomInformationModel;
import ctrip.android.hotel.contract.model.HotelFacilityItem;
import ctrip.android.hotel.model.model.HotelRoomImageModel;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

import java.util.ArrayList;
import java.util.List;

public class HotelCompareBaseRoomViewModel extends ViewModel {
    public String baseRoomName = "";
    public int baseRoomID = 0;
    public String currency = "";
    public PriceType roomPrice = new PriceType();
    public PriceType roomCashBackPrice = new PriceType();
    public PriceType baseRoomRefundAmount = new PriceType();
    /**
     * Has no initializer, so it stays null unless a conversion assigns it from the response.
     */
    public List<ComparativeRefundRoomSourceInformationModel> refundRoomSourceInfoList;
    public ArrayList<HotelRoomInfoViewModel> roomInfoList = new ArrayList<>();
    public List<HotelRoomImageModel> roomImageList = new ArrayList<>();
    public List<HotelFacilityItem> facilityList = new ArrayList<>();
    public RoomBasicInfoViewModel roomBasicInfo = new RoomBasicInfoViewModel();
    public String roomUrl = "";
    public PriceType roomBackPrice = new PriceType();
    public RoomBasicInfoViewModel roomBasicBackInfo = new RoomBasicInfoViewModel();
    public List<HotelRoomImageModel> roomImageBackList = new ArrayList<>();
    public List<HotelFacilityItem> facilityBackList = new ArrayList<>();
    public PriceType baseRoomBackRefundAmount = new PriceType();
    public String roomBackUrl = "";
    public boolean isOpen = false;

    /**
     * Always returns a non-null list, which is empty for a null or empty input. Null elements are
     * dropped, so the output can be shorter than the input.
     */
    public static ArrayList<HotelCompareBaseRoomViewModel> transResponseModelToViewModelList(ArrayList<HotelBaseRoomInformationModel> responseList) {
        ArrayList<HotelCompareBaseRoomViewModel> baseRoomViewList = new ArrayList<>();
        if (responseList != null && responseList.size() > 0) {
            for (HotelBaseRoomInformationModel responseModel : responseList) {
                if (responseModel != null) {
                    HotelCompareBaseRoomViewModel baseRoomViewModel = new HotelCompareBaseRoomViewModel();
                    baseRoomViewModel.baseRoomName = responseModel.baseRoomName;
                    baseRoomViewModel.baseRoomID = responseModel.baseRoomID;
                    baseRoomViewModel.currency = responseModel.currency;
                    baseRoomViewModel.refundRoomSourceInfoList = responseModel.refundRoomSourceInfoList;
                    // The room info list is built first because both side indexes below select
                    // entries from it.
                    baseRoomViewModel.roomInfoList = HotelRoomInfoViewModel.transToViewModelListForCompare(responseModel.comparativeInfoList, responseModel);
                    // With no comparison entries, the front and back fields keep their defaults:
                    // empty strings, empty lists and fresh PriceType objects.
                    if (baseRoomViewModel.roomInfoList.size() > 0){
                        // The front side uses the first refund source item of itemType 1, and
                        // falls back to index 0 when there is none.
                        int frontIndex = getComparativeInfoIndex(baseRoomViewModel.refundRoomSourceInfoList, false);
                        HotelRoomInfoViewModel frontInfo = baseRoomViewModel.roomInfoList.get(frontIndex);
                        baseRoomViewModel.roomBasicInfo.areaInfo = frontInfo.roomBasicInfo.areaInfo;
                        baseRoomViewModel.roomBasicInfo.liveInfo = frontInfo.roomBasicInfo.liveInfo;
                        baseRoomViewModel.roomBasicInfo.floorInfo = frontInfo.roomBasicInfo.floorInfo;
                        baseRoomViewModel.roomBasicInfo.smokeInfo = frontInfo.roomBasicInfo.smokeInfo;
                        baseRoomViewModel.roomBasicInfo.bedInfo = frontInfo.roomBasicInfo.bedInfo;

                        // Clearing and then adding copies the elements into this view model's own
                        // lists, so later changes to the source lists are not reflected here.
                        baseRoomViewModel.facilityList.clear();
                        baseRoomViewModel.facilityList.addAll(frontInfo.roomBasicInfo.facilityList);

                        baseRoomViewModel.roomImageList.clear();
                        baseRoomViewModel.roomImageList.addAll(frontInfo.roomImageList);

                        baseRoomViewModel.baseRoomRefundAmount = frontInfo.roomRefundPrice;

                        baseRoomViewModel.roomUrl = frontInfo.roomBasicInfo.roomUrl;
                        baseRoomViewModel.roomPrice = frontInfo.avgPriceViewModel.mainRoomPrice.price;

                        // The back side uses the first item of itemType 2, and also falls back to
                        // index 0. With no matching items at all, both sides show the same entry.
                        int backIndex = getComparativeInfoIndex(baseRoomViewModel.refundRoomSourceInfoList, true);
                        HotelRoomInfoViewModel backInfo = baseRoomViewModel.roomInfoList.get(backIndex);
                        baseRoomViewModel.roomBasicBackInfo.areaInfo = backInfo.roomBasicInfo.areaInfo;
                        baseRoomViewModel.roomBasicBackInfo.liveInfo = backInfo.roomBasicInfo.liveInfo;
                        baseRoomViewModel.roomBasicBackInfo.floorInfo = backInfo.roomBasicInfo.floorInfo;
                        baseRoomViewModel.roomBasicBackInfo.smokeInfo = backInfo.roomBasicInfo.smokeInfo;
                        baseRoomViewModel.roomBasicBackInfo.bedInfo = backInfo.roomBasicInfo.bedInfo;

                        baseRoomViewModel.facilityBackList.clear();
                        baseRoomViewModel.facilityBackList.addAll(backInfo.roomBasicInfo.facilityList);

                        baseRoomViewModel.roomImageBackList.clear();
                        baseRoomViewModel.roomImageBackList.addAll(backInfo.roomImageList);

                        baseRoomViewModel.baseRoomBackRefundAmount = backInfo.roomRefundPrice;

                        baseRoomViewModel.roomBackUrl = backInfo.roomBasicInfo.roomUrl;
                        baseRoomViewModel.roomBackPrice = backInfo.avgPriceViewModel.mainRoomPrice.price;

                        // Only priceValue is copied into the existing roomCashBackPrice object.
                        // The PriceType object itself is not shared, unlike
                        // baseRoomBackRefundAmount just above.
                        baseRoomViewModel.roomCashBackPrice.priceValue = backInfo.roomRefundPrice.priceValue;
                    }
                    baseRoomViewList.add(baseRoomViewModel);
                }
            }
        }
        return baseRoomViewList;
    }

    /**
     * Scans the items in order and returns the comparativeInfoIndex of the first item whose
     * itemType is 1 (front) or 2 (back, when isBack is true). It returns 0 if none matches. For
     * example, items [{type 2, index 3}, {type 1, index 1}] give 1 for the front and 3 for the
     * back.
     */
    private static int getComparativeInfoIndex(List<ComparativeRefundRoomSourceInformationModel> refundRoomSourceInfoList, boolean isBack){
        int result = 0;
        for (ComparativeRefundRoomSourceInformationModel comparativeRefundRoomSourceInformationModel: refundRoomSourceInfoList) {
            if (comparativeRefundRoomSourceInformationModel.itemType == 1 && !isBack) {
                result = comparativeRefundRoomSourceInformationModel.comparativeInfoIndex;
                break;
            }
            if (comparativeRefundRoomSourceInformationModel.itemType == 2 && isBack) {
                result = comparativeRefundRoomSourceInformationModel.comparativeInfoIndex;
                break;
            }
        }
        return result;
    }
}
