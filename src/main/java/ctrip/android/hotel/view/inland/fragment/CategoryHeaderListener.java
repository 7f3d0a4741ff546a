/*
 * Builds a section header whose form depends on category.isRequiredCategory: an inflated title
 * layout for a required category, or a CtripSettingSwitchBar inside a padded LinearLayout for any
 * other. createView builds the view. bindView copies the section's expanded flag into
 * category.isSelectOption and sets the switch to match it. A switch change updates both flags,
 * logs the category's open or close code, closes the category's show-all row, then has the
 * fragment recompute the price and rebind. So holder.expanded is the selection the fragment reads
 * back through the category.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.android.hotel.view.common.widget.DetailSectionItem;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOptionCatetoryViewModel;
import ctrip.base.logical.component.widget.CtripSettingSwitchBar;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

/**
 * The header of a category of HotelOrderAttachServiceFragment. A required category shows its
 * title only and is always selected. Another shows a switch with the category's total: the switch
 * selects the category and opens its options, and the category's selection follows the section's
 * expanded flag.
 */
class CategoryHeaderListener extends DetailSectionItem {
    /**
     * A fixed id lets bindView find the switch inside the wrapper that createView built.
     */
    private static final int SWITCH_ID = 1001;

    private final HotelOrderAttachServiceFragment fragment;
    private final HotelOptionCatetoryViewModel category;

    CategoryHeaderListener(HotelOrderAttachServiceFragment fragment, CharSequence title, HotelOptionCatetoryViewModel category) {
        super(title);
        this.fragment = fragment;
        this.category = category;
    }

    @Override
    public View createView() {
        // context comes from DetailSectionItem. Without it, no header is built.
        if (context == null)
            return null;
        View view;
        if (category.isRequiredCategory) {
            view = View.inflate(context, R.layout.hotel_option_required_title, null);
        } else {
            CtripSettingSwitchBar switchBar = new CtripSettingSwitchBar(context);
            switchBar.setHasArrow(false);
            switchBar.setId(SWITCH_ID);
            int padding = DeviceInfoUtil.getPixelFromDip(15);
            switchBar.setPadding(padding, padding, padding, padding);
            switchBar.setLabelText(category.title);
            LinearLayout outer = new LinearLayout(context);
            outer.setPadding(0, padding, 0, 0);
            outer.addView(switchBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            view = outer;
        }
        view.setTag("header");
        return view;
    }

    @Override
    public void bindView(final DetailSectionHolder holder) {
        // Nothing can be bound until the section has a header view.
        if (holder.headerView == null)
            return;
        // Copied before the required check, which then forces the flag to true whatever expanded
        // holds.
        category.isSelectOption = holder.expanded;
        if (category.isRequiredCategory) {
            category.isSelectOption = true;
            TextView titleView = (TextView) holder.headerView.findViewById(R.id.option_require_title);
            if (titleView != null)
                titleView.setText(category.title);
            return;
        }
        CtripSettingSwitchBar switchBar = (CtripSettingSwitchBar) holder.headerView.findViewById(SWITCH_ID);
        if (switchBar == null)
            return;
        // The total shows only for a selected category with a price above zero.
        String priceText = category.totalCategoryAmount.price.getPriceValueForDisplay();
        // The text is parsed only to test that it is above zero; the text itself is what gets
        // shown. For example, "120" shows the currency sign followed by "120", while "0" or empty
        // text clears the value.
        float price = StringUtil.emptyOrNull(priceText) ? 0f : Float.parseFloat(priceText);
        if (category.isSelectOption && price > 0)
            switchBar.setValueText(StringUtil.getFormatCurrency(category.totalCategoryAmount.currency) + priceText);
        else
            switchBar.setValueText("");
        // Detached first, so setting the switch here neither logs nor toggles the section.
        switchBar.setOnCheckdChangeListener(null);
        // The switch mirrors holder.expanded, so the section's flag stays the source of the
        // selection.
        switchBar.setSwitchChecked(holder.expanded);
        switchBar.setOnCheckdChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both flags take the new value, keeping the selection and the section's open
                // state equal.
                category.isSelectOption = holder.expanded = isChecked;
                // Codes are looked up by category title, so each title needs an entry in openCodes
                // and closeCodes.
                fragment.pendingValue = isChecked ? fragment.openCodes.get(category.title) : fragment.closeCodes.get(category.title);
                CtripActionLogUtil.logCode(fragment.pendingValue);
                // The "show all" row of the category shows only while it is on, and starts closed.
                for (OptionRowHolder rowHolder : fragment.rowHolders) {
                    // Only the first row holder of this section is handled, because the loop
                    // breaks on a match even when that holder has no moreSection.
                    if (rowHolder.headerSection == holder) {
                        if (rowHolder.moreSection != null) {
                            rowHolder.moreSection.headerVisible = isChecked;
                            rowHolder.moreSection.expanded = false;
                            rowHolder.expanded = false;
                        }
                        break;
                    }
                }
                // The price is recomputed before the rebind, so the rebound header shows the new
                // total.
                fragment.refreshPrice();
                fragment.adapter.notifyDataSetChanged();
            }
        });
    }
}
