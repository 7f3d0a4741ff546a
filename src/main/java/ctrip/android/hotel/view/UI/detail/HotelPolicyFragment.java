/*
 * Shows a hotel's check-in/check-out text, its warnings and its other policies as stacked rows in
 * one scrolling panel that closes when tapped. onCreate takes the policy model out of the shared
 * session, which also clears that entry, and falls back to an empty model when none was stored.
 * onCreateView inflates the panel and hands it to showHotelSpecialTip, which fills the rows and
 * installs the close handler. A tap logs an action code and pops the fragment back stack.
 */
package ctrip.android.hotel.view.UI.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelPoliciesViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.SinglePoliciesViewModel;
import ctrip.base.logical.util.CtripActionLogUtil;

import java.util.Iterator;

public class HotelPolicyFragment extends CtripServiceFragment {
    private HotelPoliciesViewModel policiesViewModel;
    private TextView checkInOutView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // removeAttribute both reads and clears the entry, so the stored model is consumed once; a
        // later creation finds nothing and shows the empty model.
        this.policiesViewModel = (HotelPoliciesViewModel) Session.getSessionInstance().removeAttribute("hotel_detail_policy");
        if (this.policiesViewModel == null) {
            this.policiesViewModel = new HotelPoliciesViewModel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the incoming container is not used; the fragment framework
        // attaches the returned view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.hotel_detail_special_dialog_layout, null);
        showHotelSpecialTip(view);
        return view;
    }

    /**
     * Rows are appended to the content layout in a fixed order: the check-in/out text first, then
     * a single warning row, then one row per other policy.
     */
    public void showHotelSpecialTip(View view) {
        if ((getActivity() == null) || (this.policiesViewModel == null)) {
            return;
        }
        HotelPoliciesViewModel viewModel = this.policiesViewModel;
        LinearLayout contentLayout = (LinearLayout) view.findViewById(2131624448);
        this.checkInOutView = ((TextView) contentLayout.findViewById(R.id.check_in_out));
        this.checkInOutView.setText(viewModel.checkInOutDes);
        view = LayoutInflater.from(getActivity()).inflate(R.layout.hotel_detail_special_tip_item_layout, null);
        TextView titleView = (TextView) view.findViewById(2131624182);
        // Non-empty warnings are joined with a newline each, for example ["A", "", "B"] gives
        // "A\nB\n", trimmed below to "A\nB"; the shared title is shown once any non-empty warning
        // is seen.
        StringBuilder warningBuilder = new StringBuilder();
        Iterator iterator = viewModel.hotelWarningList.iterator();
        while (iterator.hasNext()) {
            String warning = (String) iterator.next();
            if (TextUtils.isEmpty(warning)) {
                continue;
            }
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(2131298420);
            warningBuilder.append(warning + "\n");
        }
        if (warningBuilder.length() > 0) {
            // drop the trailing line break
            warningBuilder.deleteCharAt(warningBuilder.length() - 1);
            TextView warningValueView = (TextView) view.findViewById(R.id.value);
            warningValueView.setVisibility(View.VISIBLE);
            warningValueView.setText(warningBuilder.toString());
        }
        // The warning row is added even with no warnings; its title and value then keep the
        // visibility set in the item layout.
        contentLayout.addView(view);
        iterator = viewModel.otherHotelPolicies.iterator();
        while (iterator.hasNext()) {
            SinglePoliciesViewModel policy = (SinglePoliciesViewModel) iterator.next();
            view = LayoutInflater.from(getActivity()).inflate(R.layout.hotel_detail_special_tip_item_layout, null);
            titleView = (TextView) view.findViewById(2131624182);
            TextView policyValueView = (TextView) view.findViewById(R.id.value);
            // A policy with an empty title hides both title and value, even if the value has text;
            // the hidden row is still added as a child.
            if (!TextUtils.isEmpty(policy.itemTitle)) {
                titleView.setVisibility(View.VISIBLE);
                policyValueView.setVisibility(View.VISIBLE);
                titleView.setText(policy.itemTitle);
                policyValueView.setText(policy.itemValue);
            } else {
                titleView.setVisibility(View.GONE);
                policyValueView.setVisibility(View.GONE);
            }
            contentLayout.addView(view);
        }
        // The whole content layout is the click target, so a tap anywhere on it closes the panel.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_close_special_notice");
                // getFragmentManager is null once the fragment is detached; the check skips the
                // pop in that case.
                if (HotelPolicyFragment.this.getFragmentManager() != null) {
                    HotelPolicyFragment.this.getFragmentManager().popBackStack();
                }
            }
        });
    }
}
