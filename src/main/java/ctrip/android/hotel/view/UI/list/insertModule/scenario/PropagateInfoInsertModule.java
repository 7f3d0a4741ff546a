/*
 * Shows a promotional info card in a hotel list, with a title, subtitle, icon and close button.
 * isAvailable admits a scenario only when its nested view model has a non-empty title and its
 * isClosed flag is false. The close listener, found through the close button's tag, hides the card
 * and sets isClosed. isAvailable checks that flag afterward, and the listener may also save the
 * scenario id through saveCloseHistoryId. createViewHolder inflates the layout and calls bindView
 * once, and bindData then fills the text and loads the icon on each bind.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.foundation.util.StringUtil;

public class PropagateInfoInsertModule extends InsertViewHolder {
    /**
     * Caches in memory and on disk, with no placeholder images set.
     */
    private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();
    /**
     * Setting isClosed makes isAvailable return false for this view model afterward. The id is
     * saved only when the lowest bit of operationBitMap is set.
     */
    private View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("f4a3c4f6b7069797ec7b9cba287a61ac", 1) != null) { ASMUtils.getInterface("f4a3c4f6b7069797ec7b9cba287a61ac", 1).accessFunc(1, new Object[]{v}, this); return;}
            if (v != null && v.getTag() instanceof PropagateInfoInsertModule.PropagateInfoViewHolder) {
                PropagateInfoInsertModule.PropagateInfoViewHolder holder = (PropagateInfoInsertModule.PropagateInfoViewHolder) v.getTag();

                HotelUtils.setViewVisiblity(holder.rootView, false);
                if (holder.viewModel != null && holder.viewModel.scenarioModel != null) {
                    holder.viewModel.isClosed = true;
                    // Tests the lowest bit only. For example, 5 (binary 101) gives 1, so the id is
                    // saved, while 4 (binary 100) gives 0, so the scenario is only marked closed.
                    if ((holder.viewModel.scenarioModel.operationBitMap & 1L) == 1L) {
                        saveCloseHistoryId(holder.viewModel.scenarioModel.scenarioId);
                    }
                }
            }
        }
    };

    @Override
    public boolean isAvailable(HotelScenarioViewModel model) {
        if (ASMUtils.getInterface("dda85e1e8f711bffd038fe541b294b0d", 1) != null) { return (Boolean) ASMUtils.getInterface("dda85e1e8f711bffd038fe541b294b0d", 1).accessFunc(1, new Object[]{model}, this);}
        // For example, a title "" or isClosed true returns false. A missing nested viewModel also
        // returns false.
        if (model != null && model.scenarioModel != null && model.scenarioModel.viewModel != null) {
            return !StringUtil.emptyOrNull(model.scenarioModel.viewModel.title) && !model.isClosed;
        }
        return false;
    }

    @Override
    protected InsertViewHolder.InsertItemHolder createViewHolder() {
        // Returns null without a layoutInflater. Otherwise the inflated view is wired by bindView
        // before it is returned.
        if (ASMUtils.getInterface("dda85e1e8f711bffd038fe541b294b0d", 2) != null) { return (InsertViewHolder.InsertItemHolder) ASMUtils.getInterface("dda85e1e8f711bffd038fe541b294b0d", 2).accessFunc(2, new Object[0], this);}
        if (layoutInflater == null) {
            return null;
        }
        View itemView = layoutInflater.inflate(R.layout.hotel_list_service_propagateinfo_layout, null, false);
        PropagateInfoInsertModule.PropagateInfoViewHolder viewHolder = new PropagateInfoInsertModule.PropagateInfoViewHolder();
        viewHolder.bindView(itemView);
        return viewHolder;
    }

    @Override
    protected String getTypeKey() {
        if (ASMUtils.getInterface("dda85e1e8f711bffd038fe541b294b0d", 3) != null) { return (String) ASMUtils.getInterface("dda85e1e8f711bffd038fe541b294b0d", 3).accessFunc(3, new Object[0], this);}
        return PropagateInfoInsertModule.PropagateInfoViewHolder.class.getName();
    }

    /**
     * Returns without calling the loader when any link is missing or the icon URL is empty, which
     * leaves the image view as it was.
     */
    private void loadIcon(ImageView iconView, HotelScenarioViewModel parentModel) {
        if (ASMUtils.getInterface("dda85e1e8f711bffd038fe541b294b0d", 4) != null) { ASMUtils.getInterface("dda85e1e8f711bffd038fe541b294b0d", 4).accessFunc(4, new Object[]{iconView, parentModel}, this); return;}
        if (iconView == null || parentModel == null || parentModel.scenarioModel == null || parentModel.scenarioModel.viewModel == null || StringUtil.emptyOrNull(parentModel.scenarioModel.viewModel.icon)) {
            return;
        }

        String iconUrl = parentModel.scenarioModel.viewModel.icon;
        CtripImageLoader.getInstance().displayImage(iconUrl, iconView, imageOptions);
    }

    private class PropagateInfoViewHolder implements InsertViewHolder.InsertItemHolder {
        private View rootView;
        private ImageView iconView;
        private ImageView closeButton;
        private TextView titleView;
        private TextView subTitleView;

        private HotelScenarioViewModel viewModel;

        @Override
        public String getKey() {
            if (ASMUtils.getInterface("8d0759cd189a4c88c122a143869f9b3c", 1) != null) { return (String) ASMUtils.getInterface("8d0759cd189a4c88c122a143869f9b3c", 1).accessFunc(1, new Object[0], this);}
            return PropagateInfoInsertModule.PropagateInfoViewHolder.class.getName();
        }

        @Override
        public View getItemView() {
            if (ASMUtils.getInterface("8d0759cd189a4c88c122a143869f9b3c", 2) != null) { return (View) ASMUtils.getInterface("8d0759cd189a4c88c122a143869f9b3c", 2).accessFunc(2, new Object[0], this);}
            return rootView;
        }

        /**
         * The close button gets its listener, tag and VISIBLE state only here, once per holder.
         * closeButton is used without a null check, so the layout has to contain close_btn.
         */
        public void bindView(View rootView) {
            if (ASMUtils.getInterface("8d0759cd189a4c88c122a143869f9b3c", 3) != null) { ASMUtils.getInterface("8d0759cd189a4c88c122a143869f9b3c", 3).accessFunc(3, new Object[]{rootView}, this); return;}
            if (rootView == null) {
                return;
            }

            this.rootView = rootView;
            this.iconView = rootView.findViewById(R.id.icon);
            this.closeButton = rootView.findViewById(R.id.close_btn);
            this.titleView = rootView.findViewById(R.id.title);
            this.subTitleView = rootView.findViewById(R.id.sub_title);

            this.closeButton.setOnClickListener(closeClickListener);
            this.closeButton.setTag(PropagateInfoInsertModule.PropagateInfoViewHolder.this);
            this.closeButton.setVisibility(View.VISIBLE);
        }

        /**
         * Skips a model without a nested viewModel entirely, so visibility, the stored viewModel
         * and the texts keep their previous values. Otherwise the root is made visible again after
         * a close.
         */
        @Override
        public void bindData(HotelScenarioViewModel viewModel) {
            if (ASMUtils.getInterface("8d0759cd189a4c88c122a143869f9b3c", 4) != null) { ASMUtils.getInterface("8d0759cd189a4c88c122a143869f9b3c", 4).accessFunc(4, new Object[]{viewModel}, this); return;}
            if (viewModel != null && viewModel.scenarioModel != null && viewModel.scenarioModel.viewModel != null) {
                HotelUtils.setViewVisiblity(rootView, true);

                this.viewModel = viewModel;
                this.titleView.setText(viewModel.scenarioModel.viewModel.title);
                this.subTitleView.setText(viewModel.scenarioModel.viewModel.desc);

                PropagateInfoInsertModule.this.loadIcon(iconView, viewModel);
            }
        }
    }
}
