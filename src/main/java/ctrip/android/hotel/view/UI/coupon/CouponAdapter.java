/*
 * Backs a list with coupon rows built in code rather than inflated. createRow makes a vertical
 * LinearLayout of three TextViews, and getView fills them by child index for each position,
 * reusing a recycled row when the list hands one back. getCount and getItem read the coupon list
 * directly.
 */
package ctrip.android.hotel.view.UI.coupon;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.hotel.contract.model.HotelCouponInfo;
import ctrip.business.util.DeviceInfoUtil;

/**
 * The coupons of the claim page, one row each: name, validity and remark, and a button to claim
 * a coupon that can still be claimed (receivable 1); a claimed one shows as claimed. A tap on the
 * button goes to the OnCouponClickListener.
 */
public class CouponAdapter extends BaseAdapter {

    public interface OnCouponClickListener {
        void onCouponClick(HotelCouponInfo couponInfo);
    }

    private final Context context;
    private final List<HotelCouponInfo> coupons;
    private OnCouponClickListener onCouponClickListener;

    public CouponAdapter(Context context, List<HotelCouponInfo> coupons) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.coupons = coupons != null ? coupons : new ArrayList<HotelCouponInfo>();
    }

    public void setOnCouponClickListener(OnCouponClickListener listener) {
        this.onCouponClickListener = listener;
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public HotelCouponInfo getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a row's id shifts when coupons are added or removed
        // before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The child indexes below rely on createRow adding name, detail and claim in that order;
        // any other view handed back is replaced by a new row.
        LinearLayout row = convertView instanceof LinearLayout ? (LinearLayout) convertView : createRow();
        final HotelCouponInfo coupon = getItem(position);
        TextView nameView = (TextView) row.getChildAt(0);
        TextView detailView = (TextView) row.getChildAt(1);
        TextView claimView = (TextView) row.getChildAt(2);
        nameView.setText(coupon.name);
        // Validity and remark are joined by a newline only when both are present; with neither,
        // the empty detail view is hidden.
        StringBuilder detail = new StringBuilder();
        if (!TextUtils.isEmpty(coupon.validate)) {
            detail.append(coupon.validate);
        }
        if (!TextUtils.isEmpty(coupon.remark)) {
            if (detail.length() > 0) {
                detail.append("\n");
            }
            detail.append(coupon.remark);
        }
        detailView.setText(detail);
        detailView.setVisibility(detail.length() > 0 ? View.VISIBLE : View.GONE);
        // Any receivable value other than 1 shows the claimed state.
        boolean receivable = coupon.receivable == 1;
        claimView.setText(receivable ? "领取" : "已领取");
        claimView.setEnabled(receivable);
        claimView.setTextColor(receivable ? Color.parseColor("#FF7700") : Color.parseColor("#999999"));
        // A claimed coupon gets a null listener, which clears the one a reused row may still carry
        // from a receivable coupon.
        claimView.setOnClickListener(receivable ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after the rows are built still
                // gets the taps.
                if (onCouponClickListener != null) {
                    onCouponClickListener.onCouponClick(coupon);
                }
            }
        } : null);
        return row;
    }

    private LinearLayout createRow() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int padding = DeviceInfoUtil.getPixelFromDip(15);
        // Integer division halves the vertical padding, rounding down; for example, 45 becomes 22.
        row.setPadding(padding, padding / 2, padding, padding / 2);
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(context);
        name.setTextColor(Color.parseColor("#333333"));
        row.addView(name);
        TextView detail = new TextView(context);
        detail.setTextColor(Color.parseColor("#999999"));
        row.addView(detail);
        TextView claim = new TextView(context);
        claim.setGravity(Gravity.END);
        // The claim view spans the row's width, so END gravity puts its text at the far edge.
        row.addView(claim, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }
}
