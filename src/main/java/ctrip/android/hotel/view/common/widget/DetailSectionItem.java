package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.business.util.DeviceInfoUtil;

/**
 * The header row of a section of a sectioned list (DetailSectionHolder): it makes the row's view
 * and fills it. By default the row is a text view showing the title, and a thin divider follows
 * it; a subclass makes its own view (createView or createContentView) and fills it (bindView,
 * bindHolder or onBind).
 */
public class DetailSectionItem {

    public CharSequence title;
    /** the context of the list the item is shown in; set before the views are made */
    protected Context context;

    public DetailSectionItem(CharSequence title) {
        this.title = title;
    }

    /** the holder of the section whose header row this item makes; set when its views are made */
    public DetailSectionHolder holder;

    /** the header row's view; createHeaderView's unless a subclass makes another */
    public View createView() {
        return createHeaderView();
    }

    /** the header row's view; inflateView's unless a subclass makes another */
    public View createHeaderView() {
        return inflateView();
    }

    /** the header row's view as inflated by a subclass; createContentView's by default */
    protected View inflateView() {
        return createContentView();
    }

    /** the section's footer row, or null for the list's plain one */
    public View createFooterView() {
        return null;
    }

    /** the copy of the header pinned at the top of the list, or null for none */
    public View createPinnedView() {
        return null;
    }

    /** fills the pinned copy of the header row (holder.pinnedView) */
    public void bindPinnedView(DetailSectionHolder holder) {
    }

    /** whether the view is this item's header view */
    public boolean isItemView(View view) {
        return holder != null && view != null && view == holder.contentView;
    }

    /** the header row's content; a text view with the title unless a subclass makes another */
    protected View createContentView() {
        if (context == null) {
            return null;
        }
        TextView textView = new TextView(context);
        int padding = DeviceInfoUtil.getPixelFromDip(10);
        textView.setPadding(padding, padding, padding, padding);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    /** the divider under the header row, or null for none */
    public View createDivider() {
        if (context == null) {
            return null;
        }
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return divider;
    }

    /** fills the header row of the holder; bindHolder's unless a subclass does otherwise */
    public void bindView(DetailSectionHolder holder) {
        bindHolder(holder);
    }

    /** fills the header row of the holder; onBind with the row's content unless overridden */
    public void bindHolder(DetailSectionHolder holder) {
        onBind(holder.contentView);
    }

    /** fills the row's content view: the title, when the view is a text view */
    public void onBind(View headerView) {
        if (headerView instanceof TextView && title != null) {
            ((TextView) headerView).setText(title);
        }
    }
}
