/*
 * Feeds a RecyclerView grid of filter tiles, one tile per FilterNode, from a list the caller owns.
 * The owner configures the adapter through setters: collapse state and collapse count, tall rows,
 * whether the select mark is hidden, and the click listener. getItemCount reads the collapse
 * fields to decide how many nodes show, while bindItemViewHolder reads the rest as it resets and
 * restyles each recycled tile. Tiles with an icon URL load a bitmap asynchronously and place it
 * above the text, and measureTextSpan decides whether their label shrinks. Most methods first ask
 * ASMUtils for a dispatcher under their own index; when one is returned they hand the call to its
 * accessFunc and skip their own body.
 */
package ctrip.android.hotel.view.UI.filter.tilestylefilter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 瓦片式过滤器筛选项adapter
 */
public class TileStyleFilterAdapter2 extends RecyclerView.Adapter<TileStyleFilterAdapter2.SubItemViewHolder> {

    /**
     * 当前筛选项
     **/
    private List<FilterNode> filterNodes = new ArrayList<>();

    /**
     * 是否可收起
     **/
    private boolean collapsible = true;

    /**
     * 收起筛选项数量，collapsible = true时生效
     **/
    private int collapsedCount;

    /**
     * 已展开、收起
     */
    private boolean collapsed;

    private int spanCount;


    /**
     * 已被选中的索引集合
     **/
    private ArrayList<Integer> selectedIndexes;

    /**
     * 是否隐藏选中下标
     */
    private boolean selectMarkHidden;

    /**
     * 二行显示的
     */
    private ArrayList<Integer> tallRowIndexes;


    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener itemClickListener;

    /**
     * Keeps the caller's list itself rather than a copy, so changes the caller makes to that list
     * appear after the next notify call.
     */
    public TileStyleFilterAdapter2(Context c, List<FilterNode> filterNodes){
        this.context = c;
        inflater = LayoutInflater.from(context);
        this.filterNodes = filterNodes;
    }

