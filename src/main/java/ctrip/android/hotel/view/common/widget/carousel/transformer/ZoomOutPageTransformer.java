package ctrip.android.hotel.view.common.widget.carousel.transformer;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    /**
     * The scale shrinks linearly from 1 and reaches this floor at |position| 0.15; beyond that it
     * is held at 0.85.
     */
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (ASMUtils.getInterface("f2638b2a250baedd818a368d9dbb21ee", 1) != null) {
            ASMUtils.getInterface("f2638b2a250baedd818a368d9dbb21ee", 1).accessFunc(1, new Object[]{page, new Float(position)}, this);
        } else {
            int pageWidth = page.getWidth();
            int pageHeight = page.getHeight();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                page.setAlpha(0);

            } else if (position <= 1) { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                // Example: 400×600 page at scale 0.85 gives horzMargin 30, vertMargin 45, so the
                // left page shifts by 30 − 22.5 = 7.5.
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                if (position < 0) {
                    // Pulls the shrunken page back toward the centre, closing part of the gap its
                    // scaling left.
                    page.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    page.setTranslationX(-horzMargin + vertMargin / 2);
                }

                // Scale the page down (between MIN_SCALE and 1)
                page.setScaleX(scaleFactor);
                // Pages past ±1 only get alpha 0 and keep their last scale and translation.
                page.setScaleY(scaleFactor);

                // Fade the page relative to its size.
                page.setAlpha(MIN_ALPHA +
                        (scaleFactor - MIN_SCALE) /
                                (1 - MIN_SCALE) * (1 - MIN_ALPHA));

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                page.setAlpha(0);
            }
        }
    }
}
