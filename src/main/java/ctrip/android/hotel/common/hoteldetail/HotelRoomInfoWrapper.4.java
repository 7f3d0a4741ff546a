package ctrip.android.hotel.common.hoteldetail;
import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelContentDictionaries;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.contract.model.HotelRoomCouponRefunds;
import ctrip.android.hotel.contract.model.HotelRoomDataInfo;
import ctrip.android.hotel.contract.model.HotelRoomPriceInfo;
import ctrip.android.hotel.contract.model.HotelRoomTagInfo;
import ctrip.android.hotel.contract.model.HotelTagInformation;
import ctrip.android.hotel.contract.model.LadderCancelPolicyTableItem;
import ctrip.android.hotel.contract.model.SpecialPromotion;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.framework.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.framework.utils.HotelDefine;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Wraps one HotelRoomDataInfo and computes derived values from it lazily. Most results are stored
 * in fields on first use and are never recomputed in this class, so they keep reflecting
 * roomDataInfo as it was at that first call.
 */
public class HotelRoomInfoWrapper implements LastBookedRoomHolder, Serializable, Cloneable {
    List<HotelTagViewModel> tagViewModels;
    public int masterHotelId = 0;//当前房型所属的主酒店 id

    private List<HotelRoomPriceInfo> lowestPriceList;
    /**
     * Keyed by the excludeBottomTagType flag, so it holds at most two entries.
     */
    private Map<Boolean, List<HotelTagViewModel>> marketTagListCache = new HashMap<>();
    /**
     * Keyed by tag position. It is read and written only under its own lock in
     * getMarketTagsByPosition.
     */
    private Map<Integer, List<HotelTagViewModel>> marketTagsByPositionCache = new HashMap<>();
    private CharSequence breakfastText;
    private CharSequence cachedText = null;
    int selectedIndex = -1;//钟点房判断结果缓存：-1 未判断，1 是，0 否
    /**
     * Same three-state cache as selectedIndex, filled by isRecommendRoom. Because the field is
     * public, a value written from outside overrides the check.
     */
    public int isSpecialRecommendRoom = -1;
    private HotelRoomDataInfo roomDataInfo;
    private List<HotelTagViewModel> extraTagList;

