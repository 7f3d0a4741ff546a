/*
 * Drives the hotel inquiry home page's order-status module, which shows up to five of the user's
 * order cards as a horizontally paged strip with a "view more" footer. Whenever a bind is flagged
 * as needed, the outer adapter inflates one container row and rebuilds the inner card list through
 * bindCards, unless the saved card state shows that the cards are unchanged. Each card's exposure
 * is logged once per display through traceCardShow, which sets a per-position flag in shownFlags.
 * On pause, the presenter clears the current card's flag and saves that card as cardState. On
 * resume, it requests the data again and logs the current card again. Every method first hands the
 * call to the ASMUtils interface registered for its key and index, if one exists, and skips its
 * own body.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.OrderCardOption;
import ctrip.android.hotel.contract.model.OrderStatus;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.BaseModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleContext;
import ctrip.android.hotel.view.UI.inquire.businessmodule.data.OrderStatusLoader;
import ctrip.android.hotel.view.UI.inquire.businessmodule.submodule.ModuleViewFactory;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.recyclable.pagerecycler.OrderCardRecyclerView;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/*
 * @Description: 首页订单状态模块
 */
public class OrderStatusPresenter extends BaseModule {
    /**
     * Card height in pixels, converted from 55dp; half of it serves both as the footer drag
     * threshold and as the pager offset base.
     */
    public static final int CARD_HEIGHT = DeviceUtil.getPixelFromDip(55.0F);

    /**
     * Snapshot of the card visible at the last pause: order id, status flag, position and list
     * size. The initial position of -1 makes isDataChanged report a change until onPause records a
     * real card.
     */
    private OrderCardState cardState = new OrderCardState(0, 0, -1, 0);

    private OrderCardRecyclerView recyclerView;
    private ctrip.android.hotel.view.UI.inquire.businessmodule.adapter.OrderStatusAdapter cardAdapter;
    /**
     * The list the cards were last bound to, already capped at five entries; the slide listener
     * and onPause index into it.
     */
    private List<OrderStatus> orderStatusList = new ArrayList<>();

    /**
     * Set by every onPause, so the next onResume refetches the data and logs the current card
     * again.
     */
    private boolean needRefresh = false;
    /**
     * Set when a view holder is created; isFlexAdapter does nothing until then.
     */
    private View containerView;
    /**
     * One exposure flag per card position, plus a sixth for the footer when there are more than
     * five orders. The list only grows, and a true flag stops traceCardShow from logging that
     * position again.
     */
    private LinkedList<Boolean> shownFlags = new LinkedList<>();

    private OrderStatusLoader requester = new OrderStatusLoader();

    /**
     * The third constructor argument is passed through to BaseModule as false. The module's outer
     * row adapter is the inner OrderStatusAdapter class, not the card adapter of the same simple
     * name.
     */
    public OrderStatusPresenter(ModuleContext context, ModuleViewFactory viewFactory) {
        super(context, viewFactory, false);
        adapter = new OrderStatusAdapter();
    }

