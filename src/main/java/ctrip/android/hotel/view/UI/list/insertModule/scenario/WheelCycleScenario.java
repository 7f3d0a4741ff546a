/*
 * Shows several child scenarios as pages of a rotating pager inside one hotel list item.
 * isAvailable requires a non-empty child list and a scenario id that has not been dismissed.
 * createViewHolder inflates the layout, and WheelHolder finds the pager and close button. On each
 * bind, refreshWheel turns the children into HotelScenarioViewModels through buildChildModels and
 * hands them to the pager with viewFactory, which builds each page through insertModule. The close
 * button hides the item and records the scenario id so isAvailable rejects it afterwards.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario;

import android.app.Activity;
import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.ScenarioViewModel;
import ctrip.android.hotel.view.UI.list.HotelListFragment;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.WheelCycleViewPager;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.business.util.CheckDoubleClick;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel Cycle Scenario
 */
public class WheelCycleScenario extends InsertViewHolder {

    /**
     * The pager calls this once per child page; it returns null when there is no insertModule or
     * the activity is missing or finishing. Each page's own close_btn is hidden, so only the outer
     * item's close button can dismiss the scenario.
     */
    private ViewFactory viewFactory = new ViewFactory() {
        @Override
        public View createView(HotelScenarioViewModel viewModel) {
            if (ASMUtils.getInterface("2d7067d449923a0216aebf025235e86a", 1) != null) {
                return (View) ASMUtils.getInterface("2d7067d449923a0216aebf025235e86a", 1).accessFunc(1, new Object[]{viewModel}, this);
            }
            if (insertModule == null || activity == null || activity.isFinishing()) {
                return null;
            }
            View view = insertModule.createModuleView(viewModel);
            if (view != null) {
                View closeButton = view.findViewById(R.id.close_btn);
                if (closeButton != null) {
                    closeButton.setVisibility(View.GONE);
                }
            }
            return view;
        }
    };

    @Override
    public void attach(Activity activity, HotelListCacheBean cacheBean, HotelListFragment.FilterResultCallback callback) {
        if (ASMUtils.getInterface("cde610d07a4edffec300db3a23dcf6d3", 1) != null) {
            ASMUtils.getInterface("cde610d07a4edffec300db3a23dcf6d3", 1).accessFunc(1, new Object[]{activity, cacheBean, callback}, this);
            return;
        }
        super.attach(activity, cacheBean, callback);
    }

    @Override
    public boolean isAvailable(HotelScenarioViewModel viewModel) {
        if (ASMUtils.getInterface("cde610d07a4edffec300db3a23dcf6d3", 2) != null) {
            return (boolean) ASMUtils.getInterface("cde610d07a4edffec300db3a23dcf6d3", 2).accessFunc(2, new Object[]{viewModel}, this);
        }
        // Both this guard and the returned expression require a non-empty child list; the added
        // condition is the dismissed check, so a scenario closed once stays hidden for that id.
        if (viewModel == null || viewModel.scenarioModel.viewModelList == null || viewModel.scenarioModel.viewModelList.size() == 0) {
            return false;
        }
        // Hidden when the user has already closed this scenario
        return !(viewModel.scenarioModel.viewModelList == null || viewModel.scenarioModel.viewModelList.size() <= 0
                || isDismissed(viewModel.getScenarioId()));
    }

    @Override
    public void onDataChanged(HotelScenarioViewModel viewModel) {
        if (ASMUtils.getInterface("cde610d07a4edffec300db3a23dcf6d3", 3) != null) {
            ASMUtils.getInterface("cde610d07a4edffec300db3a23dcf6d3", 3).accessFunc(3, new Object[]{viewModel}, this);
            return;
        }
        // Only scenario id "4-3" with a non-null child list sets cacheBean.isShowProp to true;
        // this class never sets it back to false.
        if (viewModel != null && viewModel.scenarioModel != null) {
            if (viewModel.scenarioModel.viewModelList != null) {
                if ("4-3".equals(viewModel.scenarioModel.scenarioId)) {
                    cacheBean.isShowProp = true;
                }
            }
        }
    }

    @Override
    protected InsertItemHolder createViewHolder() {
        if (ASMUtils.getInterface("cde610d07a4edffec300db3a23dcf6d3", 4) != null) {
            return (InsertItemHolder) ASMUtils.getInterface("cde610d07a4edffec300db3a23dcf6d3", 4).accessFunc(4, new Object[0], this);
        }
        if (layoutInflater == null) {
            return null;
        }
        // A fresh layout and holder are created on every call; the holder is not kept in a field.
        View view = layoutInflater.inflate(R.layout.hotel_list_wheel_cycle_layout, null, false);
        WheelHolder holder = new WheelHolder();
        holder.bindRoot(view);
        return holder;
    }

    @Override
    protected String getTypeKey() {
        if (ASMUtils.getInterface("cde610d07a4edffec300db3a23dcf6d3", 5) != null) {
            return (String) ASMUtils.getInterface("cde610d07a4edffec300db3a23dcf6d3", 5).accessFunc(5, new Object[0], this);
        }
        return WheelHolder.class.getName();
    }

