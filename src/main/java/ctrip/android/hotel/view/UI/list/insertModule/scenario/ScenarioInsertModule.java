/*
 * Supplies a hotel-list insert card that shows either a horizontal strip of scenario tiles or the
 * card of one of two fallback insert modules. isAvailable picks the branch: with no scenario list
 * it records hasNoScenarios and scenarioId, and pollCachedView then chooses ArticleModule for
 * "15-1" or PopularRankModule otherwise, to which availability, holder creation and the type key
 * are delegated. With scenarios, ScenarioHolder binds a RecyclerView fed by ScenarioAdapter, whose
 * tiles load an icon and layer a cycled gradient over it. Tapping a tile reads its
 * ScenarioViewModel tag and opens either the item's url or a hotel web page for the current city.
 * createViewHolder and getTypeKey read fields that isAvailable sets, so isAvailable has to run
 * before them.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.ScenarioViewModel;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.UI.list.HotelListFragment;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.HotListPageRequestModel;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * In every method below, when ASMUtils.getInterface returns a handler for that method's index, the
 * arguments are handed to its accessFunc and the rest of the body is skipped; the value-returning
 * methods return the handler's result cast to their own type.
 */
public class ScenarioInsertModule extends InsertViewHolder {
    /**
     * Both fallback modules are built eagerly so pollCachedView can always hand one back without
     * checking for null.
     */
    private PopularRankModule listModule = new PopularRankModule();
    private ArticleModule scenarioModule = new ArticleModule();
    /**
     * Written only by isAvailable; its initial false means a holder created before any isAvailable
     * call builds the scenario strip.
     */
    private boolean hasNoScenarios = false;//是否无场景数据
    /**
     * Changed only in the no-scenario branch of isAvailable, where it selects which fallback
     * module pollCachedView returns.
     */
    private String scenarioId = "";
    /**
     * One listener instance is shared by every tile; onBindViewHolder puts the tile's
     * ScenarioViewModel in the container tag, and clicks whose tag is not such a model, or that
     * arrive with no activity, do nothing.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("14419396630369b35217fafbec98cb55",1)!=null) {
                ASMUtils.getInterface("14419396630369b35217fafbec98cb55",1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            if (v != null && (v.getTag() instanceof ScenarioViewModel) && activity != null) {
                //action: 1, 跳转url, 2 酒店web页
                ScenarioViewModel item = (ScenarioViewModel) v.getTag();
                // The action is compared as a string: "1" opens the item's own url, "2" opens the
                // hotel board page, and any other value, including null, is ignored.
                if ("1".equals(item.action)) {
                    openScenarioUrl(item);
                } else if ("2".equals(item.action)) {
                    openHotelListH5();
                }
            }
        }
    };

    @Override
    public void attach(Activity activity, HotelListCacheBean cacheBean, HotelListFragment.FilterResultCallback callback) {
        if (ASMUtils.getInterface("efc3cead068f356d58d6e202ff650a64",1)!=null) {
            ASMUtils.getInterface("efc3cead068f356d58d6e202ff650a64",1).accessFunc(1, new Object[]{activity, cacheBean, callback}, this);
            return;
        }
        // All three are attached with the same activity, cache bean and callback, so whichever
        // module pollCachedView later returns is already set up.
        super.attach(activity, cacheBean, callback);
        listModule.attach(activity, cacheBean, callback);
        scenarioModule.attach(activity, cacheBean, callback);
    }


    private InsertViewHolder pollCachedView() {
        if (ASMUtils.getInterface("efc3cead068f356d58d6e202ff650a64",2)!=null) {
            return (InsertViewHolder) ASMUtils.getInterface("efc3cead068f356d58d6e202ff650a64",2).accessFunc(2, new Object[]{}, this);
        }
        // For example, scenarioId "15-1" returns scenarioModule, while "" or any other id returns
        // listModule.
        return "15-1".equals(scenarioId) ? scenarioModule : listModule;
    }

    //有场景数据就渲染场景内容，没场景数据就渲染热门酒店原样式
    @Override
    public boolean isAvailable(HotelScenarioViewModel dataModel) {
        if (ASMUtils.getInterface("efc3cead068f356d58d6e202ff650a64",3)!=null) {
            return (boolean) ASMUtils.getInterface("efc3cead068f356d58d6e202ff650a64",3).accessFunc(3, new Object[]{dataModel}, this);
        }
        // A null model, a null scenarioModel or a null or empty viewModelList all take the
        // fallback path.
        if (dataModel == null || dataModel.scenarioModel == null || !hasScenarios(dataModel.scenarioModel.viewModelList)) {
            hasNoScenarios = true;
            // When the scenario model itself is missing, the id becomes "", which makes
            // pollCachedView pick listModule.
            scenarioId = dataModel != null && dataModel.scenarioModel != null ? dataModel.scenarioModel.scenarioId : "";
            // Availability is then whatever the chosen fallback module reports for the same data.
            return pollCachedView() == null ? false : pollCachedView().isAvailable(dataModel);
        } else {
            hasNoScenarios = false;
            // With scenarios present the card shows unless isDismissed reports this model's
            // scenario id as dismissed.
            return !isDismissed(dataModel.getScenarioId());
        }
    }

    @Override
    protected InsertItemHolder createViewHolder() {
        if (ASMUtils.getInterface("efc3cead068f356d58d6e202ff650a64",4)!=null) {
            return (InsertItemHolder) ASMUtils.getInterface("efc3cead068f356d58d6e202ff650a64",4).accessFunc(4, new Object[]{}, this);
        }
        // Branches on the flag left by the latest isAvailable call, so the holder type follows the
        // most recently checked data.
        if (hasNoScenarios) {
            return pollCachedView() != null ? pollCachedView().createViewHolder() : null;
        } else {
            // Without an inflater no view can be built, so the scenario branch returns null.
            if (layoutInflater == null) {
                return null;
            }
            // The strip layout is inflated without a parent; the caller decides where the returned
            // item view is placed.
            View view = layoutInflater.inflate(R.layout.hotel_list_insert_hot_hotel_multi_list, null, false);
            ScenarioHolder holder = new ScenarioHolder();
            holder.bindView(view);
            return holder;
        }
    }

    @Override
    protected String getTypeKey() {
        if (ASMUtils.getInterface("efc3cead068f356d58d6e202ff650a64",5)!=null) {
            return (String) ASMUtils.getInterface("efc3cead068f356d58d6e202ff650a64",5).accessFunc(5, new Object[]{}, this);
        }
        // In the scenario branch the key equals ScenarioHolder.getKey, so holders and type keys of
        // this card stay consistent; otherwise the fallback module's key is used.
        return hasNoScenarios ? pollCachedView().getTypeKey() : ScenarioHolder.class.getName();
    }

    private void openHotelListH5() {
        if (ASMUtils.getInterface("efc3cead068f356d58d6e202ff650a64",6)!=null) {
            ASMUtils.getInterface("efc3cead068f356d58d6e202ff650a64",6).accessFunc(6, new Object[]{}, this);
            return;
        }
        // The URL below needs the city name and id, so a missing city model, cache bean or
        // activity stops the navigation.
        if (cacheBean == null || activity == null || cacheBean.cityModel == null) {
            return;
        }
        HotListPageRequestModel requestModel = buildRequestModel();
        if (requestModel == null) {
            return;
        }
        // The request model is stored in the Session under "HotListPageSessionKey" before the page
        // opens, so it is in place by the time the page is shown.
        Session.getSessionInstance().putAttribute("HotListPageSessionKey", requestModel);
        String contentUrl = "/rn_hotelweb/main.js?platform=ios&dev=false&CRNModuleName=hotelweb&CRNType=1&isHideNavBar=YES&initial_page=boardlist&cityName=%s&cityID=%d";
        // cityName fills the %s and cityID the %d; a city named X with id 2 yields a path ending
        // in "cityName=X&cityID=2".
        contentUrl = String.format(contentUrl, cacheBean.cityModel.cityName, cacheBean.cityModel.cityID);
        HotelUtils.goHotelH5Page(activity, contentUrl);
    }

    private void openScenarioUrl(ScenarioViewModel item) {
        if (ASMUtils.getInterface("efc3cead068f356d58d6e202ff650a64",7)!=null) {
            ASMUtils.getInterface("efc3cead068f356d58d6e202ff650a64",7).accessFunc(7, new Object[]{item}, this);
            return;
        }
        // A null item, a missing activity or a null or empty url means there is nowhere to go, so
        // the click is dropped.
        if (activity == null || item == null || StringUtil.emptyOrNull(item.url)) {
            return;
        }
        HotelUtils.goHotelH5Page(activity, item.url);
    }

    private HotListPageRequestModel buildRequestModel() {
        if (ASMUtils.getInterface("efc3cead068f356d58d6e202ff650a64",8)!=null) {
            return (HotListPageRequestModel) ASMUtils.getInterface("efc3cead068f356d58d6e202ff650a64",8).accessFunc(8, new Object[]{}, this);
        }
        // Returns null without a cache bean, and openHotelListH5 then aborts.
        if (cacheBean == null) {
            return null;
        }
        HotListPageRequestModel requestModel = new HotListPageRequestModel();
        // Copies the stay dates and the overseas flag; the hotel city id is set only when a city
        // model exists and otherwise keeps its default.
        requestModel.checkInDate = cacheBean.checkInDate;
        requestModel.checkOutDate = cacheBean.checkOutDate;
        if (cacheBean.cityModel != null) {
            requestModel.hotelCityId = cacheBean.cityModel.cityID;
        }
        requestModel.isOverseas = cacheBean.isOverseasHotel();
        return requestModel;
    }

    private boolean hasScenarios(ArrayList<ScenarioViewModel> scenarios) {
        if (ASMUtils.getInterface("efc3cead068f356d58d6e202ff650a64",9)!=null) {
            return (boolean) ASMUtils.getInterface("efc3cead068f356d58d6e202ff650a64",9).accessFunc(9, new Object[]{scenarios}, this);
        }
        // Treats a null list the same as an empty one: for example, null and an empty list both
        // give false, a one-item list gives true.
        return scenarios != null && !scenarios.isEmpty();
    }

    /**
     * Item holder for the scenario branch: bindView wires the inflated layout once, and bindData
     * fills its RecyclerView from the model's viewModelList.
     */
    private class ScenarioHolder implements InsertItemHolder {
        private View view;
        private RecyclerView recyclerView;
        private HotelScenarioViewModel scenarioModel;

