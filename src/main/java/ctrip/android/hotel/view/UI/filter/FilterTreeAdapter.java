/*
 * Turns a FilterGroup's children into rows of a sectioned list, drawing each FilterNode either as
 * a parent row with a select icon or as a leaf row with a checkbox, labels, logo, popularity text
 * and extra info. updateFilterGroup is the entry point: it rebuilds visibleNodes, counts the
 * leading header nodes and notifies the list, after which getPinnedHeaderView and getItemView both
 * render through getNodeView. headerCount maps list positions back into visibleNodes, while
 * selectedPosition marks one highlighted row by its visibleNodes index. Most methods first ask
 * ASMUtils for an interface keyed by this class and a method index; when one is returned, the
 * arguments are boxed and passed to its accessFunc, and the local body is skipped.
 */
package ctrip.android.hotel.view.UI.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelTagInformation;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.framework.filter.AllFilterNode;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.filter.HotelCommFilterRoot;
import ctrip.android.hotel.framework.filter.UnlimitedFilterNode;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.view.UI.list.HotelPeacockPlugin;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.tools.ViewRecycleBin;
import ctrip.android.hotel.view.common.view.ParagraphLayoutViewGroup;
import ctrip.android.hotel.view.common.widget.label.HotelLabelBaseDrawable;
import ctrip.android.hotel.view.common.widget.label.HotelLabelView;
import ctrip.android.hotel.view.common.widget.label.HotelSaleTagHolder;
import ctrip.android.hotel.view.common.widget.pinnedHeader.SingleSectionBaseAdapter;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.RoundParams;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Header section and item section are both backed by the single visibleNodes list; the header part
 * is the leading UnlimitedFilterNode and AllFilterNode entries when the config turns pinned
 * headers on.
 */
public class FilterTreeAdapter extends SingleSectionBaseAdapter {
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Group currently shown; its tag is cast to FilterTreeView.TreeViewConfig both in
     * updateFilterGroup and on every getNodeView call.
     */
    private FilterGroup filterGroup;
    /**
     * Children of filterGroup that pass the visibility filters, in the order getChildren returns
     * them; header nodes come first, then items.
     */
    private List<FilterNode> visibleNodes = new ArrayList<>();
    /**
     * Length of the leading run of UnlimitedFilterNode or AllFilterNode entries in visibleNodes,
     * counted only when the config has pinnedHeader set; zero otherwise.
     */
    private int headerCount = 0;

    /**
     * Config captured from the group tag at the last updateFilterGroup with a non-null group;
     * getNodeView reads its itemMinHeight.
     */
    private FilterTreeView.TreeViewConfig treeConfig;

    // 记录选中的组
    private int selectedPosition = -1;
    /**
     * When false, getNodeView hides the select icon and checkbox and treats no node as checked;
     * overwritten on each updateFilterGroup.
     */
    private boolean selectionEnabled = true;
    /**
     * Hides only the leaf-row checkbox, even while selection is enabled.
     */
    private boolean checkboxHidden;

    /**
     * Pool of tag views shared by all rows: getNodeView hands each row's old tag-container
     * children to it, and bindPopularity and bindPoiTags pull views back out before creating new
     * TextViews.
     */
    private ViewRecycleBin recycleBin = new ViewRecycleBin();
    private boolean containUnlimitedNode = true;

