/*
 * Shows one header row in a delegate-based RecyclerView, with a category's title followed by its
 * count in parentheses. The owner calls setCategoryInfo before the row is bound, because
 * onBindViewHolder reads categoryInfo without a null check. Each method below first asks
 * ASMUtils.getInterface for a handler under this class's key and its own index. When one is
 * returned, the call goes to that handler's accessFunc and the local body is skipped.
 */
package ctrip.android.hotel.view.UI.image.gallery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.UI.image.gallery.fragment.ImageCategoryFragmentForRoomGroupNew;
import ctrip.base.ui.vlayout.DelegateAdapter;
import ctrip.base.ui.vlayout.LayoutHelper;
import ctrip.base.ui.vlayout.layout.LinearLayoutHelper;

public class CategoryHeaderAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Stays null until setCategoryInfo runs, so that call must come before the first bind.
     */
    private ImageCategoryFragmentForRoomGroupNew.CategoryItem categoryInfo;

    public CategoryHeaderAdapter(Context context) {
        this.context = context;
    }

    public void setCategoryInfo(ImageCategoryFragmentForRoomGroupNew.CategoryItem categoryInfo) {
        // When a handler exists for index 1, it receives the argument and the field is left
        // unchanged.
        if (ASMUtils.getInterface("e361ab866b66acbc1160ee42a78c22a5", 1) != null) {
            ASMUtils.getInterface("e361ab866b66acbc1160ee42a78c22a5", 1).accessFunc(1, new Object[]{categoryInfo}, this);
            return;
        }
        this.categoryInfo = categoryInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (ASMUtils.getInterface("e361ab866b66acbc1160ee42a78c22a5", 2) != null) {
            return (RecyclerView.ViewHolder) ASMUtils.getInterface("e361ab866b66acbc1160ee42a78c22a5", 2)
                    .accessFunc(2, new Object[]{parent, new Integer(viewType)}, this);
        }
        // Inflated with a null parent, so the layout root's own layout attributes are not applied
        // from a parent here.
        View view = View.inflate(context, R.layout.hotel_view_category_module_header, null);
        return new CategoryHeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (ASMUtils.getInterface("e361ab866b66acbc1160ee42a78c22a5", 3) != null) {
            ASMUtils.getInterface("e361ab866b66acbc1160ee42a78c22a5", 3)
                    .accessFunc(3, new Object[]{holder, new Integer(position)}, this);
            return;
        }
        CategoryHeaderViewHolder vh = (CategoryHeaderViewHolder) holder;
        // A category with title "Lobby" and count 12 is shown as "Lobby(12)".
        vh.headerText.setText(categoryInfo.title + "(" + categoryInfo.count + ")");
    }

    @Override
    public int getItemCount() {
        if (ASMUtils.getInterface("e361ab866b66acbc1160ee42a78c22a5", 5) != null) {
            return (Integer) ASMUtils.getInterface("e361ab866b66acbc1160ee42a78c22a5", 5)
                    .accessFunc(5, new Object[0], this);
        }
        // Exactly one header row is reported, so the bind position is always 0.
        return  1;
    }

    @Override
    public int getItemViewType(int position) {
        if (ASMUtils.getInterface("e361ab866b66acbc1160ee42a78c22a5", 4) != null) {
            return (Integer) ASMUtils.getInterface("e361ab866b66acbc1160ee42a78c22a5", 4)
                    .accessFunc(4, new Object[]{new Integer(position)}, this);
        }
        // Every position reports view type 1.
        return 1;
    }

    private class CategoryHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView headerText;

        public CategoryHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            // The holder looks up the header TextView once, so bind only has to set its text.
            headerText = itemView.findViewById(R.id.mHeaderText);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        if (ASMUtils.getInterface("e361ab866b66acbc1160ee42a78c22a5", 6) != null) {
            return (LayoutHelper) ASMUtils.getInterface("e361ab866b66acbc1160ee42a78c22a5", 6)
                    .accessFunc(6, new Object[0], this);
        }
        // The single row is placed by a linear helper.
        return new LinearLayoutHelper();
    }
}
