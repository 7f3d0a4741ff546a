/*
 * Shows a one-line header from the scenario title with an optional close button inside the hotel
 * list. isAvailable needs a non-empty title and a view model whose isClosed is false; for scenario
 * id "2-5" it also needs at least 10 hotels in cacheBean.hotelList. bindData sets the text and
 * shows the close button only when isDeletable is true. Closing hides the row, sets isClosed so
 * isAvailable rejects the model, and, when bit 0 of operationBitMap is set, passes the scenario id
 * to saveCloseHistoryId. Each method first hands the call to a handler when ASMUtils.getInterface
 * returns one.
 */
package ctrip.android.hotel.view.UI.list.insertModule.scenario;

import android.view.View;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.foundation.util.StringUtil;

public class FullRoomRateScenario extends InsertViewHolder {

    @Override
    public boolean isAvailable(HotelScenarioViewModel viewModel) {
        if (ASMUtils.getInterface("bcbdb55d755aae7857ba809257a74b83", 1) != null) {
            return (boolean) ASMUtils.getInterface("bcbdb55d755aae7857ba809257a74b83", 1).accessFunc(1, new Object[]{viewModel}, this);
        }
        if (viewModel == null || viewModel.scenarioModel == null
                || viewModel.scenarioModel.viewModel == null) {
            return false;
        }
        // Example: scenario "2-5" with 9 hotels returns false, while 10 or more go on to the title
        // and closed checks. Other ids skip the count.
        if ("2-5".equals(viewModel.scenarioModel.scenarioId)) {
            if (cacheBean == null || cacheBean.hotelList == null || cacheBean.hotelList.size() < 10) {
                return false;
            }
        }
        return !(StringUtil.emptyOrNull(viewModel.scenarioModel.viewModel.title) || viewModel.isClosed);
    }

    @Override
    protected InsertItemHolder createViewHolder() {
        if (ASMUtils.getInterface("bcbdb55d755aae7857ba809257a74b83", 2) != null) {
            return (InsertItemHolder) ASMUtils.getInterface("bcbdb55d755aae7857ba809257a74b83", 2).accessFunc(2, new Object[0], this);
        }
        // Without a layoutInflater no holder is built and null is returned.
        if (layoutInflater == null) {
            return null;
        }
        View contentView = layoutInflater.inflate(R.layout.hotel_list_full_room_rate_header_layout, null, false);
        FullRoomRateViewHolder holder = new FullRoomRateViewHolder();
        holder.bindView(contentView);
        return holder;
    }

    @Override
    protected String getTypeKey() {
        if (ASMUtils.getInterface("bcbdb55d755aae7857ba809257a74b83", 3) != null) {
            return (String) ASMUtils.getInterface("bcbdb55d755aae7857ba809257a74b83", 3).accessFunc(3, new Object[0], this);
        }
        return FullRoomRateViewHolder.class.getName();
    }

    private class FullRoomRateViewHolder implements InsertItemHolder {
        private View rootView;
        private TextView fullRoomRateText;
        private View closeView;

        private HotelScenarioViewModel viewModel;

        @Override
        public String getKey() {
            if (ASMUtils.getInterface("8bfce057d49de0da589a60e61cd44245", 1) != null) {
                return (String) ASMUtils.getInterface("8bfce057d49de0da589a60e61cd44245", 1).accessFunc(1, new Object[0], this);
            }
            return FullRoomRateViewHolder.class.getName();
        }

        @Override
        public View getItemView() {
            if (ASMUtils.getInterface("8bfce057d49de0da589a60e61cd44245", 2) != null) {
                return (View) ASMUtils.getInterface("8bfce057d49de0da589a60e61cd44245", 2).accessFunc(2, new Object[0], this);
            }
            return rootView;
        }

        public void bindView(View itemView) {
            if (ASMUtils.getInterface("8bfce057d49de0da589a60e61cd44245", 3) != null) {
                ASMUtils.getInterface("8bfce057d49de0da589a60e61cd44245", 3).accessFunc(3, new Object[]{itemView}, this);
                return;
            }
            if (itemView == null) {
                return;
            }
            rootView = itemView;
            fullRoomRateText = (TextView) rootView.findViewById(R.id.mFullRoomRateTv);
            closeView = rootView.findViewById(R.id.close);
            closeView.setOnClickListener(fullRoomRateCloseListener);
            closeView.setTag(this);
            // Both views carry this holder as their tag, and fullRoomRateCloseListener reads it
            // back.
            rootView.setTag(this);
        }

        @Override
        public void bindData(HotelScenarioViewModel viewModel) {
            if (ASMUtils.getInterface("8bfce057d49de0da589a60e61cd44245", 4) != null) {
                ASMUtils.getInterface("8bfce057d49de0da589a60e61cd44245", 4).accessFunc(4, new Object[]{viewModel}, this);
                return;
            }
            // A missing closeView also stops the bind, so text and visibility keep their earlier
            // state.
            if (viewModel == null || viewModel.scenarioModel == null || viewModel.scenarioModel.viewModel == null || closeView == null)  {
                return;
            }
            if (viewModel.scenarioModel.viewModel.title != null) {
                fullRoomRateText.setText(viewModel.scenarioModel.viewModel.title);
            }
            HotelUtils.setViewVisiblity(rootView, true);
            // The close button is shown only for deletable models.
            HotelUtils.setViewVisiblity(closeView, viewModel.isDeletable);
            // Stored last, so the close listener acts on the model from the most recent complete
            // bind.
            this.viewModel = viewModel;
        }
    }

    /**
     * Instance field initializers run during construction, so this listener exists before
     * createViewHolder calls bindView.
     */
    private View.OnClickListener fullRoomRateCloseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("e86fd6f7a1630f81a4d55bf3e2e1df5a", 1) != null) {
                ASMUtils.getInterface("e86fd6f7a1630f81a4d55bf3e2e1df5a", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            if (v != null && v.getTag() instanceof FullRoomRateViewHolder) {
                FullRoomRateViewHolder viewHolder = (FullRoomRateViewHolder) v.getTag();
                HotelUtils.setViewVisiblity(viewHolder.rootView, false);
                if (viewHolder.viewModel != null && viewHolder.viewModel.scenarioModel != null) {
                    viewHolder.viewModel.isClosed = true;
                    // Bit 0 of operationBitMap decides whether the close is saved. A value of 3
                    // (binary 11) passes the id to saveCloseHistoryId, while 2 (binary 10) only
                    // sets isClosed on the model held in memory.
                    if ((viewHolder.viewModel.scenarioModel.operationBitMap & 1L) == 1L) {
                        saveCloseHistoryId(viewHolder.viewModel.scenarioModel.scenarioId);
                    }
                }
            }
        }
    };

}
