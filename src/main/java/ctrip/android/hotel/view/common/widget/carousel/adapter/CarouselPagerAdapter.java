package ctrip.android.hotel.view.common.widget.carousel.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a CarouselView, one per item. A subclass builds and drops the page views; the page count
 * is getPagers().
 */
public abstract class CarouselPagerAdapter<T> extends PagerAdapter {

    protected List<T> items = new ArrayList<>();

    public abstract int getPagers();

    protected abstract Object createItemView(@NonNull ViewGroup container, int position);

    protected abstract void removeItemView(@NonNull ViewGroup container, int position, @NonNull Object object);

    /**
     * The item shown on the page at position; null when there is none.
     */
    public T getDataForPosition(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public int getCount() {
        return getPagers();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return createItemView(container, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        removeItemView(container, position, object);
    }
}
