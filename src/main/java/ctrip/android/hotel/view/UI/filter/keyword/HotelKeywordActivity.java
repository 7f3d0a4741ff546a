/*
 * Runs a hotel keyword search screen and returns the chosen keyword to the activity that launched
 * it. readIntentExtras loads city, dates, the initial keyword and flags, which are then handed to
 * a suggestion-group fragment and an auto-complete fragment. Typed text goes through
 * searchWatcher, which shows or hides the auto-complete fragment and schedules AutoCompleteTask to
 * pass lastKeyword to it; a fragment pick comes back through onKeywordModelSelected. The IME
 * action, the back key and the cancel button go through a password check first, which can open an
 * H5 page, and otherwise through submitKeyword or returnKeywordResult, which share and rebuild
 * selectedKeyword. Each method first asks ASMUtils for an interface under a fixed key and index,
 * and when one exists it passes its arguments to accessFunc and skips the rest of its body.
 */
package ctrip.android.hotel.view.UI.filter.keyword;

import ctrip.android.hotel.contract.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.KeywordPasswordInfo;
import ctrip.android.hotel.view.common.tools.HotelLogUtil;
import ctrip.android.hotel.monitor.logubt.HotelActionLogUtil;
import ctrip.android.hotel.sender.hotel.HotelKeywordPasswordInfoSender;
import ctrip.android.hotel.storage.database.HotelDBUtils;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.UI.list.BaseActivity;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.view.UI.inquire.TabTypeUtils;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.framework.model.HotelDateViewModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.imm.CtripInputMethodManager;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Calendar;

/**
 * Acts as its own click, list-scroll and editor-action listener, so onClick, onScrollStateChanged
 * and onEditorAction receive events from the views they are registered on.
 */
public class HotelKeywordActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener, TextView.OnEditorActionListener {

    /**
     * Category from the intent; it goes to the group fragment and is copied into results as
     * "history_hotel_category".
     */
    private int hotelCategory = 0;
    /**
     * Starts as an empty HotelCity and is replaced by the "city" extra; it drives hints, page
     * code, password matching by destination and the fallback city ids in results.
     */
    private HotelCity cityModel = new HotelCity();
    private HotelDateViewModel dateViewModel;
    /**
     * Keeps the keyword the screen was opened with, even after selectedKeyword is cleared;
     * onKeyDown only uses it to decide whether back submits.
     */
    private FilterViewModelData keywordData;
    /**
     * Coordinates are kept as strings, default empty, and are only forwarded to the two fragments.
     */
    private String latitude = "";
    private String longitude = "";
    private String sourceTag;
    /**
     * Shown as the hint, and used as the search term when the field is empty and the search action
     * fires.
     */
    private String recommendKeyword;
    private boolean isLocation;
    /**
     * Read from the "from" extra; value 2 makes a fragment pick close the screen instead of
     * opening the hotel list, and can open the keyboard at start.
     */
    private int fromType = 0;
    private boolean isPeacock;

    /**
     * Current keyword choice: set from the intent or a fragment pick, cleared when the text no
     * longer equals its title, and built from free text on submit.
     */
    private FilterViewModelData selectedKeyword;
    private HotelKeywordGroupFragment groupFragment;
    private HotelKeywordAutoCompleteFragment autoCompleteFragment;
    private EditText keywordEdit;
    private View cancelButton;
    private View clearButton;
    private View shadowView;
    private HotelKeywordPasswordInfoSender passwordInfoSender;
    /**
     * Passed to the sender in requestPasswordInfo; redirectByPassword reads its mInfoList, so no
     * redirect happens while that list is null or empty.
     */
    private HotelKeywordPasswordInfoSender.KeywordPasswordInfoResponseViewModel passwordInfoResponse  = new HotelKeywordPasswordInfoSender.KeywordPasswordInfoResponseViewModel();
    /**
     * Public so collaborators can reach it; it comes from the session "filterRoot" attribute or a
     * default root built in onCreate.
     */
    public HotelCommonAdvancedFilterRoot advancedFilterRoot;
    /**
     * Trimmed text that was last acted on; typing "spa" then "spa " gives the same trimmed value,
     * so no second search is scheduled.
     */
    private String lastKeyword;
    /**
     * Becomes true on any text change after the watcher is attached; while false, submitKeyword
     * finishes without setting a result.
     */
    private Boolean textChanged = false;

