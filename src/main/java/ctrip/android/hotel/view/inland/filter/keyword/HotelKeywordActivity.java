/*
 * Keyword search screen that reads category, date, city and an optional starting keyword from the
 * intent and hosts a history/group fragment and an auto-complete fragment. Typing runs through a
 * text watcher, which tracks whether the text still matches the chosen keyword model, shows or
 * hides suggestions and schedules searches with a delay. A suggestion either returns immediately
 * as the result or, for a hotel entry, opens hotel detail. Submitting with no matching model
 * builds a custom keyword of type "-1". The result is sent back under the "keyword" extra.
 */
package ctrip.android.hotel.view.inland.filter.keyword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import ctrip.android.activity.CtripServerActivity;
import ctrip.foundation.imm.CtripInputMethodManager;
import ctrip.android.hotel.R;
import ctrip.android.hotel.database.HotelDBUtils;
import ctrip.android.hotel.database.repository.CityCalendarRepository;
import ctrip.android.hotel.view.util.ActivityLifecycleUtil;
import ctrip.android.hotel.framework.utils.HotelDateUtil;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.model.HotelDateViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Calendar;

public class HotelKeywordActivity
        extends CtripServerActivity
        implements View.OnClickListener, AbsListView.OnScrollListener, TextView.OnEditorActionListener {

    /**
     * Stays Normal unless the intent carries "hotel_category"; used for the group fragment, the
     * search history and hotel detail.
     */
    private int categoryType = HotelDefine.HotelCategoryType.Normal;
    private HotelDateViewModel dateModel;
    private CityModel cityModel = new CityModel();
    /** 历史联想词 */
    private FilterSimpleDataModel initialKeyword;
    /**
     * The model the edit text currently stands for; null means the text is free input that
     * submitKeyword turns into a custom keyword.
     */
    FilterSimpleDataModel currentKeyword;
    private View backButton;
    private EditText keywordEditText;
    View cleanButton, autoCompleteContainer;
    private View confirmButton;
    private HotelKeywordGroupFragment groupFragment;
    HotelKeywordAutoCompleteFragment autoCompleteFragment;
    /**
     * Trimmed text last acted on; it skips repeat searches and, by its length, picks the search
     * delay.
     */
    String lastQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are read first because setKeywordText and the fragment setup below depend on
        // cityModel, dateModel and currentKeyword.
        readIntentExtras();
        setContentView(R.layout.hotel_keyword_activity_layout);
        backButton = findViewById(R.id.btn_back);
        keywordEditText = (EditText) findViewById(R.id.keyword_edit_text);
        keywordEditText.setCursorVisible(false);
        cleanButton = findViewById(R.id.btn_clean_keyword);
        autoCompleteContainer = findViewById(R.id.auto_complete_container);

        if (currentKeyword != null) {
            // The text is set before the watcher is attached, so filling in the starting keyword
            // neither clears currentKeyword nor starts a search.
            setKeywordText(currentKeyword.dataName);
            keywordEditText.setSelection(0);
        }

        keywordEditText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        cleanButton.setOnClickListener(this);
        keywordEditText.addTextChangedListener(textWatcher);
        keywordEditText.setOnEditorActionListener(this);

        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Both fragments come from the layout by id, and the casts fix their types.
        groupFragment = (HotelKeywordGroupFragment) supportFragmentManager.findFragmentById(R.id.keyword_group_fragment);
        autoCompleteFragment =
                (HotelKeywordAutoCompleteFragment) supportFragmentManager.findFragmentById(R.id.keyword_auto_complete_fragment);

        groupFragment.setSearchParams(categoryType, cityModel, dateModel);

        autoCompleteFragment.setCityModel(cityModel);
        // Suggestions stay hidden until the user types something.
        hideAutoComplete();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        if (extras.containsKey("hotel_category")) {
            categoryType = extras.getInt("hotel_category");
        }

        if (extras.containsKey("date")) {
            dateModel = (HotelDateViewModel) extras.getSerializable("date");
        }

        cityModel = (CityModel) extras.getSerializable("city");

        // Both fields start on the same incoming keyword; initialKeyword stays fixed for the
        // back-key rule, while currentKeyword follows edits.
        initialKeyword = currentKeyword = (FilterSimpleDataModel) extras.getSerializable("keyword");

        // PageCode depends on whether the city is overseas (Global) or domestic.
        if (cityModel.countryEnum == CityModel.CountryEnum.Global) {
            PageCode = "hotel_oversea_hotkeyword";
        } else {
            PageCode = "hotel_inland_hotkeyword";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any pending delayed search is cancelled so it cannot fire after the screen is gone.
        searchHandler.cancel();
        CtripInputMethodManager.hideSoftInput(keywordEditText);
    }

    private void setKeywordText(String keyword) {
        /*
        海外关键词是name|nameEn，国内联想词返回不变
         */
        if (cityModel.countryEnum == CityModel.CountryEnum.Global) {
            // For an overseas city, "A|B" is shown as "A(B)" and a lone "A" as "A"; text with more
            // parts is left unchanged.
            String[] nameArray = StringUtil.getStringArray(keyword, "\\|");
            if (null != nameArray) {
                if (1 == nameArray.length) {
                    keyword = nameArray[0];
                } else if (2 == nameArray.length) {
                    keyword = nameArray[0] + "(" + nameArray[1] + ")";
                }
            }
        }

        keywordEditText.setText(keyword);
        keywordEditText.setSelection(keyword.length());
        // INVISIBLE rather than GONE keeps the button's space in the layout while the text is
        // empty.
        cleanButton.setVisibility(TextUtils.isEmpty(keyword) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The fragment is shown or hidden only when its state differs, so no empty transactions are
     * made; commitAllowingStateLoss still works after state has been saved.
     */
    final void showAutoComplete() {
        if (autoCompleteFragment.isHidden()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.show(autoCompleteFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    final void hideAutoComplete() {
        if (!autoCompleteFragment.isHidden()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(autoCompleteFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.btn_back) {
            // The back button fakes a KEYCODE_BACK press so it follows the same rule as the
            // hardware key.
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            onKeyDown(KeyEvent.KEYCODE_BACK, event);

        } else if (id == R.id.btn_clean_keyword) {
            // Setting empty text runs the watcher, which drops a non-empty currentKeyword, hides
            // suggestions and cancels any search.
            setKeywordText("");

        } else if (id == R.id.keyword_edit_text) {
            CtripActionLogUtil.logCode("c_search ");

            // The cursor stays hidden until the first tap on the field.
            keywordEditText.setCursorVisible(true);

            // When suggestions are hidden, the current text goes back through the watcher; it
            // searches again only if the trimmed text differs from lastQuery.
            if (autoCompleteFragment.isHidden()) {
                Editable editable = keywordEditText.getEditableText();
                String keyword = editable.toString();
                keywordEditText.setSelection(keyword.length());
                textWatcher.afterTextChanged(keywordEditText.getText());
            }

        } else if (id == R.id.btn_confirm) {
            submitKeyword();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The custom rule applies only when no fragment is on the back stack.
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();

        if (keyCode == KeyEvent.KEYCODE_BACK && backStackEntryCount == 0) {
            Editable editable = keywordEditText.getEditableText();
            String key = editable.toString();

            // A screen opened with a keyword whose text was then cleared submits instead of just
            // closing; the watcher has normally cleared currentKeyword by then, so an empty custom
            // keyword is returned.
            if (initialKeyword != null && TextUtils.isEmpty(key)) {
                submitKeyword();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action submits; other actions return false so default handling runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitKeyword();
            return true;
        }

        return false;
    }

    private void submitKeyword() {
        // A non-null model means the text still equals a chosen or starting keyword, and that
        // model is returned unchanged.
        if (currentKeyword == null) {
            // 自定义关键字
            String key = keywordEditText.getText().toString().trim();

            currentKeyword = new FilterSimpleDataModel();
            currentKeyword.dataName = key;
            // "-1" marks a typed keyword, which finishWithKeyword checks before saving history.
            currentKeyword.dataType = "-1";
            currentKeyword.dataValue = "0";

            HotelActionLogUtil.logTrace("o_hotel_keyword", currentKeyword);
        }

        finishWithKeyword(currentKeyword);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // 1. 动态更改clean btn
            // 2. 筛选不需要的联想词
            String key = editable.toString();
            cleanButton.setVisibility(TextUtils.isEmpty(key) ? View.INVISIBLE : View.VISIBLE);

            // Any edit that makes the text differ from the model's dataName drops the model.
            if (currentKeyword != null && !currentKeyword.dataName.equals(key)) {
                currentKeyword = null; // 只要字段更改后，就认为已经不是薯搜出来那个字段了
            }

            key = key.trim();

            // When the trimmed text is empty, lastQuery is reset to "", so the next input counts
            // as growth from length 0.
            if (TextUtils.isEmpty(key)) {
                hideAutoComplete();
                searchHandler.cancel();
                autoCompleteContainer.setVisibility(View.GONE);
                lastQuery = key;

            } else if (!key.equals(lastQuery)) {
                showAutoComplete();

                int curLength = key.length();
                int lastLength = 0;

                if (lastQuery != null) {
                    lastLength = lastQuery.length();
                }

                lastQuery = key;

                // Example: lastQuery "ab" and new "abc" gives 3 > 2, so a 300 ms delay; deleting
                // to "a" gives 1 < 2, so 500 ms.
                if (curLength > lastLength) { // 上升期
                    // delay = 300(500-200)
                    searchHandler.schedule(300L);
                } else {
                    searchHandler.schedule(500L);
                }
            }
        }
    };

    /**
     * The scheduler is built on this activity and cancelled on destroy and whenever the text
     * becomes empty.
     */
    KeywordSearchScheduler searchHandler = new KeywordSearchScheduler(this);

    /**
     * Called from the auto-complete fragment's request callbacks.
     */
    void setContainerVisibility(int visibility) {
        autoCompleteContainer.setVisibility(visibility);
    }

    void finishWithKeyword(FilterSimpleDataModel keyword) {
        // 空的自定义词不保存
        if (!"-1".equals(keyword.dataType) || !TextUtils.isEmpty(keyword.dataName)) {
            HotelDBUtils.saveKeywordSearchHistory(categoryType, keyword);
        }

        Intent intent = new Intent();
        intent.putExtra("keyword", keyword);
        setResult(RESULT_OK, intent);
        finish();
    }

    void onKeywordSelected(FilterSimpleDataModel selectedKeyword) {
        currentKeyword = selectedKeyword;

        if (currentKeyword != null) {
            // The watcher is detached while the text is set in code, so that change does not clear
            // currentKeyword or start a search.
            keywordEditText.removeTextChangedListener(textWatcher);
            setKeywordText(currentKeyword.dataName);
            keywordEditText.addTextChangedListener(textWatcher);
        }

        // openHotelDetail reads hotelInfoModel; the auto-complete fragment calls this only for
        // type "1" entries whose hotelInfoModel has hotelDataType 1.
        openHotelDetail(selectedKeyword);
    }

    /**
     * 点击联想词进入酒店详情
     */
    private void openHotelDetail(FilterSimpleDataModel selectedKeyword) {
        // Check-in defaults to today and check-out to tomorrow unless a date model was passed in.
        String checkInDate = DateUtil.getCurrentDate();
        String checkOutDate = DateUtil.getNextDate();
        boolean isDawn = false;

        // 有传入日期时，使用传入的日期
        if (dateModel != null) {
            checkInDate = dateModel.checkInDate;
            checkOutDate = dateModel.checkOutDate;
            isDawn = dateModel.isTodayBeforeDawn;
        }

        int hotelId = selectedKeyword.hotelInfoModel.hotelID;
        int cityId = selectedKeyword.cityId;

        // If the check-in date is not valid for the hotel's city, the dates become the city
        // calendar's day and the day after, both in format 6.
        if (!HotelDateUtil.checkDateValid(cityId, checkInDate, false)) {
            CityCalendarRepository repository = CityCalendarRepository.getInstance();
            Calendar calendar = repository.getCityCalendar(cityId, "", "");
            checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6);
            calendar = DateUtil.calculateCalendar(calendar, Calendar.DATE, 1);
            checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6);
        }

        int intentAction = 1;

        ActivityLifecycleUtil.startHotelDetail(this, null, true,
                hotelId, checkInDate, checkOutDate, intentAction, isDawn, false, categoryType);
    } // openHotelDetail end

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Dragging or flinging the suggestion list hides the keyboard; the auto-complete fragment
        // registers this activity as the list's scroll listener.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING) {
            hideKeyboard();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    private void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(keywordEditText.getWindowToken(), 0);
    }
}