    /**
     * The same context styles text through setTextAppearance and creates new tag TextViews.
     */
    public FilterTreeAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setSelectedPosition(int position) {
        if (ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 1) != null) {
            ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 1)
                    .accessFunc(1, new Object[]{new Integer(position)}, this);
            return;
        }
        // position is an index into visibleNodes with headers included, matching getItemView's
        // headerCount + position; -1 highlights nothing. Redrawing at once moves the white
        // background from the old row to the new one.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        if (ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 2) != null) {
            return (Integer) ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 2)
                    .accessFunc(2, new Object[0], this);
        }
        return selectedPosition;
    }

    /** whether the "unlimited" rows of the groups are listed; read by the next updateFilterGroup */
    public void setContainUnlimitedNode(boolean containUnlimitedNode) {
        this.containUnlimitedNode = containUnlimitedNode;
    }

    /**
     * 更新组
     */
    public void updateFilterGroup(FilterGroup filterGroup, boolean filterNeedRemoveUnchecked, boolean selectionEnabled, boolean checkboxHidden) {
        if (ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 3) != null) {
            ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 3)
                    .accessFunc(3, new Object[]{filterGroup, new Byte(filterNeedRemoveUnchecked ? (byte) 1 : (byte) 0),
                            new Byte(selectionEnabled ? (byte) 1 : (byte) 0), new Byte(checkboxHidden ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // A different group instance drops the highlight, since the old index would point at an
        // unrelated node; passing the same group again keeps the index even if its children
        // changed.
        if (this.filterGroup != filterGroup) {
            selectedPosition = -1;
        }
        this.filterGroup = filterGroup;
        this.selectionEnabled = selectionEnabled;
        this.checkboxHidden = checkboxHidden;
        // List and header count are rebuilt from scratch, so a null group leaves an empty adapter
        // with zero headers and zero items.
        visibleNodes.clear();
        headerCount = 0;
        if (this.filterGroup != null) {
            treeConfig = (FilterTreeView.TreeViewConfig) this.filterGroup.getTag();
            // The removal flag is passed straight to getChildren, which decides what it drops.
            List<FilterNode> nodes = filterGroup.getChildren(filterNeedRemoveUnchecked);
            if (nodes != null) {
                for (FilterNode node : nodes) {
                    // Hidden nodes are skipped, and so are UnlimitedFilterNode entries when
                    // setContainUnlimitedNode(false) was called before this update.
                    if (!node.getIsShow())
                        continue;
                    if (!containUnlimitedNode && node instanceof UnlimitedFilterNode)
                        continue;
                    visibleNodes.add(node);
                }
            }
            // Only a leading run counts: visible [Unlimited, All, A, B] gives headerCount 2 and
            // getItemCount 2, while [A, Unlimited, B] gives 0 because the loop stops at the first
            // other node.
            if (treeConfig != null && treeConfig.pinnedHeader && visibleNodes != null) {
                for (FilterNode node : visibleNodes) {
                    if ((node instanceof UnlimitedFilterNode) || (node instanceof AllFilterNode)) {
                        headerCount++;
                    } else {
                        break;
                    }
                }
            }
        }
        // Notifies in every local case, including a null or unchanged group.
        this.notifyDataSetChanged();
    }

    @Override
    public Object getItem(int groupPosition) {
        if (ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 4) != null) {
            return (Object) ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 4)
                    .accessFunc(4, new Object[]{new Integer(groupPosition)}, this);
        }
        // Indexes visibleNodes directly, without the headerCount offset that getItemView applies,
        // and returns null for positions at or past the end.
        if (groupPosition < visibleNodes.size())
            return visibleNodes.get(groupPosition);
        return null;
    }

    @Override
    public long getItemId(int groupPosition) {
        if (ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 5) != null) {
            return (Long) ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 5)
                    .accessFunc(5, new Object[]{new Integer(groupPosition)}, this);
        }
        // Every row reports id 0 in the local body.
        return 0L;
    }

    @Override
    public int getHeaderCount() {
        if (ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 6) != null) {
            return (Integer) ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 6)
                    .accessFunc(6, new Object[0], this);
        }
        return headerCount;
    }

    @Override
    public int getItemCount() {
        if (ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 7) != null) {
            return (Integer) ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 7)
                    .accessFunc(7, new Object[0], this);
        }
        // Items are whatever follows the header run; with 4 visible nodes and 2 headers this
        // returns 2.
        return visibleNodes.size() - headerCount;
    }

    @Override
    public View getPinnedHeaderView(int position, View convertView, ViewGroup parent) {
        if (ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 8) != null) {
            return (View) ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 8)
                    .accessFunc(8, new Object[]{new Integer(position), convertView, parent}, this);
        }
        // Header positions map straight into visibleNodes and are always drawn unhighlighted.
        return getNodeView(visibleNodes.get(position), false, convertView, parent);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        if (ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 9) != null) {
            return (View) ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 9)
                    .accessFunc(9, new Object[]{new Integer(position), convertView, parent}, this);
        }
        // Item positions are shifted past the headers: with headerCount 2, item 0 draws
        // visibleNodes[2] and is highlighted only when selectedPosition is 2.
        return getNodeView(visibleNodes.get(headerCount + position), position + headerCount == selectedPosition, convertView, parent);
    }

    /**
     * 加载二级标题
     */
    private void bindSubTitle(TreeItemHolder holder, FilterNode node) {
        if (ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 10) != null) {
            ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 10).accessFunc(10, new Object[]{holder, node}, this);
            return;
        }
        // Reset first because the row view may be recycled from a node that had a subtitle.
        holder.enValueText.setVisibility(View.GONE);
        // Nodes whose data is not a FilterViewModelData keep the subtitle hidden.
        if (!(node.getData() instanceof FilterViewModelData)) {
            return;
        }
        FilterViewModelData data = (FilterViewModelData) node.getData();
        // Stays empty when realData or its extra is missing, which leaves the view hidden below.
        String subtitle = "";
        if (data.realData != null) {
            if (data.realData.extra != null) {
                subtitle = data.realData.extra.subTitle;
            }
        }
        if (!StringUtil.emptyOrNull(subtitle)) {
            holder.enValueText.setVisibility(View.VISIBLE);
            holder.enValueText.setText(subtitle);
        } else {
            holder.enValueText.setVisibility(View.GONE);
        }
    }

    /**
     * 加载extraInfo
     */
    private void bindExtraInfo(TreeItemHolder holder, FilterNode node) {
        if (ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 11) != null) {
            ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 11).accessFunc(11, new Object[]{holder, node}, this);
            return;
        }
        // Hidden up front so a recycled row cannot keep another node's extra info; it is shown
        // again only for a non-empty value.
        holder.subTitleText.setVisibility(View.GONE);
        if (!(node.getData() instanceof FilterViewModelData)) {
            return;
        }
        FilterViewModelData data = (FilterViewModelData) node.getData();
        String extraInfo = "";
        if (data.realData != null) {
            if (data.realData.extra != null) {
                extraInfo = data.realData.extra.extraInfo;
            }
        }
        if (!StringUtil.emptyOrNull(extraInfo)) {
            // valueText switches to wrap-content height with 2dp top padding to make room for the
            // extra line; because getNodeView calls this after its branch padding, these values
            // win.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.valueText.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.valueText.setLayoutParams(layoutParams);
            holder.valueText.setPadding(0, DeviceInfoUtil.getPixelFromDip(2f), 0, 0);
            holder.enValueText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            holder.enValueText.setPadding(0, DeviceInfoUtil.getPixelFromDip(2f), 0, 0);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // A value with exactly one pipe splits into a highlighted head and a gray tail, so
            // "A|B" shows A highlighted then B gray. Any other shape, such as "A|B|C", or "A|"
            // where split drops the trailing empty part and leaves length 1, is shown whole, pipes
            // included, in gray.
            String[] result = extraInfo.split("\\|");
            if (result != null && result.length == 2) {
                // The pipe itself is dropped when the halves are joined, so the gray span starts
                // exactly where the head ends.
                builder.append(result[0] + result[1]);
                builder.setSpan(createHighlightSpan(), 0, result[0].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(createGraySpan(), result[0].length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                builder.append(extraInfo);
                builder.setSpan(createGraySpan(), 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            holder.subTitleText.setText(builder);
            holder.subTitleText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            holder.subTitleText.setPadding(0, DeviceInfoUtil.getPixelFromDip(2f), 0, DeviceInfoUtil.getPixelFromDip(2f));
            holder.subTitleText.setVisibility(View.VISIBLE);
        }
    }

    private TextAppearanceSpan createHighlightSpan() {
        if (ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 12) != null) {
            return (TextAppearanceSpan) ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 12)
                    .accessFunc(12, new Object[0], this);
        }
        // Builds a new span on each call from the application instance rather than the adapter's
        // context.
        return new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.hotel_text_10_ff6000);
    }

    private TextAppearanceSpan createGraySpan() {
        if (ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 13) != null) {
            return (TextAppearanceSpan) ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 13)
                    .accessFunc(13, new Object[0], this);
        }
        return new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.hotel_text_10_b3bdd4);
    }

    private View getNodeView(FilterNode node, boolean isSelect, View convertView, ViewGroup parent) {
        if (ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 14) != null) {
            return (View) ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 14)
                    .accessFunc(14, new Object[]{node, new Byte(isSelect ? (byte) 1 : (byte) 0), convertView, parent}, this);
        }
        HotelPeacockPlugin peacockPlugin = HotelPeacockPlugin.getInstance();
        // Style and drawable ids are looked up by key from HotelPeacockPlugin, so the row's look
        // follows whatever ids that lookup returns.
        int mainTextStyle = peacockPlugin.getFilterResId("$style_filter_main_text");
        int subTextStyle = peacockPlugin.getFilterResId("$style_filter_sub_text");
        int iconRes = peacockPlugin.getFilterResId("$style_filter_icon");
        View itemView;
        TreeItemHolder holder;
        // New rows are inflated and get their icon and base text styles once; recycled rows reuse
        // the holder from the view tag and have per-node state reset below.
        if (convertView == null) {
            itemView = inflater.inflate(R.layout.hotel_view_tree_peacock_item, parent, false);
            holder = new TreeItemHolder(itemView);
            holder.selectIcon.setImageResource(iconRes);
            holder.valueText.setTextAppearance(context, mainTextStyle);
            holder.enValueText.setTextAppearance(context, subTextStyle);
            itemView.setTag(holder);
        } else {
            holder = (TreeItemHolder) convertView.getTag();
            itemView = convertView;
        }
        // Retract style shrinks leaf text to 11dip and indents it by 8dp.
        boolean isRetractStyle = node.getFilterViewModelRealData() != null && node.getFilterViewModelRealData().extra.isRetractStyle;
        String displayName = node.getDisplayName();
        // Width limit is the parent's inner width plus 24dp; for a parent 1000px wide with 20px
        // padding per side, at a density where 24dp is 72px, this gives 960 + 72 = 1032px.
        int maxWidth = parent.getMeasuredWidth() - parent.getPaddingLeft() - parent.getPaddingRight()
                + DeviceInfoUtil.getPixelFromDip(24f);
        holder.valueText.setText(displayName);
        holder.valueText.setMaxWidth(maxWidth);
        holder.selectIcon.setVisibility(View.VISIBLE);
        // With selection off, the icon keeps its space as INVISIBLE while the checkbox collapses
        // as GONE.
        if (!selectionEnabled) {
            holder.selectIcon.setVisibility(View.INVISIBLE);
            holder.checkbox.setVisibility(View.GONE);
        }
        bindSubTitle(holder, node);
        LinearLayout container = holder.container;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
        // isChecked is the node's own selection, while isSelect is the highlight flag from
        // selectedPosition; parent rows use isSelect for text state, leaf rows use isChecked.
        boolean isChecked = selectionEnabled && node.isSelected();
        holder.labelView.setVisibility(View.GONE);
        // Old tag views go to recycleBin before removal so later binders can reuse them; label
        // view, tag container and icon all start hidden and are reopened only by binders that find
        // data.
        recycleBin.storeViews(holder.tagContainer);
        holder.tagContainer.removeAllViews();
        holder.tagContainer.setMaxLine(1);
        holder.tagContainer.setVisibility(View.GONE);
        holder.iconView.setVisibility(View.GONE);
        // Without a config the row keeps only its name, subtitle and reset state; the branches,
        // background, extra info and minimum height are all skipped.
        FilterTreeView.TreeViewConfig config = (FilterTreeView.TreeViewConfig) filterGroup.getTag();
        if (config == null) {
            return itemView;
        }
        // Non-leaf nodes whose grandchildren open in place are drawn as parent rows; leaves and
        // nodes whose grandchildren open in a new window take the leaf branch with checkbox,
        // labels and POI info.
        if (!node.isLeaf() && !config.openGrandChildrenInNewWindow) {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            // Only a HotelCommFilterRoot group shows a select icon carrying the checked state on
            // parent rows; other groups align left and keep the icon's space empty.
            if (selectionEnabled && filterGroup instanceof HotelCommFilterRoot) {
                holder.selectIcon.setVisibility(View.VISIBLE);
                holder.selectIcon.setSelected(isChecked);
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                holder.selectIcon.setVisibility(View.INVISIBLE);
            }
            holder.valueText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            holder.enValueText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            container.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            // Root groups use their own plugin text style; styles are reapplied here because a
            // recycled row may have been styled as a leaf before.
            int valueTextStyle = filterGroup instanceof HotelCommFilterRoot ? peacockPlugin.getFilterResId("$style_filter_root_text") : mainTextStyle;
            holder.valueText.setTextAppearance(context, valueTextStyle);
            holder.valueText.setSelected(isSelect);
            holder.valueText.setPadding(0, 0, 0, 0);
            holder.enValueText.setTextAppearance(context, subTextStyle);
            holder.enValueText.setSelected(isSelect);
            holder.enValueText.setPadding(0, 0, 0, 0);
            holder.checkbox.setVisibility(View.GONE);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            container.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            holder.valueText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            // Both text lines get 28dp right padding; the left indent applies only in retract
            // style.
            holder.valueText.setPadding(isRetractStyle ? DeviceUtil.getPixelFromDip(8f) : 0, 0, DeviceInfoUtil.getPixelFromDip(28f), 0);
            holder.valueText.setSelected(isChecked);
            holder.valueText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isRetractStyle ? 11f : 14f);
            holder.enValueText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            holder.enValueText.setPadding(0, 0, DeviceInfoUtil.getPixelFromDip(28f), 0);
            holder.enValueText.setSelected(isChecked);
            if (selectionEnabled && !checkboxHidden) {
                holder.checkbox.setVisibility(View.VISIBLE);
                int doubleCheckRes = peacockPlugin.getFilterResId("$drawable_hotel_filter_double");
                FilterGroup group = filterGroup;
                // && binds tighter than ||, so this reads as a single-choice group or an unlimited
                // node: an UnlimitedFilterNode gets the single-choice drawable even inside a
                // multi-choice group.
                int checkboxRes = group != null && group.isSingleChoice() || node instanceof UnlimitedFilterNode
                        ? peacockPlugin.getFilterResId("$drawable_hotel_filter_single") : doubleCheckRes;
                holder.checkbox.setImageResource(checkboxRes);
                holder.checkbox.setSelected(isChecked);
            } else {
                holder.checkbox.setVisibility(View.GONE);
            }
            // Label, empty-state and POI binders run only on the leaf branch, so parent rows never
            // show labels, logos or popularity.
            bindTags(node, holder);
            bindEmpty(node, holder);
            bindPoiInfo(node, holder);
        }
        // Background precedence: a highlighted parent row is white, then pinned-header configs,
        // then the root group, then the default selector.
        if (isSelect && !node.isLeaf()) {
            itemView.setBackgroundColor(Color.WHITE);
        } else if (config.pinnedHeader) {
            itemView.setBackgroundResource(R.drawable.hotel_pinned_header_list_item_selector);
        } else if (filterGroup instanceof HotelCommFilterRoot) {
            itemView.setBackgroundResource(R.drawable.hotel_list_top_filter_root_item);
        } else {
            itemView.setBackgroundResource(R.drawable.hotel_filter_peacock_reset_btn_selector);
        }
        // Runs after both branches so its padding and text override what they set.
        bindExtraInfo(holder, node);
        // Minimum height comes from treeConfig captured at updateFilterGroup rather than the
        // config read above, though both come from the group tag; zero or negative keeps the
        // inflated height.
        int itemMinHeight = treeConfig.itemMinHeight;
        if (itemMinHeight > 0) {
            itemView.setMinimumHeight(itemMinHeight);
        }
        return itemView;
    }

    private void bindTags(FilterNode node, TreeItemHolder holder) {
        if (ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 15) != null) {
            ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 15).accessFunc(15, new Object[]{node, holder}, this);
            return;
        }
        // Only nodes with a non-empty pOIFeatureTagList reach the label code.
        FilterViewModelData data = (FilterViewModelData) node.getData();
        if (data != null && data.realData != null) {
            if (!(data.realData.extra.pOIFeatureTagList.size() > 0))
                return;
            ArrayList<HotelTagViewModel> tags = toTagViewModels(data.realData.extra.pOIFeatureTagList);
            // LABEL_DRAWABLE_LIST is a static list on HotelSaleTagHolder that this method clears
            // and refills, so after binding it holds the drawables of the last row bound.
            HotelSaleTagHolder.clearLabelDrawable();
            if (tags == null || tags.isEmpty()) {
                return;
            }
            List<HotelLabelBaseDrawable> HOTEL_LIST_LABEL_DRAWABLE_LIST = HotelSaleTagHolder.LABEL_DRAWABLE_LIST;
            HOTEL_LIST_LABEL_DRAWABLE_LIST.clear();
            for (HotelTagViewModel tag : tags) {
                // Only tags with tagPosition 1 become left label drawables; if none qualifies, the
                // label view stays hidden from getNodeView's reset.
                if (tag.tagPosition == 1) {
                    HOTEL_LIST_LABEL_DRAWABLE_LIST.add(HotelSaleTagHolder.createLabelDrawable(null, tag));
                }
            }
            if (HOTEL_LIST_LABEL_DRAWABLE_LIST.size() > 0) {
                holder.labelView.refreshLeftLabelDrawables(HOTEL_LIST_LABEL_DRAWABLE_LIST);
                holder.labelView.setVisibility(View.VISIBLE);
            }
        }
    }

    private ArrayList<HotelTagViewModel> toTagViewModels(ArrayList<HotelTagInformation> info) {
        if (ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 17) != null) {
            return (ArrayList) ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 17)
                    .accessFunc(17, new Object[]{info}, this);
        }
        // Conversion is delegated entirely to HotelUtils.getHotelTagList.
        return HotelUtils.getHotelTagList(info);
    }

    /**
     * 绑定 poi food tag
     */
    private void bindPoiInfo(FilterNode node, TreeItemHolder holder) {
        if (ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 18) != null) {
            ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 18).accessFunc(18, new Object[]{node, holder}, this);
            return;
        }

        FilterViewModelData data = (FilterViewModelData) node.getData();
        //extra info 与两个样式互斥
        if (data != null && data.realData != null && data.realData.extra != null) {
            if (!TextUtils.isEmpty(data.realData.extra.extraInfo)) {
                return;
            }
            bindPoiLogo(node, holder);
            bindPopularity(holder, data);
            bindPoiTags(holder, data);
            // Shows the container only if popularity or POI tags added a child; the logo goes to
            // iconView, so it does not count here.
            holder.tagContainer.setVisibility(holder.tagContainer.getChildCount() <= 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 加载logo
     */
    private void bindPoiLogo(FilterNode node, TreeItemHolder holder) {
        if (ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 19) != null) {
            ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 19).accessFunc(19, new Object[]{node, holder}, this);
            return;
        }
        FilterViewModelData data = (FilterViewModelData) node.getData();
        String poiLogo = "";
        if (data != null && data.realData != null && data.realData.extra != null) {
            poiLogo = data.realData.extra.poiLogo;
        }
        if (StringUtil.isNotEmpty(poiLogo)) {
            // Any logo adds 8dp top and bottom padding to the label container.
            holder.container.setPadding(0, DeviceInfoUtil.getPixelFromDip(8f), 0, DeviceInfoUtil.getPixelFromDip(8f));
            // The literal default, in any case, uses the local loading icon without a load; any
            // other value is passed to the image loader as a URI.
            if (poiLogo.equalsIgnoreCase("default")) {
                holder.iconView.setImageResource(R.drawable.hotel_detail_loading_icon);
            } else {
                // Failed or empty loads fall back to the same loading icon; results are cached in
                // memory and on disk and drawn with 2dp rounded corners.
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .showImageOnFail(R.drawable.hotel_detail_loading_icon)
                        //当uri是空或者图片解码出现异常的时候的回调
                        .showImageForEmptyUri(R.drawable.hotel_detail_loading_icon).cacheInMemory(true).cacheOnDisk(true)
                        .setRoundParams(new RoundParams(DeviceUtil.getPixelFromDip(2f), 0f, 0))
                        .build();
                CtripImageLoader.getInstance().displayImage(poiLogo, holder.iconView,
                        options);
            }
            holder.iconView.setVisibility(View.VISIBLE);
        } else {
            holder.iconView.setVisibility(View.GONE);
        }
    }

    private void bindPopularity(TreeItemHolder holder, FilterViewModelData data) {
        if (ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 20) != null) {
            ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 20).accessFunc(20, new Object[]{holder, data}, this);
            return;
        }
        // Missing data or a missing container adds nothing.
        if (data == null || data.realData == null || data.realData.extra == null || holder.tagContainer == null) {
            return;
        }
        // Both halves of popularityInfo go into one TextView with no separator: "X|Y" reads XY, X
        // in the first-part style and Y in the second, while a value without a pipe gives only X.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        CharSequence firstPart = getPopularityFirstPart(holder, data);
        CharSequence secondPart = getPopularitySecondPart(holder, data);
        if (!TextUtils.isEmpty(firstPart)) {
            builder.append(firstPart);
        }
        if (!TextUtils.isEmpty(secondPart)) {
            builder.append(secondPart);
        }
        if (!TextUtils.isEmpty(builder)) {
            // A pooled view is reused only when it is a TextView; otherwise a new one is built
            // with the adapter context.
            View v = recycleBin.getScrapView();
            TextView hotelNameTextView = v instanceof TextView ? (TextView) v : null;
            if (hotelNameTextView == null) {
                hotelNameTextView = new TextView(context);
            }
            hotelNameTextView.setText(builder);
            holder.tagContainer.addView(hotelNameTextView);
        }
    }

    private CharSequence getPopularityFirstPart(TreeItemHolder holder, FilterViewModelData data) {
        if (ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 21) != null) {
            return (CharSequence) ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 21)
                    .accessFunc(21, new Object[]{holder, data}, this);
        }
        if (data == null || data.realData == null || data.realData.extra == null || holder.tagContainer == null) {
            return "";
        }

        CharSequence firstPart = "";
        String info = "";

        if (!TextUtils.isEmpty(data.realData.extra.popularityInfo)) {
            // Only text before the first pipe is used, so "|Y" yields an empty first part, which
            // is left out.
            String[] infos = data.realData.extra.popularityInfo.split("\\|");
            if (infos != null && infos.length > 0) {
                info = infos[0];
            }
        }

        if (!TextUtils.isEmpty(info)) {
            SpannableString span = new SpannableString(info);
            span.setSpan(new TextAppearanceSpan(holder.tagContainer.getContext(), R.style.hotel_text_12_0086f6_bold), 0, info.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            firstPart = span;
        }
        return firstPart;
    }

    private CharSequence getPopularitySecondPart(TreeItemHolder holder, FilterViewModelData data) {
        if (ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 22) != null) {
            return (CharSequence) ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 22)
                    .accessFunc(22, new Object[]{holder, data}, this);
        }
        if (data == null || data.realData == null || data.realData.extra == null || holder.tagContainer == null) {
            return "";
        }
        CharSequence secondPart = "";
        String info = "";
        if (!TextUtils.isEmpty(data.realData.extra.popularityInfo)) {
            String[] infos = data.realData.extra.popularityInfo.split("\\|");
            // A second part exists only when a pipe is followed by text; "X|Y|Z" uses Y and drops
            // Z.
            if (infos != null && infos.length > 1) {
                info = infos[1];
            }
        }
        if (!TextUtils.isEmpty(info)) {
            SpannableString span = new SpannableString(info);
            span.setSpan(new TextAppearanceSpan(holder.tagContainer.getContext(), R.style.hotel_text_12_999999), 0, info.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            secondPart = span;
        }
        return secondPart;
    }

    private void bindPoiTags(TreeItemHolder holder, FilterViewModelData data) {
        if (ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 23) != null) {
            ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 23).accessFunc(23, new Object[]{holder, data}, this);
            return;
        }
        if (data == null || data.realData == null || data.realData.extra == null) {
            return;
        }
        ArrayList<HotelTagViewModel> tags = toTagViewModels(data.realData.extra.pOITagList);
        // Each POI tag becomes a small TextView in the container; pooled views have their old
        // background cleared before reuse.
        for (HotelTagViewModel model : tags) {
            Drawable drawable = HotelUtils.createDrawable(model);
            View v = recycleBin.getScrapView();
            TextView mTagTextView = v instanceof TextView ? (TextView) v : null;
            if (mTagTextView != null) {
                mTagTextView.setBackgroundDrawable(null);
            }
            if (mTagTextView == null) {
                mTagTextView = new TextView(context);
            }
            // Tags without a main tag title are skipped.
            if (model.styleViewModel == null || model.styleViewModel.mainTagViewModel == null || TextUtils.isEmpty(model.styleViewModel.mainTagViewModel.tagTitle)) {
                continue;
            }
            mTagTextView.setVisibility(View.VISIBLE);
            mTagTextView.setText(model.styleViewModel.mainTagViewModel.tagTitle);
            // Colour, size in dip and background drawable all come from the tag model, with 2dp
            // side padding and 4dp spacing between tags.
            mTagTextView.setTextColor(HotelColorCompat.INSTANCE.parseColor(model.styleViewModel.mainTagViewModel.tagFontColor));
            mTagTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, model.styleViewModel.mainTagViewModel.tagFontSize);
            mTagTextView.setPadding(DeviceInfoUtil.getPixelFromDip(2f), 0, DeviceInfoUtil.getPixelFromDip(2f), 0);
            mTagTextView.setBackgroundDrawable(drawable);
            holder.tagContainer.setHorizionMargin(DeviceInfoUtil.getPixelFromDip(4f));
            holder.tagContainer.addView(mTagTextView);
        }
    }

    private void bindEmpty(FilterNode node, TreeItemHolder holder) {
        if (ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 16) != null) {
            ASMUtils.getInterface("927bd3bc27d4206d87b2460dbb4d6bf9", 16).accessFunc(16, new Object[]{node, holder}, this);
        }
    }

    /**
     * Holds a row's subviews, looked up once at inflation and kept as the row view's tag.
     */
    private static class TreeItemHolder {
        /**
         * Outer label container whose gravity, padding and RelativeLayout rules getNodeView
         * rewrites for each node.
         */
        LinearLayout container;

        TextView valueText;
        TextView enValueText;
        TextView subTitleText;

        ImageView selectIcon;
        ImageView checkbox;

        HotelLabelView labelView;
        ImageView iconView;
        /**
         * Receives popularity and POI tag views; getNodeView limits it to one line on every bind.
         */
        ParagraphLayoutViewGroup tagContainer;

        public TreeItemHolder(View view) {
            container = view.findViewById(R.id.mLabelContainer);
            valueText = view.findViewById(R.id.mTreeValue);
            enValueText = view.findViewById(R.id.mTreeEnValue);
            subTitleText = view.findViewById(R.id.sub_title_text);
            selectIcon = view.findViewById(R.id.mSelectIcon);
            checkbox = view.findViewById(R.id.mCheckboxView);
            labelView = view.findViewById(R.id.poi_item_food_label);
            iconView = view.findViewById(R.id.iv_icon);
            tagContainer = view.findViewById(R.id.hotel_text_tag_container);
        }
    }
}
