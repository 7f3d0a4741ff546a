/*
 * Offers a fixed single-choice list of payment options, with an extra gift-card option when
 * mHotelType is 2. The pick is ORed into the request's pay-type bitmask and copied into the room
 * filter's "payment" group.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.group;

import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.filter.FilterGroup.FilterGroupOpenListener;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.foundation.util.StringUtil;

import java.util.List;

public class PaymentFilterGroup extends HotelAdvancedFilterGroup {
    public PaymentFilterGroup(HotelAdvancedFilterRoot root) {
        super(root);
        setDisplayName("支付方式");
        setSingleChoice();
        mType = "payment";

        // performOpen only adds fixed nodes, so the list is built as soon as the group is created.
        open(null);
    }

    @Override
    protected boolean performOpen(FilterGroupOpenListener listener) {
        HotelAdvancedFilterUtils.makeAndAddUnlimitedNode(this, "不限");
        // The values 1, 2 and 4 are distinct bits. For example, a bitmap already at 1 with "4"
        // selected becomes 5.
        HotelAdvancedFilterUtils.makeAndAddNode(this, "预付房型", 1, "1");
        HotelAdvancedFilterUtils.makeAndAddNode(this, "到店付款", 2, "2");
        if (mHotelType == 2) {
            HotelAdvancedFilterUtils.makeAndAddNode(this, "可礼品卡支付", 4, "4");
        }

        return true;
    }

    @Override
    protected void onBindFilterToRequest(HotelListSearchV2Request request, List<FilterSimpleDataModel> selectModelList) {
        FilterSimpleDataModel selectModel = selectModelList.get(0);
        // Uses only the first selected model, since the group is single-choice. ORing keeps bits
        // already set in payTypeBitMap.
        request.payTypeBitMap = StringUtil.cityIDToInt(selectModel.dataValue) | request.payTypeBitMap;
    }


    @Override
    protected void onSaveToRoomFilter(HotelRoomFilterRoot root, List<FilterSimpleDataModel> selectModelList) {
        for (FilterSimpleDataModel model : selectModelList) {
            int payType = StringUtil.toInt(model.dataValue);
            // Values that parse to zero or less are not copied to the room filter.
            if (payType > 0) {
                root.addSelectNode("payment", payType);
            }
        }
    }
}
