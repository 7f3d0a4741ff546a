/*
 * Supplies a list insert item that shows a scenario icon with a close button. isAvailable admits a
 * view model only when it has a non-empty icon URL and has not been marked closed.
 * createViewHolder inflates the layout and wires an EncourageHolder, whose bindData stores the
 * model and loads the icon through loadIcon. The close listener is shared by every holder; it
 * finds its holder through the close view's tag, hides the item, sets isClosed so later
 * isAvailable calls reject the model, and records the scenario id only when operationBitMap allows
 * it. Each method first checks ASMUtils.getInterface and, when that returns an object, hands the
 * call to it and skips its own body.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario;

import android.view.View;
import android.widget.ImageView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.foundation.util.StringUtil;

public class EncourageInfoModule extends InsertViewHolder {

    // 默认的图片配置
    private final DisplayImageOptions displayOptions =
            new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    /**
     * One listener instance serves every holder this module creates; it relies on the tag that
     * attachView puts on the close view to know which holder was tapped.
     */
    private View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // If the lookup returns an object, the click goes to its accessFunc with the view, and
            // none of the handling below runs.
            if (ASMUtils.getInterface("3a8bf124b3ad029a4a010198d20908c5", 1) != null) {
                ASMUtils.getInterface("3a8bf124b3ad029a4a010198d20908c5", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }

            // The tag check ignores any view not prepared by attachView, including a null view.
            if (v != null && v.getTag() instanceof EncourageHolder) {
                EncourageHolder eHolder = (EncourageHolder) v.getTag();
                // The item is hidden before the model is checked, so it disappears even when no
                // model has been bound yet.
                HotelUtils.setViewVisiblity(eHolder.itemView, false);
                if (eHolder.model != null && eHolder.model.scenarioModel != null) {
                    // Setting isClosed makes isAvailable return false for this model object from
                    // now on, so it is not inserted again.
                    eHolder.model.isClosed = true;
                    // 仅当operationBitMap最低位为1时记录关闭
                    if (((eHolder.model.scenarioModel.operationBitMap & 0x1L) == 0x1L)) {
                        saveCloseHistoryId(eHolder.model.scenarioModel.scenarioId);
                    }
                }
            }

        }
    };

    /**
     * 是否可用，能否加入到list队列中
     */
    @Override
    public boolean isAvailable(HotelScenarioViewModel viewModel) {
        if (ASMUtils.getInterface("e7ab76634f84dd047c0756f5c38cfd52", 1) != null) {
            return (boolean) ASMUtils.getInterface("e7ab76634f84dd047c0756f5c38cfd52", 1).accessFunc(1,
                    new Object[]{viewModel}, this);
        }
        // All three levels must be present, because the icon URL lives in the nested view model.
        if (viewModel == null || viewModel.scenarioModel == null
                || viewModel.scenarioModel.viewModel == null) {
            return false;
        }
        // With an empty or null icon there is nothing to draw, and a closed model stays excluded.
        if (StringUtil.emptyOrNull(viewModel.scenarioModel.viewModel.icon) || viewModel.isClosed) {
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
        if (ASMUtils.getInterface("e7ab76634f84dd047c0756f5c38cfd52", 2) != null) {
            return (InsertItemHolder) ASMUtils.getInterface("e7ab76634f84dd047c0756f5c38cfd52", 2).accessFunc(2,
                    new Object[]{}, this);
        }
        // Without an inflater no view can be built, so null is returned in place of a holder.
        if (layoutInflater == null) {
            return null;
        }
        // Each call inflates a new view, which keeps to the rule that every holder is a new
        // object.
        View itemView = layoutInflater.inflate(R.layout.hotel_list_service_electricinvoice_layout, null, false);
        EncourageHolder holder = new EncourageHolder();
        holder.attachView(itemView);
        return holder;
    }

    /**
     * 获取holder对应的type
     * 注意type如果不唯一会导致viewmodel和holder对应出错
     */
    @Override
    protected String getTypeKey() {
        if (ASMUtils.getInterface("e7ab76634f84dd047c0756f5c38cfd52", 3) != null) {
            return (String) ASMUtils.getInterface("e7ab76634f84dd047c0756f5c38cfd52", 3).accessFunc(3,
                    new Object[]{}, this);
        }
        // This is the same string that EncourageHolder.getKey returns, so the module's type and
        // its holders' key agree.
        return EncourageHolder.class.getName();
    }

    /**
     * 加载icon图片
     */
    private void loadIcon(ImageView imageView, HotelScenarioViewModel hotelScenarioViewModel) {
        if (ASMUtils.getInterface("e7ab76634f84dd047c0756f5c38cfd52", 4) != null) {
            ASMUtils.getInterface("e7ab76634f84dd047c0756f5c38cfd52", 4).accessFunc(4,
                    new Object[]{imageView, hotelScenarioViewModel}, this);
            return;
        }
        // These checks repeat those in isAvailable because loadIcon is reached from bindData with
        // whatever model was bound.
        if (imageView == null || hotelScenarioViewModel == null || hotelScenarioViewModel.scenarioModel == null
                || hotelScenarioViewModel.scenarioModel.viewModel == null) {
            return;
        }
        if (StringUtil.emptyOrNull(hotelScenarioViewModel.scenarioModel.viewModel.icon)) {
            return;
        }
        String url = hotelScenarioViewModel.scenarioModel.viewModel.icon;
        CtripImageLoader.getInstance().displayImage(url, imageView, displayOptions);
    }

    /**
     * Holds one inflated item, its icon and close views, and the last model bound; the shared
     * close listener reads itemView and model through the close view's tag.
     */
    private class EncourageHolder implements InsertItemHolder {
        private View itemView;
        private ImageView iconView;
        private ImageView closeView;
        private HotelScenarioViewModel model;

        @Override
        public String getKey() {
            if (ASMUtils.getInterface("6884ddde294a48ec90b4e2fb9fd87dc6", 1) != null) {
                return (String) ASMUtils.getInterface("6884ddde294a48ec90b4e2fb9fd87dc6", 1).accessFunc(1,
                        new Object[]{}, this);
            }
            return EncourageHolder.class.getName();
        }

        @Override
        public View getItemView() {
            if (ASMUtils.getInterface("6884ddde294a48ec90b4e2fb9fd87dc6", 2) != null) {
                return (View) ASMUtils.getInterface("6884ddde294a48ec90b4e2fb9fd87dc6", 2).accessFunc(2,
                        new Object[]{}, this);
            }
            return this.itemView;
        }

        public void attachView(View itemView) {
            if (ASMUtils.getInterface("6884ddde294a48ec90b4e2fb9fd87dc6", 3) != null) {
                ASMUtils.getInterface("6884ddde294a48ec90b4e2fb9fd87dc6", 3).accessFunc(3, new Object[]{itemView}, this);
                return;
            }
            if (itemView == null) {
                return;
            }
            this.itemView = itemView;
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("d5e811c50059bbf5e2e8c1ea7869503a", 1) != null) {
                        ASMUtils.getInterface("d5e811c50059bbf5e2e8c1ea7869503a", 1).accessFunc(1, new Object[]{v}, this);
                        return;
                    }
                }
            });
            iconView = itemView.findViewById(R.id.image_encourageInfo);
            closeView = itemView.findViewById(R.id.image_encourageInfo_close);
            // Tagging the close view with this holder is what lets closeClickListener find the
            // right itemView and model.
            closeView.setOnClickListener(closeClickListener);
            closeView.setTag(this);
            closeView.setVisibility(View.VISIBLE);
        }

        /**
         * holder与viewmodel的数据绑定
         */
        @Override
        public void bindData(HotelScenarioViewModel viewModel) {
            if (ASMUtils.getInterface("6884ddde294a48ec90b4e2fb9fd87dc6", 4) != null) {
                ASMUtils.getInterface("6884ddde294a48ec90b4e2fb9fd87dc6", 4).accessFunc(4,
                        new Object[]{viewModel}, this);
                return;
            }
            // An incomplete model is ignored, which leaves the previous model and visibility
            // unchanged.
            if (viewModel == null || viewModel.scenarioModel == null
                    || viewModel.scenarioModel.viewModel == null) {
                return;
            }
            // Visibility is turned back on here because the close listener may have hidden this
            // item view earlier.
            HotelUtils.setViewVisiblity(this.itemView, true);
            this.model = viewModel;
            loadIcon(iconView, viewModel);

        }
    }

}
