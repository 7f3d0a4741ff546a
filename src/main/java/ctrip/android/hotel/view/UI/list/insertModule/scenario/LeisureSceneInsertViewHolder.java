/*
 * Shows a horizontally scrolling row of leisure scenarios inside the hotel list, one card per
 * scenario with an icon and a bold title over a smaller description. bindView from the base class
 * reuses or inflates the row layout through SceneListHolder, whose RecyclerView is fed by
 * SceneAdapter; SpaceItemDecoration spaces the cards. Tapping a card opens its URL as an H5 page
 * after appendAdultChildParams fills in the adult count and child ages from the list's filter in
 * cacheBean.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario;

import android.content.Context;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.ScenarioViewModel;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRootVersionB;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class LeisureSceneInsertViewHolder extends InsertViewHolder {
    @Override
    public boolean isAvailable(HotelScenarioViewModel scenarioViewModels) {
        // True only when the model exists and holds at least one scenario.
        return scenarioViewModels == null || CollectionUtils.isListEmpty(scenarioViewModels.getScenarioViewModels()) ? false : true;
    }

    @Override
    protected String getTypeKey() {
        // Matches SceneListHolder.getKey, which returns the runtime class name of SceneListHolder,
        // so pooled rows pass the base-class key checks.
        return SceneListHolder.class.getName();
    }

    @Override
    protected InsertItemHolder createViewHolder() {
        // Returns null before attach or while the activity is finishing, which makes bindView
        // return null.
        if (layoutInflater == null || activity == null || activity.isFinishing()) {
            return null;
        }
        View inflate = layoutInflater.inflate(R.layout.hotel_list_ranking_list, null, false);
        SceneListHolder holder = new SceneListHolder();
        holder.initView(inflate);
        return holder;
    }

    /**
     * Wraps one inflated row; a single SceneAdapter per row is refilled on each bind instead of
     * being replaced.
     */
    private class SceneListHolder implements InsertItemHolder {
        private View rootView;
        private RecyclerView recyclerView;
        private SceneAdapter adapter;

        @Override
        public String getKey() {
            return this.getClass().getName();
        }

        @Override
        public View getItemView() {
            return rootView;
        }

        /**
         * Returns early, leaving adapter null, if the view has no context or lacks the
         * RecyclerView; bindData then does nothing for this holder.
         */
        public void initView(View view) {
            if (view == null || view.getContext() == null) {
                return;
            }

            rootView = view;
            recyclerView = rootView.findViewById(R.id.rv_insert_ranking_list);

            if (recyclerView == null) {
                return;
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(rootView.getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            // 3dp on each inner side gives 6dp between neighbouring cards and no gap at the row's
            // outer ends.
            recyclerView.addItemDecoration(new SpaceItemDecoration(DeviceUtil.getPixelFromDip(3)));
            adapter = new SceneAdapter(view.getContext());
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void bindData(HotelScenarioViewModel scenarioViewModel) {
            // Replaces the adapter's items and redraws every card, since notifyDataSetChanged
            // carries no range.
            if (adapter == null || recyclerView == null || scenarioViewModel == null) {
                return;
            }

            adapter.setItems(scenarioViewModel.getScenarioViewModels());
            adapter.notifyDataSetChanged();
        }
    }

    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
            if (outRect == null) {
                return;
            }

            if (position != 0) {
                outRect.left = spacing;
            } else {
                outRect.left = 0;
            }

            if (position != getAdapterItemCount(parent) - 1) {
                outRect.right = spacing;
            } else {
                outRect.right = 0;
            }

            outRect.top = 0;
            outRect.bottom = 0;
        }
    }

    /**
     * Returns 0 when the RecyclerView or its adapter is missing, rather than failing.
     */
    private int getAdapterItemCount(RecyclerView recyclerView) {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return 0;
        }
        return recyclerView.getAdapter().getItemCount();
    }


    /**
     * Holds its own copy of the scenarios, so later changes to the caller's list do not reach the
     * row until setItems runs again.
     */
    private class SceneAdapter extends RecyclerView.Adapter<SceneItemHolder> {
        private final ArrayList<ScenarioViewModel> items = new ArrayList<>();
        private final Context context;
        /**
         * Built once per adapter and shared by all icon loads, caching images in memory and on
         * disk.
         */
        private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();

        public SceneAdapter(Context context) {
            this.context = context;
        }

        /**
         * Clears first, so a null list leaves the row empty instead of keeping old cards.
         */
        public void setItems(ArrayList<ScenarioViewModel> items) {
            this.items.clear();
            if (items == null) return;
            this.items.addAll(items);
        }

        @NonNull
        @Override
        public SceneItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull SceneItemHolder holder, int position) {
            bindItemHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            return CollectionUtils.isListEmpty(items) ? 0 : items.size();
        }

        public SceneItemHolder createItemHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.hotel_list_page_insert_leisure_scene_feature_hotel_item, parent, false);
            return new SceneItemHolder(view);
        }

        /**
         * Skips positions past the copied list and null models, leaving such cards with whatever
         * they last showed.
         */
        public void bindItemHolder(SceneItemHolder holder, int position) {
            if (position < items.size() && holder != null
                    && holder.itemView != null
                    && holder.itemView.getContext() != null) {

                ScenarioViewModel model = items.get(position);

                if (model == null) {
                    return;
                }
                bindIcon(holder.iconView, model);

                bindText(holder.titleView, model);

                bindClick(holder.itemView, model);
            }
        }

        private void bindClick(View itemView, ScenarioViewModel model) {
            if (itemView == null) {
                return;
            }

            // The URL travels in the view's tag so one listener per bind reads the current value;
            // a null URL leaves a non-String tag and the click does nothing.
            itemView.setTag(model.url);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v != null) {
                        if (v.getTag() instanceof String) {
                            if (v.getContext() == null) {
                                return;
                            }
                            String tag = (String) v.getTag();
                            openUrl(v.getContext(), tag);
                        }
                    }
                }
            });
        }

        private void bindIcon(ImageView iconView, ScenarioViewModel model) {
            // Makes no load request when the icon URL is empty.
            if (iconView == null || model == null || StringUtil.emptyOrNull(model.icon)) {
                return;
            }
            CtripImageLoader.getInstance().displayImage(model.icon, iconView, imageOptions);
        }

        /**
         * Title "A" and description "B" give "A\nB", with the 16sp bold style on 0–1 and the 12sp
         * style on 2–3; with no title, the description starts at 0 without a newline.
         */
        private void bindText(TextView titleView, ScenarioViewModel model) {
            if (titleView == null || titleView.getContext() == null || model == null) {
                return;
            }

            SpannableStringBuilder spannable = new SpannableStringBuilder("");

            if (!StringUtil.emptyOrNull(model.title)) {
                int spanStart = spannable.length();
                spannable.append(model.title);
                TextAppearanceSpan style = new TextAppearanceSpan(titleView.getContext(), R.style.hotel_text_16_333333_b);
                spannable.setSpan(style, spanStart, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            if (!StringUtil.emptyOrNull(model.desc)) {
                if (spannable.length() > 0) {
                    spannable.append("\n");
                }
                int spanStart = spannable.length();
                spannable.append(model.desc);
                TextAppearanceSpan style = new TextAppearanceSpan(titleView.getContext(), R.style.hotel_text_12_333333);
                spannable.setSpan(style, spanStart, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            titleView.setText(spannable);
        }

        /**
         * Empty URLs and null contexts are ignored.
         */
        private void openUrl(Context context, String url) {
            if (!TextUtils.isEmpty(url) && context != null) {
                HotelUtils.goHotelH5Page(context, appendAdultChildParams(url));
            }
        }
    }

    /**
     * Looks up the icon and text views once, when the card is created, so binds avoid repeated
     * findViewById calls.
     */
    private class SceneItemHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView titleView;

        public SceneItemHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.image);
            titleView = itemView.findViewById(R.id.text);
        }
    }

    /**
     * The URL is returned unchanged unless it is non-empty and the cache bean has an adult/child
     * filter root. Each "personcount=" becomes "personcount=" plus the adult count, so
     * "…personcount=&…" with 2 adults becomes "…personcount=2&…"; "childrencount=" gets the age
     * string only when that string is non-empty.
     */
    private String appendAdultChildParams(String url) {
        if (!StringUtil.emptyOrNull(url) && cacheBean != null && cacheBean.hotelCommonFilterRoot != null && cacheBean.hotelCommonFilterRoot.getAdultChildFilterRoot() != null) {
            String childRequestString = HotelAdultChildFilterRootVersionB.buildAgeListIntoParameterStringForRnOrUrl(cacheBean.hotelCommonFilterRoot.getAdultChildFilterRoot().getChildAgeList());
            int adultNumber = cacheBean.hotelCommonFilterRoot.getAdultChildFilterRoot().adultSelectCount();
            if (url.indexOf("personcount=") >= 0) {
                url = url.replace("personcount=", "personcount=" + adultNumber);
            }
            if (url.indexOf("childrencount=") >= 0 && !StringUtil.emptyOrNull(childRequestString)) {
                url = url.replace("childrencount=", "childrencount=" + childRequestString);
            }
            // The trace is logged whenever the filter is present, even if the URL held neither
            // key.
            HashMap<String, String> map = new HashMap<>();
            map.put("adultCount", String.valueOf(adultNumber));
            map.put("childString", childRequestString);
            HotelActionLogUtil.logTrace("LeisureSceneFeatureHotel_setAdultAndChildDataToUrl", map);
        }
        return url;
    }
}