    /**
     * Watches the keyword field and drives the auto-complete fragment and the selection reset.
     */
    private TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            if (ASMUtils.getInterface("0184fcd8887521f644bfad2d56b0965b", 2) != null) {
                ASMUtils.getInterface("0184fcd8887521f644bfad2d56b0965b", 2).accessFunc(2, new Object[]{sequence, new Integer(start), new Integer(count), new Integer(after)}, this);
            }
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            if (ASMUtils.getInterface("0184fcd8887521f644bfad2d56b0965b", 1) != null) {
                ASMUtils.getInterface("0184fcd8887521f644bfad2d56b0965b", 1).accessFunc(1, new Object[]{sequence, new Integer(start), new Integer(before), new Integer(count)}, this);
                return;
            }
            // Any edit, including clearing, marks the text as changed for submitKeyword.
            textChanged = true;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (ASMUtils.getInterface("0184fcd8887521f644bfad2d56b0965b", 3) != null) {
                ASMUtils.getInterface("0184fcd8887521f644bfad2d56b0965b", 3).accessFunc(3, new Object[]{editable}, this);
                return;
            }
            String keyword = editable.toString();

            clearButton.setVisibility(TextUtils.isEmpty(keyword) ? View.INVISIBLE : View.VISIBLE);
            // If a Global-city title was shown by setKeywordText in its "A(B)" form while the
            // title is "A|B", this comparison also fails and the selection is dropped.
            if (selectedKeyword != null && !selectedKeyword.realData.data.title.equals(keyword)) {
                selectedKeyword = null;
            }

