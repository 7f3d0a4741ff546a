/*
 * Configurable room filter whose options come from a RoomSelfDefFilterInfoModel list instead of
 * fixed values. canOpen returns false, and openFilterGroup stores the list and calls open.
 * performOpen then builds one node per entry, keyed by its signCode or by "SelfDefine|" plus its
 * queryBit. Once opened, incoming "Selfdef|" codes select matching children. Rooms must hold every
 * selected bit of their FEATURE_TYPE_OTHER bitmap.
 */
package ctrip.android.hotel.viewmodel.filter.room.group;

import android.text.TextUtils;

import ctrip.android.hotel.model.model.RoomSelfDefFilterInfoModel;
import ctrip.android.hotel.framework.filter.FilterGroup.FilterGroupOpenListener;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.filter.room.RoomBaseFilterGroup;
import ctrip.android.hotel.viewmodel.filter.room.RoomFilterUtils;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.framework.model.PrototypeSimpleDataModel;

import java.util.ArrayList;
import java.util.List;

public class HotelRoomSelfDefineFilterGroup extends RoomBaseFilterGroup {
    private List<RoomSelfDefFilterInfoModel> mRoomSelfDefFilterList;

    public HotelRoomSelfDefineFilterGroup(HotelRoomFilterRoot root, String type) {
        super(root);
        setDisplayName("可配置");
        mType = type;
    }

    /**
     * Does nothing once opened or when the list is null. The list is copied, so later changes to
     * the caller's list do not reach mRoomSelfDefFilterList.
     */
    public void openFilterGroup(List<RoomSelfDefFilterInfoModel> list) {
        if (!opened && list != null) {
            mRoomSelfDefFilterList = new ArrayList<>(list);
            open(null);
        }
    }

    @Override
    public boolean canOpen() {
        return false;
    }

    @Override
    protected boolean performOpen(FilterGroupOpenListener listener) {
        if (mRoomSelfDefFilterList != null) {
            for (RoomSelfDefFilterInfoModel roomSelfDefFilterInfoModel : mRoomSelfDefFilterList) {
                FilterNode node = RoomFilterUtils.makeAndAddNode(
                        this, roomSelfDefFilterInfoModel.name, roomSelfDefFilterInfoModel.queryBit);
                // A non-empty signCode replaces the type|bit code that makeAndAddNode set.
                // Otherwise queryBit 16, for example, gives "SelfDefine|16".
                if (!TextUtils.isEmpty(roomSelfDefFilterInfoModel.signCode)) {
                    node.setCharacterCode(roomSelfDefFilterInfoModel.signCode);
                } else {
                    node.setCharacterCode("SelfDefine|" + roomSelfDefFilterInfoModel.queryBit);
                }
            }
            return true;
        }
        // With no stored list, no nodes are built and open reports failure.
        return false;
    }

    @Override
    protected void dispatchUnknownNode(FilterNode node) {
        // Before opening, the node goes to the inherited handling. Afterwards, a code such as
        // "Selfdef|16" selects every child whose dataValue is "16", which is the child built from
        // queryBit 16. Empty codes and other prefixes are ignored.
        if (!opened) {
            super.dispatchUnknownNode(node);
        } else {
            String characterCode = node.getCharacterCode();
            if (TextUtils.isEmpty(characterCode)) {
                return;
            }
            if (characterCode.startsWith("Selfdef|")) {
                String value = characterCode.substring("Selfdef|".length());
                for (FilterNode childNode : mChildren) {
                    Object nodeData = childNode.getData();
                    if (nodeData instanceof PrototypeSimpleDataModel
                            && value.equals(((PrototypeSimpleDataModel) nodeData).dataValue)) {
                        childNode.requestSelect(true);
                    }
                }
            }
        }
    }

    @Override
    public boolean isMatch(HotelRoomInfoViewModel roomViewModel) {
        int bitmap = RoomFilterUtils.findRoomFeatureBitmap(roomViewModel, FEATURE_TYPE_OTHER);
        return RoomFilterUtils.isMatchAndFilter(this, bitmap);
    }
}
