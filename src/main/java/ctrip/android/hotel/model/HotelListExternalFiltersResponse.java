/*
 * Response with three required fields in index order: an Int4 result code, a dynamic message
 * string, and a list of external filter items. The constructor starts them at 0, "" and an empty
 * list. It shares its service code with the external filters request.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelListExternalFilterItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 名称：  外部过滤器数据响应
 */
public class HotelListExternalFiltersResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int result;
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage;
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "HotelListExternalFilterItem", type = SerializeType.List)
    public ArrayList<HotelListExternalFilterItemModel> hotelListExternalFilterList;

    public HotelListExternalFiltersResponse() {
        this.result = 0;
        this.resultMessage = "";
        this.hotelListExternalFilterList = new ArrayList<>();

        super.realServiceCode = "17004002";
    }

    @Override
    public HotelListExternalFiltersResponse clone() {
        HotelListExternalFiltersResponse clone = null;
        try {
            // Only the list needs a step after super.clone. The int is a primitive and the String
            // is immutable. Any exception is logged; the result is null if super.clone itself
            // failed.
            clone = (HotelListExternalFiltersResponse) (super.clone());
            clone.hotelListExternalFilterList = BusinessListUtil.cloneList(hotelListExternalFilterList);
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return clone;
    }
}
