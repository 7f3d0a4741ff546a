/*
 * Keeps the title, selected flag and icon drawable of a sort button, updated from a sort filter
 * node. refreshData copies the node's title and selection into the fields and picks an icon from a
 * static map keyed by the node's character code. The getters fall back to the default title or
 * drawable when the stored value is empty or not in that map.
 */
package ctrip.android.hotel.viewmodel.filter;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.R;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelSortRoot;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class SortBtnDisplayStatue {
    private String displayName;
    private boolean selected;
    private int displayImageId;

    private static String defaultTitle = "排序";
    private static int defaultImageId = R.drawable.common_bg_hotel_list_sort_selector;

    /**
     * Maps sort group ids to icon drawables: the price-up and distance-up groups share the up
     * selector, while score-down, price-down and high-comment-first share the down selector.
     */
    private static final Map<String, Integer> sortImageIds = new HashMap<>();

    static {
        sortImageIds.put(HotelSortRoot.sSortGroupCtripSortId, R.drawable.common_bg_hotel_list_sort_selector);
        sortImageIds.put(HotelSortRoot.sSortGroupScoreDownId, R.drawable.hotel_list_bottom_menu_sort_down_selector);
        sortImageIds.put(HotelSortRoot.sSortGroupPriceUpId, R.drawable.hotel_list_bottom_menu_sort_up_selector);
        sortImageIds.put(HotelSortRoot.sSortGroupPriceDownId, R.drawable.hotel_list_bottom_menu_sort_down_selector);
        sortImageIds.put(HotelSortRoot.sSortGroupDistanceUpId, R.drawable.hotel_list_bottom_menu_sort_up_selector);
        sortImageIds.put(HotelSortRoot.sSortGroupHighCommentFirstId, R.drawable.hotel_list_bottom_menu_sort_down_selector);
    }

    public SortBtnDisplayStatue() {
        displayName = defaultTitle;
        selected = false;
        displayImageId = defaultImageId;
    }

    public void refreshData(FilterNode rootNode) {
        // When ASMUtils.getInterface returns a handler for index 1, the call goes to it with the
        // node and this object, and the body below is skipped. Every method in both files that
        // starts with such a check follows the same pattern, each with its own index.
        if (ASMUtils.getInterface("0fe56dfa8636c75f812b29eaf900fff7", 1) != null) {
             ASMUtils.getInterface("0fe56dfa8636c75f812b29eaf900fff7", 1).accessFunc(1, new Object[]{rootNode}, this);
	      return;
        }
        if (rootNode == null) {
            return;
        }
        // The extra title comes first, then the display name, then the default. For example, an
        // empty extra title and a display name "Price" give "Price".
        displayName = !StringUtil.isEmpty(rootNode.getExtraTitle()) ? rootNode.getExtraTitle()
                : !StringUtil.isEmpty(rootNode.getDisplayName()) ? rootNode.getDisplayName() : defaultTitle;

        // The node that isCtripSort matches is never shown as selected, whatever its own flag
        // says.
        selected = !isCtripSort(rootNode) ? rootNode.isSelected() : false;

        // An unknown character code keeps the previous icon instead of resetting it to the
        // default.
        if (sortImageIds.get(rootNode.getCharacterCode()) != null) {
            displayImageId = sortImageIds.get(rootNode.getCharacterCode());
        }
    }

    private boolean isCtripSort(FilterNode rootNode) {
        if (ASMUtils.getInterface("0fe56dfa8636c75f812b29eaf900fff7", 2) != null) {
            return (boolean) ASMUtils.getInterface("0fe56dfa8636c75f812b29eaf900fff7", 2).accessFunc(2, new Object[]{rootNode}, this);
	}
        return HotelSortRoot.sSortGroupCtripSortId.equals(rootNode.getCharacterCode());
    }

    public String getDisplayName() {
        if (ASMUtils.getInterface("0fe56dfa8636c75f812b29eaf900fff7", 3) != null) {
            return (String) ASMUtils.getInterface("0fe56dfa8636c75f812b29eaf900fff7", 3).accessFunc(3, new Object[]{}, this);
	}
        if (StringUtil.emptyOrNull(displayName)) {
            return defaultTitle;
        } else {
            return displayName;
        }
    }

    public int getDisplayImageId() {
        if (ASMUtils.getInterface("0fe56dfa8636c75f812b29eaf900fff7", 4) != null) {
            return (int) ASMUtils.getInterface("0fe56dfa8636c75f812b29eaf900fff7", 4).accessFunc(4, new Object[]{}, this);
	}
        // The default drawable is also the value stored for the sSortGroupCtripSortId group. So
        // right after construction this check passes and the default is returned either way.
        if (!sortImageIds.containsValue(displayImageId)) {
            return defaultImageId;
        } else {
            return displayImageId;
        }
    }

    public boolean isSelected() {
        if (ASMUtils.getInterface("0fe56dfa8636c75f812b29eaf900fff7", 5) != null) {
            return (boolean) ASMUtils.getInterface("0fe56dfa8636c75f812b29eaf900fff7", 5).accessFunc(5, new Object[]{}, this);
	}
        return selected;
    }

}
