/*
 * Binds a list of hotel order statuses to RecyclerView cards. Each card shows a status line whose
 * icon, background and colour depend on the order's status flag, the hotel name, and a stay line
 * with dates and night count, followed by optional operation rows with a rating bar and an option
 * grid that opens a map, dials a phone, opens a web page or navigates. Taps on the card and its
 * children come back to this adapter's onClick, which branches on the view id and reads what it
 * needs from tags set during binding. Answer submission reads its inputs from tags on the submit
 * view, posts a GetQARequest and reports back through AnswerSubmitCallback. Most methods first ask
 * ASMUtils for a handler under their own index and, when one is returned, pass their arguments to
 * it and skip their own body.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.businessadaper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.env.Env;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.bus.HotelOrderBusProxy;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.contract.model.HotelOrderAnswer;
import ctrip.android.hotel.contract.model.OperationInfo;
import ctrip.android.hotel.contract.model.OrderCardOption;
import ctrip.android.hotel.contract.model.OrderStatus;
import ctrip.android.hotel.monitor.logubt.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.inquire.InquireCallback;
import ctrip.android.hotel.view.common.tools.HotelPerferenceUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.DividerLinearLayout;
import ctrip.android.hotel.view.common.widget.HotelCustomCommentRatingBar;
import ctrip.android.hotel.view.common.widget.text.HotelAlignTextStyle;
import ctrip.android.hotel.view.common.widget.text.HotelAlignTextView;
import ctrip.android.http.BaseHTTPRequest;
import ctrip.android.http.SOAHTTPHelperV2;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.util.CheckDoubleClick;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.MD5;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelInquireHotelOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Backing list for every position lookup; while it is null, getItemCount reports zero items
     * and getOrderStatus returns null.
     */
    private List<OrderStatus> orderList;
    private Activity activity;
    /**
     * Receives the outcome of submitAnswer; it may stay null, in which case both HTTP outcomes are
     * silently dropped.
     */
    public AnswerSubmitCallback answerCallback;
    /**
     * Style for the bold check-in and check-out labels of the stay line built in onBindViewHolder.
     */
    HotelAlignTextStyle titleStyle = new HotelAlignTextStyle.Builder().setTextSize(DeviceUtil.getPixelFromDip(14)).setTextColor("#333333").setBold(true).setVerticalCenter(true).build();
    /**
     * Style for the formatted check-in and check-out dates in the stay line.
     */
    HotelAlignTextStyle bodyStyle = new HotelAlignTextStyle.Builder().setTextSize(DeviceUtil.getPixelFromDip(14)).setTextColor("#333333").setBold(false).setVerticalCenter(true).build();
    /**
     * Outlined, rounded tag style used only for the night-count segment between the two dates.
     */
    HotelAlignTextStyle tagStyle = new HotelAlignTextStyle.Builder().setTextSize(DeviceUtil.getPixelFromDip(12)).setTextColor("#333333").setBackGroundType(Paint.Style.STROKE).setNeedBackground(true).setBold(false).setBackGroundColor("#979797").setRoundCorner(new HotelAlignTextStyle.RoundCorner(DeviceUtil.getPixelFromDip(10))).setPadding(new HotelAlignTextStyle.Padding(DeviceUtil.getPixelFromDip(0.5f),DeviceUtil.getPixelFromDip(8),DeviceUtil.getPixelFromDip(1.5f),DeviceUtil.getPixelFromDip(8))).setStrokeWidth(2).setVerticalCenter(true).build();
    /**
     * Shared builder that is reconfigured on every bind (bold, 17dp, colour per order), so values
     * set for one card stay in it until the next bind overwrites them.
     */
    HotelAlignTextStyle.Builder boldStyleBuilder = new HotelAlignTextStyle.Builder();
    /**
     * Shared builder for the 12dp status description; its colour is reset per order alongside
     * boldStyleBuilder.
     */
    HotelAlignTextStyle.Builder smallStyleBuilder = new HotelAlignTextStyle.Builder();
    /**
     * Empty unless the constructor receives a non-empty source string; passed to the native
     * order-detail jumps.
     */
    private String sourceParam = "";
    private boolean hasPendingRequest = false;
    /**
     * Kept for the prepay and extend-stay jumps, which need the hosting fragment as well as the
     * activity.
     */
    private CtripServiceFragment fragment = null;
    private boolean isFromHotelDetail;
    /**
     * When false, onBindViewHolder skips building operation rows, though the option grid is still
     * added.
     */
    private boolean showOperations = false;

    /**
     * The activity is captured once from the fragment here, so every later jump, dialog and
     * inflate uses this reference. Example: sourceParamStr "home" gives sourceParam
     * "sourcetype:hotelInquery;prevpage:home".
     */
    public HotelInquireHotelOrdersAdapter(CtripServiceFragment fragment, String sourceParamStr, boolean isFromHotelDetail, boolean showOperations) {
        if(!StringUtil.emptyOrNull(sourceParamStr)) {
            sourceParam = "sourcetype:hotelInquery;prevpage:" + sourceParamStr;
        }
        this.fragment = fragment;
        activity = fragment.getActivity();
        this.isFromHotelDetail = isFromHotelDetail;
        this.showOperations = showOperations;
    }

    /**
     * Only stores the reference and does not notify the RecyclerView, so callers must trigger a
     * refresh themselves after calling it.
     */
    public void setOrderList(List<OrderStatus> orderStatuses) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 1) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 1).accessFunc(1, new Object[]{orderStatuses}, this);
            return;
        }

        orderList = orderStatuses;
    }

    /**
     * Guards only against a null list and positions past the end. Example: with two orders,
     * position 1 returns the second order and position 2 returns null.
     */
    public OrderStatus getOrderStatus(int position) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 4) != null) {
            return (OrderStatus) ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 4).accessFunc(4, new Object[]{position}, this);
        }

        if(orderList != null && orderList.size() > position) {
            return orderList.get(position);
        }

        return null;
    }

    /**
     * Item ids equal adapter positions, so an id follows the slot rather than the order when the
     * list changes.
     */
    @Override
    public long getItemId(int position) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 5) != null) {
            return (long) ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 5).accessFunc(5, new Object[]{position}, this);
        }

        return position;
    }

    /**
     * Card width is decided from the list size at the moment the holder is created.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 6) != null) {
            return (RecyclerView.ViewHolder) ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 6).accessFunc(6, new Object[]{parent, viewType}, this);
        }
        
        // Inflated with the parent but not attached, so the parent's layout params are available
        // to adjust below.
        View convertView = LayoutInflater.from(this.activity).inflate(906166501, parent, false);
        if(orderList != null && convertView != null) {
            ViewGroup.LayoutParams params = convertView.getLayoutParams();
            // Example: a single order gets full width with 12dp side margins and a 5dp bottom
            // margin; with three orders each card is the screen width minus 55dp.
            if(1 == orderList.size()) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                if(params instanceof RecyclerView.LayoutParams) {
                    ((RecyclerView.LayoutParams)params).setMargins(DeviceUtil.getPixelFromDip(12),0,DeviceUtil.getPixelFromDip(12),DeviceUtil.getPixelFromDip(5));
                }
            } else {
                params.width = DeviceUtil.getScreenWidth() - DeviceUtil.getPixelFromDip(55);
            }
            convertView.setLayoutParams(params);
        }
        return new OrderViewHolder(convertView);
    }

    /**
     * Zero while no list has been set, so the RecyclerView shows nothing.
     */
    @Override
    public int getItemCount() {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 7) != null) {
            return (int) ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 7).accessFunc(7, new Object[]{}, this);
        }
        
        return orderList != null ? orderList.size() : 0;
    }

    /**
     * Fills one card: status line, hotel name, stay line, then rebuilds the operation container
     * with operation rows and the option grid.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 8) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 8).accessFunc(8, new Object[]{holder, position}, this);
            return;
        }
        
        final OrderViewHolder orderHolder = (OrderViewHolder) holder;
        OrderStatus order = getOrderStatus(position);
        // The order travels on the card's tag so onClick can open its detail page without looking
        // it up by position.
        orderHolder.cardView.setTag(order);
        orderHolder.cardView.setOnClickListener(this);

        boldStyleBuilder.setBold(true).setTextSize(DeviceUtil.getPixelFromDip(17)).setVerticalCenter(true);
        smallStyleBuilder.setTextSize(DeviceUtil.getPixelFromDip(12)).setVerticalCenter(true);

        String iconUrl;
        String color = "#0086F6";
        int background = 906101567;
        // Flag 2 keeps the initial background and switches the colour to #00B87A; flags 1 and 3
        // and any other value keep #0086F6 but take the alternate background. Each case picks its
        // own icon.
        switch (order.orderStatusFlag) {
            case 3:
                iconUrl = "https://pages.example/wireless-app/icons/hotelhome/hotel_inquire_order_status_submmited.png";
                background = 906101569;
                break;
            case 2:
                iconUrl = "https://pages.example/wireless-app/icons/hotelhome/hotel_inquire_order_confirmed.png";
                color = "#00B87A";
                break;
            case 1:
                iconUrl = "https://pages.example/wireless-app/icons/hotelhome/hotel_inquire_order_done.png";
                background = 906101569;
                break;
            default:
                iconUrl = "https://pages.example/wireless-app/icons/hotelhome/hotel_inquire_order_doudi.png";
                background = 906101569;
        }

        orderHolder.cardView.setBackground(HotelUtils.getDrawable(background));
        // Colour must be set before the two build() calls below, because the builders are shared
        // and still hold the previous card's colour.
        boldStyleBuilder.setTextColor(color);
        smallStyleBuilder.setTextColor(color);

        if (!TextUtils.isEmpty(iconUrl)) {
            loadHotelImage(orderHolder.hotelImage, iconUrl);
        }

        // Status line: the message in bold 17dp plus a trailing space, then the description in
        // 12dp, both in the colour chosen above.
        HotelAlignTextView.Builder builder = new HotelAlignTextView.Builder();
        builder.append(order.orderStatusMsg + " ", boldStyleBuilder.build());
        builder.append(order.orderStatusDesc, smallStyleBuilder.build());
        orderHolder.statusText.buildAlignTextView(builder);

        orderHolder.hotelNameText.setText(order.hotelName);

        // Stay line order: check-in label, check-in date, night count as an outlined tag,
        // check-out label, check-out date.
        builder = new HotelAlignTextView.Builder();
        builder.append("住 ", titleStyle);
        builder.append(HotelUtils.getOrderCheckInorOut(order.checkInDate).toString() + "  ", bodyStyle);
        builder.append(HotelUtils.getOrderNightCount(order.checkInDate, order.checkOutDate).toString(), tagStyle);
        builder.append("  离 ", titleStyle);
        builder.append(HotelUtils.getOrderCheckInorOut(order.checkOutDate).toString(), bodyStyle);
        orderHolder.stayDetailText.buildAlignTextView(builder);

        //处理operations
        ArrayList<OperationInfo> operationInfos = order.operationList;
        int operationSize = operationInfos == null ? 0 : operationInfos.size();
        OperationInfo operationInfo;
        // Holders are recycled, so rows added for a previous order must be removed here or they
        // would pile up on the new card.
        if (orderHolder.operationContainer != null) {
            orderHolder.operationContainer.removeAllViews();
        }
        if (showOperations) {
            // Only non-null operations whose flag is 1 produce a row; all others are skipped.
            for (int i = 0; i < operationSize; i++) {
                operationInfo = operationInfos.get(i);
                if (operationInfo != null && 1 == operationInfo.operationStatusflag) {

                    View operationView = LayoutInflater.from(activity).inflate(906166502, null);

                    // Lookups go through findCachedView, which stores its cache in the row view's
                    // own tag.
                    TextView statusMsg = findCachedView(operationView, 906560348);

                    if (!StringUtil.emptyOrNull(operationInfo.operationStatusMsg)) {
                        statusMsg.setText(operationInfo.operationStatusMsg);
                        statusMsg.setVisibility(View.VISIBLE);
                    } else {
                        statusMsg.setVisibility(View.GONE);
                    }

                    final TextView actionName = findCachedView(operationView, 906560349);
                    if (operationInfo.operationStatusflag == 0) {
                        actionName.setVisibility(View.GONE);
                    } else {
                        actionName.setVisibility(View.VISIBLE);
                        actionName.setText(operationInfo.operationStatusName);
                        actionName.setOnClickListener(this);

                        // The tag records the position rather than the order, so onClick later
                        // resolves the order through getOrderStatus.
                        ActionTag actionTag = new ActionTag();
                        actionTag.position = position;
                        actionTag.actionType = operationInfo.operationStatusflag;
                        actionTag.actionUrl = operationInfo.jumpUrl;
                        actionName.setTag(actionTag);

                        if (operationInfo.operationStatusflag == 1) {
                            // The order rides on the rating bar's tag so onFinishRating can read
                            // it back from the bar it is given.
                            HotelCustomCommentRatingBar ratingBar = findCachedView(operationView, 906560350);
                            ratingBar.setTag(order);

                            // Final copy of the position for use inside the listener.
                            final int p = position;
                            HotelCustomCommentRatingBar.OnRatingSliderChangeListener listener = new HotelCustomCommentRatingBar.OnRatingSliderChangeListener() {

                                @Override
                                public void onBeginRating(HotelCustomCommentRatingBar ratingBar,int rating) {
                                    if (ASMUtils.getInterface("285bb68cf25f1d23b3010558ec70367f", 1) != null) {
                                        ASMUtils.getInterface("285bb68cf25f1d23b3010558ec70367f", 1).accessFunc(1, new Object[]{ratingBar,rating}, this);
                                        return;
                                    }
                                }

                                @Override
                                public void onFinishRating(HotelCustomCommentRatingBar ratingBar,int pratingValue) {
                                    if (ASMUtils.getInterface("285bb68cf25f1d23b3010558ec70367f", 2) != null) {
                                        ASMUtils.getInterface("285bb68cf25f1d23b3010558ec70367f", 2).accessFunc(2, new Object[]{ratingBar,pratingValue}, this);
                                        return;
                                    }

                                    // Reports the rating with its position to inquireListener when
                                    // one is set, then opens the comment page pre-filled with that
                                    // rating.
                                    OrderStatus order = (OrderStatus) ratingBar.getTag();
                                    if (inquireListener != null) {
                                        inquireListener.onRatingFinished(p, pratingValue);
                                    }
                                    openRatingPage(order, pratingValue);
                                }

                                @Override
                                public void onCancelRating() {
                                    if (ASMUtils.getInterface("285bb68cf25f1d23b3010558ec70367f", 3) != null) {
                                        ASMUtils.getInterface("285bb68cf25f1d23b3010558ec70367f", 3).accessFunc(3, new Object[]{}, this);
                                        return;
                                    }
                                }
                            };

                            // Restores a rating remembered for this position, so a rebound card
                            // shows the value chosen before.
                            if (ratingMap != null && ratingMap.get(p) != null) {
                                ratingBar.setRating(ratingMap.get(p).intValue());
                            }
                            ratingBar.setOnRatingSliderChangeListener(listener);
                            ratingBar.setVisibility(View.VISIBLE);
                            ratingBar.setEnabled(true);
                            // The row's tag is replaced with the ActionTag only after its last
                            // findCachedView lookup; an earlier overwrite would make the cache
                            // cast in findCachedView fail.
                            operationView.setOnClickListener(this);
                            operationView.setTag(actionTag);
                        }
                    }
                    // Rows whose status message is empty are inflated and wired up but never added
                    // to the container.
                    if (statusMsg.getVisibility() == View.VISIBLE) {
                        // The container is revealed only when the first row actually goes in.
                        if (orderHolder.operationContainer.getVisibility() == View.GONE) {
                            orderHolder.operationContainer.setVisibility(View.VISIBLE);
                        }
                        orderHolder.operationContainer.addView(operationView);
                    }
                }
            }
        }

        //处理卡片显示内容
        final ArrayList<OrderCardOption> cardOption = order.cardOption;
        // The option grid is built only when the order has at least one card option.
        if (!HotelUtils.isListEmpty(cardOption)) {

            View optionItem = LayoutInflater.from(activity).inflate(906166781, null);
            GridView cardGrid = findCachedView(optionItem, 906561164);

            // Column count follows the option count. Example: 3 options give 3 columns, 1 gives 1,
            // and 2 or 5 options both give 4.
            if (3 == cardOption.size()) {
                cardGrid.setNumColumns(3);
            } else if (1 == cardOption.size()) {
                cardGrid.setNumColumns(1);
            } else {
                cardGrid.setNumColumns(4);
            }

            OrderCardGridAdapter gridAdapter = new OrderCardGridAdapter();
            gridAdapter.setCardOptions(cardOption);
            cardGrid.setAdapter(gridAdapter);
            // Option type picks the action: 1 opens the map, 2 dials, 3 opens the option's web
            // URL, 4 opens the order detail, and any other type opens the hotel detail.
            cardGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (ASMUtils.getInterface("bef66b20184ca0b6ff967e902e144341", 1) != null) {
                        ASMUtils.getInterface("bef66b20184ca0b6ff967e902e144341", 1).accessFunc(1, new Object[]{parent, view, position, id}, this);
                        return;
                    }

                    // The grid position indexes the same cardOption list the grid adapter was
                    // given, and is passed on to showCoordinateMap so buildMapParams reads that
                    // option's phone list.
                    OrderCardOption option = cardOption.get(position);
                    if(option != null) {
                        switch (option.orderOptionType) {
                            case 1:
                                showCoordinateMap(order, option.coordinateItemList, position);
                                break;

                            case 2:
                                callHotelPhone(option.telPhone);
                                break;

                            case 3:
                                openH5Url(option.jumpUrl);
                                break;

                            case 4:
                                goToOrderDetail(order);
                                break;

                            default:
                                goToHotelDetail(order);
                                break;
                        }
                    }
                }
            });

            // The container may still be hidden when no operation row was added, so it is made
            // visible before the grid goes in.
            if (orderHolder.operationContainer.getVisibility() == View.GONE || orderHolder.operationContainer.getVisibility() == View.INVISIBLE) {
                orderHolder.operationContainer.setVisibility(View.VISIBLE);
            }
            orderHolder.operationContainer.addView(optionItem);
        }
    }

    /**
     * Does nothing unless the order exists and has a positive id. Example: orderId 0 is ignored,
     * while orderId 123 logs the click and opens either order.url or the native detail page for
     * 123.
     */
    private void openOrderDetail(OrderStatus order) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 9) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 9).accessFunc(9, new Object[]{order}, this);
            return;
        }
        
        if(order != null && 0L < order.orderId) {
            String orderId = String.valueOf(order.orderId);

            HotelActionLogUtil.logCode("c_order_card_inquire");

            // A server-supplied URL takes priority over the native order-detail jump.
            if (!StringUtil.emptyOrNull(order.url)) {
                HotelUtils.goHotelH5Page(activity, order.url);
            } else {
                HotelOrderBusProxy.jumpToHotelOrderDetailWithSource(activity, false, false, Long.valueOf(orderId), sourceParam);
            }
        }
    }

    /**
     * Requires a live activity; the coordinate bundle comes from HotelUtils using the overseas
     * flag.
     */
    private void showCoordinateMap(OrderStatus orderStatus, ArrayList<BasicCoordinate> coordinates, int position) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 10) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 10).accessFunc(10, new Object[]{orderStatus, coordinates, position}, this);
            return;
        }
        
        if(activity != null) {
            Bundle bundle = HotelUtils.getCoordinateBundle(orderStatus.isOverSea, coordinates);

            // Only a domestic order with no coordinates gets the single-button dialog, and only
            // when the activity is a FragmentActivity; an overseas order always goes on to the
            // map, even with an empty bundle.
            if(!orderStatus.isOverSea && bundle.size() == 0) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "");
                builder.setDialogTitle(activity.getString(2131362945));
                builder.setDialogContext(activity.getString(906625501));
                builder.setSingleText(activity.getString(2131363085));
                builder.setSpaceable(false);
                builder.setBackable(true);

                if(activity instanceof FragmentActivity) {
                    CtripDialogManager.showDialogFragment(((FragmentActivity) activity).getSupportFragmentManager(), builder.creat(), null, (FragmentActivity) activity);
                }
            } else {
                Map<String, Object> mapParams = buildMapParams(orderStatus, bundle, position);
                // The map page is reached through the Bus route with the parameter map as its only
                // argument.
                Bus.callData(activity, "hotel_detail/show_detail_map_with_map_parms", new Object[]{mapParams});
            }
        }
    }

    /**
     * Returns null when orderStatus is null; otherwise a map holding the hotel, its coordinates,
     * the stay dates and a flag marking the order-detail source.
     */
    private Map<String, Object> buildMapParams(OrderStatus orderStatus, Bundle bundle, int position) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 11) != null) {
            return (Map<String, Object>) ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 11).accessFunc(11, new Object[]{orderStatus, bundle, position}, this);
        }
        
        Map<String, Object> mapParams = null;
        if (orderStatus != null) {
            // Example: an overseas order gives hotelType 2, a domestic one 1.
            int hotelType = orderStatus.isOverSea ? 2 : 1;
            String hotelName = orderStatus.hotelName;
            int hotelId = orderStatus.hotelId;
            String hotelAdress = orderStatus.hotelAddress;
            int cityId = orderStatus.cityId;
            mapParams = new HashMap<>(16);
            mapParams.put("hotelType", hotelType);
            mapParams.put("cordsBundle", bundle);
            mapParams.put("startPointName", "");
            mapParams.put("placeList", null);
            mapParams.put("hotelName", hotelName);
            mapParams.put("hotelAddress", hotelAdress);
            mapParams.put("cityID", cityId);
            mapParams.put("hotelID", hotelId);
            mapParams.put("hotelPageType", 2);
            mapParams.put("sosoUrl", "");
            mapParams.put("poiTabIndex", 128);
            // position is the grid position of the tapped option, so the phone list sent is that
            // option's own.
            mapParams.put("telphone", orderStatus.cardOption.get(position).telPhone);
            mapParams.put("checkInDate", orderStatus.checkInDate);
            mapParams.put("checkOutDate", orderStatus.checkOutDate);
            mapParams.put("isOrderDetail", true);
        }
        return mapParams;
    }

    /**
     * Dials the first non-empty number among the first two entries. Example: ["", "555"] dials
     * "555"; ["", "", "777"] dials nothing.
     */
    private void callHotelPhone(List<String> phones) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 12) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 12).accessFunc(12, new Object[]{phones}, this);
            return;
        }
        
        if(!HotelUtils.isListEmpty(phones)) {
            String phone = phones.get(0);
            if(TextUtils.isEmpty(phone) && phones.size() > 1) {
                phone = phones.get(1);
            }
            if(!TextUtils.isEmpty(phone)) {
                // The activity is cast to the base activity type makeCall expects, so this adapter
                // has to be hosted in one.
                HotelUtils.makeCall((CtripBaseActivity) activity, phone);
            }
        }
    }

    /**
     * Empty or null URLs are ignored.
     */
    private void openH5Url(String jumpUrl) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 13) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 13).accessFunc(13, new Object[]{jumpUrl}, this);
            return;
        }
        
        if(!TextUtils.isEmpty(jumpUrl)) {
            HotelUtils.goHotelH5Page(activity, jumpUrl);
        }
    }

    /**
     * Grid option type 4 reuses the card-click path, logging and URL preference included.
     */
    private void goToOrderDetail(OrderStatus order) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 14) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 14).accessFunc(14, new Object[]{order}, this);
            return;
        }
        
        openOrderDetail(order);
    }

    /**
     * Logs the click, then opens the hotel scheme URL built from the order's flag, dates and hotel
     * id.
     */
    private void goToHotelDetail(OrderStatus order) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 15) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 15).accessFunc(15, new Object[]{order}, this);
            return;
        }
        
        HotelActionLogUtil.logCode("c_hotel_tohoteldetail");
        openH5Page(buildHotelSchemeUrl(order));
    }

    /**
     * Loads the icon into the image view. The URL is stored on the view's tag first, so callbacks
     * that arrive after the view was rebound to another URL are ignored.
     */
    private void loadHotelImage(final ImageView hotelImage, final String imageUrl){
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 16) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 16).accessFunc(16, new Object[]{hotelImage, imageUrl}, this);
            return;
        }
        
        if(!TextUtils.isEmpty(imageUrl) && hotelImage != null) {
            DisplayImageOptions imageLoaderOptions = HotelUtils.getImageLoaderOptions();
            hotelImage.setTag(imageUrl);
            CtripImageLoader.getInstance().loadBitmap(imageUrl, imageLoaderOptions, new ImageLoadListener() {
                @Override
                public void onLoadingStarted(String s, ImageView imageView) {
                    if (ASMUtils.getInterface("953acb9bc98cb870e6eeea10172ef593", 1) != null) {
                        ASMUtils.getInterface("953acb9bc98cb870e6eeea10172ef593", 1).accessFunc(1, new Object[]{s, imageView}, this);
                        return;
                    }
                }

                @Override
                public void onLoadingFailed(String s, ImageView imageView, Throwable throwable) {
                    if (ASMUtils.getInterface("953acb9bc98cb870e6eeea10172ef593", 2) != null) {
                        ASMUtils.getInterface("953acb9bc98cb870e6eeea10172ef593", 2).accessFunc(2, new Object[]{s, imageView, throwable}, this);
                        return;
                    }
                    // Stale result for a recycled view: leave the view to its current load.
                    if (!imageUrl.equals(hotelImage.getTag())) {
                        return;
                    }
                    
                    hotelImage.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onLoadingComplete(String s, ImageView imageView, Bitmap bitmap) {
                    if (ASMUtils.getInterface("953acb9bc98cb870e6eeea10172ef593", 3) != null) {
                        ASMUtils.getInterface("953acb9bc98cb870e6eeea10172ef593", 3).accessFunc(3, new Object[]{s, imageView, bitmap}, this);
                        return;
                    }
                    if (!imageUrl.equals(hotelImage.getTag())) {
                        return;
                    }
                    
                    // A missing or recycled bitmap hides the view instead of showing a broken
                    // image.
                    if (bitmap == null || bitmap.isRecycled()) {
                        hotelImage.setVisibility(View.INVISIBLE);
                    } else {
                        hotelImage.setImageBitmap(bitmap);
                        hotelImage.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Notified with position and rating when a rating slide finishes; null is allowed.
     */
    private InquireCallback inquireListener;

    public void setInquireListener(InquireCallback inquireListener) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 19) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 19).accessFunc(19, new Object[]{inquireListener}, this);
            return;
        }

        this.inquireListener = inquireListener;
    }
    
    /**
     * Maps adapter position to a rating to show on that card's rating bar; read on every bind.
     */
    private HashMap<Integer, Integer> ratingMap;

    /**
     * Takes a raw HashMap that is stored unchecked, so its keys and values must be Integer for the
     * intValue lookup during binding to work.
     */
    public void setRatingMap(HashMap ratingMap) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 20) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 20).accessFunc(20, new Object[]{ratingMap}, this);
            return;
        }
        
        this.ratingMap = ratingMap;
    }

    /**
     * Caches child lookups in a SparseArray stored as the view's tag, so the view's tag must hold
     * nothing else while this is used. A child that is not found is cached as null, so it is
     * looked up again on the next call.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T findCachedView(View view, int id) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 21) != null) {
            return (T) ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 21).accessFunc(21, new Object[]{view, id}, this);
        }

        SparseArray<View> cacheView = (SparseArray<View>) view.getTag();
        if (cacheView == null) {
            cacheView = new SparseArray<View>();
            view.setTag(cacheView);
        }

        View childView = cacheView.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            cacheView.put(id, childView);
        }
        return (T) childView;
    }

    /**
     * Looks up the card's child views once per holder so binding does not search the tree again.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {

        View itemView;
        View cardView;
        HotelAlignTextView statusText;
        TextView hotelNameText;
        HotelAlignTextView stayDetailText;
        DividerLinearLayout operationContainer;
        ImageView hotelImage;

        OrderViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            cardView = itemView.findViewById(906560320);
            statusText = (HotelAlignTextView) itemView.findViewById(906560315);
            hotelNameText = (TextView) itemView.findViewById(906560321);
            stayDetailText = (HotelAlignTextView) itemView.findViewById(906560322);
            hotelImage = (ImageView) itemView.findViewById(906561162);
            operationContainer = (DividerLinearLayout) itemView.findViewById(906560324);
        }
    }

    /**
     * Each id check is a separate if rather than an else-if; a clicked view matches at most one
     * id, so only one branch runs.
     */
    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 22) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 22).accessFunc(22, new Object[]{v}, this);
            return;
        }
        
        int id = v.getId();
        // order card
        if (id == 906560320) {
            // The card's tag was set to its OrderStatus during binding.
            Object tag = v.getTag();
            if (tag instanceof OrderStatus) {
                openOrderDetail((OrderStatus) tag);
            }
        }
        // operation button
        if (id == 906560349) {
            // The operation label's tag is the ActionTag set during binding, which carries the
            // position, type and URL.
            ActionTag actionTag = (ActionTag) v.getTag();
            if (actionTag != null) {
                int actionType = actionTag.actionType;
                OrderStatus order = getOrderStatus(actionTag.position);
                if (order == null) {
                    return;
                }
                // Type decides the jump: 1 comment page, 4096 native order detail, 128 hotel
                // scheme URL, 32768 prepay, 64 extend stay, 256 and 1048576 the action's own URL;
                // other types do nothing. Each handled case logs its own code first.
                switch (actionType) {
                    case 1:
                        HotelActionLogUtil.logCode("c_hotel_tocomment");
                        openCommentPage(order);
                        break;
                    case 4096:
                        HotelActionLogUtil.logCode("c_hotel_cotinuebooking");
                        HotelOrderBusProxy.jumpToHotelOrderDetailWithSource(activity, false, false, order.orderId, sourceParam);
                        break;
                    case 128:
                        HotelActionLogUtil.logCode("c_hotel_tohoteldetail");
                        openH5Page(buildHotelSchemeUrl(order));
                        break;
                    case 32768:
                        HotelActionLogUtil.logCode("c_hotel_prepay");
                        HotelOrderBusProxy.goToPrePayPage(order.orderId, activity, fragment);
                        break;
                    case 64:
                        HotelActionLogUtil.logCode("c_hotel_moreday");
                        HotelOrderBusProxy.jumpToOrderExtendActivity(order.orderId, activity, fragment, "HotelInquireHotelOrdersAdapter");
                        break;
                    case 256:
                        HotelActionLogUtil.logCode("c_hoteldetail_roadcard");
                        openH5Page(actionTag.actionUrl);
                        break;
                    case 1048576:
                        HotelActionLogUtil.logCode("c_hotel_signin");
                        openH5Page(actionTag.actionUrl);
                        break;
                    default:
                        break;
                }
            }

        }
        // operation container
        if (id == 906560347) {
            // A tap on the operation row acts only for type 1 and opens the comment page without a
            // pre-set rating.
            Object tag = v.getTag();
            if (tag != null && tag instanceof ActionTag) {
                ActionTag actionTag = (ActionTag) tag;
                if (actionTag == null) {
                    return;
                }
                OrderStatus order = getOrderStatus(actionTag.position);
                if (order == null) {
                    return;
                }
                if (actionTag.actionType == 1) {
                    openCommentPage(order);
                }
            }
        }
        if (id == 906560327) {
            HotelActionLogUtil.logCode("c_answer");
            // Opens the answer-info URL of the order's answer when the tag holds an order with an
            // answer.
            Object tag = v.getTag();
            if (tag != null && tag instanceof OrderStatus) {
                OrderStatus order = (OrderStatus) tag;
                if (order != null && order.orderAnswer != null) {
                    CtripH5Manager.openUrl(activity, order.orderAnswer.hotelAnswerInfoURL, "");
                }
            }
        }
        if (id == 906560333) {
            CtripH5Manager.openUrl(activity, "https://m.example/webapp/you/hotelasks/myasks.html?navBarStyle=gray", "");
        }
        
        // answer submit button
        if (id == 906560341){
            // prevent duplicate CLICK event
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            
            // All inputs come from keyed tags on the submit view: the answer object, the answer
            // text, the order and the EditText. Any tag that is missing leaves its default in
            // place.
            Object tag = v.getTag(906559504);
            String answer = "";
            Object answerTag = v.getTag(906559503);
            if (answerTag != null && answerTag instanceof String) {
                answer = (String) answerTag;
            }

            int askId = 0;
            HotelOrderAnswer orderAnswer = null;
            if(tag != null && tag instanceof HotelOrderAnswer) {
                orderAnswer = (HotelOrderAnswer) tag;
                // With no answer object on the tag, askId stays 0 and the request is still sent if
                // the text is non-empty.
                askId = orderAnswer != null ? orderAnswer.askId : 0;

            }

            // set flag that this asker have replied already
            Object tag_order = v.getTag(906559506);
            OrderStatus order = null;
            if (tag_order != null && tag_order instanceof OrderStatus) {
                order = (OrderStatus) tag_order;
                String ctripId = CtripLoginManager.getUserID();
                // orderId + "#" + userId md5Hash
                String userOrderMd5 = MD5.hex(order.orderId + "#" + ctripId);
                HotelPerferenceUtils.getInstance().saveBooleanValue(userOrderMd5, true);
            }


            Object commentT = v.getTag(906559505);
            EditText commentET = null;
            // The tag is cast without a type check, so it must be an EditText.
            if (commentT != null) {
                commentET = (EditText) commentT;
            }

            submitAnswer(answer, askId, orderAnswer, order, commentET);
            // Refreshes the list right away, before any response; removing the answer in onSuccess
            // does not trigger another refresh.
            notifyDataSetChanged();
        }
    }

    /**
     * Static so it can build the hotel detail scheme without an adapter instance. hotelDataType is
     * 2 when order.flag is 8 and 1 otherwise, followed by the two dates and the hotel id.
     */
    public static String buildHotelSchemeUrl(OrderStatus order) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 23) != null) {
            return (String) ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 23).accessFunc(23, new Object[]{order}, null);
        }
        
        String suffix = "&hotelDataType=" + (order.flag == 8 ? 2 : 1) + "&checkInDate=" + order.checkInDate
                + "&checkOutDate=" + order.checkOutDate + "&hotelId=" + order.hotelId;

        return "example://wireless/InlandHotel?" + suffix;
    }

    /**
     * submit answer for specific answer
     *
     * @param answer   as the request parameter
     * @param askId    as the request parameter
     * @param answerO the reference of answer object for removing from current order object
     * @param order    the corresponding order
     */
    private void submitAnswer(final String answer, int askId, final HotelOrderAnswer answerO, final OrderStatus order, final EditText commentET) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 24) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 24).accessFunc(24, new Object[]{answer, askId, answerO, order, commentET}, this);
            return;
        }
        
        // An empty or null answer sends nothing, and neither callback is called.
        if (StringUtil.emptyOrNull(answer)) {
            return;
        }
        GetQARequest request = new GetQARequest(askId, answer);

        SOAHTTPHelperV2.getInstance().sendRequest(request, new SOAHTTPHelperV2.HttpCallback<JSONObject>() {
            @Override
            public void onFailed(BaseHTTPRequest baseHTTPRequest, Exception e) {
                // Any transport failure is reported as a failed submission.
                if (ASMUtils.getInterface("4e4fbc87e073ba083fd1f81cd34017ac", 1) != null) {
                    ASMUtils.getInterface("4e4fbc87e073ba083fd1f81cd34017ac", 1).accessFunc(1, new Object[]{baseHTTPRequest, e}, this);
                    return;
                }
                
                if (answerCallback != null) {
                    answerCallback.onAnswerSubmitFailed();
                }
            }

            @Override
            public void onSuccess(JSONObject jsonResonse) {
                if (ASMUtils.getInterface("4e4fbc87e073ba083fd1f81cd34017ac", 2) != null) {
                    ASMUtils.getInterface("4e4fbc87e073ba083fd1f81cd34017ac", 2).accessFunc(2, new Object[]{jsonResonse}, this);
                    return;
                }
                
                // Responses that arrive after the activity is gone or with no body are dropped
                // without notifying the callback.
                if (activity == null || activity.isFinishing() || jsonResonse == null) {
                    return;
                }
                // The answered item is taken out of the order's list, so a later rebind no longer
                // shows it.
                if (null != order) {
                    if (!HotelUtils.isListEmpty(order.orderAnswerList) && order.orderAnswerList.size() > 0) {
                        if (order.orderAnswerList.indexOf(answerO) != -1) {
                            order.orderAnswerList.remove(answerO);
                        }
                    }
                }
                // The input is cleared and the answer removed before Ack is checked, so this
                // happens for any non-null response.
                if (commentET != null) {
                    commentET.setText("");
                }
                JSONObject jobj = jsonResonse.getJSONObject("ResponseStatus");
                if (jobj == null) {
                    return;
                }
                String ack = jobj.getString("Ack");

                // Only an Ack of "Success" notifies the callback; any other Ack notifies neither
                // onAnswerSubmitted nor onAnswerSubmitFailed.
                if ("Success".equals(ack)) {
                    if (answerCallback != null) {
                        answerCallback.onAnswerSubmitted();
                    }
                }
            }
        });
    }

    /**
     * Callback for submitAnswer: onAnswerSubmitted on a "Success" Ack, onAnswerSubmitFailed on a
     * request failure.
     */
    public interface AnswerSubmitCallback {
        void onAnswerSubmitted();
        void onAnswerSubmitFailed();
    }

    /**
     * Tag for operation views, holding the card position, the operation flag and its jump URL,
     * read back in onClick.
     */
    class ActionTag {
        int position;
        int actionType;
        String actionUrl;
    }

    /**
     * pageName is "hotel_oversea_inquire" when order.flag is 8, else "hotel_inland_inquire". It is
     * logged with the entry code and passed to the comment jump with an empty rating string.
     */
    private void openCommentPage(OrderStatus order) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 25) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 25).accessFunc(25, new Object[]{order}, this);
            return;
        }
        
        String pageName = order.flag == 8 ? "hotel_oversea_inquire" : "hotel_inland_inquire";
        HashMap map = new HashMap();
        map.put("pageName",pageName);
        HotelActionLogUtil.logCode("c_grade_entry",map);
        HotelUtils.jumpHotelOrderComment(activity, order.orderId, order.hotelId, order.hotelName, "", pageName, "");
    }

    /**
     * Same jump as openCommentPage, plus the slider value repeated four times. Example: point 4
     * gives "4,4,4,4"; a negative point gives "".
     */
    private void openRatingPage(OrderStatus order, int point) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 26) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 26).accessFunc(26, new Object[]{order, point}, this);
            return;
        }
        
        String pageName = order.flag == 8 ? "hotel_oversea_inquire" : "hotel_inland_inquire";
        HashMap map = new HashMap();
        map.put("pageName",pageName);
        HotelActionLogUtil.logCode("c_grade_entry",map);
        String pointRate = point >= 0 ? String.format("%d,%d,%d,%d",point,point,point,point) : "";
        HotelUtils.jumpHotelOrderComment(activity, order.orderId, order.hotelId, order.hotelName, pointRate, pageName, "");
    }

    /**
     * Empty or null URLs are ignored; the rest open through HotelUtils with the adapter's
     * activity.
     */
    private void openH5Page(String url) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 27) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 27).accessFunc(27, new Object[]{url}, this);
            return;
        }
        
        if(!StringUtil.emptyOrNull(url)) {
            HotelUtils.goHotelH5Page(activity, url);
        }
    }

    /**
     * Request for submitting an answer. It carries the ask id, the answer text, a fixed platform
     * value of "3" and the logged-in user id read when the request is built.
     */
    public static class GetQARequest extends BaseHTTPRequest {
        public String Platform = "3";
        public String Content = "";
        public int AskId;
        private String CtripUserId = "";

        /**
         * The user id is read at construction time, so a request built before login carries
         * whatever getUserID returned then.
         */
        public GetQARequest(int askId, String content) {
            this.AskId = askId;
            this.Content = content;
            this.Platform = "3";
            this.CtripUserId = CtripLoginManager.getUserID();
        }

        @Override
        public String getPath() {
            if (ASMUtils.getInterface("f2ed3a35609ec8d3a0ac110795da5432", 1) != null) {
                return (String) ASMUtils.getInterface("f2ed3a35609ec8d3a0ac110795da5432", 1).accessFunc(1, new Object[]{}, this);
            }
            return "";
        }

        /**
         * getPath is empty, so the full endpoint comes from here; Env.isFAT() picks one of two
         * fixed endpoints.
         */
        @Override
        public String getUrl() {
            if (ASMUtils.getInterface("f2ed3a35609ec8d3a0ac110795da5432", 2) != null) {
                return (String) ASMUtils.getInterface("f2ed3a35609ec8d3a0ac110795da5432", 2).accessFunc(2, new Object[]{}, this);
            }
            return Env.isFAT() ? "https://gateway.uat.example/restapi/soa2/10130/json/AddHotelReply" : "https://m.example/restapi/soa2/10130/json/AddHotelReply";
        }
    }

}
