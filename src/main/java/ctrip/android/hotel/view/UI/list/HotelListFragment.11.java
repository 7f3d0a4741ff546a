package ctrip.android.hotel.view.UI.list;

import android.graphics.Rect;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.model.model.BasicCoordinate;
import ctrip.android.hotel.model.model.BasicCoordinateTypeEnum;
import ctrip.android.hotel.model.model.CurrentPosotionEntity;
import ctrip.android.hotel.model.model.HotelNearbyFacilityInformation;
import ctrip.android.hotel.model.model.StartPriceRoomInfo;
import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.android.hotel.monitor.logubt.HotelActionLogUtil;
import ctrip.android.hotel.sender.hotel.HotelListSender;
import ctrip.android.hotel.view.UI.detail.HotelUserEncourageUtil;
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallback;
import ctrip.android.hotel.view.UI.filter.FilterChangeListener;
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter;
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter2;
import ctrip.android.hotel.view.UI.list.adapter.header.HotelListHeaderAdapter;
import ctrip.android.hotel.view.common.tools.HotelBusinessUtils;
import ctrip.android.hotel.view.common.tools.HotelPerformanceStatisticsHelper;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.DraggableLayout;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListView;
import ctrip.android.hotel.view.common.widget.pinnedHeader.SectionedListAdapter;
import ctrip.android.hotel.viewmodel.citylist.HotelCity;
import ctrip.android.hotel.viewmodel.filter.FilterGroup;
import ctrip.android.hotel.viewmodel.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.FilterViewModelData;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelAddInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.location.CTCountryType;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.foundation.util.CtripURLUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * List page fragment. listCacheBean holds the state shared by all list requests and clicks, and
 * the AdapterInfo fields mark the list sections that position lookups compare against.
 */
public class HotelListFragment extends BaseFragment implements AdvancedFilterTargetFragmentCallback {
    private static final String TAG = HotelListFragment.class.getSimpleName();

    private LinearLayout bottomLayout2;
    private CtripLoadingLayout loadingLayout;
    private PinnedHeaderListView listView;
    private HotelListAdapter2 listAdapter;
    private LinearLayout topFilterBar;
    private Uri pageUri;

    private SectionedListAdapter.AdapterInfo emptySection;
    private SectionedListAdapter.AdapterInfo keywordAssocAdapterInfo;
    private SectionedListAdapter.AdapterInfo recommendAdapterInfo;
    private SectionedListAdapter.AdapterInfo nearbyAdapterInfo;
    private SectionedListAdapter.AdapterInfo moreRecommendAdapterInfo;
    private SectionedListAdapter.AdapterInfo favoriteAdapterInfo;
    /**
     * 268435456 is 0x10000000, the flag bit that the failure mask in interceptFailure also tests.
     */
    private int requestType = 268435456;
    private HotelListCacheBean listCacheBean = new HotelListCacheBean();

    private boolean hasPendingUpdate = false;

    private HotelListAdapter hotelListAdapter;
    private HotelListAdapter distanceAdapter;

    private DraggableLayout draggableLayout;
    private boolean isPageVisible = false;
    private HotelListHeaderAdapter headerAdapter2;

    private final ListSessionState listRequestHelper = new ListSessionState();

    // 列表筛选回调
    private class FilterChangeCallback implements FilterChangeListener {

        private View view;
        private FilterNode filterNode;

        public FilterChangeCallback(View view, FilterNode filterNode) {
            this.view = view;
            this.filterNode = filterNode;
        }

        @Override
        public void onFilterChanged() {
            // When getInterface returns a handler for this key and index, the whole call goes to
            // it with the packed arguments and the local body is skipped. Every method here begins
            // the same way, with its own index.
            if (ASMUtils.getInterface("2d757511e3826e82e6608638f02f1d0c", 1) != null) {
                ASMUtils.getInterface("2d757511e3826e82e6608638f02f1d0c", 1).accessFunc(1, new Object[0], this);
                return;
            }

            // 更新筛选区域
            if (view != null) {
                refreshTopFilterBar();
                syncFilterTileFragment();
                updateFilterIcon(false, view, filterNode);
            }
        }

    }

