/*
 * Shows a tip text passed in the "message" intent extra and closes itself when that text is
 * tapped.
 */
package ctrip.android.hotel.order.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.foundation.util.StringUtil;

public class ShowIllustrateActivity extends Activity implements View.OnClickListener {

    private TextView tipView;
    private String message;

     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_tip_show);
        tipView = (TextView) findViewById(R.id.tip_show);
        tipView.setOnClickListener(this);
        
        Intent intent = getIntent();
        if (intent != null) {
         message = intent.getStringExtra("message");
         // A null or empty message leaves the layout's own text in place.
         if (!StringUtil.emptyOrNull(message)) {
            tipView.setText(message);
         }
        }
    }

    public void onClick(View v) {
        int id = v.getId();
        // Only the tip view registers this listener, and tapping it finishes the activity.
        if (id == R.id.tip_show) {
            finish();
        }
    }
}
