/*
 * Inflates the product selection row layout and caches its child views in public fields for an
 * adapter or caller to fill. createView must run first; bindView then receives that inflated view
 * and looks up each child by id. The tag container is limited to two lines, and the second-style
 * tag gets padding and a filled rounded background. Every method first offers the call to an
 * ASMUtils handler keyed by this class and the method index, and returns at once when a handler
 * exists.
 */
package ctrip.android.hotel.view.common.view.viewholder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.drawable.DrawableFactory;
import ctrip.android.hotel.view.common.view.ParagraphLayoutViewGroup;
import ctrip.foundation.util.DeviceUtil;

public class ProductSelectItemViewHolder extends BaseViewHolder {

    /**
     * These fields are public and are set only by the local bindView path. They remain null until
     * it has run on an inflated row.
     */
    public  ImageView leftImageView;
    public  ImageView leftTagImageView;
    public  TextView titleTextView;
    public  ParagraphLayoutViewGroup firstStyleTagContainer;
    public  TextView secondStyleTagTextView;
    public  TextView salesVolume;
    public  TextView priceTextView;
    public  View minusBtnView;
    public  View plusBtnView;

    /**
     * Refers to the image inside the plus control, separate from plusBtnView, which holds the
     * container found by plus_btn_container.
     */
    public View plusBtnImageView;
    public  TextView selectedCountTextView;

    @Override
    protected View createView() {
        if (ASMUtils.getInterface("020d51984cf4207d580c2c353d67d161", 1) != null) {
            return (View) ASMUtils.getInterface("020d51984cf4207d580c2c353d67d161", 1).accessFunc(1, new Object[0], this);
        }

        // Inflated with a null parent and attachToRoot false, so the row is returned unattached
        // and the caller must add it to its list or container.
        return mLayoutInflater.inflate(R.layout.layout_product_select_item,null,false);
    }

    @Override
    protected void bindView(View view) {
        if (ASMUtils.getInterface("020d51984cf4207d580c2c353d67d161", 2) != null) {
            ASMUtils.getInterface("020d51984cf4207d580c2c353d67d161", 2).accessFunc(2, new Object[]{view}, this);
            return;
        }

        // Expects the view inflated from layout_product_select_item. findViewById returns null for
        // a missing id, and the calls on firstStyleTagContainer and secondStyleTagTextView below
        // would then throw a NullPointerException.
        leftImageView = (ImageView) view.findViewById(R.id.left_image_content_imageview);
        leftTagImageView = (ImageView) view.findViewById(R.id.left_first_tag_imageview);
        titleTextView = (TextView) view.findViewById(R.id.title_textview);
        firstStyleTagContainer = (ParagraphLayoutViewGroup) view.findViewById(R.id.first_tag_container);
        // Caps the tag container at two lines and sets a 6dp horizontal margin, converted to
        // pixels, between tags.
        firstStyleTagContainer.setMaxLine(2);
        firstStyleTagContainer.setHorizionMargin(DeviceUtil.getPixelFromDip(6));
        secondStyleTagTextView = (TextView) view.findViewById(R.id.second_style_tag_textview);
        secondStyleTagTextView.setPadding(DeviceUtil.getPixelFromDip(2), DeviceUtil.getPixelFromDip(2),
                DeviceUtil.getPixelFromDip(2), DeviceUtil.getPixelFromDip(2));
        // Each bind creates its own drawable, because getSecondStyleTagBackGroundDrawable returns
        // a new instance every time.
        secondStyleTagTextView.setBackground(getSecondStyleTagBackGroundDrawable());

        salesVolume = (TextView) view.findViewById(R.id.sales_volume_textview);
        priceTextView = (TextView) view.findViewById(R.id.price_textview);
        minusBtnView = view.findViewById(R.id.minus_btn_imageview);
        plusBtnView = view.findViewById(R.id.plus_btn_container);

        plusBtnImageView = view.findViewById(R.id.plus_btn_imageview);

        selectedCountTextView = (TextView) view.findViewById(R.id.item_count_textview);
    }

    /**
     * Stroke and solid use the same colour, so the 1-width border merges into the fill and the tag
     * looks like a plain rounded block with 4dp corners.
     */
    public static Drawable getSecondStyleTagBackGroundDrawable() {
        if (ASMUtils.getInterface("020d51984cf4207d580c2c353d67d161", 3) != null) {
            return (Drawable) ASMUtils.getInterface("020d51984cf4207d580c2c353d67d161", 3).accessFunc(3, new Object[0], null);
        }

        DrawableFactory.ShapeDrawableBuilder builder = new DrawableFactory.ShapeDrawableBuilder();
        builder.setStrokeWidth(1);
        builder.setStrokeColor(Color.parseColor("#fff2e2"));
        builder.setSolidColor(Color.parseColor("#fff2e2"));
        builder.setTopLeftRadius(DeviceUtil.getPixelFromDip(4.0f));
        builder.setTopRightRadius(DeviceUtil.getPixelFromDip(4.0f));
        builder.setBottomLeftRadius(DeviceUtil.getPixelFromDip(4.0f));
        builder.setBottomRightRadius(DeviceUtil.getPixelFromDip(4.0f));
        return builder.build();
    }
}
