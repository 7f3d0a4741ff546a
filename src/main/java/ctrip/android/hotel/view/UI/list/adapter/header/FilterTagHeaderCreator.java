/*
 * Keeps the selected filter nodes of the list's cache bean and turns them either into clickable
 * tag views inside a container or into one comma-joined text. updateContent refreshes
 * selectedNodes from the bean's filter root, adding a room-quantity node when the new adult-child
 * mode is on. renderTags and getSelectedFilterText both read that list, so updateContent must run
 * first for either to reflect the current selection. Tag views are pooled through a
 * HotelViewRecycleBin so that redraws reuse earlier TextViews.
 */
package ctrip.android.hotel.view.UI.list.adapter.header;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.UnlimitedFilterNode;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.HotelViewRecycleBin;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class FilterTagHeaderCreator extends BaseHeaderCreator {

  /**
   * Starts empty, so renderTags and getSelectedFilterText return early before the first
   * updateContent.
   */
  private List<FilterNode> selectedNodes = new ArrayList<FilterNode>();
  /**
   * Set on every tag view; since each view's tag is its FilterNode, the listener can tell which
   * filter was tapped.
   */
  private View.OnClickListener itemClickListener;
  /**
   * renderTags clears the container through this pool and asks it for a scrap view before creating
   * a new TextView.
   */
  private HotelViewRecycleBin recycleBin;

  public FilterTagHeaderCreator(Activity activity, HotelListCacheBean cacheBean) {
    super(activity, cacheBean);
    recycleBin = new HotelViewRecycleBin();
  }

  @Override
  protected void updateContent(HotelListCacheBean cacheBean) {
    // When ASMUtils returns an interface for this index, the call goes to it and the local body is
    // skipped; the methods below use the same guard under their own indexes.
    if (ASMUtils.getInterface("eca630b93205853851f72766a242c184", 1) != null) {
      ASMUtils.getInterface("eca630b93205853851f72766a242c184", 1)
          .accessFunc(1, new Object[]{cacheBean}, this);
      return;
    }
    // A null bean leaves the previous selection in place.
    if (cacheBean == null) {
      return;
    }
    selectedNodes = cacheBean.hotelCommonFilterRoot.getSelectedLeafNodesForResultEmpty();
    if (HotelUtils.isNewAdultChild(cacheBean.isOverseasHotel())) {
      FilterNode filterNode = FilterUtils.getRoomQuantityFilterNode(cacheBean.getRoomQuantity());
      if (selectedNodes == null) {
        selectedNodes = new ArrayList<>();
      }
      if (filterNode != null) {
        selectedNodes.add(filterNode);
      }
    }
  }

  public void setItemClickListener(View.OnClickListener itemClickListener) {
    if (ASMUtils.getInterface("eca630b93205853851f72766a242c184", 2) != null) {
      ASMUtils.getInterface("eca630b93205853851f72766a242c184", 2)
          .accessFunc(2, new Object[]{itemClickListener}, this);
      return;
    }

    this.itemClickListener = itemClickListener;
  }

  protected void renderTags(ViewGroup tagContainer) {
    if (ASMUtils.getInterface("eca630b93205853851f72766a242c184", 3) != null) {
      ASMUtils.getInterface("eca630b93205853851f72766a242c184", 3)
          .accessFunc(3, new Object[]{tagContainer}, this);
      return;
    }

    if (tagContainer == null) {
      return;
    }
    recycleBin.removeAllChildren(tagContainer);
    // An empty selection hides the container after it is cleared, so no stale tags remain.
    if (selectedNodes.isEmpty()) {
      tagContainer.setVisibility(View.GONE);
      return;
    }
    // Example: if getPixelFromDip(8) gives 24, tags get 24px horizontal and 12px vertical padding.
    // The drawable padding is 24*2/5 = 9, from integer division before Math.round.
    int TagPadding = DeviceInfoUtil.getPixelFromDip(8);

    tagContainer.setVisibility(View.VISIBLE);
    TextView actv;
    for (FilterNode node : selectedNodes) {
      if (node instanceof UnlimitedFilterNode) {
        //不限项不渲染到下面
        continue;
      }
      View view = recycleBin.getScrapView();
      // A recycled view keeps the styling set when it was created, so only its listener, tag and
      // text are reset below.
      if (view instanceof TextView) {
        actv = (TextView) view;
      } else {
        actv = new TextView(activity);
        actv.setPadding(TagPadding, TagPadding * 1 / 2,
            TagPadding, TagPadding * 1 / 2);
        actv.setTextAppearance(activity, R.style.hotel_text_12_4c566c);
        actv.setCompoundDrawablesWithIntrinsicBounds(null, null,
            activity.getResources().getDrawable(R.drawable.hotel_icon_label_del_peacock),
            null);
        actv.setBackgroundResource(
            R.drawable.hotel_list_filter_button_peacock);
        actv.setCompoundDrawablePadding(Math.round(TagPadding * 2 / 5));
        actv.setGravity(Gravity.CENTER_VERTICAL);
        actv.setSingleLine();
        actv.setEllipsize(TextUtils.TruncateAt.END);
      }

      actv.setOnClickListener(itemClickListener);
      actv.setTag(node);
      String displayName = FilterUtils.getSelectedNodeDisplayName(node);
      // A node whose display name is empty gets no tag view in the container.
      if (!TextUtils.isEmpty(displayName)) {
        actv.setText(displayName);
        tagContainer.addView(actv);
      }

      // The room-quantity node shows its own getDisplayName instead of the name built by
      // FilterUtils.
      if (node.getCharacterCode().equalsIgnoreCase("RoomQuantityFilterId")) {
        actv.setText(node.getDisplayName());
      }
    }
  }

  protected String getSelectedFilterText() {
    if (ASMUtils.getInterface("eca630b93205853851f72766a242c184", 4) != null) {
      return (String) ASMUtils.getInterface("eca630b93205853851f72766a242c184", 4)
          .accessFunc(4, new Object[0], this);
    }
    StringBuilder sb = new StringBuilder("");
    // No selection gives an empty string.
    if (selectedNodes.isEmpty()) {
      return sb.toString();
    }
    boolean newChildLabelHit = HotelUtils.isHitPreDisplay(bean.isOverseasHotel());
    List<String> nodes = bean.hotelFilterPrepositionHelper.getSelectedFilterIds();

    // Pre-display branch: names follow the order of the helper's selected filter ids, matched
    // case-insensitively against node filter ids, so a node whose id is not listed is left out.
    // The adult-child name and the room-quantity name are then added when the helper marks them
    // active.
    if (newChildLabelHit && nodes != null && !nodes.isEmpty()) {
      for (String filterid : nodes) {
        for (FilterNode node : selectedNodes) {
          if (node instanceof UnlimitedFilterNode) {
            //不限项不拼接
            continue;
          }
          if (filterid.equalsIgnoreCase(node.getFilterId())) {
            String displayName = FilterUtils.getSelectedNodeDisplayName(node);
            if (!TextUtils.isEmpty(displayName)) {
              sb.append(displayName).append(",");
            }
          }
        }
      }
      if (bean.hotelFilterPrepositionHelper.isAdultChildFilterActive()) {
        HotelAdultChildFilterRoot hotelAdultChildFilterRoot = (HotelAdultChildFilterRoot) bean.hotelCommonFilterRoot
            .getVirtualFilterRoot("filter_child_age");
        if (hotelAdultChildFilterRoot != null) {
          String displayName = hotelAdultChildFilterRoot.getDisplayName();
          if (!TextUtils.isEmpty(displayName)) {
            sb.append(displayName).append(",");
          }
        }
      }
      //前置到吸底的选房在 hotelFilterPrepositionHelper中
      if (bean.hotelFilterPrepositionHelper.isRoomQuantityFilterActive()) {
        FilterNode roomQuantityFilterNode = FilterUtils.getRoomQuantityFilterNode(bean.getRoomQuantity());
        if (roomQuantityFilterNode != null) {
          String displayName = FilterUtils.getSelectedNodeDisplayName(roomQuantityFilterNode);
          if (!TextUtils.isEmpty(displayName)) {
            // The room-quantity name gets no comma: nodes A and B plus room name R give "A,B,R",
            // while without R the text ends in a comma.
            sb.append(displayName);
          }
        }
      }
      return sb.toString();
    } else {
      // Otherwise every selected node except unlimited ones adds its name and a comma; for
      // example, A and B give "A,B,".
      for (FilterNode node : selectedNodes) {
        if (node instanceof UnlimitedFilterNode) {
          //不限项不拼接
          continue;
        }

        String displayName = FilterUtils.getSelectedNodeDisplayName(node);
        if (!TextUtils.isEmpty(displayName)) {
          sb.append(displayName).append(",");
        }
      }
      return sb.toString();
    }

  }
}
