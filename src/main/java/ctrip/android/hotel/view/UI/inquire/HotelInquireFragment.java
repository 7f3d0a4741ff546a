/*
 * Runs the hotel inquiry screen as one RecyclerView whose sections come from business modules held
 * in the inherited mInqureyBusinessManager, backed by the shared mInquireCacheBean. onCreateView
 * picks a layout and builds the list, wiring a DelegateAdapter into mInquireContext.
 * onActivityCreated then pauses every module and refreshes each presenter. The city, calendar and
 * guest handlers release modules and fire delayed SOTP requests; on success the response is
 * written to the cache and modules are started again. Lifecycle callbacks map onto module-manager
 * calls: stopAll on resume, reloadAll on pause, refreshAll on stop and releaseAll on destroy.
 * Every method first asks ASMUtils for a dispatcher and, if one exists, forwards the call to it
 * instead.
 */
package ctrip.android.hotel.view.UI.inquire;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.sender.hotel.HotelInquireMainSender;
import ctrip.android.hotel.sender.service.business.inquire.HotelInquireFallsInformationRequestWrapper;
import ctrip.android.hotel.sender.service.business.inquire.HotelOverseasCityStrategyRequestWrapper;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.InquireBaseModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.base.ModuleManager;
import ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter.FlowTopicPresenter;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.DatePickerModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.FilterModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.GuestModule;
import ctrip.android.hotel.view.UI.inquire.businessmodule.modules.InquireBannerModule;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.FlowRecyclerView;
import ctrip.base.ui.flowview.view.nested.CTFlowRecyclerNestedScrollChild;
import ctrip.base.ui.vlayout.DelegateAdapter;
import ctrip.base.ui.vlayout.VirtualLayoutManager;
import ctrip.business.BusinessResponseEntity;
import ctrip.foundation.util.threadUtils.ThreadUtils;

/**
 * Fragment for the inquiry page. The fields mInqureyBusinessManager, mInquireCacheBean,
 * mInquireContext, hotelInquireRecyclerView and delegateAdapter are used here but not declared
 * here, so they come from HotelInquireBaseFragment.
 */
public class HotelInquireFragment extends HotelInquireBaseFragment {

