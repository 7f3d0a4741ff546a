package ctrip.android.hotel.view.inland.filter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.view.HotelSortTypeItem;
import ctrip.android.hotel.view.common.view.HotelSortTypeList;
import ctrip.android.hotel.viewmodel.filter.FilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean.SortTypeOfHotel;

/**
 * The sort and filter buttons of the older list and map screens, in one row put into the
 * screen's container: sort first (id all_list_sort_button_textview), then location and filter.
 * Each button carries its FILTER_CLICK_* value as tag, and every tap goes to the one click
 * listener. A button shows as selected while its part of the filter root (or a sort other than
 * the default) is chosen.
 */
public class HotelListSortBar {

    public static final int FILTER_CLICK_SORT = 1;
    public static final int FILTER_CLICK_LOCATION = 2;
    public static final int FILTER_CLICK_ADVANCE = 3;

    private Context context;
    private ViewGroup container;
    private TextView sortButton;
    private TextView locationButton;
    private TextView filterButton;
    private View.OnClickListener clickListener;

    public void init(Activity activity) {
        this.context = activity;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
        if (context == null) {
            context = container.getContext();
        }
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        sortButton = addButton(row, context.getString(R.string.sort), FILTER_CLICK_SORT);
        sortButton.setId(R.id.all_list_sort_button_textview);
        locationButton = addButton(row, "位置", FILTER_CLICK_LOCATION);
        filterButton = addButton(row, "筛选", FILTER_CLICK_ADVANCE);
        container.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView addButton(LinearLayout row, String text, int type) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTag(type);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
        row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public void setOnSortClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /** the container holding the buttons */
    public View getView() {
        return container;
    }

    public void refresh(HotelAdvancedFilterRoot filterRoot, SortTypeOfHotel sortType) {
        if (sortButton == null) {
            return;
        }
        sortButton.setSelected(sortType != null && sortType != SortTypeOfHotel.CTRIP);
        if (filterRoot != null) {
            locationButton.setSelected(isSelected(filterRoot.getVirtualFilterRoot("filter_root_location")));
            filterButton.setSelected(isSelected(filterRoot.getVirtualFilterRoot("filter_root_list"))
                    || isSelected(filterRoot.getVirtualFilterRoot("filter_root_price_star")));
        }
    }

    private static boolean isSelected(FilterRoot root) {
        return root != null && root.isSelected();
    }

    /** The sort button shows defaultText for the default sort, otherwise the chosen sort's name. */
    public void setSortText(String defaultText, SortTypeOfHotel sortType) {
        if (sortButton == null) {
            return;
        }
        String text = defaultText;
        if (sortType != null && sortType != SortTypeOfHotel.CTRIP) {
            for (HotelSortTypeItem item : new HotelSortTypeList(1).generateSortListByType(1)) {
                if (item.getSortType() == sortType) {
                    text = item.getSortName();
                }
            }
        }
        sortButton.setText(text);
    }

    public void showSortBar() {
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }

    public void hideSortBar() {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }
}
