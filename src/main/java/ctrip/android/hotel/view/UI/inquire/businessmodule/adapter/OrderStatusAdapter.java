/*
 * Binds a list of hotel order cards to a RecyclerView, with an optional pull-to-refresh footer as
 * the last row. Callers supply data through setOrderStatusList and setShowFooter. RecyclerView
 * then drives getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder. Each bound
 * card shows a status banner, the hotel name, a date line and a grid of action buttons, and a
 * tapped button sends the order to one navigation helper (detail page, map, phone, comment, web or
 * app-scheme URL) after logging a click trace. Most methods first ask ASMUtils.getInterface for a
 * handler under a fixed key and their own index; when one is returned the call is forwarded to it
 * and the local body is skipped.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.bus.HotelOrderBusProxy;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.contract.model.OrderCardOption;
import ctrip.android.hotel.contract.model.OrderStatus;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter.OrderStatusPresenter;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.DividerLinearLayout;
import ctrip.android.hotel.view.common.widget.text.HotelAlignTextStyle;
import ctrip.android.hotel.view.common.widget.text.HotelAlignTextView;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelDetailMapInitConfig;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Backing list for order cards. It is held by reference, not copied, so callers should notify
     * the adapter after changing it. When null, getItemCount returns 0 even if the footer is
     * enabled.
     */
    private List<OrderStatus> orderStatusList;
    /**
     * Stays empty unless the constructor receives a non-empty source. It is passed to the native
     * order detail page as the page source.
     */
    private String pageSource = "";
    private Activity activity;
    /**
     * When true, one extra row of view type 1 is appended after the last order.
     */
    private boolean showFooter = false;
    /**
     * Set only when a footer holder is created, and refers to the most recently created one. Until
     * then, setFooterText has nothing to update.
     */
    private TextView footerText;
    private ImageView footerImage;

    /**
     * Plain 12dp dark text, used for the check-in and check-out dates in the date line.
     */
    HotelAlignTextStyle normalTextStyle = new HotelAlignTextStyle.Builder()
            .setTextSize(DeviceUtil.getPixelFromDip(12))
            .setTextColor("#333333")
            .setBold(false)
            .setVerticalCenter(true)
            .build();

    /**
     * Same text as normalTextStyle, but drawn inside a grey stroked, rounded box. It is used for
     * the night count between the two dates.
     */
    HotelAlignTextStyle borderTextStyle = new HotelAlignTextStyle.Builder()
            .setTextSize(DeviceUtil.getPixelFromDip(12))
            .setTextColor("#333333")
            .setBackGroundType(Paint.Style.STROKE)
            .setNeedBackground(true)
            .setBold(false)
            .setBackGroundColor("#979797")
            .setRoundCorner(new HotelAlignTextStyle.RoundCorner(DeviceUtil.getPixelFromDip(10)))
            .setPadding(new HotelAlignTextStyle.Padding(1, DeviceUtil.getPixelFromDip(8), DeviceUtil.getPixelFromDip(1), DeviceUtil.getPixelFromDip(8)))
            .setStrokeWidth(2)
            .setVerticalCenter(true)
            .build();

    public OrderStatusAdapter(CtripServiceFragment fragment, String pageSource, boolean isOversea, boolean isMetroType) {
        super();
        // Example: "home" becomes "sourcetype:hotelInquery;prevpage:home"; a null or empty source
        // leaves the field as "". The isOversea and isMetroType arguments are not read here.
        if (!StringUtil.emptyOrNull(pageSource)) {
            this.pageSource = "sourcetype:hotelInquery;prevpage:" + pageSource;
        }
        activity = fragment.getActivity();
    }

    /**
     * @param shouldShow true 显示底部刷新控件
     */
    public void setShowFooter(boolean shouldShow) {
        // When a handler is registered for this key and index, the argument is boxed into a Byte
        // of 1 or 0 and the call is forwarded; the field below is then left unchanged.
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 1) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 1).accessFunc(1, new Object[]{new Byte(shouldShow ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        showFooter = shouldShow;
    }

    public void setOrderStatusList(List<OrderStatus> orderStatusList) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 2) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 2).accessFunc(2, new Object[]{orderStatusList}, this);
            return;
        }
        // This does not call notifyDataSetChanged; the caller must refresh the list.
        this.orderStatusList = orderStatusList;
    }

    public OrderStatus getOrderStatus(int index) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 3) != null) {
            return (OrderStatus) ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 3).accessFunc(3, new Object[]{index}, this);
        }
        // Returns null for an index at or past the end of the list. That includes the footer
        // position, which equals the list size when the footer is shown.
        return orderStatusList != null && orderStatusList.size() > index ? orderStatusList.get(index) : null;
    }

    @Override
    public int getItemViewType(int position) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 4) != null) {
            return (int) ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 4).accessFunc(4, new Object[]{position}, this);
        }
        // Type 1 marks the footer and type 0 marks an order card. Example: 3 orders with the
        // footer on gives 4 rows, and position 3 gets type 1.
        if (!showFooter) {
            return 0;
        } else {
            if (position == getItemCount() - 1) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    @Override
    public long getItemId(int position) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 5) != null) {
            return (long) ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 5).accessFunc(5, new Object[]{position}, this);
        }
        // The position itself serves as the id, so ids move when items are inserted or removed.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 6) != null) {
            return (RecyclerView.ViewHolder) ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 6).accessFunc(6, new Object[]{parent, viewType}, this);
        }
        View v = null;
        if (viewType == 0) {
            v = LayoutInflater.from(activity).inflate(R.layout.hotel_inquire_order_status_list_item_layout, parent, false);
            // The card width is fixed when the holder is created, not when it is bound. A holder
            // made while the list had one order keeps full width after recycling until a new
            // holder is inflated.
            if (null != orderStatusList && null != v) {
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                // A single order fills the parent with no margins. With several orders, each card
                // is narrower than the screen by OrderStatusPresenter.CARD_HEIGHT.
                if (1 == orderStatusList.size()) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    if (layoutParams instanceof RecyclerView.LayoutParams) {
                        ((RecyclerView.LayoutParams) layoutParams).setMargins(0, 0, 0, 0);
                    }
                } else {
                    layoutParams.width = DeviceUtil.getScreenWidth() - OrderStatusPresenter.CARD_HEIGHT;
                }

                v.setLayoutParams(layoutParams);
            }
        } else {
            // The footer's text and image views are kept in fields so that setFooterText and
            // setFooterImage can change them later.
            v = LayoutInflater.from(activity).inflate(R.layout.hotel_pull_to_refresh_footer_horizontal_for_order_card, parent, false);
            footerText = (TextView) v.findViewById(R.id.pull_to_refresh_text);
            footerImage = (ImageView) v.findViewById(R.id.pull_to_refresh_image);
        }

        // The holder only looks up card views for type 0, so a footer holder has all card fields
        // null.
        return new OrderStatusViewHolder(v, viewType);
    }

    public void setFooterText(String msg) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 7) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 7).accessFunc(7, new Object[]{msg}, this);
            return;
        }
        // The null check makes calls made before any footer is created a no-op.
        if (footerText != null) {
            footerText.setText(msg);
        }
    }

    public void setFooterImage(Drawable resId) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 8) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 8).accessFunc(8, new Object[]{resId}, this);
            return;
        }
        if (footerImage != null) {
            footerImage.setImageDrawable(resId);
        }
    }


    @Override
    public int getItemCount() {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 9) != null) {
            return (int) ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 9).accessFunc(9, new Object[0], this);
        }
        int ret = 0;
        if (null != orderStatusList) {
            // The footer row counts only when a list exists. Example: 5 orders gives 5, or 6 with
            // the footer shown.
            if (showFooter) {
                ret = orderStatusList.size() + 1;
            } else {
                ret = orderStatusList.size();
            }
        }

        return ret;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 10) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 10).accessFunc(10, new Object[]{holder, position}, this);
            return;
        }
        // Footer rows need no binding, and their holders have no card views to fill.
        if (1 == getItemViewType(position)) {
            return;
        }
        OrderStatusViewHolder myholder = (OrderStatusViewHolder) holder;
        final OrderStatus orderStatus = getOrderStatus(position);
        // A position past the list's end yields null, and the row is then left unbound.
        if (orderStatus == null) {
            return;
        }

        // The order is stored on the overlay view so that the shared onClick can recover it
        // without a per-row listener.
        myholder.actionShader.setTag(orderStatus);
        myholder.actionShader.setOnClickListener(this);

        String iconUrl = orderStatus.cardIcon;
        int statusBackgroundId = 0;
        String textColor = "#000000";
        // Flag 2 gets the confirmed background and green text; flag 1 gets the done background.
        // Flag 3 and any other value fall back to the submitted background. Each case uses its own
        // bundled icon only when the order supplies no cardIcon.
        switch (orderStatus.orderStatusFlag) {
            case 2:
                statusBackgroundId = R.drawable.hotel_inquire_order_status_card_bg_confirmed;
                if (StringUtil.emptyOrNull(iconUrl)) {
                    iconUrl = "https://pages.c-ctrip.com/wireless-app/icons/hotelhome/hotel_inquire_order_confirmed.png";
                }
                textColor = "#00B87A";
                break;
            case 1:
                statusBackgroundId = R.drawable.hotel_inquire_order_status_card_bg_done;
                if (StringUtil.emptyOrNull(iconUrl)) {
                    iconUrl = "https://pages.c-ctrip.com/wireless-app/icons/hotelhome/hotel_inquire_order_done_new.png";
                }
                break;
            case 3:
            default:
                statusBackgroundId = R.drawable.hotel_inquire_order_status_card_bg_submmited;
                if (StringUtil.emptyOrNull(iconUrl)) {
                    iconUrl = "https://pages.c-ctrip.com/wireless-app/icons/hotelhome/hotel_inquire_order_doudi.png";
                }
                break;
        }

        // The background uses the drawable id chosen above; it is never 0 here because the default
        // branch always assigns one.
        myholder.statusArea.setBackground(HotelUtils.getDrawable(statusBackgroundId));

        if (!TextUtils.isEmpty(iconUrl)) {
            loadStatusImage(myholder.statusIcon, iconUrl);
        }

        // When a description is present it is appended after a full-width comma, e.g. message
        // "Confirmed" and description "Pay at hotel" give "Confirmed，Pay at hotel".
        String statusText = orderStatus.orderStatusMsg;
        if (StringUtil.isNotEmpty(orderStatus.orderStatusDesc)) {
            statusText += "\uff0c" + orderStatus.orderStatusDesc;
        }

        myholder.statusText.setText(statusText);
        myholder.statusText.setTextColor(HotelColorCompat.INSTANCE.parseColor(textColor));
        myholder.hotelNameText.setText(orderStatus.hotelName);

        // The date line is built as check-in date, then the night count in the bordered style,
        // then check-out date, separated by two spaces on each side.
        HotelAlignTextView.Builder builder = new HotelAlignTextView.Builder();
        builder.append(HotelUtils.getOrderCheckInorOut(orderStatus.checkInDate).toString() + "  ", normalTextStyle);
        builder.append(HotelUtils.getOrderNightCount(orderStatus.checkInDate, orderStatus.checkOutDate).toString(), borderTextStyle);
        builder.append("  " + HotelUtils.getOrderCheckInorOut(orderStatus.checkOutDate).toString(), normalTextStyle);
        myholder.dateText.buildAlignTextView(builder);

        //将外层view清除掉，放入新生成的view
        int multiItemLayoutId = -1;
        View multiItemView = null;

        if (myholder.actionLayout != null) {
            // Holders are recycled, so the action grid added by an earlier bind must be removed
            // before a new one is added.
            myholder.actionLayout.removeAllViews();
        }

        ArrayList<OrderCardOption> cardOptionItems = orderStatus.cardOption;

        //存在动作信息时，以多列网格展示动作按钮
        if (!CollectionUtils.isListEmpty(cardOptionItems)) {
            multiItemLayoutId = R.layout.hotel_inquire_order_status_list_item_multi_icon_mode;
            // A fresh grid layout is inflated on every bind instead of reusing the previous one.
            multiItemView = LayoutInflater.from(activity).inflate(multiItemLayoutId, null);

            // This lookup caches the grid in a SparseArray stored on the tag of multiItemView. The
            // grid's own tag is separate and holds the option list.
            final GridView gridView = findViewCached(multiItemView, R.id.hotel_inquire_order_status_action_to_take_list);
            if (gridView != null) {
                // Three options use 3 columns and one option uses 1. Any other count uses 4, so 2
                // options leave two empty columns and 5 options wrap onto a second row.
                if (3 == cardOptionItems.size()) {
                    gridView.setNumColumns(3);
                } else if (1 == cardOptionItems.size()) {
                    gridView.setNumColumns(1);
                } else {
                    gridView.setNumColumns(4);
                }

                ActionToTakeAdapter adapter = new ActionToTakeAdapter();
                adapter.setItems(cardOptionItems);
                adapter.setListener(new ActionToTakeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The anonymous listener checks its own key before running the local body.
                        if (ASMUtils.getInterface("285bb68cf25f1d23b3010558ec70367f", 1) != null) {
                            ASMUtils.getInterface("285bb68cf25f1d23b3010558ec70367f", 1).accessFunc(1, new Object[]{position}, this);
                            return;
                        }
                        // Options are read back from the grid's tag, set below after the adapter,
                        // rather than from the captured list. This way the grid and its tag always
                        // match.
                        ArrayList<OrderCardOption> cardOptions = (ArrayList<OrderCardOption>) gridView.getTag();

                        if (CollectionUtils.isListEmpty(cardOptions)) {
                            return;
                        }

                        OrderCardOption cardOption = cardOptions.get(position);
                        if (null != cardOption) {
                            // Each case first logs a click with its own function id: 7 logs 8, 2
                            // logs 4, 1 logs 2, 3 logs 3 and 9 logs 10. Types 4 and 8 log 1 inside
                            // openOrderDetail, type 6 logs 5 inside the comment handler, and
                            // unknown types log 7.
                            switch (cardOption.orderOptionType) {
                                case 4://订单详情
                                    openOrderDetail(orderStatus);
                                    break;
                                case 8://订单详情
                                    openOrderDetail(orderStatus);
                                    break;
                                case 7: {//跳转Url
                                    logOrderCardClick(orderStatus, 8);
                                    String jumpUrl = cardOption.jumpUrl;
                                    if (!TextUtils.isEmpty(jumpUrl)) {
                                        HotelUtils.goHotelH5Page(activity, jumpUrl);
                                    }
                                    break;
                                }
                                case 2://电话
                                    logOrderCardClick(orderStatus, 4);
                                    callPhone(cardOption.telPhone);
                                    break;
                                case 1://地图
                                    logOrderCardClick(orderStatus, 2);
                                    // The grid position is passed along because showOrderMap reads
                                    // the phone number from orderStatus.cardOption at that same
                                    // index, which is the list this grid shows.
                                    showOrderMap(orderStatus, cardOption.coordinateItemList, position);
                                    break;
                                case 3://跳转Url
                                    logOrderCardClick(orderStatus, 3);
                                    openJumpUrl(cardOption.jumpUrl);
                                    break;
                                case 6://点评
                                    handleOrderCommentOption(activity, orderStatus, cardOption);
                                    break;
                                case 9:
                                    logOrderCardClick(orderStatus, 10);
                                    openOrderUrl(orderStatus);
                                    break;
                                default:
                                    logOrderCardClick(orderStatus, 7);
                                    UBTLogUtil.logDevTrace("c_hotel_tohoteldetail", null);
                                    openOrderUrl(orderStatus);
                                    break;
                            }
                        }
                    }
                });

                gridView.setAdapter(adapter);
                gridView.setTag(cardOptionItems);
            }
        }

        // Forces the action area visible on every bind, whether or not any options were added.
        if (myholder.actionLayout.getVisibility() == View.GONE || myholder.actionLayout.getVisibility() == View.INVISIBLE) {
            myholder.actionLayout.setVisibility(View.VISIBLE);
        }

        if (multiItemView != null) {
            myholder.actionLayout.addView(multiItemView);
        }
    }

    private void openTripAssistant(OrderStatus orderStatus) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 11) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 11).accessFunc(11, new Object[]{orderStatus}, this);
            return;
        }
        // The click is logged with id 9 even when no trip assistant URL exists and nothing opens.
        logOrderCardClick(orderStatus, 9);
        if (!StringUtil.emptyOrNull(orderStatus.tripAssisantUrl)) {
            HotelUtils.goHotelH5Page(activity, orderStatus.tripAssisantUrl);
        }
    }

    private void openOrderDetail(OrderStatus orderStatus) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 12) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 12).accessFunc(12, new Object[]{orderStatus}, this);
            return;
        }
        // Orders without a positive id are ignored entirely, with no log and no navigation.
        if (null != orderStatus && 0 < orderStatus.orderId) {
            logOrderCardClick(orderStatus, 1);
            String orderId = String.valueOf(orderStatus.orderId);
            UBTLogUtil.logDevTrace("c_order_card_inquire", null);
            //如果订单自带链接存在，直接打开，否则打开订单详情页
            if (StringUtil.emptyOrNull(orderStatus.url)) {
                HotelOrderBusProxy.jumpToHotelOrderDetailWithSource(activity, false, false, StringUtil.toLong(orderId), pageSource, "OrderCard");
            } else {
                HotelUtils.goHotelH5Page(activity, orderStatus.url);
            }
        }
    }

    private void showOrderMap(OrderStatus orderStatus, ArrayList<BasicCoordinate> coordinateItems, int position) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 13) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 13).accessFunc(13, new Object[]{orderStatus, coordinateItems, position}, this);
            return;
        }
        if (activity == null) {
            return;
        }

        // The bundle is built from the option's coordinates. Its size tells whether any usable
        // point was found.
        Bundle bundle = HotelUtils.getCoordinateBundle(orderStatus.isOverSea, coordinateItems);

        // Only domestic orders with no coordinates get the alert, and it is shown only when the
        // activity is a FragmentActivity. Overseas orders always go on to the map.
        if (!orderStatus.isOverSea && bundle.size() == 0) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder dialogBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "");
            dialogBuilder.setDialogTitle(activity.getString(R.string.title_alert));
            dialogBuilder.setDialogContext(activity.getString(R.string.hotel_map_geo_point_empty));
            dialogBuilder.setSingleText(activity.getString(R.string.yes_i_konw));
            dialogBuilder.setSpaceable(false);
            dialogBuilder.setBackable(true);
            if (activity instanceof FragmentActivity) {
                CtripDialogManager.showDialogFragment(((FragmentActivity) activity).getSupportFragmentManager(), dialogBuilder.creat(), null, (FragmentActivity) activity);
            }
        } else {
            HotelDetailMapInitConfig.HotelDetailMapConfigBuilder builder = new HotelDetailMapInitConfig.HotelDetailMapConfigBuilder();
            builder.buildIsOversea(orderStatus.isOverSea);
            // Data type 2 marks overseas and 1 marks domestic. Page type 2 and POI tab index -1
            // are passed to the map route as fixed values.
            builder.buildHotelDataType(orderStatus.isOverSea ? 2 : 1);
            builder.buildHotelName(orderStatus.hotelName);
            builder.buildHotelId(orderStatus.hotelId);
            builder.buildHotelAddress(orderStatus.hotelAddress);
            builder.buildCityId(orderStatus.cityId);
            builder.buildHotelPageType(2);
            builder.buildPoiTabIndex(-1);
            // Only the first phone number of the tapped option is passed to the map.
            if (orderStatus.cardOption.get(position).telPhone.size() > 0) {
                builder.buildTelphone(orderStatus.cardOption.get(position).telPhone.get(0));
            }
            builder.buildCheckInDate(orderStatus.checkInDate);
            builder.buildCheckOutDate(orderStatus.checkOutDate);
            builder.buildIsOrderDetail(true);
            builder.buildCoordinateItemList(coordinateItems);
            // The map is opened through the Bus route with the built config as its only argument.
            Bus.callData(activity, "hotel_detail/show_detail_map_new_withconfig", new Object[]{builder.build()});
        }

    }

    private void callPhone(List<String> callNos) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 15) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 15).accessFunc(15, new Object[]{callNos}, this);
            return;
        }
        if (CollectionUtils.isListEmpty(callNos)) {
            return;
        }

        // Only the first two entries are tried. Example: ["", "021123"] dials "021123", while ["",
        // "", "021"] dials nothing.
        String phoneNO = callNos.get(0);
        if (TextUtils.isEmpty(phoneNO) && callNos.size() > 1) {
            phoneNO = callNos.get(1);
        }
        if (!TextUtils.isEmpty(phoneNO)) {
            // The activity is cast to CtripBaseActivity for the call helper.
            HotelUtils.makeCall((CtripBaseActivity) activity, phoneNO);
        }
    }

    private void openJumpUrl(String url) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 16) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 16).accessFunc(16, new Object[]{url}, this);
            return;
        }

        if (!TextUtils.isEmpty(url)) {
            HotelUtils.goHotelH5Page(activity, url);
        }
    }

    private void openOrderUrl(OrderStatus orderStatus) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 17) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 17).accessFunc(17, new Object[]{orderStatus}, this);
            return;
        }

        // The URL is built from the order's dates, hotel id and flag. The built string is never
        // empty, so openH5Url always navigates.
        String url = buildInlandHotelUrl(orderStatus);

        openH5Url(url);
    }

    private void loadStatusImage(ImageView imgStatus, String iconUrl) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 18) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 18).accessFunc(18, new Object[]{imgStatus, iconUrl}, this);
            return;
        }
        if (TextUtils.isEmpty(iconUrl)) {
            return;
        }
        if (imgStatus == null) {
            return;
        }

        DisplayImageOptions options = HotelUtils.getImageLoaderOptions();

        CtripImageLoader.getInstance().loadBitmap(iconUrl, options, new ImageLoadListener() {
            @Override
            public void onLoadingStarted(String s, ImageView imageView) {
                if (ASMUtils.getInterface("bef66b20184ca0b6ff967e902e144341", 1) != null) {
                    ASMUtils.getInterface("bef66b20184ca0b6ff967e902e144341", 1).accessFunc(1, new Object[]{s, imageView}, this);
                    return;
                }

            }

            @Override
            public void onLoadingFailed(String s, ImageView imageView, Throwable throwable) {
                if (ASMUtils.getInterface("bef66b20184ca0b6ff967e902e144341", 2) != null) {
                    ASMUtils.getInterface("bef66b20184ca0b6ff967e902e144341", 2).accessFunc(2, new Object[]{s, imageView, throwable}, this);
                    return;
                }
                // On failure the icon is hidden but keeps its space, so the banner layout does not
                // shift.
                imgStatus.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onLoadingComplete(String s, ImageView imageView, Bitmap bitmap) {
                if (ASMUtils.getInterface("bef66b20184ca0b6ff967e902e144341", 3) != null) {
                    ASMUtils.getInterface("bef66b20184ca0b6ff967e902e144341", 3).accessFunc(3, new Object[]{s, imageView, bitmap}, this);
                    return;
                }
                // A null or already recycled bitmap is treated like a failure. The captured
                // imgStatus is updated, not the callback's imageView argument.
                if (bitmap != null && !bitmap.isRecycled()) {
                    imgStatus.setImageBitmap(bitmap);
                    imgStatus.setVisibility(View.VISIBLE);
                } else {
                    imgStatus.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findViewCached(View parentView, int id) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 19) != null) {
            return (T) ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 19).accessFunc(19, new Object[]{parentView, id}, this);
        }
        // This assumes the parent's tag is either unset or a SparseArray set here; any other tag
        // object would fail the cast.
        SparseArray<View> viewSparseArray = (SparseArray<View>) parentView.getTag();
        if (viewSparseArray == null) {
            viewSparseArray = new SparseArray<>();
            parentView.setTag(viewSparseArray);
        }
        View childView = viewSparseArray.get(id);
        // A failed lookup stores null, so a missing id is searched again on the next call.
        if (childView == null) {
            childView = parentView.findViewById(id);
            viewSparseArray.put(id, childView);
        }
        return (T) childView;
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 20) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 20).accessFunc(20, new Object[]{v}, this);
            return;
        }
        int id = v.getId();

        // Only the card overlay is handled. Its tag was set to the order in onBindViewHolder, and
        // the instanceof check skips views with any other tag.
        if (id == R.id.hotel_order_status_shader) {
            Object tag = v.getTag();
            if (tag instanceof OrderStatus) {
                openTripAssistant((OrderStatus) tag);
            }
        }
    }

    /**
     * @param status     订单状态信息
     * @param clickType: 1、订单详情; 2、地图; 3、跳转Url; 4: 电话
     */
    public static void logOrderCardClick(OrderStatus status, int clickType) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 21) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 21).accessFunc(21, new Object[]{status, clickType}, null);
            return;
        }
        // A null status logs only functionid 6 and ignores clickType. Otherwise the order id,
        // overseas or inland channel and the given clickType are sent. Callers also pass 5
        // (comment), 7 (default option), 8 (URL option), 9 (trip assistant) and 10 (option type
        // 9).
        HashMap<String, Object> extInfo = new HashMap<>();
        if (status == null) {
            //无订单信息时为6
            extInfo.put("functionid", 6);
        } else {
            extInfo.put("subchannel", status.isOverSea ? "oversea" : "inland");
            extInfo.put("orderid", status.orderId);
            extInfo.put("functionid", clickType);
        }

        HotelActionLogUtil.logTrace("htl_c_app_inquire_ordercard_click", extInfo);
    }

    public static String buildInlandHotelUrl(OrderStatus orderStatus) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 22) != null) {
            return (String) ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 22).accessFunc(22, new Object[]{orderStatus}, null);
        }
        // Requires a non-null order. Example: flag 8, hotel 42 gives the app-scheme prefix
        // followed by "&hotelDataType=2&checkInDate=<in>&checkOutDate=<out>&hotelId=42"; any other
        // flag gives hotelDataType=1.
        String url = "ctrip://wireless/InlandHotel?";

        String query = "";

        int hotelDataType = 1;
        if (orderStatus.flag == 8) {
            hotelDataType = 2;
        }

        query += ("&hotelDataType=" + hotelDataType);
        query += "&checkInDate=" + orderStatus.checkInDate + "&checkOutDate=" + orderStatus.checkOutDate + "&hotelId=" + orderStatus.hotelId;

        return url + query;

    }

    private void handleOrderCommentOption(Context context, OrderStatus orderStatus, OrderCardOption orderCardOption) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 23) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 23).accessFunc(23, new Object[]{context, orderStatus, orderCardOption}, this);
            return;
        }
        // Every comment tap is logged with id 5 first. Status 1 opens the comment page; status 2
        // shows commentMsg as a toast if it is non-empty; any other status does nothing further.
        logOrderCardClick(orderStatus, 5);
        if (1 == orderCardOption.commentStatus) {
            UBTLogUtil.logDevTrace("c_hotel_tocomment", null);
            openCommentEntry(orderStatus);
        } else if (2 == orderCardOption.commentStatus && !TextUtils.isEmpty(orderCardOption.commentMsg)) {
            Toast.makeText(context, orderCardOption.commentMsg, Toast.LENGTH_SHORT).show();
        }
    }

    private void openCommentEntry(OrderStatus orderStatus) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 24) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 24).accessFunc(24, new Object[]{orderStatus}, this);
            return;
        }
        // With -1 the score test in openOrderComment fails, so the comment page opens with an
        // empty rating string.
        final int totalScore = -1;
        openOrderComment(orderStatus, totalScore);
    }

    private void openOrderComment(OrderStatus status, int score) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 25) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 25).accessFunc(25, new Object[]{status, score}, this);
            return;
        }
        // Flag 8 selects the overseas page name and anything else selects the inland one. The same
        // name goes to the trace and to the comment page.
        String pageName = status.flag == 8 ? "hotel_oversea_inquire" : "hotel_inland_inquire";
        HashMap<String, Object> ubtParam = new HashMap<>();
        ubtParam.put("pageName", pageName);
        UBTLogUtil.logDevTrace("c_grade_entry", ubtParam);

        String ratingInfo = "";

        // A non-negative score is repeated four times, e.g. 4 gives "4,4,4,4".
        if (score >= 0) {
            ratingInfo = String.format("%d,%d,%d,%d", score, score, score, score);
        }
        HotelUtils.jumpHotelOrderComment(activity, status.orderId, status.hotelId, status.hotelName, ratingInfo, pageName, "");
    }

    private void openH5Url(String url) {
        if (ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 26) != null) {
            ASMUtils.getInterface("89b3c056d45eb56f2bea4575c9502a31", 26).accessFunc(26, new Object[]{url}, this);
            return;
        }
        // Null or empty URLs are dropped without any message.
        if (!StringUtil.emptyOrNull(url)) {
            HotelUtils.goHotelH5Page(activity, url);
        }
    }

    /**
     * Holds the card views for type 0 rows. For footer rows every field except rootView stays
     * null.
     */
    class OrderStatusViewHolder extends RecyclerView.ViewHolder {

        View rootView;

        View statusArea;
        TextView statusText;
        TextView hotelNameText;
        HotelAlignTextView dateText;
        ImageView statusIcon;
        DividerLinearLayout actionLayout;
        View actionShader;

        OrderStatusViewHolder(View itemView, int viewType) {
            super(itemView);

            rootView = itemView;

            // Lookups run only for order cards because the footer layout lacks these ids.
            if (viewType == 0) {
                statusArea = itemView.findViewById(R.id.hotel_inquire_order_status_area_layout);
                statusText = (TextView) itemView.findViewById(R.id.hotel_inquire_order_status);
                hotelNameText = (TextView) itemView.findViewById(R.id.hotel_inquire_order_hotel_name);
                dateText = (HotelAlignTextView) itemView.findViewById(R.id.hotel_order_duration_date);
                statusIcon = (ImageView) itemView.findViewById(R.id.hotel_inquire_order_status_icon);
                actionLayout = (DividerLinearLayout) itemView.findViewById(R.id.hotel_order_hint_action);
                actionShader = itemView.findViewById(R.id.hotel_order_status_shader);
            }
        }
    }
}
