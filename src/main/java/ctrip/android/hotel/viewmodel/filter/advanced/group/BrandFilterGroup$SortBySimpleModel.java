/*
 * Orders filter models by ascending flag, returning -1, 0 or 1, and treats equal flags as equal so
 * a stable sort keeps their original order.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.group;

import ctrip.android.hotel.framework.model.FilterSimpleDataModel;

import java.util.Comparator;

public class BrandFilterGroup$SortBySimpleModel implements Comparator<FilterSimpleDataModel> {
    @Override
    public int compare(FilterSimpleDataModel filterSimpleDataModel, FilterSimpleDataModel filterSimpleDataModel2) {
        if (filterSimpleDataModel.flag < filterSimpleDataModel2.flag) {
            return -1;
        }
        return filterSimpleDataModel.flag == filterSimpleDataModel2.flag ? 0 : 1;
    }
}
