/*
 * Builds the rows of a destination-search list: an optional block of top-hotel rows comes first,
 * followed by one row per keyword filter group, and each group lays out its children in a
 * four-column grid. getCount and getItemViewType treat positions below topHotels.size() as hotel
 * rows (type 0) and shift the remaining positions down onto the adapter's own items (type 1), so
 * getView must subtract the same offset. Tapping a grid item saves the choice to city history and
 * returns it as the hosting Activity's result. Tapping a hotel row opens the hotel detail using
 * dates from the session's inquire bean, and tapping a group's expand button flips that group's
 * isExpanded flag and redraws the list. Every method first asks ASMUtils for a handler and, if one
 * is returned, hands the call to it and skips its own body.
 */
package ctrip.android.hotel.view.UI.citylist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.AutoCompleteHotelInformation;
import ctrip.android.hotel.contract.model.LocalTopHotelInfo;
import ctrip.android.hotel.framework.db.histroyrecord.cityrecord.HotelCityDbUtils;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.model.HotelCityModel;
import ctrip.android.hotel.framework.model.HotelDateViewModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.utils.HotelDateUtil;
import ctrip.android.hotel.view.UI.list.HotelPeacockPlugin;
import ctrip.android.hotel.view.common.tools.HotelBusinessUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.HotelTextView;
import ctrip.android.hotel.view.common.widget.recyclable.RecycleBaseLayout;
import ctrip.android.hotel.view.common.widget.recyclable.RecycleGridLayout;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.citylist.CityModel;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.Cloner;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rows are either a LocalTopHotelInfo drawn by TopHotelViewHolder or a FilterGroup drawn by
 * GroupViewHolder, and both holders route taps back to the listeners defined in this class.
 */
public class CityListAdapter2 extends ArrayAdapter<FilterNode> {

    // Group icon urls keyed by filter group type
    public static SparseArray<String> iconUrls = new SparseArray<>();

    static {
        // Keys are parsed with StringUtil.toInt, the same conversion GroupViewHolder.bind applies
        // to a group's type string, so a lookup succeeds only for these parsed values; any other
        // type gets no icon. Keys 30 and 50 map to the same image.
        iconUrls.put(StringUtil.toInt("33"), "https://static.example/wireless-app/icons/hotel_icon_search_history.png");
        iconUrls.put(StringUtil.toInt("30"), "https://static.example/wireless-app/icons/hotel_icon_hot_search2.png");
        iconUrls.put(StringUtil.toInt("45"), "https://static.example/wireless-app/icons/hotel_icon_nearby.png");
        iconUrls.put(StringUtil.toInt("1"), "https://static.example/wireless-app/icons/hotel_icon_spcial.png");
        iconUrls.put(StringUtil.toInt("2"), "https://static.example/wireless-app/icons/hotel_icon_brand.png");
        iconUrls.put(StringUtil.toInt("8"), "https://static.example/wireless-app/icons/hotel_icon_area2.png");
        iconUrls.put(StringUtil.toInt("10"), "https://static.example/wireless-app/icons/hotel_icon_stationsvg2.png");
        iconUrls.put(StringUtil.toInt("9"), "https://static.example/wireless-app/icons/hotel_icon_xingzhengqu.png");
        iconUrls.put(StringUtil.toInt("11"), "https://static.example/wireless-app/icons/hotel_icon_subway_station2.png");
        iconUrls.put(StringUtil.toInt("18"), "https://static.example/wireless-app/icons/hotel_icon_view2.png");
        iconUrls.put(StringUtil.toInt("19"), "https://static.example/wireless-app/icons/hotel_icon_city.png");
        iconUrls.put(StringUtil.toInt("34"), "https://static.example/wireless-app/icons/hotel_icon_uni2.png");
        iconUrls.put(StringUtil.toInt("35"), "https://static.example/wireless-app/icons/hotel_icon_hospital2.png");

        iconUrls.put(StringUtil.toInt("50"), "https://static.example/wireless-app/icons/hotel_icon_hot_search2.png");
        iconUrls.put(StringUtil.toInt("65"), "https://static.example/wireless-app/icons/hotel_preferential_promotion.png");
    }

