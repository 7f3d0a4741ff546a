/*
 * Inflates a layout that holds an image and a text view and fills them from styled attributes.
 * Callers can later swap the image and the text through the two setters.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.hotel.R;

public class HotelTextDrawableView extends LinearLayout {

    private ImageView imageView;
    private TextView titleView;
    private float titleSize;
    private String title;
    private int imageResId;
    private LayoutParams itemLayoutParams;


    public HotelTextDrawableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The item gets layout params parsed from this view's own attributes, since it is inflated
        // with no parent and so keeps none of its own.
        itemLayoutParams = generateLayoutParams(attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HotelTextDrawableItemAttr);
        // Missing attributes leave -1 for the image, null for the title and 0 for the size.
        imageResId = a.getResourceId(0, -1);
        title = a.getString(1);
        titleSize = a.getDimension(2, 0);
        a.recycle();
        initViews();
    }

    private void initViews(){
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View textDrawableItem = inflater.inflate(
                R.layout.hotel_text_drawable_view, null);
        addView(textDrawableItem, itemLayoutParams);
        imageView = (ImageView) textDrawableItem
                .findViewById(R.id.hotel_text_drawable_im);
        titleView = (TextView) textDrawableItem
                .findViewById(R.id.hotel_text_drawable_tv);
        imageView.setImageResource(imageResId);
        titleView.setText(title);
        // getDimension returns pixels, so the size is set in px; a size of 0 keeps the layout's
        // text size.
        if (titleSize > 0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        }
    }

    public void setDrawableSrc(int resId){
        imageView.setImageResource(resId);
    }

    public void setDrawableTitle(int resId){
        // Takes a string resource id, not the text itself.
        titleView.setText(resId);
    }

}
