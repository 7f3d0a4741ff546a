package ctrip.android.hotel.view.inland;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import ctrip.android.activity.CtripBaseActivityV2;

import java.util.ArrayList;

/**
 * Picks one of the texts passed as "hotel_option", the one at "current_index" checked, under the
 * title "titlename". The pick is returned with RESULT_OK as "option" (its text) and
 * "current_index" (its index); back returns nothing.
 */
public class HotelContactSelectAcitvity extends CtripBaseActivityV2 implements AdapterView.OnItemClickListener {

    private ArrayList<String> options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        options = intent.getStringArrayListExtra("hotel_option");
        if (options == null) {
            options = new ArrayList<>();
        }
        setTitle(intent.getStringExtra("titlename"));
        ListView listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, options));
        int currentIndex = intent.getIntExtra("current_index", 0);
        if (currentIndex >= 0 && currentIndex < options.size()) {
            listView.setItemChecked(currentIndex, true);
        }
        listView.setOnItemClickListener(this);
        setContentView(listView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent();
        data.putExtra("option", options.get(position));
        data.putExtra("current_index", position);
        setResult(RESULT_OK, data);
        finish();
    }
}
