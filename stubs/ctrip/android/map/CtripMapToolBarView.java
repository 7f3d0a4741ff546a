// Stand-in for the app's map module CtripMapToolBarView (not available here): the bar of buttons
// over a map: one button per item (a tap tells the select listener which), and the button that
// locates the user.
package ctrip.android.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class CtripMapToolBarView extends LinearLayout {
    public enum ToolBarItemType {
        SEARCH_AREA
    }

    public static class ToolBarItemParams {
        public int mItemId;
        public String mTitle = "";
        public ToolBarItemType mItemType;
    }

    public interface OnToolbarSelectListener {
        void toolBarItemSelect(ToolBarItemParams params);
    }

    private final LinearLayout itemContainer;
    private final ImageView locationButton;
    private OnToolbarSelectListener selectListener;

    public CtripMapToolBarView(Context context) {
        this(context, null);
    }

    public CtripMapToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        itemContainer = new LinearLayout(context);
        itemContainer.setOrientation(HORIZONTAL);
        addView(itemContainer);
        locationButton = new ImageView(context);
        locationButton.setVisibility(GONE);
        addView(locationButton);
    }

    /** shows one button per item; null or empty shows none */
    public void setToolBarDateList(List<ToolBarItemParams> list) {
        itemContainer.removeAllViews();
        if (list == null) {
            return;
        }
        for (final ToolBarItemParams item : list) {
            if (item == null) {
                continue;
            }
            TextView button = new TextView(getContext());
            button.setText(item.mTitle);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null) {
                        selectListener.toolBarItemSelect(item);
                    }
                }
            });
            itemContainer.addView(button);
        }
    }

    public void setToolBarSelectListener(OnToolbarSelectListener listener) {
        selectListener = listener;
    }

    /** what a tap on the locate button does */
    public void setLocationButton(OnClickListener listener) {
        locationButton.setOnClickListener(listener);
    }

    public void setLocationVisibility(boolean visible) {
        locationButton.setVisibility(visible ? VISIBLE : GONE);
    }
}
