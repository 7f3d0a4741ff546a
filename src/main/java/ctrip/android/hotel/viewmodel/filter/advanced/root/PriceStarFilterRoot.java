package ctrip.android.hotel.viewmodel.filter.advanced.root;

import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the price and star filter page from the shared root's "price" and "star" groups. The same
 * static key list is used for every instance, whatever the hotel type.
 */
public class PriceStarFilterRoot extends AdvancedVirtualFilterRoot {

    private static List<String> sFilterTypes = new ArrayList<String>();

    static {
        sFilterTypes.add("price");
        sFilterTypes.add("star");
    }

    public PriceStarFilterRoot(HotelAdvancedFilterRoot root) {
        super(root);
        mType = "filter_root_price_star";
        setupChildren(sFilterTypes);
    }

}
