/*
 * Turns one room view model into an ordered list of keyed sections for the room detail page, each
 * holding RoomItem rows. The three static builders create a fresh instance, set the title, then
 * add sections one by one through the private helpers. The order of those helper calls is the page
 * order. A basic room gets image, tag, info, facility, comment and action sections; a compare room
 * skips tags and comment; a sub room adds oversea and vest sections instead of comment. Only
 * ofSubRoom sets the booking button state.
 */
package ctrip.android.hotel.view.inland.room;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.hotel.contract.model.BaseRoomImageItem;
import ctrip.android.hotel.contract.model.HotelFacilityItem;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.model.model.HotelRoomImageModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelCompareBaseRoomViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RoomBasicInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RoomBasicViewModel;

/**
 * What the room detail page shows of one room: a title and sections in page order (images, tags,
 * room facts, facilities, vendor, comment entry, action bar), plus the state of the booking button
 * for sub rooms. Built from the room view models by ofBasicRoom, ofCompareRoom and ofSubRoom.
 */
public class RoomDetailData {
    /**
     * Each builder adds a section under each of these keys at most once, so getSection can find a
     * section by its key.
     */
    static final String KEY_IMAGE = "ctrip.android.view.room.image/dir";
    static final String KEY_TAG = "ctrip.android.view.room.text.sub7/dir";
    static final String KEY_INFO = "ctrip.android.view.room.text.sub1/dir";
    static final String KEY_FACILITY = "ctrip.android.view.room.text.sub0/dir";
    static final String KEY_OVERSEA = "ctrip.android.view.room.text.sub5/dir";
    static final String KEY_VEST = "ctrip.android.view.room.text.action/vest/info";
    static final String KEY_COMMENT = "ctrip.android.view.room.text.comment/dir";
    static final String KEY_ACTION = "ctrip.android.view.room.text.action/dir";
    /**
     * Every item key is this prefix plus a short name, for example ITEM_PREFIX + "area" for the
     * room area row.
     */
    static final String ITEM_PREFIX = "ctrip.android.view.room.text/";

    private CharSequence title = "";
    /**
     * Kept in the order addSection was called; callers read it as the page order.
     */
    private final List<RoomSection> sections = new ArrayList<>();
    /**
     * Only ofSubRoom sets these three; basic and compare rooms keep the defaults: not selected,
     * enabled, empty button text.
     */
    public boolean selected;
    public boolean enabled = true;
    public CharSequence buttonText = "";

    public CharSequence getTitle() {
        return title;
    }

    public List<RoomSection> getSections() {
        return sections;
    }

    /**
     * The section with this key, or null when the room has none.
     */
    public RoomSection getSection(String key) {
        // Linear scan that returns the first match; because no builder repeats a key, the first
        // match is the only one.
        for (RoomSection section : sections) {
            if (section.key.equals(key)) {
                return section;
            }
        }
        return null;
    }

    public static RoomDetailData ofBasicRoom(HotelBasicRoomViewModel basicRoom) {
        RoomDetailData data = new RoomDetailData();
        RoomBasicInfoViewModel info = basicRoom.roomBasicInfo;
        // Prefers the name in the basic info and falls back to the view model's own base room name
        // when that is empty.
        data.title = TextUtils.isEmpty(info.baseRoomName) ? basicRoom.getBaseRoomName() : info.baseRoomName;
        RoomSection images = data.addSection(KEY_IMAGE, false);
        for (BaseRoomImageItem image : basicRoom.getImageItemList()) {
            addImage(images, image.imageUrl);
        }
        data.addTags(basicRoom.roomTagList);
        data.addInfo(info, false);
        data.addFacilities(info.facilityList);
        // The comment section is added even when there is no comment text, so it exists but holds
        // no items.
        RoomSection comment = data.addSection(KEY_COMMENT, true);
        CharSequence commentInfo = basicRoom.getCommentInfo();
        if (!TextUtils.isEmpty(commentInfo)) {
            comment.getItems().add(new RoomItem(ITEM_PREFIX + "comment", null, commentInfo));
        }
        data.addAction();
        return data;
    }

    public static RoomDetailData ofCompareRoom(HotelCompareBaseRoomViewModel compareRoom) {
        RoomDetailData data = new RoomDetailData();
        RoomBasicInfoViewModel info = compareRoom.roomBasicInfo;
        // Unlike ofBasicRoom, this prefers the compare room's own name and falls back to the basic
        // info name.
        data.title = TextUtils.isEmpty(compareRoom.baseRoomName) ? info.baseRoomName : compareRoom.baseRoomName;
        RoomSection images = data.addSection(KEY_IMAGE, false);
        for (HotelRoomImageModel image : compareRoom.roomImageList) {
            addImage(images, image.imageUrl);
        }
        data.addInfo(info, false);
        data.addFacilities(compareRoom.facilityList);
        data.addAction();
        return data;
    }

