/*
 * Wraps a FlagShipHeaderHolder as a list insert item for scenario models that carry a flagship
 * entrance. createViewHolder builds the header holder from the activity, sets its overseas flag
 * and click trace key, and stores it in the module field flagshipHolder. FlagshipHolder.bindData
 * then passes that field the entrance entity and view model. The item view starts hidden and is
 * shown only in bindData. A show trace is logged on the first bind with a non-null entrance,
 * guarded by the module-level logged flag. Each method first asks ASMUtils.getInterface and
 * delegates when it returns an object.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario;

import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.HotelFlagShipQuickEntranceEntity;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.flagship.FlagShipHeaderHolder;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;
import ctrip.android.hotel.view.common.tools.HotelUtils;

import java.util.HashMap;
import java.util.Map;

public class FlagshipModule extends InsertViewHolder {
    /**
     * This one field is read by every FlagshipHolder's bindData, so binds go through whichever
     * header holder createViewHolder made last.
     */
    private FlagShipHeaderHolder flagshipHolder;

    /**
     * 是否可用，能否加入到list队列中
     */
    @Override
    public boolean isAvailable(HotelScenarioViewModel viewModel) {
        if (ASMUtils.getInterface("16d09d4b825d112662c6b30b4843cf4d", 1) != null) {
            return (boolean) ASMUtils.getInterface("16d09d4b825d112662c6b30b4843cf4d", 1).accessFunc(1,
                    new Object[]{viewModel}, this);
        }
        // Only the entrance entity is required; no icon or nested view model is checked here.
        if (viewModel == null || viewModel.scenarioModel == null
                || viewModel.scenarioModel.flagshipEntrance == null) {
            return false;
        }
        return true;
    }

    /**
     * 创建holder对象
     * 注意每次返回新对象，不要返回单例
     */
    @Override
    protected InsertItemHolder createViewHolder() {
        if (ASMUtils.getInterface("16d09d4b825d112662c6b30b4843cf4d", 2) != null) {
            return (InsertItemHolder) ASMUtils.getInterface("16d09d4b825d112662c6b30b4843cf4d", 2).accessFunc(2,
                    new Object[]{}, this);
        }
        // The header holder is built from the activity, so no holder is created when there is no
        // activity or it is finishing.
        if (layoutInflater == null || activity == null || activity.isFinishing()) {
            return null;
        }
        flagshipHolder = new FlagShipHeaderHolder(this.activity);
        // The overseas flag is false when there is no cache bean.
        flagshipHolder.setIsOversea(cacheBean != null && cacheBean.isOverseasHotel());
        flagshipHolder.setOnClickTraceKey("htl_list_flagship_click");

        View itemView = flagshipHolder.getContentView(null);
        // The view stays hidden until bindData gets a usable model, so an unbound item takes up no
        // space.
        itemView.setVisibility(View.GONE);
        FlagshipHolder holder = new FlagshipHolder();
        holder.attachView(itemView);
        return holder;
    }

    /**
     * 获取holder对应的type
     * 注意type如果不唯一会导致viewmodel和holder对应出错
     */
    @Override
    protected String getTypeKey() {
        if (ASMUtils.getInterface("16d09d4b825d112662c6b30b4843cf4d", 3) != null) {
            return (String) ASMUtils.getInterface("16d09d4b825d112662c6b30b4843cf4d", 3).accessFunc(3,
                    new Object[]{}, this);
        }
        return FlagshipHolder.class.getName();
    }

    private class FlagshipHolder implements InsertItemHolder {
        private View itemView;

        @Override
        public String getKey() {
            if (ASMUtils.getInterface("9b3bca82e86afbac3c332548a8c8014a", 1) != null) {
                return (String) ASMUtils.getInterface("9b3bca82e86afbac3c332548a8c8014a", 1).accessFunc(1,
                        new Object[]{}, this);
            }
            // This matches getTypeKey, so the key the holder reports is the same as the module's
            // type.
            return FlagshipHolder.class.getName();
        }

        @Override
        public View getItemView() {
            if (ASMUtils.getInterface("9b3bca82e86afbac3c332548a8c8014a", 2) != null) {
                return (View) ASMUtils.getInterface("9b3bca82e86afbac3c332548a8c8014a", 2).accessFunc(2,
                        new Object[]{}, this);
            }
            return this.itemView;
        }

        public void attachView(View itemView) {
            if (ASMUtils.getInterface("9b3bca82e86afbac3c332548a8c8014a", 3) != null) {
                ASMUtils.getInterface("9b3bca82e86afbac3c332548a8c8014a", 3).accessFunc(3, new Object[]{itemView}, this);
                return;
            }
            this.itemView = itemView;
        }

        /**
         * holder与viewmodel的数据绑定
         */
        @Override
        public void bindData(HotelScenarioViewModel viewModel) {
            if (ASMUtils.getInterface("9b3bca82e86afbac3c332548a8c8014a", 4) != null) {
                ASMUtils.getInterface("9b3bca82e86afbac3c332548a8c8014a", 4).accessFunc(4,
                        new Object[]{viewModel}, this);
                return;
            }
            // bindData depends on createViewHolder having set flagshipHolder first; without it, or
            // without a scenario model, nothing is bound.
            if (flagshipHolder == null || viewModel == null || viewModel.scenarioModel == null) {
                return;
            }
            HotelUtils.setViewVisiblity(this.itemView, true);
            // The model and view model are handed over before bindView so the header renders
            // current data.
            flagshipHolder.setModel(viewModel.scenarioModel.flagshipEntrance);
            flagshipHolder.setHotelScenarioViewModel(viewModel);
            flagshipHolder.bindView();
            logFlagshipShow(viewModel.scenarioModel.flagshipEntrance, cacheBean != null && cacheBean.isOverseasHotel());

        }
    }

    /**
     * Kept per module rather than per holder and never reset here, so each module instance logs at
     * most one show trace.
     */
    boolean logged = false;

    private void logFlagshipShow(HotelFlagShipQuickEntranceEntity model, boolean isOverseas) {
        if (ASMUtils.getInterface("16d09d4b825d112662c6b30b4843cf4d", 4) != null) {
            // The boolean argument is boxed as a Byte, 1 for true and 0 for false, when passed to
            // the delegate.
            ASMUtils.getInterface("16d09d4b825d112662c6b30b4843cf4d", 4).accessFunc(4,
                    new Object[]{model, new Byte(isOverseas ? (byte) 1 : (byte) 0)}, this);

            return;
        }
        if (model == null) {
            return;
        }

        if (logged) {
            return;
        }

        // For example, an overseas listing whose entrance title is "A" logs htl_list_flagship_show
        // with flagshipname "A" and subtab "oversea"; otherwise subtab is "inland".
        Map<String, Object> logMap = new HashMap<>();
        logMap.put("flagshipname", model.title);
        logMap.put("subtab", isOverseas ? "oversea" : "inland");
        HotelActionLogUtil.logTrace("htl_list_flagship_show", logMap);

        logged = true;
    }

}
