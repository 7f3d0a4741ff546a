/*
 * A city picker screen that shows a row of tabs, a sectioned city list with a left index column,
 * and a local hot-search panel, and switches between them by tab. initView inflates the root
 * layout and wires the list listeners. The setters then supply the search field, entity, sections
 * and callbacks, and initTopLayout builds the tabs from that state, so initView and setSearchView
 * must run before it. Choosing a tab writes a tab type into entity, asks the CityListCallback to
 * refresh, and swaps listView for mLocalHotView. Scrolling highlights the index entry of the first
 * visible row, and tapping an entry scrolls the list through indexCallback.onQueryChanged.
 */
package ctrip.android.hotel.view.UI.citylist;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.utils.ResoucesUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.model.HotelDateViewModel;
import ctrip.android.hotel.framework.model.citylist.CityListSection;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.framework.sotp.callback.SyncCallBack;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.utils.HotelLocationUtils;
import ctrip.android.hotel.framework.utils.LongShortRentUtils;
import ctrip.android.hotel.framework.view.pressdown.HotelPressDownButton;
import ctrip.android.hotel.view.common.widget.HotelCityTabGroupButton;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.imm.CtripInputMethodManager;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method and listener body here starts by asking ASMUtils.getInterface for a handler under a
 * fixed key and number; when one is returned, the arguments are passed to its accessFunc (with its
 * result returned where the method has one) and the code below is skipped.
 */
public class HotelCityView2 extends HotelCityView implements View.OnClickListener {
    private LinearLayout tabLayout;
    private HotelCityTabGroupButton tabGroupButton2;
    private LinearLayout leftIndexLayout;
    /**
     * Starts as a fresh entity so tab-type reads work before setmEntity replaces it; the selected
     * tab type (8193, 8194 or 8196) is written back into whichever entity is current.
     */
    private HotelCityListEntity entity = new HotelCityListEntity();
    protected List<String> mIndexData = new ArrayList<String>();
    /**
     * List sections; the list rows are addressed by section position, and mGroupIndexData collects
     * their distinct subtitles for the left index column.
     */
    public ArrayList<CityListSection> mGroupCityList = new ArrayList<>();
    public ArrayList<String> mGroupIndexData = new ArrayList<>();
    private CityListAdapter adapter2;
    private EditText searchView;
    private HotelDateViewModel dateViewModel2;
    private boolean showLocalHot2;
    private HotelCity localCity2;
    private CityListCallback actionListener2;
    private ListView listView;
    ImageView indexImage;
    private HotelModelForCityList currentModel2;
    public HotelLocalHotView mLocalHotView;
    private SyncCallBack callBack2;
    /**
     * Only read by getHotCityOffsetIndex; together with mCurrentCityList it yields an offset of
     * size minus one.
     */
    private ArrayList<HotelModelForCityList> mTopHotList = new ArrayList<>();
    private ArrayList<HotelModelForCityList> mCurrentCityList = new ArrayList<>();

    public HotelCityView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotelCityView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * @category 初始化头部布局
     */
    @Override
    public void initTopLayout(Context context) {
        if (ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 1) != null) {
            ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 1).accessFunc(1, new Object[]{context}, this);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the layout params come from the addView call below.
        View topLayout = inflater.inflate(R.layout.hotel_city_select_tap2, null);
        tabGroupButton2 = (HotelCityTabGroupButton) topLayout.findViewById(R.id.tab_group_button);
        initTabLayout(tabGroupButton2, entity);
        // Clearing first means a repeated call replaces the top layout instead of stacking a
        // second copy.
        tabLayout.removeAllViews();
        tabLayout.addView(topLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // searchView must already be set through setSearchView, since it is dereferenced here
        // without a check.
        searchView.setHint(entity.getmSearchHint());
        searchView.requestFocus();
        searchView.setOnClickListener(searchClickListener2);
    }