    /**
     * Bound to the looper of the thread that constructs the fragment. Its pending callbacks and
     * messages are dropped in onDestroy.
     */
    private final Handler uiHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each method follows the same rule. ASMUtils.getInterface is queried with this class's
        // fixed key and the method's own index. When it returns a dispatcher, the arguments and
        // target go to accessFunc and the local body is skipped; methods with a result return the
        // dispatcher's value instead.
        if (ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 1) != null) {
            ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 1).accessFunc(1, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 2) != null) {
            return (View) ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 2).accessFunc(2, new Object[]{inflater, container, savedInstanceState}, this);
        }
        // The same isHitNewFlowPlugin flag decides in initRecyclerView which recycler id to look
        // up. The layout chosen here must contain that id, or findViewById returns null.
        View view = inflater.inflate(HotelUtils.isHitNewFlowPlugin() ? R.layout.hotel_fragment_inquire_layout_v2 : R.layout.hotel_fragment_inquire_layout, container, false);
        // The list, layout manager and adapter are built before the view is returned. This way
        // mInquireContext is filled by the time onActivityCreated updates the module presenters.
        initRecyclerView(view);
        return view;
    }

    private void initRecyclerView(View view) {
        if (ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 3) != null) {
            ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 3).accessFunc(3, new Object[]{view}, this);
            return;
        }
        VirtualLayoutManager layoutManager;
        if (HotelUtils.isHitNewFlowPlugin()) {
            hotelInquireRecyclerView = view.findViewById(R.id.hotel_inquire_flow_recyclerview);
            // New-flow layout manager that can refuse vertical scrolling of the outer list while a
            // nested scrolling child below it is not at its top.
            layoutManager = new VirtualLayoutManager(getActivity()) {
                @Override
                public boolean canScrollVertically() {
                    if (ASMUtils.getInterface("af1298b65c8f7681ef2611b696d116fd", 1) != null) {
                        return (boolean) ASMUtils.getInterface("af1298b65c8f7681ef2611b696d116fd", 1).accessFunc(1, new Object[0], this);
                    }
                    CTFlowRecyclerNestedScrollChild rootScrollChild = ((FlowRecyclerView) hotelInquireRecyclerView).findNestedScrollingChild();
                    // Returns false only when a nested child exists, is scrolled away from its
                    // top, and the last adapter item is fully visible. For example, with 10 items
                    // and last completely visible position 9, 10 == 9 + 1 holds, so the outer list
                    // stays put.
                    if (rootScrollChild != null && !rootScrollChild.isOnTop() && getItemCount() == findLastCompletelyVisibleItemPosition() + 1) {
                        return false;
                    }
                    return super.canScrollVertically();
                }
            };
            // After each scroll, works out whether the list bottom is fully shown and pushes that
            // state to the filter presenter and to the activity's title bar.
            hotelInquireRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    IChangeDispatcher iChangeDispatcher = ASMUtils.getInterface("1c02a6757d759d2da01b69df8d986120", 1);
                    if (iChangeDispatcher != null) {
                        ASMUtils.getInterface("1c02a6757d759d2da01b69df8d986120", 1).accessFunc(1, new Object[]{recyclerView, dx, dy}, this);
                        return;
                    }
                    super.onScrolled(recyclerView, dx, dy);
                    VirtualLayoutManager manager = (VirtualLayoutManager) recyclerView.getLayoutManager();
                    int itemCount = manager.getItemCount();
                    int lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
                    // isOnTop is true when the last item is completely visible. For example, with
                    // itemCount 6 and last fully visible position 5, it is true; with position 4,
                    // it is false.
                    boolean isOnTop = itemCount == lastVisibleItemPosition + 1;
                    // Looks the module up by its simple class name. This assumes a FilterModule
                    // whose presenter is a FlowTopicPresenter is registered in the manager.
                    FilterModule filterModule = (FilterModule) mInqureyBusinessManager.findModule(FilterModule.class.getSimpleName());
                    FlowTopicPresenter filterPresenter = (FlowTopicPresenter) filterModule.getPresenter();
                    filterPresenter.setOnTop(isOnTop);
                    if (getActivity() instanceof HotelInquireActivity) {
                        HotelInquireActivity inquireActivity = (HotelInquireActivity) getActivity();
                        inquireActivity.setTitleCollapsed(isOnTop);
                        // Collapses the title while the bottom is reached. The shadow visibility
                        // is the inverse, so the shadow is hidden exactly when isOnTop is true.
                        inquireActivity.getTitleFragment().refreshTitleBarShadowViewVisible(!isOnTop);
                    }

                }
            });
            View contentLayout = view.findViewById(R.id.inquire_content_layout);
            // One-shot listener that reports the content layout's measured height to the filter
            // presenter after the first layout pass.
            contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (ASMUtils.getInterface("100cacc5f127b6f31d092b3029c531f8", 1) != null) {
                        ASMUtils.getInterface("100cacc5f127b6f31d092b3029c531f8", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                    // Removing itself first keeps this from running on every later layout pass.
                    // Only the first measured height is sent.
                    contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    FilterModule filterModule = (FilterModule) mInqureyBusinessManager.findModule(FilterModule.class.getSimpleName());
                    FlowTopicPresenter filterPresenter = (FlowTopicPresenter) filterModule.getPresenter();
                    filterPresenter.updateHeight(contentLayout.getHeight());
                }
            });

        } else {
            hotelInquireRecyclerView = view.findViewById(R.id.hotel_inquire_recyclerView);
            layoutManager = new VirtualLayoutManager(getActivity());
        }

        // The same VirtualLayoutManager instance is given both to the RecyclerView and to the
        // DelegateAdapter, so the adapter's sections lay out through that manager.
        hotelInquireRecyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        // Publishes the adapter, the list and this fragment on the shared context so that modules
        // can reach them.
        mInquireContext.delegateAdapter = delegateAdapter;
        mInquireContext.recyclerView = hotelInquireRecyclerView;
        mInquireContext.fragment = this;
        hotelInquireRecyclerView.setAdapter(delegateAdapter);
    }


    private void initFromActivity() {
        if (ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 4) != null) {
            ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // Pauses every module before asking each one to update its presenter, so the first
        // presenter refresh runs with modules in the paused state.
        mInqureyBusinessManager.pauseAll();
        runBusinessModuleTasks();
    }


    /**
     * Returns the same manager as getInqureyBusinessManager; both accessors exist side by side.
     */
    public ModuleManager getBusinessManager() {
        if (ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 5) != null) {
            return (ModuleManager) ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 5).accessFunc(5, new Object[0], this);
        }
        return mInqureyBusinessManager;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 6) != null) {
            ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 6).accessFunc(6, new Object[]{view, savedInstanceState}, this);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 7) != null) {
            ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 7).accessFunc(7, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        ((HotelInquireActivity) getActivity()).initPadLayout();

        initFromActivity();

    }

    public void sendCompetitorService() {
        if (ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 8) != null) {
            ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 8).accessFunc(8, new Object[0], this);
            return;
        }
        // Builds the competitor request with the cache's overseas flag. On a success that carries
        // a response entity, every module is started; on failure, no module state changes.
        HotelClientCommunicationUtils.requestSOTPRequest(HotelInquireMainSender.getInstance()
                .sendClientCompetitorService(mInquireCacheBean.isOverseasHotel()), new HotelServiceUICallBack() {
            @Override
            public void bussinessStar(HotelSOTPResult sotpResult) {
                // Start callback with no local body beyond the dispatcher check, so without a
                // dispatcher it does nothing.
                if (ASMUtils.getInterface("cdd0969d56e0ee865f7a384f2f8e842e", 1) != null) {
                    ASMUtils.getInterface("cdd0969d56e0ee865f7a384f2f8e842e", 1).accessFunc(1, new Object[]{sotpResult}, this);
                }
            }

            @Override
            public void bussinessSuccess(HotelSOTPResult success) {
                if (ASMUtils.getInterface("cdd0969d56e0ee865f7a384f2f8e842e", 2) != null) {
                    ASMUtils.getInterface("cdd0969d56e0ee865f7a384f2f8e842e", 2).accessFunc(2, new Object[]{success}, this);
                    return;
                }
                if (success.responseEntity != null) {
                    if (mInqureyBusinessManager != null) {
                        mInqureyBusinessManager.startAll();
                    }
                }
            }

            @Override
            public void bussinessFail(HotelSOTPResult success) {
                if (ASMUtils.getInterface("cdd0969d56e0ee865f7a384f2f8e842e", 3) != null) {
                    ASMUtils.getInterface("cdd0969d56e0ee865f7a384f2f8e842e", 3).accessFunc(3, new Object[]{success}, this);
                    return;
                }
                BusinessResponseEntity responseEntity = success.responseEntity;
            }
        }, getActivity());
    }

    public void sendLocalExploreService() {

        if (ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 9) != null) {
            ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 9).accessFunc(9, new Object[0], this);
            return;
        }
        // The strategy request goes out 200 ms later through ThreadUtils.postDelayed. The
        // falls-information call below this block therefore runs first, and the modules'
        // presenters are updated before the strategy response arrives.
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("c277510b4bbb270ba8d87b48b3465af7", 1) != null) {
                    ASMUtils.getInterface("c277510b4bbb270ba8d87b48b3465af7", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                // The wrapper reads mInquireCacheBean when the runnable runs, not when it is
                // posted. The same instance later handles the response, so the built request and
                // its handling share one wrapper.
                HotelOverseasCityStrategyRequestWrapper strategySender = new HotelOverseasCityStrategyRequestWrapper(mInquireCacheBean);
                HotelClientCommunicationUtils.requestSOTPRequest(strategySender.buildRequest(), new HotelServiceUICallBack() {

                    @Override
                    public void bussinessStar(HotelSOTPResult sotpResult) {
                        if (ASMUtils.getInterface("a5aa530d03fabc60f067812cec1a0d7e", 1) != null) {
                            ASMUtils.getInterface("a5aa530d03fabc60f067812cec1a0d7e", 1).accessFunc(1, new Object[]{sotpResult}, this);
                        }
                    }

                    @Override
                    public void bussinessSuccess(HotelSOTPResult success) {
                        if (ASMUtils.getInterface("a5aa530d03fabc60f067812cec1a0d7e", 2) != null) {
                            ASMUtils.getInterface("a5aa530d03fabc60f067812cec1a0d7e", 2).accessFunc(2, new Object[]{success}, this);
                            return;
                        }
                        // The response is dropped without starting modules if the activity is gone
                        // or finishing, the manager is null, or no response entity came back.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        if (mInqureyBusinessManager == null) {
                            return;
                        }
                        if (success.responseEntity == null) {
                            return;
                        }
                        // The response is handled into the cache before startAll, so started
                        // modules read the updated strategy data. onPageShown runs only after
                        // that, and only for a HotelInquireActivity host.
                        strategySender.handle(success.responseEntity.getResponseBean());
                        mInqureyBusinessManager.startAll();
                        if (getActivity() instanceof HotelInquireActivity) {
                            ((HotelInquireActivity) getActivity()).onPageShown();
                        }

                    }

                    @Override
                    public void bussinessFail(HotelSOTPResult success) {
                        if (ASMUtils.getInterface("a5aa530d03fabc60f067812cec1a0d7e", 3) != null) {
                            ASMUtils.getInterface("a5aa530d03fabc60f067812cec1a0d7e", 3).accessFunc(3, new Object[]{success}, this);
                            return;
                        }
                        if (success.responseEntity == null) {
                            return;
                        }
                        // On failure, only the wrapper's failure handling runs. Modules are not
                        // started and the page-shown callback is not made.
                        strategySender.handleFail(success.responseEntity.getResponseBean());

                    }
                }, getActivity());
            }
        }, 200);
        // Only the old layout requests falls information here. sendFallsInformationService also
        // returns at once under the new flow plugin.
        if (!HotelUtils.isHitNewFlowPlugin()) {
            sendFallsInformationService(true, false);
        }

    }


    /**
     * refreshGuest also restarts GuestModule on success, and isNeedInit also re-applies the title
     * bar height. DatePickerModule is restarted on every success.
     */
    public void sendFallsInformationService(boolean refreshGuest, boolean isNeedInit) {
        if (ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 10) != null) {
            // The two booleans are passed to the dispatcher as Byte objects, 1 for true and 0 for
            // false.
            ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 10).accessFunc(10, new Object[]{new Byte(refreshGuest ? (byte) 1 : (byte) 0), new Byte(isNeedInit ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Under the new flow plugin, no falls request is made and no module is restarted by this
        // method.
        if (HotelUtils.isHitNewFlowPlugin()) {
            return;
        }
        // The request is posted with the same 200 ms delay as the local explore request.
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("428d6066b959c4867bfeefaec1b3f2f3", 1) != null) {
                    ASMUtils.getInterface("428d6066b959c4867bfeefaec1b3f2f3", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                HotelInquireFallsInformationRequestWrapper fallsInformationSender = new HotelInquireFallsInformationRequestWrapper(mInquireCacheBean);
                HotelClientCommunicationUtils.requestSOTPRequest(fallsInformationSender.buildRequest(), new HotelServiceUICallBack() {

                    @Override
                    public void bussinessStar(HotelSOTPResult sotpResult) {
                        if (ASMUtils.getInterface("d49a674a70e38aea35c52bb8f8b87e06", 1) != null) {
                            ASMUtils.getInterface("d49a674a70e38aea35c52bb8f8b87e06", 1).accessFunc(1, new Object[]{sotpResult}, this);
                            return;
                        }
                        // Before the request starts, the activity refreshes its loading view,
                        // unless it is gone or finishing. This cast, like the later ones, requires
                        // a HotelInquireActivity host.
                        if (getActivity() == null) {
                            return;
                        }
                        if (getActivity().isFinishing()) {
                            return;
                        }
                        ((HotelInquireActivity) getActivity()).updateLoadingView();
                    }

                    @Override
                    public void bussinessSuccess(HotelSOTPResult success) {
                        if (ASMUtils.getInterface("d49a674a70e38aea35c52bb8f8b87e06", 2) != null) {
                            ASMUtils.getInterface("d49a674a70e38aea35c52bb8f8b87e06", 2).accessFunc(2, new Object[]{success}, this);
                            return;
                        }
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        if (success.responseEntity == null) {
                            return;
                        }
                        // The cache is filled from the response before the modules are started, so
                        // DatePickerModule and GuestModule bind the new data.
                        fallsInformationSender.handle(success.responseEntity.getResponseBean());
                        mInqureyBusinessManager.startModule(DatePickerModule.class.getSimpleName());
                        if (refreshGuest) {
                            mInqureyBusinessManager.startModule(GuestModule.class.getSimpleName());
                        }
                        // Reached with isNeedInit true from updateAdultChildDataFromIntent when an
                        // order room was being edited. The title bar height is re-applied before
                        // the loading view and the recommendations are refreshed.
                        if (isNeedInit) {
                            ((HotelInquireActivity) getActivity()).applyTitleBarHeight();
                        }
                        ((HotelInquireActivity) getActivity()).updateLoadingView();
                        ((HotelInquireActivity) getActivity()).showRecommendIfReady();
                        ((HotelInquireActivity) getActivity()).checkClockAndRefresh();
                        // When the response leaves fallsInformationTabList empty (null or no
                        // entries, as checked by CollectionUtils), the activity is told to show
                        // its list container.
                        if (CollectionUtils.isListEmpty(mInquireCacheBean.fallsInformationTabList)) {
                            ((HotelInquireActivity) getActivity()).showListContainer();
                        }

                    }

                    @Override
                    public void bussinessFail(HotelSOTPResult success) {
                        if (ASMUtils.getInterface("d49a674a70e38aea35c52bb8f8b87e06", 3) != null) {
                            ASMUtils.getInterface("d49a674a70e38aea35c52bb8f8b87e06", 3).accessFunc(3, new Object[]{success}, this);
                            return;
                        }
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        if (success.responseEntity == null) {
                            return;
                        }
                        // On failure with an entity, the wrapper handles the failure and the
                        // loading view is refreshed. DatePickerModule and GuestModule are not
                        // restarted, so modules released beforehand stay released.
                        fallsInformationSender.handleFail(success.responseEntity.getResponseBean());
                        ((HotelInquireActivity) getActivity()).updateLoadingView();

                    }
                }, getActivity());
            }
        }, 200);
    }

    @Override
    public void onResume() {
        if (ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 11) != null) {
            ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 11).accessFunc(11, new Object[0], this);
            return;
        }
        super.onResume();
        if (mInqureyBusinessManager != null) {
            // Stops every module when the fragment resumes. The per-visit falls advertising and
            // buried-point record lists are then emptied, as is also done in onPause.
            mInqureyBusinessManager.stopAll();
        }
        clearFallsAdvertingRecords();
        clearFallsBuriedRecords();
    }


    @Override
    public void onDestroyView() {
        if (ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 12) != null) {
            ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 12).accessFunc(12, new Object[0], this);
            return;
        }
        super.onDestroyView();
    }


    @Override
    protected void onCityChanged() {
        if (ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 13) != null) {
            ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 13).accessFunc(13, new Object[0], this);
            return;
        }
        super.onCityChanged();
        // Order matters. Modules are resumed, the city strategy request is scheduled (it fires 200
        // ms later), and every presenter is updated right away against the current cache. Only
        // then is the city marked to be sent to the flow.
        mInqureyBusinessManager.resumeAll();
        sendLocalExploreService();
        runBusinessModuleTasks();
        mInquireCacheBean.isSendCityToCTFlow = true;
    }

    @Override
    protected void onCalendarSelected() {
        if (ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 14) != null) {
            ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 14).accessFunc(14, new Object[0], this);
            return;
        }
        super.onCalendarSelected();
        // A new date releases the banner module and then releases and re-requests the date and
        // guest modules.
        refreshPromotionModels();
        refreshFallsInformationModels();
    }

    // 更新各业务模块的数据
    private void runBusinessModuleTasks() {
        if (ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 15) != null) {
            ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 15).accessFunc(15, new Object[0], this);
            return;
        }
        // Null entries in the module list are skipped rather than updated.
        for (InquireBaseModule module : mInqureyBusinessManager.getModules()) {
            if (module != null) {
                module.updatePresenter();
            }
        }
    }

    private void refreshPromotionModels() {
        if (ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 16) != null) {
            ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 16).accessFunc(16, new Object[0], this);
            return;
        }
        if (mInqureyBusinessManager == null) {
            return;
        }
        // Only the banner module is released; this method starts nothing again.
        mInqureyBusinessManager.releaseModule(InquireBannerModule.class.getSimpleName());
    }


    public void refreshFallsInformationModels() {
        if (ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 17) != null) {
            ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 17).accessFunc(17, new Object[0], this);
            return;
        }
        if (mInqureyBusinessManager == null) {
            return;
        }
        // Guest and date modules are released first. The request that follows passes refreshGuest
        // true, so both are started again on success; under the new flow plugin, or on failure,
        // they stay released.
        mInqureyBusinessManager.releaseModule(GuestModule.class.getSimpleName());
        mInqureyBusinessManager.releaseModule(DatePickerModule.class.getSimpleName());
        sendFallsInformationService(true, false);

    }

    @Override
    protected void onArriveTimeChange() {
        if (ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 18) != null) {
            ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 18).accessFunc(18, new Object[0], this);
            return;
        }
        super.onArriveTimeChange();
    }


    public View getRootView() {
        if (ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 19) != null) {
            return (View) ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 19).accessFunc(19, new Object[0], this);
        }
        // Returns the inquiry RecyclerView, not the inflated fragment root.
        return hotelInquireRecyclerView;
    }


    public ModuleManager getInqureyBusinessManager() {
        if (ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 20) != null) {
            return (ModuleManager) ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 20).accessFunc(20, new Object[0], this);
        }
        return mInqureyBusinessManager;
    }

    /**
     * 是否存在虚拟按键
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        if (ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 21) != null) {
            return (boolean) ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 21)
                    .accessFunc(21, new Object[]{context}, null);
        }
        // Starts from the framework boolean config_showNavigationBar. If the resource is missing,
        // getIdentifier returns 0 and the result starts as false.
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavigationBar = id > 0 ? rs.getBoolean(id) : false;
        try {
            // Reads the system property qemu.hw.mainkeys by reflection. "1" forces false and "0"
            // forces true; any other value, or any exception thrown by the reflective call, keeps
            // the resource value.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            String navBarOverride = (String) systemPropertiesClass.getMethod("get", String.class)
                    .invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        return hasNavigationBar;
    }

    public boolean isNavigationBarShow(Context context) {
        if (ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 23) != null) {
            return (boolean) ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 23)
                    .accessFunc(23, new Object[]{context}, this);
        }
        // From API 17 on, compares the real display height with the usable height. For example,
        // real 2340 against usable 2214 gives true, and equal heights give false. The context must
        // be an Activity for the cast to hold.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            Point size = new Point();
            Point realSize = new Point();
            display.getSize(size);
            display.getRealSize(realSize);
            return realSize.y != size.y;
        }
        // On older releases, a navigation bar is assumed only when the device has neither a
        // permanent menu key nor a hardware back key.
        boolean menu = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !menu && !back;
    }

    @Override
    public void onPause() {
        if (ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 24) != null) {
            ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 24).accessFunc(24, new Object[0], this);
            return;
        }
        if (mInqureyBusinessManager != null) {
            // All modules are reloaded and the record lists are cleared before super.onPause runs.
            mInqureyBusinessManager.reloadAll();
        }
        clearFallsAdvertingRecords();
        clearFallsBuriedRecords();
        super.onPause();
    }

    @Override
    public void onStop() {
        if (ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 25) != null) {
            ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 25).accessFunc(25, new Object[0], this);
            return;
        }
        if (mInqureyBusinessManager != null) {
            // Every module is refreshed before super.onStop runs.
            mInqureyBusinessManager.refreshAll();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 26) != null) {
            ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 26).accessFunc(26, new Object[0], this);
            return;
        }
        if (mInqureyBusinessManager != null) {
            // Releases every module and drops the callbacks still queued on uiHandler before the
            // base class is destroyed.
            mInqureyBusinessManager.releaseAll();
        }
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void updateRoomQuantityFromIntent(Intent data) {
        if (ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 27) != null) {
            ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 27).accessFunc(27, new Object[]{data}, this);
            return;
        }
        if (mInquireCacheBean == null || data == null) {
            return;
        }
        // A missing extra gives -1. Any value below 1 leaves the room count unchanged; for
        // example, 0 or -1 returns early, while 2 sets two rooms.
        int roomQuantity = data.getIntExtra("HOTEL_ROOM_QUANTITY_KEY", -1);
        if (roomQuantity < 1) {
            return;
        }
        if (mInquireCacheBean != null) {
            mInquireCacheBean.setRoomQuantity(roomQuantity);
        }
    }


    public void updateAdultChildDataFromIntent(Intent data) {
        if (ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 28) != null) {
            ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 28).accessFunc(28, new Object[]{data}, this);
            return;
        }
        if (mInquireCacheBean == null) {
            return;
        }
        // Adult and child counts from the intent are written into the cache's filter root.
        FilterUtils.updateAdultChildDataFromIntent(data, mInquireCacheBean.hotelCommonFilterRoot);
        boolean isEditOrderRoom = false;
        if (Session.getSessionInstance().hasAttribute("edit_status")) {
            // The edit_status attribute is removed as it is read, so it can trigger at most one
            // refresh. A value that is not a Boolean counts as false.
            Object object = Session.getSessionInstance().removeAttribute("edit_status");
            isEditOrderRoom = object instanceof Boolean ? (Boolean) object : false;
        }
        if (isEditOrderRoom) {
            // Only while an order room is being edited are the falls information and the guest
            // module refreshed and the title bar height re-applied.
            sendFallsInformationService(true, true);
        }
    }

    private void clearFallsAdvertingRecords() {
        if (ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 29) != null) {
            ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 29).accessFunc(29, new Object[0], this);
            return;
        }
        // The advertising record list is cleared only when it exists and has entries; a null or
        // empty list is left as it is.
        if (mInquireCacheBean != null && mInquireCacheBean.fallsAdvertingRecordList != null
                && mInquireCacheBean.fallsAdvertingRecordList.size() > 0) {
            mInquireCacheBean.fallsAdvertingRecordList.clear();
        }
    }

    private void clearFallsBuriedRecords() {
        if (ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 30) != null) {
            ASMUtils.getInterface("7cfdf82ed0dc4a4ea3dfed811df10d8c", 30).accessFunc(30, new Object[0], this);
            return;
        }
        // Same rule as for the advertising records, applied to the buried-point record list.
        if (mInquireCacheBean != null && mInquireCacheBean.fallsBuriedRecordList != null
                && mInquireCacheBean.fallsBuriedRecordList.size() > 0) {
            mInquireCacheBean.fallsBuriedRecordList.clear();
        }
    }

}
