/*
 * Shows a grid of article topics in the hotel list; each cell opens a web page, and a close button
 * dismisses the whole block by scenario id. attach creates an ArticleTopicAdapter. isAvailable
 * admits a model with more than three topics whose scenario id has not been dismissed.
 * createViewHolder inflates the layout and binds its views. bindData rebuilds the adapter and the
 * grid only when a different model instance arrives, using two columns for exactly four topics and
 * three otherwise. The module fields adapter, spanCount and decorationAdded are shared by every
 * holder the module creates. Each method first passes the call to a handler from ASMUtils when one
 * is found.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.ScenarioViewModel;
import ctrip.android.hotel.view.UI.list.HotelListFragment;
import ctrip.android.hotel.view.UI.list.adapter.ArticleTopicAdapter;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;

/**
 * Description:文章主题
 */
public class ArticleTopicModule extends InsertViewHolder {

    /**
     * setupAdapter replaces this each time a holder binds a new model, so it holds the adapter of
     * the most recent rebuild.
     */
    ArticleTopicAdapter adapter;
    /**
     * Column count of the last grid built; it stays 3 until setupAdapter runs.
     */
    int spanCount = 3;
    /**
     * Module-wide flag: once any holder adds SpacingDecoration, later setupAdapter calls in any
     * holder skip adding one.
     */
    boolean decorationAdded = false;

    @Override
    public void attach(Activity activity, HotelListCacheBean cacheBean, HotelListFragment.FilterResultCallback filterCallback) {
        if (ASMUtils.getInterface("69dbf96d1bf65f62402c92c31a8c3e88", 1) != null) {
            ASMUtils.getInterface("69dbf96d1bf65f62402c92c31a8c3e88", 1).accessFunc(1, new Object[]{activity, cacheBean, filterCallback}, this);
            return;
        }
        super.attach(activity, cacheBean, filterCallback);
        // Creates a new adapter on every attach. setupAdapter replaces it again when data binds.
        adapter = new ArticleTopicAdapter();
    }

    @Override
    public boolean isAvailable(HotelScenarioViewModel model) {
        if (ASMUtils.getInterface("69dbf96d1bf65f62402c92c31a8c3e88", 2) != null) {
            return (boolean) ASMUtils.getInterface("69dbf96d1bf65f62402c92c31a8c3e88", 2).accessFunc(2, new Object[]{model}, this);
        }
        // Requires more than three topics, so lists of one to three items are rejected. The
        // scenario id must also not be among those closeClickListener has dismissed.
        return model != null && model.scenarioModel.viewModelList != null && model.scenarioModel.viewModelList.size() != 0 && (model.scenarioModel.viewModelList != null && model.scenarioModel.viewModelList.size() > 3 && !isDismissed(model.getScenarioId()));
    }

    @Override
    public void onDataChanged(HotelScenarioViewModel model) {
        if (ASMUtils.getInterface("69dbf96d1bf65f62402c92c31a8c3e88", 3) != null) {
            ASMUtils.getInterface("69dbf96d1bf65f62402c92c31a8c3e88", 3).accessFunc(3, new Object[]{model}, this);
            return;
        }
        // Only scenario id "4-3" with a topic list sets the cache bean's isShowProp flag. Other
        // ids leave the flag unchanged.
        if (model != null && model.scenarioModel != null && model.scenarioModel.viewModelList != null && "4-3".equals(model.scenarioModel.scenarioId)) {
            this.cacheBean.isShowProp = true;
        }
    }

    @Override
    protected InsertItemHolder createViewHolder() {
        if (ASMUtils.getInterface("69dbf96d1bf65f62402c92c31a8c3e88", 4) != null) {
            return (InsertItemHolder) ASMUtils.getInterface("69dbf96d1bf65f62402c92c31a8c3e88", 4).accessFunc(4, new Object[0], this);
        }
        // Returns null when there is no layoutInflater, and no holder is created.
        if (layoutInflater == null) {
            return null;
        }
        View rootView = layoutInflater.inflate(R.layout.hotel_list_article_topic_info_layout, null, false);
        ArticleTopicViewHolder holder = new ArticleTopicViewHolder();
        holder.bindView(rootView);
        return holder;
    }