    private Context context;
    private LayoutInflater inflater;
    /**
     * One bin is shared by every GroupViewHolder's grid, so child views released by one group's
     * grid can be reused by another group's grid.
     */
    private RecycleBaseLayout.RecycleBin recycleBin = new RecycleBaseLayout.RecycleBin();
    /**
     * Both click paths clone this city, and selectFilterData reads its countryEnum directly, so
     * setCity has to be called before any item can be tapped.
     */
    private HotelCity selectedCity;
    private int mode = 0;
    private HotelCity headerCity = new HotelCity();
    private HotelDateViewModel dateModel = new HotelDateViewModel();
    /**
     * Starts empty rather than null, but setTopHotels may store null; getCount, getItemViewType
     * and getView each handle null by treating the list as having no hotel rows.
     */
    private ArrayList<LocalTopHotelInfo> topHotels = new ArrayList<>();
    public CollapseListener listener;
    private View.OnClickListener onHotelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // When ASMUtils returns a handler for this method, the click is handed to it and the
            // body below does not run.
            if (ASMUtils.getInterface("377c076d28ef0ff46a5464a9e7e4d74b", 1) != null) {
                ASMUtils.getInterface("377c076d28ef0ff46a5464a9e7e4d74b", 1).accessFunc(1, new Object[]{view}, this);
                return;
            }
            // The tag is set by TopHotelViewHolder.bind, so a view without a LocalTopHotelInfo tag
            // is ignored.
            if (view.getTag() == null || !(view.getTag() instanceof LocalTopHotelInfo))
                return;

            LocalTopHotelInfo hotelInfo = (LocalTopHotelInfo) view.getTag();
            HotelModelForCityList modelForCityList = new HotelModelForCityList();
            // The clone keeps the keyword fields written below from changing the shared
            // selectedCity.
            HotelCityModel hotelCityModel = HotelCityModel.cityModelToHotelCityModel((HotelCity) new Cloner().clone(selectedCity));
            hotelCityModel.hotelAdditionInfoModel.hotelInfoModel = hotelInfo.hotelInfo;
            hotelCityModel.hotelAdditionInfoModel.hasKeywordInfo = true;
            hotelCityModel.hotelAdditionInfoModel.isLocalHotData = true;
            hotelCityModel.hotelAdditionInfoModel.keywordType = 1;
            modelForCityList.cityModel = hotelCityModel;

            int hotelID = hotelCityModel.hotelAdditionInfoModel.hotelInfoModel.hotelID;

