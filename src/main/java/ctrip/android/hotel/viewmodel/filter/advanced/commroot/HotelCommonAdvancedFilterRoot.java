/*
 * Holds the hotel search filter tree for one city. The root owns one sub-root for each filter
 * area: adult and child, price and star, fast, map fast, list, location, sort, an invisible group,
 * keyword and exposed POI. It attaches them as its children in a fixed order. Selections that
 * arrive from outside either select a matching node or are cloned into the invisible group so they
 * still count as selected. The root also builds search requests for groups that load on open,
 * carries selections over to a new city or a clone, and passes selected leaves on to a room filter
 * root. Each method apart from the constructors first asks ASMUtils for a change dispatcher by key
 * and index; when one is returned, the call goes to it in place of the local body.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.commroot;

import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.HotelCommonFilterResponse;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.HotelCommonSearch;
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.FilterRoot;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.filter.HotelCommFilterRoot;
import ctrip.android.hotel.viewmodel.filter.InvisibleFilterNode;
import ctrip.android.hotel.framework.model.citylist.CtripCityModelUtil;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterDataSource;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCountryType;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HotelCommonAdvancedFilterRoot extends FilterRoot {
    /**
     * Keys of virtualFilterRootMap. Each key names one sub-root, which addDefaultNodes attaches as
     * a child and getVirtualFilterRoot returns by the same key.
     */
    public static final String FILTER_KEY_WORD_GROUP = "filter_key_word_group";
    public static final String FILTER_ROOT_TYPE_EXPOSED_POI_FAST = "filter_root_exposed_poi_fast";
    public static final String FILTER_ROOT_TYPE_FAST = "filter_root_fast";
    public static final String FILTER_ROOT_TYPE_INVISIBLE_GROUP = "filter_invisible_group";
    public static final String FILTER_ROOT_TYPE_LIST = "filter_root_list";
    public static final String FILTER_ROOT_TYPE_LOCATION = "filter_root_location";
    public static final String FILTER_ROOT_TYPE_MAP_FAST = "filter_root_map_fast";
    public static final String FILTER_ROOT_TYPE_PRICE_STAR = "filter_root_price_star";
    public static final String FILTER_ROOT_TYPE_SORT = "filter_root_sort";
    public static final String FILTER_TYPE_CHILD_AGE = "filter_child_age";
    /**
     * Values for hotelType. The one-argument constructor picks OVERSEAS when the city's
     * countryEnum is Global and INLAND otherwise; IDLE is only the field default before a
     * constructor assigns the page type.
     */
    public static final int HOTEL_TYPE_IDLE = -1;
    public static final int HOTEL_TYPE_INLAND = 1;
    public static final int HOTEL_TYPE_OVERSEAS = 2;
    /**
     * Only setCityGuideJumpUrl writes this value and only getCityGuideJump reads it; nothing else
     * in this class uses it.
     */
    private String cityGuideJump;
    private boolean extendSearch;
    /**
     * The sub-roots below are created once, in createFilterRoots, during construction. The
     * removeXxxChild methods empty their children but keep the objects and their map entries.
     */
    private HotelAdultChildFilterRoot adultChildFilterRoot;
    private HotelFastFilterRoot fastFilterRoot;
    private HotelFilterRoot hotelFilterRoot;
    private HotelLocationRoot locationRoot;
    private HotelPriceStarRoot priceStarRoot;
    private HotelSortRoot sortRoot;
    private FilterGroup invisibleGroup;
    private HotelExposedFilterRoot exposedFilterRoot;
    private HotelListFastFilterRoot listFastFilterRoot;
    private FilterGroup keyWordGroup;
    private String checkInDate;
    private String checkOutDate;
    /**
     * Maps a type key to its sub-root. fillVirtualFilterRoots fills it, and addDefaultNodes,
     * getVirtualFilterRoot and the invisible-group, keyword and child-age lookups read from it.
     */
    private Map<String, FilterGroup> virtualFilterRootMap = new HashMap<>();
    /**
     * Unlike virtualFilterRootMap, it gets no sort or invisible entry, and it gets the child-age
     * entry only when the hotel type is overseas.
     */
    private Map<String, FilterGroup> filterRootCache = new HashMap<>();//property exists ,but no use.
    private int hotelType = HOTEL_TYPE_IDLE;
    /**
     * Picks the adult and child root in createFilterRoots: true gives version A and false gives
     * version B. Only the three-argument constructor sets it, and it does so before initRoots, so
     * the other constructors always get version B.
     */
    private boolean adultChildVersionA = false;
    /**
     * Every constructor replaces this value with the city it is given; getDefaultFilterRoot passes
     * a freshly built HotelCity.
     */
    private HotelCity cityModel = new HotelCity();

    /**
     * Derives the page type from the city, so city must be non-null. A Global countryEnum gives
     * OVERSEAS and anything else gives INLAND.
     */
    public HotelCommonAdvancedFilterRoot(HotelCity city) {
        this(city, city.countryEnum == CityModel.CountryEnum.Global ? HOTEL_TYPE_OVERSEAS : HOTEL_TYPE_INLAND);
    }

    /**
     * The order of steps matters. excludedTypes is already non-null here because field
     * initializers run before the constructor body. hotelType must be set before initRoots,
     * because fillFilterRootCache and isOverseas read it. initRoots must fill the map before
     * addDefaultNodes reads from it, or every addNode call would get null. selectDefaultAdultNode
     * needs the adult and child root that initRoots creates.
     */
    public HotelCommonAdvancedFilterRoot(HotelCity city, int pageType) {
        this.excludedTypes.add("29");//儿童入住，除外
        this.excludedTypes.add(HotelSortRoot.sGroupType);//排序，不算做有选中的
        this.cityModel = city;
        this.hotelType = pageType;
        HotelLogUtil.e("mHotelType", "" + this.hotelType);
        initRoots();
        addDefaultNodes();
        selectDefaultAdultNode();
    }

    /**
     * Same sequence as the two-argument constructor, without the log call. The version flag is
     * stored before initRoots so that createFilterRoots builds the requested adult and child root.
     */
    public HotelCommonAdvancedFilterRoot(HotelCity city, int pageType, boolean adultChildVersionA) {
        this.excludedTypes.add("29");//儿童入住，除外
        this.excludedTypes.add(HotelSortRoot.sGroupType);//排序，不算做有选中的
        this.cityModel = city;
        this.hotelType = pageType;
        this.adultChildVersionA = adultChildVersionA;
        initRoots();
        addDefaultNodes();
        selectDefaultAdultNode();
    }

    /**
     * Copied into the sourceFromTag of every request that buildCommonFilterSearchRequest builds.
     */
    private String sourceFromTag = "";

    public void setSourceFromTag(String sourceFromTag) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 1) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 1).accessFunc(1, new Object[]{sourceFromTag}, this);
            return;
        }

        this.sourceFromTag = sourceFromTag;
    }

    public String getSourceFromTag() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 2) != null) {
            return (String) ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 2).accessFunc(2, new Object[0], this);
        }
        return sourceFromTag;
    }

    /**
     * Returns source unchanged when isCityChanged says the city is the same. Otherwise it builds a
     * fresh root, whose hotel type comes from the new city's countryEnum, and copies price-star
     * and adult selections only when both roots have the same hotel type. A null source always
     * counts as changed and yields a new root with nothing merged.
     */
    public static HotelCommonAdvancedFilterRoot getNewCityFilterRoot(HotelCommonAdvancedFilterRoot source, HotelCity city) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 3) != null) {
            return (HotelCommonAdvancedFilterRoot) ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 3).accessFunc(3, new Object[]{source, city}, null);
        }

        if (isCityChanged(source, city)) {
            HotelCommonAdvancedFilterRoot newRoot = new HotelCommonAdvancedFilterRoot(city);
            if (source != null) {
                newRoot.mergeFromRoot(source);
            }
            return newRoot;
        }

        return source;
    }

    /**
     * The order of these calls sets the order of this root's children, with the child-age group
     * first. Each value comes from virtualFilterRootMap, so initRoots must already have run.
     */
    protected void addDefaultNodes() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 4) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 4).accessFunc(4, new Object[0], this);
            return;
        }

        this.addNode(virtualFilterRootMap.get(FILTER_TYPE_CHILD_AGE));//家庭亲子前置儿童入住情况。
        this.addNode(virtualFilterRootMap.get(FILTER_ROOT_TYPE_PRICE_STAR));
        this.addNode(virtualFilterRootMap.get(FILTER_ROOT_TYPE_FAST));
        this.addNode(virtualFilterRootMap.get(FILTER_ROOT_TYPE_MAP_FAST));
        this.addNode(virtualFilterRootMap.get(FILTER_ROOT_TYPE_LIST));
        this.addNode(virtualFilterRootMap.get(FILTER_ROOT_TYPE_LOCATION));
        this.addNode(virtualFilterRootMap.get(FILTER_ROOT_TYPE_SORT));
        this.addNode(virtualFilterRootMap.get(FILTER_ROOT_TYPE_INVISIBLE_GROUP));
        this.addNode(virtualFilterRootMap.get(FILTER_KEY_WORD_GROUP));
        this.addNode(virtualFilterRootMap.get(FILTER_ROOT_TYPE_EXPOSED_POI_FAST));
    }


    public HotelAdultChildFilterRoot getAdultChildFilterRoot() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 5) != null) {
            return (HotelAdultChildFilterRoot) ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 5).accessFunc(5, new Object[0], this);
        }
        return this.adultChildFilterRoot;
    }

    public String getCityGuideJump() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 6) != null) {
            return (String) ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 6).accessFunc(6, new Object[0], this);
        }
        return this.cityGuideJump;
    }

    public void setCityGuideJumpUrl(String cityGuideJump) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 7) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 7).accessFunc(7, new Object[]{cityGuideJump}, this);
            return;
        }

        this.cityGuideJump = cityGuideJump;
    }


    /**
     * Builds a root for a freshly built HotelCity, so its hotel type follows whatever countryEnum
     * that city carries.
     */
    public static HotelCommonAdvancedFilterRoot getDefaultFilterRoot() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 8) != null) {
            return (HotelCommonAdvancedFilterRoot) ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 8).accessFunc(8, new Object[0], null);
        }
        HotelCity city = new HotelCity();
        return new HotelCommonAdvancedFilterRoot(city);
    }

    /**
     * Creation must come first, because both fill steps store the current field references;
     * filling first would store nulls.
     */
    private void initRoots() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 9) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 9).accessFunc(9, new Object[0], this);
            return;
        }

        createFilterRoots();
        fillVirtualFilterRoots();
        fillFilterRootCache();
    }

    /**
     * The child-age entry depends on getHotelType, which reads the page type the constructor
     * stored just before initRoots.
     */
    private void fillFilterRootCache() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 10) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 10).accessFunc(10, new Object[0], this);
            return;
        }

        if (getHotelType() == HOTEL_TYPE_OVERSEAS) {
            filterRootCache.put(FILTER_TYPE_CHILD_AGE, adultChildFilterRoot);
        }
        filterRootCache.put(FILTER_ROOT_TYPE_PRICE_STAR, priceStarRoot);
        filterRootCache.put(FILTER_ROOT_TYPE_FAST, fastFilterRoot);
        filterRootCache.put(FILTER_ROOT_TYPE_MAP_FAST, listFastFilterRoot);
        filterRootCache.put(FILTER_ROOT_TYPE_LIST, hotelFilterRoot);
        filterRootCache.put(FILTER_ROOT_TYPE_LOCATION, locationRoot);
        filterRootCache.put(FILTER_KEY_WORD_GROUP, keyWordGroup);
        filterRootCache.put(FILTER_ROOT_TYPE_EXPOSED_POI_FAST, exposedFilterRoot);
    }

    /**
     * Registers all ten sub-roots without any condition, so each key used by addDefaultNodes
     * resolves once createFilterRoots has run.
     */
    private void fillVirtualFilterRoots() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 11) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 11).accessFunc(11, new Object[0], this);
            return;
        }

        virtualFilterRootMap.put(FILTER_TYPE_CHILD_AGE, adultChildFilterRoot);
        virtualFilterRootMap.put(FILTER_ROOT_TYPE_PRICE_STAR, priceStarRoot);
        virtualFilterRootMap.put(FILTER_ROOT_TYPE_FAST, fastFilterRoot);
        virtualFilterRootMap.put(FILTER_ROOT_TYPE_MAP_FAST, listFastFilterRoot);
        virtualFilterRootMap.put(FILTER_ROOT_TYPE_LIST, hotelFilterRoot);
        virtualFilterRootMap.put(FILTER_ROOT_TYPE_LOCATION, locationRoot);
        virtualFilterRootMap.put(FILTER_ROOT_TYPE_SORT, sortRoot);
        virtualFilterRootMap.put(FILTER_ROOT_TYPE_INVISIBLE_GROUP, invisibleGroup);
        virtualFilterRootMap.put(FILTER_KEY_WORD_GROUP, keyWordGroup);
        virtualFilterRootMap.put(FILTER_ROOT_TYPE_EXPOSED_POI_FAST, exposedFilterRoot);
    }

    /**
     * Reads the stored page type, not the city. createFilterRoots uses it to configure the version
     * B adult and child root.
     */
    private boolean isOverseas() {
        IChangeDispatcher dispatcher = ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 12);
        if (dispatcher != null) {
            return (boolean) ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 12).accessFunc(12, new Object[0], this);
        }
        return getHotelType() == HOTEL_TYPE_OVERSEAS;
    }

    /**
     * Most sub-roots receive this root as a constructor argument. The invisible group comes from
     * FilterUtils, and the keyword group and both adult and child variants are built without a
     * reference to this root. Version B also gets the overseas flag.
     */
    private void createFilterRoots() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 13) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 13).accessFunc(13, new Object[0], this);
            return;
        }

        if (!adultChildVersionA) {
            adultChildFilterRoot = new HotelAdultChildFilterRootVersionB(isOverseas());
        } else {
            adultChildFilterRoot = new HotelAdultChildFilterRootVersionA();
        }
        fastFilterRoot = new HotelFastFilterRoot(this);
        listFastFilterRoot = new HotelListFastFilterRoot(this);
        hotelFilterRoot = new HotelFilterRoot(this);
        locationRoot = new HotelLocationRoot(this);
        priceStarRoot = new HotelPriceStarRoot(this);
        sortRoot = new HotelSortRoot(this);
        invisibleGroup = FilterUtils.createInvisibleGroup();
        keyWordGroup = new HotelKeyWordGroup();
        exposedFilterRoot = new HotelExposedFilterRoot(this);
    }

    /**
     * 选中默认成人数
     */
    private void selectDefaultAdultNode() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 14) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 14).accessFunc(14, new Object[0], this);
            return;
        }

        // Version A gets no default selection. For version B, the adult node is selected while the
        // root is being built, so a new root already holds a selected adult leaf.
        if (!(adultChildFilterRoot instanceof HotelAdultChildFilterRootVersionB)) {
            return;
        }
        FilterNode node = adultChildFilterRoot.getAdultFilterNode();
        node.requestSelect(true);
    }

    /**
     * The cast to T is unchecked. A caller that asks for the wrong subtype gets a
     * ClassCastException where it assigns the result, and an unknown key yields null.
     */
    public <T extends FilterGroup> T getVirtualFilterRoot(String typeId) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 15) != null) {
            return (T) ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 15).accessFunc(15, new Object[]{typeId}, this);
        }
        return (T) virtualFilterRootMap.get(typeId);
    }

    public int getHotelType() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 16) != null) {
            return (int) ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 16).accessFunc(16, new Object[0], this);
        }
        return hotelType;
    }

    /**
     * Changing the type later does not rebuild the sub-roots or filterRootCache. It only affects
     * later reads, such as the hotel-type comparison in mergeFromRoot.
     */
    public void setHotelType(int hotelType) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 17) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 17).accessFunc(17, new Object[]{hotelType}, this);
            return;
        }

        this.hotelType = hotelType;
    }

    public void setCityModel(HotelCity cityModel) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 18) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 18).accessFunc(18, new Object[]{cityModel}, this);
            return;
        }

        this.cityModel = cityModel;
    }

    public HotelCity getCityModel() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 19) != null) {
            return (HotelCity) ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 19).accessFunc(19, new Object[0], this);
        }
        return cityModel;
    }

    public void setCheckInDate(String checkInDate) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 20) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 20).accessFunc(20, new Object[]{checkInDate}, this);
            return;
        }

        this.checkInDate = checkInDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 21) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 21).accessFunc(21, new Object[]{checkOutDate}, this);
            return;
        }

        this.checkOutDate = checkOutDate;
    }

    public String getCheckInDate() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 22) != null) {
            return (String) ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 22).accessFunc(22, new Object[0], this);
        }
        return checkInDate;
    }

    public String getCheckOutDate() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 23) != null) {
            return (String) ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 23).accessFunc(23, new Object[0], this);
        }
        return checkOutDate;
    }

    /**
     * Returns roomQuantity, which starts at 1 and changes only through setRoomQuantity.
     */
    public int getRoomQuatity() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 24) != null) {
            return (int) ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 24).accessFunc(24, new Object[0], this);
        }
        return roomQuantity;
    }

    public void setRoomQuantity(int roomQuantity) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 25) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 25).accessFunc(25, new Object[]{roomQuantity}, this);
            return;
        }

        this.roomQuantity = roomQuantity;
    }

    private int roomQuantity = 1;

    private String traceLogId = "";

    /**
     * Stores the caller's list reference as given; later changes to that list show through
     * getOutFilters.
     */
    public void setOutFilters(ArrayList<HotelCommonFilterItem> outFilters) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 26) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 26).accessFunc(26, new Object[]{outFilters}, this);
            return;
        }

        this.outFilters = outFilters;
    }

    public ArrayList<HotelCommonFilterItem> getOutFilters() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 27) != null) {
            return (ArrayList<HotelCommonFilterItem>) ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 27).accessFunc(27, new Object[0], this);
        }
        return outFilters;
    }

    public void setListOutFilters(ArrayList<HotelCommonFilterItem> listOutFilters) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 28) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 28).accessFunc(28, new Object[]{listOutFilters}, this);
            return;
        }

        this.listOutFilters = listOutFilters;
    }

    public ArrayList<HotelCommonFilterItem> getListOutFilters() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 29) != null) {
            return (ArrayList<HotelCommonFilterItem>) ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 29).accessFunc(29, new Object[0], this);
        }
        return listOutFilters;
    }

    /**
     * These lists start empty and non-null. Each setter may replace a list with any reference,
     * including null.
     */
    private ArrayList<HotelCommonFilterItem> outFilters = new ArrayList<>();
    private ArrayList<HotelCommonFilterItem> listOutFilters = new ArrayList<>();
    private ArrayList<HotelCommonFilterItem> exposedFilters = new ArrayList<>();
    private ArrayList<HotelCommonFilterItem> addFilters = new ArrayList<>();
    private ArrayList<HotelCommonFilterItem> deleteFilters = new ArrayList<>();
    /**
     * Copied into isMyPosition of every request that buildCommonFilterSearchRequest builds.
     */
    private boolean isFromMyPosition = false;

    public void setAddFilters(ArrayList<HotelCommonFilterItem> filters) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 30) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 30).accessFunc(30, new Object[]{filters}, this);
            return;
        }

        this.addFilters = filters;
    }

    public ArrayList<HotelCommonFilterItem> getAddFilters() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 31) != null) {
            return (ArrayList<HotelCommonFilterItem>) ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 31).accessFunc(31, new Object[0], this);
        }
        return addFilters;
    }

    public void setDeleteFilters(ArrayList<HotelCommonFilterItem> filters) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 32) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 32).accessFunc(32, new Object[]{filters}, this);
            return;
        }

        this.deleteFilters = filters;
    }

    public ArrayList<HotelCommonFilterItem> getDeletFilters() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 33) != null) {
            return (ArrayList<HotelCommonFilterItem>) ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 33).accessFunc(33, new Object[0], this);
        }
        return deleteFilters;
    }

    public void setExposedFilters(ArrayList<HotelCommonFilterItem> filters) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 34) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 34).accessFunc(34, new Object[]{filters}, this);
            return;
        }

        this.exposedFilters = filters;
    }

    public ArrayList<HotelCommonFilterItem> getExposedFilters() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 35) != null) {
            return (ArrayList<HotelCommonFilterItem>) ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 35).accessFunc(35, new Object[0], this);
        }
        return exposedFilters;
    }

    public void onSelectChange(FilterNode node, boolean isSelected) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 36) != null) {
            // The boolean goes to the dispatcher as a Byte, 1 for true and 0 for false.
            // addInvisibleNode, clearDistanceGroup, extendSearch and setIsFromMyPosition use the
            // same encoding.
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 36).accessFunc(36, new Object[]{node, new Byte(isSelected ? (byte) 1 : (byte) 0)}, this);
        }
    }

    /**
     * Reports a change whenever root or its city is null. Otherwise city IDs must match exactly,
     * while district and province IDs are compared only when at least one side is positive. When
     * root has a city, city must be non-null, because its IDs are read directly.
     */
    private static boolean isCityChanged(HotelCommonAdvancedFilterRoot root, HotelCity city) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 37) != null) {
            return (Boolean) ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 37).accessFunc(37, new Object[]{root, city}, null);
        }
        boolean isChanged = true;
        if (root != null && root.getCityModel() != null) {
            int cityID = city.cityID;
            int districtId = city.districtID;
            int provinceId = city.provinceId;
            HotelCity sourceCity = root.getCityModel();
            int souceCityID = sourceCity.cityID;
            int sourceDistrictId = sourceCity.districtID;
            int sourceProvinceId = sourceCity.provinceId;
            // Example: cityID 2 on both sides, districts 0 and -1, provinces 0 and 0. Neither
            // district nor province is positive, so the result is false. With districts 0 and 3,
            // the district clause applies and gives true.
            isChanged = cityID != souceCityID
                    || (districtId > 0 || sourceDistrictId > 0) && districtId != sourceDistrictId
                    || (provinceId > 0 || sourceProvinceId > 0) && provinceId != sourceProvinceId;
            return isChanged;
        }
        return isChanged;
    }

    /**
     * Runs only from getNewCityFilterRoot, on a root its constructor has just built. If the hotel
     * types differ, the new root keeps its constructor defaults.
     */
    private void mergeFromRoot(HotelCommonAdvancedFilterRoot source) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 38) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 38).accessFunc(38, new Object[]{source}, this);
            return;
        }

        if (hotelType == source.getHotelType()) {
            savePriceStar(source);
            saveAdult(source);
        }
    }

    /**
     * Each selected price-star leaf of the source goes through addSelectNode. A matching node in
     * this tree is selected; otherwise a clone is selected in the invisible group. The source's
     * price-star entry must be a HotelCommFilterRoot, or the assignment throws.
     */
    public void savePriceStar(HotelCommonAdvancedFilterRoot source) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 39) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 39).accessFunc(39, new Object[]{source}, this);
            return;
        }

        HotelCommFilterRoot sourceRoot = source.getVirtualFilterRoot(FILTER_ROOT_TYPE_PRICE_STAR);
        List<FilterNode> sourceNodes = sourceRoot.getSelectedLeafNodes();
        for (FilterNode node : sourceNodes) {
            addSelectNode(node);
        }
    }

    /**
     * When both roots hold version B, the adult count and child ages are copied as values.
     * Otherwise each selected child-age leaf is re-added here, and a leaf whose filterID equals
     * "29|1" (ignoring case) is first marked with setIsNeedAdditionSave(true). The method stops if
     * the source has no child-age group.
     */
    public void saveAdult(HotelCommonAdvancedFilterRoot source) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 40) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 40).accessFunc(40, new Object[]{source}, this);
            return;
        }

        if (this.getAdultChildFilterRoot() instanceof HotelAdultChildFilterRootVersionB
                && source.getAdultChildFilterRoot() instanceof HotelAdultChildFilterRootVersionB) {
            syncAdultChildFrom(source);
            return;
        }
        HotelAdultChildFilterRoot sourceGroup = source.getVirtualFilterRoot(FILTER_TYPE_CHILD_AGE);
        if (sourceGroup == null) {
            return;
        }
        for (FilterNode node : sourceGroup.getSelectedLeafNodes()) {
            if ("29|1".equalsIgnoreCase(((FilterViewModelData) node.getData()).realData.data.filterID)) {
                node.setIsNeedAdditionSave(true);
            }
            this.addSelectNode(node);
        }
    }

    /**
     * Reads the adult count and the child age list from the source's adult and child root, then
     * writes them into this root's adult node and child ages.
     */
    private void syncAdultChildFrom(HotelCommonAdvancedFilterRoot source) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 41) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 41).accessFunc(41, new Object[]{source}, this);
            return;
        }

        int adults = source.getAdultChildFilterRoot().adultSelectCount();
        List<Integer> childAgeList = source.getAdultChildFilterRoot().getChildAgeList();
        this.getAdultChildFilterRoot().setAdultFilterNodeValue(adults);
        this.getAdultChildFilterRoot().updateChildAge(childAgeList);
    }

    /**
     * Recursive. An item that has children becomes a group and any other item becomes a leaf, and
     * each result is appended to parent in list order. Each item must have non-null extra and
     * subItems, because both are read before any null check.
     */
    public void buildFilterDataTree(FilterGroup parent, ArrayList<HotelCommonFilterItem> hotelCommonFilterItems) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 42) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 42).accessFunc(42, new Object[]{parent, hotelCommonFilterItems}, this);
            return;
        }

        for (HotelCommonFilterItem item : hotelCommonFilterItems) {
            FilterViewModelData data = new FilterViewModelData();
            data.realData = item;
            if (item.extra.hasChild || item.subItems.size() > 0) {

                //创建group
                final FilterGroup group = FilterUtils.makeFilterGroup(parent, item);

                // A group with no sub-items yet loads them on open. Its performer asks the data
                // source for this single item, tagged with the parent's scenario when the parent
                // is a HotelCommFilterRoot.
                if (item.subItems == null || item.subItems.isEmpty()) {//根据需要，当前节点需要懒加载？
                    group.setIsNeedSycWhenOpend(true);
                    group.setFilterGroupOpenPerformer(new FilterGroup.FilterGroupOpenPerformer() {
                        @Override
                        public boolean performOpen(FilterGroup openedGroup) {
                            if (ASMUtils.getInterface("3c262113d429aca5a18f16efea925481", 1) != null) {
                                return (boolean) ASMUtils.getInterface("3c262113d429aca5a18f16efea925481", 1).accessFunc(1, new Object[]{openedGroup}, this);
                            }

                            // The request is built when the group opens, so it reflects the city,
                            // dates, location and child state at that moment rather than when the
                            // tree was built.
                            HotelCommonSearch searchModel = buildCommonFilterSearchRequest();
                            ArrayList<HotelCommonFilterData> filterDataArrayList = new ArrayList<>(1);
                            ArrayList<String> scenarios = new ArrayList<>();
                            //建立和Scenario的联系
                            if (parent instanceof HotelCommFilterRoot) {
                                scenarios.add(((HotelCommFilterRoot) parent).fetchScenario());
                            }
                            filterDataArrayList.add(item.data);
                            HotelCommonFilterResponse resp = HotelAdvancedFilterDataSource.getInstance().fetcthFilterResponse(getCityModel(), scenarios, filterDataArrayList, searchModel);
                            // A null response or an empty filter list returns false, and the group
                            // gets no children. When the first filter's operation mode is 1, the
                            // group is made single-choice before its children are added.
                            if (resp == null) {
                                return false;
                            }
                            if (resp.filters != null && resp.filters.size() > 0) {
                                if (resp.filters.get(0).operation.mode == 1) {
                                    group.setSingleChoice();
                                }
                                ArrayList<HotelCommonFilterItem> commonFilterItems = resp.filters.get(0).subItems;
                                // Builds children from the first returned filter only. Any child
                                // that again has no sub-items becomes a lazily loaded group of its
                                // own.
                                buildFilterDataTree(group, commonFilterItems);
                                return true;
                            } else {

                                return false;
                            }
                        }
                    });
                } else {
                    // Children are built first, and the group is then opened at once. Its
                    // performer returns true because there is nothing left to load.
                    buildFilterDataTree(group, item.subItems);
                    group.setFilterGroupOpenPerformer(new FilterGroup.FilterGroupOpenPerformer() {
                        @Override
                        public boolean performOpen(FilterGroup openedGroup) {
                            if (ASMUtils.getInterface("5354285931b01332770ac3b471bafe4a", 1) != null) {
                                return (boolean) ASMUtils.getInterface("5354285931b01332770ac3b471bafe4a", 1).accessFunc(1, new Object[]{openedGroup}, this);
                            }

                            return true;
                        }
                    });
                    group.open(null);
                }
                // The group is attached to parent only after its children or its loader are set
                // up, in both branches.
                parent.addNode(group);

            } else {
                FilterNode node = null;
                // nodeType 1 gives an unlimited node, 2 gives an all node, and any other value
                // gives a plain filter node.
                if (item.extra.nodeType == 1L) {
                    node = FilterUtils.makeUnLimitedFilterNode(parent, item);
                } else if (item.extra.nodeType == 2L) {
                    node = FilterUtils.makeAllFilterNode(parent, item);
                } else {
                    node = FilterUtils.makeFilterNode(parent, item);
                }
                parent.addNode(node);
            }

        }
    }

    /**
     * Fills the city IDs and dates, then decides overseas from the city's countryEnum. When the
     * city IDs add up to zero or less and a cached location exists, the location's country decides
     * instead, and it also becomes the destination coordinate. The overseas result picks the
     * coordinate type (GG or GD) and mapType (0 or 2).
     */
    public HotelCommonSearch buildCommonFilterSearchRequest() {
        IChangeDispatcher dispatcher = ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 43);
        if (dispatcher != null) {
            return (HotelCommonSearch) ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 43).accessFunc(43, new Object[0], this);
        }
        HotelCommonSearch search = new HotelCommonSearch();
        boolean isOverseas = false;
        CTCoordinate2D lastLocation = CTLocationUtil.getCachedCoordinate();
        if (cityModel != null) {
            search.cityID = cityModel.cityID;
            search.districtID = cityModel.districtID;
            search.provinceID = cityModel.provinceId;
        }
        search.checkIn = this.checkInDate;
        search.checkOut = this.checkOutDate;
        //按城市判断海内外；城市未定时改按当前定位判断
        if (cityModel != null && cityModel.countryEnum == CityModel.CountryEnum.Global) {
            isOverseas = true;
        }
        // Example: cityID 0, districtID 0, provinceId 0 add up to 0. With a cached location, the
        // location's countryType overrides a Global countryEnum set above. A sum of 1 or more
        // leaves the city-based decision in place.
        if (cityModel != null && (cityModel.cityID + cityModel.districtID + cityModel.provinceId) <= 0 && lastLocation != null) {
            isOverseas = lastLocation.countryType == CTCountryType.OVERSEA;
            search.destCoordinate = new BasicCoordinate();
            search.destCoordinate.latitude = String.valueOf(lastLocation.latitude);
            search.destCoordinate.longitude = String.valueOf(lastLocation.longitude);
            search.destCoordinate.coordinateEType = isOverseas ? BasicCoordinateTypeEnum.GG : BasicCoordinateTypeEnum.GD;
        }

        // userCity is always created, but its fields and userCityId are set only when a cached
        // location exists; otherwise it is sent empty.
        search.userCity = new BasicCoordinate();
        if (lastLocation != null) {
            search.userCity.latitude = String.valueOf(lastLocation.latitude);
            search.userCity.longitude = String.valueOf(lastLocation.longitude);
            search.userCity.coordinateEType = isOverseas ? BasicCoordinateTypeEnum.GG : BasicCoordinateTypeEnum.GD;
            search.mapType = isOverseas ? 0 : 2;
            search.userCityId = CtripCityModelUtil.getLocationCityModel("").cityID;
        }

        //Is overseas
        search.isOversea = isOverseas;
        search.isMyPosition = isFromMyPosition;
        search.sourceFromTag = sourceFromTag;

        // hasChild becomes true when any child is selected or the parenting bit of the cookie is
        // set; otherwise it keeps its default.
        if ((this.adultChildFilterRoot != null && (this.adultChildFilterRoot.childSelectCount() > 0)) || isParentingPurpose()) {
            search.hasChild = true;
        }
        return search;
    }

    public boolean isParentingPurpose() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 44) != null) {
            return (boolean) ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 44).accessFunc(44, new Object[0], this);
        }
        // Tests the bit with value 4. Example: a cookie of 6 gives true and a cookie of 3 gives
        // false.
        long travelType = HotelCookieBusiness.getTraveltypeCookie();
        return (travelType & 4) != 0;//带小孩入住
    }

    /**
     * Filled only by the constructors, with "29" and the sort group type, and read only by
     * getSelectedLeafNodesForResultEmpty.
     */
    private final Set<String> excludedTypes = new HashSet<>();

    public List<FilterNode> getSelectedLeafNodesForResultEmpty() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 45) != null) {
            return (List<FilterNode>) ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 45).accessFunc(45, new Object[0], this);
        }
        // The list returned by getSelectedLeafNodes is changed in place by iterator.remove and
        // add, so it must be mutable.
        List<FilterNode> tmp = getSelectedLeafNodes();
        Iterator<FilterNode> iterator = tmp.iterator();
        while (iterator.hasNext()) {
            FilterNode node = iterator.next();
            // Removes only leaves whose FilterViewModelData carries a type found in excludedTypes.
            // Null nodes, other data types and leaves with missing data or type stay in the list.
            if (node != null) {
                Object data = node.getData();
                if (data instanceof FilterViewModelData) {
                    FilterViewModelData viewModelData = ((FilterViewModelData) data);
                    if (viewModelData.realData != null && viewModelData.realData.data != null) {
                        if (viewModelData.realData.data.type != null) {
                            String type = viewModelData.realData.data.type;
                            if (excludedTypes.contains(type)) {
                                iterator.remove();
                            }
                        }
                    }
                }
            }
        }
        // The adult and child root itself is appended as one entry when isShowInTip is true, in
        // place of any excluded child leaves.
        if (this.adultChildFilterRoot != null) {
            if (adultChildFilterRoot.isShowInTip()) {
                tmp.add(adultChildFilterRoot);
            }
        }
        return tmp;
    }

    /**
     * Builds the copy with the two-argument constructor, so the copy has the same city and page
     * type and a version B adult and child root with its default adult selection. The selected
     * leaves of every child group are then replayed through addSelectNode; children that are not
     * groups are skipped.
     */
    @Override
    public HotelCommonAdvancedFilterRoot clone() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 46) != null) {
            return (HotelCommonAdvancedFilterRoot) ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 46).accessFunc(46, new Object[0], this);
        }
        final HotelCommonAdvancedFilterRoot copy = new HotelCommonAdvancedFilterRoot(cityModel, hotelType);
        //如果有脏数据，请补充clear方法

        for (FilterNode node : childNodes) {
            if (node instanceof FilterGroup) {
                final FilterGroup group = (FilterGroup) node;
                List<FilterNode> nodeList = group.getSelectedLeafNodes();
                for (FilterNode aNode : nodeList) {
                    copy.addSelectNode(aNode);
                }
            }
        }
        return copy;
    }

    /**
     * A null node is ignored. A node that findNode matches in this tree is selected in place;
     * otherwise a clone is selected in the invisible group, so the selection persists even if its
     * group has not been built yet.
     */
    @Override
    public synchronized void addSelectNode(FilterNode filterNode) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 47) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 47).accessFunc(47, new Object[]{filterNode}, this);
            return;
        }


        if (filterNode == null) {
            return;
        }
        //已经存在相同的Node,就直接选中
        FilterNode aNode = findNode(filterNode, false);
        if (aNode != null) {
            this.requestSelect(aNode, true);
            return;
        }
        //不存在，加到不可见的Group里面,不影响排除目的
        this.addInvisibleNode(filterNode, false);
    }

    /**
     * Needs a non-empty filter type. If a group of that type has already been opened, the node is
     * added to it as selected and that group's unselected invisible nodes are removed. Otherwise
     * the node goes to the invisible group, flagged as same-type.
     */
    @Override
    public synchronized void addSelectedSycSameTypeNode(FilterNode filterNode) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 48) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 48).accessFunc(48, new Object[]{filterNode}, this);
            return;
        }


        if (filterNode == null || StringUtil.emptyOrNull(filterNode.getCommonFilterDataFilterType())) {
            return;
        }
        FilterGroup targetGroup = findFilterGroupByType(filterNode.getCommonFilterDataFilterType());
        if (targetGroup != null && targetGroup.hasOpened()) {
            //同样的type group 已经遍历过，直接加进去，不再创建
            targetGroup.addSelectNode(filterNode, true);
            targetGroup.removeUnselectedInvisibleNode();
        } else {
            this.addInvisibleNode(filterNode, true);
        }
    }

    /**
     * Reuses a matching node in the invisible group when there is one, selecting it and updating
     * its same-type flag. Otherwise it clones the node, adds and selects the clone, and then
     * removes the group's unselected invisible nodes. The new node is selected before that removal
     * step runs.
     */
    private void addInvisibleNode(FilterNode filterNode, boolean isSycSameType) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 49) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 49).accessFunc(49, new Object[]{filterNode, new Byte(isSycSameType ? (byte) 1 : (byte) 0)}, this);
            return;
        }


        FilterGroup group = this.getVirtualFilterRoot(FILTER_ROOT_TYPE_INVISIBLE_GROUP);
        if (group == null) {
            return;
        }
        FilterNode aNode = group.findNode(filterNode, false);
        if (aNode != null) {
            aNode.requestSelect(true);
            // Only an InvisibleFilterNode carries the same-type flag, so a matched node of another
            // class is selected without it.
            if (aNode instanceof InvisibleFilterNode) {
                ((InvisibleFilterNode) aNode).setIsSycSameType(isSycSameType);
            }
            return;
        }

        //找不到相同Node = =,直接clone一个，不管数据，加入进去
        InvisibleFilterNode invisibleFilterNode = FilterUtils.cloneInvisibleFilterNodeByGivenFilterNode(filterNode);
        // If the clone cannot be made, the selection is dropped without notice.
        if (invisibleFilterNode == null) {
            return;
        }
        invisibleFilterNode.setIsSycSameType(isSycSameType);
        //加到通用的不可见Group里面
        group.addNode(invisibleFilterNode);
        invisibleFilterNode.requestSelect(true);
        group.removeUnselectedInvisibleNode();
    }

    public void clearDistanceGroup() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 50) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 50).accessFunc(50, new Object[0], this);
            return;
        }


        // Clears distance leaves as a non-user action.
        clearDistanceGroup(false);
    }

    public void clearInquireFilter() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 51) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 51).accessFunc(51, new Object[0], this);
            return;
        }

        // Deselects the fast, list, sort, invisible, location, map-fast and exposed groups. The
        // price-star, adult and child, and keyword groups keep their selections. Only the exposed
        // root is null-checked.
        fastFilterRoot.forceSelect(false);
        hotelFilterRoot.forceSelect(false);
        sortRoot.forceSelect(false);
        invisibleGroup.forceSelect(false);
        locationRoot.forceSelect(false);
        listFastFilterRoot.forceSelect(false);
        if (exposedFilterRoot != null) {
            exposedFilterRoot.forceSelect(false);
        }
    }

    /**
     * 清除当前距离中心排序
     */
    public void clearDistanceGroup(boolean isUserAction) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 52) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 52).accessFunc(52, new Object[]{new Byte(isUserAction ? (byte) 1 : (byte) 0)}, this);
            return;
        }


        // Deselects every selected leaf whose type is "14" (ignoring case) and records
        // isUserAction on its data. Each selected leaf must carry FilterViewModelData with
        // non-null realData.data, or the cast or the read throws.
        List<FilterNode> nodes = getSelectedLeafNodes();
        for (FilterNode node : nodes) {
            FilterViewModelData data = (FilterViewModelData) node.getData();
            if ("14".equalsIgnoreCase(data.realData.data.type)) {
                node.requestSelect(false);
                data.isUserAction = isUserAction;
            }
        }
    }

    public List<FilterNode> getKeyWordSelectedNodes() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 53) != null) {
            return (List<FilterNode>) ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 53).accessFunc(53, new Object[0], this);
        }


        List<FilterNode> nodeList = new ArrayList<>();
        // Returns a new empty list when there is no keyword group, so callers never receive null
        // from this path.
        if (keyWordGroup != null) {
            nodeList = keyWordGroup.getSelectedLeafNodes();
        }
        return nodeList;
    }

    public void saveToRoomFilter(HotelRoomFilterRoot roomFilterRoot) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 54) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 54).accessFunc(54, new Object[]{roomFilterRoot}, this);
            return;
        }


        if (roomFilterRoot == null) {
            return;
        }
        // Hands every selected leaf in the tree to the room filter root, with nothing filtered
        // out.
        List<FilterNode> selectedLeafNodes = getSelectedLeafNodes();
        roomFilterRoot.saveListFiltersToRoomFilter(selectedLeafNodes);
    }

    public void saveToRoomFilterWithException(HotelRoomFilterRoot roomFilterRoot, ArrayList<HotelCommonFilterItem> exceptionFilters) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 55) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 55).accessFunc(55, new Object[]{roomFilterRoot, exceptionFilters}, this);
            return;
        }


        if (roomFilterRoot == null) {
            return;
        }

        // For each exception item, removes selected leaves of the same type, compared ignoring
        // case. For type "3", a leaf is removed only when its value also matches. Example: an
        // exception of type "3" and value "a" keeps a leaf of type "3" with value "b", while an
        // exception of type "5" removes every type "5" leaf.
        List<FilterNode> selectedLeafNodes = getSelectedLeafNodes();
        if (exceptionFilters != null) {
            for (HotelCommonFilterItem item : exceptionFilters) {
                String tagType = item.data.type;
                String tagvalue = item.data.value;
                Iterator<FilterNode> iterator = selectedLeafNodes.iterator();
                while (iterator.hasNext()) {
                    FilterNode node = iterator.next();
                    FilterViewModelData data = (FilterViewModelData) node.getData();
                    String nodeType = data.realData.data.type;
                    String nodeValue = data.realData.data.value;

                    if (tagType.equalsIgnoreCase(nodeType)) {
                        //类型"3"只排除值相同的节点
                        if (!tagType.equalsIgnoreCase("3") || tagvalue.equalsIgnoreCase(nodeValue)) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
        roomFilterRoot.saveListFiltersToRoomFilter(selectedLeafNodes);
    }

    public void cloneToRoomFilter(HotelRoomFilterRoot roomFilterRoot) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 56) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 56).accessFunc(56, new Object[]{roomFilterRoot}, this);
            return;
        }


        if (roomFilterRoot == null) {
            return;
        }

        // Passes an empty list, so the room filter root receives no selections from this tree.
        List<FilterNode> emptyNodes = new ArrayList<>();
        roomFilterRoot.saveListFiltersToRoomFilter(emptyNodes);
    }

    public void saveChildrenToRoomFilter(HotelRoomFilterRoot roomFilterRoot) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 57) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 57).accessFunc(57, new Object[]{roomFilterRoot}, this);
            return;
        }

        if (roomFilterRoot == null) {
            return;
        }
        // Only the child-age group's selected leaves are passed on; if that group is missing, the
        // room filter root is left untouched.
        FilterGroup filterGroup = getVirtualFilterRoot(FILTER_TYPE_CHILD_AGE);
        if (filterGroup != null) {
            roomFilterRoot.saveListFiltersToRoomFilter(filterGroup.getSelectedLeafNodes());
        }
    }

    public void updateAdultChildDataFromIntent(ArrayList<Object> listParams) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 58) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 58).accessFunc(58, new Object[]{listParams}, this);
            return;
        }

        // The update is ignored until the adult and child root has been opened.
        if (adultChildFilterRoot != null && adultChildFilterRoot.hasOpened()) {
            adultChildFilterRoot.updateAdultChildDataFromIntent(listParams);
        }
    }

    public FilterNode getKeyWordSelectNode() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 59) != null) {
            return (FilterNode) ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 59).accessFunc(59, new Object[0], this);
        }

        // Returns the first selected keyword leaf, or null when there is no keyword group or
        // nothing is selected.
        HotelKeyWordGroup hotelKeyWordGroup = getVirtualFilterRoot(FILTER_KEY_WORD_GROUP);
        if (hotelKeyWordGroup != null) {
            List<FilterNode> nodeList = hotelKeyWordGroup.getSelectedLeafNodes();
            if (nodeList != null && nodeList.size() > 0) {
                return nodeList.get(0);
            }
        }
        return null;
    }

    /**
     * 距离最近是否被选中
     */
    public boolean isDistanceUpFilterNodeSelected() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 60) != null) {
            return (boolean) ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 60).accessFunc(60, new Object[0], this);
        }

        // Reports false when there is no sort root; otherwise the sort root decides.
        if (sortRoot == null) {
            return false;
        }
        return sortRoot.isDistanceUpFilterNodeSelected();
    }

    public void resetSortFilterGroup() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 61) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 61).accessFunc(61, new Object[0], this);
            return;
        }

        if (sortRoot == null) {
            return;
        }
        sortRoot.resetFilterGroup();
    }

    public boolean isSelectDirectSearchKeyword() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 62) != null) {
            return (boolean) ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 62).accessFunc(62, new Object[0], this);
        }

        // True only when the selected keyword leaf's type equals "30", ignoring case. A missing
        // leaf or missing data gives false.
        FilterNode filterNode = getKeyWordSelectNode();
        if (filterNode != null) {
            FilterViewModelData data = (FilterViewModelData) filterNode.getData();
            if (data == null) {
                return false;
            }
            return "30".equalsIgnoreCase(data.realData.data.type);
        }
        return false;
    }

    public boolean isExtendSearch() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 63) != null) {
            return (boolean) ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 63).accessFunc(63, new Object[0], this);
        }

        return extendSearch;
    }

    public void extendSearch(boolean extendSearch) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 64) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 64).accessFunc(64, new Object[]{new Byte(extendSearch ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        this.extendSearch = extendSearch;
    }

    public void removemFastFilterRootChild() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 65) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 65).accessFunc(65, new Object[0], this);
            return;
        }

        // Removes the children of the fast filter root only; the root stays registered and
        // attached to this tree.
        if (fastFilterRoot == null) {
            return;
        }
        fastFilterRoot.removeAllChild();
    }

    public void removeListFastFilterRootChild() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 66) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 66).accessFunc(66, new Object[0], this);
            return;
        }

        // The same applies to the map-fast root: its children go, and the root stays registered.
        if (listFastFilterRoot != null) {
            listFastFilterRoot.removeAllChild();
        }
    }

    public void removeAdultChildFilterRootChild() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 67) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 67).accessFunc(67, new Object[0], this);
            return;
        }
        if (adultChildFilterRoot == null) {
            return;
        }
        adultChildFilterRoot.removeAllChild();
    }

    public void removeExposedPoiFastFilterRootChild() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 68) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 68).accessFunc(68, new Object[0], this);
            return;
        }

        if (exposedFilterRoot == null) {
            return;
        }
        exposedFilterRoot.removeAllChild();
    }

    public void removemInvisiableFilterRootChild() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 69) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 69).accessFunc(69, new Object[0], this);
            return;
        }

        // Empties the invisible group, which drops every selection that addSelectNode stored there
        // as a clone.
        if (invisibleGroup == null) {
            return;
        }
        invisibleGroup.removeAllChild();
    }

    public void setIsFromMyPosition(boolean isFromMyPosition) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 70) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 70).accessFunc(70, new Object[]{new Byte(isFromMyPosition ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        this.isFromMyPosition = isFromMyPosition;
    }

    public boolean isFromMyPositon() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 71) != null) {
            return (boolean) ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 71).accessFunc(71, new Object[0], this);
        }

        return isFromMyPosition;
    }

    public void setTraceLogId(String traceLogId) {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 72) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 72).accessFunc(72, new Object[]{traceLogId}, this);
            return;
        }

        this.traceLogId = traceLogId;
    }

    public String getTraceLogId() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 73) != null) {
            return (String) ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 73).accessFunc(73, new Object[0], this);
        }

        return traceLogId;
    }

    public void closeHotelFilterRoot() {
        if (ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 74) != null) {
            ASMUtils.getInterface("526ea2d042c98b3fe99dc9f503a8655a", 74).accessFunc(74, new Object[0], this);
            return;
        }

        // Only the list filter root is closed; the other sub-roots keep their open state.
        if (hotelFilterRoot != null) {
            hotelFilterRoot.close();
        }
    }
}
