/*
 * Shows a bar with a tip text and a button that widens the search. It appears when the list was
 * narrowed either by the filter FilterUtils finds under "14" or by a map rectangle from the last
 * successful request. shouldShow decides visibility and resets loading when the bar is hidden,
 * updateContent picks the tip text, and onHeaderCreate binds text and loading state. A tap sets
 * loading, disables the button and forwards to the listener given to setClickListener;
 * setLoading(false) returns the button to idle on the next bind.
 */
package ctrip.android.hotel.view.UI.list.adapter.header;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;

import java.util.List;

public class WholeCityHeaderCreator extends BaseHeaderCreator implements View.OnClickListener {

  /**
   * Receives forwarded taps; while it is null, a tap only switches the bar to loading.
   */
  private View.OnClickListener clickListener;
  /**
   * Written by updateContent and read by onHeaderCreate; it stays empty until updateContent runs.
   */
  private String tipText = "";
  /**
   * Set by onClick and setLoading and cleared whenever shouldShow returns false; onHeaderCreate
   * reads it to choose between the progress state and the idle state.
   */
  private boolean loading = false;

  public WholeCityHeaderCreator(Activity activity, HotelListCacheBean cacheBean) {
    super(activity, cacheBean);
  }

  public void setClickListener(View.OnClickListener clickListener) {
    // When ASMUtils returns an interface for this index, the call goes to it and the local body is
    // skipped; the methods below use the same guard under their own indexes.
    if (ASMUtils.getInterface("fc140883fa24ca5b4be7395478d2acbe", 1) != null) {
      ASMUtils.getInterface("fc140883fa24ca5b4be7395478d2acbe", 1)
          .accessFunc(1, new Object[]{clickListener}, this);
      return;
    }

    this.clickListener = clickListener;
  }

  @Override
  protected boolean shouldShow(HotelListCacheBean cacheBean) {
    if (ASMUtils.getInterface("fc140883fa24ca5b4be7395478d2acbe", 2) != null) {
      return (Boolean) ASMUtils.getInterface("fc140883fa24ca5b4be7395478d2acbe", 2)
          .accessFunc(2, new Object[]{cacheBean}, this);
    }
    boolean show = false;
    FilterNode node = null;
    if (cacheBean.hotelCommonFilterRoot != null) {
      List<FilterNode> nodeList = FilterUtils
          .findSelectNodes("14",
              cacheBean.hotelCommonFilterRoot);
      // Only the first selected node under "14" is used.
      if (nodeList != null && nodeList.size() > 0) {
        node = nodeList.get(0);
      }
    }
    if (node != null
        || hasRectangleCoordinate(cacheBean)) {
      // This uses the same list-state rule as FilterListHeaderCreator. For example, a non-empty
      // list with hasMoreHotel true, hasMoreRecommentHotel false and no collapsed bottom list
      // hides the bar even with a node selected.
      show = !cacheBean.isListEmpty()
          // 当有更多数据时, 所有、推荐全未加载才显示过滤buttons.
          && (!cacheBean.hasMoreHotel || (cacheBean.hasMoreHotel && cacheBean.hasMoreRecommentHotel)
          || cacheBean.isBottomListCollapse())
          && !cacheBean.isInterestedHotel;
    }
    // Hiding the bar drops any pending loading state, so the button is idle when the bar
    // reappears.
    if (!show) {
      loading = false;
    }
    return show;
  }

  @Override
  protected void updateContent(HotelListCacheBean cacheBean) {
    if (ASMUtils.getInterface("fc140883fa24ca5b4be7395478d2acbe", 3) != null) {
      ASMUtils.getInterface("fc140883fa24ca5b4be7395478d2acbe", 3)
          .accessFunc(3, new Object[]{cacheBean}, this);
      return;
    }
    // 选过距离时显示距离范围文案; 否则有地图拉框时显示屏幕内所有酒店的文案

    List<FilterNode> results = FilterUtils
        .findSelectNodes("14",
            cacheBean.hotelCommonFilterRoot);
    FilterNode node = null;
    if (results != null && results.size() > 0) {
      node = results.get(0);
    }
    // The distance node's display name fills the hotel_distance_range string; a map rectangle
    // alone gets a fixed text, and with neither the tip is empty.
    if (node != null) {
      tipText = activity.getString(R.string.hotel_distance_range, node.getDisplayName());
    } else {
      boolean hasRectangleCoordinate = hasRectangleCoordinate(cacheBean);
      if (hasRectangleCoordinate) {
        tipText = "已显示地图屏幕内所有酒店";
      } else {
        tipText = "";
      }
    }
  }

