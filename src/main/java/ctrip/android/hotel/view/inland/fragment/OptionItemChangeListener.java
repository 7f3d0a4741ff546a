/*
 * Binds one option row per HotelOptionInfViewModel for an ItemListAdapter. getView inflates
 * hotel_order_option_child_item only when the recycled view lacks an OptionViewHolder tag, then
 * bind refills every view from the item, so nothing carries over between reused rows. The remark,
 * quantity, ticket and price text are handed to the fragment's static helpers and methods. The
 * category found through findCategory decides both whether the ticket form is drawn and which log
 * code a description tap uses. Description sizing waits for the first layout pass, because line
 * counts exist only after the text is measured.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.inland.list2.ItemListAdapter;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelAdditionalOptionViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOptionCatetoryViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOptionInfViewModel;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripPlusSubView;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

/**
 * Makes and fills the option rows of HotelOrderAttachServiceFragment: name, price, the
 * minimum-count tip of required options, the description, the remark, the quantity buttons and,
 * for a selected ticket, its use date and customer rows. Every change on a row redraws the list.
 */
class OptionItemChangeListener implements ItemListAdapter.ItemBinder<HotelOptionInfViewModel> {
    private final HotelOrderAttachServiceFragment fragment;

    OptionItemChangeListener(HotelOrderAttachServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View getView(HotelOptionInfViewModel item, int position, View convertView, ViewGroup parent) {
        // A convertView from another row type carries a different tag, so it is not reused and a
        // fresh row is inflated.
        if (convertView == null || !(convertView.getTag() instanceof OptionViewHolder)) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_order_option_child_item, null);
            OptionViewHolder holder = new OptionViewHolder();
            holder.priceView = (TextView) convertView.findViewById(R.id.option_price);
            holder.remarkBar = (CtripEditableInfoBar) convertView.findViewById(R.id.option_remark);
            holder.remarkContainer = (LinearLayout) convertView.findViewById(R.id.remark_container);
            holder.illustrateView = (TextView) convertView.findViewById(R.id.option_item_illustrate);
            holder.quantityView = (CtripPlusSubView) convertView.findViewById(R.id.plus_sub_view);
            holder.nameView = (TextView) convertView.findViewById(R.id.option_child_name);
            holder.tipView = (TextView) convertView.findViewById(R.id.option_show_tip);
            holder.ticketContainer = (LinearLayout) convertView.findViewById(R.id.option_ticket_container);
            convertView.setTag(holder);
        }
        // The tag is set at inflation, so this cast always finds an OptionViewHolder.
        bind(item, (OptionViewHolder) convertView.getTag());
        return convertView;
    }

    private void bind(HotelOptionInfViewModel item, OptionViewHolder holder) {
        HotelAdditionalOptionViewModel information = item.hotelOptionInformation;
        // Only the two required kinds show the tip; with a minQuantity of 2 the format string gets
        // "2". Every other kind hides the tip, so a reused row does not keep an old one.
        if (information.requireType == HotelAdditionalOptionViewModel.OptionRequireType.RequireCanChange
                || information.requireType == HotelAdditionalOptionViewModel.OptionRequireType.RequireNoChange) {
            holder.tipView.setVisibility(View.VISIBLE);
            holder.tipView.setText(HotelUtils.getString2FormatFromId(R.string.hotel_only_bug_num_tip, String.valueOf(information.minQuantity)));
        } else {
            holder.tipView.setVisibility(View.GONE);
        }
        holder.nameView.setText(information.optionName);
        HotelOrderAttachServiceFragment.bindRemarkRow(fragment, item, holder);
        bindDescription(item, holder);
        HotelOptionCatetoryViewModel category = HotelOrderAttachServiceFragment.findCategory(fragment, item);
        // The ticket form is drawn only for a selected ticket; otherwise old rows are cleared.
        if (item.selectedCount > 0 && category != null && HotelOrderAttachServiceFragment.ticketTitle.equals(category.title))
            fragment.bindTicket(item, holder);
        else
            holder.ticketContainer.removeAllViews();
        HotelOrderAttachServiceFragment.bindQuantityRow(fragment, item, holder);
        holder.priceView.setText(HotelOrderAttachServiceFragment.formatPriceText(information.currencyCode, information.amount.getPriceValueForDisplay()));
    }

    // A description over two lines is cut to two with the prompt icon, and a tap shows it whole.
    private void bindDescription(final HotelOptionInfViewModel item, final OptionViewHolder holder) {
        final HotelAdditionalOptionViewModel information = item.hotelOptionInformation;
        // Reset before measuring: a reused row may still hold the icon and the two-line cap from a
        // long description, and Integer.MAX_VALUE lets the text lay out in full so getLineCount
        // reports its real length.
        holder.illustrateView.setCompoundDrawables(null, null, null, null);
        holder.illustrateView.setMaxLines(Integer.MAX_VALUE);
        holder.illustrateView.setText(information.hotelDescription);
        holder.illustrateView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // laidOut makes the check run once per listener, even if another layout pass calls it
            // again before removal.
            boolean laidOut = false;

            @Override
            public void onGlobalLayout() {
                if (laidOut)
                    return;
                laidOut = true;
                holder.illustrateView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Without an activity, getResources on a detached fragment would throw, so nothing
                // is changed. For a 4-line description the row gets the prompt icon at its right
                // and shows 2 lines.
                if (holder.illustrateView.getLineCount() > 2 && fragment.getActivity() != null) {
                    Drawable drawable = fragment.getResources().getDrawable(R.drawable.prompt_sign);
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so its
                    // own intrinsic size is used.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    holder.illustrateView.setCompoundDrawables(null, null, drawable, null);
                    holder.illustrateView.setEnabled(true);
                    holder.illustrateView.setMaxLines(2);
                }
            }
        });
        holder.illustrateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotelOptionCatetoryViewModel category = HotelOrderAttachServiceFragment.findCategory(fragment, item);
                // Without a category nothing is logged, but the description still opens; a title
                // with no entry in instructionCodes logs c_instruction.
                if (category != null) {
                    String code = fragment.instructionCodes.get(category.title);
                    if (!StringUtil.emptyOrNull(code))
                        CtripActionLogUtil.logCode(code);
                    else
                        CtripActionLogUtil.logCode("c_instruction");
                }
                HotelOrderAttachServiceFragment.showIllustrate(fragment, information.hotelDescription);
            }
        });
    }
}
