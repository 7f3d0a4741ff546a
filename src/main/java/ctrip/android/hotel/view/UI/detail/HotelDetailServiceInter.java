/*
 * Declares the service calls the hotel detail page issues: room lists and prices, room filters,
 * recommended products, favourites, selling points, page tags and nearby or same-brand hotel
 * lists. Most calls return a SenderResultModel for the request that was sent.
 */
package ctrip.android.hotel.view.UI.detail;

import ctrip.android.hotel.model.model.DetailTagExtendServiceBasicInfoModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.sender.SenderResultModel;

public interface HotelDetailServiceInter {
	
	public SenderResultModel sendRoomListService();
	
	public SenderResultModel sendRoomPriceListService();
	
	/**
	 * Unlike the other calls, this returns a builder for moving to the order page for the given
	 * room, rather than a sender result.
	 */
	public CtripBussinessExchangeModel.BussinessSendModelBuilder sendSubmitService(HotelRoomInfoViewModel selectRoomModel);
	
	public SenderResultModel sendRecommendProductService();
	
	
	public SenderResultModel sendSaveFavorHotel(OperateTypeEnum operateType);
	
	public SenderResultModel sendHotelSellingPoint();
	
	public SenderResultModel sendRoomFilterService();
	
	public SenderResultModel sendAroundNearHotelbySearch(String cityId, String hotelId);
	
	public SenderResultModel sendGetNearOrSameBrandList(DetailTagExtendServiceBasicInfoModel tag, String cityId, String hotelId);

	public void reorder();

	public SenderResultModel sendGetDetailPageTag();

	/**
	 * 获取附近相似酒店
	 */
	SenderResultModel sendGetNearbySimilarHotelList(DetailTagExtendServiceBasicInfoModel tag, String cityId, String hotelId);

	/**
	 * 附近相似酒店分页
	 */
	SenderResultModel sendGetNearbySimilarHotelList(DetailTagExtendServiceBasicInfoModel tag, String cityId, String hotelId, int pageIndex, int pageSize);

}
