/*
 * Abstract search page for picking a city. It inflates the search layout, wires up the input box,
 * the clear and back buttons and the result list, and leaves matching, adapter creation, item
 * handling and tracing to subclasses. Typed text flows from cityTextWatcher.afterTextChanged into
 * processTextChanged, with spaces removed unless isHotelSearch is set. The clear button empties
 * mSearchCityList and refreshes the adapter from creatAdapter, so the result data is shared
 * through that field. Tapping a row, or releasing Enter in the input, calls processItemClick. The
 * keyboard opens once the view is shown, hides on touch scroll, fling or row tap, and hides again
 * when the view is destroyed.
 */
package ctrip.android.hotel.view.UI.citylist;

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

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.foundation.imm.CtripInputMethodManager;

import java.util.ArrayList;
import java.util.List;

public abstract class CitySearchServiceFragment<E> extends CtripServiceFragment implements View.OnClickListener {
    protected EditText mEditText;
    protected List<E> mSearchCityList = new ArrayList<>();  //搜索列表数据
    protected ListView resultList;    //搜索结果列表
    protected BaseAdapter resualtAdapter;    //搜索列表Adapter
    protected LinearLayout recommendContainer;
    protected LinearLayout recommendKeywordContainer;
    protected LinearLayout recommendKeywordContentContainer;
    protected LinearLayout recommendHistoryContainer;
    protected LinearLayout recommendHistoryContentContainer;
    protected TextView backBtn;
    protected TextView noResultText;
    protected ImageView clearImage;
    /**
     * Root of the inflated layout, stored at the end of onCreateView.
     */
    protected View rootView;
    protected String mHintStr = "";  //搜索输入框提示
    /**
     * When true, typed text reaches processTextChanged unchanged; otherwise every space is
     * stripped first.
     */
    protected boolean isHotelSearch = false;
    protected boolean isNeedHideType = false;