        @Override
        public String getKey() {
            if (ASMUtils.getInterface("284983040f7278c23af86ca72b896a86",1)!=null) {
                return (String) ASMUtils.getInterface("284983040f7278c23af86ca72b896a86",1).accessFunc(1, new Object[]{}, this);
            }
            return ScenarioHolder.class.getName();
        }

        @Override
        public View getItemView() {
            if (ASMUtils.getInterface("284983040f7278c23af86ca72b896a86",2)!=null) {
                return (View) ASMUtils.getInterface("284983040f7278c23af86ca72b896a86",2).accessFunc(2, new Object[]{}, this);
            }
            return view;
        }

        public void bindView(View view) {
            if (ASMUtils.getInterface("284983040f7278c23af86ca72b896a86",3)!=null) {
                ASMUtils.getInterface("284983040f7278c23af86ca72b896a86",3).accessFunc(3, new Object[]{view}, this);
                return;
            }
            if (view == null) {
                return;
            }
            this.view = view;
            // Tagging the root view with this holder lets code holding only the view get back to
            // its holder.
            view.setTag(this);
            // The strip's RecyclerView is looked up once here and reused by every later
            // populateList call.
            recyclerView = (RecyclerView) view.findViewById(R.id.multi_list_container);
        }

        @Override
        public void bindData(HotelScenarioViewModel data) {
            if (ASMUtils.getInterface("284983040f7278c23af86ca72b896a86",4)!=null) {
                ASMUtils.getInterface("284983040f7278c23af86ca72b896a86",4).accessFunc(4, new Object[]{data}, this);
                return;
            }
            // Models are compared by reference, so binding the same instance again skips
            // rebuilding the adapter while a new instance triggers populateList.
            if (data != scenarioModel) {
                scenarioModel = data;
                populateList();
            }
            // Visibility is set on every bind, even when the data has not changed.
            HotelUtils.setViewVisiblity(view, true);
        }