            // Stay dates come from the inquire bean kept in the session; without that bean there
            // are no dates, so the tap does nothing and setIsFromHotelDetailed is not called.
            HotelInquireMainCacheBean hotelInquireModel = (HotelInquireMainCacheBean) Session.getSessionInstance().getAttribute("inquire_cache_bean");
            if (hotelInquireModel == null) {
                return;
            }
            HotelUtils.setIsFromHotelDetailed(true);
            String checkInDate = hotelInquireModel.checkInDate;
            String checkOutDate = hotelInquireModel.checkOutDate;
            // When the stored check-in date is no longer valid for this city, the stay falls back
            // to a one-night stay starting on the city's current hotel date, with check-out one
            // day later, and the before-dawn flag on the shared bean is cleared.
            if (!HotelDateUtil.checkDateValid(hotelCityModel.cityID, checkInDate, hotelInquireModel.isTodayBeforeDawn)) {
                Calendar def = HotelCacheableDB.instance().getCurrentDateForHotel(hotelCityModel.cityID,
                        hotelCityModel.countryEnum == CityModel.CountryEnum.Domestic, "", "");
                checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(def, 6);
                checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(def, Calendar.DAY_OF_MONTH, 1), 6);
                hotelInquireModel.isTodayBeforeDawn = false;
            }

            // 孔雀开屏
            HotelPeacockPlugin hotelPeacockPlugin = HotelPeacockPlugin.getInstance();
            boolean showRecommend = hotelPeacockPlugin.isPeacockMode(hotelCityModel.countryEnum == CityModel.CountryEnum.Global);
            // The 1 or 0 only selects the branch: global cities pass the inquire bean's room
            // quantity, and every other city passes 1.
            int startTabIndex = hotelCityModel.countryEnum == CityModel.CountryEnum.Global ? 1 : 0;
            if (startTabIndex == 1) {
                startTabIndex = hotelInquireModel.getRoomQuantity();
            } else {
                startTabIndex = 1;
            }
            SharedUtils.MapExtraParameter mapExtraParameter = new SharedUtils.MapExtraParameter();
            mapExtraParameter.isFromListForCouponPrice = true;
            // The country argument is 1 for domestic cities and 2 otherwise, and the common filter
            // root from the inquire bean is forwarded along with the stay dates.
            HotelBusinessUtils.sendHotelDetailService((CtripBaseActivity) context, null, true,
                    hotelID, checkInDate, checkOutDate, startTabIndex,
                    hotelCityModel.countryEnum == CityModel.CountryEnum.Domestic ? 1 : 2,
                    hotelInquireModel.isTodayBeforeDawn, false, 0, false, false,
                    "SOURCE_FROM_TAG_INQUIRE_CITY_SERACH", 0, hotelInquireModel.hotelCommonFilterRoot, showRecommend, mapExtraParameter
            );
        }
    };

    private View.OnClickListener onCollapseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (ASMUtils.getInterface("259977d9386679e0bf9a76ea7ddf9ba4", 1) != null) {
                ASMUtils.getInterface("259977d9386679e0bf9a76ea7ddf9ba4", 1).accessFunc(1, new Object[]{view}, this);
                return;
            }

            // GroupViewHolder.bind sets both tags on the expand button: the group and its
            // adapter-item index.
            FilterGroup group = (FilterGroup) view.getTag();
            if (group == null)
                return;

            // This is the group's index among the adapter items, not its list position, because
            // getView passes realPosition to bind.
            int position = (int) view.getTag(R.id.hotel_keyword_position_id);
            if (view.getId() == R.id.hotel_keyword_collapse_id) {
                FilterViewModelData data = (FilterViewModelData) group.getData();
                if (data == null || null == data.realData)
                    return;

                // The flag lives on the group's shared data, so flipping it changes
                // FilterItemAdapter.getCount (8 versus 16 items) and the button label once
                // notifyDataSetChanged rebinds the rows.
                data.isExpanded = !data.isExpanded;
                notifyDataSetChanged();

                HashMap map = new HashMap<>();
                map.put("type", data.realData.data.type);
                HotelActionLogUtil.logTrace("c_arrow_updown", map);

                // The listener is told only when a group expands, and it receives the item index
                // taken from the tag.
                if (data.isExpanded && listener != null) {
                    listener.onCollapseToggled(position);
                }
            }
        }
    };

    private RecycleBaseLayout.OnItemClickListener onFilterItemClickListener = new RecycleBaseLayout.OnItemClickListener() {
        @Override
        public void onItemClick(ListAdapter adapter, View view, int position) {
            if (ASMUtils.getInterface("5961c0b06410a2a46cf93cc26eff56cc", 1) != null) {
                ASMUtils.getInterface("5961c0b06410a2a46cf93cc26eff56cc", 1).accessFunc(1, new Object[]{adapter, view, new Integer(position)}, this);
                return;
            }

            // The tag is the FilterNode set in FilterItemAdapter.getView. The node's type, filter
            // id and title are logged before its data goes to selectFilterData.
            Object tagObj = view.getTag();
            if (tagObj instanceof FilterNode) {
                FilterNode node = (FilterNode) tagObj;
                FilterViewModelData data = (FilterViewModelData) node.getData();

                HashMap map = new HashMap<>();
                map.put("type", data.realData.data.type);
                map.put("id", data.realData.data.filterID);
                map.put("name", data.realData.data.title);
                HotelActionLogUtil.logTrace("c_keyword_click", map);

                int type = 0;
                try {
                    type = StringUtil.toInt(data.realData.data.type);
                } catch (Exception e) {
                }
                selectFilterData(data);
            }
        }
    };

    /**
     * Implemented by the owner of the list, which receives the adapter-item index of a group that
     * has just been expanded.
     */
    interface CollapseListener {
        void onCollapseToggled(int position);
    }

    public CityListAdapter2(Context context) {
        // No layout resource is given, because both getView methods inflate their own layouts.
        super(context, -1);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setCity(HotelCity city) {
        if (ASMUtils.getInterface("b35a3c3cf65efed229229059a4478565", 1) != null) {
            ASMUtils.getInterface("b35a3c3cf65efed229229059a4478565", 1).accessFunc(1, new Object[]{city}, this);
            return;
        }

        this.selectedCity = city;
    }

    public void setDateModel(HotelDateViewModel dateModel) {
        if (ASMUtils.getInterface("b35a3c3cf65efed229229059a4478565", 2) != null) {
            ASMUtils.getInterface("b35a3c3cf65efed229229059a4478565", 2).accessFunc(2, new Object[]{dateModel}, this);
            return;
        }

        this.dateModel = dateModel;
    }

    public void setTopHotels(ArrayList<LocalTopHotelInfo> topHotels) {
        if (ASMUtils.getInterface("b35a3c3cf65efed229229059a4478565", 3) != null) {
            ASMUtils.getInterface("b35a3c3cf65efed229229059a4478565", 3).accessFunc(3, new Object[]{topHotels}, this);
            return;
        }

        this.topHotels = topHotels;
    }

    public void updateData(List<FilterNode> data, int mode, HotelCity headerCity) {
        if (ASMUtils.getInterface("b35a3c3cf65efed229229059a4478565", 4) != null) {
            ASMUtils.getInterface("b35a3c3cf65efed229229059a4478565", 4).accessFunc(4, new Object[]{data, new Integer(mode), headerCity}, this);
            return;
        }

        // The items are replaced wholesale. A null list leaves the adapter empty, although any
        // top-hotel rows still count.
        this.mode = mode;
        this.headerCity = headerCity;
        clear();
        if (data != null) {
            addAll(data);
        }
        notifyDataSetChanged();
    }

    // Top hotels are listed before the filter groups
    @Override
    public int getCount() {
        if (ASMUtils.getInterface("b35a3c3cf65efed229229059a4478565", 5) != null) {
            return (int) ASMUtils.getInterface("b35a3c3cf65efed229229059a4478565", 5).accessFunc(5, new Object[0], this);
        }

        // For example, 3 top hotels and 5 groups give 8 rows, where positions 0 to 2 are hotels
        // and positions 3 to 7 are groups.
        if (topHotels == null)
            return super.getCount();
        return super.getCount() + topHotels.size();
    }

    @Override
    public int getViewTypeCount() {
        if (ASMUtils.getInterface("b35a3c3cf65efed229229059a4478565", 6) != null) {
            return (int) ASMUtils.getInterface("b35a3c3cf65efed229229059a4478565", 6).accessFunc(6, new Object[0], this);
        }

        // There are two layouts, matching the 0 and 1 returned by getItemViewType, so a recycled
        // convertView always has the same kind of holder in its tag and the casts in getView
        // succeed.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (ASMUtils.getInterface("b35a3c3cf65efed229229059a4478565", 7) != null) {
            return (int) ASMUtils.getInterface("b35a3c3cf65efed229229059a4478565", 7).accessFunc(7, new Object[]{new Integer(position)}, this);
        }

        // A null topHotels makes every position a group row.
        return topHotels != null && (position < topHotels.size()) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (ASMUtils.getInterface("b35a3c3cf65efed229229059a4478565", 8) != null) {
            return (View) ASMUtils.getInterface("b35a3c3cf65efed229229059a4478565", 8).accessFunc(8, new Object[]{new Integer(position), convertView, parent}, this);
        }

        final int type = getItemViewType(position);
        GroupViewHolder holder = null;
        TopHotelViewHolder topHotelViewHolder = null;
        if (type == 1) {
            // This removes the hotel offset. For example, with 3 hotels, list position 5 reads
            // adapter item 2.
            int realPosition = topHotels != null ? (position - topHotels.size()) : position;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.hotel_destination_local_hot_item_layout2, parent, false);
                holder = new GroupViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }

            FilterNode node = getItem(realPosition);
            // Only FilterGroup items are bound, and the index passed is the item index that the
            // collapse click later reports.
            if (node != null && node instanceof FilterGroup) {
                holder.bind((FilterGroup) node, realPosition);
            }

            // The first group gets 16dp of top padding, and every group gets 20dp of bottom
            // padding. Both branches set padding because a recycled view may still carry the other
            // case's values.
            if (realPosition == 0) {
                int horizontalMargin = DeviceInfoUtil.getPixelFromDip(16);
                int bottomMargin = DeviceInfoUtil.getPixelFromDip(20);
                convertView.setPadding(0, horizontalMargin, 0, bottomMargin);
            } else {
                int bottomMargin = DeviceInfoUtil.getPixelFromDip(20);
                convertView.setPadding(0, 0, 0, bottomMargin);
            }
        } else if (type == 0) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.hotel_destination_local_hot_top_hotel_layout, parent, false);
                topHotelViewHolder = new TopHotelViewHolder(convertView);
                convertView.setTag(topHotelViewHolder);
            } else {
                topHotelViewHolder = (TopHotelViewHolder) convertView.getTag();
            }

            // Hotel rows occupy the first positions, so the list position indexes topHotels
            // directly.
            LocalTopHotelInfo info = topHotels.get(position);
            if (info != null && info instanceof LocalTopHotelInfo) {
                topHotelViewHolder.bind(info, position);
            }
        }
        return convertView;
    }

    /**
     * Turns a tapped filter item into the screen's result: the selected city is cloned, tagged
     * with the item as keyword data, and written to history. It is then returned as the hosting
     * Activity's result, and the Activity is closed.
     */
    protected void selectFilterData(FilterViewModelData data) {
        if (ASMUtils.getInterface("b35a3c3cf65efed229229059a4478565", 9) != null) {
            ASMUtils.getInterface("b35a3c3cf65efed229229059a4478565", 9).accessFunc(9, new Object[]{data}, this);
            return;
        }

        if (data == null)
            return;

        // The history type is one of two fixed codes, chosen by whether the selected city is
        // global.
        int type = selectedCity.countryEnum == CityModel.CountryEnum.Global ? 4151 : 4128;
        HotelModelForCityList modelForCityList = new HotelModelForCityList();
        HotelCityModel hotelCityModel = HotelCityModel.cityModelToHotelCityModel((HotelCity) new Cloner().clone(selectedCity));
        hotelCityModel.hotelAdditionInfoModel.item = data.realData;
        hotelCityModel.hotelAdditionInfoModel.hasKeywordInfo = true;
        hotelCityModel.hotelAdditionInfoModel.isLocalHotData = true;
        modelForCityList.cityModel = hotelCityModel;
        // History is written before the Activity check, so the entry is saved even if no Activity
        // is finished.
        HotelCityDbUtils.insertHistoryOfHotelCityV2(type, modelForCityList);
        // The result is set only while the application reports a current Activity and the
        // adapter's context is itself an Activity; that context is the one that receives the
        // result and is finished.
        if (CtripBaseApplication.getInstance().getCurrentActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra("time_zone_source", "hotel_inquire_search_city");
            intent.putExtra("key_city_data", modelForCityList);
            intent.putExtra("key_city_type", 0);
            if (context != null && context instanceof Activity) {
                ((Activity) context).setResult(Activity.RESULT_OK, intent);
                ((Activity) context).finish();
            }
        }
    }

    public void setCollapseListener(CollapseListener listener) {
        if (ASMUtils.getInterface("b35a3c3cf65efed229229059a4478565", 10) != null) {
            ASMUtils.getInterface("b35a3c3cf65efed229229059a4478565", 10).accessFunc(10, new Object[]{listener}, this);
            return;
        }

        this.listener = listener;
    }

    /**
     * Each holder owns one FilterItemAdapter for its whole life, and every bind refills that
     * adapter with the new group's children.
     */
    private class GroupViewHolder {

        private ImageView icon;
        private TextView title;
        private HotelTextView expandButton;
        private RecycleGridLayout gridLayout;
        private FilterItemAdapter adapter;

        public GroupViewHolder(View convertView) {
            icon = (ImageView) convertView.findViewById(R.id.group_icon);
            title = (TextView) convertView.findViewById(R.id.group_title);
            expandButton = (HotelTextView) convertView.findViewById(R.id.btn_expand_collapse);
            gridLayout = (RecycleGridLayout) convertView.findViewById(R.id.filter_item_grid);
            gridLayout.setRecycleBin(recycleBin);
            adapter = new FilterItemAdapter(CityListAdapter2.this.context);
            gridLayout.setAdapter(adapter);
        }

        public void bind(FilterGroup group, int position) {
            if (ASMUtils.getInterface("16dbfa6423b32b40ae35b1ce4ee445c6", 1) != null) {
                ASMUtils.getInterface("16dbfa6423b32b40ae35b1ce4ee445c6", 1).accessFunc(1, new Object[]{group, new Integer(position)}, this);
                return;
            }

            // The child count decides whether the expand button is shown.
            List<FilterNode> nodes = group.getChildren(false);
            int size = nodes.size();

            FilterViewModelData groupData = (FilterViewModelData) group.getData();
            // With no group data the type is -1, which has no icon entry, so the icon is hidden.
            int type = groupData != null ? StringUtil.toInt(groupData.realData.data.type) : -1;
            String iconUrl = iconUrls.get(type);
            if (StringUtil.emptyOrNull(iconUrl)) {
                icon.setVisibility(View.GONE);
            } else {
                icon.setVisibility(View.VISIBLE);
                CtripImageLoader.getInstance().displayImage(iconUrl, icon, HotelUtils.getImageDisplayOptionsNoFade());
            }

            title.setText(group.getDisplayName());

            // The expand button is only shown when the group has more than 8 items
            boolean expand = size <= 8 ? false : true;
            groupData = (FilterViewModelData) group.getData();

            // The button is hidden first so that a recycled row from a larger group does not keep
            // it. The click listener and id are set only when the button is shown, but the tags
            // below are always refreshed.
            expandButton.setVisibility(View.GONE);
            if (expand) {
                expandButton.setVisibility(View.VISIBLE);
                expandButton.setGravity(Gravity.CENTER_VERTICAL);
                expandButton.setTextColor(expandButton.getContext().getResources().getColor(R.color.hotel_color_0086f6));
                // The label and arrow follow the current state: 收起 with an up arrow when expanded,
                // and 展开 with a down arrow otherwise.
                if (groupData != null && groupData.isExpanded) {
                    expandButton.setText("收起");
                    expandButton.setCompoundDrawable(CityListAdapter2.this.context.getResources().getDrawable(
                            R.drawable.hotel_city_arrow_up), 2,
                            DeviceInfoUtil.getPixelFromDip(10),
                            DeviceInfoUtil.getPixelFromDip(10));
                } else {
                    expandButton.setText("展开");
                    expandButton.setCompoundDrawable(CityListAdapter2.this.context.getResources().getDrawable(
                            R.drawable.hotel_city_arrow_down), 2,
                            DeviceInfoUtil.getPixelFromDip(10),
                            DeviceInfoUtil.getPixelFromDip(10));
                }

                expandButton.setOnClickListener(onCollapseClickListener);
                // onCollapseClickListener checks for this id before toggling, so a view without it
                // is ignored.
                expandButton.setId(R.id.hotel_keyword_collapse_id);
            }

            expandButton.setTag(group);
            expandButton.setTag(R.id.hotel_keyword_position_id, position);
            gridLayout.setColumnCount(4);
            // Each cell is 44dp tall, and the grid shows four cells per row.
            gridLayout.setChildSize(10000, DeviceInfoUtil.getPixelFromDip(44));
            gridLayout.setOnItemClickListener(onFilterItemClickListener);
            // setGroup refills the holder's adapter with this group's children, and
            // FilterItemAdapter.getCount then limits how many are shown.
            adapter.setGroup(group);
        }
    }

    /**
     * Lists one group's children for the grid. How many children are shown depends on the group's
     * isExpanded flag.
     */
    private class FilterItemAdapter extends ArrayAdapter<FilterNode> {
        private FilterGroup group;

        public FilterItemAdapter(Context context) {
            super(context, -1);
        }

        public void setGroup(FilterGroup group) {
            if (ASMUtils.getInterface("ffe37c3f4c0ee013c9678def08106c37", 1) != null) {
                ASMUtils.getInterface("ffe37c3f4c0ee013c9678def08106c37", 1).accessFunc(1, new Object[]{group}, this);
                return;
            }

            this.group = group;
            clear();
            // This is the same getChildren(false) call that GroupViewHolder.bind uses to decide
            // whether the button appears, so the button shows exactly when more than 8 items
            // exist.
            addAll(group.getChildren(false));
        }

        // Collapsed groups show at most 8 items, expanded ones at most 16
        @Override
        public int getCount() {
            if (ASMUtils.getInterface("ffe37c3f4c0ee013c9678def08106c37", 2) != null) {
                return (int) ASMUtils.getInterface("ffe37c3f4c0ee013c9678def08106c37", 2).accessFunc(2, new Object[0], this);
            }

            // For example, 20 children show 8 when collapsed and 16 when expanded. A group of 5
            // shows 5 either way, and a group with no data shows all its children.
            int count = super.getCount();
            if (group != null) {
                FilterViewModelData data = (FilterViewModelData) group.getData();
                if (data == null) {
                    return count;
                }
                if (!data.isExpanded) {
                    count = Math.min(8, count);
                } else {
                    count = Math.min(16, count);
                }
            }
            return count;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (ASMUtils.getInterface("ffe37c3f4c0ee013c9678def08106c37", 3) != null) {
                return (View) ASMUtils.getInterface("ffe37c3f4c0ee013c9678def08106c37", 3).accessFunc(3, new Object[]{new Integer(position), convertView, parent}, this);
            }

            TextView textView;
            if (convertView == null) {
                textView = (TextView) inflater.inflate(R.layout.hotel_destination_filter_item2, parent, false);
            } else {
                textView = (TextView) convertView;
            }
            // The group's type, or -1 without data, is stored as each cell's content description.
            FilterViewModelData data = (FilterViewModelData) group.getData();
            int type = data != null ? StringUtil.toInt(data.realData.data.type) : -1;
            FilterNode node = getItem(position);
            String title = node.getDisplayName();
            // Titles made only of CJK ideographs are wrapped by wrapTitle, and the size test is
            // applied to the wrapped string, which includes its newline. For example, a
            // 5-character title stays 5 long and gets 14dp, while a 7-character title becomes 8
            // long and gets 12dp. Any other title uses 12dp and is not wrapped.
            if (title.matches("[\\u4e00-\\u9fa5]+")) {
                title = wrapTitle(title);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, title.length() < 6 ? 14 : 12);
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            }
            textView.setText(title);
            textView.setTextColor(0xFF333333);
            // onFilterItemClickListener reads this node tag to find the tapped item's data.
            textView.setTag(node);
            textView.setContentDescription(String.valueOf(type));

            return textView;
        }
    }

    // Splits a title longer than 6 characters over two lines, truncating past 12
    public String wrapTitle(String text) {
        if (ASMUtils.getInterface("b35a3c3cf65efed229229059a4478565", 11) != null) {
            return (String) ASMUtils.getInterface("b35a3c3cf65efed229229059a4478565", 11).accessFunc(11, new Object[]{text}, this);
        }

        // Traces: lengths 7 splits 3+4; 8 or 9 split after 4; 10 or 11 after 5; 12 after 6. A
        // 15-character title becomes its first 6 characters, a newline, characters 6 to 10, then
        // "...".
        if (text.length() <= 6) {
            return text;
        } else if (text.length() > 12) {
            return text.substring(0, 6) + "\n" + text.substring(6, 11) + "...";
        } else {
            int len = text.length();
            int splitIndex = len == 8 || len == 9 ? 4 : 3;
            splitIndex = len == 10 || len == 11 ? 5 : splitIndex;
            splitIndex = len == 12 ? 6 : splitIndex;
            return text.substring(0, splitIndex) + "\n" + text.substring(splitIndex, text.length());
        }
    }

    /**
     * Binds one top-hotel row and builds its styled description and price text. The first row also
     * carries the section title and divider.
     */
    private class TopHotelViewHolder {

        private View rootView;
        private View topTitleView;
        private View dividerView;
        private View topHotelView;
        private TextView nameView;
        private TextView descView;
        private TextView priceView;

        /**
         * Finds each "/" separator in the description so that it can be styled separately.
         */
        final Pattern slashPattern = Pattern.compile("/");

        public TopHotelViewHolder(View convertView) {
            rootView = convertView;
            topTitleView = convertView.findViewById(R.id.top_title);
            dividerView = convertView.findViewById(R.id.divider1);
            topHotelView = convertView.findViewById(R.id.top_hotel);
            nameView = (TextView) convertView.findViewById(R.id.hotel_name);
            descView = (TextView) convertView.findViewById(R.id.hotel_desc);
            priceView = (TextView) convertView.findViewById(R.id.hotel_price);
        }

        public void bind(LocalTopHotelInfo info, int position) {
            if (ASMUtils.getInterface("ed05a1f24ec5932ff5dfd04d6339d572", 1) != null) {
                ASMUtils.getInterface("ed05a1f24ec5932ff5dfd04d6339d572", 1).accessFunc(1, new Object[]{info, new Integer(position)}, this);
                return;
            }

            if (info == null) {
                rootView.setVisibility(View.GONE);
                return;
            }

            rootView.setVisibility(View.VISIBLE);
            // Only the first hotel row shows the section title and divider above it.
            if (position == 0) {
                topTitleView.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
            } else {
                topTitleView.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
            }

            nameView.setText(info.hotelName);
            descView.setText(buildDescription(info.hotelInfo));
            priceView.setText(buildPrice(info.hotelInfo));
            // The tag and the listener together let onHotelClickListener recover this hotel when
            // its row is tapped.
            topHotelView.setTag(info);
            topHotelView.setOnClickListener(onHotelClickListener);
        }

        private SpannableString buildDescription(AutoCompleteHotelInformation info) {
            if (ASMUtils.getInterface("ed05a1f24ec5932ff5dfd04d6339d572", 2) != null) {
                return (SpannableString) ASMUtils.getInterface("ed05a1f24ec5932ff5dfd04d6339d572", 2).accessFunc(2, new Object[]{info}, this);
            }

            StringBuilder descBuilder = new StringBuilder();
            // The score is left out when the value is empty, "0" or "0.0"; otherwise it gets a 分
            // suffix.
            String score = StringUtil.emptyOrNull(info.customerPoint) || "0".equals(info.customerPoint) ||
                    "0.0".equals(info.customerPoint) ? "" : info.customerPoint + "分";
            if (!StringUtil.emptyOrNull(score)) {
                descBuilder.append(score);
            }

            String distance = !StringUtil.emptyOrNull(info.distance) ? info.distance : "";
            // Parts are joined with " / " only between non-empty parts. For example, score 4.6, no
            // distance and zone X give "4.6分 / X".
            if (!StringUtil.emptyOrNull(distance)) {
                if (!StringUtil.emptyOrNull(descBuilder.toString()))
                    descBuilder.append(" / ");
                descBuilder.append(distance);
            }

            String area = !StringUtil.emptyOrNull(info.zoneName) ? info.zoneName : "";
            if (!StringUtil.emptyOrNull(area)) {
                if (!StringUtil.emptyOrNull(descBuilder.toString()))
                    descBuilder.append(" / ");
                descBuilder.append(area);
            }

            SpannableString spannableString = new SpannableString(descBuilder.toString());
            // Each slash gets the hotel_text_12_e1e1e1 style. The leading score, including its 分,
            // then gets hotel_text_12_26aaf2 across its length.
            Matcher matcher = slashPattern.matcher(spannableString);
            while (matcher.find()) {
                applySpan(spannableString, new TextAppearanceSpan(context, R.style.hotel_text_12_e1e1e1), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            if (!StringUtil.emptyOrNull(score)) {
                applySpan(spannableString, new TextAppearanceSpan(context, R.style.hotel_text_12_26aaf2), 0, score.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            return spannableString;
        }

        private SpannableString buildPrice(AutoCompleteHotelInformation info) {
            if (ASMUtils.getInterface("ed05a1f24ec5932ff5dfd04d6339d572", 3) != null) {
                return (SpannableString) ASMUtils.getInterface("ed05a1f24ec5932ff5dfd04d6339d572", 3).accessFunc(3, new Object[]{info}, this);
            }

            // The price text is the formatted currency followed by the display value, or an empty
            // string when the value is empty or "0".
            String priceValue = info.startPrice.price.getPriceValueForDisplay();
            String price = StringUtil.emptyOrNull(priceValue) || "0".equals(priceValue) ? "" : StringUtil.getFormatCurrency(info.startPrice.currency);
            String priceInfo = priceValue = StringUtil.emptyOrNull(priceValue) || "0".equals(priceValue) ? "" : info.startPrice.price.getPriceValueForDisplay();
            String finalPrice = price + priceInfo;
            if (StringUtil.emptyOrNull(finalPrice))
                return new SpannableString(finalPrice);

            // 起 is appended, and the span covers everything except that final character.
            SpannableString spannable = new SpannableString(finalPrice + "起");
            applySpan(spannable, new TextAppearanceSpan(context, R.style.hotel_text_15_ff9a14), 0, spannable.length() - 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannable;
        }

        private void applySpan(SpannableString spannableString, TextAppearanceSpan span, int start, int end, int flags) {
            if (ASMUtils.getInterface("ed05a1f24ec5932ff5dfd04d6339d572", 4) != null) {
                ASMUtils.getInterface("ed05a1f24ec5932ff5dfd04d6339d572", 4).accessFunc(4, new Object[]{spannableString, span, new Integer(start), new Integer(end), new Integer(flags)}, this);
                return;
            }

            // Spans whose end runs past the text are skipped. A start that is greater than end is
            // clamped to end, which leaves an empty span.
            if (end > spannableString.length())
                return;

            spannableString.setSpan(span, start > end ? end : start, end, flags);
        }
    }
}
