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
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.hotel.contract.model.PPDiscountRules;
import android.text.SpannableString;
import ctrip.android.hotel.contract.model.BaseRoomImageItem;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.contract.model.HotelRoomTagInfo;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelRoomCouponRefunds;
import ctrip.android.hotel.contract.model.HotelTagInformation;
import ctrip.android.hotel.contract.model.LadderCancelPolicyTableItem;
import ctrip.android.hotel.contract.model.SpecialPromotion;
import ctrip.android.hotel.framework.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.framework.utils.HotelDefine;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.enumclass.BasicCurrencyTypeEnum;
import ctrip.android.hotel.contract.model.HotelRoomGuranteeInfo;
import ctrip.android.hotel.contract.model.HotelTinyPrice;
import ctrip.android.hotel.contract.model.ProtocolPayment;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RoomBasicViewModel;
import ctrip.android.hotel.contract.model.CalendarRoomModel;
import ctrip.android.hotel.contract.model.HotelMemberPointReward;
import ctrip.android.hotel.contract.model.HourRoomInfo;
import ctrip.android.hotel.contract.model.JapanMealModel;
import ctrip.android.hotel.contract.model.MealDetailInfo;
import ctrip.android.hotel.contract.model.RoomDailyPrice;
import ctrip.android.hotel.contract.model.YouMayWantProductDetail;
import ctrip.android.hotel.contract.model.CouponDetailInfo;
import ctrip.android.hotel.contract.model.HouseTypeInfo;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RoomPriceInfoViewModel;
import ctrip.android.hotel.contract.model.HotelFacilityDicItem;
import ctrip.android.hotel.contract.model.HotelFacilityShowModel;
import ctrip.android.hotel.contract.model.HotelTaxAndServiceInformation;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.annotation.Nullable;

/**
 * Hotel base data for a single room view.
 * <p>
 * Wraps one room's data and lazily caches its room-name texts and tag list; the cached values are
 * not rebuilt when roomDataInfo changes afterwards.
 * <p>
 * Wraps one HotelRoomDataInfo and computes derived values from it lazily. Most results are stored
 * in fields on first use and are never recomputed in this class, so they keep reflecting
 * roomDataInfo as it was at that first call.
 * <p>
 * Wraps one HotelRoomDataInfo for the room list and detail screens. It also caches text derived
 * from it (check-in remark, basic info, self tag, rob-room tip) so the text is not rebuilt on each
 * bind.
 * <p>
 * Wraps one room's HotelRoomDataInfo together with the hotel's HotelDetailInfo and exposes display
 * values for room tiles and dialogs. Cached text is kept in non-transient fields, so it is
 * serialized along with the wrapper.
 * <p>
 * Wraps one room's data for display. Getters answer with "", null or false when the backing data
 * or the wanted entry is missing. The three label getters fill lazy caches, where null means "not
 * yet looked up".
 * <p>
 * All non-transient fields are written by Java serialization, including the related wrapper and
 * both lists. Each type held here must itself be serializable, or writing fails with
 * NotSerializableException.
 */
public class HotelRoomInfoWrapper implements LastBookedRoomHolder, Serializable, Cloneable {

