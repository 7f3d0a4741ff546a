/*
 * Supplies the "show all" row as a section item: createView inflates the row, bindView wires its
 * load_all button, and the click sets the expanded flags on both the shared OptionRowHolder and
 * the section holder. It then logs the category's show-all code and asks the fragment's adapter to
 * redraw. Once rowHolder.expanded is true, createView and bindView both return early, so the row
 * is not drawn again until that flag is cleared.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.view.LayoutInflater;
import android.view.View;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.android.hotel.view.common.widget.DetailSectionItem;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOptionCatetoryViewModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

/**
 * The "show all" row of a category with more than two options. A tap hides the row and opens the
 * section of the remaining options in its place. Switching the category off and on shows the row
 * again.
 */
class MoreOptionsListener extends DetailSectionItem {
    private final HotelOrderAttachServiceFragment fragment;
    private final OptionRowHolder rowHolder;
    private final HotelOptionCatetoryViewModel category;

    MoreOptionsListener(HotelOrderAttachServiceFragment fragment, CharSequence title, OptionRowHolder rowHolder, HotelOptionCatetoryViewModel category) {
        super(title);
        this.fragment = fragment;
        this.rowHolder = rowHolder;
        this.category = category;
    }

    @Override
    public View createView() {
        // While expanded, or without a context to inflate with, null is returned instead of a row
        // view.
        if (rowHolder.expanded || context == null)
            return null;
        View view = LayoutInflater.from(context).inflate(R.layout.hotel_option_load_all, null);
        view.setTag("header");
        return view;
    }

    @Override
    public View createDivider() {
        return null;
    }

    @Override
    public void bindView(final DetailSectionHolder holder) {
        if (rowHolder.expanded || holder.headerView == null)
            return;
        View loadAll = holder.headerView.findViewById(R.id.load_all);
        if (loadAll == null)
            return;
        loadAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rowHolder.expanded = true;
                holder.headerVisible = false;
                holder.expanded = true;
                // showAllCodes is keyed by category title; a title with no code, or with an empty
                // one, logs nothing.
                String code = fragment.showAllCodes.get(category.title);
                if (!StringUtil.emptyOrNull(code))
                    CtripActionLogUtil.logCode(code);
                // The redraw comes after all three flags are set, so the rebuilt list sees the row
                // hidden and the section expanded.
                fragment.adapter.notifyDataSetChanged();
            }
        });
    }
}
