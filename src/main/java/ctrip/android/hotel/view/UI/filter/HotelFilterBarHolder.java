/*
 * Holds the views of a four-part filter bar (list filter, location, price/star and sort) and
 * refreshes their labels, icons and selected states from an advanced filter root and the current
 * sort type. The expected order is onAttach, then setView to bind child views and tag the root
 * with this holder, then setOnClickListener, then bindData whenever the filters or sort change.
 * bindData fills two static arrays shared by every instance and then refreshes each section.
 * writeActionCode separately logs action codes for a chosen sort.
 */
package ctrip.android.hotel.view.UI.filter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.FilterRoot;
import ctrip.android.hotel.viewmodel.filter.VirtualFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripFilterButton;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Iterator;
import java.util.List;

public class HotelFilterBarHolder {
    /**
     * Index-aligned with sortNames: sortTypes[i] is labelled by sortNames[i]. Both are rebuilt on
     * every bindData call.
     */
    private static HotelInquireMainCacheBean.SortTypeOfHotel[] sortTypes;
    protected Activity activity;
    protected View.OnClickListener clickListener;
    private HotelAdvancedFilterRoot filterRoot;
    public TextView mFilterCountTv;
    public CtripFilterButton mFilterSortButton;
    public TextView mLocationBtn;
    public TextView mPriceBtn;
    protected ViewGroup rootView;
    public TextView mSortBtn;
    public ImageView mFilterStateImage;
    public ImageView mLocationStateImage;
    public ImageView mPriceLevelStateImage;
    public ImageView mSortStateImage;
    public View mLocationFilterView;
    public View mListFilterView;
    public View mPriceFilterView;
    public View mOrderFilterView;
    /**
     * Loaded from a string array resource; it needs at least as many entries as sortTypes, or the
     * label lookup in updateSortState goes out of bounds.
     */
    private static String[] sortNames;

    public void onAttach(Activity activity) {
        this.activity = activity;
    }

    /**
     * onViewReady runs before any child field is assigned, so a subclass override sees the root
     * view but not yet the looked-up children.
     */
    public void setView(ViewGroup rootView) {
        this.rootView = rootView;
        onViewReady(rootView);
        mLocationFilterView = rootView.findViewById(2131625457);
        mListFilterView = rootView.findViewById(2131625452);
        mPriceFilterView = rootView.findViewById(2131625460);
        mOrderFilterView = rootView.findViewById(2131625463);
        mFilterStateImage = ((ImageView) mListFilterView.findViewById(2131625454));
        mLocationStateImage = ((ImageView) mLocationFilterView.findViewById(2131625458));
        mPriceLevelStateImage = ((ImageView) mPriceFilterView.findViewById(2131625461));
        mSortStateImage = ((ImageView) mOrderFilterView.findViewById(2131625464));
        mFilterCountTv = ((TextView) mListFilterView.findViewById(2131625455));
        mPriceBtn = ((TextView) mPriceFilterView.findViewById(2131625462));
        mLocationBtn = ((TextView) mLocationFilterView.findViewById(2131625459));
        mFilterSortButton = ((CtripFilterButton) (Object) mListFilterView.findViewById(2131625456));
        mSortBtn = ((TextView) mOrderFilterView.findViewById(2131625465));
        // Tagging the root with the holder lets code that only has the view get back to this
        // object.
        rootView.setTag(this);
    }

    protected void onViewReady(View view) {
    }

