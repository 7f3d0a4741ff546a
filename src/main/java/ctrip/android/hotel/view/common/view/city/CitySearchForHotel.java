/*
 * Drives a hotel destination search screen. An empty box shows stored query history, or a
 * recommendation panel in recommend mode, while typed text sends a remote keyword search whose
 * response replaces the result rows. mSearchCityList is the shared state: processTextChanged,
 * onAttach, renderHistory, the search callbacks and the click handlers all reassign or edit it,
 * and the inner SearchResultAdapter reads it on each notifyDataSetChanged. Taps on rows,
 * hot-keyword chips or recommendation tags open an H5 page, a hotel detail or a hotel list, or
 * finish the screen. The detail, list and finish paths all end in returnSelectedCity, which stores
 * the city in history and sets the activity result.
 */
package ctrip.android.hotel.view.common.view.city;

import ctrip.android.hotel.framework.utils.HotelCityUtil;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.contract.model.AutoCompleteHotelInformation;
import ctrip.android.hotel.contract.model.DestinationRecommendKey;
import ctrip.android.hotel.contract.model.TopSearchKeyword;
import ctrip.android.hotel.sender.database.HotelCityDbUtils;
import ctrip.android.hotel.sender.database.HotelDBUtils;
import ctrip.android.hotel.sender.database.cache.HotelCacheableDB;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.inquire.HotelCitySearchSenderTask;
import ctrip.android.hotel.view.UI.abt.HotelABTMaping;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.view.UI.list.HotelPeacockPlugin;
import ctrip.android.hotel.view.common.tools.CommonUtils;
import ctrip.android.hotel.view.common.tools.HotelBusinessUtils;
import ctrip.android.hotel.view.common.tools.HotelDateUtil;
import ctrip.android.hotel.view.common.tools.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelRnParamUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.viewmodel.HotelAdditionInfoModel;
import ctrip.android.hotel.viewmodel.HotelCityModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelCitySearchWidgetCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.citylist.CityModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.imm.CtripInputMethodManager;
import ctrip.foundation.util.Cloner;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CitySearchForHotel extends CitySearchServiceFragment<HotelModelForCityList> {
    /**
     * Text last handled by processTextChanged, which ignores a repeat of the same text. It is also
     * the keyword sent by sendSearchRequest and the input reported in trace logs.
     */
    public String currentName;
    /**
     * Pixel sizes loaded from dimension resources in initBusinessData.
     */
    protected int cellHeight;
    protected int indexHeight;
    /**
     * Label of the clear-history row. processItemClick recognises that row by comparing cityName
     * with this text, so the label also serves as the row's identity.
     */
    private static String clearHistoryText = "清除搜索历史";
    /**
     * Copied from the currentType argument and handed back unchanged under key_city_type in the
     * result intent.
     */
    private int currentType;
    /**
     * Read from the isSaleHotel argument. When true, empty input shows an empty list rather than
     * history, onAttach loads no history, a different hint string is used, and the flag is passed
     * to the search task.
     */
    private boolean isSaleHotel;
    /**
     * Read from the isOverseaCity argument. It is passed to the search task, and in
     * openHotelDetail it takes the room count from the session bean instead of using 1.
     */
    private boolean isOverseaCity;
    /**
     * Read from the arguments only in recommend mode with hotelType other than 3. Entry 0 becomes
     * the hint and the target of an empty search action, and entries from index 1 on are drawn as
     * tags.
     */
    private ArrayList<DestinationRecommendKey> recommendList;
    private boolean isRecommend;
    /**
     * Read from the HOTEL_TYPE_TAG_NAME argument, default 1. The value 3 selects a different
     * query-history set, hint string and search-task flag, drops Global cities from the initial
     * history, and skips reading recommendList.
     */
    private int hotelType;
    /**
     * Keyword of the most recent request. getMatchedList sends a request only when currentName
     * differs from it. Empty input resets it to that empty text, so any later non-empty keyword is
     * searched again.
     */
    private String lastSearchedName;
    /**
     * Read from the sourceTag argument when present. Any non-empty value stops returnSelectedCity
     * from rewriting the chosen item into a type 30 keyword.
     */
    private String sourceTag;
    private Handler handler;
    private HotelCitySearchWidgetCacheBean widgetCacheBean = null;
    // true while the list shows the search history instead of search results
    boolean isShowingHistory = false;
    /**
     * Set to T after a successful search response, and to F after a failure and on every text
     * change. processSearchBtnTraceLog reports it with the cancel action.
     */
    private String searchResultFlag = "F";
    /**
     * Matches runs of digits and dots, for example both 4.5 and 5 in 4.5/5. buildHighlightedText
     * styles each run, and slashPattern below finds each slash.
     */
    final Pattern numberPattern = Pattern.compile("[.\\d]+");
    final Pattern slashPattern = java.util.regex.Pattern.compile("/");

    /**
     * Sets field defaults and the inherited isHotelSearch flag. It clears the shared
     * from-hotel-detail flag, so onResume does not raise the keyboard until openHotelDetail sets
     * the flag again.
     */
    public CitySearchForHotel() {
        this.currentName = "";
        this.widgetCacheBean = new HotelCitySearchWidgetCacheBean();
        this.isSaleHotel = false;
        this.isOverseaCity = false;
        this.recommendList = new ArrayList();
        this.isRecommend = false;
        this.lastSearchedName = "";
        this.sourceTag = "";
        this.handler = new Handler();
        this.isHotelSearch = true;
        HotelUtils.setIsFromHotelDetailed(false);
    }

    /**
     * Builds the view through the superclass, then sets up recommend mode: the recommendation
     * panel replaces the result list, the first recommendation becomes the hint, and the history
     * and keyword tag panels are filled. Outside recommend mode only the result list is shown. In
     * both modes focus moves to the edit box at the end.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(layoutInflater, container, savedInstanceState);
        if (this.isRecommend) {
            this.recommendContainer.setVisibility(View.VISIBLE);
            this.resultList.setVisibility(View.GONE);
            // renderRecommendKeywords draws from index 1. With one recommendation or none there
            // are no tags, so their container is hidden.
            if (this.recommendList.size() <= 1) {
                this.recommendKeywordContainer.setVisibility(View.GONE);
            }
            // The listener below reacts only to the search action.
            this.mEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            if (this.recommendList.size() > 0) {
                this.mEditText.setHint(this.recommendList.get(0).recommendWords);
            }
            // A search action on an empty box selects the first recommendation as if it were
            // tapped. Typed text is left to processTextChanged. Returning false leaves the key
            // event to the default handling after the keyboard is hidden.
            this.mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                        return false;
                    }
                    if (CitySearchForHotel.this.recommendList.size() > 0 && CitySearchForHotel.this.mEditText.getText().toString().isEmpty()) {
                        CitySearchForHotel.this.selectCity(CitySearchForHotel.this.buildItemFromRecommend(CitySearchForHotel.this.recommendList.get(0)), CitySearchForHotel.this.hotelType == 3);
                    }
                    CtripInputMethodManager.hideSoftInput(CitySearchForHotel.this.mEditText);
                    return false;
                }
            });
            // renderHistory reloads mSearchCityList from the stored query history and replaces the
            // current list.
            renderHistory();
            renderRecommendKeywords();
        } else {
            this.resultList.setVisibility(View.VISIBLE);
            this.recommendContainer.setVisibility(View.GONE);
        }
        this.mEditText.requestFocus();
        return rootView;
    }

    /**
     * In recommend mode, first switches between the recommendation panel and the result list, then
     * fills mSearchCityList. Text that trims to empty shows the stored history with a trailing
     * clear row, or an empty list for sale-hotel searches. Other new text goes to getMatchedList,
     * which may send a request. Text equal to currentName only resets the flag and refreshes.
     * Example: typing h then ho stores each value in currentName and sends one request for each.
     */
    @Override
    protected void processTextChanged(String text) {
        if (this.isRecommend) {
            if (StringUtil.isEmpty(text)) {
                this.recommendContainer.setVisibility(View.VISIBLE);
                this.resultList.setVisibility(View.GONE);
            } else {
                this.recommendContainer.setVisibility(View.GONE);
                this.resultList.setVisibility(View.VISIBLE);
            }
        }
        // Reset on every call, so a cancel logged after an edit does not report the previous
        // search as successful.
        this.searchResultFlag = "F";
        ArrayList list;
        // Whitespace-only input counts as empty, though currentName keeps the untrimmed text.
        if ("".equals(text.trim())) {
            if (!this.currentName.equals(text)) {
                this.currentName = text;
                // After this reset, any later text that does not trim to empty differs from
                // lastSearchedName, so the next keyword always starts a fresh request.
                this.lastSearchedName = text;
                this.clearImage.setVisibility(View.GONE);
                if (this.isSaleHotel) {
                    this.mSearchCityList = new ArrayList();
                    this.isShowingHistory = false;
                } else {
                    // The clear row is appended only when history exists. An empty history
                    // therefore shows an empty list here, unlike onAttach, which adds a no-history
                    // row.
                    this.mSearchCityList = HotelDBUtils.getQueryHistoryOfHotelDestSearch(this.hotelType == 3);
                    if (!HotelUtils.isListEmpty(this.mSearchCityList)) {
                        this.mSearchCityList.add(createClearHistoryItem());
                    }
                    this.isShowingHistory = true;
                }
            }
        } else if (!this.currentName.equals(text)) {
            this.currentName = text;
            this.clearImage.setVisibility(View.VISIBLE);
            // Returns at once with a single loading or no-result row. Real results arrive later
            // through the sendSearchRequest callback.
            list = getMatchedList(text);
            this.mSearchCityList = list;
            if (list == null) {
                this.mSearchCityList = new ArrayList();
            }
            this.isShowingHistory = false;
        }
        // Runs on every path, even when the text was unchanged, so the adapter always re-reads
        // mSearchCityList.
        this.resualtAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the fragment arguments before the view exists and seeds mSearchCityList. Outside
     * sale-hotel and recommend modes, the list starts as the stored query history plus a clear
     * row. An empty history gets a single no-history text row instead, and isShowingHistory stays
     * false. In recommend mode the list is left to renderHistory.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.isSaleHotel = bundle.getBoolean("isSaleHotel", false);
            this.isOverseaCity = bundle.getBoolean("isOverseaCity", false);
            this.currentType = bundle.getInt("currentType", 0);
            this.isRecommend = bundle.getBoolean("isRecommend", false);
            this.hotelType = bundle.getInt("HOTEL_TYPE_TAG_NAME", 1);
            // recommendList keeps its empty constructor value when hotelType is 3 or recommend
            // mode is off.
            if (this.isRecommend && this.hotelType != 3) {
                this.recommendList = (ArrayList) bundle.getSerializable("recommendList");
            }
            if (bundle.containsKey("sourceTag")) {
                this.sourceTag = bundle.getString("sourceTag");
            }
        }
        if (!this.isSaleHotel && !this.isRecommend) {
            this.mSearchCityList = HotelDBUtils.getQueryHistoryOfHotelDestSearch(this.hotelType == 3);
            // For hotelType 3, Global-country entries are removed in place through the iterator.
            // Removing inside a for-each loop would throw ConcurrentModificationException.
            if (this.hotelType == 3) {
                Iterator<HotelModelForCityList> iterator = this.mSearchCityList.iterator();
                while (iterator.hasNext()) {
                    if ((iterator.next()).cityModel.countryEnum == CityModel.CountryEnum.Global) {
                        iterator.remove();
                    }
                }
            }
            // The no-history row has cityID -100. processItemClick ignores taps on it by matching
            // its text.
            if (this.mSearchCityList == null || this.mSearchCityList.isEmpty()) {
                List historyList = this.mSearchCityList;
                HotelModelForCityList noHistoryItem = createTextItem("无搜索历史");
                this.isShowingHistory = false;
                historyList.add(noHistoryItem);
                return;
            }
            this.mSearchCityList.add(createClearHistoryItem());
            this.isShowingHistory = true;
        }
    }

    /**
     * Shows the keyboard again when the shared flag says the screen was left for a hotel detail
     * page. openHotelDetail sets that flag, and processItemClick and the constructor clear it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (HotelUtils.isFromHotelDetailed()) {
            CtripInputMethodManager.showSoftInput(this.mEditText);
        }
    }

    /**
     * Turns a child age into URL text. A negative age becomes an empty string, and any other age
     * becomes its number. Example: 5 gives 5 and -1 gives an empty string.
     */
    private String childAgeText(HotelAdultChildFilterRoot root, FilterGroup filterGroup) {
        return root.getChildAge(filterGroup) < 0 ? "" : String.valueOf(root.getChildAge(filterGroup));
    }

    /**
     * Handles a tap on a result or history row, after hiding the keyboard and clearing the
     * from-detail flag. The checks run in order. The clear-history row empties storage and the
     * list. A keywordType 4096 row opens a filled URL in the H5 container. A hotel row
     * (keywordType 1 with hotel info) is logged, stored in query history and opened as a hotel
     * list or detail page. Any other row, except the no-history text row and the loading row, is
     * logged and returned through finishActivity.
     */
    @Override
    protected void processItemClick(int position) {
        CtripInputMethodManager.hideSoftInput(this.mEditText);
        HotelUtils.setIsFromHotelDetailed(false);
        // getItem returns null for an empty list, and then nothing below runs.
        HotelModelForCityList clickedItem = (HotelModelForCityList) this.resualtAdapter.getItem(position);
        if (clickedItem != null) {
            HotelCityModel selectedCity = HotelCityModel.cityModelToHotelCityModel((HotelCity) clickedItem.cityModel);
            // hotelCountText is blanked on the converted model before any branch reads it.
            selectedCity.hotelAdditionInfoModel.hotelCountText = "";
            if (clearHistoryText.equals(clickedItem.cityModel.cityName)) {
                // Storage is cleared first, then the list shows a single no-history row.
                HotelDBUtils.clearQueryHistoryOfHotelDestSearch();
                this.mSearchCityList.clear();
                this.mSearchCityList.add(createTextItem("无搜索历史"));
                this.resualtAdapter.notifyDataSetChanged();
            } else if (selectedCity != null && selectedCity.hotelAdditionInfoModel.keywordType == 4096) {
                // the keyword value is a url template filled with the current search conditions
                String url = selectedCity.hotelAdditionInfoModel.keywordValue.replace("{countryid}", selectedCity.hotelAdditionInfoModel.keywordId);
                // Without the session inquire bean, only {countryid} is replaced and the date and
                // guest placeholders stay in the URL.
                HotelInquireMainCacheBean cacheBean = (HotelInquireMainCacheBean) Session.getSessionInstance().getAttribute("inquire_cache_bean");
                if (cacheBean != null) {
                    String checkInDate = cacheBean.checkInDate;
                    String checkOutDate = cacheBean.checkOutDate;
                    // An invalid check-in from the session is replaced by the hotel's current date
                    // for the city. Check-out is derived from it as one Calendar.DATE later.
                    // isTodayBeforeDawn is cleared on the shared session bean, so the change
                    // outlives this click.
                    if (!HotelDateUtil.checkDateValid(selectedCity.cityID, checkInDate, cacheBean.isTodayBeforeDawn)) {
                        Calendar checkInCal = HotelCacheableDB.instance().getCurrentDateForHotel(selectedCity.cityID, selectedCity.countryEnum == CityModel.CountryEnum.Domestic, "", "");
                        checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(checkInCal, 6);
                        checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(checkInCal, Calendar.DATE, 1), 6);
                        cacheBean.isTodayBeforeDawn = false;
                    }
                    String dateUrl = url.replace("{inday}", checkInDate).replace("{outday}", checkOutDate);
                    HotelAdultChildFilterRoot rule = (HotelAdultChildFilterRoot) cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_child_age");
                    // Builds the adult count followed by three child ages, comma separated.
                    // Example: 2 adults, ages 5 and 8 in slots one and three, and a negative age
                    // in slot two give 2,5,,8 for {adultchild}.
                    String childAdult = rule.adultSelectCount() + ",";
                    childAdult = childAdult + childAgeText(rule, rule.getChildOneGroup()) + ",";
                    childAdult = childAdult + childAgeText(rule, rule.getChildTwoGroup()) + ",";
                    url = dateUrl.replace("{adultchild}", childAdult + childAgeText(rule, rule.getChildThreeGroup()));
                }
                // The URL is opened whether or not a session bean was found.
                CtripH5Manager.openUrl(getActivity(), url, "");
            } else if (selectedCity != null && selectedCity.hotelAdditionInfoModel.keywordType == 1 && selectedCity.hotelAdditionInfoModel.hotelInfoModel != null) {
                int keywordType = selectedCity.hotelAdditionInfoModel.keywordType;
                String displayName = selectedCity.hotelAdditionInfoModel.displayName;
                String keywordId = selectedCity.hotelAdditionInfoModel.keywordId;
                // History taps log an empty query and an empty result flag. Search taps log the
                // current input and T. In both cases the position is the row index.
                if (this.isShowingHistory) {
                    ((HotelCityListActivity) getActivity()).logPublicTrace("o_hotel_inquire_destination", HotelLogUtil.traceHotelDestinationSearchLog(displayName, "", String.valueOf(keywordType), "", "historyclick", "search", String.valueOf(position), keywordId, (HotelCity) clickedItem.cityModel, false));
                } else {
                    ((HotelCityListActivity) getActivity()).logPublicTrace("o_hotel_inquire_destination", HotelLogUtil.traceHotelDestinationSearchLog(displayName, this.currentName, String.valueOf(keywordType), "T", "searchpageclick", "search", String.valueOf(position), keywordId, (HotelCity) clickedItem.cityModel, false));
                }
                // Stored in query history before navigating. The flag keeps hotelType 3 history
                // apart from the rest.
                HotelDBUtils.insertQueryHistoryOfHotelDestSearch((HotelCity) clickedItem.cityModel, this.hotelType == 3);
                // Global cities consult ABT_HOI_JDJLB and all others ABT_HOD_JDJLB. A B hit opens
                // the hotel list, and any other result opens the detail page.
                if (clickedItem.cityModel.countryEnum == CityModel.CountryEnum.Global ? HotelABTMaping.ABT_HOI_JDJLB.isHitB() : HotelABTMaping.ABT_HOD_JDJLB.isHitB()) {
                    openHotelList(clickedItem, true);
                } else {
                    openHotelDetail(clickedItem);
                }
            } else if (!"无搜索历史".equals(clickedItem.cityModel.cityName) && -2 != clickedItem.cityModel.cityID) {
                int keywordType = selectedCity.hotelAdditionInfoModel.keywordType;
                String displayName = selectedCity.hotelAdditionInfoModel.displayName;
                String keyId = selectedCity.hotelAdditionInfoModel.keywordId;
                if (this.isShowingHistory) {
                    ((HotelCityListActivity) getActivity()).logPublicTrace("o_hotel_inquire_destination", HotelLogUtil.traceHotelDestinationSearchLog(displayName, "", String.valueOf(keywordType), "", "historyclick", "search", String.valueOf(position), keyId, (HotelCity) clickedItem.cityModel, false));
                } else {
                    ((HotelCityListActivity) getActivity()).logPublicTrace("o_hotel_inquire_destination", HotelLogUtil.traceHotelDestinationSearchLog(displayName, this.currentName, String.valueOf(keywordType), "T", "searchpageclick", "search", String.valueOf(position), keyId, (HotelCity) clickedItem.cityModel, false));
                }
                // Hot keywords are dropped from the model handed back, so the caller gets only the
                // chosen row.
                selectedCity.hotelAdditionInfoModel.topSearchKeywords = new ArrayList();
                // finishActivity sets the result and calls finish(), which only schedules the
                // close. The indent reset and the history insert below therefore still run.
                finishActivity(clickedItem, true);
                if (clickedItem.cityModel instanceof HotelCityModel) {
                    HotelCityModel hotelCityModel = (HotelCityModel) clickedItem.cityModel;
                    if (hotelCityModel.hotelAdditionInfoModel != null) {
                        hotelCityModel.hotelAdditionInfoModel.needExtraIndent = false;
                    }
                }
                HotelDBUtils.insertQueryHistoryOfHotelDestSearch((HotelCity) clickedItem.cityModel, this.hotelType == 3);
            }
        }
    }

    /**
     * Starts the hotel detail request with dates from one of two sources. With the session inquire
     * bean, it uses that bean's dates, room count (1 unless isOverseaCity) and filters, and sets
     * the from-detail flag for onResume. Invalid dates are replaced by the hotel's current date
     * and the following day. Without the bean, it reads dates and a source tag from the RN
     * parameters in the session, checks them the same way, and falls back to the defaults
     * HotelRnParamUtil gives for an empty JSON object. Both paths end in returnSelectedCity
     * without finishing the activity.
     */
    private void openHotelDetail(HotelModelForCityList clickedItem) {
        HotelCityModel selectedCity = HotelCityModel.cityModelToHotelCityModel((HotelCity) clickedItem.cityModel);
        int hotelId = selectedCity.hotelAdditionInfoModel.hotelInfoModel.hotelID;
        String checkInDateString = "";
        String checkOutDateString = "";
        String sourceFromTag = "";
        HotelInquireMainCacheBean cacheBean = (HotelInquireMainCacheBean) Session.getSessionInstance().getAttribute("inquire_cache_bean");
        if (cacheBean != null) {
            HotelUtils.setIsFromHotelDetailed(true);
            checkInDateString = cacheBean.checkInDate;
            checkOutDateString = cacheBean.checkOutDate;
            if (!HotelDateUtil.checkDateValid(selectedCity.cityID, checkInDateString, cacheBean.isTodayBeforeDawn)) {
                Calendar checkInCal = HotelCacheableDB.instance().getCurrentDateForHotel(selectedCity.cityID, selectedCity.countryEnum == CityModel.CountryEnum.Domestic, "", "");
                checkInDateString = DateUtil.getCalendarStrBySimpleDateFormat(checkInCal, 6);
                checkOutDateString = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(checkInCal, Calendar.DATE, 1), 6);
                cacheBean.isTodayBeforeDawn = false;
            }
            // Peacock mode is looked up separately for Global and non-Global cities.
            boolean isPeacockMode = HotelPeacockPlugin.getInstance().isPeacockMode(selectedCity.countryEnum == CityModel.CountryEnum.Global);
            int roomQuantity = 1;
            if (this.isOverseaCity) {
                roomQuantity = cacheBean.getRoomQuantity();
            }
            // The country argument is 1 for Domestic and 2 for any other country enum.
            // isTodayBeforeDawn may have just been cleared above.
            HotelBusinessUtils.sendHotelDetailService((CtripBaseActivity) getActivity(), null, true, hotelId, checkInDateString, checkOutDateString, roomQuantity, selectedCity.countryEnum == CityModel.CountryEnum.Domestic ? 1 : 2, cacheBean.isTodayBeforeDawn, false, 0, false, false, "SOURCE_FROM_TAG_INQUIRE_CITY_SERACH", 0, cacheBean.hotelCommonFilterRoot, isPeacockMode);
            returnSelectedCity(clickedItem, true);
            return;
        }
        // Reached only when the session holds no inquire bean.
        if (Session.getSessionInstance().hasAttribute("rn_JsonValue")) {
            JSONObject rnParams = (JSONObject) Session.getSessionInstance().getAttribute("rn_JsonValue");
            checkInDateString = HotelRnParamUtil.getCheckInDate(rnParams);
            checkOutDateString = HotelRnParamUtil.getCheckOutDate(rnParams);
            sourceFromTag = HotelRnParamUtil.getSourceFromTag(rnParams);
        }
        // The before-dawn flag is passed as false here, since there is no bean to read it from.
        if (!HotelDateUtil.checkDateValid(selectedCity.cityID, checkInDateString, false)) {
            Calendar checkInCal = HotelCacheableDB.instance().getCurrentDateForHotel(selectedCity.cityID, selectedCity.countryEnum == CityModel.CountryEnum.Domestic, "", "");
            checkInDateString = DateUtil.getCalendarStrBySimpleDateFormat(checkInCal, 6);
            checkOutDateString = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(checkInCal, Calendar.DATE, 1), 6);
        }
        // Last fallback: an empty check-in after the check above takes the defaults
        // HotelRnParamUtil returns for an empty JSON object.
        if (TextUtils.isEmpty(checkInDateString)) {
            checkInDateString = HotelRnParamUtil.getCheckInDate(new JSONObject());
            checkOutDateString = HotelRnParamUtil.getCheckOutDate(new JSONObject());
        }
        HotelBusinessUtils.sendHotelDetailService((CtripBaseActivity) getActivity(), null, true, hotelId, checkInDateString, checkOutDateString, selectedCity.countryEnum == CityModel.CountryEnum.Domestic ? 1 : 2, false, false, 0, false, false, sourceFromTag, 0, true);
        returnSelectedCity(clickedItem, true);
    }

    /**
     * Opens the hotel list for the chosen city and keyword, then records the city through
     * returnSelectedCity. doCallback becomes its isFromAssociation flag, so false skips the type
     * 30 rewrite.
     */
    private void openHotelList(HotelModelForCityList clickedItem, boolean doCallback) {
        HotelCityModel selectedCity = HotelCityModel.cityModelToHotelCityModel((HotelCity) clickedItem.cityModel);
        HotelUtils.gotoHotelList(getActivity(), selectedCity.cityID, selectedCity.cityName, selectedCity.hotelAdditionInfoModel.keywordName, selectedCity.countryEnum == CityModel.CountryEnum.Domestic, selectedCity.hotelAdditionInfoModel.item);
        returnSelectedCity(clickedItem, doCallback);
    }

    /**
     * Logs the cancel action with the current input and searchResultFlag. A null currentName is
     * turned into an empty string first, so the loggers always get text.
     */
    @Override
    public void processSearchBtnTraceLog() {
        if (this.currentName == null) {
            this.currentName = "";
        }
        HotelLogUtil.traceKeywordCancelClickLog(this.currentName, "", "1");
        ((HotelCityListActivity) getActivity()).logPublicTrace("o_hotel_inquire_destination", HotelLogUtil.traceHotelDestinationSearchLog("", this.currentName, "", this.searchResultFlag, "input", "cancel", "", "", null, false));
    }

    /**
     * Logs a clear-keyword action with the current input, turning null into an empty string first.
     */
    @Override
    protected void clearKeywordTraceLog() {
        if (this.currentName == null) {
            this.currentName = "";
        }
        HotelLogUtil.traceClearKeywordLog(this.currentName);
    }

    /**
     * Picks the hint string: one resource for hotelType 3, and otherwise one of two chosen by
     * isSaleHotel. Row and index heights are loaded from dimension resources.
     */
    @Override
    protected void initBusinessData() {
        if (this.hotelType == 3) {
            this.mHintStr = CtripBaseApplication.getInstance().getString(906625552);
        } else {
            this.mHintStr = CtripBaseApplication.getInstance().getString(this.isSaleHotel ? 906625553 : 906625551);
        }
        this.cellHeight = (int) getResources().getDimension(906493964);
        this.indexHeight = (int) getResources().getDimension(2131165769);
    }

    /**
     * The adapter reads mSearchCityList on every call, so reassigning the list and calling
     * notifyDataSetChanged is enough to redraw.
     */
    @Override
    public BaseAdapter creatAdapter() {
        return new SearchResultAdapter();
    }

    /**
     * Builds a placeholder row with cityID -100 and the given text as both names. getView draws
     * such rows centred. The converted model's displayName is set to the same text.
     */
    private static HotelModelForCityList createTextItem(String text) {
        HotelModelForCityList model = new HotelModelForCityList();
        model.cityModel = new HotelCity();
        model.cityModel.cityName_Combine = text;
        model.cityModel.cityID = -100;
        model.cityModel.cityName = text;
        HotelCityModel hotelCityModel = HotelCityModel.cityModelToHotelCityModel((HotelCity) model.cityModel);
        hotelCityModel.hotelAdditionInfoModel.displayName = text;
        return model;
    }

    /**
     * The same -100 placeholder holding the no-result text. getMatchedList returns it when no
     * request is sent.
     */
    private static HotelModelForCityList createNoResultItem() {
        HotelModelForCityList model = new HotelModelForCityList();
        model.cityModel = new HotelCity();
        model.cityModel.cityName_Combine = "没有结果";
        model.cityModel.cityID = -100;
        model.cityModel.cityName = "没有结果";
        return model;
    }

    /**
     * Clear row with cityID -3. getView's -3 branch draws it centred, and processItemClick
     * recognises it by its name.
     */
    private static HotelModelForCityList createClearHistoryItem() {
        HotelModelForCityList model = new HotelModelForCityList();
        model.cityModel = new HotelCity();
        model.cityModel.cityName_Combine = clearHistoryText;
        model.cityModel.cityID = -3;
        model.cityModel.cityName = clearHistoryText;
        return model;
    }

    /**
     * Loading row with cityID -2. getView hides its name, and processItemClick ignores taps on it.
     */
    private static HotelModelForCityList createLoadingItem() {
        HotelModelForCityList model = new HotelModelForCityList();
        model.cityModel = new HotelCity();
        model.cityModel.cityName_Combine = "加载中……";
        model.cityModel.cityID = -2;
        model.cityModel.cityName = "加载中……";
        return model;
    }

    /**
     * Sends two trace events after a successful search. If the first row carries hot keywords, one
     * event reports their count, the input and that row's region. A second event reports the input
     * and whether any rows came back, and is sent only while an activity is attached.
     */
    private void traceSearchResult() {
        if (!HotelUtils.isListEmpty(this.mSearchCityList)) {
            HotelCityModel topCityModel = HotelCityModel.cityModelToHotelCityModel((HotelCity) this.mSearchCityList.get(0).cityModel);
            if (topCityModel != null && topCityModel.hotelAdditionInfoModel.topSearchKeywords.size() > 0) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("sum ", Integer.valueOf(topCityModel.hotelAdditionInfoModel.topSearchKeywords.size()));
                map.put("keywords", this.currentName);
                HotelLogUtil.pushRegionIdAndRegionType(topCityModel, map);
                ((HotelCityListActivity) getActivity()).logPublicTrace("o_hotel_region_recom", map);
            }
        }
        HashMap<String, Object> resultMap = new HashMap<>();
        resultMap.put("keyword ", this.currentName);
        // Any row counts as a result here, since the list comes straight from the response.
        resultMap.put("result", this.mSearchCityList.size() > 0 ? "有结果" : "无结果");
        if (getActivity() != null) {
            ((HotelCityListActivity) getActivity()).logPublicTrace("o_hotel_destination_associated", resultMap);
        }
    }

    /**
     * Sends the remote keyword search for currentName. The task's third flag is true only for
     * hotelType 3. cancelOtherSession receives the task class name and this request's token before
     * the request goes out. On success the task's destination list replaces mSearchCityList and
     * the flag becomes T. On failure the list is emptied and the flag becomes F.
     */
    private void sendSearchRequest() {
        final HotelCitySearchSenderTask task;
        if (this.hotelType == 3) {
            task = new HotelCitySearchSenderTask(this.isOverseaCity, this.isSaleHotel, true);
        } else {
            task = new HotelCitySearchSenderTask(this.isOverseaCity, this.isSaleHotel, false);
        }
        task.setKeyword(this.currentName);
        SenderResultModel result = HotelSegmentLoadSender.getInstance().sendSingleTask(task);
        cancelOtherSession(HotelCitySearchSenderTask.class.getSimpleName(), result.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
        builder.setbIsCancleable(true);
        builder.addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String serviceCode, ResponseModel responseModel, boolean isCache) {
                // A response that arrives after the activity is gone or finishing is dropped, so
                // the adapter is not touched.
                if (CitySearchForHotel.this.getActivity() != null && !CitySearchForHotel.this.getActivity().isFinishing()) {
                    CitySearchForHotel.this.mSearchCityList = task.getDestinationList();
                    // isNeedHideType is an inherited field, set here from the task.
                    CitySearchForHotel.this.isNeedHideType = task.isNeedHideType();
                    CitySearchForHotel.this.searchResultFlag = "T";
                    CitySearchForHotel.this.resualtAdapter.notifyDataSetChanged();
                    CitySearchForHotel.this.traceSearchResult();
                }
            }

            @Override
            public void bussinessFail(String serviceCode, ResponseModel responseModel, boolean isCacheData) {
                super.bussinessFail(serviceCode, responseModel, isCacheData);
                // The loading row is replaced by an empty list, so no no-result row appears after
                // a failed request.
                CitySearchForHotel.this.mSearchCityList = new ArrayList();
                CitySearchForHotel.this.resualtAdapter.notifyDataSetChanged();
                CitySearchForHotel.this.searchResultFlag = "F";
            }
        });
        CtripServerManager.getTargetNow(builder.create(), null, getActivity());
    }

    /**
     * Returns the list shown right after the text changes. When currentName differs from
     * lastSearchedName, a request is sent and the list is a single loading row. Otherwise the list
     * is a single no-result row. Example: typing h gives a loading row, sends the request and sets
     * lastSearchedName to h.
     */
    @Override
    public ArrayList<HotelModelForCityList> getMatchedList(String text) {
        ArrayList<HotelModelForCityList> tempList = new ArrayList();
        if (!this.currentName.equals(this.lastSearchedName)) {
            tempList.add(createLoadingItem());
            sendSearchRequest();
            this.lastSearchedName = this.currentName;
        }
        // The list is empty only when no request was sent.
        if (HotelUtils.isListEmpty(tempList)) {
            tempList.add(createNoResultItem());
        }
        return tempList;
    }

    /**
     * This writes the chosen item into the activity result (RESULT_OK) and into city history.
     * It never finishes the activity itself.
     */
    private void returnSelectedCity(HotelModelForCityList item, boolean isFromAssociation) {
        // historyType starts at 4128 and becomes 4151 for Global cities, overseas district points
        // and overseas provinces. It is passed to insertHistoryOfHotelCity.
        int historyType = 4128;
        // For rows with a real cityID (not 0, -1 or -2), or for inland district points, the item
        // is pointed at a Cloner clone of its model before the rewrites below. An item whose
        // country is neither Domestic nor Global also gets selectTab set to Integer.MIN_VALUE.
        if ((item.cityModel != null && item.cityModel.cityID != 0 && item.cityModel.cityID != -2 && item.cityModel.cityID != -1) || HotelCityUtil.INSTANCE.isInlandDistrictPoint((HotelCity) item.cityModel)) {
            HotelCity clone = (HotelCity) new Cloner().clone(item.cityModel);
            if (item.cityModel.countryEnum == CityModel.CountryEnum.Domestic) {
                item.cityModel = clone;
            } else if (item.cityModel.countryEnum == CityModel.CountryEnum.Global) {
                item.cityModel = clone;
                historyType = 4151;
            } else {
                item.cityModel = clone;
                item.selectTab = Integer.MIN_VALUE;
            }
        }
        if (HotelCityUtil.INSTANCE.isOverseaDistrictPoint((HotelCity) item.cityModel) || HotelCityUtil.INSTANCE.isOverseaProvince((HotelCity) item.cityModel)) {
            historyType = 4151;
        }
        HotelCityModel tempHotelCityModel = HotelCityModel.cityModelToHotelCityModel((HotelCity) item.cityModel);
        HotelAdditionInfoModel model = tempHotelCityModel.hotelAdditionInfoModel;
        // The keyword is rewritten as a type 30 filter only when all of these hold: the call comes
        // from association, the row is not keywordType 1, it carries an item, sourceTag is empty,
        // and the A/B test for its country hits B. Example: title X gives filterID 30|X, type 30
        // and value X, and clears scenarios, scene bits and price-star items.
        if (isFromAssociation && model != null && model.keywordType != 1 && model.item != null && TextUtils.isEmpty(this.sourceTag) && ((item.cityModel.countryEnum == CityModel.CountryEnum.Domestic && HotelABTMaping.ABT_HOD_XSZZS.isHitB()) || (item.cityModel.countryEnum == CityModel.CountryEnum.Global && HotelABTMaping.ABT_HOI_HWXZZ.isHitB()))) {
            String displayName = model.item.data.title;
            model.item.data.filterID = "30|" + displayName;
            model.item.data.type = "30";
            model.item.data.value = displayName;
            model.item.extra.scenarios = new ArrayList();
            model.item.data.sceneBitMap = 0L;
            model.priceStarItemList = new ArrayList();
            model.keywordType = 30;
        }
        boolean saveHistory = true;
        // History is skipped for cityID 0 unless the city is an overseas or inland district point.
        if (historyType == -1 || item == null || !(item.cityModel.cityID != 0 || HotelCityUtil.INSTANCE.isOverseaDistrictPoint((HotelCity) item.cityModel) || HotelCityUtil.INSTANCE.isInlandDistrictPoint((HotelCity) item.cityModel))) {
            saveHistory = false;
        }
        if (saveHistory) {
            HotelCityDbUtils.insertHistoryOfHotelCity(historyType, item);
        }
        // The result intent carries the item, currentType and a time zone source tag. Nothing in
        // this method finishes the activity.
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra("time_zone_source", "hotel_inquire_search_city");
            intent.putExtra("key_city_data", item);
            intent.putExtra("key_city_type", this.currentType);
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
    }

    private void sendCityToRN(HotelModelForCityList item) {
        HotelBusinessUtils.sendHotelCityForRN(item);
    }

    /**
     * The order matters. The result is set before finish() so the caller receives it, and the RN
     * side is told about the item in between.
     */
    protected void finishActivity(HotelModelForCityList item, boolean isFromAssociation) {
        returnSelectedCity(item, isFromAssociation);
        sendCityToRN(item);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles taps on the hot-keyword chips, which getView tags with indexes 0 to 5. Other views
     * get only the superclass handling. The index is looked up in the hot keywords of row 0. A
     * clone of row 0 is then rewritten as a keyword search on that word, logged, stored in query
     * history and opened as a hotel list without the type 30 rewrite.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getTag() instanceof Integer) {
            int index = (Integer) v.getTag();
            if (this.mSearchCityList.size() > 0) {
                HotelCityModel topCityModel = HotelCityModel.cityModelToHotelCityModel((HotelCity) this.mSearchCityList.get(0).cityModel);
                // A chip index beyond row 0's keyword count does nothing.
                if (topCityModel.hotelAdditionInfoModel.topSearchKeywords.size() > index) {
                    HotelModelForCityList clickedItem = (HotelModelForCityList) new Cloner().clone(this.resualtAdapter.getItem(0));
                    TopSearchKeyword topSearchKeyword = topCityModel.hotelAdditionInfoModel.topSearchKeywords.get(index);
                    if (clickedItem.cityModel instanceof HotelCityModel) {
                        HotelCityModel clickedModel = (HotelCityModel) clickedItem.cityModel;
                        // keywordCategory is 0 for Domestic and 1 otherwise. Example: keyword A in
                        // city B is displayed as A，B with a full-width comma.
                        clickedModel.hotelAdditionInfoModel.keywordCategory = topCityModel.countryEnum == CityModel.CountryEnum.Domestic ? 0 : 1;
                        clickedModel.hotelAdditionInfoModel.keywordName = topSearchKeyword.newword;
                        clickedModel.hotelAdditionInfoModel.displayName = topSearchKeyword.newword + "，" + topCityModel.cityName;
                        clickedModel.hotelAdditionInfoModel.keywordType = -1;
                        clickedModel.hotelAdditionInfoModel.keywordTypeForDisplay = topSearchKeyword.type;
                        clickedModel.hotelAdditionInfoModel.hasKeywordInfo = true;
                        clickedModel.hotelAdditionInfoModel.item = topSearchKeyword.item;
                        clickedModel.hotelAdditionInfoModel.topSearchKeywords = new ArrayList();
                    }
                    // The logged position is 1. followed by the chip index, for example 1.2 for
                    // the third chip.
                    if (this.isShowingHistory) {
                        ((HotelCityListActivity) getActivity()).logPublicTrace("o_hotel_inquire_destination", HotelLogUtil.traceHotelDestinationSearchLog(topSearchKeyword.word, "", topSearchKeyword.type, "", "historyclick", "search", "1." + index, topSearchKeyword.iD, (HotelCity) this.mSearchCityList.get(0).cityModel, true));
                    } else {
                        ((HotelCityListActivity) getActivity()).logPublicTrace("o_hotel_inquire_destination", HotelLogUtil.traceHotelDestinationSearchLog(topSearchKeyword.word, this.currentName, topSearchKeyword.type, "T", "searchpageclick", "search", "1." + index, topSearchKeyword.iD, (HotelCity) this.mSearchCityList.get(0).cityModel, true));
                    }
                    HotelDBUtils.insertQueryHistoryOfHotelDestSearch((HotelCity) clickedItem.cityModel, this.hotelType == 3);
                    openHotelList(clickedItem, false);
                }
            }
        }
    }

    /**
     * Returns an empty span when the text or the matched words are null. Otherwise
     * CommonUtils.changeText colours the matched words with the given colour resource.
     */
    private SpannableString highlightMatchedText(String text, String[] matchedWords, int highlightColor) {
        if (text == null || matchedWords == null) {
            return new SpannableString("");
        }
        return CommonUtils.changeText(text, matchedWords, highlightColor);
    }

    /**
     * Runs of digits and dots get one style and each "/" gets another. In "4.5/5", "4.5" and "5"
     * are styled alike and "/" separately. Spans are SPAN_INCLUSIVE_EXCLUSIVE.
     */
    private SpannableString buildHighlightedText(String fullText) {
        // An empty string returns an unstyled span.
        if (fullText.isEmpty()) {
            return new SpannableString(fullText);
        }
        SpannableString spannableString = new SpannableString(fullText);
        Matcher m = this.numberPattern.matcher(fullText);
        while (m.find()) {
            // Each match gets its own span object, because setting a span object that is already
            // attached only moves it to the new range.
            applySpan(spannableString, new TextAppearanceSpan(getActivity(), 2131428338), m.start(), m.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        m = this.slashPattern.matcher(fullText);
        while (m.find()) {
            applySpan(spannableString, new TextAppearanceSpan(getActivity(), 906690676), m.start(), m.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Skips ranges that end past the text, and clamps a start beyond the end into an empty span.
     * Example: on a 5-character string, 2 to 7 is skipped and 4 to 3 becomes 3 to 3.
     */
    private void applySpan(SpannableString spannableString, TextAppearanceSpan span, int start, int end, int flags) {
        if (end <= spannableString.length()) {
            if (start > end) {
                start = end;
            }
            spannableString.setSpan(span, start, end, flags);
        }
    }

    /**
     * Builds the starting-price text. It is empty when the display price is empty or 0, and
     * otherwise holds the formatted currency, the price and a trailing suffix. Example: currency
     * text C and price 300 give C300 plus the suffix, and the style span covers only the first 4
     * characters.
     */
    private SpannableString buildPriceText(AutoCompleteHotelInformation hotelInformation) {
        String priceValue = hotelInformation.startPrice.price.getPriceValueForDisplay();
        String price = "";
        String currency = "";
        if (!(StringUtil.emptyOrNull(priceValue) || "0".equals(priceValue))) {
            currency = StringUtil.getFormatCurrency(hotelInformation.startPrice.currency);
            price = hotelInformation.startPrice.price.getPriceValueForDisplay();
        }
        String priceText = currency + price;
        if (!StringUtil.emptyOrNull(priceText)) {
            SpannableString result = new SpannableString(priceText + "起");
            applySpan(result, new TextAppearanceSpan(getActivity(), 906690646), 0, result.length() - "起".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return result;
        }
        return new SpannableString(priceText);
    }

    /**
     * Request 100 with RESULT_OK forwards the returned city as this screen's result and
     * finishes. A cancelled request 100 is ignored, and other request codes go to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // finishActivity is passed true for isFromAssociation, so the returned item may
                // still get the type 30 rewrite.
                finishActivity((HotelModelForCityList) data.getSerializableExtra("key_city_data"), true);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Rebuilds the history tag panel in recommend mode. The clear button empties storage and the
     * list, then redraws. mSearchCityList is reloaded from storage. With no history the panel
     * hides, and the empty-state text shows only if there are also no recommendations. Tags are
     * laid out in rows that wrap by width.
     */
    private void renderHistory() {
        this.rootView.findViewById(906559602).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotelDBUtils.clearQueryHistoryOfHotelDestSearch();
                CitySearchForHotel.this.mSearchCityList.clear();
                CitySearchForHotel.this.renderHistory();
            }
        });
        // Old rows are removed first because the clear button calls this method again.
        this.recommendHistoryContentContainer.removeAllViews();
        this.mSearchCityList = HotelDBUtils.getQueryHistoryOfHotelDestSearch(this.hotelType == 3);
        this.noResultText.setVisibility(View.GONE);
        if (this.mSearchCityList.size() == 0) {
            this.recommendHistoryContainer.setVisibility(View.GONE);
            if (this.recommendList.size() == 0) {
                this.noResultText.setVisibility(View.VISIBLE);
            }
        } else {
            this.recommendHistoryContainer.setVisibility(View.VISIBLE);
        }
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The first row is added even when there is no history.
        LinearLayout vg = (LinearLayout) inflater.inflate(906166556, null, false);
        this.recommendHistoryContentContainer.addView(vg);
        int currentWidth = 0;
        // Example wrap at 3 px per dp on a 1080 px window: the limit is 1080 - 60 = 1020 and the
        // gap is 27 px. Tags of 300 px bring the width to 327, 654 and 981. A fourth would reach
        // 1308, so it starts a new row.
        for (int i = 0; i < this.mSearchCityList.size(); i++) {
            View tagView = inflater.inflate(906166296, null, false);
            if (tagView != null) {
                HotelModelForCityList item = this.mSearchCityList.get(i);
                int itemWidth = measureTagView(HotelCityModel.cityModelToHotelCityModel((HotelCity) item.cityModel).hotelAdditionInfoModel.displayName, tagView, item);
                // start a new row when the tag no longer fits
                if (currentWidth > 0 && exceedsWidth(currentWidth + itemWidth + DeviceInfoUtil.getPixelFromDip(9.0f)).booleanValue()) {
                    vg = (LinearLayout) inflater.inflate(906166556, null, false);
                    this.recommendHistoryContentContainer.addView(vg);
                    currentWidth = 0;
                }
                vg.addView(tagView);
                currentWidth += itemWidth + DeviceInfoUtil.getPixelFromDip(9.0f);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tagView.getLayoutParams();
                // The 9 dp left margin is the gap already added to currentWidth.
                lp.setMargins(DeviceInfoUtil.getPixelFromDip(9.0f), DeviceInfoUtil.getPixelFromDip(5.0f), 0, DeviceInfoUtil.getPixelFromDip(4.0f));
                tagView.setLayoutParams(lp);
            }
        }
    }

    /**
     * Lays out recommendations from index 1 as tags, wrapping by width like renderHistory. rows
     * counts the rows in use. When a tag needs a new row while rows is already above 3, the method
     * stops, so at most four rows are drawn and later tags are dropped.
     */
    private void renderRecommendKeywords() {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        LinearLayout vg = (LinearLayout) inflater.inflate(906166556, null, false);
        this.recommendKeywordContentContainer.addView(vg);
        int rows = 1;
        int currentWidth = 0;
        // the first recommendation is used as the search box hint
        for (int i = 1; i < this.recommendList.size(); i++) {
            View tagView = inflater.inflate(906166296, null, false);
            if (tagView != null) {
                DestinationRecommendKey key = this.recommendList.get(i);
                // bindTagView gets the key, so taps on these tags are traced as recommendation
                // clicks.
                int itemWidth = bindTagView(key.recommendWords, tagView, buildItemFromRecommend(key), key);
                if (currentWidth > 0 && exceedsWidth(currentWidth + itemWidth + DeviceInfoUtil.getPixelFromDip(9.0f)).booleanValue()) {
                    if (rows > 3) {
                        return;
                    }
                    vg = (LinearLayout) inflater.inflate(906166556, null, false);
                    this.recommendKeywordContentContainer.addView(vg);
                    rows++;
                    currentWidth = 0;
                }
                vg.addView(tagView);
                currentWidth += itemWidth + DeviceInfoUtil.getPixelFromDip(9.0f);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tagView.getLayoutParams();
                lp.setMargins(DeviceInfoUtil.getPixelFromDip(9.0f), DeviceInfoUtil.getPixelFromDip(5.0f), 0, DeviceInfoUtil.getPixelFromDip(4.0f));
                tagView.setLayoutParams(lp);
            }
        }
    }

    /**
     * Turns a recommendation into a list item. The name is the district's when districtId is
     * positive, else the province's when provinceId is positive, else the city's. countryId 1
     * means Domestic and any other value Global. keywordType is 1 only when the key's type text
     * equals 酒店, and -1 otherwise. A hotel info object with keywordId as hotelID is always
     * attached, so selectCity routes these items by keywordType alone.
     */
    private HotelModelForCityList buildItemFromRecommend(DestinationRecommendKey key) {
        HotelModelForCityList item = new HotelModelForCityList();
        HotelCityModel cityModel = new HotelCityModel();
        cityModel.districtID = key.districtId;
        cityModel.cityDataID = key.cityId;
        cityModel.cityID = key.cityId;
        cityModel.provinceId = key.provinceId;
        if (key.districtId > 0) {
            cityModel.cityName = key.districtName;
            cityModel.cityName_Combine = key.districtName;
        } else if (key.provinceId > 0) {
            cityModel.cityName = key.provinceName;
            cityModel.cityName_Combine = key.provinceName;
        } else {
            cityModel.cityName = key.cityName;
            cityModel.cityName_Combine = key.cityName;
        }
        cityModel.countryEnum = key.countryId == 1 ? CityModel.CountryEnum.Domestic : CityModel.CountryEnum.Global;
        cityModel.hotelAdditionInfoModel.displayName = key.recommendWords;
        cityModel.hotelAdditionInfoModel.keywordName = key.keywordName;
        cityModel.hotelAdditionInfoModel.keywordType = "酒店".equals(key.keywordType) ? 1 : -1;
        cityModel.hotelAdditionInfoModel.hotelInfoModel = new AutoCompleteHotelInformation();
        cityModel.hotelAdditionInfoModel.hotelInfoModel.hotelID = key.keywordId;
        cityModel.hotelAdditionInfoModel.hasKeywordInfo = true;
        cityModel.hotelAdditionInfoModel.keywordTypeForDisplay = key.keywordType;
        cityModel.hotelAdditionInfoModel.item = key.item;
        cityModel.hotelAdditionInfoModel.priceStarItemList = key.priceStarItemList;
        cityModel.hotelAdditionInfoModel.timeZone = key.timeZone;
        item.cityModel = cityModel;
        return item;
    }

    /**
     * Binds the tag with no recommendation key, so taps are not traced as recommendation clicks.
     * Returns the tag's width.
     */
    private int measureTagView(String name, View tagView, HotelModelForCityList item) {
        return bindTagView(name, tagView, item, null);
    }

    /**
     * Sets the tag text and click handler, and returns the width used for wrapping: the text
     * bounds plus 18 dp of padding. Example: 120 px of text at 3 px per dp gives 174. Fast double
     * taps are ignored. With a key, the click is traced with the key's index in recommendList and
     * a fixed star and price of 0. hotelType 3 makes the selection an overseas one.
     */
    private int bindTagView(String name, View tagView, final HotelModelForCityList item, final DestinationRecommendKey key) {
        TextView text = (TextView) tagView.findViewById(906559597);
        text.setText(name);
        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isOversea = false;
                if (!CheckDoubleClick.isFastDoubleClick()) {
                    if (key != null) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("seq", Integer.valueOf(CitySearchForHotel.this.recommendList.indexOf(key)));
                        map.put("destype", "城市");
                        map.put("keytype", key.keywordType);
                        map.put("keyid", key.keywordId);
                        map.put("star", Integer.valueOf(0));
                        map.put("price", Integer.valueOf(0));
                        HotelActionLogUtil.logTrace("o_hotel_recomm_keywords_click", map);
                    }
                    if (CitySearchForHotel.this.hotelType == 3) {
                        isOversea = true;
                    }
                    CitySearchForHotel.this.selectCity(item, isOversea);
                }
            }
        });
        Rect bounds = new Rect();
        text.getPaint().getTextBounds(name, 0, name.length(), bounds);
        return bounds.width() + DeviceInfoUtil.getPixelFromDip(18.0f);
    }

    /**
     * True when the width passes the window width minus 20 dp, for example 1021 px against a 1020
     * px limit.
     */
    private Boolean exceedsWidth(int width) {
        if (((float) width) > DeviceUtil.getWindowWidth() - DeviceInfoUtil.getPixelFromDip(20.0f)) {
            return Boolean.valueOf(true);
        }
        return Boolean.valueOf(false);
    }

    /**
     * Selects a history or recommendation item. A non-hotel item, or one without hotel info, is
     * returned through finishActivity without the type 30 rewrite and then stored in query
     * history; finish() only schedules the close, so the insert still runs. A hotel item is stored
     * using isOverseaHotelSearch and opened as a hotel list or detail page, using the same A/B
     * choice as processItemClick.
     */
    private void selectCity(HotelModelForCityList item, boolean isOverseaHotelSearch) {
        HotelCityModel selectedCity = HotelCityModel.cityModelToHotelCityModel((HotelCity) item.cityModel);
        if (selectedCity.hotelAdditionInfoModel.keywordType != 1 || selectedCity.hotelAdditionInfoModel.hotelInfoModel == null) {
            finishActivity(item, false);
            HotelDBUtils.insertQueryHistoryOfHotelDestSearch((HotelCity) item.cityModel, this.hotelType == 3);
            return;
        }
        HotelDBUtils.insertQueryHistoryOfHotelDestSearch((HotelCity) item.cityModel, isOverseaHotelSearch);
        if (item.cityModel.countryEnum == CityModel.CountryEnum.Global ? HotelABTMaping.ABT_HOI_JDJLB.isHitB() : HotelABTMaping.ABT_HOD_JDJLB.isHitB()) {
            openHotelList(item, false);
            return;
        }
        openHotelDetail(item);
    }

    /**
     * Adapter over the fragment's live mSearchCityList. Rows are recycled, so getView resets every
     * visibility, text style, padding and layout rule it may change before setting them for the
     * current row.
     */
    class SearchResultAdapter extends BaseAdapter {
        /**
         * Caches a row's child views on the row. keyword1 to keyword6 are the hot-keyword chips.
         */
        class ViewHolder {
            ImageView typeIcon;
            TextView nameText;
            TextView nameEnText;
            TextView descText;
            TextView priceText;
            LinearLayout nameLayout;
            View tagContainer;
            TextView typeTagText;
            View hotKeywordsRow1;
            View hotKeywordsRow2;
            View contentRow;
            TextView keyword1;
            TextView keyword2;
            TextView keyword3;
            TextView keyword4;
            TextView keyword5;
            TextView keyword6;
            View contentLayout;

            ViewHolder() {
            }
        }

        SearchResultAdapter() {
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return CitySearchForHotel.this.mSearchCityList == null ? 0 : CitySearchForHotel.this.mSearchCityList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null for an empty list, and processItemClick checks for that.
            return (CitySearchForHotel.this.mSearchCityList == null || CitySearchForHotel.this.mSearchCityList.isEmpty()) ? null : CitySearchForHotel.this.mSearchCityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        /**
         * Draws one row by cityID. A 0 that is not a district point gets its own style and
         * background, -100 is centred placeholder text, -2 hides the name, and any other id is a
         * normal row. Except for -3, the row then gets names with matched words highlighted, a
         * description, a price, a type tag, an icon and an indent, in simple or full style.
         * Finally the hot-keyword chips are shown for 2, 3, 5 or 6 keywords.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            HotelCity city = (HotelCity) CitySearchForHotel.this.mSearchCityList.get(position).cityModel;
            if (convertView == null) {
                // New rows are inflated from the application context. Each chip gets its index tag
                // and the fragment as click listener once, when the row is created.
                convertView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(906166299, null);
                holder = new ViewHolder();
                holder.nameText = (TextView) convertView.findViewById(2131624639);
                holder.nameEnText = (TextView) convertView.findViewById(906559633);
                holder.descText = (TextView) convertView.findViewById(906559634);
                holder.priceText = (TextView) convertView.findViewById(906559635);
                holder.tagContainer = convertView.findViewById(906559631);
                holder.nameLayout = (LinearLayout) convertView.findViewById(906559629);
                holder.typeTagText = (TextView) convertView.findViewById(906559630);
                holder.hotKeywordsRow1 = convertView.findViewById(906559636);
                holder.hotKeywordsRow2 = convertView.findViewById(906559640);
                holder.contentRow = convertView.findViewById(906559583);
                holder.contentLayout = convertView.findViewById(906559627);
                holder.keyword1 = (TextView) convertView.findViewById(906559637);
                holder.keyword2 = (TextView) convertView.findViewById(906559638);
                holder.keyword3 = (TextView) convertView.findViewById(906559639);
                holder.keyword4 = (TextView) convertView.findViewById(906559641);
                holder.keyword5 = (TextView) convertView.findViewById(906559642);
                holder.keyword6 = (TextView) convertView.findViewById(906559643);
                // the tag is the keyword index used by onClick
                holder.keyword1.setTag(Integer.valueOf(0));
                holder.keyword2.setTag(Integer.valueOf(1));
                holder.keyword3.setTag(Integer.valueOf(2));
                holder.keyword4.setTag(Integer.valueOf(3));
                holder.keyword5.setTag(Integer.valueOf(4));
                holder.keyword6.setTag(Integer.valueOf(5));
                holder.keyword1.setOnClickListener(CitySearchForHotel.this);
                holder.keyword2.setOnClickListener(CitySearchForHotel.this);
                holder.keyword3.setOnClickListener(CitySearchForHotel.this);
                holder.keyword4.setOnClickListener(CitySearchForHotel.this);
                holder.keyword5.setOnClickListener(CitySearchForHotel.this);
                holder.keyword6.setOnClickListener(CitySearchForHotel.this);
                holder.typeIcon = (ImageView) convertView.findViewById(906559632);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            HotelCityModel model = HotelCityModel.cityModelToHotelCityModel(city);
            // Reset block for recycled rows: every view this method may change goes back to its
            // default.
            holder.tagContainer.setVisibility(View.GONE);
            holder.nameText.setVisibility(View.VISIBLE);
            holder.nameText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            holder.typeTagText.setVisibility(View.GONE);
            holder.nameEnText.setVisibility(View.GONE);
            holder.descText.setVisibility(View.GONE);
            holder.priceText.setVisibility(View.GONE);
            holder.typeIcon.setVisibility(View.GONE);
            holder.contentLayout.setPadding(0, holder.contentLayout.getPaddingTop(), holder.contentLayout.getPaddingRight(), holder.contentLayout.getPaddingBottom());
            RelativeLayout.LayoutParams kcLayoutParams = (RelativeLayout.LayoutParams) holder.contentRow.getLayoutParams();
            // URL rows size the content row to its content, and other rows get width 0.
            if (model.hotelAdditionInfoModel.keywordType == 4096) {
                kcLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                kcLayoutParams.width = 0;
            }
            holder.contentRow.setLayoutParams(kcLayoutParams);
            // A row with cityID 0 that is not a district point gets its own text appearance, a
            // shadow and its own background.
            if (city.cityID == 0 && !HotelCityUtil.INSTANCE.isOverseaDistrictPoint(city) && !HotelCityUtil.INSTANCE.isInlandDistrictPoint(city)) {
                holder.nameText.setTextAppearance(convertView.getContext(), 2131428911);
                holder.nameText.setShadowLayer(1.0f, 0.5f, 0.5f, Color.parseColor("#ff000000"));
                holder.nameText.setText(city.cityName);
                convertView.setBackgroundResource(2130837748);
            } else if (-100 == city.cityID) {
                holder.tagContainer.setVisibility(View.VISIBLE);
                holder.nameText.setGravity(Gravity.CENTER);
                holder.nameText.setTextAppearance(CitySearchForHotel.this.getActivity(), 2131428674);
                holder.nameText.setText(city.cityName);
                holder.nameEnText.setVisibility(View.GONE);
                holder.nameText.setShadowLayer(0.0f, 0.5f, 0.5f, Color.parseColor("#ff000000"));
                convertView.setBackgroundResource(2130838616);
            } else if (-2 == city.cityID) {
                holder.tagContainer.setVisibility(View.GONE);
                holder.nameText.setVisibility(View.GONE);
                convertView.setBackgroundResource(2130838616);
            } else {
                holder.tagContainer.setVisibility(View.VISIBLE);
                holder.nameText.setTextAppearance(convertView.getContext(), 2131428652);
                holder.nameText.setShadowLayer(0.0f, 0.5f, 0.5f, Color.parseColor("#ff000000"));
                convertView.setBackgroundResource(2130838616);
            }
            String displayNameEn;
            String displayName;
            String overseaDesp;
            boolean isSimple;
            AutoCompleteHotelInformation hotelInfo;
            // The -3 row also took the last branch above, so its tag container is visible. Here
            // its name is centred in placeholder style.
            if (-3 == city.cityID) {
                holder.nameText.setGravity(Gravity.CENTER);
                holder.nameText.setTextAppearance(CitySearchForHotel.this.getActivity(), 2131428674);
                holder.nameText.setText(city.cityName);
                holder.nameEnText.setVisibility(View.GONE);
            } else {
                int iconId;
                displayName = model.hotelAdditionInfoModel.displayName;
                displayNameEn = model.hotelAdditionInfoModel.displayNameEn;
                overseaDesp = model.hotelAdditionInfoModel.overseaHotelDesp;
                isSimple = model.hotelAdditionInfoModel.isSimpleStyle;
                // Simple style uses smaller text appearances with 3 dp top margins, and shows a
                // price only for hotel rows (keywordType 1).
                if (isSimple) {
                    holder.nameText.setTextAppearance(CitySearchForHotel.this.getActivity(), 2131428542);
                    holder.nameEnText.setTextAppearance(CitySearchForHotel.this.getActivity(), 906690765);
                    holder.descText.setTextAppearance(CitySearchForHotel.this.getActivity(), 906690765);
                    ((ViewGroup.MarginLayoutParams) holder.nameEnText.getLayoutParams()).setMargins(0, DeviceInfoUtil.getPixelFromDip(3.0f), 0, 0);
                    ((ViewGroup.MarginLayoutParams) holder.descText.getLayoutParams()).setMargins(0, DeviceInfoUtil.getPixelFromDip(3.0f), 0, 0);
                    holder.priceText.setTextAppearance(CitySearchForHotel.this.getActivity(), 2131428274);
                    holder.typeTagText.setTextAppearance(CitySearchForHotel.this.getActivity(), 2131428274);
                    if (StringUtil.emptyOrNull(displayName)) {
                        holder.nameText.setVisibility(View.GONE);
                    } else {
                        holder.nameText.setVisibility(View.VISIBLE);
                        holder.nameText.setText(CitySearchForHotel.this.highlightMatchedText(displayName, model.hotelAdditionInfoModel.matchedWords, 906690925));
                    }
                    if (StringUtil.emptyOrNull(displayNameEn)) {
                        holder.nameEnText.setVisibility(View.GONE);
                    } else {
                        holder.nameEnText.setVisibility(View.VISIBLE);
                        holder.nameEnText.setText(displayNameEn);
                    }
                    if (StringUtil.emptyOrNull(overseaDesp)) {
                        holder.descText.setVisibility(View.GONE);
                    } else {
                        holder.descText.setVisibility(View.VISIBLE);
                        holder.descText.setText(overseaDesp);
                    }
                    if (model.hotelAdditionInfoModel.keywordType == 1) {
                        hotelInfo = model.hotelAdditionInfoModel.hotelInfoModel;
                        holder.priceText.setVisibility(View.VISIBLE);
                        holder.priceText.setText(CitySearchForHotel.this.buildPriceText(hotelInfo));
                    }
                } else {
                    // Full style shows the price only when there is both a description and hotel
                    // info. The name block moves between centred and top-aligned to match.
                    holder.priceText.setTextAppearance(CitySearchForHotel.this.getActivity(), 2131428336);
                    holder.typeTagText.setTextAppearance(CitySearchForHotel.this.getActivity(), 2131428590);
                    if (StringUtil.emptyOrNull(displayName)) {
                        holder.nameText.setVisibility(View.GONE);
                    } else {
                        holder.nameText.setVisibility(View.VISIBLE);
                        holder.nameText.setTextAppearance(CitySearchForHotel.this.getActivity(), 2131428697);
                        holder.nameText.setText(CitySearchForHotel.this.highlightMatchedText(displayName, model.hotelAdditionInfoModel.matchedWords, 906690599));
                    }
                    if (StringUtil.emptyOrNull(displayNameEn)) {
                        holder.nameEnText.setVisibility(View.GONE);
                    } else {
                        holder.nameEnText.setTextAppearance(CitySearchForHotel.this.getActivity(), 2131428336);
                        holder.nameEnText.setVisibility(View.VISIBLE);
                        holder.nameEnText.setText(CitySearchForHotel.this.highlightMatchedText(displayNameEn, model.hotelAdditionInfoModel.matchedWords, 906690600));
                    }
                    if (StringUtil.emptyOrNull(overseaDesp)) {
                        // Passing 0 removes ALIGN_PARENT_TOP, and CENTER_VERTICAL is
                        // added. Without a description, the name is centred.
                        holder.descText.setVisibility(View.GONE);
                        ((RelativeLayout.LayoutParams) holder.nameLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                        ((RelativeLayout.LayoutParams) holder.nameLayout.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
                    } else {
                        holder.descText.setTextAppearance(CitySearchForHotel.this.getActivity(), 2131428336);
                        hotelInfo = model.hotelAdditionInfoModel.hotelInfoModel;
                        holder.descText.setText(CitySearchForHotel.this.buildHighlightedText(overseaDesp));
                        holder.descText.setVisibility(View.VISIBLE);
                        if (hotelInfo != null) {
                            holder.priceText.setVisibility(View.VISIBLE);
                            holder.priceText.setText(CitySearchForHotel.this.buildPriceText(hotelInfo));
                            ((RelativeLayout.LayoutParams) holder.nameLayout.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL, 0);
                            ((RelativeLayout.LayoutParams) holder.nameLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        }
                    }
                }
                // The type tag hides the text 酒店. Empty text becomes six spaces, so the tag keeps
                // a visible width.
                String tags = model.hotelAdditionInfoModel.keywordTypeForDisplay;
                if (!TextUtils.isEmpty(tags)) {
                    // setBackground needs API 16, so API 16 and lower use the deprecated
                    // setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                        holder.typeTagText.setBackground(null);
                    } else {
                        holder.typeTagText.setBackgroundDrawable(null);
                    }
                    if ("酒店".equals(tags)) {
                        tags = "";
                    }
                }
                if (StringUtil.emptyOrNull(tags)) {
                    tags = "      ";
                }
                holder.typeTagText.setText(tags);
                holder.typeTagText.setVisibility(View.VISIBLE);
                ((RelativeLayout.LayoutParams) holder.tagContainer.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, holder.nameLayout.getId());
                if (holder.priceText.getVisibility() == View.VISIBLE) {
                    // 1073741823 is the largest MeasureSpec size, so with AT_MOST both views report
                    // their natural width.
                    int widthSpec = View.MeasureSpec.makeMeasureSpec(1073741823, View.MeasureSpec.AT_MOST);
                    int heightSpec = View.MeasureSpec.makeMeasureSpec(1073741823, View.MeasureSpec.AT_MOST);
                    holder.priceText.measure(widthSpec, heightSpec);
                    int measuredWidth = holder.priceText.getMeasuredWidth();
                    holder.nameLayout.measure(widthSpec, heightSpec);
                    if (measuredWidth > holder.nameLayout.getMeasuredWidth()) {
                        ((RelativeLayout.LayoutParams) holder.tagContainer.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, holder.priceText.getId());
                    }
                }
                // Simple rows centre the price and the name vertically, tighten the icon and tag
                // margins, and show an icon: one drawable for hotel rows and another for the rest.
                if (isSimple) {
                    ((RelativeLayout.LayoutParams) holder.priceText.getLayoutParams()).addRule(RelativeLayout.ALIGN_BOTTOM, 0);
                    ((RelativeLayout.LayoutParams) holder.priceText.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
                    ((RelativeLayout.LayoutParams) holder.nameLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                    ((RelativeLayout.LayoutParams) holder.nameLayout.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
                    ViewGroup.MarginLayoutParams iconParams = (ViewGroup.MarginLayoutParams) holder.typeIcon.getLayoutParams();
                    iconParams.setMargins(iconParams.leftMargin, 0, DeviceInfoUtil.getPixelFromDip(10.0f), iconParams.bottomMargin);
                    ViewGroup.MarginLayoutParams tagParams = (ViewGroup.MarginLayoutParams) holder.tagContainer.getLayoutParams();
                    tagParams.setMargins(tagParams.leftMargin, tagParams.topMargin, DeviceInfoUtil.getPixelFromDip(24.0f), tagParams.bottomMargin);
                    if (model.hotelAdditionInfoModel.keywordType == 1) {
                        iconId = 906101431;
                    } else {
                        iconId = 906101437;
                    }
                    holder.typeIcon.setImageResource(iconId);
                    holder.typeIcon.setVisibility(View.VISIBLE);
                    // SRC_IN keeps the icon's shape and replaces its colours with the grey.
                    holder.typeIcon.setColorFilter(Color.parseColor("#ff666666"), PorterDuff.Mode.SRC_IN);
                } else {
                    holder.typeIcon.setVisibility(View.GONE);
                }
                // needExtraIndent adds 22 dp of left padding. processItemClick clears the flag on
                // the item it returns.
                if (model.hotelAdditionInfoModel.needExtraIndent) {
                    holder.contentLayout.setPadding(DeviceInfoUtil.getPixelFromDip(22.0f), holder.contentLayout.getPaddingTop(), holder.contentLayout.getPaddingRight(), holder.contentLayout.getPaddingBottom());
                } else {
                    holder.contentLayout.setPadding(0, holder.contentLayout.getPaddingTop(), holder.contentLayout.getPaddingRight(), holder.contentLayout.getPaddingBottom());
                }
            }
            holder.hotKeywordsRow1.setVisibility(View.GONE);
            holder.hotKeywordsRow2.setVisibility(View.GONE);
            // INVISIBLE, not GONE, so unused keyword slots keep their space in the row.
            holder.keyword1.setVisibility(View.INVISIBLE);
            holder.keyword2.setVisibility(View.INVISIBLE);
            holder.keyword3.setVisibility(View.INVISIBLE);
            holder.keyword4.setVisibility(View.INVISIBLE);
            holder.keyword5.setVisibility(View.INVISIBLE);
            holder.keyword6.setVisibility(View.INVISIBLE);
            holder.keyword1.setEllipsize(TextUtils.TruncateAt.END);
            holder.keyword2.setEllipsize(TextUtils.TruncateAt.END);
            holder.keyword3.setEllipsize(TextUtils.TruncateAt.END);
            holder.keyword4.setEllipsize(TextUtils.TruncateAt.END);
            holder.keyword5.setEllipsize(TextUtils.TruncateAt.END);
            holder.keyword6.setEllipsize(TextUtils.TruncateAt.END);
            // Two or three keywords fill the first chip row, and five or six fill both rows. Any
            // other count, such as 1 or 4, shows no chips.
            switch (model.hotelAdditionInfoModel.topSearchKeywords.size()) {
                case 2:
                    holder.hotKeywordsRow1.setVisibility(View.VISIBLE);
                    holder.keyword1.setVisibility(View.VISIBLE);
                    holder.keyword2.setVisibility(View.VISIBLE);
                    holder.keyword1.setText(model.hotelAdditionInfoModel.topSearchKeywords.get(0).newword);
                    holder.keyword2.setText(model.hotelAdditionInfoModel.topSearchKeywords.get(1).newword);
                    break;
                case 3:
                    holder.hotKeywordsRow1.setVisibility(View.VISIBLE);
                    holder.keyword1.setVisibility(View.VISIBLE);
                    holder.keyword2.setVisibility(View.VISIBLE);
                    holder.keyword3.setVisibility(View.VISIBLE);
                    holder.keyword1.setText(model.hotelAdditionInfoModel.topSearchKeywords.get(0).newword);
                    holder.keyword2.setText(model.hotelAdditionInfoModel.topSearchKeywords.get(1).newword);
                    holder.keyword3.setText(model.hotelAdditionInfoModel.topSearchKeywords.get(2).newword);
                    break;
                case 5:
                    holder.hotKeywordsRow1.setVisibility(View.VISIBLE);
                    holder.hotKeywordsRow2.setVisibility(View.VISIBLE);
                    holder.keyword1.setVisibility(View.VISIBLE);
                    holder.keyword2.setVisibility(View.VISIBLE);
                    holder.keyword3.setVisibility(View.VISIBLE);
                    holder.keyword4.setVisibility(View.VISIBLE);
                    holder.keyword5.setVisibility(View.VISIBLE);
                    holder.keyword1.setText(model.hotelAdditionInfoModel.topSearchKeywords.get(0).newword);
                    holder.keyword2.setText(model.hotelAdditionInfoModel.topSearchKeywords.get(1).newword);
                    holder.keyword3.setText(model.hotelAdditionInfoModel.topSearchKeywords.get(2).newword);
                    holder.keyword4.setText(model.hotelAdditionInfoModel.topSearchKeywords.get(3).newword);
                    holder.keyword5.setText(model.hotelAdditionInfoModel.topSearchKeywords.get(4).newword);
                    break;
                case 6:
                    holder.hotKeywordsRow1.setVisibility(View.VISIBLE);
                    holder.hotKeywordsRow2.setVisibility(View.VISIBLE);
                    holder.keyword1.setVisibility(View.VISIBLE);
                    holder.keyword2.setVisibility(View.VISIBLE);
                    holder.keyword3.setVisibility(View.VISIBLE);
                    holder.keyword4.setVisibility(View.VISIBLE);
                    holder.keyword5.setVisibility(View.VISIBLE);
                    holder.keyword6.setVisibility(View.VISIBLE);
                    holder.keyword1.setText(model.hotelAdditionInfoModel.topSearchKeywords.get(0).newword);
                    holder.keyword2.setText(model.hotelAdditionInfoModel.topSearchKeywords.get(1).newword);
                    holder.keyword3.setText(model.hotelAdditionInfoModel.topSearchKeywords.get(2).newword);
                    holder.keyword4.setText(model.hotelAdditionInfoModel.topSearchKeywords.get(3).newword);
                    holder.keyword5.setText(model.hotelAdditionInfoModel.topSearchKeywords.get(4).newword);
                    holder.keyword6.setText(model.hotelAdditionInfoModel.topSearchKeywords.get(5).newword);
                    break;
                default:
                    break;
            }
            return convertView;
        }

        /**
         * An empty list, or a position out of range, gives a disabled row. URL rows, overseas
         * district points, overseas provinces and inland district points are enabled. Of the
         * remaining rows, cityID -1 or 0 is disabled. Placeholder rows with -100, -2 or -3 stay
         * enabled, so processItemClick has to filter them itself.
         */
        @Override
        public boolean isEnabled(int position) {
            boolean enabled = true;
            if (CitySearchForHotel.this.mSearchCityList == null || CitySearchForHotel.this.mSearchCityList.isEmpty() || position >= CitySearchForHotel.this.mSearchCityList.size()) {
                return false;
            }
            if (HotelCityModel.cityModelToHotelCityModel((HotelCity) CitySearchForHotel.this.mSearchCityList.get(position).cityModel).hotelAdditionInfoModel.keywordType == 4096) {
                return true;
            }
            HotelCity city = (HotelCity) CitySearchForHotel.this.mSearchCityList.get(position).cityModel;
            if (HotelCityUtil.INSTANCE.isOverseaDistrictPoint(city) || HotelCityUtil.INSTANCE.isOverseaProvince(city) || HotelCityUtil.INSTANCE.isInlandDistrictPoint(city)) {
                return true;
            }
            if (-1 == CitySearchForHotel.this.mSearchCityList.get(position).cityModel.cityID || CitySearchForHotel.this.mSearchCityList.get(position).cityModel.cityID == 0) {
                enabled = false;
            }
            return enabled;
        }
    }
}
