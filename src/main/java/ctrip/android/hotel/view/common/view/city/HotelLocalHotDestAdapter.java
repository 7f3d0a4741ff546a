/*
 * Backs a list of local hot destinations: the first rows show top hotels from topHotelList, and
 * the rows after them show one keyword group each, taken from the ArrayAdapter's own items. Each
 * group row lays out its child keywords in a four-column grid fed by an inner adapter that shows
 * at most 8 keywords collapsed or 16 expanded. The expand control flips the group's isExpanded
 * flag and asks a callback to scroll. Tapping a top hotel requests hotel detail using the
 * session's inquire cache bean. Tapping a keyword saves a city-history entry built from
 * currentCity and finishes the host activity with that selection; both click paths read
 * currentCity, so setCurrentCity must be called before rows are tapped.
 */
package ctrip.android.hotel.view.common.view.city;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.view.svg.SVGImageView;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.contract.model.AutoCompleteHotelInformation;
import ctrip.android.hotel.contract.model.LocalTopHotelInfo;
import ctrip.android.hotel.sender.database.HotelCityDbUtils;
import ctrip.android.hotel.sender.database.cache.HotelCacheableDB;
import ctrip.android.hotel.view.UI.list.HotelPeacockPlugin;
import ctrip.android.hotel.view.common.tools.HotelBusinessUtils;
import ctrip.android.hotel.view.common.tools.HotelDateUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.common.widget.recyclable.RecycleBaseLayout;
import ctrip.android.hotel.view.common.widget.recyclable.RecycleGridLayout;
import ctrip.android.hotel.viewmodel.HotelCityModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.FilterViewModelData;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.framework.model.HotelDateViewModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.citylist.CityModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.Cloner;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Mixes two row kinds in one ArrayAdapter: hotel rows are indexed in topHotelList, and group rows
 * are indexed in the adapter's own items after subtracting the hotel count.
 */
public class HotelLocalHotDestAdapter extends ArrayAdapter<FilterNode> {

    /**
     * One recycle bin is shared by the grid of every group row, so keyword cells can be reused
     * across different groups.
     */
    private RecycleBaseLayout.RecycleBin recycleBin = new RecycleBaseLayout.RecycleBin();
    /**
     * Pixel text size of the keyword cell layout, read from the first inflated cell; -1 means it
     * has not been read yet.
     */
    private float keywordLayoutTextSize = -1;

    private Context context;
    private HotelCity currentCity;
    private HotelDateViewModel hotelDateViewModel = new HotelDateViewModel();
    private LayoutInflater inflater;
    private int keywordGroupIndex = 0;
    private HotelCity keywordCity = new HotelCity();
    /**
     * Maps a keyword group's numeric type to the SVG icon shown beside its title; a type with no
     * entry makes bindGroup hide the icon.
     */
    private static SparseIntArray ICON_RES_BY_TYPE = new SparseIntArray();
    /**
     * May be null, in which case getCount, getItemViewType and getView treat the list as having no
     * hotel rows.
     */
    private ArrayList<LocalTopHotelInfo> topHotelList = new ArrayList<>();
    /**
     * Receives the group's adjusted position when a group is expanded, so the host can scroll it
     * into view.
     */
    public ScrollToBottomCallBack mScrollToBottomCallBack;

    // icon resource per keyword group type
    static {
        // Keys are parsed with StringUtil.toInt, the same way bindGroup parses a group's type, so
        // lookups compare like values; types 30 and 50 map to the same icon.
        ICON_RES_BY_TYPE.put(StringUtil.toInt("33"), 906297370);
        ICON_RES_BY_TYPE.put(StringUtil.toInt("30"), 906297364);
        ICON_RES_BY_TYPE.put(StringUtil.toInt("45"), 906297368);
        ICON_RES_BY_TYPE.put(StringUtil.toInt("1"), 906297371);
        ICON_RES_BY_TYPE.put(StringUtil.toInt("2"), 906297358);
        ICON_RES_BY_TYPE.put(StringUtil.toInt("8"), 906297357);
        ICON_RES_BY_TYPE.put(StringUtil.toInt("10"), 906297372);
        ICON_RES_BY_TYPE.put(StringUtil.toInt("9"), 906297379);
        ICON_RES_BY_TYPE.put(StringUtil.toInt("11"), 906297375);
        ICON_RES_BY_TYPE.put(StringUtil.toInt("18"), 906297378);
        ICON_RES_BY_TYPE.put(StringUtil.toInt("19"), 906297361);
        ICON_RES_BY_TYPE.put(StringUtil.toInt("34"), 906297377);
        ICON_RES_BY_TYPE.put(StringUtil.toInt("35"), 906297363);
        ICON_RES_BY_TYPE.put(StringUtil.toInt("50"), 906297364);
    }

