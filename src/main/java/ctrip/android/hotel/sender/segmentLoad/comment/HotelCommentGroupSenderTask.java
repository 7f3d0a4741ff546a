/*
 * Loads a hotel's grouped comments page by page and writes the results into a
 * HotelCommentListCacheBean shared with its callers. The first buildRequest creates a page-1
 * request from the cache bean's hotel, data type, bound filters and optional pinned comment. Later
 * calls bump the page on that same request and carry forward the serverSharedData from the last
 * reply. On each successful reply, the groups are converted and merged into commentGroupList, and
 * mHasMore follows bit 1 of dataFlagBitMap. The page-1 reply also fills the summary counts,
 * recommend percentage, filter tabs and comment-button flag. A per-filter map can hold snapshots
 * of request, reply, groups and hasMore, so a filter's state can be put back.
 */
package ctrip.android.hotel.sender.segmentLoad.comment;

import ctrip.android.hotel.contract.model.CommentAvgPointInformation;
import ctrip.android.hotel.contract.model.HotelCommentGroupSearchResponseConfigSettingInformation;
import ctrip.android.hotel.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.model.HotelCommentGroupSearchRequest;
import ctrip.android.hotel.contract.HotelCommentGroupSearchResponse;
import ctrip.android.hotel.contract.model.BasicFilterSetting;
import ctrip.android.hotel.model.model.HotelCommentGroupSearchInformation;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.viewmodel.comment.HotelCommentListCacheBean;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentGroupViewModel;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentViewModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.utils.HotelCommentUtil;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.CtripBusinessBean;
import ctrip.android.hotel.contract.model.CommentItemSetting;
import ctrip.android.hotel.contract.model.HotelBasicItemSetting;
import ctrip.android.hotel.contract.model.HotelCommentStatGroupItem;
import ctrip.android.hotel.model.model.HotelBasicItemSettingModel;
import ctrip.android.hotel.model.model.HotelCommentStatGroupItemModel;
import ctrip.business.cache.ApplicationCache;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import ctrip.android.hotel.sender.order.HotelOrderBusinessSender;

/**
 * 酒店详情, 点评信息协议分段加载 Task 基类(分组)
 */
public class HotelCommentGroupSenderTask extends HotelSenderTask {

    /**
     * Shared with callers. It holds the inputs (hotel, data type, filters, pinned comment) and
     * receives every output (groups, counts, percentage, tabs, button flag).
     */
    private HotelCommentListCacheBean mCacheBean;
    /**
     * One object reused across pages, and also the source of the filter key when a snapshot is
     * saved.
     */
    private HotelCommentGroupSearchRequest mLastRequest;
    /**
     * Null until the first success or after reset; this is what selects a fresh request in
     * buildRequest.
     */
    private HotelCommentGroupSearchResponse mLastResponse;
    private HotelCommentUtil.HotelModuleConfigGetter mModuleConfigGetter = new HotelCommentUtil.HotelModuleConfigGetter();
    /**
     * Holds at most one snapshot per filter type; saving the same filter again replaces the
     * earlier entry.
     */
    private Map<HotelCommentListCacheBean.CommentFilterTypeEnum, CommentGroupCacheEntry>
            mHotelCommentGroupDataCache = new ConcurrentHashMap<>();

    /**
     * 点评排序方式: 时间排序
     */
    public static final int ORDER_TYPE_TIME = 1;
    /**
     * 点评排序方式: 热度排序
     */
    public static final int ORDER_TYPE_HOT = 2;

    /**
     * 是否仅有图(最多)点评筛选码 对应controlBitMap参数
     */
    public static final int FLAG_HAS_IMAGE = 0x1;

    /**
     * 是否需要返回追加点评 对应controlBitMap参数
     */
    public static final int FLAG_NEED_ADDITIONAL_COMMENT = 0x1 << 1;

    /**
     * 是否需要返回酒店回复 对应controlBitMap参数
     */
    public static final int FLAG_NEED_HOTEL_REPLY = 0x1 << 2;

    /**
     * 点评查询请求标识: 非会员登录 对应hotelUserInfoModel.flag
     */
    private static final int FLAG_NONMEMBER_LOGIN = 0x1;

