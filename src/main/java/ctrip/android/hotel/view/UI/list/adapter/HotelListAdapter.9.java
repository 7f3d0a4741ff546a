package ctrip.android.hotel.view.UI.list.adapter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.RecommendRoomListResponse;
import ctrip.android.hotel.contract.model.HotelConfiguration;
import ctrip.android.hotel.contract.model.RecommendRoomItem;
import ctrip.android.hotel.framework.BaseActvityLifeCycleListener;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.framework.utils.HotelDateUtil;
import ctrip.android.hotel.view.UI.detail.adapter.ViewFactoryManager;
import ctrip.android.hotel.view.UI.list.HotelListUtils;
import ctrip.android.hotel.view.UI.list.HotelPeacockPlugin;
import ctrip.android.hotel.view.UI.list.BizZoneFilterBinder;
import ctrip.android.hotel.view.UI.list.cell.label.HourRoomLabelHelper;
import ctrip.android.hotel.view.UI.list.insertModule.InsertModuleManager;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.viewholder.CommonViewRecycler;
import ctrip.android.hotel.view.common.widget.label.HotelLabelBaseDrawable;
import ctrip.android.hotel.view.common.widget.label.HotelSaleTagHolder;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.ImageResizeOptions;
import ctrip.business.imageloader.listener.DrawableLoadListener;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HotelListAdapter extends ArrayAdapter<WiseHotelInfoViewModel>
        implements BaseActvityLifeCycleListener {

    private static SparseIntArray configValueCache = new SparseIntArray();
    public HotelListCacheBean mHotelListCacheBean;
    public boolean mIsFullRoom;
    public HotelPeacockPlugin mPeacockPlugin;
    private final String adTagText;
    private final String cashBackText;
    private int mode = 0;
    private DisplayImageOptions imageOptions;
    private boolean isPriceLoaded = false;
    private boolean defaultTotalPriceFlag;
    private final CommonViewRecycler viewRecycler;
    private Handler handler;
    private BizZoneFilterBinder hotelInlandBussinessZoneItemFilterHolder;
    private View.OnClickListener itemClickListener;
    private InsertModuleManager insertModule;
    private DrawableLoadListener drawableLoadListener;
    private static final ArrayList<HotelLabelBaseDrawable> labelDrawableList;

    /**
     * 渲染-广告标签
     */
    private void renderAdTag(ViewHolder c1, WiseHotelInfoViewModel model) {
        // When ASMUtils returns an interface for index 127, the call and its arguments are
        // forwarded to it and the body below is skipped. Every method here follows the same
        // pattern with its own index.
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 127) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 127).accessFunc(127, new Object[]{c1, model}, this);
            return;
        }
        if (c1 == null) return;
        if (model == null) return;

        // The ad tag must be created before adTagViewModel is read, because the next line reads
        // the field this call fills.
        model.createAdTag();
        HotelTagViewModel adTagViewModel = model.adTagViewModel;
        // Visibility is set before the style checks, so a tag without style data stays visible but
        // keeps whatever text and colors the reused view already had.
        c1.adLabelView.setVisibility(adTagViewModel == null ? View.GONE : View.VISIBLE);
        if (adTagViewModel == null) return;
        if (adTagViewModel.styleViewModel == null) return;
        if (adTagViewModel.styleViewModel.mainTagViewModel == null) return;


        String tagTitle = adTagViewModel.styleViewModel.mainTagViewModel.tagTitle;
        tagTitle = TextUtils.isEmpty(tagTitle) ? "广告" : tagTitle;
        int fontSize = (int) adTagViewModel.styleViewModel.mainTagViewModel.tagFontSize;
        String fontHexColor = adTagViewModel.styleViewModel.mainTagViewModel.tagFontColor;
        String bgHexColor = adTagViewModel.styleViewModel.mainTagViewModel.tagBackgroundColor;

        GradientDrawable gradientDrawable = HotelSaleTagHolder.generateDrawable(adTagViewModel.styleViewModel, bgHexColor);
        // An empty font color becomes "#00000000", which is fully transparent ARGB, so the text is
        // not drawn rather than failing to parse.
        fontHexColor = TextUtils.isEmpty(fontHexColor) ? "#00000000" : fontHexColor;
        c1.adLabelView.setText(tagTitle);
        c1.adLabelView.setTextColor(HotelColorCompat.INSTANCE.parseColor(fontHexColor));
        // The float font size is cut to a whole number of dip, so 11.8 becomes 11.
        c1.adLabelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        c1.adLabelView.setBackgroundDrawable(gradientDrawable);
    }

    private interface PriceTextBuilder {
        SpannableStringBuilder build(WiseHotelInfoViewModel model, boolean isFullRoom);
    }

    private void renderHomeStayRoomName(ViewHolder c1, WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 128) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 128).accessFunc(128, new Object[]{c1, model}, this);
            return;
        }
        if (c1 == null) return;
        if (c1.homeStayInfoText == null) return;

        // The view is hidden on every empty case, so a reused row never shows the previous hotel's
        // room name.
        if (model.hotelAdditionalModel == null || TextUtils.isEmpty(model.hotelAdditionalModel.homeStayRoomName)) {
            c1.homeStayInfoText.setVisibility(View.GONE);
            return;
        }

        c1.homeStayInfoText.setVisibility(View.VISIBLE);
        c1.homeStayInfoText.setText(model.hotelAdditionalModel.homeStayRoomName);
        // Rows in the full-room state use the lighter grey.
        c1.homeStayInfoText.setTextColor(Color.parseColor(mIsFullRoom ? "#999999" : "#666666"));
    }

    public static String getNotSimilarStateText() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 130) != null) {
            // This method is static, so the forwarded call gets null as its receiver.
            return (String) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 130).accessFunc(130, new Object[]{}, null);
        }
        // Falls back to the built-in text when the stored remark is empty or null.
        String text = HotelDBUtils.getRemarkSpecialOfferByID(152090, true);
        if (!StringUtil.emptyOrNull(text)) {
            return text;
        } else {
            return "非偏好相似住客的酒店:";
        }
    }

    /**
     * 刷新时租房标签
     *
     * @param c1
     */
    public void refreshHourRoomInfo(ViewHolder c1,
                                    WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 131) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 131).accessFunc(131, new Object[]{c1, model}, this);
            return;
        }
        // In mode 3, hour-room labels are not bound at all.
        if (mode == 3) {
            return;
        }
        HourRoomLabelHelper.bindHourRoomLabels(mHotelListCacheBean, model, c1, this);
    }

    private String trimDistanceText(String distanceText, int distanceMaxLength) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 132) != null) {
            return (String) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 132).accessFunc(132, new Object[]{distanceText, distanceMaxLength}, this);
        }
        if (StringUtil.emptyOrNull(distanceText)) return "";
        final String distanceSplitor = " · ";
        // The split pattern has no regex metacharacters, so it matches the separator literally.
        String[] distanceSplits = distanceText.split(distanceSplitor);
        String filterDistance = "";
        // A single segment yields "". The first segment is always dropped, so "A · B · C" gives "B
        // · C".
        if (distanceSplits.length <= 1) {
            return filterDistance;
        }
        filterDistance = distanceSplits[1];
        for (int i = 2; i < distanceSplits.length; i++) {
            filterDistance += distanceSplitor + distanceSplits[i];
        }
        // 超长时去掉最后一段
        if (filterDistance.length() > distanceMaxLength) {
            filterDistance = distanceSplits[1];
            for (int i = 2; i < distanceSplits.length - 1; i++) {
                filterDistance += distanceSplitor + distanceSplits[i];
            }
        }
        return filterDistance;
    }

    /**
     * 绑定距离信息
     */
    private void bindDistanceInfo(ViewHolder c1, WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 133) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 133).accessFunc(133, new Object[]{c1, model}, this);
            return;
        }
        if (c1.locationInfoView == null) return;

        final String splitString = " · ";
        String distanceText = shouldShowWalkDriveDistance() ?
                model.hotelAdditionalModel.positionShowText
                : HotelListUtils.getLocationDistanceInfoForList(model);
        // In mode 3 the map-center template is kept in the text.
        if (mode != 3) {
            distanceText = HotelListUtils.removeMapCenterTemplateForDistance(mHotelListCacheBean, distanceText);
        }
        // The model keeps the distance text before any trimming. The rest of this method works on
        // local copies.
        model.poiLocationDistance = distanceText;

        String poiAnswer = model.hotelAdditionalModel.nearbyPositionName;
        String displayDistance = model.poiLocationDistance;
        if (mHotelListCacheBean != null && mHotelListCacheBean.hotelConfigurations != null) {
            int distanceMaxLen = 0;
            // The last entry with key 19 wins. No entry, or a value of 0 or less, turns trimming
            // off.
            for (HotelConfiguration config : mHotelListCacheBean.hotelConfigurations) {
                if (config.configKey == 19) {
                    distanceMaxLen = config.configValue;
                }
            }
            if (distanceMaxLen > 0 && trimDistanceText(distanceText, distanceMaxLen).length() > 0) {
                // displayDistance still equals distanceText here. The trimmed tail is built from
                // its own segments joined by the same separator, so lastIndexOf always finds it.
                poiAnswer = trimDistanceText(displayDistance, distanceMaxLen);
                int enPos = displayDistance.lastIndexOf(poiAnswer);
                // The text before the kept tail is joined again with the separator, so the dropped
                // last segment disappears from the full text.
                distanceText = displayDistance.substring(0, enPos - 2) + splitString + poiAnswer;
            }
        }
        if (!StringUtil.emptyOrNull(poiAnswer)) {
            poiAnswer = poiAnswer.trim();
            // displayDistance keeps only the part before the POI text, with the two characters in
            // front of that text removed.
            if (displayDistance.contains(poiAnswer)) {
                int enPosFromPC = displayDistance.lastIndexOf(poiAnswer);
                displayDistance = displayDistance.substring(0, enPosFromPC - 2);
            }
        } else {
            // Without a POI name, the first segment is shown as the distance and the second as the
            // POI answer. Any further segments are ignored.
            String[] splits = displayDistance.split(splitString);
            if (splits != null && splits.length > 1) {
                displayDistance = splits[0];
                poiAnswer = splits[1];
            } else if (splits != null && splits.length == 1) {
                displayDistance = splits[0];
            }
        }

        // Mode 3 never shows a POI answer.
        String poiAnswerText = (mode == 3 ? "" : poiAnswer).trim();
        final String basicKey = "$style_hotel_distance";
        final String noLineKey = "$style_hotel_distance_high_line";
        // The style key depends on HotelUtils.isHitLBYJDB for the current oversea flag.
        int style = mPeacockPlugin.getStyle(mIsFullRoom,
                HotelUtils.isHitLBYJDB(isOversea()) ? basicKey : noLineKey);
        c1.locationInfoView.setTextStyle(style);
        c1.locationInfoView.setData(distanceText, displayDistance, poiAnswerText);
    }

    /**
     * 加载酒店预览图
     */
    private void loadHotelImage(ViewHolder c1, WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 134) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 134).accessFunc(134, new Object[]{c1, model}, this);
            return;
        }
        if (!ViewFactoryManager.mShowImage || c1 == null || c1.hotelImage == null) return;
        String iconURL = model != null && model.hotelBasicInfo != null ? model.hotelBasicInfo.hotelURL : "";
        // Both tags are set before the load starts, so anything reading the view's tags sees this
        // row's URL and model. A missing model or basic info gives an empty URL.
        c1.hotelImage.setTag(iconURL);
        c1.hotelImage.setTag(R.id.hotel_list_image_data_tag_id, model);
        CtripImageLoader.getInstance().displayImage(
                iconURL,
                c1.hotelImage,
                createImageOptions(),
                drawableLoadListener
        );
    }

    private DisplayImageOptions createImageOptions() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 135) != null) {
            return (DisplayImageOptions) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 135).accessFunc(135, new Object[]{}, this);
        }
        // The options are built once per adapter and then reused for every row.
        if (imageOptions != null) return imageOptions;
        Map<String, String> custom = new HashMap<>(4);
        custom.put("pageCode", "hotel_list_page_cell");
        imageOptions = ViewFactoryManager.getDisplayImageOptionsOfHotel(custom);
        imageOptions.setResizeOptions(createImageResizeOptions());
        return imageOptions;
    }

    protected ImageResizeOptions createImageResizeOptions() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 136) != null) {
            return (ImageResizeOptions) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 136).accessFunc(136, new Object[]{}, this);
        }
        float mWidth = DeviceUtil.getPixelFromDip(90f);
        // The target size is 90dp wide and 1.5 times as tall. At density 3 that is 270 by 405
        // pixels.
        return new ImageResizeOptions((int) mWidth, (int) (mWidth / 2 * 3));
    }

    /**
     * 绑定连住推荐
     */
    private void bindRecommendRooms(ViewHolder c1, WiseHotelInfoViewModel model, int position) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 137) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 137).accessFunc(137, new Object[]{c1, model, position}, this);
            return;
        }
        if (c1 == null || c1.multiNightRecommendLayout == null || c1.roomRecommendScroll == null || c1.hotelContentList == null)
            return;
        // Hidden first so a reused row never keeps another hotel's recommendations.
        c1.multiNightRecommendLayout.setVisibility(View.GONE);
        if (mHotelListCacheBean == null || mHotelListCacheBean.mulitNightrecommendRoomListResponse == null
                || mHotelListCacheBean.mulitNightrecommendRoomListResponse.recommendRoomList == null
                || mHotelListCacheBean.mulitNightrecommendRoomListResponse.recommendRoomList.size() == 0) return;
        // An ID of 0 means no hotel gets the block. Otherwise only the row whose hotelID matches
        // shows it.
        if (mHotelListCacheBean.recomNoResultHotelID == 0)
            return;
        if (mHotelListCacheBean.recomNoResultHotelID != model.hotelBasicInfo.hotelID)
            return;

        // 显示内容
        c1.multiNightRecommendLayout.setVisibility(View.VISIBLE);
        // Old items are cleared because the container belongs to a reused row and would otherwise
        // grow on each bind.
        c1.hotelContentList.removeAllViews();

        //调整容器高度
        adjustRecommendHeight(mHotelListCacheBean.mulitNightrecommendRoomListResponse,
                c1.roomRecommendScroll);

        for (int i = 0; i < mHotelListCacheBean.mulitNightrecommendRoomListResponse.recommendRoomList.size(); i++) {
            RecommendRoomItem item = mHotelListCacheBean.mulitNightrecommendRoomListResponse.recommendRoomList.get(i);
            // Type 2 switches the items to total-price display.
            addRecommendRoomItem(item, i, c1.hotelContentList, mHotelListCacheBean.viewTotalPriceType == 2);
            // Dividers go only between items, so n items get n - 1 dividers.
            if (mHotelListCacheBean.mulitNightrecommendRoomListResponse.recommendRoomList.size() > 1 && i != mHotelListCacheBean.mulitNightrecommendRoomListResponse.recommendRoomList.size() - 1)
                addDividerView(c1.hotelContentList);
        }
        c1.hotelContentList.setOnClickListener(itemClickListener);
    }

    // 有税费或总价说明时使用较高的容器高度
    private void adjustRecommendHeight(RecommendRoomListResponse response, View recommendList) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 138) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 138).accessFunc(138, new Object[]{response, recommendList}, this);
            return;
        }
        if (recommendList == null || response == null) return;
        boolean isHasTag = false;
        // The list is not null here because the only caller checks it first. A single qualifying
        // item switches the whole strip to the taller height.
        for (RecommendRoomItem item : response.recommendRoomList) {
            if (item.taxFeePrice.priceValue > 0 || (mHotelListCacheBean.viewTotalPriceType == 2 && !StringUtil.emptyOrNull(item.totalPriceDesc))) {
                isHasTag = true;
                break;
            }
        }
        ViewGroup.LayoutParams params = recommendList.getLayoutParams();
        if (params != null) {
            params.height = DeviceUtil.getPixelFromDip(isHasTag ? 92f : 73f);
            recommendList.setLayoutParams(params);
        }
    }

    /***添加推荐item*/
    private void addRecommendRoomItem(RecommendRoomItem item, int position, LinearLayout parent, boolean isTotalPrice) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 139) != null) {
            // The boolean is passed to the forwarded call as a Byte, 1 or 0.
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 139).accessFunc(139, new Object[]{item, position, parent, new Byte(isTotalPrice ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_list_room_recommend_item, parent, false);
        // Only the first item has no left padding. The ones after it are set 12dp apart from the
        // divider.
        if (position == 0) {
            itemView.setPadding(DeviceUtil.getPixelFromDip(0f), DeviceUtil.getPixelFromDip(0f), DeviceUtil.getPixelFromDip(0f), DeviceUtil.getPixelFromDip(0f));
        } else {
            itemView.setPadding(DeviceUtil.getPixelFromDip(12f), DeviceUtil.getPixelFromDip(0f), DeviceUtil.getPixelFromDip(0f), DeviceUtil.getPixelFromDip(0f));
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(params);

        TextView titleText = itemView.findViewById(R.id.title_tv);
        TextView priceText = itemView.findViewById(R.id.hotel_price_tv);
        TextView taxPriceText = itemView.findViewById(R.id.hotel_tax_price);
        TextView avgText = itemView.findViewById(R.id.hotel_avg_text);

        String checkInDateText = HotelDateUtil.formatTimeStr(item.checkInDate, "M月d日");
        String checkOutDateText = HotelDateUtil.formatTimeStr(item.checkOutDate, "M月d日");
        int dayCount = HotelUtil.getDayCount(item.checkInDate, item.checkOutDate, false);
        // This gives titles like "3月5日 - 3月7日 2晚".
        String titleText1 = String.format("%s - %s %d晚", checkInDateText, checkOutDateText, dayCount);
        titleText.setText(titleText1);

        if (isTotalPrice) {
            avgText.setVisibility(View.GONE);
            if (!StringUtil.emptyOrNull(item.totalPriceDesc)) {
                taxPriceText.setText(item.totalPriceDesc);
                taxPriceText.setVisibility(View.VISIBLE);
            } else {
                taxPriceText.setVisibility(View.GONE);
            }
        } else {
            // 单晚均价
            avgText.setVisibility(dayCount > 1 ? View.VISIBLE : View.GONE);
            // 不含税费的会有显示的税费标签
            if (item.taxFeePrice.priceValue > 0) {
                taxPriceText.setText(String.format("另付税/费¥%s", item.taxFeePrice.getPriceValueForDisplay()));
                taxPriceText.setVisibility(View.VISIBLE);
            } else {
                taxPriceText.setVisibility(View.GONE);
            }
        }

        // Total-price mode shows the ready-made total string. Otherwise the cash-back price is
        // formatted for display.
        String priceStr = isTotalPrice ?
                item.totalPriceAfterDiscountIncludeTax
                : item.cashBackPrice.getPriceValueForDisplay();
        priceText.setText(priceStr);
        parent.addView(itemView);
    }

    /***插入分割线*/
    private void addDividerView(LinearLayout parent) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 140) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 140).accessFunc(140, new Object[]{parent}, this);
            return;
        }
        // The divider is created with the application context.
        View diverView = new View(CtripBaseApplication.getInstance());
        diverView.setBackgroundResource(R.color.gray_bg);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (DeviceInfoUtil.getPixelFromDip(0.5f), ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(DeviceInfoUtil.getPixelFromDip(0), DeviceInfoUtil.getPixelFromDip(12),
                DeviceInfoUtil.getPixelFromDip(0), DeviceInfoUtil.getPixelFromDip(12));
        parent.addView(diverView, params);
    }

    /**
     *  compensate default price hotel trace
     */
    private void bindCompensateTrace(ViewHolder c1, WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 141) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 141).accessFunc(141, new Object[]{c1, model}, this);
            return;
        }
        // Only compensate hotels are traced.
        if (model == null || !model.isCompensateHotel) return;
        // The model is recorded each time the row's view is attached to the window, not at bind
        // time. A listener is added on every bind of such a row.
        c1.itemContainer.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (ASMUtils.getInterface("4d09f1dcd58cc3bd8e9aaf5b07cab4e4", 1) != null) {
                    ASMUtils.getInterface("4d09f1dcd58cc3bd8e9aaf5b07cab4e4", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                if (mHotelListCacheBean != null)
                    mHotelListCacheBean.addToTraceCompensateList(model);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (ASMUtils.getInterface("4d09f1dcd58cc3bd8e9aaf5b07cab4e4", 2) != null) {
                    // Detaching does nothing locally. It is only forwarded when a patch interface
                    // exists.
                    ASMUtils.getInterface("4d09f1dcd58cc3bd8e9aaf5b07cab4e4", 2).accessFunc(2, new Object[]{v}, this);
                }
            }
        });
    }



}
