/*
 * Abstract base for a search page whose results have item type E. onCreate calls initBusinessData,
 * and onCreateView inflates the search layout, asks the subclass for the adapter, and wires the
 * text box, clear icon, cancel button and result list. Typed text goes through the text watcher
 * into processTextChanged, and taps or Enter go to processItemClick. The soft keyboard is shown
 * once the view's animation ends, and hidden on scroll, item tap and view teardown.
 * mSearchCityList is the shared result list that the clear icon empties before notifying the
 * adapter.
 */
package ctrip.android.hotel.view.common.view.city;

import ctrip.android.hotel.R;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.hotel.view.UI.abt.HotelABTMaping;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.foundation.imm.CtripInputMethodManager;

import java.util.ArrayList;
import java.util.List;

public abstract class CitySearchServiceFragment<E> extends CtripServiceFragment implements View.OnClickListener {

    protected EditText mEditText;
    protected ImageView clearImage;
    protected TextView searchBtn;
    protected ListView resultList;
    protected TextView noResultText;

    /**
     * Created by creatAdapter in onCreateView and null before that, so the clear path in onClick
     * relies on the view having been created.
     */
    protected BaseAdapter resualtAdapter;
    protected List<E> mSearchCityList = new ArrayList<>();
    /**
     * Applied as the edit text hint in onCreateView, so a subclass must set it before then, for
     * example in initBusinessData.
     */
    protected String mHintStr = "";
    protected boolean isHotelSearch = false;//是否酒店搜索关键字
    protected boolean isNeedHideType = false;

    protected LinearLayout recommendContainer;
    protected LinearLayout recommendKeywordContainer;
    protected LinearLayout recommendKeywordContentContainer;
    protected LinearLayout recommendHistoryContainer;
    protected LinearLayout recommendHistoryContentContainer;
    protected View rootView;

    /**
     * Runs from onCreate, before onCreateView, so it can prepare the data and hint that view setup
     * reads.
     */
    protected abstract void initBusinessData();

    /**
     * Called once per onCreateView; the clear icon later notifies the same adapter.
     */
    public abstract BaseAdapter creatAdapter();

    /**
     * Receives the tapped list position, or 0 when Enter is released in the experiment branch.
     */
    protected abstract void processItemClick(int pos);

    protected abstract void processTextChanged(String content);

    public abstract ArrayList<E> getMatchedList(String content);

    protected abstract void clearKeywordTraceLog();//清楚关键字时，日志交互

    /**
     * Hides the keyboard as soon as the user drags or flings the results; the idle state leaves it
     * as it is.
     */
    public AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // 开始滚动
            if (SCROLL_STATE_TOUCH_SCROLL == scrollState
                || AbsListView.OnScrollListener.SCROLL_STATE_FLING == scrollState) {
                CtripInputMethodManager.hideSoftInput(mEditText);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    };

    protected AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The keyboard is closed before the subclass handles the chosen item.
            CtripInputMethodManager.hideSoftInput(mEditText);
            processItemClick(position);
        }
    };

    public void processSearchBtnTraceLog(){}

    protected TextWatcher cityTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Hotel keyword text keeps its spaces, while city text has every ASCII space removed,
            // so "new york" reaches processTextChanged as "newyork".
            if (isHotelSearch) {
                processTextChanged(s.toString());
            } else {
                processTextChanged(s.toString().replace(" ", ""));
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBusinessData();

    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the view carries an animation, the keyboard waits for it to end; otherwise it opens
        // at once. setAnimationListener replaces any listener already set on that animation.
        if (view != null && view.getAnimation() != null) {
            view.getAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    CtripInputMethodManager.showSoftInput(mEditText);
                }
            });
        } else {
            CtripInputMethodManager.showSoftInput(mEditText);
        }
    }

    @Override
    public void onDestroyView() {
        // The keyboard is closed before the superclass tears the view down.
        CtripInputMethodManager.hideSoftInput(mEditText);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null root, so the container's layout parameters are not applied here.
        View view = inflater.inflate(R.layout.activity_citylist_search_for_hotel, null);
        mEditText = (EditText) view.findViewById(R.id.et_search);
        clearImage = (ImageView) view.findViewById(R.id.iv_clear);
        searchBtn = (TextView) view.findViewById(R.id.tv_cancel);
        resultList = (ListView) view.findViewById(R.id.city_result_list);
        resultList.setOnScrollListener(onScrollListener);
        resualtAdapter = creatAdapter();
        resultList.setAdapter(resualtAdapter);
        mEditText.setHint(mHintStr);

        // Only in the B group of this experiment does releasing Enter pick the first result. onKey
        // returns false, so the edit text still handles the key itself.
        if (HotelABTMaping.ABT_HOD_SEARB.isHitB()) {

            mEditText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Checking ACTION_UP makes one press trigger one selection instead of firing
                    // on both key down and key up.
                    if (KeyEvent.KEYCODE_ENTER == keyCode && KeyEvent.ACTION_UP == event.getAction()) {
                        processItemClick(0);
                    }
                    return false;
                }
            });
        }

        // The button found by the cancel id gets a fixed label, and onClick treats a tap on it as
        // cancel.
        searchBtn.setText("取消");
        recommendContainer = (LinearLayout) view.findViewById(R.id.recommend_container);
        recommendKeywordContainer = (LinearLayout) view.findViewById(R.id.recommend_keyword_container);
        recommendKeywordContentContainer = (LinearLayout) view.findViewById(R.id.recommend_keyword_content_container);
        recommendHistoryContainer = (LinearLayout) view.findViewById(R.id.recommend_history_container);
        recommendHistoryContentContainer = (LinearLayout) view.findViewById(R.id.recommend_history_content_container);
        noResultText = (TextView) view.findViewById(R.id.no_result_text);
        clearImage.setOnClickListener(this);
        searchBtn.setOnClickListener(this);

        resultList.setOnItemClickListener(mOnItemClickListener);
        // The watcher is attached after the list and adapter are set, so text changes reach
        // processTextChanged only once both exist.
        mEditText.addTextChangedListener(cityTextWatcher);
        rootView = view;
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                processSearchBtnTraceLog();
                // The trace hook runs first, then the fragment closes itself.
                dismissSelf();
                break;
            case R.id.iv_clear:
                clearKeywordTraceLog();
                // Setting empty text also fires the watcher, so processTextChanged receives an
                // empty string before the list is cleared and refreshed here.
                mEditText.setText("");
                mSearchCityList.clear();
                resualtAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

}
