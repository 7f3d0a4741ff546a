/*
 * Payment room filter. Its options are prepaid (1), pay at hotel (2) and gift card (4), and gift
 * card is added only when the root's hotel type is 2. A room is kept when its payment bitmap
 * contains the first selected option's bit. bindFilterToRequest also writes that option's value
 * into the search request's payType.
 */
package ctrip.android.hotel.viewmodel.filter.room.group;

import ctrip.android.hotel.model.DomesticHtlRoomlListSearchV2Request;
import ctrip.android.hotel.framework.filter.FilterGroup.FilterGroupOpenListener;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.filter.room.RoomBaseFilterGroup;
import ctrip.android.hotel.viewmodel.filter.room.RoomFilterUtils;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.framework.model.PrototypeSimpleDataModel;
import ctrip.foundation.util.StringUtil;

import java.util.List;

public class PaymentFilterGroup extends RoomBaseFilterGroup {

    public PaymentFilterGroup(HotelRoomFilterRoot root) {
        super(root);
        setDisplayName("支付方式");
        setSingleChoice();
        mType = "payment";
    }

    @Override
    protected boolean performOpen(FilterGroupOpenListener listener) {
        RoomFilterUtils.makeAndAddUnlimitedNode(this, "不限");
        RoomFilterUtils.makeAndAddNode(this, "预付房型", 1);
        RoomFilterUtils.makeAndAddNode(this, "到店付款", 2);

        if (getHotelType() == 2) {
            RoomFilterUtils.makeAndAddNode(this, "可礼品卡支付", 4);
        }
        return true;
    }

    @Override
    public boolean isMatch(HotelRoomInfoViewModel roomViewModel) {
        int bitmap = RoomFilterUtils.findRoomFeatureBitmap(roomViewModel, FEATURE_TYPE_PAYMENT);
        // For example, with 到店付款 (2) selected, bitmap 3 matches but bitmap 1 does not.
        return RoomFilterUtils.isMatchSingleFilter(this, bitmap);
    }

    @Override
    public void bindFilterToRequest(DomesticHtlRoomlListSearchV2Request searchRequest) {
        List<FilterNode> nodeList = getSelectedLeafNodes();
        // With nothing selected, or with data that is not a PrototypeSimpleDataModel, payType
        // keeps the value the request already had.
        if (!nodeList.isEmpty()) {
            Object nodeData = nodeList.get(0).getData();

            if (nodeData instanceof PrototypeSimpleDataModel) {
                // The string value is parsed by StringUtil.toInt with 0 as the fallback argument,
                // so 到店付款 sends 2.
                searchRequest.payType = StringUtil.toInt(((PrototypeSimpleDataModel) nodeData).dataValue, 0);
            }
        }
    }
}
