/*
 * Shows a full-screen popup with a price grid and a star grid bound to the "price" and "star"
 * groups of the price/star virtual filter root. showPopWindow snapshots the filter state and plays
 * the enter animation, and item taps toggle nodes in place. The confirm button marks the choice
 * confirmed and notifies the callback; any other dismissal restores the snapshot. dismiss plays an
 * exit animation, and DismissAnimationListener removes the window only after that animation ends.
 * setAnchorView must be called before showPopWindow, because the window is shown relative to the
 * anchor.
 */
package ctrip.android.hotel.view.UI.filter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.view.HotelTextPageDialog;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.FilterRoot;
import ctrip.android.hotel.viewmodel.filter.UnlimitedFilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;

import java.util.Iterator;

public class HotelPriceStarPopWindow extends PopupWindow {
    private Context context;
    private View contentView;
    /**
     * Reset by showPopWindow, set by the confirm button and read by dismiss to decide whether to
     * roll back.
     */
    private boolean confirmed = false;
    private FilterRoot filterRoot;
    private AdvancedFilterTargetFragmentCallback callback;
    private View anchorView;
    /**
     * One listener serves both grids; the clicked grid's adapter supplies the group and the node.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent,
                                View view, int position, long id) {
            CtripActionLogUtil.logCode("c_item");
            FilterNodeAdapter adapter = (FilterNodeAdapter) parent.getAdapter();
            FilterGroup group = adapter.getGroup();
            FilterNode node = adapter.getItem(position);
            // a selected "unlimited" node or single-choice item cannot be deselected
            if ((node.isSelected()) && ((node instanceof UnlimitedFilterNode) || (group.isSingleChoice())))
                return;
            // Toggles through the node's own select request, then redraws the whole grid so every
            // cell reflects the state after the request.
            node.requestSelect(!node.isSelected());
            adapter.notifyDataSetChanged();
        }
    };

    public HotelPriceStarPopWindow(Activity activity, HotelAdvancedFilterRoot filterRoot,
                                   AdvancedFilterTargetFragmentCallback callback) {
        context = activity;
        // Must be assigned before createContentView runs on the next line, because it reads
        // this.filterRoot to bind both grids.
        this.filterRoot = filterRoot
                .getVirtualFilterRoot("filter_root_price_star");
        this.callback = callback;
        setContentView(createContentView(filterRoot.getHotelType()));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A translucent dark backdrop; a non-null background is also what lets outside touches
        // dismiss a PopupWindow.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#B0000000")));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Wraps the inflated content in a full-size frame with the content pinned to the bottom;
     * clicks on the frame itself dismiss the popup.
     */
    private View createContentView(int hotelType) {
        ViewGroup container = new FrameLayout(this.context);
        container.setFocusable(true);
        container.setFocusableInTouchMode(true);
        contentView = LayoutInflater.from(this.context).inflate(
                R.layout.hotel_price_star, null);
        GridView gridView = (GridView) contentView
                .findViewById(R.id.filter_price_grid);
        gridView.setOnItemClickListener(this.itemClickListener);
        FilterNodeAdapter adapter = new FilterNodeAdapter(
                this.context);
        gridView.setAdapter(adapter);
        adapter.setGroup((FilterGroup) this.filterRoot
                .getChild("price"));
        gridView = (GridView) contentView
                .findViewById(R.id.filter_star_grid);
        gridView.setOnItemClickListener(this.itemClickListener);
        adapter = new FilterNodeAdapter(this.context);
        gridView.setAdapter(adapter);
        adapter.setGroup((FilterGroup) this.filterRoot
                .getChild("star"));
        // When the hotel type is 2, the star heading text changes and an instruction link is shown
        // that opens a text page over the anchor.
        if (hotelType == 2) {
            ((TextView) contentView.findViewById(R.id.filter_star)).setText(context.getResources()
                    .getString(R.string.hotel_filter_star));
            View textView = contentView.findViewById(R.id.oversea_hotel_instruction_tv);
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final HotelTextPageDialog textPage = new HotelTextPageDialog(HotelPriceStarPopWindow.this.context, R.layout.hotel_show_text_page_layout);
                    textPage.setAnchor(anchorView);
                    textPage.setMaskBackground(new ColorDrawable(Color.parseColor("#cc000000")));
                    textPage.showPage();
                }
            });
        }
        ((Button) this.contentView.findViewById(2131625295))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Set before dismiss so that the override keeps the user's selections
                        // instead of restoring the snapshot.
                        confirmed = true;
                        dismiss();
                        if (callback != null) {
                            callback.onSelectFinish(null, null, "price");
                        }
                    }
                });
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        container.addView(contentView, layoutParams);
        return container;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    /**
     * Each showing starts unconfirmed with a fresh snapshot; -1 is MATCH_PARENT, so the window
     * covers the anchor's window.
     */
    public void showPopWindow() {
        confirmed = false;
        filterRoot.save();
        setWidth(-1);
        setHeight(-1);
        setWindowLayoutMode(-1, -1);
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        playAnimation(contentView, 2130968631, false);
    }

    /**
     * Overrides dismiss to run the exit animation first; the actual window removal is deferred to
     * DismissAnimationListener.
     */
    @Override
    public void dismiss() {
        // unconfirmed changes are rolled back
        if (!confirmed) {
            filterRoot.restore();
        }
        playAnimation(contentView, 2130968632, true);
    }

    /**
     * setFillAfter keeps the last animation frame, so exiting content stays hidden until the
     * window is removed.
     */
    private void playAnimation(View view, int animationId, boolean dismissOnEnd) {
        Animation animation = AnimationUtils.loadAnimation(this.context, animationId);
        animation.setFillAfter(true);
        if (dismissOnEnd) {
            animation.setAnimationListener(new DismissAnimationListener());
        }
        view.startAnimation(animation);
    }

    private static class FilterItemHolder {
        TextView nameText;
        ImageView checkImage;
    }

    /**
     * Built with resource id -1, which is never used because getView inflates its own item layout.
     */
    private static class FilterNodeAdapter extends ArrayAdapter<FilterNode> {
        private FilterGroup group;

        public FilterNodeAdapter(Context context) {
            super(context, -1);
        }

        /**
         * Replaces all items with the group's children; a null group leaves the adapter empty, so
         * getView, which reads the group's type, is never called.
         */
        public void setGroup(FilterGroup filterGroup) {
            group = filterGroup;
            clear();
            if (filterGroup != null) {
                Iterator iterator = filterGroup.getChildren(true).iterator();
                while (iterator.hasNext()) {
                    add((FilterNode) iterator.next());
                }
            }
        }

        public FilterGroup getGroup() {
            return group;
        }

        /**
         * Reuses recycled cells through the holder kept in the view tag; new cells are fixed at
         * 35dp high.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterItemHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(
                        R.layout.hotel_filter_price_star, null);
                int i = DeviceInfoUtil.getPixelFromDip(35.0F);
                convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, i));
                holder = new FilterItemHolder();
                holder.nameText = ((TextView) convertView
                        .findViewById(2131624003));
                holder.checkImage = ((ImageView) convertView
                        .findViewById(2131624553));
                convertView.setTag(holder);
            } else {
                holder = (FilterItemHolder) convertView.getTag();
            }
            FilterNode node = getItem(position);
            holder.nameText.setText(node.getDisplayName());
            // Selected and unselected cells differ in background and text colour; only the star
            // group shows a check or no-check icon.
            if (node.isSelected()) {
                if ("star".equals(getGroup().getType())) {
                    holder.checkImage.setVisibility(View.VISIBLE);
                    holder.checkImage.setImageResource(R.drawable.hotel_price_check);
                } else {
                    holder.checkImage.setVisibility(View.GONE);
                }
                holder.nameText.setBackgroundResource(R.drawable.hotel_price_selected_shape);
                holder.nameText.setTextColor(getContext().getResources().getColor(2131558553));
            } else {
                if ("star".equals(getGroup().getType())) {
                    holder.checkImage.setVisibility(View.VISIBLE);
                    holder.checkImage.setImageResource(R.drawable.hotel_price_nocheck);
                } else {
                    holder.checkImage.setVisibility(View.GONE);
                }
                holder.nameText.setBackgroundResource(R.drawable.hotel_price_star_normal_shape);
                holder.nameText.setTextColor(getContext().getResources().getColor(2131558551));
            }
            // In the star group an unlimited node never shows the check icon, whatever its
            // selection.
            if (("star".equals(getGroup().getType())) && ((node instanceof UnlimitedFilterNode))) {
                holder.checkImage.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    private class DismissAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationEnd(Animation animation) {
            // Posted to the handler so the window is removed after the animation callback returns;
            // the isShowing check keeps repeated dismissals from removing it twice.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if (HotelPriceStarPopWindow.this.isShowing())
                        HotelPriceStarPopWindow.super.dismiss();
                }
            });
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    }
}
