/*
 * Builds a generic search screen: it inflates a layout with a back button, keyword field, clear
 * icon, search button, progress bar and result list, then lets the subclass supply the list
 * adapter through creatAdapter and wire its own listeners through buildListener. resultCityList
 * holds the elements of type E, and clearKeyword empties both the field and that list before
 * calling buildListener again. The soft keyboard is toggled and the field focused once the view is
 * created, and the keyboard is hidden while the list scrolls and when the view is destroyed. Every
 * method first asks ASMUtils for a handler under its key and index; if one is returned, the
 * arguments go to it and the method's own body is skipped.
 */
package ctrip.android.hotel.view.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public abstract class HotelCtripSearchBaseFragment<E> extends CtripServiceFragment {

    protected EditText autoFixEditText;

    protected BaseAdapter resualtAdapter;

    /**
     * clearKeyword empties this list and then notifies resualtAdapter, so an adapter built on this
     * list redraws with no rows.
     */
    protected ArrayList<E> resultCityList = new ArrayList<E>();

    protected ListView resultList;

    protected ImageView clearImage;

    protected View searchLayout;

    protected View mBackButton;

    protected TextView searchBtn;

    /**
     * When non-empty, onCreateView puts it into the keyword field and shows the clear icon.
     */
    protected String defualtText;
    /**
     * The constructor always overwrites this default, possibly with null, which setHint then
     * receives as given.
     */
    protected String hint = "";

    protected ProgressBar process;

    /**
     * Must run only after onCreateView, because it dereferences autoFixEditText and
     * resualtAdapter. The list is cleared before notifyDataSetChanged so the adapter redraws with
     * no rows, and buildListener runs last so the subclass can rewire its listeners on the emptied
     * screen.
     */
    protected void clearKeyword() {
        // A non-null handler from ASMUtils takes over the whole call; the same check opens every
        // method below.
        if (ASMUtils.getInterface("4ad9dc9d6e5c4852c16a8a37d93feda2", 1) != null) {
            ASMUtils.getInterface("4ad9dc9d6e5c4852c16a8a37d93feda2", 1).accessFunc(1, new Object[0], this);
            return;
        }
        HotelUtils.setIsFromHotelDetailed(false);
        autoFixEditText.setText("");
        resultCityList.clear();
        resualtAdapter.notifyDataSetChanged();
        buildListener();
    }

    public HotelCtripSearchBaseFragment(String defualtText, String hint) {
        this.defualtText = defualtText;
        this.hint = hint;
    }

    /**
     * Hides the keyboard as soon as the user drags the list or it flings; the idle state leaves
     * the keyboard as it is.
     */
    public AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (ASMUtils.getInterface("1eb42c65ffea7c76e8c51c61057a0881", 1) != null) {
                ASMUtils.getInterface("1eb42c65ffea7c76e8c51c61057a0881", 1).accessFunc(1, new Object[]{view, scrollState}, this);
                return;
            }
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING ||
                    scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(autoFixEditText.getWindowToken(), 0);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Apart from the handler check, scrolling positions are ignored.
            if (ASMUtils.getInterface("1eb42c65ffea7c76e8c51c61057a0881", 2) != null) {
                ASMUtils.getInterface("1eb42c65ffea7c76e8c51c61057a0881", 2).accessFunc(2, new Object[]{view, firstVisibleItem, visibleItemCount, totalItemCount}, this);
                return;
            }
        }
    };

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        if (ASMUtils.getInterface("4ad9dc9d6e5c4852c16a8a37d93feda2", 2) != null) {
            return (View) ASMUtils.getInterface("4ad9dc9d6e5c4852c16a8a37d93feda2", 2).accessFunc(2, new Object[]{inflater, container, saveInstanceState}, this);
        }
        // Inflated with no parent, so it is not attached here; the fragment framework attaches the
        // returned view.
        searchLayout = inflater.inflate(R.layout.hotel_search_layout, null);
        mBackButton = searchLayout.findViewById(R.id.search_back_btn);

        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("e778d166c0e65d30da14136f95329f52", 1) != null) {
                    ASMUtils.getInterface("e778d166c0e65d30da14136f95329f52", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                onBackButtonClick();
            }
        });

        autoFixEditText = (EditText) searchLayout.findViewById(R.id.keyword);
        autoFixEditText.setHint(hint);
        process = (ProgressBar) searchLayout.findViewById(R.id.process);
        clearImage = (ImageView) searchLayout.findViewById(R.id.del);
        clearImage.setOnClickListener(clearButtonListener);
        // For a default text of "Hotel", the field shows "Hotel", the cursor is placed at index 5
        // after the last letter, and the clear icon is made visible; with empty or null text the
        // icon keeps the visibility set in the layout.
        if (!StringUtil.emptyOrNull(defualtText)){
            autoFixEditText.setText(defualtText);
            autoFixEditText.setSelection(defualtText.length());
            clearImage.setVisibility(View.VISIBLE);
        }
        searchBtn = (TextView) searchLayout.findViewById(R.id.serch_btn);
        searchBtn.setOnClickListener(searchButtonListener);
        resultList = (ListView) searchLayout.findViewById(R.id.search_result);
        resultList.setOnScrollListener(onScrollListener);
        // The adapter is created and attached before buildListener so the subclass's listeners can
        // already rely on resultList and resualtAdapter.
        resualtAdapter = creatAdapter();
        resultList.setAdapter(resualtAdapter);
        buildListener();
        return searchLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (ASMUtils.getInterface("4ad9dc9d6e5c4852c16a8a37d93feda2", 3) != null) {
            ASMUtils.getInterface("4ad9dc9d6e5c4852c16a8a37d93feda2", 3).accessFunc(3, new Object[]{view, savedInstanceState}, this);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // API 23 and up get a light #F7F7F7 status bar with dark icons; API 21 and 22 use the
        // gray-title-bar helper; older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            CtripStatusBarUtil.setStatusBarColor(getActivity(), Color.parseColor("#F7F7F7"));
            CtripStatusBarUtil.setStatusBarLightMode(getActivity(), true);
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CtripStatusBarUtil.setStatusBarForGrayTitleBar(getActivity());
        }
        // If the view is still running an enter animation, the keyboard and focus wait for it to
        // end; otherwise they are applied at once.
        if (view != null && view.getAnimation() != null) {
            view.getAnimation().setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    if (ASMUtils.getInterface("9bce9fed99de989f1ed6cdf606496cdf", 1) != null) {
                        ASMUtils.getInterface("9bce9fed99de989f1ed6cdf606496cdf", 1).accessFunc(1, new Object[]{animation}, this);
                        return;
                    }

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    if (ASMUtils.getInterface("9bce9fed99de989f1ed6cdf606496cdf", 2) != null) {
                        ASMUtils.getInterface("9bce9fed99de989f1ed6cdf606496cdf", 2).accessFunc(2, new Object[]{animation}, this);
                        return;
                    }

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (ASMUtils.getInterface("9bce9fed99de989f1ed6cdf606496cdf", 3) != null) {
                        ASMUtils.getInterface("9bce9fed99de989f1ed6cdf606496cdf", 3).accessFunc(3, new Object[]{animation}, this);
                        return;
                    }
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput flips the keyboard's current state, so it opens the keyboard
                    // only if it was hidden at this moment.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    autoFixEditText.requestFocus();
                }
            });
        } else {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            autoFixEditText.requestFocus();
        }
    }

    @Override
    public void onDestroyView() {
        if (ASMUtils.getInterface("4ad9dc9d6e5c4852c16a8a37d93feda2", 4) != null) {
            ASMUtils.getInterface("4ad9dc9d6e5c4852c16a8a37d93feda2", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // The keyboard is hidden before super.onDestroyView while the field's window token is
        // still available.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(autoFixEditText.getWindowToken(), 0);
        super.onDestroyView();
    }


    /**
     * 处理返回按钮点击事件
     */
    protected void onBackButtonClick() {
        if (ASMUtils.getInterface("4ad9dc9d6e5c4852c16a8a37d93feda2", 5) != null) {
            ASMUtils.getInterface("4ad9dc9d6e5c4852c16a8a37d93feda2", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // Goes through the activity's back-key path instead of finishing directly, so any back
        // handling the activity has also runs.
        simulateBackPress();
    }

    /**
     * 模拟系统返回事件 会处理返回键监听
     */
    private void simulateBackPress() {
        if (ASMUtils.getInterface("4ad9dc9d6e5c4852c16a8a37d93feda2", 6) != null) {
            ASMUtils.getInterface("4ad9dc9d6e5c4852c16a8a37d93feda2", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // Only an ACTION_DOWN event is sent, straight to onKeyDown; when the fragment is detached
        // and getActivity returns null, nothing happens.
        Activity activity = getActivity();
        if (activity != null){
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        }
    }

    /**
     * Called once per onCreateView; the result becomes resualtAdapter and is set on resultList.
     */
    public abstract BaseAdapter creatAdapter();

    /**
     * Called at the end of onCreateView and again after every clearKeyword.
     */
    public abstract void buildListener();

    /**
     * Assigned as a field initializer, so it already exists when onCreateView attaches it to the
     * clear icon.
     */
    private View.OnClickListener clearButtonListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("9ffa7e88798a72c6bcb5e3168abf9dcd", 1) != null) {
                ASMUtils.getInterface("9ffa7e88798a72c6bcb5e3168abf9dcd", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            clearKeyword();
        }
    };


    private View.OnClickListener searchButtonListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("1e5bfd65db64d7c962d887407036e43b", 1) != null) {
                ASMUtils.getInterface("1e5bfd65db64d7c962d887407036e43b", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            // Passes the raw field text, including an empty string; with no listener set, the
            // click does nothing.
            if (searchClickListener != null) {
                searchClickListener.onSearch(autoFixEditText.getText().toString());
            }
        }
    };

    /**
     * Set from outside the shown methods; while it is null, search button clicks are ignored.
     */
    protected SearchClickListener searchClickListener;

    /**
     * onSearch declares its own type parameter E, separate from the class's E; this class always
     * passes it a String.
     */
    public interface SearchClickListener {
        <E> void onSearch(E result);
    }

}
