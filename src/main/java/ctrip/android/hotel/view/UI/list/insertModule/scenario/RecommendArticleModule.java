/*
 * Shows a closable list-page insert with a horizontal row of recommended articles. It is used only
 * when the scenario has exactly three items and its id has not been dismissed. attach sets up the
 * module. createViewHolder inflates the layout, and ArticleHolder.bindView puts a
 * RecommendGoodArticleAdapter on the RecyclerView; bindData feeds that adapter whenever a
 * different view model object arrives. Tapping an article opens its url as an H5 page and logs a
 * click trace. A scroll that comes to rest logs a slide trace. The close button hides the insert
 * and records its scenario id through addDismissedId, and isAvailable checks that id with
 * isDismissed.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.ScenarioViewModel;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.list.HotelListFragment;
import ctrip.android.hotel.view.UI.list.adapter.RecommendGoodArticleAdapter;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendArticleModule extends InsertViewHolder {
    /**
     * Assigned in attach and again by each ArticleHolder.bindView, so it holds the adapter from
     * the most recent of those calls; bindArticles feeds whichever adapter it holds.
     */
    RecommendGoodArticleAdapter articleAdapter;
    /**
     * Kept on the module, so once the spacing decoration is added, later bindArticles calls do not
     * stack another 12dp offset.
     */
    boolean decorationAdded = false;

    @Override
    public void attach(Activity activity, HotelListCacheBean cacheBean, HotelListFragment.FilterResultCallback visibilityCallback) {
        if(ASMUtils.getInterface("513e6a2d1a8cacbed119b91247fbf978",1)!=null) {
            ASMUtils.getInterface("513e6a2d1a8cacbed119b91247fbf978",1).accessFunc(1,new Object[]{activity,cacheBean,visibilityCallback},this);
            return;
        }
        super.attach(activity, cacheBean, visibilityCallback);
        // Gives articleAdapter a value as soon as the module is attached, before any holder
        // exists.
        articleAdapter = new RecommendGoodArticleAdapter();
    }

    @Override
    public boolean isAvailable(HotelScenarioViewModel viewModel) {
        if(ASMUtils.getInterface("513e6a2d1a8cacbed119b91247fbf978",2)!=null) return ((Boolean) ASMUtils.getInterface("513e6a2d1a8cacbed119b91247fbf978",2).accessFunc(2,new Object[]{viewModel},this)).booleanValue();
        // A null model, a null scenario or an empty list gives false. Otherwise the list must hold
        // exactly three items (two or four gives false), and the scenario id must not be
        // dismissed.
        if (viewModel != null && viewModel.scenarioModel != null && viewModel.scenarioModel.viewModelList != null
                && viewModel.scenarioModel.viewModelList.size() != 0) {
            return viewModel.scenarioModel.viewModelList != null && viewModel.scenarioModel.viewModelList.size() == 3
                    && !isDismissed(viewModel.getScenarioId());
        }
        return false;
    }

    @Override
    public void onDataChanged(HotelScenarioViewModel viewModel) {
        if(ASMUtils.getInterface("513e6a2d1a8cacbed119b91247fbf978",3)!=null) {
            ASMUtils.getInterface("513e6a2d1a8cacbed119b91247fbf978",3).accessFunc(3,new Object[]{viewModel},this);
            return;
        }
        if (viewModel != null && viewModel.scenarioModel != null
                && viewModel.scenarioModel.viewModelList != null) {
            // Only the literal scenario id "4-3" sets cacheBean.isShowProp. Other ids leave the
            // flag as it was, and this method never sets it back to false.
            if ("4-3".equals(viewModel.scenarioModel.scenarioId))
                cacheBean.isShowProp = true;
        }

    }

    @Override
    protected InsertItemHolder createViewHolder() {
        if(ASMUtils.getInterface("513e6a2d1a8cacbed119b91247fbf978",4)!=null) return (InsertItemHolder) ASMUtils.getInterface("513e6a2d1a8cacbed119b91247fbf978",4).accessFunc(4,new Object[0],this);
        if (layoutInflater == null) {
            return null;
        }
        // Inflated with a null parent and attachToRoot false, so the root comes back detached for
        // the caller to place.
        View rootView = layoutInflater.inflate(R.layout.hotel_list_recommend_good_article_version_b, null, false);
        ArticleHolder holder = new ArticleHolder();
        holder.bindView(rootView);
        return holder;
    }

    @Override
    protected String getTypeKey() {
        if(ASMUtils.getInterface("513e6a2d1a8cacbed119b91247fbf978",5)!=null) return (String) ASMUtils.getInterface("513e6a2d1a8cacbed119b91247fbf978",5).accessFunc(5,new Object[0],this);
        return ArticleHolder.class.getName();
    }

    private class ArticleHolder implements InsertViewHolder.InsertItemHolder {
        private View rootView;
        private RecyclerView recyclerView;
        private View closeButton;
        private HotelScenarioViewModel model;

        @Override
        public String getKey() {
            if(ASMUtils.getInterface("20e6e679ed86daffeb1304a873caa9c4",1)!=null) return (String) ASMUtils.getInterface("20e6e679ed86daffeb1304a873caa9c4",1).accessFunc(1,new Object[0],this);
            return ArticleHolder.class.getName();
        }

        @Override
        public View getItemView() {
            if(ASMUtils.getInterface("20e6e679ed86daffeb1304a873caa9c4",2)!=null) return (View) ASMUtils.getInterface("20e6e679ed86daffeb1304a873caa9c4",2).accessFunc(2,new Object[0],this);
            return rootView;
        }

        public void bindView(View rootView) {
            if(ASMUtils.getInterface("20e6e679ed86daffeb1304a873caa9c4",3)!=null) {
                ASMUtils.getInterface("20e6e679ed86daffeb1304a873caa9c4",3).accessFunc(3,new Object[]{rootView},this);
                return;
            }
            if (rootView == null) return;
            this.rootView = rootView;
            this.rootView.setTag(this);
            recyclerView = rootView.findViewById(R.id.hotel_list_recommend_good_article_version_b_recycler_view);
            closeButton = rootView.findViewById(R.id.close_btn);

            // Each holder creates its own adapter and stores it in the module field, and
            // bindArticles later reads the adapter from that field.
            articleAdapter = new RecommendGoodArticleAdapter();
            LinearLayoutManager manager = new LinearLayoutManager(this.rootView.getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(articleAdapter);
            // Article taps go to articleClickListener, which reads the tapped ScenarioViewModel
            // from the tapped view's tag.
            articleAdapter.setClickListener(articleClickListener);
            articleAdapter.notifyDataSetChanged();
        }


        @Override
        public void bindData(HotelScenarioViewModel viewModels) {
            if(ASMUtils.getInterface("20e6e679ed86daffeb1304a873caa9c4",4)!=null) {
                ASMUtils.getInterface("20e6e679ed86daffeb1304a873caa9c4",4).accessFunc(4,new Object[]{viewModels},this);
                return;
            }
            // The root is made visible again on every bind, which undoes an earlier close when a
            // holder is reused.
            recyclerView.removeAllViews();
            HotelUtils.setViewVisiblity(rootView, true);
            // Articles are rebound only when the view model is a different object. Passing the
            // same instance again skips setViewModel and the listener setup.
            if (viewModels != model) {
                model = viewModels;
                bindArticles();
            }
            // The close button carries this holder as its tag, which is how the shared
            // closeClickListener finds the insert to hide.
            if (closeButton != null) {
                HotelUtils.setViewVisiblity(closeButton, true);
                closeButton.setTag(this);
                closeButton.setOnClickListener(closeClickListener);
            }
        }

        private void bindArticles() {
            if(ASMUtils.getInterface("20e6e679ed86daffeb1304a873caa9c4",5)!=null) {
                ASMUtils.getInterface("20e6e679ed86daffeb1304a873caa9c4",5).accessFunc(5,new Object[0],this);
                return;
            }
            articleAdapter.setViewModel(model);

            // Clearing first keeps one scroll listener on the RecyclerView. Otherwise each new
            // model would add another listener and the slide trace would be logged several times
            // per scroll.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if(ASMUtils.getInterface("230eaa10e7135ef40f8a9eaf93dc8559",1)!=null) {
                        ASMUtils.getInterface("230eaa10e7135ef40f8a9eaf93dc8559",1).accessFunc(1,new Object[]{recyclerView, new Integer(dx), new Integer(dy)},this);
                        return;
                    }
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if(ASMUtils.getInterface("230eaa10e7135ef40f8a9eaf93dc8559",2)!=null) {
                        ASMUtils.getInterface("230eaa10e7135ef40f8a9eaf93dc8559",2).accessFunc(2,new Object[]{recyclerView, new Integer(newState)},this);
                        return;
                    }
                    super.onScrollStateChanged(recyclerView, newState);
                    // The trace is logged only when scrolling stops with at least one item fully
                    // visible (position 0 or more); earlier scroll states log nothing.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                        if (position >= 0) {
                            UBTLogUtil.logDevTrace("c_htl_pub_slide", null);
                        }
                    }
                }
            });

            if (!decorationAdded) {
                ArticleItemDecoration decoration = new ArticleItemDecoration();
                recyclerView.addItemDecoration(decoration);
                decorationAdded = true;
            }
        }

        /**
         * Finds the target holder from the tag on the clicked view rather than using the holder
         * that created the listener.
         */
        private final View.OnClickListener closeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ASMUtils.getInterface("4a5386efdb2ab4b893d052830fa4b14e",1)!=null) {
                    ASMUtils.getInterface("4a5386efdb2ab4b893d052830fa4b14e",1).accessFunc(1,new Object[]{v},this);
                    return;
                }
                if (v != null && v.getTag() instanceof ArticleHolder) {
                    // Rapid repeat taps are ignored, as CheckDoubleClick decides.
                    if(CheckDoubleClick.isFastDoubleClick()){
                        return;
                    }
                    ArticleHolder holder = (ArticleHolder) v.getTag();
                    // The insert is hidden at once. The id is recorded only when it is non-empty,
                    // so a model without a scenario id can still be closed but is not remembered
                    // as dismissed.
                    HotelUtils.setViewVisiblity(holder.rootView, false);
                    if (holder.model != null && !StringUtil.emptyOrNull(holder.model.getScenarioId())) {
                        InsertViewHolder.addDismissedId(holder.model.getScenarioId());
                    }
                }
            }
        };

        private View.OnClickListener articleClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ASMUtils.getInterface("108b8d0023ece6863b38bd918b197a67",1)!=null) {
                    ASMUtils.getInterface("108b8d0023ece6863b38bd918b197a67",1).accessFunc(1,new Object[]{view},this);
                    return;
                }

                if(CheckDoubleClick.isFastDoubleClick()){
                    return;
                }

                ((Integer) view.getTag(R.id.hotel_list_recommend_good_article_version_b_position)).intValue();

                // The tapped item's ScenarioViewModel is read from a view tag stored under an id.
                // A missing tag or a tag of another type makes the tap do nothing.
                if (view.getTag(R.id.hotel_list_recommend_good_article_version_b_tag) != null && (view.getTag(R.id.hotel_list_recommend_good_article_version_b_tag) instanceof ScenarioViewModel)) {
                    ScenarioViewModel model1 = (ScenarioViewModel) view.getTag(R.id.hotel_list_recommend_good_article_version_b_tag);
                    if (model1 == null) {
                        return;
                    }
                    String url = model1.url;
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    // The raw url goes through HotelUtils.handleJumpUrl with cacheBean, and the
                    // result is the address that opens.
                    String targetURL = HotelUtils.handleJumpUrl(url, cacheBean);
                    HotelUtils.goHotelH5Page(activity, targetURL);

                    // The trace records subtab as oversea or inland from cacheBean, the city id,
                    // and a one-entry clicklist whose articleid comes from the item's desc. For
                    // example, an inland tap on an item with desc A1 logs subtab inland and
                    // clicklist [{articleid=A1}].
                    Map<String, Object> paramMap = new HashMap<>(1);
                    paramMap.put("subtab", cacheBean.isOverseasHotel() ? "oversea" : "inland");
                    paramMap.put("cityid", cacheBean.cityModel.cityID);
                    List<Map<String, String>> httpArrayList = new ArrayList<>();
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("articleid", model1.desc);
                    httpArrayList.add(map1);
                    paramMap.put("clicklist", httpArrayList);
                    HotelActionLogUtil.logTrace("htl_list_article_click", paramMap);
                }
            }
        };

    }

    /**
     * Adds 12dp, converted to pixels, to the right side of every article, the last one included.
     */
    private class ArticleItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if(ASMUtils.getInterface("7adb0977dd1996eef2db613d2d0370a0",1)!=null) {
                ASMUtils.getInterface("7adb0977dd1996eef2db613d2d0370a0",1).accessFunc(1,new Object[]{outRect,view,parent,state},this);
                return;
            }
            // Only the right offset is set; the other sides of outRect are not changed.
            outRect.right = DeviceInfoUtil.getPixelFromDip(12.0F);
        }
    }
}
