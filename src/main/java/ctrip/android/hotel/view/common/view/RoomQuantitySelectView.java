/*
 * Shows a room-count bar that, when more than one count is possible, opens a grid of count buttons
 * five per row covering the range from min to max; tapping a button reports that count to a
 * listener and closes the grid. Callers chain the setters to stage values, tips and the listener,
 * then call refreshView. refreshView commits the listener, rebuilds the count list and grid, and
 * decides which tip texts are visible. Grid rows and item holders come from an optional
 * ViewCacheManagerBaseClass when it holds one, otherwise they are created, and the previous grid's
 * views are handed back to that cache before each rebuild. Every method first asks
 * ASMUtils.getInterface for a replacement under this class's key and the method's own index; when
 * one exists the call goes there and the body is skipped.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.base.logical.component.widget.CtripCommonInfoBar;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.viewholder.BaseViewHolder;
import ctrip.android.hotel.view.common.view.viewholder.RoomQuantitySelectItemViewHolder;
import ctrip.android.hotel.view.common.view.viewholder.RoomQuantitySelectRowViewHolder;
import ctrip.android.hotel.view.common.view.viewholder.ViewCacheManagerBaseClass;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;

/**
 * 房间数量选择的view
 *
 * @Class RoomQuantitySelectView
 */
public class RoomQuantitySelectView extends LinearLayout implements BaseViewHolder.onViewDetachListener {
    /**
     * Count strings from min to max inclusive, rebuilt by populateQuantities on each refresh; its
     * size decides whether the bar is clickable and how many grid cells exist.
     */
    private ArrayList<String> quantityItems = new ArrayList<>();
    private int minRoomQuantity;
    private int maxRoomQuantity;
    private int currentSelectedRoomQuantity;
    private String selectedText;
    /**
     * Staged by the setter and only used once refreshView copies it into activeListener, which is
     * the listener the item click handler calls.
     */
    private RoomQuantitySelectViewListener pendingListener;
    private RoomQuantitySelectViewListener activeListener;
    private CharSequence limitedTipText;
    private String surplusRoomCountTip;
    /**
     * When non-empty, refreshView shows it in the surplus tip view, disables the bar and returns
     * early, so the cancel-policy tip is not updated on that refresh.
     */
    private String buttonTip;
    private CtripCommonInfoBar roomNumBar;
    private View containerLayout;
    private LinearLayout gridLayout;

    private TextView surplusRoomQuantityTip, limitedTip, cancelPolicyChangeTip;

    /**
     * Optional pool of view holders; when null, every row and item is created anew and nothing is
     * recycled.
     */
    private ViewCacheManagerBaseClass cacheManager;
    /**
     * The tip texts start empty so getTip and refreshView show nothing until a setter supplies
     * text.
     */
    private String ppDiscountReCountTip = "";
    private String cancelPolicyChangeTipText = "";
	private String roomNotEnoughTip = "";

    public RoomQuantitySelectView(Context context) {
        super(context);
        initViews();
    }

