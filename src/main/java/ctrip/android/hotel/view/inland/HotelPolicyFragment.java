/*
 * Shows a hotel's policies as a stack of title and value rows, using a view model kept in the
 * shared session, and closes itself when the list is tapped. onCreate reads the model stored under
 * the session key "hotel_detail_policy", or builds a new one if none is stored. onCreateView
 * inflates the dialog layout and hands it to populateView. populateView fills in the check-in/out
 * text, one row holding all warnings joined together, and one row per other policy.
 */
package ctrip.android.hotel.view.inland;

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

public class HotelPolicyFragment extends CtripServiceFragment {

    private HotelPoliciesViewModel policiesViewModel;

    private TextView checkInOutView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes that any value stored under this key is a HotelPoliciesViewModel. A
        // missing entry gives null, which is handled just below.
        policiesViewModel = (HotelPoliciesViewModel) Session.getSessionInstance().getAttribute("hotel_detail_policy");
        if (policiesViewModel == null) {
            // Ensures the model is not null when populateView runs from onCreateView.
            policiesViewModel = new HotelPoliciesViewModel();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so the passed container is not used and no parent layout params
        // are applied to the root.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.hotel_detail_special_dialog_layout, null);
        populateView(view);
        return view;
    }


    /**
     * Returns without doing anything when the fragment has no activity. Every call inflates and
     * adds new rows with addView, so calling it twice on the same root would duplicate the rows.
     */
    public void populateView(View rootView) {
        if (getActivity() == null || policiesViewModel == null) {
            return;
        }
        HotelPoliciesViewModel viewModel = policiesViewModel;
        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.policy_scroll_layout);
        //入离时间
        checkInOutView = (TextView) layout.findViewById(R.id.check_in_out);
        checkInOutView.setText(viewModel.checkInOutDes);
        //特别时间
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.hotel_detail_special_tip_item_layout, null);
        TextView titleView = (TextView) view.findViewById(R.id.title);
        StringBuilder specialTime = new StringBuilder();
        // Empty or null warnings are skipped, and each kept warning gets a newline after it. The
        // title is made visible only once a non-empty warning is found. For example, ["A", "",
        // "B"] builds "A\nB\n".
        for (String warning : viewModel.hotelWarningList) {
            if (!TextUtils.isEmpty(warning)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(2131298401);
                specialTime.append(warning + "\n");
            }
        }

        // Removes the one trailing newline, so "A\nB\n" becomes "A\nB". The value view stays with
        // its layout visibility when there were no warnings.
        if (specialTime.length()>0) {
            specialTime.deleteCharAt(specialTime.length() - 1);
            TextView valueView = (TextView) view.findViewById(R.id.value);
            valueView.setVisibility(View.VISIBLE);
            valueView.setText(specialTime.toString());
        }
        // The warnings row is added even when no warning exists. Its title and value then keep
        // whatever visibility the layout gives them.
        layout.addView(view);
        //其他政策
        for (SinglePoliciesViewModel singleHotelPolicies : viewModel.otherHotelPolicies) {
            View policyView = LayoutInflater.from(getActivity()).inflate(R.layout.hotel_detail_special_tip_item_layout, null);

            TextView titleTextView = (TextView) policyView.findViewById(R.id.title);

            TextView policyTextView = (TextView) policyView.findViewById(R.id.value);

            // A policy with an empty title hides its value as well, even if a value is set. The
            // empty row is still added to the layout.
            if (!TextUtils.isEmpty(singleHotelPolicies.itemTitle)) {
                titleTextView.setVisibility(View.VISIBLE);
                policyTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(singleHotelPolicies.itemTitle);
                policyTextView.setText(singleHotelPolicies.itemValue);
            } else {
                titleTextView.setVisibility(View.GONE);
                policyTextView.setVisibility(View.GONE);
            }

            layout.addView(policyView);
        }

        // The whole policy list acts as a close control. A tap logs the close code and pops this
        // fragment off the back stack, but only while a fragment manager is still attached.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_close_special_notice");
                if (getFragmentManager() != null) {
                    getFragmentManager().popBackStack();
                }
            }
        });
    }
}