    public interface FilterResultCallback {
        void onCancel();

        void onResult(HotelCommonAdvancedFilterRoot filterRoot, HotelCity city, String keyword);
    }

    // 以列表中的第一家酒店为中心请求周边酒店
    private SenderResultModel sendGetNearbyHotels() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 133) != null) {
            return (SenderResultModel) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 133).accessFunc(133, new Object[0], this);
        }

        // The main list is tried first, then the local-related list. Null is returned when both
        // are empty; both lists must be non-null.
        if (!listCacheBean.hotelList.isEmpty()) {
            return sendNearbyHotelsFromList(listCacheBean.hotelList);
        }
        if (!listCacheBean.localRelateHotelList.isEmpty()) {
            return sendNearbyHotelsFromList(listCacheBean.localRelateHotelList);
        }
        return null;
    }

    private SenderResultModel sendNearbyHotelsFromList(List<WiseHotelInfoViewModel> list) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 134) != null) {
            return (SenderResultModel) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 134).accessFunc(134, new Object[]{list}, this);
        }

        // The first hotel in the list is the anchor, so the list must not be empty.
        int topHotelID = list.get(0).hotelBasicInfo.hotelID;
        String latitude = listCacheBean.latitude;
        String longitude = listCacheBean.longitude;
        // 国内、海外使用不同的坐标系
        BasicCoordinate positionFromTx = HotelUtils.getSelectCoordinateModel(list.get(0).hotelActiveInfoModel.coordinateItemList, listCacheBean.isOverseasHotel() ? BasicCoordinateTypeEnum.GG : BasicCoordinateTypeEnum.GD);
        // Without a coordinate of the wanted type, nearbyHotelPosotionModel keeps its previous
        // remark and coordinate.
        if (positionFromTx != null) {
            listCacheBean.nearbyHotelPosotionModel.positionRemark = "酒店";
            listCacheBean.nearbyHotelPosotionModel.coordinateInfo = positionFromTx;
        }

        return HotelListSender.getInstance().sendGetNearbyHotelsFromList(listCacheBean, topHotelID, listCacheBean.isOverseasHotel() ? CTCountryType.OVERSEA : CTCountryType.Domestic,
                listCacheBean.isTodayBeforeDawn, latitude, longitude);
    }

    public void gotoHotelDetailPage(int position, WiseHotelInfoViewModel selectHotelViewModel) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 135) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 135).accessFunc(135, new Object[]{new Integer(position), selectHotelViewModel}, this);
            return;
        }


        SectionedListAdapter.AdapterInfo adapterInfo = listAdapter.getAdapterInfoForPosition(position);

        View itemView = new View(getContext());
        int firstVisibleItem = position - listView.getFirstVisiblePosition();

        // Child views are indexed from the first visible row. A row that is off screen, or whose
        // offset is not positive, gets the detached blank View created above instead of its real
        // row view.
        if (firstVisibleItem > 0 && listView.getChildCount() > firstVisibleItem) {
            itemView = listView.getChildAt(firstVisibleItem);
        }
        // Hotels from the nearby and more-recommend sections count as "from interest". The add-bed
        // detail is reached only on that path.
        gotoHotelDetail(selectHotelViewModel, adapterInfo == nearbyAdapterInfo || adapterInfo == moreRecommendAdapterInfo, itemView);

        // Log Click
        logListClickByType(position, selectHotelViewModel);

        String traceNameStr = listCacheBean.isOverseasHotel() ? "o_hotel_oversea_list_click" : "o_hotel_inland_list_click";
        HotelListActivity activity = (HotelListActivity) getActivity();
        HotelLogUtil.e("bxy", "traceName = " + traceNameStr);
        if (activity != null) {
            Map<String, Object> params = HotelLogUtil.traceListClickTraceLog(listCacheBean, selectHotelViewModel, position);
            // The same two sections are tagged with module "ssbc" in the list trace.
            if (isMoreRecommendPosition(position) || isNearbyPosition(position)) {
                params.put("module", "ssbc");
            }
            activity.logListTrace(traceNameStr, params);
        }

        // 个人化推荐点击跟踪
        HotelLogUtil.tracePersonalRecommendClick(listCacheBean, selectHotelViewModel);

        // Recorded click logs are clicked for nearby hotels
        HotelLogUtil.logClickNearByHotel(selectHotelViewModel, listCacheBean.isOverseasHotel());
        HotelLogUtil.logRecommendHotelClickTrace(listCacheBean, selectHotelViewModel);
    }

    //确定矩形大小
    private void updateShareImageRect(View itemView) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 136) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 136).accessFunc(136, new Object[]{itemView}, this);
            return;
        }


        // The share image rect is reset and recomputed only while an update is pending. A
        // zero-size visible rect leaves it null.
        if (hasPendingUpdate) {
            listCacheBean.shareImageRect = null;
            Rect r = new Rect();
            View imageLayout = itemView.findViewById(906560514);
            if (imageLayout != null) {
                imageLayout.getGlobalVisibleRect(r);
                if (r.width() > 0 && r.height() > 0) {
                    listCacheBean.shareImageRect = r;
                }
            }
        }
    }

    private void onRecommendItemClick(int position) {

        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 137) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 137).accessFunc(137, new Object[]{new Integer(position)}, this);
            return;
        }

        // Runs before the detail request goes out, so listCacheBean carries the current
        // total-or-unit price choice.
        updateViewTotalPriceType();
        Object object = listAdapter.getItem(position);
        // Items that are not hotel view models do nothing.
        if (object instanceof WiseHotelInfoViewModel) {
            WiseHotelInfoViewModel tempHotel = (WiseHotelInfoViewModel) object;
            // 找到当前酒店所在某些集合中的index
            updateHotelPosition(object, tempHotel);

            // This is an index across all pages: preTotal 20 and indexInCurrentPage 3 give 23.
            int indexInCurrentPage = tempHotel.preTotal + tempHotel.indexInCurrentPage;
            traceHotelClick(tempHotel, indexInCurrentPage);

            gotoHotelDetailPage(position, tempHotel);
            isPageVisible = true;
            // Stored only after navigation has started.
            listCacheBean.recommendFilterPosition = position;
        }
    }

    private void updateHotelPosition(Object object, WiseHotelInfoViewModel tempHotel) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 138) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 138).accessFunc(138, new Object[]{object, tempHotel}, this);
            return;
        }

        // Checks run in a fixed order and each later match overwrites the earlier code:
        // local-related (-700) beats more-recommend (-200 or -300), which beats nearby (-100).
        // indexOf yields -1 when the hotel is not in the main list; hotelList must be non-null
        // here.
        listCacheBean.hotelPosition = listCacheBean.hotelList.indexOf(object);

        if (listCacheBean.nearbyHotelsList != null && listCacheBean.nearbyHotelsList.indexOf(tempHotel) >= 0) {
            listCacheBean.hotelPosition = -100;
        }

        if (listCacheBean.hotelListMoreRecommend != null && listCacheBean.hotelListMoreRecommend.indexOf(tempHotel) >= 0) {
            if (listCacheBean.needLastPageRecommend) {
                listCacheBean.hotelPosition = -200;
            } else {
                listCacheBean.hotelPosition = -300;
            }
        }

        if (listCacheBean.localRelateHotelList != null && listCacheBean.localRelateHotelList.indexOf(tempHotel) >= 0) {
            listCacheBean.hotelPosition = -700;
        }

        if (!HotelUtils.isListEmpty(listCacheBean.notUniqueSearchHotelList)) {
            for (int j = 0; j < listCacheBean.notUniqueSearchHotelList.size(); j++) {
                ArrayList<WiseHotelInfoViewModel> searchHotelList = listCacheBean.notUniqueSearchHotelList.get(j);
                if (searchHotelList != null && searchHotelList.indexOf(tempHotel) >= 0) {
                    // Each hotel's ArrayList index becomes its own code: a hotel found in list j =
                    // 2 gets -1002. The first list that holds the hotel wins, and this overrides
                    // every earlier code.
                    listCacheBean.hotelPosition = -1000 - j;
                    break;
                }
            }
        }
    }

    private void updateViewTotalPriceType() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 139) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 139).accessFunc(139, new Object[0], this);
            return;
        }


        // 当前选择的是总额还是单价
        FilterGroup filterGroup = listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_fast");
        if (filterGroup != null && !filterGroup.isEmpty(false)) {
            List<FilterNode> fastFilterNodeList = filterGroup.getChildren(false);
            int count = fastFilterNodeList.size();
            for (int index = 0; index < count; index++) {
                FilterNode fastFilterNode = fastFilterNodeList.get(index);
                FilterViewModelData nodeData = (FilterViewModelData) fastFilterNode.getData();
                if (FilterUtils.HOTEL_LOOK_TOTAL_PRICE.equals(nodeData.realData.data.filterID)) {
                    // Each node carrying the total-price filter ID sets type 1, or type 2 when it
                    // is selected. The loop never breaks, so the last matching node decides. With
                    // no such node, viewTotalPriceType keeps its previous value.
                    listCacheBean.viewTotalPriceType = 1;
                }
                if (FilterUtils.HOTEL_LOOK_TOTAL_PRICE.equals(nodeData.realData.data.filterID) && fastFilterNode.isSelected()) {
                    listCacheBean.viewTotalPriceType = 2;
                }
            }
        }
    }

    //点击跟踪
    private void traceHotelClick(WiseHotelInfoViewModel hotel, int pos) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 140) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 140).accessFunc(140, new Object[]{hotel, new Integer(pos)}, this);
            return;
        }

        HotelListTracer listTracer = new HotelListTracer();
        FragmentActivity activity = getActivity();
        // The click is traced only when the fragment is attached and a previous request exists.
        if (activity != null && listCacheBean.lastRequest != null) {
            listTracer.traceClick(activity, hotel, pos, listCacheBean.lastRequest,
                    listCacheBean.hotelCommonFilterRoot);
        }
    }

    void gotoHotelDetail(WiseHotelInfoViewModel selectHotelViewModel, boolean isFromInterest, View itemView) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 141) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 141).accessFunc(141, new Object[]{selectHotelViewModel, new Byte(isFromInterest ? (byte) 1 : (byte) 0), itemView}, this);
            return;
        }


        //酒店是否为普通酒店
        if (selectHotelViewModel.isNormalHotel) {
            selectHotelViewModel.hotelAddInfo.isNormalHotel = true;
        }
        boolean shouldGoToAddBedDetail = isFromInterest && listCacheBean.isHitAddBed();
        HotelPerformanceStatisticsHelper.getInstance("o_hotel_list_to_detail").addEvent("click");

        // The cache bean records the chosen hotel before the detail request that receives the bean
        // is sent.
        listCacheBean.selectHotelViewModel = selectHotelViewModel;
        // The two min-price trace strings are passed in the keyword and pageType parameter slots.
        sendHotelDetailRequest(selectHotelViewModel.hotelBasicInfo.hotelID,
                selectHotelViewModel.hotelAdditionalModel.isRandom == 1, selectHotelViewModel.hotelActiveInfoModel.roomID,
                selectHotelViewModel.isHotelNoPrice, HotelListUtils.getStartPriceRoomInfo(selectHotelViewModel),
                selectHotelViewModel.minPriceRoomTraceInfo, selectHotelViewModel.minPriceRoomTraceInfo2,
                selectHotelViewModel.hotelAddInfo, selectHotelViewModel.nearbyPoiHotelCopyData,
                shouldGoToAddBedDetail, itemView);
    }

    private void sendHotelDetailRequest(int hotelId, boolean isRandomRoom, int roomId, boolean isFullHouseHotel,
                                        StartPriceRoomInfo selectedMinPriceRoomInfo,
                                        String keyword, String pageType, HotelAddInfoViewModel hotelAddViewModel,
                                        HotelNearbyFacilityInformation nearbyPoiHotel, boolean shouldGoToAddBedDetail, View itemView) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 142) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 142).accessFunc(142, new Object[]{new Integer(hotelId), new Byte(isRandomRoom ? (byte) 1 : (byte) 0), new Integer(roomId), new Byte(isFullHouseHotel ? (byte) 1 : (byte) 0), selectedMinPriceRoomInfo, keyword, pageType, hotelAddViewModel, nearbyPoiHotel, new Byte(shouldGoToAddBedDetail ? (byte) 1 : (byte) 0), itemView}, this);
            return;
        }


        HotelActionLogUtil.logCode("c_hotel_detail");
        HotelBusinessUtils.sendHotelDetailService((CtripBaseActivity) getActivity(), listCacheBean, false, hotelId, listCacheBean.checkInDate, listCacheBean.checkOutDate, 0, listCacheBean.isTodayBeforeDawn,
                true, isRandomRoom, roomId, isFullHouseHotel, selectedMinPriceRoomInfo, keyword, pageType, hotelAddViewModel, nearbyPoiHotel, shouldGoToAddBedDetail,
                itemView);
    }

    private void logListClickByType(int position, WiseHotelInfoViewModel selectHotelViewModel) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 143) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 143).accessFunc(143, new Object[]{new Integer(position), selectHotelViewModel}, this);
            return;
        }

        boolean isFavoriteItem = isFavoritePosition(position);
        boolean isRecommendItem = isRecommendPosition(position);
        boolean isAssocatedItem = isKeywordAssocPosition(position);
        // Only one code is logged: favorite comes first, then recommend, then keyword association.
        if (isFavoriteItem) {
            HotelActionLogUtil.logCode("c_faverate");
        } else if (isRecommendItem) {
            HotelActionLogUtil.logCode("c_recommend_item");
        } else if (isAssocatedItem) {
            FilterNode filterNode = listCacheBean.hotelCommonFilterRoot.getKeyWordSelectNode();
            HotelLogUtil.traceAssocathtlclickLog("o_hotel_inland_list_assocathtlclick", listCacheBean,
                    selectHotelViewModel, filterNode == null ? "" : filterNode.getDisplayName());
        }
    }
    private boolean isMoreRecommendPosition(int position) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 144) != null) {
            return (Boolean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 144).accessFunc(144, new Object[]{new Integer(position)}, this);
        }


        SectionedListAdapter.AdapterInfo adapterInfo = listAdapter.getAdapterInfoForPosition(position);
        return adapterInfo == moreRecommendAdapterInfo;
    }

    private boolean isNearbyPosition(int position) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 145) != null) {
            return (Boolean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 145).accessFunc(145, new Object[]{new Integer(position)}, this);
        }


        SectionedListAdapter.AdapterInfo adapterInfo = listAdapter.getAdapterInfoForPosition(position);
        return adapterInfo == nearbyAdapterInfo;
    }

    private boolean isFavoritePosition(int position) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 146) != null) {
            return (Boolean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 146).accessFunc(146, new Object[]{new Integer(position)}, this);
        }


        SectionedListAdapter.AdapterInfo adapterInfo = listAdapter.getAdapterInfoForPosition(position);
        // A favorite needs both the interested-hotel flag and the favorite section.
        return listCacheBean.isInterestedHotel && adapterInfo == favoriteAdapterInfo;
    }

    private boolean isRecommendPosition(int position) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 147) != null) {
            return (Boolean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 147).accessFunc(147, new Object[]{new Integer(position)}, this);
        }


        SectionedListAdapter.AdapterInfo adapterInfo = listAdapter.getAdapterInfoForPosition(position);
        return adapterInfo == recommendAdapterInfo;
    }

    private boolean isKeywordAssocPosition(int position) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 148) != null) {
            return (Boolean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 148).accessFunc(148, new Object[]{new Integer(position)}, this);
        }


        SectionedListAdapter.AdapterInfo adapterInfo = listAdapter.getAdapterInfoForPosition(position);
        return adapterInfo == keywordAssocAdapterInfo;
    }

    protected SenderResultModel sendRefreshService() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 149) != null) {
            return (SenderResultModel) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 149).accessFunc(149, new Object[0], this);
        }


        // The loading text is chosen by page, load state, domestic or overseas, and city before
        // the progress view is shown.
        HotelUserEncourageUtil.modifyLoadingText(loadingLayout.loadingLayout.findViewById(2131755050),
                HotelUserEncourageUtil.HotelUserEncouragePage.List.getValue(),
                HotelUserEncourageUtil.HotelUserEncourageLoad.Loading.getValue(),
                listCacheBean.isOverseasHotel() ? HotelUserEncourageUtil.HotelUserEncourageCountry.Oversea.getValue() :
                        HotelUserEncourageUtil.HotelUserEncourageCountry.Domestic.getValue(), listCacheBean.cityModel.cityID);

        startProgress();

        SenderResultModel resultModel = HotelListSender.getInstance().sendRefreshHotelList(listCacheBean);
        // Called right after sending, with the token of the new request.
        cancelOtherSession(TAG, resultModel.getToken());
        return resultModel;
    }

    protected SenderResultModel sendGetHotelService() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 150) != null) {
            return (SenderResultModel) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 150).accessFunc(150, new Object[0], this);
        }


        HotelLogUtil.e("country_sendGetHotelService", listCacheBean.isOverseasHotel() ? "2" : "1");
        // The sender always receives a non-null position model.
        if (listCacheBean.currentPositionModel == null) {
            listCacheBean.currentPositionModel = new CurrentPosotionEntity();
        }
        SenderResultModel resultModel = HotelListSender.getInstance().sendGetHotelList(listCacheBean, 1, null);
        cancelOtherSession(TAG, resultModel.getToken());
        return resultModel;
    }

    @Override
    protected boolean interceptFailure(ResponseModel responseModel) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 151) != null) {
            return (Boolean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 151).accessFunc(151, new Object[]{responseModel}, this);
        }


        // Progress stops on every failure path, before any branching.
        stopProgress();
        // In batch price mode a failed request also drops the batch refresh policy.
        if (isBatchPriceMode()) {
            listCacheBean.clearBatchRefreshPolicy();
        }
        // A voice request of type 268435470 gets the voice error dialog instead of the generic
        // failure handling.
        if ((requestType == 268435470 && isFromVoice())) {
            showVoiceErrorDialog(responseModel);
        } else if ((requestType & 0x10000003) != 268435459 && (listCacheBean == null || listCacheBean.hotelList == null || listCacheBean.hotelList.isEmpty())) {
            return super.interceptFailure(responseModel);
        }

        // True leaves the failure handled here, so the already listed hotels stay on screen.
        return true;
    }

    private SenderResultModel sendGetHotelByUrl() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 152) != null) {
            return (SenderResultModel) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 152).accessFunc(152, new Object[0], this);
        }


        SenderResultModel result;
        if (isFromVoice()) {
            // Voice requests pass the page URI's query values as a map. Other requests pass the
            // URI itself and then copy into the inquire bean.
            result = HotelListSender.getInstance().sendGetHotelListByUrlFromVoice(listCacheBean, CtripURLUtil.getValueMap(this.pageUri));
            super.cancelOtherSession(TAG, result.getToken());
        } else {
            result = HotelListSender.getInstance().sendGetHotelListFromUrl(listCacheBean, pageUri);
            copyToInquireBean();
            super.cancelOtherSession(TAG, result.getToken());
        }

        return result;
    }

}
