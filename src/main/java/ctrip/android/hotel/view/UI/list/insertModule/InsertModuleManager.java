/*
 * Maps scenario type numbers to insert-module handlers and drives them for the hotel list. The
 * constructor registers one handler per type and attaches each to the activity, cache bean and
 * filter callback. Scenario view models come from cacheBean.insertModuleMap: key 0 holds the
 * modules drawn into the container given to setContainer, and every other key is a 1-based hotel
 * position whose modules are copied onto that hotelList entry. Each model's type picks its
 * handler, which decides whether the model is shown and builds its view, while intent and
 * lifecycle calls go to every handler. Each method first asks ASMUtils.getInterface for an object
 * under this class's key and the method's index, and when one is returned it hands over the
 * arguments and skips the rest of the body.
 */
package ctrip.android.hotel.view.UI.list.insertModule;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.view.UI.list.HotelListFragment;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.AcrossRecommendModule;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.RankingListModule;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.ServiceRecommendFilter;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.RecommendArticleModule;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.ArticleModule;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.TravelTypeModule;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.CouponTipsModule;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.UserFeedbackModule;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.VisaInfoModule;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.AdvertisementModule;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.ArticleTopicModule;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.BookingStatsItem;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.CityGuideScenario;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.FullRoomRateScenario;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.CouponServiceModule;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.EncourageInfoModule;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.InsertBannerModule;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.FlagshipModule;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.GuessYourFindModule;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.PopularRankModule;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.ScenarioInsertModule;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.TimeLimitedMembershipModule;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.PopularRankInsertModule;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.CouponCenterModule;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.WheelCycleScenario;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.LoginGuideScenario;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.ScenarioFilterHolder;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.InsertViewHolder;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.LeisureSceneInsertViewHolder;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.LocalExploreCard;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.OtherCityCard;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.PropagateInfoInsertModule;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 列表插入模块管理类
 */
public class InsertModuleManager {
    /**
     * Set only by setContainer and read by renderTopModules; while it is null, renderModules
     * returns at once, so refreshAll draws no top modules but still attaches the positioned ones.
     */
    private LinearLayout container;
    private HotelListCacheBean cacheBean;
    /**
     * Keyed by scenario type as read from scenarioModel.type, with one handler instance per key;
     * types 33 and 34 each get their own ScenarioFilterHolder instance.
     */
    private final Map<Integer, InsertViewHolder> moduleHandlers = new HashMap<>();

    public InsertModuleManager(Activity activity,
                               HotelListCacheBean cacheBean,
                               HotelListFragment.FilterResultCallback filterCallback) {
        this.cacheBean = cacheBean;
        // Handlers must be registered before the loop below, or none of them would be attached or
        // given the back reference.
        registerHandlers();

        for (InsertViewHolder module : moduleHandlers.values()) {
            if (module == null) {
                continue;
            }
            module.attach(activity, cacheBean, filterCallback);
            // Gives each handler a reference back to this manager, alongside the shared activity,
            // cache bean and callback passed to attach.
            module.setInsertModule(this);
        }
    }

