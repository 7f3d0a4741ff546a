/*
 * Shows a city picker: a top area with search box and tabs, a city list, a letter index strip, and
 * a local hot-search view that replaces the list on the third tab. updateListLayout folds the flat
 * mListData into sections. Each section's rows move into their own list and are replaced by one
 * placeholder row with a negative cityID, and HotelCityAdapter draws that row as a grid. Callers
 * set the entity, data, index letters, search view and action listener before initTopLayout and
 * updateListLayout. Most list work, such as row text and index offsets, goes to
 * HotelCityActionListener.
 */
package ctrip.android.hotel.view.common.view.city;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.android.basebusiness.utils.ResoucesUtils;
import ctrip.android.hotel.common.interf.SyncCallBack;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.sender.database.cache.HotelCacheableDB;
import ctrip.android.hotel.view.UI.abt.HotelABTMaping;
import ctrip.android.hotel.view.UI.inquire.NearbyTourHelper;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.HotelCityModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.framework.model.HotelDateViewModel;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.ui.tab.CtripTabGroupButton;
import ctrip.business.citylist.CityModel;
import ctrip.business.citylist.HotelCityListEntity;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.imm.CtripInputMethodManager;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 城市列表主视图
 *
 */
public class HotelCityView extends LinearLayout {

    /**
     * Holds the inflated top view; initTopLayout clears and refills it, so calling it twice leaves
     * only one top view.
     */
    private LinearLayout topLayout;
    /**
     * Vertical strip of index letters, one TextView per mIndexData entry, each given equal weight
     * so touch Y maps linearly to a letter.
     */
    private LinearLayout indexLayout;
    private ListView listView;

    private EditText searchView;
    private CtripTabGroupButton tabGroupButton;

    /**
     * Replaced through setmEntity; the tab type, top layout type, business type and tab texts are
     * all read from it at the time each method runs.
     */
    private HotelCityListEntity listEntity = new HotelCityListEntity();

    /**
     * Index letters; the touch listener divides the strip height by this size, so it must match
     * the children built by initIndexLayout.
     */
    protected List<String> mIndexData = new ArrayList<>();
    /**
     * Flat list the adapter renders; updateListLayout edits it in place, removing section rows and
     * inserting placeholder rows, so positions change after each call.
     */
    public ArrayList<HotelModelForCityList> mListData = new ArrayList<>();

    /**
     * Positions in mListData to mark with the selected icon; recomputed from currentModel at the
     * end of updateListLayout.
     */
    private List<Integer> currentIndexs = new ArrayList<>();

    private BaseAdapter adapter;

    /**
     * Each section list is cleared and refilled by updateListLayout and read by getView when it
     * draws that section's placeholder row.
     */
    private ArrayList<HotelModelForCityList> historyList = new ArrayList<>();
    private ArrayList<HotelModelForCityList> guessList = new ArrayList<>();
    private ArrayList<HotelModelForCityList> nearbyList = new ArrayList<>();
    private ArrayList<HotelModelForCityList> hotList = new ArrayList<>();
    private ArrayList<HotelModelForCityList> currentCityList = new ArrayList<>();
    /**
     * City IDs kept as strings and matched against String.valueOf(cityID); a city's position in
     * this list becomes its showWeight for ordering hot rows.
     */
    private ArrayList<String> hotCityIds = new ArrayList<>();
    private HotelCityActionListener actionListener;
    /**
     * City already chosen by the caller; rows and grid cells with the same cityID, districtID and
     * provinceId are drawn as selected.
     */
    private HotelModelForCityList currentModel;
    public HotelLocalHotView mLocalHotView;
    public CtripTextView mMoreLocalHot;
    private boolean showLocalHot;
    private NearbyTourHelper nearbyTourHelper;
    private HotelCity localCity;
    private HotelDateViewModel dateViewModel;

