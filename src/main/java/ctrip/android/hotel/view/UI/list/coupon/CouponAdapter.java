/*
 * Backs a ListView with one row per HotelCouponEntity. getView reuses or inflates a row, takes its
 * coupon through getCoupon, fills the name line, paints the badge with a gradient and scans the
 * coupon's deductionList for an entry to show. A type 1 entry shows its discount text followed by
 * 折 and stops the scan, while a type 0 entry shows ¥ before the amount; both also put
 * startAmountText in the subtitle. getCount, getCoupon, getItemId and getView each first ask
 * ASMUtils for a handler and return its result when one exists.
 */
package ctrip.android.hotel.view.UI.list.coupon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelCouponEntity;
import ctrip.android.hotel.contract.model.HotelDeductionEntity;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.utils.ViewHolderUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends BaseAdapter {
    /**
     * Holds the very list passed to the constructor, so the adapter reads that list's current
     * contents rather than a snapshot; a null list is allowed and yields zero rows.
     */
    private List<HotelCouponEntity> couponList = new ArrayList<>();
    /**
     * Start and end colors for the badge gradient, refilled from resources on every bound row.
     */
    private int[] deDefaultColors = new int[2];
    @Override
    public Object getItem(int position) {
        // Goes through getCoupon, so a null list gives null here too.
        return getCoupon(position);
    }

    public CouponAdapter(List<HotelCouponEntity> couponList) {
        this.couponList = couponList;
    }

    @Override
    public int getCount() {
        if (ASMUtils.getInterface("0020d2b60434041e4b00ef9b794cab49", 1) != null) {
            return (int) ASMUtils.getInterface("0020d2b60434041e4b00ef9b794cab49", 1).accessFunc(1, new Object[0], this);
        }
        return couponList != null ? couponList.size() : 0;
    }

    public HotelCouponEntity getCoupon(int position) {
        if (ASMUtils.getInterface("0020d2b60434041e4b00ef9b794cab49", 2) != null) {
            return (HotelCouponEntity) ASMUtils.getInterface("0020d2b60434041e4b00ef9b794cab49", 2).accessFunc(2, new Object[]{position}, this);
        }
        if (couponList == null) {
            return null;
        }
        // There is no range check here, so callers must pass a position below getCount() or
        // List.get throws.
        return couponList.get(position);
    }

    @Override
    public long getItemId(int position) {
        if (ASMUtils.getInterface("0020d2b60434041e4b00ef9b794cab49", 3) != null) {
            return (long) ASMUtils.getInterface("0020d2b60434041e4b00ef9b794cab49", 3).accessFunc(3, new Object[]{position}, this);
        }
        // Row ids are the positions themselves, so an id follows the slot, not the coupon.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (ASMUtils.getInterface("0020d2b60434041e4b00ef9b794cab49", 4) != null) {
            return (View) ASMUtils.getInterface("0020d2b60434041e4b00ef9b794cab49", 4).accessFunc(4, new Object[]{position, convertView, parent}, this);
        }
        if (convertView == null) {
            // The row is inflated against parent without attaching, so the ListView adds it
            // itself; recycled rows skip this step.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_individual_coupon_item_view, parent, false);
        }

        HotelCouponEntity coupon = getCoupon(position);
        // Without a coupon the row goes back as it is, unbound.
        if (coupon == null || convertView.getContext() == null) {
            return convertView;
        }
        Context context = convertView.getContext();
        deDefaultColors[0] = context.getResources().getColor(R.color.hotel_color_fb7f64);
        deDefaultColors[1] = context.getResources().getColor(R.color.hotel_color_f34934);
        TextView amountText = (TextView) ViewHolderUtil.requestView(convertView, R.id.amount_text);
        TextView couponNameText = (TextView) ViewHolderUtil.requestView(convertView, R.id.coupon_name);
        // An empty or missing name hides the name line.
        couponNameText.setVisibility(StringUtil.isEmpty(coupon.couponName) ? View.GONE : View.VISIBLE);
        couponNameText.setText(coupon.couponName);
        TextView couponSubTitle = (TextView) ViewHolderUtil.requestView(convertView, R.id.coupon_sub_title);

        // On every call a new bitmap is decoded from the grey background and passed to addGradient
        // with the two colors, and the result becomes the badge's background.
        Bitmap gradient = BitmapFactory.decodeResource(context.getResources(), R.drawable.hotel_order_coupon_bg_grey);
        gradient = HotelUtils.addGradient(gradient, deDefaultColors[0], deDefaultColors[1]);
        Drawable drawable = new BitmapDrawable(gradient);
        amountText.setBackground(drawable);

        ArrayList<HotelDeductionEntity> deductionList = coupon.deductionList;
        // The badge starts hidden and the badge and subtitle texts start empty. A matching entry
        // below turns the badge back on.
        amountText.setVisibility(View.GONE);
        amountText.setText("");
        couponSubTitle.setText("");
        // Entries that are null, lack either text, or have a type other than 0 or 1 are passed
        // over.
        for (HotelDeductionEntity deductionEntity : deductionList) {
            if (deductionEntity == null) {
                continue;
            }
            if (!StringUtil.isEmpty(deductionEntity.deductionAmountText)
                    && !StringUtil.isEmpty(deductionEntity.startAmountText)
                    && deductionEntity.deductionType == 1) {
                amountText.setVisibility(View.VISIBLE);
                couponSubTitle.setVisibility(View.VISIBLE);
                SpannableStringBuilder amountStr = new SpannableStringBuilder(deductionEntity.deductionAmountText);
                // This is the discount badge: deductionAmountText "8.5" becomes "8.5折", with the
                // 24 style over 0 to 3 and the 11 style over the appended 折 at 3 to 4.
                amountStr.setSpan(new TextAppearanceSpan(context, R.style.hotel_text_24_ffffff), 0, amountStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                int spanLength = amountStr.length();
                amountStr.append("折").setSpan(new TextAppearanceSpan(context, R.style.hotel_text_11_ffffff), spanLength, amountStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                amountText.setText(amountStr);
                couponSubTitle.setText(deductionEntity.startAmountText);
                // A type 1 entry ends the scan, so it wins over any entries after it.
                break;
            } else if (!StringUtil.isEmpty(deductionEntity.deductionAmountText)
                    && !StringUtil.isEmpty(deductionEntity.startAmountText)
                    && deductionEntity.deductionType == 0) {
                // This is the amount badge, with no break: a later type 0 entry overwrites it, and
                // a later type 1 entry overwrites it and ends the scan.
                amountText.setVisibility(View.VISIBLE);
                couponSubTitle.setVisibility(View.VISIBLE);
                SpannableStringBuilder amountStr = new SpannableStringBuilder("¥");
                // For an amount of "50", ¥ takes the 11 style at 0 to 1 and the amount takes the
                // 24 style at 1 to 3.
                amountStr.setSpan(new TextAppearanceSpan(context, R.style.hotel_text_11_ffffff), 0, amountStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                int spanLength = amountStr.length();
                amountStr.append(deductionEntity.deductionAmountText).setSpan(new TextAppearanceSpan(context, R.style.hotel_text_24_ffffff), spanLength, amountStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                amountText.setText(amountStr);
                couponSubTitle.setText(deductionEntity.startAmountText);
            }
        }
        return convertView;
    }
}
