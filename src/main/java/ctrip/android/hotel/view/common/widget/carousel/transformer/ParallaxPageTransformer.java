package ctrip.android.hotel.view.common.widget.carousel.transformer;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

public class ParallaxPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (ASMUtils.getInterface("e815c511a4068ac8ee823a3b905bf034", 1) != null) {
            ASMUtils.getInterface("e815c511a4068ac8ee823a3b905bf034", 1).accessFunc(1, new Object[]{page, new Float(position)}, this);
        } else {
            // The content scroll is 0.75 × width × position, capped at ±0.75 width once
            // off-screen. Example: width 400, position 0.5 gives scrollX 150; beyond ±1 it stays
            // at ±300.
            int pageWidth = page.getWidth();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                page.setScrollX((int) (pageWidth * 0.75 * -1));

            } else if (position <= 1) { // [-1,1]
                // Scroll the page content in proportion to its position

                if (position < 0) {
                    // Both branches use the same formula; the int cast truncates toward zero.
                    page.setScrollX((int) (pageWidth * 0.75 * position));

                } else {
                    page.setScrollX((int) (pageWidth * 0.75 * position));
                }

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                page.setScrollX((int) (pageWidth * 0.75));
            }
        }
    }
}
