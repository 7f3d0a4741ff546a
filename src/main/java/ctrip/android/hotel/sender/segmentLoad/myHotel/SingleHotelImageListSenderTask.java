/*
 * Pages through the pictures of the hotel given by hotelID, reusing the paging of
 * MyImageListSenderTask with its own request and list. createRequest starts from the parent's
 * request, clears all control bits, then sets the hotel id, bit 4 and a page size of 100.
 * parseResponse flattens each response model's hotelImageInfoList into singleHotelImageList. It
 * does not fill mMyImageList, which stays empty after the parent's createRequest clears it.
 */
package ctrip.android.hotel.sender.segmentLoad.myHotel;

import ctrip.android.hotel.model.HotelPictureSearchRequest;
import ctrip.android.hotel.model.HotelPictureSearchResponse;
import ctrip.android.hotel.model.model.HotelImageinfoModel;
import ctrip.android.hotel.model.model.HotelInfoPrictureModel;
import ctrip.business.comm.CommConfig;

import java.util.ArrayList;

public class SingleHotelImageListSenderTask extends MyImageListSenderTask {
    public ArrayList<HotelImageinfoModel> singleHotelImageList = new ArrayList<>();
    private int hotelID = 0;

    public SingleHotelImageListSenderTask(int hotelID) {
        this.hotelID = hotelID;
    }

    @Override
    protected HotelPictureSearchRequest createRequest() {
        HotelPictureSearchRequest request = super.createRequest();
        // Clearing every bit drops the parent's bit 2, so only bit 4 ends up set.
        request.controlBitMap &= 0;
        // 0x4: 获取酒店图片
        request.hotelId = this.hotelID;
        request.controlBitMap |= 4;
        request.sortingInfoModel.pageIndex = 1;
        request.sortingInfoModel.pageSize = 100;
        request.uID =  CommConfig.getInstance().getCommConfigSource().getUserID();
        return request;
    }

    @Override
    protected void parseResponse(HotelPictureSearchRequest request, HotelPictureSearchResponse response) {
        // An empty response changes nothing, so the list and mHasMore keep their previous values.
        if (!response.hotellnfoPrictureList.isEmpty()) {
            // The total comes from the first model's imageCount. Example: with 150, a first page
            // yielding 100 images gives mHasMore true, and a second page of 50 brings the size to
            // 150 and gives false.
            int totalCount = response.hotellnfoPrictureList.get(0).hotelInfoModel.imageCount;
            if (request.sortingInfoModel.pageIndex == 1) {
                singleHotelImageList.clear();
                for (HotelInfoPrictureModel modelTemp : response.hotellnfoPrictureList) {
                    singleHotelImageList.addAll(modelTemp.hotelImageInfoList);
                }
            } else {
                ArrayList<HotelImageinfoModel> oldList = new ArrayList<>();
                oldList.addAll(singleHotelImageList);
                for (HotelInfoPrictureModel modelTemp : response.hotellnfoPrictureList) {
                    oldList.addAll(modelTemp.hotelImageInfoList);
                }
                singleHotelImageList = oldList;
            }
            mHasMore = singleHotelImageList.size() < totalCount ? true : false;
        }
    }

}
