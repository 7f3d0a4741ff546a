/*
 * Pages through the current user's own hotel pictures. The first buildRequest creates a page-1
 * request of size 10. Each later call, once a response has been stored, increments pageIndex on
 * that same request object. onSenderSuccess stores the response and calls parseResponse, which
 * replaces or extends mMyImageList and recomputes mHasMore. reset clears the stored response so
 * the next build starts again at page 1, and subclasses override createRequest and parseResponse.
 */
package ctrip.android.hotel.sender.segmentLoad.myHotel;

import ctrip.android.hotel.model.HotelPictureSearchRequest;
import ctrip.android.hotel.model.HotelPictureSearchResponse;
import ctrip.android.hotel.model.model.HotelInfoPrictureModel;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.business.CtripBusinessBean;
import ctrip.business.comm.CommConfig;

import java.util.ArrayList;

public class MyImageListSenderTask extends HotelSenderTask {
    public String mResultMessage = "";
    public ArrayList<HotelInfoPrictureModel> mMyImageList = new ArrayList<>();
    private HotelPictureSearchRequest mLastRequest;
    private HotelPictureSearchResponse mLastResponse;

    @Override
    public CtripBusinessBean buildRequest() {
        if (mLastResponse == null) {
            mLastRequest = createRequest();
        } else {
            // Reuses the previous request object, so every other field stays as createRequest set
            // it.
            mLastRequest.sortingInfoModel.pageIndex++;
        }
        return mLastRequest;
    }

    protected HotelPictureSearchRequest createRequest() {
        if (mMyImageList == null) {
            mMyImageList = new ArrayList<>();
        }
        // Starting a fresh query at page 1 discards any previously accumulated pictures.
        mMyImageList.clear();

        HotelPictureSearchRequest request = new HotelPictureSearchRequest();
        // 0x2: 获取我的图片
        request.controlBitMap |= 2;
        request.sortingInfoModel.pageIndex = 1;
        request.sortingInfoModel.pageSize = 10;
        request.uID =  CommConfig.getInstance().getCommConfigSource().getUserID();
        return request;
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        super.onSenderSuccess(request, response);
        final HotelPictureSearchRequest requestTemp = (HotelPictureSearchRequest) request;
        HotelPictureSearchResponse responseTemp = (HotelPictureSearchResponse) response;
        // Storing the response is what moves the next buildRequest from creating a request to
        // incrementing the page.
        mLastResponse = responseTemp;
        mResultMessage = responseTemp.resultMessage;
        parseResponse(requestTemp, responseTemp);
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        return mLastRequest;
    }

    @Override
    public void reset() {
        mHasMore = true;
        mLastResponse = null;
        mMyImageList.clear();
    }

    protected void parseResponse(HotelPictureSearchRequest request, HotelPictureSearchResponse response) {
        if (request.sortingInfoModel.pageIndex == 1) {
            mMyImageList.clear();
            mMyImageList.addAll(response.hotellnfoPrictureList);
        } else {
            // Later pages build a new list and reassign the field, so a caller holding the earlier
            // list object does not see the appended items.
            ArrayList<HotelInfoPrictureModel> oldList = new ArrayList<>();
            oldList.addAll(mMyImageList);
            oldList.addAll(response.hotellnfoPrictureList);
            mMyImageList = oldList;
        }

        // Example: with hotelTotalCount 25 and pages of 10, the sizes are 10, 20 and 25, so
        // mHasMore is true, true, then false.
        mHasMore = mMyImageList.size() >= mLastResponse.hotelTotalCount ? false : true;
    }

}
