/*
 * Shows a list insert that the user can dismiss and that opens a web page when tapped. bindView
 * tags the container with its holder, and bindData stores the model and tags the close button the
 * same way. This lets the two shared click listeners get the holder back from the clicked view. A
 * tap on the container logs a trace and opens the model's viewModel url when an activity and a url
 * are present. A close tap hides the container and passes the scenario id to addDismissedId, and
 * isAvailable checks that same id with isDismissed.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario;

import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

public class UserFeedbackModule extends InsertViewHolder {

    @Override
    protected InsertItemHolder createViewHolder() {
        // Returns null when no inflater is set. Otherwise it inflates the layout with no parent
        // and binds the views once, so later bindData calls only update the model and the close
        // button.
        if (ASMUtils.getInterface("5859211ed7f7440df233c17ec26a59e4", 3) != null) {
            return (InsertItemHolder) ASMUtils.getInterface("5859211ed7f7440df233c17ec26a59e4", 3).accessFunc(3, new Object[0], this);
        }
        if (layoutInflater == null) {
            return null;
        }
        View textView = layoutInflater.inflate(R.layout.user_feed_back_collection_layout, null, false);
        UserFeedbackHolder holder = new UserFeedbackHolder();
        holder.bindView(textView);
        return holder;
    }

    @Override
    protected String getTypeKey() {
        if (ASMUtils.getInterface("5859211ed7f7440df233c17ec26a59e4", 4) != null) {
            return (String) ASMUtils.getInterface("5859211ed7f7440df233c17ec26a59e4", 4).accessFunc(4, new Object[0], this);
        }
        // Matches UserFeedbackHolder.getKey, so the type key and the holder key are equal.
        return UserFeedbackHolder.class.getName();
    }

    @Override
    public boolean isAvailable(HotelScenarioViewModel viewModel) {
        if (ASMUtils.getInterface("5859211ed7f7440df233c17ec26a59e4", 1) != null) {
            return (boolean) ASMUtils.getInterface("5859211ed7f7440df233c17ec26a59e4", 1).accessFunc(1, new Object[]{viewModel}, this);
        }
        // Available until the user closes it; addDismissedId records that close.
        return !isDismissed(viewModel.getScenarioId());
    }

    @Override
    public void onDataChanged(HotelScenarioViewModel viewModel) {
        if (ASMUtils.getInterface("5859211ed7f7440df233c17ec26a59e4", 2) != null) {
            ASMUtils.getInterface("5859211ed7f7440df233c17ec26a59e4", 2).accessFunc(2, new Object[]{viewModel}, this);
            return;
        }
    }

    private class UserFeedbackHolder implements InsertItemHolder {
        /**
         * Set on every bindData and read by both click listeners through the view tag. The
         * listeners therefore act on the model from the most recent bind.
         */
        private HotelScenarioViewModel model;
        private View container;
        private View closeButton;

        @Override
        public String getKey() {
            if (ASMUtils.getInterface("f1ad7dd6a617e2bb07e213bcebd166ca", 1) != null) {
                return (String) ASMUtils.getInterface("f1ad7dd6a617e2bb07e213bcebd166ca", 1).accessFunc(1, new Object[0], this);
            }
            return UserFeedbackHolder.class.getName();
        }

        @Override
        public View getItemView() {
            if (ASMUtils.getInterface("f1ad7dd6a617e2bb07e213bcebd166ca", 2) != null) {
                return (View) ASMUtils.getInterface("f1ad7dd6a617e2bb07e213bcebd166ca", 2).accessFunc(2, new Object[0], this);
            }
            return container;
        }

        public void bindView(View view) {
            if (ASMUtils.getInterface("f1ad7dd6a617e2bb07e213bcebd166ca", 3) != null) {
                ASMUtils.getInterface("f1ad7dd6a617e2bb07e213bcebd166ca", 3).accessFunc(3, new Object[]{view}, this);
                return;
            }
            if (view == null) {
                return;
            }
            this.container = view;
            // The holder itself is the tag, so feedbackClickListener can reach its model. The
            // listener field is already set at this point, because field initializers run when the
            // module is constructed, before createViewHolder can be called on it.
            this.container.setTag(this);
            this.container.setOnClickListener(feedbackClickListener);
            // Can be null if the layout has no R.id.close_btn; bindData checks for this before
            // using it.
            closeButton = view.findViewById(R.id.close_btn);
        }

        @Override
        public void bindData(HotelScenarioViewModel model) {
            if (ASMUtils.getInterface("f1ad7dd6a617e2bb07e213bcebd166ca", 4) != null) {
                ASMUtils.getInterface("f1ad7dd6a617e2bb07e213bcebd166ca", 4).accessFunc(4, new Object[]{model}, this);
                return;
            }
            this.model = model;
            // The tag and listener are applied on every bind. The null check covers a layout
            // without a close button.
            if (closeButton != null) {
                closeButton.setTag(this);
                closeButton.setOnClickListener(closeClickListener);
            }
        }

    }

    private View.OnClickListener feedbackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("6ca60c1c95e2ded83bf4aaaddaaaaf55", 1) != null) {
                ASMUtils.getInterface("6ca60c1c95e2ded83bf4aaaddaaaaf55", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            Object tag = v.getTag();
            // Only views tagged in bindView carry a holder; any other tag ends the click before
            // the trace is logged.
            if (!(tag instanceof UserFeedbackHolder)) {
                return;
            }
            // The trace is logged even when the checks below stop the navigation.
            UBTLogUtil.logDevTrace("o_hotel_userfeedback", null);
            UserFeedbackHolder holder = (UserFeedbackHolder) tag;
            HotelScenarioViewModel model = holder.model;

            // Every link of the model chain, the url and the activity must be present. If any is
            // missing, the tap only logs the trace.
            if (activity != null && model != null
                    && model.scenarioModel != null
                    && model.scenarioModel.viewModel != null
                    && !StringUtil.emptyOrNull(model.scenarioModel.viewModel.url)){
                HotelUtils.goHotelH5Page(activity, model.scenarioModel.viewModel.url);
            }
        }
    };

    private final View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("d38dabaee136a6df96a4311d6e5e34cc", 1) != null) {
                ASMUtils.getInterface("d38dabaee136a6df96a4311d6e5e34cc", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            Object tag = v.getTag();
            if (!(tag instanceof UserFeedbackHolder)) {
                return;
            }
            UBTLogUtil.logDevTrace("c_userfeedback_close", null);
            UserFeedbackHolder holder = (UserFeedbackHolder) tag;
            // The card is hidden at once. bindData never sets it visible again, so a reused holder
            // stays hidden.
            HotelUtils.setViewVisiblity(holder.container, false);
            // With no model or an empty scenario id, nothing is recorded and only this view is
            // hidden.
            if (holder.model != null && !StringUtil.emptyOrNull(holder.model.getScenarioId())) {
                addDismissedId(holder.model.getScenarioId());
            }
        }
    };
}
