/*
 * Builds one row holding a filter tab for each non-empty picture category of an album. Each
 * PictureCategory gets its own inflated tab view, tagged with that category. Before binding,
 * setCategory must supply an album whose pictureCategoryList is non-null. After binding, the row's
 * container is left invisible and transparent, so this adapter fills the tabs but does not show
 * them itself. The compact flag only changes the reported view type, and each overridden method
 * first defers to an ASMUtils handler when one is registered for its index.
 */
package ctrip.android.hotel.view.UI.image.gallery.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.AlbumCategory;
import ctrip.android.hotel.contract.model.PictureCategory;
import ctrip.android.hotel.view.common.widget.HotelFilterLayout;
import ctrip.base.ui.vlayout.DelegateAdapter;
import ctrip.base.ui.vlayout.LayoutHelper;
import ctrip.base.ui.vlayout.layout.SingleLayoutHelper;

public class CategoryTabAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at construction; when true, getItemViewType returns 0 instead of the base type.
     */
    private final boolean compact;
    private Context context;
    /**
     * Protected so subclasses read the same album that setCategory stored.
     */
    protected AlbumCategory category;
    /**
     * Defaults to the non-compact view type.
     */
    public CategoryTabAdapter(Context context){
        this(context, false);
    }

    public CategoryTabAdapter(Context context, boolean compact) {
        this.context = context;
        this.compact = compact;
    }

    public void setCategory(AlbumCategory category){
        if (ASMUtils.getInterface("4e4ebdd398cc7e9acc2344a774ba3671", 2) != null) {
            ASMUtils.getInterface("4e4ebdd398cc7e9acc2344a774ba3671", 2).accessFunc(2, new Object[]{category}, this);
            return;
        }
        this.category=category;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (ASMUtils.getInterface("4e4ebdd398cc7e9acc2344a774ba3671", 3) != null) {
            return (RecyclerView.ViewHolder) ASMUtils.getInterface("4e4ebdd398cc7e9acc2344a774ba3671", 3)
                    .accessFunc(3, new Object[]{parent, new Integer(viewType)}, this);
        }
        // Inflated against the parent with attachToRoot false, so the parent's layout params apply
        // while the RecyclerView still adds the view itself.
        return  new TabViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.hotel_view_image_empty_view_layout,parent,false));
    }


    /**
     * Holds the outer container, whose visibility is set on bind, and the inner layout that
     * receives the tab views.
     */
    public class TabViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout tabContainer;
       private HotelFilterLayout tabLayout;
        public TabViewHolder(@NonNull View itemView) {
            super(itemView);
            tabContainer=(LinearLayout) itemView.findViewById(R.id.hotel_gallery_tab_container);
            tabLayout=(HotelFilterLayout) itemView.findViewById(R.id.hotel_gallery_tab_layout);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (ASMUtils.getInterface("4e4ebdd398cc7e9acc2344a774ba3671", 4) != null) {
            ASMUtils.getInterface("4e4ebdd398cc7e9acc2344a774ba3671", 4)
                    .accessFunc(4, new Object[]{holder, new Integer(position)}, this);
            return;
        }
    TabViewHolder tabHolder = (TabViewHolder) holder;
        // Old tabs are cleared first because a recycled holder still carries the tabs of its
        // previous bind; without this, every rebind would append a duplicate set.
        tabHolder.tabLayout.removeAllViews();
        View newItem ;
        // Tabs follow list order; a null pictureCategoryList makes this loop throw.
        for (PictureCategory pictureCategory : category.pictureCategoryList) {
            if(pictureCategory == null)
                continue;
            // Categories with zero pictures get no tab.
            if(pictureCategory.categoryCount == 0)
                continue;
            // Inflated without a parent, so the tab's root layout attributes are dropped and
            // addView supplies its params.
            newItem = LayoutInflater.from(context)
                    .inflate(
                            R.layout.hotel_common_comment_filter_basic_item,
                            null);
            TextView textView = newItem.findViewById(R.id.hotel_detail_filter_basic_text);
            // An entry with categoryID -1 shows its name alone; any other id shows name and count,
            // e.g. name "Room" with count 8 becomes "Room(8)".
            String content = pictureCategory.categoryID == -1 ? String.format("%s", pictureCategory.categoryName) : String.format("%s(%s)", pictureCategory.categoryName, String.valueOf(pictureCategory.categoryCount));
            textView.setText(content);
            // The tag lets code that reads this view later recover the PictureCategory it stands
            // for.
            newItem.setTag(pictureCategory);
            tabHolder.tabLayout.addView(newItem);
        }
        // INVISIBLE, not GONE, so the container still takes up its space in the row.
        tabHolder.tabContainer.setVisibility(View.INVISIBLE);
        tabHolder.tabContainer.setBackgroundColor(Color.TRANSPARENT);
    }


    @Override
    public int getItemCount() {
        if (ASMUtils.getInterface("4e4ebdd398cc7e9acc2344a774ba3671", 6) != null) {
            return (Integer) ASMUtils.getInterface("4e4ebdd398cc7e9acc2344a774ba3671", 6)
                    .accessFunc(6, new Object[0], this);
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (ASMUtils.getInterface("4e4ebdd398cc7e9acc2344a774ba3671", 5) != null) {
            return (Integer) ASMUtils.getInterface("4e4ebdd398cc7e9acc2344a774ba3671", 5)
                    .accessFunc(5, new Object[]{new Integer(position)}, this);
        }
        // Compact instances report view type 0; others keep the base adapter's type.
        if (compact) {
            return 0;
        }
        return super.getItemViewType(position);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        if (ASMUtils.getInterface("4e4ebdd398cc7e9acc2344a774ba3671", 7) != null) {
            return (LayoutHelper) ASMUtils.getInterface("4e4ebdd398cc7e9acc2344a774ba3671", 7)
                    .accessFunc(7, new Object[0], this);
        }
        // A single-item helper, matching the count of one returned by getItemCount.
        SingleLayoutHelper layoutHelper=new SingleLayoutHelper();
        layoutHelper.setItemCount(1);
        return layoutHelper;
    }
}
