package ctrip.android.hotel.common.hoteldetail;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.BaseRoomImageItem;
import ctrip.android.hotel.contract.model.HotelBaseRoomDataInfo;
import ctrip.android.hotel.contract.model.HotelContentDictionaries;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.contract.model.HotelRoomDataInfo;
import ctrip.android.hotel.contract.model.HotelRoomTagInfo;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one room's data and lazily caches its room-name texts and tag list; the cached values are
 * not rebuilt when roomDataInfo changes afterwards.
 */
public class HotelRoomInfoWrapper implements LastBookedRoomHolder, Serializable, Cloneable {

    private List<HotelTagViewModel> tagList;

    /**
     * These spans are static, so every wrapper shares the same two span objects. They are built
     * when the class loads, so the application instance must exist by then.
     */
    private static final TextAppearanceSpan
            blackBoldSpan = new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.hotel_text_14_333333_b);
    private static final TextAppearanceSpan
            grayTextSpan = new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.hotel_text_14_999999);


    private CharSequence roomNameText;
    private CharSequence otherCharSequence;
    private HotelBaseRoomDataInfo baseRoomData;

    private boolean isPriceRefreshed = false;
    public boolean isChangeMultiNightRoom = false;//是否是切换多晚房型
    public boolean isSendRoomCardType = false;
    private HotelRoomDataInfo roomDataInfo;

    public String getWindowDefectValue() {
        return getPropertyValueByAdditionInfo(122);
    }

    public String getDefectValue() {
        return getPropertyValueByAdditionInfo(178);
    }

    public String[] getDefectInfoUnderlineIndex() {
        HotelContentDictionaries dictionary = getProperty(178);
        if (dictionary != null && !StringUtil.isEmpty(dictionary.underline)) {
            return dictionary.underline.split(" ");
        }
        return null;
    }

    public boolean isAsBaseRoomInfo() {
        return (roomDataInfo.roomProperty & 0x20) != 0;
    }


    public boolean isSelected() {
        // A room counts as selected if either status bit 0x20 or isPriceRefreshed is set.
        // setSelected(false) clears only the flag, while deSelected clears both.
        return ((roomDataInfo.roomStatus & 0x20) == 0x20) || isPriceRefreshed;
    }

    public void setSelected(boolean isSelected) {
        this.isPriceRefreshed = isSelected;
    }

    public void deSelected() {
        // Unlike select, this dereferences roomDataInfo without a null check, so roomDataInfo must
        // be set.
        roomDataInfo.roomStatus &= ~0x20;
        isPriceRefreshed = false;
    }

    public void select() {
        if (roomDataInfo != null) {
            roomDataInfo.roomStatus |= 0x20;
        }
    }

    public String getCurrency() {
        String currencyString = getLocalPrice().currencyCode;
        // A null or empty currency code falls back to "RMB".
        return TextUtils.isEmpty(currencyString) ? "RMB" : currencyString;
    }

    public boolean issCouponPreferential() {
        return ((roomDataInfo.roomStatus & 0x100) == 0x100);
    }

    public CharSequence getLiveInfo() {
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
        String payTypeString = "到店付";
        int textAppearanceID = R.style.hotel_text_12_666666;

        // Online payment takes precedence over guarantee. After that, isMainText overrides the
        // colour, and a disabled room greys it out unless isSendRoomCardType is set.
        if (roomDataInfo.payType == HotelPayTypeEnum.PP.getValue()) {
            payTypeString = "在线付";
            textAppearanceID = R.style.hotel_text_12_f5190a;
        } else if (isGuarantee() && !exceptGuarantee) {
            payTypeString = "担保";
            textAppearanceID = R.style.hotel_text_12_0086f6;
        }

        if (isMainText) {
            textAppearanceID = R.style.hotel_text_12_B18038;
        }

        if (this.isDisabled() && (!isSendRoomCardType)) {
            textAppearanceID = R.style.hotel_text_12_cccccc;
        }

        SpannableString finalSpan = new SpannableString(payTypeString);
        finalSpan.setSpan(new TextAppearanceSpan(application, textAppearanceID), 0, finalSpan.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return finalSpan;
    }

    public CharSequence getPayButtonTextAsBrandUpgradeUIStyle(boolean isBrandUpgradeUIStyle){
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
        if (roomDataInfo.payType == HotelPayTypeEnum.PP.getValue()) {
            return "在线付";
        } else if (isGuarantee()) {
            return "担保";
        } else {
            return "到店付";
        }
    }

    public String getImageUrl() {
        return baseRoomData != null ? baseRoomData.baseRoomCoverUrl : "";
    }

    public int getRoomImageCount(){
        // Assumes imageItemList is non-null whenever baseRoomData is set.
        return baseRoomData != null ? baseRoomData.imageItemList.size() : 0;
    }

    public List<BaseRoomImageItem> getImageItemList() {
        if (baseRoomData == null) {
            return new ArrayList<>();
        }
        // Returns the list held by baseRoomData itself, so changes made by callers show up there.
        return baseRoomData.imageItemList;
    }

    public String getSellPoint() {
        String sellPoint = getPropertyValueText(207);
        return TextUtils.isEmpty(sellPoint) ? "" : sellPoint;
    }

    public boolean isHideRoomTip() {
        return (roomDataInfo.roomStatus & 0x200) == 0x200;
    }

    public boolean isWillBeSoldOut() {
        // The result must be an ArrayList, or this cast throws. Only the first tag at position 103
        // is checked.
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
        // Tips named totalPrice or avgPriceWithoutTax are not shown, and the method returns ""
        // rather than null.
        if (dictionary == null || "totalPrice".equals(dictionary.name) || "avgPriceWithoutTax".equals(dictionary.name)) {
            return "";
        }
        return dictionary.value;
    }

    public String getRoomAdditionalTipColor() {
        return getPropertyAdditionalInfo(202);
    }

    public CharSequence getPriceDescription() {
        String priceDesc = getPropertyAdditionalInfo(302);
        if (!StringUtil.emptyOrNull(priceDesc)) {
            return priceDesc;
        }
        return "";
    }

    public CharSequence getSubRoomNameForDialog() {
        // An empty result is never served from the cache, so it is rebuilt on every call.
        if (!TextUtils.isEmpty(roomNameText)) {
            return roomNameText;
        }
        SpannableStringBuilder roomNameBuilder = new SpannableStringBuilder("");
        String roomName = getRoomName();
        if (TextUtils.isEmpty(roomName)) {
            roomName = getBaseRoomName();
            roomNameBuilder.append(roomName);
        } else {
            String baseRoomName = getBaseRoomName();
            // A room name that starts with a bracket gets the base room name in front of it. For
            // example, base "豪华房" with "(大床)" gives "豪华房(大床)". "标准价" is replaced by the base name
            // alone, and any other name is shown without the base name.
            if (roomName.startsWith("(") || roomName.startsWith(")") || roomName.startsWith("（") || roomName.startsWith("）")
                    || roomName.startsWith("[") || roomName.startsWith("]") || roomName.startsWith("［") || roomName.startsWith("］")
                    || roomName.equals("标准价")) {
                roomNameBuilder.append(baseRoomName);
            }
            if (!roomName.equals("标准价")) {
                roomNameBuilder.append(roomName);
            }
        }

        // The cached text is returned as is on later calls, even if the room names change.
        roomNameText = roomNameBuilder;
        return roomNameBuilder;
    }


    public CharSequence getRoomNameTextTile() {
        // Cached after the first call, so a later change in isGeneralBookable does not restyle it.
        if (otherCharSequence != null) return otherCharSequence;
        SpannableStringBuilder roomNameTextTile = new SpannableStringBuilder("");
        HotelContentDictionaries dictionary = getProperty(700);
        if (dictionary != null && !StringUtil.emptyOrNull(dictionary.value)) {
            // The style depends on whether the room can be booked: bold black when it can, grey
            // when it cannot.
            TextAppearanceSpan span = isGeneralBookable() ? blackBoldSpan : grayTextSpan;
            int oldEndIndex = roomNameTextTile.length();
            roomNameTextTile.append(dictionary.value);
            roomNameTextTile.setSpan(span, oldEndIndex, roomNameTextTile.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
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
        for (HotelTagViewModel tagViewModel : getTags()) {
            if (tagViewModel.tagId == tagId) {
                return tagViewModel;
            }
        }
        return null;
    }

    public void substituteGuessYouLikeWithLastBookedTag() {
        // Rebuilds tagList from the raw tags and replaces any cached list. Unlike getTags, it does
        // not drop the last-booked tag for isChangeMultiNightRoom.
        if (roomDataInfo.roomTagList == null) {
            tagList = new ArrayList<>();
            List<HotelRoomTagInfo> replaceTagView = new ArrayList<>();
            replaceTagView.add(generateLastBookedTag());
            tagList.addAll(convertTags(replaceTagView, new PriceType()));
        } else {
            List<HotelRoomTagInfo> replaceTagView = new ArrayList<>();
            boolean haveLastBookedTag = false;
            for (HotelRoomTagInfo tag : roomDataInfo.roomTagList) {
                if (tag == null) continue;
                if (HotelRoomInfoWrapper.LAST_BOOKED_TAG_ID == tag.tagID) {
                    haveLastBookedTag = true;
                    // Renames the existing tag object in place, which also changes it inside
                    // roomDataInfo.roomTagList.
                    tag.tagName = "上次预订";
                }
                replaceTagView.add(tag);
            }
            // Appends a generated tag only when none is present, so the last-booked tag appears
            // only once.
            if (!haveLastBookedTag) {
                replaceTagView.add(generateLastBookedTag());
            }
            tagList = convertTags(replaceTagView, new PriceType());

        }
    }

    public void addSoldOutTag() {
        tagList = new ArrayList<>();
        List<HotelRoomTagInfo> replaceTagView = new ArrayList<>();
        if (roomDataInfo.roomTagList != null) {
            replaceTagView.addAll(roomDataInfo.roomTagList);
        }
        // The sold-out tag is appended after all existing tags, and tagList is replaced.
        replaceTagView.add(generateSoldOutTag());
        tagList = convertTags(replaceTagView, new PriceType());
    }

    private static final int LAST_BOOKED_TAG_ID = 10390;

    public static HotelRoomTagInfo generateSoldOutTag() {
        HotelRoomTagInfo info = new HotelRoomTagInfo();
        // The negated id (-10390) keeps this tag apart from the last-booked tag when matching by
        // tagID, while actualTagID still holds 10390.
        info.tagID = -LAST_BOOKED_TAG_ID;
        info.tagName = "已订完";
        info.tagPosition = 101;
        info.tagStyleID = 20201;
        info.actualTagID = LAST_BOOKED_TAG_ID;
        return info;
    }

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
        // Built once and cached. Setting isChangeMultiNightRoom later has no effect until tagList
        // is rebuilt by substituteGuessYouLikeWithLastBookedTag or addSoldOutTag.
        if (tagList != null) return tagList;
        if (roomDataInfo.roomTagList == null) {
            tagList = new ArrayList<>();
        } else {
            List<HotelRoomTagInfo> toAddTagList = new ArrayList<>();
            for (HotelRoomTagInfo tag : roomDataInfo.roomTagList) {
                // Null entries in the raw tag list are skipped.
                if (tag == null) continue;
                if (isChangeMultiNightRoom && LAST_BOOKED_TAG_ID == tag.tagID) {
                    //切换多晚房型不需要"上次预订"标签
                    continue;
                }
                toAddTagList.add(tag);
            }

            tagList = convertTags(toAddTagList, new PriceType());
        }

        return tagList;
    }
}
