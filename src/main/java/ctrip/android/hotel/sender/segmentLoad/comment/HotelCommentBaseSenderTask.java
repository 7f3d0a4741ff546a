/*
 * Loads a hotel's comments page by page, without grouping. The first buildRequest builds a request
 * for mHotelID, sorted by time descending from page 1. Each later call increments the page index
 * on that same request and copies the next-page expired type from the last reply. A successful
 * reply is converted into HotelCommentViewModel items and appended to mCommentList, and mHasMore
 * is recomputed. reset discards the last reply, so the next build starts over at page 1.
 */
package ctrip.android.hotel.sender.segmentLoad.comment;

import ctrip.android.hotel.contract.HotelCommentSearchRequest;
import ctrip.android.hotel.contract.HotelCommentSearchResponse;
import ctrip.android.hotel.contract.model.BasicFilterSetting;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelCommentUtil;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.CtripBusinessBean;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.enumclass.BasicDirectionTypeEnum;
import ctrip.business.util.ListUtil;

import java.util.ArrayList;
import ctrip.android.hotel.sender.order.HotelOrderBusinessSender;

/**
 * 酒店详情, 点评信息协议分段加载 Task 基类(不分组)
 */
public class HotelCommentBaseSenderTask extends HotelSenderTask {

    /**
     * Reused across pages; only the page index and expired type change after creation.
     */
    private HotelCommentSearchRequest mLastRequest;
    /**
     * Null until the first success or after reset; this is what selects a fresh request in
     * buildRequest.
     */
    private HotelCommentSearchResponse mLastResponse;
    protected ArrayList<HotelCommentViewModel> mCommentList = new ArrayList<>();
    /**
     * Passed to every changeModel call that converts comment details into view models.
     */
    private HotelCommentUtil.HotelModuleConfigGetter mModuleConfigGetter = new HotelCommentUtil.HotelModuleConfigGetter();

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
    private static final int FLAG_HAS_IMAGE = 0x1;

    /**
     * 是否需要返回追加点评 对应controlBitMap参数
     */
    private static final int FLAG_NEED_ADDITIONAL_COMMENT = 0x1 << 1;

    /**
     * 是否需要返回酒店回复 对应controlBitMap参数
     */
    private static final int FLAG_NEED_HOTEL_REPLY = 0x1 << 2;

    /**
     * 点评查询请求标识: 非会员登录 对应hotelUserInfoModel.flag
     */
    private static final int FLAG_NONMEMBER_LOGIN = 0x1;

    /**
     * Fixed at construction; every new request targets this hotel.
     */
    private int mHotelID;

    public HotelCommentBaseSenderTask(int hotelId) {
        mHotelID = hotelId;
    }

    @Override
    public final CtripBusinessBean buildRequest() {
        if (mLastResponse == null) {
            mLastRequest = onRequestCreate();
        } else {
            // The next page keeps the previous request's sort, flags and user info, for example
            // page 3 becomes page 4.
            mLastRequest.sortingInfoModel.pageIndex++;
            // The expired type for the following page comes from the server's last reply, not from
            // a local value.
            mLastRequest.expiredType = mLastResponse.nextPageExpiredType;
        }
        return mLastRequest;
    }

    @Override
    public final CtripBusinessBean getLastRequest() {
        return mLastRequest;
    }

    /**
     * 创建基础请求
     */
    protected HotelCommentSearchRequest onRequestCreate() {
        HotelCommentSearchRequest request = new HotelCommentSearchRequest();
        // 酒店id
        request.hotelId = mHotelID;
        // 分页信息
        BasicFilterSetting sortingInfoModel = new BasicFilterSetting();
        // Paging starts at 1, and buildRequest increments it for each later page.
        sortingInfoModel.pageIndex = 1;
        // Default order is by time, newest first.
        sortingInfoModel.orderBy = ORDER_TYPE_TIME;
        sortingInfoModel.direction = BasicDirectionTypeEnum.DESC;
        request.sortingInfoModel = sortingInfoModel;
        // 操作类型
        request.operationType = 0;
        // 控制参数
        request.controlBitMap |= FLAG_NEED_ADDITIONAL_COMMENT | FLAG_NEED_HOTEL_REPLY;
        // 过期时间
        request.expiredType = 0;
        // 限制图片数量
        request.limitImageMaxNumber = -1;

        // Only a non-member login sets bit 1 of hotelUserInfo.flag; other login states leave the
        // flag as constructed.
        if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.NonMemberLogin) {
            request.hotelUserInfo.flag |= FLAG_NONMEMBER_LOGIN;
        }

        // The device details come from HotelOrderBusinessSender and are attached to every new
        // request.
        request.clientEnvironmentInfo = HotelOrderBusinessSender.getClientDetailInfo();

        return request;
    }

    @Override
    public final void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        super.onSenderSuccess(request, response);
        HotelCommentSearchRequest lastRequest = (HotelCommentSearchRequest) request;
        HotelCommentSearchResponse searchResponse = (HotelCommentSearchResponse) response;
        // Stored so the next buildRequest advances a page rather than rebuilding.
        mLastResponse = searchResponse;
        // 解析当前页数据
        onParseResponse(lastRequest, searchResponse);
        // 当前请求无下一页, 则 mHasMore = false 停止加载
        mHasMore = lastRequest.sortingInfoModel.pageIndex < searchResponse.commentCount;
    }

    /**
     * 解析当前页的响应数据
     */
    protected void onParseResponse(HotelCommentSearchRequest request, HotelCommentSearchResponse response) {
        // Only the current reply's comment details are converted here; merging with earlier pages
        // follows.
        ArrayList<HotelCommentViewModel> currentItemList = HotelCommentViewModel.changeModel(response.commentDetailList, mModuleConfigGetter);

        // 合并列表数据用于刷新列表
        if (mCommentList.isEmpty()) {
            // The first page is taken as is; later pages go into a clone with the new items
            // appended, and the clone replaces the list.
            mCommentList = currentItemList;
        } else {
            ArrayList<HotelCommentViewModel> clone = ListUtil.cloneViewModelList(mCommentList);
            clone.addAll(currentItemList);
            mCommentList = clone;
        }
    }

    /**
     * 当列表接口条件改变的及刷新, 需要调用 reset
     */
    @Override
    public void reset() {
        // mLastRequest stays set, but onRequestCreate overwrites it on the next build because
        // mLastResponse is cleared.
        mHasMore = true;
        mLastResponse = null;
        mCommentList = new ArrayList<>();
    }
}
