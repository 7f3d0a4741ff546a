/*
 * Shows a share screen for a hotel order and supplies share content to CTShare's custom share
 * flow. When the view is created, the views are looked up and the order bean is read from the
 * session under a fixed key. The bean's values are then copied into string fields, two preview
 * texts are filled, and click listeners are bound. Each share button records its kind in
 * isPlanShare and shareUrl, then starts CTShare with this fragment as data source. getShareModel
 * hands each requested channel to buildShareModel, which picks one of four text builders by
 * channel and isPlanShare; all of them read fields that extractOrderFields fills.
 */
package ctrip.android.hotel.view.inland.order.detail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.base.logical.util.ChannelManageUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareModel;
import ctrip.business.share.util.CTShareUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

public class HotelOrderDetailShareFragment extends Fragment implements CTShare.CTShareDataSourceListener {

    /**
     * Resolved once, when the class is initialized, and used as the opening of the non-wise
     * service text in buildServiceShareText.
     */
    private static final String hotelTitle = HotelUtils.getString(R.string.hotel_order_title_string);

    /**
     * True when the order's data type is WiseHotel; selects the alternate wording in the plan text
     * builders.
     */
    private boolean isWiseHotel;

    /**
     * True for OverseasHotel orders; adds an extra path segment to detailPageUrl.
     */
    private boolean isOverseasHotel;

    private ImageView backArrowView;

    private TextView sharePlanView;

    private TextView shareHotelView;

    private TextView planContentView;

    private TextView hotelInfoView;

    /**
     * Order data read from the session. When nothing is stored, it is null, the string fields stay
     * unset and buildShareModel returns null.
     */
    private HotelOrderDetailCacheBean orderCacheBean;

    /**
     * Read from the fragment arguments in onCreate and embedded in the share codes passed to
     * CTShare.
     */
    private String pageCode;

    /**
     * Order detail URL taken from the bean; becomes shareUrl for plan shares.
     */
    private String h5DetailUrl;

    /**
     * Hotel page URL built in extractOrderFields; becomes shareUrl for hotel shares and is
     * appended to flagged hotel texts.
     */
    private String detailPageUrl;

    /**
     * Link given to link-bearing share models. doShare sets it right before each share starts, so
     * it matches isPlanShare.
     */
    private String shareUrl;

    private String hotelName;

    private String starRemark;

    private String customerPoint;

    private String hotelImageUrl;

    private String roomName;

    private String cityName;

    private String checkInDateStr;

    private String checkOutDateStr;

    private String averagePriceText;

    /**
     * Set only when the average cash refund is non-zero; otherwise it stays null and
     * buildShareText skips the refund segment.
     */
    private String cashRefundText;

    /**
     * Which button started the current share; buildShareModel reads it when CTShare asks for
     * content.
     */
    private boolean isPlanShare;

    private View rootView;

    /**
     * Stores the page code under the argument key that onCreate reads back. Arguments are restored
     * when the fragment is re-created, so this factory should be used rather than the bare
     * constructor.
     */
    public static HotelOrderDetailShareFragment newInstance(String pageCode) {
        HotelOrderDetailShareFragment fragment = new HotelOrderDetailShareFragment();
        Bundle args = new Bundle();
        args.putString("param1_page_code", pageCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hotel_order_detail_share_fragment, container, false);
        // A clickable root consumes touches, so taps on blank parts of this screen do not reach
        // views beneath it.
        view.setClickable(true);
        rootView = view;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first, because fillViews writes into the views it looks up and
        // bindListeners attaches to them. Listeners are bound even when no order bean was found.
        initViews();
        loadOrderCache();
        bindListeners();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when the fragment is built without newInstance, pageCode stays
        // null.
        if (getArguments() != null) {
            pageCode = getArguments().getString("param1_page_code");
        }
    }