    /**
     * Nothing is requested until buildRequest is called; the constructor only keeps the cache
     * bean.
     */
    public HotelCommentGroupSenderTask(HotelCommentListCacheBean listCacheBean) {
        mCacheBean = listCacheBean;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        // With no stored reply, since construction or a reset, a new page-1 request is built from
        // the cache bean's current state.
        if (mLastResponse == null) {
            mLastRequest = onRequestCreate();
        } else {
            // The same request object is advanced in place, so the filters bound on page 1 stay in
            // force for every later page.
            mLastRequest.sortingInfo.pageIndex++;
            // The serverSharedData from the last reply is copied unchanged into the next request.
            mLastRequest.serverSharedData = mLastResponse.serverSharedData;
        }
        return mLastRequest;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        return mLastRequest;
    }

    /**
     * 创建基础请求
     */
    private HotelCommentGroupSearchRequest onRequestCreate() {
        // The hotel type is 2 for overseas hotel data and 1 for every other data type.
        HotelCommentGroupSearchRequest request = new HotelCommentGroupSearchRequest();
        // 酒店id
        request.hotelId = mCacheBean.hotelID;
        // 酒店类型
        request.hotelType = mCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel ? 2 : 1;
        // 分页信息
        BasicFilterSetting sortingInfoModel = new BasicFilterSetting();
        // Only the page index is set; unlike the ungrouped task, no order or direction is set
        // here.
        sortingInfoModel.pageIndex = 1;
        request.sortingInfo = sortingInfoModel;
        // 请求信息
        HotelCommentGroupSearchInformation infoModel = new HotelCommentGroupSearchInformation();
        // 控制参数
        infoModel.controlBitMap |= FLAG_NEED_ADDITIONAL_COMMENT | FLAG_NEED_HOTEL_REPLY;
        // A fixed mask sent as given, next to the control bits for additional comments and hotel
        // replies.
        infoModel.getTypeBitMap = 0x3a;
        // The search info is attached before bindFilterToRequest runs, so the cache bean's filters
        // can write into it.
        request.searchInfo = infoModel;

        // 根据筛选条件配置请求
        mCacheBean.bindFilterToRequest(request);

        // 非会员登录
        if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.NonMemberLogin) {
            // Only a non-member login sets bit 1 of hotelUserInfo.flag.
            request.hotelUserInfo.flag |= FLAG_NONMEMBER_LOGIN;
        }

