/*
 * Supplies ViewPager pages, one per BountyShareInfo, each inflated from
 * hotel_inquire_sale_area_layout and filled through a BountyShareView holder. Pages removed in
 * destroyItem go into a pool that instantiateItem draws from first, so layouts are reused rather
 * than inflated again. Because getItemPosition always answers POSITION_NONE, a new list passed to
 * setShareInfoList makes the pager tear down and rebuild every page. Each method first asks
 * ASMUtils for a handler under one class-wide key and its own number; when one exists the call is
 * forwarded to it and the local body is skipped.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.BountyShareInfo;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.view.UI.inquire.bounty.BountyShareView;

import java.util.ArrayList;
import java.util.List;

public class SaleAreaPagerAdapter extends PagerAdapter {
    private Context context;
    /**
     * The constructor replaces this list with the caller's, which may be null, so getCount and
     * instantiateItem both guard against null.
     */
    private List<BountyShareInfo> shareInfoList = new ArrayList<>(8);

    /**
     * Pages given back by destroyItem, handed out oldest first by obtainRecycledView; it only
     * grows there and only shrinks here.
     */
    private List<View> recycledViews = new ArrayList<>();
    /**
     * Passed to every holder createHolder builds; with no setter it stays fixed for the adapter's
     * life.
     */
    private boolean isEditable = false;


    public SaleAreaPagerAdapter(Context context, List<BountyShareInfo> shareInfoList, boolean isEditable) {
        this.context = context;
        this.shareInfoList = shareInfoList;
        this.isEditable = isEditable;
    }

    public void setShareInfoList(List<BountyShareInfo> shareInfoList) {
        if (ASMUtils.getInterface("05b9e3934b0ec23a1b5b26464c9dc39d", 1) != null) {
            ASMUtils.getInterface("05b9e3934b0ec23a1b5b26464c9dc39d", 1)
                    .accessFunc(1, new Object[]{shareInfoList}, this);
            return;
        }
        // Keeps the caller's list itself, not a copy, so later changes to that list show up on the
        // next rebuild.
        this.shareInfoList = shareInfoList;
        // With POSITION_NONE from getItemPosition, this makes every current page be destroyed and
        // instantiated again against the new list.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (ASMUtils.getInterface("05b9e3934b0ec23a1b5b26464c9dc39d", 2) != null) {
            return ((Integer) ASMUtils.getInterface("05b9e3934b0ec23a1b5b26464c9dc39d", 2)
                    .accessFunc(2, new Object[]{}, this)).intValue();
        }
        // When CollectionUtils reports the list empty the pager gets 0 pages; three infos give 3
        // pages.
        int size = CollectionUtils.isListEmpty(shareInfoList) ? 0 : shareInfoList.size();
        Log.e("hj", "size:" + size);
        return size;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (ASMUtils.getInterface("05b9e3934b0ec23a1b5b26464c9dc39d", 3) != null) {
            return ASMUtils.getInterface("05b9e3934b0ec23a1b5b26464c9dc39d", 3)
                    .accessFunc(3, new Object[]{container, new Integer(position)}, this);
        }
        // A pooled page is tried first; the layout is inflated only when the pool is empty.
        View pageView = obtainRecycledView();
        BountyShareView holder;
        Log.e("hj", "position:" + position);
        if (pageView == null) {
            // attachToRoot is false because the page is added to the container explicitly below
            // with its own layout params.
            pageView = LayoutInflater.from(context).inflate(R.layout.hotel_inquire_sale_area_layout, container, false);
            holder = createHolder(pageView);
        } else {
            // The holder travels with the page as its tag; a null tag fails the check below and
            // gets a fresh holder.
            holder = (BountyShareView) pageView.getTag();
            // a recycled page whose holder belongs to another view gets a new holder
            if (!(holder instanceof BountyShareView) || holder.getRootView() != pageView) {
                holder = createHolder(pageView);
            }
        }

        // The page fills the pager in both directions.
        container.addView(pageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A position past the end of the list still adds the page, just unbound; the second bind
        // argument is true only for two or more infos, so a one-item list passes false.
        if (shareInfoList != null && position < shareInfoList.size()) {
            holder.bind(shareInfoList.get(position), shareInfoList.size() > 1);
        }
        // The view itself is the page key, which isViewFromObject compares by identity.
        return pageView;
    }

    private BountyShareView createHolder(View pageView) {
        if (ASMUtils.getInterface("05b9e3934b0ec23a1b5b26464c9dc39d", 4) != null) {
            return (BountyShareView) ASMUtils.getInterface("05b9e3934b0ec23a1b5b26464c9dc39d", 4)
                    .accessFunc(4, new Object[]{pageView}, this);
        }
        // Each new holder takes this adapter's isEditable and is wired to the page's child views
        // by bindViews.
        BountyShareView holder = new BountyShareView(context, isEditable);
        holder.bindViews(pageView);
        return holder;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        if (ASMUtils.getInterface("05b9e3934b0ec23a1b5b26464c9dc39d", 6) != null) {
            return ((Boolean) ASMUtils.getInterface("05b9e3934b0ec23a1b5b26464c9dc39d", 6)
                    .accessFunc(6, new Object[]{view, object}, this)).booleanValue();
        }
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (ASMUtils.getInterface("05b9e3934b0ec23a1b5b26464c9dc39d", 5) != null) {
            ASMUtils.getInterface("05b9e3934b0ec23a1b5b26464c9dc39d", 5)
                    .accessFunc(5, new Object[]{container, new Integer(position), object}, this);
            return;
        }
        // Anything that is not a View is ignored; a page is pooled before it is detached so the
        // next instantiateItem can take it back.
        if (object != null && object instanceof View) {
            this.recycledViews.add((View) object);
            container.removeView((View) object);
        }
    }

    private View obtainRecycledView() {
        if (ASMUtils.getInterface("05b9e3934b0ec23a1b5b26464c9dc39d", 9) != null) {
            return (View) ASMUtils.getInterface("05b9e3934b0ec23a1b5b26464c9dc39d", 9)
                    .accessFunc(9, new Object[]{}, this);
        }
        if (this.recycledViews == null) {
            return null;
        }
        // null tells instantiateItem to inflate a new page; remove(0) gives out the page that was
        // destroyed earliest.
        return this.recycledViews.isEmpty() ? null : this.recycledViews.remove(0);
    }

    @Override
    public int getItemPosition(Object object) {
        if (ASMUtils.getInterface("05b9e3934b0ec23a1b5b26464c9dc39d", 7) != null) {
            return ((Integer) ASMUtils.getInterface("05b9e3934b0ec23a1b5b26464c9dc39d", 7)
                    .accessFunc(7, new Object[]{object}, this)).intValue();
        }
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages, which is how
        // setShareInfoList refreshes content; rebuilt pages come back from the pool.
        return POSITION_NONE;
    }
}
