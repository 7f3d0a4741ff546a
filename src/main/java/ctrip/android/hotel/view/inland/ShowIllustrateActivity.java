/*
 * Shows a tip text passed in the intent extra "message" and closes when the text is tapped. If the
 * extra is missing or empty, the text from the layout stays as it is.
 */
package ctrip.android.hotel.view.inland;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.foundation.util.StringUtil;

public class ShowIllustrateActivity extends Activity implements View.OnClickListener{

	private TextView tipShow;
	private String message;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_tip_show);
		tipShow = (TextView) findViewById(R.id.tip_show);
		tipShow.setOnClickListener(this);
		Intent intent = getIntent();
		if(intent != null) {
			message = intent.getStringExtra("message");
			if(!StringUtil.emptyOrNull(message)) {
				tipShow.setText(message);
			}
		}
	}

	@Override
	public void onClick(View view) {
		// Only a click on the tip text closes the activity. Any other view ID is ignored.
		switch (view.getId()) {
		case R.id.tip_show:
			finish();
			break;

		default:
			break;
		}
	}

}
