/*
 * Base for paged list requests. The first buildRequest creates a fresh request; each later call
 * hands that same request to nextPage to be edited for the following page. Every successful reply
 * is stored, parsed into items that are appended to mItemList, and then passed to hasMore to
 * decide whether loading continues. reset clears the stored reply, so the next buildRequest starts
 * again from onRequestCreate.
 */
package ctrip.android.hotel.sender.segmentLoad;

import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.util.ListUtil;

import java.util.ArrayList;

/**
 * 协议分段加载 Task 基类
 * <p>
 * 创建下一次请求{@link #nextPage(CtripBusinessBean)}
 * 解析当前页数据{@link #onParseResponse(CtripBusinessBean, CtripBusinessBean)}
 * 解析列表数据{@link #fetchCurrentItemList(CtripBusinessBean)}
 */
public abstract class ListBaseSenderTask<Request extends CtripBusinessBean, Response extends CtripBusinessBean, Item extends ViewModel>
        extends HotelSenderTask {
    /**
     * One object reused across pages: nextPage edits it in place instead of returning a new
     * request.
     */
    private Request mLastRequest;
    /**
     * Null means no page has succeeded since construction or the last reset. buildRequest uses
     * this to choose between a new request and a next-page request.
     */
    private Response mLastResponse;
    protected ArrayList<Item> mItemList = new ArrayList<>();

    @Override
    public final CtripBusinessBean buildRequest() {
        if (mLastResponse == null) {
            mLastRequest = onRequestCreate();
        } else {
            // 创建下一页请求
            nextPage(mLastRequest);
        }
        return mLastRequest;
    }

    /**
     * 创建基础请求
     */
    protected abstract Request onRequestCreate();

    /**
     * 创建下一页请求
     */
    protected abstract void nextPage(Request lastRequest);

    @Override
    public final CtripBusinessBean getLastRequest() {
        return mLastRequest;
    }

    @Override
    public final void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        super.onSenderSuccess(request, response);
        // Stored before parsing, so a following buildRequest moves to the next page instead of
        // rebuilding.
        mLastResponse = (Response) response;
        // 解析当前页数据
        onParseResponse((Request) request, (Response) response);
        // 当前请求无下一页, 则 mHasMore = false 停止加载
        mHasMore = hasMore((Response) response);
    }

    /**
     * 判断下一个请求是否存在
     */
    protected abstract boolean hasMore(Response lastResponse);

    /**
     * 解析当前页的响应数据
     */
    protected void onParseResponse(Request request, Response response) {
        ArrayList<Item> currentItemList = fetchCurrentItemList(response);

        // 合并列表数据用于刷新列表
        if (mItemList.isEmpty()) {
            // The first page is adopted as is, with no copy.
            mItemList = currentItemList;
        } else {
            // Later pages are appended to a clone, which then replaces the field; the existing
            // list is never added to in place.
            ArrayList<Item> clone = ListUtil.cloneViewModelList(mItemList);
            clone.addAll(currentItemList);
            mItemList = clone;
        }
    }

    /**
     * 从响应中解析列表数据
     */
    protected abstract ArrayList<Item> fetchCurrentItemList(Response response);

    /**
     * 当列表接口条件改变的及刷新, 需要调用 reset
     */
    @Override
    public void reset() {
        // mLastRequest is kept, but because mLastResponse is now null the next buildRequest
        // replaces it via onRequestCreate.
        mHasMore = true;
        mLastResponse = null;
        mItemList = new ArrayList<>();
    }
}