    private void registerHandlers() {
        if (ASMUtils.getInterface("73d8fa609d4c7778bd73b43c2e4a884f", 1) != null) {
            // When an interface is returned, it receives this instance and no handlers are put in
            // the map here.
            ASMUtils.getInterface("73d8fa609d4c7778bd73b43c2e4a884f", 1).accessFunc(1, new Object[0], this);
            return;
        }
        moduleHandlers.put(20, new PropagateInfoInsertModule());
        moduleHandlers.put(27, new ArticleModule());
        // Key -1 matches what getModuleType returns for a model without scenarioModel or
        // viewModel, so renderModules and createModuleView send such models to this handler.
        moduleHandlers.put(-1, new ServiceRecommendFilter());
        moduleHandlers.put(28, new LeisureSceneInsertViewHolder());
        moduleHandlers.put(2, new ArticleTopicModule());
        moduleHandlers.put(34, new ScenarioFilterHolder());
        moduleHandlers.put(23, new VisaInfoModule());
        moduleHandlers.put(6, new AdvertisementModule());
        moduleHandlers.put(31, new OtherCityCard());
        moduleHandlers.put(16, new UserFeedbackModule());
        moduleHandlers.put(21, new CouponServiceModule());
        moduleHandlers.put(13, new TravelTypeModule());
        moduleHandlers.put(5, new CouponCenterModule());
        moduleHandlers.put(32, new WheelCycleScenario());
        moduleHandlers.put(22, new RankingListModule());
        moduleHandlers.put(589828, new FlagshipModule());
        moduleHandlers.put(26, new AcrossRecommendModule());
        moduleHandlers.put(3, new CityGuideScenario());
        moduleHandlers.put(12, new PopularRankModule());
        moduleHandlers.put(4, new InsertBannerModule());
        moduleHandlers.put(25, new RecommendArticleModule());
        moduleHandlers.put(24, new FullRoomRateScenario());
        moduleHandlers.put(15, new ScenarioInsertModule());
        moduleHandlers.put(7, new PopularRankInsertModule());
        moduleHandlers.put(33, new ScenarioFilterHolder());
        moduleHandlers.put(18, new LocalExploreCard());
        moduleHandlers.put(1, new GuessYourFindModule());
        moduleHandlers.put(36, new CouponTipsModule());
        moduleHandlers.put(9, new BookingStatsItem());
        moduleHandlers.put(19, new LoginGuideScenario());
        moduleHandlers.put(11, new EncourageInfoModule());
        moduleHandlers.put(35, new TimeLimitedMembershipModule());
    }

    public void setContainer(LinearLayout container) {
        if (ASMUtils.getInterface("73d8fa609d4c7778bd73b43c2e4a884f", 2) != null) {
            ASMUtils.getInterface("73d8fa609d4c7778bd73b43c2e4a884f", 2).accessFunc(2, new Object[]{container}, this);
            return;
        }
        this.container = container;
    }


    public void collectTypeNames(ArrayList<String> names) {
        if (ASMUtils.getInterface("73d8fa609d4c7778bd73b43c2e4a884f", 3) != null) {
            ASMUtils.getInterface("73d8fa609d4c7778bd73b43c2e4a884f", 3).accessFunc(3, new Object[]{names}, this);
            return;
        }
        // A null list is ignored; otherwise its old contents are replaced by whatever
        // InsertViewHolder.getCloseHistoryIds returns.
        if (names == null) return;
        names.clear();
        names.addAll(InsertViewHolder.getCloseHistoryIds());
    }