    /**
     * Built when the class loads, so the application instance must already exist.
     * <p>
     * These spans are static, so every wrapper shares the same two span objects. They are built
     * when the class loads, so the application instance must exist by then.
     */
    private static final TextAppearanceSpan blackBoldSpan =new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.hotel_text_14_333333_b);
    
    /**
     * Only getMapPriceSaleDict reads this list, and it iterates the list without a null check, so
     * it must be assigned before that call. It is separate from roomDataInfo.textDicts, which
     * getProperty scans.
     */
    public ArrayList<HotelContentDictionaries> mTextDicts;
    
    public boolean isCancelPolicyLoged;
    
    /**
     * Static, so one map is shared by every wrapper in the process, and entries stay until
     * clearChatUrlModel empties it. A LinkedHashMap keeps positions in first-insertion order;
     * putting a position that already exists replaces its value without moving the entry.
     */
    public static Map<Integer,ChatEntranceURLParamsViewModel> urlModelMap=new LinkedHashMap<>();
    /**
     * Shared gray style that getRoomNameTextTile applies when the room is not generally bookable.
     * Like blackBoldSpan it is built when the class loads, and the same span object is attached to
     * the text of every wrapper that uses it.
     */
    private static final TextAppearanceSpan grayTextSpan =new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.hotel_text_14_999999);
    public boolean isLongRentRoom;
    public boolean isShowLongRentTotalPrice;
    /**
     * The wrapped room. The no-argument constructor leaves it null, and most getters dereference
     * it without a check, so setRoomInfo must run first. select and deSelected write its
     * roomStatus in place, so anything else holding the same object sees the change.
     */
    private HotelRoomDataInfo roomDataInfo;
    /**
     * Second room record that supplies extra price info. getExtraRoomInfoWrapper wraps it once in
     * parentWrapper, and isCouponReceiveAndBook defers to that wrapper when it exists.
     */
    private HotelRoomDataInfo extraPriceInfoRoomInfo;
    /**
     * Base-room record. Getters that read it return "", 0, null or an empty list while it is null,
     * and its textDicts feed getBasicRoomPropertyModel rather than getProperty.
     */
    private HotelBaseRoomDataInfo baseRoomData;
    private HotelRoomInfoWrapper relatedRoomWrapper;
    private boolean isMarked;
    /**
     * Filled only through cacheBasicRoomInfo and handed back by getCachedBasicRoomInfo; nothing in
     * this class computes it.
     */
    private CharSequence basicRoomInfo;
    /**
     * Cache for getAddBedNew: null means not yet looked up, "" means looked up and found empty.
     */
    private CharSequence addBedNewCache;
    public String multiNightCheckInDate;
    public String multiNightCheckOutDate;
    public int multiNightCheckNight;
    public String tupleCheckInDate;
    public String tupleCheckOutDate;
    private CharSequence selfOperatedTag;
    /**
     * Set through setLastBookedInfo. getGapPrice subtracts its price from this room's booked price
     * and treats null as no gap.
     */
    private LastBookedRoomInfo lastBookedRoomInfo;
    //替换房型标识
    public boolean isReplaceRoom;
    /**
     * Cache for getTags. substituteGuessYouLikeWithLastBookedTag and addSoldOutTag overwrite it,
     * but the position, market-type and easy-tag caches built from earlier tags are not cleared,
     * so those two methods must run before the first derived tag lookup to be seen there.
     */
    private List<HotelTagViewModel> tagList;
    /**
     * Cache for getImmediatePromotionTags, built once from roomDataInfo.roomPromotionTags.
     */
    private List<HotelTagViewModel> extraTagList;
    
    /**
     * Cache for getEasyTagList; package-private, so other classes in this package can read or
     * reset it to force a rebuild.
     */
    List<HotelTagViewModel> tagViewModels;
    
    /**
     * Basic-info items set by setRoomBasicInfoList. While it is non-null, most RoomDialogWrapper
     * getters first look for an item with their own itemType here and fall back to text
     * dictionaries only when none matches.
     */
    private List<HotelRoomBasicInfo> basicInfoList;
    /**
     * Cache for getHotelRoomVestAgentRemark. An empty result counts as not cached, so the database
     * lookup repeats until it yields text.
     */
    private String checkInText;
    /**
     * Cache for getRoomNameTextTile. It is set even when the built text is empty, so the tile text
     * is built only once.
     */
    private CharSequence otherCharSequence;
    /**
     * Cache for getAreaInfo. It keeps the icon and text style chosen from bookability at first
     * build, so a later roomStatus change does not restyle the cached text.
     */
    private CharSequence areaInfoCache;
    /**
     * Cache for getKitchenCharSequence, holding "" when base-room key 182 has no name.
     */
    private CharSequence kitchenCharSequence;
    /**
     * Hotel-level data, read only by getMemberLevelExplanation, which returns "" while it is null.
     */
    private HotelDetailInfo hotelDetailInfo;
    /**
     * When set, getPriceInfo returns this list instead of roomDataInfo.priceInfo, so every getter
     * built on getLocalPrice reads this list's first entry.
     */
    private List<HotelRoomPriceInfo> lowestPriceList;
    /**
     * Built during field initialization with this wrapper as argument. Fields are initialized in
     * declaration order, so if the model's constructor reads the wrapper, every field declared
     * below this line still holds its default value at that moment.
     */
    public final ShoppingCartRoomInfoModel shoppingCartRoomInfoModel = new ShoppingCartRoomInfoModel(this);
    /**
     * Second source of the selected state: setSelected writes only this flag, isSelected ORs it
     * with roomStatus bit 0x20, and deSelected clears both.
     */
    private boolean isPriceRefreshed = false;
    //房型列表是否展开
    public boolean isOpened = false;
    public String reservePrompt = "";

    /**
     * Memo for getProperty, keyed by dictionary key. Only hits are stored, so a key that is absent
     * rescans roomDataInfo.textDicts on every call. Entries are never removed, so after
     * setRoomInfo the previous room's entries are still returned for keys already looked up.
     */
    private Map<Integer, HotelContentDictionaries> contentDictMap = new HashMap<>();

    /**
     * Fallback returned by the PriceType getters whenever their price field is null. Every such
     * caller receives this same instance, so changing a returned object changes the fallback seen
     * by later calls.
     */
    private final PriceType avgPriceType = new PriceType();

    /**
     * Tag id of the generated last-booked tag. generateSoldOutTag uses its negative as tagID and
     * the positive value as actualTagID, and getTags drops tags with this id while
     * isChangeMultiNightRoom is true.
     */
    private static final int LAST_BOOKED_TAG_ID = 10390;

    /**
     * Cache for getMarketTagListByType, keyed by the excludeBottomTagType flag, so it never holds
     * more than two lists.
     */
    private Map<Boolean, List<HotelTagViewModel>> marketTagListCache = new HashMap<>();

    /**
     * Cache for getMarketTagsByPosition, one list per position including empty ones;
     * getMarketTagsByPosition holds this map's monitor while reading and filling it.
     */
    private Map<Integer, List<HotelTagViewModel>> marketTagsByPositionCache = new HashMap<>();

    /**
     * Cache for getPhysicalRoomStatus, which stores the value of text dictionary key 204 here.
     */
    private CharSequence breakfastText;

    private CharSequence cachedText = null;

    /**
     * Stored and returned by the two self-tag cache methods further down; nothing in this class
     * computes it.
     */
    private CharSequence ctripSelfTag;

    /**
     * Built lazily by getExtraRoomInfoWrapper around extraPriceInfoRoomInfo and kept afterwards.
     * isCouponReceiveAndBook reads this field directly, so it sees null until
     * getExtraRoomInfoWrapper has run once.
     */
    private HotelRoomInfoWrapper parentWrapper;

    private boolean forceInvisibleInSpecialRoomList;

    /**
     * Answers isHasPromotionTypeActivity by checking the room's coupon refunds against fixed
     * refund-type sets.
     */
    private final RefundCouponChecker priceSpanHolder = new RefundCouponChecker();

    /**
     * Builds the discount lists for the price dialog. It caches one list per flag from the first
     * roomDataInfo it receives, so later calls keep returning those lists even after setRoomInfo.
     */
    private final RefundTypeFilter discountListHelper = new RefundTypeFilter();

    int position = -1;

    private CharSequence primaryText;

    private CharSequence secondaryText;

    int roomIndex = -1;

    /**
     * Leaves roomDataInfo null; clone uses this constructor and then fills roomDataInfo and
     * baseRoomData itself.
     */
    public HotelRoomInfoWrapper() {
    }

    public HotelRoomInfoWrapper(HotelRoomDataInfo data) {
        this.roomDataInfo = data;
    }

    /**
     * Stores viewModel under position in the static map, replacing any model stored earlier for
     * that position.
     */
    public static void addChatUrlModel(int position,ChatEntranceURLParamsViewModel viewModel)
    {
        urlModelMap.put(position, viewModel);
    }

    public static ChatEntranceURLParamsViewModel getChatUrlModel(int position)
    {
        // A position with no entry yields a fresh empty model that is not stored, so two calls for
        // the same missing position return different objects. On a hit the map is read twice.
        return urlModelMap.get(position)==null?new ChatEntranceURLParamsViewModel():urlModelMap.get(position);
    }

    public static void clearChatUrlModel()
    {
        urlModelMap.clear();
    }
    
    /**
     * Cache for getHouseTypeCharSequence, built from base-room key 181.
     */
    private CharSequence extraLabelText =null  ;
    /**
     * Cache for getChummageTypeCharSequence, built from base-room key 180.
     */
    private CharSequence chummageTypeCharSequence = null;

    private boolean multiBooking = false;
    public boolean isChangeMultiNightRoom = false;//是否是切换多晚房型
    
    /**
     * When true, the pay-button getters keep their normal style even for a disabled room instead
     * of switching to the gray disabled style.
     */
    public boolean isSendRoomCardType=false;
    
    public boolean isLastBookedRoom = false;//是否是 上一次预订的房型

    public boolean isSellingPoint1Exposed = false;//卖点一是否 打点
    public boolean isSellingPoint2Exposed = false;//卖点二 是否打点

    /**
     * Shared by getWindowDescriptionCharSequence, its int overload and
     * getWindowDescriptionCharSequenceForRoomTile. The tile getter always overwrites it, so
     * whichever of the three wrote last decides what the two caching getters return.
     */
    private CharSequence nightPriceText=null;
    
    /**
     * Cache for getAddBreakfast: null until the first call, then the key 603 value or "".
     */
    private CharSequence addBreakfastCache = null;

    private CharSequence extraTipText = null;
    
    public int masterHotelId = 0;//当前房型所属的主酒店 id
    public boolean isMultiNightRecommendRoom = false;
    public boolean isMultiNightRecommendInTileRoom = false;
    public boolean isRoomIntegralRightsShow;


    public final SpannableStringBuilder cancelPolicyLogString = new SpannableStringBuilder("");
    /**
     * Replaced wholesale by setLongShortFacilityList and returned as-is by
     * getLongRentFacilityList; starts as an empty list. The policy list below works the same way
     * with its own setter and getter.
     */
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

    /**
     * Cache for getSubRoomNameForDialog. An empty result is rebuilt on the next call because the
     * cache check uses TextUtils.isEmpty.
     */
    private CharSequence roomNameText;
    /**
     * Cache for getRobRoomSuccessRateTip. It starts as "", which the getter treats as not cached,
     * so a room without the tip rescans textDicts each time.
     */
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


    /**
     * Builds a new wrapper instead of calling super.clone: only roomDataInfo and baseRoomData are
     * copied, through CloneUtil. Flags, caches, hotel info, price override, last-booked info,
     * extra price room, basic-info list and long-rent lists all start at their defaults in the
     * copy.
     */
    @Override
    public HotelRoomInfoWrapper clone() {
        HotelRoomInfoWrapper room = new HotelRoomInfoWrapper();
        room.roomDataInfo = CloneUtil.cloneRoomInfo(this.roomDataInfo);
        room.baseRoomData = CloneUtil.cloneHotelBaseRoomInfo(this.baseRoomData);
        return room;
    }

    /**
     * Returns the live object, not a copy, so callers and select/deSelected share the same
     * roomStatus and dictionaries.
     */
    public HotelRoomDataInfo getRoomInfo() {
        return roomDataInfo;
    }

    /**
     * 普通不置灰情况下可以预定（可预订且不满房）
     */
    public boolean isGeneralBookable() {
        // True only when both the 4 bit tested by isBookable and the 2 bit tested by isFull are
        // clear in roomStatus. For example roomStatus 0 gives true, while 2, 4 or 6 give false.
        return isBookable() && !isFull();
    }


    /**
     * 一个房型是否应当置灰（即，不可操作）
     * 满房||不可预订
     */
    public boolean isDisabled() {
        // Exact negation of isGeneralBookable by De Morgan's rule: roomStatus 2 gives true through
        // isFull, roomStatus 4 gives true through isBookable.
        return isFull() || !isBookable();
    }

    /**
     * Replaces the price source for getPriceInfo and every getter built on getLocalPrice; passing
     * null makes them read roomDataInfo.priceInfo again.
     */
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
        // Integer division of the discounted average price value by 100 truncates, so 45678
        // becomes 456 and 99 becomes 0. When the price field is null, the shared fallback
        // avgPriceType is divided instead.
        return getAvgPriceAfterDiscount().priceValue / 100;
    }

    /**
     * Difference between this room's booked price and lastBookedRoomInfo.price, with no rescaling
     * of the stored price: booked 456 and last 500 give -44. Returns 0 while no last-booked info
     * has been set.
     */
    public long getGapPrice() {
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

    /**
     * Empty or null text never counts as no breakfast. Otherwise the result is true when the text
     * starts with one of the listed prefixes, so "无早餐 ..." gives true and any text starting
     * differently gives false.
     */
    public boolean isBreakfastNoneString(CharSequence breakfast) {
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

    /**
     * Replaces the room without clearing any cache, so memoized dictionary entries, tags, texts,
     * hour-room tips and refund lists keep describing the previous room.
     */
    public void setRoomInfo(HotelRoomDataInfo data) {
        roomDataInfo = data;
    }

    public int getRoomId() {
        // Throws NullPointerException while roomDataInfo is null, unlike getRoomName.
        return roomDataInfo.roomID;
    }

    public String getRatePlanId() {
        // A null rate plan becomes ""; otherwise every occurrence of the text null is replaced
        // with 0, so "null-12" becomes "0-12". isSame and getRoomUnicode both see this normalized
        // value.
        return roomDataInfo.ratePlanID == null ? "" : roomDataInfo.ratePlanID.replaceAll("null", "0");
    }

    public int getCheckAVID() {
        return roomDataInfo.checkAvID;
    }
    @Override
    public String getRoomUnicode() {
        // Concatenates room id, check AV id, normalized rate plan id and shadow id with no
        // separator: 12, 3, "RP" and 0 give "123RP0".
        return getRoomId() + "" + getCheckAVID() + "" + getRatePlanId()+getShadowId();
    }

    /**
     * 查询最少预定数
     */
    public int getMinQuality() {
        // The three bookingRule getters dereference roomDataInfo.bookingRule directly, so the room
        // and its booking rule must both be non-null.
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
        // Tolerates a null roomDataInfo and returns "" when the room or its roomName is missing.
        if (roomDataInfo != null && !TextUtils.isEmpty(roomDataInfo.roomName)) {
            return roomDataInfo.roomName;
        }
        return "";
    }

    /**
     * Cache for getDisplayNameForGroupStyleSubRoom; the image-load callback later adds a span to
     * this same builder.
     */
    private SpannableStringBuilder groupStyleDisplayName;

    /**
     * 组合样式子房型的展示名称，首次生成后缓存
     */
    public SpannableStringBuilder getDisplayNameForGroupStyleSubRoom() {
        // Once built, the cached builder is returned as-is, so its colors reflect the selected and
        // disabled state of the first call.
        if (groupStyleDisplayName != null) {
            return groupStyleDisplayName;
        }

        groupStyleDisplayName = new SpannableStringBuilder();

        String roomName = getRoomName();
        // Joins the room name and roomGiftSP with "|" when both exist, so "Deluxe" and "Gift" give
        // "Deluxe|Gift"; the gift text alone is used when the name is empty. Unlike getRoomName,
        // this reads roomDataInfo directly, so it must be non-null.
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
            // The bitmap loads asynchronously, so the cached builder can be returned and shown
            // before the icon span exists. If loading fails, the three reserved spaces stay as
            // blanks; on success the span covers the first two of them.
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
                    // Fixes the icon at 39 by 16 dp whatever the bitmap's own size.
                    drawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(39), DeviceInfoUtil.getPixelFromDip(16));//39*16
                    HotelImageSpan span = new HotelImageSpan(drawable);
                    // Mutates the cached groupStyleDisplayName, the very object this method
                    // already returned, rather than building new text.
                    groupStyleDisplayName.setSpan(span, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            });
        }

        CharSequence shadowLabel = HotelRoomInfoBiz.getInstance().createShadowLabel(roomDataInfo,R.style.hotel_text_14_0086f6
                ,R.style.hotel_text_14_384050);


        // When both the name and the shadow label are empty, nothing is appended and no color span
        // is set.
        if (!TextUtils.isEmpty(roomName) || !TextUtils.isEmpty(shadowLabel)) {
            groupStyleDisplayName.append(roomName);
            // The #333333 span starts at 0, so it also covers the icon placeholder. It is set
            // before the shadow label is appended, and its exclusive end does not grow over
            // appended text, so the label keeps its own styling.
            groupStyleDisplayName.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, groupStyleDisplayName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            groupStyleDisplayName.append(shadowLabel);
        }

        int textSize=DeviceUtil.getPixelFromDip(12f);
        int totalGroupStringLength = groupStyleDisplayName.length();
        // The 12 dp size span covers everything, placeholder and shadow label included, because
        // the length is taken after all appends.
        groupStyleDisplayName.setSpan(new AbsoluteSizeSpan(textSize),0, totalGroupStringLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        if (!isSelected() && isDisabled()) {
            // For a disabled room that is not selected, a #cccccc span is added over the whole
            // text after the #333333 span.
            groupStyleDisplayName.setSpan(new ForegroundColorSpan(Color.parseColor("#cccccc")),0, totalGroupStringLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return groupStyleDisplayName;
    }

    int selectedIndex = -1;//钟点房判断结果缓存：-1 未判断，1 是，0 否

    /**
     * Cache for isRecommendRoom: -1 not yet checked, 1 yes, 0 no. It is public, so callers can set
     * it back to -1 to force a new check.
     */
    public int isSpecialRecommendRoom = -1;

    public boolean isDoPriceRefresh;


    /**
     * Non-static inner instance created with the wrapper, so its getters read this wrapper's data;
     * getRoomDialogWrapper recreates it if the field is null.
     */
    RoomDialogWrapper dialogWrapper = new RoomDialogWrapper();

    /**
     * Caches for the three hour-room tips, each null until looked up and "" when absent: this
     * field holds hourRoomInfoList key 2, cachedRoomGift key 1 and cachedRatePlan key 3.
     */
    private String cachedRoomName = null;
    private String cachedRoomGift = null;
    private String cachedRatePlan = null;

    public String getBaseRoomName() {
        // When ASMUtils returns a handler for this class key and index 34, accessFunc receives the
        // index, the arguments and this instance, and its cast result is returned instead of
        // running the body. The same guard, each with its own index, opens many methods below.
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 34) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 34).accessFunc(34, new Object[0], this);
        }
        // "" when the base-room data or its name is missing.
        return (baseRoomData != null && !TextUtils.isEmpty(baseRoomData.baseRoomName)) ? baseRoomData.baseRoomName : "";
    }

    /*房间状态: roomStatus is a set of bit flags*/
    public boolean isFull() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 35) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 35).accessFunc(35, new Object[0], this);
        }
        // Tests bit value 2 of roomStatus. roomStatus 6 has it set, so that room is full and,
        // through the 4 bit isBookable tests, also not bookable.
        return (roomDataInfo.roomStatus & 2) == 2;
    }

    public boolean isPrimeUser() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 36) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 36).accessFunc(36, new Object[0], this);
        }
        // Tests bit 0x1000 of roomStatus; for example 0x1020 has it set and gives true.
        return (roomDataInfo.roomStatus & 0x1000) ==
                0x1000;
    }

    public boolean isHiddenPrice() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 37) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 37).accessFunc(37, new Object[0], this);
        }
        // Tests bit 0x2000 of roomStatus; getHiddenPriceText supplies the matching text from
        // dictionary key 222.
        return (roomDataInfo.roomStatus & 0x2000) ==
                0x2000;
    }

    public String getHiddenPriceText() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 38) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 38).accessFunc(38, new Object[0], this);
        }
        return getPropertyValueText(222);
    }

    public PriceType getCashBackAvgAmount() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 39) != null) {
            return (PriceType) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 39).accessFunc(39, new Object[0], this);
        }
        // getLocalPrice is evaluated twice; when the field is null the shared avgPriceType is
        // returned. The other PriceType getters below follow the same pattern for their own
        // fields.
        return getLocalPrice().cashBackAvgAmount == null ? avgPriceType : getLocalPrice().cashBackAvgAmount;
    }

    public PriceType getAvgPriceAfterDiscount() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 40) != null) {
            return (PriceType) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 40).accessFunc(40, new Object[0], this);
        }
        return getLocalPrice().avgPriceAfterDiscount == null ? avgPriceType : getLocalPrice().avgPriceAfterDiscount;
    }

    public PriceType getMultiQtyMultiNightTotalAmount() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 41) != null) {
            return (PriceType) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 41).accessFunc(41, new Object[0], this);
        }
        return getLocalPrice().multiQtyMultiNightTotalAmount == null ? avgPriceType : getLocalPrice().multiQtyMultiNightTotalAmount;
    }

    public PriceType getMultiQtySingleNightTotalAmount() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 42) != null) {
            return (PriceType) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 42).accessFunc(42, new Object[0], this);
        }
        return getLocalPrice().multiQtySingleNightTotalAmount == null ? avgPriceType : getLocalPrice().multiQtySingleNightTotalAmount;
    }

    public PriceType getAverageTaxPrice() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 43) != null) {
            return (PriceType) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 43).accessFunc(43, new Object[0], this);
        }
        return getLocalPrice().avgTax == null ? avgPriceType : getLocalPrice().avgTax;
    }

    public PriceType getAveragePriceAfterDiscountIncludeTax() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 44) != null) {
            return (PriceType) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 44).accessFunc(44, new Object[0], this);
        }
        // Adds the discounted average price and the average tax into a fresh PriceType, so the
        // result is not the object held in the price info. When a field is null, the shared
        // fallback takes its place in the sum.
        PriceType amount = new PriceType();
        PriceType avgPriceAfterDiscount = getAvgPriceAfterDiscount();
        PriceType averageTaxPrice = getAverageTaxPrice();
        amount.add(avgPriceAfterDiscount);
        amount.add(averageTaxPrice);
        return amount;
    }

    public PriceType getTotalTaxPrice() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 45) != null) {
            return (PriceType) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 45).accessFunc(45, new Object[0], this);
        }
        return getLocalPrice().totalTax == null ? avgPriceType : getLocalPrice().totalTax;
    }

    public PriceType getTotalPriceAfterDiscountIncludeTax() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 46) != null) {
            return (PriceType) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 46).accessFunc(46, new Object[0], this);
        }
        return getLocalPrice().totalPriceAfterDiscountIncludeTax == null ? avgPriceType : getLocalPrice().totalPriceAfterDiscountIncludeTax;
    }

    public PriceType getTotalPriceAfterDiscount() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 47) != null) {
            return (PriceType) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 47).accessFunc(47, new Object[0], this);
        }
        return getLocalPrice().totalPriceAfterDiscount == null ? avgPriceType : getLocalPrice().totalPriceAfterDiscount;
    }

    public HotelRoomPriceInfo getLocalPrice() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 48) != null) {
            return (HotelRoomPriceInfo) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 48).accessFunc(48, new Object[0], this);
        }
        // First entry of getPriceInfo. An empty list yields a new HotelRoomPriceInfo on every
        // call, so values written into that result are lost; a null list throws
        // NullPointerException at size().
        List<HotelRoomPriceInfo> priceInfo = getPriceInfo();
        return priceInfo.size() < 1 ? new HotelRoomPriceInfo() : priceInfo.get(0);
    }

    public ArrayList<PPDiscountRules> getPPDiscountRules() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 49) != null) {
            return (ArrayList<PPDiscountRules>) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 49).accessFunc(49, new Object[0], this);
        }

        // Tolerates a null roomDataInfo and returns a new empty list then; otherwise the room's
        // own list.
        return roomDataInfo != null ? roomDataInfo.pPDiscountRules : new ArrayList<>();
    }

    public String getPassToOrderInput() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 50) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 50).accessFunc(50, new Object[0], this);
        }

        return roomDataInfo != null ? roomDataInfo.passToOrderInput : "";
    }

    //--------属性区域
    @Nullable
    public HotelContentDictionaries getProperty(int key) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 51) != null) {
            // Primitive arguments are boxed into the Object array before the handler receives
            // them.
            return (HotelContentDictionaries) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 51).accessFunc(51, new Object[]{new Integer(key)}, this);
        }

        // Checked first so repeated lookups of a found key skip the scan; only found entries are
        // ever stored.
        if (contentDictMap.containsKey(key)) {
            return contentDictMap.get(key);
        }

        // The first entry with a matching key wins and is memoized. A miss is not stored, so
        // absent keys rescan textDicts on every call, and textDicts is iterated without a null
        // check.
        for (HotelContentDictionaries item : roomDataInfo.textDicts) {
            if (item.key == key) {
                contentDictMap.put(key, item);
                return item;
            }
        }

        return null;
    }

    public HotelContentDictionaries getMapPriceSaleDict() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 52) != null) {
            return (HotelContentDictionaries) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 52).accessFunc(52, new Object[0], this);
        }

        // Scans mTextDicts, not roomDataInfo.textDicts, for key 307 on every call; nothing is
        // memoized here.
        for (HotelContentDictionaries item : mTextDicts) {
            if (item.key == 307) {
                return item;
            }
        }
        return null;
    }

    @Nullable
    public HotelContentDictionaries getSaleTimerInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 53) != null) {
            return (HotelContentDictionaries) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 53).accessFunc(53, new Object[0], this);
        }
        // Memoized lookup of key 701 through getProperty; null when no entry has that key.
        return getProperty(701);
    }

    @Nullable
    public String getPropertyValueText(int key) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 54) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 54).accessFunc(54, new Object[]{new Integer(key)}, this);
        }

        HotelContentDictionaries property = getProperty(key);
        // "" when the key is absent; a present entry's value is returned as-is and can itself be
        // null.
        return property == null ? "" : property.value;
    }

    @Nullable
    public String getPropertyValueByAdditionInfo(int key) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 55) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 55).accessFunc(55, new Object[]{new Integer(key)}, this);
        }

        HotelContentDictionaries property = getProperty(key);

        // Returns the value only when additionalInfo equals "defect" ignoring case, so "DEFECT"
        // also matches; any other or missing additionalInfo gives "".
        if (property != null && !StringUtil.emptyOrNull(property.additionalInfo) && property.additionalInfo.equalsIgnoreCase("defect")) {
            return property.value;
        }

        return "";
    }

    public String getPropertyAdditionalInfo(int key) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 56) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 56).accessFunc(56, new Object[]{new Integer(key)}, this);
        }

        HotelContentDictionaries property = getProperty(key);
        // "" when the key is absent; otherwise the entry's additionalInfo, which may be null.
        return property == null ? "" : property.additionalInfo;
    }

    public boolean isBookable() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 57) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 57).accessFunc(57, new Object[0], this);
        }
        // True unless the 4 bit of roomStatus is set, so roomStatus 4 or 6 gives false and 2 gives
        // true.
        return (roomDataInfo.roomStatus & 4) != 4;
    }

    public boolean isMemberShipExclusiveAble() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 58) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 58).accessFunc(58, new Object[0], this);
        }
        // Unlike the neighbouring bit tests, a null roomDataInfo gives false here; otherwise bit
        // 0x800 of roomStatus decides.
        return roomDataInfo != null && (roomDataInfo.roomStatus & 0x800) == 0x800;
    }

    public boolean isFirefly() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 59) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 59).accessFunc(59, new Object[0], this);
        }
        // Tests bit 0x80 of roomStatus; throws NullPointerException while roomDataInfo is null.
        return (roomDataInfo.roomStatus & 0x80) == 0x80;
    }

    //------区域属性
    public CharSequence getAreaInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 60) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 60).accessFunc(60, new Object[0], this);
        }
        // Only a non-empty result is cached; an empty area returns "" each time without touching
        // the cache.
        if (areaInfoCache != null) {
            return areaInfoCache;
        }

        Context context = CtripBaseApplication.getInstance();
        HotelContentDictionaries property = getProperty(102);
        String area = property == null ? "" : property.value;

        if (TextUtils.isEmpty(area)) {
            return area;
        }

        SpannableStringBuilder spanArea = new SpannableStringBuilder("");

        // The trailing "M" is replaced by an icon span
        area += "M";
        spanArea.append(area);

        // The pattern matches every uppercase M in the text, so each M, the appended one and any
        // already in the value, gets an icon span. For example "20" becomes "20M" with one icon
        // over index 2 to 3.
        String regex = "M";
        Pattern pattern1 = Pattern.compile(regex);
        Matcher matcher1 = pattern1.matcher(area);

        // The drawable is chosen from isGeneralBookable at build time, and one drawable instance
        // is shared by every ImageSpan in this text.
        Drawable d = context.getResources().getDrawable(!isGeneralBookable() ? R.drawable.common_image_m2_peacock_full : R.drawable.common_image_m2_peacock);
        d.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(12), DeviceInfoUtil.getPixelFromDip(12));

        while (matcher1.find()) {
            spanArea.setSpan(new ImageSpan(d), matcher1.start(), matcher1.end(), Spanned.SPAN_MARK_MARK);
        }

        // The text style also follows bookability, then the whole span text, icon included, is
        // stored in areaInfoCache.
        int colorResId = isGeneralBookable() ? R.style.hotel_text_12_333333 : R.style.hotel_text_12_999999;
        spanArea.setSpan(new TextAppearanceSpan(context, colorResId), 0, spanArea.length(), Spanned.SPAN_MARK_MARK);
        areaInfoCache = spanArea;

        return spanArea;
    }

    public boolean isAreaShowUnderLine() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 61) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 61).accessFunc(61, new Object[0], this);
        }
        HotelContentDictionaries property = getProperty(102);
        // Underline only when the entry's underline field equals "1" exactly; a missing entry
        // gives false. The other underline checks in this class use the same rule.
        return property == null ? false : "1".equals(property.underline);
    }

    public CharSequence getAskFullRoomInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 62) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 62).accessFunc(62, new Object[0], this);
        }
        // Returns key 177's additionalInfo, while getAskFullRoomInfoValue returns the value of the
        // same entry.
        return getPropertyAdditionalInfo(177);
    }

    public CharSequence getAskFullRoomInfoValue() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 63) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 63).accessFunc(63, new Object[0], this);
        }
        return getPropertyValueText(177);
    }

    public CharSequence getBreakfastInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 64) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 64).accessFunc(64, new Object[0], this);
        }
        // Value of key 111, or "" when absent; RoomDialogWrapper.getBreakfastInfo falls back to
        // the same key.
        return getPropertyValueText(111);
    }

    public boolean isBreakfastInfoShowUnderline() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 65) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 65).accessFunc(65, new Object[0], this);
        }
        HotelContentDictionaries property = getProperty(111);
        return property == null ? false : "1".equals(property.underline);
    }

    public CharSequence getWindowInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 66) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 66).accessFunc(66, new Object[0], this);
        }
        // Value of key 122; the int overload reads any other key the same way.
        return getPropertyValueText(122);
    }

    public CharSequence getWindowInfo(int propertyId) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 67) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 67).accessFunc(67, new Object[]{new Integer(propertyId)}, this);
        }
        return getPropertyValueText(propertyId);
    }

    public CharSequence getBedInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 68) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 68).accessFunc(68, new Object[0], this);
        }
        // Value of key 105, or "" when absent; isBedInfoShowUnderline reads the same entry.
        return getPropertyValueText(105);
    }

    public boolean isBedInfoShowUnderline() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 69) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 69).accessFunc(69, new Object[0], this);
        }
        HotelContentDictionaries property = getProperty(105);
        return property == null ? false : "1".equals(property.underline);
    }

    public CharSequence getAddBedNew() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 70) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 70).accessFunc(70, new Object[0], this);
        }
        // After the first call the cache is never null, because a null or empty value is stored as
        // "", so the dictionary is consulted only once.
        if (addBedNewCache != null) {
            return addBedNewCache;
        }
        String addBed = getPropertyValueText(602);
        if (TextUtils.isEmpty(addBed)) {
            addBedNewCache = "";
        } else {
            addBedNewCache = addBed;
        }
        return addBedNewCache;
    }

    public boolean isAddBedNewShowUnderline() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 71) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 71).accessFunc(71, new Object[0], this);
        }
        HotelContentDictionaries property = getProperty(602);
        return property == null ? false : "1".equals(property.underline);
    }

    public CharSequence getAddBreakfast() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 72) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 72).accessFunc(72, new Object[0], this);
        }
        // Same once-only lookup as getAddBedNew, for key 603.
        if (addBreakfastCache != null) {
            return addBreakfastCache;
        }
        String addBreakfast = getPropertyValueText(603);
        if (TextUtils.isEmpty(addBreakfast)) {
            addBreakfastCache = "";
        } else {
            addBreakfastCache = addBreakfast;
        }
        return addBreakfastCache;
    }

    public String getInnRoomTypeValue() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 73) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 73).accessFunc(73, new Object[0], this);
        }
        // Plain value lookup of key 137; the next three getters do the same for keys 123, 124 and
        // 501.
        return getPropertyValueText(137);
    }

    public String getForPeopleDefectValue() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 74) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 74).accessFunc(74, new Object[0], this);
        }
        return getPropertyValueText(123);
    }

    public String getUnusualPriceDefectValue() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 75) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 75).accessFunc(75, new Object[0], this);
        }
        return getPropertyValueText(124);
    }

    public String getBookDefectValue() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 76) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 76).accessFunc(76, new Object[0], this);
        }
        return getPropertyValueText(501);
    }

    public String getWindowDefectValue() {
        // Value of key 122 only when that entry is marked "defect"; getWindowInfo returns the same
        // entry's value without that condition.
        return getPropertyValueByAdditionInfo(122);
    }

    public String getDefectValue() {
        // Value of key 178 only when that entry is marked "defect".
        return getPropertyValueByAdditionInfo(178);
    }

    public String[] getDefectInfoUnderlineIndex() {
        HotelContentDictionaries dictionary = getProperty(178);
        // Splits key 178's underline field on single spaces, so "0 3" gives ["0", "3"]; null when
        // the entry or its underline is missing or empty.
        if (dictionary != null && !StringUtil.isEmpty(dictionary.underline)) {
            return dictionary.underline.split(" ");
        }
        return null;
    }

    public boolean isAsBaseRoomInfo() {
        // Tests bit 0x20 of roomProperty, a different field from the roomStatus 0x20 bit that
        // isSelected uses.
        return (roomDataInfo.roomProperty & 0x20) != 0;
    }


    public boolean isSelected() {
        // Selected when roomStatus bit 0x20 is set or setSelected(true) was called.
        // setSelected(false) leaves the bit alone, so only deSelected clears both sources.
        return ((roomDataInfo.roomStatus & 0x20) == 0x20) || isPriceRefreshed;
    }

    public void setSelected(boolean isSelected) {
        this.isPriceRefreshed = isSelected;
    }

    public void deSelected() {
        // Clears bit 0x20 and the flag; unlike select, this dereferences roomDataInfo without a
        // null check.
        roomDataInfo.roomStatus &= ~0x20;
        isPriceRefreshed = false;
    }

    public void select() {
        if (roomDataInfo != null) {
            // Sets bit 0x20 in the shared roomDataInfo and leaves isPriceRefreshed as it is.
            roomDataInfo.roomStatus |= 0x20;
        }
    }

    public String getCurrency() {
        String currencyString = getLocalPrice().currencyCode;
        // Falls back to "RMB" when the first price entry has no currency code, including when
        // there is no price entry at all.
        return TextUtils.isEmpty(currencyString) ? "RMB" : currencyString;
    }

    public boolean issCouponPreferential() {
        // Tests bit 0x100 of roomStatus.
        return ((roomDataInfo.roomStatus & 0x100) == 0x100);
    }

    public CharSequence getLiveInfo() {
        // Value of key 120, or "" when absent; isLiveInfoShowUnderline reads the same entry.
        return getPropertyValueText(120);
    }


    public boolean isLiveInfoShowUnderline() {
        HotelContentDictionaries dictionary = getProperty(120);
        if (dictionary == null) {
            return false;
        }
        return "1".equals(dictionary.underline);
    }

    public CharSequence getNoSmokeExInfo() {
        // Value of key 151, or "" when absent; isNoSmokeExInfoShowUnderLine reads the same entry.
        return getPropertyValueText(151);
    }


    public boolean isNoSmokeExInfoShowUnderLine() {
        HotelContentDictionaries dictionary = getProperty(151);
        if (dictionary == null) {
            return false;
        }
        return "1".equals(dictionary.underline);
    }

    public CharSequence getPayButtonText(boolean isMainText, boolean exceptGuarantee) {
        CtripBaseApplication application = CtripBaseApplication.getInstance();
        // Text and style are chosen in order: a pay type equal to PP's value gives "在线付";
        // otherwise a guarantee room gives "担保" unless exceptGuarantee is true; anything else
        // keeps "到店付".
        String payTypeString = "到店付";
        int textAppearanceID = R.style.hotel_text_12_666666;

        if (roomDataInfo.payType == HotelPayTypeEnum.PP.getValue()) {
            payTypeString = "在线付";
            textAppearanceID = R.style.hotel_text_12_f5190a;
        } else if (isGuarantee() && !exceptGuarantee) {
            payTypeString = "担保";
            textAppearanceID = R.style.hotel_text_12_0086f6;
        }

        // isMainText changes only the style, never the text.
        if (isMainText) {
            textAppearanceID = R.style.hotel_text_12_B18038;
        }

        // The disabled style overrides both earlier choices unless isSendRoomCardType is set. For
        // example a disabled guarantee room with isMainText true and isSendRoomCardType false
        // shows "担保" in the cccccc style.
        if (this.isDisabled() && (!isSendRoomCardType)) {
            textAppearanceID = R.style.hotel_text_12_cccccc;
        }

        SpannableString finalSpan = new SpannableString(payTypeString);
        finalSpan.setSpan(new TextAppearanceSpan(application, textAppearanceID), 0, finalSpan.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return finalSpan;
    }

    public CharSequence getPayButtonTextAsBrandUpgradeUIStyle(boolean isBrandUpgradeUIStyle){
        // Same order as getPayButtonText with 10-size styles and no main-text case; the guarantee
        // label is suppressed when isBrandUpgradeUIStyle is true.
        String payTypeString = "到店付";
        int textAppearanceID = R.style.hotel_text_10_333333;

        if (roomDataInfo.payType == HotelPayTypeEnum.PP.getValue()) {
            payTypeString = "在线付";
            textAppearanceID = R.style.hotel_text_10_de7700;
        } else if (isGuarantee() && !isBrandUpgradeUIStyle) {
            payTypeString = "担保";
            textAppearanceID = R.style.hotel_text_10_0086f6;
        }

        if (this.isDisabled() && (!isSendRoomCardType)) {
            textAppearanceID = R.style.hotel_text_10_999999;
        }

        SpannableString finalSpan = new SpannableString(payTypeString);
        finalSpan.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), textAppearanceID), 0, finalSpan.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return finalSpan;
    }

    public String getPayTypeText() {
        // Same precedence as the pay buttons, without styling and with no way to suppress the
        // guarantee label.
        if (roomDataInfo.payType == HotelPayTypeEnum.PP.getValue()) {
            return "在线付";
        } else if (isGuarantee()) {
            return "担保";
        } else {
            return "到店付";
        }
    }

    public String getImageUrl() {
        // "" when base-room data is missing; the stored cover URL is returned as-is otherwise.
        return baseRoomData != null ? baseRoomData.baseRoomCoverUrl : "";
    }

    public int getRoomImageCount(){
        // 0 when base-room data is missing; otherwise the size of imageItemList, read without a
        // null check on the list.
        return baseRoomData != null ? baseRoomData.imageItemList.size() : 0;
    }

    public List<BaseRoomImageItem> getImageItemList() {
        // A null base room yields a fresh empty list; otherwise the stored list itself, so changes
        // by the caller reach baseRoomData.
        if (baseRoomData == null) {
            return new ArrayList<>();
        }
        return baseRoomData.imageItemList;
    }

    public String getSellPoint() {
        String sellPoint = getPropertyValueText(207);
        // Value of key 207; a present entry with a null value also becomes "".
        return TextUtils.isEmpty(sellPoint) ? "" : sellPoint;
    }

    public boolean isHideRoomTip() {
        // Tests bit 0x200 of roomStatus.
        return (roomDataInfo.roomStatus & 0x200) == 0x200;
    }

    public boolean isWillBeSoldOut() {
        // Only the first tag at position 103 is checked: true when its id is 10570 and it carries
        // a non-empty main title. An empty list gives false.
        ArrayList<HotelTagViewModel> marketTagViewModels = (ArrayList<HotelTagViewModel>) getMarketTagsByPosition(103);
        return (null != marketTagViewModels
                && !marketTagViewModels.isEmpty()
                && marketTagViewModels.get(0).tagId == 10570
                && (marketTagViewModels.get(0).styleViewModel != null)
                && (marketTagViewModels.get(0).styleViewModel.mainTagViewModel != null)
                && !StringUtil.emptyOrNull(marketTagViewModels.get(0).styleViewModel.mainTagViewModel.tagTitle));
    }

    public CharSequence getRoomAdditionalTip() {
        HotelContentDictionaries dictionary = getProperty(202);
        // Uses the first key-202 entry that getProperty finds and hides it when its name is
        // totalPrice or avgPriceWithoutTax; the two-argument getRoomPriceEncourageTip instead
        // scans every key-202 entry by name.
        if (dictionary == null || "totalPrice".equals(dictionary.name) || "avgPriceWithoutTax".equals(dictionary.name)) {
            return "";
        }
        return dictionary.value;
    }

    public String getRoomAdditionalTipColor() {
        return getPropertyAdditionalInfo(202);
    }

    public CharSequence getPriceDescription() {
        // Returns key 302's additionalInfo, not its value; "" when absent or empty.
        String priceDesc = getPropertyAdditionalInfo(302);
        if (!StringUtil.emptyOrNull(priceDesc)) {
            return priceDesc;
        }
        return "";
    }

    public CharSequence getSubRoomNameForDialog() {
        // Returns the cached text only when it is non-empty.
        if (!TextUtils.isEmpty(roomNameText)) {
            return roomNameText;
        }
        SpannableStringBuilder roomNameBuilder = new SpannableStringBuilder("");
        String roomName = getRoomName();
        // An empty room name falls back to the base-room name alone.
        if (TextUtils.isEmpty(roomName)) {
            roomName = getBaseRoomName();
            roomNameBuilder.append(roomName);
        } else {
            String baseRoomName = getBaseRoomName();
            // A room name starting with a bracket, or equal to "标准价", gets the base-room name in
            // front: base "Deluxe" and room "(Breakfast)" give "Deluxe(Breakfast)".
            if (roomName.startsWith("(") || roomName.startsWith(")") || roomName.startsWith("（") || roomName.startsWith("）")
                    || roomName.startsWith("[") || roomName.startsWith("]") || roomName.startsWith("［") || roomName.startsWith("］")
                    || roomName.equals("标准价")) {
                roomNameBuilder.append(baseRoomName);
            }
            // "标准价" itself is dropped, so that case shows only the base-room name; any other name
            // is appended, so "Suite A" on its own gives "Suite A".
            if (!roomName.equals("标准价")) {
                roomNameBuilder.append(roomName);
            }
        }

        roomNameText = roomNameBuilder;
        return roomNameBuilder;
    }


    public CharSequence getRoomNameTextTile() {
        // Returns the cache as soon as it exists, even when it is empty text.
        if (otherCharSequence != null) return otherCharSequence;
        SpannableStringBuilder roomNameTextTile = new SpannableStringBuilder("");
        HotelContentDictionaries dictionary = getProperty(700);
        if (dictionary != null && !StringUtil.emptyOrNull(dictionary.value)) {
            // Key 700's value is styled with the shared bold span when generally bookable, else
            // with the shared gray span; the span covers only that value.
            TextAppearanceSpan span = isGeneralBookable() ? blackBoldSpan : grayTextSpan;
            int oldEndIndex = roomNameTextTile.length();
            roomNameTextTile.append(dictionary.value);
            roomNameTextTile.setSpan(span, oldEndIndex, roomNameTextTile.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The shadow label is appended after the key 700 text in every case, even when key 700 is
        // missing.
        roomNameTextTile.append(HotelRoomInfoBiz.getInstance()
                .createShadowLabel(roomDataInfo, R.style.hotel_text_14_0086f6, R.style.hotel_text_14_384050));
        this.otherCharSequence = roomNameTextTile;
        return otherCharSequence;
    }

    public boolean isRoomNameTextTileShowUnderline() {
        HotelContentDictionaries dictionary = getProperty(700);
        if (dictionary == null) {
            return false;
        }
        return "1".equals(dictionary.underline);
    }

    public HotelTagViewModel getTagById(int tagId) {
        // Linear scan over getTags, so the first call builds the tag cache; the first tag with the
        // id wins, and null is returned when none has it.
        for (HotelTagViewModel tagViewModel : getTags()) {
            if (tagViewModel.tagId == tagId) {
                return tagViewModel;
            }
        }
        return null;
    }

    public void substituteGuessYouLikeWithLastBookedTag() {
        // With no room tags, the tag list becomes just the generated last-booked tag.
        if (roomDataInfo.roomTagList == null) {
            tagList = new ArrayList<>();
            List<HotelRoomTagInfo> replaceTagView = new ArrayList<>();
            replaceTagView.add(generateLastBookedTag());
            tagList.addAll(convertTags(replaceTagView, new PriceType()));
        } else {
            List<HotelRoomTagInfo> replaceTagView = new ArrayList<>();
            boolean haveLastBookedTag = false;
            // Existing tags keep their order and null tags are skipped; any tag with the
            // last-booked id gets its tagName overwritten in roomDataInfo itself, so the new name
            // persists on the shared tag object.
            for (HotelRoomTagInfo tag : roomDataInfo.roomTagList) {
                if (tag == null) continue;
                if (HotelRoomInfoWrapper.LAST_BOOKED_TAG_ID == tag.tagID) {
                    haveLastBookedTag = true;
                    tag.tagName = "上次预订";
                }
                replaceTagView.add(tag);
            }
            // A generated last-booked tag is appended at the end only when no existing tag had
            // that id.
            if (!haveLastBookedTag) {
                replaceTagView.add(generateLastBookedTag());
            }
            // Unlike getTags, this path keeps the last-booked tag even when isChangeMultiNightRoom
            // is set.
            tagList = convertTags(replaceTagView, new PriceType());

        }
    }

    /**
     * Rebuilds tagList from all room tags plus a generated sold-out tag at the end; the room tags
     * are copied without the isChangeMultiNightRoom filter that getTags applies.
     */
    public void addSoldOutTag() {
        tagList = new ArrayList<>();
        List<HotelRoomTagInfo> replaceTagView = new ArrayList<>();
        if (roomDataInfo.roomTagList != null) {
            replaceTagView.addAll(roomDataInfo.roomTagList);
        }
        replaceTagView.add(generateSoldOutTag());
        tagList = convertTags(replaceTagView, new PriceType());
    }

    public static HotelRoomTagInfo generateSoldOutTag() {
        HotelRoomTagInfo info = new HotelRoomTagInfo();
        // tagID is the negative of the last-booked id, -10390, while actualTagID carries +10390.
        // Position 101 and style 20201 are the same as in generateLastBookedTag, so the two tags
        // differ only in tagID and name.
        info.tagID = -LAST_BOOKED_TAG_ID;
        info.tagName = "已订完";
        info.tagPosition = 101;
        info.tagStyleID = 20201;
        info.actualTagID = LAST_BOOKED_TAG_ID;
        return info;
    }

    /**
     * Returns a new object on every call, so callers may change it freely.
     */
    public static HotelRoomTagInfo generateLastBookedTag() {
        HotelRoomTagInfo info = new HotelRoomTagInfo();
        info.tagID = LAST_BOOKED_TAG_ID;
        info.tagName = "上次预订";
        info.tagPosition = 101;
        info.tagStyleID = 20201;
        info.actualTagID = LAST_BOOKED_TAG_ID;
        return info;
    }

    public List<HotelTagViewModel> getTags() {
        // Cached after the first build, so isChangeMultiNightRoom and roomTagList must be final
        // before the first call.
        if (tagList != null) return tagList;
        if (roomDataInfo.roomTagList == null) {
            tagList = new ArrayList<>();
        } else {
            List<HotelRoomTagInfo> toAddTagList = new ArrayList<>();
            for (HotelRoomTagInfo tag : roomDataInfo.roomTagList) {
                if (tag == null) continue;
                if (isChangeMultiNightRoom && LAST_BOOKED_TAG_ID == tag.tagID) {
                    //切换多晚房型不需要"上次预订"标签
                    continue;
                }
                toAddTagList.add(tag);
            }

            // Conversion can leave out tags for which no market tag view model is found; see
            // convertTags.
            tagList = convertTags(toAddTagList, new PriceType());
        }

        return tagList;
    }

    public List<HotelTagViewModel> getImmediatePromotionTags() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 112) != null) {
            return (List<HotelTagViewModel>) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 112)
                    .accessFunc(112, new Object[0], this);
        }
        // Cached after the first call; a null roomPromotionTags yields an empty cached list.
        if (extraTagList != null) {
            return extraTagList;
        }
        if (roomDataInfo.roomPromotionTags == null) {
            extraTagList = new ArrayList<>();
        } else {
            ArrayList<HotelRoomTagInfo> promotionTags = new ArrayList<>();
            for (HotelRoomTagInfo info : roomDataInfo.roomPromotionTags) {
                if (info == null) {
                    continue;
                }
                promotionTags.add(info);
            }
            extraTagList = convertTags(promotionTags, new PriceType());
        }
        return extraTagList;
    }

    public static List<HotelTagViewModel> convertTags(List<HotelRoomTagInfo> tags, PriceType priceType) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 113) != null) {
            // Static method, so the handler receives null instead of an instance.
            return (List<HotelTagViewModel>) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 113)
                    .accessFunc(113, new Object[]{tags, priceType}, null);
        }
        List<HotelTagViewModel> marketTags = new ArrayList<>();

        // Every element must be non-null. Output order follows input order, minus tags that
        // produce no view model.
        for (HotelRoomTagInfo info : tags) {
            HotelTagInformation hotelTagInformation = new HotelTagInformation();
            hotelTagInformation.itemID = info.tagID;
            hotelTagInformation.featureID = info.featureID;
            hotelTagInformation.itemPosition = info.tagPosition;
            hotelTagInformation.itemStyleID = info.tagStyleID;
            hotelTagInformation.tagDesc = info.tagDesc;
            hotelTagInformation.mainTagPlaceHolderValue = info.tagName;
            hotelTagInformation.subTagPlaceHolderValue = info.tagSubName;
            // The view model comes from HotelCacheableDB for this tag information and price type;
            // null leaves the tag out of the result.
            HotelTagViewModel tagViewModel = HotelCacheableDB.instance().getMarketTag(hotelTagInformation, hotelTagInformation.tagDesc, priceType);
            if (tagViewModel != null) {
                //回传其他参数
                tagViewModel.ruleId = info.ruleID;
                tagViewModel.roomFloatScene = info.roomScene;
                tagViewModel.ignoreScene = info.ignoreScene;
                tagViewModel.agentQuestionAnswer = info.agentQuestionAnswer;
                tagViewModel.actualTagID = info.actualTagID;
                // An underline field of "1" turns the underline on; any other value turns it off.
                tagViewModel.isShowUnderline = "1".equals(info.underline);
            }
            //设置特殊逻辑的房型tag
            if (hotelTagInformation.itemID == 10010) {
                // Tag 10010 is replaced by a second lookup from a copy with empty sub text and
                // style 20031. The first view model and the extra fields copied onto it are not
                // used for this tag, and the copy is added only when its own lookup succeeds.
                HotelTagInformation recommendTagInformation = HotelUtil.cloneHotelTagInformationModel(hotelTagInformation);
                recommendTagInformation.subTagPlaceHolderValue = "";
                recommendTagInformation.itemStyleID = 20031;
                HotelTagViewModel recommendTag = HotelCacheableDB.instance().getMarketTag(recommendTagInformation, recommendTagInformation.tagDesc, priceType);
                if (recommendTag != null) {
                    marketTags.add(recommendTag);
                }
            } else if (tagViewModel != null) {
                marketTags.add(tagViewModel);
            }
        }
        return marketTags;
    }

    private List<HotelTagViewModel> getFilteredMarketTags() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 114) != null) {
            return (List<HotelTagViewModel>) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 114)
                    .accessFunc(114, new Object[0], this);
        }
        // Reads position 0 through getMarketTagsByPosition; the list returned below is that cached
        // instance, so callers must copy it before changing it.
        List<HotelTagViewModel> marketTags = getMarketTagsByPosition(0);
        List<HotelTagViewModel> newTags = new ArrayList<>();

        for (HotelTagViewModel tag : marketTags) {
            if (tag.tagId != 10000
                    && tag.tagId != 10010
                    && tag.tagId != 10020
                    && tag.tagId != 10012
            ) {
                newTags.add(tag);
            }
        }

        return marketTags;
    }


    public List<HotelTagViewModel> getMarketTagListByType(boolean excludeBottomTagType) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 115) != null) {
            return (List<HotelTagViewModel>) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 115)
                    .accessFunc(115, new Object[]{new Byte(excludeBottomTagType ? (byte) 1 : (byte) 0)}, this);
        }
        // Each flag value is built once and then served from marketTagListCache.
        List<HotelTagViewModel> cachedList = marketTagListCache.get(excludeBottomTagType);
        if (cachedList != null) {
            return cachedList;
        }
        List<HotelTagViewModel> newList = new ArrayList<>();
        // Without exclusion: start from all position-0 tags, then drop 10010 when 10020 is absent,
        // or drop 10011 when 10020 is present. So [10010, 10011, X] gives [10011, X], and [10020,
        // 10010, 10011] gives [10020, 10010].
        if (!excludeBottomTagType) {
            List<HotelTagViewModel> bookStyles = getFilteredMarketTags();
            newList.addAll(bookStyles);
            boolean hasTag10020 = false;
            HotelTagViewModel tag10010 = null;
            HotelTagViewModel tag10011 = null;
            // Only the last 10010 and 10011 seen are remembered, and List.remove(Object) removes
            // the first element equal to the one passed.
            for (HotelTagViewModel hotelTagViewModel : bookStyles) {//检查是否包含某些标签
                if (hotelTagViewModel.tagId == 10020) {
                    hasTag10020 = true;
                } else if (hotelTagViewModel.tagId == 10010) {
                    tag10010 = hotelTagViewModel;
                } else if (hotelTagViewModel.tagId == 10011) {
                    tag10011 = hotelTagViewModel;
                }
            }
            if (!hasTag10020 && tag10010 != null) {//不含10020时移除10010
                newList.remove(tag10010);
            }
            if (hasTag10020 && tag10011 != null) {//含10020时移除10011
                newList.remove(tag10011);
            }
        } else {
            // With exclusion: keep every position-0 tag except 10020 and 10011, so [10020, 10010,
            // 10011, X] gives [10010, X].
            List<HotelTagViewModel> bookStyles = getFilteredMarketTags();
            for (HotelTagViewModel hotelTagViewModel : bookStyles) {
                if (hotelTagViewModel.tagId != 10020 && hotelTagViewModel.tagId != 10011) {
                    newList.add(hotelTagViewModel);
                }
            }
        }
        marketTagListCache.put(excludeBottomTagType, newList);
        return newList;
    }

    public List<HotelTagViewModel> getMarketTagsByPosition(int tagPosition) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 116) != null) {
            return (List<HotelTagViewModel>) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 116)
                    .accessFunc(116, new Object[]{tagPosition}, this);
        }

        // The whole lookup, including the first getTags build, runs under the cache map's monitor,
        // so concurrent callers of this method build each position list only once.
        synchronized (marketTagsByPositionCache) {
            List<HotelTagViewModel> cachedlist = marketTagsByPositionCache.get(tagPosition);
            if (cachedlist != null) {
                return cachedlist;
            }
            List<HotelTagViewModel> tags = getTags();
            List<HotelTagViewModel> tagViewModelList = new ArrayList<>();
            for (HotelTagViewModel hotelTagViewModel : tags) {
                // Exact position match; the resulting list, empty ones included, is cached per
                // position.
                if (hotelTagViewModel.tagPosition == tagPosition) {
                    tagViewModelList.add(hotelTagViewModel);
                }
            }
            marketTagsByPositionCache.put(tagPosition, tagViewModelList);
            return tagViewModelList;
        }
    }


    public String getBookSuccessRate() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 117) != null) {
            return (String) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 117)
                    .accessFunc(117, new Object[0], this);
        }
        // First tag 10730 at position 102 that has a non-empty main title; "" when none qualifies.
        List<HotelTagViewModel> list = getMarketTagsByPosition(102);
        if (list == null) return "";
        for (HotelTagViewModel tag : list) {
            if (tag == null) {
                continue;
            }
            if (tag.tagId == 10730) {
                if (tag.styleViewModel != null && tag.styleViewModel.mainTagViewModel != null && !StringUtil.emptyOrNull(tag.styleViewModel.mainTagViewModel.tagTitle)) {
                    return tag.styleViewModel.mainTagViewModel.tagTitle;
                }
            }
        }
        return "";
    }

    public CharSequence getBackAmountStr() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 118) != null) {
            return (CharSequence) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 118)
                    .accessFunc(118, new Object[0], this);
        }
        // Value of key 205; getBackAmountStrV2 reads key 219 the same way.
        return getPropertyValueText(205);
    }

    public CharSequence getBackAmountStrV2() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 119) != null) {
            return (CharSequence) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 119)
                    .accessFunc(119, new Object[0], this);
        }
        return getPropertyValueText(219);
    }

    public long getBackAmountValue() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 120) != null) {
            return (Long) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 120)
                    .accessFunc(120, new Object[0], this);
        }
        // Reads cashBackTotalAmount directly, without the avgPriceType fallback the getters above
        // use, so the field must be non-null.
        return getLocalPrice().cashBackTotalAmount.priceValue;
    }

    public CharSequence getCouponDescription() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 121) != null) {
            return (CharSequence) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 121)
                    .accessFunc(121, new Object[0], this);
        }
        // Value of key 210, or "" when absent.
        return getPropertyValueText(210);
    }

    public CharSequence getAreaEncourage() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 122) != null) {
            return (CharSequence) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 122)
                    .accessFunc(122, new Object[0], this);
        }
        // Value of key 201, or "" when absent; RoomDialogWrapper.getAreaEncourage falls back to
        // the same key.
        return getPropertyValueText(201);
    }


    public boolean isGuarantee() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 124) != null) {
            return (Boolean) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 124)
                    .accessFunc(124, new Object[0], this);
        }
        // A guarantee room only when guranteeList.gurantee equals exactly 1; guranteeList must be
        // non-null.
        return roomDataInfo.guranteeList.gurantee == 1;
    }

    public boolean isVest() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 125) != null) {
            return (Boolean) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 125)
                    .accessFunc(125, new Object[0], this);
        }
        // A null roomDataInfo gives false, but its shadow object is dereferenced without a check.
        return roomDataInfo != null && roomDataInfo.shadow.isShadowRoom;
    }

    public boolean isJumpLayer() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 126) != null) {
            return (Boolean) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 126)
                    .accessFunc(126, new Object[0], this);
        }
        return roomDataInfo.shadow.jumpLayer;
    }

    public HotelPayTypeEnum getPayType() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 127) != null) {
            return (HotelPayTypeEnum) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 127)
                    .accessFunc(127, new Object[0], this);
        }
        // payType 0 maps to PP; every other value, including unknown ones, maps to FG.
        return roomDataInfo.payType == 0 ? HotelPayTypeEnum.PP : HotelPayTypeEnum.FG;
    }

    public int getPayTypeValue() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 128) != null) {
            return (Integer) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 128)
                    .accessFunc(128, new Object[0], this);
        }
        return roomDataInfo.payType;
    }

    public int getSubPayType() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 129) != null) {
            return (Integer) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 129)
                    .accessFunc(129, new Object[0], this);
        }
        return roomDataInfo.subPayType;
    }

    public int getVendorCode() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 130) != null) {
            return (Integer) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 130)
                    .accessFunc(130, new Object[0], this);
        }
        return roomDataInfo.verdorID;
    }

    public String getAgentName() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 131) != null) {
            return (String) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 131)
                    .accessFunc(131, new Object[0], this);
        }
        return roomDataInfo.shadow.agentName;
    }

    public CharSequence getGuaranteeMessage() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 132) != null) {
            return (CharSequence) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 132)
                    .accessFunc(132, new Object[0], this);
        }
        return roomDataInfo.guranteeList.guaranteeMessage;
    }

    public List<Integer> getFoodOptionId() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 133) != null) {
            return (List<Integer>) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 133)
                    .accessFunc(133, new Object[0], this);
        }
        return roomDataInfo.foodOptionId;
    }

    public int getLadderType() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 134) != null) {
            return (Integer) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 134)
                    .accessFunc(134, new Object[0], this);
        }
        int result = 0;
        // Bits are checked in priority order: 0x40 gives 1, else 0x80 gives 2, else 0x100 gives 3,
        // else 0. roomProperty 0xC0 has both of the first two bits and gives 1.
        if ((roomDataInfo.roomProperty & 0x40) != 0)
            result = 1;
        else if ((roomDataInfo.roomProperty & 0x80) != 0)
            result = 2;
        else if ((roomDataInfo.roomProperty & 0x100) != 0)
            result = 3;
        return result;
    }

    public List<LadderCancelPolicyTableItem> getLadderCancelPolicy() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 135) != null) {
            return (List<LadderCancelPolicyTableItem>) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 135)
                    .accessFunc(135, new Object[0], this);
        }
        return roomDataInfo.ladderCancelPolicy;
    }

    public List<HotelTagViewModel> getEasyTagList() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 136) != null) {
            return (List<HotelTagViewModel>) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 136)
                    .accessFunc(136, new Object[0], this);
        }
        // Cached after the first build; keeps the tags whose roomFloatScene equals
        // HotelDefine.easyRoomFloatScene, in tag order.
        if (tagViewModels != null) {
            return tagViewModels;
        }
        List<HotelTagViewModel> easyTagList = new ArrayList<>();
        List<HotelTagViewModel> tags = getTags();
        for (HotelTagViewModel tag : tags) {
            if (tag.roomFloatScene == HotelDefine.easyRoomFloatScene) {
                easyTagList.add(tag);
            }
        }
        return tagViewModels = easyTagList;
    }

    public List<String> getBreakFastLine() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 137) != null) {
            return (List<String>) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 137)
                    .accessFunc(137, new Object[0], this);
        }
        List<String> breakFastLine = new ArrayList<>();
        CharSequence breakfast;
        breakfast = getPropertyValueText(113);//优先取113字段，为空时取110字段
        if (breakfast == null || breakfast.length() <= 0) {
            breakfast = getPropertyValueText(110);
        }
        if (TextUtils.isEmpty(breakfast)) {
            return breakFastLine;
        }

        if (breakfast != null) {
            String breakStr = breakfast.toString();
            // With "|" present, a trailing "|" is ensured so the last segment can match; the
            // pattern then takes, after each "(", the shortest text up to the next "|".
            if (breakStr.contains("|")) {
                if (!breakStr.substring(breakStr.length() - 1, breakStr.length()).equals("|")) {
                    breakStr = breakStr + "|";
                }
                Pattern pattern = Pattern.compile("(?<=\\()(.+?)(?=\\|)");
                Matcher matcher = pattern.matcher(breakStr);
                while (matcher.find()) {
                    // In each match ")" becomes a space and "/" becomes "-": "A(2
                    // adults)|B(1/day)" yields "2 adults " and "1-day ".
                    String replaceStr = matcher.group().replace(")", " ").replace("/", "-");
                    breakFastLine.add(replaceStr);
                }
            } else {
                // Text without "|" is kept whole as a single line.
                breakFastLine.add(breakStr);
            }
        }
        // Reached with an empty list only when "|" was present but no "(" segment matched, for
        // example "a|b": the whole text is kept unless it contains "无早", in which case the single
        // line is "无早".
        if (breakFastLine.size() == 0) {
            String breakStr = breakfast.toString();
            if (!TextUtils.isEmpty(breakfast) && !breakStr.contains("无早")) {
                breakFastLine.add(breakStr);
            } else {
                breakFastLine.add("无早");
            }
        }
        return breakFastLine;
    }

    public CharSequence getPhysicalRoomStatus() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 138) != null) {
            return (CharSequence) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 138)
                    .accessFunc(138, new Object[0], this);
        }
        // Cached after the first lookup; it stays uncached only when key 204 exists with a null
        // value.
        if (breakfastText != null) {
            return breakfastText;
        }
        breakfastText = getPropertyValueText(204);
        return breakfastText;
    }

    public int getShadowId() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 139) != null) {
            return (Integer) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 139)
                    .accessFunc(139, new Object[0], this);
        }
        return roomDataInfo.shadow.shadowID;
    }

    public String getSupplierCtx() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 140) != null) {
            return (String) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 140)
                    .accessFunc(140, new Object[0], this);
        }
        return roomDataInfo.shadow.supplierCtx;
    }

    public boolean hasQuickPass() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 141) != null) {
            return (Boolean) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 141)
                    .accessFunc(141, new Object[0], this);
        }
        List<HotelTagViewModel> tags = getTags();
        for (HotelTagViewModel tag : tags) {
            // Scans all tags, at any position, for id 10720.
            if (tag.tagId == 10720) {
                return true;
            }
        }
        return false;
    }

    public boolean isHourRoom() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 142) != null) {
            return (Boolean) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 142)
                    .accessFunc(142, new Object[0], this);
        }
        // The answer is fixed after the first call, so later changes to roomFilters are not seen.
        if (selectedIndex != -1) {
            return selectedIndex == 1;
        }
        for (HotelCommonFilterData commonFilterData : roomDataInfo.roomFilters) {
            // Compares filterID with "1|99999999" ignoring case, while matchFilter compares
            // case-sensitively; roomFilters is iterated without a null check.
            if ("1|99999999".equalsIgnoreCase(commonFilterData.filterID)) {
                selectedIndex = 1;
                return true;
            }
        }
        selectedIndex = 0;
        return false;
    }

    public int getHotelId() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 143) != null) {
            return (Integer) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 143)
                    .accessFunc(143, new Object[0], this);
        }
        return roomDataInfo.hotelID;
    }

    public void setMasterHotelId(int masterHotelId) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 144) != null) {
            ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 144)
                    .accessFunc(144, new Object[]{masterHotelId}, this);
            return;
        }
        this.masterHotelId = masterHotelId;
    }

    public int getMasterHotelId() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 145) != null) {
            return (Integer) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 145)
                    .accessFunc(145, new Object[0], this);
        }
        return masterHotelId;
    }

    public boolean isRecommendRoom() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 146) != null) {
            return (Boolean) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 146)
                    .accessFunc(146, new Object[0], this);
        }
        // The answer is fixed after the first call.
        if (isSpecialRecommendRoom != -1) {
            return isSpecialRecommendRoom == 1;
        }
        // Any text dictionary with key 302 counts, whatever its value; this scan bypasses
        // getProperty's memo.
        for (HotelContentDictionaries textDict : roomDataInfo.textDicts) {
            if (textDict.key == 302) {
                isSpecialRecommendRoom = 1;
                return true;
            }
        }
        isSpecialRecommendRoom = 0;
        return false;
    }

    public ArrayList<SpecialPromotion> getSpecialPromotions() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 147) != null) {
            return (ArrayList<SpecialPromotion>) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 147)
                    .accessFunc(147, new Object[0], this);
        }
        return roomDataInfo.specialPromotions;
    }

    public List<HotelRoomPriceInfo> getPriceInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 148) != null) {
            return (List<HotelRoomPriceInfo>) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 148)
                    .accessFunc(148, new Object[0], this);
        }
        // The override from setLowestPriceOfBasicRoom wins over the room's own price list.
        if (lowestPriceList != null) {
            return lowestPriceList;
        }
        return roomDataInfo.priceInfo;
    }

    public List<HotelRoomCouponRefunds> getRoomCouponRefunds() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 149) != null) {
            return (List<HotelRoomCouponRefunds>) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 149)
                    .accessFunc(149, new Object[0], this);
        }
        return roomDataInfo.roomCouponRefunds;
    }

    public boolean matchFilter(String filterID) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 150) != null) {
            return ((Boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 150).accessFunc(150, new Object[]{filterID}, this)).booleanValue();
        }
        // Exact, case-sensitive match on filterID; a null room, a null filters list or null
        // entries give false.
        if (!(this.roomDataInfo == null || this.roomDataInfo.roomFilters == null)) {
            Iterator iterator = this.roomDataInfo.roomFilters.iterator();
            while (iterator.hasNext()) {
                HotelCommonFilterData filterData = (HotelCommonFilterData) iterator.next();
                if (!(filterData == null || filterData.filterID == null || !filterData.filterID.equals(filterID))) {
                    return true;
                }
            }
        }
        return false;
    }

    public long makeFilterPriceValue(boolean include2Tax) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 151) != null) {
            return ((Long) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 151).accessFunc(151, new Object[]{new Byte(include2Tax ? (byte) 1 : (byte) 0)}, this)).longValue();
        }
        // Reads the price fields directly rather than through the fallback getters: include2Tax
        // returns the total including tax, otherwise the discounted average. The average field is
        // read first in both cases.
        long price = getLocalPrice().avgPriceAfterDiscount.priceValue;
        if (include2Tax) {
            return getLocalPrice().totalPriceAfterDiscountIncludeTax.priceValue;
        }
        return price;
    }

    public int getBaseRoomCommentNum() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 152) != null) {
            return ((Integer) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 152).accessFunc(152, new Object[0], this)).intValue();
        }
        if (this.baseRoomData == null) {
            return 0;
        }
        // 0 when base-room data is missing.
        return this.baseRoomData.baseRoomCommentNumber;
    }

    public String getHotelRoomVestAgentRemark() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 153) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 153).accessFunc(153, new Object[0], this);
        }
        // Only vest rooms get a remark; other rooms return "" without touching the cache.
        if (!isVest()) {
            return "";
        }
        if (!TextUtils.isEmpty(this.checkInText)) {
            return this.checkInText;
        }
        // Remark 150023 from the local database with every "{0}" replaced by the agent name, so
        // "via {0}" and agent "A" give "via A". An empty remark is stored but not reused.
        String remarkText = HotelDBUtils.getRemarkSpecialOfferByID(150023, true);
        if (!TextUtils.isEmpty(remarkText)) {
            remarkText = remarkText.replace("{0}", getAgentName());
        }
        this.checkInText = remarkText;
        return remarkText;
    }

    public HotelRoomGuranteeInfo getHotelRoomGuranteeInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 154) != null) {
            return (HotelRoomGuranteeInfo) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 154).accessFunc(154, new Object[0], this);
        }
        return this.roomDataInfo.guranteeList;
    }

    public RoomDialogWrapper getRoomDialogWrapper() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 155) != null) {
            return (RoomDialogWrapper) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 155).accessFunc(155, new Object[0], this);
        }
        // Recreated only if the field is null; otherwise the instance made at construction is
        // reused.
        if (this.dialogWrapper == null) {
            this.dialogWrapper = new RoomDialogWrapper();
        }
        return this.dialogWrapper;
    }

    public boolean isHidden() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 156) != null) {
            return ((Boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 156).accessFunc(156, new Object[0], this)).booleanValue();
        }
        // Tests bit 64 (0x40) of roomStatus.
        if ((this.roomDataInfo.roomStatus & 64) == 64) {
            return true;
        }
        return false;
    }

    public ArrayList<HotelTinyPrice> getRoomPriceList() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 157) != null) {
            return (ArrayList) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 157).accessFunc(157, new Object[0], this);
        }
        ArrayList<HotelTinyPrice> priceList = new ArrayList<>();
        HotelRoomPriceInfo price = getLocalPrice();
        // One entry only when totalPriceIncludeTax is positive, otherwise an empty list. The
        // currency comes from the price info and the price object itself is shared, while
        // priceType is always RMB and exchange "1".
        if (price.totalPriceIncludeTax.priceValue > 0) {
            HotelTinyPrice tinyPrice = new HotelTinyPrice();
            tinyPrice.currency = price.currencyCode;
            tinyPrice.price = price.totalPriceIncludeTax;
            tinyPrice.priceType = BasicCurrencyTypeEnum.RMB;
            tinyPrice.exchange = "1";
            priceList.add(tinyPrice);
        }
        return priceList;
    }

    public String getABDictionary() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 158) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 158).accessFunc(158, new Object[0], this);
        }
        String ABDict = getPropertyValueText(301);
        // Value of key 301, with "" for an absent entry or empty value.
        if (TextUtils.isEmpty(ABDict)) {
            return "";
        }
        return ABDict;
    }

    private RoomBasicViewModel getRoomBasicViewModel(int itemType) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 159) != null) {
            return (RoomBasicViewModel) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 159).accessFunc(159, new Object[]{new Integer(itemType)}, this);
        }
        // The caller must have set basicInfoList; every RoomDialogWrapper getter checks it before
        // calling.
        Iterator iterator = this.basicInfoList.iterator();
        while (iterator.hasNext()) {
            HotelRoomBasicInfo roomBasicInfo = (HotelRoomBasicInfo) iterator.next();
            // The first item with the requested itemType wins. Its value goes through
            // HotelUtil.splitFloor for every item type, and hasInfo reflects the converted value.
            if (roomBasicInfo.itemType == itemType) {
                RoomBasicViewModel viewModel = new RoomBasicViewModel();
                viewModel.itemValue = HotelUtil.splitFloor(roomBasicInfo.itemValue, 1);
                viewModel.itemTitle = roomBasicInfo.itemTitle;
                viewModel.additionalInfo = roomBasicInfo.additionalInfo;
                viewModel.hasInfo = !TextUtils.isEmpty(viewModel.itemValue);
                viewModel.iconId = roomBasicInfo.iconId;
                return viewModel;
            }
        }
        return null;
    }

    /**
     * Changes which source most RoomDialogWrapper getters use; values already cached in outer
     * fields, such as nightPriceText, are not rebuilt.
     */
    public void setRoomBasicInfoList(ArrayList<HotelRoomBasicInfo> roomBasicInfoList) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 160) != null) {
            ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 160).accessFunc(160, new Object[]{roomBasicInfoList}, this);
            return;
        }
        this.basicInfoList = roomBasicInfoList;
    }

    @Override
    public String toString() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 161) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 161).accessFunc(161, new Object[0], this);
        }
        // Object.toString plus the room id, so it throws while roomDataInfo is null.
        return super.toString() + " : " + getRoomId();
    }

    public boolean isHuazhuSaleRoom() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 162) != null) {
            return ((Boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 162).accessFunc(162, new Object[0], this)).booleanValue();
        }
        // Tests bit 1 of roomType.
        return (this.roomDataInfo.roomType & 1) == 1;
    }

    public boolean isBotao() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 163) != null) {
            return ((Boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 163).accessFunc(163, new Object[0], this)).booleanValue();
        }
        // Tests bit 4 of roomProperty.
        if ((this.roomDataInfo.roomProperty & 4) != 0) {
            return true;
        }
        return false;
    }

    public CharSequence getCachedBasicRoomInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 164) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 164).accessFunc(164, new Object[0], this);
        }
        return this.basicRoomInfo;
    }

    public void cacheBasicRoomInfo(CharSequence info) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 165) != null) {
            ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 165).accessFunc(165, new Object[]{info}, this);
            return;
        }
        this.basicRoomInfo = info;
    }

    public CharSequence getCachedShowCtripSelfTag() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 166) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 166).accessFunc(166, new Object[0], this);
        }
        return this.ctripSelfTag;
    }

    public void cachedShowCtripSelfTag(CharSequence ctripSelfTag) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 167) != null) {
            ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 167).accessFunc(167, new Object[]{ctripSelfTag}, this);
            return;
        }
        this.ctripSelfTag = ctripSelfTag;
    }

    public int getOrderByRank() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 168) != null) {
            return ((Integer) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 168).accessFunc(168, new Object[0], this)).intValue();
        }
        return this.roomDataInfo.orderByRank;
    }

    public ProtocolPayment getProtocolPayment() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 169) != null) {
            return (ProtocolPayment) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 169).accessFunc(169, new Object[0], this);
        }
        // Copies six fields into a new object, so changes by the caller do not reach the room's
        // own protocol payment; an absent source yields a default ProtocolPayment.
        ProtocolPayment protocolPayment = new ProtocolPayment();
        if (!(this.roomDataInfo == null || this.roomDataInfo.protocolPayment == null)) {
            protocolPayment.switchOn = this.roomDataInfo.protocolPayment.switchOn;
            protocolPayment.canPay = this.roomDataInfo.protocolPayment.canPay;
            protocolPayment.type = this.roomDataInfo.protocolPayment.type;
            protocolPayment.title = this.roomDataInfo.protocolPayment.title;
            protocolPayment.descriptionText = this.roomDataInfo.protocolPayment.descriptionText;
            protocolPayment.showComponent = this.roomDataInfo.protocolPayment.showComponent;
        }
        return protocolPayment;
    }

    public String getPromotionId() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 170) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 170).accessFunc(170, new Object[0], this);
        }
        return this.roomDataInfo.bestPromotionId;
    }

    public String getTraceLogBitMap() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 171) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 171).accessFunc(171, new Object[0], this);
        }
        // Scans directly for key 401 with type 4, bypassing getProperty's memo; an entry with key
        // 401 and another type is ignored.
        if (this.roomDataInfo.textDicts == null) {
            return "";
        }
        Iterator iterator = this.roomDataInfo.textDicts.iterator();
        while (iterator.hasNext()) {
            HotelContentDictionaries dict = (HotelContentDictionaries) iterator.next();
            if (!(dict == null || dict.key != 401 || dict.type != 4)) {
                return StringUtil.emptyOrNull(dict.value) ? "" : dict.value;
            }
        }
        return "";
    }

    public String getRobRoomSuccessRateTip() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 172) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 172).accessFunc(172, new Object[0], this);
        }
        // Only a non-empty tip is reused from the cache.
        if (!StringUtil.emptyOrNull(this.robRoomSuccessRateTipCache)) {
            return this.robRoomSuccessRateTipCache;
        }
        if (this.roomDataInfo.textDicts == null) {
            return "";
        }
        Iterator iterator = this.roomDataInfo.textDicts.iterator();
        while (iterator.hasNext()) {
            HotelContentDictionaries dict = (HotelContentDictionaries) iterator.next();
            // Requires key 501 and type 5; getBookDefectValue reads key 501 through getProperty
            // without a type check, so the two can return different entries.
            if (!(dict == null || dict.key != 501 || dict.type != 5)) {
                this.robRoomSuccessRateTipCache = dict.value;
                return StringUtil.emptyOrNull(this.robRoomSuccessRateTipCache) ? "" : dict.value;
            }
        }
        return "";
    }

    public boolean isSame(HotelRoomInfoWrapper other) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 173) != null) {
            return ((Boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 173).accessFunc(173, new Object[]{other}, this)).booleanValue();
        }
        // Equal when room id, shadow id, check AV id and normalized rate plan id all match; a null
        // ratePlanID and "" compare equal because both normalize to "". A null other gives false.
        if (other == null || other.getRoomId() != getRoomId() || other.getShadowId() != getShadowId() || other.getCheckAVID() != getCheckAVID() || !StringUtil.equals(other.getRatePlanId(), getRatePlanId())) {
            return false;
        }
        return true;
    }

    public void setMultiQtyMultiNightTotalAmount(HotelRoomDataInfo otherRoomData) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 174) != null) {
            ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 174).accessFunc(174, new Object[]{otherRoomData}, this);
            return;
        }
        // Takes the other room's first price entry through a temporary wrapper and stores its
        // field into this wrapper's first entry. Without a price entry here, getLocalPrice returns
        // a new object and the value is not kept; with the override set, the override's first
        // entry receives it.
        if (otherRoomData != null) {
            getLocalPrice().multiQtyMultiNightTotalAmount = new HotelRoomInfoWrapper(otherRoomData).getLocalPrice().multiQtyMultiNightTotalAmount;
        }
    }

    public void setMultiQtySingleNightTotalAmount(HotelRoomDataInfo otherRoomData) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 175) != null) {
            ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 175).accessFunc(175, new Object[]{otherRoomData}, this);
            return;
        }
        // Same copy as above, for multiQtySingleNightTotalAmount.
        if (otherRoomData != null) {
            getLocalPrice().multiQtySingleNightTotalAmount = new HotelRoomInfoWrapper(otherRoomData).getLocalPrice().multiQtySingleNightTotalAmount;
        }
    }

    public void setExtraPriceInfoRoomInfo(HotelRoomDataInfo extraPriceInfoRoomInfo) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 176) != null) {
            ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 176).accessFunc(176, new Object[]{extraPriceInfoRoomInfo}, this);
            return;
        }
        // parentWrapper is not rebuilt here, so a wrapper already made by getExtraRoomInfoWrapper
        // keeps the earlier room.
        this.extraPriceInfoRoomInfo = extraPriceInfoRoomInfo;
    }

    public HotelRoomDataInfo getExtraPriceInfoRoomInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 177) != null) {
            return (HotelRoomDataInfo) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 177).accessFunc(177, new Object[0], this);
        }
        return this.extraPriceInfoRoomInfo;
    }

    public boolean isHasExtraPriceInfoRoomInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 178) != null) {
            return ((Boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 178).accessFunc(178, new Object[0], this)).booleanValue();
        }
        if (this.extraPriceInfoRoomInfo != null) {
            return true;
        }
        return false;
    }

    public HotelRoomInfoWrapper getExtraRoomInfoWrapper() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 179) != null) {
            return (HotelRoomInfoWrapper) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 179).accessFunc(179, new Object[0], this);
        }
        // null without extra room data; otherwise one wrapper is made on the first call and
        // reused.
        if (this.extraPriceInfoRoomInfo == null) {
            return null;
        }
        if (this.parentWrapper == null) {
            this.parentWrapper = new HotelRoomInfoWrapper(this.extraPriceInfoRoomInfo);
        }
        return this.parentWrapper;
    }

    public List<HotelRoomCouponRefunds> getExtraPriceInfoRoomInfoCouponRefunds() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 180) != null) {
            return (List) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 180).accessFunc(180, new Object[0], this);
        }
        if (this.extraPriceInfoRoomInfo == null) {
            // A fresh empty list without extra room data; otherwise the extra room's own list.
            return new ArrayList<>();
        }
        return this.extraPriceInfoRoomInfo.roomCouponRefunds;
    }

    public boolean isForceInvisiableInSpecialRoomList() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 181) != null) {
            return ((Boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 181).accessFunc(181, new Object[0], this)).booleanValue();
        }
        return this.forceInvisibleInSpecialRoomList;
    }

    public void setIsForceInvisiableInSpecialRoomList(boolean forceInvisiable) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 182) != null) {
            ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 182).accessFunc(182, new Object[]{new Byte(forceInvisiable ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.forceInvisibleInSpecialRoomList = forceInvisiable;
    }

    public CharSequence getCookInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 183) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 183).accessFunc(183, new Object[0], this);
        }
        // Value of key 130, with "" for an absent entry or empty value.
        String value = getPropertyValueText(130);
        if (StringUtil.emptyOrNull(value)) {
            return "";
        }
        return value;
    }

    public HotelRoomCouponRefunds getTaxRefundModel(boolean needHtml) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 184) != null) {
            return (HotelRoomCouponRefunds) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 184).accessFunc(184, new Object[]{new Byte(needHtml ? (byte) 1 : (byte) 0)}, this);
        }
        // needHtml selects refund type 118 (DiscountKey.sTaxTotalKey), else 119 (sTaxAverageKey);
        // the first non-null match is returned. roomCouponRefunds is iterated without a null
        // check, as in the lookups below.
        int type = 119;
        if (needHtml) {
            type = 118;
        }
        Iterator iterator = getRoomInfo().roomCouponRefunds.iterator();
        while (iterator.hasNext()) {
            HotelRoomCouponRefunds refunds = (HotelRoomCouponRefunds) iterator.next();
            if (!(refunds == null || refunds.refundType != type)) {
                return refunds;
            }
        }
        return null;
    }

    public HotelRoomCouponRefunds getTaxSeparateRefundModel() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 185) != null) {
            return (HotelRoomCouponRefunds) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 185).accessFunc(185, new Object[0], this);
        }
        // Refund type 122, DiscountKey.sTaxSeparateKey; first non-null match or null.
        Iterator iterator = getRoomInfo().roomCouponRefunds.iterator();
        while (iterator.hasNext()) {
            HotelRoomCouponRefunds refunds = (HotelRoomCouponRefunds) iterator.next();
            if (!(refunds == null || refunds.refundType != 122)) {
                return refunds;
            }
        }
        return null;
    }

    public HotelRoomCouponRefunds getDiscountTotalValueRefundModel(boolean needHtml) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 186) != null) {
            return (HotelRoomCouponRefunds) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 186).accessFunc(186, new Object[]{new Byte(needHtml ? (byte) 1 : (byte) 0)}, this);
        }
        // needHtml selects 120 (sDiscountTotalKey), else 121 (sDiscountAverageKey).
        int type = 121;
        if (needHtml) {
            type = 120;
        }
        Iterator iterator = getRoomInfo().roomCouponRefunds.iterator();
        while (iterator.hasNext()) {
            HotelRoomCouponRefunds refunds = (HotelRoomCouponRefunds) iterator.next();
            if (!(refunds == null || refunds.refundType != type)) {
                return refunds;
            }
        }
        return null;
    }

    public String getPricePrefixTextRefundModel(boolean isTaxSingleLine, boolean isAvgOrPerNight) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 187) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 187).accessFunc(187, new Object[]{new Byte(isTaxSingleLine ? (byte) 1 : (byte) 0), new Byte(isAvgOrPerNight ? (byte) 1 : (byte) 0)}, this);
        }
        // isTaxSingleLine wins: (true, any) gives 124; (false, true) gives 127; (false, false)
        // gives 123. Returns the first match's description, or "".
        int type = isAvgOrPerNight ? 127 : 123;
        if (isTaxSingleLine) {
            type = 124;
        }
        Iterator iterator = getRoomInfo().roomCouponRefunds.iterator();
        while (iterator.hasNext()) {
            HotelRoomCouponRefunds refunds = (HotelRoomCouponRefunds) iterator.next();
            if (!(refunds == null || refunds.refundType != type)) {
                return refunds.description;
            }
        }
        return "";
    }

    public HotelRoomCouponRefunds getRefundTotalValueRefundModel(boolean isNewPrice) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 188) != null) {
            return (HotelRoomCouponRefunds) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 188).accessFunc(188, new Object[]{new Byte(isNewPrice ? (byte) 1 : (byte) 0)}, this);
        }

        // isNewPrice selects 116 (sRefundTotalKey), else 117 (sRefundAverageKey).
        int refundType = isNewPrice ? 116 : 117;

        for (HotelRoomCouponRefunds refunds : getRoomInfo().roomCouponRefunds) {
            if (refunds == null || refunds.refundType != refundType) {
                continue;
            }
            return refunds;
        }
        return null;
    }

    public String getOriginalPriceAmount(boolean isNewPrice) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 189) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 189).accessFunc(189, new Object[]{new Byte(isNewPrice ? (byte) 1 : (byte) 0)}, this);
        }

        // isNewPrice selects 112, else 113; returns the first match's amount formatted for
        // display, or "" when none matches.
        int refundType = isNewPrice ? 112 : 113;

        for (HotelRoomCouponRefunds refunds : getRoomInfo().roomCouponRefunds) {
            if (refunds == null || refunds.refundType != refundType) {
                continue;
            }
            return refunds.amount.getPriceValueForDisplay();
        }
        return "";
    }

    public HotelRoomCouponRefunds getOriginalPriceInfoModel(boolean isNewPrice) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 190) != null) {
            return (HotelRoomCouponRefunds) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 190).accessFunc(190, new Object[]{new Byte(isNewPrice ? (byte) 1 : (byte) 0)}, this);
        }

        // Same type choice as getOriginalPriceAmount, returning the whole record or null.
        int refundType = isNewPrice ? 112 : 113;

        for (HotelRoomCouponRefunds refunds : getRoomInfo().roomCouponRefunds) {
            if (refunds == null || refunds.refundType != refundType) {
                continue;
            }
            return refunds;
        }
        return null;
    }

    public HotelRoomCouponRefunds getVeilDiscountInfoModel(boolean isNewPrice) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 191) != null) {
            return (HotelRoomCouponRefunds) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 191).accessFunc(191, new Object[]{new Byte(isNewPrice ? (byte) 1 : (byte) 0)}, this);
        }

        // isNewPrice selects 100, else 101.
        int refundType = isNewPrice ? 100 : 101;
        for (HotelRoomCouponRefunds refunds : getRoomInfo().roomCouponRefunds) {
            if (refunds == null || refunds.refundType != refundType) {
                continue;
            }
            return refunds;
        }
        return null;
    }

    public String getVeilDiscountTextTip(boolean isNewPrice) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 192) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 192).accessFunc(192, new Object[]{new Byte(isNewPrice ? (byte) 1 : (byte) 0)}, this);
        }

        HotelRoomCouponRefunds mVeilDiscountInfoModel = getVeilDiscountInfoModel(isNewPrice);
        // The chosen record's description, or "" when the record is missing or its description is
        // empty.
        if (mVeilDiscountInfoModel != null && !StringUtil.emptyOrNull(mVeilDiscountInfoModel.description)) {
            return mVeilDiscountInfoModel.description;
        }
        return "";
    }

    public HotelRoomCouponRefunds getTaxExtraInfoTypeFirstModel(boolean isNewPrice) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 193) != null) {
            return (HotelRoomCouponRefunds) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 193).accessFunc(193, new Object[]{new Byte(isNewPrice ? (byte) 1 : (byte) 0)}, this);
        }

        // isNewPrice selects 130 (sTaxExtraInfoFirstTotalKey), else 129; the second and third
        // variants below use 132/131 and 134/133.
        int refundType = isNewPrice ? 130 : 129;
        for (HotelRoomCouponRefunds refunds : getRoomInfo().roomCouponRefunds) {
            if (refunds == null || refunds.refundType != refundType) {
                continue;
            }
            return refunds;
        }
        return null;
    }

    public HotelRoomCouponRefunds getTaxExtraInfoTypeSecondModel(boolean isNewPrice) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 194) != null) {
            return (HotelRoomCouponRefunds) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 194).accessFunc(194, new Object[]{new Byte(isNewPrice ? (byte) 1 : (byte) 0)}, this);
        }

        int refundType = isNewPrice ? 132 : 131;
        for (HotelRoomCouponRefunds refunds : getRoomInfo().roomCouponRefunds) {
            if (refunds == null || refunds.refundType != refundType) {
                continue;
            }
            return refunds;
        }
        return null;
    }

    public HotelRoomCouponRefunds getTaxExtraInfoTypeThirdModel(boolean isNewPrice) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 195) != null) {
            return (HotelRoomCouponRefunds) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 195).accessFunc(195, new Object[]{new Byte(isNewPrice ? (byte) 1 : (byte) 0)}, this);
        }

        int refundType = isNewPrice ? 134 : 133;
        for (HotelRoomCouponRefunds refunds : getRoomInfo().roomCouponRefunds) {
            if (refunds == null || refunds.refundType != refundType) {
                continue;
            }
            return refunds;
        }
        return null;
    }

    public ArrayList<RoomDailyPrice> getRoomDailyPrice() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 196) != null) {
            return (ArrayList) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 196).accessFunc(196, new Object[0], this);
        }

        // A null room gives a fresh empty list; otherwise the room's own list.
        if (roomDataInfo == null) {
            return new ArrayList<RoomDailyPrice>();
        }
        return roomDataInfo.roomDailyPriceList;
    }

    public CharSequence getWindowDescriptionCharSequence() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 197) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 197).accessFunc(197, new Object[0], this);
        }

        // Only a non-empty cached text is reused; an empty one triggers a fresh dialog lookup.
        if (nightPriceText != null && !TextUtils.isEmpty(nightPriceText)) {
            return nightPriceText;
        }

        // Uses basicInfoList item type 20 when present, else key 122, and stores the result in the
        // shared nightPriceText.
        RoomBasicViewModel viewModel = getRoomDialogWrapper().getWindowDiscription();
        if (viewModel != null && !StringUtil.emptyOrNull(viewModel.itemValue)) {
            nightPriceText = viewModel.itemValue;
        } else {
            nightPriceText = "";
        }

        return nightPriceText;
    }

    public CharSequence getWindowDescriptionCharSequenceForRoomTile() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 198) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 198).accessFunc(198, new Object[0], this);
        }

        // 此方法用于处理，房间列表卡片上，房间窗户bar
        RoomBasicViewModel viewModel = getRoomDialogWrapper().getWindowDiscriptionForRoomTile();
        // Never reads the cache but always overwrites nightPriceText, so after this call the other
        // two window getters return this tile text.
        if (viewModel != null && !StringUtil.emptyOrNull(viewModel.itemValue)) {
            nightPriceText = viewModel.itemValue;
        } else {
            nightPriceText = "";
        }

        return nightPriceText;
    }

    public boolean isShowWindowInfoUnderLineSecond() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 199) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 199).accessFunc(199, new Object[0], this);
        }

        // 此方法用于处理，房间列表卡片上，房间窗户bar
        RoomBasicViewModel viewModel = getRoomDialogWrapper().getWindowDiscriptionForRoomTile();
        if (viewModel == null) {
            return false;
        }
        return viewModel.isShowUnderline;
    }

    public CharSequence getWindowDescriptionCharSequence(int index) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 200) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 200).accessFunc(200, new Object[]{new Integer(index)}, this);
        }

        // Any non-null cached text, even "", is returned whatever the index, so the index matters
        // only before one of the window getters has run.
        if (nightPriceText != null) {
            return nightPriceText;
        }
        // When basicInfoList has item type 20, that item is used and the index is ignored;
        // otherwise the dictionary entry for the index.
        RoomBasicViewModel viewModel = getRoomDialogWrapper().getWindowDiscription(index);
        if (viewModel != null && !StringUtil.emptyOrNull(viewModel.itemValue)) {
            nightPriceText = viewModel.itemValue;
        } else {
            nightPriceText = "";
        }

        return nightPriceText;
    }

    public boolean isShowWindowInfoUnderLineFirst(int index) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 201) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 201).accessFunc(201, new Object[]{new Integer(index)}, this);
        }

        // Builds the view model afresh, independent of nightPriceText.
        RoomBasicViewModel viewModel = getRoomDialogWrapper().getWindowDiscription(index);
        if (viewModel == null) {
            return false;
        }
        return viewModel.isShowUnderline;
    }

    public String getPointsPolicy() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 202) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 202).accessFunc(202, new Object[0], this);
        }

        // 积分使用规则（文案）
        return (roomDataInfo != null && !StringUtil.emptyOrNull(roomDataInfo.pointsPolicy)) ?
                roomDataInfo.pointsPolicy : "";
    }

    public String getInvoicePolicy() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 203) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 203).accessFunc(203, new Object[0], this);
        }

        // 发票规则（文案）
        return (roomDataInfo != null && !StringUtil.emptyOrNull(roomDataInfo.invoicePolicy)) ?
                roomDataInfo.invoicePolicy : "";
    }

    public boolean isHasPromotionTypeActivity(boolean isNewPrice) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 204) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 204).accessFunc(204, new Object[]{new Byte(isNewPrice ? (byte) 1 : (byte) 0)}, this);
        }

        // isNewPrice true checks for refund types 120 and 116, false for 121 and 117.
        return priceSpanHolder.hasMatchingRefund(getRoomInfo(), isNewPrice);
    }

    public boolean isHasTaxExtraInfo(boolean isNewPrice) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 205) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 205).accessFunc(205, new Object[]{new Byte(isNewPrice ? (byte) 1 : (byte) 0)}, this);
        }

        // Only the second (132/131) and third (134/133) tax extra records count; the first type is
        // not checked here.
        HotelRoomCouponRefunds mTaxExtraInfoTypeSecondModel = getTaxExtraInfoTypeSecondModel(isNewPrice);
        HotelRoomCouponRefunds mTaxExtraInfoTypeThirdModel = getTaxExtraInfoTypeThirdModel(isNewPrice);
        return mTaxExtraInfoTypeSecondModel != null || mTaxExtraInfoTypeThirdModel != null;
    }

    public ArrayList<HotelRoomCouponRefunds> getDiscountListShowOnDialog(boolean isNewPrice) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 206) != null) {
            return (ArrayList) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 206).accessFunc(206, new Object[]{new Byte(isNewPrice ? (byte) 1 : (byte) 0)}, this);
        }

        // Delegates to RefundTypeFilter, which caches each flag's list from the first room passed.
        return discountListHelper.getRefunds(getRoomInfo(), isNewPrice);
    }

    public boolean isShowPointsModule() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 207) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 207).accessFunc(207, new Object[0], this);
        }

        HotelRoomDataInfo roomDataInfo = getRoomInfo();
        if (roomDataInfo == null) {
            return false;
        }
        return roomDataInfo.showPointsModule;
    }

    public String getHourRoomTipBelowRoomName() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 208) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 208).accessFunc(208, new Object[0], this);
        }

        // Cached after the first lookup; a null room returns "" without caching.
        if (cachedRoomName != null) {
            return cachedRoomName;
        }

        HotelRoomDataInfo roomDataInfo = getRoomInfo();
        if (roomDataInfo == null) {
            return "";
        }
        cachedRoomName = "";
        // The first non-null entry with key 2 wins; without one the cache holds "".
        for (HourRoomInfo info : roomDataInfo.hourRoomInfoList) {
            if (info == null) {
                continue;
            }

            if (info.key == 2) {
                cachedRoomName = info.value;
                break;
            }
        }
        return cachedRoomName;
    }

    public String getHourRoomTipAboveRoomPrice() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 209) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 209).accessFunc(209, new Object[0], this);
        }

        // Same caching as getHourRoomTipBelowRoomName, for hourRoomInfoList key 1 stored in
        // cachedRoomGift.
        if (cachedRoomGift != null) {
            return cachedRoomGift;
        }

        HotelRoomDataInfo roomDataInfo = getRoomInfo();
        if (roomDataInfo == null) {
            return "";
        }
        cachedRoomGift = "";
        for (HourRoomInfo info : roomDataInfo.hourRoomInfoList) {
            if (info == null) {
                continue;
            }

            if (info.key == 1) {
                cachedRoomGift = info.value;
                break;
            }
        }
        return cachedRoomGift;
    }

    public String getHourRoomTipInRoomDialog() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 210) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 210).accessFunc(210, new Object[0], this);
        }

        // Same caching as getHourRoomTipBelowRoomName, for hourRoomInfoList key 3 stored in
        // cachedRatePlan.
        if (cachedRatePlan != null) {
            return cachedRatePlan;
        }

        HotelRoomDataInfo roomDataInfo = getRoomInfo();
        if (roomDataInfo == null) {
            return "";
        }
        cachedRatePlan = "";
        for (HourRoomInfo info : roomDataInfo.hourRoomInfoList) {
            if (info == null) {
                continue;
            }

            if (info.key == 3) {
                cachedRatePlan = info.value;
                break;
            }
        }
        return cachedRatePlan;
    }

    public CharSequence getRoomPriceEncourageTip(boolean isOldRoomPrice) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 211) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 211).accessFunc(211, new Object[]{new Byte(isOldRoomPrice ? (byte) 1 : (byte) 0)}, this);
        }

        CharSequence roomAdditionalTip = getRoomAdditionalTip();
        // The key 202 tip from getRoomAdditionalTip, returned only when isOldRoomPrice is false;
        // "" otherwise.
        if (!TextUtils.isEmpty(roomAdditionalTip) && !isOldRoomPrice) {
            return roomAdditionalTip;
        }
        return "";
    }

    public CharSequence getRoomPriceEncourageTip(boolean isOldRoomPrice, String name) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 212) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 212).accessFunc(212, new Object[]{new Byte(isOldRoomPrice ? (byte) 1 : (byte) 0), name}, this);
        }

        // dictionary key 202 holds the price encourage tip, matched by name
        if (!isOldRoomPrice && roomDataInfo != null && roomDataInfo.textDicts != null && !TextUtils.isEmpty(name)) {
            // Every key-202 entry is checked, and the first whose name equals the argument
            // supplies the value.
            for (HotelContentDictionaries dicts : roomDataInfo.textDicts) {
                if (dicts.key == 202 && name.equals(dicts.name)) {
                    return dicts.value;
                }
            }
            // "" when no key-202 entry carries that name.
            return "";
        }
        // Reached when isOldRoomPrice is true, room or dictionaries are missing, or the name is
        // empty: the result is null, not "".
        return null;
    }

    public boolean getIsParentChildIcon() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 213) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 213).accessFunc(213, new Object[0], this);
        }

        // Dereferences roomDataInfo without a check.
        return roomDataInfo.isParentChildIcon;
    }

    public String getMemberLevelExplanation() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 214) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 214).accessFunc(214, new Object[0], this);
        }

        if (hotelDetailInfo == null) {
            return "";
        }

        // Scans the hotel's textDicts, not the room's, for key 138; the first match wins.
        for (HotelContentDictionaries dicts : hotelDetailInfo.textDicts) {
            if (dicts.key == 138) {
                return dicts.value;
            }
        }
        return "";
    }

    public boolean isBookingPHRoom() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 215) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 215).accessFunc(215, new Object[0], this);
        }

        if (roomDataInfo == null) {
            return false;
        }
        return roomDataInfo.isBookingPHRoom;
    }

    public YouMayWantProductDetail getStoreProductDetail() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 216) != null) {
            return (YouMayWantProductDetail) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 216).accessFunc(216, new Object[0], this);
        }

        if (roomDataInfo == null) {
            return null;
        }
        return roomDataInfo.youMayWantProductDetail;
    }

    public HotelMemberPointReward getMemberPointReward() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 217) != null) {
            return (HotelMemberPointReward) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 217).accessFunc(217, new Object[0], this);
        }

        if (roomDataInfo == null) {
            return null;
        }
        return roomDataInfo.memberPointReward;
    }

    public MealDetailInfo getMealDetailInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 218) != null) {
            return (MealDetailInfo) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 218).accessFunc(218, new Object[0], this);
        }

        if (roomDataInfo == null) {
            // A fresh empty MealDetailInfo when no room is set, otherwise the stored mealInfo; the
            // Japan meal and calendar getters below follow the same rule.
            return new MealDetailInfo();
        }
        return roomDataInfo.mealInfo;
    }

    public JapanMealModel getJapanMealInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 219) != null) {
            return (JapanMealModel) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 219).accessFunc(219, new Object[0], this);
        }

        if (roomDataInfo == null) {
            return new JapanMealModel();
        }
        return roomDataInfo.japanMealInfo;
    }

    public CalendarRoomModel getCalendarRoomInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 220) != null) {
            return (CalendarRoomModel) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 220).accessFunc(220, new Object[0], this);
        }

        if (roomDataInfo == null) {
            return new CalendarRoomModel();
        }
        return roomDataInfo.calendarRoom;
    }

    public boolean isFullRoomApply() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 221) != null) {
            return (boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 221).accessFunc(221, new Object[0], this);
        }

        if (roomDataInfo == null) {
            return false;
        }
        // roomStatus bit flag for full-room apply
        return (roomDataInfo.roomStatus & 0x4000) == 0x4000;
    }

    public String getHourRoomDesc() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 222) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 222).accessFunc(222, new Object[0], this);
        }
        return (roomDataInfo == null) ? "" : roomDataInfo.hourRoomDesc;
    }

    public String getEncryptedRoomId() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 223) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 223).accessFunc(223, new Object[0], this);
        }
        return (roomDataInfo == null) ? "" : roomDataInfo.encryptedRoomId;
    }

    public void setEncryptedRoomId(String encryptedRoomId) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 224) != null) {
            ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 224).accessFunc(224, new Object[]{encryptedRoomId}, this);
            return;
        }
        if (roomDataInfo != null) {
            roomDataInfo.encryptedRoomId = encryptedRoomId;
        }
    }

    public String getLowPriceTip() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 225) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 225).accessFunc(225, new Object[0], this);
        }
        // Returns the name, not the value, of key 303, and only when isSuperValueLowPriceRoom sees
        // a non-empty value.
        if (isSuperValueLowPriceRoom()) {
            HotelContentDictionaries property = getProperty(303);
            if (property != null && !StringUtil.emptyOrNull(property.name)) {
                return property.name;
            }
        }
        return "";
    }

    public boolean isSuperValueLowPriceRoom() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 226) != null) {
            return (Boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 226).accessFunc(226, new Object[0], this);
        }
        HotelContentDictionaries property = getProperty(303);
        // A non-empty value under key 303 marks the room.
        return property != null && !StringUtil.emptyOrNull(property.value);
    }

    public HotelTagViewModel getSuperValueLowPriceTag() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 227) != null) {
            return (HotelTagViewModel) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 227).accessFunc(227, new Object[0], this);
        }
        // First non-null tag with id 20100 from getTags, or null.
        for (HotelTagViewModel model : getTags()) {
            if (model != null && model.tagId == 20100) {
                return model;
            }
        }
        return null;
    }

    public CharSequence getHouseTypeCharSequence() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 228) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 228).accessFunc(228, new Object[0], this);
        }
        // Cached after the first call; "" when base-room key 181 is absent or has no name.
        // getKitchenCharSequence and getChummageTypeCharSequence do the same for keys 182 and 180.
        if (extraLabelText != null) {
            return extraLabelText;
        }
        HotelContentDictionaries property = getBasicRoomPropertyModel(181);
        if (property != null && !StringUtil.emptyOrNull(property.name)) {
            extraLabelText = property.name;
        } else {
            extraLabelText = "";
        }

        return extraLabelText;
    }

    public boolean isHouseTypeShowUnderline() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 229) != null) {
            return (Boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 229).accessFunc(229, new Object[0], this);
        }
        // Same entry as getHouseTypeCharSequence, underlined when its underline field is "1"; not
        // cached.
        HotelContentDictionaries property = getBasicRoomPropertyModel(181);
        if (property == null) {
            return false;
        }
        return "1".equals(property.underline);
    }

    public CharSequence getKitchenCharSequence() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 230) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 230).accessFunc(230, new Object[0], this);
        }
        if (kitchenCharSequence != null) {
            return kitchenCharSequence;
        }
        HotelContentDictionaries property = getBasicRoomPropertyModel(182);
        if (property != null && !StringUtil.emptyOrNull(property.name)) {
            kitchenCharSequence = property.name;
        } else {
            kitchenCharSequence = "";
        }

        return kitchenCharSequence;
    }

    public boolean isKitchenShowUnderLine() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 231) != null) {
            return (Boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 231).accessFunc(231, new Object[0], this);
        }
        HotelContentDictionaries property = getBasicRoomPropertyModel(182);
        if (property == null) {
            return false;
        }
        return "1".equals(property.underline);
    }

    public CharSequence getChummageTypeCharSequence() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 232) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 232).accessFunc(232, new Object[0], this);
        }
        if (chummageTypeCharSequence != null) {
            return chummageTypeCharSequence;
        }
        HotelContentDictionaries property = getBasicRoomPropertyModel(180);
        if (property != null && !StringUtil.emptyOrNull(property.name)) {
            chummageTypeCharSequence = property.name;
        } else {
            chummageTypeCharSequence = "";
        }

        return chummageTypeCharSequence;
    }

    public boolean isChummageTypeShowUnderline() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 233) != null) {
            return (Boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 233).accessFunc(233, new Object[0], this);
        }
        HotelContentDictionaries property = getBasicRoomPropertyModel(180);
        if (property == null) {
            return false;
        }
        return "1".equals(property.underline);
    }

    public String getBasicRoomSaleTips(String defaultValue) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 234) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 234).accessFunc(234, new Object[]{defaultValue}, this);
        }
        String result = null;
        // defaultValue is matched against each key-185 entry's name, and that entry's value is
        // returned; null when base data is missing, the argument is empty, or nothing matches.
        if (baseRoomData != null && baseRoomData.textDicts != null && !TextUtils.isEmpty(defaultValue)) {
            List<HotelContentDictionaries> dictionaries = baseRoomData.textDicts;
            for (HotelContentDictionaries hotelContentDictionaries : dictionaries) {
                if (hotelContentDictionaries.key == 185 && defaultValue.equals(hotelContentDictionaries.name)) {
                    result = hotelContentDictionaries.value;
                    break;
                }
            }
        }
        return result;
    }

    public HotelContentDictionaries getBasicRoomPropertyModel(int key) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 235) != null) {
            return (HotelContentDictionaries) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 235).accessFunc(235, new Object[]{new Integer(key)}, this);
        }
        HotelContentDictionaries result = null;
        // First non-null base-room entry with the key, scanned on every call without the memo
        // getProperty uses.
        if (baseRoomData != null && baseRoomData.textDicts != null) {
            List<HotelContentDictionaries> dictionaries = baseRoomData.textDicts;
            for (HotelContentDictionaries hotelContentDictionaries : dictionaries) {
                if (hotelContentDictionaries != null && hotelContentDictionaries.key == key) {
                    result = hotelContentDictionaries;
                    break;
                }
            }
        }
        return result;
    }

    public RoomBasicViewModel getHouseTypeInfoViewModel() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 236) != null) {
            return (RoomBasicViewModel) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 236).accessFunc(236, new Object[0], this);
        }
        RoomBasicViewModel viewModel = null;
        HotelContentDictionaries property = getBasicRoomPropertyModel(181);
        // null unless base-room key 181 has a name; the icon id defaults to "".
        if (property != null && !StringUtil.emptyOrNull(property.name)) {
            viewModel = new RoomBasicViewModel();
            viewModel.itemValue = property.name;
            viewModel.iconId = StringUtil.emptyOrNull(property.iConId) ? "" : property.iConId;
        }
        return viewModel;
    }

    public ArrayList<HouseTypeInfo> getHouseTypeInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 237) != null) {
            return (ArrayList<HouseTypeInfo>) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 237).accessFunc(237, new Object[0], this);
        }
        // null when base-room data is missing.
        return (baseRoomData == null) ? null : baseRoomData.houseTypeInfo;
    }

    public CouponDetailInfo getCouponDetailInfo() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 238) != null) {
            return (CouponDetailInfo) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 238).accessFunc(238, new Object[0], this);
        }
        return (roomDataInfo == null) ? null : roomDataInfo.couponDetailInfo;
    }

    public boolean isCouponReceiveAndBook() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 239) != null) {
            return (Boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 239).accessFunc(239, new Object[0], this);
        }
        // Own answer: coupon detail present with strategyId above 0.
        boolean isReceive = getCouponDetailInfo() != null && getCouponDetailInfo().strategyId > 0;
        // With extra price room data and parentWrapper already built, the answer comes from that
        // wrapper instead. That wrapper was built by the one-argument constructor without extra
        // data, so the delegation goes only one level deep.
        if (isHasExtraPriceInfoRoomInfo()) {
            HotelRoomInfoWrapper hotelRoom = parentWrapper;
            if (hotelRoom != null) {
                isReceive = hotelRoom.isCouponReceiveAndBook();
            }
        }
        return isReceive;
    }

    public String getPriceContainsPriceBarText() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 240) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 240).accessFunc(240, new Object[0], this);
        }
        // Reads roomDataInfo.priceInfo directly, so the override from setLowestPriceOfBasicRoom is
        // not used here.
        if (CollectionUtils.isListEmpty(roomDataInfo.priceInfo)) {
            return "";
        }

        return roomDataInfo.priceInfo.get(0) != null ? roomDataInfo.priceInfo.get(0).roomBottomBarName : "";
    }

    /**
     * 获取多晚房间现价的描述
     */
    public String getPriceContainsPriceMutiNightText() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 241) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 241).accessFunc(241, new Object[0], this);
        }
        // Same direct read of the first price entry as the method above, returning
        // windowDisplayPriceDesc.
        if (CollectionUtils.isListEmpty(roomDataInfo.priceInfo)) {
            return "";
        }

        return roomDataInfo.priceInfo.get(0) != null ? roomDataInfo.priceInfo.get(0).windowDisplayPriceDesc : "";
    }

    public CharSequence getTaxFeeAddInDisplayPrice(Context context) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 242) != null) {
            return (CharSequence) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 242).accessFunc(242, new Object[]{context}, this);
        }
        // Returns "" at each missing step: no price entry, a null first entry, no tax-fee price,
        // or a price value of 0 or less.
        if (CollectionUtils.isListEmpty(roomDataInfo.priceInfo)) {
            return "";
        }

        HotelRoomPriceInfo priceInfo = roomDataInfo.priceInfo.get(0);
        if (priceInfo == null) {
            return "";
        }

        HotelTinyPrice taxFeeAddInDisplayPrice = priceInfo.taxFeeAddInDisplayPrice;
        if (taxFeeAddInDisplayPrice == null || taxFeeAddInDisplayPrice.price == null) {
            return "";
        }

        String currency = HotelUtil.getFormatCurrency(taxFeeAddInDisplayPrice.currency);

        if (taxFeeAddInDisplayPrice.price.priceValue <= 0L) {
            return "";
        }
        String name = "";
        int roomCouponRefundsSize = CollectionUtils.isListEmpty(roomDataInfo.roomCouponRefunds) ? 0 : roomDataInfo.roomCouponRefunds.size();

        // The loop does not break, so the last refund of type 135 supplies the name;
        // getRoomCouponRefundForTaxPriceVerD returns the first one instead.
        for (int index = 0; index < roomCouponRefundsSize; index++) {
            if (roomDataInfo.roomCouponRefunds.get(index) != null && roomDataInfo.roomCouponRefunds.get(index).refundType == 135) {
                name = roomDataInfo.roomCouponRefunds.get(index).refundName;//劵名称
            }
        }
        // Formats through HotelUtil with the coupon name, the formatted currency and the display
        // price.
        return HotelUtil.generateTaxFeeAddInDisplayPrice(context, name, currency, taxFeeAddInDisplayPrice.price.getPriceValueForDisplay());
    }

    /*
     * vd版 获取Refunds
     * */
    public HotelRoomCouponRefunds getRoomCouponRefundForTaxPriceVerD() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 243) != null) {
            return (HotelRoomCouponRefunds) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 243).accessFunc(243, new Object[0], this);
        }
        if (roomDataInfo == null) {
            return null;
        }
        // First non-null refund of type 135, or null.
        int roomCoupnRedundsSize = CollectionUtils.isListEmpty(roomDataInfo.roomCouponRefunds) ? 0 : roomDataInfo.roomCouponRefunds.size();
        for (int index = 0; index < roomCoupnRedundsSize; index++) {
            if (roomDataInfo.roomCouponRefunds.get(index) != null && roomDataInfo.roomCouponRefunds.get(index).refundType == 135) {
                return roomDataInfo.roomCouponRefunds.get(index);
            }
        }
        return null;
    }

    /*
     * vd版 获取HotelTinyPrice
     * */
    public HotelTinyPrice getHotelTinyPriceForTaxPriceVerD() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 244) != null) {
            return (HotelTinyPrice) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 244).accessFunc(244, new Object[0], this);
        }
        // The first price entry's taxFeeAddInDisplayPrice, or null at any missing step; reads
        // priceInfo directly like getTaxFeeAddInDisplayPrice.
        if (CollectionUtils.isListEmpty(roomDataInfo.priceInfo)) {
            return null;
        }

        HotelRoomPriceInfo priceInfo = roomDataInfo.priceInfo.get(0);
        if (priceInfo == null) {
            return null;
        }

        HotelTinyPrice price = priceInfo.taxFeeAddInDisplayPrice;
        return price;
    }

    public List<String> getRoomFilters() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 245) != null) {
            return (List<String>) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 245).accessFunc(245, new Object[0], this);
        }
        if (roomDataInfo == null) {
            return new ArrayList<>();
        }
        List<String> result = new ArrayList<>();
        // filterID of each filter, in order; roomFilters must be non-null when a room is set.
        for (int i = 0; i < roomDataInfo.roomFilters.size(); i++) {
            result.add(roomDataInfo.roomFilters.get(i).filterID);
        }
        return result;
    }

    public boolean isCalendarRoom() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 246) != null) {
            return (Boolean) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 246).accessFunc(246, new Object[0], this);
        }
        if (roomDataInfo == null) return false;
        CalendarRoomModel model = roomDataInfo.calendarRoom;
        // A calendar room is one whose calendarRoom has a non-empty roomTitle.
        return model != null && !StringUtil.emptyOrNull(model.roomTitle);
    }

    public String getPriceChangeTipForShoppingCartFreeStyleRoom() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 247) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 247).accessFunc(247, new Object[0], this);
        }
        return "";
    }

    public String getTransUrl() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 123) != null) {
            return (String) ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 123).accessFunc(123, new Object[0], this);
        }
        return "";
    }

    // Picks a room's coupon refunds by refund type; each kind of list is built once and cached.
    private static class RefundTypeFilter implements Serializable {
        /**
         * Refund types for the non-alternate list: 103, 105, 107, 109, 111, 115, 117 and 125.
         * evenRefundTypes holds 102, 104, 106, 108, 110, 114, 116 and 126; both are filled once in
         * the static block.
         */
        private static HashSet<Integer> oddRefundTypes = new HashSet<>();
        private static HashSet<Integer> evenRefundTypes = new HashSet<>();

        static {
            oddRefundTypes.add(103);
            oddRefundTypes.add(105);
            oddRefundTypes.add(107);
            oddRefundTypes.add(109);
            oddRefundTypes.add(111);
            oddRefundTypes.add(115);
            oddRefundTypes.add(117);
            oddRefundTypes.add(125);
            evenRefundTypes.add(102);
            evenRefundTypes.add(104);
            evenRefundTypes.add(106);
            evenRefundTypes.add(108);
            evenRefundTypes.add(110);
            evenRefundTypes.add(114);
            evenRefundTypes.add(116);
            evenRefundTypes.add(126);
        }

        /**
         * One cached list per flag, built from the first roomDataInfo passed and never rebuilt.
         */
        private ArrayList<HotelRoomCouponRefunds> cachedRefunds = null;
        private ArrayList<HotelRoomCouponRefunds> cachedAltRefunds = null;

        public ArrayList<HotelRoomCouponRefunds> getRefunds(HotelRoomDataInfo roomDataInfo, boolean isAlt) {
            if (ASMUtils.getInterface("bf2723e9e665bf561ec2167795c016a9", 1) != null) {
                return (ArrayList<HotelRoomCouponRefunds>) ASMUtils.getInterface("bf2723e9e665bf561ec2167795c016a9", 1).accessFunc(1, new Object[]{roomDataInfo, new Byte(isAlt ? (byte) 1 : (byte) 0)}, this);
            }
            // isAlt picks the even type set; otherwise the odd set.
            if (isAlt) {
                return getAltRefunds(roomDataInfo);
            } else {
                return getRefundsExcludingCashBack(roomDataInfo);
            }
        }

        public ArrayList<HotelRoomCouponRefunds> getRefundsExcludingCashBack(HotelRoomDataInfo roomDataInfo) {
            if (ASMUtils.getInterface("bf2723e9e665bf561ec2167795c016a9", 2) != null) {
                return (ArrayList<HotelRoomCouponRefunds>) ASMUtils.getInterface("bf2723e9e665bf561ec2167795c016a9", 2).accessFunc(2, new Object[]{roomDataInfo}, this);
            }
            if (cachedRefunds == null) {
                ArrayList<HotelRoomCouponRefunds> refunds = new ArrayList<>();
                for (HotelRoomCouponRefunds couponRefunds : roomDataInfo.roomCouponRefunds) {
                    // Skips null records and a type-117 record with cashBackSwitch on, then keeps
                    // records whose type is in the odd set, in list order.
                    if (couponRefunds != null && !(couponRefunds.cashBackSwitch && couponRefunds.refundType == 117)) {
                        if (containsRefundType(couponRefunds.refundType, false)) {
                            refunds.add(couponRefunds);
                        }
                    }
                }
                cachedRefunds = refunds;
            }
            return cachedRefunds;
        }

        private ArrayList<HotelRoomCouponRefunds> getAltRefunds(HotelRoomDataInfo roomDataInfo) {
            if (ASMUtils.getInterface("bf2723e9e665bf561ec2167795c016a9", 3) != null) {
                return (ArrayList<HotelRoomCouponRefunds>) ASMUtils.getInterface("bf2723e9e665bf561ec2167795c016a9", 3).accessFunc(3, new Object[]{roomDataInfo}, this);
            }
            if (cachedAltRefunds == null) {
                ArrayList<HotelRoomCouponRefunds> refunds = new ArrayList<>();
                for (HotelRoomCouponRefunds couponRefunds : roomDataInfo.roomCouponRefunds) {
                    // Same as above with the even set, skipping a type-116 record with
                    // cashBackSwitch on.
                    if (couponRefunds != null && !(couponRefunds.cashBackSwitch && couponRefunds.refundType == 116)) {
                        if (containsRefundType(couponRefunds.refundType, true)) {
                            refunds.add(couponRefunds);
                        }
                    }
                }
                cachedAltRefunds = refunds;
            }
            return cachedAltRefunds;
        }

        private boolean containsRefundType(int type, boolean isAlt) {
            if (ASMUtils.getInterface("bf2723e9e665bf561ec2167795c016a9", 4) != null) {
                return (boolean) ASMUtils.getInterface("bf2723e9e665bf561ec2167795c016a9", 4).accessFunc(4, new Object[]{new Integer(type), new Byte(isAlt ? (byte) 1 : (byte) 0)}, this);
            }
            // Walks the set linearly; the result equals a contains check because every element is
            // an Integer.
            Iterator iterator = (isAlt ? evenRefundTypes : oddRefundTypes).iterator();
            if (iterator == null) return false;
            while (iterator.hasNext()) {
                Object i = iterator.next();
                if (i instanceof Integer && (int) i == type) return true;
            }
            return false;
        }
    }

    /**
     * 内部类
     * <p>
     * Inner, non-static class: it reads the outer basicInfoList and baseRoomData, and serializing
     * it also writes the enclosing HotelRoomInfoWrapper.
     */
    public class RoomDialogWrapper implements Serializable {

        /**
         * 获取均价信息
         */
        public RoomPriceInfoViewModel getAvgPriceInfo() {
            // Main and sub room prices both use avgPrice with the price entry's currency; the main
            // tax currency is fixed to "RMB" while the sub tax uses the entry's currency.
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 1) != null) {
                return (RoomPriceInfoViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 1).accessFunc(1, new Object[0], this);
            }
            RoomPriceInfoViewModel priceInfo = new RoomPriceInfoViewModel();
            HotelRoomPriceInfo localPrice = getLocalPrice();
            priceInfo.mainRoomPrice.currency = localPrice.currencyCode;
            priceInfo.mainRoomPrice.price = localPrice.avgPrice;

            priceInfo.subRoomPrice.currency = localPrice.currencyCode;
            priceInfo.subRoomPrice.price = localPrice.avgPrice;

            priceInfo.mainTaxPrice.currency = "RMB";
            priceInfo.mainTaxPrice.price = localPrice.avgTax;

            priceInfo.subTaxPrice.currency = localPrice.currencyCode;
            priceInfo.subTaxPrice.price = localPrice.avgTax;

            return priceInfo;
        }

        /**
         * 获取总价信息
         */
        public RoomPriceInfoViewModel getTotalPriceInfo() {
            // Total-field counterpart of getAvgPriceInfo, with the same currency rule.
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 2) != null) {
                return (RoomPriceInfoViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 2).accessFunc(2, new Object[0], this);
            }
            RoomPriceInfoViewModel priceInfo = new RoomPriceInfoViewModel();
            HotelRoomPriceInfo localPrice = getLocalPrice();
            priceInfo.mainRoomPrice.currency = localPrice.currencyCode;
            priceInfo.mainRoomPrice.price = localPrice.totalPrice;

            priceInfo.subRoomPrice.currency = localPrice.currencyCode;
            priceInfo.subRoomPrice.price = localPrice.totalPrice;

            priceInfo.mainTaxPrice.currency = "RMB";
            priceInfo.mainTaxPrice.price = localPrice.totalTax;

            priceInfo.subTaxPrice.currency = localPrice.currencyCode;
            priceInfo.subTaxPrice.price = localPrice.totalTax;

            return priceInfo;
        }

        /**
         * 设施特别提醒信息
         */
        public RoomBasicViewModel getFacilitysSpcailTip() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 3) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 3).accessFunc(3, new Object[0], this);
            }
            // The dialog getters below share one rule: with basicInfoList set, a matching itemType
            // (33 here) is returned; otherwise a view model is built from a text dictionary key
            // (116 here), with hasInfo true only for a non-empty value.
            if (basicInfoList != null) {
                RoomBasicViewModel roomBasicViewModel = getRoomBasicViewModel(33);
                if (roomBasicViewModel != null) {
                    return roomBasicViewModel;
                }
            }
            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            HotelContentDictionaries property = getProperty(116);
            if (property != null) {
                roomBasicViewModel.itemValue = property.value;
                roomBasicViewModel.itemTitle = property.name;
            }
            roomBasicViewModel.hasInfo = !TextUtils.isEmpty(roomBasicViewModel.itemValue);
            return roomBasicViewModel;
        }

        public RoomBasicViewModel getRoomBookSuccRateInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 4) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 4).accessFunc(4, new Object[0], this);
            }
            if (basicInfoList != null) {
                // Item type 29, else key 117.
                RoomBasicViewModel roomBasicViewModel = getRoomBasicViewModel(29);
                if (roomBasicViewModel != null) {
                    return roomBasicViewModel;
                }
            }
            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            HotelContentDictionaries property = getProperty(117);
            if (property != null) {
                roomBasicViewModel.itemValue = property.value;
                roomBasicViewModel.itemTitle = property.name;
            }
            roomBasicViewModel.hasInfo = !TextUtils.isEmpty(roomBasicViewModel.itemValue);
            return roomBasicViewModel;
        }

        public RoomBasicViewModel getAreaInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 5) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 5).accessFunc(5, new Object[0], this);
            }
            if (basicInfoList != null) {
                // Item type 4, else key 102 with its icon id.
                RoomBasicViewModel roomBasicViewModel = getRoomBasicViewModel(4);
                if (roomBasicViewModel != null) {
                    return roomBasicViewModel;
                }
            }
            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            HotelContentDictionaries property = getProperty(102);
            if (property != null) {
                roomBasicViewModel.itemTitle = property.name;
                roomBasicViewModel.itemValue = property.value;
                roomBasicViewModel.iconId = property.iConId;
            }
            roomBasicViewModel.hasInfo = !TextUtils.isEmpty(roomBasicViewModel.itemValue);
            return roomBasicViewModel;
        }

        /**
         * 面积鼓励
         */
        public RoomBasicViewModel getAreaEncourage() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 6) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 6).accessFunc(6, new Object[0], this);
            }

            if (basicInfoList != null) {
                // Item type 36, else key 201.
                RoomBasicViewModel roomBasicViewModel = getRoomBasicViewModel(36);
                if (roomBasicViewModel != null) {
                    return roomBasicViewModel;
                }
            }

            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            HotelContentDictionaries property = getProperty(201);
            if (property != null) {
                roomBasicViewModel.itemValue = property.value;
                roomBasicViewModel.itemTitle = property.name;
            }
            roomBasicViewModel.hasInfo = !TextUtils.isEmpty(roomBasicViewModel.itemValue);
            return roomBasicViewModel;
        }

        public RoomBasicViewModel getLiveInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 7) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 7).accessFunc(7, new Object[0], this);
            }
            if (basicInfoList != null) {
                // Item type 5, else key 120 with its icon id; getCheckInPersonNum parses this
                // value.
                RoomBasicViewModel roomBasicViewModel = getRoomBasicViewModel(5);
                if (roomBasicViewModel != null) {
                    return roomBasicViewModel;
                }
            }
            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            HotelContentDictionaries property = getProperty(120);
            if (property != null) {
                roomBasicViewModel.itemValue = property.value;
                roomBasicViewModel.itemTitle = property.name;
                roomBasicViewModel.iconId = property.iConId;
            }
            roomBasicViewModel.hasInfo = !TextUtils.isEmpty(roomBasicViewModel.itemValue);
            return roomBasicViewModel;
        }

        public int getCheckInPersonNum() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 8) != null) {
                return (Integer) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 8).accessFunc(8, new Object[0], this);
            }
            RoomBasicViewModel roomBasicViewModel = getLiveInfo();
            String livePersonString;
            if (roomBasicViewModel != null && !StringUtil.emptyOrNull(roomBasicViewModel.itemValue)) {
                livePersonString = roomBasicViewModel.itemValue;
                int chinesePosIndex = livePersonString.indexOf("\u4eba");
                if (chinesePosIndex > 0) {
                    String livePersonNumberString = livePersonString.substring(0, chinesePosIndex);
                    return StringUtil.toInt(livePersonNumberString, -1);
                }
            }
            return -1;
        }

        /**
         * 停车信息
         */
        public RoomBasicViewModel getParkingInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 9) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 9).accessFunc(9, new Object[0], this);
            }
            if (basicInfoList != null) {
                // Item type 106, else key 119.
                RoomBasicViewModel roomBasicViewModel = getRoomBasicViewModel(106);
                if (roomBasicViewModel != null) {
                    return roomBasicViewModel;
                }
            }
            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            HotelContentDictionaries property = getProperty(119);
            if (property != null) {
                roomBasicViewModel.itemValue = property.value;
                roomBasicViewModel.itemTitle = property.name;
            }
            roomBasicViewModel.hasInfo = !TextUtils.isEmpty(roomBasicViewModel.itemValue);
            return roomBasicViewModel;
        }

        public RoomBasicViewModel getDepositInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 10) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 10).accessFunc(10, new Object[0], this);
            }
            if (basicInfoList != null) {
                // Item type 21, else base-room key 184 through getBasicRoomPropertyModel.
                RoomBasicViewModel roomBasicViewModel = getRoomBasicViewModel(21);
                if (roomBasicViewModel != null) {
                    return roomBasicViewModel;
                }
            }
            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            HotelContentDictionaries property = getBasicRoomPropertyModel(184);
            if (property != null) {
                roomBasicViewModel.itemValue = property.value;
                roomBasicViewModel.itemTitle = property.name;
            }
            roomBasicViewModel.hasInfo = !TextUtils.isEmpty(roomBasicViewModel.itemValue);
            return roomBasicViewModel;
        }

        public RoomBasicViewModel getFloorInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 11) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 11).accessFunc(11, new Object[0], this);
            }
            if (basicInfoList != null) {
                // Item type 6, else key 103; both paths pass the value through
                // HotelUtil.splitFloor.
                RoomBasicViewModel roomBasicViewModel = getRoomBasicViewModel(6);
                if (roomBasicViewModel != null) {
                    return roomBasicViewModel;
                }
            }
            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            HotelContentDictionaries property = getProperty(103);
            if (property != null) {
                roomBasicViewModel.itemValue = HotelUtil.splitFloor(property.value, 1);
                roomBasicViewModel.itemTitle = property.name;
                roomBasicViewModel.iconId = property.iConId;

            }
            roomBasicViewModel.hasInfo = !TextUtils.isEmpty(roomBasicViewModel.itemValue);
            return roomBasicViewModel;
        }

        public RoomBasicViewModel getWifiInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 12) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 12).accessFunc(12, new Object[0], this);
            }
            // No basicInfoList lookup: key 136 only. getBroadbandInfo does the same for key 135.
            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            HotelContentDictionaries property = getProperty(136);
            if (property != null) {
                roomBasicViewModel.itemTitle = property.name;
                roomBasicViewModel.itemValue = property.value;
                roomBasicViewModel.iconId = property.iConId;
            }
            roomBasicViewModel.hasInfo = !TextUtils.isEmpty(roomBasicViewModel.itemValue);
            return roomBasicViewModel;
        }

        public RoomBasicViewModel getBroadbandInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 13) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 13).accessFunc(13, new Object[0], this);
            }
            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            HotelContentDictionaries property = getProperty(135);
            if (property != null) {
                roomBasicViewModel.itemTitle = property.name;
                roomBasicViewModel.itemValue = property.value;
                roomBasicViewModel.iconId = property.iConId;
            }
            roomBasicViewModel.hasInfo = !TextUtils.isEmpty(roomBasicViewModel.itemValue);
            return roomBasicViewModel;
        }

        public RoomBasicViewModel getBroadbandInfoEx() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 14) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 14).accessFunc(14, new Object[0], this);
            }
            // Only basicInfoList item type 11 is consulted; without the list or a match the result
            // is an empty view model.
            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            if (basicInfoList != null) {
                roomBasicViewModel = getRoomBasicViewModel(11);
                if (roomBasicViewModel != null) {
                    return roomBasicViewModel;
                }
                roomBasicViewModel = new RoomBasicViewModel();
            }
            return roomBasicViewModel;
        }

        /**
         * 早餐信息
         */
        public List<RoomBasicViewModel> getBreakfastInfoList() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 15) != null) {
                return (List<RoomBasicViewModel>) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 15).accessFunc(15, new Object[0], this);
            }
            List<RoomBasicViewModel> list = new ArrayList<>();
            // Collects every key-132 entry with a non-empty name, in dictionary order, rather than
            // only the first; reads roomDataInfo.textDicts directly.
            for (HotelContentDictionaries d : roomDataInfo.textDicts) {
                if (d.key == 132) {
                    if (!StringUtil.emptyOrNull(d.name)) {
                        RoomBasicViewModel tempViewModel = new RoomBasicViewModel();
                        tempViewModel.itemTitle = d.name;
                        tempViewModel.itemValue = d.value;
                        tempViewModel.iconId = d.iConId;
                        list.add(tempViewModel);
                    }
                }
            }
            return list;
        }

        public RoomBasicViewModel getWindowDiscriptionForRoomTile() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 16) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 16).accessFunc(16, new Object[0], this);
            }
            // Item type 20, else key 122 unless that entry is marked "defect" ignoring case, in
            // which case the view model stays empty.
            if (basicInfoList != null) {
                RoomBasicViewModel roomBasicViewModel = getRoomBasicViewModel(20);
                if (roomBasicViewModel != null) {
                    return roomBasicViewModel;
                }
            }
            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            HotelContentDictionaries property = getProperty(122);
            if (property != null && !"defect".equalsIgnoreCase(property.additionalInfo)) {
                roomBasicViewModel.itemValue = property.value;
                roomBasicViewModel.itemTitle = property.name;
                roomBasicViewModel.iconId = property.iConId;
                roomBasicViewModel.isShowUnderline = "1".equals(property.underline);
            }
            roomBasicViewModel.hasInfo = !TextUtils.isEmpty(roomBasicViewModel.itemValue);
            return roomBasicViewModel;
        }

        public RoomBasicViewModel getWindowDiscription() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 17) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 17).accessFunc(17, new Object[0], this);
            }
            // Item type 20, else key 122 including entries marked defect; no underline flag is set
            // on this path.
            if (basicInfoList != null) {
                RoomBasicViewModel roomBasicViewModel = getRoomBasicViewModel(20);
                if (roomBasicViewModel != null) {
                    return roomBasicViewModel;
                }
            }
            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            HotelContentDictionaries property = getProperty(122);
            if (property != null) {
                roomBasicViewModel.itemValue = property.value;
                roomBasicViewModel.itemTitle = property.name;
                roomBasicViewModel.iconId = property.iConId;
            }
            roomBasicViewModel.hasInfo = !TextUtils.isEmpty(roomBasicViewModel.itemValue);
            return roomBasicViewModel;
        }

        public RoomBasicViewModel getWindowDiscription(int key) {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 18) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 18).accessFunc(18, new Object[]{key}, this);
            }
            if (basicInfoList != null) {
                // A basicInfoList item of type 20 is returned whatever key was asked for; only the
                // fallback uses the key.
                RoomBasicViewModel roomBasicViewModel = getRoomBasicViewModel(20);
                if (roomBasicViewModel != null) {
                    return roomBasicViewModel;
                }
            }
            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            HotelContentDictionaries property = getProperty(key);
            if (property != null) {
                roomBasicViewModel.itemValue = property.value;
                roomBasicViewModel.itemTitle = property.name;
                roomBasicViewModel.iconId = property.iConId;
                roomBasicViewModel.isShowUnderline = "1".equals(property.underline);
            }
            roomBasicViewModel.hasInfo = !TextUtils.isEmpty(roomBasicViewModel.itemValue);
            return roomBasicViewModel;
        }

        public RoomBasicViewModel getKitchenDescription() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 19) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 19).accessFunc(19, new Object[0], this);
            }
            RoomBasicViewModel roomBasicViewModel = null;
            // null unless base-room key 182 has a name, which becomes the value; the icon id
            // defaults to "".
            HotelContentDictionaries property = getBasicRoomPropertyModel(182);
            if (property != null && !StringUtil.emptyOrNull(property.name)) {
                roomBasicViewModel = new RoomBasicViewModel();
                roomBasicViewModel.itemValue = property.name;
                String temp = property.iConId;
                roomBasicViewModel.iconId = StringUtil.emptyOrNull(temp) ? "" : temp;
            }
            return roomBasicViewModel;
        }


        /**
         * 证件
         */
        public RoomBasicViewModel getCredentialsInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 20) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 20).accessFunc(20, new Object[0], this);
            }
            if (basicInfoList != null) {
                // Item type 10, else key 101.
                RoomBasicViewModel roomBasicViewModel = getRoomBasicViewModel(10);
                if (roomBasicViewModel != null) {
                    return roomBasicViewModel;
                }
            }
            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            HotelContentDictionaries property = getProperty(101);
            if (property != null) {
                roomBasicViewModel.itemValue = property.value;
                roomBasicViewModel.itemTitle = property.name;
            }
            roomBasicViewModel.hasInfo = !TextUtils.isEmpty(roomBasicViewModel.itemValue);
            return roomBasicViewModel;
        }


        /**
         * 窗户信息
         */
        public RoomBasicViewModel getWindowInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 21) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 21).accessFunc(21, new Object[0], this);
            }
            if (basicInfoList != null) {
                // Item type 18, else key 107, while the outer getWindowInfo reads key 122.
                RoomBasicViewModel roomBasicViewModel = getRoomBasicViewModel(18);
                if (roomBasicViewModel != null) {
                    return roomBasicViewModel;
                }
            }
            RoomBasicViewModel roomBasicViewModel = new RoomBasicViewModel();
            HotelContentDictionaries windowInfoModel = getProperty(107);
            if (windowInfoModel != null) {
                roomBasicViewModel.itemValue = windowInfoModel.value;
                roomBasicViewModel.itemTitle = windowInfoModel.name;
            }
            roomBasicViewModel.hasInfo = !TextUtils.isEmpty(roomBasicViewModel.itemValue);
            return roomBasicViewModel;
        }

        public RoomBasicViewModel getAddBreakfastInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 22) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 22).accessFunc(22, new Object[0], this);
            }
            if (basicInfoList != null) {
                // Item type 40, else key 114.
                RoomBasicViewModel breakfastInfo = getRoomBasicViewModel(40);
                if (breakfastInfo != null) {
                    return breakfastInfo;
                }
            }
            RoomBasicViewModel addBreakfastInfo = new RoomBasicViewModel();
            HotelContentDictionaries dictionary = getProperty(114);
            if (dictionary != null) {
                addBreakfastInfo.itemValue = dictionary.value;
                addBreakfastInfo.itemTitle = dictionary.name;
            }
            addBreakfastInfo.hasInfo = !TextUtils.isEmpty(addBreakfastInfo.itemValue);
            return addBreakfastInfo;
        }

        public RoomBasicViewModel getAddBedInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 23) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 23).accessFunc(23, new Object[0], this);
            }
            if (basicInfoList != null) {
                // Item type 7, else key 109, while the outer getAddBedNew reads key 602.
                RoomBasicViewModel addBedInfo = getRoomBasicViewModel(7);
                if (addBedInfo != null) {
                    return addBedInfo;
                }
            }
            RoomBasicViewModel addBedInfo = new RoomBasicViewModel();
            HotelContentDictionaries dictionary = getProperty(109);
            if (dictionary != null) {
                addBedInfo.itemValue = dictionary.value;
                addBedInfo.itemTitle = dictionary.name;
            }
            addBedInfo.hasInfo = !TextUtils.isEmpty(addBedInfo.itemValue);
            return addBedInfo;
        }

        public RoomBasicViewModel getCookInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 24) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 24).accessFunc(24, new Object[0], this);
            }
            RoomBasicViewModel cookInfo = new RoomBasicViewModel();
            // Dictionary only: key 130. The cancel-insurance and not-cancelable getters below use
            // keys 215 and 216 the same way.
            HotelContentDictionaries dictionary = getProperty(130);
            if (dictionary != null) {
                cookInfo.itemValue = dictionary.value;
                cookInfo.itemTitle = dictionary.name;
            }
            cookInfo.hasInfo = !TextUtils.isEmpty(cookInfo.itemValue);
            return cookInfo;
        }

        public RoomBasicViewModel getCancelInsuranceInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 25) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 25).accessFunc(25, new Object[0], this);
            }
            RoomBasicViewModel infocancelInsuranceInfo = new RoomBasicViewModel();
            HotelContentDictionaries dictionary = getProperty(215);
            if (dictionary != null) {
                infocancelInsuranceInfo.itemValue = dictionary.value;
                infocancelInsuranceInfo.itemTitle = dictionary.name;
            }
            infocancelInsuranceInfo.hasInfo = !TextUtils.isEmpty(infocancelInsuranceInfo.itemValue);
            return infocancelInsuranceInfo;
        }

        public RoomBasicViewModel getNotCancelableInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 26) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 26).accessFunc(26, new Object[0], this);
            }
            RoomBasicViewModel infoNotCancel = new RoomBasicViewModel();
            HotelContentDictionaries dictionary = getProperty(216);
            if (dictionary != null) {
                infoNotCancel.itemValue = dictionary.value;
                infoNotCancel.itemTitle = dictionary.name;
            }
            infoNotCancel.hasInfo = !TextUtils.isEmpty(infoNotCancel.itemValue);
            return infoNotCancel;
        }

        public RoomBasicViewModel getBedWidthInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 27) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 27).accessFunc(27, new Object[0], this);
            }
            if (basicInfoList != null) {
                // Item type 8, else key 108 with its icon id.
                RoomBasicViewModel bedWidthInfo = getRoomBasicViewModel(8);
                if (bedWidthInfo != null) {
                    return bedWidthInfo;
                }
            }
            RoomBasicViewModel bedWidthInfo = new RoomBasicViewModel();
            HotelContentDictionaries dictionary = getProperty(108);
            if (dictionary != null) {
                bedWidthInfo.itemValue = dictionary.value;
                bedWidthInfo.itemTitle = dictionary.name;
                bedWidthInfo.iconId = dictionary.iConId;
            }
            bedWidthInfo.hasInfo = !TextUtils.isEmpty(bedWidthInfo.itemValue);
            return bedWidthInfo;
        }


        public RoomBasicViewModel getBedReminderInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 28) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 28).accessFunc(28, new Object[0], this);
            }
            RoomBasicViewModel bedReminderInfo = new RoomBasicViewModel();
            // Dictionary only: key 140 with its icon id.
            HotelContentDictionaries dictionary = getProperty(140);
            if (dictionary != null) {
                bedReminderInfo.itemValue = dictionary.value;
                bedReminderInfo.itemTitle = dictionary.name;
                bedReminderInfo.iconId = dictionary.iConId;
            }
            bedReminderInfo.hasInfo = !TextUtils.isEmpty(bedReminderInfo.itemValue);
            return bedReminderInfo;
        }

        public RoomBasicViewModel getRoomDescription() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 29) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 29).accessFunc(29, new Object[0], this);
            }
            if (basicInfoList != null) {
                // Item type 13, else key 115.
                RoomBasicViewModel roomDesInfo = getRoomBasicViewModel(13);
                if (roomDesInfo != null) {
                    return roomDesInfo;
                }
            }
            RoomBasicViewModel roomDes = new RoomBasicViewModel();
            HotelContentDictionaries dictionary = getProperty(115);
            if (dictionary != null) {
                roomDes.itemValue = dictionary.value;
                roomDes.itemTitle = dictionary.name;
            }
            roomDes.hasInfo = !TextUtils.isEmpty(roomDes.itemValue);
            return roomDes;
        }

        public RoomBasicViewModel getBreakfastInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 30) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 30).accessFunc(30, new Object[0], this);
            }
            if (basicInfoList != null) {
                // Item type 1, else key 111.
                RoomBasicViewModel breakfastInfo = getRoomBasicViewModel(1);
                if (breakfastInfo != null) {
                    return breakfastInfo;
                }
            }

            RoomBasicViewModel breakfastInfo = new RoomBasicViewModel();
            HotelContentDictionaries dictionary = getProperty(111);
            if (dictionary != null) {
                breakfastInfo.itemValue = dictionary.value;
                breakfastInfo.itemTitle = dictionary.name;
            }
            breakfastInfo.hasInfo = !TextUtils.isEmpty(breakfastInfo.itemValue);
            return breakfastInfo;
        }

        public RoomBasicViewModel getInnRoomTypeInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 31) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 31).accessFunc(31, new Object[0], this);
            }
            RoomBasicViewModel innRoomTypeInfo = new RoomBasicViewModel();
            // Dictionary only: key 137 with its icon id.
            HotelContentDictionaries dictionary = getProperty(137);
            if (dictionary != null) {
                innRoomTypeInfo.itemValue = dictionary.value;
                innRoomTypeInfo.itemTitle = dictionary.name;
                innRoomTypeInfo.iconId = dictionary.iConId;
            }
            innRoomTypeInfo.hasInfo = !TextUtils.isEmpty(innRoomTypeInfo.itemValue);
            return innRoomTypeInfo;
        }

        public RoomBasicViewModel getNoSmokeExInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 32) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 32).accessFunc(32, new Object[0], this);
            }
            if (basicInfoList != null) {
                // Item type 17, else key 151.
                RoomBasicViewModel noSmokingInfo = getRoomBasicViewModel(17);
                if (noSmokingInfo != null) {
                    return noSmokingInfo;
                }
            }
            RoomBasicViewModel noSmokingInfo = new RoomBasicViewModel();
            HotelContentDictionaries dictionary = getProperty(151);
            if (dictionary != null) {
                noSmokingInfo.itemValue = dictionary.value;
                noSmokingInfo.itemTitle = dictionary.name;
                noSmokingInfo.iconId = dictionary.iConId;
            }
            noSmokingInfo.hasInfo = !TextUtils.isEmpty(noSmokingInfo.itemValue);
            return noSmokingInfo;
        }

        public RoomBasicViewModel getBandWidthInfo() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 33) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 33).accessFunc(33, new Object[0], this);
            }
            if (basicInfoList != null) {
                // Item type 9, else key 118, which also copies additionalInfo.
                RoomBasicViewModel bandWidthInfo = getRoomBasicViewModel(9);
                if (bandWidthInfo != null) {
                    return bandWidthInfo;
                }
            }
            RoomBasicViewModel bandWidthInfo = new RoomBasicViewModel();
            HotelContentDictionaries dictionary = getProperty(118);
            if (dictionary != null) {
                bandWidthInfo.itemValue = dictionary.value;
                bandWidthInfo.itemTitle = dictionary.name;
                bandWidthInfo.additionalInfo = dictionary.additionalInfo;
            }
            bandWidthInfo.hasInfo = !TextUtils.isEmpty(bandWidthInfo.itemValue);
            return bandWidthInfo;
        }

        public RoomBasicViewModel getRoomBookSuccRateDesc() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 34) != null) {
                return (RoomBasicViewModel) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 34).accessFunc(34, new Object[0], this);
            }
            if (basicInfoList != null) {
                // Item type 31, else key 121.
                RoomBasicViewModel rateInfo = getRoomBasicViewModel(31);
                if (rateInfo != null) {
                    return rateInfo;
                }
            }

            RoomBasicViewModel rateDesInfo = new RoomBasicViewModel();
            HotelContentDictionaries dictionary = getProperty(121);
            if (dictionary != null) {
                rateDesInfo.itemValue = dictionary.value;
                rateDesInfo.itemTitle = dictionary.name;
            }
            rateDesInfo.hasInfo = !TextUtils.isEmpty(rateDesInfo.itemValue);
            return rateDesInfo;
        }

        public HotelTaxAndServiceInformation getTaxAndServiceInformation() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 35) != null) {
                return (HotelTaxAndServiceInformation) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 35).accessFunc(35, new Object[0], this);
            }
            // Title from key 211 and description from key 212, "" for each that is absent.
            String title = getPropertyValueText(211);
            String taxDescription = getPropertyValueText(212);
            HotelTaxAndServiceInformation information = new HotelTaxAndServiceInformation();
            information.itemTitle = title;
            information.taxDescription = taxDescription;
            return information;
        }

        public List<HotelFacilityDicItem> getFacilities() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 36) != null) {
                return (List) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 36).accessFunc(36, new Object[0], this);
            }
            // Empty list without base-room data; otherwise the stored list itself.
            if (baseRoomData == null) {
                return new ArrayList<HotelFacilityDicItem>();
            }
            return baseRoomData.roomFacilities;
        }

        public List<HotelFacilityDicItem> getConvertedFacilities() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 37) != null) {
                return (List) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 37).accessFunc(37, new Object[0], this);
            }
            List<HotelFacilityDicItem> facilities = getFacilities();
            int i = 0;
            for (int size = facilities.size(); i < size; i++) {
                HotelFacilityDicItem item = facilities.get(i);
                // Rewrites itemKeys in place on the base-room items, replacing each "|" with a
                // full-width comma, so "a|b" becomes "a，b"; repeated calls find no "|" left.
                item.itemKeys = item.itemKeys.replaceAll("\\|", "，");
            }
            return facilities;
        }

        public List<Object> getFacilityWithAllRoom() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 38) != null) {
                return (List) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 38).accessFunc(38, new Object[0], this);
            }
            List<HotelFacilityDicItem> itemFacilities = getConvertedFacilities();
            if (itemFacilities.isEmpty()) {
                return new ArrayList<Object>();
            }
            List<Object> facilities = new ArrayList<Object>();
            for (HotelFacilityDicItem item : itemFacilities) {
                // One map per facility with title, icon and the all-room description;
                // itemShowModel is added as a list of maps only when it is non-empty.
                String desc = HotelBasicRoomViewModel.getFacilityDescWithAllRoom(item.itemKeys);
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("title", item.itemTitle);
                map.put("icon", item.itemIconUrl);
                map.put("content", desc);

                if (item.itemShowModel != null && item.itemShowModel.size() > 0) {
                    List mapList = new ArrayList<Map<String, Object>>();
                    for (HotelFacilityShowModel itemShowModel : item.itemShowModel) {
                        Map<String, Object> itemMap = new HashMap<String, Object>();
                        itemMap.put("facilityName", StringUtil.emptyOrNull(itemShowModel.facilityName) ? "" : itemShowModel.facilityName);
                        itemMap.put("isNormalShow", itemShowModel.isNormalShow);
                        mapList.add(itemMap);
                    }

                    map.put("itemShowModel", mapList);
                }
                facilities.add(map);
            }
            return facilities;
        }

        public List<Object> getFacilityWithPartRoom() {
            if (ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 39) != null) {
                return (List) ASMUtils.getInterface("34ff2d8196dfda44508fcbf13a91ea1a", 39).accessFunc(39, new Object[0], this);
            }
            List<HotelFacilityDicItem> itemFacilities = getConvertedFacilities();
            if (itemFacilities.isEmpty()) {
                return new ArrayList<Object>();
            }
            List<Object> facilities = new ArrayList<Object>();
            for (HotelFacilityDicItem item : itemFacilities) {
                // Flattens the sub-room descriptions of every facility into one list.
                facilities.addAll(HotelBasicRoomViewModel.getFacilityDescWitSubRoom(item.itemKeys));
            }
            return facilities;
        }
    }

    /**
     * Checks whether any non-null coupon refund has a type in one of two fixed sets: default {121,
     * 117}, the discount and refund average keys of DiscountKey, or alternate {120, 116}, their
     * total keys.
     */
    private static class RefundCouponChecker implements Serializable {
        private static final HashSet<Integer> defaultRefundTypes = new HashSet<>();
        private static final HashSet<Integer> alternateRefundTypes;
        static {
            defaultRefundTypes.add(121);
            defaultRefundTypes.add(117);
            alternateRefundTypes = new HashSet<>();
            alternateRefundTypes.add(120);
            alternateRefundTypes.add(116);

        }

        public boolean hasMatchingRefund(HotelRoomDataInfo roomDataInfo, boolean useAlternateTypes) {
            if (ASMUtils.getInterface("cf5c27e3ef86f62e0200d1c1fd73ef75", 1) != null) {
                return (Boolean) ASMUtils.getInterface("cf5c27e3ef86f62e0200d1c1fd73ef75", 1).accessFunc(1, new Object[]{roomDataInfo, new Byte(useAlternateTypes ? (byte) 1 : (byte) 0)}, this);
            }
            for (HotelRoomCouponRefunds refundInfo : roomDataInfo.roomCouponRefunds) {
                if (refundInfo == null) continue;
                if (matchesRefundType(refundInfo.refundType, useAlternateTypes)) {
                    return true;
                }
            }
            return false;
        }

        private boolean matchesRefundType(int refundType, boolean useAlternateTypes) {
            if (ASMUtils.getInterface("cf5c27e3ef86f62e0200d1c1fd73ef75", 2) != null) {
                return (Boolean) ASMUtils.getInterface("cf5c27e3ef86f62e0200d1c1fd73ef75", 2).accessFunc(2, new Object[]{new Integer(refundType), new Byte(useAlternateTypes ? (byte) 1 : (byte) 0)}, this);
            }
            HashSet<Integer> typesToCheck = useAlternateTypes ? alternateRefundTypes : defaultRefundTypes;
            Iterator<Integer> iterator = typesToCheck.iterator();
            if (iterator == null) return false;
            while (iterator.hasNext()) {
                Object element = iterator.next();
                if (element instanceof Integer) {
                    Integer typeToCheck = (Integer) element;
                    // Comparing an Integer with an int unboxes it, so values are compared, not
                    // references.
                    if (typeToCheck == refundType) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Names for the refund types that the lookups above use as literal numbers; in each
     * total/average pair the total is one more than the average, except the tax extra pairs, where
     * it is one more as well (130/129, 132/131, 134/133).
     */
    public static class DiscountKey {
        public static final int sDiscountAverageKey = 121;
        public static final int sDiscountTotalKey = 120;

        public static final int sRefundAverageKey = 117;
        public static final int sRefundTotalKey = 116;

        public static final int sTaxAverageKey = 119;
        public static final int sTaxTotalKey = 118;

        public static final int sPricePrefixInnerText = 123;
        public static final int sPricePrefixTextTotalPrice = 124;
        public static final int sPricePrefixOutText = 127;

        public static final int sTaxSeparateKey = 122;

        public static final int sTaxExtraInfoFirstTotalKey = 130;
        public static final int sTaxExtraInfoFirstAverageKey = 129;

        public static final int sTaxExtraInfoSecondTotalKey = 132;
        public static final int sTaxExtraInfoSecondAverageKey = 131;

        public static final int sTaxExtraInfoThirdTotalKey = 134;
        public static final int sTaxExtraInfoThirdAverageKey = 133;

        public static boolean isRefundType(int key) {
            if (ASMUtils.getInterface("81b97ab99ddd13c38831f41eda6652b1", 2) != null) {
                return (Boolean) ASMUtils.getInterface("81b97ab99ddd13c38831f41eda6652b1", 2).accessFunc(2, new Object[]{key}, null);
            }
            // True only for 117 and 116.
            return key == sRefundAverageKey || key == sRefundTotalKey;
        }

        public static boolean isDiscountType(int key) {
            if (ASMUtils.getInterface("81b97ab99ddd13c38831f41eda6652b1", 1) != null) {
                return (Boolean) ASMUtils.getInterface("81b97ab99ddd13c38831f41eda6652b1", 1).accessFunc(1, new Object[]{key}, null);
            }
            return key == sDiscountAverageKey || key == sDiscountTotalKey;
        }

        public static boolean isTaxType(int key) {
            if (ASMUtils.getInterface("81b97ab99ddd13c38831f41eda6652b1", 3) != null) {
                return (Boolean) ASMUtils.getInterface("81b97ab99ddd13c38831f41eda6652b1", 3).accessFunc(3, new Object[]{key}, null);
            }
            return key == sTaxAverageKey || key == sTaxTotalKey;
        }

        public static boolean isTaxExtraInfoType(int key) {
            if (ASMUtils.getInterface("81b97ab99ddd13c38831f41eda6652b1", 4) != null) {
                return (Boolean) ASMUtils.getInterface("81b97ab99ddd13c38831f41eda6652b1", 4).accessFunc(4, new Object[]{key}, null);
            }
            // True only for the first tax extra pair, 129 and 130; 131 to 134 give false.
            return key == sTaxExtraInfoFirstAverageKey || key == sTaxExtraInfoFirstTotalKey;
        }
    }

}