        // 设备信息
        request.clientEnvironmentInfo = HotelOrderBusinessSender.getClientDetailInfo();
        // 是否获取置顶点评
        if (mCacheBean.topSetCommentId > 0) {
            // Only a positive id is sent, as its decimal string; for example, 12345 becomes
            // "12345". Zero or negative ids leave the list unset.
            request.searchInfo.topSetCommentIdList = String.valueOf(mCacheBean.topSetCommentId);
        }
        // The returned request becomes mLastRequest in buildRequest.
        return request;
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        super.onSenderSuccess(request, response);
        HotelCommentGroupSearchRequest groupSearchRequest = (HotelCommentGroupSearchRequest) request;
        HotelCommentGroupSearchResponse searchResponse = (HotelCommentGroupSearchResponse) response;
        mLastResponse = searchResponse;
        // 当前页数是 1 时, 从响应中获取常量数据
        if (groupSearchRequest.sortingInfo.pageIndex == 1) {
            // Summary data is read only from the page-1 reply; later pages never change the
            // counts, percentage, tabs or button flag.
            fetchConstantData(searchResponse);
        }
        // 将分组紧凑数据转化成 ViewModel
        ArrayList<HotelCommentGroupViewModel> currentGroupList = HotelCommentGroupViewModel.changeModel(searchResponse.groupList, mModuleConfigGetter);
        // 补充更新UI数据
        if (mCacheBean.commentGroupList.isEmpty()) {
            // An empty list takes the first converted page directly. Otherwise mergeGroupList
            // combines the existing and new groups, and its result replaces the list.
            mCacheBean.commentGroupList = currentGroupList;
        } else {
            // 合并段列表数据
            mCacheBean.commentGroupList = HotelCommentGroupViewModel.mergeGroupList(mCacheBean.commentGroupList, currentGroupList);
        }
        // 响应标志位 1 置位时无下一页, 则 mHasMore = false 停止加载
        mHasMore = (searchResponse.dataFlagBitMap & 1) == 0;
    }

    /**
     * 从响应中获取常量数据
     */
    private void fetchConstantData(HotelCommentGroupSearchResponse response) {
        // 公共配置栏
        HotelCommentGroupSearchResponseConfigSettingInformation configInfoModel = response.configSettingInfo;
        // 分数和评价
        mCacheBean.commentAvgPoint = configInfoModel.commentAvgPoint;
        // 点评统计数
        for (CommentItemSetting numberModel : configInfoModel.numberList) {
            // The item type selects the counter: 1 is total, 2 recommended, 3 not recommended, 4
            // with images, 7 hotel comment total. Other types are ignored, and a type repeated
            // later in the list overwrites the earlier value.
            int itemType = numberModel.itemType;
            // The text value is parsed with 0 as the fallback.
            int count = StringUtil.toInt(numberModel.itemValue, 0);
            if (itemType == 1) {
                mCacheBean.commentTotal = count;
            } else if (itemType == 2) {
                mCacheBean.recommendTotal = count;
            } else if (itemType == 3) {
                mCacheBean.notRecommendTotal = count;
            } else if (itemType == 4) {
                mCacheBean.hasImageTotal = count;
            } else if (itemType == 7) {
                mCacheBean.hotelCommentTotal = count;
            }
        }
        // 好评率(推荐占比)手动计算或获取0-100%
        if (StringUtil.emptyOrNull(mCacheBean.recommendPercent)) {
            // Computed only when no percentage string is already present, so a value already in
            // the cache bean is kept.
            int percent = 0;
            // With no recommend or not-recommend counts the percent stays 0, and no division
            // happens. For example, 3 recommended and 1 not recommended gives 3/4*100 = 75, stored
            // as "75%"; the float result is truncated by the int cast.
            if (mCacheBean.recommendTotal + mCacheBean.notRecommendTotal > 0) {
                percent = (int) (Float.valueOf(mCacheBean.recommendTotal) /
                        Float.valueOf(mCacheBean.recommendTotal + mCacheBean.notRecommendTotal) * 100);
                if (percent < 0) {
                    percent = 0;
                } else if (percent > 100) {
                    percent = 95;
                }
            }
            // The value is always stored with a trailing percent sign, for example "0%" when there
            // are no votes.
            mCacheBean.recommendPercent = percent + "%";
        }
        // 设置分组统计列表
        mCacheBean.commentFilterViewModel.updateFilterTabList(toStatGroupItemModels(configInfoModel.hotelCommentStatGroupList));
        // 是否显示点评入口
        mCacheBean.showCommentButton = (response.dataFlagBitMap & 2) == 2;
    }

    /**
     * The filter view model holds the model-package group items; the response carries the contract
     * ones, so each group and item is copied field by field.
     */
    private static ArrayList<HotelCommentStatGroupItemModel> toStatGroupItemModels(ArrayList<HotelCommentStatGroupItem> groupList) {
        ArrayList<HotelCommentStatGroupItemModel> modelList = new ArrayList<>();
        // A null group list gives an empty list, so updateFilterTabList still gets a non-null
        // list.
        if (groupList == null) {
            return modelList;
        }
        for (HotelCommentStatGroupItem group : groupList) {
            HotelCommentStatGroupItemModel groupModel = new HotelCommentStatGroupItemModel();
            groupModel.type = group.type;
            for (HotelBasicItemSetting item : group.items) {
                HotelBasicItemSettingModel itemModel = new HotelBasicItemSettingModel();
                itemModel.itemKey = item.itemKey;
                itemModel.itemValue = item.itemValue;
                itemModel.itemName = item.itemName;
                itemModel.itemCode = item.itemCode;
                itemModel.itemType = item.itemType;
                itemModel.itemContentType = item.itemContentType;
                itemModel.itemDesc = item.itemDesc;
                // Items keep their server order inside each group, and groups keep their order in
                // the result.
                groupModel.itemsList.add(itemModel);
            }
            modelList.add(groupModel);
        }
        return modelList;
    }

    /**
     * 当列表接口条件改变的及刷新, 需要调用 reset
     */
    @Override
    public void reset() {
        // Only the group list is cleared. Counts, percentage, tabs, mLastRequest and the
        // per-filter snapshots stay as they were until the next page-1 reply or save.
        mHasMore = true;
        mLastResponse = null;
        mCacheBean.commentGroupList = new ArrayList<>();
    }

    /**
     * 保存请求结果到缓存
     */
    private void saveCommentListDataToCache() {
        // Nothing is saved before a first request exists.
        if (mLastRequest != null) {
            // The filter key comes from the last request: operationType 1 or 2 takes precedence
            // over the image bit, and any other combination is stored under ALL.
            HotelCommentListCacheBean.CommentFilterTypeEnum filterEnum = HotelCommentListCacheBean.CommentFilterTypeEnum.ALL;
            if (mLastRequest.searchInfo.operationType == 1) {
                filterEnum = HotelCommentListCacheBean.CommentFilterTypeEnum.Recommend;
            } else if (mLastRequest.searchInfo.operationType == 2) {
                filterEnum = HotelCommentListCacheBean.CommentFilterTypeEnum.NotRecommended;
            } else if ((mLastRequest.searchInfo.controlBitMap & FLAG_HAS_IMAGE) == FLAG_HAS_IMAGE) {
                filterEnum = HotelCommentListCacheBean.CommentFilterTypeEnum.HasImage;
            }

            // The snapshot bundles request, reply, current groups and hasMore, so all four can be
            // put back together.
            CommentGroupCacheEntry cacheEntry = new CommentGroupCacheEntry(mLastRequest, mLastResponse, mCacheBean.commentGroupList, mHasMore);
            // put replaces any earlier snapshot for the same filter.
            mHotelCommentGroupDataCache.put(filterEnum, cacheEntry);
        }
    }

    /**
     * 从缓存恢复数据
     */
    private boolean restoreCommentGroupDataFromCache(HotelCommentListCacheBean.CommentFilterTypeEnum filterTypeEnum) {
        // A lookup keyed by the filter type that the caller wants to show.
        CommentGroupCacheEntry cacheEntry = mHotelCommentGroupDataCache.get(filterTypeEnum);
        // With no snapshot, mLastRequest is cleared and false is returned; the reply, groups and
        // hasMore are left alone.
        if (cacheEntry == null) {
            mLastRequest = null;
            return false;
        }
        // 缓存点评是否已点评有用
        Set<String> usefulCommentSet = HotelCacheableDB.instance().getUsefulCommentIds();
        // Before restoring, comments stored as useful in HotelCacheableDB are updated, and only
        // groups of type LIST are scanned.
        for (HotelCommentGroupViewModel groupViewModel : cacheEntry.groupList) {
            if (groupViewModel.groupType == HotelCommentGroupViewModel.GroupType.LIST) {
                for (HotelCommentViewModel commentViewModel : groupViewModel.commentList) {
                    if (usefulCommentSet.contains(String.valueOf(commentViewModel.commentId))) {
                        // The count rises by one only if the button was still enabled, for example
                        // 7 becomes 8. Disabling the button stops a second increment on a later
                        // restore.
                        commentViewModel.usefulCount = commentViewModel.usefulCount + (commentViewModel.isUsefulButtonEnable ? 1 : 0);
                        commentViewModel.isUsefulButtonEnable = false;
                    }
                }
            }
        }

        // All four fields are restored together, so the next buildRequest continues from the
        // snapshot's page with its serverSharedData.
        mCacheBean.commentGroupList = cacheEntry.groupList;
        mLastRequest = cacheEntry.request;
        mLastResponse = cacheEntry.response;
        mHasMore = cacheEntry.hasMore;
        return true;
    }

    /**
     * 清除缓存
     */
    private void clearCommentListDataCache() {
        // Drops every per-filter snapshot; live fields and the cache bean are not touched.
        mHotelCommentGroupDataCache.clear();
    }
}