    @Override
    protected String getTypeKey() {
        if (ASMUtils.getInterface("69dbf96d1bf65f62402c92c31a8c3e88", 5) != null) {
            return (String) ASMUtils.getInterface("69dbf96d1bf65f62402c92c31a8c3e88", 5).accessFunc(5, new Object[0], this);
        }
        return ArticleTopicViewHolder.class.getName();
    }


    /**
     * Holds one inflated topic block and the model it last showed.
     */
    private class ArticleTopicViewHolder implements InsertItemHolder {
        private View rootView;
        private RecyclerView recyclerView;
        private View closeButton;
        /**
         * Last bound model. bindData compares it by reference, so binding the same instance again
         * does not rebuild the adapter.
         */
        private HotelScenarioViewModel scenarioModel;

        @Override
        public String getKey() {
            if (ASMUtils.getInterface("664dcc7337e058b68937a596bd69c8f4", 1) != null) {
                return (String) ASMUtils.getInterface("664dcc7337e058b68937a596bd69c8f4", 1).accessFunc(1, new Object[0], this);
            }
            return ArticleTopicViewHolder.class.getName();
        }

        @Override
        public View getItemView() {
            if (ASMUtils.getInterface("664dcc7337e058b68937a596bd69c8f4", 2) != null) {
                return (View) ASMUtils.getInterface("664dcc7337e058b68937a596bd69c8f4", 2).accessFunc(2, new Object[0], this);
            }
            return rootView;
        }

        public void bindView(View view) {
            if (ASMUtils.getInterface("664dcc7337e058b68937a596bd69c8f4", 3) != null) {
                ASMUtils.getInterface("664dcc7337e058b68937a596bd69c8f4", 3).accessFunc(3, new Object[]{view}, this);
                return;
            }
            if (view == null) {
                return;
            }
            rootView = view;
            rootView.setTag(this);
            recyclerView = view.findViewById(R.id.hotel_list_article_topic_recycler_view);
            recyclerView.setOnClickListener(itemClickListener);
            closeButton = view.findViewById(R.id.close_btn);
        }


        @Override
        public void bindData(HotelScenarioViewModel model) {
            if (ASMUtils.getInterface("664dcc7337e058b68937a596bd69c8f4", 4) != null) {
                ASMUtils.getInterface("664dcc7337e058b68937a596bd69c8f4", 4).accessFunc(4, new Object[]{model}, this);
                return;
            }
            // Clears the RecyclerView's child views and makes the block visible again, undoing an
            // earlier close on this reused view.
            recyclerView.removeAllViews();
            HotelUtils.setViewVisiblity(this.rootView, true);
            if (model != scenarioModel) {
                scenarioModel = model;
                setupAdapter();
            }
            // The close button gets this holder as its tag and its listener on every bind, so a
            // click finds the holder that is currently bound.
            if (closeButton != null) {
                HotelUtils.setViewVisiblity(closeButton, true);
                closeButton.setTag(this);
                closeButton.setOnClickListener(closeClickListener);
            }
        }

