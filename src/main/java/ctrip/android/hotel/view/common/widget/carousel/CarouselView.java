package ctrip.android.hotel.view.common.widget.carousel;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A pager of carousel pages, filled by a CarouselPagerAdapter.
 */
public class CarouselView extends ViewPager {

    public CarouselView(Context context) {
        super(context);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Pages are drawn in their normal order.
     */
    public void setPageTransformer(PageTransformer transformer) {
        setPageTransformer(false, transformer);
    }
}
