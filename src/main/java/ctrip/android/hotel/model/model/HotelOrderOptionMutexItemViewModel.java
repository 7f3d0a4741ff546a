/*
 * Turns a list of HotelOptionInformationModel items into view models for a pick-one option list.
 * It copies each item's currency, both amounts and name, and marks the first entry as selected.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

import java.util.ArrayList;
import java.util.List;

public class HotelOrderOptionMutexItemViewModel extends ViewModel {

    public String currencyCode = "";
    public PriceType cNYAmount = new PriceType();
    public PriceType amount = new PriceType();
    public String optionName = "";

    public boolean isSelected;

    /**
     * Builds a new list in input order. The first entry is found by reference comparison with
     * get(0), so an empty input returns an empty list without calling get(0). An input like [a, b,
     * a] marks positions 0 and 2 as selected. The PriceType amounts are assigned, not copied, so
     * they are shared with the input.
     */
    public static List<HotelOrderOptionMutexItemViewModel> changeModel(List<HotelOptionInformationModel> optionalInfoList) {
        List<HotelOrderOptionMutexItemViewModel> models = new ArrayList<>();
        for (HotelOptionInformationModel optionInformationModel : optionalInfoList) {
            HotelOrderOptionMutexItemViewModel mutexUpgradeViewModel = new HotelOrderOptionMutexItemViewModel();
            // 默认选中第一项
            if(optionInformationModel == optionalInfoList.get(0)){
                mutexUpgradeViewModel.isSelected = true;
            }
            mutexUpgradeViewModel.currencyCode = optionInformationModel.currencyCode;
            mutexUpgradeViewModel.cNYAmount = optionInformationModel.cNYAmount;
            mutexUpgradeViewModel.amount = optionInformationModel.amount;
            mutexUpgradeViewModel.optionName = optionInformationModel.optionName;
            models.add(mutexUpgradeViewModel);
        }
        return models;
    }


}