    public void showView(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public ViewGroup getView() {
        return this.rootView;
    }

    /**
     * The same listener serves all four sections, so it must tell them apart by the clicked view.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        mLocationFilterView.setOnClickListener(listener);
        mListFilterView.setOnClickListener(listener);
        mPriceFilterView.setOnClickListener(listener);
        mOrderFilterView.setOnClickListener(listener);
        clickListener = listener;
    }

    /**
     * Needs setView to have run first, because every update writes to the bound child views.
     */
    public void bindData(HotelAdvancedFilterRoot root, HotelInquireMainCacheBean.SortTypeOfHotel sortType) {
        sortNames = CtripBaseApplication.getInstance().getResources().getStringArray(R.array.wise_list_sort);
        sortTypes = new HotelInquireMainCacheBean.SortTypeOfHotel[]{HotelInquireMainCacheBean.SortTypeOfHotel.CTRIP, HotelInquireMainCacheBean.SortTypeOfHotel.SCORE_DOWN, HotelInquireMainCacheBean.SortTypeOfHotel.DISCOUNT_UP, HotelInquireMainCacheBean.SortTypeOfHotel.PRICE_UP, HotelInquireMainCacheBean.SortTypeOfHotel.PRICE_DOWN, HotelInquireMainCacheBean.SortTypeOfHotel.Distance_UP};
        filterRoot = root;
        updateListFilter();
        updateSortState(sortType);
        updatePriceState();
    }

    /**
     * Linear search for the index of sortType; a type not in sortTypes, or null, leaves the sort
     * button unchanged. Example: PRICE_DOWN is at index 4, so the text becomes sortNames[4] plus a
     * direction suffix, with the down icon.
     */
    private void updateSortState(HotelInquireMainCacheBean.SortTypeOfHotel sortType) {
        int i = 0;
        while (i < sortTypes.length) {
            if (!sortTypes[i].equals(sortType)) {
                i++;
                continue;
            }
            // The default sort shows its name alone with its own icon and, unlike the other
            // branches, leaves the button's selected state as it was.
            if (sortType == HotelInquireMainCacheBean.SortTypeOfHotel.CTRIP) {
                mSortStateImage.setImageResource(2130837642);
                mSortBtn.setText(sortNames[i]);
            } else if(sortType == HotelInquireMainCacheBean.SortTypeOfHotel.Distance_UP){
                mSortBtn.setText(sortNames[i] + "近→远");
                mSortStateImage.setImageResource(R.drawable.hotel_list_bottom_menu_sort_up_selector);
                mSortBtn.setSelected(false);
            }else if(sortType == HotelInquireMainCacheBean.SortTypeOfHotel.PRICE_UP){
                mSortBtn.setText(sortNames[i] + "低→高");
                mSortStateImage.setImageResource(R.drawable.hotel_list_bottom_menu_sort_up_selector);
                mSortBtn.setSelected(false);
            }else if(sortType == HotelInquireMainCacheBean.SortTypeOfHotel.PRICE_DOWN){
                mSortBtn.setText(sortNames[i] + "高→低");
                mSortStateImage.setImageResource(R.drawable.hotel_list_bottom_menu_sort_down_selector);
                mSortBtn.setSelected(false);
            }else if(sortType == HotelInquireMainCacheBean.SortTypeOfHotel.DISCOUNT_UP){
                mSortBtn.setText(sortNames[i] + "高→低");
                mSortStateImage.setImageResource(R.drawable.hotel_list_bottom_menu_sort_down_selector);
                mSortBtn.setSelected(false);
            }else if(sortType == HotelInquireMainCacheBean.SortTypeOfHotel.SCORE_DOWN){
                mSortBtn.setText(sortNames[i] + "高→低");
                mSortStateImage.setImageResource(R.drawable.hotel_list_bottom_menu_sort_down_selector);
                mSortBtn.setSelected(false);
            }else if(sortType == HotelInquireMainCacheBean.SortTypeOfHotel.SCORE_UP){
                mSortBtn.setText(sortNames[i] + "低→高");
                mSortStateImage.setImageResource(R.drawable.hotel_list_bottom_menu_sort_up_selector);
                mSortBtn.setSelected(false);
            }else {
                mSortStateImage.setImageResource(R.drawable.hotel_list_bottom_menu_sort_down_selector);
                mSortBtn.setText(sortNames[i] + "高→低");
                mSortBtn.setSelected(false);
            }

            // Stops at the first match, so only one branch is applied.
            break;
        }
    }

    /**
     * Counts the selected leaves of the top group and the list root together. Example: two
     * selected in the top group and one in the list root give a count of 3, so the list section is
     * marked selected.
     */
    private void updateListFilter() {
        FilterRoot listFilterRoot = filterRoot.getVirtualFilterRoot("filter_root_list");
        FilterGroup topGroup = (FilterGroup) filterRoot.getChild("filter_top");
        VirtualFilterRoot combinedRoot = new VirtualFilterRoot();
        combinedRoot.addNode(topGroup);
        combinedRoot.addNode(listFilterRoot);
        // The count goes to the filter button; the separate count text is hidden in both branches.
        int i = combinedRoot.getSelectedLeafNodes().size();
        mFilterSortButton.setFilterCount(i);
        if (i > 0) {
            mFilterCountTv.setVisibility(View.GONE);
            mListFilterView.setSelected(true);
            mFilterSortButton.setSelected(false);
        } else {
            mListFilterView.setSelected(false);
            mFilterSortButton.setSelected(false);
            mFilterStateImage.setImageResource(2130837639);
            mFilterCountTv.setVisibility(View.GONE);
        }
        // Refreshing the list filter also refreshes the location and price sections.
        updateLocationState();
        updatePriceState();
    }

    /**
     * A selected location shows its selections joined with ","; otherwise the default text and
     * icon are restored. The icon is only set in the unselected branch.
     */
    private void updateLocationState() {
        FilterRoot locationRoot = filterRoot.getVirtualFilterRoot("filter_root_location");
        String locationText;
        if (locationRoot.isSelected()) {
            locationText = HotelAdvancedFilterUtils.createSelectDescription(locationRoot, ",");
            mLocationBtn.setText(locationText);
            mLocationBtn.setSelected(false);
            mLocationFilterView.setSelected(false);
        } else {
            mLocationBtn.setSelected(false);
            mLocationFilterView.setSelected(false);
            mLocationBtn.setText(CtripBaseApplication.getInstance().getResources().getString(2131297228));//default location text
            mLocationStateImage.setImageResource(2130837640);//location state image
        }
    }

    /**
     * Joins the display names of the selected price/star leaves with ",", for example "A" and "B"
     * give "A,B," trimmed to "A,B". With none selected, a default label is shown, and it changes
     * when getHotelType() returns 2.
     */
    private void updatePriceState() {
        List<FilterNode> selectedNodes = filterRoot.getVirtualFilterRoot("filter_root_price_star").getSelectedLeafNodes();
        String defaultLabel;
        if (selectedNodes.size() > 0) {
            StringBuffer nameBuffer = new StringBuffer();
            Iterator iterator = selectedNodes.iterator();
            while (iterator.hasNext()) {
                nameBuffer.append(((FilterNode) iterator.next()).getDisplayName()).append(",");
            }
            if (nameBuffer.length() > 0) {
                nameBuffer.setLength(nameBuffer.length() - 1);
            }
            mPriceBtn.setText(nameBuffer);
            mPriceFilterView.setSelected(false);
            mPriceBtn.setSelected(false);
        } else {
            mPriceFilterView.setSelected(false);
            mPriceLevelStateImage.setImageResource(2130837641);
            mPriceBtn.setSelected(false);
            defaultLabel = CtripBaseApplication.getInstance().getResources().getString(R.string.hotel_price_star);
            if (filterRoot.getHotelType() == 2) {
                defaultLabel = CtripBaseApplication.getInstance().getResources().getString(R.string.hotel_price_zuan);
            }
            mPriceBtn.setText(defaultLabel);
        }
    }

    /**
     * Only overrides the label for the default sort with non-empty text; the null check makes it a
     * no-op before setView.
     */
    public void setInitSortButtonText(String text, HotelInquireMainCacheBean.SortTypeOfHotel sortType) {
        if ((mSortBtn != null) && (!StringUtil.emptyOrNull(text)) && (sortType == HotelInquireMainCacheBean.SortTypeOfHotel.CTRIP)) {
            mSortBtn.setText(text);
        }
    }

    /**
     * Disabling the sort section stops it from receiving clicks until enableSortView is called.
     */
    public void disableSortView() {
        mOrderFilterView.setEnabled(false);
    }

    public void enableSortView() {
        mOrderFilterView.setEnabled(true);
    }

    /**
     * Logging runs in three independent stages, so one call can log more than one code. Example:
     * CTRIP logs one code; Distance_UP with fromSortButton true logs the distance-sort code
     * whatever logDistanceSort is, and with false, logDistanceSort picks between the two distance
     * codes.
     */
    public void writeActionCode(HotelInquireMainCacheBean.SortTypeOfHotel sortType, boolean logDistanceSort, boolean fromSortButton) {
        if (sortType == HotelInquireMainCacheBean.SortTypeOfHotel.CTRIP) {
            CtripActionLogUtil.logCode("c_ctrip_sort");
        }
        // From the sort button, SCORE_UP logs nothing in this stage; elsewhere both score
        // directions share one code.
        if (fromSortButton) {
            if (sortType == HotelInquireMainCacheBean.SortTypeOfHotel.SCORE_DOWN)
                CtripActionLogUtil.logCode("c_grade_down");
            else if (sortType != HotelInquireMainCacheBean.SortTypeOfHotel.SCORE_UP)
                if (sortType == HotelInquireMainCacheBean.SortTypeOfHotel.Distance_UP)
                    CtripActionLogUtil.logCode("c_distance_sort");
                else if (sortType == HotelInquireMainCacheBean.SortTypeOfHotel.Distance_DOWN)
                    CtripActionLogUtil.logCode("c_distance_sort");
        } else {
            if (sortType == HotelInquireMainCacheBean.SortTypeOfHotel.SCORE_DOWN)
                CtripActionLogUtil.logCode("c_grade");
            else if (sortType == HotelInquireMainCacheBean.SortTypeOfHotel.SCORE_UP)
                CtripActionLogUtil.logCode("c_grade");
            else if (sortType == HotelInquireMainCacheBean.SortTypeOfHotel.Distance_UP) {
                if (logDistanceSort)
                    CtripActionLogUtil.logCode("c_distance_sort");
                else
                    CtripActionLogUtil.logCode("c_distance");
            } else if (sortType == HotelInquireMainCacheBean.SortTypeOfHotel.Distance_DOWN) {
                if (logDistanceSort)
                    CtripActionLogUtil.logCode("c_distance_sort");
                else
                    CtripActionLogUtil.logCode("c_distance");
            }
        }


        // The price and discount codes are logged whatever the values of fromSortButton and
        // logDistanceSort.
        if (sortType == HotelInquireMainCacheBean.SortTypeOfHotel.PRICE_UP)
            CtripActionLogUtil.logCode("c_price_up");
        else if (sortType == HotelInquireMainCacheBean.SortTypeOfHotel.PRICE_DOWN)
            CtripActionLogUtil.logCode("c_price_down");
        else if (sortType == HotelInquireMainCacheBean.SortTypeOfHotel.DISCOUNT_UP)
            CtripActionLogUtil.logCode("c_discount_sort");
    }

}
