/*
 * Edits the title and tag of one image and hands both back as the activity result. The image list
 * comes from the host activity's "all_images" extra, and "current_index" picks the entry. Tag
 * chips are built from the "tags" extra when the view is created and rebuilt on every
 * "TAG_UPDATED" broadcast. Title edits and chip taps write into the current EditResult and into
 * one shared result intent. The keyboard's Done action finishes the activity.
 */
package ctrip.android.hotel.view.UI.image;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.view.common.widget.FilterLayout;
import ctrip.android.hotel.view.common.widget.ImageEditor;
import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageEditFragment extends Fragment {
    /**
     * Replaced in onCreate by the list carried in the activity intent.
     */
    private List<ImageEditor.EditResult> allImages = new ArrayList<>();
    private int currentIndex;
    private ImageEditor.EditResult currentResult;
    private EditText titleEdit;
    /**
     * One intent is reused for every setResult call, so its "title" and "tag" extras hold whatever
     * was written last.
     */
    private Intent resultIntent = new Intent();
    private ViewGroup tagContainer;
    private FilterLayout tagLayout;
    public List<String> mTags;
    /**
     * Rebuilds the chips from the activity intent whenever the tag-update broadcast arrives.
     */
    private BroadcastReceiver tagReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshTags();
        }
    };
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.h_image_edit_fragment, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        allImages = (List<ImageEditor.EditResult>) getActivity().getIntent().getSerializableExtra("all_images");
        currentIndex = getActivity().getIntent().getIntExtra("current_index", 0);
        IntentFilter intentFilter = new IntentFilter("ctrip.android.view.action.TAG_UPDATED");
        // Registered on the activity rather than the fragment, so onDestroy has to unregister it.
        getActivity().registerReceiver(tagReceiver, intentFilter);
    }


    /**
     * Drops every chip and creates one TextView per entry in the intent's "tags" list. It then
     * re-applies the current result's tag so a rebuild keeps the selection. On the call from
     * onViewCreated, currentResult is still null, so showEditResult makes the first selection.
     */
    private void refreshTags() {
        // A broadcast can arrive after the fragment has detached, when there is no activity to
        // read the tags from.
        if(getActivity() == null) return;
        tagLayout.removeAllViews();
        mTags = getActivity().getIntent().getStringArrayListExtra("tags");
        if (mTags != null) {
            for (String tag : mTags) {
                TextView textView = new TextView(getActivity());
                textView.setText(tag);
                textView.setTextColor(getActivity().getResources().getColorStateList(R.color.hotel_image_edit_tag_text_selector));
                textView.setBackgroundResource(R.drawable.hotel_image_edit_tag_bg_selector);
                textView.setPadding(DeviceInfoUtil.getPixelFromDip(10), DeviceInfoUtil.getPixelFromDip(5),
                        DeviceInfoUtil.getPixelFromDip(10),DeviceInfoUtil.getPixelFromDip(5));
                tagLayout.addView(textView);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final TextView textView = (TextView) view;
                        HotelActionLogUtil.logCode("c_tag");
                        // Passes the chip text to selectTag, which toggles it: tapping the
                        // selected chip again clears the tag.
                        selectTag(textView.getText().toString());
                    }
                });
            }
        }
        if (currentResult != null) {
            // Rebuilt chips all start unselected, so this selects the stored tag instead of
            // toggling it off.
            selectTag(currentResult.getEditState().getTag());
        }
    }
    @Override
    public void onDestroy() {
        // unregisterReceiver throws if the receiver is not registered; any exception here is
        // ignored so destruction continues.
        try {
            getActivity().unregisterReceiver(tagReceiver);
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // A clickable root consumes touches so they do not reach views behind this fragment.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tagLayout = view.findViewById(R.id.flowlayout);
        tagContainer = view.findViewById(R.id.hotel_filter_tag_layout);
        titleEdit = view.findViewById(R.id.input_title);
        // Chips must exist before showEditResult runs, because selectTag only matches existing
        // children.
        refreshTags();
        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                HotelActionLogUtil.logCode("c_title_edit");
                // Caps the title at ten characters. For example, a pasted 14-character string has
                // characters 10 to 13 deleted. That delete re-enters this method with length 10,
                // which then passes through.
                if(s.length()>10){
                    s.delete(10, s.length());
                }
                // The watcher is attached before showEditResult, so the setText there also runs
                // this code and writes the stored title back into the result.
                currentResult.editTitle(s.toString());
                resultIntent.putExtra("title", s.toString());
                getActivity().setResult(Activity.RESULT_OK, resultIntent);
            }
        });
        titleEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done closes the activity; the result was already set by the title watcher and by
                // selectTag.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    getActivity().finish();
                    return true;
                }
                return false;
            }
        });
        showEditResult(currentIndex);
    }

    /**
     * Makes the indexed entry current, applies its stored tag to the chips, and loads its title
     * with the cursor at the end.
     */
    private void showEditResult(int currentIndex) {
        currentResult = allImages.get(currentIndex);
        String tag = currentResult.getEditState().getTag();
        selectTag(tag);
        titleEdit.setText(currentResult.getEditState().getTitle());
        titleEdit.setSelection(titleEdit.length());
    }

    /**
     * First resets everything: the tag is cleared on the result and the intent, the container is
     * hidden, and the parent gets 20dp bottom padding. Then the matching chip toggles. If it was
     * selected it is deselected, and the tag stays empty. Otherwise it is selected, the tag is
     * stored, the container is shown, and the padding drops to 10dp. Example: with "A" selected,
     * selectTag("B") deselects A and stores "B". A second selectTag("B") clears it. An unknown or
     * empty tag leaves nothing selected.
     */
    private void selectTag(String tag) {
        int count = tagLayout.getChildCount();
        currentResult.editTag("");
        // The result carries an empty tag until this call selects a matching chip.
        resultIntent.putExtra("tag", "");
        getActivity().setResult(Activity.RESULT_OK, resultIntent);
        tagContainer.setVisibility(View.GONE);
        ViewGroup parent = (ViewGroup) tagContainer.getParent();
        parent.setPadding(parent.getPaddingLeft(), parent.getPaddingTop(),
                parent.getPaddingRight(),DeviceInfoUtil.getPixelFromDip(20));

        for (int i=0;i<count;i++) {
            TextView child = (TextView) tagLayout.getChildAt(i);
            // Chips with null text are skipped and keep their selection state.
            if (child.getText()!=null) {
                if (child.getText().toString().equals(tag)) {
                    if (child.isSelected()) {
                        child.setSelected(false);
                        currentResult.editTag("");
                    } else {
                        child.setSelected(true);
                        currentResult.editTag(tag);
                        resultIntent.putExtra("tag", tag);
                        tagContainer.setVisibility(View.VISIBLE);
                        parent.setPadding(parent.getPaddingLeft(), parent.getPaddingTop(),
                                parent.getPaddingRight(),DeviceInfoUtil.getPixelFromDip(10));

                    }
                } else {
                    child.setSelected(false);
                }
            }

        }
    }
}