    public RoomQuantitySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RoomQuantitySelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Set this before refreshView so that buildGrid can reuse cached holders and return the old
     * grid's views to the same cache.
     */
    public void setViewCacheManagerBaseClass(ViewCacheManagerBaseClass cacheManagerBaseClass) {
        if (ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 1) != null) {
            ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 1).accessFunc(1, new Object[]{cacheManagerBaseClass}, this);
            return;
        }
        cacheManager = cacheManagerBaseClass;
    }

    @Override
    public void onDetach(BaseViewHolder holder) {
        if (ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 2) != null) {
            ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 2).accessFunc(2, new Object[]{holder}, this);
            return;
        }
        if (holder != null && holder.mContentView != null) {
            holder.mContentView.setOnClickListener(null);
        }
    }

    /**
     * Stores the count to highlight and show on the bar; like every setter here it takes effect
     * only on the next refreshView and returns this for chaining.
     */
    public RoomQuantitySelectView setCurrentSelectedRoomQuantity(int roomQuantity) {
        if (ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 3) != null) {
            return (RoomQuantitySelectView) ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 3).accessFunc(3, new Object[]{new Integer(roomQuantity)}, this);
        }
        currentSelectedRoomQuantity = roomQuantity;
        return this;
    }

    /**
     * Upper bound of the inclusive range; with min 1 and max 3 the grid holds 1, 2 and 3, and a
     * max below min leaves the list empty and the bar disabled.
     */
    public RoomQuantitySelectView setMaxRoomQuantity(int roomQuantity) {
        if (ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 4) != null) {
            return (RoomQuantitySelectView) ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 4).accessFunc(4, new Object[]{new Integer(roomQuantity)}, this);
        }
        maxRoomQuantity = roomQuantity;
        return this;
    }

    public RoomQuantitySelectView setMinRoomQuantity(int roomQuantity) {
        if (ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 5) != null) {
            return (RoomQuantitySelectView) ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 5).accessFunc(5, new Object[]{new Integer(roomQuantity)}, this);
        }
        minRoomQuantity = roomQuantity;
        return this;
    }

    public RoomQuantitySelectView setRoomQuantitySelectViewListener(RoomQuantitySelectViewListener listener) {
        if (ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 6) != null) {
            return (RoomQuantitySelectView) ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 6).accessFunc(6, new Object[]{listener}, this);
        }
        pendingListener = listener;
        return this;
    }

    public RoomQuantitySelectView setLimitedTip(CharSequence tip) {
        if (ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 7) != null) {
            return (RoomQuantitySelectView) ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 7).accessFunc(7, new Object[]{tip}, this);
        }
        limitedTipText = tip;
        return this;
    }

    public RoomQuantitySelectView setSurplusRoomCountTip(String tip) {
        if (ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 8) != null) {
            return (RoomQuantitySelectView) ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 8).accessFunc(8, new Object[]{tip}, this);
        }
        surplusRoomCountTip = tip;
        return this;
    }

    /**
     * Highest-priority tip in refreshView, ahead of the surplus-count and not-enough tips.
     */
    public RoomQuantitySelectView setBotaoTip(String tip) {
        if (ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 9) != null) {
            return (RoomQuantitySelectView) ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 9).accessFunc(9, new Object[]{tip}, this);
        }
        buttonTip = tip;
        return this;
    }

    public RoomQuantitySelectView setPPDiscountReCountTip(String reCountTip) {
        if (ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 10) != null) {
            return (RoomQuantitySelectView) ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 10).accessFunc(10, new Object[]{reCountTip}, this);
        }
        ppDiscountReCountTip = reCountTip;
        return this;
    }

    public RoomQuantitySelectView setCancelPolicyChangeTip(String tip) {
        if (ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 11) != null) {
            return (RoomQuantitySelectView) ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 11).accessFunc(11, new Object[]{tip}, this);
        }
        cancelPolicyChangeTipText = tip;
        return this;
    }
	
	/**
	 * Lowest-priority tip in refreshView, shown only when the button and surplus-count tips are
	 * empty.
	 */
	public RoomQuantitySelectView setRoomNotEnoughTip(String tip) {
        if (ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 12) != null) {
            return (RoomQuantitySelectView) ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 12).accessFunc(12, new Object[]{tip}, this);
        }
        roomNotEnoughTip = tip;
        return this;
    }

    /**
     * 刷新
     *
     * @return void
     */
    public void refreshView() {
        if (ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 13) != null) {
            ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 13).accessFunc(13, new Object[0], this);
            return;
        }
        // The listener is committed here, so a listener set after the last refresh is not called
        // by item taps until the next refresh.
        activeListener = pendingListener;
        // The count list must be rebuilt before hasMultipleItems and buildGrid read it.
        populateQuantities(maxRoomQuantity, minRoomQuantity, currentSelectedRoomQuantity);
        // The bar shows the selected count followed by the room unit suffix, even when that count
        // lies outside the min..max range.
        roomNumBar.setValueText(currentSelectedRoomQuantity + "间");

        // With a single count, for example min = max = 2, or with none, there is nothing to
        // choose, so the bar is disabled, shows no arrow, and the grid container is hidden.
        if (hasMultipleItems()) {
            roomNumBar.setEnabled(true);
            roomNumBar.setHasArrow(true);
            // The grid is rebuilt here, but the container's visibility is left as it was; only
            // expand and collapse change it after this point.
            buildGrid();
            roomNumBar.setOnClickListener(toggleClickListener);
        } else {
            roomNumBar.setEnabled(false);
            roomNumBar.setHasArrow(false);
            roomNumBar.setOnClickListener(null);
            containerLayout.setVisibility(GONE);
        }

        // The limited tip is shown only for non-empty text; null or empty hides it.
        if (limitedTipText != null && limitedTipText.length() > 0) {
            limitedTip.setText(limitedTipText);
            HotelUtils.setViewVisiblity(limitedTip, true);
        } else {
            HotelUtils.setViewVisiblity(limitedTip, false);
        }

        // At most one text goes into the surplus tip view, in priority order: button tip, surplus
        // count, then not enough. The button tip also sets grey 12 dip text and disables the bar
        // even if the branch above enabled it.
        if (!StringUtil.emptyOrNull(buttonTip)) {
            HotelUtils.setViewVisiblity(surplusRoomQuantityTip, true);
            surplusRoomQuantityTip.setTextColor(Color.parseColor("#999999"));
            surplusRoomQuantityTip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            surplusRoomQuantityTip.setText(buttonTip);
            roomNumBar.setEnabled(false);
            roomNumBar.setHasArrow(false);
            // This early return skips the cancel-policy tip update below, so that view keeps
            // whatever state it had.
            return;
        } else if (!StringUtil.emptyOrNull(surplusRoomCountTip)) {
            surplusRoomQuantityTip.setText(surplusRoomCountTip);
            HotelUtils.setViewVisiblity(surplusRoomQuantityTip, true);
            // Padding is reset here because the not-enough branch below sets a 7 dip right padding
            // on the same view.
            surplusRoomQuantityTip.setPadding(0, 0, 0, 0);
        } else if (!StringUtil.emptyOrNull(roomNotEnoughTip)){ //剩余不足写这里
            surplusRoomQuantityTip.setText(roomNotEnoughTip);
            HotelUtils.setViewVisiblity(surplusRoomQuantityTip, true);
            surplusRoomQuantityTip.setPadding(0, 0, DeviceUtil.getPixelFromDip(7), 0);
        } else {
            HotelUtils.setViewVisiblity(surplusRoomQuantityTip, false);
        }

        // Shows the joined cancel-policy and discount tips, and hides the view when getTip returns
        // an empty string.
        if (cancelPolicyChangeTip != null) {
            String tip = getTip();
            cancelPolicyChangeTip.setText(tip);
            cancelPolicyChangeTip.setVisibility((tip.length() > 0) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * True only for two or more counts; an empty list is treated the same as a single count.
     */
    private boolean hasMultipleItems() {
        if (ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 14) != null) {
            return (Boolean) ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 14).accessFunc(14, new Object[0], this);
        }
        return quantityItems.size() > 1;
    }

    /**
     * Opens the grid and sets arrow type 2. The cancel tip is hidden while the grid is open, and
     * collapse brings it back.
     */
    private void expand() {
        if (ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 15) != null) {
            ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 15).accessFunc(15, new Object[0], this);
            return;
        }
        containerLayout.setVisibility(VISIBLE);
        gridLayout.setVisibility(VISIBLE);
        roomNumBar.setArrowType(2);
        if (cancelPolicyChangeTip != null) {
            cancelPolicyChangeTip.setVisibility(View.GONE);
        }
    }

    /**
     * Reverses expand and sets arrow type 1. The cancel tip is shown again only when getTip has
     * text, so an empty tip stays hidden.
     */
    private void collapse() {
        if (ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 16) != null) {
            ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 16).accessFunc(16, new Object[0], this);
            return;
        }
        gridLayout.setVisibility(GONE);
        containerLayout.setVisibility(GONE);
        roomNumBar.setArrowType(1);
        String tip = getTip();
        if (cancelPolicyChangeTip != null && !StringUtil.isEmpty(tip)) {
            cancelPolicyChangeTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Joins the two tips with a newline only when both are present: "A" and "B" give "A\nB", empty
     * and "B" give "B", and two empty tips give "".
     */
    private String getTip() {
        if (ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 17) != null) {
            return (String) ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 17).accessFunc(17, new Object[0], this);
        }
        StringBuilder tipBuilder = new StringBuilder();
        if (!StringUtil.isEmpty(cancelPolicyChangeTipText)) {
            tipBuilder.append(cancelPolicyChangeTipText);
        }
        if (!StringUtil.isEmpty(ppDiscountReCountTip)) {
            if (tipBuilder.length() > 0) {
                tipBuilder.append("\n");
            }
            tipBuilder.append(ppDiscountReCountTip);
        }
        return tipBuilder.toString();
    }

    /**
     * Runs from every constructor; later methods use these fields without null checks except
     * gridLayout and cancelPolicyChangeTip, so the inflated layout must contain these ids.
     */
    private void initViews() {
        if (ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 18) != null) {
            ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 18).accessFunc(18, new Object[0], this);
            return;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.hotel_room_quantity_select_view, this);
        gridLayout = (LinearLayout) findViewById(R.id.grid_layout);
        roomNumBar = (CtripCommonInfoBar) findViewById(R.id.room_num_bar);
        containerLayout = findViewById(R.id.container_layout);
        surplusRoomQuantityTip = (TextView) findViewById(R.id.surplus_room_quantity_tip);
        limitedTip = (TextView) findViewById(R.id.limited_tip);
        cancelPolicyChangeTip = (TextView) findViewById(R.id.cancelPolicyChangeTip);
    }

    /**
     * Fills quantityItems with min..max inclusive as strings; for example, min 1 and max 4 give
     * "1","2","3","4", and max below min gives an empty list. The selected count is kept as text
     * so that bindItemViewHolder can compare it with each item string.
     */
    private void populateQuantities(int max, int min, int selected) {
        if (ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 19) != null) {
            ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 19).accessFunc(19, new Object[]{new Integer(max), new Integer(min), new Integer(selected)}, this);
            return;
        }
        quantityItems.clear();
        int current = min;
        while (current <= max) {
            quantityItems.add(String.valueOf(current));
            current++;
        }
        selectedText = String.valueOf(selected);
    }

    private void buildGrid() {
        if (ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 20) != null) {
            ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 20).accessFunc(20, new Object[0], this);
            return;
        }
        // recycleGridViews runs before removeAllViews because after removal the grid has no rows
        // left to hand back to the cache.
        if (gridLayout == null) return;
        recycleGridViews();
        gridLayout.removeAllViews();
        int total = quantityItems.size();
        // This is the ceiling of total / 5; for example, 12 counts give 3 rows and 10 counts give
        // 2.
        int rowCount = total / 5 + (total % 5 != 0 ? 1 : 0);
        int gap = DeviceInfoUtil.getPixelFromDip(10);
        // Five equal cells fill the screen width minus 15 dip on each side and four 10 dip gaps;
        // if one dip is 3 px on a 1080 px screen, that is (1080 - 90 - 120) / 5 = 174 px per cell.
        int itemWidth = (getScreenWidth() - DeviceInfoUtil.getPixelFromDip(15) * 2 - gap * 4) / 5;
        int index = 0;
        for (int row = 0; row < rowCount; row++) {
            // The last row holds the remainder, so 12 counts give rows of 5, 5 and 2, while 10
            // counts give two full rows of 5.
            int itemCount = (row == rowCount - 1) ? (total - row * 5) : 5;
            LinearLayout rowView = getRowView();
            for (int col = 0; col < itemCount; col++) {
                // index advances only when a cell is actually added, so a holder lacking its views
                // does not consume a count.
                if (index < quantityItems.size()) {
                    final String qtyText = quantityItems.get(index);
                    RoomQuantitySelectItemViewHolder childHolder = getItemViewHolder();
                    if (childHolder != null && childHolder.mContentView != null && childHolder.textView != null) {
                        bindItemViewHolder(qtyText, childHolder);
                        LayoutParams params = new LayoutParams(itemWidth, DeviceInfoUtil.getPixelFromDip(28));
                        // A left margin goes only between cells, so five cells and four gaps add
                        // up to the width computed above.
                        if (col != 0) {
                            params.leftMargin = gap;
                        }
                        rowView.addView(childHolder.mContentView, params);
                        index++;
                    }
                }
            }
            LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Rows after the first get a 10 dip top margin, which matches the horizontal gap.
            if (row != 0) {
                rowParams.topMargin = DeviceInfoUtil.getPixelFromDip(10);
            }
            gridLayout.addView(rowView, rowParams);
        }
    }

    /**
     * Returns the cache's holder when it has one; otherwise it inflates and builds a new one.
     * Either way, this view is registered as the holder's detach listener.
     */
    private RoomQuantitySelectItemViewHolder getItemViewHolder() {
        if (ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 21) != null) {
            return (RoomQuantitySelectItemViewHolder) ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 21).accessFunc(21, new Object[0], this);
        }
        RoomQuantitySelectItemViewHolder viewHolder;
        if (cacheManager != null && cacheManager.getViewHolder(RoomQuantitySelectItemViewHolder.class.getName()) != null) {
            viewHolder = (RoomQuantitySelectItemViewHolder) cacheManager.getViewHolder(RoomQuantitySelectItemViewHolder.class.getName());
        } else {
            viewHolder = new RoomQuantitySelectItemViewHolder();
            viewHolder.init(getContext(), LayoutInflater.from(getContext()));
            viewHolder.build();
        }
        viewHolder.setViewDetachListener(this);
        return viewHolder;
    }

    /**
     * Selection is cleared first because a reused holder keeps its earlier selected state. The
     * parsed count, 0 if the text is not numeric, is stored on the holder for selectClickListener
     * to report.
     */
    private void bindItemViewHolder(final String qtyText, RoomQuantitySelectItemViewHolder viewHolder) {
        if (ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 22) != null) {
            ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 22).accessFunc(22, new Object[]{qtyText, viewHolder}, this);
            return;
        }
        if (viewHolder == null || viewHolder.mContentView == null || viewHolder.textView == null)
            return;
        viewHolder.mContentView.setSelected(false);
        viewHolder.textView.setSelected(false);
        viewHolder.textView.setText(qtyText);
        viewHolder.roomQuantity = StringUtil.toInt(qtyText, 0);
        viewHolder.mContentView.setOnClickListener(selectClickListener);
        // The comparison is on strings, so selected 3 matches the item "3", and a selected count
        // outside the range highlights no cell.
        if (!StringUtil.emptyOrNull(selectedText) && selectedText.equals(qtyText)) {
            viewHolder.mContentView.setSelected(true);
            viewHolder.textView.setSelected(true);
        }
    }

    /**
     * Reuses the cached row holder's content view, cast to LinearLayout, when the cache has one;
     * otherwise it creates a new LinearLayout, which lays cells out horizontally by default.
     */
    private LinearLayout getRowView() {
        if (ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 23) != null) {
            return (LinearLayout) ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 23).accessFunc(23, new Object[0], this);
        }
        if (cacheManager == null || cacheManager.getViewHolder(RoomQuantitySelectRowViewHolder.class.getName()) == null) {
            return new LinearLayout(getContext());
        } else {
            RoomQuantitySelectRowViewHolder viewHolder = (RoomQuantitySelectRowViewHolder) cacheManager.getViewHolder(RoomQuantitySelectRowViewHolder.class.getName());
            return (LinearLayout) viewHolder.mContentView;
        }
    }

    /**
     * Gives each LinearLayout row and then the grid itself to the cache. It does nothing when
     * there is no cache, no grid, or the grid has no children.
     */
    private void recycleGridViews() {
        if (ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 24) != null) {
            ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 24).accessFunc(24, new Object[0], this);
            return;
        }
        if (cacheManager == null || gridLayout == null || gridLayout.getChildCount() <= 0)
            return;

        for (int i = 0; i < gridLayout.getChildCount(); i++) {
            View rowView = gridLayout.getChildAt(i);
            if (rowView instanceof LinearLayout) {
                LinearLayout row = (LinearLayout) rowView;
                cacheManager.recycleViewGroup(row);
            }
        }
        cacheManager.recycleViewGroup(gridLayout);
    }

    /**
     * Uses the full default display width in pixels, not this view's own width, so the cell size
     * ignores any parent padding or margins.
     */
    private int getScreenWidth() {
        if (ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 25) != null) {
            return (Integer) ASMUtils.getInterface("62a61ba6e59b46cb84b1eac3e3c4bc45", 25).accessFunc(25, new Object[0], this);
        }
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * Logs a trace, then opens the grid when the container is GONE and closes it otherwise; an
     * INVISIBLE container therefore counts as open.
     */
    private final OnClickListener toggleClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("e0e739eebb58445f7401e73e16b8b9b2", 1) != null) {
                ASMUtils.getInterface("e0e739eebb58445f7401e73e16b8b9b2", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            UBTLogUtil.logDevTrace("c_room_number", null);
            if (containerLayout.getVisibility() != GONE) {
                collapse();
            } else {
                expand();
            }
        }
    };

    /**
     * Takes the holder from the clicked view's tag and reports its count. If the tag is not an
     * item holder or no listener is active, nothing is reported and the grid stays open. The bar
     * text and highlight change only when the caller sets the new count and calls refreshView.
     */
    private final OnClickListener selectClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("c11a86f9d0449574f8ed8eebb89e2112", 1) != null) {
                ASMUtils.getInterface("c11a86f9d0449574f8ed8eebb89e2112", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            UBTLogUtil.logDevTrace("c_select_number", null);
            if (v.getTag() instanceof RoomQuantitySelectItemViewHolder && activeListener != null) {
                RoomQuantitySelectItemViewHolder holder = (RoomQuantitySelectItemViewHolder) v.getTag();
                activeListener.onRoomQuantityChange(holder.roomQuantity);
                collapse();
            }
        }
    };

    /**
     * Receives the tapped count; selectClickListener closes the grid right after this call
     * returns.
     */
    public interface RoomQuantitySelectViewListener {
        public void onRoomQuantityChange(int roomQuantity);
    }
}
