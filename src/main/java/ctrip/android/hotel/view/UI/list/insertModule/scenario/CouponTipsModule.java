/*
 * Shows a coupon tip in the list, using text read from the local database. isAvailable stores the
 * remark that HotelDBUtils returns for 177034 in the shared remark field. It reports the insert as
 * available only when that text is not empty. The inner holder's bindData copies the same field
 * into its text view, so isAvailable must run before bindData for the shown text to be current.
 * Each method first checks ASMUtils.getInterface for its key and index; if a dispatcher is
 * returned, the call goes to accessFunc and the local body is skipped.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario;

import android.view.View;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;
import ctrip.foundation.util.StringUtil;

public class CouponTipsModule extends InsertViewHolder {
    /**
     * Written by isAvailable and read by CouponTipsHolder.bindData. It starts as "", so a bind
     * before any availability check shows empty text.
     */
    private String remark = "";

    @Override
    public boolean isAvailable(HotelScenarioViewModel model) {
        if (ASMUtils.getInterface("3881b9855efea06062257ebdb9e545b7", 1) != null) {
            return (boolean) ASMUtils.getInterface("3881b9855efea06062257ebdb9e545b7", 1).accessFunc(1, new Object[]{model}, this);
        }
        // Each check overwrites remark, so the next bind shows the text from the latest check.
        remark = HotelDBUtils.getRemarkSpecialOfferByID(177034, true);
        return StringUtil.isNotEmpty(remark);
    }

    @Override
    protected InsertItemHolder createViewHolder() {
        if (ASMUtils.getInterface("3881b9855efea06062257ebdb9e545b7", 2) != null) {
            return (InsertItemHolder) ASMUtils.getInterface("3881b9855efea06062257ebdb9e545b7", 2).accessFunc(2, new Object[0], this);
        }
        // No holder can be built without an inflater, so the caller gets null instead.
        if (layoutInflater == null) {
            return null;
        }
        // Inflated with no parent and attachToRoot false, so the view comes back detached for the
        // caller to place.
        View textView = layoutInflater.inflate(R.layout.hotel_list_universal_coupon_tips, null, false);
        CouponTipsHolder holder = new CouponTipsHolder();
        holder.bindView(textView);
        return holder;
    }

    @Override
    protected String getTypeKey() {
        if (ASMUtils.getInterface("3881b9855efea06062257ebdb9e545b7", 3) != null) {
            return (String) ASMUtils.getInterface("3881b9855efea06062257ebdb9e545b7", 3).accessFunc(3, new Object[0], this);
        }
        // Returns the same string as CouponTipsHolder.getKey, so the type key and the holder key
        // agree.
        return CouponTipsHolder.class.getName();
    }

    private class CouponTipsHolder implements InsertItemHolder {
        private View root;
        private TextView tipsText;

        @Override
        public String getKey() {
            if (ASMUtils.getInterface("dfa555c421c0b7bcfdb1c8b98bb2e945", 1) != null) {
                return (String) ASMUtils.getInterface("dfa555c421c0b7bcfdb1c8b98bb2e945", 1).accessFunc(1, new Object[0], this);
            }
            return CouponTipsHolder.class.getName();
        }

        @Override
        public View getItemView() {
            if (ASMUtils.getInterface("dfa555c421c0b7bcfdb1c8b98bb2e945", 2) != null) {
                return (View) ASMUtils.getInterface("dfa555c421c0b7bcfdb1c8b98bb2e945", 2).accessFunc(2, new Object[0], this);
            }
            return root;
        }

        public void bindView(View view) {
            if (ASMUtils.getInterface("dfa555c421c0b7bcfdb1c8b98bb2e945", 3) != null) {
                ASMUtils.getInterface("dfa555c421c0b7bcfdb1c8b98bb2e945", 3).accessFunc(3, new Object[]{view}, this);
                return;
            }
            if (view == null) {
                return;
            }
            this.root = view;
            tipsText = view.findViewById(R.id.universal_coupon_tips_tv);
        }

        @Override
        public void bindData(HotelScenarioViewModel model) {
            if (ASMUtils.getInterface("dfa555c421c0b7bcfdb1c8b98bb2e945", 4) != null) {
                ASMUtils.getInterface("dfa555c421c0b7bcfdb1c8b98bb2e945", 4).accessFunc(4, new Object[]{model}, this);
                return;
            }
            // The text is set before the model checks, so the tip still shows when the model is
            // null or incomplete. Only the root tag needs the full model chain.
            tipsText.setText(remark);
            if (model == null || model.scenarioModel == null || model.scenarioModel.viewModel == null) {
                return;
            }
            root.setTag(model);
        }
    }
}
