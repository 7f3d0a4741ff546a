/*
 * Displays a piece of text from its arguments in an inflated layout and closes itself when that
 * layout is tapped. onCreateView inflates the view and passes it to showHotelSpecialTip. That
 * method finds the layout and text views, applies the "param" text and "gravity" value from the
 * arguments, and installs a click listener. The listener logs "c_close_desc" and pops the fragment
 * back stack.
 */
package ctrip.android.hotel.view.common.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.monitor.logubt.HotelActionLogUtil;
import ctrip.android.fragment.CtripServiceFragment;

public class HotelDescFragment extends CtripServiceFragment implements HotelFragmentBackable {
	private LinearLayout descLayout;
	private TextView descText;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (ASMUtils.getInterface("26119cff4d0935489cb7b5e905b448ce", 1) != null) {
			ASMUtils.getInterface("26119cff4d0935489cb7b5e905b448ce", 1).accessFunc(1, new Object[]{savedInstanceState}, this); return;
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (ASMUtils.getInterface("26119cff4d0935489cb7b5e905b448ce", 2) != null) {
			return (View) ASMUtils.getInterface("26119cff4d0935489cb7b5e905b448ce", 2).accessFunc(2, new Object[]{inflater, container, savedInstanceState}, this);
		}
		// Inflates with an inflater from the host activity rather than the one passed in, and with
		// a null root, so layout parameters on the root element of the resource are not applied.
		LayoutInflater fatherInflater = LayoutInflater.from(HotelDescFragment.this.getActivity());
		View descView = fatherInflater.inflate(906166332, null);

		showHotelSpecialTip(descView);
		return descView;
	}

	public void showHotelSpecialTip(View descView) {
		if (ASMUtils.getInterface("26119cff4d0935489cb7b5e905b448ce", 3) != null) {
			ASMUtils.getInterface("26119cff4d0935489cb7b5e905b448ce", 3).accessFunc(3, new Object[]{descView}, this); return;
		}
		// Without an activity, the views are left without text or a click listener.
		if (HotelDescFragment.this.getActivity() == null)
			return;
		
		descLayout = (LinearLayout) descView.findViewById(2131755377);
		descText = (TextView) descView.findViewById(906559708);

		if(this.getArguments() != null) {
			// A missing "param" yields null, which TextView shows as empty text; a missing
			// "gravity" reads as 0.
			String descTextStr = this.getArguments().getString("param");
			int gravity = this.getArguments().getInt("gravity");
			descLayout.setGravity(gravity);
			descText.setText(descTextStr);
		}

		descLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (ASMUtils.getInterface("bf28d017cf3a284ecab71b609380b574", 1) != null) {
					ASMUtils.getInterface("bf28d017cf3a284ecab71b609380b574", 1).accessFunc(1, new Object[]{v}, this); return;
				}
				HotelActionLogUtil.logCode("c_close_desc");
				if(HotelDescFragment.this.getFragmentManager() != null) {
					// Removes the most recent back-stack entry, which closes this fragment when it
					// was added by that entry.
					HotelDescFragment.this.getFragmentManager().popBackStack();
				}
			}
		});
	}

	/**
	 * Unless ASMUtils supplies a handler, the body is empty and the back press is not acted on
	 * here.
	 */
	@Override
	public void onBackPressed() {
		if (ASMUtils.getInterface("26119cff4d0935489cb7b5e905b448ce", 4) != null) {
			ASMUtils.getInterface("26119cff4d0935489cb7b5e905b448ce", 4).accessFunc(4, new Object[0], this); return;
		}
		
	}

}
