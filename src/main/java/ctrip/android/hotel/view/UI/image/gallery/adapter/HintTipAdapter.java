/*
 * Shows one hint row in the gallery. The row displays the current picture category's warning text
 * when there is one, and otherwise restores the text the layout was inflated with. setCategory
 * only stores the category, so a change appears after the row is bound again. The compact flag
 * changes only the reported view type, and each overridden method first defers to an ASMUtils
 * handler when one exists for its index.
 */
package ctrip.android.hotel.view.UI.image.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.PictureCategory;
import ctrip.base.ui.vlayout.DelegateAdapter;
import ctrip.base.ui.vlayout.LayoutHelper;
import ctrip.base.ui.vlayout.layout.SingleLayoutHelper;
import ctrip.foundation.util.StringUtil;

public class HintTipAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at construction; when true, getItemViewType returns 4.
     */
    private final boolean compact;
    private Context context;
    /**
     * May be null; the bind then falls back to the layout's own text.
     */
    private PictureCategory category;
    public HintTipAdapter(Context context){
        this(context, false);
    }

    public HintTipAdapter(Context context, boolean compact) {
        this.context = context;
        this.compact = compact;
    }

    @Override
    public int getItemViewType(int position) {
        if (ASMUtils.getInterface("33f64ace55d66feeeb47dd8cdf6d2bb6", 1) != null) {
            return (Integer) ASMUtils.getInterface("33f64ace55d66feeeb47dd8cdf6d2bb6", 1)
                    .accessFunc(1, new Object[]{new Integer(position)}, this);
        }
        // Compact instances report view type 4; others keep the base adapter's type.
        if (compact) {
            return 4;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (ASMUtils.getInterface("33f64ace55d66feeeb47dd8cdf6d2bb6", 2) != null) {
            return (RecyclerView.ViewHolder) ASMUtils.getInterface("33f64ace55d66feeeb47dd8cdf6d2bb6", 2)
                    .accessFunc(2, new Object[]{parent, new Integer(viewType)}, this);
        }
        // Inflated against the parent but not attached, so the RecyclerView adds the view itself.
        return  new HintTipViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.hotel_view_image_hint_tip_layout,parent,false));
    }


    public class HintTipViewHolder extends RecyclerView.ViewHolder {

       private TextView hintText;
       /**
        * Captured once at creation, before any bind has called setText, so it always holds the
        * layout's own text. Reading it at bind time instead would pick up a warning left by an
        * earlier bind of this recycled holder.
        */
       private CharSequence defaultText;
        public HintTipViewHolder(@NonNull View itemView) {
            super(itemView);
            hintText=(TextView) itemView.findViewById(R.id.hotel_gallery_hint);
            defaultText = hintText.getText();
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (ASMUtils.getInterface("33f64ace55d66feeeb47dd8cdf6d2bb6", 3) != null) {
            ASMUtils.getInterface("33f64ace55d66feeeb47dd8cdf6d2bb6", 3)
                    .accessFunc(3, new Object[]{holder, new Integer(position)}, this);
            return;
        }
       HintTipViewHolder hintHolder = (HintTipViewHolder) holder;
       // The warning is shown only when it is non-empty. Otherwise the layout's text is
       // shown again.
       if(category != null && StringUtil.isNotEmpty(category.categoryWarning)){
           hintHolder.hintText.setText(category.categoryWarning);
       } else {
           hintHolder.hintText.setText(hintHolder.defaultText);
       }
    }


    @Override
    public int getItemCount() {
        if (ASMUtils.getInterface("33f64ace55d66feeeb47dd8cdf6d2bb6", 4) != null) {
            return (Integer) ASMUtils.getInterface("33f64ace55d66feeeb47dd8cdf6d2bb6", 4)
                    .accessFunc(4, new Object[0], this);
        }
        // The row is always present, even when there is no warning, in which case it shows the
        // default text.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        if (ASMUtils.getInterface("33f64ace55d66feeeb47dd8cdf6d2bb6", 5) != null) {
            return (LayoutHelper) ASMUtils.getInterface("33f64ace55d66feeeb47dd8cdf6d2bb6", 5)
                    .accessFunc(5, new Object[0], this);
        }
        // A single-item helper, matching the count of one returned by getItemCount.
        SingleLayoutHelper layoutHelper=new SingleLayoutHelper();
        layoutHelper.setItemCount(1);
        return layoutHelper;
    }

    public void setCategory(PictureCategory category) {
        if (ASMUtils.getInterface("33f64ace55d66feeeb47dd8cdf6d2bb6", 6) != null) {
            ASMUtils.getInterface("33f64ace55d66feeeb47dd8cdf6d2bb6", 6).accessFunc(6, new Object[]{category}, this);
            return;
        }
        // Only stores the category; the next bind reads it.
        this.category = category;
    }
}
