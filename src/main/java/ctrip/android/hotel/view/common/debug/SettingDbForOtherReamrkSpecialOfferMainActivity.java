/*
 * Shows the ItemID of every other_remark_sepcial_offer row and opens a detail screen for the row
 * that is tapped. onCreate copies the whole query result into two lists that run in parallel: full
 * row maps and the IDs shown in the list. A tap uses the row's position to pick the matching map,
 * packs its fields and the position into a "DATA" bundle, and starts the detail activity. The
 * detail screen later uses that position to read the same row again.
 */
package ctrip.android.hotel.view.common.debug;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.hotel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingDbForOtherReamrkSpecialOfferMainActivity extends Activity {
    /**
     * Full row data, in the same order as itemIds, so one index refers to the same row in both
     * lists.
     */
    private List<Map<String, String>> items;
    private List<String> itemIds;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_db_other_remark_special_offer_main);
        SettingDbHelper.onTableOpened("other_remark_sepcial_offer");
        listView = (ListView) findViewById(R.id.list_for_other_remark_special_offer);

        SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openDatabase("/data/data/ctrip.android.view/databases/ctrip.db", null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = sqLiteDatabase.rawQuery("select * from other_remark_sepcial_offer", new String[]{});
        // itemIds has to exist before loadItems runs, because loadItems adds each ID to it as it
        // goes.
        itemIds = new ArrayList<String>();
        items = loadItems(cursor);
        cursor.close();
        sqLiteDatabase.close();
        // The adapter shows only the ID strings, one per row, drawn from the list loadItems
        // filled.
        ArrayAdapter<String> listViewAdapter = new ArrayAdapter<String>(SettingDbForOtherReamrkSpecialOfferMainActivity.this,
                R.layout.hotel_db_item_for_other_remark_main,
                itemIds);

        listView.setAdapter(listViewAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SettingDbForOtherReamrkSpecialOfferMainActivity.this, SettingDbDetailForOtherRemarkSpecialOfferActivity.class);
                Bundle bundle = new Bundle();
                // Works because items and itemIds are filled in the same loop, so the tapped
                // position indexes the matching map.
                Map<String, String> item = items.get(position);
                bundle.putString("ItemKey", item.get("ItemKey"));
                bundle.putString("ItemID", item.get("ItemID"));
                bundle.putString("ItemName", item.get("ItemName"));
                bundle.putString("ItemShortName", item.get("ItemShortName"));
                bundle.putString("ItemValue", item.get("ItemValue"));
                // The position goes along so the detail screen's refresh can move a new cursor
                // back to this row.
                bundle.putInt("POSITION", position);

                intent.putExtra("DATA", bundle);
                startActivity(intent);

            }
        });

        TextView backButton = (TextView) findViewById(R.id.db_back_btn);
        TextView titleView = (TextView) findViewById(R.id.db_title_tex);
        View refreshButton = findViewById(R.id.db_refresh_btn);
        // Hidden because this screen loads its data only once, in onCreate.
        refreshButton.setVisibility(View.INVISIBLE);
        titleView.setText("ItemID");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    /**
     * Copies columns 0 to 4 of each row into a map under fixed keys and adds column 1 to itemIds;
     * an empty table leaves both lists empty.
     */
    private ArrayList<Map<String, String>> loadItems(Cursor cursor) {
        ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
        while (cursor.moveToNext()) {
            Map<String, String> citylistversionItem = new HashMap<String, String>();
            citylistversionItem.put("ItemKey", cursor.getString(0));
            citylistversionItem.put("ItemID", cursor.getString(1));
            itemIds.add(cursor.getString(1));
            citylistversionItem.put("ItemName", cursor.getString(2));
            citylistversionItem.put("ItemShortName", cursor.getString(3));
            citylistversionItem.put("ItemValue", cursor.getString(4));
            list.add(citylistversionItem);
        }
        return list;
    }
}
