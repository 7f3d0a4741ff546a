/*
 * Shows a promotion panel whose title and body come from the Session attributes "floating_title"
 * and "floating_content". Those attributes are read once in onViewCreated, after onCreateView has
 * inflated the layout. Tapping the content area closes it through FloatingContentClickListener.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.session.Session;

public class FloatingFragment extends Fragment
{
  private TextView saleTitleView;
  private TextView detailTextView;
  private View contentView;

  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.hotel_promotion_dialog_layout, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    this.saleTitleView = ((TextView)view.findViewById(R.id.sale_title));
    this.detailTextView = ((TextView)view.findViewById(R.id.detail_text));
    this.contentView = view.findViewById(R.id.mContent);
    this.contentView.setOnClickListener(new FloatingContentClickListener(this));
    // Callers must put both values into the Session before this view is created. Any CharSequence
    // passes the cast, and a missing attribute is null, which setText shows as empty text.
    CharSequence promotionContent = (CharSequence)Session.getSessionInstance().getAttribute("floating_content");
    CharSequence promotionTitle = (CharSequence)Session.getSessionInstance().getAttribute("floating_title");
    this.saleTitleView.setText(promotionTitle);
    this.detailTextView.setText(promotionContent);
  }
}