    public void refreshModules() {
        if (ASMUtils.getInterface("73d8fa609d4c7778bd73b43c2e4a884f", 4) != null) {
            ASMUtils.getInterface("73d8fa609d4c7778bd73b43c2e4a884f", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // Nothing is pushed when there is no cache bean or no scenario at any position.
        if (cacheBean == null || cacheBean.insertModuleMap.isEmpty()) {
            return;
        }

        // Walks every position, top key 0 included, so each listed scenario reaches its handler
        // whether or not it is currently rendered.
        for (ArrayList<HotelScenarioViewModel> list : cacheBean.insertModuleMap.values()) {
            if (list == null || list.isEmpty()) {
                continue;
            }
            for (HotelScenarioViewModel scenarioViewModel : list) {
                if (scenarioViewModel == null || scenarioViewModel.scenarioModel == null) {
                    continue;
                }
                // Reads the type directly instead of through getModuleType, so a model with a null
                // viewModel still reaches its own type's handler here rather than the -1 one.
                int type = scenarioViewModel.scenarioModel.type;
                InsertViewHolder module = moduleHandlers.get(type);
                if (module == null) {
                    continue;
                }
                module.onDataChanged(scenarioViewModel);
            }
        }
    }


    /**
     * Forwards the same intent to every registered handler; no handler can stop the others from
     * receiving it.
     */
    public void handleIntent(Intent intent) {
        if (ASMUtils.getInterface("73d8fa609d4c7778bd73b43c2e4a884f", 5) != null) {
            ASMUtils.getInterface("73d8fa609d4c7778bd73b43c2e4a884f", 5).accessFunc(5, new Object[]{intent}, this);
            return;
        }
        for (InsertViewHolder module : moduleHandlers.values()) {
            if (module == null) {
                continue;
            }
            module.handleIntent(intent);
        }
    }


    public void onResume() {
        if (ASMUtils.getInterface("73d8fa609d4c7778bd73b43c2e4a884f", 6) != null) {
            ASMUtils.getInterface("73d8fa609d4c7778bd73b43c2e4a884f", 6).accessFunc(6, new Object[0], this);
            return;
        }
        for (InsertViewHolder module : moduleHandlers.values()) {
            if (module == null) {
                continue;
            }
            // Resume is forwarded as onShow on every handler.
            module.onShow();
        }
    }


    public void onDestroy() {
        if (ASMUtils.getInterface("73d8fa609d4c7778bd73b43c2e4a884f", 7) != null) {
            ASMUtils.getInterface("73d8fa609d4c7778bd73b43c2e4a884f", 7).accessFunc(7, new Object[0], this);
            return;
        }
        for (InsertViewHolder module : moduleHandlers.values()) {
            if (module == null) {
                continue;
            }
            // Destroy is forwarded as onHide on every handler.
            module.onHide();
        }
    }

    public void clearContainer(LinearLayout container) {
        if (ASMUtils.getInterface("73d8fa609d4c7778bd73b43c2e4a884f", 10) != null) {
            ASMUtils.getInterface("73d8fa609d4c7778bd73b43c2e4a884f", 10).accessFunc(10, new Object[]{container}, this);
            return;
        }
        // An empty or null container has nothing to recycle or remove, so the method returns
        // early.
        if (container == null || container.getChildCount() <= 0) {
            return;
        }

        // Each child is offered to the handlers in map iteration order until one returns true from
        // recycleView, so at most one handler takes a given view.
        for (int index = 0; index < container.getChildCount(); index++) {
            View child = container.getChildAt(index);
            for (InsertViewHolder module : moduleHandlers.values()) {
                if (module == null) {
                    continue;
                }
                if (module.recycleView(child)) {
                    break;
                }
            }
        }
        // Removal comes after the recycle pass because that pass reads children by index.
        container.removeAllViews();
    }

    public void renderModules(LinearLayout container, ArrayList<HotelScenarioViewModel> list) {
        if (ASMUtils.getInterface("73d8fa609d4c7778bd73b43c2e4a884f", 11) != null) {
            ASMUtils.getInterface("73d8fa609d4c7778bd73b43c2e4a884f", 11)
                    .accessFunc(11, new Object[]{container, list}, this);
            return;
        }
        if (container == null) {
            return;
        }

        // Clearing happens before the null-list check, so a null list still empties the container
        // and recycles its old views.
        clearContainer(container);

        if (list == null) {
            return;
        }

        for (HotelScenarioViewModel model : list) {
            if (model == null) {
                continue;
            }

            int type = getModuleType(model);
            InsertViewHolder module = moduleHandlers.get(type);
            // A model is skipped when no handler is registered for its type or the handler's
            // isAvailable rejects it; for example, a model whose type is 0 has no handler and is
            // dropped.
            if (module == null || !module.isAvailable(model)) {
                continue;
            }

            View it = module.bindView(model);
            if (it == null) {
                continue;
            }
            // Views are added in list order, so the list order is the order shown in the
            // container.
            container.addView(it);
        }
    }

    /**
     * Builds a single view without touching any container; unlike renderModules, it does not
     * consult isAvailable, and it returns null for a null model or an unknown type.
     */
    public View createModuleView(HotelScenarioViewModel model) {
        if (ASMUtils.getInterface("73d8fa609d4c7778bd73b43c2e4a884f", 12) != null) {
            return (View) ASMUtils.getInterface("73d8fa609d4c7778bd73b43c2e4a884f", 12)
                    .accessFunc(12, new Object[]{model}, this);
        }
        if (model == null) {
            return null;
        }
        int type = getModuleType(model);
        InsertViewHolder module = moduleHandlers.get(type);
        if (module == null) {
            return null;
        }
        return module.bindView(model);
    }

    public int getModuleType(HotelScenarioViewModel model) {
        if (ASMUtils.getInterface("73d8fa609d4c7778bd73b43c2e4a884f", 13) != null) {
            return (Integer) ASMUtils.getInterface("73d8fa609d4c7778bd73b43c2e4a884f", 13)
                    .accessFunc(13, new Object[]{model}, this);
        }
        // Returns -1 when the model, its scenarioModel or its viewModel is missing, and -1 is the
        // key of the ServiceRecommendFilter handler.
        if (model == null || model.scenarioModel == null || model.scenarioModel.viewModel == null) {
            return -1;
        }
        return model.scenarioModel.type;
    }

    public void refreshAll() {
        if (ASMUtils.getInterface("73d8fa609d4c7778bd73b43c2e4a884f", 14) != null) {
            ASMUtils.getInterface("73d8fa609d4c7778bd73b43c2e4a884f", 14).accessFunc(14, new Object[0], this);
            return;
        }
        // Top modules are drawn before the per-hotel lists are rebuilt; the two steps read
        // separate keys of insertModuleMap.
        renderTopModules();
        attachInsertModules();
    }

    private void renderTopModules() {
        if (ASMUtils.getInterface("73d8fa609d4c7778bd73b43c2e4a884f", 15) != null) {
            ASMUtils.getInterface("73d8fa609d4c7778bd73b43c2e4a884f", 15).accessFunc(15, new Object[0], this);
            return;
        }
        // Key 0 of insertModuleMap holds the modules for the top container; a missing key gives
        // null, which leaves the container cleared.
        renderModules(container, cacheBean.insertModuleMap.get(0));
    }

    private void attachInsertModules() {
        if (ASMUtils.getInterface("73d8fa609d4c7778bd73b43c2e4a884f", 16) != null) {
            ASMUtils.getInterface("73d8fa609d4c7778bd73b43c2e4a884f", 16).accessFunc(16, new Object[0], this);
            return;
        }
        if (cacheBean == null || cacheBean.hotelList == null || cacheBean.hotelList.isEmpty()) {
            return;
        }
        for (WiseHotelInfoViewModel model : cacheBean.hotelList) {
            if (model == null) {
                continue;
            }
            // Each hotel's insert list is emptied first so repeated calls do not pile up modules
            // from earlier passes.
            model.insertModuleList.clear();
        }

        // 键为酒店在列表中的位置（从 1 开始），0 表示顶部模块
        for (Map.Entry<Integer, ArrayList<HotelScenarioViewModel>> entry : cacheBean.insertModuleMap.entrySet()) {
            if (entry == null || entry.getKey() == 0) {
                continue;
            }
            int index = entry.getKey();
            ArrayList<HotelScenarioViewModel> list = entry.getValue();

            // Positions past the end of the list are dropped; with 5 hotels, key 6 is skipped
            // while key 5 is kept.
            if (cacheBean.hotelList.size() < index) {
                continue;
            }

            // Converts the 1-based key to a list index, so key 3 maps to hotelList.get(2);
            // negative keys fall below 0 here and are skipped.
            if (--index < 0 || index >= cacheBean.hotelList.size()) {
                continue;
            }

            cacheBean.hotelList.get(index).insertModuleList.addAll(list);
        }
    }
}
