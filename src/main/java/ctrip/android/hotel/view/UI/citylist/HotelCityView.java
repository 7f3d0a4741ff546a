/*
 * Draws a hotel city picker with three parts: a tab bar above a caller-supplied search box, a
 * ListView of city rows with a letter index strip on the right, and a local hot-search panel.
 * Callers set the entity, list data, index letters, current model and CityListCallback, then call
 * initView, setSearchView and initTopLayout, then updateListLayout. updateListLayout folds flat
 * section rows into single marker rows with negative cityIDs, which CityListAdapter expands into
 * grids or blocks. Taps on tabs, rows, grid cells, the search box and index letters are passed to
 * the CityListCallback. Apart from the constructors and the sort comparator's compare, each method
 * first asks ASMUtils for a replacement keyed by a fixed string and an index; when one is
 * returned, the call's arguments are forwarded there and the method's own body is skipped.
 */
package ctrip.android.hotel.view.UI.citylist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.android.basebusiness.utils.ResoucesUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.model.HotelAdditionInfoModel;
import ctrip.android.hotel.framework.model.HotelCityModel;
import ctrip.android.hotel.framework.model.HotelDateViewModel;
import ctrip.android.hotel.framework.model.citylist.CityListSection;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.framework.sotp.callback.SyncCallBack;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.utils.HotelLocationUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.ui.tab.CtripTabGroupButton;
import ctrip.business.citylist.CityModel;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.imm.CtripInputMethodManager;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 自主绘制城市列表，由外部数据控制绘制，内部仅负责数据展示和逻辑交互
 *
 */

public class HotelCityView extends LinearLayout {

    /**
     * Filled by initView from the inflated layout. initTopLayout replaces this container's
     * children with the tab bar, so initView must run before initTopLayout.
     */
    private LinearLayout topLayout;
    private LinearLayout indexLayout;
    private EditText searchView;
    private ListView listView;
    /**
     * Found inside the inflated layout by initView. It is shown only while the third tab is
     * active, and initLocalHotLayout configures it with the located city and callback.
     */
    private HotelLocalHotView localHotView;

    /**
     * Holds the layout type, tab type, business type, search hint and tab texts. A default
     * instance exists until setmEntity replaces it, and the tab listener writes the selected tab
     * type back into it.
     */
    private HotelCityListEntity listEntity = new HotelCityListEntity();

    //依次是 国内、海外、本地热搜  Tab
    private CtripTabGroupButton tabGroupButton;

    /**
     * One entry per letter in the right index strip. initIndexLayout draws them in this order, and
     * the touch handler maps a touch to an entry by dividing the strip height evenly by this
     * list's size.
     */
    protected List<String> mIndexData = new ArrayList<>(); //拼音首字母
    /**
     * The same list object the caller passes to setmListData. updateListLayout removes and inserts
     * rows in it in place, and the adapter and the item click handler index it directly by row
     * position.
     */
    private ArrayList<HotelModelForCityList> listData = new ArrayList<>(); //城市列表数据Model

    /**
     * Row positions in listData whose city matches currentModel. updateListLayout recomputes them
     * after folding, and ordinary rows show the check icon when their position is listed.
     */
    private List<Integer> currentIndexs = new ArrayList<>(); //选中城市在列表中的位置

    private CityListCallback actionListener;
    /**
     * Created once, either from actionListener.getListAdapter or as this view's CityListAdapter,
     * and then reused by every later updateListLayout call.
     */
    private BaseAdapter adapter;