    /**
     * Outer single-row adapter; it inflates the module container and delegates card binding to the
     * presenter.
     */
    public class OrderStatusAdapter extends ModuleAdapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // When ASMUtils supplies an interface for this key and index, the view holder comes
            // from its accessFunc instead of the inflation below.
            if (ASMUtils.getInterface("8cbca9ca174d4064b07c766de6279f29", 1) != null)
                return (RecyclerView.ViewHolder) ASMUtils.getInterface("8cbca9ca174d4064b07c766de6279f29", 1).accessFunc(1, new Object[]{parent, new Integer(viewType)}, this);
            // Creating the holder also stores the container view in the presenter, which
            // isFlexAdapter uses to paint the background.
            return new OrderStatusViewHolder(LayoutInflater.from(context.context).inflate(R.layout.hotel_inquery_order_status_out_module_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (ASMUtils.getInterface("8cbca9ca174d4064b07c766de6279f29", 2) != null) {
                ASMUtils.getInterface("8cbca9ca174d4064b07c766de6279f29", 2).accessFunc(2, new Object[]{holder, new Integer(position)}, this);
                return;
            }
            // Visibility is updated before the isShow check, so an empty order summary hides the
            // row instead of leaving stale cards on screen.
            updateVisibility(holder);
            if (!isShow()) {
                return;
            }
            // needsUpdate comes from the base module and is cleared after one bind, so repeated
            // binds of the same data do not rebuild the cards.
            if (needsUpdate) {
                OrderStatusViewHolder orderStatusViewHolder = (OrderStatusViewHolder) holder;

                List<OrderStatus> orderStatuses = context.data.orderSummaryModelList;
                List<OrderStatus> newOrderStatuses = new ArrayList<OrderStatus>();
                // The comparison list is capped at five because bindCards only ever keeps five
                // cards, so cardState positions always fall within 0 to 4.
                if (orderStatuses != null && orderStatuses.size() > 5) {
                    newOrderStatuses.addAll(orderStatuses.subList(0, 5));
                } else {
                    newOrderStatuses.addAll(orderStatuses);
                }

                // 数据有变化时才重新绑定卡片
                if (!isDataChanged(newOrderStatuses)) {
                } else {
                    // The uncapped list is passed here so that bindCards can tell when there are
                    // more than five orders and it must show the footer and add a sixth exposure
                    // flag.
                    bindCards(orderStatuses, orderStatusViewHolder);
                }
                // The background is reapplied on every real bind, even when the cards were kept.
                isFlexAdapter();
                needsUpdate = false;
            }
        }
    }