    /**
     * Built once when the class loads, from the application instance, so CtripBaseApplication must
     * exist before this class is first used; buildCityText shares these spans across all cells.
     */
    private static TextAppearanceSpan normalSpan = new TextAppearanceSpan(CtripBaseApplication.getInstance(), 2131428645);
    private static TextAppearanceSpan longNameSpan = new TextAppearanceSpan(CtripBaseApplication.getInstance(), 906690974);
    private static TextAppearanceSpan tipSpan = new TextAppearanceSpan(CtripBaseApplication.getInstance(), 906690711);
    /**
     * Each tab acts only when it differs from the stored tab type, so tapping the active tab logs
     * the click but does not scroll the list back to the top.
     */
    private CtripTabGroupButton.OnTabItemSelectedListener tabSelectedListener = new CtripTabGroupButton.OnTabItemSelectedListener() {

        @Override
        public void onTabItemClicked(int index) {
            // The first two tabs show the list and index strip and scroll to position 0; with no
            // action listener the tab type still changes, but the views are left as they were.
            if (index == 0) {
                if (listEntity.getmTabType() != 8193) {
                    listEntity.setmTabType(8193);
                    if (null != actionListener) {
                        actionListener.refreshLayout();
                        indexLayout.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.VISIBLE);
                        listView.setSelection(0);
                        mLocalHotView.setVisibility(View.GONE);
                    }
                }
                HotelActionLogUtil.logCode("c_hotel_dest_domestic");
            } else if (index == 1) {
                if (listEntity.getmTabType() != 8194) {
                    listEntity.setmTabType(8194);
                    if (null != actionListener) {
                        actionListener.refreshLayout();
                        indexLayout.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.VISIBLE);
                        listView.setSelection(0);
                        mLocalHotView.setVisibility(View.GONE);
                    }
                }
                HotelActionLogUtil.logCode("c_hotel_dest_oversea");
            } else if (index == 2) {
                // The third tab hides the list and the index strip and reloads the local hot view
                // for localCity, which initLocalHotLayout set.
                if (listEntity.getmTabType() != 8196) {
                    listEntity.setmTabType(8196);
                    if (null != actionListener) {
                        actionListener.refreshLayout();
                        listView.setVisibility(View.GONE);
                        indexLayout.setVisibility(View.GONE);

                        mLocalHotView.initView();
                        mLocalHotView.setData(0, localCity, dateViewModel, "", "");
                        mLocalHotView.setVisibility(View.VISIBLE);
                    }
                }
                HotelActionLogUtil.logCode("c_hotel_dest_native");
            }
        }
    };

    private OnClickListener searchClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            HotelActionLogUtil.logCode("c_search");
            // Fast repeat taps are dropped by CheckDoubleClick, so the search action runs at most
            // once per quick burst.
            if (!CheckDoubleClick.isFastDoubleClick() && null != actionListener) {
                actionListener.processSearchViewClick();
            }
        }
    };


    /**
     * Maps a touch on the index strip to a letter slot, asks the listener for the list offset of
     * that letter, and jumps the list there; it returns true so that move events keep arriving
     * during a drag.
     */
    protected OnTouchListener mTouchListener = new OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            int pos = -1;
            int offset = 0;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // With no letters there is nothing to divide by, so the event is consumed
                    // without action.
                    if (mIndexData.size() <= 0) {
                        break;
                    }
                    int xpos = (int) event.getX();
                    int ypos = (int) event.getY();

                    int viewHeight = v.getHeight();
                    // Before the strip has been laid out its height is 0, so an estimate from the
                    // window size is used instead.
                    if (viewHeight <= 0) {
                        viewHeight = (int) getIndexLayoutHeight();
                    }

                    // Integer slot height times the touch Y gives the slot; for example a 520 px
                    // strip with 26 letters gives 20 px slots, and Y = 95 gives slot 4. Touches
                    // above or below the strip are clamped to the first or last slot.
                    int tempPos = (int) (event.getY() / (viewHeight / (mIndexData.size())));
                    if (tempPos >= mIndexData.size()) {
                        pos = mIndexData.size() - 1;
                    } else if (tempPos < 0) {
                        pos = 0;
                    } else {
                        pos = tempPos;
                    }
                    if (null != actionListener) {
                        offset = actionListener.getPosByTouchIndex(pos);
                        if (pos >= 0 && pos <= mIndexData.size() - 1) {
                            actionListener.processIndexLetterClick(v, pos, xpos, ypos);
                        }
                        // A negative offset from the listener, used when no row exists for a
                        // letter, falls back to the top of the list.
                        listView.setSelection(offset >= 0 ? offset : 0);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    /**
     * 城市显示点击事件
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        // The position indexes mListData directly because the list has no header views;
        // placeholder and header rows are disabled in isEnabled, so taps reach here only for
        // ordinary rows.
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            HotelActionLogUtil.logCode("c_item");
            HotelCity city = (HotelCity) mListData.get(position).cityModel;
            if (city != null) {
                HotelActionLogUtil.logTrace("o_widget_city_selected", "city: " + city.cityName);
            }
            if (null != actionListener) {
                actionListener.processListItemClick(mListData.get(position));
            }

        }
    };

    protected AbsListView.OnScrollListener mScrollListener = new AbsListView.OnScrollListener() {
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // The soft keyboard is hidden as soon as the user drags or flings the list; an idle
            // state does nothing.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                if (null != searchView) {
                    CtripInputMethodManager.hideSoftInput(searchView);
                }
            }
        }

        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    };

    /**
     * Both constructors build the child views at once, so every view field except searchView and
     * tabGroupButton exists after construction.
     */
    public HotelCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HotelCityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Requires setSearchView and setmEntity to have been called first, since the search view and
     * entity are read here; it must also run before initLocalHotLayout, which uses tabGroupButton.
     */
    public void initTopLayout(Context context) {
        View topView = LayoutInflater.from(context).inflate(906166303, null);
        tabGroupButton = (CtripTabGroupButton) topView.findViewById(906559645);
        // Top layout types 4097 and 4100 hide the tab row, but the tabs are still filled and wired
        // below.
        if (listEntity.getmTopLayoutType() == 4097) {
            tabGroupButton.setVisibility(View.GONE);
        } else if (listEntity.getmTopLayoutType() == 4100) {
            tabGroupButton.setVisibility(View.GONE);
        }
        searchView.setHint(listEntity.getmSearchHint());
        List<String> tabItemArray = new ArrayList<>();
        tabItemArray.add(listEntity.getmLeftText());
        tabItemArray.add(listEntity.getmRightText());
        // The third tab is added only when the location-based check passes and the caller enabled
        // it; the location comes from the cached coordinate, not a new fix.
        if (shouldShowLocalHot(CTLocationUtil.isOverseaLocation(CTLocationUtil.getCachedCoordinate()))
                && showLocalHot) {

            tabItemArray.add("本地热搜");
            tabGroupButton.setTabSize(3);
        }
        tabGroupButton.setTabItemArrayText(tabItemArray);
        searchView.requestFocus();
        searchView.setOnClickListener(searchClickListener);
        tabGroupButton.setOnTabItemSelectedListener(tabSelectedListener);
        topLayout.removeAllViews();
        topLayout.addView(topView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        // Any tab type other than 8193 opens on the second tab, so the third tab is never the
        // starting tab.
        tabGroupButton.setDefaultTab(listEntity.getmTabType() == 8193 ? 0 : 1);
    }

    public void setSearchView(EditText searchView) {
        this.searchView = searchView;
    }

    public void setDateViewModel(HotelDateViewModel dateViewModel) {
        this.dateViewModel = dateViewModel;
    }

    /**
     * Hands localCity and the sync callback to the local hot view, so setCallBack must come first;
     * when the check passes, the tabs are relabelled with a city-specific third tab.
     */
    public void initLocalHotLayout(HotelCity localCity) {
        mLocalHotView.setLocalCity(localCity);
        mLocalHotView.initView();
        mLocalHotView.setCallBack(callBack);
        this.localCity = localCity;

        if (this.localCity != null && shouldShowLocalHot(this.localCity.countryEnum == CityModel.CountryEnum.Global) && showLocalHot) {
            List<String> tabItemArray = new ArrayList<>();
            tabItemArray.add(listEntity.getmLeftText());
            tabItemArray.add(listEntity.getmRightText());
            // A city name of up to four characters becomes part of the label, for example a
            // three-character name gives a five-character tab; longer or null names keep the
            // generic label.
            if (this.localCity != null && this.localCity.cityName != null && this.localCity.cityName.length() <= 4) {
                tabItemArray.add(this.localCity.cityName + "热搜");
            } else {
                tabItemArray.add("本地热搜");
            }
            tabGroupButton.setTabSize(3);
            tabGroupButton.setTabItemArrayText(tabItemArray);
        }
    }

    public List<HotelModelForCityList> getTopHotDest(HotelCity city, int num) {
        return mLocalHotView.getTopHotDest(city, num);
    }

    /**
     * 控制显示本地热搜
     */
    private boolean shouldShowLocalHot(boolean isOverSeas) {
        // Domestic locations depend on the AB test being in group B; overseas locations depend on
        // the cached remark for key 151956 being exactly "1". Because && binds tighter than ||,
        // exactly one branch applies for each value of isOverSeas.
        String RemarkSpecialOfferByID = HotelCacheableDB.instance().getRemarkSpecialOfferByID(151956);
        boolean isOverSeasSwitch = RemarkSpecialOfferByID != null && RemarkSpecialOfferByID.equals("1");
        return !isOverSeas && HotelABTMaping.ABT_HOD_DSTNP.isHitB() || isOverSeas && isOverSeasSwitch;
    }

    /**
     * Rebuilds the strip from mIndexData each call; every letter gets height 0 and weight 1 so all
     * share the strip height equally.
     */
    public void initIndexLayout() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 0, 1);
        indexLayout.removeAllViews();
        if (mIndexData.size() > 0) {
            int size = mIndexData.size();
            for (int j = 0; j < size; j++) {
                TextView tv = new TextView(CtripBaseApplication.getInstance());
                tv.setText(mIndexData.get(j));
                tv.setGravity(Gravity.CENTER);

                tv.setTextColor(getResources().getColor(906428430));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131165200));

                tv.setLayoutParams(params);
                indexLayout.addView(tv);
            }
        }
    }

    /**
     * For the listed business types, splits mListData into current, nearby, history, guess and hot
     * sections. Each pass finds a header row, collects the rows after it until the next header,
     * removes them and inserts one placeholder at the header's index plus one. Later passes scan
     * the already shortened list, so their indices are correct.
     */
    public void updateListLayout(int pageType) {

        if (listEntity.getmBusinessType() == 4128 || listEntity.getmBusinessType() == 4145 || listEntity.getmBusinessType() == 4151 || listEntity.getmBusinessType() == 4131 || listEntity.getmBusinessType() == 4130 || listEntity.getmBusinessType() == 4129) {
            currentCityList.clear();
            historyList.clear();
            guessList.clear();
            hotList.clear();
            nearbyList.clear();
            int currentIndex = -1;
            for (int i = 0; i < mListData.size(); i++) {
                HotelModelForCityList tempModel = mListData.get(i);
                // Headers are recognised only by text in cityName; currentIndex is the slot right
                // after the header, for example header at 0 gives currentIndex 1.
                if (tempModel.cityModel.cityName.contains("当前")) {
                    currentIndex = i + 1;
                } else if (currentIndex != -1 && i > currentIndex - 1) {
                    // 遇到下一个分组标题时结束
                    if (tempModel.cityModel.cityName.contains("智能推荐") || tempModel.cityModel.cityName.contains("历史") || tempModel.cityModel.cityName.contains("猜你") || tempModel.cityModel.cityName.contains("热门") || tempModel.cityModel.cityName.contains("A") || tempModel.cityModel.cityName.contains("B")) {
                        break;
                    }
                    tempModel.fromTag = 0;
                    currentCityList.add(tempModel);
                }
            }
            if (currentCityList.size() > 0) {
                for (HotelModelForCityList model : currentCityList) {
                    mListData.remove(model);
                }
                // The -4 placeholder takes the place of the removed rows, so a header at 0
                // followed by three current rows leaves the header at 0 and one placeholder at 1.
                HotelModelForCityList model = new HotelModelForCityList();
                model.cityModel = new HotelCity();
                model.cityModel.cityID = -4;
                mListData.add(currentIndex, model);
            }
            int nearbyIndex = -1;
            for (int i = 0; i < mListData.size(); i++) {
                HotelModelForCityList tempModel = mListData.get(i);
                if (tempModel.cityModel.cityName.contains("智能推荐")) {
                    nearbyIndex = i + 1;
                } else if (nearbyIndex != -1 && i > nearbyIndex - 1) {
                    if (tempModel.cityModel.cityName.contains("历史") || tempModel.cityModel.cityName.contains("猜你") || tempModel.cityModel.cityName.contains("热门") || tempModel.cityModel.cityName.contains("A") || tempModel.cityModel.cityName.contains("B")) {
                        break;
                    }
                    tempModel.fromTag = 5;
                    nearbyList.add(tempModel);
                }
            }
            if (nearbyList.size() > 0) {
                // removeAll and the remove loops both drop rows by equality, so every occurrence
                // of a collected model leaves mListData.
                mListData.removeAll(nearbyList);
                HotelModelForCityList model = new HotelModelForCityList();
                model.cityModel = new HotelCity();
                model.cityModel.cityID = -6;
                mListData.add(nearbyIndex, model);
            }
            int historyIndex = -1;
            for (int i = 0; i < mListData.size(); i++) {
                HotelModelForCityList tempModel = mListData.get(i);
                // The history pass runs after the nearby pass, so historyIndex refers to the list
                // with the nearby rows already folded into the -6 placeholder.
                if (tempModel.cityModel.cityName.contains("历史")) {
                    historyIndex = i + 1;
                } else if (historyIndex != -1 && i > historyIndex - 1) {
                    if (tempModel.cityModel.cityName.contains("猜你") || tempModel.cityModel.cityName.contains("热门") || tempModel.cityModel.cityName.contains("A") || tempModel.cityModel.cityName.contains("B")) {
                        break;
                    }
                    tempModel.fromTag = 1;
                    historyList.add(tempModel);

                }
            }
            if (historyList.size() > 0) {
                for (HotelModelForCityList model : historyList) {
                    mListData.remove(model);
                }
                //添加历史城市头部
                HotelModelForCityList model = new HotelModelForCityList();
                model.cityModel = new HotelCity();
                model.cityModel.cityID = -2;
                // The -2 placeholder is drawn by getView as one row of history cells from
                // historyList.
                mListData.add(historyIndex, model);
            }

            int guessIndex = -1;
            for (int i = 0; i < mListData.size(); i++) {
                HotelModelForCityList tempModel = mListData.get(i);
                if (tempModel.cityModel.cityName.contains("猜你")) {
                    guessIndex = i + 1;
                } else if (guessIndex != -1 && i > guessIndex - 1) {
                    if (tempModel.cityModel.cityName.contains("热门") || tempModel.cityModel.cityName.contains("A") || tempModel.cityModel.cityName.contains("B")) {
                        break;
                    }
                    tempModel.fromTag = 4;
                    guessList.add(tempModel);

                }
            }

            // Guess rows get fromTag 4 and are folded into the -5 placeholder, drawn as a
            // four-column grid.
            if (guessList.size() > 0) {
                mListData.removeAll(guessList);
                HotelModelForCityList model = new HotelModelForCityList();
                model.cityModel = new HotelCity();
                model.cityModel.cityID = -5;
                mListData.add(guessIndex, model);
            }

            // For page type 3 the hot list is built from the letter sections rather than the hot
            // header: each row after the first letter header whose cityID is in hotCityIds and
            // districtID is 0 is highlighted and copied into hotList, but stays in its letter
            // section.
            if (pageType == 3) {
                boolean allowAdded = false;
                for (int i = 0; i < mListData.size(); i++) {
                    HotelModelForCityList model = mListData.get(i);
                    if (model.cityModel.cityName.contains("A") || model.cityModel.cityName.contains("B")) {
                        allowAdded = true;
                        continue;
                    }
                    if (model.cityModel instanceof HotelCityModel) {
                        HotelCityModel tempModel = (HotelCityModel) model.cityModel;
                        if (hotCityIds.contains(String.valueOf(tempModel.cityID)) && tempModel.districtID == 0 && allowAdded) {

                            tempModel.hotelAdditionInfoModel.needHighlight = true;
                            // Weight is the city's position in hotCityIds; with IDs ["20", "10"],
                            // city 20 gets weight 0 and city 10 gets 1, so the sort below puts
                            // city 20 first.
                            model.showWeight = hotCityIds.indexOf(String.valueOf(tempModel.cityID));
                            hotList.add(model);
                        } else {
                            tempModel.hotelAdditionInfoModel.needHighlight = false;
                        }
                    }

                }
            }

            // Orders hotList by ascending showWeight; for page types other than 3 the hot header
            // rows are added after this sort, so they keep their list order.
            Collections.sort(hotList, new Comparator() { // 比较器
                public int compare(Object object1, Object object2) {
                    HotelModelForCityList cityModel1 = (HotelModelForCityList) object1;
                    HotelModelForCityList cityModel2 = (HotelModelForCityList) object2;
                    return compareShowWeight(cityModel1, cityModel2);
                }

                public int compareShowWeight(HotelModelForCityList cityModel1, HotelModelForCityList cityModel2) {
                    return cityModel1.showWeight < cityModel2.showWeight ? -1 : 1;
                }
            });

            int hotIndex = -1;
            for (int i = 0; i < mListData.size(); i++) {
                HotelModelForCityList tempModel = mListData.get(i);
                // A header containing "热门" marks the hot section, but the guess header is skipped
                // when it also contains that text.
                if (tempModel.cityModel.cityName.contains("热门") && !tempModel.cityModel.cityName.contains("猜你")) {
                    hotIndex = i + 1;
                } else if (hotIndex != -1 && i > hotIndex - 1) {
                    if (tempModel.cityModel.cityName.contains("A") || tempModel.cityModel.cityName.contains("B")) {
                        break;
                    }
                    tempModel.fromTag = 2;
                    // Rows under the hot header are tagged 2 in every case, but only other page
                    // types gather them into hotList, since type 3 already built its list above.
                    if (pageType != 3) {
                        hotList.add(tempModel);
                    }
                }

            }

            // Page type 3 drops the isHot rows that come before the first letter header. After it,
            // isHot is recomputed from hotCityIds. The -3 placeholder is inserted under the hot
            // header even when hotList is empty.
            if (pageType == 3) {
                boolean allowAdded = false;
                Iterator it = mListData.iterator();
                while (it.hasNext()) {
                    HotelModelForCityList city = (HotelModelForCityList) it.next();
                    if (city.cityModel.cityName.contains("A") || city.cityModel.cityName.contains("B")) {
                        allowAdded = true;
                        continue;
                    }
                    if (!allowAdded && city.isHot) {
                        it.remove();
                        continue;
                    }
                    if (allowAdded) {
                        city.isHot = hotCityIds.contains(String.valueOf(city.cityModel.cityID));
                    }
                }
                // The -3 placeholder is inserted only when a hot header was found; without one,
                // hotList is still built but has no row to show it.
                HotelModelForCityList model = new HotelModelForCityList();
                model.cityModel = new HotelCity();
                model.cityModel.cityID = -3;
                if (hotIndex != -1) {
                    mListData.add(hotIndex, model);
                }
            } else {
                // For other page types, the hot rows are removed and the placeholder is added only
                // when some hot rows were collected.
                if (hotList.size() > 0) {
                    for (HotelModelForCityList model : hotList) {
                        mListData.remove(model);
                    }
                    HotelModelForCityList model = new HotelModelForCityList();
                    model.cityModel = new HotelCity();
                    model.cityModel.cityID = -3;
                    mListData.add(hotIndex, model);
                }
            }


            // Records every position whose city, district and province IDs match currentModel; the
            // adapter shows the selected icon at these positions.
            if (currentModel != null) {
                List<Integer> defaultIndexs = new ArrayList<>();
                for (int i = 0; i < mListData.size(); i++) {
                    HotelCity tempModel = (HotelCity) mListData.get(i).cityModel;
                    if (tempModel != null && currentModel.cityModel != null && currentModel.cityModel.cityID == tempModel.cityID && currentModel.cityModel.districtID == tempModel.districtID && currentModel.cityModel.provinceId == tempModel.provinceId) {
                        defaultIndexs.add(i);
                    }
                }
                setmCurrentIndexs(defaultIndexs);
            }

        }

        // The first call picks the listener's adapter if a listener is set, otherwise the built-in
        // one, and attaches it; later calls only invalidate, so swapping the listener afterwards
        // keeps the first adapter.
        if (adapter == null) {
            adapter = actionListener != null ? actionListener.getListAdapter() : getmAdapter();
            listView.setAdapter(adapter);
            adapter.notifyDataSetInvalidated();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }

    public void setSelection(int selection) {
        listView.setSelection(selection);
    }

    public void setmEntity(HotelCityListEntity mEntity) {
        this.listEntity = mEntity;
    }

    /**
     * The list is kept by reference, so updateListLayout changes the caller's list in place.
     */
    public void setmListData(ArrayList<HotelModelForCityList> mListData) {
        this.mListData = mListData;
    }

    public void setmIndexData(List<String> mIndexData) {
        this.mIndexData = mIndexData;
    }

    public void setmCurrentIndexs(List<Integer> selectedIndexs) {
        this.currentIndexs = selectedIndexs;
    }

    public void setmActionListener(HotelCityActionListener mActionListener) {
        this.actionListener = mActionListener;
    }

    public EditText getmSearchView() {
        return searchView;
    }

    public void setCurrentModel(HotelModelForCityList currentModel) {
        this.currentModel = currentModel;
    }

    public void setShowLocalHot(boolean showLocalHot) {
        this.showLocalHot = showLocalHot;
    }

    /**
     * For page types other than 3, the hot section takes one row instead of hotList.size() rows,
     * so this is how many rows fewer the list has; for example 8 hot cities give 7, and an empty
     * list gives 0.
     */
    public int getHotCityOffsetIndex() {
        return (hotList != null && hotList.size() > 0) ? hotList.size() - 1 : 0;
    }

    /**
     * Same count for the current-city section: three current rows folded into one placeholder give
     * 2.
     */
    public int getCurrentCityOffsetIndex() {
        return (currentCityList != null && currentCityList.size() > 0) ? currentCityList.size() - 1 : 0;
    }


    /**
     * Draws ordinary rows through a view holder and builds section placeholder rows from scratch
     * on each call; each grid cell carries its model as a tag so one click handler serves all of
     * them.
     */
    class HotelCityAdapter extends BaseAdapter {


        /**
         * Reads the model back from the clicked view's tag; views whose tag is not a
         * HotelModelForCityList, such as a cell left unfilled, do nothing on click.
         */
        private void bindClickListener(View view) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() instanceof HotelModelForCityList) {
                        HotelModelForCityList cityModel = (HotelModelForCityList) v.getTag();
                        HotelActionLogUtil.logCode("c_item");
                        HotelCity city = (HotelCity) cityModel.cityModel;

                        if (city != null) {
                            HotelActionLogUtil.logTrace("o_widget_city_selected", "city: " + city.cityName);
                        }
                        if (null != actionListener) {
                            actionListener.processListItemClick(cityModel);
                        }
                    }
                }
            });
        }

        /**
         * Returns the first of six cells that is not yet visible, so successive local hot entries
         * fill the cells in order; once all six are shown it returns null and further entries are
         * dropped.
         */
        private TextView findLocalHotTextView(View rootView) {

            TextView textView = null;
            if (rootView.findViewById(906559618).getVisibility() != View.VISIBLE) {
                textView = (TextView) rootView.findViewById(906559618);
            } else if (rootView.findViewById(906559619).getVisibility() != View.VISIBLE) {
                textView = (TextView) rootView.findViewById(906559619);
            } else if (rootView.findViewById(906559620).getVisibility() != View.VISIBLE) {
                textView = (TextView) rootView.findViewById(906559620);
            } else if (rootView.findViewById(906559623).getVisibility() != View.VISIBLE) {
                textView = (TextView) rootView.findViewById(906559623);
            } else if (rootView.findViewById(906559624).getVisibility() != View.VISIBLE) {
                textView = (TextView) rootView.findViewById(906559624);
            } else if (rootView.findViewById(906559625).getVisibility() != View.VISIBLE) {
                textView = (TextView) rootView.findViewById(906559625);
            }
            return textView;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CityItemHolder cityItemHolder = null;
            View itemView = convertView;
            // A new row is inflated only when there is no view to reuse; placeholder rows below
            // replace itemView with their own layout and leave no tag, so reusing them later
            // yields a null holder.
            if (null == itemView) {
                itemView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(
                        906166300,
                        null);
                cityItemHolder = new CityItemHolder();
                bindHolder(cityItemHolder, itemView);
                itemView.setTag(cityItemHolder);
            } else {
                cityItemHolder = (CityItemHolder) itemView.getTag();
            }
            HotelModelForCityList model = mListData.get(position);

            // Current-city placeholder: each entry in currentCityList is drawn either as a
            // location status, the located city, or a local hot or plain city cell in the same
            // header view.
            if (-4 == model.cityModel.cityID) {
                // 表单头部
                itemView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(
                        906166298,
                        null);
                itemView.findViewById(906559621).setVisibility(View.GONE);
                itemView.findViewById(906559626).setVisibility(View.GONE);
                // The "more" links and the separator start hidden and are shown only when the last
                // local hot entry is drawn.
                itemView.findViewById(906559622).setVisibility(View.GONE);


                for (int i = 0; i < currentCityList.size(); i++) {
                    HotelModelForCityList tempModel = currentCityList.get(i);
                    // IDs below -5 are location states: -6 shows a spinner, -7 shows an error icon
                    // and is tappable so the listener can retry, and -8 shows a status text
                    // without a click handler.
                    if (tempModel.cityModel.cityID < -5) {
                        itemView.findViewById(906559606).setVisibility(View.VISIBLE);
                        ImageView errorIcon = (ImageView) itemView.findViewById(906559607);
                        ProgressBar loading = (ProgressBar) itemView.findViewById(906559608);
                        TextView text = (TextView) itemView.findViewById(906559609);
                        if (tempModel.cityModel.cityID == -6) {
                            loading.setVisibility(View.VISIBLE);
                            text.setText("定位中...");
                        } else if (tempModel.cityModel.cityID == -7) {
                            errorIcon.setVisibility(View.VISIBLE);
                            errorIcon.setImageResource(906101432);
                            text.setText("定位失败，点击刷新");
                            bindClickListener(itemView.findViewById(906559606));
                            itemView.findViewById(906559606).setTag(tempModel);
                        } else if (tempModel.cityModel.cityID == -8) {
                            errorIcon.setVisibility(View.VISIBLE);
                            errorIcon.setImageResource(906101433);
                            text.setText("定位未开启");
                        }
                    } else if (tempModel.cityModel.cityID == 0) {
                        itemView.findViewById(906559610).setVisibility(View.VISIBLE);
                        String name = tempModel.cityModel.cityName_Combine;
                        if (StringUtil.emptyOrNull(name)) {
                            name = tempModel.cityModel.cityName;
                        }
                        String englishName = tempModel.cityModel.airportName;
                        // With no airportName, the chosen name moves to the main text and the
                        // second line is emptied and hidden; for example a name with no
                        // airportName shows one line only.
                        if (StringUtil.emptyOrNull(englishName)) {
                            englishName = name;
                            name = "";
                        }

                        TextView currentLocationCityName = (TextView) itemView.findViewById(906559612);
                        TextView currentLocationCityNameEn = (TextView) itemView.findViewById(906559613);
                        ImageView currentLocationLocatedIcon = (ImageView) itemView.findViewById(906559611);
                        ImageView currentLocationCheckedIcon = (ImageView) itemView.findViewById(906559614);
                        currentLocationCityName.setText(englishName);
                        currentLocationCityNameEn.setText(name);
                        if (StringUtil.emptyOrNull(englishName)) {
                            currentLocationCityName.setVisibility(View.GONE);
                        }
                        if (StringUtil.emptyOrNull(name)) {
                            currentLocationCityNameEn.setVisibility(View.GONE);
                        }
                        itemView.findViewById(906559610).setTag(tempModel);
                        bindClickListener(itemView.findViewById(906559610));
                        // The located city shows its check icon only when it matches currentModel
                        // on city, district and province; otherwise the icon stays invisible so
                        // the row keeps its size.
                        if (currentModel != null && isSameCity(currentModel.cityModel, currentCityList.get(i).cityModel)) {
                            currentLocationCityName.setSelected(true);
                            currentLocationLocatedIcon.setSelected(true);
                            currentLocationCheckedIcon.setVisibility(View.VISIBLE);
                        } else {
                            currentLocationCityName.setSelected(false);
                            currentLocationLocatedIcon.setSelected(false);
                            currentLocationCheckedIcon.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        itemView.findViewById(906559615).setVisibility(View.VISIBLE);
                        HotelCityModel current = HotelCityModel.cityModelToHotelCityModel((HotelCity) currentCityList.get(i).cityModel);
                        if (current.hotelAdditionInfoModel != null && current.hotelAdditionInfoModel.isLocalHotData) {

                            // Local hot entries are drawn only if they carry item data and the top
                            // layout type is not 4100; such entries are otherwise skipped.
                            if (current.hotelAdditionInfoModel != null
                                    && current.hotelAdditionInfoModel.isLocalHotData
                                    && current.hotelAdditionInfoModel.item != null
                                    && listEntity.getmTopLayoutType() != 4100
                                    ) {
                                TextView textView = findLocalHotTextView(itemView);
                                if (textView != null) {
                                    textView.setEnabled(true);
                                    textView.setVisibility(View.VISIBLE);
                                    textView.setTag(currentCityList.get(i));
                                    bindClickListener(textView);
                                    CityModel tempCityModel = currentCityList.get(i).cityModel;
                                    String title = HotelCityModel.cityModelToHotelCityModel((HotelCity) tempCityModel).hotelAdditionInfoModel.item.data.title;
                                    // Titles longer than five characters drop to 12 dip so they
                                    // fit the cell.
                                    if (title.length() > 5) {
                                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                                    }
                                    textView.setText(title);
                                }

                                // The "more" link is set up once, on the last entry; which of the
                                // two links is used depends on whether the third local hot cell
                                // ended up visible.
                                if (i == currentCityList.size() - 1) {
                                    if (itemView.findViewById(906559620).getVisibility() == View.VISIBLE) {
                                        mMoreLocalHot = (CtripTextView) itemView.findViewById(906559626);
                                        itemView.findViewById(906559622).setVisibility(View.VISIBLE);
                                    } else {
                                        mMoreLocalHot = (CtripTextView) itemView.findViewById(906559621);
                                        itemView.findViewById(906559622).setVisibility(View.GONE);
                                    }

                                    boolean isOverSeas = CTLocationUtil.isOverseaLocation(CTLocationUtil.getCachedCoordinate());
                                    if (shouldShowLocalHot(isOverSeas) && listEntity.getmTopLayoutType() != 4100) {
                                        // When local hot is disabled the link is made invisible,
                                        // not gone, so the layout keeps its space.
                                        mMoreLocalHot.setVisibility(showLocalHot ? View.VISIBLE : View.INVISIBLE);
                                        mMoreLocalHot.setGravity(Gravity.CENTER);
                                        mMoreLocalHot.setTextColor(0xFF099FDE);
                                        mMoreLocalHot.setCompoundDrawable(getContext().getResources().getDrawable(906101097), 2, DeviceInfoUtil.getPixelFromDip(8f), DeviceInfoUtil.getPixelFromDip(10f));
                                    }
                                    // The link is enabled and wired on every pass, even when the
                                    // visibility step above did not run.
                                    mMoreLocalHot.setEnabled(true);
                                    mMoreLocalHot.setOnClickListener(moreClickListener);
                                }

                            }

                        } else {
                            String name = currentCityList.get(i).cityModel.cityName_Combine;
                            if (StringUtil.emptyOrNull(name)) {
                                name = currentCityList.get(i).cityModel.cityName;
                            }

                            TextView textView = (TextView) itemView.findViewById(906559617);
                            if (textView != null) {
                                textView.setText(name);
                                textView.setTag(currentCityList.get(i));
                                // An empty name leaves the cell invisible and disabled, so no
                                // click handler is bound for it.
                                if (!StringUtil.emptyOrNull(name)) {
                                    bindClickListener(textView);
                                    textView.setEnabled(true);
                                    textView.setVisibility(View.VISIBLE);
                                } else {
                                    textView.setEnabled(false);
                                    textView.setVisibility(View.INVISIBLE);
                                }
                                if (currentModel != null && isSameCity(currentModel.cityModel, currentCityList.get(i).cityModel)) {
                                    textView.setSelected(true);
                                } else {
                                    textView.setSelected(false);
                                }
                            }
                        }
                    }
                }


            } else if (-2 == model.cityModel.cityID) {
                // history
                itemView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(
                        906166301, null);
                ViewGroup historyLayout = (ViewGroup) itemView;
                // The history row has a fixed number of cells; the first historyList.size() are
                // filled and the rest are made invisible, so extra history entries beyond the cell
                // count are not shown.
                for (int j = 0; j < historyLayout.getChildCount(); j++) {
                    TextView textCell = (TextView) historyLayout.getChildAt(j);
                    if (j < (historyList.size())) {
                        String name = historyList.get(j).cityModel.cityName_Combine;
                        if (StringUtil.emptyOrNull(name)) {
                            name = historyList.get(j).cityModel.cityName;
                        } else {
                            // Combined names containing "#" show only the part after the first
                            // "#", for example "x#y" shows "y"; if that part is empty the whole
                            // combined name is kept.
                            if (name.contains("#")) {
                                String[] numbers = name.split("#");
                                if (numbers.length > 1 && !StringUtil.emptyOrNull(numbers[1])) {
                                    name = numbers[1];
                                }
                            }
                        }
                        if (textCell != null) {
                            if (name.length() > 5) {
                                textCell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                            }
                            textCell.setEllipsize(TextUtils.TruncateAt.END);
                            textCell.setText(name);
                            textCell.setTag(historyList.get(j));
                            bindClickListener(textCell);
                            if (currentModel != null && isSameCity(currentModel.cityModel, historyList.get(j).cityModel)) {
                                HotelCityModel current = HotelCityModel.cityModelToHotelCityModel((HotelCity) historyList.get(j).cityModel);
                                // A history city that matches currentModel is still left
                                // unselected when its neverChoosed flag is set.
                                if (!current.hotelAdditionInfoModel.neverChoosed) {
                                    textCell.setSelected(true);
                                } else {
                                    textCell.setSelected(false);
                                }
                            } else {
                                textCell.setSelected(false);
                            }
                        }
                    } else {
                        if (textCell != null) {
                            textCell.setVisibility(View.INVISIBLE);
                        }
                    }
                }

            } else if (-6 == model.cityModel.cityID) {
                itemView = buildNearbyGrid(nearbyList);
            } else if (-5 == model.cityModel.cityID) {
                itemView = buildGuessGrid(guessList);
            } else if (-3 == model.cityModel.cityID) {
                itemView = buildHotGrid(hotList);
            } else if (-1 == model.cityModel.cityID || -11 == model.cityModel.cityID) {
                String name = mListData.get(position).cityModel.cityName_Combine;
                String nameEn = mListData.get(position).cityModel.cityName;
                if (StringUtil.emptyOrNull(name)) {
                    name = nameEn;
                }
                itemView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(
                        906166302,
                        null);
                View diver1 = itemView.findViewById(2131624640);
                TextView textView = (TextView) itemView.findViewById(2131624639);
                diver1.setVisibility(position < 2 ? View.GONE : View.VISIBLE);
                if (-11 == model.cityModel.cityID) {
                    String cityName = null;
                    String cityNameEn = null;
                    cityName = mListData.get(position).cityModel.cityName;
                    cityNameEn = mListData.get(position).cityModel.cityNameEn;
                    // For -11 the part of cityName equal to cityNameEn is coloured; for example
                    // cityName "ABCDEF" and cityNameEn "CD" give start 2 and colour characters 2
                    // to 4. If cityNameEn is not found, the plain name is shown.
                    int start = cityName.indexOf(cityNameEn);
                    if (start != -1) {
                        SpannableString spannableString = new SpannableString(mListData.get(position).cityModel.cityName);
                        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#26aaf2"));
                        spannableString.setSpan(span, start, start + cityNameEn.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(spannableString);
                    } else {
                        textView.setText(name);
                    }
                } else {
                    textView.setText(name);
                }
            } else {
                // The reused view may have come from a placeholder row with no holder tag, so a
                // fresh row is inflated in that case.
                if (cityItemHolder == null) {
                    itemView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(
                            906166300,
                            null);
                    cityItemHolder = new CityItemHolder();
                    bindHolder(cityItemHolder, itemView);
                    itemView.setTag(cityItemHolder);
                }
                cityItemHolder.subtitleView.setVisibility(View.GONE);
                // Row text comes from the action listener by position, so this branch needs a
                // non-null listener.
                cityItemHolder.titleView.setText(actionListener.getShowTextByPos(position));
                cityItemHolder.titleView.setTextAppearance(CtripBaseApplication.getInstance(), 2131428945);
                // Tab type 8194 adds an English subtitle, hidden when the listener returns an
                // empty one.
                if (listEntity.getmTabType() == 8194) {
                    String enText = actionListener.getShowEnTextByPos(position);

                    cityItemHolder.subtitleView.setVisibility(StringUtil.emptyOrNull(enText) ? View.GONE : View.VISIBLE);
                    cityItemHolder.subtitleView.setText(enText);
                    cityItemHolder.subtitleView.setTextAppearance(CtripBaseApplication.getInstance(), 906690695);
                }
                HotelCityModel hotelCityModel = HotelCityModel.cityModelToHotelCityModel((HotelCity) model.cityModel);
                // needHighlight is set by the page type 3 pass in updateListLayout; it overrides
                // both text styles chosen above.
                if (hotelCityModel.hotelAdditionInfoModel.needHighlight) {

                    cityItemHolder.titleView.setTextAppearance(CtripBaseApplication.getInstance(), 2131429135);
                    cityItemHolder.subtitleView.setTextAppearance(CtripBaseApplication.getInstance(), 2131428380);
                }

                if (currentIndexs != null && currentIndexs.contains(position)) {
                    cityItemHolder.selectedIcon.setVisibility(View.VISIBLE);
                } else {
                    cityItemHolder.selectedIcon.setVisibility(View.GONE);
                }

                // The divider is hidden when the next row is a -1 section header; the last row has
                // no next row and keeps its current divider state.
                if (position + 1 < getCount()) {
                    HotelModelForCityList delHotelModel = mListData.get(position + 1);
                    if (null != delHotelModel && delHotelModel.cityModel.cityID == -1) {
                        cityItemHolder.itemDivider.setVisibility(View.GONE);
                    } else {
                        cityItemHolder.itemDivider.setVisibility(View.VISIBLE);
                    }
                }
            }
            return itemView;
        }

        /**
         * Builds a cell label: the name with a larger-text or long-name span depending on whether
         * it exceeds five characters, plus, under the recommend-tip AB test, the tip on a second
         * line in its own span.
         */
        private CharSequence buildCityText(HotelModelForCityList model) {

            if (model == null) {
                return "";
            }

            SpannableStringBuilder cellText = new SpannableStringBuilder("");
            String name = model.cityModel.cityName_Combine;
            String nameEn = model.cityModel.cityName;
            // The name falls back from cityName_Combine to cityName, then to an empty string, so
            // the span below always has a valid range.
            if (StringUtil.emptyOrNull(name)) {
                name = nameEn;
                if (StringUtil.emptyOrNull(name)) {
                    name = "";
                }
            }

            // append city name
            cellText.append(name);
            cellText.setSpan(name.length() > 5 ? longNameSpan : normalSpan, 0, cellText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            int length = 0; // city name length
            // append tip
            if (HotelUtils.isEnterHotCitySelectPageRecommendTipABTest()) {
                length = cellText.length();

                String tip = "";

                if (!StringUtil.emptyOrNull(model.hotCityRecommendTip)) {
                    tip = model.hotCityRecommendTip;
                }

                if (!StringUtil.emptyOrNull(tip)) {
                    cellText.append("\n");
                    cellText.append(tip);
                    cellText.setSpan(tipSpan, length, cellText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            return cellText;
        }

        /**
         * Lays out models four per row with rowCount rounded up; for example 9 models give 3 rows,
         * and in the last row index 8 is filled while indices 9 to 11 are made invisible. An empty
         * or null list returns an empty vertical layout.
         */
        private LinearLayout buildGridLayout(List<HotelModelForCityList> models) {
            LinearLayout hotLayout = new LinearLayout(getContext());
            hotLayout.setOrientation(LinearLayout.VERTICAL);
            if (models != null) {
                int rowCount = models.size() % 4 == 0 ? models.size() / 4 : models.size() / 4 + 1;
                for (int i = 0; i < rowCount; i++) {
                    View itemView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(
                            906166301, null);

                    // The first row gets 10 dip top padding and the others 5 dip; only the last
                    // row gets 10 dip bottom padding, so the grid has even outer spacing.
                    itemView.setPadding(DeviceInfoUtil.getPixelFromDip(10f), i == 0 ? DeviceInfoUtil.getPixelFromDip(10f) : DeviceInfoUtil.getPixelFromDip(5f), DeviceInfoUtil.getPixelFromDip(40f), i == rowCount - 1 ? DeviceInfoUtil.getPixelFromDip(10f) : 0);
                    ViewGroup historyLayout = (ViewGroup) itemView;
                    for (int j = 0; j < 4; j++) {
                        TextView textCell = (TextView) historyLayout.getChildAt(j);
                        int index = i * 4 + j;
                        if (index < models.size()) {
                            CharSequence name = buildCityText(models.get(index));
                            if (textCell != null) {
                                textCell.setText(name);
                                textCell.setTag(models.get(index));
                                bindClickListener(textCell);
                                if (currentModel != null && isSameCity(currentModel.cityModel, models.get(index).cityModel)) {
                                    textCell.setSelected(true);
                                } else {
                                    textCell.setSelected(false);
                                }
                            }
                        } else {
                            if (textCell != null) {
                                textCell.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    hotLayout.addView(itemView);
                }
            }
            return hotLayout;
        }

        private LinearLayout buildHotGrid(List<HotelModelForCityList> models) {
            // Same rounded-up row count as buildGridLayout; the nearby tour view is added only
            // when at least one hot city exists.
            int rowCount = models.size() % 4 == 0 ? models.size() / 4 : models.size() / 4 + 1;
            LinearLayout layout = buildGridLayout(models);
            if (rowCount > 0) {
                addNearbyTourView(layout);
            }
            return layout;
        }

        private LinearLayout buildGuessGrid(List<HotelModelForCityList> models) {
            return buildGridLayout(models);
        }

        private LinearLayout buildNearbyGrid(List<HotelModelForCityList> models) {
            return buildGridLayout(models);
        }

        /**
         * Caches the child views of a plain city row so recycled rows skip repeated findViewById
         * calls.
         */
        class CityItemHolder {
            public TextView titleView;
            public TextView subtitleView;
            public ImageView selectedIcon;
            public View itemDivider;
        }

        /**
         * Two cities match only if cityID, districtID and provinceId are all equal; a null on
         * either side never matches.
         */
        private boolean isSameCity(CityModel city1, CityModel city2) {
            if (city2 != null && city1 != null) {
                return city1.cityID == city2.cityID && city1.districtID == city2.districtID && city1.provinceId == city2.provinceId;
            }
            return false;
        }

        /**
         * Appends the nearby tour card under the hot grid, except on tab type 8194 or when there
         * is no helper or tour data; it binds the helper to the new view and feeds it the first
         * value list of the cached map.
         */
        private void addNearbyTourView(final LinearLayout layout) {
            if (listEntity == null || listEntity != null && listEntity.getmTabType() == 8194 ||
                    layout == null || nearbyTourHelper == null || HotelInquireMainCacheBean.nearByTourData == null) {
                return;
            }
            if (HotelInquireMainCacheBean.nearByTourData != null) {
                if (HotelInquireMainCacheBean.nearByTourData.isEmpty()) {
                    return;
                }
                if (HotelInquireMainCacheBean.nearByTourData == null || HotelInquireMainCacheBean.nearByTourData.size() == 0) {
                    return;
                }
                // Only the first entry of the map's values is used, and an empty list there also
                // skips the card.
                ArrayList modelList = (ArrayList) HotelInquireMainCacheBean.nearByTourData.values().toArray()[0];
                if (modelList == null || modelList.isEmpty()) {
                    return;
                }
            }
            View tourView = View.inflate(layout.getContext(), 906166706, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = DeviceInfoUtil.getPixelFromDip(10f);
            params.topMargin = DeviceInfoUtil.getPixelFromDip(10f);
            // The 40 dip right margin matches the grid rows' right padding, so the card lines up
            // with the cells above.
            params.rightMargin = DeviceInfoUtil.getPixelFromDip(40f);
            params.bottomMargin = DeviceInfoUtil.getPixelFromDip(26f);
            layout.addView(tourView, params);
            nearbyTourHelper.bindView(tourView);
            ArrayList modelList = (ArrayList) HotelInquireMainCacheBean.nearByTourData.values().toArray()[0];
            nearbyTourHelper.setData(modelList);
        }

        private void bindHolder(CityItemHolder cityItemHolder, View itemView) {

            cityItemHolder.titleView = (TextView) itemView
                    .findViewById(2131624639);
            cityItemHolder.subtitleView = (TextView) itemView.findViewById(906559644);
            cityItemHolder.selectedIcon = (ImageView) itemView.findViewById(2131624641);
            cityItemHolder.itemDivider = itemView.findViewById(2131624640);
        }

        @Override
        public boolean isEnabled(int position) {
            // Placeholder and header IDs (-1, -2, -3, -4, -5, -6, -11) are disabled so list taps
            // on them do nothing; their cells handle their own clicks. A row with a null cityModel
            // is also disabled.
            HotelModelForCityList model = mListData.get(position);
            HotelCity city = (HotelCity) model.cityModel;
            if (city != null)
                return !(-5 == city.cityID ||
                        -1 == city.cityID ||
                        -11 == city.cityID ||
                        -2 == city.cityID ||
                        -3 == city.cityID ||
                        -4 == city.cityID ||
                        -6 == city.cityID);
            return false;
        }

        @Override
        public int getCount() {
            return mListData != null ? mListData.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            HotelModelForCityList model = null;
            // Returns null for an empty or null list instead of indexing into it.
            if (null != mListData && !mListData.isEmpty()) {
                model = mListData.get(position);
            }
            return model;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

    }


    /**
     * Creates the built-in adapter lazily and caches it in the same field updateListLayout uses,
     * so later calls return that one adapter.
     */
    public BaseAdapter getmAdapter() {
        if (adapter == null) {
            adapter = new HotelCityAdapter();
        }
        return adapter;
    }

    /**
     * Inflates the main layout, wires scroll, item-click and index-touch listeners, and prepares
     * the local hot view; tabGroupButton is not created here but in initTopLayout.
     */
    private void initView() {
        View layoutView = LayoutInflater.from(getContext()).inflate(
                906166295, null);
        topLayout = (LinearLayout) layoutView.findViewById(2131624632);

        indexLayout = (LinearLayout) layoutView
                .findViewById(2131624523);
        listView = (ListView) layoutView.findViewById(2131624522);
        listView.setOnScrollListener(mScrollListener);
        listView.setOnItemClickListener(itemClickListener);
        indexLayout.setOnTouchListener(mTouchListener);
        addView(layoutView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));

        mLocalHotView = (HotelLocalHotView) layoutView.findViewById(906559596);
        mLocalHotView.initView();
        nearbyTourHelper = NearbyTourHelper.getInstance(getContext());
    }

    /**
     * Fallback strip height when the view has not been measured: window height minus the status
     * bar, one fixed dimension, and the top bar dimension once, or twice for top layout type 4099.
     */
    private float getIndexLayoutHeight() {
        int topLayoutLine = listEntity.getmTopLayoutType() == 4099 ? 2 : 1;
        return DeviceUtil.getWindowHeight() - ResoucesUtils.getStatusBarHeight() - getResources().getDimension(2131165913) - topLayoutLine * getResources().getDimension(2131165770);
    }


    /**
     * Logs the tap and moves the tab group to its third tab.
     */
    private View.OnClickListener moreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HotelActionLogUtil.logCode("c_hotel_dest_more");
            tabGroupButton.setDefaultTab(2);
        }
    };

    /**
     * The list is kept by reference; it drives both the page type 3 hot section and each row's
     * isHot flag in updateListLayout.
     */
    public void setHotCityListForInn(ArrayList<String> hotCitySelectListForInn) {
        this.hotCityIds = hotCitySelectListForInn;
    }

    /**
     * Passed to the local hot view only in initLocalHotLayout, so it must be set before that call
     * to take effect.
     */
    private SyncCallBack callBack;

    public void setCallBack(SyncCallBack callBack) {
        this.callBack = callBack;
    }
}