    /**
     * Looks views up in rootView, which onCreateView sets, so this only works after onCreateView
     * has run.
     */
    private void initViews() {
        sharePlanView = (TextView) rootView.findViewById(R.id.sharePlanButton);
        shareHotelView = (TextView) rootView.findViewById(R.id.shareHotelButton);
        planContentView = (TextView) rootView.findViewById(R.id.planContentTextView);
        hotelInfoView = (TextView) rootView.findViewById(R.id.hotelInfoTextView);
        backArrowView = (ImageView) rootView.findViewById(R.id.backArrow);
    }

    private void bindListeners() {
        // Plan share: content describes the booked order and links to the order detail URL.
        sharePlanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotelOrderDetailShareFragment.this.doShare(true);
            }
        });
        // Hotel share: content describes the hotel and links to its detail page URL.
        shareHotelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotelOrderDetailShareFragment.this.doShare(false);
            }
        });
        backArrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back arrow defers to the host activity's own back handling.
                getActivity().onBackPressed();
            }
        });
    }

    private void loadOrderCache() {
        // Whatever object is stored under this session key is cast to the bean type; an object of
        // another type would throw ClassCastException here.
        orderCacheBean = (HotelOrderDetailCacheBean) Session.getSessionInstance().getAttribute("key_hotel_order_cache_bean");
        if (orderCacheBean != null) {
            extractOrderFields();
            fillViews();
        }
    }

    private void fillViews() {
        // The plan preview shows the Weixin plan text; the hotel preview shows the SMS form of the
        // hotel text, which ends with the @ tag and detailPageUrl.
        planContentView.setText(buildWeixinShareText(true));
        hotelInfoView.setText(buildShareText(false, true, false));
    }

    private void extractOrderFields() {
        // Both dates use DateUtil format code 15 and appear as the stay range in every order text
        // builder.
        checkInDateStr = DateUtil.CalendarStrBySimpleDateFormat(orderCacheBean.orderInfoViewModel.checkInDate, 15);
        checkOutDateStr = DateUtil.CalendarStrBySimpleDateFormat(orderCacheBean.orderInfoViewModel.checkOutDate, 15);
        hotelName = orderCacheBean.orderInfoViewModel.hotelName;
        cityName = orderCacheBean.orderInfoViewModel.cityName;
        h5DetailUrl = orderCacheBean.h5UrlOrderDetail;
        // A zero refund value means no refund text is kept.
        if (orderCacheBean.hotelBaseInfoModel.averageCashRefund.priceValue != 0) {
            cashRefundText = orderCacheBean.hotelBaseInfoModel.averageCashRefund.getPriceValueForDisplay();
        }
        roomName = orderCacheBean.roomModel.roomBasicInfo.roomName;
        averagePriceText = orderCacheBean.hotelBaseInfoModel.averagePrice.getPriceValueForDisplay();
        starRemark = orderCacheBean.hotelBaseInfoModel.starRemark;
        customerPoint = orderCacheBean.hotelBaseInfoModel.customerPoint;
        hotelImageUrl = orderCacheBean.hotelBaseInfoModel.hotelImage;
        // Only these two data types are checked; any other type leaves both flags false, giving
        // the domestic URL and the non-wise wording.
        isWiseHotel = (orderCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel);
        isOverseasHotel = (orderCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel);

        // The path depends on the overseas flag. For example, hotelID 1024 gives the prefix plus
        // hoteldetail/1024.html, or plus oversea/hoteldetail/1024.html for an overseas hotel.
        StringBuilder sb = new StringBuilder("http://m.travel.example/webapp/hotel/");
        if (isOverseasHotel) {
            sb.append("oversea/hoteldetail/").append(orderCacheBean.orderInfoViewModel.hotelID);
        } else {
            sb.append("hoteldetail/").append(orderCacheBean.orderInfoViewModel.hotelID);
        }
        sb.append(".html");
        detailPageUrl = sb.toString();
    }

    private void doShare(boolean isPlanShare) {
        // Both fields must be set before CTShare starts, since buildShareModel reads them when
        // content is requested.
        this.isPlanShare = isPlanShare;
        if (isPlanShare) {
            shareUrl = h5DetailUrl;
            CtripActionLogUtil.logCode("c_share_message");
            // No separator is added: pageCode abc gives HOTEL_abcc_share.
            String shareCode = "HOTEL_" + pageCode + "c_share";
            CTShare share = new CTShare(getActivity(), shareCode);
            // No channel mask is passed here, so CTShare's default channel set applies. The share
            // result callback does nothing.
            share.doCustomShare(this, new CTShare.CTShareResultListener() {
                @Override
                public void onShareResultBlock(CTShare.CTShareResult result, CTShare.CTShareType type, String message) {
                }
            });
        } else {
            shareUrl = detailPageUrl;
            CtripActionLogUtil.logCode("c_share_hotel");
            String shareCode = "HOTEL_" + pageCode + "c_share_hotelinfo";
            CTShare share = new CTShare(getActivity(), shareCode);
            // The channel values are OR-ed into a bit mask, limiting hotel shares to QQ,
            // WeixinFriend, SMS, Email and Copy.
            share.doCustomShare(this, new CTShare.CTShareResultListener() {
                        @Override
                        public void onShareResultBlock(CTShare.CTShareResult result, CTShare.CTShareType type, String message) {
                        }
                    },
                    CTShare.CTShareType.CTShareTypeQQ.getValue()
                            | CTShare.CTShareType.CTShareTypeWeixinFriend.getValue()
                            | CTShare.CTShareType.CTShareTypeSMS.getValue()
                            | CTShare.CTShareType.CTShareTypeEmail.getValue()
                            | CTShare.CTShareType.CTShareTypeCopy.getValue());
        }
    }

    /**
     * This returns null when no order bean is loaded, for any channel not listed below, and for
     * SMS when the device cannot send it.
     */
    private CTShareModel buildShareModel(CTShare.CTShareType shareType) {
        // Guard for when loadOrderCache found no bean, since every builder below reads
        // orderCacheBean or the fields filled from it.
        CTShareModel shareModel = null;
        if (orderCacheBean == null) {
            return shareModel;
        }
        // This title is used only by the Weixin, QQ and OSMore models; the other channels get an
        // empty title.
        String shareTitle = "示例出行-" + orderCacheBean.orderInfoViewModel.hotelName;

        // Fallback image used when the hotel has no image URL
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(), 2130838323);
        // The icon is decoded on every call, whichever channel is asked for. Each case picks a
        // builder by isPlanShare. For example, a plan share to SMS uses buildServiceShareText,
        // while a hotel share to SMS uses buildShareText(false, true, false).
        switch (shareType) {
            case CTShareTypeWeixinFriend:
            case CTShareTypeWeixinCircle:
                String contentText = isPlanShare ? buildWeixinShareText(true) : buildShareText(false, false, false);
                if (!StringUtil.emptyOrNull(hotelImageUrl)) {
                    shareModel = new CTShareModel(shareTitle, contentText, shareUrl, hotelImageUrl);
                } else {
                    // Without an image URL, the Weixin model carries the decoded bitmap instead.
                    shareModel = new CTShareModel(shareTitle, contentText, shareUrl, icon);
                }
                break;
            case CTShareTypeCopy:
                contentText = isPlanShare ? buildHotelShareText(true) : buildShareText(false, false, true);
                // Copy carries only text, so title, URL and image are all empty.
                shareModel = new CTShareModel("", contentText, "", "");
                break;
            case CTShareTypeSMS:
                contentText = isPlanShare ? buildServiceShareText(true) : buildShareText(false, true, false);
                // No model when the device cannot send SMS
                if (CTShareUtil.getInstance(getActivity()).isSMSIntentAvailable()) {
                    shareModel = new CTShareModel("", contentText, "", "");
                }
                break;
            case CTShareTypeQQ:
            case CTShareTypeQQZone:
                contentText = isPlanShare ? buildWeixinShareText(true) : buildShareText(false, false, false);
                if (!StringUtil.emptyOrNull(hotelImageUrl)) {
                    shareModel = new CTShareModel(shareTitle, contentText, shareUrl, hotelImageUrl);
                } else {
                    // Unlike the Weixin case, QQ falls back to an empty image URL rather than the
                    // bitmap.
                    shareModel = new CTShareModel(shareTitle, contentText, shareUrl, "");
                }
                break;
            case CTShareTypeEmail:
                // Plan emails carry no image; hotel emails attach the hotel image URL when one is
                // present.
                if (isPlanShare) {
                    contentText = buildHotelShareText(true);
                    shareModel = new CTShareModel("", contentText, "", "");
                } else {
                    contentText = buildShareText(false, false, true);
                    if (!StringUtil.emptyOrNull(hotelImageUrl)) {
                        shareModel = new CTShareModel("", contentText, "", hotelImageUrl);
                    } else {
                        shareModel = new CTShareModel("", contentText, "", "");
                    }
                }
                break;
            case CTShareTypeOSMore:
                // The system share sheet always gets the SMS form of the hotel text, whether or
                // not this is a plan share.
                contentText = buildShareText(false, true, false);
                shareModel = new CTShareModel(shareTitle, contentText, "", "");
                break;
            case CTShareTypeSinaWeibo:
                // Only plan shares attach the bitmap. Hotel shares pass the hotel image URL
                // instead, with null mapped to an empty string.
                if (isPlanShare) {
                    contentText = buildHotelShareText(true);
                    shareModel = new CTShareModel("", contentText, "", "");
                    if (this.getResources() != null) {
                        shareModel.setBitMap(icon);
                    }
                } else {
                    contentText = buildShareText(true, false, false);
                    shareModel = new CTShareModel("", contentText, "", (hotelImageUrl == null ? ""
                            : hotelImageUrl));
                }
                break;
            default:
                break;
        }

        return shareModel;
    }

    /**
     * Builds the hotel text; the flags add a prefix and tail. forWeibo or forEmail adds the
     * leading tag, forWeibo or forSMS adds the @ tag, and any flag adds detailPageUrl. Example
     * with forSMS only, city C, hotel H, no star remark, score 0, room R, price 300, no refund:
     * <C>H,R,￥300, then a comma, the @ tag and the URL. With no flags, the text ends right after
     * the price or refund.
     */
    private String buildShareText(boolean forWeibo, boolean forSMS, boolean forEmail) {
        StringBuilder shareText = new StringBuilder();
        if (forWeibo || forEmail) {
            shareText.append("#示例出行#分享酒店：");
        }
        shareText.append("<").append(cityName).append(">").append(hotelName).append(",");
        if (!StringUtil.emptyOrNull(starRemark)) {
            shareText.append(starRemark).append(",");
        }
        // A missing score, or one given as 0 or 0.0, is left out entirely.
        if (!StringUtil.emptyOrNull(customerPoint) && !customerPoint.equalsIgnoreCase("0") && !customerPoint.equalsIgnoreCase("0.0")) {
            shareText.append("示例出行评分").append(customerPoint).append("分,");
        }
        // The price is the average price display value with a fixed ￥ sign, whatever the order
        // currency.
        shareText.append(roomName).append(",").append("￥").append(averagePriceText);
        if (!StringUtil.emptyOrNull(cashRefundText)) {
            shareText.append(",返现￥").append(cashRefundText);
        }
        // A comma follows the price and refund only when a URL or tag will be appended after them.
        if (forWeibo || forSMS || forEmail) {
            shareText.append(",");
        }
        if (forWeibo || forSMS) {
            shareText.append("@示例出行,");
        }
        if (forWeibo || forSMS || forEmail) {
            shareText.append(detailPageUrl);
        }
        return shareText.toString();
    }

    /**
     * Builds the long order text used for Copy, Email and plan Weibo shares; here it is only
     * called with isPlan true. The non-plan branch assembles the same text as the non-wise plan
     * branch.
     */
    private String buildHotelShareText(boolean isPlan) {
        String contentText;
        if (isPlan) {
            if (!isWiseHotel) {
                contentText = getString(R.string.hotel_share_title) + hotelName + "，";
                // The price shown is the order's total main amount, formatted with its own
                // currency, not the average used in buildShareText.
                contentText += formatPrice(orderCacheBean.priceDetailViewModel.totalMainAmount) + getString(R.string.share_commnet_de);
                contentText += orderCacheBean.orderInfoViewModel.roomQuantity + getString(R.string.room_unit) + orderCacheBean.roomModel.roomBasicInfo.roomName + getString(R.string.share_room_title) + orderCacheBean.orderInfoViewModel.breakfast + "。";
                if (!StringUtil.emptyOrNull(orderCacheBean.orderInfoViewModel.hotelAddress)) {
                    contentText += (getString(R.string.address_label2) + orderCacheBean.orderInfoViewModel.hotelAddress + " ");
                }
                contentText += (getString(R.string.flight_focus_date) + checkInDateStr + getString(R.string.to) + checkOutDateStr);
                // Ends with the service phone from ChannelManageUtil and a fixed short link.
                contentText += (getString(R.string.hotel_share_telephone, ChannelManageUtil.getTelNumberStr()) + getString(R.string.hotel_share_url_prefix_str) + "http://m.travel.example/m/c925");
            } else {
                // Wise hotels lead with their own title and put the price and a tip before the
                // hotel name. The room name is followed by a literal room word and comma instead
                // of the share_room_title string.
                contentText = getString(R.string.wisehotel_share_title);
                contentText += (formatPrice(orderCacheBean.priceDetailViewModel.totalMainAmount) + getString(R.string.wisehotel_tip_one));
                contentText += hotelName + getString(R.string.share_commnet_de) + orderCacheBean.orderInfoViewModel.roomQuantity + getString(R.string.room_unit) + orderCacheBean.roomModel.roomBasicInfo.roomName + "房，" + orderCacheBean.orderInfoViewModel.breakfast + "。";
                if (!StringUtil.emptyOrNull(orderCacheBean.orderInfoViewModel.hotelAddress)) {
                    contentText += (getString(R.string.address_label2) + orderCacheBean.orderInfoViewModel.hotelAddress + "。 ");
                }
                contentText += (getString(R.string.flight_focus_date) + checkInDateStr + getString(R.string.to) + checkOutDateStr);
                contentText += (getString(R.string.hotel_share_telephone, ChannelManageUtil.getTelNumberStr()) + getString(R.string.hotel_share_url_prefix_str) + "http://m.travel.example/m/c925");
            }
        } else {
            contentText = getString(R.string.hotel_share_title) + hotelName + "，";
            contentText += formatPrice(orderCacheBean.priceDetailViewModel.totalMainAmount) + getString(R.string.share_commnet_de);
            contentText += orderCacheBean.orderInfoViewModel.roomQuantity + getString(R.string.room_unit) + orderCacheBean.roomModel.roomBasicInfo.roomName + getString(R.string.share_room_title) + orderCacheBean.orderInfoViewModel.breakfast + "。";
            if (!StringUtil.emptyOrNull(orderCacheBean.orderInfoViewModel.hotelAddress)) {
                contentText += (getString(R.string.address_label2) + orderCacheBean.orderInfoViewModel.hotelAddress + " ");
            }
            contentText += (getString(R.string.flight_focus_date) + checkInDateStr + getString(R.string.to) + checkOutDateStr);
            contentText += (getString(R.string.hotel_share_telephone, ChannelManageUtil.getTelNumberStr()) + getString(R.string.hotel_share_url_prefix_str) + "http://m.travel.example/m/c925");
        }
        return contentText;
    }

    /**
     * Prefixes the display value with the symbol StringUtil returns for the price model's currency
     * code.
     */
    private String formatPrice(HotelTinyPriceViewModel price) {
        return StringUtil.getFormatCurrency(price.currency) + price.price.getPriceValueForDisplay();
    }

    /**
     * Same order layout as buildHotelShareText, with the Weixin titles, a space after the hotel
     * name and a comma after breakfast. It feeds the plan preview and plan shares to Weixin and
     * QQ. In the wise branch, the address ends with a full stop instead of a space.
     */
    private String buildWeixinShareText(boolean isPlan) {
        String contentText = "";
        if (isPlan) {
            if (!isWiseHotel) {
                contentText = getString(R.string.hotel_share_weixin_title) + hotelName + " ";
                contentText += formatPrice(orderCacheBean.priceDetailViewModel.totalMainAmount) + getString(R.string.share_commnet_de);
                contentText += orderCacheBean.orderInfoViewModel.roomQuantity + getString(R.string.room_unit) + orderCacheBean.roomModel.roomBasicInfo.roomName + getString(R.string.share_room_title) + orderCacheBean.orderInfoViewModel.breakfast + "，";
                if (!StringUtil.emptyOrNull(orderCacheBean.orderInfoViewModel.hotelAddress)) {
                    contentText += (getString(R.string.address_label2) + orderCacheBean.orderInfoViewModel.hotelAddress + " ");
                }
                contentText += (getString(R.string.flight_focus_date) + checkInDateStr + getString(R.string.to) + checkOutDateStr);
                contentText += (getString(R.string.hotel_share_telephone, ChannelManageUtil.getTelNumberStr()) + getString(R.string.hotel_share_url_prefix_str) + "http://m.travel.example/m/c925");
            } else {
                contentText = getString(R.string.wisehotel_share_weixin_title);
                contentText += (formatPrice(orderCacheBean.priceDetailViewModel.totalMainAmount) + getString(R.string.wisehotel_tip_one));
                contentText += hotelName + getString(R.string.share_commnet_de) + orderCacheBean.orderInfoViewModel.roomQuantity + getString(R.string.room_unit) + orderCacheBean.roomModel.roomBasicInfo.roomName + getString(R.string.share_room_title) + orderCacheBean.orderInfoViewModel.breakfast + "，";
                if (!StringUtil.emptyOrNull(orderCacheBean.orderInfoViewModel.hotelAddress)) {
                    contentText += (getString(R.string.address_label2) + orderCacheBean.orderInfoViewModel.hotelAddress + "。");
                }
                contentText += (getString(R.string.flight_focus_date) + checkInDateStr + getString(R.string.to) + checkOutDateStr);
                contentText += (getString(R.string.hotel_share_telephone, ChannelManageUtil.getTelNumberStr()) + getString(R.string.hotel_share_url_prefix_str) + "http://m.travel.example/m/c925");
            }
        } else {
            contentText = getString(R.string.hotel_share_weixin_title) + hotelName + " ";
            contentText += formatPrice(orderCacheBean.priceDetailViewModel.totalMainAmount) + getString(R.string.share_commnet_de);
            contentText += orderCacheBean.orderInfoViewModel.roomQuantity + getString(R.string.room_unit) + orderCacheBean.roomModel.roomBasicInfo.roomName + getString(R.string.share_room_title) + orderCacheBean.orderInfoViewModel.breakfast + "，";
            if (!StringUtil.emptyOrNull(orderCacheBean.orderInfoViewModel.hotelAddress)) {
                contentText += (getString(R.string.address_label2) + orderCacheBean.orderInfoViewModel.hotelAddress + " ");
            }
            contentText += (getString(R.string.flight_focus_date) + checkInDateStr + getString(R.string.to) + checkOutDateStr);
            contentText += (getString(R.string.hotel_share_telephone, ChannelManageUtil.getTelNumberStr()) + getString(R.string.hotel_share_url_prefix_str) + "http://m.travel.example/m/c925");
        }
        return contentText;
    }

    /**
     * Short order text for plan SMS shares. It has the same body as the Weixin text but uses
     * hotelTitle for non-wise orders, and it ends with the service phone number instead of a link.
     */
    private String buildServiceShareText(boolean isPlan) {
        String contentText = "";
        if (isPlan) {
            if (!isWiseHotel) {
                contentText = hotelTitle + hotelName + " ";
                contentText += formatPrice(orderCacheBean.priceDetailViewModel.totalMainAmount) + getString(R.string.share_commnet_de);
                contentText += orderCacheBean.orderInfoViewModel.roomQuantity + getString(R.string.room_unit) + orderCacheBean.roomModel.roomBasicInfo.roomName + getString(R.string.share_room_title) + orderCacheBean.orderInfoViewModel.breakfast + "，";
                if (!StringUtil.emptyOrNull(orderCacheBean.orderInfoViewModel.hotelAddress)) {
                    contentText += (getString(R.string.address_label2) + orderCacheBean.orderInfoViewModel.hotelAddress + " ");
                }
                contentText += (getString(R.string.flight_focus_date) + checkInDateStr + getString(R.string.to) + checkOutDateStr);
                contentText += ("。客服电话：" + ChannelManageUtil.getTelNumberStr());
            } else {
                contentText = getString(R.string.wisehotel_share_weixin_title);
                contentText += (formatPrice(orderCacheBean.priceDetailViewModel.totalMainAmount) + getString(R.string.wisehotel_tip_one));
                contentText += hotelName + getString(R.string.share_commnet_de) + orderCacheBean.orderInfoViewModel.roomQuantity + getString(R.string.room_unit) + orderCacheBean.roomModel.roomBasicInfo.roomName + getString(R.string.share_room_title) + orderCacheBean.orderInfoViewModel.breakfast + "，";
                if (!StringUtil.emptyOrNull(orderCacheBean.orderInfoViewModel.hotelAddress)) {
                    contentText += (getString(R.string.address_label2) + orderCacheBean.orderInfoViewModel.hotelAddress + " ");
                }
                contentText += (getString(R.string.flight_focus_date) + checkInDateStr + getString(R.string.to) + checkOutDateStr);
                contentText += ("。客服电话：" + ChannelManageUtil.getTelNumberStr());
            }
        } else {
            contentText = hotelTitle + hotelName + " ";
            contentText += formatPrice(orderCacheBean.priceDetailViewModel.totalMainAmount) + getString(R.string.share_commnet_de);
            contentText += orderCacheBean.orderInfoViewModel.roomQuantity + getString(R.string.room_unit) + orderCacheBean.roomModel.roomBasicInfo.roomName + getString(R.string.share_room_title) + orderCacheBean.orderInfoViewModel.breakfast + "，";
            if (!StringUtil.emptyOrNull(orderCacheBean.orderInfoViewModel.hotelAddress)) {
                contentText += (getString(R.string.address_label2) + orderCacheBean.orderInfoViewModel.hotelAddress + " ");
            }
            contentText += (getString(R.string.flight_focus_date) + checkInDateStr + getString(R.string.to) + checkOutDateStr);
            // The non-plan branch formats the phone number through a string resource instead of
            // the literal label used above.
            contentText += getString(R.string.hotel_orderdetail_share_ctriptelestr, ChannelManageUtil.getTelNumberStr());
        }
        return contentText;
    }

    /**
     * Data-source callback from CTShare; it returns null in the same cases as buildShareModel.
     */
    @Override
    public CTShareModel getShareModel(CTShare.CTShareType shareType) {
        return buildShareModel(shareType);
    }
}