    /**
     * isModify: the room is picked to change an existing order, so the button selects rather than
     * books.
     */
    public static RoomDetailData ofSubRoom(HotelRoomInfoViewModel subRoom, boolean isModify) {
        RoomDetailData data = new RoomDetailData();
        RoomBasicInfoViewModel info = subRoom.roomBasicInfo;
        data.title = TextUtils.isEmpty(info.roomNameForShow) ? info.roomName : info.roomNameForShow;
        RoomSection images = data.addSection(KEY_IMAGE, false);
        for (HotelRoomImageModel image : subRoom.roomImageList) {
            addImage(images, image.imageUrl);
        }
        data.addTags(subRoom.roomTagList);
        data.addInfo(info, true);
        data.addFacilities(info.facilityList);
        // As with comment, the oversea and vest sections are always present and may be empty, so
        // getSection returns them rather than null.
        RoomSection oversea = data.addSection(KEY_OVERSEA, true);
        if (!TextUtils.isEmpty(subRoom.taxRemark)) {
            oversea.getItems().add(new RoomItem(ITEM_PREFIX + "tax_remark", null, subRoom.taxRemark));
        }
        RoomSection vest = data.addSection(KEY_VEST, true);
        if (subRoom.isShowVestInfo) {
            vest.getItems().add(new VestInfo(ITEM_PREFIX + "vest",
                    "",
                    TextUtils.isEmpty(info.vendorName) ? info.agentName : info.vendorName,
                    info.roomAvgHandleTimeInfo.itemValue,
                    info.roomBookSuccRateInfo.itemValue));
        }
        data.addAction();
        // A sold-out room is still reported as selected if its status says so; selection is copied
        // as is.
        data.selected = subRoom.roomStatusInfo.isSelected;
        // For example, isFullHouse false and isBookable true gives soldOut false, so the button is
        // enabled and reads "选择" when isModify is true, or "预订" otherwise. Either flag alone marks
        // the room sold out.
        boolean soldOut = subRoom.roomStatusInfo.isFullHouse || !subRoom.roomStatusInfo.isBookable;
        data.enabled = !soldOut;
        // A sold-out room always shows "订完", whatever isModify is.
        data.buttonText = soldOut ? "订完" : (isModify ? "选择" : "预订");
        return data;
    }

    private RoomSection addSection(String key, boolean dividerBefore) {
        RoomSection section = new RoomSection(key);
        section.dividerBefore = dividerBefore;
        sections.add(section);
        return section;
    }

    private static void addImage(RoomSection images, String url) {
        // Null or empty URLs are dropped, so a room without any image URL has an empty image
        // section.
        if (!TextUtils.isEmpty(url)) {
            images.getItems().add(new RoomItem(ITEM_PREFIX + "image", null, url));
        }
    }

    /**
     * The first tag that has a main title is shown as the room's tag.
     */
    private void addTags(List<HotelTagViewModel> tags) {
        RoomSection section = addSection(KEY_TAG, false);
        if (tags == null) {
            return;
        }
        // Tags are scanned in list order, and the loop returns on the first tag with a main title.
        // So the section holds at most one item, and a null or empty list leaves it empty.
        for (HotelTagViewModel tag : tags) {
            if (tag != null && tag.styleViewModel != null
                    && !TextUtils.isEmpty(tag.styleViewModel.mainTagViewModel.tagTitle)) {
                RoomItem item = new RoomItem(ITEM_PREFIX + "tag", tag.styleViewModel.mainTagViewModel.tagTitle,
                        tag.styleViewModel.tagDescription);
                // The whole tag model is kept on the item beside the copied title and description.
                item.style = tag;
                section.getItems().add(item);
                return;
            }
        }
    }

    /**
     * The room facts; a sub room adds its breakfast and cancellation rules.
     */
    private void addInfo(RoomBasicInfoViewModel info, boolean subRoom) {
        RoomSection section = addSection(KEY_INFO, true);
        if (subRoom) {
            // The breakfast row comes first and is the only HotelRequestCallback item. Its arrow
            // text is the fixed string "展开 / 多晚均价", and its detail is the breakfast detail value.
            section.getItems().add(new HotelRequestCallback(ITEM_PREFIX + "text_breakfast",
                    info.breakfastInfo.itemTitle, info.breakfastInfo.itemValue,
                    "展开" + " / " + "多晚均价", info.breakfastDetailInfo.itemValue));
        }
        // Each field becomes a row even when its value is empty, so the nine base rows always
        // appear in this fixed order.
        addField(section, "area", info.areaInfo);
        addField(section, "floor", info.floorInfo);
        addField(section, "bed", info.bedInfo);
        addField(section, "bed_width", info.bedWidthInfo);
        addField(section, "live", info.liveInfo);
        addField(section, "add_bed", info.addBedInfo);
        addField(section, "window", info.windowInfo);
        addField(section, "smoke", info.smokeInfo);
        addField(section, "broadband", info.broadbandInfo);
        if (subRoom) {
            // Cancellation is the last row, after broadband, and only for sub rooms.
            addField(section, "cancel", info.cancelInfo);
        }
    }

    private static void addField(RoomSection section, String name, RoomBasicViewModel field) {
        // The row key is ITEM_PREFIX plus the given name, and title and value are copied from the
        // field.
        section.getItems().add(new RoomItem(ITEM_PREFIX + name, field.itemTitle, field.itemValue));
    }

    /**
     * Facilities start folded under their heading.
     */
    private void addFacilities(List<HotelFacilityItem> facilities) {
        RoomSection section = addSection(KEY_FACILITY, true);
        // The facility section starts hidden but expandable under the "设施" heading, with one row
        // per facility in list order.
        section.title = "设施";
        section.expandable = true;
        section.visible = false;
        for (HotelFacilityItem facility : facilities) {
            section.getItems().add(new RoomItem(ITEM_PREFIX + "facility", facility.itemTitle, facility.itemDescription));
        }
    }

    private void addAction() {
        RoomSection section = addSection(KEY_ACTION, false);
        // The action section holds one row with a null title and text; it marks where the action
        // bar goes.
        section.getItems().add(new RoomItem(ITEM_PREFIX + "action", null, null));
    }
}
