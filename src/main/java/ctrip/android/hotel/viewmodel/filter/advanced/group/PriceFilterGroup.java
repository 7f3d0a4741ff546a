/*
 * Offers a fixed single-choice list of price bands whose bounds depend on mHotelType, and sends
 * the chosen band as query item type 1. The chosen level is also copied into the room filter's
 * "price" group. The nodes are built in performOpen, which the constructor triggers through
 * open(null).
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

public class PriceFilterGroup extends HotelAdvancedFilterGroup {

    public PriceFilterGroup(HotelAdvancedFilterRoot root) {
        super(root);
        setDisplayName("价格");
        setSingleChoice();
        mType = "price";

        open(null);
    }

    @Override
    protected boolean performOpen(FilterGroupOpenListener listener) {
        // The unlimited node always comes first. When mHotelType is neither 1 nor 2, it is the
        // only node.
        HotelAdvancedFilterUtils.makeAndAddUnlimitedNode(this, "不限");

        if (mHotelType == 1) {
            // Each value is "lower|upper" as text, with one side blank for the open-ended bands.
            // For example, "|149" sits under the "below 150" label and "1000|" under "above 1000".
            HotelAdvancedFilterUtils.makeAndAddNode(this, "￥150以下", 1, "|149");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "￥150-300", 2, "150|300");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "￥301-450", 3, "301|450");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "￥451-600", 4, "451|600");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "￥601-1000", 5, "601|1000");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "￥1000以上", 6, "1000|");
        } else if(mHotelType == 2){
            // The bands for mHotelType 2 are wider and start higher, up to an open band from 1800.
            HotelAdvancedFilterUtils.makeAndAddNode(this, "￥400以下", 1, "|400");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "￥401-700", 2, "401|700");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "￥701-1000", 3, "701|1000");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "￥1001-1300", 4, "1001|1300");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "￥1301-1800", 5, "1301|1800");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "￥1800以上", 6, "1800|");
        }

        return true;
    }

    @Override
    protected void onBindFilterToRequest(HotelListSearchV2Request request, List<FilterSimpleDataModel> selectModelList) {
        // Every selected model is passed through with item type 1.
        HotelAdvancedFilterUtils.addSelectGroupToQuerySettingList(request, selectModelList, 1);
    }

    @Override
    protected void onSaveToRoomFilter(HotelRoomFilterRoot root, List<FilterSimpleDataModel> selectModelList) {
        for (FilterSimpleDataModel model : selectModelList) {
            // The level is read from dataID with -1 as the fallback. Any level that does not parse
            // above zero is skipped, so it is not added to the room filter.
            int priceLevel = StringUtil.toInt(model.dataID, -1);
            if (priceLevel > 0) {
                root.addSelectNode("price", priceLevel);
            }
        }
    }
}
