/*
 * Shows a single "expand more" row under a category's picture grid while that category still has
 * hidden items, and removes the row when it is tapped. The row count comes from
 * categoryData.hasMore. A click sets hasMore to false, calls notifyDataSetChanged so the row
 * disappears, and then passes the same category object to the registered OnLookMoreListener. Each
 * overridden or public method first asks ASMUtils for a handler keyed by this class's string and a
 * method index; if one exists, the call goes to its accessFunc and the local body is skipped.
 */
package ctrip.android.hotel.view.UI.image.gallery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.UI.image.gallery.fragment.ImageCategoryFragmentForRoomGroupNew;
import ctrip.base.ui.vlayout.DelegateAdapter;
import ctrip.base.ui.vlayout.LayoutHelper;
import ctrip.base.ui.vlayout.layout.LinearLayoutHelper;

/**
 * 「查看更多」视图
 */
public class CategoryLookMoreAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * The reference passed to the constructor is kept, so the hasMore write in the click handler
     * changes the caller's CategoryItem object as well.
     */
    private ImageCategoryFragmentForRoomGroupNew.CategoryItem categoryData;
    private OnLookMoreListener                                listener;
    private Context                                           context;

    public CategoryLookMoreAdapter(Context context, ImageCategoryFragmentForRoomGroupNew.CategoryItem categoryData, int width) {
        // The context is later used to inflate the row layout.
        this.context = context;
        this.categoryData = categoryData;
    }

    /* 设置查看更多点击事件监听 */
    public void setListener(OnLookMoreListener listener) {
        if (ASMUtils.getInterface("6a2f46a76f3b664e1833536c6988a230", 1) != null) {
            ASMUtils.getInterface("6a2f46a76f3b664e1833536c6988a230", 1).accessFunc(1, new Object[]{listener}, this);
            return;
        }
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (ASMUtils.getInterface("6a2f46a76f3b664e1833536c6988a230", 2) != null) {
            return (int) ASMUtils.getInterface("6a2f46a76f3b664e1833536c6988a230", 2).accessFunc(2, new Object[]{position}, this);
        }
        // A fixed view type of 3 differs from the 2 that GalleryPictureAdapter returns, and
        // RecyclerView reuses holders by view type.
        return 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (ASMUtils.getInterface("6a2f46a76f3b664e1833536c6988a230", 3) != null) {
            return (RecyclerView.ViewHolder) ASMUtils.getInterface("6a2f46a76f3b664e1833536c6988a230", 3).accessFunc(3, new Object[]{parent, new Integer(viewType)}, this);
        }
        // Inflating with a null parent means the layout params of the XML root are not applied to
        // the row.
        View view = View.inflate(context, R.layout.hotel_view_gallery_category_module_look_more, null);
        return new LookMoreHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (ASMUtils.getInterface("6a2f46a76f3b664e1833536c6988a230", 4) != null) {
            ASMUtils.getInterface("6a2f46a76f3b664e1833536c6988a230", 4).accessFunc(4, new Object[]{holder, new Integer(position)}, this);
            return;
        }
        LookMoreHolder lookHolder = (LookMoreHolder) holder;
        // The hidden count is count minus showNum; for example, count 15 and showNum 6 gives
        // "展开更多9张".
        String defaultText = String.format("展开更多%d张", categoryData.count - categoryData.showNum);

        // When the title contains 视频, the unit 个 replaces 张 for the same number, for example
        // "展开更多9个".
        String text = categoryData.title.contains("视频") ? String.format("展开更多%d个", categoryData.count - categoryData.showNum) : defaultText;
        lookHolder.showMoreText.setText(text);

        lookHolder.itemView.setTag(categoryData);
        lookHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("218654fee29b169eb13f2e00b622ed52", 1) != null) {
                    ASMUtils.getInterface("218654fee29b169eb13f2e00b622ed52", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                // hasMore is cleared before notifyDataSetChanged, so getItemCount returns 0 and
                // the row is removed. The listener then receives a category that is already marked
                // as expanded.
                categoryData.hasMore = false;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onLookMore(categoryData);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (ASMUtils.getInterface("6a2f46a76f3b664e1833536c6988a230", 5) != null) {
            return (int) ASMUtils.getInterface("6a2f46a76f3b664e1833536c6988a230", 5).accessFunc(5, new Object[0], this);
        }

        // The adapter shows at most one row, and only while the category still has more items.
        return categoryData.hasMore ? 1 : 0;
    }

    public LayoutHelper onCreateLayoutHelper() {
        if (ASMUtils.getInterface("6a2f46a76f3b664e1833536c6988a230", 6) != null) {
            return (LayoutHelper) ASMUtils.getInterface("6a2f46a76f3b664e1833536c6988a230", 6).accessFunc(6, new Object[0], this);
        }
        // A plain linear helper places the single row across the full width.
        return new LinearLayoutHelper();
    }

    private class LookMoreHolder extends RecyclerView.ViewHolder {

        private TextView showMoreText;

        public LookMoreHolder(View itemView) {
            super(itemView);
            showMoreText = (TextView) itemView.findViewById(R.id.hotel_room_show_more);
        }
    }

    /**
     * 查看更多 点击事件监听
     */
    public interface OnLookMoreListener {
        /**
         * The clicked CategoryItem arrives typed as Object, so implementations must cast it.
         */
        void onLookMore(Object object);
    }
}
