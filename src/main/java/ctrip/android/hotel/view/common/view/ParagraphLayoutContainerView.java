package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tag row of a list item (list_item_info_tag in hotel_list_itemv2): its tags flow like words
 * in a paragraph, as in ParagraphLayoutViewGroup.
 */
public class ParagraphLayoutContainerView extends ParagraphLayoutViewGroup {

    public ParagraphLayoutContainerView(Context context) {
        super(context);
    }

    public ParagraphLayoutContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParagraphLayoutContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
