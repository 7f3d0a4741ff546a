/*
 * Shows the user's favourite hotels as a list of names, with the list view built in code rather
 * than from a layout. onCreateView creates the list and the empty text and starts the favourite
 * request. On success, showFavorList filters the task's loaded hotels by cityId into favorHotels
 * and the adapter, in the same order, so a tapped position indexes favorHotels. onCityResult
 * filters the hotels already loaded for a new city without a new request, while updateVisibility
 * reloads them from the server. A tap builds a detail request for today to tomorrow and hands it
 * to CtripServerManager.
 */
package ctrip.android.hotel.view.inland.myhotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.hotel.view.UI.list.BaseServerInterfaceAdapter;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.hotel.model.model.FavorHotelInformationModel;
import ctrip.android.hotel.model.model.HotelStatInformationModel;
import ctrip.android.hotel.sender.hotel.HotelDetailSender;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.inquire.HotelInquireFavorListTask;
import ctrip.android.hotel.view.inland.HotelDetailActivity;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Favourites tab of the my-hotel page: the user's favourite hotels, all of them or those of the
 * city picked in the favourite city list. A tap opens the hotel's detail (request code 221).
 */
public class HotelMyHotelFavoriteListFragment extends CtripServiceFragment {

    /**
     * Holds the hotels from the last successful request. showFavorList reads them from here each
     * time, so a change of city needs no reload.
     */
    private final HotelInquireFavorListTask favorListTask = new HotelInquireFavorListTask(0);
    /**
     * The hotels currently shown, in row order; the click handler indexes it by row position.
     */
    private final List<FavorHotelInformationModel> favorHotels = new ArrayList<FavorHotelInformationModel>();
    private ArrayAdapter<String> adapter;
    private TextView emptyView;
    /** the city shown; 0 shows the favourites of every city */
    private int cityId = 0;

    public static HotelMyHotelFavoriteListFragment newInstance(Bundle bundle) {
        HotelMyHotelFavoriteListFragment fragment = new HotelMyHotelFavoriteListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        ListView listView = new ListView(getActivity());
        // The adapter is created before loadFavorList runs below, since showFavorList returns
        // early while the adapter is null.
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is a valid index because showFavorList fills favorHotels and the
                // adapter in the same loop, and the list has no header views.
                openHotelDetail(favorHotels.get(position));
            }
        });
        root.addView(listView);
        emptyView = new TextView(getActivity());
        emptyView.setText("暂无收藏酒店");
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        loadFavorList();
        return root;
    }

    final void loadFavorList() {
        SenderResultModel resultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(favorListTask);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        builder.setJumpFirst(false).setbIsCancleable(true);
        // Only the success callback is overridden, so the rows are redrawn only after a successful
        // response; nothing here changes them on any other outcome.
        builder.addServerInterface(new BaseServerInterfaceAdapter(getActivity()) {
            @Override
            public void bussinessSuccessSafely(String tag, ResponseModel responseModel, boolean isCache) {
                showFavorList();
            }
        });
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
    }

    final void showFavorList() {
        // Covers calls made before onCreateView has created the adapter and emptyView, which the
        // lines below both use.
        if (adapter == null) {
            return;
        }
        favorHotels.clear();
        List<String> names = new ArrayList<String>();
        for (FavorHotelInformationModel hotel : favorListTask.getHotelFavorList()) {
            // A cityId of 0 keeps every hotel; any other value keeps only matching hotels. For
            // example, cityId 2 keeps the hotels whose cityID is 2 and drops the rest.
            if (cityId == 0 || hotel.hotelBasicInfoModel.cityID == cityId) {
                favorHotels.add(hotel);
                names.add(hotel.hotelBasicInfoModel.hotelName);
            }
        }
        // The rows are replaced as a whole. The empty text shows exactly when the filter kept no
        // hotel, so it can also appear for a city whose favourites were all removed.
        adapter.clear();
        adapter.addAll(names);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(favorHotels.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void openHotelDetail(FavorHotelInformationModel hotel) {
        // Only the id, city and data type are copied from the favourite. The bean then goes both
        // into the detail request and, as view data, to the page that opens.
        HotelDetailCacheBean bean = new HotelDetailCacheBean();
        bean.hotelBasicInfoModel.hotelID = hotel.hotelBasicInfoModel.hotelID;
        bean.hotelBasicInfoModel.cityID = hotel.hotelBasicInfoModel.cityID;
        bean.hotelBasicInfoModel.hotelDataType = hotel.hotelBasicInfoModel.hotelDataType;
        bean.checkInDate = DateUtil.getCurrentDate();
        // The stay runs from today to the next day, getDateByStep with a step of 1.
        bean.checkOutDate = DateUtil.getDateByStep(DateUtil.getCurrentDate(), 1);
        SenderResultModel result = HotelDetailSender.getInstance().sendGetHotelDetail(bean, bean.hotelBasicInfoModel.hotelID, bean.checkInDate, bean.checkOutDate);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
        // The request code 221 goes with the request so the screen's result handling can recognise
        // the detail page; the jump code names HotelDetailActivity.
        builder.setRequestCode(221);
        builder.setJumpCode(ActivityInfoConfig.getInstance().getActivityCode(HotelDetailActivity.class))
                .setJumpFirst(true).setViewData(bean);
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Back from a hotel's detail, where the favourite may have been undone: the list is loaded
     * again.
     */
    public void updateVisibility(int hotelId, int cityId) {
        // Sends the favourite request again. The city shown stays the same, since cityId is not
        // reset here, and the parameters are not used.
        loadFavorList();
    }

    /** The city picked in the favourite city list ("city_data"); null keeps the list as it is. */
    public void onCityResult(Intent data) {
        // The instanceof test also rejects an intent without "city_data", since a missing extra
        // reads as null.
        if (data == null || !(data.getSerializableExtra("city_data") instanceof HotelStatInformationModel)) {
            return;
        }
        HotelStatInformationModel city = (HotelStatInformationModel) data.getSerializableExtra("city_data");
        // The city's itemId becomes an int to compare with each hotel's cityID. showFavorList then
        // filters the hotels already loaded, so no request is sent.
        cityId = StringUtil.toInt(city.itemId);
        showFavorList();
    }
}