    public void initTabLayout(HotelCityTabGroupButton tabGroup, HotelCityListEntity entity) {
        if (ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 2) != null) {
            ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 2).accessFunc(2, new Object[]{tabGroup, entity}, this);
            return;
        }
        HotelCityTabGroupButton.OnTabItemSelectedListener listener = tabSelectListener;
        tabGroup.setIsMatchFont(true);
        tabGroup.setIsSelectBold(true);

        // Top layout types 4097 and 4100 hide the tab group; any other value leaves its visibility
        // untouched.
        if (entity.getmTopLayoutType() == 4097) {
            tabGroup.setVisibility(View.GONE);
        } else if (entity.getmTopLayoutType() == 4100) {
            tabGroup.setVisibility(View.GONE);
        }
        tabGroup.setBackgroundWithTabGroup(R.color.hotel_background_white);
        tabGroup.setTextColor(getContext().getResources().getColorStateList(R.color.hotel_common_tab_color_selector));
        List<String> tabList = new ArrayList<>();
        tabList.add(entity.getmLeftText());
        tabList.add(entity.getmRightText());
        HotelLocationUtils.isOverseaLocation(CTLocationUtil.getCachedCoordinate());
        tabGroup.setIsMatchFont(true);
        // The third tab is added only when showLocalHot2 is set, which setShowLocalHot allows just
        // for non-global callers.
        if (showLocalHot2) {
            // A city name of at most four characters becomes the label name + "热搜"; a longer or
            // missing name falls back to the generic "本地热搜" label.
            if (localCity2 != null && localCity2.cityName != null && localCity2.cityName.length() <= 4) {
                tabList.add(localCity2.cityName + "热搜");
            } else {
                tabList.add("本地热搜");
            }
            tabGroup.setTabSize(3);
        }
        tabGroup.setIsSelectBold(true);
        tabGroup.setTabItemArrayText(tabList);
        tabGroup.setOnTabItemSelectedListener(listener);
        // Tab type 8193 opens tab 0, and every other type opens tab 1, so a stored 8196 also opens
        // on tab 1 here.
        int index = 0;
        if (entity.getmTabType() != 8193) {
            index = 1;
        }
        tabGroup.setDefaultTab(index);
    }

    /**
     * HotelCityTabGroupButton.OnTabItemSelectedListener
     */
    private HotelCityTabGroupButton.OnTabItemSelectedListener tabSelectListener = new HotelCityTabGroupButton.OnTabItemSelectedListener() {
        @Override
        public void onTabItemClicked(int index) {
            if (ASMUtils.getInterface("4f99c008bbd53d6e9b0a370e5ce58e08", 1) != null) {
                ASMUtils.getInterface("4f99c008bbd53d6e9b0a370e5ce58e08", 1).accessFunc(1, new Object[]{new Integer(index)}, this);
                return;
            }
            // Tab clicks go straight to selectTab with the clicked position.
            selectTab(index);
        }
    };

    /**
     * Maps tab 0 to type 8193, tab 1 to 8194 and tab 2 to 8196; any other index changes nothing
     * and logs nothing.
     */
    private void selectTab(int index) {
        if (ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 3) != null) {
            ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 3).accessFunc(3, new Object[]{new Integer(index)}, this);
            return;
        }
        if (index == 0) {
            entity.setmTabType(8193);
            // The list/panel swap happens only when a CityListCallback is set, while the trace log
            // below runs in either case.
            if (actionListener2 != null) {
                actionListener2.refreshLayout();
                listView.setVisibility(View.VISIBLE);
                // The scroll to the top is posted to the handler, so it runs on a later loop turn,
                // after refreshLayout and the visibility change have been applied.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (ASMUtils.getInterface("8948a1fef1416e4e497424618ef61e25", 1) != null) {
                            ASMUtils.getInterface("8948a1fef1416e4e497424618ef61e25", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        listView.setSelection(0);
                    }
                });
                mLocalHotView.setVisibility(View.GONE);
            }
            UBTLogUtil.logDevTrace("c_hotel_dest_domestic", null);
        } else if (index == 1) {
            entity.setmTabType(8194);
            if (actionListener2 != null) {
                actionListener2.refreshLayout();
                listView.setVisibility(View.VISIBLE);
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (ASMUtils.getInterface("ffa00f1f45c21cdd7d393ef62f8cd43b", 1) != null) {
                            ASMUtils.getInterface("ffa00f1f45c21cdd7d393ef62f8cd43b", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        listView.setSelection(0);
                    }
                });
                mLocalHotView.setVisibility(View.GONE);
            }
            UBTLogUtil.logDevTrace("c_hotel_dest_oversea", null);
        } else if (index == 2) {
            // 当前为本地热搜
            indexImage.setVisibility(View.GONE);
            entity.setmTabType(8196);
            if (actionListener2 != null) {
                actionListener2.refreshLayout();
                listView.setVisibility(View.GONE);
                // The local panel is rebuilt and given the local city and dates with position 0
                // and empty strings before it is shown.
                mLocalHotView.initView();
                mLocalHotView.setData(0, localCity2, dateViewModel2, "", "");
                mLocalHotView.setVisibility(View.VISIBLE);
            }
            UBTLogUtil.logDevTrace("c_hotel_dest_native", null);
        }
    }

    @Override
    public void setSearchView(EditText view) {
        if (ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 4) != null) {
            ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 4).accessFunc(4, new Object[]{view}, this);
            return;
        }
        this.searchView = view;
    }

    @Override
    public void setDateViewModel(HotelDateViewModel dateViewModel) {
        if (ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 5) != null) {
            ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 5).accessFunc(5, new Object[]{dateViewModel}, this);
            return;
        }
        this.dateViewModel2 = dateViewModel;
    }

    @Override
    public void initLocalHotLayout(HotelCity city) {
        if (ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 6) != null) {
            ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 6).accessFunc(6, new Object[]{city}, this);
            return;
        }
        // Sets up the local panel with the city and the stored SyncCallBack, so setCallBack should
        // run before this for the panel to get a non-null callback.
        mLocalHotView.setLocalCity(city);
        mLocalHotView.initView();
        mLocalHotView.setCallBack(callBack2);
        mLocalHotView.setHideLoading(true);

        localCity2 = city;
        // Tab labels are rebuilt only for a non-null city while local hot is enabled;
        // tabGroupButton2 must exist, so initTopLayout has to run first.
        if (localCity2 != null && showLocalHot2) {
            List<String> tabList = new ArrayList<>();
            tabList.add(entity.getmLeftText());
            tabList.add(entity.getmRightText());
            // Same four-character rule as initTabLayout, so both paths produce identical third-tab
            // labels.
            if (localCity2 != null && localCity2.cityName != null && localCity2.cityName.length() <= 4) {
                tabList.add(localCity2.cityName + "热搜");
            } else {
                tabList.add("本地热搜");
            }
            tabGroupButton2.setIsMatchFont(true);
            tabGroupButton2.setTabSize(3);
            tabGroupButton2.setTabItemArrayText(tabList);
        }

    }

    @Override
    public List<HotelModelForCityList> getTopHotDest(HotelCity city, int index) {
        if (ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 7) != null) {
            return (List) ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 7).accessFunc(7, new Object[]{city, new Integer(index)}, this);
        }
        // Delegates to the local panel, so the result depends on initView having created
        // mLocalHotView.
        return mLocalHotView.getTopHotDest(city, index);
    }

    @Override
    public void initIndexLayout() {
        if (ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 8) != null) {
            ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 8).accessFunc(8, new Object[0], this);
            return;
        }
        // The index column exists only for tab type 8194; for the other types it is hidden and
        // nothing is built.
        if (entity.getmTabType() != 8194) {
            leftIndexLayout.setVisibility(View.GONE);
            return;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DeviceInfoUtil.getPixelFromDip(44));
        leftIndexLayout.removeAllViews();
        // Clearing the remembered selection forces the refresh at the end to restyle the new
        // entries even when the same text was selected before.
        selectedIndex = "";
        for (int i = 0; i < mGroupCityList.size(); i++) {
            CityListSection group = mGroupCityList.get(i);
            // Duplicate subtitles are skipped, so each label appears once, in the order its first
            // section appears.
            if (!mGroupIndexData.contains(group.subtitle)) {
                mGroupIndexData.add(group.subtitle);
            }
        }
        if (mGroupIndexData.size() > 0) {
            int size = mGroupIndexData.size();
            for (int i = 0; i < size; i++) {
                HotelPressDownButton indexView = new HotelPressDownButton(CtripBaseApplication.getInstance());
                indexView.setText(mGroupIndexData.get(i));
                indexView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                indexView.setPadding(DeviceInfoUtil.getPixelFromDip(16), 0, 0, 0);
                indexView.setTextAppearance(getContext(), R.style.hotel_text_14_666666);
                indexView.setLayoutParams(params);
                // Each entry routes taps to this view's onClick, which turns the entry text into a
                // list jump.
                indexView.setOnClickListener(this);
                leftIndexLayout.addView(indexView);
            }
            leftIndexLayout.setVisibility(View.VISIBLE);
        } else {
            leftIndexLayout.setVisibility(View.GONE);
        }

        // Highlights the entry for the first list row after the column is rebuilt.
        refreshIndexLeftLayout(0);
    }

    /**
     * Text of the currently highlighted index entry; an empty string means none is highlighted
     * yet.
     */
    String selectedIndex = "";

    /**
     * startVisible is the first visible list position, given by the scroll listener or 0 from
     * initIndexLayout.
     */
    public void refreshIndexLeftLayout(int startVisible) {
        if (ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 9) != null) {
            ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 9).accessFunc(9, new Object[]{new Integer(startVisible)}, this);
            return;
        }
        int count = leftIndexLayout.getChildCount();
        final String indexText;
        // Rows below section count minus one take their own section's subtitle; later rows map to
        // the letter index. With 5 sections, rows 0 to 3 pick subtitles and row 4 or beyond picks
        // "字母索引".
        if (startVisible < getGroupIndexPosition() - 1) {
            indexText = mGroupCityList.get(startVisible).subtitle;
            indexImage.setVisibility(View.GONE);
        } else {
            // The index image is shown 10 ms later through a posted runnable rather than at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("b7713ea259affd1d6de7b61f81e23f69", 1) != null) {
                        ASMUtils.getInterface("b7713ea259affd1d6de7b61f81e23f69", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                    indexImage.setVisibility(View.VISIBLE);
                }
            }, 10L);
            indexText = "字母索引";
        }
        // Skipping unchanged text keeps the many scroll callbacks from restyling every entry each
        // time.
        if (selectedIndex.equalsIgnoreCase(indexText)) {
            return;
        }
        // Before initIndexLayout adds entries there is nothing to restyle, and selectedIndex stays
        // as it was.
        if (leftIndexLayout.getChildCount() == 0) {
            // leftIndexLayout 还没创建
            return;
        }
        for (int i = 0; i < count; i++) {
            View v = leftIndexLayout.getChildAt(i);
            if (v instanceof TextView) {
                TextView indexview = (TextView) v;
                // The matching entry gets a white background and the highlight style, and every
                // other entry is reset to transparent with the plain grey style; if nothing
                // matches, all are reset and selectedIndex keeps its old value.
                if (indexText.equalsIgnoreCase(indexview.getText().toString())) {
                    selectedIndex = indexText;
                    indexview.setBackgroundColor(getContext().getResources().getColor(R.color.hotel_background_white));
                    indexview.setTextAppearance(getContext(), R.style.hotel_text_14_0086f6);
                } else {
                    indexview.setBackgroundColor(getContext().getResources().getColor(R.color.hotel_color_transparent));
                    indexview.setTextAppearance(getContext(), R.style.hotel_text_14_666666);
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 10) != null) {
            ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 10).accessFunc(10, new Object[]{v}, this);
            return;
        }
        // Tapping the index image acts like choosing the "字母索引" entry.
        if (v.getId() == R.id.index_img) {
            indexCallback.onQueryChanged("字母索引");
            return;
        }
        // Only TextView sources are handled; their visible text is both the jump target and the
        // log tag.
        if (v instanceof TextView) {
            TextView indexview = (TextView) v;
            String index = indexview.getText().toString();
            indexCallback.onQueryChanged(index);
            logSectionClick(index);
        }
    }

    /**
     * Bridges index taps, tab refresh and row selection back to this view and to the
     * CityListCallback; the adapter also receives it as its listener.
     */
    CityListBase indexCallback = new CityListBase() {
        @Override
        public void onQueryChanged(String query) {
            if (ASMUtils.getInterface("bbcc0038ffac82fb0c5165083a2282a5", 1) != null) {
                ASMUtils.getInterface("bbcc0038ffac82fb0c5165083a2282a5", 1).accessFunc(1, new Object[]{query}, this);
                return;
            }
            // A single uppercase letter A to Z jumps inside the section of type 6, whose items are
            // matched by a cityName equal to that letter, ignoring case.
            if (query.length() == 1) {
                char t = query.toCharArray()[0];
                if (t >= 'A' && t <= 'Z') {
                    List<HotelModelForCityList> section6 = findGroup(6).items;
                    int position = 0;
                    for (int i = 0; i < section6.size(); i++) {
                        if (section6.get(i).cityModel.cityName.equalsIgnoreCase(String.valueOf(t))) {
                            position = i;
                            break;
                        }
                    }
                    // Row = item index + section count - 1; with 5 sections and the letter found
                    // at item 3 this selects row 7, and a letter not found gives item 0 and row 4.
                    setSelection(position + mGroupCityList.size() - 1);
                    return;
                }
            }
            // Any other query, including a lowercase letter, selects the section whose subtitle
            // matches ignoring case, or row 0 when none matches.
            int position = 0;
            for (int i = 0; i < mGroupCityList.size(); i++) {
                if (mGroupCityList.get(i).subtitle.equalsIgnoreCase(query)) {
                    position = i;
                    break;
                }
            }
            setSelection(position);
        }

        @Override
        public void refresh() {
            if (ASMUtils.getInterface("bbcc0038ffac82fb0c5165083a2282a5", 2) != null) {
                ASMUtils.getInterface("bbcc0038ffac82fb0c5165083a2282a5", 2).accessFunc(2, new Object[0], this);
                return;
            }
            // When tab 2 is already current the index is first moved to 0; setDefaultTab(2) is
            // then called in either case.
            if (2 == tabGroupButton2.getIndex()) {
                tabGroupButton2.setIndex(0);
            }
            tabGroupButton2.setDefaultTab(2);
        }

        @Override
        public void bindModel(HotelModelForCityList model) {
            if (ASMUtils.getInterface("bbcc0038ffac82fb0c5165083a2282a5", 3) != null) {
                ASMUtils.getInterface("bbcc0038ffac82fb0c5165083a2282a5", 3).accessFunc(3, new Object[]{model}, this);
                return;
            }
            // A chosen row goes to the CityListCallback; with no callback set the choice is
            // dropped.
            if (actionListener2 != null) {
                actionListener2.processListItemClick(model);
            }
        }
    };

    @Override
    public void updateListLayout(int leftMargin) {
        if (ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 12) != null) {
            ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 12).accessFunc(12, new Object[]{new Integer(leftMargin)}, this);
            return;
        }
        // The adapter is picked once, from the callback when present or else from getmAdapter, and
        // must be a CityListAdapter for the cast to succeed.
        if (adapter2 == null) {
            adapter2 = (CityListAdapter) (actionListener2 != null ? actionListener2.getListAdapter() : getmAdapter());
            adapter2.setCurrentModel(currentModel2);
            // indexCallback lets the adapter's own controls jump the list and choose cities
            // through the same paths as the index column.
            adapter2.setListener(indexCallback);
            listView.setAdapter(adapter2);
        }
        // Oversea display is on only for tab type 8194, and the section list is re-bound on every
        // call before the adapter is invalidated.
        adapter2.setShowOversea(entity.getmTabType() == 8194);
        adapter2.setGroupCityList(mGroupCityList);
        adapter2.notifyDataSetInvalidated();
    }

    protected AbsListView.OnScrollListener mScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (ASMUtils.getInterface("a95961e36ad4cc7f4347631e14f6fb06", 1) != null) {
                ASMUtils.getInterface("a95961e36ad4cc7f4347631e14f6fb06", 1).accessFunc(1, new Object[]{view, new Integer(scrollState)}, this);
                return;
            }
            // The keyboard is hidden when the user drags or flings the list, not when scrolling
            // stops; with no search field set nothing happens.
            if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) && searchView != null) {
                CtripInputMethodManager.hideSoftInput(searchView);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {
            if (ASMUtils.getInterface("a95961e36ad4cc7f4347631e14f6fb06", 2) != null) {
                ASMUtils.getInterface("a95961e36ad4cc7f4347631e14f6fb06", 2).accessFunc(2, new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this);
                return;
            }
            // Every scroll event updates the index highlight, relying on the unchanged-text check
            // to stay cheap.
            refreshIndexLeftLayout(firstVisibleItem);
        }
    };

    /**
     * Returns the first section whose type equals groupId, or null when none does.
     */
    public CityListSection findGroup(int groupId) {
        if (ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 13) != null) {
            return (CityListSection) ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 13).accessFunc(13, new Object[]{new Integer(groupId)}, this);
        }
        for (CityListSection section : mGroupCityList) {
            if (section.type == groupId) {
                return section;
            }
        }
        return null;
    }

    @Override
    public void setSelection(int position) {
        if (ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 14) != null) {
            ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 14).accessFunc(14, new Object[]{new Integer(position)}, this);
            return;
        }
        // Position is a list row; callers convert section or item positions into rows before
        // calling.
        listView.setSelection(position);
    }

    @Override
    public void setmEntity(HotelCityListEntity entity) {
        if (ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 15) != null) {
            ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 15).accessFunc(15, new Object[]{entity}, this);
            return;
        }
        // Replaces the default entity, so tab type and text reads afterwards come from the
        // caller's object.
        this.entity = entity;
    }

    @Override
    public void setmIndexData(List<String> mIndexData) {
        if (ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 16) != null) {
            ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 16).accessFunc(16, new Object[]{mIndexData}, this);
            return;
        }
        this.mIndexData = mIndexData;
    }

    @Override
    public void setmActionListener(CityListCallback mActionListener) {
        if (ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 17) != null) {
            ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 17).accessFunc(17, new Object[]{mActionListener}, this);
            return;
        }
        this.actionListener2 = mActionListener;
    }

    @Override
    public EditText getmSearchView() {
        if (ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 18) != null) {
            return (EditText) ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 18).accessFunc(18, new Object[0], this);
        }
        return searchView;
    }


    @Override
    public void setCurrentModel(HotelModelForCityList currentModel) {
        if (ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 19) != null) {
            ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 19).accessFunc(19, new Object[]{currentModel}, this);
            return;
        }
        this.currentModel2 = currentModel;
    }

    @Override
    public void setShowLocalHot(boolean showLocalHot, boolean isGlobal) {
        if (ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 20) != null) {
            ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 20).accessFunc(20, new Object[]{new Byte(showLocalHot ? (byte) 1 : (byte) 0), new Byte(isGlobal ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Local hot is shown only when requested and not global; for example (true, true) stores
        // false.
        this.showLocalHot2 = showLocalHot && !isGlobal;
    }

    @Override
    public int getHotCityOffsetIndex() {
        if (ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 21) != null) {
            return (Integer) ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 21).accessFunc(21, new Object[0], this);
        }
        int index = 0;
        // Returns size minus one for a non-empty list and 0 otherwise, so an empty list and a
        // one-item list both give 0; three items give 2.
        if (mTopHotList != null && mTopHotList.size() > 0) {
            index = mTopHotList.size() - 1;
        }
        return index;
    }

    @Override
    public int getCurrentCityOffsetIndex() {
        if (ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 22) != null) {
            return (Integer) ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 22).accessFunc(22, new Object[0], this);
        }
        int index = 0;
        // Same rule as the hot-city offset, applied to mCurrentCityList.
        if (mCurrentCityList != null && mCurrentCityList.size() > 0) {
            index = mCurrentCityList.size() - 1;
        }
        return index;
    }

    @Override
    public HotelLocalHotView getLocalHotView() {
        if (ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 23) != null) {
            return (HotelLocalHotView) ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 23).accessFunc(23, new Object[0], this);
        }
        return mLocalHotView;
    }

    @Override
    public BaseAdapter getmAdapter() {
        if (ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 24) != null) {
            return (BaseAdapter) ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 24).accessFunc(24, new Object[0], this);
        }
        // Creates the adapter lazily and shares it with updateListLayout, which reuses adapter2
        // once it is set.
        if (adapter2 == null) {
            adapter2 = new CityListAdapter();
        }
        return adapter2;
    }

    @Override
    public void initView() {
        if (ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 25) != null) {
            ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 25).accessFunc(25, new Object[0], this);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.hotel_city_list_view_layout2, null);
        tabLayout = (LinearLayout) rootView.findViewById(R.id.tap_layout);
        // In long-rent mode the tab area is hidden, though the tabs are still built later into it.
        if (LongShortRentUtils.INSTANCE.isLongRent()) {
            tabLayout.setVisibility(GONE);
        }
        leftIndexLayout = (LinearLayout) rootView.findViewById(R.id.list_view_left_index);
        listView = (ListView) rootView.findViewById(R.id.list_view);
        indexImage = (ImageView) rootView.findViewById(R.id.index_img);
        // The index image shares this view's onClick, which tells it apart by its id.
        indexImage.setOnClickListener(this);

        // The scroll listener drives the index highlight and keyboard hiding; the item listener
        // hands chosen rows to the callback.
        listView.setOnScrollListener(mScrollListener);
        listView.setOnItemClickListener(itemClickListener2);
        addView(rootView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // The local panel lives in the same inflated root and is initialised once here; selectTab
        // re-initialises it when tab 2 opens.
        mLocalHotView = (HotelLocalHotView) rootView.findViewById(R.id.local_hot_view);
        mLocalHotView.initView();
    }

    private float getIndexLayoutHeight() {
        if (ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 26) != null) {
            return (Float) ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 26).accessFunc(26, new Object[0], this);
        }
        int topLayoutCount = 1;
        // Top layout type 4099 counts two search-height rows instead of one.
        if (entity.getmTopLayoutType() == 4099) {
            topLayoutCount = 2;
        }
        // Height = window - status bar - title bar - rows x search height; with 1920, 60, 132 and
        // a 132 search height, one row gives 1596 and two rows give 1464.
        return DeviceUtil.getWindowHeight() - ResoucesUtils.getStatusBarHeight() - getResources().getDimension(R.dimen.titlePreferredHeightNoShadow) - topLayoutCount * getResources().getDimension(R.dimen.city_select_search_height);
    }

    public int getGroupIndexPosition() {
        if (ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 27) != null) {
            return (Integer) ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 27).accessFunc(27, new Object[0], this);
        }
        // The section count is the boundary refreshIndexLeftLayout uses to split section rows from
        // letter-index rows.
        return mGroupCityList.size();
    }

    @Override
    public void setGroupListData(ArrayList<CityListSection> groupData) {
        if (ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 28) != null) {
            ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 28).accessFunc(28, new Object[]{groupData}, this);
            return;
        }
        // Keeps the caller's list by reference, so later changes to it show up on the next
        // updateListLayout or initIndexLayout.
        this.mGroupCityList = groupData;
    }

    @Override
    public void setCallBack(SyncCallBack callBack) {
        if (ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 29) != null) {
            ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 29).accessFunc(29, new Object[]{callBack}, this);
            return;
        }
        // Stored for initLocalHotLayout, which hands it to the local panel.
        this.callBack2 = callBack;
    }

    private void logSectionClick(String btnTag) {
        if (ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 11) != null) {
            ASMUtils.getInterface("17249c6be99841d6682c54e5eeb24aa9", 11).accessFunc(11, new Object[]{btnTag}, this);
            return;
        }
        // Null or empty tags log nothing.
        if (StringUtil.emptyOrNull(btnTag)) {
            return;
        }
        // Checks run in order and the first substring match wins, so a tag containing both "欧" and
        // "美洲" logs the Europe event; tags matching none log nothing.
        if (btnTag.contains("推荐")) {
            UBTLogUtil.logDevTrace("c_hotel_recommend", null);
        } else if (btnTag.contains("日韩")) {
            UBTLogUtil.logDevTrace("c_hotel_japankorea", null);
        } else if (btnTag.contains("东南亚")) {
            UBTLogUtil.logDevTrace("c_hotel_southeastasia", null);
        } else if (btnTag.contains("欧")) {
            UBTLogUtil.logDevTrace("c_hotel_europe", null);
        } else if (btnTag.contains("美洲")) {
            UBTLogUtil.logDevTrace("c_hotel_america", null);
        } else if (btnTag.contains("澳中东非")) {
            UBTLogUtil.logDevTrace("c_hotel_azdf", null);
        } else if (btnTag.contains("字母索引")) {
            UBTLogUtil.logDevTrace("c_hotel_index", null);
        }
    }

    private AdapterView.OnItemClickListener itemClickListener2 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (ASMUtils.getInterface("8d179abdd8a553582d0cef0c1bbb71f9", 1) != null) {
                ASMUtils.getInterface("8d179abdd8a553582d0cef0c1bbb71f9", 1).accessFunc(1, new Object[]{adapterView, view, new Integer(position), new Long(id)}, this);
                return;
            }
            UBTLogUtil.logDevTrace("o_hotel_item", null);
            // The row data comes from the list's adapter; only HotelModelForCityList items
            // continue, and other rows are ignored after the tap is logged.
            Object adapterData = adapterView.getAdapter().getItem(position);
            if (adapterData instanceof HotelModelForCityList) {
                HotelModelForCityList model = (HotelModelForCityList) adapterData;
                // The city name is logged only when the model carries a city; the model is
                // forwarded either way.
                if (model.cityModel != null) {
                    HotelActionLogUtil.logTrace("o_widget_city_selected",
                            "city: " + model.cityModel.cityName);
                }
                indexCallback.bindModel(model);
            }
        }
    };

    private View.OnClickListener searchClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("7fc7ddb6abd09e70130d18b54ede1c91", 1) != null) {
                ASMUtils.getInterface("7fc7ddb6abd09e70130d18b54ede1c91", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            // The tap is logged before the double-click check, so fast repeated taps are still
            // logged but only the non-fast ones reach the callback.
            UBTLogUtil.logDevTrace("o_hotel_search", null);
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }

            if (actionListener2 != null) {
                actionListener2.processSearchViewClick();
            }
        }
    };
}
