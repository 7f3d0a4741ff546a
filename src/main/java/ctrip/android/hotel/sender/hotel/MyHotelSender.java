/*
 * Loads the my-hotel page data into a MyHotelCacheBean: the browse history stored on the device,
 * filled with current hotel data from a list search, comment notifications page by page,
 * favourite-hotel cities and comment counters. Each public send method builds a SenderResultModel
 * and, when a request is needed, issues it through senderService. The callback then writes the
 * outcome into bean fields for the page to read. Deleting a browse entry touches only the database
 * and the bean. Notification paging relies on mNotifyPageIndex, kept in the bean between calls.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.SenderResultModel;
import ctrip.android.hotel.contract.HotelListSearchV2Request;
import ctrip.android.hotel.contract.HotelListSearchV2Response;
import ctrip.android.hotel.contract.model.HotelConfiguration;
import ctrip.android.hotel.contract.model.HotelIdSearchSetting;
import ctrip.android.hotel.contract.model.HotelInformation;
import ctrip.android.hotel.model.HotelCommentNotifySearchRequest;
import ctrip.android.hotel.model.HotelFavoriteStatSearchRequest;
import ctrip.android.hotel.model.HotelFavoriteStatSearchResponse;
import ctrip.android.hotel.model.HotelUserInfoSearchRequest;
import ctrip.android.hotel.model.HotelUserInfoSearchResponse;
import ctrip.android.hotel.model.model.HotelStatInformationModel;
import ctrip.business.login.CtripLoginManager;
import ctrip.android.hotel.model.HotelCommentNotifySearchResponse;
import ctrip.android.hotel.model.model.HotelCommentNotifyDetailModel;
import ctrip.android.hotel.contract.model.HotelListSearchSetting;
import ctrip.android.hotel.sender.database.HotelDBUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.HotelRecordViewModel;
import ctrip.android.hotel.viewmodel.hotel.MyHotelCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.BrowseSingleViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.BusinessResponseEntity;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class MyHotelSender extends HotelSender {

    private static MyHotelSender myHotelSender;

    /**
     * Created on the first call and reused by every later call.
     */
    public static MyHotelSender getInstance() {
        if (null == myHotelSender) {
            myHotelSender = new MyHotelSender();
        }
        return myHotelSender;
    }

    private MyHotelSender() {
    }

    public SenderResultModel sendGetBrowseHistory(final MyHotelCacheBean bean) {
        SenderResultModel senderResultModel = createSenderResult("sendGetBrowseHistory");

        ArrayList<BrowseSingleViewModel> browseList = getBrowseHistoryList();
        // With no stored history no request is sent, and the bean's browseHistoryList keeps
        // whatever it held before.
        if (browseList.isEmpty()) {
            senderResultModel.setUnSync(false);
        } else {
            HotelListSearchV2Request request = buildBrowseHistoryRequest(browseList);
            senderResultModel =doSendBrowseHistory(bean,senderResultModel,request,browseList);
        }
        return senderResultModel;
    }

    // 发送浏览历史请求
    private SenderResultModel doSendBrowseHistory(final MyHotelCacheBean bean, final SenderResultModel senderResultModel,HotelListSearchV2Request request,
            final ArrayList<BrowseSingleViewModel> browseList) {
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(request);
        senderService(senderResultModel, new SenderCallBack() {

			@Override
            public boolean senderSuccess(SenderTask senderTask, int index) {
                // On success the list is rebuilt from the response alone. A stored hotel the
                // server does not return drops out, and the order follows the server's
                // hotelInfoList.
                bean.browseHistoryList = new ArrayList<BrowseSingleViewModel>();
                bean.browseHistoryList = new ArrayList<BrowseSingleViewModel>();
                BusinessResponseEntity responseEntity = senderTask.getResponseEntityArr()[index];
                if (responseEntity.getResponseBean() instanceof HotelListSearchV2Response) {
                    HotelListSearchV2Response searchResponse = (HotelListSearchV2Response) responseEntity
                            .getResponseBean();
                    // Indexed by hotel ID so each returned hotel finds its stored entry; for
                    // duplicate IDs in the stored list the later entry wins.
                    HashMap<String, BrowseSingleViewModel> browseMap = new HashMap<String, BrowseSingleViewModel>();
                    for (BrowseSingleViewModel browseModel : browseList) {
                        browseMap.put(browseModel.hotelID, browseModel);
                    }
                    if (null != searchResponse.hotelInfoList && searchResponse.hotelInfoList.size() > 0) {
                        for (HotelInformation hotelInfo : searchResponse.hotelInfoList) {
                            if (hotelInfo != null) {
								// The numeric hotel ID is turned into text to match the string IDs
								// kept on the device.
								String hotelId = "" + hotelInfo.hotelBasicInfo.hotelID;
                                if (browseMap.get(hotelId) != null) {
                                    BrowseSingleViewModel browseSingleViewModel = browseMap
                                            .get(hotelId);
                                    // The stored entry is reused; only its hotelInfoViewModel is
                                    // filled from the response before it joins the bean's list.
                                    browseSingleViewModel.hotelInfoViewModel = WiseHotelInfoViewModel
                                            .transResponseModelToViewModel(hotelInfo, searchResponse.poiExStatus);
                                    bean.browseHistoryList.add(browseSingleViewModel);
                                }
                            }
                        }
                    }
                }
                // Success is reported even for a response of another type, in which case the list
                // stays empty.
                return true;
            }

			@Override
            public boolean senderFail(SenderTask senderTask, int index) {
                // On failure the list is emptied and false is returned.
                bean.browseHistoryList = new ArrayList<BrowseSingleViewModel>();
                return false;
            }
        }, new BusinessRequestEntity[] { requestEntity });
        return senderResultModel;
    }

    /**
     * Asks for the first page of comment notifications; the list then holds that page only.
     */
    public SenderResultModel sendGetCommentNotifyList(final MyHotelCacheBean bean) {
        return doSendCommentNotifyList(bean, createSenderResult("sendGetCommentNotifyList"), 1);
    }

    /**
     * Asks for the page after the last one loaded; its notifications are added to the list.
     */
    public SenderResultModel sendGetMoreCommentNotifyList(final MyHotelCacheBean bean) {
        return doSendCommentNotifyList(bean, createSenderResult("sendGetMoreCommentNotifyList"), bean.mNotifyPageIndex + 1);
    }

    /**
     * Loads the notifications again from the first page.
     */
    public SenderResultModel sendRefreshCommentNotifyList(final MyHotelCacheBean bean) {
        return doSendCommentNotifyList(bean, createSenderResult("sendRefreshCommentNotifyList"), 1);
    }

    // 发送点评通知请求，第1页替换列表，之后的页追加
    private SenderResultModel doSendCommentNotifyList(final MyHotelCacheBean bean, final SenderResultModel senderResultModel, final int pageIndex) {
        HotelCommentNotifySearchRequest request = new HotelCommentNotifySearchRequest();
        request.pageIndex = pageIndex;
        return sendRequest(senderResultModel, request, HotelCommentNotifySearchResponse.class, response -> {
            // Page 1 starts a new list, so a refresh drops earlier pages, while later pages
            // append; loading pages 1 then 2 leaves page 1's items followed by page 2's.
            if (pageIndex == 1) {
                bean.mHotelCommentCommentNotifyList = new ArrayList<HotelCommentNotifyDetailModel>();
            }
            if (response.commentNotifyList != null) {
                bean.mHotelCommentCommentNotifyList.addAll(response.commentNotifyList);
            }
            // Updated only when a response arrives, so a failed "more" call asks for the same page
            // next time. With a page count of 3, page 2 leaves mHasMoreNotify true and page 3 sets
            // it false.
            bean.mNotifyPageIndex = pageIndex;
            // commentNotifyPageCount is the number of pages there are.
            bean.mHasMoreNotify = pageIndex < response.commentNotifyPageCount;
        });
    }

    /**
     * Sends the request; an answer of the response type is handed to the reader and the request
     * succeeds, any other answer makes it fail.
     */
    private <T> SenderResultModel sendRequest(final SenderResultModel senderResultModel, CtripBusinessBean request,
            final Class<T> responseType, final ResponseReader<T> reader) {
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(request);
        // The callback gets the sender with its responseBean; a null or differently typed bean
        // fails the request and the reader never runs.
        senderService(senderResultModel, (thisSender) -> {
            if (!responseType.isInstance(thisSender.responseBean)) {
                return false;
            }
            reader.read(responseType.cast(thisSender.responseBean));
            return true;
        }, requestEntity);
        return senderResultModel;
    }

    /**
     * Copies a typed response into the bean; called only after the type check in sendRequest.
     */
    private interface ResponseReader<T> {
        void read(T response);
    }

    /** The tabs of the my-hotel page whose data this sender loads. */
    public enum MyHotelTabEnum {
        browseHistoryType
    }

    /**
     * Loads the data of a tab of the my-hotel page into the bean.
     */
    public SenderResultModel sendGetMyHotelData(final MyHotelCacheBean bean, MyHotelTabEnum tabType) {
        return sendGetBrowseHistory(bean);
    }

    /**
     * Removes an entry of a tab. The browse history is held on the device, so nothing is sent and
     * the bean is already up to date when the callbacks run.
     */
    public SenderResultModel sendDeleteMyHotelData(final MyHotelCacheBean bean, MyHotelTabEnum tabType, BrowseSingleViewModel browseSingleViewModel) {
        SenderResultModel senderResultModel = createSenderResult("sendDeleteMyHotelData");
        deleteBrowseHistoryItem(bean, browseSingleViewModel);
        senderResultModel.setUnSync(false);
        return senderResultModel;
    }

    /** Reads the stored browse history again and asks for current data on its hotels. */
    public SenderResultModel sendRefreshBrowseHistoryList(final MyHotelCacheBean bean) {
        return sendGetBrowseHistory(bean);
    }

    /** Same as sendRefreshBrowseHistoryList. */
    public SenderResultModel sendReloadBrowseHistoryList(final MyHotelCacheBean bean) {
        return sendGetBrowseHistory(bean);
    }

    /**
     * Asks for the cities of the user's favourite hotels, with the count of favourites in each.
     */
    public SenderResultModel sendGetFavorCityList(final MyHotelCacheBean bean) {
        return doSendFavorCityList(bean, createSenderResult("sendGetFavorCityList"));
    }

    /** Asks for the favourite cities again. */
    public SenderResultModel sendRefreshFavorCityList(final MyHotelCacheBean bean) {
        return doSendFavorCityList(bean, createSenderResult("sendRefreshFavorCityList"));
    }

    private SenderResultModel doSendFavorCityList(final MyHotelCacheBean bean, final SenderResultModel senderResultModel) {
        return sendRequest(senderResultModel, new HotelFavoriteStatSearchRequest(), HotelFavoriteStatSearchResponse.class, response -> {
            // Replaced on every success, so cities no longer returned disappear; a null cityList
            // leaves an empty list rather than null.
            bean.favorCityList = new ArrayList<HotelStatInformationModel>();
            if (response.cityList != null) {
                bean.favorCityList.addAll(response.cityList);
            }
        });
    }

    /**
     * Asks for the user's count of orders waiting for a comment and the count of users who found
     * the user's comments useful.
     */
    public SenderResultModel sendGetCommentUsefulInfo(final MyHotelCacheBean bean) {
        SenderResultModel senderResultModel = createSenderResult("sendGetCommentUsefulInfo");
        HotelUserInfoSearchRequest request = new HotelUserInfoSearchRequest();
        // The OR sets the two lowest flag bits and keeps any bits already set on the request's
        // model.
        request.searchInfoModel.searchFlagBitMap |= 0x00000003;
        if (CtripLoginManager.isNonMemberLogin()) {
            // Non-member logins also set bit 0 of the user-info flag.
            request.hotelUserInfo.flag |= 1;
        }
        return sendRequest(senderResultModel, request, HotelUserInfoSearchResponse.class, response -> {
            bean.mWaitCommentOrderCount = response.waitCommentOrderCount;
            // When the push-info model is absent, mUsefulUserNumber keeps its previous value.
            if (response.commentUsefulPushInfoModel != null) {
                bean.mUsefulUserNumber = StringUtil.toInt(response.commentUsefulPushInfoModel.usefulUserNumber);
            }
        });
    }

    /**
     * Callable without a SenderResultModel; the database record is rebuilt with dataFor 1, so the
     * delete targets browse history.
     */
    public void deleteBrowseHistoryItem(MyHotelCacheBean bean, BrowseSingleViewModel browseSingleViewModel) {
        // 先从数据库中删除，再从内存列表中移除
        HotelDBUtils.deleteMyHotelHistoryListV2(toHotelRecordViewModel(browseSingleViewModel));
        // The same list object comes back after in-place removal and is stored in the bean again.
        ArrayList<BrowseSingleViewModel> browseList = removeBrowseHistoryItem(bean.browseHistoryList,
                browseSingleViewModel);
        bean.browseHistoryList = browseList;
    }

    private ArrayList<BrowseSingleViewModel> removeBrowseHistoryItem(ArrayList<BrowseSingleViewModel> browseList,
            BrowseSingleViewModel browseSingleViewModel) {
        // A null list or entry leaves everything unchanged. Matching is by hotelID and only the
        // first match is removed, e.g. two entries with ID "42" lose just the earlier one.
        if (null != browseList && null != browseSingleViewModel) {
            BrowseSingleViewModel deleteItem = null;
            for (BrowseSingleViewModel browseSingleItem : browseList) {
                if (browseSingleItem.hotelID.equals(browseSingleViewModel.hotelID)) {
                    deleteItem = browseSingleItem;
                    break;
                }
            }
            if (null != deleteItem) {
                browseList.remove(deleteItem);
            }
        }
        return browseList;
    }


    // 构造浏览历史请求参数
    private HotelListSearchV2Request buildBrowseHistoryRequest(ArrayList<BrowseSingleViewModel> recordBrowseList) {
        HotelListSearchV2Request request = new HotelListSearchV2Request();
        ArrayList<HotelIdSearchSetting> searchHotelIdList = new ArrayList<HotelIdSearchSetting>();
        for (BrowseSingleViewModel hotelItem : recordBrowseList) {
            HotelIdSearchSetting hotelIDSearchSetting = new HotelIdSearchSetting();
            // IDs kept as text are converted with StringUtil.toInt for the numeric search fields.
            hotelIDSearchSetting.hotelId = StringUtil.toInt(hotelItem.hotelID);
            hotelIDSearchSetting.hotelDataType = hotelItem.hotelDataType;
            hotelIDSearchSetting.cityID = StringUtil.toInt(hotelItem.cityId);
            searchHotelIdList.add(hotelIDSearchSetting);
        }
        HotelListSearchSetting hotelListSearchSetting = new HotelListSearchSetting();
        hotelListSearchSetting.searchHotelIdList = searchHotelIdList;
        hotelListSearchSetting.queryControlBitMap = 1;
		hotelListSearchSetting.moduleSourceType = 1;
        request.hotelListSearchSetting = hotelListSearchSetting;

        // Prices are asked for a one-night stay: check-in on the current date, check-out the next
        // day.
        String checkIn = DateUtil.getCurrentDate();
        request.searchSetting.checkInDate = checkIn;
        request.searchSetting.checkOutDate = DateUtil.getDateByStep(DateUtil.getCurrentDate(), 1);// +1天
        request.setRealServiceCode("17100301");
        // The price display config is applied without the privilege option.
        applyClientConfigs(request, false);
        return request;
    }

	/**
	 * Clears the request's client configs, then adds one entry with key 1 and value 2 only when
	 * HotelUtils reports the new list price style. A null request or config list is left alone.
	 */
	private static void applyClientConfigs(HotelListSearchV2Request request, boolean usePrivilege) {
		if (request == null || request.clientConfigs == null) {
			return;
		}

		request.clientConfigs.clear();
		if (HotelUtils.isNewPriceDisplayStyleForHotelList(usePrivilege)) {
			HotelConfiguration configuration = new HotelConfiguration();
			configuration.configKey = 1;
			configuration.configValue = 2;
			request.clientConfigs.add(configuration);
		}
	}

    // 从数据库获取浏览历史
    private ArrayList<BrowseSingleViewModel> getBrowseHistoryList() {
        // dataFor为1的是浏览历史
        ArrayList<HotelRecordViewModel> recordBrowseList = HotelDBUtils.getMyHotelHistoryListV2(1);
        ArrayList<BrowseSingleViewModel> browseList = new ArrayList<BrowseSingleViewModel>();
        if (null != recordBrowseList && recordBrowseList.size() > 0) {
            // The counter allows 26 passes: a record is added before the check, and the loop
            // breaks after the pass that sees c at 0. So at most 26 records are read, and a null
            // record uses up a pass without adding an entry.
            int c = 25;
            for (HotelRecordViewModel hotelRecord : recordBrowseList) {
                if (hotelRecord != null) {
                    browseList.add(toBrowseSingleViewModel(hotelRecord));
                }
                if (c <= 0) {
                    break;
                }
                c--;
            }
        }
        return browseList;
    }
    
    // 转换为浏览历史行数据
	private BrowseSingleViewModel toBrowseSingleViewModel(HotelRecordViewModel hotel) {
        // Copies the six fields shared with the stored record; hotelInfoViewModel is filled later
        // from the search response.
        BrowseSingleViewModel browseSingleViewModel = new BrowseSingleViewModel();
        browseSingleViewModel.hotelID = hotel.hotelID;
        browseSingleViewModel.hotelName = hotel.hotelName;
        browseSingleViewModel.cityId = hotel.cityID;
        browseSingleViewModel.hotelAdditionType = hotel.hotelAdditionType;
        browseSingleViewModel.hotelDataType = hotel.hotelDataType;
		browseSingleViewModel.countryEnum = hotel.countryEnum;
        return browseSingleViewModel;
    }

	private HotelRecordViewModel toHotelRecordViewModel(BrowseSingleViewModel browseSingleViewModel) {
        HotelRecordViewModel hotelRecordViewModel = new HotelRecordViewModel();
        // dataFor 1 marks the record as browse history, matching the query in
        // getBrowseHistoryList.
        hotelRecordViewModel.dataFor = 1;
        hotelRecordViewModel.hotelID = browseSingleViewModel.hotelID;
        hotelRecordViewModel.hotelName = browseSingleViewModel.hotelName;
        hotelRecordViewModel.cityID = browseSingleViewModel.cityId;
		hotelRecordViewModel.countryEnum = browseSingleViewModel.countryEnum;
        hotelRecordViewModel.hotelAdditionType = browseSingleViewModel.hotelAdditionType;
        hotelRecordViewModel.hotelDataType = browseSingleViewModel.hotelDataType;
        return hotelRecordViewModel;
    }
}