            String trimedKeyword = keyword.trim();
            // Whitespace-only text counts as empty: the suggestions are hidden, any pending or
            // running search is stopped, and lastKeyword is reset so the next real text triggers
            // again.
            if (TextUtils.isEmpty(trimedKeyword)) {
                hideAutoComplete();
                autoCompleteTask.cancelSearch();
                lastKeyword = trimedKeyword;
            } else if (!trimedKeyword.equals(lastKeyword)){
                showAutoComplete();
                lastKeyword = trimedKeyword;
                // A delay of 0 still posts to the Handler, so the search runs after the current
                // event is done, reading lastKeyword at that moment.
                autoCompleteTask.scheduleSearch(0);
            }
        }
    };

    /**
     * Shared by the watcher, onDestroy and the clear path; it holds at most one pending search.
     */
    private AutoCompleteTask autoCompleteTask = new AutoCompleteTask();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 1) != null) {
            ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 1).accessFunc(1, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);

        // API 23 and up gets a light status bar with a fixed colour; API 21 and 22 use a
        // gray-title-bar helper; older versions keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            CtripStatusBarUtil.setStatusBarColor(this, Color.parseColor("#F7F7F7"));
            CtripStatusBarUtil.setStatusBarLightMode(this, true);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            CtripStatusBarUtil.setStatusBarForGrayTitleBar(this);
        }
        // Must run before the view setup, because the lines below read dateViewModel, which
        // readIntentExtras guarantees is not null.
        readIntentExtras();
        setContentView(R.layout.activity_hotel_keyword);

        cancelButton = findViewById(R.id.keyword_cancel);
        keywordEdit = (EditText) findViewById(R.id.lv_hotel_keyword_edit);
        // The caret stays hidden until the field is tapped (onClick) or the keyboard is opened
        // automatically further down.
        keywordEdit.setCursorVisible(false);
        Drawable drawable = CtripBaseApplication.getInstance().getResources().getDrawable(R.drawable.icon_keyword_search);
        drawable.setBounds(0, 0, DeviceUtil.getPixelFromDip(12), DeviceUtil.getPixelFromDip(12));
        keywordEdit.setCompoundDrawables(drawable, null, null, null);
        // This first hint can be replaced below, either by recommendKeyword or by the hint chosen
        // in the final else branch.
        if(dateViewModel.isInn){
            keywordEdit.setHint("关键字/位置/酒店名");
        }else {
            keywordEdit.setHint("关键字/位置/品牌/酒店名");
        }

        clearButton = findViewById(R.id.lv_hotel_keyword_clear);
        // The preset text is set before searchWatcher is attached, so loading it neither sets
        // textChanged nor starts an auto-complete search.
        if(selectedKeyword != null){
            setKeywordText(selectedKeyword.realData.data.title);
            // setKeywordText put the caret at the end; moving it to 0 shows the start of a long
            // keyword.
            keywordEdit.setSelection(0);
        }
        keywordEdit.setOnClickListener(this);

        cancelButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        keywordEdit.addTextChangedListener(searchWatcher);
        keywordEdit.setOnEditorActionListener(this);
        shadowView = findViewById(R.id.shadow_view);
        if (shadowView != null) {
            shadowView.setBackground(HotelDrawableUtils.build_solid_14000000_to_00000000_270());
        }

        // Both fragments come from the layout; the casts require that it declares them with these
        // exact types.
        FragmentManager fm = getSupportFragmentManager();
        groupFragment = (HotelKeywordGroupFragment) fm
                .findFragmentById(R.id.fragment_hotel_keyword_group);
        autoCompleteFragment = (HotelKeywordAutoCompleteFragment) fm
                .findFragmentById(R.id.fragment_hotel_keyword_auto_complete);
        groupFragment.setData(hotelCategory, cityModel, dateViewModel, latitude, longitude, isLocation);
        autoCompleteFragment.setData(cityModel, latitude, longitude, fromType, dateViewModel.checkInDate, dateViewModel.checkOutDate, dateViewModel.isInn);
        autoCompleteFragment.setSourceTag(sourceTag);
        // A root stored in the session under "filterRoot" is reused; if it is absent or null, a
        // default root is built with the current city and dates.
        if (Session.getSessionInstance().hasAttribute("filterRoot")) {
            advancedFilterRoot = (HotelCommonAdvancedFilterRoot) Session.getSessionInstance().getAttribute("filterRoot");

        }
        if (advancedFilterRoot == null) {
            advancedFilterRoot = HotelCommonAdvancedFilterRoot.getDefaultFilterRoot();
            advancedFilterRoot.setCityModel(cityModel);
            if (dateViewModel != null){
                advancedFilterRoot.setCheckInDate(dateViewModel.checkInDate);
                advancedFilterRoot.setCheckOutDate(dateViewModel.checkOutDate);
            }
        }
        groupFragment.setHotelCommAdvanceRoot(advancedFilterRoot);
        // The screen opens with the group fragment in view and the auto-complete fragment hidden.
        hideAutoComplete();
        requestPasswordInfo();

        // The recommend mode applies only when a recommended keyword exists and the initial
        // keyword is missing or has an empty value.
        if (!StringUtil.isEmpty(recommendKeyword) && (selectedKeyword == null || StringUtil.isEmpty(selectedKeyword.realData.data.value))) {
            keywordEdit.setHint(recommendKeyword);
            keywordEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

            String keywordEditClick = HotelDBUtils.getRemarkSpecialOfferByID(152070, true);
            boolean overWriteKeywordEditClick = false;
            // The flag is true for any non-Global city, and for a Global city only when the remark
            // looked up by this ID equals "1".
            if (cityModel.countryEnum == CityModel.CountryEnum.Global && "1".equals(keywordEditClick)
                    || cityModel.countryEnum != CityModel.CountryEnum.Global) {
                overWriteKeywordEditClick = true;
            }
            // The keyboard opens at once when the screen was opened with from = 2 and the flag is
            // set, or when HotelUtils.isHitZDHQTest returns true for this city.
            if ((fromType == 2 && overWriteKeywordEditClick) || HotelUtils.isHitZDHQTest(cityModel.countryEnum == CityModel.CountryEnum.Global)) {
                keywordEdit.setCursorVisible(true);
                CtripInputMethodManager.showSoftInput(keywordEdit);
            }
            keywordEdit.setHint(recommendKeyword);
            keywordEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            // This replaces the activity as the editor listener set just above, so in this mode
            // onEditorAction and its DONE handling no longer run; only the search action is
            // handled here.
            keywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                    if (ASMUtils.getInterface("14c6bea3484ae1891a00c5358bff90a6", 1) != null) {
                        return (boolean) ASMUtils.getInterface("14c6bea3484ae1891a00c5358bff90a6", 1).accessFunc(1, new Object[]{textView, actionId, event}, this);
                    }
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // Passing true lets an empty field be matched against the passwords using
                        // recommendKeyword.
                        if (redirectByPassword(true)) {
                            hideKeyboard();
                            return true;
                        }
                        String keyword = HotelKeywordActivity.this.keywordEdit.getText().toString();
                        // An empty field searches the recommended keyword. A free-text item has
                        // type "30" and filterID "30|" plus the text, so "spa" gives "30|spa".
                        if(HotelKeywordActivity.this.keywordEdit.getText().toString().isEmpty()){
                            keyword = recommendKeyword;
                        }
                        keyword = keyword.trim();
                        selectedKeyword = new FilterViewModelData();
                        selectedKeyword.realData = new HotelCommonFilterItem();
                        selectedKeyword.realData.data.title = keyword;
                        selectedKeyword.realData.data.type = "30";
                        selectedKeyword.realData.data.filterID = "30" + "|" + keyword;
                        selectedKeyword.realData.data.value = keyword;
                        LogUtil.logTrace("o_hotel_inquire_keyword", HotelLogUtil.traceKeywordAutoCompleteClickLog(selectedKeyword.realData, cityModel, ""));
                        // Unlike submitKeyword, this path returns a result even when textChanged
                        // is false.
                        returnKeywordResult(selectedKeyword);
                        CtripInputMethodManager.hideSoftInput(keywordEdit);
                    }
                    // False is returned for every action, including one that has already returned
                    // a result.
                    return false;
                }
            });
        }else{
            // Fallback hints: inn dates take priority, then Global cities, then the string
            // resource.
            if(dateViewModel.isInn){
                keywordEdit.setHint("关键字/位置/酒店名");
            } else if (cityModel.countryEnum == CityModel.CountryEnum.Global) {
                keywordEdit.setHint("酒店/位置/品牌");
            } else {
                keywordEdit.setHint(R.string.key_word_alert);
            }
        }
    }

    /**
     * Each extra is read only if its key is present; otherwise the field keeps its default. The
     * "keyword" extra fills both selectedKeyword and keywordData with the same object.
     */
    private void readIntentExtras() {
        if (ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 2) != null) {
            ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 2).accessFunc(2, new Object[0], this);
            return;
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("hotel_category"))
                hotelCategory = bundle.getInt("hotel_category");

            if (bundle.containsKey("date"))
                dateViewModel = (HotelDateViewModel) bundle.getSerializable("date");
            if (bundle.containsKey("city"))
                cityModel = (HotelCity) bundle.getSerializable("city");
            if (bundle.containsKey("keyword")) {
                selectedKeyword = (FilterViewModelData)bundle.getSerializable("keyword");
                keywordData = selectedKeyword;
            }
            if (bundle.containsKey("recommend_keyword"))
                recommendKeyword = bundle.getString("recommend_keyword","");
            if (bundle.containsKey("latitude"))
                latitude = bundle.getString("latitude");
            if (bundle.containsKey("longitude"))
                longitude = bundle.getString("longitude");
            if (bundle.containsKey("from"))
                fromType = (Integer)bundle.get("from");
            if (bundle.containsKey("peacock"))
                isPeacock = (boolean)bundle.get("peacock");
            if (bundle.containsKey("source_from_tag")) {
                sourceTag = (String) bundle.get("source_from_tag");
            }
            if (bundle.containsKey("location")) {
                isLocation = (boolean) bundle.get("location");
            }

        }

        // Guarantees a date model for onCreate, which reads isInn and the check-in and check-out
        // dates without null checks.
        if (dateViewModel == null)
            dateViewModel = new HotelDateViewModel();
    }

    /**
     * Sets the page code from the city's country, oversea for Global and inland otherwise, and
     * returns an empty string.
     */
    public String generatePageCode() {
        if (ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 3) != null) {
            return (String) ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 3).accessFunc(3, new Object[0], this);
        }
        if (cityModel != null && cityModel.countryEnum == CityModel.CountryEnum.Global) {
            setPageCode("hotel_oversea_hotkeyword");
        } else {
            setPageCode("hotel_inland_hotkeyword");
        }
        return "";
    }

    @Override
    protected void onDestroy() {
        if (ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 4) != null) {
            ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 4).accessFunc(4, new Object[0], this);
            return;
        }
        super.onDestroy();
        // Removes a pending run so that AutoCompleteTask does not call the fragment after
        // destruction.
        autoCompleteTask.cancelSearch();
        CtripInputMethodManager.hideSoftInput(keywordEdit);
    }

    /**
     * For a Global city the text is split on "|": "A|B" becomes "A(B)", a single part stays as it
     * is, and three or more parts leave the text unchanged.
     */
    private void setKeywordText(String text) {
        if (ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 5) != null) {
            ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 5).accessFunc(5, new Object[]{text}, this);
            return;
        }
        if(cityModel.countryEnum == CityModel.CountryEnum.Global) {
            String[] textParts = StringUtil.getStringArray(text, "\\|");
            if(textParts!=null){
                if (textParts.length==1) {
                    text = textParts[0];
                }else if(textParts.length==2){
                    text = textParts[0] + "(" + textParts[1] + ")";
                }
            }
        }
        keywordEdit.setText(text);
        keywordEdit.setSelection(text.length());
        // Visibility is set here directly because this is also called before searchWatcher is
        // attached.
        clearButton.setVisibility(TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
    }

    private void showAutoComplete() {
        if (ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 6) != null) {
            ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // Checking isHidden avoids empty transactions. commitAllowingStateLoss lets the change go
        // through after state is saved, at the cost of losing it on restore.
        if (autoCompleteFragment.isHidden()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.show(autoCompleteFragment);
            ft.commitAllowingStateLoss();
        }
    }

    private void hideAutoComplete() {
        if (ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 7) != null) {
            ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 7).accessFunc(7, new Object[0], this);
            return;
        }
        if (!autoCompleteFragment.isHidden()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(autoCompleteFragment);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 8) != null) {
            ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 8).accessFunc(8, new Object[]{v}, this);
            return;
        }
        int id = v.getId();

        if (id == R.id.keyword_cancel) {
            // 取消, 关闭页面
            HotelLogUtil.traceKeywordCancelClickLog(lastKeyword, cityModel == null ? "" : String.valueOf(cityModel.cityID),"2");
            // Sends a synthetic back key-down through onKeyDown, so cancelling follows the same
            // rule as the back key, including submitting when the initial keyword was cleared.
            onKeyDown(KeyEvent.KEYCODE_BACK,new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_BACK));
        } else if (id == R.id.lv_hotel_keyword_clear) {
            HotelLogUtil.traceClearKeywordLog(lastKeyword);
            // Clearing through setKeywordText fires searchWatcher, which hides the suggestions and
            // cancels the search.
            setKeywordText("");
        } else if (id == R.id.lv_hotel_keyword_edit) {
            HotelActionLogUtil.logCode("c_search");;
            keywordEdit.setCursorVisible(true);
            // Calling afterTextChanged by hand opens suggestions for text already in the field,
            // such as a preset keyword, because lastKeyword does not yet equal it.
            if (autoCompleteFragment.isHidden()) {// start trace when hide keyword fragment to show auto complete fragment
                String gpEditable = keywordEdit.getEditableText().toString();
                int locationOfCursor=gpEditable.length();
                keywordEdit.setSelection(locationOfCursor);
                searchWatcher.afterTextChanged(keywordEdit.getText());
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 9) != null) {
            return (boolean) ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 9).accessFunc(9, new Object[]{keyCode, event}, this);
        }
        // Only handles back when the fragment back stack is empty; otherwise the superclass pops
        // the back stack or finishes.
        int stateCount = getSupportFragmentManager().getBackStackEntryCount();
        if (keyCode == KeyEvent.KEYCODE_BACK && stateCount == 0) {
            String currentKeywordText = keywordEdit.getEditableText().toString();
            // Example: the screen opens with "spa", the user clears it and presses back. The
            // watcher has already cleared selectedKeyword, so submitKeyword builds an empty
            // type-30 keyword and returns it.
            if (keywordData != null && TextUtils.isEmpty(currentKeywordText)) {
                // 有初始关键字且输入框文本为空时，返回键提交关键字
                submitKeyword();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 10) != null) {
            return (boolean) ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 10).accessFunc(10, new Object[]{textView, actionId, event}, this);
        }
        boolean isHandled = false;
        // Only DONE is consumed. A matching password opens its page and closes the keyboard;
        // otherwise the keyword is submitted.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            //在需要输入密码的场景，关闭软键盘，跳转WebView
            isHandled = true;
            if(tryPasswordRedirect()) {
                hideKeyboard();
            } else {
                submitKeyword();
            }
        }
        return isHandled;
    }

    /**
     * Builds a free-text keyword from the trimmed field when nothing is selected, then returns it
     * only if the text was edited.
     */
    private void submitKeyword() {
        if (ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 11) != null) {
            ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 11).accessFunc(11, new Object[0], this);
            return;
        }
        if (selectedKeyword == null) {
            String keyword = keywordEdit.getText().toString().trim();

            selectedKeyword = new FilterViewModelData();
            selectedKeyword.realData = new HotelCommonFilterItem();
            selectedKeyword.realData.data.title = keyword;
            selectedKeyword.realData.data.type = "30";
            selectedKeyword.realData.data.filterID = "30" + "|" + keyword;
            selectedKeyword.realData.data.value = keyword;
            LogUtil.logTrace("o_hotel_inquire_keyword", HotelLogUtil.traceKeywordAutoCompleteClickLog(selectedKeyword.realData, cityModel, ""));
        }

        if (!textChanged) {
            // Finishing without a result here means the caller keeps whatever result, if any, was
            // set earlier.
            finish();
        } else {
            returnKeywordResult(selectedKeyword);
        }
    }

    /**
     * Packs the keyword into a FilterSimpleDataModel and sets RESULT_OK. The listed types get city
     * ids from matchCityInformation, and fall back to the current city's city, district and
     * province ids when both ids are 0.
     */
    public void returnKeywordResult(FilterViewModelData keywordData) {
        if (ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 12) != null) {
            ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 12).accessFunc(12, new Object[]{keywordData}, this);
            return;
        }
        if (keywordData == null) {
            return;
        }
        FilterSimpleDataModel searchKey = new FilterSimpleDataModel();
        searchKey.filterItem = keywordData.realData;
        searchKey.dataType = keywordData.realData.data.type;
        searchKey.filterItem.data.type = keywordData.realData.data.type;
        searchKey.dataName = keywordData.realData.data.title;
        searchKey.dataValue = keywordData.realData.data.value;
        searchKey.dataID = keywordData.realData.data.filterID;
        if(keywordData.realData.data.type.equals("50") || keywordData.realData.data.type.equals("8") ||
                keywordData.realData.data.type.equals("10") || keywordData.realData.data.type.equals("9") ||
                keywordData.realData.data.type.equals("11") || keywordData.realData.data.type.equals("41") ||
                keywordData.realData.data.type.equals("18") || keywordData.realData.data.type.equals("34") ||
                keywordData.realData.data.type.equals("35") || keywordData.realData.data.type.equals("12") ||
                keywordData.realData.data.type.equals("13") || keywordData.realData.data.type.equals("27") ||
                keywordData.realData.data.type.equals("26") || keywordData.realData.data.type.equals("19") ||
                keywordData.realData.data.type.equals("20")){
            if(keywordData.matchCityInformation != null) {
                searchKey.cityId = keywordData.matchCityInformation.cityID;
                searchKey.districtId = keywordData.matchCityInformation.districtID;
            }
            if(searchKey.cityId==0&&searchKey.districtId==0&&cityModel!=null){
                searchKey.cityId = cityModel.cityID;
                searchKey.districtId = cityModel.districtID;
                searchKey.provinceId = cityModel.provinceId;
            }
        }

        Intent reply = new Intent();
        if (keywordData.realData != null) {
            reply.putExtra("keyword", keywordData);
        }

        // History extras are added only for a non-empty value, so a cleared keyword is returned
        // without touching search history.
        if(!StringUtil.isEmpty(keywordData.realData.data.value)) {
            reply.putExtra("history_hotel_category", hotelCategory);
            reply.putExtra("history_filter_data_model", searchKey);
        }
        setResult(Activity.RESULT_OK, reply);
        finish();
    }

    /**
     * Called by a fragment on a pick. It stores the result intent first, then either closes the
     * screen (from = 2) or opens the hotel list without finishing. It reads matchCityInfo and
     * hotelInfoModel without null checks.
     */
    void onKeywordModelSelected(FilterSimpleDataModel dataModel) {
        if (ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 13) != null) {
            ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 13).accessFunc(13, new Object[]{dataModel}, this);
            return;
        }
        selectedKeyword = new FilterViewModelData();
        selectedKeyword.realData = dataModel.filterItem;
        selectedKeyword.matchCityInformation = dataModel.matchCityInfo;
        selectedKeyword.baiduUID = dataModel.baiduUID;
        if(selectedKeyword != null) {
            // Removing before adding leaves exactly one registration of searchWatcher.
            keywordEdit.removeTextChangedListener(searchWatcher);
            keywordEdit.addTextChangedListener(searchWatcher);
            // Copies the matched city and district ids into the model that is sent back as
            // "history_filter_data_model".
            dataModel.cityId = dataModel.matchCityInfo.cityID;
            dataModel.districtId = dataModel.matchCityInfo.districtID;
            Intent reply = new Intent();
            reply.putExtra("keyword", selectedKeyword);
            reply.putExtra("history_hotel_category", hotelCategory);
            reply.putExtra("history_filter_data_model", dataModel);
            setResult(Activity.RESULT_OK, reply);
        }

        // The reset decision depends on whether the city is Global and whether hotelDataType is
        // not 1.
        boolean needResetAdultChildData = HotelUtils.needResetAdultChildData(cityModel.countryEnum == CityModel.CountryEnum.Global, dataModel.hotelInfoModel.hotelDataType != 1);
        if (fromType == 2) {
            closeActivity();
        } else {
            jumpToHotelList(dataModel, needResetAdultChildData, hotelCategory);
        }
    }

    private void closeActivity() {
        if (ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 14) != null) {
            ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 14).accessFunc(14, new Object[0], this);
            return;
        }
        finish();
    }

    private void jumpToHotelList(FilterSimpleDataModel dataModel, boolean needResetAdultChildData, int hotelCategory) {
        if (ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 15) != null) {
            ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 15).accessFunc(15, new Object[]{dataModel, new Byte(needResetAdultChildData ? (byte) 1 : (byte) 0), new Integer(hotelCategory)}, this);
            return;
        }
        // isH5CityWide is true only when hotelDataType is 1.
        boolean isH5CityWide;
        if(dataModel.hotelInfoModel.hotelDataType == 1)
            isH5CityWide = true;
        else
            isH5CityWide = false;
        // The hotel list opens for the matched city rather than the screen's current city.
        HotelUtils.gotoHotelList(this, dataModel.matchCityInfo.cityID, dataModel.matchCityInfo.cityName, dataModel.filterItem.data.title, isH5CityWide, dataModel.filterItem, needResetAdultChildData, hotelCategory, dataModel);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 16) != null) {
            ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 16).accessFunc(16, new Object[]{absListView, new Integer(scrollState)}, this);
            return;
        }
        // scroll down and scroll up
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL
                || scrollState == SCROLL_STATE_FLING) {
            hideKeyboard();
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 17) != null) {
            ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 17).accessFunc(17, new Object[]{absListView, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this);
        }
    }

    /**
     * Debounces auto-complete on a Handler created during activity construction, so run executes
     * on that thread's looper.
     */
    private class AutoCompleteTask implements Runnable {

        private Handler handler = new Handler();

        public void scheduleSearch(long delay) {
            if (ASMUtils.getInterface("13daedf66f02678c34d98e56c78c3176", 1) != null) {
                ASMUtils.getInterface("13daedf66f02678c34d98e56c78c3176", 1).accessFunc(1, new Object[]{new Long(delay)}, this);
                return;
            }
            // Cancelling first keeps at most one pending run, and also stops any search the
            // fragment is still running.
            cancelSearch();

            handler.postDelayed(this, delay);
        }

        public void cancelSearch() {
            if (ASMUtils.getInterface("13daedf66f02678c34d98e56c78c3176", 2) != null) {
                ASMUtils.getInterface("13daedf66f02678c34d98e56c78c3176", 2).accessFunc(2, new Object[0], this);
                return;
            }
            handler.removeCallbacks(this);
            autoCompleteFragment.stopKeywordAutoComplete();
        }

        @Override
        public void run() {
            if (ASMUtils.getInterface("13daedf66f02678c34d98e56c78c3176", 3) != null) {
                ASMUtils.getInterface("13daedf66f02678c34d98e56c78c3176", 3).accessFunc(3, new Object[0], this);
                return;
            }
            // Uses lastKeyword as it is when run fires, not the value at the time the search was
            // scheduled.
            autoCompleteFragment.startKeywordAutoComplete(lastKeyword);
        }
    }

    private void hideKeyboard(){
        if (ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 18) != null) {
            ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 18).accessFunc(18, new Object[0], this);
            return;
        }
        InputMethodManager imm =(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(keywordEdit.getWindowToken(), 0);
    }

    /**
     * Creates the sender lazily once; each call sends a new request that fills
     * passwordInfoResponse.
     */
    private void requestPasswordInfo(){
        if (ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 19) != null) {
            ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 19).accessFunc(19, new Object[0], this);
            return;
        }
        if(passwordInfoSender == null){
            passwordInfoSender = HotelKeywordPasswordInfoSender.getNewInstance();
        }
        passwordInfoSender.sendGetKeywordPasswordInfoService(passwordInfoResponse);
    }

    /**
     * Treats the info as expired when it is null or lacks dates, and as valid only strictly
     * between start and end. A current time equal to startDate counts as expired.
     */
    private boolean isPasswordInfoExpired(KeywordPasswordInfo info){
        if (ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 20) != null) {
            return (boolean) ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 20).accessFunc(20, new Object[]{info}, this);
        }
        if(info == null || StringUtil.emptyOrNull(info.startDate) || StringUtil.emptyOrNull(info.endDate)) return true;
        Calendar startDate = DateUtil.getCalendarByDateTimeStr(info.startDate);
        Calendar endDate = DateUtil.getCalendarByDateTimeStr(info.endDate);
        Calendar curDate = DateUtil.getCurrentCalendar();
        return (curDate.compareTo(startDate) <= 0) || (curDate.compareTo(endDate) >= 0);
    }

    /**
     * 如果命中地域密码，则根据地域类型跳转到相关活动H5页
     * @return 是否已跳转
     */
    private boolean tryPasswordRedirect() {
        if (ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 21) != null) {
            return (boolean) ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 21).accessFunc(21, new Object[0], this);
        }
        // Passing false means an empty field is never replaced by recommendKeyword, so an empty
        // DONE cannot match a password.
        return redirectByPassword(false);
    }

    /**
     * Tries passwords in list order and opens the first match, returning true. Matching compares
     * the untrimmed text, so "spa " does not match "spa".
     */
    private boolean redirectByPassword(boolean isReqInitKeyword) {
        if (ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 22) != null) {
            return (boolean) ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 22).accessFunc(22, new Object[]{new Byte(isReqInitKeyword ? (byte) 1 : (byte) 0)}, this);
        }
        if(passwordInfoResponse == null || passwordInfoResponse.mInfoList == null
                || passwordInfoResponse.mInfoList.isEmpty() || keywordEdit == null) return false;
        String key = keywordEdit.getText().toString();
        if (keywordEdit.getText().toString().isEmpty()) {
            if (isReqInitKeyword) {
                key = recommendKeyword;
            }
        }

        for(KeywordPasswordInfo info : passwordInfoResponse.mInfoList){
            switch (info.passwordCategory){
                // Category 0 needs an exact match, a valid date range and a non-empty url.
                case 0:
                    if(info.passwordStr.equals(key) && !isPasswordInfoExpired(info)
                            && !StringUtil.emptyOrNull(info.url)){
                        HotelActionLogUtil.logCode("c_hotelholiday_keyword");
                        HotelUtils.goHotelH5Page(this,info.url);
                        return true;
                    }
                    break;
                // Category 1 needs an exact match whose destination id equals the current city's
                // city, district or province id for its destType. It does not check the date range
                // or the url.
                case 1:
                    if(info.passwordStr.equals(key) &&
                            (("city".equals(info.destType)&& StringUtil.toInt(info.destID) == cityModel.cityID)
                                    || ("district".equals(info.destType)&& StringUtil.toInt(info.destID) == cityModel.districtID)
                                    || ("province".equals(info.destType)&& StringUtil.toInt(info.destID) == cityModel.provinceId))
                            ){
                        HotelActionLogUtil.logCode("c_hotelholiday_keyword");
                        HotelUtils.goHotelH5Page(this,info.url);
                        return true;
                    }
                    break;
                // Any other category is ignored, and the loop moves on to the next entry.
                default:
                    break;
            }

        }
        return false;
    }

    public void logActionTrace(String key, Object value) {
        if (ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 23) != null) {
            ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 23).accessFunc(23, new Object[]{key, value}, this);
            return ;
        }
        // Passes the key and value straight to HotelActionLogUtil.logTrace.
        HotelActionLogUtil.logTrace(key, value);
    }


    /**
     * The inquire tab this search belongs to (see TabTypeUtils): inn when the date model says so,
     * else oversea for a city abroad, else inland.
     */
    public int getTabType() {
        if (dateViewModel != null && dateViewModel.isInn) {
            return TabTypeUtils.TAB_TYPE_INN;
        }
        return cityModel != null && cityModel.countryEnum == CityModel.CountryEnum.Global ? TabTypeUtils.TAB_TYPE_OVERSEA : TabTypeUtils.TAB_TYPE_INLAND;
    }

    @Override
    public String getSubChannel() {
        // Uses sourceTag when one was passed in the intent; otherwise uses the superclass
        // sub-channel.
        return ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 24) != null ? (String) ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 24).accessFunc(24, new Object[0], this) : sourceTag != null ? sourceTag : super.getSubChannel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 25) != null) {
            ASMUtils.getInterface("d8cb1cb9e83b5ab742b4b2f6082c11d3", 25).accessFunc(25, new Object[]{requestCode, resultCode, data}, this);
            return ;
        }
        // Adds nothing beyond the superclass handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
