/*
 * Holds one server scenario for the hotel list's insert modules, wrapping its HotelScenarioModel
 * together with display flags, a position, coupon item view models, a tip text and a trace id. The
 * two getters return non-null values when the model's fields are missing.
 */
package ctrip.android.hotel.view.UI.list.insertModule.ViewModel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.HotelScenarioModel;
import ctrip.android.hotel.contract.model.ScenarioViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelListCouponItemViewModel;
import ctrip.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class HotelScenarioViewModel implements Serializable {

    public HotelScenarioModel scenarioModel = new HotelScenarioModel();


    /**
     * Final, so this list instance is never replaced; callers change it only by adding to or
     * removing from it.
     */
    public final ArrayList<HotelListCouponItemViewModel> hotelListCouponItemViewModels = new ArrayList<>();

    public boolean isShow;

    public boolean isClosed;

    public boolean isDeletable;

    public int showPosition;

    public String getScenarioId() {
        if (ASMUtils.getInterface("03882b5f5f843c3bc5f6b1bb1185fd37", 1) != null) {
            return (String) ASMUtils.getInterface("03882b5f5f843c3bc5f6b1bb1185fd37", 1)
                    .accessFunc(1, new Object[0], this);
        }
        // Returns the empty string when scenarioModel is null or its scenarioId is null or empty,
        // so callers never receive null.
        if (this.scenarioModel != null && !StringUtil.emptyOrNull(this.scenarioModel.scenarioId)) {
            return this.scenarioModel.scenarioId;
        }
        return "";
    }

    public ArrayList<ScenarioViewModel> getScenarioViewModels() {
        if (ASMUtils.getInterface("03882b5f5f843c3bc5f6b1bb1185fd37", 2) != null) {
            return (ArrayList) ASMUtils.getInterface("03882b5f5f843c3bc5f6b1bb1185fd37", 2)
                    .accessFunc(2, new Object[0], this);
        }
        // A non-empty list is returned as the same instance, so changes made to it also change
        // scenarioModel; a null or empty list yields a fresh empty ArrayList that is not stored on
        // the model.
        if (this.scenarioModel != null && this.scenarioModel.viewModelList != null && this.scenarioModel.viewModelList.size() != 0) {
            return this.scenarioModel.viewModelList;
        }
        return new ArrayList<>();
    }


    public String viewAllTip = "";

    public String traceId = "";
}
