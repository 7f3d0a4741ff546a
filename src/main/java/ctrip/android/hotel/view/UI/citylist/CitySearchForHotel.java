/*
 * Hotel destination search screen. While the box is blank it lists local search history; once text
 * is typed it shows a loading row and sends a keyword request, and the inner CitySearchAdapter
 * renders the rows that come back. In recommend mode it shows history chips and
 * recommended-keyword chips until text is entered, and the keyboard search action picks the first
 * recommended keyword when the box is empty. Row taps (processItemClick), top-keyword chip taps
 * (onClick) and chip taps (onKeywordSelected) each log the action and write history, then open the
 * hotel list through selectCity or return the choice through saveAndSetResult and finishActivity.
 * mSearchCityList is the shared state: the handlers replace or mutate it and the adapter reads it
 * directly. Special rows are marked by cityID (-100 text rows, -3 clear history, -2 loading), and
 * both clicks and rendering branch on those ids.
 */
package ctrip.android.hotel.view.UI.citylist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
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

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.HotelMedalTypeConstant;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.AutoCompleteHotelInformation;
import ctrip.android.hotel.contract.model.DestinationRecommendKey;
import ctrip.android.hotel.contract.model.TopSearchKeyword;
import ctrip.android.hotel.framework.ab.HotelABTMaping;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.db.histroyrecord.cityrecord.HotelCityDbUtils;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.model.HotelAdditionInfoModel;
import ctrip.android.hotel.framework.model.HotelCityModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelCityFeatureTagModel;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.utils.HotelCityUtil;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.framework.utils.HotelDateUtil;
import ctrip.android.hotel.sender.service.business.inquire.HotelCitySearchRequestWrapper;
import ctrip.android.hotel.view.UI.citylist.group.CityListHolder;
import ctrip.android.hotel.view.UI.inquire.TabTypeUtils;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.city.ScenicActivity;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.citylist.CityModel;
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
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CitySearchForHotel extends CitySearchServiceFragment<HotelModelForCityList> {

    /**
     * Row height read from a dimension resource in initBusinessData; nothing else here reads it.
     */
    protected int cellHeight;
    /**
     * Read from the "currentType" argument and sent back unchanged as "key_city_type" in the
     * result intent.
     */
    private int cityType;
    /**
     * Index height read from a dimension resource in initBusinessData, alongside cellHeight.
     */
    protected int indexHeight;

    /**
     * Last keyword that processTextChanged acted on; a new keyword is processed only when it
     * differs, and getMatchedList compares this value, not its argument, against lastKeyword.
     */
    public String currentName = "";
    /**
     * When true, a blank keyword shows an empty list instead of history, onAttach loads no
     * history, and the sale-hotel hint is used.
     */
    private boolean isSaleHotel = false;
    /**
     * Passed into the search request and used in selectCity to decide whether the adult/child
     * selection must be reset.
     */
    private boolean isOverseaCity = false;


    /**
     * Recommended destinations from the arguments. Entry 0 supplies the hint and the empty-search
     * default; entries from 1 on become chips.
     */
    private ArrayList<DestinationRecommendKey> recommendList = new ArrayList<>();
    /**
     * Switches the view between the recommend panel and the plain result list, and enables the
     * keyboard search action.
     */
    private boolean isRecommend = false;

    /**
     * 最后一次完成搜索的keyword
     */
    private String lastKeyword = "";
    /**
     * 来源标签
     */
    private String sourceTag = "";

    /**
     * 城市常用标签：城市标签字典
     */
    private Map <Integer, HotelCityFeatureTagModel> cityFeatureTags = new HashMap <>();


    /**
     * Defaults to 1 from the arguments. The test hotelType == 3 picks the inn hint and is the
     * boolean passed to the history reads and writes.
     */
    private int hotelType;
    /**
     * Tab type from the arguments; TabTypeUtils.isInnTabType on it selects the first hint text in
     * initBusinessData.
     */
    private int tabType;
    /**
     * Source string taken from the latest successful search response and attached to every trace
     * log.
     */
    private String source = "";

    /**
     * Token of the request in flight. It is cancelled before a new request starts, so only the
     * latest keyword's response is applied.
     */
    private String sotpToken = "";

    /**
     * True while the list shows stored history, so clicks are logged as "historyclick" instead of
     * "searchpageclick".
     */
    boolean isHistoryShown = false;
    /**
     * "T" after a successful response, "F" after a failure or a new keyword; it is sent with the
     * cancel-button trace log.
     */
    private String resultFlag = "F";

    /**
     * Display name of the clear-history row; processItemClick recognises that row by comparing
     * cityName with this string.
     */
    private static String clearHistoryKeyword = "清除搜索历史";

    /**
     * Marks the fragment as a hotel search and clears the "from hotel detail" flag, so onResume
     * does not open the keyboard unless that flag is set again later.
     */
    public CitySearchForHotel() {
        isHotelSearch = true;
        HotelUtils.setIsFromHotelDetailed(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When ASMUtils.getInterface returns a handler for this key and index, the call goes to
        // its accessFunc with the arguments packed in an Object array, and the rest of the body is
        // skipped. Most methods below begin with the same guard, each with its own index.
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 1) != null) {
            return (View) ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 1).accessFunc(1, new Object[]{inflater, container, savedInstanceState}, this);
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Recommend mode starts on the recommend panel with the result list hidden;
        // processTextChanged swaps the two as text appears or is cleared.
        if (isRecommend) {
            recommendContainer.setVisibility(View.VISIBLE);
            resultList.setVisibility(View.GONE);
            // Entry 0 is used only as the hint, so with one entry or none there are no chips and
            // the chip section is hidden.
            if (recommendList.size() <= 1) {
                recommendKeywordContainer.setVisibility(View.GONE);
            }
            // The search action is needed so the listener below receives IME_ACTION_SEARCH from
            // the keyboard.
            mEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            if (recommendList.size() > 0) {
                mEditText.setHint(recommendList.get(0).recommendWords);
            }
            // Pressing search on an empty box selects recommendList[0], the entry shown as the
            // hint. With typed text it only hides the keyboard.
            mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (ASMUtils.getInterface("13dba79b69957ba7741a121a59ad7954", 1) != null) {
                        return (boolean) ASMUtils.getInterface("13dba79b69957ba7741a121a59ad7954", 1).accessFunc(1, new Object[]{v, actionId, event}, this);
                    }
                    switch (actionId) {
                        case EditorInfo.IME_ACTION_SEARCH:
                            // Search action with an empty box and at least one recommendation:
                            // select the hinted entry as if it were tapped.
                            if (recommendList.size() > 0 && mEditText.getText().toString().isEmpty()) {
                                onKeywordSelected(toHotelModel(recommendList.get(0)), hotelType == 3);
                            }
                            CtripInputMethodManager.hideSoftInput(mEditText);
                            // Returning false lets the framework continue its default handling of
                            // the action after the keyboard is hidden.
                            return false;
                    }
                    return false;
                }
            });
            // Builds the history chips and then the recommend chips. Both add views to containers
            // the base view created, so they must run after super.onCreateView.
            refreshHistoryView();
            refreshRecommendKeywords();
        } else {
            // Outside recommend mode only the result list is shown, filled by onAttach or by text
            // changes.
            resultList.setVisibility(View.VISIBLE);
            recommendContainer.setVisibility(View.GONE);
        }
        // Focus goes to the search box so typing can start at once.
        mEditText.requestFocus();
        return view;
    }

    @Override
    protected void processTextChanged(final String keyword) {
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 2) != null) {
            ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 2).accessFunc(2, new Object[]{keyword}, this);
            return;
        }
        // In recommend mode an empty box brings back the recommend panel; any text shows the
        // result list.
        if (isRecommend) {
            if (StringUtil.isEmpty(keyword)) {
                recommendContainer.setVisibility(View.VISIBLE);
                resultList.setVisibility(View.GONE);
            } else {
                recommendContainer.setVisibility(View.GONE);
                resultList.setVisibility(View.VISIBLE);
            }
        }
        // A new keyword invalidates the previous response flag until the next success sets "T".
        resultFlag = "F";
        // Whitespace-only input counts as blank, e.g. "  " shows history and does not start a
        // request.
        if ("".equals(keyword.trim())) {
            // The equality check skips work when the same blank value arrives twice, such as from
            // repeated change callbacks.
            if (!currentName.equals(keyword)) {
                currentName = keyword;
                // lastKeyword is also reset here, so typing the previous keyword again after
                // clearing the box starts a new request.
                lastKeyword = keyword;
                clearImage.setVisibility(View.GONE);
                // History is shown only for non-sale hotels. A clear-history row is appended only
                // when history is not empty, so an empty history gives an empty list.
                if (!isSaleHotel) {
                    mSearchCityList = HotelDBUtils.getQueryHistoryOfHotelDestSearch(hotelType == 3);
                    if (!CollectionUtils.isListEmpty(mSearchCityList)) {
                        mSearchCityList.add(createClearHistoryItem());
                    }
                    isHistoryShown = true;
                } else {
                    mSearchCityList = new ArrayList<>();
                    isHistoryShown = false;
                }
            }
        } else {
            // Only a changed keyword starts a new lookup; getMatchedList returns the loading row
            // and sends the request.
            if (!currentName.equals(keyword)) {
                currentName = keyword;
                clearImage.setVisibility(View.VISIBLE);
                mSearchCityList = getMatchedList(keyword);
                // The null guard keeps getCount and getView working if an override of
                // getMatchedList returns null.
                if (mSearchCityList == null) {
                    mSearchCityList = new ArrayList<>();
                }
                isHistoryShown = false;
            }
        }
        // Refresh in every case, even when the keyword did not change, so visibility changes above
        // reach the list.
        resualtAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Activity activity) {
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 3) != null) {
            ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 3).accessFunc(3, new Object[]{activity}, this);
            return;
        }
        super.onAttach(activity);
        // All settings come from the fragment arguments. Without arguments the field defaults
        // stay, including hotelType 0 instead of the argument default 1.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isSaleHotel = bundle.getBoolean("isSaleHotel", false);
            isOverseaCity = bundle.getBoolean("isOverseaCity", false);
            cityType = bundle.getInt("currentType", 0);
            isRecommend = bundle.getBoolean("isRecommend", false);
            // Default 1 applies only when arguments exist but carry no HOTEL_TYPE_TAG_NAME.
            hotelType = bundle.getInt("HOTEL_TYPE_TAG_NAME", 1);
            tabType = bundle.getInt("key_citylist_tab_type", 0);
            // The list is replaced only when the argument holds one, so the empty default stays
            // otherwise.
            if (isRecommend) {
                ArrayList<DestinationRecommendKey> list = (ArrayList<DestinationRecommendKey>) bundle.getSerializable("recommendList");
                if (list != null) {
                    recommendList = list;
                }
            }
            // containsKey keeps the empty default when no source tag is passed. An empty sourceTag
            // is one of the conditions for the keyword rewrite in saveAndSetResult.
            if (bundle.containsKey("sourceTag")) {
                sourceTag = bundle.getString("sourceTag");
            }

        }
        // Sale hotels and recommend mode skip this preload; recommend mode builds its history
        // chips in refreshHistoryView instead.
        if (!isSaleHotel && !isRecommend) {
            //历史搜索结果
            mSearchCityList = HotelDBUtils.getQueryHistoryOfHotelDestSearch(hotelType == 3);
            // When hotelType is 3, history entries whose country is Global are removed before they
            // are shown.
            if (hotelType == 3) {
                Iterator <HotelModelForCityList> ite = mSearchCityList.iterator();
                while (ite.hasNext()) {
                    HotelModelForCityList historyItem = ite.next();
                    if (historyItem.cityModel.countryEnum == CityModel.CountryEnum.Global) {
                        ite.remove();
                    }
                }
            }
            // Empty or missing history becomes a single "no search history" text row (id -100).
            // processItemClick ignores taps on that row by its name.
            if (mSearchCityList == null || mSearchCityList.isEmpty()) {
                if (mSearchCityList == null) {
                    mSearchCityList = new ArrayList<>();
                }
                HotelModelForCityList item = createTextItem("无搜索历史");
                mSearchCityList.add(item);
                isHistoryShown = false;
            } else {
                // Non-empty history gets the clear-history row (id -3) appended as the last item.
                mSearchCityList.add(createClearHistoryItem());
                isHistoryShown = true;
            }
        }
    }

    @Override
    public void onResume() {
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 4) != null) {
            ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 4).accessFunc(4, new Object[0], this);
            return;
        }
        super.onResume();
        // Only after HotelUtils.setIsFromHotelDetailed(true) has been called elsewhere is the
        // keyboard reopened on resume; the constructor and item clicks clear that flag.
        if (HotelUtils.isFromHotelDetailed()) {
            CtripInputMethodManager.showSoftInput(mEditText);
        }
    }

    /**
     * Returns a child's age as text, or "" when getChildAge reports a negative value for that
     * group, so an unselected child leaves an empty field in the comma list.
     */
    private String getChildAgeText(HotelAdultChildFilterRoot root, FilterGroup group) {
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 5) != null) {
            return (String) ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 5).accessFunc(5, new Object[]{root, group}, this);
        }
        if (root.getChildAge(group) < 0) {
            return "";
        }
        return String.valueOf(root.getChildAge(group));
    }

    @Override
    protected void processItemClick(int position) {
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 6) != null) {
            ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 6).accessFunc(6, new Object[]{position}, this);
            return;
        }
        // The keyboard is hidden and the detail flag cleared before any branch, including the ones
        // that return or do nothing.
        CtripInputMethodManager.hideSoftInput(mEditText);
        HotelUtils.setIsFromHotelDetailed(false);
        // Guards against getItem returning null for an empty list.
        if (resualtAdapter.getItem(position) == null) {
            return;
        }
        HotelModelForCityList item = (HotelModelForCityList) resualtAdapter.getItem(position);
        HotelCityModel hotelCityModel = HotelCityModel.cityModelToHotelCityModel((HotelCity) item.cityModel);
        // The count text is cleared on the converted model before it is used by any branch.
        hotelCityModel.hotelAdditionInfoModel.hotelCountText = "";
        // The clear-history row is matched by its name. History is wiped and the list collapses to
        // one "no search history" row.
        if (clearHistoryKeyword.equals(item.cityModel.cityName)) {
            //清理历史
            HotelDBUtils.clearQueryHistoryOfHotelDestSearch();
            mSearchCityList.clear();
            HotelModelForCityList nothing = createTextItem("无搜索历史");
            mSearchCityList.add(nothing);
            resualtAdapter.notifyDataSetChanged();
        } else if (hotelCityModel.hotelAdditionInfoModel.keywordType == 4096) {//直接跳转H5页面的搜索结果特殊处理掉
            // "{countryid}" is replaced with keywordId first. The date and guest placeholders
            // follow only when an inquiry cache bean exists.
            String h5HotelGuideUrl = hotelCityModel.hotelAdditionInfoModel.keywordValue.replace("{countryid}", hotelCityModel.hotelAdditionInfoModel.keywordId);
            // The main inquiry page's state is stored in the session under "inquire_cache_bean";
            // without it the other placeholders stay unfilled.
            HotelInquireMainCacheBean queryHotel = (HotelInquireMainCacheBean) Session.getSessionInstance().getAttribute("inquire_cache_bean");
            if (queryHotel != null) {
                String checkInDate = queryHotel.checkInDate;
                String checkOutDate = queryHotel.checkOutDate;
                boolean isTodayBeforeDawn = queryHotel.isTodayBeforeDawn;
                // If the stored check-in date is not valid for this city, check-in becomes the
                // city's current hotel date and check-out the day after.
                if (!HotelDateUtil.checkDateValid(hotelCityModel.cityID, checkInDate, isTodayBeforeDawn)) {
                    Calendar checkIn = HotelCacheableDB.instance().getCurrentDateForHotel(hotelCityModel.cityID, hotelCityModel.countryEnum == CityModel.CountryEnum.Domestic, "", "");
                    // Format 6 of DateUtil is used for both dates so the pair is consistent in the
                    // URL.
                    checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(checkIn, 6);
                    checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(checkIn, Calendar.DAY_OF_MONTH, 1), 6);
                    //日期重置为正常值
                    queryHotel.isTodayBeforeDawn = false;
                }
                h5HotelGuideUrl = h5HotelGuideUrl.replace("{inday}", checkInDate).replace("{outday}", checkOutDate);
                // The adult/child selection lives under the virtual filter root "filter_child_age"
                // of the inquiry's common filter root.
                HotelAdultChildFilterRoot adultChildRoot = (HotelAdultChildFilterRoot) queryHotel.hotelCommonFilterRoot.getVirtualFilterRoot("filter_child_age");

                // Builds "adults,child1,child2,child3". For example 2 adults and one child aged 5
                // gives "2,5,,", because unset children become "".
                String innerSplit = ",";
                String adultChild = "";
                adultChild = adultChild + adultChildRoot.adultSelectCount() + innerSplit;
                adultChild = adultChild + getChildAgeText(adultChildRoot, adultChildRoot.getChildOneGroup()) + innerSplit;
                adultChild = adultChild + getChildAgeText(adultChildRoot, adultChildRoot.getChildTwoGroup()) + innerSplit;
                adultChild = adultChild + getChildAgeText(adultChildRoot, adultChildRoot.getChildThreeGroup());
                h5HotelGuideUrl = h5HotelGuideUrl.replace("{adultchild}", adultChild);
            }
            // Opened through openUrl with an empty title argument, even when no inquiry bean was
            // found.
            CtripH5Manager.openUrl(getActivity(), h5HotelGuideUrl, "");
        } else if (hotelCityModel.hotelAdditionInfoModel.keywordType == 1 && hotelCityModel.hotelAdditionInfoModel.hotelInfoModel != null) {
            int keywordType = hotelCityModel.hotelAdditionInfoModel.keywordType;
            String itemValue = hotelCityModel.hotelAdditionInfoModel.displayName;
            // History rows are logged with an empty typed keyword and flag; search rows carry
            // currentName and "T".
            if (isHistoryShown) {
                // 历史搜索
                ((HotelCityListActivity) getActivity()).logActionTrace("o_hotel_inquire_destination",
                        HotelLogUtil.traceHotelDestinationSearchLog(itemValue, "", String.valueOf(keywordType), "", "historyclick", "search", String.valueOf(position), hotelCityModel.hotelAdditionInfoModel.keywordId, (HotelCity) item.cityModel, false, source));
            } else {
                // 搜索点击
                ((HotelCityListActivity) getActivity()).logActionTrace("o_hotel_inquire_destination",
                        HotelLogUtil.traceHotelDestinationSearchLog(itemValue, currentName, String.valueOf(keywordType), "T", "searchpageclick", "search", String.valueOf(position), hotelCityModel.hotelAdditionInfoModel.keywordId, (HotelCity) item.cityModel, false, source));
            }
            // The hotel is saved to history before navigating, using the hotelType == 3 flag.
            HotelDBUtils.insertQueryHistoryOfHotelDestSearch((HotelCity) item.cityModel, hotelType == 3);
            selectCity(item, true);
        } else if ("无搜索历史".equals(item.cityModel.cityName) || -2 == item.cityModel.cityID) {
            //正在请求
        } else {
            // All other rows are logged, then their choice is returned to the caller and the
            // activity closes.
            int keywordType = hotelCityModel.hotelAdditionInfoModel.keywordType;
            String itemValue = hotelCityModel.hotelAdditionInfoModel.displayName;
            if (isHistoryShown) {
                ((HotelCityListActivity) getActivity()).logActionTrace("o_hotel_inquire_destination",
                        HotelLogUtil.traceHotelDestinationSearchLog(itemValue, "", String.valueOf(keywordType), "", "historyclick", "search", String.valueOf(position), hotelCityModel.hotelAdditionInfoModel.keywordId, (HotelCity) item.cityModel, false, source));
            } else {
                ((HotelCityListActivity) getActivity()).logActionTrace("o_hotel_inquire_destination",
                        HotelLogUtil.traceHotelDestinationSearchLog(itemValue, currentName, String.valueOf(keywordType), "T", "searchpageclick", "search", String.valueOf(position), hotelCityModel.hotelAdditionInfoModel.keywordId, (HotelCity) item.cityModel, false, source));
            }
            // Top-search keywords are cleared on the converted model before it is returned.
            hotelCityModel.hotelAdditionInfoModel.topSearchKeywords = new ArrayList <>();
            finishActivity(item, true);//搜索点击结果
            // needExtraIndent is cleared on the returned model, so getView does not add the 22dp
            // indent when it is shown again.
            if (item.cityModel instanceof HotelCityModel) {
                HotelCityModel city = (HotelCityModel) item.cityModel;
                if (city.hotelAdditionInfoModel != null) {
                    city.hotelAdditionInfoModel.needExtraIndent = false;
                }
            }
            // History is written after finishActivity. The item it writes is the one whose
            // cityModel saveAndSetResult may have replaced with a clone.
            HotelDBUtils.insertQueryHistoryOfHotelDestSearch((HotelCity) item.cityModel, hotelType == 3);
        }
    }

    /**
     * Opens the hotel list for the chosen destination, then records it and sets the activity
     * result via saveAndSetResult. The activity is not finished here.
     */
    private void selectCity(HotelModelForCityList hotelModel, boolean isHistory) {
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 7) != null) {
            // A boolean is passed to accessFunc as a Byte, 1 for true and 0 for false.
            ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 7).accessFunc(7, new Object[]{hotelModel, new Byte(isHistory ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        HotelCityModel hotelCityModel = HotelCityModel.cityModelToHotelCityModel((HotelCity) hotelModel.cityModel);
        // Adult/child data is reset when HotelUtils reports that moving from the current region
        // (isOverseaCity) to the chosen one needs it.
        final boolean isNeedCleanAdultChild = HotelUtils.needResetAdultChildData(this.isOverseaCity, HotelUtils.isOverseasCity(hotelCityModel));
        // Domestic is passed as true only for CountryEnum.Domestic, and the keyword item from the
        // addition info is passed on.
        HotelUtils.gotoHotelList(getActivity(), hotelCityModel.cityID, hotelCityModel.provinceId, hotelCityModel.districtID, hotelCityModel.cityName, hotelCityModel.hotelAdditionInfoModel.keywordName, hotelCityModel.countryEnum == CityModel.CountryEnum.Domestic, hotelCityModel.hotelAdditionInfoModel.item, isNeedCleanAdultChild, true);
        saveAndSetResult(hotelModel, isHistory);
    }


    @Override
    public void processSearchBtnTraceLog() {
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 8) != null) {
            ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 8).accessFunc(8, new Object[0], this);
            return;
        }
        // Normalised to "" so the log helpers never get null.
        if (currentName == null) {
            currentName = "";
        }
        HotelLogUtil.traceKeywordCancelClickLog(currentName, "", "1");
        ((HotelCityListActivity) getActivity()).logActionTrace("o_hotel_inquire_destination",
                HotelLogUtil.traceHotelDestinationSearchLog("", currentName, "", resultFlag, "input", "cancel", "", "", null, false, source));
    }

    @Override
    protected void clearKeywordTraceLog() {
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 9) != null) {
            ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 9).accessFunc(9, new Object[0], this);
            return;
        }
        //点击清除搜索
        if (currentName == null) {
            currentName = "";
        }
        HotelLogUtil.traceClearKeywordLog(currentName);
    }

    @Override
    protected void initBusinessData() {
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 10) != null) {
            ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 10).accessFunc(10, new Object[0], this);
            return;
        }
        // Hint priority: inn tab first, then hotelType 3 (inn hint resource), then the sale or
        // normal hotel hint.
        if (TabTypeUtils.isInnTabType(tabType)) {
            mHintStr = "全球城市/区域/位置/民宿名";
        } else if (hotelType == 3) {
            mHintStr = CtripBaseApplication.getInstance().getString(R.string.hotel_city_hint_inn);
        } else {
            mHintStr = CtripBaseApplication.getInstance().getString(isSaleHotel ? R.string.hotel_sale_city_hint : R.string.hotel_city_hint);
        }
        cellHeight = (int) getResources().getDimension(R.dimen.hotel_city_select_text_height);
        indexHeight = (int) getResources().getDimension(R.dimen.city_select_index_height);
        // putAll merges the tags into the existing map; keys are city ids, matched against each
        // row's cityID in getView.
        cityFeatureTags.putAll(HotelUtils.getCityFeatureTagModelMap());
    }

    @Override
    public BaseAdapter creatAdapter() {
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 11) != null) {
            return (BaseAdapter) ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 11).accessFunc(11, new Object[0], this);
        }
        return new CitySearchAdapter();
    }

    /**
     * Builds a non-clickable message row: id -100 with the text as name, combined name and display
     * name.
     */
    private static HotelModelForCityList createTextItem(String text) {
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 12) != null) {
            return (HotelModelForCityList) ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 12).accessFunc(12, new Object[]{text}, null);
        }
        HotelModelForCityList item = new HotelModelForCityList();
        item.cityModel = new HotelCity();
        item.cityModel.cityName_Combine = text;
        item.cityModel.cityID = -100;
        item.cityModel.cityName = text;
        // The display name is set as well because getView renders that field for rows that are not
        // the clear-history row.
        HotelCityModel hotelCityModel = HotelCityModel.cityModelToHotelCityModel((HotelCity) item.cityModel);
        hotelCityModel.hotelAdditionInfoModel.displayName = text;
        return item;
    }

    /**
     * Builds the "no results" row with id -100, so it is rendered like createTextItem rows.
     */
    private static HotelModelForCityList createNoResultItem() {
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 13) != null) {
            return (HotelModelForCityList) ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 13).accessFunc(13, new Object[0], null);
        }
        HotelModelForCityList item = new HotelModelForCityList();
        item.cityModel = new HotelCity();
        item.cityModel.cityName_Combine = "没有结果";
        item.cityModel.cityID = -100;
        item.cityModel.cityName = "没有结果";
        return item;
    }

    /**
     * Builds the clear-history row: id -3 gives it centred blue text in getView, and its name is
     * what processItemClick matches.
     */
    private static HotelModelForCityList createClearHistoryItem() {
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 14) != null) {
            return (HotelModelForCityList) ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 14).accessFunc(14, new Object[0], null);
        }
        HotelModelForCityList item = new HotelModelForCityList();
        item.cityModel = new HotelCity();
        item.cityModel.cityName_Combine = clearHistoryKeyword;
        item.cityModel.cityID = -3;
        item.cityModel.cityName = clearHistoryKeyword;
        return item;
    }

    /**
     * Builds the loading row: id -2 hides its text in getView and processItemClick ignores taps on
     * it.
     */
    private static HotelModelForCityList createLoadingItem() {
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 15) != null) {
            return (HotelModelForCityList) ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 15).accessFunc(15, new Object[0], null);
        }
        HotelModelForCityList item = new HotelModelForCityList();
        item.cityModel = new HotelCity();
        item.cityModel.cityName_Combine = "加载中……";
        item.cityModel.cityID = -2;
        item.cityModel.cityName = "加载中……";
        return item;
    }

    /**
     * 关联搜索结果数量统计
     */
    private void logAssociatedSearch() {
        // Sends two trace logs after a search response: one with the first row's top-keyword
        // count, and one saying whether there were results.
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 16) != null) {
            ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 16).accessFunc(16, new Object[0], this);
            return;
        }
        // Only row 0's top-search keywords are counted, since getView and onClick use row 0 for
        // the keyword chips.
        if (!CollectionUtils.isListEmpty(mSearchCityList)) {
            HotelCityModel firstLocalMatched = HotelCityModel.cityModelToHotelCityModel((HotelCity) mSearchCityList.get(0).cityModel);
            if (firstLocalMatched != null) {
                if (firstLocalMatched.hotelAdditionInfoModel.topSearchKeywords.size() > 0) {
                    HashMap <String, Object> tags = new HashMap <>();
                    tags.put("sum ", firstLocalMatched.hotelAdditionInfoModel.topSearchKeywords.size());
                    tags.put("keywords", currentName);
                    HotelLogUtil.pushRegionIdAndRegionType(firstLocalMatched, tags);
                    ((HotelCityListActivity) getActivity()).logActionTrace("o_hotel_region_recom", tags);
                }
            }
        }

        // "有结果" (has results) is sent for any non-empty list and "无结果" (no results) for an empty
        // one.
        HashMap <String, Object> logMap = new HashMap <>();
        logMap.put("keyword ", currentName);
        String resultString = mSearchCityList.size() > 0 ? "有结果" : "无结果";
        logMap.put("result", resultString);
        logMap.put("source", source);
        // The activity may be gone by the time the response arrives, so this log is skipped then.
        if (getActivity() != null) {
            ((HotelCityListActivity) getActivity()).logActionTrace("o_hotel_destination_associated", logMap);
        }
    }


    /**
     * Sends the server keyword search for currentName and replaces mSearchCityList with the
     * response when it succeeds.
     */
    private void requestSearchResults() {
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 17) != null) {
            ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 17).accessFunc(17, new Object[0], this);
            return;
        }
        // Check-in and check-out come from the inquiry cache bean in the session; both stay ""
        // when it is absent.
        HotelInquireMainCacheBean bean = (HotelInquireMainCacheBean) Session.getSessionInstance().getAttribute("inquire_cache_bean");
        String checkIn = "";
        String checkOut = "";
        if (bean != null) {
            checkIn = bean.checkInDate;
            checkOut = bean.checkOutDate;
        }
        // The request wrapper carries the oversea, sale and hotelType == 3 flags together with the
        // keyword and dates.
        final HotelCitySearchRequestWrapper requestWrapper = new HotelCitySearchRequestWrapper(isOverseaCity, isSaleHotel,
                hotelType == 3);
        requestWrapper.setKeyword(currentName);
        requestWrapper.setCheckIn_CheckOut_Date(checkIn, checkOut);
        // The earlier request is cancelled so a slow response cannot overwrite the results for a
        // newer keyword.
        if (!TextUtils.isEmpty(sotpToken)) {
            HotelClientCommunicationUtils.cancelSotpRequest(sotpToken);
        }
        // The new token is kept so the next keystroke can cancel this request.
        sotpToken = HotelClientCommunicationUtils.requestSOTPRequest(requestWrapper.buildRequest(),
                new HotelServiceUICallBack() {
                    @Override
                    public void bussinessSuccess(HotelSOTPResult result) {
                        if (ASMUtils.getInterface("441c94369554d9e271f758cd319f3902", 2) != null) {
                            ASMUtils.getInterface("441c94369554d9e271f758cd319f3902", 2).accessFunc(2, new Object[]{result}, this);
                            return;
                        }
                        // Responses after the activity is finishing or detached are dropped, as
                        // the adapter and activity would be stale.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // The wrapper parses the response into destination rows, whether type
                        // hints should be hidden, and the source; the list is refreshed before the
                        // search is logged.
                        if (result.responseEntity != null) {
                            requestWrapper.handle(result.responseEntity.getResponseBean());
                            mSearchCityList = requestWrapper.getDestinationList();
                            isNeedHideType = requestWrapper.isNeedHideType();
                            source = requestWrapper.getSource();
                            resultFlag = "T";
                            resualtAdapter.notifyDataSetChanged();
                            logAssociatedSearch();
                        }
                    }

                    @Override
                    public void bussinessFail(HotelSOTPResult result) {
                        if (ASMUtils.getInterface("441c94369554d9e271f758cd319f3902", 3) != null) {
                            ASMUtils.getInterface("441c94369554d9e271f758cd319f3902", 3).accessFunc(3, new Object[]{result}, this);
                            return;
                        }
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // On failure the loading row is replaced by an empty list and the flag
                        // goes back to "F".
                        mSearchCityList = new ArrayList <>();
                        resualtAdapter.notifyDataSetChanged();
                        resultFlag = "F";
                    }

                    @Override
                    public void bussinessStar(HotelSOTPResult result) {
                        if (ASMUtils.getInterface("441c94369554d9e271f758cd319f3902", 1) != null) {
                            ASMUtils.getInterface("441c94369554d9e271f758cd319f3902", 1).accessFunc(1, new Object[]{result}, this);
                        }
                    }

                }, getActivity()).token;
    }

    @Override
    public ArrayList <HotelModelForCityList> getMatchedList(String keyword) {
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 18) != null) {
            return (ArrayList <HotelModelForCityList>) ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 18).accessFunc(18, new Object[]{keyword}, this);
        }
        ArrayList <HotelModelForCityList> result = new ArrayList <>();
        //如果上次查询的关键字与本次不同，发起请求加载
        if (!currentName.equals(lastKeyword)) {
            HotelModelForCityList loading = createLoadingItem();
            result.add(loading);
            requestSearchResults();
            lastKeyword = currentName;
        }
        // The no-result row is added only when the loading row was not, so the list always has
        // exactly one row.
        if (CollectionUtils.isListEmpty(result)) {
            HotelModelForCityList noResult = createNoResultItem();
            result.add(noResult);
        }
        return result;
    }


    /**
     * Rewrites the chosen row where needed, saves it to city history with a type code, and sets an
     * OK result carrying the row.
     */
    private void saveAndSetResult(HotelModelForCityList hotelModel, boolean isHistory) {
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 19) != null) {
            ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 19).accessFunc(19, new Object[]{hotelModel, new Byte(isHistory ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Type starts at 4128 and becomes 4151 for Global rows and oversea multi-city rows. The
        // code is passed to insertHistoryOfHotelCityV2.
        int type = 4128;
        // Real ids (not 0, -1 or -2), or an inland district point, get their city model replaced
        // with a clone, so later changes do not reach the caller's object.
        if (hotelModel.cityModel != null && (hotelModel.cityModel.cityID != 0
                && hotelModel.cityModel.cityID != -2
                && hotelModel.cityModel.cityID != -1)
                || HotelCityUtil.INSTANCE.isInlandDistrictPoint((HotelCity) hotelModel.cityModel)) {
            Cloner cloner = new Cloner();
            HotelCity hotelCity = (HotelCity) cloner.clone(hotelModel.cityModel);
            // Domestic keeps 4128, Global switches to 4151, and any other country also sets
            // selectTab to Integer.MIN_VALUE.
            if (hotelModel.cityModel.countryEnum == CityModel.CountryEnum.Domestic) {
                hotelModel.cityModel = hotelCity;
            } else if (hotelModel.cityModel.countryEnum == CityModel.CountryEnum.Global) {
                hotelModel.cityModel = hotelCity;
                type = 4151;
            } else {
                hotelModel.cityModel = hotelCity;
                hotelModel.selectTab = Integer.MIN_VALUE;
            }
        }
        // An oversea district point or oversea province counts as multi-city and uses 4151
        // whatever the branch above chose.
        boolean isMultiCity = HotelCityUtil.INSTANCE.isOverseaDistrictPoint((HotelCity) hotelModel.cityModel) || HotelCityUtil.INSTANCE.isOverseaProvince((HotelCity) hotelModel.cityModel) ? true : false;
        if (isMultiCity) {
            type = 4151;
        }
        HotelCityModel hotelCityModel = HotelCityModel.cityModelToHotelCityModel((HotelCity) hotelModel.cityModel);
        HotelAdditionInfoModel additionInfo = hotelCityModel.hotelAdditionInfoModel;
        // History picks that are not hotels and have a keyword item are turned into type 30
        // keywords, when no sourceTag is set and the country's ABT flag reports isHitB.
        if (isHistory && additionInfo != null
                && additionInfo.keywordType != 1
                && additionInfo.item != null
                && TextUtils.isEmpty(sourceTag)
                && ((hotelModel.cityModel.countryEnum == CityModel.CountryEnum.Domestic && HotelABTMaping.ABT_HOD_XSZZS.isHitB())
                || (hotelModel.cityModel.countryEnum == CityModel.CountryEnum.Global && HotelABTMaping.ABT_HOI_HWXZZ.isHitB()))) {

            // The item title becomes the value and filter id, e.g. title "Beach" gives filterID
            // "30|Beach". Scenarios, scene bitmap and price/star items are then cleared.
            String itemValue = additionInfo.item.data.title;
            additionInfo.item.data.filterID = "30|" + itemValue;
            additionInfo.item.data.type = "30";
            additionInfo.item.data.value = itemValue;
            additionInfo.item.extra.scenarios = new ArrayList <>();
            additionInfo.item.data.sceneBitMap = 0;
            additionInfo.priceStarItemList = new ArrayList <>();
            additionInfo.keywordType = 30;
        }
        // Rows with id 0 are kept out of city history unless they are a district point.
        if ((type != -1 && (hotelModel.cityModel.cityID != 0 || HotelCityUtil.INSTANCE.isOverseaDistrictPoint((HotelCity) hotelModel.cityModel) || HotelCityUtil.INSTANCE.isInlandDistrictPoint((HotelCity) hotelModel.cityModel)))) {
            HotelCityDbUtils.insertHistoryOfHotelCityV2(type, hotelModel);

        }
        // The result carries the row, the cityType from the arguments, a keyword flag and a
        // time-zone source marker for the calling activity.
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra("time_zone_source", "hotel_inquire_search_city");
            intent.putExtra("key_city_data", hotelModel);
            intent.putExtra("key_city_type", cityType);
            intent.putExtra("extra_is_keyword", true);
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
    }

    /**
     * Saves the result and closes the activity so the caller receives it in onActivityResult.
     */
    protected void finishActivity(HotelModelForCityList hotelModel, boolean isHistory) {
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 20) != null) {
            ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 20).accessFunc(20, new Object[]{hotelModel, new Byte(isHistory ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        saveAndSetResult(hotelModel, isHistory);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 21) != null) {
            ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 21).accessFunc(21, new Object[0], this);
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 22) != null) {
            ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 22).accessFunc(22, new Object[]{view}, this);
            return;
        }
        // The base class handles its own clicks first; only views tagged with an Integer index,
        // the chips, are handled here.
        super.onClick(view);

        // Chips are tagged 0 to 5 in getView, matching indexes into row 0's topSearchKeywords.
        if (view.getTag() instanceof Integer) {
            int clickPosition = (Integer) view.getTag();
            if (mSearchCityList.size() > 0) {
                HotelCityModel firstLocalMatched = HotelCityModel.cityModelToHotelCityModel((HotelCity) mSearchCityList.get(0).cityModel);
                // An index past the keyword list is ignored, so a stale chip after a new response
                // does nothing.
                if (firstLocalMatched.hotelAdditionInfoModel.topSearchKeywords.size() > clickPosition) {
                    // The adapter's row 0 is cloned so the rewrite below does not change the row
                    // still shown in the list.
                    HotelModelForCityList item = (HotelModelForCityList) new Cloner().clone(resualtAdapter.getItem(0));
                    TopSearchKeyword topKeyword = firstLocalMatched.hotelAdditionInfoModel.topSearchKeywords.get(clickPosition);
                    if (item.cityModel instanceof HotelCityModel) {
                        HotelCityModel hotelCityModel = (HotelCityModel) item.cityModel;
                        // The keyword category is 0 for a domestic first row and 1 otherwise.
                        hotelCityModel.hotelAdditionInfoModel.keywordCategory = firstLocalMatched.countryEnum == CityModel.CountryEnum.Domestic ? 0 : 1;
                        hotelCityModel.hotelAdditionInfoModel.keywordName = topKeyword.newword;
                        // The display name joins keyword and city with a full-width comma, e.g.
                        // "West Lake，Hangzhou".
                        hotelCityModel.hotelAdditionInfoModel.displayName = topKeyword.newword + "，" + firstLocalMatched.cityName;
                        // keywordType -1 marks a keyword built here from a chip. The chip's type
                        // string is kept only for display.
                        hotelCityModel.hotelAdditionInfoModel.keywordType = -1;
                        hotelCityModel.hotelAdditionInfoModel.keywordTypeForDisplay = topKeyword.type;
                        hotelCityModel.hotelAdditionInfoModel.hasKeywordInfo = true;
                        hotelCityModel.hotelAdditionInfoModel.item = topKeyword.item;
                        // The clone's top keywords are emptied, so the chosen destination does not
                        // carry chips of its own.
                        hotelCityModel.hotelAdditionInfoModel.topSearchKeywords = new ArrayList <>();
                    }

                    if (isHistoryShown) {
                        // 历史搜索
                        ((HotelCityListActivity) getActivity()).logActionTrace("o_hotel_inquire_destination",
                                HotelLogUtil.traceHotelDestinationSearchLog(topKeyword.word, "", topKeyword.type, "", "historyclick", "search", "1." + clickPosition, topKeyword.iD, (HotelCity) mSearchCityList.get(0).cityModel, true, source));
                    } else {
                        // 搜索点击
                        ((HotelCityListActivity) getActivity()).logActionTrace("o_hotel_inquire_destination",
                                HotelLogUtil.traceHotelDestinationSearchLog(topKeyword.word, currentName, topKeyword.type, "T", "searchpageclick", "search", "1." + clickPosition, topKeyword.iD, (HotelCity) mSearchCityList.get(0).cityModel, true, source));
                    }
                    HotelDBUtils.insertQueryHistoryOfHotelDestSearch((HotelCity) item.cityModel, hotelType == 3);
                    // selectCity gets false for isHistory, so the keyword rewrite in
                    // saveAndSetResult does not apply to chips.
                    selectCity(item, false);
                }
            }
        }
    }

    /**
     * Applies the style to every matched word in text via HotelUtils.changeText; missing text or
     * words give an empty span.
     */
    private SpannableString highlightText(String text, String[] wordsArray, int styleColor) {
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 23) != null) {
            return (SpannableString) ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 23).accessFunc(23, new Object[]{text, wordsArray, styleColor}, this);
        }
        if (text != null && wordsArray != null) {
            return HotelUtils.changeText(text, wordsArray, styleColor);
        } else {
            return new SpannableString("");
        }
    }

    /**
     * Matches runs of digits and dots, such as "4.5" or "1200".
     */
    final Pattern numberPattern = Pattern.compile("[.\\d]+");
    /**
     * Matches each slash separator.
     */
    final Pattern slashPattern = Pattern.compile("/");

    /**
     * Styles numbers in the description with the 12sp grey bold style and each "/" with a lighter
     * style. For "4.5/5" the spans cover "4.5", "5" and "/".
     */
    private SpannableString highlightNumbers(String text) {
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 24) != null) {
            return (SpannableString) ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 24).accessFunc(24, new Object[]{text}, this);
        }
        // An empty description returns early, before the regex work.
        if (text.isEmpty())
            return new SpannableString(text);
        SpannableString ss = new SpannableString(text);
        Matcher m1 = numberPattern.matcher(text);
        TextAppearanceSpan span;
        while (m1.find()) {
            // A new span is created for each match, because one span object can be attached to a
            // SpannableString only once.
            span = new TextAppearanceSpan(getActivity(), R.style.text_12_999999_b);
            setSpanInRange(ss, span, m1.start(), m1.end(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        Matcher m2 = slashPattern.matcher(text);
        while (m2.find()) {
            span = new TextAppearanceSpan(getActivity(), R.style.hotel_text_12_e1e1e1);
            setSpanInRange(ss, span, m2.start(), m2.end(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return ss;
    }

    /**
     * Attaches a span after clamping its range: an end past the text is skipped, and a start after
     * end is pulled back to end.
     */
    private void setSpanInRange(SpannableString ss, TextAppearanceSpan span, int start, int end, int flags) {
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 25) != null) {
            ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 25).accessFunc(25, new Object[]{ss, span, start, end, flags}, this);
            return;
        }

        // An end past the text would make setSpan throw, so such a span is dropped.
        if (end > ss.length())
            return;
        ss.setSpan(span, start > end ? end : start, end, flags);
    }

    /**
     * Builds "currency + price + 起" (from) with the price part in the large orange style, or an
     * empty span when there is no price.
     */
    private SpannableString buildPriceText(AutoCompleteHotelInformation amendModel) {
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 26) != null) {
            return (SpannableString) ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 26).accessFunc(26, new Object[]{amendModel}, this);
        }
        String getValueText = "";
        String priceText = "";

        // A missing, empty or "0" price gives no currency and no price, so the method returns an
        // empty string.
        String priceValue = amendModel.startPrice.price.getPriceValueForDisplay();
        if (!StringUtil.emptyOrNull(priceValue) && !"0".equals(priceValue)) {
            getValueText = StringUtil.getFormatCurrency(amendModel.startPrice.currency);
            priceText = amendModel.startPrice.price.getPriceValueForDisplay();
        }

        priceText = getValueText + priceText;

        if (StringUtil.emptyOrNull(priceText)) {
            return new SpannableString(priceText);
        }
        // "起" is appended only when a price exists. For "¥" and "299" the text is "¥299起".
        priceText += "起";
        SpannableString priceSpan = new SpannableString(priceText);
        TextAppearanceSpan priceStyleSpan = new TextAppearanceSpan(getActivity(), R.style.hotel_text_15_ff6600);
        // The span covers everything but the last character, e.g. "¥299" of "¥299起" (0 to 4).
        int priceTextLen = priceSpan.length() - 1;
        setSpanInRange(priceSpan, priceStyleSpan, 0, priceTextLen, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        return priceSpan;
    }


    /**
     * Adapter over mSearchCityList. It reads the list directly, so code that replaces or changes
     * the list must call notifyDataSetChanged.
     */
    class CitySearchAdapter extends BaseAdapter {

        /**
         * Holds one row's views so recycled rows skip findViewById.
         */
        class ViewHolder {
            TextView cityInfo;
            TextView cityInfoEn;
            TextView hotelInfoDesc;
            TextView hotelPriceText;

            //常用标签
            TextView commonTag;

            View addInfoView;
            LinearLayout scenicMapContainer;
            TextView scenicMapEntrance;
            TextView hotelTaxText;
            View topKeywordSubLayout;
            View topKeywordLayout;
            View arrowView;
            //标签
            TextView topKeyword1;
            TextView topKeyword2;
            TextView topKeyword3;
            TextView topKeyword4;
            TextView topKeyword5;
            TextView topKeyword6;
            //价格TAG结构
            LinearLayout hotelPriceRoot;
            View itemParentView;
            ImageView icon;
        }

        @Override
        public int getCount() {
            if (ASMUtils.getInterface("e37507221b2b0e43dc3ce293b2f2500a", 1) != null) {
                return (int) ASMUtils.getInterface("e37507221b2b0e43dc3ce293b2f2500a", 1).accessFunc(1, new Object[0], this);
            }
            // A null list shows as zero rows.
            return mSearchCityList != null ? mSearchCityList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            if (ASMUtils.getInterface("e37507221b2b0e43dc3ce293b2f2500a", 2) != null) {
                return (Object) ASMUtils.getInterface("e37507221b2b0e43dc3ce293b2f2500a", 2).accessFunc(2, new Object[]{position}, this);
            }
            // Returns null for an empty list, which processItemClick checks. Other positions are
            // used as given.
            return mSearchCityList != null && !mSearchCityList.isEmpty() ? mSearchCityList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            if (ASMUtils.getInterface("e37507221b2b0e43dc3ce293b2f2500a", 3) != null) {
                return (long) ASMUtils.getInterface("e37507221b2b0e43dc3ce293b2f2500a", 3).accessFunc(3, new Object[]{position}, this);
            }
            // The position doubles as the id; rows have no stable ids.
            return position;
        }

        /**
         * Renders one row. It first resets everything a recycled row may have changed, then styles
         * by id (title, text, loading, clear-history, normal), then shows the keyword chips.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (ASMUtils.getInterface("e37507221b2b0e43dc3ce293b2f2500a", 4) != null) {
                return (View) ASMUtils.getInterface("e37507221b2b0e43dc3ce293b2f2500a", 4).accessFunc(4, new Object[]{position, convertView, parent}, this);
            }
            // The row's id chooses the styling branch and is the key into cityFeatureTags.
            HotelCity city = (HotelCity) mSearchCityList.get(position).cityModel;
            final int id = city.cityID;

            //找出常用标签数据
            HotelCityFeatureTagModel tagModel = cityFeatureTags.get(id);

            View view = null;
            final ViewHolder holder;
            // New rows inflate the search item layout and keep their views in a ViewHolder stored
            // as the view tag.
            if (convertView == null) {
                view = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.hotel_city_select_item_for_search, null);
                holder = new ViewHolder();
                holder.cityInfo = (TextView) view.findViewById(R.id.city_info);
                holder.commonTag = (TextView) view.findViewById(R.id.common_tag);
                holder.cityInfoEn = (TextView) view.findViewById(R.id.city_info_en);
                holder.hotelInfoDesc = (TextView) view.findViewById(R.id.hotel_info_desc);
                holder.hotelPriceText = (TextView) view.findViewById(R.id.hotel_price_tv);
                holder.addInfoView = view.findViewById(R.id.add_info);
                holder.scenicMapContainer = (LinearLayout) view.findViewById(R.id.mScenicMapEntrenceContainer);
                holder.scenicMapEntrance = (TextView) view.findViewById(R.id.mScenicMapEntrence);
                holder.topKeywordLayout = view.findViewById(R.id.top_keyword_layout);
                holder.topKeywordSubLayout = view.findViewById(R.id.top_keyword_sub_layout);
                holder.arrowView = view.findViewById(R.id.arrow);
                holder.itemParentView = view.findViewById(R.id.hotel_city_select_item_parent);
                holder.hotelPriceRoot = (LinearLayout) view.findViewById(R.id.city_list_hotel_price_root);
                holder.hotelTaxText = (TextView) view.findViewById(R.id.hotel_tax_tv);

                holder.topKeyword1 = (TextView) view.findViewById(R.id.top_keyword_view1);
                holder.topKeyword2 = (TextView) view.findViewById(R.id.top_keyword_view2);
                holder.topKeyword3 = (TextView) view.findViewById(R.id.top_keyword_view3);
                holder.topKeyword4 = (TextView) view.findViewById(R.id.top_keyword_view4);
                holder.topKeyword5 = (TextView) view.findViewById(R.id.top_keyword_view5);
                holder.topKeyword6 = (TextView) view.findViewById(R.id.top_keyword_view6);
                // The chip tags 0 to 5 are the indexes that onClick reads back.
                holder.topKeyword1.setTag(0);
                holder.topKeyword2.setTag(1);
                holder.topKeyword3.setTag(2);
                holder.topKeyword4.setTag(3);
                holder.topKeyword5.setTag(4);
                holder.topKeyword6.setTag(5);
                // All six chips share the fragment as their click listener.
                holder.topKeyword1.setOnClickListener(CitySearchForHotel.this);
                holder.topKeyword2.setOnClickListener(CitySearchForHotel.this);
                holder.topKeyword3.setOnClickListener(CitySearchForHotel.this);
                holder.topKeyword4.setOnClickListener(CitySearchForHotel.this);
                holder.topKeyword5.setOnClickListener(CitySearchForHotel.this);
                holder.topKeyword6.setOnClickListener(CitySearchForHotel.this);
                holder.icon = (ImageView) view.findViewById(R.id.hotel_select_city_icon);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            // All text, type and keyword data for the row come from this converted model.
            final HotelCityModel hotelCityModel = HotelCityModel.cityModelToHotelCityModel(city);
            // Visibility, gravity, padding and arrow width are reset here because a recycled view
            // keeps whatever the last row set.
            holder.addInfoView.setVisibility(View.GONE);
            holder.cityInfo.setVisibility(View.VISIBLE);
            holder.cityInfo.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            holder.scenicMapEntrance.setVisibility(View.GONE);
            holder.cityInfoEn.setVisibility(View.GONE);
            holder.hotelInfoDesc.setVisibility(View.GONE);
            holder.hotelPriceText.setVisibility(View.GONE);
            holder.hotelTaxText.setVisibility(View.GONE);
            holder.icon.setVisibility(View.GONE);
            holder.itemParentView.setPadding(0, holder.itemParentView.getPaddingTop(),
                    holder.itemParentView.getPaddingRight(), holder.itemParentView.getPaddingBottom());
            RelativeLayout.LayoutParams arrowLp = (RelativeLayout.LayoutParams) holder.arrowView.getLayoutParams();
            // WRAP_CONTENT shows the arrow only on keywordType 4096 rows (the ones that open a web
            // page). Width 0 hides it on all other rows.
            if (hotelCityModel.hotelAdditionInfoModel.keywordType == 4096) {
                arrowLp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                arrowLp.width = 0;
            }
            holder.arrowView.setLayoutParams(arrowLp);
            // Rows with id 0 that are not district points get white 16sp text with a shadow and
            // the title background.
            if (id == 0 && !HotelCityUtil.INSTANCE.isOverseaDistrictPoint(city) && !HotelCityUtil.INSTANCE.isInlandDistrictPoint(city)) {
                holder.cityInfo.setTextAppearance(view.getContext(), R.style.text_16_white);
                holder.cityInfo.setShadowLayer(1, 0.5f, 0.5f, Color.parseColor("#ff000000"));
                holder.cityInfo.setText(city.cityName);
                view.setBackgroundResource(R.drawable.common_bg_ctiytitle);
            } else if (-100 == id) {
                holder.addInfoView.setVisibility(View.VISIBLE);
                holder.cityInfo.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                holder.cityInfo.setTextAppearance(getActivity(), R.style.text_15_009fde);
                holder.cityInfo.setText(city.cityName);
                holder.cityInfoEn.setVisibility(View.GONE);
                holder.cityInfo.setShadowLayer(0, 0.5f, 0.5f, Color.parseColor("#ff000000"));
                view.setBackgroundResource(R.drawable.common_list_light_gray_bg_state);
            } else if (-2 == id) {
                //正在搜索。。。。
                holder.addInfoView.setVisibility(View.GONE);
                // The loading row (id -2) hides its text and shows only the row background.
                holder.cityInfo.setVisibility(View.GONE);
                view.setBackgroundResource(R.drawable.common_list_light_gray_bg_state);
            } else {
                holder.addInfoView.setVisibility(View.VISIBLE);
                holder.cityInfo.setTextAppearance(view.getContext(), R.style.text_15_000000);
                holder.cityInfo.setShadowLayer(0, 0.5f, 0.5f, Color.parseColor("#ff000000"));
                view.setBackgroundResource(R.drawable.common_list_light_gray_bg_state);
            }
            // The clear-history row (id -3) gets centred blue text and skips the keyword detail
            // below.
            if (-3 == id) {
                holder.cityInfo.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                holder.cityInfo.setTextAppearance(getActivity(), R.style.text_15_009fde);
                holder.cityInfo.setText(city.cityName);
                holder.cityInfoEn.setVisibility(View.GONE);
            } else {
                // Every row except the clear-history row renders its display name, English name,
                // description and medal from the addition info. Text rows set displayName too, so
                // they show their message here.
                final String name = hotelCityModel.hotelAdditionInfoModel.displayName;
                final String nameEN = hotelCityModel.hotelAdditionInfoModel.displayNameEn;
                final String desp = hotelCityModel.hotelAdditionInfoModel.overseaHotelDesp;
                final int medalType = hotelCityModel.hotelAdditionInfoModel.medalType;
                SpannableString cityInfo;
                final boolean isSimpleStyle = hotelCityModel.hotelAdditionInfoModel.isSimpleStyle;
                // Simple style uses darker 14sp and 12sp styles with a 3dp top gap, and shows a
                // type icon further down.
                if (isSimpleStyle) {
                    holder.cityInfo.setTextAppearance(getActivity(), R.style.text_14_333333_b);
                    holder.cityInfoEn.setTextAppearance(getActivity(), R.style.hotel_text_12_333333);
                    holder.hotelInfoDesc.setTextAppearance(getActivity(), R.style.hotel_text_12_333333);
                    ((ViewGroup.MarginLayoutParams)holder.cityInfoEn.getLayoutParams()).setMargins(0, DeviceInfoUtil.getPixelFromDip(3F), 0, 0);
                    ((ViewGroup.MarginLayoutParams)holder.hotelInfoDesc.getLayoutParams()).setMargins(0, DeviceInfoUtil.getPixelFromDip(3F), 0, 0);
                    holder.hotelPriceText.setTextAppearance(getActivity(), R.style.text_12_333333);
                    holder.scenicMapEntrance.setTextAppearance(getActivity(), R.style.text_12_333333);
                    // The name highlights the matched words in blue bold; a positive medalType
                    // adds a medal on the right, otherwise any medal from a recycled row is
                    // cleared.
                    if (!StringUtil.emptyOrNull(name)) {
                        holder.cityInfo.setVisibility(View.VISIBLE);
                        cityInfo = highlightText(name, hotelCityModel.hotelAdditionInfoModel.matchedWords, R.style.hotel_text_14_0086f6_b);
                        holder.cityInfo.setText(cityInfo);
                        if (medalType > 0) {
                            setMedalDrawable(medalType, holder.cityInfo);
                        } else {
                            holder.cityInfo.setCompoundDrawables(null, null, null, null);
                        }
                    } else {
                        holder.cityInfo.setVisibility(View.GONE);
                    }
                    if (!StringUtil.emptyOrNull(nameEN)) {
                        // When judgeEachMatchResult is true for the name, the English name is
                        // shown plain; otherwise its matched words are highlighted.
                        if (HotelUtils.judgeEachMatchResult(name, hotelCityModel.hotelAdditionInfoModel.matchedWords)) {
                            holder.cityInfoEn.setText(nameEN);
                        } else {
                            holder.cityInfoEn.setText(highlightText(nameEN, hotelCityModel.hotelAdditionInfoModel.matchedWords, R.style.hotel_text_12_0086f6));
                        }
                        holder.cityInfoEn.setVisibility(View.VISIBLE);
                    } else {
                        holder.cityInfoEn.setVisibility(View.GONE);
                    }
                    if (!StringUtil.emptyOrNull(desp)) {
                        // The description is plain when either name passes judgeEachMatchResult,
                        // and highlighted only when neither does.
                        if (HotelUtils.judgeEachMatchResult(nameEN, hotelCityModel.hotelAdditionInfoModel.matchedWords) || HotelUtils.judgeEachMatchResult(name, hotelCityModel.hotelAdditionInfoModel.matchedWords)) {
                            holder.hotelInfoDesc.setText(desp);
                        } else {
                            holder.hotelInfoDesc.setText(highlightText(desp, hotelCityModel.hotelAdditionInfoModel.matchedWords, R.style.hotel_text_12_0086f6));
                        }
                        holder.hotelInfoDesc.setVisibility(View.VISIBLE);
                    } else {
                        holder.hotelInfoDesc.setVisibility(View.GONE);
                    }
                    // Hotel keywords (type 1) show the starting price, and the tax text only when
                    // both tax and price are present.
                    if (hotelCityModel.hotelAdditionInfoModel.keywordType == 1) {
                        AutoCompleteHotelInformation amendModel = hotelCityModel.hotelAdditionInfoModel.hotelInfoModel;
                        holder.hotelPriceText.setVisibility(View.VISIBLE);
                        SpannableString priceText = buildPriceText(amendModel);
                        holder.hotelPriceText.setText(priceText);
                        if (!StringUtil.emptyOrNull(amendModel.tax) && !StringUtil.emptyOrNull(priceText.toString())) {
                            holder.hotelTaxText.setText(amendModel.tax);
                            holder.hotelTaxText.setVisibility(View.VISIBLE);
                        } else {
                            holder.hotelTaxText.setVisibility(View.GONE);
                        }
                    }

                } else {
                    // Standard style uses grey 12sp price text and grey 14sp type-label text.
                    holder.hotelPriceText.setTextAppearance(getActivity(), R.style.text_12_999999);
                    holder.scenicMapEntrance.setTextAppearance(getActivity(), R.style.text_14_999999);

                    if (!StringUtil.emptyOrNull(name)) {
                        holder.cityInfo.setVisibility(View.VISIBLE);
                        holder.cityInfo.setText(highlightText(name, hotelCityModel.hotelAdditionInfoModel.matchedWords, R.style.hotel_text_15_3d86ff));
                        if (medalType > 0) {
                            setMedalDrawable(medalType, holder.cityInfo);
                        } else {
                            holder.cityInfo.setCompoundDrawables(null, null, null, null);
                        }
                    } else {
                        holder.cityInfo.setVisibility(View.GONE);
                    }


                    // The English name is grey with matched words in blue.
                    if (!StringUtil.emptyOrNull(nameEN)) {
                        holder.cityInfoEn.setTextAppearance(getActivity(), R.style.text_12_999999);
                        holder.cityInfoEn.setVisibility(View.VISIBLE);
                        holder.cityInfoEn.setText(highlightText(nameEN, hotelCityModel.hotelAdditionInfoModel.matchedWords, R.style.hotel_text_12_3d86ff));
                    } else {
                        holder.cityInfoEn.setVisibility(View.GONE);
                    }

                    // The description highlights its numbers instead of matched words. With hotel
                    // info present the price shows, and the type label is moved to the top.
                    if (!StringUtil.emptyOrNull(desp)) {
                        holder.hotelInfoDesc.setTextAppearance(getActivity(), R.style.text_12_999999);
                        AutoCompleteHotelInformation amendModel = hotelCityModel.hotelAdditionInfoModel.hotelInfoModel;
                        holder.hotelInfoDesc.setText(highlightNumbers(desp));
                        holder.hotelInfoDesc.setVisibility(View.VISIBLE);
                        if (amendModel != null) {
                            holder.hotelPriceText.setVisibility(View.VISIBLE);
                            SpannableString priceText = buildPriceText(amendModel);
                            holder.hotelPriceText.setText(priceText);
                            if (!StringUtil.emptyOrNull(amendModel.tax) && !StringUtil.emptyOrNull(priceText.toString())) {
                                holder.hotelTaxText.setText(amendModel.tax);
                                holder.hotelTaxText.setVisibility(View.VISIBLE);
                            } else {
                                holder.hotelTaxText.setVisibility(View.GONE);
                            }
                            ((RelativeLayout.LayoutParams) holder.scenicMapContainer.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL, 0);
                            ((RelativeLayout.LayoutParams) holder.scenicMapContainer.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        }
                    } else {
                        // Without a description the type label is centred vertically instead of
                        // top-aligned.
                        holder.hotelInfoDesc.setVisibility(View.GONE);
                        ((RelativeLayout.LayoutParams) holder.scenicMapContainer.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                        ((RelativeLayout.LayoutParams) holder.scenicMapContainer.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
                    }
                }

                // The type label shows the keyword type, except "酒店" (hotel) which is blanked.
                String keywordType = hotelCityModel.hotelAdditionInfoModel.keywordTypeForDisplay;
                if (!TextUtils.isEmpty(keywordType)) {
	                // A non-empty type drops the label background.
	                holder.scenicMapEntrance.setBackground(null);
                	if("酒店".equals(keywordType)){
		                keywordType = "";
	                }
                }
                if (StringUtil.emptyOrNull(keywordType)) {
                    // An empty type is replaced by six spaces so the label keeps its width.
                    keywordType = "      ";// 6个空格
                }
                holder.scenicMapEntrance.setText(keywordType);
                holder.scenicMapEntrance.setVisibility(View.VISIBLE);
                // A scenic district's label opens its scenic map; the district picked there comes
                // back for request 100.
                if (hotelCityModel.hotelAdditionInfoModel.keywordType == HotelAdditionInfoModel.TYPE_KEYWORD_SCENIC) {
                    holder.scenicMapEntrance.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), ScenicActivity.class);
                            intent.putExtra("city_model", city);
                            startActivityForResult(intent, 100);
                        }
                    });
                } else {
                    holder.scenicMapEntrance.setOnClickListener(null);
                }
                ((RelativeLayout.LayoutParams) holder.addInfoView.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, holder.scenicMapContainer.getId());
                // When the price is visible, its root and the type label are measured with
                // unbounded AT_MOST specs. The info block anchors left of the wider of the two.
                if (holder.hotelPriceText.getVisibility() == View.VISIBLE) {

                    int widthSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(Integer.MAX_VALUE), View.MeasureSpec.AT_MOST);
                    int heightSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(Integer.MAX_VALUE), View.MeasureSpec.AT_MOST);
                    holder.hotelPriceRoot.measure(widthSpec, heightSpec);
                    int priceTextWidth = holder.hotelPriceRoot.getMeasuredWidth();
                    holder.scenicMapContainer.measure(widthSpec, heightSpec);
                    int keywordWidth = holder.scenicMapContainer.getMeasuredWidth();
                    // Price wider than the type label: the info block moves left of the price root
                    // so the texts do not overlap.
                    if (priceTextWidth > keywordWidth) {
                        ((RelativeLayout.LayoutParams) holder.addInfoView.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, holder.hotelPriceRoot.getId());
                    }
                }
                // Simple style centres both the price and the type label vertically, and adds a
                // right margin of 24dp to the info block.
                if (isSimpleStyle) {
                    ((RelativeLayout.LayoutParams) holder.hotelPriceRoot.getLayoutParams()).addRule(RelativeLayout.ALIGN_BOTTOM, 0);
                    ((RelativeLayout.LayoutParams) holder.hotelPriceRoot.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);

                    ((RelativeLayout.LayoutParams) holder.scenicMapContainer.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                    ((RelativeLayout.LayoutParams) holder.scenicMapContainer.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);


                    ViewGroup.MarginLayoutParams iconLp = (ViewGroup.MarginLayoutParams) holder.icon.getLayoutParams();
                    iconLp.setMargins(iconLp.leftMargin, 0, DeviceInfoUtil.getPixelFromDip(10F), iconLp.bottomMargin);
                    ViewGroup.MarginLayoutParams scenicContainerLp = (ViewGroup.MarginLayoutParams) holder.addInfoView.getLayoutParams();
                    scenicContainerLp.setMargins(scenicContainerLp.leftMargin, scenicContainerLp.topMargin, DeviceInfoUtil.getPixelFromDip(24F), scenicContainerLp.bottomMargin);

                    // The icon is the hotel icon for type 1 and a generic find icon for other
                    // types, tinted grey through SRC_IN.
                    int iconRes = hotelCityModel.hotelAdditionInfoModel.keywordType == 1 ?
                            R.drawable.hotel_select_city_hotel : R.drawable.hotel_select_city_otherfind;
                    holder.icon.setImageResource(iconRes);
                    holder.icon.setVisibility(View.VISIBLE);
                    holder.icon.setColorFilter(Color.parseColor("#ff666666"), PorterDuff.Mode.SRC_IN);
                } else {
                    // Standard style rows hide the icon.
                    holder.icon.setVisibility(View.GONE);
                }

                // Rows flagged needExtraIndent get 22dp left padding; the rest get 0.
                if (hotelCityModel.hotelAdditionInfoModel.needExtraIndent) {
                    holder.itemParentView.setPadding(DeviceInfoUtil.getPixelFromDip(22F), holder.itemParentView.getPaddingTop(),
                            holder.itemParentView.getPaddingRight(), holder.itemParentView.getPaddingBottom());
                } else {
                    holder.itemParentView.setPadding(0, holder.itemParentView.getPaddingTop(),
                            holder.itemParentView.getPaddingRight(), holder.itemParentView.getPaddingBottom());
                }
                // A feature tag shows only when the city id has one and the type label is "城市"
                // (city). The name then shrinks from 360dp to 200dp to leave room.
                if (cityFeatureTags.get(id) != null && "城市".equalsIgnoreCase(keywordType)) {
                    holder.commonTag.setVisibility(View.VISIBLE);
                    HotelCityFeatureTagModel tag = cityFeatureTags.get(id);
                    holder.commonTag.setText(tag.cityTag);
                    holder.commonTag.setBackground(CityListHolder.DrawableFactory2.createGradient(tag.bkgColorFrom, tag.bkgColorTo));
                    //包括常用标签布局控件的最大宽度，和普通UI不一致
                    holder.cityInfo.setMaxWidth(DeviceInfoUtil.getPixelFromDip(200F));
                } else {
                    holder.commonTag.setVisibility(View.GONE);
                    holder.cityInfo.setMaxWidth(DeviceInfoUtil.getPixelFromDip(360F));
                }
            }

            //region 查询到的热点
            holder.topKeywordLayout.setVisibility(View.GONE);
            // All chips are first hidden, and made INVISIBLE rather than GONE, so they keep their
            // layout positions.
            holder.topKeywordSubLayout.setVisibility(View.GONE);
            holder.topKeyword1.setVisibility(View.INVISIBLE);
            holder.topKeyword2.setVisibility(View.INVISIBLE);
            holder.topKeyword3.setVisibility(View.INVISIBLE);
            holder.topKeyword4.setVisibility(View.INVISIBLE);
            holder.topKeyword5.setVisibility(View.INVISIBLE);
            holder.topKeyword6.setVisibility(View.INVISIBLE);
            holder.topKeyword1.setEllipsize(TextUtils.TruncateAt.END);
            holder.topKeyword2.setEllipsize(TextUtils.TruncateAt.END);
            holder.topKeyword3.setEllipsize(TextUtils.TruncateAt.END);
            holder.topKeyword4.setEllipsize(TextUtils.TruncateAt.END);
            holder.topKeyword5.setEllipsize(TextUtils.TruncateAt.END);
            holder.topKeyword6.setEllipsize(TextUtils.TruncateAt.END);
            // The first row of chips shows for 2 or 3 keywords and the second row from 4 on.
            // Counts of 0, 1, or over 6 show no chips.
            switch (hotelCityModel.hotelAdditionInfoModel.topSearchKeywords.size()) {
                case 2:
                    holder.topKeywordLayout.setVisibility(View.VISIBLE);
                    holder.topKeyword1.setVisibility(View.VISIBLE);
                    holder.topKeyword2.setVisibility(View.VISIBLE);
                    holder.topKeyword1.setText(hotelCityModel.hotelAdditionInfoModel.topSearchKeywords.get(0).newword);
                    holder.topKeyword2.setText(hotelCityModel.hotelAdditionInfoModel.topSearchKeywords.get(1).newword);
                    break;
                case 3:
                    holder.topKeywordLayout.setVisibility(View.VISIBLE);
                    holder.topKeyword1.setVisibility(View.VISIBLE);
                    holder.topKeyword2.setVisibility(View.VISIBLE);
                    holder.topKeyword3.setVisibility(View.VISIBLE);
                    holder.topKeyword1.setText(hotelCityModel.hotelAdditionInfoModel.topSearchKeywords.get(0).newword);
                    holder.topKeyword2.setText(hotelCityModel.hotelAdditionInfoModel.topSearchKeywords.get(1).newword);
                    holder.topKeyword3.setText(hotelCityModel.hotelAdditionInfoModel.topSearchKeywords.get(2).newword);
                    break;
                case 4:
                    holder.topKeywordLayout.setVisibility(View.VISIBLE);
                    holder.topKeywordSubLayout.setVisibility(View.VISIBLE);
                    holder.topKeyword1.setVisibility(View.VISIBLE);
                    holder.topKeyword2.setVisibility(View.VISIBLE);
                    holder.topKeyword3.setVisibility(View.VISIBLE);
                    holder.topKeyword4.setVisibility(View.VISIBLE);
                    holder.topKeyword1.setText(hotelCityModel.hotelAdditionInfoModel.topSearchKeywords.get(0).newword);
                    holder.topKeyword2.setText(hotelCityModel.hotelAdditionInfoModel.topSearchKeywords.get(1).newword);
                    holder.topKeyword3.setText(hotelCityModel.hotelAdditionInfoModel.topSearchKeywords.get(2).newword);
                    holder.topKeyword4.setText(hotelCityModel.hotelAdditionInfoModel.topSearchKeywords.get(3).newword);
                    break;
                case 5:
                    holder.topKeywordLayout.setVisibility(View.VISIBLE);
                    holder.topKeywordSubLayout.setVisibility(View.VISIBLE);
                    holder.topKeyword1.setVisibility(View.VISIBLE);
                    holder.topKeyword2.setVisibility(View.VISIBLE);
                    holder.topKeyword3.setVisibility(View.VISIBLE);
                    holder.topKeyword4.setVisibility(View.VISIBLE);
                    holder.topKeyword5.setVisibility(View.VISIBLE);
                    holder.topKeyword1.setText(hotelCityModel.hotelAdditionInfoModel.topSearchKeywords.get(0).newword);
                    holder.topKeyword2.setText(hotelCityModel.hotelAdditionInfoModel.topSearchKeywords.get(1).newword);
                    holder.topKeyword3.setText(hotelCityModel.hotelAdditionInfoModel.topSearchKeywords.get(2).newword);
                    holder.topKeyword4.setText(hotelCityModel.hotelAdditionInfoModel.topSearchKeywords.get(3).newword);
                    holder.topKeyword5.setText(hotelCityModel.hotelAdditionInfoModel.topSearchKeywords.get(4).newword);
                    break;
                case 6:
                    holder.topKeywordLayout.setVisibility(View.VISIBLE);
                    holder.topKeywordSubLayout.setVisibility(View.VISIBLE);
                    holder.topKeyword1.setVisibility(View.VISIBLE);
                    holder.topKeyword2.setVisibility(View.VISIBLE);
                    holder.topKeyword3.setVisibility(View.VISIBLE);
                    holder.topKeyword4.setVisibility(View.VISIBLE);
                    holder.topKeyword5.setVisibility(View.VISIBLE);
                    holder.topKeyword6.setVisibility(View.VISIBLE);
                    holder.topKeyword1.setText(hotelCityModel.hotelAdditionInfoModel.topSearchKeywords.get(0).newword);
                    holder.topKeyword2.setText(hotelCityModel.hotelAdditionInfoModel.topSearchKeywords.get(1).newword);
                    holder.topKeyword3.setText(hotelCityModel.hotelAdditionInfoModel.topSearchKeywords.get(2).newword);
                    holder.topKeyword4.setText(hotelCityModel.hotelAdditionInfoModel.topSearchKeywords.get(3).newword);
                    holder.topKeyword5.setText(hotelCityModel.hotelAdditionInfoModel.topSearchKeywords.get(4).newword);
                    holder.topKeyword6.setText(hotelCityModel.hotelAdditionInfoModel.topSearchKeywords.get(5).newword);
                    break;
                default:
                    break;
            }
            //endregion
            return view;
        }

        @Override
        public boolean isEnabled(int position) {
            if (ASMUtils.getInterface("e37507221b2b0e43dc3ce293b2f2500a", 5) != null) {
                return (boolean) ASMUtils.getInterface("e37507221b2b0e43dc3ce293b2f2500a", 5).accessFunc(5, new Object[]{position}, this);
            }
            // Out-of-range or empty lists are disabled, so no lookup past the end can happen.
            if (mSearchCityList == null || mSearchCityList.isEmpty() || position >= mSearchCityList.size()) {
                return false;
            }
            // keywordType 4096 rows are enabled whatever their id.
            if (HotelCityModel.cityModelToHotelCityModel((HotelCity) mSearchCityList.get(position).cityModel).hotelAdditionInfoModel.keywordType == 4096) {
                return true;
            }
            HotelCity city = (HotelCity) mSearchCityList.get(position).cityModel;
            // District points and provinces, inland or oversea, are enabled even with id 0.
            if (HotelCityUtil.INSTANCE.isOverseaDistrictPoint(city) || HotelCityUtil.INSTANCE.isOverseaProvince(city) || HotelCityUtil.INSTANCE.isInlandDistrictPoint(city) || HotelCityUtil.INSTANCE.isInlandProvince(city)) {
                return true;
            } else {
                // Id -1 and id 0 rows are disabled; id 0 rows here are not district points.
                return -1 == mSearchCityList.get(position).cityModel.cityID ? false : 0 != mSearchCityList.get(position).cityModel.cityID;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 27) != null) {
            ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 27).accessFunc(27, new Object[]{requestCode, resultCode, data}, this);
            return;
        }
        // Other request codes go to the base class.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // The scenic screen returns its choice under the same "key_city_data" key that
                // this screen uses for its own result.
                HotelModelForCityList hotelModel = (HotelModelForCityList) data.getSerializableExtra("key_city_data");
                finishActivity(hotelModel, true);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * 刷新历史View
     */
    private void refreshHistoryView() {
        // Rebuilds the history chip area from the database as rows of chips that wrap at the
        // window width, showing at most 10 entries.
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 28) != null) {
            ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 28).accessFunc(28, new Object[0], this);
            return;
        }
        // The delete button wipes stored history and calls this method again, which reloads an
        // empty list and hides the history section.
        View deleteBtn = rootView.findViewById(R.id.history_delete_img_btn);
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("4f99b298b5eee39419a0ad4984be00bb", 1) != null) {
                    ASMUtils.getInterface("4f99b298b5eee39419a0ad4984be00bb", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                HotelDBUtils.clearQueryHistoryOfHotelDestSearch();
                mSearchCityList.clear();
                refreshHistoryView();
            }
        });
        // The old chips are removed first, so repeated calls do not stack rows.
        recommendHistoryContentContainer.removeAllViews();
        mSearchCityList = HotelDBUtils.getQueryHistoryOfHotelDestSearch(hotelType == 3);
        noResultText.setVisibility(View.GONE);
        // With no history the section is hidden. The no-result text shows only when there are no
        // recommendations either.
        if (mSearchCityList.size() == 0) {
            recommendHistoryContainer.setVisibility(View.GONE);
            if (recommendList.size() == 0) {
                noResultText.setVisibility(View.VISIBLE);
            }
        } else {
            recommendHistoryContainer.setVisibility(View.VISIBLE);
        }
        // Starts with one empty row; a new row is added when the next chip would overflow.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        LinearLayout rowLayout = (LinearLayout) inflater.inflate(R.layout.hotel_list_no_result_item, null, false);
        recommendHistoryContentContainer.addView(rowLayout);
        int rowWidth = 0;
        int historyCounts = Math.min(mSearchCityList.size(), 10);
        for (int i = 0; i < historyCounts; i++) {
            final View view = inflater.inflate(R.layout.hotel_city_recommend_keyword_item, null, false);
            if (view != null) {
                HotelModelForCityList historyItem = mSearchCityList.get(i);
                int cellWidth = measureKeywordView(HotelCityModel.cityModelToHotelCityModel((HotelCity) historyItem.cityModel).hotelAdditionInfoModel.displayName, view, historyItem);
                // A chip wraps when the row already has chips and adding its width plus the 9dp
                // gap would pass the usable window width.
                if (rowWidth > 0 && exceedsWindowWidth(rowWidth + cellWidth + DeviceInfoUtil.getPixelFromDip(9f))) {
                    rowLayout = (LinearLayout) inflater.inflate(R.layout.hotel_list_no_result_item, null, false);
                    recommendHistoryContentContainer.addView(rowLayout);
                    rowWidth = 0;
                }
                rowLayout.addView(view);
                // Each chip adds its measured width plus 9dp to the running row width.
                rowWidth += cellWidth + DeviceInfoUtil.getPixelFromDip(9f);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                // Chips get 7dp left, 5dp top and 4dp bottom margins.
                params.setMargins(DeviceInfoUtil.getPixelFromDip(9F - 2), DeviceInfoUtil.getPixelFromDip(4F + 1), 0, DeviceInfoUtil.getPixelFromDip(3F + 1));
                view.setLayoutParams(params);
            }
        }
    }

    /**
     * Builds the recommend chips from entries 1 onward, since entry 0 is the hint. Rows wrap like
     * the history chips but stop after four rows.
     */
    private void refreshRecommendKeywords() {
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 29) != null) {
            ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 29).accessFunc(29, new Object[0], this);
            return;
        }
        LayoutInflater inflater = getActivity().getLayoutInflater();
        LinearLayout rowLayout = (LinearLayout) inflater.inflate(R.layout.hotel_list_no_result_item, null, false);
        recommendKeywordContentContainer.addView(rowLayout);
        int rowWidth = 0;
        int rowIndex = 1;
        // Starts at 1 so the hinted entry does not also appear as a chip.
        for (int i = 1; i < recommendList.size(); i++) {
            final View view = inflater.inflate(R.layout.hotel_city_recommend_keyword_item, null, false);
            if (view != null) {
                DestinationRecommendKey historyItem = recommendList.get(i);
                int cellWidth = bindKeywordView(historyItem.recommendWords, view, toHotelModel(historyItem), historyItem);
                if (rowWidth > 0 && exceedsWindowWidth(rowWidth + cellWidth + DeviceInfoUtil.getPixelFromDip(9f))) {
                    // Wrapping is allowed while rowIndex is 3 or less, giving up to four rows; the
                    // chip that would open a fifth row stops the loop.
                    if (rowIndex > 3) {
                        break;
                    }
                    rowLayout = (LinearLayout) inflater.inflate(R.layout.hotel_list_no_result_item, null, false);
                    recommendKeywordContentContainer.addView(rowLayout);
                    rowIndex++;
                    rowWidth = 0;
                }
                rowLayout.addView(view);
                rowWidth += cellWidth + DeviceInfoUtil.getPixelFromDip(9f);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                // Recommend chips use a full 9dp left margin, unlike the 7dp of history chips.
                params.setMargins(DeviceInfoUtil.getPixelFromDip(9f), DeviceInfoUtil.getPixelFromDip(4F + 1), 0, DeviceInfoUtil.getPixelFromDip(3F + 1));
                view.setLayoutParams(params);
            }
        }
    }

    /**
     * Converts a recommendation into a selectable row. Its name comes from the district, then the
     * province, then the city.
     */
    private HotelModelForCityList toHotelModel(DestinationRecommendKey recommendKey) {
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 30) != null) {
            return (HotelModelForCityList) ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 30).accessFunc(30, new Object[]{recommendKey}, this);
        }
        HotelModelForCityList model = new HotelModelForCityList();
        HotelCityModel cityModel = new HotelCityModel();
        cityModel.districtID = recommendKey.districtId;
        cityModel.cityDataID = recommendKey.cityId;
        cityModel.cityID = recommendKey.cityId;
        cityModel.provinceId = recommendKey.provinceId;
        // A district id above 0 wins, then a province id above 0, otherwise the city name is used.
        if (recommendKey.districtId > 0) {
            cityModel.cityName = recommendKey.districtName;
            cityModel.cityName_Combine = recommendKey.districtName;
        } else if (recommendKey.provinceId > 0) {
            cityModel.cityName = recommendKey.provinceName;
            cityModel.cityName_Combine = recommendKey.provinceName;
        } else {
            cityModel.cityName = recommendKey.cityName;
            cityModel.cityName_Combine = recommendKey.cityName;
        }
        // countryId 1 maps to Domestic and every other value to Global.
        cityModel.countryEnum = recommendKey.countryId == 1 ? CityModel.CountryEnum.Domestic : CityModel.CountryEnum.Global;
        cityModel.hotelAdditionInfoModel.displayName = recommendKey.recommendWords;
        cityModel.hotelAdditionInfoModel.keywordName = recommendKey.keywordName;
        // keywordType is 1 when the recommendation's type is "酒店" (hotel), so onKeywordSelected
        // sends it to the hotel list; otherwise it is -1.
        cityModel.hotelAdditionInfoModel.keywordType = "酒店".equals(recommendKey.keywordType) ? 1 : -1;
        cityModel.hotelAdditionInfoModel.hotelInfoModel = new AutoCompleteHotelInformation();
        cityModel.hotelAdditionInfoModel.hotelInfoModel.hotelID = recommendKey.keywordId;
        cityModel.hotelAdditionInfoModel.hasKeywordInfo = true;
        cityModel.hotelAdditionInfoModel.keywordTypeForDisplay = recommendKey.keywordType;
        cityModel.hotelAdditionInfoModel.item = recommendKey.item;
        cityModel.hotelAdditionInfoModel.priceStarItemList = recommendKey.priceStarItemList;
        cityModel.hotelAdditionInfoModel.timeZone = recommendKey.timeZone;
        model.cityModel = cityModel;
        return model;
    }

    /**
     * Binds a history chip and returns its width; passing no recommendation means the tap is not
     * logged as a recommend click.
     */
    private int measureKeywordView(String keyword, View cell, HotelModelForCityList item) {
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 31) != null) {
            return (int) ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 31).accessFunc(31, new Object[]{keyword, cell, item}, this);
        }
        return bindKeywordView(keyword, cell, item, null);
    }

    /**
     * Sets the chip text, adds a click handler that selects the item, and returns the chip width:
     * text bounds plus 18dp of padding.
     */
    private int bindKeywordView(String keyword, View cell, final HotelModelForCityList item, final DestinationRecommendKey recommendKey) {
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 32) != null) {
            return (int) ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 32).accessFunc(32, new Object[]{keyword, cell, item, recommendKey}, this);
        }
        TextView nameTV = (TextView) cell.findViewById(R.id.keyword_tv);
        nameTV.setText(keyword);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("c4ba47115909643f398dfc16bc76ba40", 1) != null) {
                    ASMUtils.getInterface("c4ba47115909643f398dfc16bc76ba40", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                // Fast repeated taps are dropped so one chip cannot start two selections.
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                // Only recommend chips log a click, with their index in recommendList as "seq".
                if (recommendKey != null) {
                    HashMap <String, Object> logMap = new HashMap <>();
                    logMap.put("seq", recommendList.indexOf(recommendKey));
                    logMap.put("destype", "城市");
                    logMap.put("keytype", recommendKey.keywordType);
                    logMap.put("keyid", recommendKey.keywordId);
                    logMap.put("star", 0);
                    logMap.put("price", 0);
                    HotelActionLogUtil.logTrace("o_hotel_recomm_keywords_click", logMap);
                }
                onKeywordSelected(item, hotelType == 3);
            }
        });
        Rect bounds = new Rect();
        // Width comes from the text paint bounds, since the chip is not laid out yet; e.g. 100px
        // of text plus 18dp.
        nameTV.getPaint().getTextBounds(keyword, 0, keyword.length(), bounds);
        int cellWidth = bounds.width();
        cellWidth += DeviceInfoUtil.getPixelFromDip(9f + 9f);
        return cellWidth;
    }

    /**
     * True when the width passes the window width minus 20dp of side margin.
     */
    private Boolean exceedsWindowWidth(int value) {
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 33) != null) {
            return (Boolean) ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 33).accessFunc(33, new Object[]{value}, this);
        }
        return (float) value > (DeviceUtil.getWindowWidth() - DeviceInfoUtil.getPixelFromDip(10f + 10f));
    }

    /**
     * Selects a chip or the hinted default. Hotel keywords go to the hotel list; others are
     * returned and the activity closes.
     */
    private void onKeywordSelected(HotelModelForCityList item, boolean isHistory) {
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 34) != null) {
            ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 34).accessFunc(34, new Object[]{item, new Byte(isHistory ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        HotelCityModel hotelCityModel = HotelCityModel.cityModelToHotelCityModel((HotelCity) item.cityModel);
        // Only type 1 with hotel info goes to selectCity; toHotelModel always sets hotelInfoModel,
        // so the type decides for recommendations.
        if (hotelCityModel.hotelAdditionInfoModel.keywordType == 1 &&
                hotelCityModel.hotelAdditionInfoModel.hotelInfoModel != null) {
            HotelDBUtils.insertQueryHistoryOfHotelDestSearch((HotelCity) item.cityModel, isHistory);
            selectCity(item, false);
        } else {
            finishActivity(item, false);//搜索点击结果
            // History is saved after finishing, with the hotelType == 3 flag.
            HotelDBUtils.insertQueryHistoryOfHotelDestSearch((HotelCity) item.cityModel, hotelType == 3);
        }
    }

    /**
     * 添加Medal的Drawable，显示在Item中
     */
    private void setMedalDrawable(int medalType, TextView targetTextView) {
        // Puts the medal icon for medalType to the right of the text, sized by type, with 4dp
        // padding. Unknown types leave the text unchanged.
        if (ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 35) != null) {
            ASMUtils.getInterface("1d4bf52f5a5c8a32885c90f74295a361", 35).accessFunc(35, new Object[]{medalType, targetTextView}, this);
            return;
        }
        Drawable drawable = null;
        // Types not present in sMedalTypeResIds get no drawable.
        if (HotelMedalTypeConstant.sMedalTypeResIds.indexOfKey(medalType) >= 0) {
            int resId = HotelMedalTypeConstant.sMedalTypeResIds.get(medalType);
            drawable = getContext().getResources().getDrawable(resId);
        }
        if (drawable != null) {
            // Types 12, 13, 14 and 19 use a 30x12dp badge; all other types use a 12x12dp icon.
            switch (medalType) {
                case 12:
                case 13:
                case 14:
                    drawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(30F), DeviceInfoUtil.getPixelFromDip(12F));
                    break;
                case 19:
                    drawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(30F), DeviceInfoUtil.getPixelFromDip(12F));
                    break;
                default:
                    drawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(12F), DeviceInfoUtil.getPixelFromDip(12F));
            }
            // setCompoundDrawables uses the bounds set above, so the size does not come from the
            // drawable itself.
            targetTextView.setCompoundDrawablePadding(DeviceUtil.getPixelFromDip(4F));
            targetTextView.setCompoundDrawables(null, null, drawable, null);
        }
    }

}
