/*
 * Loads the hot-keyword groups for one city and district, either from a static in-memory cache or
 * from the server. shouldSendRequestToService calls restoreFromCache first and asks for a request
 * only when the cache misses. On a miss, buildRequest runs, followed by onSenderSuccess or
 * onSenderFail. Every path that fills the group list ends in readSearchHistoryFromDB, which puts
 * locally stored search history in front as an extra group. The list is cached before that history
 * group is added, so history is read again from the database on every cache hit.
 */
package ctrip.android.hotel.sender.segmentLoad.keyword;

import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.android.hotel.database.HotelDBUtils;
import ctrip.android.hotel.model.HotelHotKeywordSearchRequest;
import ctrip.android.hotel.model.HotelHotKeywordSearchResponse;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.viewmodel.filter.model.HotelKeywordGroupViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine.HotelCategoryType;
import ctrip.business.CtripBusinessBean;
import ctrip.business.util.ListUtil;
import ctrip.business.citylist.CityModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @功能描述 热门关键字列表综合task
 */
public class HotelHotKeywordGroupSenderTask extends HotelSenderTask {

    private int mHotelCategoryType;
    private CityModel mCityModel;
    private HotelHotKeywordSearchRequest mRequest;
    private ArrayList<HotelKeywordGroupViewModel> mHotKeywordGroupList = new ArrayList<>();

    /**
     * Static, so it is shared by every instance. saveToCache clears the map before each put, so it
     * holds at most one entry at a time. The key is cityID|districtID; for example, city 2 with
     * district 0 gives "2|0".
     */
    private static Map<String, ArrayList<HotelKeywordGroupViewModel>> sHotelKeywordGroupListCache = new HashMap<>();

    public HotelHotKeywordGroupSenderTask(int categoryType, CityModel cityModel) {
        mHotelCategoryType = categoryType;
        mCityModel = cityModel;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        mRequest = new HotelHotKeywordSearchRequest();
        // mCityModel must be non-null here and in both cache methods, since each of them
        // dereferences it.
        mRequest.hotelCityInformationModel.cityID = mCityModel.cityID;
        mRequest.hotelCityInformationModel.districtID = mCityModel.districtID;
        return mRequest;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        return mRequest;
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        super.onSenderSuccess(request, response);

        mHotKeywordGroupList = HotelKeywordGroupViewModel
                .transitResponseModelToViewModel(((HotelHotKeywordSearchResponse) response).hotelHotKeywordList,
                        mCityModel);
        // Saved before readSearchHistoryFromDB runs, so the history group is never part of the
        // list passed to saveToCache. A later restore adds a history group fresh from the
        // database.
        saveToCache(mHotKeywordGroupList);
        readSearchHistoryFromDB();
    }


    @Override
    public void onSenderFail(CtripBusinessBean request, CtripBusinessBean response) {
        super.onSenderFail(request, response);
        // On failure the server groups are dropped, leaving only the history group, and only if
        // the database returned any entries.
        mHotKeywordGroupList.clear();
        readSearchHistoryFromDB();
    }

    /**
     * 读取本地历史关键字
     */
    private void readSearchHistoryFromDB() {
        ArrayList<FilterSimpleDataModel> searchHistoryList = HotelDBUtils
                .getKeywordSearchHistory(mHotelCategoryType);
        if (!searchHistoryList.isEmpty()) {
            // 把历史列表view model包成组，放到首部
            HotelKeywordGroupViewModel groupViewModel = new HotelKeywordGroupViewModel();
            // Uses the fixed category -1 and a fixed title string. Inserting at index 0 puts this
            // group ahead of every server group.
            groupViewModel.category = -1;
            groupViewModel.groupTitle = "\u641c\u7d22\u5386\u53f2";
            groupViewModel.keywordItemList = searchHistoryList;
            mHotKeywordGroupList.add(0, groupViewModel);
        }
    }

    public ArrayList<HotelKeywordGroupViewModel> getHotKeywordGroupList() {
        return mHotKeywordGroupList;
    }

    @Override
    public void reset() {
        mHotKeywordGroupList.clear();
    }

    /**
     * Returns false on a cache hit. In that case restoreFromCache has already filled the list,
     * including history, so no request is needed.
     */
    @Override
    public boolean shouldSendRequestToService() {
        // 先读取缓存
        return !restoreFromCache();
    }

    private void saveToCache(ArrayList<HotelKeywordGroupViewModel> hotelKeywordGroupList) {
        String key = String.format("%d|%d", mCityModel.cityID, mCityModel.districtID);
        // Clearing first drops the entry of any other city or district. Switching away and then
        // back therefore makes restoreFromCache miss.
        sHotelKeywordGroupListCache.clear();
        sHotelKeywordGroupListCache.put(key, ListUtil.cloneViewModelList(hotelKeywordGroupList));
    }

    private boolean restoreFromCache() {
        String key = String.format("%d|%d", mCityModel.cityID, mCityModel.districtID);
        ArrayList<HotelKeywordGroupViewModel> cache = sHotelKeywordGroupListCache.get(key);
        if (cache == null) {
            return false;
        } else {
            // The restored list comes from ListUtil.cloneViewModelList for the cached entry, and
            // the history group is then inserted at its front.
            mHotKeywordGroupList = ListUtil.cloneViewModelList(cache);
            readSearchHistoryFromDB();
            return true;
        }
    }
}
