/*
 * Lists every row of the citylistversion table in a read-only ListView. onCreate opens the
 * database, runs the query, turns the cursor into a list of maps with buildVersionList, and hands
 * that list to a SimpleAdapter. The cursor and database are closed before the adapter is attached,
 * so all rows must already be copied out. The refresh button is hidden because the data loads only
 * once.
 */
package ctrip.android.hotel.view.common.debug;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import ctrip.android.hotel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SettingDbForCityListVersionMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_db_list_citylistversion_main);
        // Reports the name of the table being viewed to SettingDbHelper before the query runs.
        SettingDbHelper.onTableOpened("citylistversion");
        TextView backButton = (TextView) findViewById(R.id.db_back_btn);
        TextView titleView = (TextView) findViewById(R.id.db_title_tex);
        View refreshButton = findViewById(R.id.db_refresh_btn);
        refreshButton.setVisibility(View.INVISIBLE);
        ListView citylistversionList = (ListView) findViewById(R.id.listview_for_citylistversion);
        SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openDatabase("/data/data/ctrip.android.view/databases/ctrip.db", null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = sqLiteDatabase.rawQuery("select * from citylistversion", new String[]{});
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setText("citylistversion");
        // SimpleAdapter pairs the key array with the view ID array by index, so "versionKey" goes
        // to db_key and "serverVersion" goes to db_servison; both arrays must keep the same order.
        SimpleAdapter listviewAdapter = new SimpleAdapter(SettingDbForCityListVersionMainActivity.this,
                buildVersionList(cursor),
                R.layout.hotel_db_listitem_for_citylistversion,
                new String[]{"listname", "versionKey", "version", "serverVersion", "isNeedUpdate"},
                new int[]{R.id.db_listname, R.id.db_key, R.id.db_version, R.id.db_servison, R.id.db_need_update});
        // Closing is safe only here, after buildVersionList has read every row into plain maps.
        cursor.close();
        sqLiteDatabase.close();
        citylistversionList.setAdapter(listviewAdapter);
    }

    /**
     * Reads every remaining row; an empty table gives an empty list and so an empty ListView.
     */
    private ArrayList<Map<String, String>> buildVersionList(Cursor cursor) {
        ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
        while (cursor.moveToNext()) {
            Map<String, String> citylistversionItem = new HashMap<String, String>();
            citylistversionItem.put("listname", cursor.getString(0));
            // Column 3 holds the key while columns 1 and 2 hold the versions, so the map keys
            // follow the table's column order, not the display order.
            citylistversionItem.put("version", cursor.getString(1));
            citylistversionItem.put("serverVersion", cursor.getString(2));
            citylistversionItem.put("versionKey", cursor.getString(3));
            citylistversionItem.put("isNeedUpdate", cursor.getString(4));
            list.add(citylistversionItem);
        }
        return list;
    }
}