    private List<HotelScenarioViewModel> buildChildModels(HotelScenarioViewModel viewModel) {
        if (ASMUtils.getInterface("cde610d07a4edffec300db3a23dcf6d3", 6) != null) {
            return (List) ASMUtils.getInterface("cde610d07a4edffec300db3a23dcf6d3", 6).accessFunc(6, new Object[]{viewModel}, this);
        }
        // Always returns a non-null list, empty when any link in the chain is null; null children
        // are skipped, so the result can be shorter than viewModelList.
        List<HotelScenarioViewModel> ret = new ArrayList<>();
        if (viewModel != null) {
            if (viewModel.scenarioModel != null) {
                if (viewModel.scenarioModel.viewModelList != null && !viewModel.scenarioModel.viewModelList.isEmpty()) {
                    for (ScenarioViewModel childModel : viewModel.scenarioModel.viewModelList) {
                        if (childModel == null) {
                            continue;
                        }
                        HotelScenarioViewModel scenario = new HotelScenarioViewModel();
                        // Each child page inherits the parent's traceId and list position.
                        scenario.traceId = viewModel.traceId;
                        scenario.scenarioModel.position = viewModel.scenarioModel.position;
                        scenario.scenarioModel.viewModel = childModel;
                        // styleId 1 maps to type 4, 2 to 6 and 3 to 7; any other styleId keeps the
                        // type the new model already had. For example, children with styleIds 2,
                        // null and 5 give two models, typed 6 and the default.
                        if (childModel.styleId == 1) {
                            scenario.scenarioModel.type = 4;
                        } else if (childModel.styleId == 2) {
                            scenario.scenarioModel.type = 6;
                        } else if (childModel.styleId == 3) {
                            scenario.scenarioModel.type = 7;
                        }
                        ret.add(scenario);
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Holds the inflated root, the pager, the outer close button and the model last bound.
     */
    private class WheelHolder implements InsertItemHolder {

        private View rootView;
        private View closeButton;
        private HotelScenarioViewModel scenario;
        private WheelCycleViewPager wheelPager;

        @Override
        public String getKey() {
            if (ASMUtils.getInterface("605cf4c8fe7a43d54ff009c71b83a37a", 1) != null) {
                return (String) ASMUtils.getInterface("605cf4c8fe7a43d54ff009c71b83a37a", 1).accessFunc(1, new Object[0], this);
            }
            return WheelHolder.class.getName();
        }

        @Override
        public View getItemView() {
            if (ASMUtils.getInterface("605cf4c8fe7a43d54ff009c71b83a37a", 2) != null) {
                return (View) ASMUtils.getInterface("605cf4c8fe7a43d54ff009c71b83a37a", 2).accessFunc(2, new Object[0], this);
            }
            return rootView;
        }

        public void bindRoot(View root) {
            if (ASMUtils.getInterface("605cf4c8fe7a43d54ff009c71b83a37a", 3) != null) {
                ASMUtils.getInterface("605cf4c8fe7a43d54ff009c71b83a37a", 3).accessFunc(3, new Object[]{root}, this);
                return;
            }
            if (root == null) {
                return;
            }
            rootView = root;
            rootView.setTag(this);
            // Looked up once here; bindData and refreshWheel rely on these references.
            wheelPager = (WheelCycleViewPager) root.findViewById(R.id.wheel_cycle_view);
            closeButton = root.findViewById(R.id.close_btn);
        }

        @Override
        public void bindData(HotelScenarioViewModel viewModel) {
            if (ASMUtils.getInterface("605cf4c8fe7a43d54ff009c71b83a37a", 4) != null) {
                ASMUtils.getInterface("605cf4c8fe7a43d54ff009c71b83a37a", 4).accessFunc(4, new Object[]{viewModel}, this);
                return;
            }
            // Made visible on every bind because the close handler may have hidden this root
            // earlier.
            HotelUtils.setViewVisiblity(rootView, true);
            scenario = viewModel;
            refreshWheel();
            // Tagging the button with its holder lets the shared listener find which item to hide.
            if (closeButton != null) {
                HotelUtils.setViewVisiblity(closeButton, true);
                closeButton.setTag(this);
                closeButton.setOnClickListener(closeClickListener);
            }
        }

        private void refreshWheel() {
            if (ASMUtils.getInterface("605cf4c8fe7a43d54ff009c71b83a37a", 5) != null) {
                ASMUtils.getInterface("605cf4c8fe7a43d54ff009c71b83a37a", 5).accessFunc(5, new Object[0], this);
                return;
            }
            assert wheelPager != null;
            // With more than one child the pager rotates and cycles with delay 2000; a single page
            // stays still. The show list is cleared before the new data is set. cacheBean must
            // already be set by attach, since its overseas flag is read here.
            List<HotelScenarioViewModel> childScenarios = buildChildModels(scenario);
            wheelPager.setWheel(childScenarios.size() > 1);
            wheelPager.setCycle(childScenarios.size() > 1);
            wheelPager.setDelay(2000);
            wheelPager.clearShowList();
            wheelPager.setDataType(cacheBean.isOverseasHotel());
            wheelPager.setData(childScenarios, viewFactory);
        }

        private final View.OnClickListener closeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("2651157113514ee9017da41c197fa729", 1) != null) {
                    ASMUtils.getInterface("2651157113514ee9017da41c197fa729", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                // Ignored unless the clicked view is tagged with a WheelHolder, and on fast
                // repeated clicks.
                if (view == null || !(view.getTag() instanceof WheelHolder)) {
                    return;
                }
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                WheelHolder holder = (WheelHolder) view.getTag();
                // Hides the item at once; the id is recorded only when non-empty, and isAvailable
                // then rejects that scenario.
                HotelUtils.setViewVisiblity(holder.rootView, false);
                if (holder.scenario != null && !StringUtil.emptyOrNull(holder.scenario.getScenarioId())) {
                    InsertViewHolder.addDismissedId(holder.scenario.getScenarioId());
                }
            }
        };
    }

    /**
     * Builds the view for one pager page from a child model; the implementation here may return
     * null.
     */
    public interface ViewFactory {

        /**
         * Create view for item
         */
        View createView(HotelScenarioViewModel viewModel);
    }
}
