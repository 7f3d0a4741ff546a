/*
 * Title bar fragment for the database screens, with a title, a back button and an optional refresh
 * button. onCreateView inflates the bar, fills the title from the fragment's arguments and decides
 * whether refresh is shown. onClick finishes the host activity on back and passes refresh to the
 * host through RefreshListener.
 */
package ctrip.android.hotel.view.demo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.hotel.R;

public class SettingDbForOtherReamrkSpecialOfferTitleFragment
  extends Fragment
  implements View.OnClickListener
{
  private TextView titleView;
  private TextView backButton;
  private ImageView refreshButton;
  private Bundle arguments;
  /**
   * Starts true, and only a non-null VALUE argument clears it.
   */
  private boolean refreshHidden = true;
  
  @Nullable
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.arguments = getArguments();
    
    View view = inflater.inflate(R.layout.hotel_db_title_for_remark_fragment, container, false);
    this.titleView = ((TextView)view.findViewById(R.id.db_title_tex));
    this.backButton = ((TextView)view.findViewById(R.id.db_back_btn));
    this.refreshButton = ((ImageView)view.findViewById(R.id.db_refresh_btn));
    if (this.arguments != null) {
      // Whenever arguments exist this ItemID title is replaced below by KEY, so KEY wins even when
      // it is absent, and the title then shows empty.
      this.titleView.setText(this.arguments.getString("ItemID"));
    }
    
    this.backButton.setOnClickListener(this);
    this.refreshButton.setOnClickListener(this);
    
    if (this.arguments != null)
    {
      String key = this.arguments.getString("KEY");
      this.titleView.setText(key);
      
      // any VALUE argument makes the refresh button visible
      if (this.arguments.getString("VALUE") != null) {
        this.refreshHidden = false;
      }
    }
    if (this.refreshHidden) {
      // 4 is View.INVISIBLE, which keeps the button's space in the bar.
      this.refreshButton.setVisibility(4);
    }
    return view;
  }
  
  @Override
  public void onClick(View view)
  {
    // One listener serves both buttons, so the view id picks the action. Refresh casts the host
    // activity to RefreshListener, so a host that does not implement it throws a
    // ClassCastException.
    int id = view.getId();
    if (id == R.id.db_back_btn)
    {
      getActivity().finish();
    }
    else if (id == R.id.db_refresh_btn)
    {
      ((RefreshListener)getActivity()).onRefresh();
      return;
    }
  }
}