    private HotelModelForCityList currentModel;//当前城市
    /**
     * These three spans are static and built from the application instance when the class loads,
     * so that instance must already exist. The same span objects are attached to every grid cell
     * label that buildItemText produces.
     */
    private static TextAppearanceSpan citySpan = new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.hotel_text_14_city_select_special);
    private static TextAppearanceSpan longCitySpan = new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.hotel_city_select_special_size_12dip);
    private static TextAppearanceSpan tipSpan = new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.hotel_text_10_ff7700);
    /**
     * Set by getView to whichever of the two local-hot buttons the current-city block shows, then
     * given gotoLocalHotTab as its click listener.
     */
    private CtripTextView localHotButton;
    /**
     * Set by initLocalHotLayout. Selecting the third tab passes it to the panel, and it also
     * decides the third tab's label.
     */
    private HotelCity localCity; // 本地热搜使用的定位城市
    private boolean showLocalHot; //本地热搜显隐
    private HotelDateViewModel dateViewModel; // 本地热搜Tab使用的日期Model

    // 各城市分类下的数据
    private ArrayList<HotelModelForCityList> historyList = new ArrayList<>();
    /**
     * Together with historyList above, these lists receive the rows that updateListLayout lifts
     * out of listData for each section. The adapter later draws them when it reaches the matching
     * marker row, so they must be refreshed by the same updateListLayout call that inserts those
     * markers.
     */
    private ArrayList<HotelModelForCityList> guessList = new ArrayList<>();
    private ArrayList<HotelModelForCityList> hotList = new ArrayList<>();
    private ArrayList<HotelModelForCityList> currentList = new ArrayList<>();
    private ArrayList<HotelModelForCityList> recommendList = new ArrayList<>();
    /**
     * City IDs held as strings, in priority order. A city's index in this list becomes its
     * showWeight in the hot section, and membership also sets highlight and isHot in
     * updateListLayout.
     */
    private ArrayList<String> innHotCityIds = new ArrayList<>();
    /**
     * Handed to localHotView by initLocalHotLayout, so setCallBack must be called before
     * initLocalHotLayout.
     */
    private SyncCallBack callBack;

    /**
     * Builds no children. initView must be called before any method that touches the list, index
     * strip, top area or local hot panel.
     */
    public HotelCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotelCityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Needs topLayout from initView and searchView from setSearchView. It reads listEntity and
     * showLocalHot, so setmEntity and setShowLocalHot must be called first for their values to
     * take effect.
     */
    public void initTopLayout(Context context) {
        // When ASMUtils returns an interface for this key and index, the argument is forwarded to
        // it and the rest of the method is skipped. The same guard opens the other methods.
        if (ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 1) != null) {
            ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 1).accessFunc(1, new Object[]{context}, this);
            return;
        }
        // The tab bar is inflated anew on each call. Its tab group becomes the field that the tab
        // listener, gotoLocalHotTab and initLocalHotLayout use.
        View view = LayoutInflater.from(context).inflate(R.layout.hotel_city_select_tap, null);
        tabGroupButton = (CtripTabGroupButton) view.findViewById(R.id.tab_group_button);

        // Top layout types 4097 and 4100 hide the tab bar. The search box and the rest of the
        // setup below still run for them.
        if (listEntity.getmTopLayoutType() == 4097) {
            tabGroupButton.setVisibility(View.GONE);
        } else if (listEntity.getmTopLayoutType() == 4100) {
            tabGroupButton.setVisibility(View.GONE);
        }
        searchView.setHint(listEntity.getmSearchHint());

        // Two tabs come from the entity's left and right texts. A third, generic local-hot label
        // is added, and the tab count set to 3, only when showLocalHot is already true.
        // initLocalHotLayout may later relabel that tab with the located city's name.
        List<Object> textList = new ArrayList<>();
        textList.add(listEntity.getmLeftText());
        textList.add(listEntity.getmRightText());
        HotelLocationUtils.isOverseaLocation();
        if (showLocalHot) {
            textList.add("本地热搜");
            tabGroupButton.setTabSize(3);
        }
        tabGroupButton.setTabItemArrayText(textList);
        // Focus plus a click listener: a tap on the search box goes to searchClickListener, which
        // passes it to actionListener.processSearchViewClick.
        searchView.requestFocus();
        searchView.setOnClickListener(searchClickListener);

        Drawable drawable = CtripBaseApplication.getInstance().getResources().getDrawable(R.drawable.hotel_icon_search_controls);
        // The search icon is drawn at 12 dip square. setCompoundDrawables uses the bounds already
        // on the drawable, so setBounds must come first.
        drawable.setBounds(0, 0, DeviceUtil.getPixelFromDip(12f), DeviceUtil.getPixelFromDip(12f));
        searchView.setCompoundDrawables(drawable, null, null, null);

        tabGroupButton.setOnTabItemSelectedListener(tabItemListener);

        // Children are cleared first, so repeated calls replace the tab bar instead of stacking a
        // second one.
        topLayout.removeAllViews();
        topLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Tab type 8193 selects the first tab; any other stored type selects the second. A stored
        // third-tab type therefore opens on the second tab here.
        tabGroupButton.setDefaultTab((listEntity.getmTabType() == 8193) ? 0 : 1);

    }


    /**
     * Each position writes its tab type (8193, 8194 or 8196) into listEntity only when it differs
     * from the stored one, so tapping the active tab only logs. The tab type is stored even when
     * actionListener is null, but the view swaps below run only when it is set.
     */
    private CtripTabGroupButton.OnTabItemSelectedListener tabItemListener = new CtripTabGroupButton.OnTabItemSelectedListener() {
        @Override
        public void onTabItemClicked(final int position) {
            if (ASMUtils.getInterface("733a29764bd53204e7744d579563eb4e", 1) != null) {
                ASMUtils.getInterface("733a29764bd53204e7744d579563eb4e", 1).accessFunc(1, new Object[]{position}, this);
                return;
            }
            if (position == 0) {
                if (listEntity.getmTabType() != 8193) {
                    listEntity.setmTabType(8193);

                    if (actionListener != null) {
                        // refreshLayout runs before the views are swapped. The list and index
                        // strip are then shown, the list is scrolled to row 0, and the local hot
                        // panel is hidden.
                        actionListener.refreshLayout();
                        indexLayout.setVisibility(VISIBLE);
                        listView.setVisibility(VISIBLE);
                        listView.setSelection(0);
                        localHotView.setVisibility(GONE);
                    }

                }
                // The trace is logged on every tap of this tab, including taps on the tab that is
                // already active.
                UBTLogUtil.logDevTrace("c_hotel_dest_domestic", null);

            } else if (position == 1) {
                if (listEntity.getmTabType() != 8194) {
                    listEntity.setmTabType(8194);

                    if (actionListener != null) {
                        actionListener.refreshLayout();
                        indexLayout.setVisibility(VISIBLE);
                        listView.setVisibility(VISIBLE);
                        listView.setSelection(0);
                        localHotView.setVisibility(GONE);
                    }

                }
                UBTLogUtil.logDevTrace("c_hotel_dest_oversea", null);

            } else if (position == 2) {
                if (listEntity.getmTabType() != 8196) {
                    listEntity.setmTabType(8196);
                    if (actionListener != null) {
                        actionListener.refreshLayout();
                        // The third tab hides the list and index strip, then rebuilds the local
                        // hot panel from localCity and dateViewModel. Both must be set beforehand
                        // for the panel to have data.
                        listView.setVisibility(GONE);
                        indexLayout.setVisibility(GONE);
                        localHotView.initView();
                        localHotView.setData(0, localCity, dateViewModel, "", "");
                        localHotView.setVisibility(VISIBLE);
                    }
                }
                UBTLogUtil.logDevTrace("c_hotel_dest_native", null);

            }
        }
    };


    /**
     * 搜索
     */
    private View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("e10fa7676052efe4c86d352769e6b553", 1) != null) {
                ASMUtils.getInterface("e10fa7676052efe4c86d352769e6b553", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            // The trace is logged before the double-click check. A tap that CheckDoubleClick
            // reports as a fast repeat is therefore still logged, but stops there and never
            // reaches the listener.
            UBTLogUtil.logDevTrace("o_hotel_search", null);

            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }

            if (actionListener != null) {
                actionListener.processSearchViewClick();
            }
        }
    };


    /**
     * 右侧字母导航
     */
    protected View.OnTouchListener mTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (ASMUtils.getInterface("2c2ef8ae7dae9d6c57798e70058bbf81", 1) != null) {
                return (boolean) ASMUtils.getInterface("2c2ef8ae7dae9d6c57798e70058bbf81", 1).accessFunc(1, new Object[]{v, event}, this);
            }
            // Only ACTION_DOWN and ACTION_MOVE move the list. Every other action is still consumed
            // by the final return, without scrolling.
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN || (action != MotionEvent.ACTION_UP && action == MotionEvent.ACTION_MOVE)) {

                if (mIndexData.size() > 0) {
                    int touchViewX = (int) event.getX();
                    int touchViewY = (int) event.getY();
                    // Before the strip has been measured its height reads 0, so the estimate from
                    // getIndexLayoutHeight is used instead.
                    int indexLayoutViewHeight = v.getHeight();
                    if (indexLayoutViewHeight <= 0) {
                        indexLayoutViewHeight = (int) getIndexLayoutHeight();
                    }
                    // Each letter gets an equal slice of the strip height. Example: 520 px with 26
                    // letters gives 20 px per letter, and a touch at y = 105 maps to index 5.
                    // Touches above or below the strip are clamped to the first or last letter.
                    int textHeight = indexLayoutViewHeight / mIndexData.size();

                    int index = (int) (event.getY() / textHeight);
                    if (index >= mIndexData.size())
                        index = mIndexData.size() - 1;
                    else if (index < 0)
                        index = 0;

                    if (actionListener != null) {

                        // The listener turns the letter index into a list position. A negative
                        // answer is raised to 0, which scrolls the list to its top.
                        int listPos = actionListener.getPosByTouchIndex(index);
                        // index has already been clamped into range, so this check always passes.
                        // The listener is then told which letter was touched and the touch point
                        // inside the strip.
                        if (index >= 0 && index <= mIndexData.size() - 1) {
                            actionListener.processIndexLetterClick(v, index, touchViewX, touchViewY);
                        }

                        listPos = (listPos >= 0) ? listPos : 0;
                        listView.setSelection(listPos);
                    }
                }
            }
            // Returning true keeps the strip receiving the rest of the gesture, so dragging along
            // it keeps updating the list position.
            return true;
        }
    };

    /**
     * The EditText is supplied by the caller. initTopLayout and the scroll listener use it, so it
     * must be set before initTopLayout runs.
     */
    public void setSearchView(EditText editText) {
        if (ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 2) != null) {
            ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 2).accessFunc(2, new Object[]{editText}, this);
            return;
        }
        this.searchView = editText;
    }

    /**
     * Stored for the third tab; the tab listener passes it to localHotView.setData when that tab
     * is selected.
     */
    public void setDateViewModel(HotelDateViewModel dateViewModel) {
        if (ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 3) != null) {
            ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 3).accessFunc(3, new Object[]{dateViewModel}, this);
            return;
        }
        this.dateViewModel = dateViewModel;
    }


    /**
     * 初始化本地热搜布局
     */
    public void initLocalHotLayout(HotelCity locationCity) {
        if (ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 4) != null) {
            ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 4).accessFunc(4, new Object[]{locationCity}, this);
            return;
        }
        // Configures the local hot panel and remembers the located city for the third tab. The tab
        // labels are rebuilt only when a city exists and showLocalHot is true.
        localHotView.setLocalCity(locationCity);
        localHotView.initView();
        // Passes the current callBack field, so setCallBack must be called before this method for
        // the panel to get a callback.
        localHotView.setCallBack(callBack);
        this.localCity = locationCity;

        if (localCity != null && showLocalHot) {

            List<Object> textList = new ArrayList<>();
            textList.add(listEntity.getmLeftText());
            textList.add(listEntity.getmRightText());
            // A city name of up to four characters becomes the city name plus the hot-search
            // suffix. Longer or missing names keep the generic local-hot label.
            if (localCity != null && localCity.cityName != null && localCity.cityName.length() <= 4) {
                textList.add(localCity.cityName + "热搜");

            } else {
                textList.add("本地热搜");
            }
            // tabGroupButton exists only after initTopLayout has run. Before that, the new labels
            // are not applied to any tab bar.
            if (tabGroupButton != null) {
                tabGroupButton.setTabItemArrayText(textList);
            }
        }
    }

    public List<HotelModelForCityList> getTopHotDest(HotelCity cityModel, int requestCode) {
        if (ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 5) != null) {
            return (List<HotelModelForCityList>) ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 5).accessFunc(5, new Object[]{cityModel, requestCode}, this);
        }
        // Delegates entirely to the local hot panel; the city and request code are passed through
        // unchanged.
        return localHotView.getTopHotDest(cityModel, requestCode);
    }


    public void initIndexLayout() {
        if (ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 6) != null) {
            ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // Every letter view gets height 0 and weight 1, so the letters share the strip height
        // equally. The touch handler's even division of the height relies on that layout.
        LinearLayout.LayoutParams indexLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f);

        // Old letters are removed first, so calling this again after setmIndexData redraws the
        // strip. An empty mIndexData leaves the strip blank.
        indexLayout.removeAllViews();

        if (mIndexData.size() > 0) {
            int size = mIndexData.size();
            for (int i = 0; i < size; i++) {
                TextView textView = new TextView(CtripBaseApplication.getInstance());
                textView.setText(mIndexData.get(i));
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getResources().getColor(R.color.hotel_city_right_index_color));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_city_list_index));
                textView.setLayoutParams(indexLayoutParams);
                indexLayout.addView(textView);
            }
        }

    }


    /**
     * 将列表数据按分类整理后刷新列表
     */
    public void updateListLayout(int businessType) {
        if (ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 7) != null) {
            ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 7).accessFunc(7, new Object[]{businessType}, this);
            return;
        }
        // Section folding runs only for business types 4128, 4145, 4151, 4131, 4130 and 4129. For
        // any other type, listData is shown as given, and only the adapter refresh at the end
        // runs.
        if (listEntity.getmBusinessType() == 4128 ||
                listEntity.getmBusinessType() == 4145 ||
                listEntity.getmBusinessType() == 4151 ||
                listEntity.getmBusinessType() == 4131 ||
                listEntity.getmBusinessType() == 4130 ||
                listEntity.getmBusinessType() == 4129
                ) {
            //当前城市处理
            currentList.clear();
            // Each pass below works the same way. It finds the header row whose name contains the
            // section marker, takes pos as the index just after it, and collects the following
            // rows until one whose name contains a later section's marker, or 'A' or 'B'. The
            // collected rows get a fromTag and are removed from listData. One marker row with a
            // negative cityID then goes in at pos for the adapter to expand.
            hotList.clear();
            int pos = -1;
            // Example: rows [current header, X, Y, history header, Z] give pos 1 and collect X and
            // Y with fromTag 0. The history header stops the scan, X and Y are removed, and a
            // marker with cityID -4 goes in at index 1. That leaves [current header, marker,
            // history header, Z].
            for (int i = 0; i < listData.size(); i++) {
                HotelModelForCityList model = listData.get(i);
                if (model.cityModel.cityName.contains("当前")) {
                    pos = i + 1;
                } else if (pos != -1 && i > (pos - 1)) {
                    if (!model.cityModel.cityName.contains("智能推荐") && !model.cityModel.cityName.contains("历史") && !model.cityModel.cityName.contains("猜你") && !model.cityModel.cityName.contains("热门") && !model.cityModel.cityName.contains("A") && !model.cityModel.cityName.contains("B")) {
                        model.fromTag = 0;
                        currentList.add(model);
                    } else {
                        break;
                    }
                }
            }
            // The passes run in the order current, recommend, history, guess, hot. Each pass stops
            // only on the markers of sections after it, so reordering the passes would let one
            // section swallow the next.
            if (currentList.size() > 0) {
                for (HotelModelForCityList model : currentList) {
                    listData.remove(model);
                }
                HotelModelForCityList current = new HotelModelForCityList();
                current.cityModel = new HotelCity();
                current.cityModel.cityID = -4;
                listData.add(pos, current);
            }

            //智能推荐处理
            recommendList.clear();
            // Recommended rows are tagged fromTag 5 and folded under a marker with cityID -6.
            pos = -1;
            for (int i = 0; i < listData.size(); i++) {
                HotelModelForCityList model = listData.get(i);
                if (model.cityModel.cityName.contains("智能推荐")) {
                    pos = i + 1;
                } else if (pos != -1 && i > (pos - 1)) {
                    if (!model.cityModel.cityName.contains("历史") && !model.cityModel.cityName.contains("猜你") && !model.cityModel.cityName.contains("热门") && !model.cityModel.cityName.contains("A") && !model.cityModel.cityName.contains("B")) {
                        model.fromTag = 5;
                        recommendList.add(model);
                    } else {
                        break;
                    }
                }
            }
            if (recommendList.size() > 0) {
                // removeAll drops every element equal to a collected row. The current and history
                // passes instead remove one occurrence per collected row.
                listData.removeAll(recommendList);
                HotelModelForCityList hModel = new HotelModelForCityList();
                hModel.cityModel = new HotelCity();
                hModel.cityModel.cityID = -6;
                listData.add(pos, hModel);
            }
            //历史处理
            historyList.clear();
            // History rows are tagged fromTag 1 and folded under a marker with cityID -2.
            pos = -1;
            for (int i = 0; i < listData.size(); i++) {
                HotelModelForCityList model = listData.get(i);
                if (model.cityModel.cityName.contains("历史")) {
                    pos = i + 1;
                } else if (pos != -1 && i > (pos - 1)) {
                    if (!model.cityModel.cityName.contains("猜你") && !model.cityModel.cityName.contains("热门") && !model.cityModel.cityName.contains("A") && !model.cityModel.cityName.contains("B")) {
                        model.fromTag = 1;
                        historyList.add(model);
                    } else {
                        break;
                    }
                }
            }
            if (historyList.size() > 0) {
                for (HotelModelForCityList model : historyList) {
                    listData.remove(model);
                }
                HotelModelForCityList hModel = new HotelModelForCityList();
                hModel.cityModel = new HotelCity();
                hModel.cityModel.cityID = -2;
                listData.add(pos, hModel);
            }

            //猜你处理
            guessList.clear();
            // Guess rows are tagged fromTag 4 and folded under a marker with cityID -5.
            pos = -1;
            for (int i = 0; i < listData.size(); i++) {
                HotelModelForCityList model = listData.get(i);
                if (model.cityModel.cityName.contains("猜你")) {
                    pos = i + 1;
                } else if (pos != -1 && i > (pos - 1)) {
                    if (!model.cityModel.cityName.contains("热门") && !model.cityModel.cityName.contains("A") && !model.cityModel.cityName.contains("B")) {
                        model.fromTag = 4;
                        guessList.add(model);

                    } else {
                        break;
                    }
                }
            }
            if (guessList.size() > 0) {
                listData.removeAll(guessList);
                HotelModelForCityList gModel = new HotelModelForCityList();
                gModel.cityModel = new HotelCity();
                gModel.cityModel.cityID = -5;
                listData.add(pos, gModel);
            }

            // Business type 3 builds the hot section from the ID list rather than from the rows
            // under the hot header.
            if (businessType == 3) {

                //热门处理
                boolean isOversea = false;
                // Rows before the first row whose name contains 'A' or 'B' form the first part of
                // the list. After that row, a HotelCityModel row is highlighted, weighted and
                // added to hotList when its cityID is in innHotCityIds and its districtID is 0.
                // Every other HotelCityModel row after it has its highlight cleared.
                for (int i = 0; i < listData.size(); i++) {
                    HotelModelForCityList model = listData.get(i);
                    if (model.cityModel.cityName.contains("A") || model.cityModel.cityName.contains("B")) {
                        isOversea = true;
                    } else {
                        if (model.cityModel instanceof HotelCityModel) {
                            HotelCityModel hotelCityModel = (HotelCityModel) model.cityModel;
                            if (innHotCityIds.contains(String.valueOf(hotelCityModel.cityID))
                                    && hotelCityModel.districtID == 0
                                    && isOversea) {
                                hotelCityModel.hotelAdditionInfoModel.needHighlight = true;
                                // Example: innHotCityIds ["2", "1"] gives city 2 weight 0 and city
                                // 1 weight 1, so after sorting, city 2 comes first.
                                model.showWeight = innHotCityIds.indexOf(String.valueOf(hotelCityModel.cityID));
                                hotList.add(model);
                            } else {
                                hotelCityModel.hotelAdditionInfoModel.needHighlight = false;
                            }
                        }
                    }
                }
                // Sorts hot rows by ascending showWeight, which puts them in the order of their
                // IDs in innHotCityIds.
                Collections.sort(hotList, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        return compareShowWeight((HotelModelForCityList) o1, (HotelModelForCityList) o2);
                    }

                    public int compareShowWeight(HotelModelForCityList object1, HotelModelForCityList object2) {
                        if (ASMUtils.getInterface("4c3633364bd9753d5e4b479fee8230dc", 1) != null) {
                            return (int) ASMUtils.getInterface("4c3633364bd9753d5e4b479fee8230dc", 1).accessFunc(1, new Object[]{object1, object2}, this);
                        }
                        if (object1.showWeight < object2.showWeight) {
                            return -1;
                        } else {
                            return 1;
                        }
                    }
                });
                // This scan only finds the hot header and tags the rows under it with fromTag 2.
                // businessType is 3 on this path, so none of them are added to hotList.
                pos = -1;
                for (int i = 0; i < listData.size(); i++) {
                    HotelModelForCityList model = listData.get(i);
                    if (model.cityModel.cityName.contains("热门") && !model.cityModel.cityName.contains("猜你")) {
                        pos = i + 1;
                    } else if (pos != -1 && i > (pos - 1)) {
                        if (!model.cityModel.cityName.contains("A") && !model.cityModel.cityName.contains("B")) {
                            model.fromTag = 2;
                            if (businessType != 3) {
                                hotList.add(model);
                            }
                        } else {
                            break;
                        }
                    }
                }


                // Rows in the first part that are flagged isHot are removed from listData. Rows
                // after the first 'A' or 'B' row have isHot reset to whether their cityID appears
                // in innHotCityIds.
                Iterator<HotelModelForCityList> iterator = listData.iterator();
                isOversea = false;
                while (iterator.hasNext()) {
                    HotelModelForCityList model = iterator.next();
                    if (model.cityModel.cityName.contains("A") || model.cityModel.cityName.contains("B")) {
                        isOversea = true;
                    } else {
                        if (!isOversea && model.isHot) {
                            iterator.remove();
                        } else if (isOversea) {
                            model.isHot = innHotCityIds.contains(String.valueOf(model.cityModel.cityID));
                        }
                    }
                }
                // The hot marker goes in at the header position found by the scan above.
                HotelModelForCityList hModel = new HotelModelForCityList();
                hModel.cityModel = new HotelCity();
                hModel.cityModel.cityID = -3;
                listData.add(pos, hModel);

            } else {
                // For other business types, the rows under the hot header are collected into
                // hotList with fromTag 2 and removed. Marker -3 is inserted only when at least one
                // row was collected.
                pos = -1;
                for (int i = 0; i < listData.size(); i++) {
                    HotelModelForCityList model = listData.get(i);
                    if (model.cityModel.cityName.contains("热门") && !model.cityModel.cityName.contains("猜你")) {
                        pos = i + 1;
                    } else if (pos != -1 && i > (pos - 1)) {
                        if (!model.cityModel.cityName.contains("A") && !model.cityModel.cityName.contains("B")) {
                            model.fromTag = 2;
                            if (businessType != 3) {
                                hotList.add(model);
                            }
                        } else {
                            break;
                        }
                    }
                }

                if (hotList.size() > 0) {
                    for (HotelModelForCityList model : hotList) {
                        listData.remove(model);
                    }
                    HotelModelForCityList hModel = new HotelModelForCityList();
                    hModel.cityModel = new HotelCity();
                    hModel.cityModel.cityID = -3;
                    listData.add(pos, hModel);
                }
            }

            // Runs after all folding, so the positions match the final listData. Every row
            // matching currentModel on cityID, districtID and provinceId is recorded, so duplicate
            // rows of the same city all get the check icon.
            if (currentModel != null) {
                List<Integer> current = new ArrayList<>();
                for (int i = 0; i < listData.size(); i++) {
                    CityModel itemModel = listData.get(i).cityModel;
                    HotelCity city = (HotelCity) itemModel;
                    if (city != null && currentModel.cityModel != null && currentModel.cityModel.cityID == city.cityID && currentModel.cityModel.districtID == city.districtID && currentModel.cityModel.provinceId == city.provinceId) {
                        current.add(i);
                    }
                }
                this.currentIndexs = current;
            }
        }

        // The adapter is chosen once: the listener's adapter when a listener is set, otherwise
        // this view's CityListAdapter. Later calls only invalidate it. CityListAdapter reads the
        // listData field on every call, so both in-place edits and a list replaced through
        // setmListData are picked up.
        if (adapter == null) {//第一次创建时也需要外界提供，后续直接使用该adapter即可
            adapter = (actionListener != null) ? actionListener.getListAdapter() : getmAdapter();
            listView.setAdapter(adapter);
            adapter.notifyDataSetInvalidated();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }


    public void setSelection(int position) {
        if (ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 8) != null) {
            ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 8).accessFunc(8, new Object[]{position}, this);
            return;
        }
        // Scrolls the list by row position in the folded listData, where each marker row counts as
        // one row.
        listView.setSelection(position);
    }

    public void setmEntity(HotelCityListEntity entity) {
        if (ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 9) != null) {
            ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 9).accessFunc(9, new Object[]{entity}, this);
            return;
        }
        // Replaces the entity as a whole. The tab listener, getView and the layout methods read it
        // on each call, so they see the new entity from then on.
        this.listEntity = entity;
    }

    public void setmListData(ArrayList<HotelModelForCityList> mListData) {
        if (ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 10) != null) {
            ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 10).accessFunc(10, new Object[]{mListData}, this);
            return;
        }
        // Keeps the caller's own list, so the edits that updateListLayout makes are visible to the
        // caller too.
        this.listData = mListData;
    }

    public void setmIndexData(List<String> mIndexData) {
        if (ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 11) != null) {
            ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 11).accessFunc(11, new Object[]{mIndexData}, this);
            return;
        }
        // The index strip is not redrawn here; call initIndexLayout afterwards.
        this.mIndexData = mIndexData;
    }

    public void setmCurrentIndexs(List<Integer> currentIndexs) {
        if (ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 12) != null) {
            ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 12).accessFunc(12, new Object[]{currentIndexs}, this);
            return;
        }
        // Overwritten by updateListLayout for the folding business types whenever currentModel is
        // set.
        this.currentIndexs = currentIndexs;
    }

    public void setmActionListener(CityListCallback listener) {
        if (ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 13) != null) {
            ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 13).accessFunc(13, new Object[]{listener}, this);
            return;
        }
        // The listener supplies row texts, letter positions and optionally the adapter, and it
        // receives every click. Ordinary rows take their text from it, so it must be set before
        // the list draws them.
        this.actionListener = listener;
    }


    public EditText getmSearchView() {
        if (ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 14) != null) {
            return (EditText) ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 14).accessFunc(14, new Object[0], this);
        }
        return searchView;
    }

    /**
     * Marks the selected city in the grids and blocks. It is also used to recompute currentIndexs
     * on the next updateListLayout.
     */
    public void setCurrentModel(HotelModelForCityList currentModel) {
        if (ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 15) != null) {
            ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 15).accessFunc(15, new Object[]{currentModel}, this);
            return;
        }
        this.currentModel = currentModel;
    }

    /**
     * Must be called before initTopLayout and initLocalHotLayout, which read the flag. Only
     * showLocalHot is kept here; on the forwarding path, both flags are sent as bytes 1 or 0.
     */
    public void setShowLocalHot(boolean showLocalHot,  boolean isRn) {
        if (ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 16) != null) {
            ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 16).accessFunc(16, new Object[]{Byte.valueOf(showLocalHot ? (byte) 1 : (byte) 0), Byte.valueOf(isRn ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.showLocalHot = showLocalHot;
    }
    public int getHotCityOffsetIndex() {
        if (ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 17) != null) {
            return (int) ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 17).accessFunc(17, new Object[0], this);
        }
        // Index of the last collected hot row, or 0 when there is none. Example: five hot rows
        // give 4.
        return (hotList != null && hotList.size() > 0) ? (hotList.size() - 1) : 0;
    }

    public int getCurrentCityOffsetIndex() {
        if (ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 18) != null) {
            return (int) ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 18).accessFunc(18, new Object[0], this);
        }
        // Same rule for the current section: three rows give 2, and an empty list gives 0.
        return (currentList != null && currentList.size() > 0) ? (currentList.size() - 1) : 0;
    }

    public HotelLocalHotView getLocalHotView() {
        if (ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 19) != null) {
            return (HotelLocalHotView) ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 19).accessFunc(19, new Object[0], this);
        }
        return localHotView;
    }

    /**
     * 获取mAdapter
     *
     * @return mAdapter
     */
    public BaseAdapter getmAdapter() {
        if (ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 20) != null) {
            return (BaseAdapter) ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 20).accessFunc(20, new Object[0], this);
        }
        // Creates CityListAdapter lazily. updateListLayout stores its chosen adapter in the same
        // field, so once either has run, that adapter is the one returned.
        if (adapter == null) {
            adapter = new CityListAdapter();
        }
        return adapter;
    }

    public void initView() {
        if (ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 21) != null) {
            ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 21).accessFunc(21, new Object[0], this);
            return;
        }
        // Inflates the content, finds the top area, index strip, list and local hot panel,
        // attaches the scroll, item-click and index-touch listeners, and adds the content to this
        // view. Every other view method depends on these fields.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.hotel_city_list_view_layout, null);
        topLayout = (LinearLayout) contentView.findViewById(R.id.tap_layout);
        indexLayout = (LinearLayout) contentView.findViewById(R.id.list_view_index);
        listView = (ListView) contentView.findViewById(R.id.list_view);


        listView.setOnScrollListener(mScrollListener);
        listView.setOnItemClickListener(itemClickListener);
        indexLayout.setOnTouchListener(mTouchListener);

        addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        localHotView = (HotelLocalHotView) contentView.findViewById(R.id.local_hot_view);
        localHotView.initView();

    }

    /**
     * 右侧索引栏的估算高度
     * @return
     */
    private float getIndexLayoutHeight() {
        if (ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 22) != null) {
            return (float) ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 22).accessFunc(22, new Object[0], this);
        }
        //屏幕 - 状态栏 - 导航栏 - 搜索框
        int sween = listEntity.getmTopLayoutType() == 4099 ? 2 : 1;
        // Estimate used when the strip has not been measured: window height minus the status bar,
        // the title bar and one search bar height, or two search bar heights when the top layout
        // type is 4099. Example: 1920 - 60 - 144 - 2 * 120 = 1476 px.
        float i = DeviceUtil.getWindowHeight()
                - ResoucesUtils.getStatusBarHeight()
                - getResources().getDimension(R.dimen.titlePreferredHeightNoShadow)
                - sween * getResources().getDimension(R.dimen.city_select_search_height);
        return i;
    }


    /**
     * 城市列表Adapter
     */
    private class CityListAdapter extends BaseAdapter {

        /**
         * A row is disabled when its city is null or when its cityID is one of the marker or title
         * IDs (-1, -2, -3, -4, -5, -6, -11). The list's own item click then never fires for those
         * rows; their cells get click listeners through setItemClickListener instead.
         */
        @Override
        public boolean isEnabled(int position) {
            if (ASMUtils.getInterface("848c8acfcfe7d27110ff681a8737041b", 11) != null) {
                return (boolean) ASMUtils.getInterface("848c8acfcfe7d27110ff681a8737041b", 11).accessFunc(11, new Object[]{position}, this);
            }
            HotelCity cityModel = (HotelCity) listData.get(position).cityModel;
            return cityModel != null && -5 != cityModel.cityID && -1 != cityModel.cityID &&
                    -11 != cityModel.cityID && -2 != cityModel.cityID &&
                    -3 != cityModel.cityID && -4 != cityModel.cityID && -6 != cityModel.cityID;
        }

        @Override
        public int getCount() {
            if (ASMUtils.getInterface("848c8acfcfe7d27110ff681a8737041b", 12) != null) {
                return (int) ASMUtils.getInterface("848c8acfcfe7d27110ff681a8737041b", 12).accessFunc(12, new Object[0], this);
            }
            return listData != null ? listData.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            if (ASMUtils.getInterface("848c8acfcfe7d27110ff681a8737041b", 13) != null) {
                return (Object) ASMUtils.getInterface("848c8acfcfe7d27110ff681a8737041b", 13).accessFunc(13, new Object[]{i}, this);
            }
            // Returns null for an empty list, otherwise the row at position i.
            return listData == null || listData.isEmpty() ? null : listData.get(i);
        }

        @Override
        public long getItemId(int i) {
            if (ASMUtils.getInterface("848c8acfcfe7d27110ff681a8737041b", 14) != null) {
                return (long) ASMUtils.getInterface("848c8acfcfe7d27110ff681a8737041b", 14).accessFunc(14, new Object[]{i}, this);
            }
            return i;
        }


        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (ASMUtils.getInterface("848c8acfcfe7d27110ff681a8737041b", 3) != null) {
                return (View) ASMUtils.getInterface("848c8acfcfe7d27110ff681a8737041b", 3).accessFunc(3, new Object[]{i, view, viewGroup}, this);
            }
            ViewHolder viewHolder;
            // Ordinary rows reuse a recycled view through its ViewHolder tag. Special rows below
            // always inflate a fresh view whose root carries no ViewHolder, so recycling one of
            // them yields a null holder.
            if (view == null) {
                view = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.hotel_city_select_item_layout, null);
                viewHolder = new ViewHolder();
                bindViewHolder(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            HotelModelForCityList model = listData.get(i);
            // cityID -4 marks the current-city block. It is rebuilt from currentList each time,
            // and each entry fills one area of the block depending on that entry's own cityID.
            if (-4 == model.cityModel.cityID) {

                view = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.hotel_city_select_current_item_special_layout, null);
                view.findViewById(R.id.local_hot).setVisibility(View.GONE);
                view.findViewById(R.id.local_hot2).setVisibility(View.GONE);
                view.findViewById(R.id.city_entry_second_row).setVisibility(View.GONE);
                for (int j = 0; j < currentList.size(); j++) {
                    HotelModelForCityList locationModel = currentList.get(j);
                    // Entries below -5 show location status. -6 shows a spinner with progress
                    // text. -7 shows a failure icon and text, plus a click that hands the entry
                    // back to the listener. -8 shows another icon and text with no click.
                    if (locationModel.cityModel.cityID < -5) {
                        view.findViewById(R.id.location_state).setVisibility(View.VISIBLE);
                        ImageView locationImage = (ImageView) view.findViewById(R.id.location_icon);
                        ProgressBar locationProgress = (ProgressBar) view.findViewById(R.id.location_progress);
                        TextView locationText = (TextView) view.findViewById(R.id.location_text);

                        if (locationModel.cityModel.cityID == -6) {
                            locationProgress.setVisibility(View.VISIBLE);
                            locationText.setText("定位中...");
                        } else if (locationModel.cityModel.cityID == -7) {
                            locationImage.setVisibility(View.VISIBLE);
                            locationImage.setImageResource(R.drawable.hotel_select_city_location_fail);
                            locationText.setText("定位失败，点击刷新");
                            setItemClickListener(view.findViewById(R.id.location_state));
                            view.findViewById(R.id.location_state).setTag(locationModel);
                        } else if (locationModel.cityModel.cityID == -8) {
                            locationImage.setVisibility(View.VISIBLE);
                            locationImage.setImageResource(R.drawable.hotel_select_city_location_none);
                            locationText.setText("定位未开启");
                        }
                    } else if (locationModel.cityModel.cityID == 0) {
                        //poi处理
                        view.findViewById(R.id.position_entry).setVisibility(View.VISIBLE);
                        // cityID 0 marks a point entry. Its title comes from airportName;
                        // otherwise it falls back to the address, and the address line is then
                        // cleared and hidden. Example: empty airportName with cityName_Combine 'X'
                        // shows 'X' as the title and no second line.
                        String detailAddress = locationModel.cityModel.cityName_Combine;
                        String address = locationModel.cityModel.cityName;
                        if (StringUtil.emptyOrNull(detailAddress)) {
                            detailAddress = address;
                        }
                        String hotelName = locationModel.cityModel.airportName;
                        if (StringUtil.emptyOrNull(hotelName)) {
                            hotelName = detailAddress;
                            detailAddress = "";
                        }

                        if (!StringUtil.emptyOrNull(detailAddress)) {
                            // A country name is added to the address only when an address remains
                            // after the title fallback.
                            detailAddress = HotelUtils.appendCountryToDetailAddress(detailAddress, locationModel.cityModel);
                        }

                        TextView name = (TextView) view.findViewById(R.id.position_name);
                        TextView address1 = (TextView) view.findViewById(R.id.position_address);
                        ImageView hotelType = (ImageView) view.findViewById(R.id.position_icon);
                        ImageView selectedIcon = (ImageView) view.findViewById(R.id.selected_icon);

                        name.setText(hotelName);
                        address1.setText(detailAddress);
                        if (StringUtil.emptyOrNull(hotelName)) {
                            name.setVisibility(View.GONE);
                        }
                        if (StringUtil.emptyOrNull(detailAddress)) {
                            address1.setVisibility(View.GONE);
                        }
                        view.findViewById(R.id.position_entry).setTag(locationModel);
                        setItemClickListener(view.findViewById(R.id.position_entry));
                        // The point entry is shown as selected when it matches currentModel on
                        // cityID, districtID and provinceId.
                        if (currentModel != null && isSameCity(currentModel.cityModel, currentList.get(j).cityModel)) {
                            name.setSelected(true);
                            hotelType.setSelected(true);
                            selectedIcon.setVisibility(View.VISIBLE);
                        } else {
                            hotelType.setSelected(false);
                            name.setSelected(false);
                            selectedIcon.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        view.findViewById(R.id.city_entry).setVisibility(View.VISIBLE);
                        // 本地热搜数据
                        HotelCityModel hotelCityModel = HotelCityModel.cityModelToHotelCityModel((HotelCity) currentList.get(j).cityModel);
                        HotelAdditionInfoModel infoModel = hotelCityModel.hotelAdditionInfoModel;
                        // Local-hot entries fill the next slot from city_info2 to city_info7 that
                        // is not yet visible, except when the top layout type is 4100. Once all
                        // six slots are showing, findAvailableInfoView returns null and further
                        // entries are not drawn.
                        if (infoModel != null && infoModel.isLocalHotData) {
                            if (infoModel.isLocalHotData && infoModel.item != null && listEntity.getmTopLayoutType() != 4100) {
                                TextView cityInfoLast = findAvailableInfoView(view);

                                if (cityInfoLast != null) {
                                    cityInfoLast.setEnabled(true);
                                    cityInfoLast.setVisibility(View.VISIBLE);
                                    cityInfoLast.setTag(currentList.get(j));

                                    setItemClickListener(cityInfoLast);

                                    String hotSpotName = HotelCityModel.cityModelToHotelCityModel((HotelCity) currentList.get(j).cityModel).hotelAdditionInfoModel.item.data.title;
                                    // Titles longer than five characters drop to 12 dip so they
                                    // fit in the slot.
                                    if (hotSpotName.length() > 5) {
                                        cityInfoLast.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
                                    }
                                    cityInfoLast.setText(hotSpotName);
                                }

                                // After the last entry, the hot button goes into the second row
                                // when city_info4 is visible; otherwise it stays in the first row
                                // and the second row is hidden.
                                if (j == currentList.size() - 1) {
                                    if (view.findViewById(R.id.city_info4).getVisibility() == View.VISIBLE) {
                                        localHotButton = (CtripTextView) view.findViewById(R.id.local_hot2);
                                        view.findViewById(R.id.city_entry_second_row).setVisibility(View.VISIBLE);
                                    } else {
                                        localHotButton = (CtripTextView) view.findViewById(R.id.local_hot);
                                        view.findViewById(R.id.city_entry_second_row).setVisibility(View.GONE);
                                    }

                                    HotelLocationUtils.isOverseaLocation(CTLocationUtil.getCachedCoordinate());
                                    if (listEntity.getmTopLayoutType() != 4100) {
                                        // When showLocalHot is false the button is INVISIBLE, so
                                        // it still takes up space. A click switches to the third
                                        // tab through gotoLocalHotTab.
                                        localHotButton.setVisibility(showLocalHot  ? VISIBLE : View.INVISIBLE);
                                        localHotButton.setGravity(Gravity.CENTER);
                                        localHotButton.setTextColor(0xFF099FDE);
                                        localHotButton.setCompoundDrawable(getContext().getResources().getDrawable(R.drawable.hotel_icon_arrow_keyword_right),2, DeviceInfoUtil.getPixelFromDip(8f), DeviceInfoUtil.getPixelFromDip(10f));
                                    }
                                    localHotButton.setEnabled(true);
                                    localHotButton.setOnClickListener(gotoLocalHotTab);
                                }
                            }
                        } else {
                            // Entries that are not local-hot data go to city_info1, showing
                            // cityName_Combine or else cityName. An empty text leaves the cell
                            // invisible and disabled, and no click listener is attached to it.
                            String detailAddress = currentList.get(j).cityModel.cityName_Combine;
                            String address = currentList.get(j).cityModel.cityName;
                            if (StringUtil.emptyOrNull(detailAddress)) {
                                detailAddress = address;
                            }

                            TextView cityInfo = (TextView) view.findViewById(R.id.city_info1);

                            if (cityInfo != null) {
                                cityInfo.setText(detailAddress);
                                cityInfo.setTag(currentList.get(j));

                                if (!StringUtil.emptyOrNull(detailAddress)) {
                                    setItemClickListener(cityInfo);
                                    cityInfo.setEnabled(true);
                                    cityInfo.setVisibility(View.VISIBLE);
                                } else {
                                    cityInfo.setEnabled(false);
                                    cityInfo.setVisibility(View.INVISIBLE);
                                }

                                if (currentModel != null && isSameCity(currentModel.cityModel, currentList.get(j).cityModel)) {
                                    cityInfo.setSelected(true);
                                } else {
                                    cityInfo.setSelected(false);
                                }
                            }
                        }
                    }
                }


            } else if (-2 == model.cityModel.cityID) {
                // cityID -2 spreads the history rows over the children of one special row layout,
                // one row per child. Children beyond the size of historyList stay in the layout
                // but are made invisible.
                view = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.hotel_city_select_item_special_layout, null);
                for (int j = 0; j < ((ViewGroup) view).getChildCount(); j++) {
                    TextView cityInfo = (TextView) ((ViewGroup) view).getChildAt(j);
                    if (j < historyList.size()) {
                        String detailAddress = historyList.get(j).cityModel.cityName_Combine;
                        String address = historyList.get(j).cityModel.cityName;
                        if (StringUtil.emptyOrNull(detailAddress)) {
                            detailAddress = address;
                        } else {
                            // A combined name containing '#' shows its second segment when that
                            // segment is non-empty. Example: 'P#Q' shows 'Q', while 'P#' splits
                            // into one part and keeps 'P#'.
                            if (detailAddress.contains("#")) {
                                String[] details = detailAddress.split("#");
                                if (details.length > 1 && !StringUtil.emptyOrNull(details[1])) {
                                    detailAddress = details[1];
                                }
                            }
                        }

                        if (cityInfo != null) {
                            if (detailAddress.length() > 5) {
                                cityInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
                            }
                            cityInfo.setEllipsize(TextUtils.TruncateAt.END);
                            cityInfo.setText(detailAddress);
                            cityInfo.setTag(historyList.get(j));
                            setItemClickListener(cityInfo);


                            if (currentModel != null && isSameCity(currentModel.cityModel, historyList.get(j).cityModel)) {
                                // A matching history city is marked selected only when its
                                // neverChoosed flag is false.
                                if (!HotelCityModel.cityModelToHotelCityModel((HotelCity) historyList.get(j).cityModel).hotelAdditionInfoModel.neverChoosed) {
                                    cityInfo.setSelected(true);
                                } else {
                                    cityInfo.setSelected(false);
                                }
                            } else {
                                cityInfo.setSelected(false);
                            }
                        }
                    } else {
                        if (cityInfo != null) {
                            cityInfo.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            } else if (-6 == model.cityModel.cityID) {

                // Recommend, guess and hot markers (-6, -5, -3) become four-column grids built
                // from the matching section lists that updateListLayout filled.
                view = buildRecommendGrid(recommendList);

            } else if (-5 == model.cityModel.cityID) {

                view = buildGuessGrid(guessList);

            } else if (-3 == model.cityModel.cityID) {

                view = buildHotGrid(hotList);

            } else if (-1 == model.cityModel.cityID || -11 == model.cityModel.cityID) {
                // Title rows (-1 and -11) use the title layout. The divider shows only from
                // position 2 onward, which keeps it off the first two rows.
                String detailAddress = listData.get(i).cityModel.cityName_Combine;
                String address = listData.get(i).cityModel.cityName;
                if (StringUtil.emptyOrNull(detailAddress)) {
                    detailAddress = address;
                }
                view = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.hotel_city_select_item_title_layout, null);
                View split = view.findViewById(R.id.splite_line);
                TextView cityInfo = (TextView) view.findViewById(R.id.city_info);
                split.setVisibility(i >= 2 ? View.VISIBLE : View.GONE);

                // -11 titles color the English name where it appears inside the city name.
                // Example: cityName 'Rome Roma' with cityNameEn 'Roma' colors indices 5 to 9. When
                // the English name is not found, the plain combined name is shown.
                if (-11 == model.cityModel.cityID) {
                    String cityName = listData.get(i).cityModel.cityName;
                    String cityNameEn = listData.get(i).cityModel.cityNameEn;
                    int startIndex = cityName.indexOf(cityNameEn);
                    if (startIndex != -1) {
                        SpannableString spannableString = new SpannableString(listData.get(i).cityModel.cityName);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#26aaf2")), startIndex,
                                startIndex + cityNameEn.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        cityInfo.setText(spannableString);
                    } else {
                        cityInfo.setText(detailAddress);
                    }
                } else {
                    cityInfo.setText(detailAddress);
                }

            } else {
                // A null holder here means the recycled view came from a special row, so a fresh
                // ordinary row is inflated and tagged.
                if (viewHolder == null) {
                    view = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.hotel_city_select_item_layout, null);
                    viewHolder = new ViewHolder();
                    bindViewHolder(viewHolder, view);
                    view.setTag(viewHolder);
                }
                viewHolder.cityEnInfo.setVisibility(View.GONE);
                // The text comes from actionListener by position. The English line shows only on
                // tab type 8194, and only when the English text is non-empty.
                viewHolder.cityInfo.setText(actionListener.getShowTextByPos(i));
                // The base style is applied again on every bind, so a recycled view does not keep
                // a highlight from another row.
                viewHolder.cityInfo.setTextAppearance(CtripBaseApplication.getInstance(), R.style.text_17_4e5f71);
                if (listEntity.getmTabType() == 8194) {
                    String enName = actionListener.getShowEnTextByPos(i);
                    viewHolder.cityEnInfo.setVisibility(StringUtil.emptyOrNull(enName) ? View.GONE : View.VISIBLE);
                    viewHolder.cityEnInfo.setText(enName);
                    viewHolder.cityEnInfo.setTextAppearance(CtripBaseApplication.getInstance(), R.style.hotel_text_12_808080);
                }

                // Rows highlighted by updateListLayout for business type 3 switch both lines to
                // the highlight styles.
                if (HotelCityModel.cityModelToHotelCityModel((HotelCity) model.cityModel).hotelAdditionInfoModel.needHighlight) {
                    viewHolder.cityInfo.setTextAppearance(CtripBaseApplication.getInstance(), R.style.text_20_ff9913);
                    viewHolder.cityEnInfo.setTextAppearance(CtripBaseApplication.getInstance(), R.style.text_12_ff9913);
                }
                // currentIndexs holds positions in the folded listData, so the check icon lines up
                // only when updateListLayout produced both from the same list.
                if (currentIndexs != null && currentIndexs.contains(i)) {
                    viewHolder.selectedIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.selectedIcon.setVisibility(View.GONE);
                }
                // The divider is hidden when the next row is a -1 title row, since the title
                // layout has its own divider line.
                if (i + 1 < getCount()) {
                    HotelModelForCityList modelNext = listData.get(i + 1);
                    if (modelNext != null && modelNext.cityModel.cityID == -1) {
                        viewHolder.splitLine.setVisibility(View.GONE);
                    } else {
                        viewHolder.splitLine.setVisibility(View.VISIBLE);
                    }
                }
            }

            return view;
        }

        private CharSequence buildItemText(HotelModelForCityList item) {
            if (ASMUtils.getInterface("848c8acfcfe7d27110ff681a8737041b", 4) != null) {
                return (CharSequence) ASMUtils.getInterface("848c8acfcfe7d27110ff681a8737041b", 4).accessFunc(4, new Object[]{item}, this);
            }
            // Builds a grid cell label from the combined name, else the city name, else an empty
            // string. Labels longer than five characters get the smaller span; for example,
            // 'Shanghai' (8 characters) gets longCitySpan. Under the recommend-tip AB test, a
            // non-empty tip is appended on a new line with tipSpan.
            if (item == null) return "";
            SpannableStringBuilder s = new SpannableStringBuilder("");
            String detailAddress = item.cityModel.cityName_Combine;
            String address = item.cityModel.cityName;
            if (StringUtil.emptyOrNull(detailAddress)) {
                detailAddress = StringUtil.emptyOrNull(address) ? "" : address;
            }
            s.append(detailAddress);
            s.setSpan(detailAddress.length() > 5 ? longCitySpan : citySpan, 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if (HotelUtils.isEnterHotCitySelectPageRecommendTipABTest()) {
                int start = s.length();
                String recommendTip = StringUtil.emptyOrNull(item.hotCityRecommendTip) ? "" : item.hotCityRecommendTip;
                if (!StringUtil.emptyOrNull(recommendTip)) {
                    s.append("\n");
                    s.append(recommendTip);
                    s.setSpan(tipSpan, start, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            return s;
        }


        private LinearLayout buildGrid(List<HotelModelForCityList> aModels) {
            if (ASMUtils.getInterface("848c8acfcfe7d27110ff681a8737041b", 5) != null) {
                return (LinearLayout) ASMUtils.getInterface("848c8acfcfe7d27110ff681a8737041b", 5).accessFunc(5, new Object[]{aModels}, this);
            }
            final LinearLayout wrap = new LinearLayout(getContext());
            wrap.setOrientation(LinearLayout.VERTICAL);
            // A null list yields an empty container. The row count rounds up: 10 models give 3
            // rows, with positions 8 and 9 filled in the last row and its other two cells made
            // invisible.
            if (aModels == null) return wrap;
            int lineCount = 0;
            if (aModels.size() % 4 == 0) {
                lineCount = aModels.size() / 4;
            } else {
                lineCount = aModels.size() / 4 + 1;
            }
            for (int j = 0; j < lineCount; j++) {
                final View recommend = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.hotel_city_select_item_special_layout, null);
                // Padding is 10 dip on the left and 40 dip on the right. The top is 10 dip on the
                // first row and 5 dip on later rows; the bottom is 10 dip on the last row and 0 on
                // the others, so only the grid's outer edges get full spacing.
                recommend.setPadding(DeviceInfoUtil.getPixelFromDip(10f),
                        (j == 0) ? DeviceInfoUtil.getPixelFromDip(10f) : DeviceInfoUtil.getPixelFromDip(5f),
                        DeviceInfoUtil.getPixelFromDip(40f),
                        (j == lineCount - 1) ? DeviceInfoUtil.getPixelFromDip(10f) : 0);
                for (int i = 0; i < 4; i++) {
                    TextView cityInfo = (TextView) ((ViewGroup) recommend).getChildAt(i);
                    int pos = j * 4 + i;
                    if (pos < aModels.size()) {
                        CharSequence detailAddress = buildItemText(aModels.get(pos));
                        if (cityInfo != null) {
                            cityInfo.setText(detailAddress);
                            // Each cell carries its model as its tag, so the click listener can
                            // pass that model to actionListener.
                            cityInfo.setTag(aModels.get(pos));
                            setItemClickListener(cityInfo);

                            if (currentModel != null && isSameCity(currentModel.cityModel, aModels.get(pos).cityModel)) {
                                cityInfo.setSelected(true);
                            } else {
                                cityInfo.setSelected(false);
                            }
                        }
                    } else {
                        if (cityInfo != null) {
                            cityInfo.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                wrap.addView(recommend);
            }
            return wrap;
        }

        private LinearLayout buildHotGrid(List<HotelModelForCityList> hotModels) {
            if (ASMUtils.getInterface("848c8acfcfe7d27110ff681a8737041b", 6) != null) {
                return (LinearLayout) ASMUtils.getInterface("848c8acfcfe7d27110ff681a8737041b", 6).accessFunc(6, new Object[]{hotModels}, this);
            }
            int line = hotModels.size() % 4;
            int count = hotModels.size() / 4;
            // Hot, guess and recommend grids all share buildGrid and its four-column layout.
            return buildGrid(hotModels);
        }


        private LinearLayout buildGuessGrid(List<HotelModelForCityList> guessModels) {
            if (ASMUtils.getInterface("848c8acfcfe7d27110ff681a8737041b", 7) != null) {
                return (LinearLayout) ASMUtils.getInterface("848c8acfcfe7d27110ff681a8737041b", 7).accessFunc(7, new Object[]{guessModels}, this);
            }
            return buildGrid(guessModels);
        }

        private LinearLayout buildRecommendGrid(List<HotelModelForCityList> guessModels) {
            if (ASMUtils.getInterface("848c8acfcfe7d27110ff681a8737041b", 8) != null) {
                return (LinearLayout) ASMUtils.getInterface("848c8acfcfe7d27110ff681a8737041b", 8).accessFunc(8, new Object[]{guessModels}, this);
            }
            return buildGrid(guessModels);
        }

        private boolean isSameCity(CityModel c1, CityModel c2) {
            if (ASMUtils.getInterface("848c8acfcfe7d27110ff681a8737041b", 9) != null) {
                return (boolean) ASMUtils.getInterface("848c8acfcfe7d27110ff681a8737041b", 9).accessFunc(9, new Object[]{c1, c2}, this);
            }
            // Two cities match only when both are non-null and agree on cityID, districtID and
            // provinceId. Names are not compared.
            if (c2 == null) return false;
            if (c1 == null) return false;
            if (c1.cityID != c2.cityID
                    || c1.districtID != c2.districtID
                    || c1.provinceId != c2.provinceId) {
                return false;
            }
            return true;
        }

        /**
         * Holds the views of an ordinary row, so a recycled view skips the findViewById lookups.
         */
        class ViewHolder {
            public TextView cityInfo;
            public TextView cityEnInfo;
            public ImageView selectedIcon;
            public View splitLine;
        }

        private void bindViewHolder(ViewHolder viewHolder, View convertView) {
            if (ASMUtils.getInterface("848c8acfcfe7d27110ff681a8737041b", 10) != null) {
                ASMUtils.getInterface("848c8acfcfe7d27110ff681a8737041b", 10).accessFunc(10, new Object[]{viewHolder, convertView}, this);
                return;
            }
            viewHolder.cityInfo = (TextView) convertView.findViewById(R.id.city_info);
            viewHolder.cityEnInfo = (TextView) convertView.findViewById(R.id.city_en_info);
            viewHolder.selectedIcon = (ImageView) convertView.findViewById(R.id.selected_item);
            viewHolder.splitLine = convertView.findViewById(R.id.splite_line);
        }

        /**
         * 设置item的点击事件
         */
        private void setItemClickListener(View view) {
            if (ASMUtils.getInterface("848c8acfcfe7d27110ff681a8737041b", 1) != null) {
                ASMUtils.getInterface("848c8acfcfe7d27110ff681a8737041b", 1).accessFunc(1, new Object[]{view}, this);
                return;
            }
            // Replaces any click listener the view already had. The tag is read at click time, so
            // it may be set before or after this call, but clicks on views whose tag is not a
            // HotelModelForCityList do nothing.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ASMUtils.getInterface("95dfe9009153633f896827c0f9e069f6", 1) != null) {
                        ASMUtils.getInterface("95dfe9009153633f896827c0f9e069f6", 1).accessFunc(1, new Object[]{view}, this);
                        return;
                    }

                    if (view.getTag() instanceof HotelModelForCityList) {
                        HotelModelForCityList checkItem = (HotelModelForCityList) view.getTag();
                        UBTLogUtil.logDevTrace("o_hotel_item", null);
                        HotelCity hotelCity = (HotelCity) checkItem.cityModel;
                        if (hotelCity != null) {
                            HotelActionLogUtil.logTrace("o_widget_city_selected", "city: " + hotelCity.cityName);
                        }
                        if (actionListener != null) {
                            actionListener.processListItemClick(checkItem);
                        }
                    }
                }
            });
        }

        private TextView findAvailableInfoView(View v) {
            if (ASMUtils.getInterface("848c8acfcfe7d27110ff681a8737041b", 2) != null) {
                return (TextView) ASMUtils.getInterface("848c8acfcfe7d27110ff681a8737041b", 2).accessFunc(2, new Object[]{v}, this);
            }
            // Returns the first of city_info2 to city_info7 that is not VISIBLE, checked in that
            // order, or null when all six are showing.
            if (v.findViewById(R.id.city_info2).getVisibility() != View.VISIBLE) {
                return (TextView) v.findViewById(R.id.city_info2);
            } else if (v.findViewById(R.id.city_info3).getVisibility() != View.VISIBLE) {
                return (TextView) v.findViewById(R.id.city_info3);
            } else if (v.findViewById(R.id.city_info4).getVisibility() != View.VISIBLE) {
                return (TextView) v.findViewById(R.id.city_info4);
            } else if (v.findViewById(R.id.city_info5).getVisibility() != View.VISIBLE) {
                return (TextView) v.findViewById(R.id.city_info5);
            } else if (v.findViewById(R.id.city_info6).getVisibility() != View.VISIBLE) {
                return (TextView) v.findViewById(R.id.city_info6);
            } else if (v.findViewById(R.id.city_info7).getVisibility() != View.VISIBLE) {
                return (TextView) v.findViewById(R.id.city_info7);
            }

            return null;
        }


    }


    protected AbsListView.OnScrollListener mScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (ASMUtils.getInterface("3fbe1aec3a9533328b6cce33f60823cd", 1) != null) {
                ASMUtils.getInterface("3fbe1aec3a9533328b6cce33f60823cd", 1).accessFunc(1, new Object[]{view, scrollState}, this);
                return;
            }
            // Hides the soft keyboard as soon as the user starts dragging or flinging the list.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                if (searchView != null) {
                    CtripInputMethodManager.hideSoftInput(searchView);
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (ASMUtils.getInterface("3fbe1aec3a9533328b6cce33f60823cd", 2) != null) {
                ASMUtils.getInterface("3fbe1aec3a9533328b6cce33f60823cd", 2).accessFunc(2, new Object[]{view, firstVisibleItem, visibleItemCount, totalItemCount}, this);
                return;
            }
        }
    };


    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            if (ASMUtils.getInterface("f6a8d02b127529cbf514287c24775469", 1) != null) {
                ASMUtils.getInterface("f6a8d02b127529cbf514287c24775469", 1).accessFunc(1, new Object[]{adapterView, view, i, l}, this);
                return;
            }
            // Handles taps on enabled ordinary rows. Position i indexes listData directly; the
            // chosen city name is logged and the row model is passed to actionListener.
            UBTLogUtil.logDevTrace("o_hotel_item", null);
            HotelCity hotelCity = (HotelCity) listData.get(i).cityModel;
            if (hotelCity != null) {
                HotelActionLogUtil.logTrace("o_widget_city_selected", "city: " + hotelCity.cityName);
            }
            if (actionListener != null) {
                actionListener.processListItemClick(listData.get(i));
            }
        }
    };

    protected View.OnClickListener gotoLocalHotTab = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (ASMUtils.getInterface("039193994be8afe43da0ff2c86792576", 1) != null) {
                ASMUtils.getInterface("039193994be8afe43da0ff2c86792576", 1).accessFunc(1, new Object[]{view}, this);
                return;
            }
            UBTLogUtil.logDevTrace("c_hotel_dest_more", null);
            // Tab index 2 exists only when showLocalHot gave the bar a third tab; selecting it
            // goes through the tab group.
            tabGroupButton.setDefaultTab(2);
        }
    };

    public void setHotCityListForInn( ArrayList<String> abtestInnHotCityList) {
        if (ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 23) != null) {
            ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 23).accessFunc(23, new Object[]{abtestInnHotCityList}, this);
            return;
        }
        // Replaces the ID list that updateListLayout uses for business type 3. Each cityID is
        // converted with String.valueOf before it is looked up in this list.
        innHotCityIds = abtestInnHotCityList;
    }


    public void setGroupListData(ArrayList<CityListSection> groupListDatas) {
        if (ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 24) != null) {
            ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 24).accessFunc(24, new Object[]{groupListDatas}, this);
        }

    }

    public void setCallBack(SyncCallBack callBack) {
        if (ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 25) != null) {
            ASMUtils.getInterface("26970c67561a51f569cdd1f668dca510", 25).accessFunc(25, new Object[]{callBack}, this);
            return;
        }
        // Read by initLocalHotLayout, so set it before that call for the local hot panel to
        // receive it.
        this.callBack = callBack;
    }

}
