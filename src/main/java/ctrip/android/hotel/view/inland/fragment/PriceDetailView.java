/*
 * Builds its content in code rather than from a layout: a padded vertical LinearLayout, centred in
 * the frame, gets one plain TextView per line. setRoomDailyPriceModel clears and rebuilds every
 * line from a PriceDetailModel on each call. format turns each price into a currency symbol plus
 * its display value. The listener is read at tap time, so it may be set or replaced after
 * construction.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelDailyPriceInfoViewModel;
import ctrip.foundation.util.StringUtil;

/**
 * The price detail dialog of the order fill page: one line per night ("date  breakfast  x rooms
 * price"), then the deposit, insurance and tax remark when the order has them, then the total.
 * A tap anywhere tells the listener.
 */
class PriceDetailView extends FrameLayout {

    interface OnDetailItemClickListener {
        void onDetailItemClick();
    }

    private final LinearLayout lines;
    private OnDetailItemClickListener listener;

    PriceDetailView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        lines = new LinearLayout(context);
        lines.setOrientation(LinearLayout.VERTICAL);
        // 16dp converted to pixels; at a density of 3 the padding is 48px on each side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        lines.setPadding(pad, pad, pad, pad);
        addView(lines, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDetailItemClick();
                }
            }
        });
    }

    void setOnDetailItemClickListener(OnDetailItemClickListener listener) {
        this.listener = listener;
    }

    void setRoomDailyPriceModel(PriceDetailModel model) {
        lines.removeAllViews();
        // A null model leaves the dialog empty, because the old lines were already removed.
        if (model == null) {
            return;
        }
        if (model.dailyPrices != null) {
            for (HotelDailyPriceInfoViewModel day : model.dailyPrices) {
                // With 2 rooms the line reads "date  breakfast  2x " followed by the currency and
                // that night's amount, which is shown as given and not multiplied by 2.
                String text = day.checkInDate + "  " + day.breakfastRemark + "  " + model.roomQuantity + "x "
                        + StringUtil.getFormatCurrency(day.currency) + day.amount.getPriceValueForDisplay();
                addLine(text);
            }
        }
        if (model.prePayDepositAmount != null) {
            addLine("Deposit " + format(model.prePayDepositAmount));
        }
        if (model.hasInsurance && model.insuranceAmount != null) {
            addLine(model.insuranceName + " " + format(model.insuranceAmount)
                    + (model.showTwoPrice && model.insuranceLocalAmount != null ? " / " + format(model.insuranceLocalAmount) : ""));
        }
        if (model.showTaxRemark && !StringUtil.emptyOrNull(model.taxRemark)) {
            addLine(model.taxRemark);
        }
        addLine("Total " + format(model.totalPrice)
                + (model.showTwoPrice && model.subTotalPrice != null ? " (" + format(model.subTotalPrice) + ")" : ""));
    }

    private static String format(HotelTinyPriceViewModel price) {
        // A null price becomes an empty string, so a missing total still prints "Total ".
        if (price == null) {
            return "";
        }
        return StringUtil.getFormatCurrency(price.currency) + price.price.getPriceValueForDisplay();
    }

    private void addLine(String text) {
        TextView line = new TextView(getContext());
        line.setText(text);
        line.setTextColor(Color.DKGRAY);
        lines.addView(line);
    }
}
