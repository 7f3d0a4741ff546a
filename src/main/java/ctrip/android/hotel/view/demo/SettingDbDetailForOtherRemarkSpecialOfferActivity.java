/*
 * Shows one row of the other_remark_sepcial_offer table as labelled text fields. The list activity
 * that launches it passes the row's values and its list position in a "DATA" bundle, and onCreate
 * copies these into four fields and the title. The refresh button later reads the same row again
 * from the on-device database by that position and overwrites the fields. buildLabelSpan draws
 * each field as a large label followed by a smaller value.
 */
package ctrip.android.hotel.view.demo;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.hotel.R;

public class SettingDbDetailForOtherRemarkSpecialOfferActivity extends Activity
{
  TextView itemNameView;
  TextView itemValueView;
  TextView itemKeyView;
  TextView itemShortNameView;
  TextView titleView;
  private TextView backButton;
  private ImageView refreshButton;
  private Bundle dataBundle;
  /**
   * The row's index in the launching list, read from POSITION; the refresh handler uses it to pick
   * the same row from the query.
   */
  int position = 0;
  private final int largeTextSize = 22;
  private final int smallTextSize = 14;
  /**
   * Each label is followed directly by its value in buildLabelSpan and is drawn in the larger
   * size.
   */
  String itemNameLabel = "ItemName : ";
  String itemValueLabel = "ItemValue : ";
  String itemKeyLabel = "ItemKey : ";
  String itemShortNameLabel = "ItemShortName : ";
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.hotel_show_itemid_detail);
    bindViews();
    Intent intent = getIntent();
    if (intent != null)
    {
      // fillFields reads dataBundle without a null check, so the intent must carry a DATA bundle
      // for the screen to fill.
      this.dataBundle = intent.getBundleExtra("DATA");
      fillFields();
    }
    setListeners();
  }
  
  private void bindViews()
  {
    this.itemNameView = ((TextView)findViewById(R.id.db_itemname));
    this.itemValueView = ((TextView)findViewById(R.id.db_itemvalue));
    this.itemKeyView = ((TextView)findViewById(R.id.db_itemkey));
    this.itemShortNameView = ((TextView)findViewById(R.id.db_itemshortname));
    this.backButton = ((TextView)findViewById(R.id.db_back_btn));
    this.titleView = ((TextView)findViewById(R.id.db_title_tex));
    this.refreshButton = ((ImageView)findViewById(R.id.db_refresh_btn));
  }
  
  private void fillFields()
  {
    // A key that is missing from the bundle gives null, which string concatenation in
    // buildLabelSpan turns into the text "null".
    this.itemNameView.setText(buildLabelSpan(this.itemNameLabel, this.dataBundle.getString("ItemName")));
    this.itemValueView.setText(buildLabelSpan(this.itemValueLabel, this.dataBundle.getString("ItemValue")));
    this.itemShortNameView.setText(buildLabelSpan(this.itemShortNameLabel, this.dataBundle.getString("ItemShortName")));
    this.itemKeyView.setText(buildLabelSpan(this.itemKeyLabel, this.dataBundle.getString("ItemKey")));
    this.titleView.setText(this.dataBundle.getString("ItemID"));
    this.position = this.dataBundle.getInt("POSITION");
    
    // The fragment receives KEY as its title and a non-null VALUE, which by the fragment's rule
    // makes its refresh button visible.
    SettingDbForOtherReamrkSpecialOfferTitleFragment titleFragment = new SettingDbForOtherReamrkSpecialOfferTitleFragment();
    Bundle fragmentArgs = new Bundle();
    fragmentArgs.putString("KEY", this.dataBundle.getString("ItemID"));
    fragmentArgs.putString("VALUE", "show");
    titleFragment.setArguments(fragmentArgs);
  }
  
  private void setListeners()
  {
    this.backButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        SettingDbDetailForOtherRemarkSpecialOfferActivity.this.finish();
      }
    });
    this.refreshButton.setOnClickListener(new View.OnClickListener()
    {
      // The cursor is held on the listener so that the finally block can close it; each click
      // replaces it.
      Cursor cursor;

      @Override
      public void onClick(View view)
      {
        SQLiteDatabase database = null;
        try
        {
          // Flag 1 is SQLiteDatabase.OPEN_READONLY, and the database is opened from an absolute
          // path.
          database = SQLiteDatabase.openDatabase("/data/data/ctrip.android.watch/databases/ctrip.db", null, 1);
          this.cursor = database.rawQuery("select * from other_remark_sepcial_offer", new String[0]);
          // move is relative to the starting position of -1, so move(position + 1) lands on row
          // index position. For example, position 0 moves by 1 and lands on the first row.
          this.cursor.move(SettingDbDetailForOtherRemarkSpecialOfferActivity.this.position + 1);
          // Columns 0 to 4 are key, ID, name, short name and value, the same order that the list
          // activity's buildRows reads.
          SettingDbDetailForOtherRemarkSpecialOfferActivity.this.itemKeyView.setText(SettingDbDetailForOtherRemarkSpecialOfferActivity.this.buildLabelSpan(SettingDbDetailForOtherRemarkSpecialOfferActivity.this.itemKeyLabel, this.cursor.getString(0)));
          SettingDbDetailForOtherRemarkSpecialOfferActivity.this.titleView.setText(this.cursor.getString(1));
          SettingDbDetailForOtherRemarkSpecialOfferActivity.this.itemNameView.setText(SettingDbDetailForOtherRemarkSpecialOfferActivity.this.buildLabelSpan(SettingDbDetailForOtherRemarkSpecialOfferActivity.this.itemNameLabel, this.cursor.getString(2)));
          SettingDbDetailForOtherRemarkSpecialOfferActivity.this.itemShortNameView.setText(SettingDbDetailForOtherRemarkSpecialOfferActivity.this.buildLabelSpan(SettingDbDetailForOtherRemarkSpecialOfferActivity.this.itemShortNameLabel, this.cursor.getString(3)));
          SettingDbDetailForOtherRemarkSpecialOfferActivity.this.itemValueView.setText(SettingDbDetailForOtherRemarkSpecialOfferActivity.this.buildLabelSpan(SettingDbDetailForOtherRemarkSpecialOfferActivity.this.itemValueLabel, this.cursor.getString(4)));
        }
        finally
        {
          if (this.cursor != null)
          {
            this.cursor.close();
          }
          if (database != null)
          {
            database.close();
          }
        }
      }
    });
  }
  
  /**
   * The label and the value are joined, and the two parts get different sizes. For example,
   * "ItemName : " is 11 characters, so with the value "abc" the range 0–11 is drawn at 22dp and
   * 11–14 at 14dp.
   */
  final SpannableStringBuilder buildLabelSpan(String label, String value)
  {
    String text = label + value;
    int labelEnd = label.length();
    int textEnd = text.length();
    SpannableStringBuilder builder = new SpannableStringBuilder(text);
    // true makes the size use dip units, and 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text
    // inserted at a span's edge does not take on the span.
    builder.setSpan(new AbsoluteSizeSpan(22, true), 0, labelEnd, 33);
    builder.setSpan(new AbsoluteSizeSpan(14, true), labelEnd, textEnd, 33);
    return builder;
  }
}
