/*
 * A title-bar fragment with a title, a back button and a refresh button, set up from its argument
 * bundle. The "KEY" argument becomes the title, and any non-null "VALUE" makes the refresh button
 * visible. Back finishes the hosting activity. Refresh calls the activity through RefreshListener,
 * so the host must implement that interface.
 */
package ctrip.android.hotel.view.common.debug;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.hotel.R;

public class SettingDbForOtherReamrkSpecialOfferTitleFragment extends Fragment implements View.OnClickListener {
    private TextView titleView;
    private TextView backButton;
    private ImageView refreshButton;
    private Bundle bundle;
    /**
     * Starts as true, so the refresh button stays hidden unless arguments include a non-null
     * "VALUE".
     */
    private boolean isRefreshBtnHidden = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.bundle = this.getArguments();
        View view = inflater.inflate(R.layout.hotel_db_title_for_remark_fragment, container, false);
        titleView = (TextView) view.findViewById(R.id.db_title_tex);
        backButton = (TextView) view.findViewById(R.id.db_back_btn);
        refreshButton = (ImageView) view.findViewById(R.id.db_refresh_btn);
        // When arguments exist, this ItemID title is replaced a few lines later by the "KEY"
        // value.
        if (bundle != null) {
            titleView.setText(bundle.getString("ItemID"));
        }
        backButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        if (bundle != null) {
            String title = bundle.getString("KEY");
            titleView.setText(title);
            // Any non-null VALUE counts, whatever its text; the detail screen passes "show".
            if (bundle.getString("VALUE") != null) {
                isRefreshBtnHidden = false;
            }
        }
        if (isRefreshBtnHidden) {
            refreshButton.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    /**
     * One handler serves both buttons and tells them apart by view ID.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.db_back_btn) {
            getActivity().finish();
        } else if (id == R.id.db_refresh_btn) {
            ((SettingDbForOtherReamrkSpecialOfferTitleFragment.RefreshListener) getActivity()).refresh();
        }
    }


    /**
     * Must be implemented by any activity hosting this fragment with refresh visible; otherwise
     * the cast in onClick throws ClassCastException.
     */
    public interface RefreshListener {

        void refresh();
    }
}