    /**
     * Uses the third entry of the city style's bottom icon background images as the container
     * background when at least three are provided, and otherwise the default promotion drawable.
     */
    public void isFlexAdapter() {
        if (ASMUtils.getInterface("65775b345d68cccc309b0213d5209098", 1) != null) {
            ASMUtils.getInterface("65775b345d68cccc309b0213d5209098", 1).accessFunc(1, new Object[0], this);
            return;
        }
        if (containerView == null)
            return;
        // 弹性订单状态背景
        if (context.data.cityStrategyStyleInfo != null
                && !CollectionUtils.isListEmpty(context.data.cityStrategyStyleInfo.androidBottomIconBackgroundImage)
                && context.data.cityStrategyStyleInfo.androidBottomIconBackgroundImage.size() >= 3) {

            // The bitmap loads asynchronously, so the container may already be gone when the load
            // completes; the callback checks this again.
            CtripImageLoader.getInstance().loadBitmap(context.data.cityStrategyStyleInfo.androidBottomIconBackgroundImage.get(2), new ImageLoadListener() {
                @Override
                public void onLoadingStarted(String imageUri, ImageView view) {
                    if (ASMUtils.getInterface("627992cc0ddd281da792d6d0fe812926", 1) != null) {
                        ASMUtils.getInterface("627992cc0ddd281da792d6d0fe812926", 1).accessFunc(1, new Object[]{imageUri, view}, this);
                        return;
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, ImageView view, Bitmap bitmap) {
                    if (ASMUtils.getInterface("627992cc0ddd281da792d6d0fe812926", 3) != null) {
                        ASMUtils.getInterface("627992cc0ddd281da792d6d0fe812926", 3).accessFunc(3, new Object[]{imageUri, view, bitmap}, this);
                        return;
                    }
                    // A failed or null load leaves the current background unchanged. The start and
                    // failure callbacks do nothing besides their ASMUtils guard.
                    if (bitmap != null && containerView != null) {
                        containerView.setBackground(new BitmapDrawable(containerView.getResources(), bitmap));
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, ImageView view, Throwable failReason) {
                    if (ASMUtils.getInterface("627992cc0ddd281da792d6d0fe812926", 2) != null) {
                        ASMUtils.getInterface("627992cc0ddd281da792d6d0fe812926", 2).accessFunc(2, new Object[]{imageUri, view, failReason}, this);
                        return;
                    }
                }
            });
        } else {
            containerView.setBackgroundResource(R.drawable.hotel_promotion_background);
        }
    }

    /**
     * Holds the inner paging recycler found in the inflated container layout.
     */
    private class OrderStatusViewHolder extends RecyclerView.ViewHolder {
        OrderCardRecyclerView recyclerView;

        public OrderStatusViewHolder(View itemView) {
            super(itemView);
            // Publishes the row view to the presenter as a side effect of construction.
            containerView = itemView;
            recyclerView = (OrderCardRecyclerView) itemView.findViewById(R.id.hotel_inquire_order_status_pull_to_refresh_recycler_view);
        }
    }

    /**
     * Plain value holder; onPause builds a new instance from the visible card and clear() resets
     * it to the initial values.
     */
    public class OrderCardState {
        long orderId = 0;
        int orderStatusFlag = 0;
        int position = -1;
        int count = 0;

        public OrderCardState(long orderId, int orderStatusFlag, int position, int count) {
            this.orderId = orderId;
            this.orderStatusFlag = orderStatusFlag;
            this.position = position;
            this.count = count;
        }
    }

    @Override
    public void requestService() {
        if (ASMUtils.getInterface("65775b345d68cccc309b0213d5209098", 2) != null) {
            ASMUtils.getInterface("65775b345d68cccc309b0213d5209098", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // The loader receives the module's handler along with the context. onMessageReceived calls
        // update() when it gets message code 18.
        if (requester != null)
            requester.loadOrderStatus(handler, context);
    }

    /**
     * Returns false only when the saved card is still at the same position, with the same order id
     * and status flag, in a list of the same size. For example, a saved state of order 123, flag
     * 2, position 1, count 3 against a new three-item list whose item 1 is order 123 with flag 2
     * returns false, and the cards are kept. Any missing adapter, state or data counts as changed.
     */
    private boolean isDataChanged(List<OrderStatus> newStatusList) {
        if (ASMUtils.getInterface("65775b345d68cccc309b0213d5209098", 10) != null)
            return (Boolean) ASMUtils.getInterface("65775b345d68cccc309b0213d5209098", 10).accessFunc(10, new Object[]{newStatusList}, this);
        if (cardAdapter == null || cardState == null || newStatusList == null || newStatusList.size() <= 0) {
            return true;
        }
        // A saved order id of 0, a count of 0 or a position below 0 means no card was recorded, so
        // the data is treated as changed.
        if (cardState.orderId > 0 && cardState.count > 0 && cardState.position >= 0) {
            if (cardState.count == newStatusList.size() && cardState.position < newStatusList.size()) {
                if (cardState.orderId == newStatusList.get(cardState.position).orderId && cardState.orderStatusFlag == newStatusList.get(cardState.position).orderStatusFlag) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Rebuilds the inner card strip from scratch each time: a new horizontal layout manager, a new
     * card adapter, pager settings and a slide listener. It stores the capped list in
     * this.orderStatusList.
     */
    private void bindCards(List<OrderStatus> orderStatusList, OrderStatusViewHolder holder) {
        if (ASMUtils.getInterface("65775b345d68cccc309b0213d5209098", 3) != null) {
            ASMUtils.getInterface("65775b345d68cccc309b0213d5209098", 3).accessFunc(3, new Object[]{orderStatusList, holder}, this);
            return;
        }
        if (context == null || context.data == null) {
            return;
        }
        // Binding is skipped while the hosting activity is finishing. The context is assumed to be
        // an Activity.
        Activity activity = (Activity) context.context;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        recyclerView = holder.recyclerView;
        if (recyclerView == null)
            return;
        // A new manager is attached on every rebind, which sets the inner list to horizontal
        // paging.
        LinearLayoutManager orderStatusLayoutManager = new LinearLayoutManager(context.context);
        orderStatusLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(orderStatusLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        boolean isOverSeaCity = HotelInquireUtils.isOverseasCity(context.data);
        // The card adapter is recreated with the fragment's page code, the overseas-city check and
        // the current open state of the order cards.
        cardAdapter
                = new ctrip.android.hotel.view.UI.inquire.businessmodule.adapter.OrderStatusAdapter(context.fragment, context.fragment.getPageCode(),
                isOverSeaCity, context.data.isOrderStatusCardOpen);
        if (!CollectionUtils.isListEmpty(orderStatusList)) {
            // With six or more orders, only the first five become cards and the footer is enabled
            // in both the adapter and the recycler. With five or fewer, all orders are shown and
            // the footer is disabled.
            if (orderStatusList.size() > 5) {
                List<OrderStatus> newOrderStatuses = new ArrayList<OrderStatus>();
                newOrderStatuses.addAll(orderStatusList.subList(0, 5));
                this.orderStatusList = newOrderStatuses;
                cardAdapter.setOrderStatusList(newOrderStatuses);
                cardAdapter.setShowFooter(true);
                recyclerView.setFooterEnabled(true);
            } else {
                // An empty list leaves the new adapter without any orders set and keeps the
                // previous this.orderStatusList.
                this.orderStatusList = orderStatusList;
                cardAdapter.setOrderStatusList(orderStatusList);
                cardAdapter.setShowFooter(false);
                recyclerView.setFooterEnabled(false);
            }
        }

        // 曝光添加
        boolean firstFill = CollectionUtils.isListEmpty(shownFlags);
        // 所以初始化 false state. Flags are only appended, so cards already logged stay marked. The
        // check uses the uncapped parameter, so a list of more than 5 gets a sixth flag at index 5
        // for the "view more" footer, while the first 5 flags follow the capped
        // this.orderStatusList.
        int flagCount = orderStatusList.size() > 5 ? 6 : this.orderStatusList.size();
        while (shownFlags.size() < flagCount) {
            shownFlags.add(false);
        }
        if (firstFill) {
            // 第0个默认为true
            traceCardShow(this.orderStatusList, 0);
        }
        // The adapter is attached before the pager settings and listener are installed. The
        // notifyDataSetChanged call at the end makes the cards render with those settings.
        recyclerView.setAdapter(cardAdapter);
        recyclerView.setSupportViewPagerMode(true);
        recyclerView.setFlingFactor(0.3f);
        recyclerView.setTriggerOffset(0.01f);
        // The side offset for neighbouring cards is half the card height minus 6dp.
        recyclerView.setPartLeftRightPagerParams(true, CARD_HEIGHT / 2 - DeviceUtil.getPixelFromDip(6.0F));
        // Footer drag feedback: the label and arrow change while the user drags past the last
        // card, and releasing opens the order list.
        recyclerView.setSlidingListener(new OrderCardRecyclerView.SlidingListener() {
            @Override
            public void horizontalLoadingMoreSlidingDiffX(float scrollX) {
                if (ASMUtils.getInterface("94a758f9c809d7c9b98d703846865344", 2) != null) {
                    ASMUtils.getInterface("94a758f9c809d7c9b98d703846865344", 2).accessFunc(2, new Object[]{scrollX}, this);
                    return;
                }
                // Dragging past half a card height in either direction switches the footer to the
                // release prompt and left arrow; a shorter drag shows "view more" with the right
                // arrow.
                if (Math.abs(scrollX) > CARD_HEIGHT / 2) {
                    cardAdapter.setFooterText("释放查看");
                    cardAdapter.setFooterImage(context.context.getDrawable(R.drawable.hotel_common_left_arrow_with_circle));
                } else {
                    cardAdapter.setFooterText("查看更多");
                    cardAdapter.setFooterImage(context.context.getDrawable(R.drawable.hotel_common_right_arrow_with_circle));
                }
            }

            @Override
            public void horizontalLoadingMoreReleased() {
                if (ASMUtils.getInterface("94a758f9c809d7c9b98d703846865344", 1) != null) {
                    ASMUtils.getInterface("94a758f9c809d7c9b98d703846865344", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                // Logs a footer click with function id 6, the same id that traceCardShow uses for
                // footer exposure, then opens the H5 hotel order list page.
                ctrip.android.hotel.view.UI.inquire.businessmodule.adapter.OrderStatusAdapter.logOrderCardClick(null, 6);
                HotelUtils.goHotelH5Page(context.context, "/myctrip/index.html#orders/hotelorderlist");
            }

            @Override
            public void horizontalLoadingMoreReset() {
                if (ASMUtils.getInterface("94a758f9c809d7c9b98d703846865344", 3) != null) {
                    ASMUtils.getInterface("94a758f9c809d7c9b98d703846865344", 3).accessFunc(3, new Object[0], this);
                    return;
                }
                // Restores the footer's default "view more" label and right arrow after a drag
                // ends without release.
                cardAdapter.setFooterText("查看更多");
                cardAdapter.setFooterImage(context.context.getDrawable(R.drawable.hotel_common_right_arrow_with_circle));
            }

            // Each page the user settles on is logged through traceCardShow, which skips pages
            // whose flag is already set.
            @Override
            public void slidingToPage(int position) {
                if (ASMUtils.getInterface("94a758f9c809d7c9b98d703846865344", 4) != null) {
                    ASMUtils.getInterface("94a758f9c809d7c9b98d703846865344", 4).accessFunc(4, new Object[]{new Integer(position)}, this);
                    return;
                }
                // 滑动添加日志
                traceCardShow(OrderStatusPresenter.this.orderStatusList, position);
            }
        });
        cardAdapter.notifyDataSetChanged();

    }

    // 曝光列表添加
    private void traceCardShow(List<OrderStatus> statuses, int position) {
        // Logs one exposure for the card at the given position, or for the footer at position 5,
        // and then sets that position's flag.
        if (ASMUtils.getInterface("65775b345d68cccc309b0213d5209098", 4) != null) {
            ASMUtils.getInterface("65775b345d68cccc309b0213d5209098", 4).accessFunc(4, new Object[]{statuses, new Integer(position)}, this);
            return;
        }
        // Positions above 5 are rejected, and so is any position past the end of the list.
        // Position 5 is the exception when the list holds exactly five cards, because it then
        // means the footer. Position 5 still needs a sixth flag, which bindCards adds only for
        // more than five orders. For example, eight orders give five cards and six flags, so
        // position 5 is logged. Exactly five orders give only five flags, so position 5 returns
        // early.
        if (CollectionUtils.isListEmpty(statuses) || CollectionUtils.isListEmpty(shownFlags)
                || position < 0 || position > 5
                || (statuses.size() <= position && statuses.size() != 5)
                || position >= shownFlags.size()) {
            return;
        }
        if (!shownFlags.get(position)) {
            HashMap<String, Object> traceMap = new HashMap<>();
            OrderStatus status;
            List<HashMap<String, Object>> functionList = new ArrayList<>();
            HashMap<String, Object> orderItemMap;
            // The footer exposure carries only function id 6, with no order fields.
            if (position == 5) {
                orderItemMap = new HashMap<>();
                orderItemMap.put("functionid", 6);
                functionList.add(orderItemMap);
                traceMap.put("functionlist", functionList);
            } else {
                status = statuses.get(position);
                if (status == null) {
                    return;
                }
                // The card trace records the overseas or inland subchannel and the order id, plus
                // one function entry per card option.
                traceMap.put("subchannel", status.isOverSea ? "oversea" : "inland");
                traceMap.put("orderid", status.orderId);
                ArrayList<OrderCardOption> cardOptions = status.cardOption;
                // 填充 cardOptions info
                for (int cardOptionCount = 0; cardOptionCount < cardOptions.size(); cardOptionCount++) {
                    orderItemMap = new HashMap<>();
                    OrderCardOption option = cardOptions.get(cardOptionCount);
                    if (option == null) {
                        continue;
                    }

                    // Maps each option type to a function id; types 5 and 8 both map to 7.
                    // Unlisted types still add an empty map, and null options are skipped.
                    switch (option.orderOptionType) {
                        case 1:
                            orderItemMap.put("functionid", 2);
                            break;
                        case 2:
                            orderItemMap.put("functionid", 4);
                            break;
                        case 3:
                            orderItemMap.put("functionid", 3);
                            break;
                        case 5:
                            orderItemMap.put("functionid", 7);
                            break;
                        case 6:
                            orderItemMap.put("functionid", 5);
                            break;
                        case 7:
                            orderItemMap.put("functionid", 8);
                            break;
                        case 8:
                            orderItemMap.put("functionid", 7);
                            break;
                        case 9:
                            orderItemMap.put("functionid", 10);
                            break;
                        default:
                            break;
                    }
                    functionList.add(orderItemMap);
                }
                // Function id 9 is appended last for every order card. Because the trace map holds
                // the list itself, this late entry still appears in the logged functionlist.
                orderItemMap = new HashMap<>();
                orderItemMap.put("functionid", 9);
                traceMap.put("functionlist", functionList);
                functionList.add(orderItemMap);

                // A separate developer trace records the order id and hotel name for card
                // exposures only.
                HashMap<String, Object> mapObj = new HashMap<>();
                mapObj.put("orderid", status.orderId);
                mapObj.put("hotelName", status.hotelName);
                UBTLogUtil.logDevTrace("htl_c_app_inquire_ordercard_show_action", mapObj);
            }


            // The flag is set only after the trace data is built, so a null status at this
            // position returns before it and leaves the position unlogged.
            shownFlags.set(position, true);
            HotelActionLogUtil.logTrace("htl_c_app_inquire_ordercard_show", traceMap);
        }
    }

    /**
     * Runs the base resume first. After a pause, it refetches the order data and logs the card
     * saved in cardState again.
     */
    @Override
    public void onResume() {
        if (ASMUtils.getInterface("65775b345d68cccc309b0213d5209098", 5) != null) {
            ASMUtils.getInterface("65775b345d68cccc309b0213d5209098", 5).accessFunc(5, new Object[0], this);
            return;
        }
        super.onResume();
        if (needRefresh) {
            requestService();
            // onPause cleared this position's flag, so the card visible when the user left is
            // logged again. If no card was recorded, position -1 makes the call do nothing.
            traceCardShow(orderStatusList,cardState.position);
            needRefresh = false;
        }
    }

    /**
     * Marks the module for refresh and prepares the visible card to be logged again on return.
     */
    @Override
    public void onPause() {
        if (ASMUtils.getInterface("65775b345d68cccc309b0213d5209098", 6) != null) {
            ASMUtils.getInterface("65775b345d68cccc309b0213d5209098", 6).accessFunc(6, new Object[0], this);
            return;
        }
        super.onPause();
        // 返回页面时需要重新刷新列表
        needRefresh = true;
        // 重置设置一下曝光过
        if (recyclerView != null) {
            // Reads the inner pager's current page. Without a bound recycler, nothing is reset or
            // saved.
            int position = recyclerView.getCurrentPosition();
            // Only the visible position's flag is cleared. Other positions stay logged until the
            // user slides to them after the presenter and its flags are recreated.
            if (shownFlags != null && position < shownFlags.size()) {
                shownFlags.set(position, false);

                // 记录当前卡片状态
                if (cardAdapter != null && orderStatusList != null && position < orderStatusList.size() && position >= 0) {
                    // The visible card becomes the new cardState, which lets isDataChanged keep
                    // the cards when the refetched list still has this card at the same position.
                    OrderStatus status = orderStatusList.get(position);
                    cardState = new OrderCardState(status.orderId, status.orderStatusFlag, position, orderStatusList.size());
                }
            }
        }
    }

    /**
     * Visibility depends on the shared order summary in the context data, not on the presenter's
     * capped list, so it can change before the next bind.
     */
    @Override
    public boolean isShow() {
        if (ASMUtils.getInterface("65775b345d68cccc309b0213d5209098", 7) != null)
            return (Boolean) ASMUtils.getInterface("65775b345d68cccc309b0213d5209098", 7).accessFunc(7, new Object[0], this);
        List<OrderStatus> orderStatusList = context.data.orderSummaryModelList;
        return orderStatusList != null && orderStatusList.size() > 0;
    }


    @Override
    protected void onMessageReceived(Message message) {
        if (ASMUtils.getInterface("65775b345d68cccc309b0213d5209098", 8) != null) {
            ASMUtils.getInterface("65775b345d68cccc309b0213d5209098", 8).accessFunc(8, new Object[]{message}, this);
            return;
        }
        super.onMessageReceived(message);
        if (message == null)
            return;
        // Only message code 18 triggers a module update; the base class handles all messages
        // first.
        if (message.what == 18) {
            update();
        }
    }

    @Override
    public void clear() {
        if (ASMUtils.getInterface("65775b345d68cccc309b0213d5209098", 9) != null) {
            ASMUtils.getInterface("65775b345d68cccc309b0213d5209098", 9).accessFunc(9, new Object[0], this);
            return;
        }
        // Resetting the card state makes the next bind count as changed. The loader then clears
        // the order summary held in the context.
        cardState = new OrderCardState(0, 0, -1, 0);
        if (requester != null)
            requester.clearOrderSummary(context);
    }

}
