/*
 * Builds a swipeable panel of zone cards with a row of page-indicator dots below it. createView
 * copies the caller's zones into a local list and creates one ZoneContainer the first time it
 * runs. It then calls refresh, which installs a new ZonePagerAdapter that reads that local list
 * and moves the pager to the selected index. When a page is selected, the dots are redrawn and the
 * listener gets the zone at that position. Tapping a card opens or closes a description dialog
 * fragment, and dot views are returned to a pool and reused each time the row is rebuilt.
 */
package ctrip.android.hotel.view.UI.list.helper.citystrategy;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.ZoneDetailModel;
import ctrip.android.hotel.view.common.drawable.DrawableFactory;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.viewholder.CommonViewRecycler;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * 深度攻略浮层
 */
public class CityStrategyPanel {

    /**
     * 本地维护，不能修改外部数据
     */
    private final ArrayList<ZoneDetailModel> zones = new ArrayList<>();

    /**
     * Pool for indicator dots, keyed by the single tag "ViewTag": recycleIndicatorViews puts every
     * old dot here, and obtainDot takes them back out.
     */
    private final CommonViewRecycler recycler = new CommonViewRecycler();

    /**
     * One options object shared by every icon load, so each icon is cached in memory and on disk.
     */
    private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true)
            .build();

    /**
     * Called from onPageSelected with the zone at the newly selected page, only when that position
     * is inside the zone list.
     */
    public interface ZoneSelectListener {
        void onZoneSelected(ZoneDetailModel zone);
    }

    /**
     * Used to inflate views, to check for finishing before building anything, and to reach the
     * support FragmentManager for the dialog.
     */
    private FragmentActivity activity;

    // 当前选中的item
    private int selectedIndex;

    /**
     * May be null; it is checked before every call.
     */
    private ZoneSelectListener listener;

    /**
     * Only stores its arguments; no view is inflated until createView runs.
     */
    public CityStrategyPanel(FragmentActivity activity, ZoneSelectListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Returns null when the activity is null or finishing. A null zone list gives an empty pager.
     * selectedIndex is stored without checking; refresh only moves the pager when the index is in
     * range. Later calls reuse the same root view and fill it with the new data.
     */
    public View createView(ArrayList<ZoneDetailModel> zones, int selectedIndex) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        // The caller's list is copied into the local one, so later adds or removes on the caller's
        // list do not change the pages.
        this.zones.clear();
        this.selectedIndex = selectedIndex;
        if (zones != null) {
            this.zones.addAll(zones);
        }

        ensureContainer();
        if (zoneContainer == null) {
            return null;
        }
        // Rebinds the pager and dots every time, even when the container already existed.
        zoneContainer.refresh();
        return zoneContainer.getView();
    }

    private ZoneContainer zoneContainer;
    /**
     * The first call inflates the layout and binds it. Later calls return early, so the page
     * listener is registered only once.
     */
    private void ensureContainer() {
        if (zoneContainer != null) {
            return;
        }
        zoneContainer = new ZoneContainer();
        View view = View.inflate(activity, R.layout.hotel_city_strategy_container_new_new_version, null);
        zoneContainer.bindView(view);
    }

    /**
     * Owns the pager and the indicator row inside the root view that createView returns.
     */
    private class ZoneContainer {
        private View rootView;

        private ViewPager viewPager;

        private LinearLayout indicatorLayout;

        public View getView() {
            return rootView;
        }

        /**
         * With a null root every field stays null, and getView then returns null.
         */
        public void bindView(View root) {
            if (root == null) {
                return;
            }
            rootView = root;
            viewPager = rootView.findViewById(R.id.view_pager);
            viewPager.setBackgroundDrawable(DrawableFactory.getDrawableStyle14());
            indicatorLayout = rootView.findViewById(R.id.ll_business_district_description_indicator);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Dots are redrawn before the listener is notified. The bounds check stops a
                    // call for a position that is not in the zone list.
                    updateIndicator(position);

                    if (listener != null && !zones.isEmpty() && position < zones.size()) {
                        listener.onZoneSelected(zones.get(position));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        /**
         * A new adapter is created on every refresh because the adapter keeps the default
         * getItemPosition, so notifyDataSetChanged alone would not rebuild pages already created.
         * The adapter must be set before the indicator methods run, because both read its count.
         * Example: with 3 zones and selectedIndex 1, the pager shows page 1 and the dots are 4, 8
         * and 4 dp wide. With selectedIndex 5, the pager does not move and all three dots stay
         * narrow.
         */
        public void refresh() {
            ZonePagerAdapter adapter = new ZonePagerAdapter();
            viewPager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            updateIndicatorVisibility();

            if (viewPager != null && zones.size() > 0 && selectedIndex < zones.size() && selectedIndex >= 0) {
                viewPager.setCurrentItem(selectedIndex);
            }
            updateIndicator(selectedIndex);
        }

        /**
         * 有多个item才显示
         */
        private void updateIndicatorVisibility() {
            // Only clears the row when there are zero or one pages. With more pages it does
            // nothing, and updateIndicator rebuilds the row.
            if (indicatorLayout == null || viewPager == null || viewPager.getAdapter() == null) {
                return;
            }
            if (activity == null || activity.isFinishing()) {
                return;
            }
            int count = viewPager.getAdapter().getCount();
            if (count <= 1) {
                recycleIndicatorViews(indicatorLayout);
            }
        }

        /**
         * With one page or none it returns early and leaves the row as updateIndicatorVisibility
         * left it, which is empty.
         */
        private void updateIndicator(int position) {
            if (indicatorLayout == null || viewPager == null || viewPager.getAdapter() == null) {
                return;
            }
            if (activity == null || activity.isFinishing()) {
                return;
            }
            int count = viewPager.getAdapter().getCount();
            if (count <= 1) {
                return;
            }

            // 重新生成指示点，选中项更宽
            recycleIndicatorViews(indicatorLayout);
            for (int i = 0; i < count; i++) {
                View dot = obtainDot();
                // Example: with 4 pages and position 2, the widths are 4, 4, 8 and 4 dp. Every dot
                // is 4 dp high, and each dot after the first has a 4 dp left margin.
                int width = DeviceUtil.getPixelFromDip(position == i ? 8 : 4);
                int height = DeviceUtil.getPixelFromDip(4);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                int leftMargin = i == 0 ? 0 : DeviceUtil.getPixelFromDip(4);
                params.setMargins(leftMargin, 0, 0, 0);
                dot.setLayoutParams(params);
                // A new drawable is made for each dot, so a reused dot never keeps its old
                // selected color.
                dot.setBackgroundDrawable(createIndicatorDrawable(position == i));
                indicatorLayout.addView(dot);
            }
        }

        /**
         * Each child is handed to the pool before removeAllViews, so the next rebuild can reuse
         * these views instead of creating new ones.
         */
        private void recycleIndicatorViews(LinearLayout indicat) {
            if (indicat == null) {
                return;
            }
            for (int i = 0; i < indicat.getChildCount(); ++i) {
                View child = indicat.getChildAt(i);
                if (child == null) {
                    continue;
                }
                recycler.put("ViewTag", child);
            }
            indicat.removeAllViews();
        }

        /**
         * A reused dot keeps its old layout params and background until updateIndicator sets both
         * again.
         */
        private View obtainDot() {
            View child = recycler.get("ViewTag");
            if (child != null) {
                return child;
            }
            return new View(activity);
        }
    }


    /**
     * The 8 dp corner radius is more than half the 4 dp dot height, so each dot is drawn as a
     * pill. It is blue when selected and grey otherwise.
     */
    private GradientDrawable createIndicatorDrawable(boolean selected) {
        int roundLength = DeviceUtil.getPixelFromDip(8);
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadii(new float[]{roundLength, roundLength, roundLength, roundLength,
                roundLength, roundLength, roundLength, roundLength});
        int color = Color.parseColor(selected ? "#0086F6" : "#e1e1e1");
        gd.setColor(color);
        return gd;
    }


    /**
     * 点击商圈描述弹窗
     */
    private void showDescription(ZoneDetailModel zone) {
        // The instanceof test is also false when the activity is null. If a fragment with the
        // dialog tag already exists, it is removed and no new dialog is shown, so a second tap
        // closes the dialog.
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        if (zone == null) {
            return;
        }

        String dialogTag = BusinessDescriptionDialog.class.getName();
        final FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.findFragmentByTag(dialogTag) instanceof Fragment) {
            Fragment businessDescriptionDialog = fm.findFragmentByTag(dialogTag);
            fm.beginTransaction().remove(businessDescriptionDialog).commitAllowingStateLoss();
            return;
        }
        BusinessDescriptionDialog dialog = new BusinessDescriptionDialog();
        BusinessDescriptionDialog.BusinessInfo companyArea = new BusinessDescriptionDialog.BusinessInfo();
        companyArea.title = zone.zoneName;
        companyArea.description = zone.zoneDesc;
        // Type 1 zones, which are labelled 商圈 on the card, get no image in the dialog.
        if (zone.type != 1) {
            companyArea.imageUrl = zone.pictureUrl;
        }
        dialog.setData(companyArea);
        // The dialog is added over the content view and put on the back stack under the same tag,
        // so Back can remove it. commitAllowingStateLoss does not throw when the activity state
        // has already been saved.
        fm.beginTransaction().add(android.R.id.content, dialog, dialogTag).addToBackStack(dialogTag).commitAllowingStateLoss();
    }

    /**
     * Every method reads the outer zones list directly, so the page count follows that list.
     */
    private class ZonePagerAdapter extends PagerAdapter {
        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            return zones.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key returned by instantiateItem is the page view itself.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The view is inflated without attaching it, then added to the container at the end;
            // the pager needs this before the view is returned.
            final ZoneDetailModel zone = zones.get(position);
            View view = LayoutInflater.from(activity).inflate(R.layout.item_business_district_description_new_version, container, false);
            bindCount(view, zone);
            bindDescription(view, zone);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDescription(zone);
                }
            });

            // The icon is loaded only when a URL is given, and it is hidden for type 1 zones even
            // if one was given.
            ImageView iconView = (ImageView) view.findViewById(R.id.left_image);
            if (iconView != null && !StringUtil.emptyOrNull(zone.iconUrl)) {
                CtripImageLoader.getInstance().displayImage(zone.iconUrl, iconView, imageOptions);
            }
            if (zone.type == 1) {
                HotelUtils.setViewVisiblity(iconView, false);
            }

            // 展示类型标签
            if (view.findViewById(R.id.type_text) instanceof TextView) {
                TextView typeView = (TextView) view.findViewById(R.id.type_text);
                // Type 1 gets a blue gradient and the 商圈 label, type 2 gets a green gradient and
                // 景点, and every other type hides the label.
                if (zone.type == 1) {
                    // 商圈
                    typeView.setBackgroundDrawable(createDistrictDrawable());
                    typeView.setText("商圈");
                } else if (zone.type == 2) {
                    // 景点
                    typeView.setBackgroundDrawable(createSightDrawable());
                    typeView.setText("景点");
                } else {
                    typeView.setVisibility(View.GONE);
                }

            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Detaches the view that instantiateItem added for this page.
            container.removeView((View) object);
        }

        /**
         * 绑定简要描述
         */
        private void bindDescription(View root, ZoneDetailModel zone) {
            // The view is hidden first, so each early return leaves it hidden. zoneDesc is parsed
            // as HTML, and plain text is used if parsing throws.
            if (root == null) {
                return;
            }
            if (!(root.findViewById(R.id.tv_business_district_description_hotel_brief) instanceof TextView)) {
                return;
            }
            TextView descriptionView = (TextView) root.findViewById(R.id.tv_business_district_description_hotel_brief);
            HotelUtils.setViewVisiblity(descriptionView, false);
            if (zone == null || StringUtil.emptyOrNull(zone.zoneDesc)) {
                return;
            }
            Spanned spanned;
            try {
                spanned = Html.fromHtml(zone.zoneDesc);
            } catch (Exception e) {
                spanned = new SpannableString(zone.zoneDesc);
            }

            descriptionView.setText(spanned);
            HotelUtils.setViewVisiblity(descriptionView, true);
        }

        /**
         * Shows the zone name. For type 1 zones with a positive hotel count it adds "·共N家酒店 >",
         * with N in orange. Example: name X with count 12 gives "X·共12家酒店 >", and the span covers
         * only "12".
         */
        private void bindCount(View root, ZoneDetailModel zone) {
            if (root == null) {
                return;
            }
            if (!(root.findViewById(R.id.tv_business_district_description_hotel_count) instanceof TextView)) {
                return;
            }
            TextView countView = (TextView) root.findViewById(R.id.tv_business_district_description_hotel_count);
            HotelUtils.setViewVisiblity(countView, false);

            if (zone == null || StringUtil.emptyOrNull(zone.zoneName)) {
                return;
            }
            SpannableStringBuilder builder = new SpannableStringBuilder("");
            builder.append(zone.zoneName);
            if (zone.type == 1 && zone.zoneHotelCount > 0) {
                builder.append("·共");
                int length = builder.length();
                builder.append(String.valueOf(zone.zoneHotelCount));
                // SPAN_INCLUSIVE_EXCLUSIVE leaves the end open, so the suffix appended next is not
                // colored.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7700")), length, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append("家酒店 >");
            }
            countView.setText(builder);
            HotelUtils.setViewVisiblity(countView, true);
        }
    }


    /**
     * Green left-to-right gradient with 2 dp corners, used for the type 2 label.
     */
    private Drawable createSightDrawable() {
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.parseColor("#8fe617"), Color.parseColor("#00B87A")});
        gradientDrawable.setCornerRadius((DeviceUtil.getPixelFromDip(2)));
        return gradientDrawable;
    }

    /**
     * Blue left-to-right gradient with 2 dp corners, used for the type 1 label.
     */
    private Drawable createDistrictDrawable() {
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.parseColor("#79beff"), Color.parseColor("#0086F6")});
        gradientDrawable.setCornerRadius((DeviceUtil.getPixelFromDip(2)));
        return gradientDrawable;
    }
}
