/*
 * Builds the city picker for a universal coupon as one RecyclerView with three fixed header rows
 * (the located city, a four-column grid of popular cities and an eight-column letter index)
 * followed by one row per first-letter group of cities. setCities groups the raw city list into
 * cityLetters and citiesByLetter, and getItemCount, getItemViewType and onBindViewHolder map
 * adapter positions onto those structures. Every holder hides its row in its constructor and shows
 * it again in refreshVisibility, which onBindViewHolder calls right after bind. City taps go
 * through notifyCityClick, and letter taps go through notifyLetterClick, which turns a grid index
 * into the adapter position of that letter's group. The outer selectedCityId field is shared by
 * all nested holders and adapters to highlight the chosen city.
 */
package ctrip.android.hotel.view.UI.citylist;

import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.MultipleHotelCity;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.CouponListView;
import ctrip.android.hotel.view.common.widget.CtripGridView;
import ctrip.business.util.CheckDoubleClick;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Nested holders and grid adapters are inner classes, so they read the outer fields directly,
 * including selectedCityId and the click helpers.
 */
public class UniversalCouponCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_LOCATION_MODULE = 3;

    private static final int TYPE_SEEK_OR_POPULAR_MODULE = 1;
    /**
     * Number of fixed rows before the first letter group: location, popular grid and letter grid.
     * getItemCount adds it, and onBindViewHolder and notifyLetterClick both offset by it. Adding
     * or removing a header means changing this value together with getItemViewType.
     */
    private static final int HEADER_VIEW_COUNT = 3;

    /**
     * onCityClick receives a city id. onLetterClick receives an adapter position that already
     * includes the header offset, so it can be used against this adapter's rows as is.
     */
    public interface CityClickListener {
        void onCityClick(int cityID);

        void onLetterClick(int position);
    }

    /**
     * Entries for the popular-city grid. Each one supplies a label through getLabel and an id
     * through getCount.
     */
    private List<CityListEntry> cityItems = new ArrayList<>();
    private List<MultipleHotelCity> cities = new ArrayList<>();
    /**
     * Distinct first-name keys in the order they first appear in cities. Index i here corresponds
     * to adapter position i + HEADER_VIEW_COUNT.
     */
    private List<String> cityLetters = new ArrayList<>();
    /**
     * Cities grouped under their cityFirstName. Its size is the number of group rows reported by
     * getItemCount.
     */
    private HashMap<String, ArrayList<MultipleHotelCity>> citiesByLetter = new HashMap<>();
    private CityClickListener listener;
    /**
     * Currently highlighted city id. The value -1 means none, and the highlight checks only match
     * ids greater than zero.
     */
    private int selectedCityId = -1;
    private String locationName = "";
    private String locationPoi = "";
    /**
     * A value greater than zero counts as a known location in hasLocation, even when locationName
     * is empty.
     */
    private int locationCityId = -1;
    public void setListener(CityClickListener listener) {
        // Every method in this file except the constructors first asks ASMUtils for a handler
        // stored under this class key and method index. When one exists, the arguments are boxed
        // into an Object array and passed to accessFunc, its result is returned where the method
        // has one, and the body below is skipped.
        if (ASMUtils.getInterface("05aa42038b804b5e717277ccdbb5fd48", 1) != null) {
            ASMUtils.getInterface("05aa42038b804b5e717277ccdbb5fd48", 1).accessFunc(1, new Object[]{listener}, this);
            return;
        }
        this.listener = listener;
    }
    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not reach it, and then rebuilds the letter index from that copy. A null argument fails in
     * addAll.
     */
    public void setCities(List<MultipleHotelCity> cities) {
        if (ASMUtils.getInterface("05aa42038b804b5e717277ccdbb5fd48", 2) != null) {
            ASMUtils.getInterface("05aa42038b804b5e717277ccdbb5fd48", 2).accessFunc(2, new Object[]{cities}, this);
            return;
        }
        this.cities.clear();
        this.cities.addAll(cities);

        buildLetterIndex();

    }

    /**
     * Replaces the popular-city entries. The grid picks them up the next time row 1 is bound.
     */
    public void setCityItems(List<CityListEntry> items) {
        if (ASMUtils.getInterface("05aa42038b804b5e717277ccdbb5fd48", 3) != null) {
            ASMUtils.getInterface("05aa42038b804b5e717277ccdbb5fd48", 3).accessFunc(3, new Object[]{items}, this);
            return;
        }
        this.cityItems.clear();
        this.cityItems.addAll(items);
    }


    /**
     * Only row 0 is refreshed, because the location values are read by the location holder alone.
     */
    public void setLocation(String location, String locationPoi, int cityId) {
        if (ASMUtils.getInterface("05aa42038b804b5e717277ccdbb5fd48", 4) != null) {
            ASMUtils.getInterface("05aa42038b804b5e717277ccdbb5fd48", 4).accessFunc(4, new Object[]{location, locationPoi, new Integer(cityId)}, this);
            return;
        }
        this.locationName = location;
        this.locationPoi = locationPoi;
        this.locationCityId = cityId;
        notifyItemChanged(0);
    }
    /**
     * True when the city id is positive or the name is non-empty. For example, id -1 with name ""
     * gives false, and that row then collapses to zero height.
     */
    private boolean hasLocation() {
        if (ASMUtils.getInterface("05aa42038b804b5e717277ccdbb5fd48", 5) != null) {
            return (Boolean) ASMUtils.getInterface("05aa42038b804b5e717277ccdbb5fd48", 5).accessFunc(5, new Object[0], this);
        }
        if (locationCityId > 0) {
            return true;
        }
        return StringUtil.isNotEmpty(locationName);
    }
    public void setSelectedCityId(int selectedCityId) {
        if (ASMUtils.getInterface("05aa42038b804b5e717277ccdbb5fd48", 6) != null) {
            ASMUtils.getInterface("05aa42038b804b5e717277ccdbb5fd48", 6).accessFunc(6, new Object[]{new Integer(selectedCityId)}, this);
            return;
        }
        this.selectedCityId = selectedCityId;
    }
    /**
     * Groups cities by cityFirstName while keeping the order of first appearance. For example,
     * first names A, B, A, C give cityLetters [A, B, C], with A holding two cities.
     */
    private void buildLetterIndex() {
        if (ASMUtils.getInterface("05aa42038b804b5e717277ccdbb5fd48", 7) != null) {
            ASMUtils.getInterface("05aa42038b804b5e717277ccdbb5fd48", 7).accessFunc(7, new Object[0], this);
            return;
        }
        if (CollectionUtils.isListEmpty(this.cities)) {
            return;
        }
        cityLetters.clear();
        citiesByLetter.clear();
        for (MultipleHotelCity city : this.cities) {
            String cityFirstName = city.cityFirstName;
            ArrayList<MultipleHotelCity> citiesForLetter = citiesByLetter.get(cityFirstName);

            // A missing key means the first city for this letter, so the letter is recorded and
            // the group list is created with that city in it.
            if (citiesForLetter == null) {
                this.cityLetters.add(cityFirstName);
                citiesForLetter = new ArrayList<>();
                citiesForLetter.add(city);
                citiesByLetter.put(cityFirstName, citiesForLetter);
            } else {
                // Later cities with the same first name are appended, keeping their input order
                // inside the group.
                citiesForLetter.add(city);
            }
        }
    }

    /**
     * Maps the view types from getItemViewType to holders: 3 is the location row, 0 the popular
     * grid, 1 the letter grid, and anything else a letter group.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (ASMUtils.getInterface("05aa42038b804b5e717277ccdbb5fd48", 10) != null) {
            return (RecyclerView.ViewHolder) ASMUtils.getInterface("05aa42038b804b5e717277ccdbb5fd48", 10).accessFunc(10, new Object[]{parent, new Integer(viewType)}, this);
        }
        // Layouts are inflated with a null root, so any XML layout params are dropped. Each holder
        // constructor therefore sets its own RecyclerView.LayoutParams.
        if ( TYPE_LOCATION_MODULE == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_city_list_for_universal_coupon_location_module, null);
            return new LocationViewHolder(view);
        }
        if (TYPE_GROUP == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_city_list_for_universal_coupon_popular_city_or_letters_module, null);
            return new PopularCityViewHolder(view);
        } else if (TYPE_SEEK_OR_POPULAR_MODULE == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_city_list_for_universal_coupon_popular_city_or_letters_module, null);
            return new LetterViewHolder(view);
        }
        // Reached for view type 2, which getItemViewType returns for every position from 3 onward.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_city_list_for_universal_coupon_group_module, null);
        return new GroupViewHolder(view);
    }
    /**
     * Shared by the location row, the popular grid and the group lists.
     */
    private void notifyCityClick(int cityId) {
        if (ASMUtils.getInterface("05aa42038b804b5e717277ccdbb5fd48", 8) != null) {
            ASMUtils.getInterface("05aa42038b804b5e717277ccdbb5fd48", 8).accessFunc(8, new Object[]{new Integer(cityId)}, this);
            return;
        }
        // A tap arriving too soon after the last one, as judged by CheckDoubleClick, is dropped. A
        // missing listener also drops it.
        if (!CheckDoubleClick.isFastDoubleClick() && listener != null) {
            listener.onCityClick(cityId);
        }
    }

    /**
     * Example: tapping the first letter in the index (grid index 0) reports position 3, which
     * onBindViewHolder maps back to cityLetters index 0. Letter taps skip the fast double-click
     * check.
     */
    private void notifyLetterClick(int position) {
        if (ASMUtils.getInterface("05aa42038b804b5e717277ccdbb5fd48", 9) != null) {
            ASMUtils.getInterface("05aa42038b804b5e717277ccdbb5fd48", 9).accessFunc(9, new Object[]{new Integer(position)}, this);
            return;
        }
        // letter groups start after the header modules
        int returntPos = position + HEADER_VIEW_COUNT;
        if (listener != null) {
            listener.onLetterClick(returntPos);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (ASMUtils.getInterface("05aa42038b804b5e717277ccdbb5fd48", 11) != null) {
            ASMUtils.getInterface("05aa42038b804b5e717277ccdbb5fd48", 11).accessFunc(11, new Object[]{holder, new Integer(position)}, this);
            return;
        }
        // Each branch calls bind before refreshVisibility, because refreshVisibility decides
        // visibility and height from the data that bind just stored.
        int viewType = getItemViewType(position);
        if (TYPE_LOCATION_MODULE == viewType) {
            LocationViewHolder h = (LocationViewHolder) holder;
            h.bind(locationName, locationPoi, locationCityId);
            h.refreshVisibility();
            return;
        }
        else if (viewType == TYPE_GROUP) {
            PopularCityViewHolder h = (PopularCityViewHolder) holder;
            h.bind(this.cityItems);
            h.refreshVisibility();
            return;
        } else if (TYPE_SEEK_OR_POPULAR_MODULE == viewType) {
            LetterViewHolder h = (LetterViewHolder) holder;
            h.bind(this.cityLetters);
            h.refreshVisibility();
            return;
        } else if (TYPE_GROUP + 2 == viewType) {

            // Example: position 5 gives cityPosition 2, which is the third letter in cityLetters.
            int cityPosition = position - HEADER_VIEW_COUNT;
            // Positions outside both the letter list and the map bind nothing, and the holder
            // keeps whatever it last displayed.
            if (cityPosition >= 0 && cityPosition < citiesByLetter.size() && cityPosition < cityLetters.size()) {
                String letter = cityLetters.get(cityPosition);
                if (citiesByLetter.containsKey(letter)) {
                    GroupViewHolder h = (GroupViewHolder) holder;
                    h.bind(cityLetters.get(cityPosition), citiesByLetter.get(letter));
                    h.refreshVisibility();
                    return;
                }
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (ASMUtils.getInterface("05aa42038b804b5e717277ccdbb5fd48", 12) != null) {
            return (Integer) ASMUtils.getInterface("05aa42038b804b5e717277ccdbb5fd48", 12).accessFunc(12, new Object[]{new Integer(position)}, this);
        }

        // Position 0 is the location row, position 1 the popular-city grid and position 2 the
        // letter grid. Every other position returns TYPE_GROUP + 2, which onCreateViewHolder
        // turns into a GroupViewHolder.
        // The constant names do not match the holders they select, so go by the values.
        if (0 == position) {
            return TYPE_LOCATION_MODULE;
        }
        if (TYPE_SEEK_OR_POPULAR_MODULE == position) {
            return TYPE_GROUP;
        }
        if (TYPE_GROUP + 2 == position) {
            return TYPE_SEEK_OR_POPULAR_MODULE;
        }
        return TYPE_GROUP + 2;
    }

    @Override
    public int getItemCount() {
        if (ASMUtils.getInterface("05aa42038b804b5e717277ccdbb5fd48", 13) != null) {
            return (Integer) ASMUtils.getInterface("05aa42038b804b5e717277ccdbb5fd48", 13).accessFunc(13, new Object[0], this);
        }
        // Example: three distinct first letters give 6 rows, positions 0 to 2 for the headers and
        // 3 to 5 for the groups. Letter keys that exist only in the map would not be bound,
        // because of the range check in onBindViewHolder.
        return this.citiesByLetter.size() + HEADER_VIEW_COUNT;
    }

    @Override
    public long getItemId(int position) {
        if (ASMUtils.getInterface("05aa42038b804b5e717277ccdbb5fd48", 14) != null) {
            return (Long) ASMUtils.getInterface("05aa42038b804b5e717277ccdbb5fd48", 14).accessFunc(14, new Object[]{new Integer(position)}, this);
        }
        return position;
    }

    //定位城市Module
    class LocationViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView locationIcon;
        TextView poiView;
        TextView addressView;
        /**
         * The holder's own copies of the adapter's location values, written by bind. The click
         * listener and refreshVisibility read these copies rather than the adapter fields.
         */
        private String cityName = "";
        private String address = "";
        private int cityId = -1;
        public LocationViewHolder(@NonNull View itemView) {
            super(itemView);
            // Sets full width and wrap-content height. refreshVisibility later rewrites the height
            // to 0 or back to WRAP_CONTENT.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(lp);
            this.itemView = itemView;
            locationIcon = (ImageView) itemView.findViewById(R.id.universal_coupon_city_list_location_icon);
            poiView = (TextView) itemView.findViewById(R.id.universal_coupon_city_list_location_poi);
            addressView = (TextView) itemView.findViewById(R.id.universal_coupon_city_list_detail_address);
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("e3ca4ca2332f320b8516c2278867b053", 1) != null) {
                        ASMUtils.getInterface("e3ca4ca2332f320b8516c2278867b053", 1).accessFunc(1, new Object[]{v}, this);
                        return;
                    }
                    // Clicks count only when there is a positive city id and the name does not
                    // carry the no-participating-hotels notice. A city with no participating
                    // hotels is therefore shown but cannot be picked.
                    if (cityId > 0 && !cityName.contains("(当前城市暂无参与活动的酒店)")) notifyCityClick(cityId);
                }
            });
            // The row stays hidden until refreshVisibility confirms a location.
            HotelUtils.setViewVisiblity(this.itemView, false);
        }

        /**
         * Stores the values only. Nothing is drawn until refreshVisibility runs.
         */
        void bind(String location, String poi, int locationCityId) {
            if (ASMUtils.getInterface("6f92d33c9ffd5ae063144a52252fd0b1", 1) != null) {
                ASMUtils.getInterface("6f92d33c9ffd5ae063144a52252fd0b1", 1).accessFunc(1, new Object[]{location, poi, new Integer(locationCityId)}, this);
                return;
            }
            this.cityName = location;
            this.address = poi;
            this.cityId = locationCityId;
        }

        void refreshVisibility() {
            if (ASMUtils.getInterface("6f92d33c9ffd5ae063144a52252fd0b1", 2) != null) {
                ASMUtils.getInterface("6f92d33c9ffd5ae063144a52252fd0b1", 2).accessFunc(2, new Object[0], this);
                return;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();

            // Hiding the view alone would keep its slot, so the height is also switched between
            // WRAP_CONTENT and 0, which makes the row collapse.
            if (hasLocation()) {
                HotelUtils.setViewVisiblity(itemView, true);
                if (lp != null) {
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    itemView.setLayoutParams(lp);
                }
                String displayLocName = cityName;
                if (StringUtil.isEmpty(displayLocName)) {
                    // An empty name with a positive city id still shows the row, and the text
                    // falls back to the "location failed" label.
                    displayLocName = "定位失败";
                }
                poiView.setText(displayLocName);
                // The blue styling and the selected icon need both a positive id and a non-empty
                // name. Any other combination gets grey-black text and an unselected icon.
                if (cityId > 0 && (StringUtil.isNotEmpty(cityName))) {
                    locationIcon.setSelected(true);
                    if (cityName.contains("(当前城市暂无参与活动的酒店)")) {
                        // city name in blue, the 15-character notice after it in black
                        SpannableStringBuilder ss = new SpannableStringBuilder(cityName);
                        int len = cityName.length();
                        TextAppearanceSpan blue = new TextAppearanceSpan(poiView.getContext(), R.style.hotel_text_14_0086f6);
                        // Example: a 3-character city name plus the notice is 18 characters long,
                        // so blue covers 0 to 3 and black covers 3 to 18. Because the name
                        // contains the notice, its length is at least 15 and len - 15 is never
                        // negative.
                        ss.setSpan(blue, 0, len - 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        TextAppearanceSpan black = new TextAppearanceSpan(poiView.getContext(), R.style.hotel_text_14_333333);
                        ss.setSpan(black, len - 15, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        poiView.setText(ss);
                    }
                    else poiView.setTextColor(HotelColorCompat.INSTANCE.parseColor("#0086f6"));
                } else {
                    locationIcon.setSelected(false);
                    poiView.setTextColor(HotelColorCompat.INSTANCE.parseColor("#333333"));
                }

            } else {
                HotelUtils.setViewVisiblity(itemView, false);
                if (lp != null) {
                    lp.height = 0;
                    itemView.setLayoutParams(lp);
                }
            }
        }
    }

    /**
     * Row 1. It shows cityItems in a four-column grid and reports taps with the entry's getCount
     * value as the city id.
     */
    class PopularCityViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView titleView;
        CtripGridView gridView;
        LetterAdapter cityAdapter;
        List<CityListEntry> cities = new ArrayList<>();
        public PopularCityViewHolder(@NonNull View itemView) {
            super(itemView);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(lp);
            this.itemView = itemView;
            titleView = (TextView) itemView.findViewById(R.id.hotel_city_list_for_universal_coupon_popular_city_or_letters_title);
            gridView = (CtripGridView) itemView.findViewById(R.id.hotel_city_list_for_universal_coupon_popular_city_or_letters_grid_view);
            gridView.setNumColumns(4);
            // A transparent selector, so taps draw no highlight. Selection is shown only through
            // text colour in LetterAdapter.getView.
            gridView.setSelector(new ColorDrawable(0));
            titleView.setText("热门城市");
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (ASMUtils.getInterface("19e3a88d863a8048bb035774abb44a3c", 1) != null) {
                        ASMUtils.getInterface("19e3a88d863a8048bb035774abb44a3c", 1).accessFunc(1, new Object[]{parent, view, new Integer(position), new Long(id)}, this);
                        return;
                    }

                    // position indexes the same list that refreshVisibility handed to the grid
                    // adapter, so the tapped cell and the entry line up.
                    final CityListEntry city = cities.get(position);
                    // getCount on the entry is used as the city id. Storing it in selectedCityId
                    // lets both grids and the group lists highlight it on their next draw.
                    selectedCityId = city.getCount();
                    notifyCityClick(selectedCityId);


                }
            });
            HotelUtils.setViewVisiblity(this.itemView, false);
        }

        /**
         * Keeps a reference to the adapter's list, not a copy, and installs a fresh grid adapter
         * on each bind. That adapter stays empty until refreshVisibility fills it.
         */
        void bind(List<CityListEntry> cityItem) {
            if (ASMUtils.getInterface("780ae4ea0a1eee0bb54f97546f81f883", 1) != null) {
                ASMUtils.getInterface("780ae4ea0a1eee0bb54f97546f81f883", 1).accessFunc(1, new Object[]{cityItem}, this);
                return;
            }
            this.cities = cityItem;
            cityAdapter = new LetterAdapter();
            gridView.setAdapter(cityAdapter);
        }

        void refreshVisibility() {
            if (ASMUtils.getInterface("780ae4ea0a1eee0bb54f97546f81f883", 2) != null) {
                ASMUtils.getInterface("780ae4ea0a1eee0bb54f97546f81f883", 2).accessFunc(2, new Object[0], this);
                return;
            }
            int height = 0;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (!CollectionUtils.isListEmpty(cities)) {
                // Builds the grid's labels from the entries. An empty or null list skips this and
                // collapses the row.
                cityAdapter.setCityItems(this.cities);
                HotelUtils.setViewVisiblity(this.itemView, true);
                height = ViewGroup.LayoutParams.WRAP_CONTENT;

            } else {
                HotelUtils.setViewVisiblity(this.itemView, false);
            }
            if (lp != null) {
                lp.height = height;
                itemView.setLayoutParams(lp);
            }
        }
    }

    /**
     * Row 2. It shows the letters in eight columns and forwards the tapped index to
     * notifyLetterClick.
     */
    class LetterViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView titleView;

        LetterAdapter letterAdapter;
        List<String> letters = new ArrayList<>();
        CtripGridView gridView;
        public LetterViewHolder(@NonNull View itemView) {
            super(itemView);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(lp);
            this.itemView = itemView;
            titleView = (TextView) itemView.findViewById(R.id.hotel_city_list_for_universal_coupon_popular_city_or_letters_title);
            gridView = (CtripGridView) itemView.findViewById(R.id.hotel_city_list_for_universal_coupon_popular_city_or_letters_grid_view);
            gridView.setNumColumns(8);
            titleView.setText("字母索引");
            gridView.setSelector(new ColorDrawable(0));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (ASMUtils.getInterface("dafee737584bde5c68abea09f57ea8ef", 1) != null) {
                        ASMUtils.getInterface("dafee737584bde5c68abea09f57ea8ef", 1).accessFunc(1, new Object[]{parent, view, new Integer(position), new Long(id)}, this);
                        return;
                    }

                    // The grid index equals the index in cityLetters, because the grid is filled
                    // from that same list.
                    notifyLetterClick(position);
                }

            });

            HotelUtils.setViewVisiblity(this.itemView, false);
        }

        void bind(List<String> letters) {
            if (ASMUtils.getInterface("efbd9ed44af3e22710c45b7d5da9b82b", 1) != null) {
                ASMUtils.getInterface("efbd9ed44af3e22710c45b7d5da9b82b", 1).accessFunc(1, new Object[]{letters}, this);
                return;
            }
            // Holds the same list object as the outer cityLetters, so a later rebuild of the index
            // is seen on the next refresh.
            this.letters = letters;
            letterAdapter = new LetterAdapter();
            gridView.setAdapter(letterAdapter);
            itemView.setTag(letters);
        }

        void refreshVisibility() {
            if (ASMUtils.getInterface("efbd9ed44af3e22710c45b7d5da9b82b", 2) != null) {
                ASMUtils.getInterface("efbd9ed44af3e22710c45b7d5da9b82b", 2).accessFunc(2, new Object[0], this);
                return;
            }
            int height = 0;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (!CollectionUtils.isListEmpty(letters)) {
                HotelUtils.setViewVisiblity(this.itemView, true);
                // setLetters is only called for a non-empty list. When the list is empty, the
                // freshly created adapter reports zero cells.
                letterAdapter.setLetters(letters);
                height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                HotelUtils.setViewVisiblity(this.itemView, false);
            }
            if (lp != null) {
                lp.height = height;
                itemView.setLayoutParams(lp);
            }
        }
    }

    /**
     * Serves both header grids. The letter grid fills only letters, while the popular grid also
     * fills cityItems, which turns on the selection highlight in getView.
     */
    class LetterAdapter extends BaseAdapter {
        List<String> letters = new ArrayList<>();
        List<CityListEntry> cityItems;

        /**
         * Rebuilds the labels in entry order, so label i always belongs to entry i, and getView
         * relies on that pairing.
         */
        void setCityItems(List<CityListEntry> items) {
            if (ASMUtils.getInterface("8a26f39487c1747aa7f70fcc5a2fceb0", 1) != null) {
                ASMUtils.getInterface("8a26f39487c1747aa7f70fcc5a2fceb0", 1).accessFunc(1, new Object[]{items}, this);
                return;
            }
            letters.clear();
            cityItems = items;

            for (CityListEntry item : items) {
                letters.add(item.getLabel());
            }
        }


        /**
         * Stores the caller's list as is, which drops any labels built earlier.
         */
        void setLetters(List<String> letters) {
            if (ASMUtils.getInterface("8a26f39487c1747aa7f70fcc5a2fceb0", 2) != null) {
                ASMUtils.getInterface("8a26f39487c1747aa7f70fcc5a2fceb0", 2).accessFunc(2, new Object[]{letters}, this);
                return;
            }
            this.letters = letters;
        }

        @Override
        public int getCount() {
            if (ASMUtils.getInterface("8a26f39487c1747aa7f70fcc5a2fceb0", 3) != null) {
                return (Integer) ASMUtils.getInterface("8a26f39487c1747aa7f70fcc5a2fceb0", 3).accessFunc(3, new Object[0], this);
            }

            // A null or empty list yields zero cells.
            return !CollectionUtils.isListEmpty(letters) ? letters.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            if (ASMUtils.getInterface("8a26f39487c1747aa7f70fcc5a2fceb0", 4) != null) {
                return (Object) ASMUtils.getInterface("8a26f39487c1747aa7f70fcc5a2fceb0", 4).accessFunc(4, new Object[]{new Integer(position)}, this);
            }

            return null == letters ? null : letters.get(position);
        }

        @Override
        public long getItemId(int position) {
            if (ASMUtils.getInterface("8a26f39487c1747aa7f70fcc5a2fceb0", 5) != null) {
                return (Long) ASMUtils.getInterface("8a26f39487c1747aa7f70fcc5a2fceb0", 5).accessFunc(5, new Object[]{new Integer(position)}, this);
            }

            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (ASMUtils.getInterface("8a26f39487c1747aa7f70fcc5a2fceb0", 6) != null) {
                return (View) ASMUtils.getInterface("8a26f39487c1747aa7f70fcc5a2fceb0", 6).accessFunc(6, new Object[]{new Integer(position), convertView, parent}, this);
            }

            LetterItemViewHolder holder;
            // A new cell is inflated only when there is no view to reuse. A reused view brings its
            // holder through the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_city_list_for_universal_coupon_popular_city_or_letter_item, null);
                holder = new LetterItemViewHolder();
                holder.letterView = (TextView) convertView.findViewById(R.id.hotel_city_list_for_universal_coupon_popular_city_or_letter_tv);
                convertView.setTag(holder);
            } else {
                holder = (LetterItemViewHolder) convertView.getTag();
            }
            // Reused cells may still carry a previous highlight, so selection is cleared before
            // the optional re-highlight below.
            holder.letterView.setSelected(false);
            // Only the popular grid has cityItems. A cell is highlighted when the entry's getCount
            // value equals a positive selectedCityId.
            if (cityItems != null) {
                holder.letterView.setTextColor(HotelColorCompat.INSTANCE.parseColor("#333333"));
                final CityListEntry city = this.cityItems.get(position);
                //redisplay
                if (city != null && selectedCityId > 0 && selectedCityId == city.getCount()) {
                    holder.letterView.setSelected(true);
                    holder.letterView.setTextColor(HotelColorCompat.INSTANCE.parseColor("#0086F6"));
                }

            }

            holder.letterView.setText(letters.get(position));
            return convertView;
        }

        class LetterItemViewHolder {
            TextView letterView;
        }
    }

    /**
     * One row per first-letter group. It shows the letter as a title and the group's cities in a
     * list, and writes the tapped city's id to selectedCityId.
     */
    class GroupViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView titleView;
        CouponListView cityList;
        List<MultipleHotelCity> cities = new ArrayList<>();
        CityDetailAdapter cityAdapter;
        String groupName = "";

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(lp);
            this.itemView = itemView;
            titleView = (TextView) itemView.findViewById(R.id.hotel_city_list_for_universal_coupon_group_title);
            cityList = (CouponListView) itemView.findViewById(R.id.hotel_city_list_for_universal_coupon_group_city_detail_list);
            cityList.setSelector(new ColorDrawable(0));
            cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (ASMUtils.getInterface("0a86869aafb7fa734de01b143f064c01", 1) != null) {
                        ASMUtils.getInterface("0a86869aafb7fa734de01b143f064c01", 1).accessFunc(1, new Object[]{parent, view, new Integer(position), new Long(id)}, this);
                        return;
                    }

                    // Reads the holder's current group list, which is the same list handed to the
                    // list adapter in refreshVisibility.
                    MultipleHotelCity city = cities.get(position);
                    selectedCityId = city.cityID;
                    notifyCityClick(city.cityID);

                }
            });
        }
        /**
         * A null list leaves the previous group and title in place. onBindViewHolder only passes
         * lists stored by buildLetterIndex, which are never null.
         */
        void bind(String groupTitle, ArrayList<MultipleHotelCity> citiesForGroup) {
            if (ASMUtils.getInterface("ba7a788369e65356e47da046185fd38c", 1) != null) {
                ASMUtils.getInterface("ba7a788369e65356e47da046185fd38c", 1).accessFunc(1, new Object[]{groupTitle, citiesForGroup}, this);
                return;
            }
            if (citiesForGroup != null) {
                cities = citiesForGroup;
                groupName = groupTitle;
            }
        }

        void refreshVisibility() {
            if (ASMUtils.getInterface("ba7a788369e65356e47da046185fd38c", 2) != null) {
                ASMUtils.getInterface("ba7a788369e65356e47da046185fd38c", 2).accessFunc(2, new Object[0], this);
                return;
            }
            int height = 0;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (!CollectionUtils.isListEmpty(cities)) {
                HotelUtils.setViewVisiblity(this.itemView, true);
                titleView.setText(this.groupName);
                // A new adapter on every refresh redraws all rows, so the highlight follows the
                // current selectedCityId.
                cityAdapter = new CityDetailAdapter();
                cityList.setAdapter(cityAdapter);
                cityAdapter.setCities(cities);
                height = ViewGroup.LayoutParams.WRAP_CONTENT;


            } else {
                HotelUtils.setViewVisiblity(this.itemView, false);
            }
            if (lp != null) {
                lp.height = height;
                itemView.setLayoutParams(lp);
            }
        }
    }

    /**
     * List adapter for the cities of one letter group. It marks the city whose cityID equals
     * selectedCityId with a check icon and blue text.
     */
    class CityDetailAdapter extends BaseAdapter {
        List<MultipleHotelCity> cities;

        void setCities(List<MultipleHotelCity> cities) {
            if (ASMUtils.getInterface("f7e70a73bbb7305d9989e996ffb5c228", 1) != null) {
                ASMUtils.getInterface("f7e70a73bbb7305d9989e996ffb5c228", 1).accessFunc(1, new Object[]{cities}, this);
                return;
            }
            this.cities = cities;
        }


        @Override
        public int getCount() {
            if (ASMUtils.getInterface("f7e70a73bbb7305d9989e996ffb5c228", 2) != null) {
                return (Integer) ASMUtils.getInterface("f7e70a73bbb7305d9989e996ffb5c228", 2).accessFunc(2, new Object[0], this);
            }

            // Null or empty gives zero rows.
            return !CollectionUtils.isListEmpty(cities) ? cities.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            if (ASMUtils.getInterface("f7e70a73bbb7305d9989e996ffb5c228", 3) != null) {
                return (Object) ASMUtils.getInterface("f7e70a73bbb7305d9989e996ffb5c228", 3).accessFunc(3, new Object[]{new Integer(position)}, this);
            }

            return null == cities ? null : cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            if (ASMUtils.getInterface("f7e70a73bbb7305d9989e996ffb5c228", 4) != null) {
                return (Long) ASMUtils.getInterface("f7e70a73bbb7305d9989e996ffb5c228", 4).accessFunc(4, new Object[]{new Integer(position)}, this);
            }

            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (ASMUtils.getInterface("f7e70a73bbb7305d9989e996ffb5c228", 5) != null) {
                return (View) ASMUtils.getInterface("f7e70a73bbb7305d9989e996ffb5c228", 5).accessFunc(5, new Object[]{new Integer(position), convertView, parent}, this);
            }

            CityDetailViewHolder holder;
            // A new row is inflated only without a reusable view. Otherwise the holder comes back
            // from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_city_list_for_universal_coupon_group_city_detail_item, null);
                holder = new CityDetailViewHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.hotel_city_list_for_universal_coupon_city_name);
                holder.checkIcon = (ImageView) convertView.findViewById(R.id.hotel_city_list_for_universal_coupon_selected_item);
                convertView.setTag(holder);
            } else {
                holder = (CityDetailViewHolder) convertView.getTag();
            }
            if (this.cities != null) {
                holder.nameView.setText(cities.get(position).cityName);
                final MultipleHotelCity city = this.cities.get(position);
                // The check icon and text colour are reset first, because a reused row may still
                // show the previous selection.
                HotelUtils.setViewVisiblity(holder.checkIcon, false);
                holder.nameView.setTextColor(HotelColorCompat.INSTANCE.parseColor("#333333"));
                //redisplay
                if (city != null && selectedCityId > 0 && selectedCityId == city.cityID) {
                    HotelUtils.setViewVisiblity(holder.checkIcon, true);
                    holder.nameView.setTextColor(HotelColorCompat.INSTANCE.parseColor("#0086F6"));
                }

            }
            return convertView;
        }

        class CityDetailViewHolder {
            TextView nameView;
            ImageView checkIcon;
        }
    }
}
