/*
 * Fills a list of keyword groups: each row shows one FilterGroup with an icon, a title, optional
 * clean or expand buttons and a four-column grid of its child FilterNode items. The host calls
 * setKeywordData, and optionally setDateModel, setSourceTag and setOnExpandListener, before rows
 * are drawn. getView binds each group through GroupViewHolder, whose inner FilterItemAdapter
 * decides how many children show from the group type and its isExpanded flag. Clicks return
 * through three shared listeners: expanding toggles isExpanded and rebinds, or opens a full-list
 * or second-level fragment; cleaning deletes stored history and drops that group; tapping an item
 * logs it and either opens a topic page or returns the choice to HotelKeywordActivity.
 */
package ctrip.android.hotel.view.UI.filter.keyword;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.HotelCommonSearch;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.filter.HotelCommFilterRoot;
import ctrip.android.hotel.framework.model.HotelDateViewModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.recyclable.RecycleBaseLayout;
import ctrip.android.hotel.view.common.widget.recyclable.RecycleGridLayout;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.business.citylist.CityModel;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class HotelKeywordAdapter2 extends ArrayAdapter<FilterNode> {
    /**
     * Static and shared by every adapter instance; keyed by group type code, filled once in the
     * static block and read in GroupViewHolder.bind to pick the row icon.
     */
    public static SparseArray<String> iconUrls = new SparseArray<>();
    private boolean isGlobalSearch;
    public OnExpandListener listener;
    private LayoutInflater inflater;
    /**
     * A single bin handed to every row's grid, so item views can be reused across different
     * groups.
     */
    private RecycleBaseLayout.RecycleBin recycleBin = new RecycleBaseLayout.RecycleBin();
    private Activity activity;
    /**
     * Set by setKeywordData; the value 2 switches the expand trace to its oversea name, and the
     * value is passed on when search history is cleaned.
     */
    private int hotelType = 0;
    /**
     * Starts non-null, but setKeywordData may replace it with null, which is why the expand
     * handler checks it before reading countryEnum.
     */
    private HotelCity city = new HotelCity();
    /**
     * Becomes null only through setDateModel(null); showSecondFilter then fills in default dates.
     */
    private HotelDateViewModel dateModel = new HotelDateViewModel();
    private boolean isFlagSet = false;
    /**
     * Copied into the search request that showSecondFilter builds for brand and subway groups.
     */
    private String sourceTag = "";
    /**
     * One listener for every row's expand button; the group comes from the view's plain tag and
     * the row position from the keyed tag, both set in bind.
     */
    private View.OnClickListener expandClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            // When ASMUtils returns an interface for this key and index, the call and its
            // arguments are forwarded to it and the rest of the body is skipped; the same pattern
            // opens every method below.
            if (ASMUtils.getInterface("2e532e4e2ccaf9198810f7fe55873e09", 1) != null) {
                ASMUtils.getInterface("2e532e4e2ccaf9198810f7fe55873e09", 1).accessFunc(1, new Object[]{view}, this);
                return;
            }
            FilterGroup filterGroup = (FilterGroup) view.getTag();
            if (filterGroup == null) {
                return;
            }

            // A group without data gets -1, which getTypeName turns into an empty module name.
            int iType;
            FilterViewModelData data = (FilterViewModelData) filterGroup.getData();
            if (data != null) {
                iType = StringUtil.toInt(data.realData.data.type);
            } else {
                iType = -1;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("module", HotelKeywordAdapter2.getTypeName(iType));
            HotelLogUtil.pushRegionIdAndRegionType(HotelKeywordAdapter2.this.city, map);
            map.put("regionname", HotelKeywordAdapter2.this.city.cityName);
            if (HotelKeywordAdapter2.this.isGlobalSearch) {
                map.put("regiontype", 5);
            }

            HotelActionLogUtil.logTrace(hotelType == 2 ? "o_hotel_oversea_hotkeyword_arrow_updown_expand" : "o_hotel_inland_hotkeyword_arrow_updown_expand", map);

            List<FilterNode> children = filterGroup.getChildren(false);

            // Unboxes the Integer stored under the position key in bind, so that tag must be set
            // before any click.
            int position = (Integer) view.getTag(R.id.hotel_keyword_position_id);

            int id = view.getId();
            // bind gives the button one of two ids depending on which label it shows, so the id
            // picks the branch here.
            if (id == R.id.hotel_keyword_more_id) {
                // For a domestic city every "more" click opens the second-level filter; elsewhere
                // only type "41" does, and other types open the full keyword list.
                if (city != null && city.countryEnum == CityModel.CountryEnum.Domestic) {
                    showSecondFilter(filterGroup);
                } else if ("41".equalsIgnoreCase(filterGroup.getType())) {
                    showSecondFilter(filterGroup);
                } else {
                    showAllKeywords(filterGroup);
                }
            } else if (id == R.id.hotel_keyword_collapse_id) {
                // Mirrors the label chosen in bind: with 20 children and a type other than 30 the
                // full list opens, while with 12 children the group toggles in place.
                if (children != null && children.size() > 16 && iType != StringUtil.toInt("30")) {
                    showAllKeywords(filterGroup);
                } else {
                    FilterViewModelData groupData = (FilterViewModelData) filterGroup.getData();
                    if (groupData != null && groupData.realData != null) {
                        // Flipping the flag and then notifying makes getView rebind the row, so
                        // FilterItemAdapter.getCount returns the new count.
                        groupData.isExpanded = !groupData.isExpanded;
                        notifyDataSetChanged();

                        HashMap<String, Object> logMap = new HashMap<>();
                        logMap.put("type", groupData.realData.data.type);
                        HotelActionLogUtil.logTrace("c_arrow_updown", logMap);
                        // The listener is told only when a group opens, never when it collapses.
                        if (groupData.isExpanded && listener != null) {
                            listener.onExpanded(position);
                        }
                    }
                }
            }
        }
    };
    /**
     * Shared by the clean button of every search-history row; the tag is the group to drop.
     */
    private View.OnClickListener cleanClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            if (ASMUtils.getInterface("4161c19007d5fb8970da2c01567391c2", 1) != null) {
                ASMUtils.getInterface("4161c19007d5fb8970da2c01567391c2", 1).accessFunc(1, new Object[]{view}, this);
                return;
            }
            HotelActionLogUtil.logCode("c_clean_search_history");
            // Clears stored history for the current hotelType before the row goes, so the list and
            // storage change together.
            HotelDBUtils.cleanSearchHistoryOfHotel(hotelType);
            FilterGroup filterGroup = (FilterGroup) view.getTag();
            //移除搜索历史分组
            remove(filterGroup);
        }
    };
    /**
     * Attached to every row's grid; the tapped view's tag is the FilterNode set in
     * FilterItemAdapter.getView, and anything else is ignored.
     */
    private RecycleBaseLayout.OnItemClickListener itemClickListener = new RecycleBaseLayout.OnItemClickListener() {

        public void onItemClick(ListAdapter adapter, View view, int position) {
            if (ASMUtils.getInterface("ae688824d4e9fe63da8fe801396433d7", 1) != null) {
                ASMUtils.getInterface("ae688824d4e9fe63da8fe801396433d7", 1).accessFunc(1, new Object[]{adapter, view, position}, this);
                return;
            }
            Object tag = view.getTag();
            if (tag instanceof FilterNode) {
                FilterNode item = (FilterNode) tag;
                FilterViewModelData data = (FilterViewModelData) item.getData();

                HashMap<String, Object> map = new HashMap<>();
                map.put("type", data.realData.data.type);
                map.put("id", data.realData.data.filterID);
                map.put("name", data.realData.data.title);
                map.put("rank", String.valueOf(position));

                HotelActionLogUtil.logTrace("c_keyword_click", map);

                HotelLogUtil.logHotKeywordClickTrace(item, city, position);

                // If parsing throws, the type stays 0, which getTypeName maps to an empty source.
                int iType = 0;
                try {
                    iType = StringUtil.toInt(data.realData.data.type);
                } catch (Exception e) {
                }
                String source = getTypeName(iType);
                // Only a HotelKeywordActivity host gets the trace and the result; with any other
                // host the click is just logged.
                if (activity instanceof HotelKeywordActivity) {
                    ((HotelKeywordActivity) activity).logActionTrace("o_hotel_inquire_keyword", HotelLogUtil.traceKeywordAutoCompleteClickLog(data.realData, city, iType, source, "", "", "", ""));
                }

                // Same test as iType == 73; such items open a topic page from their value instead
                // of returning a keyword.
                if ("73".equals(String.valueOf(iType))) {// 专题点击
                    openTopicUrl(data.realData.data.value);
                } else {
                    if (activity instanceof HotelKeywordActivity) {
                        ((HotelKeywordActivity) activity).returnKeywordResult(data);
                    }
                }
            }
        }
    };


    /**
     * The resource id -1 is never inflated, because both adapters here override getView and
     * inflate their own layouts.
     */
    public HotelKeywordAdapter2(Activity activity) {
        super(activity, -1);
        this.activity = activity;
        inflater = activity.getLayoutInflater();
    }

    public void setDateModel(HotelDateViewModel dateModel) {
        if (ASMUtils.getInterface("95a2a94639536353825f887e51e5cfcd", 1) != null) {
            ASMUtils.getInterface("95a2a94639536353825f887e51e5cfcd", 1).accessFunc(1, new Object[]{dateModel}, this);
            return;
        }
        this.dateModel = dateModel;
    }

    /**
     * Replaces the whole list and stores type, city and global flag for the listeners and for
     * FilterItemAdapter.getCount, which reads city.countryEnum for type 2 groups. Null data leaves
     * the list empty, yet the show trace is still logged with null.
     */
    public void setKeywordData(List<FilterNode> data, int type, HotelCity city, boolean isGlobal) {
        if (ASMUtils.getInterface("95a2a94639536353825f887e51e5cfcd", 2) != null) {
            ASMUtils.getInterface("95a2a94639536353825f887e51e5cfcd", 2).accessFunc(2, new Object[]{data, type, city, new Byte(isGlobal ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        hotelType = type;
        this.city = city;
        isGlobalSearch = isGlobal;
        clear();
        if (data != null) {
            addAll(data);
        }

        notifyDataSetChanged();
        HotelLogUtil.logHotKeywordShowTrace(data, this.city);
    }

    public void setSourceTag(String tag) {
        if (ASMUtils.getInterface("95a2a94639536353825f887e51e5cfcd", 3) != null) {
            ASMUtils.getInterface("95a2a94639536353825f887e51e5cfcd", 3).accessFunc(3, new Object[]{tag}, this);
            return;
        }
        sourceTag = tag;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (ASMUtils.getInterface("95a2a94639536353825f887e51e5cfcd", 4) != null) {
            return (View) ASMUtils.getInterface("95a2a94639536353825f887e51e5cfcd", 4).accessFunc(4, new Object[]{position, convertView, parent}, this);
        }
        // The holder is cached in the row view's tag, so a recycled row keeps its child views and
        // its grid adapter.
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.hotel_keyword_group_item_layout, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        Object item = getItem(position);
        // A non-group item is returned unbound, so a recycled row would keep the previous group's
        // content.
        if (item == null || !(item instanceof FilterGroup))
            return convertView;

        holder.bind((FilterGroup) item, position);
        return convertView;
    }

    /**
     * Gives the trace label for a type code; codes not listed, such as 41 or 73, give an empty
     * string. Being static, the forwarded call passes null as its receiver.
     */
    static String getTypeName(int type) {
        if (ASMUtils.getInterface("95a2a94639536353825f887e51e5cfcd", 5) != null) {
            return (String) ASMUtils.getInterface("95a2a94639536353825f887e51e5cfcd", 5).accessFunc(5, new Object[]{type}, null);
        }
        String source = "";
        switch (type) {
            case 1:
                source = "特色";
                break;
            case 2:
                source = "品牌";
                break;
            case 8:
                source = "商业区";
                break;
            case 10:
                source = "机场车站";
                break;
            case 18:
                source = "景点";
                break;
            case 9:
                source = "行政区";
                break;
            case 11:
                source = "地铁站";
                break;
            case 30:
                source = "热搜关键字";
                break;
            case 33:
                source = "搜索历史";
                break;
            case 45:
                source = "周边";
                break;
        }
        return source;
    }


    /**
     * Reads the topic id after the first "|": "abc|123" gives "123", while "abc|" has length 4
     * against index 3 + 1, fails the length test and opens nothing.
     */
    private void openTopicUrl(String value) {
        if (ASMUtils.getInterface("95a2a94639536353825f887e51e5cfcd", 6) != null) {
            ASMUtils.getInterface("95a2a94639536353825f887e51e5cfcd", 6).accessFunc(6, new Object[]{value}, this);
            return;
        }
        UBTLogUtil.logDevTrace("c_keywords_hotelcontent", null);
        if (!TextUtils.isEmpty(value) && (value.contains("|") && (value.length() > (value.indexOf("|") + 1)))) {
            String topicId = value.substring(value.indexOf("|") + 1);
            // Without the cached inquire bean in the session no page opens, because the jump URL
            // is built from it.
            HotelInquireMainCacheBean hotelInquireMainCacheBean = (HotelInquireMainCacheBean) Session.getSessionInstance().getAttribute("inquire_cache_bean");
            if (!TextUtils.isEmpty(topicId) && hotelInquireMainCacheBean != null) {
                HotelUtils.goHotelH5Page(this.activity, HotelUtils.makeTopicJumpUrl(topicId, hotelInquireMainCacheBean, 0, ""));
            }
        }
    }

    /**
     * A null group is ignored; otherwise a full-list fragment gets the group and current city. The
     * host must be a FragmentActivity, or the cast throws.
     */
    public void showAllKeywords(FilterGroup view) {
        if (ASMUtils.getInterface("95a2a94639536353825f887e51e5cfcd", 7) != null) {
            ASMUtils.getInterface("95a2a94639536353825f887e51e5cfcd", 7).accessFunc(7, new Object[]{view}, this);
            return;
        }
        if (view != null) {
            HotelAllKeywordFragment fragment = new HotelAllKeywordFragment();
            fragment.setData(view);
            fragment.setCity(city);
            CtripFragmentExchangeController.addFragment(((FragmentActivity) activity).getSupportFragmentManager(), fragment, HotelKeywordSecondFilterFragment.class.getSimpleName());
        }
    }

    /**
     * Types 2 and 41 get a fresh root group whose children are fetched with a search request;
     * every other type hands its own group to the second-level fragment. A group without data
     * returns before anything is logged or shown.
     */
    public void showSecondFilter(FilterGroup filterGroup) {
        if (ASMUtils.getInterface("95a2a94639536353825f887e51e5cfcd", 8) != null) {
            ASMUtils.getInterface("95a2a94639536353825f887e51e5cfcd", 8).accessFunc(8, new Object[]{filterGroup}, this);
            return;
        }
        if (filterGroup == null) return;

        FilterGroup newFilterGroup = new HotelCommFilterRoot();
        FilterViewModelData data = (FilterViewModelData) filterGroup.getData();
        if (data == null) return;

        //组头
        int iType = StringUtil.toInt(data.realData.data.type);
        //品牌和地铁站二级模型初始化
        if (iType == StringUtil.toInt("2")
                || iType == StringUtil.toInt("41")) {
            //组头
            FilterViewModelData gData = new FilterViewModelData();
            // The header copies only filter id and type from the tapped group, with subItems null
            // so the children come from the search rather than from the tapped group.
            gData.realData = new HotelCommonFilterItem();
            gData.realData.data.filterID = data.realData.data.filterID;
            gData.realData.data.type = data.realData.data.type;
            gData.realData.operation.mode = 1;
            gData.realData.extra.hasChild = true;
            gData.realData.subItems = null;
            newFilterGroup.setData(gData);

            //没有日期时默认今天入住、明天离店
            if (dateModel == null) {
                // Defaults to check-in today and check-out one day later; the model is kept in the
                // field, so later calls reuse these dates.
                dateModel = new HotelDateViewModel();
                Calendar checkInTime = DateUtil.getCurrentCalendar();
                String checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(checkInTime, 6);
                dateModel.checkInDate = checkInDate;
                Calendar checkOutTime = DateUtil.calculateCalendar(checkInTime, Calendar.DAY_OF_MONTH, 1);
                String checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(checkOutTime, 6);
                dateModel.checkOutDate = checkOutDate;
            }
            // The request carries city, dates and sourceTag, and is handed with the new group to
            // FilterUtils.setFilterGroupAsynchronous to fill its children.
            HotelCommonSearch search = FilterUtils.createCommonFilterSearch(city, dateModel.checkInDate, dateModel.checkOutDate);
            search.sourceFromTag = sourceTag;
            FilterUtils.setFilterGroupAsynchronous(newFilterGroup, search, city);
        }
        HashMap<String, Object> logMap = new HashMap<>();
        logMap.put("type", iType);

        HotelActionLogUtil.logTrace("o_hotel_more", logMap);
        HotelKeywordSecondFilterFragment fragment = new HotelKeywordSecondFilterFragment();
        // The fragment gets the new root for types 2 and 41 and the tapped group otherwise,
        // matching the branch above.
        if (iType == StringUtil.toInt("2") || iType == StringUtil.toInt("41")) {
            fragment.setFilterGroup(newFilterGroup, city);
        } else {
            fragment.setFilterGroup(filterGroup, city);
        }
        // Only type 2 hides the check boxes; type 41 keeps them.
        if (iType == StringUtil.toInt("2")) {
            fragment.setIsNotShowCheckBoxUI(true);
        }
        CtripFragmentExchangeController.addFragment(((FragmentActivity) activity).getSupportFragmentManager(), fragment, HotelKeywordSecondFilterFragment.class.getSimpleName());
    }

    /**
     * Stores the callback that the expand handler calls after a group opens in place; null
     * disables it.
     */
    public void setOnExpandListener(OnExpandListener onExpandListener) {
        if (ASMUtils.getInterface("95a2a94639536353825f887e51e5cfcd", 9) != null) {
            ASMUtils.getInterface("95a2a94639536353825f887e51e5cfcd", 9).accessFunc(9, new Object[]{onExpandListener}, this);
            return;
        }
        listener = onExpandListener;
    }

    /**
     * Receives the adapter position of the group row that has just been expanded.
     */
    interface OnExpandListener {
        void onExpanded(int position);
    }

    static {
        // Keys are parsed from string codes with StringUtil.toInt; types 41 and 11 share one
        // image, and a type absent here gets no icon.
        iconUrls.put(StringUtil.toInt("33"), "https://pages.c-ctrip.com/wireless-app/icons/hotel_icon_search_history.png");//搜索历史
        iconUrls.put(StringUtil.toInt("30"), "https://pages.c-ctrip.com/wireless-app/icons/hotel_icon_hot_search.png");
        iconUrls.put(StringUtil.toInt("45"), "https://pages.c-ctrip.com/wireless-app/icons/hotel_icon_nearby.png");// 周边
        iconUrls.put(StringUtil.toInt("1"), "https://pages.c-ctrip.com/wireless-app/icons/hotel_icon_spcial.png");// 特色
        iconUrls.put(StringUtil.toInt("2"), "https://pages.c-ctrip.com/wireless-app/icons/hotel_icon_brand.png");
        iconUrls.put(StringUtil.toInt("8"), "https://pages.c-ctrip.com/wireless-app/icons/hotel_icon_area.png");
        iconUrls.put(StringUtil.toInt("10"), "https://pages.c-ctrip.com/wireless-app/icons/hotel_icon_stationsvg.png");// 机场车站
        iconUrls.put(StringUtil.toInt("9"), "https://pages.c-ctrip.com/wireless-app/icons/hotel_icon_xingzhengqu.png");
        iconUrls.put(StringUtil.toInt("41"), "https://pages.c-ctrip.com/wireless-app/icons/hotel_icon_subway_station.png");
        iconUrls.put(StringUtil.toInt("18"), "https://pages.c-ctrip.com/wireless-app/icons/hotel_icon_view.png");
        iconUrls.put(StringUtil.toInt("19"), "https://pages.c-ctrip.com/wireless-app/icons/hotel_icon_city.png");
        iconUrls.put(StringUtil.toInt("34"), "https://pages.c-ctrip.com/wireless-app/icons/hotel_icon_uni.png");// 大学
        iconUrls.put(StringUtil.toInt("35"), "https://pages.c-ctrip.com/wireless-app/icons/hotel_icon_hospital.png");// 医院
        iconUrls.put(StringUtil.toInt("26"), "https://pages.c-ctrip.com/wireless-app/icons/hotel_icon_food.png");//美食
        iconUrls.put(StringUtil.toInt("27"), "https://pages.c-ctrip.com/wireless-app/icons/hotel_icon_store.png");//购物
        iconUrls.put(StringUtil.toInt("20"), "https://pages.c-ctrip.com/wireless-app/icons/hotel_icon_subcity.png");//周边
        iconUrls.put(StringUtil.toInt("56"), "https://pages.c-ctrip.com/wireless-app/icons/hotel_custom_impress.png");// 千人千面
        iconUrls.put(StringUtil.toInt("73"), "https://pages.c-ctrip.com/wireless-app/icons/hotel_icon_article.png");// 专题
        iconUrls.put(StringUtil.toInt("11"), "https://pages.c-ctrip.com/wireless-app/icons/hotel_icon_subway_station.png");
    }

    /**
     * One holder per inflated row view, reused whenever that view is recycled for another group.
     */
    private class GroupViewHolder {
        private ImageView icon;
        private TextView title;
        private View cleanButton;
        private CtripTextView expandButton;
        private RecycleGridLayout gridLayout;
        private FilterItemAdapter adapter;

        public GroupViewHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.group_icon);
            title = (TextView) view.findViewById(R.id.group_title);
            cleanButton = view.findViewById(R.id.btn_clean);
            expandButton = (CtripTextView) view.findViewById(R.id.btn_expand_collapse);
            gridLayout = (RecycleGridLayout) view.findViewById(R.id.filter_item_grid);
            // Every grid shares the adapter's bin, while each holder owns its own
            // FilterItemAdapter that bind refills through setGroup.
            gridLayout.setRecycleBin(recycleBin);
            adapter = new FilterItemAdapter(activity);
            gridLayout.setAdapter(adapter);
        }

        public void bind(FilterGroup item, int position) {
            if (ASMUtils.getInterface("8c598ee57f8b52fda9e625faa1b9ac27", 1) != null) {
                ASMUtils.getInterface("8c598ee57f8b52fda9e625faa1b9ac27", 1).accessFunc(1, new Object[]{item, position}, this);
                return;
            }
            // Assumes getChildren(false) never returns null; this size drives the button choice
            // below.
            int size = item.getChildren(false).size();

            int iType;
            boolean hasScene;
            FilterViewModelData data = (FilterViewModelData) item.getData();
            if (data != null) {
                iType = StringUtil.toInt(data.realData.data.type);
                // Tests the bit with value 8: a sceneBitMap of 9 has it set, one of 4 does not.
                hasScene = (data.realData.data.sceneBitMap & 8L) == 8L;
            } else {
                iType = -1;
                hasScene = false;
            }

            // For example, a group with that bit and 10 children shows the "more" button in the
            // brand or subway branch; with 8 children it does not.
            boolean showFullFilter = (hasScene && size > 8);

            String iconUrl = iconUrls.get(iType);
            if (StringUtil.emptyOrNull(iconUrl)) {
                icon.setVisibility(View.GONE);
            } else {
                icon.setVisibility(View.VISIBLE);
                CtripImageLoader.getInstance().displayImage(iconUrl, icon, HotelUtils.getImageDisplayOptionsNoFade());
            }

            title.setText(item.getDisplayName());

            int type = -1;
            FilterViewModelData groupData = (FilterViewModelData) item.getData();
            if (groupData != null)
                type = StringUtil.toInt(groupData.realData.data.type);

            // Both buttons are hidden first because holders are recycled, and only the branch
            // below may show one again.
            cleanButton.setVisibility(View.GONE);
            expandButton.setVisibility(View.GONE);
            if (type == StringUtil.toInt("33")) {//搜索历史
                cleanButton.setVisibility(View.VISIBLE);
                cleanButton.setTag(item);
                cleanButton.setOnClickListener(cleanClickListener);
            } else if (type == StringUtil.toInt("2") || type == StringUtil.toInt("41")) {
                if (showFullFilter) {
                    expandButton.setVisibility(View.VISIBLE);
                    expandButton.setText("更多");
                    expandButton.setGravity(Gravity.CENTER_VERTICAL);
                    expandButton.setCompoundDrawable(activity.getResources().getDrawable(R.drawable.hotel_icon_arrow_keyword_right), 2,
                            DeviceInfoUtil.getPixelFromDip(8), DeviceInfoUtil.getPixelFromDip(10));
                    expandButton.setTextColor(-16146466);
                    expandButton.setId(R.id.hotel_keyword_more_id);
                    expandButton.setContentDescription("");
                    expandButton.setOnClickListener(expandClickListener);
                }
            } else if (size > 8) {
                boolean isHotSearch = type == StringUtil.toInt("30");
                // True for every type reaching here, so any other group with more than 8 children
                // gets a button.
                if (type != StringUtil.toInt("30") || isHotSearch) {
                    expandButton.setVisibility(View.VISIBLE);
                    expandButton.setGravity(Gravity.CENTER_VERTICAL);
                    expandButton.setTextColor(-16146466);
                    //关键字 收起展开
                    if (size > 16 && !isHotSearch) {
                        expandButton.setText("更多");
                        expandButton.setCompoundDrawable(activity.getResources().getDrawable(R.drawable.hotel_icon_arrow_keyword_right), 2,
                                DeviceInfoUtil.getPixelFromDip(8), DeviceInfoUtil.getPixelFromDip(10));

                    } else if (groupData != null && groupData.isExpanded) {
                        expandButton.setText("收起");
                        expandButton.setCompoundDrawable(activity.getResources().getDrawable(R.drawable.hotel_arrow_up), 2,
                                DeviceInfoUtil.getPixelFromDip(10), DeviceInfoUtil.getPixelFromDip(6));
                    } else {
                        expandButton.setText("展开");
                        expandButton.setCompoundDrawable(activity.getResources().getDrawable(R.drawable.hotel_arrow_down), 2,
                                DeviceInfoUtil.getPixelFromDip(10), DeviceInfoUtil.getPixelFromDip(6));
                    }
                    expandButton.setOnClickListener(expandClickListener);
                    // This id tells the click handler to toggle or open the full list, instead of
                    // the second-level route taken by the "more" id.
                    expandButton.setId(R.id.hotel_keyword_collapse_id);
                }
            }

            // Tags are refreshed on every bind, even when the button stays hidden, so a recycled
            // button never points at an old group.
            expandButton.setTag(item);
            expandButton.setTag(R.id.hotel_keyword_position_id, position);

            gridLayout.setColumnCount(4);
            gridLayout.setChildSize(10000, DeviceInfoUtil.getPixelFromDip(44));
            gridLayout.setOnItemClickListener(itemClickListener);
            // Refills the grid's adapter with this group's children.
            adapter.setGroup(item);
        }
    }

    /**
     * Supplies the children of one group to its grid and decides how many are visible.
     */
    private class FilterItemAdapter extends ArrayAdapter<FilterNode> {
        private FilterGroup group;

        public FilterItemAdapter(Activity activity) {
            super(activity, -1);
        }

        public void setGroup(FilterGroup group) {
            if (ASMUtils.getInterface("5c8d36a720039383087446be71ca532e", 1) != null) {
                ASMUtils.getInterface("5c8d36a720039383087446be71ca532e", 1).accessFunc(1, new Object[]{group}, this);
                return;
            }
            // The group is stored before the contents are replaced because getCount and getView
            // read its type and flags.
            this.group = group;

            //去除组下面的列表项
            clear();
            addAll(group.getChildren(false));
        }

        @Override
        public int getCount() {
            if (ASMUtils.getInterface("5c8d36a720039383087446be71ca532e", 2) != null) {
                return (Integer) ASMUtils.getInterface("5c8d36a720039383087446be71ca532e", 2).accessFunc(2, new Object[0], this);
            }
            // Caps the count at 8 unless the group may show everything. With 20 children: a
            // domestic brand group or a subway group gives 8; hot search gives 20 expanded and 8
            // otherwise; search history always gives 20; other types follow isExpanded.
            int total = super.getCount();
            if (group == null) return total;

            FilterViewModelData data = (FilterViewModelData) group.getData();
            if (data == null) return total;
            int type = StringUtil.toInt(data.realData.data.type);
            // A type 2 group in a global city skips this cap and falls through to the isExpanded
            // rule below.
            if ((type == StringUtil.toInt("2") && city.countryEnum != CityModel.CountryEnum.Global) || (type == StringUtil.toInt("41")))
                return Math.min(8, total);
            if (type == StringUtil.toInt("30") && total > 8) {
                if (data.isExpanded) {
                    return total;
                } else {
                    return Math.min(8, total);
                }
            }
            // Search history is never capped, so all its entries show at once.
            if (type != StringUtil.toInt("33") && !data.isExpanded)
                return Math.min(8, total);
            else
                return total;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (ASMUtils.getInterface("5c8d36a720039383087446be71ca532e", 3) != null) {
                return (View) ASMUtils.getInterface("5c8d36a720039383087446be71ca532e", 3).accessFunc(3, new Object[]{position, convertView, parent}, this);
            }
            TextView view;
            if (convertView == null) {
                view = (TextView) inflater.inflate(R.layout.hotel_keyword_filter_item, parent, false);
            } else {
                view = (TextView) convertView;
            }
            // Relies on setGroup having been called, which bind does before the grid is used.
            FilterViewModelData groupData = (FilterViewModelData) group.getData();
            int type = StringUtil.toInt(groupData.realData.data.type);

            FilterNode child = getItem(position);

            view.setText(child.getDisplayName());
            view.setTextColor(0xFF333333);
            view.setTag(child);
            // The content description holds the group's type code, not the item text.
            view.setContentDescription(String.valueOf(type));
            return view;
        }
    }
}
