package ctrip.android.hotel.common.hoteldetail;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.widget.ImageView;

import ctrip.android.hotel.common.CloneUtil;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.FacilityEntity;
import ctrip.android.hotel.contract.model.HotelBaseRoomDataInfo;
import ctrip.android.hotel.contract.model.HotelContentDictionaries;
import ctrip.android.hotel.contract.model.HotelDetailInfo;
import ctrip.android.hotel.contract.model.HotelPolicyInformation;
import ctrip.android.hotel.contract.model.HotelRoomBasicInfo;
import ctrip.android.hotel.contract.model.HotelRoomDataInfo;
import ctrip.android.hotel.contract.model.HotelRoomPriceInfo;
import ctrip.android.hotel.contract.model.LastBookedRoomInfo;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.route.openurl.HotelStaticUrlManager;
import ctrip.android.hotel.view.common.widget.HotelImageSpan;
import ctrip.android.hotel.viewmodel.chat.ChatEntranceURLParamsViewModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.handle.PriceType;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HotelRoomInfoWrapper implements LastBookedRoomHolder, Serializable, Cloneable {

    /**
     * Built when the class loads, so the application instance must already exist.
     */
    private static final TextAppearanceSpan blackBoldSpan =new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.hotel_text_14_333333_b);
    
    public ArrayList<HotelContentDictionaries> mTextDicts;
    
    public boolean isCancelPolicyLoged;
    
    /**
     * Shared by every instance and keyed by position, so entries from an earlier list stay until
     * clearChatUrlModel is called; adding at a used position replaces that entry.
     */
    public static Map<Integer,ChatEntranceURLParamsViewModel> urlModelMap=new LinkedHashMap<>();
    private static final TextAppearanceSpan grayTextSpan =new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.hotel_text_14_999999);
    public boolean isLongRentRoom;
    public boolean isShowLongRentTotalPrice;
    private HotelRoomDataInfo roomDataInfo;
    private HotelRoomDataInfo extraPriceInfoRoomInfo;
    private HotelBaseRoomDataInfo baseRoomData;
    private HotelRoomInfoWrapper relatedRoomWrapper;
    private boolean isMarked;
    private CharSequence basicRoomInfo;
    private CharSequence addBedNewCache;
    public String multiNightCheckInDate;
    public String multiNightCheckOutDate;
    public int multiNightCheckNight;
    public String tupleCheckInDate;
    public String tupleCheckOutDate;
    private CharSequence selfOperatedTag;
    private LastBookedRoomInfo lastBookedRoomInfo;
    //替换房型标识
    public boolean isReplaceRoom;
    private List<HotelTagViewModel> tagList;
    private List<HotelTagViewModel> extraTagList;
    
    List<HotelTagViewModel> tagViewModels;
    
    private List<HotelRoomBasicInfo> basicInfoList;
    private String checkInText;
    private CharSequence otherCharSequence;
    private CharSequence areaInfoCache;
    private CharSequence kitchenCharSequence;
    private HotelDetailInfo hotelDetailInfo;
    private List<HotelRoomPriceInfo> lowestPriceList;
    /**
     * Receives this wrapper while the wrapper is still being constructed.
     */
    public final ShoppingCartRoomInfoModel shoppingCartRoomInfoModel = new ShoppingCartRoomInfoModel(this);
    private boolean isPriceRefreshed = false;
    //房型列表是否展开
    public boolean isOpened = false;
    public String reservePrompt = "";

    public HotelRoomInfoWrapper() {
    }

    public HotelRoomInfoWrapper(HotelRoomDataInfo data) {
        this.roomDataInfo = data;
    }

    public static void addChatUrlModel(int position,ChatEntranceURLParamsViewModel viewModel)
    {
        urlModelMap.put(position, viewModel);
    }

    public static ChatEntranceURLParamsViewModel getChatUrlModel(int position)
    {
        // Never returns null: a position with no stored model, or one stored as null, gets a new
        // empty model that is not put into the map.
        return urlModelMap.get(position)==null?new ChatEntranceURLParamsViewModel():urlModelMap.get(position);
    }

    public static void clearChatUrlModel()
    {
        urlModelMap.clear();
    }
    
    private CharSequence extraLabelText =null  ;
    private CharSequence chummageTypeCharSequence = null;

    private boolean multiBooking = false;
    public boolean isChangeMultiNightRoom=false;
    
    public boolean isSendRoomCardType=false;
    
    public boolean isLastBookedRoom = false;//是否是 上一次预订的房型

    public boolean isSellingPoint1Exposed = false;//卖点一是否 打点
    public boolean isSellingPoint2Exposed = false;//卖点二 是否打点

    private CharSequence nightPriceText=null;
    
    private CharSequence addBreakfastCache = null;

    private CharSequence extraTipText = null;
    
    public int masterHotelId = 0;
    public boolean isMultiNightRecommendRoom = false;
    public boolean isMultiNightRecommendInTileRoom = false;
    public boolean isRoomIntegralRightsShow;

    private final RoomViewCache roomViewCache = new RoomViewCache();
    private final RoomPriceCache roomPriceCache = new RoomPriceCache();

    public final SpannableStringBuilder cancelPolicyLogString = new SpannableStringBuilder("");
    public ArrayList<FacilityEntity> longShortFacilityList = new ArrayList<>();
    public ArrayList<HotelPolicyInformation> longShortHotelPolicies = new ArrayList<>();
    private Map<Integer, HotelContentDictionaries> textDictMap = new HashMap<>();
    private final PriceType priceType = new PriceType();
    private Map<Boolean, List<HotelTagViewModel>> tagListByFlag = new HashMap<>();
    private Map<Integer, List<HotelTagViewModel>> tagListByType = new HashMap<>();

    public boolean isMultiBooking() {
        return multiBooking;
    }

    public void setMultiBooking(boolean multiBooking) {
        this.multiBooking = multiBooking;
    }

    private CharSequence roomNameText;
    private String robRoomSuccessRateTipCache = "";

    public void setLongShortFacilityList(ArrayList<FacilityEntity> longShortFacilityList) {
        this.longShortFacilityList = longShortFacilityList;
    }

    public void setLongShortPolicyList(ArrayList<HotelPolicyInformation> longShortHotelPolicies) {
        this.longShortHotelPolicies = longShortHotelPolicies;
    }

    public ArrayList<FacilityEntity> getLongRentFacilityList() {
        return longShortFacilityList;
    }

    public ArrayList<HotelPolicyInformation> getLongRentPolicyList() {
        return longShortHotelPolicies;
    }


    @Override
    public HotelRoomInfoWrapper clone() {
        // Only the room data and base room data are copied. Every other field, including caches,
        // flags and the last booked info, starts at its default.
        HotelRoomInfoWrapper room = new HotelRoomInfoWrapper();
        room.roomDataInfo = CloneUtil.cloneRoomInfo(this.roomDataInfo);
        room.baseRoomData = CloneUtil.cloneHotelBaseRoomInfo(this.baseRoomData);
        return room;
    }

    public HotelRoomDataInfo getRoomInfo() {
        return roomDataInfo;
    }

    /**
     * 普通不置灰情况下可以预定（可预订且不满房）
     */
    public boolean isGeneralBookable() {
        // Exactly the negation of isDisabled: bookable and not full.
        return isBookable() && !isFull();
    }


    /**
     * 一个房型是否应当置灰（即，不可操作）
     * 满房||不可预订
     */
    public boolean isDisabled() {
        return isFull() || !isBookable();
    }

    public void setLowestPriceOfBasicRoom(List<HotelRoomPriceInfo> list){
        this.lowestPriceList = list;
    }

    public void setHotelInfo(HotelDetailInfo info){
        hotelDetailInfo = info;
    }

    @Override
    public void setLastBookedInfo(LastBookedRoomInfo info) {
        lastBookedRoomInfo = info;
    }

    @Override
    public long getRoomBookedPrice() {
        // Dividing by 100 drops the remainder, so a priceValue of 12399 gives 123.
        return getAvgPriceAfterDiscount().priceValue / 100;
    }

    public long getGapPrice() {
        // Stays 0 without last booked info. A positive gap means the current price is higher than
        // the last booked price.
        long gap = 0;
        if (null != lastBookedRoomInfo) {
            long lastBookedPrice = lastBookedRoomInfo.price;
            gap = getRoomBookedPrice() - lastBookedPrice;
        }
        return gap;
    }
    public void setBaseRoomInfo(HotelBaseRoomDataInfo data){
        baseRoomData = data;
    }

    public boolean isBreakfastNoneString(CharSequence breakfast) {
        // Null or empty text counts as not "no breakfast".
        if (TextUtils.isEmpty(breakfast)) {
            return false;
        }
        return breakfast.toString().startsWith("无早")
                || breakfast.toString().startsWith("无早餐")
                || breakfast.toString().startsWith("无餐食");
    }

    @Override
    public LastBookedRoomInfo getLastBookedRoomInfo() {
        return lastBookedRoomInfo;
    }

    public HotelBaseRoomDataInfo getBaseRoomInfo(){
        return baseRoomData;
    }

    public void setRoomInfo(HotelRoomDataInfo data) {
        roomDataInfo = data;
    }

    /**
     * Unlike getRoomName, this throws if roomDataInfo is not set.
     */
    public int getRoomId() {
        return roomDataInfo.roomID;
    }

    public String getRatePlanId() {
        // A null rate plan becomes "". Every "null" substring becomes "0", so "12null" becomes
        // "120".
        return roomDataInfo.ratePlanID == null ? "" : roomDataInfo.ratePlanID.replaceAll("null", "0");
    }

    public int getCheckAVID() {
        return roomDataInfo.checkAvID;
    }
    @Override
    public String getRoomUnicode() {
        // The parts are joined with no separator. Room 12, check id 3 and rate plan "45" give
        // "12345" followed by the shadow id.
        return getRoomId() + "" + getCheckAVID() + "" + getRatePlanId()+getShadowId();
    }

    /**
     * 查询最少预定数
     */
    public int getMinQuality() {
        // roomDataInfo and its bookingRule must be non-null; this and the next two getters do not
        // check.
        return roomDataInfo.bookingRule.minBookingRoom;
    }

    /**
     * 查询最大预定数
     */
    public int getMaxGuestCount() {
        return roomDataInfo.bookingRule.maxBookingRoom;
    }

    /**
     * 查询剩余房间数
     */
    public int getRemainRoomQuantity() {
        return roomDataInfo.bookingRule.remainRoomQuantity;
    }


    public int getBaseRoomId() {
        return roomDataInfo.baseRoomID;
    }

    public String getRoomName() {
        if (roomDataInfo != null && !TextUtils.isEmpty(roomDataInfo.roomName)) {
            return roomDataInfo.roomName;
        }
        return "";
    }

    private SpannableStringBuilder groupStyleDisplayName;

    /**
     * 组合样式子房型的展示名称，首次生成后缓存
     */
    public SpannableStringBuilder getDisplayNameForGroupStyleSubRoom() {
        if (groupStyleDisplayName != null) {
            return groupStyleDisplayName;
        }

        groupStyleDisplayName = new SpannableStringBuilder();

        String roomName = getRoomName();
        // roomDataInfo must be set here even though getRoomName tolerates null. A name and gift
        // give "name|gift"; an empty name gives the gift alone.
        if (!StringUtil.emptyOrNull(roomName) && !StringUtil.emptyOrNull(roomDataInfo.roomGiftSP)) {
            roomName = roomName.concat( "|" ).concat( roomDataInfo.roomGiftSP );
        } else if ( StringUtil.emptyOrNull( roomName ) && !StringUtil.emptyOrNull( roomDataInfo.roomGiftSP ) ){
            roomName = roomDataInfo.roomGiftSP;
        }

        if (getIsParentChildIcon()) {
            /*
              加一个亲子标签。
             */
            groupStyleDisplayName.append("   ");// 占位，图片加载完成后放置亲子图标
            CtripImageLoader.getInstance().loadBitmap(HotelStaticUrlManager.getInstance().getUrl("hotel_detail_family_before_room_name"),
                    new ImageLoadListener() {
                @Override
                public void onLoadingStarted(String uri, ImageView view) {

                }

                @Override
                public void onLoadingFailed(String uri, ImageView view, Throwable failReason) {

                }

                @Override
                public void onLoadingComplete(String uri, ImageView view, Bitmap loadedImage) {
                    BitmapDrawable drawable = new BitmapDrawable(loadedImage);
                    // Bounds are 39 by 16 dp, converted to pixels for the current screen.
                    drawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(39), DeviceInfoUtil.getPixelFromDip(16));//39*16
                    HotelImageSpan span = new HotelImageSpan(drawable);
                    groupStyleDisplayName.setSpan(span, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            });
        }

        CharSequence shadowLabel = HotelRoomInfoBiz.getInstance().createShadowLabel(roomDataInfo,R.style.hotel_text_14_0086f6
                ,R.style.hotel_text_14_384050);


        if (!TextUtils.isEmpty(roomName) || !TextUtils.isEmpty(shadowLabel)) {
            groupStyleDisplayName.append(roomName);
            // The dark colour covers the placeholder and name only. The shadow label is appended
            // afterwards, and INCLUSIVE_EXCLUSIVE does not stretch the span over text added at its
            // end, so the label keeps its own styles.
            groupStyleDisplayName.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, groupStyleDisplayName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            groupStyleDisplayName.append(shadowLabel);
        }

        int textSize=DeviceUtil.getPixelFromDip(12f);
        // The length is read after every append, so the 12 dp size covers the whole text,
        // including the shadow label.
        int totalGroupStringLength = groupStyleDisplayName.length();
        groupStyleDisplayName.setSpan(new AbsoluteSizeSpan(textSize),0, totalGroupStringLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The gray is set after the other colour spans and covers all of the text, so unselected
        // disabled rooms read as gray. A selected room keeps its normal colours even when
        // disabled.
        if (!isSelected() && isDisabled()) {
            groupStyleDisplayName.setSpan(new ForegroundColorSpan(Color.parseColor("#cccccc")),0, totalGroupStringLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return groupStyleDisplayName;
    }

    int selectedIndex = -1;

    public int isSpecialRecommendRoom = -1;

    public boolean isDoPriceRefresh;


    RoomDialogWrapper dialogWrapper = new RoomDialogWrapper();

    private String cachedRoomName = null;
    private String cachedRoomGift = null;
    private String cachedRatePlan = null;

}