  private boolean hasRectangleCoordinate(HotelListCacheBean cacheBean) {
    if (ASMUtils.getInterface("fc140883fa24ca5b4be7395478d2acbe", 4) != null) {
      return (Boolean) ASMUtils.getInterface("fc140883fa24ca5b4be7395478d2acbe", 4)
          .accessFunc(4, new Object[]{cacheBean}, this);
    }
    // No last request, no rectangle, or an empty rectangle all count as no map frame.
    return cacheBean.lastSuccessRequest != null && cacheBean.lastSuccessRequest.rectangleCoordinate != null
        && !cacheBean.lastSuccessRequest.rectangleCoordinate.isEmpty();
  }

  @Override
  public View onHeaderCreate(View convertView, ViewGroup parent) {
    if (ASMUtils.getInterface("fc140883fa24ca5b4be7395478d2acbe", 5) != null) {
      return (View) ASMUtils.getInterface("fc140883fa24ca5b4be7395478d2acbe", 5)
          .accessFunc(5, new Object[]{convertView, parent}, this);
    }

    WholeCityViewHolder holder;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.hotel_list_whole_city_layout, parent, false);
      holder = new WholeCityViewHolder(convertView);
      // Styling is applied only on first inflation; recycled views keep it.
      styleViews(convertView, holder);
      convertView.setTag(holder);
    } else {
      holder = (WholeCityViewHolder) convertView.getTag();
    }
    holder.tipView.setText(tipText);

    // While loading, the listener is not registered again, so a button disabled by onClick stays
    // disabled.
    if (loading) {
      holder.progressBar.setVisibility(View.VISIBLE);
      holder.button.setText("       加载中...");
    } else {
      holder.progressBar.setVisibility(View.GONE);
      holder.button.setText("扩大搜索范围");
      // Android's setOnClickListener makes the view clickable again, which undoes the
      // setClickable(false) from an earlier tap once loading is false.
      holder.button.setOnClickListener(this);
    }
    return convertView;
  }

  public void setLoading(boolean loading) {
    if (ASMUtils.getInterface("fc140883fa24ca5b4be7395478d2acbe", 6) != null) {
      ASMUtils.getInterface("fc140883fa24ca5b4be7395478d2acbe", 6)
          .accessFunc(6, new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this);
      return;
    }

    this.loading = loading;
  }

  @Override
  public void onClick(View v) {
    if (ASMUtils.getInterface("fc140883fa24ca5b4be7395478d2acbe", 7) != null) {
      ASMUtils.getInterface("fc140883fa24ca5b4be7395478d2acbe", 7)
          .accessFunc(7, new Object[]{v}, this);
      return;
    }

    loading = true;
    // Disabling the tapped view blocks repeated taps until an idle bind registers the listener
    // again.
    v.setClickable(false);
    if (clickListener != null) {
      clickListener.onClick(v);
    }
  }

  private void styleViews(View convertView, WholeCityViewHolder holder) {
    if (ASMUtils.getInterface("fc140883fa24ca5b4be7395478d2acbe", 8) != null) {
      ASMUtils.getInterface("fc140883fa24ca5b4be7395478d2acbe", 8)
          .accessFunc(8, new Object[]{convertView, holder}, this);
      return;
    }

    ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
    // The root needs layout params here; inflating with the parent and attachToRoot false supplies
    // them. The height is fixed at 40dp.
    layoutParams.height = HotelUtils.dip2px(activity, 40);
    convertView.setLayoutParams(layoutParams);
    holder.tipView.setTextAppearance(activity, R.style.hotel_text_12_4c566c);
    holder.button.setTextAppearance(activity, R.style.hotel_text_12_0086f6);
    // The button is 28dp high, wraps its text, and has 12dp of horizontal padding.
    holder.button.getLayoutParams().height = HotelUtils.dip2px(activity, 28);
    holder.button.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
    holder.button.setBackgroundResource(R.drawable.hotel_btn_white_selector_peacock);
    holder.button
        .setPadding(HotelUtils.dip2px(activity, 12), 0, HotelUtils.dip2px(activity, 12), 0);
    View topDivider = convertView.findViewById(R.id.hotel_list_whole_city_top_divider);
    View bottomDivider = convertView.findViewById(R.id.hotel_list_whole_city_bottom_divider);
    // Each divider is made visible only if the layout contains it.
    if (topDivider != null) {
      topDivider.setVisibility(View.VISIBLE);
    }

    if (bottomDivider != null) {
      bottomDivider.setVisibility(View.VISIBLE);
    }
  }

  private static class WholeCityViewHolder {

    private TextView tipView;
    private Button button;
    private ProgressBar progressBar;

    private WholeCityViewHolder(View convertView) {
      // The views are looked up once and cached, so recycled binds skip findViewById.
      tipView = (TextView) convertView.findViewById(R.id.hotel_list_whole_city_tip);
      button = (Button) convertView.findViewById(R.id.hotel_list_whole_city_btn);
      progressBar = (ProgressBar) convertView.findViewById(R.id.hotel_list_whole_city_progress);
    }
  }
}
