/*
 * Handles the room list search reply for the detail cache bean. On success it sets the currency
 * options, promotion remark, related group-buy list, rebuilt image categories, hotel warnings,
 * room filters, default display count, the converted room list and the sort orders. It then calls
 * the sender's handleRoomInfo. On failure it leaves the three room lists empty instead of holding
 * earlier results, and returns false.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.android.hotel.database.HotelDBUtils;
import ctrip.android.hotel.model.DomesticHtlRoomlListSearchV2Response;
import ctrip.android.hotel.sender.order.HotelOrderBusinessSender;
import ctrip.android.hotel.view.util.HotelCommonUtil;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RelateGrouponViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;

class HotelDetailSender$21 extends SenderCallBack
{
  final HotelDetailSender sender;
  final HotelDetailCacheBean cacheBean;

  HotelDetailSender$21(HotelDetailSender hoteldetailsender, HotelDetailCacheBean hoteldetailcachebean)
  {
    super();
    sender = hoteldetailsender;
    cacheBean = hoteldetailcachebean;
  }

  @Override
  public boolean senderFail(SenderTask sendertask, int i)
  {
    // An existing list is cleared so its object stays the same; a null list is replaced with a new
    // empty one.
    if (cacheBean.roomInfoList != null)
      cacheBean.roomInfoList.clear();
    else
      cacheBean.roomInfoList = new ArrayList();
    if (cacheBean.orgRoomInfoList != null)
      cacheBean.orgRoomInfoList.clear();
    else
      cacheBean.orgRoomInfoList = new ArrayList();
    if (cacheBean.groupStyleRoomList != null)
      cacheBean.groupStyleRoomList.clear();
    else
      cacheBean.groupStyleRoomList = new ArrayList();
    return false;
  }

  @Override
  public boolean senderSuccess(SenderTask sendertask, int i)
  {
    String as[];
    cacheBean.responseTime = System.currentTimeMillis();
    DomesticHtlRoomlListSearchV2Response domestichtlroomllistsearchv2response = (DomesticHtlRoomlListSearchV2Response)sendertask.getResponseEntityArr()[i].getResponseBean();
    // Currency switching is shown only when the string splits on '|' into exactly two entries. For
    // example, "A|B" gives two entries and shows the switch, while "A" or "A|B|C" hides it and
    // leaves an empty list.
    if (StringUtil.emptyOrNull(domestichtlroomllistsearchv2response.currencyList))
    {
      cacheBean.showSwitchCurrency = false;
      cacheBean.currencyList = new ArrayList();
    } else
    {
      as = domestichtlroomllistsearchv2response.currencyList.split("\\|");
      if (as.length == 2)
      {
        cacheBean.currencyList = new ArrayList();
        Collections.addAll(cacheBean.currencyList, as);
        cacheBean.showSwitchCurrency = true;
      } else
      {
        cacheBean.showSwitchCurrency = false;
        cacheBean.currencyList = new ArrayList();
      }
    }
    cacheBean.promoteRemark = domestichtlroomllistsearchv2response.promoteRemark;
    cacheBean.relateGrouponList = RelateGrouponViewModel.transResponseModelToViewModelList(domestichtlroomllistsearchv2response.hotelAdditionalInfosList);
    // Image categories are rebuilt after relateGrouponList is replaced, because that new list is
    // one of their inputs.
    ArrayList arraylist = HotelUtil.createImageCategories(cacheBean.orgImageList, cacheBean.imageCategoryList, cacheBean.relateGrouponList);
    cacheBean.mImageBundle.setImages(arraylist);
    cacheBean.hotelPoliciesModel.hotelWarningList = HotelOrderBusinessSender.getWarningList(domestichtlroomllistsearchv2response.hotelNotifyList, domestichtlroomllistsearchv2response.hotelID);
    HotelRoomFilterRoot hotelroomfilterroot = cacheBean.roomFilterRoot;
    int j;
    int k;
    // A hotelDataType of 2 sets filter hotel type 2; every other value, including 0, sets type 1.
    if (cacheBean.hotelBasicInfoModel.hotelDataType == 2)
      j = 2;
    else
      j = 1;
    hotelroomfilterroot.setHotelType(j);
    hotelroomfilterroot.open(null);
    hotelroomfilterroot.openSelfDefineFilterList(domestichtlroomllistsearchv2response.roomSelfdefFilterList);
    cacheBean.roomDisplayCountList = domestichtlroomllistsearchv2response.roomDisplayCountList;
    // Only a result of exactly 0 triggers the fallback below; any other count is kept as it is.
    k = HotelCommonUtil.getRoomDisplayCount(cacheBean.roomDisplayCountList, true);
    // fall back to the configured default, or 5
    if (k == 0)
      k = StringUtil.toInt(HotelDBUtils.getSpecialOfferRemark(150022), 5);
    cacheBean.roomDefaultShowCountForGroup = k;
    // The converted list replaces orgRoomInfoList outright. The two sort orders are parsed from a
    // comma-separated string and a '|'-separated string.
    cacheBean.orgRoomInfoList = HotelRoomInfoViewModel.transResponseModelToViewModelList(domestichtlroomllistsearchv2response);
    cacheBean.basicRoomOrderList = HotelUtil.getRoomSortIDList(domestichtlroomllistsearchv2response.basicOrderList, ",");
    cacheBean.basicRoomTagOrderList = HotelUtil.getRoomSortIDList(domestichtlroomllistsearchv2response.baseRoomTagSort, "\\|");
    // handleRoomInfo runs last, after every cache bean field this callback sets has been assigned.
    sender.handleRoomInfo(cacheBean);
    return true;
  }
}
