/*
 * Renders the inherited menuText as a ListView inside an inflated layout, with an optional title.
 * A tapped row dismisses the dialog and then calls the listener at the same index. The list height
 * is fixed to itemHeight times visibleLineCount, so the default 3.5 shows half of a fourth row.
 * The title and the line count are read in onCreateView, so they must be set before the view is
 * created. The adapter reads the menuText field each time it is asked.
 */
package ctrip.android.hotel.view.common.widget;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

public class CtripWordMenuDialogFragment extends CtripMunuDialogFragment {
    private ListView menuList;
    private TextView titleView;
    /**
     * Computed in onCreateView and read by MenuAdapter when it builds rows.
     */
    private int itemHeight;
    private int itemHorizontalPadding;

    /**
     * 展示行数，默认值3.5行
     */
    private float visibleLineCount = 3.5F;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (ASMUtils.getInterface("3c70f6b89d23813d2d7b676b07f5c775", 1) != null) {
            return (View) ASMUtils.getInterface("3c70f6b89d23813d2d7b676b07f5c775", 1).accessFunc(1, new Object[]{inflater, container, savedInstanceState}, this);
        }
        // Each row is 50 dp tall, with 40 dp of padding on both sides.
        itemHeight = DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 50);
        itemHorizontalPadding = DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 40);
        View view = inflater.inflate(R.layout.common_dialog_word_menu_layout, container, false);
        // Taps on the root reach mSpaceClickListener, which dismisses only when isSpaceable is
        // true.
        view.setOnClickListener(mSpaceClickListener);
        titleView = (TextView) view.findViewById(R.id.titel_text);

        // The title view is shown only for non-empty text; otherwise it keeps the visibility set
        // in the layout.
        if (!StringUtil.emptyOrNull(mTitleTxt)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(mTitleTxt);
        }
        menuList = (ListView) view.findViewById(R.id.list_menu);
        Drawable divider = getResources().getDrawable(R.color.table_stroke);
        menuList.setDivider(divider);
        menuList.setDividerHeight(2);
        menuList.setCacheColorHint(0x00000000);
        menuList.setSelector(R.drawable.common_list_light_gray_bg_state);
        menuList.setFooterDividersEnabled(false);

        MenuAdapter adapter = new MenuAdapter();
        menuList.setAdapter(adapter);
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                if (ASMUtils.getInterface("ec28a37981613d1339eb401a712612b0", 1) != null) {
                    ASMUtils.getInterface("ec28a37981613d1339eb401a712612b0", 1).accessFunc(1, new Object[]{parent, itemView, new Integer(position), new Long(id)}, this);
                    return;
                }
                // The dialog is dismissed first, then the listener gets the tapped row view.
                CtripWordMenuDialogFragment.this.dismiss();
                // Relies on listeners having an entry at every menu index; a null entry is
                // skipped.
                if (listeners.get(position) != null)
                    listeners.get(position).onClick(itemView);
            }

        });

        // Example: 50 dp at density 2 is 100 px, and 100 * 3.5 gives a 350 px list. This height
        // stays fixed however many items there are.
        int listHeight = (int) (itemHeight * visibleLineCount);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, listHeight);
        menuList.setLayoutParams(layoutParams);

        return view;
    }

    /**
     * 设置最大展示行数，默认展示3.5行。最多只能设置5.5行
     */
    public void setShowLines(float count) {
        if (ASMUtils.getInterface("3c70f6b89d23813d2d7b676b07f5c775", 2) != null) {
            ASMUtils.getInterface("3c70f6b89d23813d2d7b676b07f5c775", 2).accessFunc(2, new Object[]{new Float(count)}, this);
            return;
        }
        // Zero or negative counts are ignored, and anything above 5.5 becomes 5.5; for example 7
        // gives 5.5 and 2 stays 2.
        if (count > 0)
            visibleLineCount = count > 5.5 ? 5.5F : count;
    }


    private class MenuAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (ASMUtils.getInterface("7e15b6fed3245893ca95649386cf542c", 1) != null) {
                return (Integer) ASMUtils.getInterface("7e15b6fed3245893ca95649386cf542c", 1).accessFunc(1, new Object[0], this);
            }
            // The row count follows whatever list menuText holds when the ListView asks.
            return menuText.size();
        }

        @Override
        public Object getItem(int position) {
            if (ASMUtils.getInterface("7e15b6fed3245893ca95649386cf542c", 2) != null) {
                return (Object) ASMUtils.getInterface("7e15b6fed3245893ca95649386cf542c", 2).accessFunc(2, new Object[]{new Integer(position)}, this);
            }
            return menuText.get(position);
        }

        @Override
        public long getItemId(int position) {
            if (ASMUtils.getInterface("7e15b6fed3245893ca95649386cf542c", 3) != null) {
                return (Long) ASMUtils.getInterface("7e15b6fed3245893ca95649386cf542c", 3).accessFunc(3, new Object[]{new Integer(position)}, this);
            }
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (ASMUtils.getInterface("7e15b6fed3245893ca95649386cf542c", 4) != null) {
                return (View) ASMUtils.getInterface("7e15b6fed3245893ca95649386cf542c", 4).accessFunc(4, new Object[]{new Integer(position), convertView, parent}, this);
            }
            TextView textView = null;
            // A new TextView is styled only when no recycled view is passed in. A recycled row
            // keeps its height, padding and style, and only its text is replaced.
            if (convertView == null) {
                convertView = textView = new TextView(getActivity());
                textView.setHeight(itemHeight);
                textView.setPadding(itemHorizontalPadding, 0, itemHorizontalPadding, 0);
                textView.setGravity(Gravity.CENTER);
                textView.setTextAppearance(getActivity(), R.style.text_16_26aaf2);
            } else {
                textView = (TextView) convertView;
            }
            // Leading and trailing whitespace is trimmed from each label before display.
            textView.setText(menuText.get(position).trim());

            return convertView;
        }

    }
}
