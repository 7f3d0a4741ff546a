/*
 * Shows keyword autocomplete suggestions for a hotel search in one sectioned list: a flagship
 * header, a current-region section and an other-region section. The host activity first supplies
 * the search context through setData or setCityModel, which also builds the sections, so this must
 * happen after onViewCreated has created the outer adapter. Results arrive by two paths that fill
 * the same fields: startKeywordAutoCompleteService goes through a view model whose observer
 * applies the model, and startKeywordAutoComplete sends a request itself and applies the parsed
 * response in its callback. Both paths finish in updateSections, which sets header texts and
 * pushes the lists into the section adapters. A tapped row is logged and then handed back to the
 * host as a selected model, a keyword result or an H5 page.
 */
package ctrip.android.hotel.view.UI.filter.keyword;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.framework.ab.HotelABTMaping;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.model.QuickEntranceItem;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.utils.HotelCityUtil;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.route.openurl.HotelStaticUrlManager;
import ctrip.android.hotel.sender.service.business.keyword.HotelKeywordAutoCompleteRequestWrapper;
import ctrip.android.hotel.view.UI.detail.adapter.ViewFactoryManager;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.pinnedHeader.SectionedListAdapter;
import ctrip.android.hotel.view.common.widget.pinnedHeader.SectionedListCommonAdapter;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.inquire.HotelKeywordAutoCompleteViewModel;
import ctrip.android.hotel.viewmodel.inquire.keyword.HotelKeywordAutoCompleteModel;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.business.citylist.CityModel;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.login.CtripLoginManager;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HotelKeywordAutoCompleteFragment extends CtripServiceFragment implements AdapterView.OnItemClickListener {
    private static final String TAG = HotelKeywordAutoCompleteFragment.class.getSimpleName();
    /**
     * Outer list adapter that joins the header-only section and the two keyword sections; item and
     * rank lookups in onItemClick and handleItemClick go through its positions.
     */
    private SectionedListAdapter adapter;
    /**
     * Starts as an empty HotelCity, but setCityModel stores whatever it is given, so later code
     * still checks it for null.
     */
    private HotelCity city = new HotelCity();
    /**
     * Keyword of the latest request; it is pushed to both adapters in updateSections and written
     * into every trace log.
     */
    private String keyword = "";
    private String latitude = "";
    private String longitude = "";
    private ListView listView;
    /**
     * Sent as the request's "from" value, except in map mode, where both request paths send 3
     * instead.
     */
    private int from = 0;
    private boolean isMapMode = false;
    private String sourceTag = "";
    /**
     * Typed host set in onAttach; it receives list scroll events, trace logs and the final
     * selection callbacks.
     */
    private HotelKeywordActivity activity;
    /**
     * Only reported in the trace logs, as "T" or "F".
     */
    private boolean inputIsOriginal = false;
    /**
     * Set from each response; in updateSections it picks the map-provider header text, and it
     * hides the current section's type labels.
     */
    private boolean isBaiduRecommend = false;
    private boolean isGoogleRecommend = false;
    private String checkInDate = "";
    private String checkOutDate = "";
    /**
     * Rows for the current-region section; each response replaces this reference with the list it
     * returns, and a new request clears the list it holds.
     */
    private List<FilterSimpleDataModel> keywordList = new ArrayList<>();
    /**
     * Rows for the other-region section, handled the same way as keywordList.
     */
    private List<FilterSimpleDataModel> extraKeywordList = new ArrayList<>();
    /**
     * Kept in a field because the response callback parses into it and then reads every result
     * field back from it.
     */
    private HotelKeywordAutoCompleteRequestWrapper requestWrapper;
    private HotelKeywordAutoCompleteViewModel viewModel;
    /**
     * Passed to both adapters as their secondary-label switch.
     */
    private boolean isNeedHideType = false;
    private String source = "";
    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the fragment; it is
     * used only to post the scroll-to-top after new results.
     */
    private Handler handler = new Handler();

    /**
     * Header-only first section; it shows flagshipModel and knows whether the city is overseas.
     */
    private HotelFlagShipHeaderCreator overseaHeader;
    private QuickEntranceItem flagshipModel;
    /**
     * Header creators and adapters for the two keyword sections; setupAdapters builds all four,
     * and the null checks in updateSections cover calls made before that has run.
     */
    private SectionHeader currentHeader;
    private SectionHeader otherHeader;
    private HotelKeywordAdapter currentAdapter;
    private HotelKeywordAdapter otherAdapter;

    @Override
    public void onAttach(Activity activity) {
        // When ASMUtils returns an interface for this class key and index 1, the call and its
        // arguments go to that interface and the body below is skipped; every method here repeats
        // this check with its own index.
        if (ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 1) != null) {
            ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 1).accessFunc(1, new Object[]{activity}, this);
            return;
        }
        super.onAttach(activity);
        // The cast throws ClassCastException unless the fragment is attached to a
        // HotelKeywordActivity.
        this.activity = (HotelKeywordActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 2) != null) {
            return (View) ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 2).accessFunc(2, new Object[]{layoutInflater, viewGroup, bundle}, this);
        }
        // attachToRoot is false because the fragment machinery adds the returned view to its
        // container.
        return layoutInflater.inflate(R.layout.hotel_keyword_auto_complete_fragment_layout, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        if (ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 3) != null) {
            ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 3).accessFunc(3, new Object[]{view, bundle}, this);
            return;
        }
        super.onViewCreated(view, bundle);
        // A clickable root consumes touches on empty space, so they do not reach views beneath the
        // fragment.
        view.setClickable(true);
        this.listView = (ListView) view.findViewById(R.id.keyword_list);
        this.listView.setOnItemClickListener(this);
        // The host activity must implement AbsListView.OnScrollListener for this call to compile.
        this.listView.setOnScrollListener(activity);
        // setupAdapters adds its sections to this adapter, so setData or setCityModel must be
        // called only after this line has run.
        adapter = new SectionedListCommonAdapter();
        this.listView.setAdapter(this.adapter);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 4) != null) {
            ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 4).accessFunc(4, new Object[]{bundle}, this);
            return;
        }
        super.onCreate(bundle);
        try {
            if (getActivity() != null) {
                // The view model is scoped to the activity, so it is the same instance for
                // everything in that activity that asks for this class.
                viewModel = new ViewModelProvider(getActivity(),
                        new ViewModelProvider.NewInstanceFactory()).get(HotelKeywordAutoCompleteViewModel.class);
                // The observer is registered here, with the fragment as lifecycle owner, so
                // view-model results reach updateFromModel only while this registration lives.
                observeViewModel();
            }
        } catch (Exception ignored) {

        }
    }

    public void setCityModel(HotelCity city) {
        if (ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 5) != null) {
            ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 5).accessFunc(5, new Object[]{city}, this);
            return;
        }
        this.city = city;
        // Every city change rebuilds the section adapters and headers, because the adapters and
        // the overseas flag depend on the city.
        setupAdapters();
    }

    public void setData(HotelCity city, String latitude, String longitude, int from, String checkInDate, String checkOutDate, boolean isMapMode) {
        if (ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 6) != null) {
            ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 6).accessFunc(6, new Object[]{city, latitude, longitude, new Integer(from), checkInDate, checkOutDate, new Byte(isMapMode ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.latitude = latitude;
        this.longitude = longitude;
        this.from = from;
        this.isMapMode = isMapMode;
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
        // setCityModel runs last so that setupAdapters already sees the new isMapMode.
        setCityModel(city);
    }

    public void setSourceTag(String sourceTag) {
        if (ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 7) != null) {
            ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 7).accessFunc(7, new Object[]{sourceTag}, this);
            return;
        }
        this.sourceTag = sourceTag;
    }

    public void setInputIsOriginal(boolean inputIsOriginal) {
        if( ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 8) != null ) {
            ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 8).accessFunc(8, new Object[]{new Byte(inputIsOriginal ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.inputIsOriginal = inputIsOriginal;
    }

    private void setupAdapters() {
        if( ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 9) != null ) {
            ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 9).accessFunc(9, new Object[]{}, this);
            return;
        }
        // Two adapters for the same city; the one created with the extra true flag backs the
        // other-region section.
        currentAdapter = new HotelKeywordAdapter(getActivity(), city);
        otherAdapter = new HotelKeywordAdapter(getActivity(), city, true);
        // Only the current-region adapter gets a reference back to this fragment.
        currentAdapter.setAutoCompleteFragment(this);
        overseaHeader = new HotelFlagShipHeaderCreator(getActivity());
        overseaHeader.setIsOversea(HotelUtils.isOverseasCity(city));
        currentHeader = new SectionHeader("当前城市及周边查询结果（酒店起价为参考价）：", currentAdapter);
        otherHeader = new SectionHeader("为您推荐其他城市查询结果（酒店起价为参考价）：", otherAdapter);
        // Map mode switches on the homestay label in the current section only.
        currentAdapter.setUseHomestayLabel(isMapMode);
        currentAdapter.setUseSecondaryLabel(isNeedHideType);

        // 在加数据的时候指定 HeaderCreator
        adapter.addAdapterInfo(new SectionedListAdapter.AdapterInfo.Builder().setHeaderCreator(overseaHeader).create());
        // Sections are added in order: header only, current region, other region. The list
        // positions used for ranking in handleItemClick follow this order.
        adapter.addAdapterInfo(new SectionedListAdapter.AdapterInfo.Builder().setHeaderCreator(currentHeader).setAdapter(currentAdapter).create());
        adapter.addAdapterInfo(new SectionedListAdapter.AdapterInfo.Builder().setHeaderCreator(otherHeader).setAdapter(otherAdapter).create());
    }

    private void updateSections() {
        if( ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 10) != null ) {
            ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 10).accessFunc(10, new Object[]{}, this);
            return;
        }
        if (overseaHeader != null) {
            // flagshipModel may be null when no response has set it; the header creator receives
            // it as is.
            overseaHeader.bindModel(flagshipModel);
        }

        // In Google mode only the current header text changes and type labels are hidden; the
        // other header keeps its text, and SectionHeader draws a logo for it instead.
        if (this.isGoogleRecommend) {
            if (currentHeader != null) {
                currentHeader.setTitle("以下结果由谷歌地图提供，仅供参考");
            }
            if (currentAdapter != null) {
                currentAdapter.setShowTypeLabel(false);
            }
        } else {
            // The checks run in order: province, then overseas district point, then districtID
            // above zero, then plain city. For example, a city that is not a province or district
            // point and has districtID 5 gets the scenic-area titles.
            if (HotelCityUtil.INSTANCE.isOverseaProvince(city) || HotelCityUtil.INSTANCE.isInlandProvince(city)) {
                if (currentHeader != null) {
                    currentHeader.setTitle("当前省查询结果（酒店起价为参考价）：");
                }
                if (otherHeader != null) {
                    otherHeader.setTitle("其他省查询结果（酒店起价为参考价）：");
                }
            } else if (HotelCityUtil.INSTANCE.isOverseaDistrictPoint(city)) {
                if (currentHeader != null) {
                    currentHeader.setTitle("当前地区查询结果（酒店起价为参考价）：");
                }
                if (otherHeader != null) {
                    otherHeader.setTitle("其他地区查询结果（酒店起价为参考价）：");
                }
            } else if (null != city && city.districtID > 0) {
                if (currentHeader != null) {
                    currentHeader.setTitle("当前景区查询结果（酒店起价为参考价）：");
                }
                if (otherHeader != null) {
                    otherHeader.setTitle("景区周边查询结果（酒店起价为参考价）：");
                }
            } else {
                // In this branch the other header keeps the title it already has; only the current
                // title changes, to the map-provider notice when isBaiduRecommend is set.
                if (currentHeader != null) {
                    currentHeader.setTitle(isBaiduRecommend ? "以下结果由百度地图提供，仅供参考" : "当前城市及周边查询结果（酒店起价为参考价）：");
                }
            }
        }
        if (currentAdapter != null) {
            currentAdapter.setUseSecondaryLabel(isNeedHideType);
            // The secondary-label flag is set before the items are replaced, so the new rows are
            // built with the current flag.
            currentAdapter.replaceItems(keywordList);
            currentAdapter.setKeyword(keyword);
        }
        if (otherAdapter != null) {
            otherAdapter.setUseSecondaryLabel(isNeedHideType);
            otherAdapter.replaceItems(extraKeywordList);
            otherAdapter.setKeyword(keyword);
        }

        if (otherHeader != null) {
            // The no-results text appears under the other-region header only when the current list
            // is empty; a subtitle also turns that header's background yellow in onHeaderCreate.
            otherHeader.setSubtitle(CollectionUtils.isListEmpty(keywordList) ? getEmptyResultText() : "");
        }
        if (adapter != null) {
            // One refresh of the outer adapter redraws all three sections after every field above
            // has been set.
            adapter.notifyDataSetChanged();
        }
    }

    private String getEmptyResultText() {
        if( ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 11) != null ) {
            return (String) ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 11).accessFunc(11, new Object[0], this);
        }
        // For a city named "Paris" this returns "Paris没有找到符合条件的结果" ("no matching results in
        // Paris"); with no city or no name it returns an empty string, and no subtitle is shown.
        if (city != null && !StringUtil.emptyOrNull(city.cityName)) {
            return String.format("%s没有找到符合条件的结果", city.cityName);
        }
        return "";
    }

    public void startKeywordAutoCompleteService(String keyword) {
        if( ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 12) != null ) {
            ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 12).accessFunc(12, new Object[]{keyword}, this);
            return;
        }
        // With no view model (onCreate had no activity or failed) the call does nothing, and even
        // the keyword is not stored.
        if (viewModel == null) {
            return;
        }
        this.keyword = keyword;
        List<FilterSimpleDataModel> keywords = this.keywordList;
        // The null and size checks guard lists that a response may have replaced; clear() empties
        // the object currently held, which after a response is the list that response returned.
        if (keywords != null && keywords.size() > 0) {
            this.keywordList.clear();
        }
        List<FilterSimpleDataModel> extraKeywords = this.extraKeywordList;
        if (extraKeywords != null && extraKeywords.size() > 0) {
            this.extraKeywordList.clear();
        }
        // Google state and type labels are reset before sending, so a later response without
        // Google results starts from the default look.
        this.isGoogleRecommend = false;
        if (currentAdapter != null) {
            currentAdapter.setShowTypeLabel(true);
        }

        HotelKeywordAutoCompleteViewModel.Builder builder = new HotelKeywordAutoCompleteViewModel.Builder();

        HotelCity hotelCity = this.city;
        int countryType = 0;
        // countryType follows the city: Domestic gives 1, Global gives 2, SpecialRegion gives 3,
        // and a null city or any other value gives 0.
        if (hotelCity == null || hotelCity.countryEnum != CityModel.CountryEnum.Domestic) {
            HotelCity hotelCity2 = this.city;
            if (hotelCity2 != null && hotelCity2.countryEnum == CityModel.CountryEnum.Global) {
                countryType = 2;
            } else {
                HotelCity hotelCity3 = this.city;
                if (null != hotelCity3 && hotelCity3.countryEnum == CityModel.CountryEnum.SpecialRegion) {
                    countryType = 3;
                }
            }
        } else {
            countryType = 1;
        }
        // The map type is 2 only for a Global city and 0 otherwise, including when the city is
        // null.
        int isMapType = 0;
        if (this.city != null) {
            if (this.city.countryEnum == CityModel.CountryEnum.Global) {
                isMapType = 2;
            }
        }
        String remarkSpecialOfferByID = HotelDBUtils.getRemarkSpecialOfferByID(160999);
        // A null city sends 0 for the city, district and province IDs; map mode overrides from
        // with 3.
        builder.buildCheckInDate(this.checkInDate)
                .buildCheckOutDate(this.checkOutDate)
                .buildCountryType(countryType)
                .buildCityId(null != this.city ? this.city.cityID : 0)
                .buildDistrictID(null != this.city ? this.city.districtID : 0)
                .buildProvinceID(null != this.city ? this.city.provinceId : 0)
                .buildLatitude(this.latitude)
                .buildLongitude(this.longitude)
                .buildFrom(this.isMapMode ? 3 : this.from)
                .buildMapType(isMapType)
                .buildKeyword(keyword);
        builder.setRemarkSpecialOfferByID_16099(remarkSpecialOfferByID);
        // init must come before the send so the request is built from this builder; the result
        // comes back through the observer in observeViewModel, not through a return value.
        viewModel.init(builder);
        viewModel.sendKeywordAutoCompleteService(getActivity());

    }

    /**
     * Direct request path: it sends through the client communication utility with a callback and
     * does not use the view model.
     */
    public void startKeywordAutoComplete(String inputKeyword) {
        if( ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 13) != null ) {
            ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 13).accessFunc(13, new Object[]{inputKeyword}, this);
            return;
        }
        this.keyword = inputKeyword;
        this.keywordList.clear();
        this.extraKeywordList.clear();
        this.isGoogleRecommend = false;
        // The wrapper takes the same context as the view-model path, with from replaced by 3 in
        // map mode.
        this.requestWrapper = new HotelKeywordAutoCompleteRequestWrapper(this.city, inputKeyword, this.latitude, this.longitude, this.isMapMode ? 3 : this.from, this.checkInDate, this.checkOutDate);
        currentAdapter.setShowTypeLabel(true);

        HotelClientCommunicationUtils.requestSOTPRequest(requestWrapper.buildRequest(), new HotelServiceUICallBack() {
            @Override
            public void bussinessSuccess(HotelSOTPResult facade) {
                if (ASMUtils.getInterface("dc0b6753689274159fc90e9dbc72eb0f", 2) != null) {
                    ASMUtils.getInterface("dc0b6753689274159fc90e9dbc72eb0f", 2).accessFunc(2, new Object[]{facade}, this);
                    return;
                }
                // A response that arrives after the fragment is detached is dropped without
                // touching the lists or views.
                if (HotelKeywordAutoCompleteFragment.this.isDetached()) {
                    return;
                }
                if (facade.responseEntity == null) {
                    return;
                }
                if (facade.responseEntity.getResponseBean() == null) {
                    return;
                }
                // The scroll to the first row is posted to the handler as its own message instead
                // of running inside this callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ASMUtils.getInterface("738fab480d360e46d853ae7de8a4e5c2", 1) != null) {
                            ASMUtils.getInterface("738fab480d360e46d853ae7de8a4e5c2", 1).accessFunc(1, new Object[]{}, this);
                            return;
                        }
                        listView.setSelection(0);
                    }
                });

                // handle parses the response bean into the wrapper; the getters below read what it
                // stored, so they must come after this call.
                requestWrapper.handle(facade.responseEntity.getResponseBean());
                isBaiduRecommend = requestWrapper.getIsBaiduRecommend();
                isGoogleRecommend = requestWrapper.getIsGoogleRecommend();
                isNeedHideType = requestWrapper.getIsNeedHideType();
                keywordList = requestWrapper.getKeywordList();
                extraKeywordList = requestWrapper.getExtraKeywordList();
                flagshipModel = requestWrapper.getHotelFlagShipViewModel();
                source = requestWrapper.getSource();

                // Map-provider (Baidu) results hide the type label in the current section.
                currentAdapter.setShowTypeLabel(!isBaiduRecommend);
                currentAdapter.setUseSecondaryLabel(isNeedHideType);

                HashMap<String, Object> logMap = new HashMap<>();
                HotelLogUtil.pushRegionIdAndRegionType(city,logMap);
                logMap.put("input_is_original", inputIsOriginal ? "T" : "F");
                logMap.put("keyword", keyword);
                // "有结果" means has results and "无结果" means no results; result covers the current
                // list and resultall the other list.
                logMap.put("result", (keywordList.size() > 0) ? "有结果" : "无结果");
                logMap.put("resultall", (extraKeywordList.size() > 0) ? "有结果" : "无结果");
                logMap.put("source", source);
                // The event name depends on the city: Global cities log the oversea event and
                // every other city logs the inland one.
                if (null != getActivity() && !getActivity().isFinishing() && null != city) {
                    ((HotelKeywordActivity) getActivity()).logActionTrace(city.countryEnum == CityModel.CountryEnum.Global ? "o_hotel_oversea_hotkeyword_associated" :
                            "o_hotel_inland_hotkeyword_associated",
                            logMap);
                }
                // Called last so headers and adapters use the flags and lists set above.
                updateSections();
            }

            @Override
            public void bussinessFail(HotelSOTPResult facade) {
                if (ASMUtils.getInterface("dc0b6753689274159fc90e9dbc72eb0f", 3) != null) {
                    ASMUtils.getInterface("dc0b6753689274159fc90e9dbc72eb0f", 3).accessFunc(3, new Object[]{facade}, this);
                    return;
                }
                // A failure only logs the error info; the lists cleared before sending stay empty
                // and updateSections is not called, so the screen is not redrawn here.
                if (facade == null) {
                    return;
                }
                if (facade.responseEntity == null) {
                    return;
                }
                HotelLogUtil.e("Keyword", facade.errorInfo);
            }

            @Override
            public void bussinessStar(HotelSOTPResult facade) {
                if (ASMUtils.getInterface("dc0b6753689274159fc90e9dbc72eb0f", 1) != null) {
                    ASMUtils.getInterface("dc0b6753689274159fc90e9dbc72eb0f", 1).accessFunc(1, new Object[]{facade}, this);
                    return;
                }

            }
        }, getActivity());

    }

    public void stopKeywordAutoComplete() {
        if( ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 14) != null ) {
            ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 14).accessFunc(14, new Object[]{}, this);
            return;
        }
        // Cancels through the base fragment's cancelOtherSession, keyed by this class's simple
        // name.
        cancelOtherSession(TAG, null);
    }


    private void observeViewModel() {
        if( ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 15) != null ) {
            ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 15).accessFunc(15, new Object[]{}, this);
            return;
        }
        if (viewModel == null) {
            return;
        }
        viewModel.getHotelKeywordAutoCompleteModel().observe(this, new Observer<HotelKeywordAutoCompleteModel>() {
            @Override
            public void onChanged(HotelKeywordAutoCompleteModel hotelKeywordAutoCompleteModel) {
                updateFromModel(hotelKeywordAutoCompleteModel);
            }

            public void updateFromModel(HotelKeywordAutoCompleteModel hotelKeywordAutoCompleteModel) {
                if (ASMUtils.getInterface("4453c5a92f34de7562ac9aedd49809a7", 1) != null) {
                    ASMUtils.getInterface("4453c5a92f34de7562ac9aedd49809a7", 1).accessFunc(1, new Object[]{hotelKeywordAutoCompleteModel}, this);
                    return;
                }
                // A null model is ignored and the screen keeps its previous state.
                if (hotelKeywordAutoCompleteModel == null) {
                    return;
                }
                if (null != handler) {
                    HotelKeywordAutoCompleteFragment.this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (ASMUtils.getInterface("b83a6afcc09b660c4bafa9213ecea7b6", 1) != null) {
                                ASMUtils.getInterface("b83a6afcc09b660c4bafa9213ecea7b6", 1).accessFunc(1, new Object[]{}, this);
                                return;
                            }
                            // Checked because the posted message can run when the view is not
                            // there.
                            if (listView != null) {
                                listView.setSelection(0);
                            }
                        }
                    });
                }
                // searchType 1 means Baidu results and 2 means Google results; any other value, 0
                // for example, clears both flags.
                isBaiduRecommend = hotelKeywordAutoCompleteModel.getSearchType() == 1;
                isGoogleRecommend = hotelKeywordAutoCompleteModel.getSearchType() == 2;
                // The response overwrites the city and district IDs on the shared city object, so
                // later requests and the city-switch check in handleItemClick use the returned
                // IDs.
                if (null != city) {
                    city.cityID = hotelKeywordAutoCompleteModel.getHotelCityId();
                    city.districtID = hotelKeywordAutoCompleteModel.getHotelDistrictId();
                }
                isNeedHideType = hotelKeywordAutoCompleteModel.isNeedHideType();
                keywordList = hotelKeywordAutoCompleteModel.getKeywordList();
                extraKeywordList = hotelKeywordAutoCompleteModel.getExtraKeywordList();
                flagshipModel = hotelKeywordAutoCompleteModel.getHotelFlagshipViewModel();
                source = hotelKeywordAutoCompleteModel.getSource();

                // Null-checked because a model can arrive before setupAdapters has built the
                // adapters.
                if(currentAdapter != null){
                    currentAdapter.setShowTypeLabel(!isBaiduRecommend);
                    currentAdapter.setUseSecondaryLabel(isNeedHideType);
                }

                HashMap<String, Object> logMap = new HashMap<>();
                HotelLogUtil.pushRegionIdAndRegionType(city,logMap);
                logMap.put("input_is_original", inputIsOriginal ? "T" : "F");
                logMap.put("keyword", keyword);
                logMap.put("result", (keywordList.size() > 0) ? "有结果" : "无结果");
                logMap.put("resultall", (extraKeywordList.size() > 0) ? "有结果" : "无结果");
                logMap.put("source", source);
                if (getActivity() != null && !getActivity().isFinishing() && null != city) {
                    ((HotelKeywordActivity) getActivity()).logActionTrace(city.countryEnum == CityModel.CountryEnum.Global ? "o_hotel_oversea_hotkeyword_associated" :
                            "o_hotel_inland_hotkeyword_associated",
                            logMap);
                }
                // Called last so headers and adapters reflect every field assigned above.
                updateSections();
            }
        });
    }

    /**
     * Header for one keyword section: it keeps a title and subtitle set by updateSections and
     * applies them when the list asks for the header view.
     */
    private class SectionHeader implements SectionedListAdapter.AdapterInfo.HeaderCreator {

        private TextView titleView;
        private TextView noResultView;
        private ImageView iconView;
        /**
         * The section adapter whose emptiness decides whether this header is shown, and whose
         * identity marks the other-region header.
         */
        private BaseAdapter adapter;

        private String title;
        private String subtitle;

        public void setTitle(String title) {
            if (ASMUtils.getInterface("2be35bda7adf305af09c55d5dccd4d5e", 1) != null) {
                ASMUtils.getInterface("2be35bda7adf305af09c55d5dccd4d5e", 1).accessFunc(1, new Object[]{title}, this);
                return;
            }
            this.title = title;
        }

        public SectionHeader(String title, BaseAdapter baseAdapter) {
            this.title = title;
            this.adapter = baseAdapter;
        }

        public void setSubtitle(String subtitle) {
            if (ASMUtils.getInterface("2be35bda7adf305af09c55d5dccd4d5e", 2) != null) {
                ASMUtils.getInterface("2be35bda7adf305af09c55d5dccd4d5e", 2).accessFunc(2, new Object[]{subtitle}, this);
                return;
            }
            this.subtitle = subtitle;
        }

        @Override
        public boolean hasHeader() {
            if (ASMUtils.getInterface("2be35bda7adf305af09c55d5dccd4d5e", 3) != null) {
                return (Boolean) ASMUtils.getInterface("2be35bda7adf305af09c55d5dccd4d5e", 3).accessFunc(3, new Object[]{}, this);
            }
            // 谷歌推荐时，其他结果区的标题（谷歌图标）跟随当前结果区是否有数据显示
            if (this.adapter == otherAdapter && isGoogleRecommend) {
                return !currentAdapter.isEmpty();
            }
            // 其他情况：只要这个区域的子元素不为空，就显示它的标题。
            return !this.adapter.isEmpty();
        }

        @Override
        public View onHeaderCreate(View view, ViewGroup viewGroup) {
            if (ASMUtils.getInterface("2be35bda7adf305af09c55d5dccd4d5e", 4) != null) {
                return (View) ASMUtils.getInterface("2be35bda7adf305af09c55d5dccd4d5e", 4).accessFunc(4, new Object[]{view, viewGroup}, this);
            }
            // A view passed in is reused; only a null view leads to inflating a new header layout.
            if(view == null) {
                view = getActivity().getLayoutInflater().inflate(R.layout.hotel_keyword_extra_loading,viewGroup,false);
            }
            // A non-empty subtitle, which is the no-results text, switches the background from
            // #f5f5f5 to #fffbd7.
            view.setBackgroundColor(Color.parseColor(StringUtil.emptyOrNull(subtitle) ? "#f5f5f5" : "#fffbd7"));
            // The child views are looked up again on every call because the header view may be a
            // reused one.
            titleView = (TextView) view.findViewById(R.id.keyword_extra_title);
            iconView = (ImageView) view.findViewById(R.id.keyword_extra_img);
            noResultView = (TextView) view.findViewById(R.id.extra_list_no_result_info);
            // In Google mode the other-region header shows the logo image, loaded from the static
            // URL key "google_logo", instead of the title text.
            if(isGoogleRecommend && adapter == otherAdapter){
                titleView.setVisibility(View.GONE);
                iconView.setVisibility(View.VISIBLE);
                String logoUrl = HotelStaticUrlManager.getInstance()
                        .getUrl("google_logo");
                CtripImageLoader.getInstance().displayImage(logoUrl,iconView,ViewFactoryManager.getDisplayImageOptions(new HashMap()));
            }else {
                iconView.setVisibility(View.GONE);
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            }
            // The subtitle line shows only when it has text, so it hides again after a search that
            // has results.
            if(!StringUtil.emptyOrNull(subtitle)){
                noResultView.setText(subtitle);
                noResultView.setVisibility(View.VISIBLE);
            }else{
                noResultView.setVisibility(View.GONE);
            }
            return view;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if( ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 16) != null ) {
            ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 16).accessFunc(16, new Object[]{adapterView, view, new Integer(position), new Long(id)}, this);
            return;
        }
        // The position is resolved through the outer sectioned adapter; header rows give null or a
        // value that is not a FilterSimpleDataModel and are ignored.
        Object item = adapter.getItem(position);
        if (item == null || !(item instanceof FilterSimpleDataModel)) {
            return;
        }
        FilterSimpleDataModel data = (FilterSimpleDataModel) item;
        // Taps in this list always pass false for isFromResultList, which lets the A/B rewrite
        // below apply.
        handleItemClick(data, data.filterItem, position, false);
    }

    public void handleItemClick(FilterSimpleDataModel data, HotelCommonFilterItem realData, int position,
                                boolean isFromResultList) {
        if (ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 17) != null) {
            ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 17).accessFunc(17, new Object[]{data, realData, new Integer(position), new Byte(isFromResultList ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // The same filterItem object is used, not a copy, so changes made to fvmd.realData below
        // also change the tapped row's data.
        FilterViewModelData fvmd = new FilterViewModelData();
        fvmd.baiduUID = data.baiduUID;
        fvmd.realData = realData;
        fvmd.matchCityInformation = data.matchCityInfo;
        // A non-empty baiduUID is logged as a map-provider click, "baidu" or "google" according to
        // the current flags; baiduUID must not be null here, since length() is called on it.
        if (data.baiduUID.length() > 0  && isBaiduRecommend) {
            String clickType = "baidu";
            HashMap<String, Object> traceMap = HotelLogUtil.traceKeywordAutoCompleteClickLog(fvmd.realData, city, 0, "", "",
                    String.valueOf(position), keyword, clickType, data.baiduUID, isFromResultList, source);
            traceMap.put("result_num", keywordList.size());
            // rank_total is the row's position within its own section, while the position argument
            // is its index in the whole list.
            traceMap.put("rank_total", adapter.getPositionInSectionForPosition(position));
            ((HotelKeywordActivity) getActivity()).logActionTrace("o_hotel_inquire_keyword",traceMap);
        } else if(data.baiduUID.length() > 0 && isGoogleRecommend){
            String clickType = "google";
            HashMap<String, Object> traceMap = HotelLogUtil.traceKeywordAutoCompleteClickLog(fvmd.realData, city, 0, "", "",
                    String.valueOf(position), keyword, clickType, data.baiduUID, isFromResultList, source);
            traceMap.put("rank_total", adapter.getPositionInSectionForPosition(position));
            traceMap.put("result_num", keywordList.size());
            ((HotelKeywordActivity) getActivity()).logActionTrace("o_hotel_inquire_keyword",traceMap);
        } else {
            String clickType = "";
            // Type "19" is logged as "点评印象" (review impression); any other type takes its title
            // resource from legendTitleResIds, and a missing or non-positive id leaves the click
            // type empty.
            if("19".equals(data.dataType)){
                clickType = "点评印象";
            } else {
                Integer resId = HotelKeywordAdapter.legendTitleResIds.get(data.dataType);
                if(resId != null && resId > 0){
                    clickType = this.getContext().getResources().getString(resId);
                }
            }
            HashMap<String, Object> traceMap = HotelLogUtil.traceKeywordAutoCompleteClickLog(fvmd.realData, city, 0, "", "",
                    String.valueOf(position), keyword, clickType , "", isFromResultList, source);
            traceMap.put("rank_total", adapter.getPositionInSectionForPosition(position));
            traceMap.put("result_num", keywordList.size());
            ((HotelKeywordActivity) getActivity()).logActionTrace("o_hotel_inquire_keyword",traceMap);
        }
        // When the row belongs to another city, a "城市已切换到 <city>" (city switched to <city>)
        // message is stored in the session under KEYWORD_CITY_SWITCH_TOAST_KEY.
        if (city != null && data.cityId != city.cityID) {
            Session.getSessionInstance()
                    .putAttribute("KEYWORD_CITY_SWITCH_TOAST_KEY", String.format("城市已切换到 %s", data.realCity));
        }

        // A hotel row outside map mode goes straight to onKeywordModelSelected and returns. It skips
        // the A/B rewrite and the H5 branch below. The extra trace is logged only when
        // hotelDataType is 1.
        if ("1".equals(data.dataType) && data.hotelInfoModel != null && !this.isMapMode) {
            if (data.hotelInfoModel.hotelDataType == 1) {
                HashMap map = new HashMap<>();
                map.put("hotelid", data.hotelInfoModel.hotelID);
                // The amount is the display value of the hotel's start price; uid is empty when
                // logged out and left out when no user model is found.
                map.put("amount", data.hotelInfoModel.startPrice.price.getPriceValueForDisplay());
                if(CtripLoginManager.isLoginOut()) {
                    map.put("uid", "");
                } else if(CtripLoginManager.getUserModel() != null) {
                    map.put("uid", CtripLoginManager.getUserModel().userID);
                }
                HotelActionLogUtil.logTrace("o_hotel_inland_hotkeyword_click", map);
            }
            activity.onKeywordModelSelected(data);
            return;
        }

        //A/B test，仅修改解析后的结果data
        if (!isFromResultList
                && TextUtils.isEmpty(sourceTag)
                && ((
                city.countryEnum == CityModel.CountryEnum.Domestic
                        && HotelABTMaping.ABT_HOD_XSZZS.isHitB())
                || (
                city.countryEnum == CityModel.CountryEnum.Global
                        && HotelABTMaping.ABT_HOI_HWXZZ.isHitB()))
        ) {
            // Applies only to rows tapped here with an empty sourceTag, for a Domestic city in
            // group B of one test or a Global city in group B of the other. The row becomes type
            // "30": a title "West Lake" gives filterID "30|West Lake" and value "West Lake", with
            // scenarios and sceneBitMap cleared.
            fvmd.realData.data.type = "30";
            fvmd.realData.data.filterID = "30|" + fvmd.realData.data.title;
            fvmd.realData.data.value = fvmd.realData.data.title;
            fvmd.realData.extra.scenarios = new ArrayList<>();
            fvmd.realData.data.sceneBitMap = 0L;
        }

        // 类型26打开H5页面
        if ("26".equals(data.dataType)) {
            openH5Page(data.dataValue);
        } else {
            // Every row that is not type "26" is returned to the host as a keyword result, whether
            // or not it was rewritten above.
            activity.returnKeywordResult(fvmd);
        }
    }

    private void openH5Page(String dataValue) {
        if( ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 18) != null ) {
            ASMUtils.getInterface("ffaff9a4d56e8925b9f01d38191fd8f4", 18).accessFunc(18, new Object[]{dataValue}, this);
            return;
        }
        // ub 统计
        UBTLogUtil.logDevTrace("c_keywords_related_hotelcontent", null);

        // The value needs a "|" with at least one character after it: "abc|page" yields "page",
        // while "abc|" or a value without "|" returns without opening anything.
        if (TextUtils.isEmpty(dataValue)
                || !dataValue.contains("|")
                || dataValue.length() <= dataValue.indexOf("|") + 1) {
            return;
        }

        // "|"之后的部分为页面地址
        String url = dataValue.substring(dataValue.indexOf("|") + 1);

        // The page also needs the inquiry cache bean stored in the session under
        // "inquire_cache_bean"; without it nothing opens.
        HotelInquireMainCacheBean bean = (HotelInquireMainCacheBean) Session.getSessionInstance().
                getAttribute("inquire_cache_bean");
        if(TextUtils.isEmpty(url)|| null == bean) {
            return;
        }
        // makeCommon combines the page address with the cached inquiry bean before the H5 page is
        // opened from the host activity.
        HotelUtils.goHotelH5Page(activity, HotelUtils.makeCommon(url, bean));
    }
}
