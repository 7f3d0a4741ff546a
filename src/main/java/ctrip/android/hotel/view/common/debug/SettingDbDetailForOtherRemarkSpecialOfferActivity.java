/*
 * Shows one row of the other_remark_sepcial_offer table as four labelled text lines plus the item
 * ID as the title. On creation, the fields come from the "DATA" bundle that the list screen passes
 * in. The refresh button reads the same row again from the database, found by its list position.
 * buildLabel gives every line a large label and a smaller value. bindViews must run before
 * fillViews and bindListeners, because both use the view fields it sets.
 */
package ctrip.android.hotel.view.common.debug;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.hotel.R;

public class SettingDbDetailForOtherRemarkSpecialOfferActivity extends Activity {
    /**
     * Holds the row values passed in under "DATA"; the keys match the ones the list screen writes.
     */
    private Bundle dataBundle;
    private TextView itemNameView;
    private TextView itemValueView;
    private TextView itemKeyView;
    private TextView itemShortNameView;
    private TextView titleView;
    private TextView backButton;
    /**
     * Index of the row in the list screen; the refresh handler uses it to find the same row in a
     * new query.
     */
    private int position = 0;

    /**
     * Both sizes are in dip, because buildLabel passes true as the dip flag of AbsoluteSizeSpan.
     */
    private final int bigTextSize = 22;
    private final int smallTextSize = 14;

    private ImageView refreshButton;

    private String nameLabel = "ItemName : ";
    private String valueLabel = "ItemValue : ";
    private String keyLabel = "ItemKey : ";
    private String shortNameLabel = "ItemShortName : ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_show_itemid_detail);
        bindViews();
        Intent intent = getIntent();
        // Views are filled only when an intent is present; listeners are bound either way.
        if (intent != null) {
            dataBundle = intent.getBundleExtra("DATA");
            fillViews();
        }
        bindListeners();
    }

    private void bindViews() {
        this.itemNameView = (TextView) findViewById(R.id.db_itemname);
        this.itemValueView = (TextView) findViewById(R.id.db_itemvalue);
        this.itemKeyView = (TextView) findViewById(R.id.db_itemkey);
        this.itemShortNameView = (TextView) findViewById(R.id.db_itemshortname);
        this.backButton = (TextView) findViewById(R.id.db_back_btn);
        this.titleView = (TextView) findViewById(R.id.db_title_tex);
        this.refreshButton = (ImageView) findViewById(R.id.db_refresh_btn);
    }


    /**
     * Each line combines its label prefix with the matching bundle string, and the title shows the
     * raw ItemID.
     */
    private void fillViews() {

        itemNameView.setText(buildLabel(nameLabel, dataBundle.getString("ItemName")));
        itemValueView.setText(buildLabel(valueLabel, dataBundle.getString("ItemValue")));
        itemShortNameView.setText(buildLabel(shortNameLabel, dataBundle.getString("ItemShortName")));
        itemKeyView.setText((buildLabel(keyLabel, dataBundle.getString("ItemKey"))));
        titleView.setText(dataBundle.getString("ItemID"));
        // Defaults to 0 when the bundle has no "POSITION" entry, so refresh then reads the first
        // row.
        position = dataBundle.getInt("POSITION");

        SettingDbForOtherReamrkSpecialOfferTitleFragment titleFragment = new SettingDbForOtherReamrkSpecialOfferTitleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY", dataBundle.getString("ItemID"));
        bundle.putString("VALUE", "show");
        titleFragment.setArguments(bundle);
    }


    private void bindListeners() {

        // Back closes this screen and returns to the list.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshButton.setOnClickListener(new View.OnClickListener() {
            // Kept as a field of the listener so the finally block can still reach it after the
            // try block ends.
            Cursor cursor;

            @Override
            public void onClick(View v) {
                SQLiteDatabase sqLiteDatabase = null;
                // The database is opened read-only on each click and closed in finally, so nothing
                // stays open between refreshes.
                try {
                    sqLiteDatabase = SQLiteDatabase.openDatabase("/data/data/ctrip.android.view/databases/ctrip.db", null, SQLiteDatabase.OPEN_READONLY);
                    cursor = sqLiteDatabase.rawQuery("select * from other_remark_sepcial_offer", new String[]{});
                    // A new cursor starts before the first row, so it has to move position + 1
                    // steps: position 0 moves 1 step to the first row, and position 3 moves 4
                    // steps to the fourth.
                    cursor.move(position + 1);
                    // Column order is key, ID, name, short name, value, the same order the list
                    // screen reads when it builds the bundle.
                    itemKeyView.setText(buildLabel(keyLabel, cursor.getString(0)));
                    titleView.setText(cursor.getString(1));
                    itemNameView.setText(buildLabel(nameLabel, cursor.getString(2)));
                    itemShortNameView.setText(buildLabel(shortNameLabel, cursor.getString(3)));
                    itemValueView.setText(buildLabel(valueLabel, cursor.getString(4)));
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    if (sqLiteDatabase != null) {
                        sqLiteDatabase.close();
                    }
                }
            }
        });
    }


    /**
     * Joins label and value, then sizes the two parts separately. For "ItemKey : " (10 chars) plus
     * "abc", the full text is 13 chars; [0,10) gets 22dip and [10,13) gets 14dip. A null value is
     * joined as the text "null" by Java string concatenation.
     */
    private SpannableStringBuilder buildLabel(String labelText, String valueText) {
        String fullText = labelText + valueText;
        int nameEndingIndex = labelText.length();
        int valueEndingIndex = fullText.length();


        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullText);
        AbsoluteSizeSpan labelTextSizeSpan = new AbsoluteSizeSpan(bigTextSize, true);
        AbsoluteSizeSpan valueTextSizeSpan = new AbsoluteSizeSpan(smallTextSize, true);


        // SPAN_EXCLUSIVE_EXCLUSIVE keeps each span from growing over text inserted at its edges,
        // so the two size ranges do not overlap.
        spannableStringBuilder.setSpan(labelTextSizeSpan, 0, nameEndingIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(valueTextSizeSpan, nameEndingIndex, valueEndingIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableStringBuilder;

    }

}
