/*
 * Full-screen browser for a list of comment images, passed as a serialized list under "image_list"
 * and opened at the "position" extra. Each time the image flow switches, showImageInfo updates a
 * counter and two caption lines from the matching view model. finish is overridden to add a
 * slide-down exit animation, so every close path uses that animation.
 */
package ctrip.android.hotel.view.inland.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentImageViewModel;
import ctrip.base.logical.component.widget.CtripImageViewFlow;

import java.util.List;

public class HotelCommentImageBrowseActivity extends Activity {

	private CtripImageViewFlow imageFlow;
	private TextView indicatorView;
	private TextView titleView;
	private TextView categoryView;
	private int startPosition;

	List<HotelCommentImageViewModel> images;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_comment_image_browser);

		Intent intent = getIntent();
		images = (List<HotelCommentImageViewModel>) intent.getSerializableExtra("image_list");
		startPosition = intent.getIntExtra("position", 0);

		imageFlow = (CtripImageViewFlow) findViewById(R.id.image_show_flow);
		indicatorView = (TextView) findViewById(R.id.text_indicator);
		titleView = (TextView) findViewById(R.id.text_title);
		categoryView = (TextView) findViewById(R.id.text_category);

		imageFlow.setOnViewSwitchListener(new CtripImageViewFlow.ViewSwitchListener() {
			@Override
			public void rightOverScroll() {
			}

			@Override
			public void onSwitched(View view, int position) {
				showImageInfo(position);
			}
		});

		ImagePagerAdapter adapter = new ImagePagerAdapter(this);
		imageFlow.setAdapter(adapter, startPosition);
	}

	@Override
	public void finish() {
		super.finish();
		// overridePendingTransition takes effect only when called right after finish, which is why
		// it follows super.finish().
		overridePendingTransition(R.anim.hold_on, R.anim.push_down_out);
	}

	View.OnClickListener closeClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			finish();
		}
	};

	final void showImageInfo(int position) {
		// Positions are zero-based, so position 0 in a list of five shows "1/5".
		indicatorView.setText(String.format("%d/%d", position + 1, images.size()));
		HotelCommentImageViewModel model = images.get(position);
		String title = "图片标题: ";
		// An empty title clears the line instead of showing the label prefix alone; the category
		// line below works the same way.
		titleView.setText(TextUtils.isEmpty(model.imageTitle) ? "" : title + model.imageTitle);
		String content = "图片标签: ";
		categoryView.setText(TextUtils.isEmpty(model.imageCatogory) ? "" : content + model.imageCatogory);
	}
}