        private void populateList() {
            if (ASMUtils.getInterface("284983040f7278c23af86ca72b896a86",5)!=null) {
                ASMUtils.getInterface("284983040f7278c23af86ca72b896a86",5).accessFunc(5, new Object[]{}, this);
                return;
            }
            // Each population builds a fresh adapter with no cached bitmap, so nothing from the
            // previous model's tiles carries over.
            ScenarioAdapter adapter = new ScenarioAdapter();
            adapter.scenarios = scenarioModel.scenarioModel.viewModelList;
            adapter.cachedBitmap = null;
            LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
            // Tiles scroll sideways in one row.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // The decoration is added only when none exists, because repopulating the same
            // RecyclerView would otherwise stack spacing on every bind.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new SpacingDecoration());
            }
        }

    }

    private class SpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (ASMUtils.getInterface("5f9ec933f988355be08a4f515150fb4b",1)!=null) {
                ASMUtils.getInterface("5f9ec933f988355be08a4f515150fb4b",1).accessFunc(1, new Object[]{outRect, view, parent, state}, this);
                return;
            }
            // Only the first tile gets a left margin; each tile gets a right one. With three
            // tiles: first has 10dp left and 10dp right, the other two only 10dp right.
            if (parent.getChildPosition(view) == 0) {
                outRect.left = DeviceInfoUtil.getPixelFromDip(10);
            }
            outRect.right = DeviceInfoUtil.getPixelFromDip(10);
        }
    }

    private class ScenarioAdapter extends RecyclerView.Adapter<ScenarioAdapter.ScenarioViewHolder> {
        private ArrayList<ScenarioViewModel> scenarios;
        /**
         * Six start/end colour pairs for the tile gradients, picked in turn by item position.
         */
        int gradientColors[][] = new int[][]{
                {Color.parseColor("#FF3023AE"), Color.parseColor("#4DC86DD7")},
                {Color.parseColor("#FF2440E6"), Color.parseColor("#4D00ACFF")},
                {Color.parseColor("#FFD40043"), Color.parseColor("#4DFF6E6E")},
                {Color.parseColor("#FFF24A15"), Color.parseColor("#4DFF8E00")},
                {Color.parseColor("#FF009062"), Color.parseColor("#4D00FFC5")},
                {Color.parseColor("#FFC21E00"), Color.parseColor("#4DFF5B0B")}
        };
        private Bitmap cachedBitmap;
        /**
         * Icons are cached in memory and on disk, and the default hotel image is shown when the
         * url is empty or loading fails.
         */
        private final DisplayImageOptions imageOptions = (new DisplayImageOptions.Builder()).cacheInMemory(true).cacheOnDisk(true)
                .showImageForEmptyUri(R.drawable.hotel_no_pic_default_image)
                .showImageOnFail(R.drawable.hotel_no_pic_default_image).build();


        @Override
        public ScenarioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (ASMUtils.getInterface("25b3fbceabf4989de16a9a6a56b34ec5",1)!=null) {
                return (ScenarioViewHolder) ASMUtils.getInterface("25b3fbceabf4989de16a9a6a56b34ec5",1).accessFunc(1, new Object[]{parent, viewType}, this);
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_list_insert_hot_hotel_multi_list_entry,
                    parent, false);
            return new ScenarioViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ScenarioViewHolder holder, final int position) {
            if (ASMUtils.getInterface("25b3fbceabf4989de16a9a6a56b34ec5",2)!=null) {
                ASMUtils.getInterface("25b3fbceabf4989de16a9a6a56b34ec5",2).accessFunc(2, new Object[]{holder, position}, this);
                return;
            }
            // Text is set at once; the background arrives later through the image callback.
            ScenarioViewModel item = scenarios.get(position);
            holder.title.setText(item.title);
            holder.subTitle.setText(item.desc);
            CtripImageLoader.getInstance().loadBitmap(item.icon, imageOptions, new ImageLoadListener() {
                @Override
                public void onLoadingStarted(String imageUri, ImageView view) {
                    if (ASMUtils.getInterface("533402783484e0d056209b1f6b455248",1)!=null) {
                        ASMUtils.getInterface("533402783484e0d056209b1f6b455248",1).accessFunc(1, new Object[]{imageUri, view}, this);
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, ImageView view, Throwable cause) {
                    if (ASMUtils.getInterface("533402783484e0d056209b1f6b455248",2)!=null) {
                        ASMUtils.getInterface("533402783484e0d056209b1f6b455248",2).accessFunc(2, new Object[]{imageUri, view, cause}, this);
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, ImageView view, Bitmap loadedImage) {
                    if (ASMUtils.getInterface("533402783484e0d056209b1f6b455248",3)!=null) {
                        ASMUtils.getInterface("533402783484e0d056209b1f6b455248",3).accessFunc(3, new Object[]{imageUri, view, loadedImage}, this);
                        return;
                    }
                    // The holder may have been recycled for another item while the image loaded,
                    // so a bitmap for an old position is dropped instead of painting the wrong
                    // tile.
                    if (holder.getAdapterPosition() != position) {
                        return;
                    }
                    cachedBitmap = loadedImage;
                    // Both the image and the gradient use the same 4dp corner radius so their
                    // rounded edges line up.
                    int roundRadius = DeviceInfoUtil.getPixelFromDip(4f);
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(roundRadius);
                    // The colour pair cycles with position: position 7 gives 7 % 6 = 1, the second
                    // pair.
                    int index = position % gradientColors.length;
                    gradientDrawable.setColors(gradientColors[index]);
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
                    RoundedBitmapDrawable roundBg = RoundedBitmapDrawableFactory.create(holder.container.getResources(), loadedImage);
                    roundBg.setCornerRadius(roundRadius);
                    // A LayerDrawable paints its layers in array order, so the gradient is drawn
                    // on top of the rounded icon.
                    LayerDrawable background = new LayerDrawable(new Drawable[]{roundBg, gradientDrawable});
                    holder.container.setBackgroundDrawable(background);

                }
            });

            // The click listener reads this tag to learn which scenario was tapped.
            holder.container.setTag(item);
            holder.container.setOnClickListener(itemClickListener);

        }

        @Override
        public int getItemCount() {
            if (ASMUtils.getInterface("25b3fbceabf4989de16a9a6a56b34ec5",3)!=null) {
                return (int) ASMUtils.getInterface("25b3fbceabf4989de16a9a6a56b34ec5",3).accessFunc(3, new Object[]{}, this);
            }
            // A null list counts as zero tiles, so an adapter without data renders nothing.
            return scenarios == null ? 0 : scenarios.size();
        }


        /**
         * Holds the tile's title and subtitle texts and the container that carries the background,
         * tag and click listener.
         */
        class ScenarioViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            TextView subTitle;
            View container;

            public ScenarioViewHolder(View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.container);
                title = itemView.findViewById(R.id.title);
                subTitle = itemView.findViewById(R.id.sub_title);
            }
        }
    }
}