    @Override
    public void onClick(View v) {
        // If ASMUtils returns a handler for this class key and method index, the call goes to it
        // and the local body is skipped; every method and listener in this class starts with the
        // same check.
        if (ASMUtils.getInterface("8e913b8cfcc042022ff14ff63b0e487f", 1) != null) {
            ASMUtils.getInterface("8e913b8cfcc042022ff14ff63b0e487f", 1).accessFunc(1, new Object[]{v}, this);
            return;
        }

        int i = v.getId();
        // Back records the search-button trace before closing the fragment.
        if (i == R.id.btn_back) {
            processSearchBtnTraceLog();
            dismissSelf();

        } else if (i == R.id.clean_search_text) {
            clearKeywordTraceLog();
            mEditText.setText("");
            mSearchCityList.clear();
            resualtAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("8e913b8cfcc042022ff14ff63b0e487f", 3) != null) {
            ASMUtils.getInterface("8e913b8cfcc042022ff14ff63b0e487f", 3).accessFunc(3, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
        // initBusinessData runs after super.onCreate and before any view exists, so values it
        // sets, such as mHintStr, are in place when onCreateView applies them.
        initBusinessData();
    }

    abstract protected void initBusinessData();

    protected abstract void clearKeywordTraceLog();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (ASMUtils.getInterface("8e913b8cfcc042022ff14ff63b0e487f", 4) != null) {
            return (View) ASMUtils.getInterface("8e913b8cfcc042022ff14ff63b0e487f", 4).accessFunc(4, new Object[]{inflater, container, savedInstanceState}, this);
        }

        // Inflated with a null parent, so the inflater ignores the container and applies no layout
        // params from the root tag.
        View view = inflater.inflate(R.layout.hotel_city_search_layout2, null);

        mEditText = (EditText) view.findViewById(R.id.auto_fix_text);
        clearImage = (ImageView) view.findViewById(R.id.clean_search_text);
        backBtn = (TextView) view.findViewById(R.id.btn_back);
        resultList = (ListView) view.findViewById(R.id.auto_fix_result_list);
        resultList.setOnScrollListener(onScrollListener);
        // creatAdapter runs on every view creation, so a recreated view gets a new adapter while
        // mSearchCityList stays the same list object.
        resualtAdapter = creatAdapter();
        resultList.setAdapter(resualtAdapter);

        mEditText.setHint(mHintStr);

        mEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (ASMUtils.getInterface("d4fdb4b0d7bab2414b55b15774dc6aa9", 1) != null) {
                    return (boolean) ASMUtils.getInterface("d4fdb4b0d7bab2414b55b15774dc6aa9", 1).accessFunc(1, new Object[]{v, keyCode, event}, this);
                }
                // Only the key-up of Enter acts, so one press calls processItemClick(0), the first
                // result, exactly once; returning false lets the EditText still handle the key.
                if (KeyEvent.KEYCODE_ENTER == keyCode && KeyEvent.ACTION_UP == event.getAction()) {
                    processItemClick(0);
                }
                return false;
            }
        });

        recommendContainer = (LinearLayout) view.findViewById(R.id.recommend_container);
        recommendKeywordContainer = (LinearLayout) view.findViewById(R.id.recommend_keyword_container);
        recommendKeywordContentContainer = (LinearLayout) view.findViewById(R.id.recommend_keyword_content_container);
        recommendHistoryContainer = (LinearLayout) view.findViewById(R.id.recommend_history_container);
        recommendHistoryContentContainer = (LinearLayout) view.findViewById(R.id.recommend_history_content_container);
        noResultText = (TextView) view.findViewById(R.id.no_result_text);

        // Both buttons route to this fragment's onClick, which tells them apart by view id.
        clearImage.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        resultList.setOnItemClickListener(mOnItemClickListener);
        mEditText.addTextChangedListener(cityTextWatcher);

        rootView = view;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (ASMUtils.getInterface("8e913b8cfcc042022ff14ff63b0e487f", 5) != null) {
            ASMUtils.getInterface("8e913b8cfcc042022ff14ff63b0e487f", 5).accessFunc(5, new Object[]{view, savedInstanceState}, this);
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        // With an entry animation attached, the keyboard waits for onAnimationEnd; otherwise it is
        // shown at once. setAnimationListener replaces any listener already on that animation.
        if (view != null && view.getAnimation() != null) {
            view.getAnimation().setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    if (ASMUtils.getInterface("856d90f8eadcb3429be6a63b5bef9bdf", 1) != null) {
                        ASMUtils.getInterface("856d90f8eadcb3429be6a63b5bef9bdf", 1).accessFunc(1, new Object[]{animation}, this);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    if (ASMUtils.getInterface("856d90f8eadcb3429be6a63b5bef9bdf", 2) != null) {
                        ASMUtils.getInterface("856d90f8eadcb3429be6a63b5bef9bdf", 2).accessFunc(2, new Object[]{animation}, this);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (ASMUtils.getInterface("856d90f8eadcb3429be6a63b5bef9bdf", 3) != null) {
                        ASMUtils.getInterface("856d90f8eadcb3429be6a63b5bef9bdf", 3).accessFunc(3, new Object[]{animation}, this);
                        return;
                    }
                    CtripInputMethodManager.showSoftInput(mEditText);
                }
            });
        } else {
            CtripInputMethodManager.showSoftInput(mEditText);
        }
    }

    protected abstract void processItemClick(int position);

    @Override
    public void onDestroyView() {
        if (ASMUtils.getInterface("8e913b8cfcc042022ff14ff63b0e487f", 6) != null) {
            ASMUtils.getInterface("8e913b8cfcc042022ff14ff63b0e487f", 6).accessFunc(6, new Object[0], this);
            return;
        }

        // The keyboard is hidden while mEditText still exists, before the superclass tears the
        // view down.
        CtripInputMethodManager.hideSoftInput(mEditText);
        super.onDestroyView();
    }

    /**
     * Apart from the patch dispatch, the local body is empty.
     */
    public void processSearchBtnTraceLog() {
        if (ASMUtils.getInterface("8e913b8cfcc042022ff14ff63b0e487f", 2) != null) {
            ASMUtils.getInterface("8e913b8cfcc042022ff14ff63b0e487f", 2).accessFunc(2, new Object[0], this);
        }
    }

    public abstract ArrayList<E> getMatchedList(String pinyinRegPrefix);

    public abstract BaseAdapter creatAdapter();

    public AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (ASMUtils.getInterface("d564b2a46f2d4431b4b328e27716083e", 1) != null) {
                ASMUtils.getInterface("d564b2a46f2d4431b4b328e27716083e", 1).accessFunc(1, new Object[]{view, scrollState}, this);
                return;
            }
            // Only a touch scroll or a fling hides the keyboard; reaching the idle state leaves it
            // as it is.
            if (scrollState == ListView.OnScrollListener.SCROLL_STATE_FLING
                    || scrollState == ListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
                CtripInputMethodManager.hideSoftInput(mEditText);
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // There is no local behaviour beyond the patch dispatch.
            if (ASMUtils.getInterface("d564b2a46f2d4431b4b328e27716083e", 2) != null) {
                ASMUtils.getInterface("d564b2a46f2d4431b4b328e27716083e", 2).accessFunc(2, new Object[]{view, firstVisibleItem, visibleItemCount, totalItemCount}, this);
            }

        }
    };
    protected AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (ASMUtils.getInterface("64dffea50d2e5b244bb33dacfde9408c", 1) != null) {
                ASMUtils.getInterface("64dffea50d2e5b244bb33dacfde9408c", 1).accessFunc(1, new Object[]{parent, view, position, id}, this);
                return;
            }

            // Hides the keyboard, then passes the tapped row's position to the subclass.
            CtripInputMethodManager.hideSoftInput(mEditText);
            processItemClick(position);
        }
    };

    protected TextWatcher cityTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // onTextChanged and beforeTextChanged do nothing locally; all work happens in
            // afterTextChanged.
            if (ASMUtils.getInterface("5ad04d30bd1a34c94ccf5a80e5737faf", 1) != null) {
                ASMUtils.getInterface("5ad04d30bd1a34c94ccf5a80e5737faf", 1).accessFunc(1, new Object[]{s, start, before, count}, this);
                return;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (ASMUtils.getInterface("5ad04d30bd1a34c94ccf5a80e5737faf", 2) != null) {
                ASMUtils.getInterface("5ad04d30bd1a34c94ccf5a80e5737faf", 2).accessFunc(2, new Object[]{s, start, count, after}, this);
                return;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (ASMUtils.getInterface("5ad04d30bd1a34c94ccf5a80e5737faf", 3) != null) {
                ASMUtils.getInterface("5ad04d30bd1a34c94ccf5a80e5737faf", 3).accessFunc(3, new Object[]{s}, this);
                return;
            }

            // For example, typing "new york" reaches processTextChanged as "newyork" unless
            // isHotelSearch is true.
            if (isHotelSearch) {
                processTextChanged(s.toString());
            }else {
                processTextChanged(s.toString().replace(" ", ""));
            }
        }
    };

    protected abstract void processTextChanged(String strInput);

}