    /**
     * Only takes effect when collapsible is true and the list holds more nodes than this count;
     * see getItemCount.
     */
    public void setCollapsedCount(int collapsedCount){
        if (ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 1) != null) {
            ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 1)
                    .accessFunc(1, new Object[]{Integer.valueOf(collapsedCount)}, this);
            return;
        }
        this.collapsedCount = collapsedCount;
    }

    public void setSelectedIndexes(ArrayList<Integer> selectedIndexes){
        if (ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 2) != null) {
            ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 2)
                    .accessFunc(2, new Object[]{selectedIndexes}, this);
            return;
        }
        this.selectedIndexes = selectedIndexes;
    }

    public void setTallRowIndexes(ArrayList<Integer> tallRowIndexes){
        if (ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 3) != null) {
            ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 3)
                    .accessFunc(3, new Object[]{tallRowIndexes}, this);
            return;
        }
        this.tallRowIndexes = tallRowIndexes;
    }


    public void setCollapsible(boolean collapsible){
        if (ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 4) != null) {
            ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 4)
                    .accessFunc(4, new Object[]{Byte.valueOf(collapsible ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.collapsible = collapsible;
    }

    public void setSelectMarkHidden(boolean selectMarkHidden) {
        if (ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 5) != null) {
            ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 5)
                    .accessFunc(5, new Object[]{Byte.valueOf(selectMarkHidden ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.selectMarkHidden = selectMarkHidden;
    }

    public boolean isCollapsible(){
        if (ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 6) != null) {
            return (Boolean) ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 6)
                    .accessFunc(6, new Object[0], this);
        }
        return collapsible;
    }

    public void setCollapsed(boolean collapsed) {
        if (ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 7) != null) {
            ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 7)
                    .accessFunc(7, new Object[]{Byte.valueOf(collapsed ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.collapsed = collapsed;
    }

    public boolean isCollapsed() {
        if (ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 8) != null) {
            return (Boolean) ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 8)
                    .accessFunc(8, new Object[0], this);
        }
        return collapsed;
    }


    /**
     * Returns null for a position at or beyond the list size instead of throwing, and
     * bindItemViewHolder then leaves the tile unstyled.
     */
    public FilterNode getFilterNode(int position) {
        if (ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 9) != null) {
            return (FilterNode) ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 9)
                    .accessFunc(9, new Object[]{Integer.valueOf(position)}, this);
        }
        if (position < filterNodes.size()) {
            return filterNodes.get(position);
        }
        return null;
    }

    /**
     * Ids are just positions, so an id follows its slot rather than the node shown in it.
     */
    @Override
    public long getItemId(int position) {
        if (ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 12) != null) {
            return (Long) ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 12)
                    .accessFunc(12, new Object[]{Integer.valueOf(position)}, this);
        }
        return position;
    }

    @Override
    public TileStyleFilterAdapter2.SubItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(TileStyleFilterAdapter2.SubItemViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }



    public TileStyleFilterAdapter2.SubItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 10) != null) {
            return (TileStyleFilterAdapter2.SubItemViewHolder) ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 10)
                    .accessFunc(10, new Object[]{parent, Integer.valueOf(viewType)}, this);
        }
        // Inflating with the parent but attachToRoot false gives the view the parent's layout
        // params while leaving attachment to the RecyclerView.
        return new TileStyleFilterAdapter2.SubItemViewHolder(inflater.inflate(R.layout.hotel_tile_style_filter_sub_item_layout, parent,false));
    }

    public void bindItemViewHolder(final TileStyleFilterAdapter2.SubItemViewHolder holder, final int position) {
        if (ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 11) != null) {
            ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 11)
                    .accessFunc(11, new Object[]{holder, Integer.valueOf(position)}, this);
            return;
        }
         FilterNode node = getFilterNode(position);
         if (node != null){
            String nameValue = node.getDisplayName();
            // Only nodes whose character code starts with "2" can be tall; the row is position /
            // 3, so position 7 falls in row 2 and gets 54dp when 2 is in tallRowIndexes.
            if (node.getCharacterCode().startsWith("2") && isTallRow(position / 3)){
                holder.nameText.setMinHeight(DeviceUtil.getPixelFromDip(54));
            }else{
                holder.nameText.setMinHeight(DeviceUtil.getPixelFromDip(40));
            }
            // Holders are recycled, so drawables, padding and text size left over from an earlier
            // icon tile are reset to the values captured in SubItemViewHolder before this node is
            // styled.
            holder.nameText.setCompoundDrawables(null,null,null,null);
            holder.nameText.setPadding(holder.defaultPadding.left, holder.defaultPadding.top, holder.defaultPadding.right, holder.defaultPadding.bottom);
            holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSize);
            if (!StringUtil.emptyOrNull(node.getFilterItemIcon())){
                // An icon tile's 62dp minimum overrides the 40dp or 54dp height chosen above.
                holder.nameText.setMinHeight(DeviceUtil.getPixelFromDip(62));
                // A label that needs two lines at 12dp drops to 10dp text. Other labels keep the
                // default size.
                int spanCount = measureTextSpan(nameValue);
                // A span of 3 or more is not shrunk and keeps the default size, as does a span of
                // 1.
                if (spanCount == 2){
                    holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtil.getPixelFromDip(10));
                }
                // The tag is set before loading so the callback can tell whether this holder still
                // shows the same node when the bitmap arrives.
                holder.nameText.setTag(node);
                CtripImageLoader.getInstance().loadBitmap(node.getFilterItemIcon(), new ImageLoadListener(){
                    @Override
                    public void onLoadingStarted(String s, ImageView imageView) {
                        if (ASMUtils.getInterface("052b066849a9a96bf029895359b06d0f", 1) != null) {
                            ASMUtils.getInterface("052b066849a9a96bf029895359b06d0f", 1)
                                    .accessFunc(1, new Object[]{s, imageView}, this);
                        }
                    }

                    @Override
                    public void onLoadingFailed(String s, ImageView imageView, Throwable e) {
                        if (ASMUtils.getInterface("052b066849a9a96bf029895359b06d0f", 2) != null) {
                            ASMUtils.getInterface("052b066849a9a96bf029895359b06d0f", 2)
                                    .accessFunc(2, new Object[]{s, imageView, e}, this);
                        }
                    }

                    @Override
                    public void onLoadingComplete(String s, ImageView imageView, Bitmap bitmap) {
                        if (ASMUtils.getInterface("052b066849a9a96bf029895359b06d0f", 3) != null) {
                            ASMUtils.getInterface("052b066849a9a96bf029895359b06d0f", 3)
                                    .accessFunc(3, new Object[]{s, imageView, bitmap}, this);
                            return;
                        }
                        // When the holder has since been rebound to another node, the late bitmap
                        // is dropped so the wrong icon is not drawn.
                        if (holder.nameText.getTag() != node) {
                            return;
                        }
                        Drawable drawable = new BitmapDrawable(context.getResources(),bitmap);
                        // Compound drawables need explicit bounds, so the icon is sized to 24dp
                        // square; the tint follows the node's selection state as it was when the
                        // bitmap arrived.
                        drawable.setBounds(0,0,DeviceUtil.getPixelFromDip(24),DeviceUtil.getPixelFromDip(24));
                        if(node.isSelected()){
                            drawable.setTint(HotelColorCompat.INSTANCE.parseColor("#0086F6"));
                        }else {
                            drawable.setTint(HotelColorCompat.INSTANCE.parseColor("#222222"));
                        }
                        holder.nameText.setCompoundDrawables(null,drawable,null,null);
                        // These padding values are raw pixels, not dp; the next bind restores the
                        // holder's default padding.
                        holder.nameText.setPadding(6,16,6,16);

                    }
                });
            }

             // Clearing the image when there is no tag URL keeps a recycled holder from showing
             // the previous node's badge.
             if (!StringUtil.emptyOrNull(node.getRecommendTagUrl())){
                 CtripImageLoader.getInstance().displayImage(node.getRecommendTagUrl(), holder.labelIcon);
             } else {
                 holder.labelIcon.setImageDrawable(null);
             }

             holder.nameText.setText(nameValue);
             // The selection mark shows only when marks are not hidden and the node is selected.
             holder.selectBg.setVisibility(!selectMarkHidden && node.isSelected() ? View.VISIBLE : View.GONE);
             holder.nameText.setTag(node);

             // StateListDrawable uses the first matching state, so the empty state set is added
             // last as the fallback; pressed and selected share the light blue fill, and other
             // states get the grey fill.
             StateListDrawable stateListDrawable = new StateListDrawable();
             stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, HotelDrawableUtils.build_rectangle_solid_radius("#e7f3ff",4));
             stateListDrawable.addState(new int[]{android.R.attr.state_selected}, HotelDrawableUtils.build_rectangle_solid_radius("#e7f3ff",4));
             stateListDrawable.addState(new int[]{}, HotelDrawableUtils.build_rectangle_solid_radius("#f5f5fa",4));
             holder.nameText.setBackgroundDrawable(stateListDrawable);
             holder.nameText.setSelected(node.isSelected());
        }
        // The listener is attached only during binding, so one set after items are bound takes
        // effect only when they are bound again.
        if (this.itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("b2fbacea596fd237d9e66fff42522354", 1) != null) {
                        ASMUtils.getInterface("b2fbacea596fd237d9e66fff42522354", 1)
                                .accessFunc(1, new Object[]{v}, this);
                        return;
                    }
                    // The position is read at click time rather than captured at bind, so the
                    // listener gets the holder's current layout position.
                    int clickPosition = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.itemView, clickPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 13) != null) {
            return (Integer) ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 13)
                    .accessFunc(13, new Object[0], this);
        }
        if (CollectionUtils.isListEmpty(filterNodes)) {
            return 0;
        }
        // Example: with 10 nodes and collapsedCount 6, the count is 6 while collapsed and 10 when
        // expanded; with 5 nodes it is always 5.
        if (collapsible && filterNodes.size() > collapsedCount) {
            return isCollapsed() ? collapsedCount: filterNodes.size();
        } else {
            return filterNodes.size();
        }
    }

    public void setSpanCount(int spanCount) {
        if (ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 14) != null) {
            ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 14)
                    .accessFunc(14, new Object[]{Integer.valueOf(spanCount)}, this);
            return;
        }
        this.spanCount = spanCount;
    }

    /**
     * 该行是否属于两行显示的行
     */
    public boolean isTallRow(int rowIndex) {
        if (ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 15) != null) {
            return (Boolean) ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 15)
                    .accessFunc(15, new Object[]{Integer.valueOf(rowIndex)}, this);
        }
        // With no tall rows configured, every row uses the normal height.
        if (CollectionUtils.isListEmpty(tallRowIndexes)) {
            return false;
        }
        int listSize = tallRowIndexes.size();
        for (int i = 0; i < listSize; i++) {
            // The Integer element is unboxed and compared by value against rowIndex.
            if (rowIndex == tallRowIndexes.get(i)){
                return true;
            }
        }
        return false;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        if (ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 16) != null) {
            ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 16)
                    .accessFunc(16, new Object[]{listener}, this);
            return;
        }
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    static class SubItemViewHolder extends RecyclerView.ViewHolder {
        ImageView labelIcon;
        TextView nameText;
        ImageView selectBg;
        Rect defaultPadding;
        float defaultTextSize;

        public SubItemViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.hotel_filter_name);
            // The padding and text size from the inflated layout are captured once here, so each
            // bind can restore them after icon tiles change them.
            defaultPadding = new Rect(nameText.getPaddingLeft(), nameText.getPaddingTop(), nameText.getPaddingRight(), nameText.getPaddingBottom());
            defaultTextSize = nameText.getTextSize();
            selectBg = itemView.findViewById(R.id.hotel_filter_select_bg);
            labelIcon = itemView.findViewById(R.id.hotel_filter_label);
        }
    }

    private int measureTextSpan(String text) {
        if (ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 17) != null) {
            return (Integer) ASMUtils.getInterface("1a42487a1d4a5e5c0d6ecf995530a7d1", 17)
                    .accessFunc(17, new Object[]{text}, this);
        }
        Rect rect = new Rect();
        TextPaint textPaint = new TextPaint();
        // The label is measured at 12dp and compared with the room in one tile to estimate how
        // many lines it needs.
        textPaint.setTextSize(DeviceUtil.getPixelFromDip(12));
        textPaint.getTextBounds(text,0, text.length(), rect);
        int rectW = rect.width();
        // Assumes three columns across three quarters of the screen, minus 30dp of spacing, and
        // leaves 6dp for text padding. Example: if the screen were 1080px and getPixelFromDip
        // returned 90 for 30 and 18 for 6, itemW is (810 - 90) / 3 = 240 and leftW is 222.
        int itemW = (DeviceUtil.getScreenWidth() /4 * 3 - DeviceUtil.getPixelFromDip(30)) /3;
        int leftW = itemW - DeviceUtil.getPixelFromDip(6);
        // Continuing that example, a 300px label gives ceil(300 / 222) = 2, which triggers the
        // smaller text, while a 500px label gives 3 and keeps the default.
        int span = (int) (Math.ceil((float) rectW / leftW));
        return  span;
    }
}
