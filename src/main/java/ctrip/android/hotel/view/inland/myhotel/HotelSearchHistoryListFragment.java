/*
 * Lists the stored search records as single-line rows, read from the device database on each
 * onCreateView, and starts a search again on tap. records and the rows are built in the same
 * order, so a row position indexes records directly. searchAgain turns the tapped record into JSON
 * parameters for the hotel list that HotelBusNavigator opens.
 */
package ctrip.android.hotel.view.inland.myhotel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.hotel.bus.HotelBusNavigator;
import ctrip.android.hotel.database.HotelDBUtils;
import ctrip.android.hotel.viewmodel.HotelRecordViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history tab of the my-hotel page: the hotel searches of the last days as the device
 * stored them (history records with dataFor DATAFOR_QUERY). A tap searches again: the hotel list
 * of the record's city and dates opens.
 */
public class HotelSearchHistoryListFragment extends CtripServiceFragment {

    private final List<HotelRecordViewModel> records = new ArrayList<HotelRecordViewModel>();

    public static HotelSearchHistoryListFragment newInstance(Bundle bundle) {
        HotelSearchHistoryListFragment fragment = new HotelSearchHistoryListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is cleared first so that a view created again does not hold the stored records
        // twice; a null result from the database leaves it empty.
        records.clear();
        ArrayList<HotelRecordViewModel> stored = HotelDBUtils.getHistoryRecords(HotelRecordViewModel.DATAFOR_QUERY);
        if (stored != null) {
            records.addAll(stored);
        }
        List<String> rows = new ArrayList<String>();
        for (HotelRecordViewModel record : records) {
            String row = record.cityName;
            if (!TextUtils.isEmpty(record.queryKeyValue)) {
                row += " " + record.queryKeyValue;
            }
            // Each row is the city, then the keyword if there is one, then check-in and check-out
            // joined by a dash. For example, city "A", keyword "B" and dates "d1" and "d2" give "A
            // B d1-d2".
            rows.add(row + " " + record.checkInDate + "-" + record.checkOutDate);
        }

        FrameLayout root = new FrameLayout(getActivity());
        ListView listView = new ListView(getActivity());
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                searchAgain(records.get(position));
            }
        });
        root.addView(listView);
        // The empty text is added only when there were no records at creation, and nothing here
        // removes it later.
        if (records.isEmpty()) {
            TextView emptyView = new TextView(getActivity());
            emptyView.setText("暂无搜索历史");
            root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        }
        return root;
    }

    private void searchAgain(HotelRecordViewModel record) {
        try {
            JSONObject city = new JSONObject();
            // The ids are stored as strings and become ints here. The city goes as a nested object
            // under "city", and the dates go under "check_in" and "check_out".
            city.put("cityID", StringUtil.toInt(record.cityID));
            city.put("cityName", record.cityName);
            city.put("districtID", StringUtil.toInt(record.districtID));
            JSONObject params = new JSONObject();
            params.put("city", city);
            params.put("check_in", record.checkInDate);
            params.put("check_out", record.checkOutDate);
            HotelBusNavigator.getInstance().openHotelList(getActivity(), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
