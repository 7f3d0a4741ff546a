/*
 * Holds the state of the page shown after a comment is submitted: the images, share info, hotel
 * and order ids, and data used for follow-up prompts. HotelCommentsSubmitCacheBean.saveViewData
 * fills its hotel, order, message, share and image fields. Its own saveViewData passes four of its
 * values on to MyHotelCacheBean when the page key for the move to the my-hotel list matches.
 */
package ctrip.android.hotel.viewmodel.comment;

import ctrip.android.hotel.model.model.HotelCommentUploadImageInformationModel;
import ctrip.android.hotel.model.model.HotelCommentUsefulPushInformationModel;
import ctrip.android.hotel.model.model.HotelNearbyAttractionsInformationModel;
import ctrip.android.hotel.model.model.HotelSignInfoModel;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentShareInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.MyHotelCacheBean;
import ctrip.business.share.CTShare;
import ctrip.viewdata.PageCacheBean;

import java.util.ArrayList;
import java.util.HashMap;

public class HotelCommentResultCacheBean extends PageCacheBean{

	/**
	 * Sent on as mWaitCommentOrderCount to the my-hotel list bean.
	 */
	public int waitCommentCount=0;
	public int mUsefulUserNumber = 0;
	public boolean mHasReaded = false;
	public ArrayList<HotelCommentUploadImageInformationModel> imageInfoList = new ArrayList<HotelCommentUploadImageInformationModel>();
	public String viewMoreUrl="";
	public int cityID = 0;
	public int hotelDataType = 0;
	public int hotelId = 0;
	public String mOrderCommitMsg;
	public ArrayList<HotelNearbyAttractionsInformationModel> wantToCommentArrayList = new ArrayList<HotelNearbyAttractionsInformationModel>();
	public HotelNearbyAttractionsInformationModel selectModel = new HotelNearbyAttractionsInformationModel();
	public String hotelName = "";
	public int commentId = 0;
	/**
	 * Has no initial value, so a null can reach MyHotelCacheBean.mCommentUsefulInfo unless it is
	 * set first.
	 */
	public HotelCommentUsefulPushInformationModel commentUsefulPushInfoModel;
	public HashMap<CTShare.CTShareType, HotelCommentShareInfoViewModel> shareInfoMap = new HashMap<>();
	public HotelSignInfoModel signInfoModel = new HotelSignInfoModel();
	public long orderId = 0;
	@Override
	public void saveViewData(String pageKey, PageCacheBean targetBean){
		super.saveViewData(pageKey, targetBean);
		// Copies only the wait count, the useful-push info, the read flag and the useful-user
		// number. Any other key or target type leaves the target as the base save left it.
		if ("hotel_ordercomment_result#hotel_myhotel_list#hotel_ordercomment_result".equals(pageKey)
				&& targetBean != null
				&& targetBean instanceof MyHotelCacheBean) {
			MyHotelCacheBean bean = (MyHotelCacheBean) targetBean;
			bean.mWaitCommentOrderCount = waitCommentCount;
			bean.mCommentUsefulInfo = commentUsefulPushInfoModel;
			bean.mHasReaded = mHasReaded;
			bean.mUsefulUserNumber = mUsefulUserNumber;
		}
	}
}
