/*
 * This abstract FragmentPagerAdapter is the base for carousel pages. Subclasses supply the
 * fragments and the count. instantiateItem uses FragmentPagerAdapter's behaviour unless ASMUtils
 * provides a handler.
 */
package ctrip.android.hotel.view.common.widget.carousel.adapter;

import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.miderel.patchdispatcher.ASMUtils;

public abstract class CarouselFragmentPagerAdapter extends FragmentPagerAdapter {

    public CarouselFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A non-null handler's accessFunc result is returned as the page object, and the
        // superclass call is skipped.
        return ASMUtils.getInterface("0f85122db870323fa0a7fe5006fbb73e", 1) != null ? (Object) ASMUtils.getInterface("0f85122db870323fa0a7fe5006fbb73e", 1).accessFunc(1, new Object[]{container, new Integer(position)}, this) : super.instantiateItem(container, position);
    }
}
