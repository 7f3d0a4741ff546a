/*
 * Holds one city's hotel filter tree and turns its selections into search request settings. The
 * constructor fixes the city and hotel type, adds the filter groups as children, then builds three
 * virtual roots over this root, keyed by the FILTER_ROOT_TYPE strings. Selections come in as data
 * models, keyword models or voice query lists, and each is routed to the child group named by its
 * data type. The keyword group is kept outside the child list, so every reset, save, restore,
 * discard, request bind and clone handles it in a separate call. getNewCityFilterRoot swaps roots
 * when the city changes and carries over the selections held by the price/star virtual root.
 */
package ctrip.android.hotel.viewmodel.filter.advanced;

import android.text.TextUtils;

import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.model.model.HotelQuerySettingModel;
import ctrip.android.hotel.model.model.HotelVoiceQueryParameterModel;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.FilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.group.AirportStationFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.group.BrandFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.group.CantonFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.group.CommentFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.group.CommercialFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.group.DistanceFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.group.FacilityServerFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.group.FeatureFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.group.HotLandmarkFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.group.KeywordFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.group.MetroFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.group.PaymentFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.group.PriceFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.group.RoomTypeFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.group.SelfDefFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.group.StarFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.group.UnderJurisdictionFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.root.ListFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.root.LocationFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.root.PriceStarFilterRoot;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.business.enumclass.BasicDirectionTypeEnum;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HotelAdvancedFilterRoot
  extends FilterRoot
{
  public static final String FILTER_ROOT_TYPE_LIST = "filter_root_list";
  public static final String FILTER_ROOT_TYPE_LOCATION = "filter_root_location";
  public static final String FILTER_ROOT_TYPE_PRICE_STAR = "filter_root_price_star";
  public static final String FILTER_TYPE_AIRPORT_STATION = "airport_station";
  public static final String FILTER_TYPE_BRAND = "brand";
  public static final String FILTER_TYPE_CANTON = "canton";
  public static final String FILTER_TYPE_COMMENT = "comment";
  public static final String FILTER_TYPE_COMMERCIAL = "commercial";
  public static final String FILTER_TYPE_DISTANCE = "distance";
  public static final String FILTER_TYPE_FACILITY_SERVER = "facility_server";
  public static final String FILTER_TYPE_FEATURE = "feature";
  public static final String FILTER_TYPE_FILTER_TOP = "filter_top";
  public static final String FILTER_TYPE_HOTEL_LIST_EXTERNAL = "list_external";
  public static final String FILTER_TYPE_HOT_LANDMARK = "hot_landmark";
  public static final String FILTER_TYPE_KEYWORD = "keyword";
  public static final String FILTER_TYPE_LIST_TOP = "list_top";
  public static final String FILTER_TYPE_METRO = "metro";
  public static final String FILTER_TYPE_PAYMENT = "payment";
  public static final String FILTER_TYPE_PRICE = "price";
  public static final String FILTER_TYPE_ROOM_TYPE = "room_type";
  public static final String FILTER_TYPE_STAR = "star";
  public static final String FILTER_TYPE_UNDER_JURISDICTION = "under_jurisdiction";
  public static final int HOTEL_TYPE_IDLE = -1;
  public static final int HOTEL_TYPE_INLAND = 1;
  public static final int HOTEL_TYPE_OVERSEAS = 2;
  /**
   * Filled once by the static block. addSelectNode uses a code missing from this map as the group
   * type itself.
   */
  private static Map<String, String> sFilterTypeMap;
  private CityModel mCityModel;
  /**
   * Holds one of the HOTEL_TYPE values. 2 turns on name reformatting in addKeywordNode, and save
   * copies selections only between roots whose values are equal.
   */
  private int mHotelType = -1;
  /**
   * Never passed to addNode, so loops over mChildren and getChild never reach it; each method that
   * must cover it calls it directly.
   */
  private KeywordFilterGroup mKeywordFilterGroup;
  private ListFilterRoot mListFilterRoot;
  private LocationFilterRoot mLocationFilterRoot;
  private PriceStarFilterRoot mPriceStarFilterRoot;
  /**
   * Filled by setupVirtualFilterRoot; a lookup with any other key returns null.
   */
  private Map<String, FilterRoot> mVirtualFilterRootMap = new HashMap<>();
  
  // Maps a data type code to the type of the filter group that holds it
  static
  {
    sFilterTypeMap = new HashMap<>();
    sFilterTypeMap.put("2", "brand");
    sFilterTypeMap.put("3", "commercial");
    sFilterTypeMap.put("4", "canton");
    // Codes "6" and "7" both land in the metro group; pushVoiceDataToFilterRoot adds voice items
    // with either code there.
    sFilterTypeMap.put("6", "metro");
    sFilterTypeMap.put("7", "metro");
    sFilterTypeMap.put("8", "airport_station");
    sFilterTypeMap.put("-20", "feature");
    sFilterTypeMap.put("-15", "hot_landmark");
  }
  
  /**
   * The hotel type is stored as given and not checked against the HOTEL_TYPE constants.
   */
  public HotelAdvancedFilterRoot(CityModel cityModel, int hotelType)
  {
    this.mCityModel = cityModel;
    this.mHotelType = hotelType;
    setupChildren();
    setupVirtualFilterRoot();
  }
  
  private HotelAdvancedFilterRoot(CityModel cityModel)
  {
    // A Global country gives type 2, and every other country gives type 1.
    this(cityModel, cityModel.countryEnum == CityModel.CountryEnum.Global ? 2 : 1);
  }
  
  public static HotelAdvancedFilterRoot getDefaultFilterRoot()
  {
    CityModel cityModel = new CityModel();
    return new HotelAdvancedFilterRoot(cityModel);
  }
  
  /**
   * Returns the same instance when the city is unchanged. On a change it builds a root from the
   * new city and hotel type, and copies over price/star selections when oldRoot exists. A null
   * oldRoot always gives a fresh root with nothing carried over.
   */
  public static HotelAdvancedFilterRoot getNewCityFilterRoot(HotelAdvancedFilterRoot oldRoot, CityModel cityModel)
  {
    if (hasChange(oldRoot, cityModel))
    {
      if (oldRoot != null) {
        oldRoot.cancelAllSession();
      }
      HotelAdvancedFilterRoot newRoot = new HotelAdvancedFilterRoot(cityModel);
      if (oldRoot != null) {
        newRoot.save(oldRoot);
      }
      oldRoot = newRoot;
    }
    return oldRoot;
  }
  
  // The city is unchanged when the city ids match and the districts are both unset or equal
  private static boolean hasChange(HotelAdvancedFilterRoot root, CityModel cityModel)
  {
    // With no old root, the city always counts as changed.
    boolean changed = true;
    if (root != null)
    {
      int cityId = cityModel.cityID;
      int districtId = cityModel.districtID;
      CityModel oldCityModel = root.getCityModel();
      int oldCityId = oldCityModel.cityID;
      int oldDistrictId = oldCityModel.districtID;
      // Example: old city 2 with district 0 and new city 2 with district -1 is unchanged, because
      // both districts are at most 0. Old district 0 with new district 5 is a change, because 5
      // differs from 0.
      if (cityId == oldCityId && (districtId <= 0 && oldDistrictId <= 0 || districtId == oldDistrictId)) {
        changed = false;
      }
    }
    return changed;
  }
  
  private void save(HotelAdvancedFilterRoot root)
  {
    // Example: moving from an inland city (1) to a Global one (2) carries nothing over.
    if (this.mHotelType == root.getHotelType())
    {
      // Only the price/star virtual root is copied. Each node goes back through
      // addSelectNode(FilterNode), which routes it by its data type to this root's matching group.
      for (FilterNode node : root.getVirtualFilterRoot("filter_root_price_star").getSelectedLeafNodes()) {
        addSelectNode(node);
      }
    }
  }
  
  public int getHotelType()
  {
    return this.mHotelType;
  }
  
  public CityModel getCityModel()
  {
    return this.mCityModel;
  }
  
  /**
   * The addNode order is the order that getLocationCoordinate and bindFilterToRequest visit, so an
   * earlier group's coordinate wins. The keyword group is created here but kept out of the
   * children.
   */
  private void setupChildren()
  {
    this.mKeywordFilterGroup = new KeywordFilterGroup(this);
    // The two custom groups are told apart only by their type strings "list_top" and "filter_top".
    addNode(new SelfDefFilterGroup(this, "list_top"));
    addNode(new SelfDefFilterGroup(this, "filter_top"));
    addNode(new PriceFilterGroup(this));
    addNode(new StarFilterGroup(this));
    addNode(new BrandFilterGroup(this));
    addNode(new CommercialFilterGroup(this));
    addNode(new AirportStationFilterGroup(this));
    addNode(new CantonFilterGroup(this));
    addNode(new MetroFilterGroup(this));
    addNode(new HotLandmarkFilterGroup(this));
    addNode(new UnderJurisdictionFilterGroup(this));
    addNode(new DistanceFilterGroup(this));
    addNode(new FeatureFilterGroup(this));
    addNode(new FacilityServerFilterGroup(this));
    addNode(new PaymentFilterGroup(this));
    addNode(new CommentFilterGroup(this));
    addNode(new RoomTypeFilterGroup(this));
  }
  
  private void setupVirtualFilterRoot()
  {
    this.mPriceStarFilterRoot = new PriceStarFilterRoot(this);
    this.mListFilterRoot = new ListFilterRoot(this);
    this.mLocationFilterRoot = new LocationFilterRoot(this);
    this.mVirtualFilterRootMap.put("filter_root_price_star", this.mPriceStarFilterRoot);
    this.mVirtualFilterRootMap.put("filter_root_list", this.mListFilterRoot);
    this.mVirtualFilterRootMap.put("filter_root_location", this.mLocationFilterRoot);
  }
  
  public FilterRoot getVirtualFilterRoot(String type)
  {
    return this.mVirtualFilterRootMap.get(type);
  }
  
  public void createAsync(FilterGroup.FilterGroupOpenListener listener)
  {
    // Each call starts a new unmanaged thread that runs open, so the listener is reached from that
    // thread and not from the caller's. Nothing here tracks or joins the thread.
    new Thread(new CreateAsyncTask(this, listener)).start();
  }
  
  private void cancelAllSession() {}
  
  public KeywordFilterGroup getKeywordFilterGroup()
  {
    return this.mKeywordFilterGroup;
  }
  
  public void resetAllFilterRoot()
  {
    // The keyword group must be cleared on its own, because resetFilterTree walks only the
    // children.
    this.mKeywordFilterGroup.forceSelect(false);
    resetFilterTree(false);
  }
  
  public void saveAllFilterRoot()
  {
    // The keyword group keeps its own save point next to the tree's. restoreAllFilterRoot and
    // discardAllHistory act on the same pair in the same order.
    this.mKeywordFilterGroup.save();
    save();
  }
  
  public void restoreAllFilterRoot()
  {
    this.mKeywordFilterGroup.restore();
    restore();
  }
  
  public void discardAllHistory()
  {
    this.mKeywordFilterGroup.discardHistory();
    discardHistory();
  }
  
  @Override
  public synchronized void addSelectNode(FilterNode node)
  {
    // Nodes whose data is not a FilterSimpleDataModel are dropped without notice.
    Object data = node.getData();
    if (data instanceof FilterSimpleDataModel) {
      addSelectNode((FilterSimpleDataModel)data);
    }
  }
  
  /**
   * Routes a model to a child group. Example: dataType "6" maps to "metro". dataType "price" is
   * not in the map, so it is used as the group type. A null model or an empty dataType is ignored,
   * and so is a type with no matching FilterGroup child. This overload is not synchronized itself.
   */
  public void addSelectNode(FilterSimpleDataModel model)
  {
    if ((model != null) && (!TextUtils.isEmpty(model.dataType)))
    {
      String groupType = sFilterTypeMap.get(model.dataType);
      if (TextUtils.isEmpty(groupType)) {
        groupType = model.dataType;
      }
      FilterNode child = getChild(groupType);
      if (child instanceof FilterGroup) {
        ((FilterGroup)child).addSelectNode(HotelAdvancedFilterUtils.makeNode(model));
      }
    }
  }
  
  /**
   * Changes the caller's model in place: the type code 9 becomes "2", and an overseas name is
   * reformatted. The node is then selected in the keyword group.
   */
  public void addKeywordNode(FilterSimpleDataModel model)
  {
    // A keyword of type "-1" with no name carries nothing, so it is skipped.
    if ("-1".equals(model.dataType) && TextUtils.isEmpty(model.dataName)) {
      return;
    }
    if (String.valueOf(9).equals(model.dataType)) {
      // "2" is the code that sFilterTypeMap sends to the brand group.
      model.dataType = "2";
    }
    if (this.mHotelType == 2)
    {
      // Overseas names come as "name|alias" and are shown as "name(alias)"
      String displayName = "";
      String dataName = model.dataName;
      // Examples: "A|B" becomes "A(B)" and "A" stays "A". "A|B|C" leaves displayName empty, so the
      // original name is kept.
      String[] parts = StringUtil.getStringArray(dataName, "\\|");
      if (parts != null)
      {
        if (parts.length == 1) {
          displayName = parts[0];
        } else if (parts.length == 2) {
          displayName = parts[0] + "(" + parts[1] + ")";
        }
      }
      model.dataName = TextUtils.isEmpty(displayName) ? dataName : displayName;
    }
    FilterNode node = HotelAdvancedFilterUtils.makeNode(model);
    this.mKeywordFilterGroup.addSelectNode(node);
  }
  
  public void clearDistanceGroup()
  {
    // A missing distance group is skipped, but a child of another class under this type would fail
    // the cast.
    FilterGroup distanceGroup = (FilterGroup)getChild("distance");
    if (distanceGroup != null)
    {
      distanceGroup.forceSelect(false);
      // Runs after the deselect, so the nodes it removes include any that were just unselected.
      distanceGroup.removeUnselectedInvisibleNode();
    }
  }
  
  /**
   * Selects a 4 km distance through requestSelect on this root. With force false, a distance that
   * is already chosen is kept.
   */
  public void setDefaultDistance(boolean force)
  {
    FilterGroup distanceGroup = (FilterGroup)getChild("distance");
    if (distanceGroup != null && (force || !distanceGroup.isSelected()))
    {
      FilterSimpleDataModel model = new FilterSimpleDataModel();
      model.dataName = "4公里内";
      model.dataID = "4";
      model.dataValue = "4";
      model.dataType = "distance";
      // Runs after all four fields are set, like every other model built in this class before
      // makeNode.
      model.setCompareField();
      requestSelect(HotelAdvancedFilterUtils.makeNode(model), true);
    }
  }
  
  public String[] getLocationCoordinate()
  {
    return getLocationCoordinate(false);
  }
  
  /**
   * Asks each child group in insertion order and returns the first non-null coordinate, or null
   * when none has one.
   */
  public String[] getLocationCoordinate(boolean flag)
  {
    for (FilterNode node : this.mChildren)
    {
      if (!(node instanceof HotelAdvancedFilterGroup) || node instanceof KeywordFilterGroup) {
        continue;
      }
      String[] coordinate = ((HotelAdvancedFilterGroup)node).getLocationCoordinate(flag);
      if (coordinate != null) {
        return coordinate;
      }
    }
    return null;
  }
  
  public boolean isSelectDirectSearchKeyword()
  {
    return this.mKeywordFilterGroup.isSelectDirectSearchKeyword();
  }
  
  public void bindFilterToRequest(HotelListSearchV2Request request, String longitude, String latitude, boolean keepSorting)
  {
    // The keyword group binds first, and then each child group, in addNode order, adds its own
    // part to the request.
    this.mKeywordFilterGroup.bindFilterToRequest(request);
    for (FilterNode node : this.mChildren)
    {
      if (node instanceof HotelAdvancedFilterGroup) {
        ((HotelAdvancedFilterGroup)node).bindFilterToRequest(request);
      }
    }
    FilterSimpleDataModel distanceModel = HotelAdvancedFilterUtils.getChildGroupSelectModel(this, "distance");
    // "50" is used when no distance is selected or the selected one has no value.
    String distance = "50";
    if (distanceModel != null && !TextUtils.isEmpty(distanceModel.dataValue)) {
      distance = distanceModel.dataValue;
    }
    String[] keywordCoordinate = this.mKeywordFilterGroup.getLocationCoordinate();
    String[] groupCoordinate = getLocationCoordinate();
    // The distance setting is skipped only when the keyword gives a coordinate and no group does.
    // queryType 2 is set only when a group gives one.
    if ((groupCoordinate != null) || (keywordCoordinate == null))
    {
      // Distance setting: "longitude|latitude|distance", or "||distance" without a position
      HotelQuerySettingModel settingModel = new HotelQuerySettingModel();
      if (groupCoordinate != null) {
        settingModel.queryType = 2;
      }
      settingModel.itemType = 9;
      if (!HotelAdvancedFilterUtils.checkLongitudeLatitudeEmpty(longitude, latitude)) {
        // Example: longitude "121.4", latitude "31.2" and distance "4" give "121.4|31.2|4".
        settingModel.itemValue = longitude + "|" + latitude + "|" + distance;
      } else if (distanceModel != null || this.mKeywordFilterGroup.isSelectDirectSearchPOIKeyword()) {
        // With no coordinates, the setting is sent only for a chosen distance or a POI keyword.
        // Otherwise itemValue stays empty and no setting is added.
        settingModel.itemValue = "||" + distance;
      }
      if (!TextUtils.isEmpty(settingModel.itemValue)) {
        request.hotelQuerySettingList.add(settingModel);
      }
    }
    // A direct-search keyword changes orderBy 0 to -1 with no direction, unless keepSorting asks
    // to keep the caller's sort.
    if (isSelectDirectSearchKeyword() && request.sortingInfo.orderBy == 0 && !keepSorting)
    {
      request.sortingInfo.orderBy = -1;
      request.sortingInfo.direction = BasicDirectionTypeEnum.NULL;
    }
  }
  
  private void addVoiceDataToFilterGroup(HotelVoiceQueryParameterModel voiceModel, String dataValue, String dataType, String groupType)
  {
    // An empty value adds nothing. The group found under groupType is cast with no check, so it
    // must exist as a FilterGroup.
    if (!TextUtils.isEmpty(dataValue))
    {
      FilterSimpleDataModel model = new FilterSimpleDataModel();
      model.dataName = voiceModel.queryName;
      model.dataID = voiceModel.queryId;
      model.dataValue = dataValue;
      model.dataType = dataType;
      model.setCompareField();
      ((FilterGroup)getChild(groupType)).addSelectNode(HotelAdvancedFilterUtils.makeNode(model));
    }
  }
  
  /**
   * Feeds voice query items into the matching groups or the keyword group. Null items are skipped.
   * The codes that do not appear below are ignored.
   */
  public void pushVoiceDataToFilterRoot(ArrayList<HotelVoiceQueryParameterModel> list)
  {
    // Set once a star value is seen, after which price items are ignored. Example: [star "3",
    // price "100"] keeps only the star, while [price "100", star "3"] keeps both.
    int starSelected = 0;
    for (HotelVoiceQueryParameterModel voiceModel : list)
    {
      if (voiceModel == null) {
        continue;
      }
      switch (voiceModel.queryType)
      {
      case 1: 
        if (!TextUtils.isEmpty(voiceModel.queryValue) && starSelected == 0)
        {
          FilterGroup priceGroup = (FilterGroup)getChild("price");
          FilterNode node = HotelAdvancedFilterUtils.makeNode(priceGroup, "", "", voiceModel.queryValue);
          // Price and star voice values are selected only when the group already holds an equal
          // node; others are dropped.
          if (priceGroup.contain(node)) {
            priceGroup.addSelectNode(node);
          }
        }
        continue;
      case 2: 
        if (!TextUtils.isEmpty(voiceModel.queryValue))
        {
          FilterGroup starGroup = (FilterGroup)getChild("star");
          FilterNode node = HotelAdvancedFilterUtils.makeNode(starGroup, "", "", voiceModel.queryValue);
          if (starGroup.contain(node)) {
            starGroup.addSelectNode(node);
          }
          starSelected = 1;
        }
        continue;
      case 3: 
        // The "AllChain" value is not added as a brand.
        if (!"AllChain".equals(voiceModel.queryValue)) {
          addVoiceDataToFilterGroup(voiceModel, voiceModel.queryId, "2", "brand");
        }
        continue;
      case 4: 
        addVoiceDataToFilterGroup(voiceModel, voiceModel.queryId, "4", "canton");
        continue;
      case 5: 
        addVoiceDataToFilterGroup(voiceModel, voiceModel.queryId, "3", "commercial");
        continue;
      case 6: 
        // Type 6 takes queryId as its value, while type 7 takes queryValue; both go into the metro
        // group.
        addVoiceDataToFilterGroup(voiceModel, voiceModel.queryId, "6", "metro");
        continue;
      case 7: 
        addVoiceDataToFilterGroup(voiceModel, voiceModel.queryValue, "7", "metro");
        continue;
      case 8: 
        addVoiceDataToFilterGroup(voiceModel, voiceModel.queryValue, "8", "airport_station");
        continue;
      case 10: 
        // "50" equals the value bindFilterToRequest uses when nothing is selected, so it is not
        // added as a selection.
        if (!TextUtils.isEmpty(voiceModel.queryValue) && !"50".equals(voiceModel.queryValue))
        {
          FilterGroup distanceGroup = (FilterGroup)getChild("distance");
          distanceGroup.addSelectNode(HotelAdvancedFilterUtils.makeNode(distanceGroup, voiceModel.queryName, "", voiceModel.queryValue));
        }
        continue;
      case 14: 
        if (!TextUtils.isEmpty(voiceModel.queryName))
        {
          FilterSimpleDataModel model = new FilterSimpleDataModel();
          // Type 14 becomes a keyword of type "5", with all three name, id and value fields
          // copied.
          model.dataType = "5";
          model.dataName = voiceModel.queryName;
          model.dataID = voiceModel.queryId;
          model.dataValue = voiceModel.queryValue;
          model.setCompareField();
          FilterNode node = HotelAdvancedFilterUtils.makeNode(model);
          this.mKeywordFilterGroup.addSelectNode(node);
        }
        continue;
      case 15: 
        if (!TextUtils.isEmpty(voiceModel.queryValue))
        {
          FilterSimpleDataModel model = new FilterSimpleDataModel();
          // Type 15 keeps only the value, which becomes the keyword name under type "-1".
          model.dataType = "-1";
          model.dataName = voiceModel.queryValue;
          model.setCompareField();
          FilterNode node = HotelAdvancedFilterUtils.makeNode(model);
          this.mKeywordFilterGroup.addSelectNode(node);
          continue;
        }
        // Without a value, type 15 falls through to the type "1" keyword below.
        break;
      case 16: 
        break;
      default: 
        continue;
      }
      // Type 16, and type 15 without a value, are added as a keyword of type "1"
      if (!TextUtils.isEmpty(voiceModel.queryName))
      {
        FilterSimpleDataModel model = new FilterSimpleDataModel();
        model.dataType = "1";
        model.dataName = voiceModel.queryName;
        model.dataID = voiceModel.queryId;
        model.dataValue = voiceModel.queryValue;
        model.setCompareField();
        FilterNode node = HotelAdvancedFilterUtils.makeNode(model);
        this.mKeywordFilterGroup.addSelectNode(node);
      }
    }
  }
  
  /**
   * Returns the selected leaf nodes with the keyword node first. When containAllChainHotel is
   * true, brand nodes with value "-101" are left out.
   */
  public List<FilterNode> getSelectedLeafNodesForResultEmpty()
  {
    List<FilterNode> selectedNodes = getSelectedLeafNodes();
    int index = selectedNodes.size();
    if (containAllChainHotel())
    {
      // Drop the "all chain" brand nodes, they follow the star selection
      index -= 1;
      // Walks from the end, so a removal never shifts an index that has not been visited yet.
      while (index >= 0)
      {
        FilterSimpleDataModel data = (FilterSimpleDataModel)selectedNodes.get(index).getData();
        if ("-101".equals(data.dataValue) && "2".equals(data.dataType)) {
          selectedNodes.remove(index);
        }
        index -= 1;
      }
    }
    FilterNode keywordNode = HotelAdvancedFilterUtils.getSelectKeywordNode(this);
    if (keywordNode != null) {
      // Put at index 0, so the keyword node always comes before the group selections.
      selectedNodes.add(0, keywordNode);
    }
    return selectedNodes;
  }
  
  /**
   * Deselects the node. If it is the star "-101" node, also deselects the first brand node with
   * value "-101"; the break stops at that first match.
   */
  public void reduceSelectNodeForResultEmpty(FilterNode node)
  {
    node.requestSelect(false);
    FilterSimpleDataModel data = (FilterSimpleDataModel)node.getData();
    if ("-101".equals(data.dataValue) && "star".equals(data.dataType))
    {
      Iterator<FilterNode> iterator = HotelAdvancedFilterUtils.getChildGroupSelectNodes(this, "brand").iterator();
      while (iterator.hasNext())
      {
        FilterNode brandNode = iterator.next();
        if ("-101".equals(((FilterSimpleDataModel)brandNode.getData()).dataValue))
        {
          brandNode.requestSelect(false);
          break;
        }
      }
    }
  }
  
  public boolean containAllChainHotel()
  {
    // True as soon as any selected star model has value "-101"; false with no star selection.
    for (FilterSimpleDataModel model : HotelAdvancedFilterUtils.getChildGroupSelectModelList(this, "star"))
    {
      if ("-101".equals(model.dataValue)) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Joins the display names in this order: keyword, location, price/star, list. Each name is
   * followed by "、", and the last one is then cut. Example: keyword "A" and one location node "B"
   * give "A、B". With no selections the result is "".
   */
  public String getSelectFilterTextForMap()
  {
    FilterNode keywordNode = HotelAdvancedFilterUtils.getSelectKeywordNode(this);
    FilterRoot locationRoot = getVirtualFilterRoot("filter_root_location");
    FilterRoot priceStarRoot = getVirtualFilterRoot("filter_root_price_star");
    List<FilterNode> listNodes = getVirtualFilterRoot("filter_root_list").getSelectedLeafNodes();
    List<FilterNode> locationNodes = locationRoot.getSelectedLeafNodes();
    List<FilterNode> priceStarNodes = priceStarRoot.getSelectedLeafNodes();
    List<FilterNode> allNodes = new ArrayList<>();
    allNodes.addAll(locationNodes);
    allNodes.addAll(priceStarNodes);
    allNodes.addAll(listNodes);
    StringBuffer buffer = new StringBuffer();
    if (keywordNode != null) {
      buffer.append(keywordNode.getDisplayName()).append("、");
    }
    for (FilterNode node : allNodes) {
      buffer.append(HotelAdvancedFilterUtils.getSelectedNodeDisplayName(node)).append("、");
    }
    if (buffer.length() > 0) {
      // The length check keeps an empty buffer from getting a negative length.
      buffer.setLength(buffer.length() - 1);
    }
    return buffer.toString();
  }
  
  public void saveToRoomFilter(HotelRoomFilterRoot roomFilterRoot)
  {
    // Each child group writes its own part to the room filter; the keyword group is not copied.
    for (FilterNode node : this.mChildren)
    {
      if (node instanceof HotelAdvancedFilterGroup) {
        ((HotelAdvancedFilterGroup)node).saveToRoomFilter(roomFilterRoot);
      }
    }
  }
  
  @Override
  public HotelAdvancedFilterRoot clone()
  {
    HotelAdvancedFilterRoot root = new HotelAdvancedFilterRoot(this.mCityModel, this.mHotelType);
    FilterSimpleDataModel keywordModel = HotelAdvancedFilterUtils.getSelectKeywordModel(this);
    if (keywordModel != null) {
      root.addKeywordNode(keywordModel);
    }
    for (FilterNode node : this.mChildren)
    {
      if (node instanceof FilterGroup)
      {
        FilterGroup group = (FilterGroup)node;
        // Groups are matched by type rather than by position, and a type with no FilterGroup in
        // the new root is skipped.
        FilterNode child = root.getChild(group.getType());
        if (child instanceof FilterGroup)
        {
          FilterGroup targetGroup = (FilterGroup)child;
          for (FilterNode selectedNode : group.getSelectedLeafNodes()) {
            targetGroup.addSelectNode(selectedNode);
          }
        }
      }
    }
    return root;
  }

  /**
   * Opens the root, and so builds its groups, on the thread it runs on; the listener hears the
   * open's start and its end.
   */
  private static class CreateAsyncTask implements Runnable
  {
    private final HotelAdvancedFilterRoot root;
    private final FilterGroup.FilterGroupOpenListener listener;

    CreateAsyncTask(HotelAdvancedFilterRoot root, FilterGroup.FilterGroupOpenListener listener)
    {
      this.root = root;
      this.listener = listener;
    }

    @Override
    public void run()
    {
      this.root.open(this.listener);
    }
  }
}
