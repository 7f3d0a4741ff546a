/*
 * Builds a panel whose white inner column holds one clickable text row per correction option, at
 * the top of a full-size dimmed backdrop. A row reports its zero-based index to the one listener.
 * A click on the outer view that no row takes reports a dismissal. Each click reads the listener
 * field when it happens, so the listener may be set before or after setItemList.
 */
package ctrip.android.hotel.order.view.detail;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ctrip.android.hotel.model.model.HotelInfoCorrectOptionItemModel;

/**
 * The list of things the user can report as wrong about the hotel (order detail, "correct the
 * hotel's information"): one row per option; a tap reports the option's position. A tap beside
 * the rows (on the dimmed backdrop) closes the list.
 */
public class CorrectionItemListView extends LinearLayout {

    public interface OnDetailItemClickListener {
        void onItemClick(int position);

        void onDismiss();
    }

    /**
     * The only child of the panel; setItemList rebuilds it each time it is called.
     */
    private final LinearLayout rows;
    /**
     * Null until setOnDetailItemClickListener is called; while null, row and backdrop clicks do
     * nothing.
     */
    private OnDetailItemClickListener listener;

    public CorrectionItemListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#99000000"));
        rows = new LinearLayout(context);
        rows.setOrientation(VERTICAL);
        rows.setBackgroundColor(Color.WHITE);
        // The height wraps the rows, so the rest of the outer view shows the backdrop, and taps
        // there reach the outer click listener.
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    public void setItemList(List<HotelInfoCorrectOptionItemModel> items) {
        // Clearing first makes each call replace the rows rather than add to them; a null list
        // leaves the column empty.
        rows.removeAllViews();
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            // Each listener captures its own copy of the index, so the third row reports 2.
            final int position = i;
            TextView row = new TextView(getContext());
            row.setText(items.get(i).content);
            // 12 dp in pixels, e.g. 24 px at density 2.0, used on all four sides.
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
            rows.addView(row);
        }
    }

    public void setOnDetailItemClickListener(OnDetailItemClickListener listener) {
        this.listener = listener;
    }
}
