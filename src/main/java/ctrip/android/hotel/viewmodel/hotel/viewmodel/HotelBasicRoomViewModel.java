/*
 * Turns one base room type and its list of bookable sub-room wrappers into the values a room list
 * and room dialog display: names, images, prices, tags, property texts and styled CharSequence
 * snippets. Most lookups go through getRepresentSubRoom, which picks the cheapest eligible sub
 * room (filtered by shouldSkipSubRoom, compared by isLowerPrice) and caches it, together with its
 * sale tags, for the life of the object. Property texts come either from that room or straight
 * from baseRoomData.textDicts, looked up by numeric key. Many results are memoised in fields this
 * class never clears, so setIsOversea, setBaseRoomInfo and subRoomList must be filled before the
 * first read. Every method first asks ASMUtils.getInterface for an object at its own index and, if
 * one exists, hands the call and its boxed arguments to it instead of running the body.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;

import androidx.annotation.StyleRes;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.hoteldetail.HotelRoomInfoWrapper;
import ctrip.android.hotel.common.hoteldetail.LastBookedRoomHolder;
import ctrip.android.hotel.contract.model.BaseRoomImageItem;
import ctrip.android.hotel.contract.model.HotelBaseRoomDataInfo;
import ctrip.android.hotel.contract.model.HotelContentDictionaries;
import ctrip.android.hotel.contract.model.HotelDisplayControl;
import ctrip.android.hotel.contract.model.HotelFacilityDicItem;
import ctrip.android.hotel.contract.model.HotelFacilityShowModel;
import ctrip.android.hotel.contract.model.HotelRoomPriceInfo;
import ctrip.android.hotel.contract.model.HotelRoomTagInfo;
import ctrip.android.hotel.contract.model.HourRoomInformation;
import ctrip.android.hotel.contract.model.LastBookedRoomInfo;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelDetailRoomTagUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.R;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * 房型基础数据模型
 **/

public class HotelBasicRoomViewModel extends ViewModel implements LastBookedRoomHolder {

    /**
     * Source of base-level names, images, tags, facilities and the textDicts that the property
     * lookups scan by key. Most readers return an empty value when it is null, but
     * getBasicRoomPropertyAdditionalInfo, isOriginRoom, getRoomUnicode, getBaseRoomTags and
     * getTags read it without a check.
     */
    private HotelBaseRoomDataInfo baseRoomData;
    /**
     * Read only by getRepresentSubRoom: when true, the fallback room is the first sub room flagged
     * as base-room info rather than index 0.
     */
    private boolean isOversea;
    private int cityId;
    private final PriceType emptyPrice = new PriceType();
    /**
     * Both sale-tag lists are rebuilt from the cheapest eligible sub room inside
     * getRepresentSubRoom. They stay null until that method has run and found a room, and
     * getShowingTagList picks between them.
     */
    private ArrayList<HotelTagViewModel> basicSaleTags; // 代表房间的营销Tag
    private ArrayList<HotelTagViewModel> fullSaleTags; // 代表房间的营销Tag（全部）
    List<HotelTagViewModel> baseRoomTags; // 基础房型tag


    /**
     * Styled text caches: null means not yet built. Once a builder or an empty string is stored,
     * the getter returns it without looking at later style arguments. windowTextCache is the
     * exception and is rebuilt while it is empty.
     */
    private CharSequence bedTextCache = null;
    private CharSequence floorTextCache = null;
    private CharSequence windowTextCache = null;
    private CharSequence areaTextCache = null;
    private CharSequence addBedTextCache = null;
    private CharSequence smokeTextCache = null;
    private CharSequence bedPlusAddBedCache = null;
    private CharSequence houseTypeTextCache = null;
    private CharSequence chummageTextCache = null;
    private CharSequence kitchenTextCache = null;
    /**
     * bedInfoList is what getAllBedInfos returns once it is non-empty. bedInfoCache first collects
     * the raw per-room bed texts and is then replaced by the de-duplicated list, so both fields
     * end up pointing at the same list.
     */
    private  List<String> bedInfoList = new CopyOnWriteArrayList<>();
    private  List<String> bedInfoCache = new CopyOnWriteArrayList<>();
    /**
     * Filled once by getBedDisplayInfo and returned as the same mutable list on every later call.
     */
    private  List<CharSequence> bedDisplayList = new ArrayList<>();



    public boolean isDeploySubRoom = false;//是否配置了子房型产品
    public boolean isOpenSubRoom = false;//是否开关是打开的
    public boolean isOpened = false; // 父房型是否已经被展开了
    public boolean isFullHouse = true; // 是否全部都是全日房
    public boolean isAnySubRoomWillBeSoldOut;

    public boolean isFireflyRoom;
    private boolean hasSpecialRoom = false; // 是否有特价房
    /**
     * Tri-state caches for isFullHouse, isAllHourRoom and isOnlyHourRoomBookable: -1 means not
     * computed, 0 false, 1 true. This class never resets them, so they describe subRoomList as it
     * was at the first call.
     */
    int fullHouseCache = -1;
    int allHourRoomCache = -1; // 此房间的所有子房，是否全是钟点
    int onlyHourRoomCache = -1; // 此房间是否仅有钟点房可售
    public RoomPriceInfoViewModel totalRoomPrice = new RoomPriceInfoViewModel();

    public RoomBasicInfoViewModel roomBasicInfo = new RoomBasicInfoViewModel();
    /**
     * Order matters here. getRepresentSubRoom falls back to index 0 (or the base-room index
     * overseas) and keeps the first of equally priced rooms. getSuperValueTag returns the tag of
     * the first flagged room.
     */
    public List<HotelRoomInfoWrapper> subRoomList = new ArrayList<>();//可售子房型列表
    public ArrayList<HotelTagViewModel> roomTagList = new ArrayList<>();
    /**
     * Cached representative room; once set, getRepresentSubRoom and getLawPriceSubRoom return it
     * directly. It is either the cheapest sub room itself or a clone of the fallback room carrying
     * the cheapest room's price and booking fields.
     */
    private HotelRoomInfoWrapper representRoom; //代表房间
    /**
     * isHourRoomStyle treats a non-zero virtualBasicRoomID here as the hour-room layout,
     * independent of the sub rooms.
     */
    public HourRoomInformation hourRoomInformation = new HourRoomInformation();
    /**
     * 上一次预订时需要的信息
     */
    private LastBookedRoomInfo lastBookedInfo;

    /**
     * Per-position tag lists built by getMarketTagsByPosition; reads and writes happen while
     * holding the roomTagList monitor.
     */
    private Map<Integer, List<HotelTagViewModel>> marketTagsByPosition = new HashMap<>();//按标签位置缓存
    private boolean allowHourDisabled;//挑选代表房间时是否保留钟点房
    /**
     * Exact texts compared with each sub room's no-smoke info in buildSmokeInfo; the same strings
     * are returned as the summary.
     */
    private final static String RISON_ID_NO_SMOKE = "禁烟";
    private final static String RISON_ID_SMOKE = "可吸烟";
    private final static String RISON_ID_PART_SMOKE = "部分禁烟";