    /**
     * Built once and kept in extraTagList. A null roomPromotionTags yields a cached empty list,
     * and null entries are skipped before conversion. roomDataInfo must be non-null.
     */
    public List<HotelTagViewModel> getImmediatePromotionTags() {
        // When ASMUtils returns an interface for this key and index, the call is handed to
        // accessFunc and the body below is skipped. Every method in this class starts this way
        // with its own index.
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 112) != null) {
            return (List<HotelTagViewModel>) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 112)
                    .accessFunc(112, new Object[0], this);
        }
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
            // A new default PriceType is passed for this conversion.
            extraTagList = convertTags(promotionTags, new PriceType());
        }
        return extraTagList;
    }

    /**
     * Converts tags in input order. The list and its entries must be non-null, because fields are
     * read from each entry without a check. Tags for which getMarketTag returns null are dropped.
     */
    public static List<HotelTagViewModel> convertTags(List<HotelRoomTagInfo> tags, PriceType priceType) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 113) != null) {
            return (List<HotelTagViewModel>) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 113)
                    .accessFunc(113, new Object[]{tags, priceType}, null);
        }
        List<HotelTagViewModel> marketTags = new ArrayList<>();

        for (HotelRoomTagInfo info : tags) {
            HotelTagInformation hotelTagInformation = new HotelTagInformation();
            hotelTagInformation.itemID = info.tagID;
            hotelTagInformation.featureID = info.featureID;
            hotelTagInformation.itemPosition = info.tagPosition;
            hotelTagInformation.itemStyleID = info.tagStyleID;
            hotelTagInformation.tagDesc = info.tagDesc;
            hotelTagInformation.mainTagPlaceHolderValue = info.tagName;
            hotelTagInformation.subTagPlaceHolderValue = info.tagSubName;
            HotelTagViewModel tagViewModel = HotelCacheableDB.instance().getMarketTag(hotelTagInformation, hotelTagInformation.tagDesc, priceType);
            if (tagViewModel != null) {
                //回传其他参数
                tagViewModel.ruleId = info.ruleID;
                tagViewModel.roomFloatScene = info.roomScene;
                tagViewModel.ignoreScene = info.ignoreScene;
                tagViewModel.agentQuestionAnswer = info.agentQuestionAnswer;
                tagViewModel.actualTagID = info.actualTagID;
                // Only the exact string "1" sets the underline. Null or any other value gives
                // false.
                tagViewModel.isShowUnderline = "1".equals(info.underline);
            }
            //设置特殊逻辑的房型tag
            if (hotelTagInformation.itemID == 10010) {
                // The copy is edited, so hotelTagInformation itself keeps its original values.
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

    /**
     * Returns the position-0 list held in marketTagsByPositionCache itself. getMarketTagListByType
     * copies from it, and any caller that modifies it would change what later calls see.
     */
    private List<HotelTagViewModel> getFilteredMarketTags() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 114) != null) {
            return (List<HotelTagViewModel>) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 114)
                    .accessFunc(114, new Object[0], this);
        }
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


    /**
     * Result is cached per flag value, so the map holds at most two lists. With the flag false, a
     * 10010 tag survives only when a 10020 tag is present, and a 10011 tag survives only when
     * 10020 is absent. With the flag true, every 10020 and 10011 tag is dropped. Example: input
     * [10010, 10011] with no 10020 gives [10011] for false and [10010] for true.
     */
    public List<HotelTagViewModel> getMarketTagListByType(boolean excludeBottomTagType) {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 115) != null) {
            return (List<HotelTagViewModel>) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 115)
                    .accessFunc(115, new Object[]{new Byte(excludeBottomTagType ? (byte) 1 : (byte) 0)}, this);
        }
        List<HotelTagViewModel> cachedList = marketTagListCache.get(excludeBottomTagType);
        if (cachedList != null) {
            return cachedList;
        }
        List<HotelTagViewModel> newList = new ArrayList<>();
        if (!excludeBottomTagType) {
            List<HotelTagViewModel> bookStyles = getFilteredMarketTags();
            newList.addAll(bookStyles);
            boolean hasTag10020 = false;
            HotelTagViewModel tag10010 = null;
            HotelTagViewModel tag10011 = null;
            for (HotelTagViewModel hotelTagViewModel : bookStyles) {//检查是否包含某些标签
                if (hotelTagViewModel.tagId == 10020) {
                    hasTag10020 = true;
                } else if (hotelTagViewModel.tagId == 10010) {
                    tag10010 = hotelTagViewModel;
                } else if (hotelTagViewModel.tagId == 10011) {
                    tag10011 = hotelTagViewModel;
                }
            }
            // Only the last 10010 seen is recorded and a single remove is made, so a second 10010
            // entry would stay in the list.
            if (!hasTag10020 && tag10010 != null) {//不含10020时移除10010
                newList.remove(tag10010);
            }
            if (hasTag10020 && tag10011 != null) {//含10020时移除10011
                newList.remove(tag10011);
            }
        } else {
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

        // The check and the fill happen under one lock, so concurrent calls for the same position
        // build and store only one list. The other caches in this class are not locked.
        synchronized (marketTagsByPositionCache) {
            List<HotelTagViewModel> cachedlist = marketTagsByPositionCache.get(tagPosition);
            if (cachedlist != null) {
                return cachedlist;
            }
            List<HotelTagViewModel> tags = getTags();
            List<HotelTagViewModel> tagViewModelList = new ArrayList<>();
            for (HotelTagViewModel hotelTagViewModel : tags) {
                if (hotelTagViewModel.tagPosition == tagPosition) {
                    tagViewModelList.add(hotelTagViewModel);
                }
            }
            // An empty result is cached too, so a position with no tags is not rescanned.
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
        // Returns the title of the first 10730 tag whose main title is non-empty, or "" when there
        // is none.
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
        return getLocalPrice().cashBackTotalAmount.priceValue;
    }

    public CharSequence getCouponDescription() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 121) != null) {
            return (CharSequence) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 121)
                    .accessFunc(121, new Object[0], this);
        }
        return getPropertyValueText(210);
    }

    public CharSequence getAreaEncourage() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 122) != null) {
            return (CharSequence) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 122)
                    .accessFunc(122, new Object[0], this);
        }
        return getPropertyValueText(201);
    }


    public boolean isGuarantee() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 124) != null) {
            return (Boolean) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 124)
                    .accessFunc(124, new Object[0], this);
        }
        // Requires roomDataInfo and guranteeList to be non-null. Only a value of exactly 1 counts
        // as guaranteed.
        return roomDataInfo.guranteeList.gurantee == 1;
    }

    public boolean isVest() {
        if (ASMUtils.getInterface("ccc2dd36e896e089a14d2570ac002335", 125) != null) {
            return (Boolean) ASMUtils
                    .getInterface("ccc2dd36e896e089a14d2570ac002335", 125)
                    .accessFunc(125, new Object[0], this);
        }
        // Checks roomDataInfo for null, but shadow must still be non-null when roomDataInfo is
        // set.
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
        // 0 maps to PP, and every other value, including negative ones, maps to FG.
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
        // The bits are tested in priority order, and the first set bit wins. Examples:
        // roomProperty 0xC0 gives 1, 0x180 gives 2, and none of the three bits set gives 0.
        int result = 0;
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
        // An empty list is cached as well, so getTags() is scanned at most once for this.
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

    /**
     * Builds the breakfast lines from property text. It returns an empty list only when both
     * property texts are empty. Otherwise it returns at least one entry.
     */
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
            // Pipe-separated text is split into lines, and each line is the text after a "(" up to
            // the next "|". Example: "A(x)y|B(z/w)" becomes "A(x)y|B(z/w)|" and yields "x y" and
            // "z-w ".
            if (breakStr.contains("|")) {
                // A trailing "|" is appended so the lookahead also matches the final segment.
                if (!breakStr.substring(breakStr.length() - 1, breakStr.length()).equals("|")) {
                    breakStr = breakStr + "|";
                }
                Pattern pattern = Pattern.compile("(?<=\\()(.+?)(?=\\|)");
                Matcher matcher = pattern.matcher(breakStr);
                while (matcher.find()) {
                    String replaceStr = matcher.group().replace(")", " ").replace("/", "-");
                    breakFastLine.add(replaceStr);
                }
            } else {
                breakFastLine.add(breakStr);
            }
        }
        // Reached only for pipe text in which no segment contains "(". The whole string is then
        // used, unless it contains "无早", in which case that literal alone is used.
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
        // A null property text is not cached, so it is fetched again on every call until it is
        // non-null.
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
        // roomFilters must be non-null on the first call. After that, the stored answer is
        // returned without reading roomDataInfo again.
        if (selectedIndex != -1) {
            return selectedIndex == 1;
        }
        for (HotelCommonFilterData commonFilterData : roomDataInfo.roomFilters) {
            // The filter id is compared ignoring case.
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
            // Returning here means the field is not also written when the call is delegated.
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
        // Computed once per instance. textDicts must be non-null on the first call, and any entry
        // with key 302 makes this true.
        if (isSpecialRecommendRoom != -1) {
            return isSpecialRecommendRoom == 1;
        }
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
        // When set, lowestPriceList takes precedence over the prices in roomDataInfo.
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

}