    public HotelLocalHotDestAdapter(Context context) {
        // Passes -1 as the layout because getView inflates its own row layouts.
        super(context, -1);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setCurrentCity(HotelCity city) {
        currentCity = city;
    }

    public void setHotelDateViewModel(HotelDateViewModel m) {
        hotelDateViewModel = m;
    }

    /**
     * The list is kept by reference, so the hotel row count follows this list's size at each
     * getCount call.
     */
    public void setTopHotelList(ArrayList<LocalTopHotelInfo> topHotelList) {
        this.topHotelList = topHotelList;
    }

    /**
     * Replaces every group row with the given list; a null list leaves no group rows, while the
     * hotel rows stay as they are.
     */
    public void setKeywordGroupList(List<FilterNode> list, int groupIndex, HotelCity city) {
        keywordGroupIndex = groupIndex;
        keywordCity = city;
        clear();
        if (list != null) {
            addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (topHotelList == null) {
            return super.getCount();
        }
        // Hotel rows are added on top of the group items: for example, 3 hotels and 5 groups give
        // 8 rows.
        return super.getCount() + topHotelList.size();
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts, 0 for a hotel row and 1 for a group row, so the list recycles each row only
        // into a view of its own kind and the tag cast in getView holds.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the hotel count are hotel rows; every position after them is a group
        // row.
        if (topHotelList != null && position < topHotelList.size()) {
            return 0;
        }
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == 1) {
            GroupViewHolder vh;
            if (topHotelList != null) {
                // Turns the list position into an index into the group items: with 3 hotels,
                // position 4 is group 1. This shifted index is also what bindGroup stores and what
                // the scroll callback later receives.
                position -= topHotelList.size();
            }
            if (convertView == null) {
                convertView = inflater.inflate(906166320, parent, false);
                vh = new GroupViewHolder(convertView);
                convertView.setTag(vh);
            } else {
                vh = (GroupViewHolder) convertView.getTag();
            }
            Object o = getItem(position);
            if (o != null) {
                // Items that are not a FilterGroup leave the recycled view showing whatever it was
                // last bound to.
                if (o instanceof FilterGroup) {
                    vh.bindGroup((FilterGroup) o, position);
                }
            }
        } else if (type == 0) {
            TopHotelViewHolder vh;
            if (convertView == null) {
                convertView = inflater.inflate(906166321, parent, false);
                vh = new TopHotelViewHolder(convertView);
                convertView.setTag(vh);
            } else {
                vh = (TopHotelViewHolder) convertView.getTag();
            }
            // Type 0 is only returned when topHotelList is non-null and the position is within it,
            // so this lookup stays in range.
            Object o = topHotelList.get(position);
            if (o != null) {
                if (o instanceof LocalTopHotelInfo) {
                    vh.bindHotel((LocalTopHotelInfo) o, position);
                }
            }
        }
        return convertView;
    }

    /**
     * Holds the views of one hotel row and fills them from a LocalTopHotelInfo.
     */
    private class TopHotelViewHolder {

        private View hotelRootView;
        private View topDivider;
        private View bottomDivider;
        private View clickArea;
        private TextView nameText;
        private TextView infoText;  //评分/距离/商业区
        private TextView priceText;
        /**
         * Matches each slash separator in the info line so it can be given its own style.
         */
        final Pattern slashPattern = Pattern.compile("/");

        public TopHotelViewHolder(View convertView) {
            hotelRootView = convertView;
            topDivider = convertView.findViewById(906559695);
            bottomDivider = convertView.findViewById(2131624693);
            clickArea = convertView.findViewById(906559696);
            nameText = (TextView) convertView.findViewById(906559698);
            infoText = (TextView) convertView.findViewById(906559688);
            priceText = (TextView) convertView.findViewById(906559699);
        }

        public void bindHotel(LocalTopHotelInfo bean, int position) {
            if (bean == null) {
                hotelRootView.setVisibility(View.GONE);
                return;
            } else {
                hotelRootView.setVisibility(View.VISIBLE);
            }

            // Only the first hotel row shows its dividers; every later row hides both, including
            // rows recycled from position 0.
            if (position == 0) {
                topDivider.setVisibility(View.VISIBLE);
                bottomDivider.setVisibility(View.VISIBLE);
            } else {
                topDivider.setVisibility(View.GONE);
                bottomDivider.setVisibility(View.GONE);
            }

            nameText.setText(bean.hotelName);
            infoText.setText(buildInfoSpan(bean.hotelInfo));
            priceText.setText(buildPriceSpan(bean.hotelInfo));

            // The bean is kept on the click area's tag so the one shared listener can tell which
            // hotel was tapped.
            clickArea.setTag(bean);
            clickArea.setOnClickListener(topHotelClickListener);
        }

        /**
         * 得分/距离/商圈
         */
        private SpannableString buildInfoSpan(AutoCompleteHotelInformation information) {
            // Joins score, distance and zone with " / ", skipping empty parts. For example, point
            // "4.5", distance "1.2km" and no zone give "4.5分 / 1.2km". A point of "0" or "0.0"
            // counts as no score.
            StringBuilder builder = new StringBuilder();
            String scoreStr = "";
            if (!StringUtil.emptyOrNull(information.customerPoint)) {
                if (!("0".equals(information.customerPoint)) && !("0.0".equals(information.customerPoint))) {
                    scoreStr = information.customerPoint + "分";
                } else {
                    scoreStr = "";
                }
            } else {
                scoreStr = "";
            }

            if (!StringUtil.emptyOrNull(scoreStr)) {
                builder.append(scoreStr);
            }

            String distanceStr = "";
            if (!StringUtil.emptyOrNull(information.distance)) {
                distanceStr = information.distance;
            } else {
                distanceStr = "";
            }

            if (!StringUtil.emptyOrNull(distanceStr)) {
                if (!StringUtil.emptyOrNull(builder.toString())) {
                    builder.append(" / ");
                }
                builder.append(distanceStr);
            }

            String zoneStr = "";
            if (!StringUtil.emptyOrNull(information.zoneName)) {
                zoneStr = information.zoneName;
            } else {
                zoneStr = "";
            }
            if (!StringUtil.emptyOrNull(zoneStr)) {
                if (!StringUtil.emptyOrNull(builder.toString())) {
                    builder.append(" / ");
                }
                builder.append(zoneStr);
            }

            SpannableString spannableString = new SpannableString(builder.toString());
            // Each slash found gets the separator style.
            final Matcher matcher = slashPattern.matcher(spannableString);
            while (matcher.find()) {
                applySpan(spannableString, new TextAppearanceSpan(context, 906690676), matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            if (!StringUtil.emptyOrNull(scoreStr)) {
                // The score, with its suffix, always comes first when present, so its style spans
                // from 0 to the score string's length.
                applySpan(spannableString, new TextAppearanceSpan(context, 906690671), 0, scoreStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        }

        /**
         * 起价
         */
        private SpannableString buildPriceSpan(AutoCompleteHotelInformation information) {
            // An empty or "0" display price leaves both price and currency empty, so the text is
            // empty and unstyled. For a display value of 358, the text is the formatted currency
            // sign, then 358, then 起, and the price style covers everything before 起.
            String rawPrice = information.startPrice.price.getPriceValueForDisplay();
            String price = "";
            String currencySign = "";
            if (!StringUtil.emptyOrNull(rawPrice) && !"0".equals(rawPrice)) {
                currencySign = StringUtil.getFormatCurrency(information.startPrice.currency);
                price = information.startPrice.price.getPriceValueForDisplay();
            }
            price = currencySign + price;
            SpannableString spannableString;
            if (StringUtil.emptyOrNull(price)) {
                spannableString = new SpannableString(price);
            } else {
                spannableString = new SpannableString(price + "起");
                applySpan(spannableString, new TextAppearanceSpan(context, 906690810), 0, spannableString.length() - "起".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return spannableString;

        }

        private void applySpan(SpannableString spannableString, TextAppearanceSpan styleSpan, int start, int end, int flag) {
            // Spans that would end past the text are skipped, and a start beyond the end is
            // clamped to the end, which gives an empty span.
            if (end <= spannableString.length()) {
                spannableString.setSpan(styleSpan, start > end ? end : start, end, flag);
            }
        }
    }

    /**
     * top hotel item click listener
     */
    private View.OnClickListener topHotelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the LocalTopHotelInfo set by bindHotel; views with any other tag are
            // ignored.
            if (v.getTag() != null && v.getTag() instanceof LocalTopHotelInfo) {
                LocalTopHotelInfo information = (LocalTopHotelInfo) v.getTag();
                HotelModelForCityList model = new HotelModelForCityList();
                // The city model is built from the Cloner result rather than from currentCity
                // itself, then marked as carrying local hot keyword data for the tapped hotel.
                HotelCityModel hotelCityModel = HotelCityModel.cityModelToHotelCityModel((HotelCity) (new Cloner().clone(currentCity)));
                hotelCityModel.hotelAdditionInfoModel.hotelInfoModel = information.hotelInfo;
                hotelCityModel.hotelAdditionInfoModel.hasKeywordInfo = true;
                hotelCityModel.hotelAdditionInfoModel.isLocalHotData = true;

                hotelCityModel.hotelAdditionInfoModel.keywordType = 1;
                model.cityModel = hotelCityModel;
                int hotelId = hotelCityModel.hotelAdditionInfoModel.hotelInfoModel.hotelID;
                // Nothing is requested unless an inquire cache bean is stored in the session under
                // this key.
                HotelInquireMainCacheBean cacheBean = (HotelInquireMainCacheBean) Session.getSessionInstance().getAttribute("inquire_cache_bean");
                if (cacheBean != null) {
                    HotelUtils.setIsFromHotelDetailed(true);
                    String checkIn = cacheBean.checkInDate;
                    String checkOut = cacheBean.checkOutDate;
                    // If the cached check-in date is not valid for this city, the stay is reset to
                    // the city's current hotel date through the next day (field 5 is
                    // Calendar.DATE, plus 1), and the before-dawn flag is cleared.
                    if (!HotelDateUtil.checkDateValid(hotelCityModel.cityID, checkIn, cacheBean.isTodayBeforeDawn)) {
                        Calendar currentDate = HotelCacheableDB.instance().getCurrentDateForHotel(hotelCityModel.cityID, hotelCityModel.countryEnum == CityModel.CountryEnum.Domestic, "", "");
                        checkIn = DateUtil.getCalendarStrBySimpleDateFormat(currentDate, 6);
                        checkOut = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(currentDate, 5, 1), 6);
                        cacheBean.isTodayBeforeDawn = false;
                    }

                    boolean enablePeackMode = HotelPeacockPlugin.getInstance().isPeacockMode(hotelCityModel.countryEnum == CityModel.CountryEnum.Global);
                    int roomCount = 1;
                    // Domestic and other non-global cities always ask for one room; global cities
                    // use the cached room quantity.
                    if (hotelCityModel.countryEnum == CityModel.CountryEnum.Global) {
                        roomCount = cacheBean.getRoomQuantity();
                    }
                    // The context is cast to CtripBaseActivity here, so the adapter must be built
                    // with that kind of activity for this click to work. The country argument is 1
                    // for domestic cities and 2 otherwise.
                    HotelBusinessUtils.sendHotelDetailService((CtripBaseActivity) context, null, true, hotelId, checkIn, checkOut, roomCount,
                            (hotelCityModel.countryEnum == CityModel.CountryEnum.Domestic ? 1 : 2), cacheBean.isTodayBeforeDawn,
                            false, 0, false, false, "SOURCE_FROM_TAG_INQUIRE_CITY_SERACH", 0,
                            cacheBean.hotelCommonFilterRoot, enablePeackMode);
                }
            }
        }
    };

    /**
     * Expand click listener
     */
    private View.OnClickListener expandClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the FilterGroup set by bindGroup, and the group's position is stored
            // under a second key on the same view.
            FilterGroup group = (FilterGroup) v.getTag();
            if (group != null) {
                final int position = (int) v.getTag(906559499);
                // This id is only assigned in bindGroup for groups with more than 8 keywords, so
                // only their toggle reacts.
                if (v.getId() == 906559498) {
                    FilterViewModelData data = (FilterViewModelData) group.getData();
                    if (data != null && data.realData != null) {
                        // isExpanded is read by KeywordAdapter.getCount and bindGroup, so
                        // rebinding after this lets the grid grow from 8 cells to at most 16 and
                        // switches the label.
                        data.isExpanded = !data.isExpanded;
                        notifyDataSetChanged();
                        Map<String, Object> map = new HashMap<>();
                        map.put("type", data.realData.data.type);
                        HotelActionLogUtil.logTrace("c_arrow_updown", map);
                        // Scrolling is only requested when a group opens, not when it collapses.
                        if (data.isExpanded && mScrollToBottomCallBack != null)
                            mScrollToBottomCallBack.onScrollToBottom(position);
                    }
                }
            }
        }
    };

    private RecycleBaseLayout.OnItemClickListener keywordItemClickListener = new RecycleBaseLayout.OnItemClickListener() {
        @Override
        public void onItemClick(ListAdapter adapter, View view, int position) {
            // Grid cells carry the FilterNode set in KeywordAdapter.getView; other tags are
            // ignored.
            Object tag = view.getTag();
            if (tag instanceof FilterNode) {
                FilterViewModelData data = (FilterViewModelData) ((FilterNode) tag).getData();
                Map<String, Object> ubtMap = new HashMap<>();
                // The click is logged with the keyword's type, id and title before the selection
                // is handled.
                ubtMap.put("type", data.realData.data.type);
                ubtMap.put("id", data.realData.data.filterID);
                ubtMap.put("name", data.realData.data.title);
                HotelActionLogUtil.logTrace("c_keyword_click", ubtMap);
                int type = 0;
                // If parsing fails, type stays 0; every type reaches finishWithSelection.
                try {
                    type = StringUtil.toInt(data.realData.data.type);
                } catch (Exception e) {
                }
                switch (type) {
                    default:
                        finishWithSelection(data);
                        break;
                }
            }
        }
    };

    /**
     * Feeds one group's children to that group's grid and limits how many of them are shown.
     */
    private class KeywordAdapter extends ArrayAdapter<FilterNode> {

        private FilterGroup group;

        public KeywordAdapter(Context context) {
            super(context, -1);
        }

        public void setGroup(FilterGroup g) {
            this.group = g;
            clear();
            // Refills the items from the given group, so g must not be null.
            addAll(g.getChildren(false));
        }

        @Override
        public int getCount() {
            int num = super.getCount();
            if (group != null) {
                FilterViewModelData data = (FilterViewModelData) group.getData();
                if (data == null) {
                    return num;
                } else {
                    if (!data.isExpanded) {
                        // For example, a group with 12 children shows 8 while collapsed and all 12
                        // when expanded; with 20 children, expanded shows 16. If the group has no
                        // view data, every child is shown.
                        return Math.min(8, num);
                    } else {
                        return Math.min(16, num);
                    }
                }
            }
            return num;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView item;
            if (convertView == null) {
                item = (TextView) inflater.inflate(906166318, parent, false);
                // The size is read once, from the first cell ever inflated, and kept on the outer
                // adapter so that every grid can restore it.
                if (keywordLayoutTextSize < 0) {
                    keywordLayoutTextSize = item.getTextSize();
                }
            } else {
                item = (TextView) convertView;
            }

            FilterViewModelData data = (FilterViewModelData) group.getData();
            int type = StringUtil.toInt(data.realData.data.type);
            FilterNode node = getItem(position);
            // Display names of five characters or fewer get 14dip text; others keep the layout size.
            if (node.getDisplayName().length() <= 5){
                item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            } else if (keywordLayoutTextSize > 0) {
                // Recycled cells may still have the 14dip size from an earlier short name, so
                // longer names get the layout size back.
                item.setTextSize(TypedValue.COMPLEX_UNIT_PX, keywordLayoutTextSize);
            }
            item.setText(node.getDisplayName());
            item.setTextColor(0xff333333);
            item.setTag(node);

            // The content description is set to the group's type number.
            item.setContentDescription(String.valueOf(type));

            return item;
        }
    }

    /**
     * Binds one keyword group row: icon, title, expand toggle and keyword grid.
     */
    private class GroupViewHolder {
        private SVGImageView svgIcon;
        private TextView titleText;
        private CtripTextView expandText;
        private KeywordAdapter gridAdapter;
        private RecycleGridLayout gridLayout;

        public GroupViewHolder(View itemView) {
            svgIcon = (SVGImageView) itemView.findViewById(906559691);
            titleText = (TextView) itemView.findViewById(906559692);
            expandText = (CtripTextView) itemView.findViewById(906559693);
            gridLayout = (RecycleGridLayout) itemView.findViewById(906559694);
            // The grid adapter is created once per holder and is given a new group on each bind.
            gridLayout.setRecycleBin(recycleBin);
            gridAdapter = new KeywordAdapter(context);
            gridLayout.setAdapter(gridAdapter);
        }

        public void bindGroup(FilterGroup g, int groupPosition) {
            // Expandability depends on the full child count, not on the count KeywordAdapter caps.
            int numForGridAdapter = g.getChildren(false).size();

            FilterViewModelData data = (FilterViewModelData) g.getData();
            int type = -1;
            if (data != null)
                type = StringUtil.toInt(data.realData.data.type);
            // Missing view data leaves type at -1, which has no entry, so the icon is hidden just
            // as it is for an unmapped type.
            int resId = ICON_RES_BY_TYPE.get(type, -1);
            if (resId == -1) {
                svgIcon.setVisibility(View.GONE);
            } else {
                svgIcon.setVisibility(View.VISIBLE);
                svgIcon.setSvgSrc(resId, context);
            }
            titleText.setText(g.getDisplayName());

            // A group needs the toggle only when it has more keywords than the collapsed limit,
            // for example 9 or more.
            boolean isExpandable = (numForGridAdapter > 8);
            data = (FilterViewModelData) g.getData();
            // The toggle is hidden first because a recycled holder may still show it from an
            // expandable group.
            expandText.setVisibility(View.GONE);
            if (isExpandable) {
                expandText.setVisibility(View.VISIBLE);
                expandText.setGravity(Gravity.CENTER_VERTICAL);
                expandText.setTextColor(-16146466);
                if (data == null || !data.isExpanded) {
                    expandText.setText("展开");
                    expandText.setCompoundDrawable(
                            context.getResources().getDrawable(906100801), 2,
                            DeviceInfoUtil.getPixelFromDip(10), DeviceInfoUtil.getPixelFromDip(6));
                } else {
                    expandText.setText("收起");
                    expandText.setCompoundDrawable(
                            context.getResources().getDrawable(906100804), 2,
                            DeviceInfoUtil.getPixelFromDip(10), DeviceInfoUtil.getPixelFromDip(6));
                }
                expandText.setOnClickListener(expandClickListener);
                expandText.setId(906559498);
            }
            expandText.setTag(g);
            // The adjusted group position is stored under its own tag key; expandClickListener
            // reads it and passes it to the scroll callback.
            expandText.setTag(906559499, groupPosition);

            gridLayout.setColumnCount(4);
            // Cells are 44dip tall in four columns.
            gridLayout.setChildSize(10000, DeviceInfoUtil.getPixelFromDip(44));
            gridLayout.setOnItemClickListener(keywordItemClickListener);
            gridAdapter.setGroup(g);
        }
    }

    /**
     * Builds a city model carrying the chosen keyword, records it in city search history, and
     * returns it as the activity result. Null data does nothing, and currentCity must be set
     * before this is called.
     */
    protected void finishWithSelection(FilterViewModelData data) {
        if (data == null) {
            return;
        }
        // Global cities are saved under one history type and all other cities under another.
        int cityType = currentCity.countryEnum == CityModel.CountryEnum.Global ? 4151 : 4128;

        HotelModelForCityList mModelForCityList = new HotelModelForCityList();

        HotelCityModel hotelCityModel = HotelCityModel.cityModelToHotelCityModel((HotelCity) (new Cloner().clone(currentCity)));
        hotelCityModel.hotelAdditionInfoModel.item = data.realData;
        hotelCityModel.hotelAdditionInfoModel.hasKeywordInfo = true;
        hotelCityModel.hotelAdditionInfoModel.isLocalHotData = true;
        mModelForCityList.cityModel = hotelCityModel;
        HotelCityDbUtils.insertHistoryOfHotelCity(cityType, mModelForCityList);

        // History is saved even when there is no current activity; the result is only set, and the
        // activity only finished, when one exists and this adapter's context is an Activity.
        if (CtripBaseApplication.getInstance().getCurrentActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra("time_zone_source", "hotel_inquire_search_city");
            intent.putExtra("key_city_data", mModelForCityList);
            intent.putExtra("key_city_type", 0);
            if (context != null && context instanceof Activity) {
                ((Activity) context).setResult(Activity.RESULT_OK, intent);
                ((Activity) context).finish();
            }
        }
    }

    /**
     * Sets the callback that expandClickListener calls when a group is expanded.
     */
    public void setOnScrollToBottomCallBack(ScrollToBottomCallBack scrollToBottomCallBack) {
        this.mScrollToBottomCallBack = scrollToBottomCallBack;
    }

    /**
     * Lets the host scroll to a group row after it expands.
     */
    interface ScrollToBottomCallBack {
        void onScrollToBottom(int position);
    }
}
