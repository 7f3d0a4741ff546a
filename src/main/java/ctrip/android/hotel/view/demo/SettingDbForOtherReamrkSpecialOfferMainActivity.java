/*
 * Lists the ItemID of each row of other_remark_sepcial_offer and opens the detail screen for the
 * row that is tapped. onCreate loads the table through DemoTableLoader and reads all rows once
 * with buildRows, which fills itemRecords and the displayed itemIds in step; it then closes the
 * cursor and database. A tap looks up the record at the same index, packs its five fields and the
 * position into a DATA bundle, and starts SettingDbDetailForOtherRemarkSpecialOfferActivity.
 */
package ctrip.android.hotel.view.demo;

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

public class SettingDbForOtherReamrkSpecialOfferMainActivity
  extends Activity
{
  private ListView listView;
  /**
   * The strings the list shows; index i matches itemRecords entry i because buildRows adds to both
   * in the same loop.
   */
  private List<String> itemIds;
  List<Map<String, String>> itemRecords;
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.hotel_db_other_remark_special_offer_main);
    DemoTableLoader.loadTable("other_remark_sepcial_offer");
    
    this.listView = ((ListView)findViewById(R.id.list_for_other_remark_special_offer));
    SQLiteDatabase database = SQLiteDatabase.openDatabase("/data/data/ctrip.android.watch/databases/ctrip.db", null, 1);
    Cursor cursor = database.rawQuery("select * from other_remark_sepcial_offer", new String[0]);
    
    // Must be created before buildRows, which appends each row's ItemID to it.
    this.itemIds = new ArrayList<>();
    this.itemRecords = buildRows(cursor);
    cursor.close();
    database.close();
    
    // This ArrayAdapter constructor expects the item layout's root to be a TextView showing each
    // ID.
    ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.hotel_db_item_for_other_remark_main, this.itemIds);
    
    this.listView.setAdapter(adapter);
    this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id)
      {
        Intent intent = new Intent(SettingDbForOtherReamrkSpecialOfferMainActivity.this, SettingDbDetailForOtherRemarkSpecialOfferActivity.class);
        Bundle data = new Bundle();
        // The tapped position indexes itemRecords directly, since both lists were filled row by
        // row in the same order.
        Map<String, String> record = SettingDbForOtherReamrkSpecialOfferMainActivity.this.itemRecords.get(position);
        data.putString("ItemKey", record.get("ItemKey"));
        data.putString("ItemID", record.get("ItemID"));
        data.putString("ItemName", record.get("ItemName"));
        data.putString("ItemShortName", record.get("ItemShortName"));
        data.putString("ItemValue", record.get("ItemValue"));
        // The detail screen uses this position to move its own query to the same row, which
        // assumes the table's row order has not changed in between.
        data.putInt("POSITION", position);
        intent.putExtra("DATA", data);
        SettingDbForOtherReamrkSpecialOfferMainActivity.this.startActivity(intent);
      }
    });
    TextView backButton = (TextView)findViewById(R.id.db_back_btn);
    TextView titleView = (TextView)findViewById(R.id.db_title_tex);
    findViewById(R.id.db_refresh_btn).setVisibility(4);
    
    titleView.setText("ItemID");
    backButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        SettingDbForOtherReamrkSpecialOfferMainActivity.this.finish();
      }
    });
  }
  
  /**
   * Columns 0 to 4 are read as key, ID, name, short name and value, the same mapping the detail
   * screen's refresh uses.
   */
  private ArrayList<Map<String, String>> buildRows(Cursor cursor)
  {
    ArrayList<Map<String, String>> rows = new ArrayList<>();
    while (cursor.moveToNext())
    {
      Map<String, String> row = new HashMap<>();
      row.put("ItemKey", cursor.getString(0));
      row.put("ItemID", cursor.getString(1));
      this.itemIds.add(cursor.getString(1));
      row.put("ItemName", cursor.getString(2));
      row.put("ItemShortName", cursor.getString(3));
      row.put("ItemValue", cursor.getString(4));
      rows.add(row);
    }
    return rows;
  }
}
