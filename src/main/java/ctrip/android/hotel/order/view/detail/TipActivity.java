/*
 * Shows a title over a dimmed full-screen background, and under it either a plain message or a
 * list to pick from. The intent action chooses the mode: ACTION_PICK shows the list and anything
 * else shows the message. The title, the colors and the list contents all come from intent extras.
 * Tapping the background closes the screen with no result set. Tapping an enabled list row returns
 * RESULT_OK with the row's index and text. Rows are built by the static ChoiceItemBinder, which
 * reads settings that showOptions copies into static fields.
 */
package ctrip.android.hotel.order.view.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.base.component.CtripBaseApplication;

import java.util.ArrayList;
import java.util.List;

public class TipActivity extends Activity {

    private String action;

    private List<CharSequence> options = new ArrayList<>();

    private BaseAdapter adapter;

    private CharSequence titleText;
    private CharSequence messageText;

    private RelativeLayout.LayoutParams titleLayoutParams;
    private int titleGravity;
    private int windowBackground;
    private View contentView;
    private LinearLayout containerLayout;

    private TextView titleView;
    private TextView messageView;
    private ListView listView;

    /**
     * These static fields are shared by every instance and by the static binder, and each
     * showOptions call overwrites them. highlightSelected is set per row in getView and read in
     * bindView, so the two must run in that order for the same row.
     */
    private static boolean needMaskWhenSelected = true;
    private static boolean highlightSelected;
    private static int horizontalMargin;
    private static int titleBackground;
    private static int currentIndex;
    private static int pickItemGravity;
    private static int pickItemTextSize;
    private static int notEnableIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_activity_tip_layout);
        action = getIntent().getAction();
        contentView = findViewById(R.id.mContent);
        containerLayout = (LinearLayout) findViewById(R.id.mContainer);
        titleLayoutParams = (RelativeLayout.LayoutParams) containerLayout.getLayoutParams();
        // If the caller gives no color, the background is black at alpha 0xC0, which is 192 of 255
        // or about 75 percent opaque.
        windowBackground = getIntent().getIntExtra("window_bg",
                Color.argb(0xC0, 0x00, 0x00, 0x00));
        contentView.setBackgroundColor(windowBackground);
        titleView = (TextView) findViewById(R.id.mTitleView);
        listView = (ListView) findViewById(R.id.mListView);
        messageView = (TextView) findViewById(R.id.mMessageView);
        // setResult is never called on this path, so the caller receives RESULT_CANCELED.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initTitle();
        if (Intent.ACTION_PICK.equals(action)) {
            showOptions();
        } else {
            showMessage();
        }
    }

    private void initTitle() {
        titleText = getIntent().getCharSequenceExtra("title");
        titleGravity = getIntent().getIntExtra("title_gravity", Gravity.LEFT);
        // The title background defaults to the hotel_tip_top drawable when the extra is absent.
        titleBackground = getIntent().getIntExtra("titel_backgroud", R.drawable.hotel_tip_top);
        horizontalMargin = getIntent().getIntExtra("margin_horizontal", 0);
        // A margin of zero or less leaves the container's inflated margins unchanged. A positive
        // value is applied to both the left and right sides.
        if (horizontalMargin > 0) {
            titleLayoutParams.rightMargin = titleLayoutParams.leftMargin = horizontalMargin;
        }
        titleView.setGravity(titleGravity);
        titleView.setText(titleText);
        titleView.setBackgroundResource(titleBackground);

        // The delete icon is cleared before a custom close drawable is applied. This order means a
        // close_drawable_id still shows on the right even when noshow_deleteicon is true.
        boolean hideDeleteIcon = getIntent().getBooleanExtra("noshow_deleteicon", false);
        if (hideDeleteIcon) {
            titleView.setCompoundDrawables(null, null, null, null);
        }

        int closeDrawableId = getIntent().getIntExtra("close_drawable_id", 0);
        if (closeDrawableId > 0) {
            Drawable drawable = getResources().getDrawable(closeDrawableId);
            if (drawable != null) {
                // setCompoundDrawables draws a drawable using its bounds, so the bounds are set to
                // the drawable's intrinsic size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                titleView.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }

    private void showMessage() {
        listView.setVisibility(View.GONE);
        messageView.setVisibility(View.VISIBLE);
        messageText = getIntent().getCharSequenceExtra("message");
        messageView.setText(messageText);
    }

    /**
     * Options are read as a String list first, then as a CharSequence list. If both extras are
     * absent, options becomes null, and getCount reports that as zero rows.
     */
    private void showOptions() {
        listView.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
        List<String> optionsOrigin = getIntent().getStringArrayListExtra("options");
        if (optionsOrigin != null) {
            for (CharSequence item : optionsOrigin) {
                options.add(item);
            }
        } else {
            options = getIntent().getCharSequenceArrayListExtra("options");
        }
        // The defaults of -1 mean no row is marked current and no row is disabled.
        currentIndex = getIntent().getIntExtra("current_index", -1);
        pickItemGravity = getIntent().getIntExtra("pick_item_gravity", Gravity.LEFT);
        pickItemTextSize = getIntent().getIntExtra("pick_item_size", 0);
        notEnableIndex = getIntent().getIntExtra("not_enable_index", -1);
        needMaskWhenSelected = getIntent().getBooleanExtra("need_mask_when_selected", true);

        // Each row is made and filled by the choice binder.
        final ChoiceItemBinder binder = new ChoiceItemBinder();
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return options == null ? 0 : options.size();
            }

            @Override
            public Object getItem(int position) {
                return options.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // getView runs before bindView because getView sets highlightSelected for this
                // position, and bindView reads it.
                View row = binder.getView(position, convertView, parent);
                binder.bindView(row, options.get(position));
                return row;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: with not_enable_index 2, tapping row 2 does nothing and the screen
                // stays open.
                if (notEnableIndex != position) {
                    Intent intent = new Intent();
                    intent.putExtra("current_index", position);
                    // The returned text is the option at that position converted with toString, so
                    // any text styling is dropped.
                    intent.putExtra("option", parent.getItemAtPosition(position).toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Creates and reuses the list rows, storing a ViewHolder in each row's tag and styling rows
     * from the activity's static settings.
     */
    public static class ChoiceItemBinder {


        public int getItemViewType(int position) {
            // Returns the same value for every position, so every row is one view type.
            return String.class.hashCode();
        }

        /**
         * The current row's text gets a blue color span over its whole length only when
         * need_mask_when_selected is true. For example, with current_index 1 and the mask off, row
         * 1 shows only its indicator and keeps plain text. A row with no ViewHolder tag is left
         * unchanged.
         */
        public void bindView(View convertView, CharSequence objectItem) {
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) return;
            if (highlightSelected && needMaskWhenSelected) {
                SpannableStringBuilder style = new SpannableStringBuilder(objectItem);
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#099fde")), 0, objectItem.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                viewHolder.textView.setText(style);
            } else {
                viewHolder.textView.setText(objectItem);
            }
            viewHolder.textView.setGravity(pickItemGravity);
        }

        public void updateView(View convertView, CharSequence objectItem, CharSequence lastItem) {

        }

        /**
         * Rows are inflated with the application context. The text size is applied only when a row
         * is first created and only if it is positive, so reused rows keep the size they already
         * have. Indicator visibility and highlightSelected are recomputed on every call.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(CtripBaseApplication.getInstance(), R.layout.hotel_view_single_chioce_item_1, null);
                viewHolder = new ViewHolder();
                viewHolder.indicatorView = (ImageView) convertView.findViewById(R.id.mIndicator);
                viewHolder.textView = (TextView) convertView.findViewById(R.id.mText0);
                if (pickItemTextSize > 0) {
                    viewHolder.textView.setTextSize(pickItemTextSize);
                }
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.indicatorView.setVisibility(position == currentIndex ? View.VISIBLE : View.GONE);
            if (position == currentIndex) {
                highlightSelected = true;
            } else {
                highlightSelected = false;
            }
            return convertView;
        }

        class ViewHolder {
            ImageView indicatorView;
            TextView textView;
        }
    }
}
