/*
 * Keeps the activity's panelState and list-toggle arrow in step with the sliding POI panel.
 * Expanding sets 13 with the down arrow, and collapsing sets 12 with the up arrow. Slide, anchored
 * and hidden events change nothing, so panelState keeps its last expanded or collapsed value.
 */
package ctrip.android.hotel.view.inland;

import android.view.View;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.view.SlidingPanelListener;

class HotelDetailMapActivity$10
  implements SlidingPanelListener
{
  final HotelDetailMapActivity activity;

  HotelDetailMapActivity$10(HotelDetailMapActivity paramHotelDetailMapActivity)
  {
    this.activity = paramHotelDetailMapActivity;
  }

  @Override
  public void onPanelSlide(View paramView, float paramFloat)
  {
  }

  @Override
  public void onPanelExpanded(View paramView)
  {
    this.activity.openListButton.setSvgSrc(R.raw.hotel_map_poi_icon_arrowdown, this.activity);
    this.activity.panelState = 13;
  }

  @Override
  public void onPanelCollapsed(View paramView)
  {
    this.activity.openListButton.setSvgSrc(R.raw.hotel_map_poi_icon_arrowup, this.activity);
    this.activity.panelState = 12;
  }

  @Override
  public void onPanelAnchored(View paramView)
  {
  }

  @Override
  public void onPanelHidden(View paramView)
  {
  }
}