        /**
         * Builds a new adapter and GridLayoutManager for scenarioModel. It must run after
         * scenarioModel is set, because it reads the size of viewModelList.
         */
        private void setupAdapter() {
            if (ASMUtils.getInterface("664dcc7337e058b68937a596bd69c8f4", 5) != null) {
                ASMUtils.getInterface("664dcc7337e058b68937a596bd69c8f4", 5).accessFunc(5, new Object[0], this);
                return;
            }
            adapter = new ArticleTopicAdapter();
            adapter.setViewModel(scenarioModel);
            adapter.setClickListener(itemClickListener);
            // Exactly four items use two columns; any other count uses three.
            spanCount = scenarioModel.scenarioModel.viewModelList.size() == 4 ? 2 : 3;
            recyclerView.setAdapter(adapter);
            // Overrides the default layout params so that every cell gets the fixed width computed
            // below.
            recyclerView.setLayoutManager(new GridLayoutManager(rootView.getContext(), spanCount) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return createLayoutParams();
                }

                public LayoutParams createLayoutParams() {
                    if (ASMUtils.getInterface("a83270fb7c2cfbef5d7f4b84d55bba2c", 1) != null) {
                        return (LayoutParams) ASMUtils.getInterface("a83270fb7c2cfbef5d7f4b84d55bba2c", 1).accessFunc(1, new Object[0], this);
                    }
                    int spanCount = scenarioModel.scenarioModel.viewModelList.size() == 4 ? 2 : 3;
                    // Splits the screen width minus 16dp evenly between the columns. On a 1080px
                    // screen where 16dp is 48px, this gives 1032, so 516 per cell for two columns
                    // or 344 for three. Integer division drops any remainder.
                    int contentWidth = DeviceUtil.getScreenWidth() - DeviceUtil.getPixelFromDip(16);
                    int singleWidth = contentWidth / spanCount;
                    return new LayoutParams(singleWidth, RecyclerView.LayoutParams.WRAP_CONTENT);
                }
            });
            // Adds the decoration only once, so the 8dp spacing is not stacked on each rebuild.
            if (!decorationAdded) {
                recyclerView.addItemDecoration(new SpacingDecoration());
                decorationAdded = true;
            }
        }

        /**
         * Ignores views not tagged with a holder and ignores fast repeat taps. Otherwise it hides
         * that holder's root and records a non-empty scenario id as dismissed, so isAvailable
         * rejects that scenario from then on.
         */
        private final View.OnClickListener closeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("033f6149c0ae336a97d312f1df943bb6", 1) != null) {
                    ASMUtils.getInterface("033f6149c0ae336a97d312f1df943bb6", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                if (v != null && v.getTag() instanceof ArticleTopicViewHolder) {
                    if (CheckDoubleClick.isFastDoubleClick()) {
                        return;
                    }
                    ArticleTopicViewHolder holder = (ArticleTopicViewHolder) v.getTag();
                    HotelUtils.setViewVisiblity(holder.rootView, false);
                    if (holder.scenarioModel != null && !StringUtil.emptyOrNull(holder.scenarioModel.getScenarioId())) {
                        addDismissedId(holder.scenarioModel.getScenarioId());
                    }
                }
            }
        };

        /**
         * Reads the cell's position and its ScenarioViewModel from tags on the tapped view. It
         * opens the topic url after HotelUtils.handleJumpUrl adjusts it with cacheBean, then logs
         * the title and position. If the tag is not a ScenarioViewModel or the url is empty, no
         * page opens and no trace is logged.
         */
        private View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("57e1b12596e0eb7409391f7056265107", 1) != null) {
                    ASMUtils.getInterface("57e1b12596e0eb7409391f7056265107", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                int pos = (int) v.getTag(R.id.hotel_list_article_topic_position);
                if (v.getTag(R.id.hotel_list_article_topic_tag) != null && v.getTag(R.id.hotel_list_article_topic_tag) instanceof ScenarioViewModel) {
                    ScenarioViewModel tag = (ScenarioViewModel) v.getTag(R.id.hotel_list_article_topic_tag);
                    if (tag == null) {
                        return;
                    }
                    String url = tag.url;
                    if (!TextUtils.isEmpty(url)) {
                        String processedH5Url = HotelUtils.handleJumpUrl(url, cacheBean);
                        HotelUtils.goHotelH5Page(activity, processedH5Url);
                        // 点击埋点
                        HashMap<String, Object> tracers = new HashMap<>(1);
                        tracers.put("articleTopic", tag.title);
                        tracers.put("position", pos);
                        // log
                        UBTLogUtil.logDevTrace("hotel_list_article_topic", tracers);
                    }
                }
            }
        };
    }

    /**
     * Adds 8dp of space below and to the right of every cell, including cells in the last column
     * and the last row.
     */
    private class SpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (ASMUtils.getInterface("bbf40b48bc6b399cd32f5337ccd37e77", 1) != null) {
                ASMUtils.getInterface("bbf40b48bc6b399cd32f5337ccd37e77", 1).accessFunc(1, new Object[]{outRect, view, parent, state}, this);
                return;
            }
            outRect.bottom = DeviceInfoUtil.getPixelFromDip(8);
            outRect.right = DeviceInfoUtil.getPixelFromDip(8);
        }
    }

}