    public void setIsOversea(boolean isOversea) {
        // When ASMUtils returns an object for this class key and index, the argument is passed to
        // it with the boolean packed as byte 1 or 0, and the body below is skipped. Every method
        // here starts with the same check under its own index.
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 1) != null) {
            ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 1).accessFunc(1, new Object[]{(byte) (isOversea ? 1 : 0)}, this);
            return;
        }
        // Must be set before the first getRepresentSubRoom call, because the chosen room is cached
        // and this flag is not read again afterwards.
        this.isOversea = isOversea;
    }

    public void setCityId(int cityId) {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 2) != null) {
            ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 2).accessFunc(2, new Object[]{cityId}, this);
            return;
        }
        this.cityId = cityId;
    }

    public void setBaseRoomInfo(HotelBaseRoomDataInfo baseRoomData) {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 3) != null) {
            ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 3).accessFunc(3, new Object[]{baseRoomData}, this);
            return;
        }
        // Replacing the data clears none of the cached texts, tags or the representative room, so
        // values built from earlier data keep being returned.
        this.baseRoomData = baseRoomData;
    }

    public ArrayList<HotelTagViewModel> getShowingTagList(boolean isAreaRoomType) {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 4) != null) {
            return (ArrayList<HotelTagViewModel>) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 4).accessFunc(4, new Object[]{(byte) (isAreaRoomType ? 1 : 0)}, this);
        }
        // Area room types get the full sale-tag list, others the basic list. Both are null until
        // getRepresentSubRoom has selected a room, so that has to run first.
        return isAreaRoomType ? fullSaleTags : basicSaleTags;
    }

    public void setHasSpecialRoom(boolean hasSpecialRoom) {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 5) != null) {
            ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 5).accessFunc(5, new Object[]{(byte) (hasSpecialRoom ? 1 : 0)}, this);
            return;
        }
        this.hasSpecialRoom = hasSpecialRoom;
    }

    public boolean getHasSpecialRoom() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 6) != null) {
            return (boolean) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 6).accessFunc(6, new Object[0], this);
        }
        return hasSpecialRoom;
    }

    public boolean isHourRoom() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 7) != null) {
            return (boolean) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 7).accessFunc(7, new Object[0], this);
        }
        // Answers for the representative room only; false when no room could be chosen.
        HotelRoomInfoWrapper subRoom = getRepresentSubRoom();
        if (subRoom == null)
            return false;
        return subRoom.isHourRoom();
    }

    public boolean isFullHouse() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 8) != null) {
            return (boolean) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 8).accessFunc(8, new Object[0], this);
        }
        // True when no sub room is generally bookable, which includes an empty subRoomList. The
        // first bookable room ends the scan and stores 0.
        if (fullHouseCache != -1) {
            return fullHouseCache == 1;
        }

        for (HotelRoomInfoWrapper roomInfo : subRoomList) {
            if (roomInfo.isGeneralBookable()) {
                fullHouseCache = 0;
                return false;
            }
        }
        fullHouseCache = 1;
        return true;
    }

    public boolean isAllHourRoom() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 9) != null) {
            return (boolean) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 9).accessFunc(9, new Object[0], this);
        }
        // True when every sub room is an hour room; an empty list counts as all hour rooms.
        // Example: rooms [hour, hour, daily] stop at the third room and cache 0.
        if (allHourRoomCache != -1) {
            return allHourRoomCache == 1;
        }
        for (HotelRoomInfoWrapper roomInfo : subRoomList) {
            if (!roomInfo.isHourRoom()) {
                allHourRoomCache = 0;
                return false;
            }
        }
        allHourRoomCache = 1;
        return true;
    }

    public boolean isOnlyHourRoomBookable() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 10) != null) {
            return (boolean) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 10).accessFunc(10, new Object[0], this);
        }
        // True only when at least one sub room is generally bookable and every bookable one is an
        // hour room; unbookable rooms are ignored. Example: [bookable hour, unbookable daily]
        // gives true, while [unbookable hour] gives false because haveRoom stays false.
        if (onlyHourRoomCache != -1) {
            return onlyHourRoomCache == 1;
        }
        boolean haveRoom = false;
        for (HotelRoomInfoWrapper roomInfo : subRoomList) {
            // 非满房，有钟点房
            if (roomInfo.isGeneralBookable()) {
                haveRoom = true;
                if (!roomInfo.isHourRoom()) {
                    onlyHourRoomCache = 0;
                    return false;
                }
            }
        }
        if (!haveRoom) {
            onlyHourRoomCache = 0;
            return false;
        } else {
            onlyHourRoomCache = 1;
            return true;
        }
    }

    public HotelRoomInfoWrapper getRepresentSubRoom() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 11) != null) {
            return (HotelRoomInfoWrapper) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 11).accessFunc(11, new Object[0], this);
        }
        // Chooses and caches the room that supplies most displayed data. The three list-wide flags
        // decide which rooms shouldSkipSubRoom drops, and isLowerPrice picks the cheapest
        // survivor. The result is combined with a fallback room so the descriptive data stays put
        // while price and booking fields follow the cheapest room. subRoomList must be non-empty,
        // since the fallback is read by index.
        if (representRoom != null) {
            return representRoom;
        }
        boolean isFullHouse = isFullHouse();
        boolean isAllHourRoom = isAllHourRoom();
        boolean onlyHourRoomBookable = isOnlyHourRoomBookable();
        int index = 0;
        if (isOversea) {
            index = findBaseRoomIndex();
        }
        // Fallback room: index 0, or, when overseas, the first sub room marked as base-room info.
        HotelRoomInfoWrapper resultRoomInfo = subRoomList.get(index);// 默认房间，为兜底方案
        // Starts null, because this point is reached only when representRoom is null, so the first
        // eligible room always becomes the candidate.
        HotelRoomInfoWrapper selectedRoomInfo = representRoom;
        for (HotelRoomInfoWrapper roomInfo : subRoomList) {
            boolean result = shouldSkipSubRoom(isFullHouse, isAllHourRoom, onlyHourRoomBookable, roomInfo, allowHourDisabled);
            if (result) {
                continue;
            }

            // isLowerPrice is strict, so among equally priced rooms the earliest eligible one in
            // subRoomList is kept.
            if (selectedRoomInfo == null || isLowerPrice(selectedRoomInfo, roomInfo)) {
                selectedRoomInfo = roomInfo;
            }
        }

        // If the cheapest room is the fallback itself, it is cached as it is. Otherwise a clone of
        // the fallback takes the cheapest room's price, status, filters, shadow, room and vendor
        // ids and coupon refunds. If every room was skipped, selectedRoomInfo is null, nothing is
        // cached and null is returned.
        if (resultRoomInfo == selectedRoomInfo) {
            representRoom = selectedRoomInfo;
        } else if (selectedRoomInfo != null) {
            HotelRoomInfoWrapper tempWrapper = resultRoomInfo.clone();
            tempWrapper.setLowestPriceOfBasicRoom(selectedRoomInfo.getPriceInfo());
            if (tempWrapper.getRoomInfo() != null) {
                tempWrapper.getRoomInfo().roomStatus = selectedRoomInfo.getRoomInfo().roomStatus;
                tempWrapper.getRoomInfo().roomFilters = selectedRoomInfo.getRoomInfo().roomFilters;
                tempWrapper.getRoomInfo().shadow = selectedRoomInfo.getRoomInfo().shadow;
                tempWrapper.getRoomInfo().roomID = selectedRoomInfo.getRoomInfo().roomID;
                tempWrapper.getRoomInfo().verdorID = selectedRoomInfo.getRoomInfo().verdorID;
                tempWrapper.getRoomInfo().roomCouponRefunds = selectedRoomInfo.getRoomInfo().roomCouponRefunds;
            }
            representRoom = tempWrapper;
        }
        // Reset first so that a failed selection leaves both lists null. On success, the tags and
        // text dictionaries come from the cheapest room even when the displayed room is the
        // fallback clone.
        basicSaleTags = null;
        fullSaleTags = null;
        if (representRoom != null && selectedRoomInfo != null) {
            basicSaleTags = HotelDetailRoomTagUtil.buildSaleTags(selectedRoomInfo, false, false);
            fullSaleTags = HotelDetailRoomTagUtil.buildSaleTags(selectedRoomInfo, false, true);
            if (selectedRoomInfo.getRoomInfo() != null) {
                representRoom.mTextDicts = selectedRoomInfo.getRoomInfo().textDicts;
            }
        }
        return representRoom;
    }

    public HotelRoomInfoWrapper getLawPriceSubRoom(){
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 12) != null) {
            return (HotelRoomInfoWrapper) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 12).accessFunc(12, new Object[0], this);
        }
        // Uses the same filtering and price comparison as getRepresentSubRoom, but returns the raw
        // cheapest eligible room without building or caching a clone. If the representative room
        // is already cached, that is returned instead. Returns null when every room is skipped.
        if (representRoom != null) {
            return representRoom;
        }
        boolean isFullHouse = isFullHouse();
        boolean isAllHourRoom = isAllHourRoom();
        boolean onlyHourRoomBookable = isOnlyHourRoomBookable();
        HotelRoomInfoWrapper selectedRoomInfo = representRoom;
        for (HotelRoomInfoWrapper roomInfo : subRoomList){
            boolean result = shouldSkipSubRoom(isFullHouse,isAllHourRoom,onlyHourRoomBookable,roomInfo,allowHourDisabled);
            if (result){
                continue;
            }
            if (selectedRoomInfo == null || isLowerPrice(selectedRoomInfo,roomInfo)){
                selectedRoomInfo = roomInfo;
            }
        }
        return selectedRoomInfo;
    }

    private boolean isLowerPrice(HotelRoomInfoWrapper wrapper1, HotelRoomInfoWrapper wrapper2) {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 13) != null) {
            return (boolean) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 13).accessFunc(13, new Object[]{wrapper1, wrapper2}, this);
        }

        // True when wrapper2 is strictly cheaper than wrapper1 by discounted total including tax;
        // on a tie, discounted totals without tax decide. Example: 50000 against 48000 with tax
        // gives true. 50000 against 50000 with tax, then 45000 against 46000 without, gives false,
        // so the earlier room stays selected.
        if (wrapper1 == null || wrapper2 == null) {
            return false;
        }
        long selectedPrice = wrapper1.getTotalPriceAfterDiscountIncludeTax().priceValue;
        long selectedPriceWithTax = wrapper2.getTotalPriceAfterDiscountIncludeTax().priceValue;

        if (selectedPrice == selectedPriceWithTax) {
            selectedPrice = wrapper1.getTotalPriceAfterDiscount().priceValue;
            selectedPriceWithTax = wrapper2.getTotalPriceAfterDiscount().priceValue;
        }
        return selectedPriceWithTax < selectedPrice;
    }

    /**
     * 返还价格，取代表房间的税后均价
     *
     * @return tinyPriceViewModel
     */
    public HotelTinyPriceViewModel getBackAmountPrice() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 14) != null) {
            return (HotelTinyPriceViewModel) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 14).accessFunc(14, new Object[0], this);
        }
        // Needs a representative room and dereferences it directly. An empty or fully skipped
        // sub-room list has to be ruled out by the caller.
        HotelRoomInfoWrapper representRoom = getRepresentSubRoom();
        PriceType priceType = representRoom.getAveragePriceAfterDiscountIncludeTax();
        HotelTinyPriceViewModel viewModel = new HotelTinyPriceViewModel();
        viewModel.currency = representRoom.getCurrency();
        viewModel.price = priceType;
        return viewModel;
    }

    private int findBaseRoomIndex() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 15) != null) {
            return (int) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 15).accessFunc(15, new Object[0], this);
        }
        // Linear scan for the first sub room flagged as base-room info. Returns 0 when none is
        // flagged, the same as the non-overseas default.
        List<HotelRoomInfoWrapper> wrapperList = subRoomList;
        int size = wrapperList.size();
        for (int i = 0; i < size; i++) {
            HotelRoomInfoWrapper wrapper = wrapperList.get(i);
            if (wrapper.isAsBaseRoomInfo()) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Decides whether a sub room may stand for the base room. If all rooms are hour rooms, nothing
     * is skipped when all are full, otherwise only disabled rooms are. If only hour rooms are
     * bookable, non-hour rooms are skipped. If all rooms are full, hour rooms are skipped.
     * Otherwise disabled and hidden rooms are skipped, and so are hour rooms unless
     * allowHourDisabled is set.
     */
    private static boolean shouldSkipSubRoom(boolean isFullHouse, boolean isAllHourRoom, boolean onlyHourRoomBookable, HotelRoomInfoWrapper wrapper, boolean allowHourDisabled) {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 16) != null) {
            // The method is static, so the delegate receives null as the receiver and all four
            // booleans packed as bytes.
            return (boolean) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 16).accessFunc(16, new Object[]{(byte) (isFullHouse ? 1 : 0), (byte) (isAllHourRoom ? 1 : 0), (byte) (onlyHourRoomBookable ? 1 : 0), wrapper, (byte) (allowHourDisabled ? 1 : 0)}, null);
        }
        if (isAllHourRoom) {
            // 当全部都是钟点房时，只排除满房的房间
            return !isFullHouse ? wrapper.isDisabled() : false;
        } else {
            if (onlyHourRoomBookable && wrapper.isHourRoom()) {
                return false;
            }
            if (onlyHourRoomBookable && !wrapper.isHourRoom()) {
                return true;
            }
            if (isFullHouse) {
                // 全是满房时，只排除钟点房
                return wrapper.isHourRoom();
            } else {
                // 排除满房、隐藏房，以及不允许时的钟点房
                return wrapper.isDisabled() || (wrapper.isHourRoom() && !allowHourDisabled) || wrapper.isHidden();
            }
        }
    }

    public boolean isHourRoomStyle() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 17) != null) {
            return (boolean) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 17).accessFunc(17, new Object[0], this);
        }

        // Hour-room layout is signalled by base-level hour-room information, not by the sub rooms,
        // so this can differ from isHourRoom.
        if (hourRoomInformation == null)
            return false;
        return hourRoomInformation.virtualBasicRoomID != 0;
    }

    public CharSequence getRoomName() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 18) != null) {
            return (CharSequence) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 18).accessFunc(18, new Object[0], this);
        }

        // Gives the same base room name as getBaseRoomName, or an empty string without base data.
        if (baseRoomData == null)
            return "";
        return baseRoomData.baseRoomName;
    }

    public CharSequence getBaseRoomName() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 19) != null) {
            return (CharSequence) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 19).accessFunc(19, new Object[0], this);
        }
        if (baseRoomData == null)
            return "";
        return baseRoomData.baseRoomName;
    }

    public int getBaseRoomId() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 20) != null) {
            return (int) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 20).accessFunc(20, new Object[0], this);
        }
        // Returns -1 when base data is missing.
        if (baseRoomData == null)
            return -1;
        return baseRoomData.baseRoomID;
    }

    public String getIconUrl() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 21) != null) {
            return (String) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 21).accessFunc(21, new Object[0], this);
        }
        if (baseRoomData == null)
            return "";
        return baseRoomData.baseRoomCoverUrl;
    }

    public int getImageCount() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 22) != null) {
            return (int) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 22).accessFunc(22, new Object[0], this);
        }
        // Assumes imageItemList is non-null whenever base data is set.
        if (baseRoomData == null)
            return 0;
        return baseRoomData.imageItemList.size();
    }

    public String getImageCountString() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 23) != null) {
            return (String) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 23).accessFunc(23, new Object[0], this);
        }
        // Returns an empty string rather than "0" when there are no images; 3 images give "3".
        int imageCount = getImageCount();
        return imageCount > 0 ? String.valueOf(imageCount) : "";
    }

    public boolean getIsParentChildIcon() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 24) != null) {
            return (boolean) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 24).accessFunc(24, new Object[0], this);
        }
        // Reads from getLawPriceSubRoom: the cached representative room if one exists, otherwise
        // the cheapest eligible room. The result is dereferenced directly, so some room must be
        // selectable.
        HotelRoomInfoWrapper representSubRoom = getLawPriceSubRoom();
        return representSubRoom.getIsParentChildIcon();
    }

    public List<BaseRoomImageItem> getImageItemList() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 25) != null) {
            return (List<BaseRoomImageItem>) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 25).accessFunc(25, new Object[0], this);
        }
        // Returns the base data's own list, not a copy, so changes made by the caller show up in
        // later calls.
        if (baseRoomData == null)
            return new ArrayList<>();
        return baseRoomData.imageItemList;
    }

    public PriceType getRepresentSubRoomAverageTaxPrice() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 26) != null) {
            return (PriceType) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 26).accessFunc(26, new Object[0], this);
        }

        // Dereferences the representative room directly; a selectable sub room is required.
        HotelRoomInfoWrapper subRoom = getRepresentSubRoom();
        return subRoom.getAverageTaxPrice();
    }

    /**
     * 从代表房间取属性；窗户(111)和床型(105)需所有子房间一致，否则返回空
     */
    public CharSequence getProperty(int propertyID) {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 27) != null) {
            return (CharSequence) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 27).accessFunc(27, new Object[]{propertyID}, this);
        }


        // Null sub rooms, and sub rooms lacking the property, do not break agreement for ids 111
        // and 105. Example for 111: values "A", "A" and one room without the property give "A";
        // adding a room with "B" gives "". An empty value on the representative room yields ""
        // without looking at the others.
        HotelRoomInfoWrapper subRoom = getRepresentSubRoom();
        if (subRoom == null) {
            return "";
        }
        HotelContentDictionaries mainProperty = subRoom.getProperty(propertyID);
        if (mainProperty == null) {
            return "";
        }
        if (!TextUtils.isEmpty(mainProperty.value)) {
            if (propertyID == 111) {
                for (HotelRoomInfoWrapper otherSubRoom : subRoomList) {
                    if (otherSubRoom == null) {
                        continue;
                    }
                    HotelContentDictionaries otherProperty = otherSubRoom.getProperty(propertyID);
                    if (otherProperty == null) {
                        continue;
                    }
                    if (mainProperty.value.equals(otherProperty.value)) {
                        continue;
                    }
                    // 发现不同，返回空
                    return "";
                }
                return mainProperty.value;
            } else if(propertyID == 105){
                for (HotelRoomInfoWrapper otherSubRoom : subRoomList) {
                    if (otherSubRoom == null) {
                        continue;
                    }
                    HotelContentDictionaries otherProperty = otherSubRoom.getProperty(propertyID);
                    if (otherProperty == null) {
                        continue;
                    }
                    if (mainProperty.value.equals(otherProperty.value)) {
                        continue;
                    }
                    // 发现不同，返回空
                    return "";
                }
                return mainProperty.value;
            }else {
                return mainProperty.value;
            }
        }
        return "";
    }

    public HotelContentDictionaries getPropertyForRoomDialog(int propertyID){
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 28) != null) {
            return (HotelContentDictionaries) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 28).accessFunc(28, new Object[]{propertyID}, this);
        }

        // Applies the same agreement rule as getProperty for 111 and 105, but returns the
        // representative room's whole dictionary entry. Returns null wherever getProperty would
        // return an empty string.
        HotelRoomInfoWrapper subRoom = getRepresentSubRoom();
        if (subRoom == null){
            return null;
        }
        HotelContentDictionaries mainProperty = subRoom.getProperty(propertyID);
        if (mainProperty == null){
            return null;
        }
        if (!TextUtils.isEmpty(mainProperty.value)){
            if (propertyID == 111){
                for (HotelRoomInfoWrapper otherSubRoom : subRoomList){
                    if (otherSubRoom == null){
                        continue;
                    }
                    HotelContentDictionaries otherProperty = otherSubRoom.getProperty(propertyID);
                    if (otherProperty == null){
                        continue;
                    }
                    if (mainProperty.value.equals(otherProperty.value)){
                        continue;
                    }
                    return null;
                }
            }else if (propertyID == 105){
                for (HotelRoomInfoWrapper otherSubRoom : subRoomList){
                    if (otherSubRoom == null){
                        continue;
                    }
                    HotelContentDictionaries otherProperty = otherSubRoom.getProperty(propertyID);
                    if (otherProperty == null){
                        continue;
                    }
                    if (mainProperty.value.equals(otherProperty.value)){
                        continue;
                    }
                    return null;
                }
            }
            return mainProperty;
        }
        return null;
    }


    /**
     * 从TextDict里面拿textdict的value值
     */
    public CharSequence getBasicRoomProperty(int propertyID) {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 29) != null) {
            return (CharSequence) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 29).accessFunc(29, new Object[]{propertyID}, this);
        }

        // Returns the value of the first textDicts entry whose key matches, so later duplicates
        // are ignored. Returns an empty string when base data, the dictionary list or a match is
        // missing.
        if (baseRoomData == null || baseRoomData.textDicts == null) {
            return "";
        }

        for (HotelContentDictionaries property : baseRoomData.textDicts) {
            if (property.key == propertyID)
                return property.value;
        }
        return "";
    }

    public HotelContentDictionaries getBasicRoomPropertyForDialog(int propertyID){
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 30) != null) {
            return (HotelContentDictionaries) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 30).accessFunc(30, new Object[]{propertyID}, this);
        }

        // Entry version of getBasicRoomProperty: the first dictionary entry with the key, or null.
        if (baseRoomData == null || baseRoomData.textDicts == null){
            return null;
        }
        for (HotelContentDictionaries property : baseRoomData.textDicts){
            if (property.key == propertyID){
                return property;
            }
        }
        return null;
    }

    public CharSequence getBasicRoomPropertyAdditionalInfo(int key) {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 31) != null) {
            return (CharSequence) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 31).accessFunc(31, new Object[]{key}, this);
        }

        // Reads additionalInfo instead of value. Unlike the sibling lookups, it assumes
        // baseRoomData and its textDicts are non-null.
        for (HotelContentDictionaries property : baseRoomData.textDicts) {
            if (property.key == key)
                return property.additionalInfo;
        }
        return "";
    }

    private CharSequence commentInfoCache = null;

    public CharSequence getCommentInfo() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 32) != null) {
            return (CharSequence) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 32).accessFunc(32, new Object[0], this);
        }

        // Built once from base property 207 and cached, including the empty builder produced when
        // the property is blank, so later data or config changes are not picked up.
        if (commentInfoCache != null)
            return commentInfoCache;

        CharSequence commentInfo = getBasicRoomProperty(207);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(commentInfo)) {
            builder.append(commentInfo);
            try {
                // The text color comes from the valueColor field of a JSON config read by id. If
                // the JSON cannot be parsed, or the color is missing or invalid, the text stays
                // uncolored. Both failures are logged.
                String comment = HotelDBUtils.getRemarkSpecialOfferByID(151862, true);
                JSONObject jsonObject = new JSONObject(comment);
                String valueStartColor = jsonObject.optString("valueColor");
                ForegroundColorSpan startSpan = new ForegroundColorSpan(Color.parseColor(valueStartColor));
                builder.setSpan(startSpan, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                HotelLogUtil.e("getCommentInfo", HotelLogUtil.getErrorStackTrace(e));
            }
        }


        commentInfoCache = builder;

        return commentInfoCache;
    }

    /**
     * 询单内容
     *
     * @return 询单内容
     */
    public CharSequence getAskFullRoomInfo() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 33) != null) {
            return (CharSequence) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 33).accessFunc(33, new Object[0], this);
        }

        CharSequence info = getBasicRoomProperty(177);
        if (!TextUtils.isEmpty(info))
            return info;
        return "";
    }

    public boolean isFull() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 34) != null) {
            return (boolean) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 34).accessFunc(34, new Object[0], this);
        }

        // True when every sub room is disabled, and also for an empty list;
        // getAreaCharSequenceInfo uses it to choose the tint.
        for (HotelRoomInfoWrapper room : subRoomList) {
            if (!room.isDisabled())
                return false;
        }
        return true;
    }

    public List<HotelFacilityDicItem> getFacilities() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 35) != null) {
            return (List<HotelFacilityDicItem>) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 35).accessFunc(35, new Object[0], this);
        }

        if (baseRoomData == null)
            return new ArrayList<>();
        // Rewrites each facility's itemKeys in place, turning '|' separators into full-width
        // commas so that later splitting on '，' works. Repeat calls change nothing more because no
        // '|' remains, but the base data itself is altered. Assumes roomFacilities is non-null.
        for (HotelFacilityDicItem facilityDicItem : baseRoomData.roomFacilities) {
            facilityDicItem.itemKeys = facilityDicItem.itemKeys.replaceAll("\\|", "，");
        }
        return baseRoomData.roomFacilities;
    }


    /**
     * 基础房型展示的Tag（基础房型tag的副本）
     */
    public List<HotelTagViewModel> getBaseRoomDisplayTags() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 36) != null) {
            return (List<HotelTagViewModel>) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 36).accessFunc(36, new Object[0], this);
        }

        List<HotelTagViewModel> tags;
        tags = getBaseRoomTags();
        // Copies the cached tag list into a new list so callers can add or remove entries without
        // touching baseRoomTags; the tag objects themselves are shared.
        List<HotelTagViewModel> newTags = new ArrayList<>();
        newTags.addAll(tags);
        return newTags;
    }


    /**
     * 基础房型tag总和
     *
     * @return HotelTagViewModel
     */
    public List<HotelTagViewModel> getBaseRoomTags() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 37) != null) {
            return (List<HotelTagViewModel>) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 37).accessFunc(37, new Object[0], this);
        }

        // Shares the baseRoomTags cache with getTags, so whichever runs first decides the content.
        // This path passes tagList straight to convertTags, while getTags drops null entries and
        // handles a null tagList.
        if (baseRoomTags != null) {
            return baseRoomTags;
        }
        PriceType priceType = new PriceType();
        return baseRoomTags = HotelRoomInfoWrapper.convertTags(baseRoomData.tagList, priceType);
    }


    public RoomBasicViewModel getWindowInfo() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 38) != null) {
            return (RoomBasicViewModel) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 38).accessFunc(38, new Object[0], this);
        }

        // This and the dialog getters below delegate to the representative room's dialog wrapper.
        // They return a new empty RoomBasicViewModel when no room could be chosen.
        HotelRoomInfoWrapper subRoom = getRepresentSubRoom();
        if (subRoom == null) {
            return new RoomBasicViewModel();
        }
        return subRoom.getRoomDialogWrapper().getWindowInfo();
    }

    public RoomBasicViewModel getAreaInfo() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 39) != null) {
            return (RoomBasicViewModel) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 39).accessFunc(39, new Object[0], this);
        }

        HotelRoomInfoWrapper subRoom = getRepresentSubRoom();
        if (subRoom == null) {
            return new RoomBasicViewModel();
        }
        return subRoom.getRoomDialogWrapper().getAreaInfo();
    }

    /**
     * 是否prime专属
     */
    public boolean isPrimeUser() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 40) != null) {
            return (boolean) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 40).accessFunc(40, new Object[0], this);
        }
        HotelRoomInfoWrapper subRoom = getRepresentSubRoom();

        // False when no representative room could be chosen.
        if (subRoom == null) {
            return false;
        }
        return subRoom.isPrimeUser();
    }

    public String getAreaInfoTip() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 41) != null) {
            return (String) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 41).accessFunc(41, new Object[0], this);
        }

        RoomBasicViewModel areaViewModel = getAreaInfo();
        // Empty string unless the area view model has a non-empty itemValue.
        if (areaViewModel != null && !StringUtil.emptyOrNull(areaViewModel.itemValue)) {
            return areaViewModel.itemValue;
        }
        return "";
    }


    public RoomBasicViewModel getAreaEncourage() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 42) != null) {
            return (RoomBasicViewModel) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 42).accessFunc(42, new Object[0], this);
        }

        HotelRoomInfoWrapper subRoom = getRepresentSubRoom();
        if (subRoom == null) {
            return new RoomBasicViewModel();
        }
        return subRoom.getRoomDialogWrapper().getAreaEncourage();
    }

    public RoomBasicViewModel getFloorInfo() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 43) != null) {
            return (RoomBasicViewModel) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 43).accessFunc(43, new Object[0], this);
        }

        HotelRoomInfoWrapper subRoom = getRepresentSubRoom();
        if (subRoom == null) {
            return new RoomBasicViewModel();
        }
        return subRoom.getRoomDialogWrapper().getFloorInfo();
    }

    public RoomBasicViewModel getInnRoomTypeInfo() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 44) != null) {
            return (RoomBasicViewModel) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 44).accessFunc(44, new Object[0], this);
        }

        HotelRoomInfoWrapper subRoom = getRepresentSubRoom();
        if (subRoom == null) {
            return new RoomBasicViewModel();
        }
        return subRoom.getRoomDialogWrapper().getInnRoomTypeInfo();
    }

    public RoomBasicViewModel getWindowDescription() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 45) != null) {
            return (RoomBasicViewModel) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 45).accessFunc(45, new Object[0], this);
        }

        HotelRoomInfoWrapper subRoom = getRepresentSubRoom();
        if (subRoom == null) {
            return new RoomBasicViewModel();
        }
        return subRoom.getRoomDialogWrapper().getWindowDiscription();
    }

    public RoomBasicViewModel getKitchenDescription() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 46) != null) {
            return (RoomBasicViewModel) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 46).accessFunc(46, new Object[0], this);
        }
        // Unlike the sub-room based getters, this returns null rather than an empty model when
        // base property 182 is missing or has no name. The icon id falls back to an empty string.
        RoomBasicViewModel viewModel = null;
        HotelContentDictionaries dictionaries = getBasicRoomPropertyModel(182);
        if (dictionaries != null && !StringUtil.emptyOrNull(dictionaries.name)) {
            viewModel = new RoomBasicViewModel();
            viewModel.itemValue = dictionaries.name;
            String iConId = dictionaries.iConId;
            viewModel.iconId = StringUtil.emptyOrNull(iConId) ? "" : iConId;
        }
        return viewModel;
    }

    /**
     * 床宽信息
     */
    public RoomBasicViewModel getBedWidthInfo() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 47) != null) {
            return (RoomBasicViewModel) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 47).accessFunc(47, new Object[0], this);
        }

        HotelRoomInfoWrapper subRoom = getRepresentSubRoom();
        if (subRoom == null) {
            return new RoomBasicViewModel();
        }

        return subRoom.getRoomDialogWrapper().getBedWidthInfo();
    }

    /**
     * 加床信息
     */
    public RoomBasicViewModel getAddBedInfo() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 48) != null) {
            return (RoomBasicViewModel) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 48).accessFunc(48, new Object[0], this);
        }

        HotelRoomInfoWrapper subRoom = getRepresentSubRoom();
        if (subRoom == null) {
            return new RoomBasicViewModel();
        }

        return subRoom.getRoomDialogWrapper().getAddBedInfo();
    }

    /**
     * 宽带类型
     */
    public RoomBasicViewModel getBandWidthInfo() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 49) != null) {
            return (RoomBasicViewModel) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 49).accessFunc(49, new Object[0], this);
        }

        HotelRoomInfoWrapper subRoom = getRepresentSubRoom();
        if (subRoom == null) {
            return new RoomBasicViewModel();
        }

        return subRoom.getRoomDialogWrapper().getBandWidthInfo();
    }

    /**
     * 设施特别标注
     */
    public RoomBasicViewModel getFacilitysSpcailTip() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 50) != null) {
            return (RoomBasicViewModel) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 50).accessFunc(50, new Object[0], this);
        }

        HotelRoomInfoWrapper subRoom = getRepresentSubRoom();
        if (subRoom == null) {
            return new RoomBasicViewModel();
        }

        return subRoom.getRoomDialogWrapper().getFacilitysSpcailTip();
    }

    public String getBasicRoomImpression() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 51) != null) {
            return (String) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 51).accessFunc(51, new Object[0], this);
        }
        // Value of base property 304 as a String, or an empty string without base data.
        if (baseRoomData == null)
            return "";
        return getBasicRoomProperty(304).toString();
    }

    public String getBasicRoomCommentUserInfo() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 52) != null) {
            return (String) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 52).accessFunc(52, new Object[0], this);
        }
        if (baseRoomData == null)
            return "";
        return getBasicRoomProperty(305).toString();
    }

    public String getBedInfoWithBedSize() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 53) != null) {
            return (String) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 53).accessFunc(53, new Object[0], this);
        }
        // Value of base property 127 as a String; getBedCharSequenceInfo prefers it over the
        // sub-room bed type 105.
        if (baseRoomData == null)
            return "";
        CharSequence bedInfo = getBasicRoomProperty(127);
        if (bedInfo == null)
            return "";
        return bedInfo.toString();
    }

    public HotelContentDictionaries getBedInfoForDialog() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 54) != null) {
            return (HotelContentDictionaries) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 54).accessFunc(54, new Object[0], this);
        }

        if (baseRoomData == null)
            return null;
        getBasicRoomPropertyForDialog(127);
        return null;
    }

    /**
     * app内获取床宽信息
     */
    public HotelContentDictionaries getBasicRoomBedInfoForDialog() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 57) != null) {
            return (HotelContentDictionaries) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 57).accessFunc(57, new Object[0], this);
        }
        // Whenever getBedInfoForDialog yields null, falls back to the representative room's 105
        // entry, which is null unless every sub room with that property agrees.
        HotelContentDictionaries bedInfo = getBedInfoForDialog();
        if (bedInfo == null) {
            return getPropertyForRoomDialog(105);
        }
        return bedInfo;
    }

    public String getBasicRoomCommentInfo() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 55) != null) {
            return (String) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 55).accessFunc(55, new Object[0], this);
        }
        // Reads the additional info of base property 305, the key whose value
        // getBasicRoomCommentUserInfo returns.
        if (baseRoomData == null)
            return "";
        return getBasicRoomPropertyAdditionalInfo(305).toString();
    }

    public HotelContentDictionaries getBasicRoomBedInfo(int propertyID) {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 56) != null) {
            return (HotelContentDictionaries) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 56).accessFunc(56, new Object[]{propertyID}, this);
        }

        // Like getBasicRoomPropertyModel, returns the first non-null entry with the key; returns
        // null when the list is missing or empty.
        if (baseRoomData == null || baseRoomData.textDicts == null || baseRoomData.textDicts.isEmpty()) {
            return null;
        }
        for (HotelContentDictionaries property : baseRoomData.textDicts) {
            if (property != null && property.key == propertyID) {
                return property;
            }
        }
        return null;
    }

    public String getBasicRoomCommentUserProfile() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 58) != null) {
            return (String) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 58).accessFunc(58, new Object[0], this);
        }
        // Value of base property 306 as a String, or an empty string without base data.
        if (baseRoomData == null)
            return "";
        return getBasicRoomProperty(306).toString();
    }

    public RoomPriceInfoViewModel getRoomPrice() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 59) != null) {
            return (RoomPriceInfoViewModel) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 59).accessFunc(59, new Object[0], this);
        }

        // Builds a fresh model from the representative room's local price: the average price and
        // the average tax, each paired with the same currency code. A selectable room is required
        // because the room is dereferenced directly.
        RoomPriceInfoViewModel priceViewModel = new RoomPriceInfoViewModel();
        HotelRoomPriceInfo priceEntity = getRepresentSubRoom().getLocalPrice();
        priceViewModel.mainRoomPrice = buildPriceViewModel(priceEntity.currencyCode, priceEntity.avgPrice);
        priceViewModel.mainTaxPrice = buildPriceViewModel(priceEntity.currencyCode, priceEntity.avgTax);

        return priceViewModel;

    }

    private static HotelTinyPriceViewModel buildPriceViewModel(String currencyCode, PriceType priceType) {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 60) != null) {
            return (HotelTinyPriceViewModel) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 60).accessFunc(60, new Object[]{currencyCode, priceType}, null);
        }

        // Pairs a currency code with a price; the PriceType is stored by reference, not copied.
        HotelTinyPriceViewModel tinyPriceViewModel = new HotelTinyPriceViewModel();
        tinyPriceViewModel.currency = currencyCode;
        tinyPriceViewModel.price = priceType;
        return tinyPriceViewModel;
    }

    public boolean getIsShowRoomID() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 61) != null) {
            return (boolean) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 61).accessFunc(61, new Object[0], this);
        }

        return showRoomId;
    }

    /**
     * Written by isShowRoomID and read by getIsShowRoomID; false until set.
     */
    private boolean showRoomId;

    public void isShowRoomID(boolean isShow) {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 62) != null) {
            ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 62).accessFunc(62, new Object[]{(byte) (isShow ? 1 : 0)}, this);
            return;
        }

        showRoomId = isShow;
    }

    /**
     * Caller-filled holder: the class stores and returns this name but never computes it.
     */
    private CharSequence cachedRoomName;

    public CharSequence getCachedRoomName() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 63) != null) {
            return (CharSequence) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 63).accessFunc(63, new Object[0], this);
        }

        return cachedRoomName;
    }

    public void cacheRoomName(CharSequence name) {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 64) != null) {
            ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 64).accessFunc(64, new Object[]{name}, this);
            return;
        }

        cachedRoomName = name;
    }

    /**
     * Caller-filled holder for the under-price text, never computed here.
     */
    private CharSequence cachedTextUnderPrice;

    public CharSequence getCachedTextUnderPrice() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 65) != null) {
            return (CharSequence) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 65).accessFunc(65, new Object[0], this);
        }

        return cachedTextUnderPrice;
    }

    public void setCachedTextUnderPrice(CharSequence content) {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 66) != null) {
            ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 66).accessFunc(66, new Object[]{content}, this);
            return;
        }

        cachedTextUnderPrice = content;
    }

    public boolean isOriginRoom() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 67) != null) {
            return (boolean) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 67).accessFunc(67, new Object[0], this);
        }

        // Reads base data without a null check, so setBaseRoomInfo must have been called first.
        return baseRoomData.isBaseRoomOfQuerySubRoom;
    }

    /******************* 房间设施Start *******************/

    public List<Object> getFacilityWithAllRoom() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 68) != null) {
            return (List<Object>) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 68).accessFunc(68, new Object[0], this);
        }

        // Builds one map per facility group. "title" holds the group title and "content" its
        // unstarred items joined by full-width commas. When present, "itemShowModel" holds a list
        // of maps with facilityName (empty when missing) and isNormalShow.
        List<HotelFacilityDicItem> allFacilityDicItems = getFacilities();
        if (allFacilityDicItems.isEmpty())
            return new ArrayList<>();
        List<Object> facilityList = new ArrayList<>();
        for (HotelFacilityDicItem facilityItem : allFacilityDicItems) {
            String tmpContent = getFacilityDescWithAllRoom(facilityItem.itemKeys);
            Map<String, Object> facility = new HashMap<>();
            facility.put("title", facilityItem.itemTitle);
            facility.put("content", tmpContent);
            if (facilityItem.itemShowModel != null && facilityItem.itemShowModel.size() > 0) {
                List<Map<String, Object>> itemShowModelList = new ArrayList<>();
                for (HotelFacilityShowModel showModel : facilityItem.itemShowModel) {
                    Map<String, Object> showModelMap = new HashMap<>();
                    showModelMap.put("facilityName", StringUtil.emptyOrNull(showModel.facilityName) ? "" : showModel.facilityName);
                    showModelMap.put("isNormalShow", showModel.isNormalShow);
                    itemShowModelList.add(showModelMap);
                }
                facility.put("itemShowModel", itemShowModelList);
            }
            facilityList.add(facility);
        }
        return facilityList;
    }

    public List<Object> getFacilityWithPartRoom() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 69) != null) {
            return (List<Object>) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 69).accessFunc(69, new Object[0], this);
        }

        // Flattens the starred items of every group into one list of names with the star removed,
        // in group order.
        List<HotelFacilityDicItem> hotelFacilityDicItems = getFacilities();
        if (hotelFacilityDicItems.isEmpty())
            return new ArrayList<>();
        List<Object> facilityList = new ArrayList<>();
        for (HotelFacilityDicItem facilityItem : hotelFacilityDicItems) {
            List<String> tmpContent = getFacilityDescWitSubRoom(facilityItem.itemKeys);
            facilityList.addAll(tmpContent);
        }
        return facilityList;
    }

    public static String getFacilityDescWithAllRoom(String itemKeys) {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 70) != null) {
            return (String) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 70).accessFunc(70, new Object[]{itemKeys}, null);
        }

        // Splits on the full-width comma, keeps items without '*', and rejoins them, trimming the
        // trailing separator. Example: "A，*B，C" gives "A，C". When every item is starred, the
        // result is empty.
        StringBuilder builder = new StringBuilder();
        String[] array = itemKeys.split("，");
        if (array.length > 0) {
            for (int i = 0; i < array.length; i++) {
                if (!array[i].contains("*")) {
                    builder.append(array[i] + "，");
                }
            }
        }
        if (builder.length() > 0) {
            return builder.toString().substring(0, builder.length() - 1);
        }
        return builder.toString();
    }

    public static List<String> getFacilityDescWitSubRoom(String itemKeys) {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 71) != null) {
            return (List<String>) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 71).accessFunc(71, new Object[]{itemKeys}, null);
        }

        // Keeps only items containing '*' and drops their first character, which assumes the star
        // leads. Example: "A，*B，*C" gives ["B", "C"].
        List<String> list = new ArrayList<>();
        String[] array = itemKeys.split("，");
        if (array.length > 0) {
            for (int i = 0; i < array.length; i++) {
                if (array[i].contains("*")) {
                    list.add(array[i].substring(1));
                }
            }
        }
        return list;
    }

    /****************** 房间设施End *****************/

    /**
     * 面积文案
     */
    public CharSequence getAreaCharSequenceInfo(@StyleRes int textFontStyle, boolean isToRoomDescription) {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 72) != null) {
            return (CharSequence) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 72).accessFunc(72, new Object[]{textFontStyle, (byte) (isToRoomDescription ? 1 : 0)}, this);
        }

        // The first call fixes the result: later calls return areaTextCache whatever textFontStyle
        // or isToRoomDescription they pass. The area text is property 102 of the representative
        // room.
        if (areaTextCache != null) {
            return areaTextCache;
        }
        CharSequence areaInfo = getProperty(102);
        if (TextUtils.isEmpty(areaInfo)) {
            areaTextCache = "";
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder("");
            // An "M" is appended, and every "M" in the combined string is covered by the image
            // span, including any already inside the area text. Example: "25" becomes "25M", with
            // the image over index 2 to 3.
            String m = areaInfo + "M";
            builder.append(m);

            Pattern p = Pattern.compile("M");
            Matcher matcher = p.matcher(m);
            Drawable drawable = HotelUtils.getDrawable(R.drawable.common_image_basic_room_m2_peacock);
            // Only the room-description variant is tinted: #BBBBBB when every sub room is
            // disabled, #333333 otherwise.
            if (isToRoomDescription) {
                if (isFull()) {
                    drawable.setTint(HotelColorCompat.INSTANCE.parseColor("#BBBBBB"));
                } else {
                    drawable.setTint(HotelColorCompat.INSTANCE.parseColor("#333333"));
                }
            }
            // Bounds must be set before ImageSpan draws the drawable; one drawable instance backs
            // every span.
            drawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(12.0F), DeviceInfoUtil.getPixelFromDip(12.0F));
            while (matcher.find()) {
                ImageSpan imageSpan = new ImageSpan(drawable);
                builder.setSpan(imageSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The text appearance span is applied last, over the whole text including the image.
            // INCLUSIVE_EXCLUSIVE makes text inserted at the start take the style.
            TextAppearanceSpan structureSpan = new TextAppearanceSpan(CtripBaseApplication.getInstance(), textFontStyle);
            builder.setSpan(structureSpan, 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            areaTextCache = builder;
        }

        return areaTextCache;
    }

    public CharSequence getWindowInfoCharSequence(@StyleRes int textFontStyle) {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 73) != null) {
            return (CharSequence) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 73).accessFunc(73, new Object[]{textFontStyle}, this);
        }

        // An empty cache counts as missing, so an empty window text is recomputed on each call. A
        // non-empty one ignores later style arguments.
        if (windowTextCache != null && !TextUtils.isEmpty(windowTextCache))
            return windowTextCache;
        HotelRoomInfoWrapper subRoom = getRepresentSubRoom();

        if (subRoom == null) {
            windowTextCache = "";
        } else {
            CharSequence windowDiscription = subRoom.getWindowDescriptionCharSequence();
            if (TextUtils.isEmpty(windowDiscription)) {
                windowTextCache = "";
            } else {
                SpannableStringBuilder builder = new SpannableStringBuilder(windowDiscription);
                TextAppearanceSpan bedSpan = new TextAppearanceSpan(CtripBaseApplication.getInstance(), textFontStyle);
                builder.setSpan(bedSpan, 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                windowTextCache = builder;
            }

        }
        return windowTextCache;
    }


    public CharSequence getBedCharSequenceInfo(@StyleRes int textFontStyle) {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 74) != null) {
            return (CharSequence) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 74).accessFunc(74, new Object[]{textFontStyle}, this);
        }

        // Once built, the cached text ignores later textFontStyle values.
        // getBedPlusAddBedSequenceInfo calls this with a fixed style, so if it runs first, its
        // style wins.
        if (bedTextCache != null) {
            return bedTextCache;
        }
        String bedInfoWithBedSize = getBedInfoWithBedSize();
        // Base property 127 is preferred; otherwise the bed type 105 shared by all sub rooms is
        // used, which is empty when they differ.
        CharSequence bedInfo = StringUtil.emptyOrNull(bedInfoWithBedSize) ? getProperty(105) : bedInfoWithBedSize;
        if (TextUtils.isEmpty(bedInfo)) {
            bedTextCache = "";
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(bedInfo);
            TextAppearanceSpan bedSpan = new TextAppearanceSpan(CtripBaseApplication.getInstance(), textFontStyle);
            builder.setSpan(bedSpan, 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            bedTextCache = builder;
        }
        return bedTextCache;
    }

    /**
     * 吸烟信息
     */
    public CharSequence getSmokeInfoCharSequence(@StyleRes int smokeTextFontStyle) {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 75) != null) {
            return (CharSequence) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 75).accessFunc(75, new Object[]{smokeTextFontStyle}, this);
        }
        // An empty summary is cached too, so buildSmokeInfo runs only on the first call.
        if (smokeTextCache != null) {
            return smokeTextCache;
        }
        CharSequence info = buildSmokeInfo();
        if (TextUtils.isEmpty(info)) {
            smokeTextCache = info;
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(info);
            TextAppearanceSpan bedSpan = new TextAppearanceSpan(CtripBaseApplication.getInstance(), smokeTextFontStyle);
            builder.setSpan(bedSpan, 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            smokeTextCache = builder;
        }
        return smokeTextCache;
    }

    /**
     * Summarises smoking rules across all sub rooms. Non-String or empty texts count as no
     * information, and unrecognised texts are counted nowhere. With no information at all the
     * result is empty. If every room is no-smoking, or every room is smoking, that text is
     * returned. Otherwise any no-smoking or partial room gives RISON_ID_PART_SMOKE, and failing
     * that, any smoking room gives "部分可吸烟".
     */
    @NotNull
    private CharSequence buildSmokeInfo() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 76) != null) {
            return (CharSequence) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 76).accessFunc(76, new Object[0], this);
        }

        CharSequence info;
        if (CollectionUtils.isEmpty(subRoomList)) {
            info = "";
            return info;
        }
        int otherCount = 0;
        int noSmokeCount = 0;
        int smokeCount = 0;
        int partNoSmokeCount = 0;
        for (HotelRoomInfoWrapper wrapper : subRoomList) {
            CharSequence noSmokeExInfo = wrapper.getNoSmokeExInfo();
            // A null or non-String text counts as no information.
            if (!(noSmokeExInfo instanceof String)) {
                otherCount++;
                continue;
            }
            String noSmokeExInfoStr = (String) noSmokeExInfo;
            if (StringUtil.equals(noSmokeExInfoStr, RISON_ID_NO_SMOKE)) {
                noSmokeCount += 1;
            } else if (StringUtil.equals(noSmokeExInfoStr, RISON_ID_SMOKE)) {
                smokeCount += 1;
            } else if (StringUtil.equals(noSmokeExInfoStr, RISON_ID_PART_SMOKE)) {
                partNoSmokeCount += 1;
            } else if (StringUtil.emptyOrNull(noSmokeExInfoStr)) {
                otherCount++;
            }

        }

        // 全部房间都没有吸烟信息时不展示
        if (otherCount == subRoomList.size()) {
            info = "";
            return info;
        } else {
            // Example: [禁烟, 禁烟, empty] gives 部分禁烟 because not every room is no-smoking. [可吸烟,
            // empty] gives 部分可吸烟. [可吸烟, unrecognised text] also gives 部分可吸烟, since the
            // unrecognised room is not counted as information.
            String result = "";
            if (noSmokeCount == subRoomList.size()) {
                result = RISON_ID_NO_SMOKE;
            } else if (smokeCount == subRoomList.size()) {
                result = RISON_ID_SMOKE;
            } else {
                if (partNoSmokeCount == subRoomList.size() || noSmokeCount > 0 || partNoSmokeCount > 0) {
                    result = RISON_ID_PART_SMOKE;
                } else if (smokeCount > 0) {
                    result = "部分可吸烟";
                }
            }
            info = result;
            return info;
        }
    }

    public CharSequence getBedPlusAddBedSequenceInfo(@StyleRes int textFontStyle) {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 77) != null) {
            return (CharSequence) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 77).accessFunc(77, new Object[]{textFontStyle}, this);
        }

        // Joins the bed and add-bed texts with "-" only when both exist. Concatenation keeps just
        // their characters, so the new builder carries only the textFontStyle span. The first
        // result, including an empty one, is cached.
        if (bedPlusAddBedCache != null) {
            return bedPlusAddBedCache;
        }
        CharSequence bedAndAddBed;
        // The fixed style here also fixes bedTextCache if nothing built it earlier.
        CharSequence bedInfo = getBedCharSequenceInfo(R.style.hotel_text_12_999999);
        CharSequence addBedInfoNew = getAddBedInfoNewCharSequence(R.style.hotel_text_12_999999);
        if (TextUtils.isEmpty(bedInfo) || TextUtils.isEmpty(addBedInfoNew)) {
            bedPlusAddBedCache = "";
        } else {
            bedAndAddBed = new SpannableStringBuilder(bedInfo + "-" + addBedInfoNew);
            TextAppearanceSpan bedAndAddBedSpan = new TextAppearanceSpan(CtripBaseApplication.getInstance(), textFontStyle);
            ((SpannableStringBuilder) bedAndAddBed).setSpan(bedAndAddBedSpan, 0, bedAndAddBed.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            bedPlusAddBedCache = bedAndAddBed;
        }
        return bedPlusAddBedCache;
    }

    public CharSequence getFloorInfoCharSequence() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 78) != null) {
            return (CharSequence) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 78).accessFunc(78, new Object[0], this);
        }

        if (floorTextCache != null) {
            return floorTextCache;
        }
        // Floor text is property 103 of the representative room, passed through
        // HotelUtil.splitFloor with 0 and styled with hotel_text_12_999999 regardless of caller.
        String floorInfo = HotelUtil.splitFloor(getProperty(103), 0);
        if (TextUtils.isEmpty(floorInfo)) {
            floorTextCache = "";
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(floorInfo);
            TextAppearanceSpan floorSpan = new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.hotel_text_12_999999);
            builder.setSpan(floorSpan, 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            floorTextCache = builder;
        }
        return floorTextCache;
    }

    public CharSequence getHouseTypeCharSequence(@StyleRes int textFontStyle) {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 79) != null) {
            return (CharSequence) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 79).accessFunc(79, new Object[]{textFontStyle}, this);
        }

        if (houseTypeTextCache != null) {
            return houseTypeTextCache;
        }
        // The entry's name, not its value, is displayed; it is styled with the given style and
        // cached on the first call.
        HotelContentDictionaries dictionaries = getBasicRoomPropertyModel(181); // 房型
        if (dictionaries == null || StringUtil.emptyOrNull(dictionaries.name)) {
            houseTypeTextCache = "";
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(dictionaries.name);
            TextAppearanceSpan structureSpan = new TextAppearanceSpan(CtripBaseApplication.getInstance(), textFontStyle);
            builder.setSpan(structureSpan, 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            houseTypeTextCache = builder;
        }

        return houseTypeTextCache;
    }

    public CharSequence getKitchenCharSequence(@StyleRes int textStyleFont) {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 80) != null) {
            return (CharSequence) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 80).accessFunc(80, new Object[]{textStyleFont}, this);
        }

        if (kitchenTextCache != null) {
            return kitchenTextCache;
        }
        // Like the room-type text, this uses property 182's name and caches the first styled
        // result.
        HotelContentDictionaries dictionaries = getBasicRoomPropertyModel(182); // 厨房
        if (dictionaries == null || StringUtil.emptyOrNull(dictionaries.name)) {
            kitchenTextCache = "";
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(dictionaries.name);
            TextAppearanceSpan structureSpan = new TextAppearanceSpan(CtripBaseApplication.getInstance(), textStyleFont);
            builder.setSpan(structureSpan, 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            kitchenTextCache = builder;
        }

        return kitchenTextCache;
    }

    /**
     * 房型
     */
    public RoomBasicViewModel getHouseTypeInfoViewModel() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 81) != null) {
            return (RoomBasicViewModel) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 81).accessFunc(81, new Object[0], this);
        }

        // Returns null when property 181 or its name is missing; iconId defaults to an empty
        // string.
        HotelContentDictionaries dictionaries = getBasicRoomPropertyModel(181); // 房型
        RoomBasicViewModel viewModel = null;
        if (dictionaries != null && !StringUtil.emptyOrNull(dictionaries.name)) {
            viewModel = new RoomBasicViewModel();
            viewModel.itemValue = dictionaries.name;
            String iConId = dictionaries.iConId;
            viewModel.iconId = StringUtil.emptyOrNull(iConId) ? "" : iConId;
        }

        return viewModel;
    }

    public HotelContentDictionaries getBasicRoomPropertyModel(int mainId) {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 82) != null) {
            return (HotelContentDictionaries) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 82).accessFunc(82, new Object[]{mainId}, this);
        }

        // First non-null textDicts entry with the key; the shared lookup behind the 180, 181 and
        // 182 getters.
        if (baseRoomData == null || baseRoomData.textDicts == null) {
            return null;
        }

        for (HotelContentDictionaries property : baseRoomData.textDicts) {
            if (property != null) {
                if (property.key == mainId)
                    return property;
            }
        }
        return null;
    }

    /**
     * 户型信息
     */
    public CharSequence getChummageTypeCharSequence(@StyleRes int textFontStyle) {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 83) != null) {
            return (CharSequence) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 83).accessFunc(83, new Object[]{textFontStyle}, this);
        }

        if (chummageTextCache != null) {
            return chummageTextCache;
        }
        // Property 180's name, styled with the given style and cached on the first call.
        HotelContentDictionaries dictionaries = getBasicRoomPropertyModel(180); // 户型

        if (dictionaries == null || StringUtil.emptyOrNull(dictionaries.name)) {
            chummageTextCache = "";
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(dictionaries.name);
            TextAppearanceSpan structureSpan = new TextAppearanceSpan(CtripBaseApplication.getInstance(), textFontStyle);
            builder.setSpan(structureSpan, 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            chummageTextCache = builder;
        }

        return chummageTextCache;
    }

    /**
     * 加床信息
     */
    public CharSequence getAddBedInfoNewCharSequence(@StyleRes int srcShowAddBedStyle) {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 84) != null) {
            return (CharSequence) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 84).accessFunc(84, new Object[]{srcShowAddBedStyle}, this);
        }

        // Rebuilt on every call. addBedTextCache is written here but not read back, so each call
        // applies the style passed in.
        String addBedInfoNew = getAddBedInfoNew();
        if (TextUtils.isEmpty(addBedInfoNew)) {
            addBedTextCache = "";
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(addBedInfoNew);
            TextAppearanceSpan addBedSpan = new TextAppearanceSpan(CtripBaseApplication.getInstance(), srcShowAddBedStyle);
            builder.setSpan(addBedSpan, 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            addBedTextCache = builder;
        }

        return addBedTextCache;
    }

    /**
     * 加床信息（属性602）
     */
    public String getAddBedInfoNew() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 85) != null) {
            return (String) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 85).accessFunc(85, new Object[0], this);
        }

        // Value of base property 602, or an empty string without base data or a matching entry.
        if (baseRoomData == null)
            return "";
        CharSequence bedInfo = getBasicRoomProperty(602);
        if (bedInfo == null)
            return "";
        return bedInfo.toString();
    }

    /**
     * 是否包含加床信息（属性602）
     */
    public boolean containAddBedNew() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 86) != null) {
            return (boolean) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 86).accessFunc(86, new Object[0], this);
        }

        // Checks only that a 602 entry exists, even one with an empty value, so getAddBedInfoNew
        // may still return an empty string when this is true.
        if (baseRoomData == null || baseRoomData.textDicts == null) return false;

        for (HotelContentDictionaries property : baseRoomData.textDicts) {
            if (property.key == 602) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns whatever was last passed to setLastBookedInfo; null until then.
     */
    @Override
    public LastBookedRoomInfo getLastBookedRoomInfo() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 87) != null) {
            return (LastBookedRoomInfo) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 87).accessFunc(87, new Object[0], this);
        }
        return lastBookedInfo;
    }

    /**
     * Identifies the room by its base room id as a string; needs base data.
     */
    @Override
    public String getRoomUnicode() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 88) != null) {
            return (String) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 88).accessFunc(88, new Object[0], this);
        }
        return String.valueOf(baseRoomData.baseRoomID);
    }

    /**
     * Representative room's discounted average price value divided by 100 with integer truncation,
     * e.g. 45678 gives 456. getGapPrice compares this figure with lastBookedInfo.price.
     */
    @Override
    public long getRoomBookedPrice() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 89) != null) {
            return (long) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 89).accessFunc(89, new Object[0], this);
        }
        return getRepresentSubRoom().getAvgPriceAfterDiscount().priceValue / 100L;
    }

    @Override
    public void setLastBookedInfo(LastBookedRoomInfo lastBookedInfo) {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 90) != null) {
            ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 90).accessFunc(90, new Object[]{lastBookedInfo}, this);
            return;
        }

        this.lastBookedInfo = lastBookedInfo;
    }


    public long getGapPrice() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 91) != null) {
            return (long) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 91).accessFunc(91, new Object[0], this);
        }

        // Current booked price minus the last booked price; 0 when there is no last booking.
        // Example: 456 now and 500 before gives -44.
        long gapPrice = 0;
        if (lastBookedInfo != null) {
            long lastPrice = lastBookedInfo.price;
            long currentPrice = getRoomBookedPrice();
            gapPrice = currentPrice - lastPrice;
        }
        return gapPrice;

    }

    public CharSequence getPriceEncourageTips() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 92) != null) {
            return (CharSequence) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 92).accessFunc(92, new Object[0], this);
        }

        // A positive gap gives the more-expensive tip and a negative gap the cheaper tip with the
        // absolute value, e.g. -44 gives "酒店降价，较上次浏览便宜¥44". No change, or no last booking, gives
        // an empty string.
        StringBuilder tip = new StringBuilder();
        long gapPrice = getGapPrice();
        if (gapPrice > 0) {
            tip.append("酒店调价，较上次浏览贵了").append("¥").append(gapPrice);
        } else if (gapPrice < 0) {
            tip.append("酒店降价，较上次浏览便宜").append("¥").append(Math.abs(gapPrice));
        }

        return tip.toString();
    }

    public boolean isOtherRoom() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 93) != null) {
            return (boolean) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 93).accessFunc(93, new Object[0], this);
        }

        return baseRoomData != null && baseRoomData.isOtherRoom;
    }

    public boolean isFullRoomInquireScene() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 94) != null) {
            return (boolean) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 94).accessFunc(94, new Object[0], this);
        }

        // True only when the list is non-empty and every non-null sub room is a full-room apply
        // room. Null entries are ignored, and the loop scans the whole list without stopping
        // early.
        if (CollectionUtils.isListEmpty(subRoomList)) return false;
        boolean isRepresentRoom = true;
        for (HotelRoomInfoWrapper wrapper : subRoomList) {
            if (wrapper != null && !wrapper.isFullRoomApply()) {
                isRepresentRoom = false;
            }
        }
        return isRepresentRoom;
    }

    public List<HotelTagViewModel> getMarketTagsByPosition(int position) {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 95) != null) {
            return (List<HotelTagViewModel>) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 95).accessFunc(95, new Object[]{position}, this);
        }

        // Locks on the list object roomTagList refers to at call time, so concurrent callers build
        // each position's list once.
        synchronized (roomTagList) {
            List<HotelTagViewModel> vmList = marketTagsByPosition.get(position);
            if (vmList != null) {
                return vmList;
            }
            // Filters all base tags by tagPosition. An empty result is cached too, so a position
            // with no tags is not scanned again.
            List<HotelTagViewModel> tagList = getTags();
            vmList = new ArrayList<>();
            for (HotelTagViewModel tagViewModel : tagList) {
                if (tagViewModel.tagPosition == position) {
                    vmList.add(tagViewModel);
                }
            }

            marketTagsByPosition.put(position, vmList);

            return vmList;
        }
    }

    /**
     * @return 当前基础房型所有的tag
     */
    public List<HotelTagViewModel> getTags() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 96) != null) {
            return (List<HotelTagViewModel>) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 96).accessFunc(96, new Object[0], this);
        }

        // Shares the baseRoomTags cache with getBaseRoomTags. A null tagList yields an empty list,
        // and null entries are dropped before conversion with an empty PriceType.
        if (baseRoomTags != null)
            return baseRoomTags;

        if (baseRoomData.tagList == null) {
            baseRoomTags = new ArrayList<>();
        } else {
            ArrayList<HotelRoomTagInfo> tagInfoList = new ArrayList<>();
            for (HotelRoomTagInfo tagInfo : baseRoomData.tagList) {
                if (tagInfo == null) continue;
                tagInfoList.add(tagInfo);
            }
            baseRoomTags = HotelRoomInfoWrapper.convertTags(tagInfoList, new PriceType());
        }

        return baseRoomTags;
    }

    /**
     * 超值低价tag
     */
    public HotelTagViewModel getSuperValueTag() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 97) != null) {
            return (HotelTagViewModel) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 97).accessFunc(97, new Object[0], this);
        }

        // Returns the tag of the first sub room, in list order, flagged as super-value low price,
        // or null.
        if (CollectionUtils.isListEmpty(subRoomList)) return null;
        for (HotelRoomInfoWrapper wrapper : subRoomList) {
            if (wrapper != null && wrapper.isSuperValueLowPriceRoom()) {
                return wrapper.getSuperValueLowPriceTag();
            }
        }
        return null;
    }

    public List<String> getAllBedInfos() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 98) != null) {
            return (List<String>) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 98).accessFunc(98, new Object[0], this);
        }

        // Once non-empty, the cached list is returned. Otherwise per-room bed texts are gathered
        // into bedInfoCache, de-duplicated by buildUniqueBedInfos, and stored in both fields. When
        // no room has bed text, the list stays empty and the scan repeats on the next call.
        if (bedInfoList != null && !bedInfoList.isEmpty()) {
            return bedInfoList;
        }
        // With no sub rooms, the current bedInfoCache is returned as it is, which is empty unless
        // filled earlier.
        if (CollectionUtils.isListEmpty(subRoomList)) return bedInfoCache;
        if (bedInfoCache != null && !bedInfoCache.isEmpty()) {
            bedInfoList = bedInfoCache;
            return bedInfoList;
        }
        for (HotelRoomInfoWrapper wrapper : subRoomList) {
            if (wrapper != null) {
                CharSequence bedInfo = wrapper.getBedInfo();
                if (!TextUtils.isEmpty(bedInfo)) {
                    String bed = bedInfo.toString();
                    bedInfoCache.add(bed);
                }
            }
        }

        // bedInfoCache switches from the copy-on-write list to the plain list built by
        // buildUniqueBedInfos.
        bedInfoCache = buildUniqueBedInfos();
        if (bedInfoCache == null) return new ArrayList<>();
        bedInfoList = bedInfoCache;

        return bedInfoList;
    }

    /**
     * 去掉重复的床型，以及被其他床型文案包含的床型
     */
    private List<String> buildUniqueBedInfos() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 99) != null) {
            return (List<String>) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 99).accessFunc(99, new Object[0], this);
        }

        // Compares every pair once: an equal text blanks the later copy, and a text contained in a
        // longer one is blanked. Blank slots are then dropped, keeping order. Example: ["A1.8",
        // "A", "B"] gives ["A1.8", "B"]. The outer text is read before the inner loop, so a slot
        // blanked during that loop still removes later texts it equals or contains.
        List<String> infoList = new ArrayList<>();
        if (bedInfoCache == null || bedInfoCache.isEmpty()) return infoList;

        Object[] stringArray = bedInfoCache.toArray();
        for (int i = 0; i < stringArray.length; i++) {
            String siti = stringArray[i].toString();
            for (int j = i + 1; j < stringArray.length; j++) {
                String final_ = stringArray[j].toString();
                if (siti.equals(final_)) { // 若两个字眼完全匹配，则随便删除一个
                    stringArray[j] = "";
                } else if (siti.contains(final_) && siti.length() != final_.length()) {
                    stringArray[j] = "";
                } else if (final_.contains(siti) && final_.length() != siti.length()) {
                    stringArray[i] = "";
                }
            }
        }
        for (Object object : stringArray) {
            if (!TextUtils.isEmpty(object.toString())) {
                infoList.add(object.toString());
            }
        }
        return infoList;
    }

    public List<CharSequence> getBedDisplayInfo(@StyleRes int textFontStyle) {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 100) != null) {
            return (List<CharSequence>) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 100).accessFunc(100, new Object[]{textFontStyle}, this);
        }
        // Built once from getAllBedInfos, with one styled builder per bed text; later
        // textFontStyle values are ignored while the list is non-empty.
        if (bedDisplayList != null && !bedDisplayList.isEmpty()) {
            return bedDisplayList;
        }

        List<String> infoList = getAllBedInfos();
        if (infoList == null || infoList.isEmpty()) return bedDisplayList;
        for (String bedsInfo : infoList) {
            SpannableStringBuilder builder = new SpannableStringBuilder(bedsInfo);
            TextAppearanceSpan bedSpan = new TextAppearanceSpan(CtripBaseApplication.getInstance(), textFontStyle);
            builder.setSpan(bedSpan, 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            bedDisplayList.add(builder);
        }
        return bedDisplayList;
    }

    public String getBedInfos() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 101) != null) {
            return (String) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 101).accessFunc(101, new Object[0], this);
        }

        // Joins the de-duplicated bed texts with single spaces and drops the trailing one, e.g.
        // ["A", "B"] gives "A B".
        StringBuilder infoBuilder = new StringBuilder("");
        List<String> bedInfoList = getAllBedInfos();
        if (bedInfoList == null || bedInfoList.isEmpty()) {
            return "";
        }
        for (String info : bedInfoList) {
            infoBuilder.append(info).append(" ");
        }
        StringBuilder newBuilder = (infoBuilder.length() > 0) ?
                infoBuilder.deleteCharAt(infoBuilder.length() - 1) : infoBuilder;
        return newBuilder.toString();
    }

    public boolean isBedInfoOpen() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 102) != null) {
            return (boolean) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 102).accessFunc(102, new Object[0], this);
        }

        // True only when config entry 176008 converts to the integer 1; any exception while
        // reading it is logged and treated as false.
        try {
            int bedInfo = StringUtil.toInt(HotelDBUtils.getRemarkSpecialOfferByID(176008));
            return bedInfo == 1;
        } catch (Exception e) {
            HotelLogUtil.e("isBedInfoOpen", HotelLogUtil.getErrorStackTrace(e));
            return false;
        }
    }


    public int getCityID() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 103) != null) {
            return (int) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 103).accessFunc(103, new Object[0], this);
        }
        return cityId;
    }

    /**
     * 折叠房型的数量
     */
    public int getFoldRoomCount() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 104) != null) {
            return (int) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 104).accessFunc(104, new Object[0], this);
        }

        // Returns the integer value of the first display control with key 2 and type 1. Returns 0
        // when base data, the list or such an entry is missing.
        if (baseRoomData == null) return 0;
        if (baseRoomData.displayControlList == null) return 0;
        if (baseRoomData.displayControlList.isEmpty()) return 0;
        for (HotelDisplayControl displayControl : baseRoomData.displayControlList) {
            if (displayControl.key == 2 && displayControl.type == 1) {
                return StringUtil.toInt(displayControl.value);
            }
        }
        return 0;
    }

    public HotelContentDictionaries getRecommendInfo() {
        if (ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 105) != null) {
            return (HotelContentDictionaries) ASMUtils.getInterface("04c792319f0105ba9f8cfcf1a46f422d", 105).accessFunc(105, new Object[0], this);
        }
        // Never returns null: missing data, or a missing key-218 entry, gives a new empty
        // dictionary.
        if (baseRoomData != null && baseRoomData.textDicts != null) {
            for (HotelContentDictionaries property : baseRoomData.textDicts) {
                if (property.key == 218)
                    return property;
            }
            return new HotelContentDictionaries();
        } else {
            return new HotelContentDictionaries();
        }
    }
}
