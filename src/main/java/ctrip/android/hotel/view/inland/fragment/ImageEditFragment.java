/*
 * Lets the user pick a tag and a title for one image out of a list passed in through the host
 * activity's intent. Each change is written both into the selected EditResult and into a shared
 * result intent, which is then handed to setResult. onCreate reads the image list and starting
 * index and registers a tag-update broadcast receiver. onViewCreated binds the views, builds the
 * tag chips with refreshTags, wires the title field and then selects the starting image. applyTag
 * is where chip selection is toggled, and it shows the title box only while a tag is selected.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.widget.FilterLayout;
import ctrip.android.hotel.view.common.widget.ImageEditor.EditResult;
import ctrip.android.hotel.view.common.widget.ImageListEditor;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageEditFragment extends Fragment{
	/**
	 * Looked up in the activity's own view tree during onCreate, not in this fragment's inflated
	 * layout.
	 */
	private ImageListEditor imageListEditor;

	private FilterLayout tagLayout;//图片分类标签
	/**
	 * Reread from the activity intent's "tags" string list on every refresh, and one chip is built
	 * per entry.
	 */
	public List<String> tags;//图片标签
	private EditText titleInput;
	private ViewGroup titleContainer;
	private TextView finishView;
	/**
	 * Index into images of the image being edited, taken from the "current_index" extra with 0 as
	 * the default.
	 */
	private int currentIndex;
	private List<EditResult> images = new ArrayList<EditResult>();
	private Handler handler = new Handler();
	/**
	 * Set by selectImage and then changed by applyTag and the title watcher, so tag and title
	 * edits land on this image.
	 */
	EditResult currentResult;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.hotel_view_image_layout,null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Unchecked cast of the serialized extra; the list must hold more than currentIndex
		// entries or selectImage throws.
		images = (List<EditResult>) getActivity().getIntent().getSerializableExtra("all_images");
		currentIndex = getActivity().getIntent().getIntExtra("current_index", 0);
		imageListEditor = (ImageListEditor) getActivity().findViewById(R.id.mImageListEditor);
		IntentFilter filter = new IntentFilter("ctrip.android.view.action.TAG_UPDATED");
		// Paired with the unregister in onDestroy, so the chips can be rebuilt on broadcast for as
		// long as the fragment exists.
		getActivity().registerReceiver(tagReceiver, filter);
	}

	/**
	 * After rebuilding the chips it reapplies the current image's tag, so the matching chip comes
	 * back selected, because every rebuilt chip starts unselected and applyTag selects it.
	 */
	final void refreshTags() {
		if(getActivity() == null){
			return;
		}
		// Clearing first keeps a repeated refresh from stacking duplicate chips.
		tagLayout.removeAllViews();//刷新分类标签
		tags = getActivity().getIntent().getStringArrayListExtra("tags");
		for(String tag : tags){
			TextView tagView = new TextView(getActivity());
			tagView.setText(tag);
			tagView.setTextColor(getActivity().getResources().getColorStateList(R.color.hotel_tag_text_color));
			tagView.setBackgroundResource(R.drawable.hotel_tag_bg);
			// Adds 10dp of padding left and right and 5dp top and bottom, converted to pixels.
			tagView.setPadding(DeviceInfoUtil.getPixelFromDip(10),
					DeviceInfoUtil.getPixelFromDip(5),
					DeviceInfoUtil.getPixelFromDip(10),
					DeviceInfoUtil.getPixelFromDip(5));
			tagLayout.addView(tagView);
			tagView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					TextView textView = (TextView) v;
					CtripActionLogUtil.logCode("c_tag");
					applyTag(textView.getText().toString());
				}
			});
		}
		// Null during the first refresh from onViewCreated, because selectImage runs afterwards
		// and applies the tag itself.
		if(currentResult != null){
			applyTag(currentResult.getEditState().getTag());//再次赋值标签

		}
	}

	/**
	 * Shared carrier for the "tag" and "title" extras; both applyTag and the title watcher put
	 * their latest values on it and pass it to setResult.
	 */
	Intent resultIntent = new Intent();
	/**
	 * 收到标签更新广播时刷新标签列表。
	 */
	private BroadcastReceiver tagReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, android.content.Intent intent) {
			refreshTags();
		};
	};

	@Override
	public void onDestroy() {

		try {
			// The exception is swallowed so that a failed unregister cannot stop super.onDestroy
			// from running.
			getActivity().unregisterReceiver(tagReceiver);//注销receiver
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// An empty listener makes the root view clickable, so taps on empty areas are consumed
		// here instead of reaching views behind the fragment.
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		finishView = (TextView) view.findViewById(R.id.name_finish_tv);
		tagLayout = (FilterLayout) view.findViewById(R.id.image_choose_tag);
		titleContainer = (ViewGroup) view.findViewById(R.id.mTitleContainer);
		titleInput = (EditText) view.findViewById(R.id.edit_input_title);

		// The chips must exist before selectImage runs, because applyTag matches the tag against
		// the children of tagLayout.
		refreshTags();

		titleInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				CtripActionLogUtil.logCode("c_title_edit");
				// Caps the title at 10 characters. Pasting 14 characters deletes the last 4. The
				// deletion triggers afterTextChanged once more with length 10, and that second
				// call passes the check.
				if(s.length() > 10){
					s.delete(10, s.length());
				}
				currentResult.editTitle(s.toString());
				resultIntent.putExtra("title", s.toString());
				// Intent extras 传递即可--------------------------------------
				getActivity().setResult(Activity.RESULT_OK,resultIntent);
			}
		});
		titleInput.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
				boolean isHandled = false;
				if(actionId == EditorInfo.IME_ACTION_DONE){
					// The Done key closes the activity with whatever result was set last.
					getActivity().finish();
					isHandled = true;//处理完成
				}
				return isHandled;
			}
		});
		selectImage(currentIndex);

	}

	private void selectImage(int index) {
		// Throws if index is outside the list.
		currentResult = images.get(index);
		applyTag(currentResult.getEditState().getTag());
		titleInput.setText(currentResult.getEditState().getTitle());
		// Places the cursor after the loaded title.
		titleInput.setSelection(titleInput.length());
	}

	/**
	 * First clears the image's tag, hides the title box and sets the parent's bottom padding to
	 * 20dp. It then walks the chips. The chip whose text equals tag is toggled and every other
	 * chip is deselected. Only selecting a chip stores the tag and shows the title box with 10dp
	 * padding. Applying the already-selected tag therefore clears it: tapping a selected chip
	 * leaves the image with no tag and hides the title field.
	 */
	private void applyTag(String tag) {
		int count = tagLayout.getChildCount();

		currentResult.editTag("");
		// The result's tag stays empty unless a chip becomes selected in the loop below.
		resultIntent.putExtra("tag", "");
		// Intent extras 传递即可--------------------------------------
		getActivity().setResult(Activity.RESULT_OK,resultIntent);
		titleContainer.setVisibility(View.GONE);
		ViewGroup parentView = (ViewGroup) titleContainer.getParent();
		parentView.setPadding(parentView.getPaddingLeft(), parentView.getPaddingTop(), parentView.getPaddingRight(), DeviceInfoUtil.getPixelFromDip(20));
		for(int i=0;i<count;++i){
			TextView textView = (TextView) tagLayout.getChildAt(i);
			if(textView.getText() == null){
				continue;
			}
			if(textView.getText().toString().equals(tag)){
				if(textView.isSelected()){
					textView.setSelected(false);
					currentResult.editTag("");
				}else{
					textView.setSelected(true);
					currentResult.editTag(tag);
					resultIntent.putExtra("tag", tag);
					titleContainer.setVisibility(View.VISIBLE);
					parentView.setPadding(parentView.getPaddingLeft(), parentView.getPaddingTop(), parentView.getPaddingRight(), DeviceInfoUtil.getPixelFromDip(10));
				}
			}else{
				textView.setSelected(false);
			}
		}
	}
}
