/*
 * Sets up the in-store product row in the same way as ProductSelectItemViewHolder, but inflates
 * layout_product_select_store_item and caps the tag container at one line. It also looks up an
 * original-price view next to the price. The ASMUtils check at the top of each method sends the
 * call to a handler when one is registered for this class key and index, and the local body then
 * does not run. createView has to produce the view before bindView can look up its children.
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

/**
 * 到店产品
 */
public class ProductStoreSelectItemViewHolder extends BaseViewHolder {

    /**
     * Filled from the inflated row by bindView's lookups; fields it does not look up keep their
     * previous value, initially null.
     */
    public  ImageView leftImageView;
    public  ImageView leftTagImageView;
    public  TextView titleTextView;
    public  ParagraphLayoutViewGroup firstStyleTagContainer;
    public  TextView secondStyleTagTextView;
    public  TextView originalPriceTextView;
    public  TextView priceTextView;
    public  TextView salesVolume;
    public  View minusBtnView;
    public  View plusBtnView;
    public  TextView selectedCountTextView;



    @Override
    protected View createView() {
        if (ASMUtils.getInterface("0072f9b3109d20f7fb90aa09e4111356", 1) != null) {
            return (View) ASMUtils.getInterface("0072f9b3109d20f7fb90aa09e4111356", 1).accessFunc(1, new Object[0], this);
        }

        // A null parent with attachToRoot false returns the row on its own, for the caller to
        // place.
        return mLayoutInflater.inflate(R.layout.layout_product_select_store_item,null,false);
    }

    @Override
    protected void bindView(View view) {
        if (ASMUtils.getInterface("0072f9b3109d20f7fb90aa09e4111356", 2) != null) {
            ASMUtils.getInterface("0072f9b3109d20f7fb90aa09e4111356", 2).accessFunc(2, new Object[]{view}, this);
            return;
        }

        // A view from another layout would give null lookups here, and
        // firstStyleTagContainer.setMaxLine would then throw.
        leftImageView = (ImageView) view.findViewById(R.id.left_image_content_imageview);
        leftTagImageView = (ImageView) view.findViewById(R.id.left_first_tag_imageview);
        titleTextView = (TextView) view.findViewById(R.id.title_textview);
        firstStyleTagContainer = (ParagraphLayoutViewGroup) view.findViewById(R.id.first_tag_container);
        // One line of tags, with 6dp converted to pixels as the horizontal margin.
        firstStyleTagContainer.setMaxLine(1);
        firstStyleTagContainer.setHorizionMargin(DeviceUtil.getPixelFromDip(6));

        // The id is spelled originl_price_textview in the layout; renaming either side breaks the
        // lookup.
        originalPriceTextView = (TextView) view.findViewById(R.id.originl_price_textview);
        priceTextView = (TextView) view.findViewById(R.id.price_textview);
        minusBtnView = view.findViewById(R.id.minus_btn_imageview);
        plusBtnView = view.findViewById(R.id.plus_btn_container);
        selectedCountTextView = (TextView) view.findViewById(R.id.item_count_textview);
    }

    /**
     * Returns a newly built rounded drawable whose stroke and fill share one colour. Because the
     * method is static, null is passed as the dispatch target.
     */
    public static Drawable getSecondStyleTagBackGroundDrawable() {
        if (ASMUtils.getInterface("0072f9b3109d20f7fb90aa09e4111356", 3) != null) {
            return (Drawable) ASMUtils.getInterface("0072f9b3109d20f7fb90aa09e4111356", 3).accessFunc(3, new Object[0], null);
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
