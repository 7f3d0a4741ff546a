package ctrip.android.hotel.sender.hotel;

import ctrip.android.hotel.database.HotelDBUtils;
import ctrip.android.hotel.model.VendorComparativeInfoSearchResponse;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelCompareBaseRoomViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelCompareViewModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class HotelDetailSender$16 extends SenderCallBack
{
  final HotelDetailSender sender;
  final HotelDetailCacheBean cacheBean;

  HotelDetailSender$16(HotelDetailSender hoteldetailsender, HotelDetailCacheBean hoteldetailcachebean)
  {
    super();
    sender = hoteldetailsender;
    cacheBean = hoteldetailcachebean;
  }

  @Override
  public boolean senderFail(SenderTask sendertask, int i)
  {
    return false;
  }

  @Override
  public boolean senderSuccess(SenderTask sendertask, int i)
  {
    VendorComparativeInfoSearchResponse vendorcomparativeinfosearchresponse = (VendorComparativeInfoSearchResponse)sendertask.getResponseEntityArr()[i].getResponseBean();
    // An existing view model is cleaned and reused rather than replaced, so any holder of that
    // instance sees the new result.
    if (cacheBean.hotelCompareViewModel != null)
      cacheBean.hotelCompareViewModel.clean();
    else
      cacheBean.hotelCompareViewModel = new HotelCompareViewModel();
    // The message list is replaced, not appended to, and it is filled for both the no-room and the
    // success outcome.
    cacheBean.hotelComparePriceMessageList.clear();
    cacheBean.hotelComparePriceMessageList.addAll(vendorcomparativeinfosearchresponse.messageList);
    // Only result 2 is treated as no room info. Every other code falls through to the success
    // branch.
    if (vendorcomparativeinfosearchresponse.result == 2)
    {
      cacheBean.hotelCompareViewModel.resultType = HotelCompareViewModel.CompareResultType.NoRoomInfo;
      cacheBean.hotelCompareViewModel.resultMessage = vendorcomparativeinfosearchresponse.resultMessage;
    } else
    {
      // "T" opens compare links in an outside browser. Any other value, including empty or null,
      // uses the in-app web view.
      String s = HotelDBUtils.getSpecialOfferRemark(150018);
      cacheBean.hotelCompareViewModel.openURLType = "T".equals(s) ? HotelCompareViewModel.OpenURLType.OutBrowserOpen : HotelCompareViewModel.OpenURLType.WebViewOpen;
      cacheBean.hotelCompareViewModel.compareInfo = HotelDBUtils.getSpecialOfferRemark(150017);
      cacheBean.hotelCompareViewModel.resultType = HotelCompareViewModel.CompareResultType.Success;
      cacheBean.hotelCompareViewModel.hotelName = vendorcomparativeinfosearchresponse.hotelName;
      cacheBean.hotelCompareViewModel.compareRoomList = HotelCompareBaseRoomViewModel.transResponseModelToViewModelList(vendorcomparativeinfosearchresponse.hotelBaseRoomInfoList);
    }
    return true;
  }
}
