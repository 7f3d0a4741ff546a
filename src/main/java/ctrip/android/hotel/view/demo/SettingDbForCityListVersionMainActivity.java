/*
 * Lists every row of the citylistversion table in a ListView for inspection. onCreate calls
 * DemoTableLoader.loadTable for the table and opens the database read-only. buildRows then copies
 * all rows into maps before the cursor and database are closed, and a SimpleAdapter binds those
 * maps to the list. The back button finishes the activity and the refresh button is hidden.
 */
package ctrip.android.hotel.view.demo;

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

public class SettingDbForCityListVersionMainActivity
  extends Activity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.hotel_db_list_citylistversion_main);
    DemoTableLoader.loadTable("citylistversion");
    
    TextView backButton = (TextView)findViewById(R.id.db_back_btn);
    TextView titleView = (TextView)findViewById(R.id.db_title_tex);
    // 4 is View.INVISIBLE, which hides the refresh button while keeping its space in the title
    // bar.
    findViewById(R.id.db_refresh_btn).setVisibility(4);
    ListView listView = (ListView)findViewById(R.id.listview_for_citylistversion);
    SQLiteDatabase database = SQLiteDatabase.openDatabase("/data/data/ctrip.android.watch/databases/ctrip.db", null, 1);
    Cursor cursor = database.rawQuery("select * from citylistversion", new String[0]);
    
    backButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        SettingDbForCityListVersionMainActivity.this.finish();
      }
    });
    titleView.setText("citylistversion");
    // The from and to arrays are paired by index, so for example "versionKey" fills db_key. This
    // display order differs from the column order that buildRows reads.
    SimpleAdapter adapter = new SimpleAdapter(this, buildRows(cursor), R.layout.hotel_db_listitem_for_citylistversion, new String[] { "listname", "versionKey", "version", "serverVersion", "isNeedUpdate" }, new int[] { R.id.db_listname, R.id.db_key, R.id.db_version, R.id.db_servison, R.id.db_need_update });
    // Closing here does not affect the list, because buildRows has already copied every value into
    // plain maps.
    cursor.close();
    database.close();
    listView.setAdapter(adapter);
  }
  
  /**
   * Column 1 is stored as version and column 3 as versionKey. An empty table gives an empty list.
   */
  private ArrayList<Map<String, String>> buildRows(Cursor cursor)
  {
    ArrayList<Map<String, String>> rows = new ArrayList<>();
    while (cursor.moveToNext())
    {
      Map<String, String> row = new HashMap<>();
      row.put("listname", cursor.getString(0));
      row.put("version", cursor.getString(1));
      row.put("serverVersion", cursor.getString(2));
      row.put("versionKey", cursor.getString(3));
      row.put("isNeedUpdate", cursor.getString(4));
      rows.add(row);
    }
    return rows;
  }
}
