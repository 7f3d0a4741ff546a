/*
 * Response carrying a required list of metro data synchronize models at index 0. It uses the same
 * service code as the matching request. The constructor gives a new instance an empty list rather
 * than null. clone takes the superclass copy, then reassigns the list from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelHotMetroDataSynchronizeModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 名称：  热门地铁数据同步响应
 */
public class HotelHotMetroDataSynchronizeResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "HotelHotMetroDataSynchronize", type = SerializeType.List)
    public ArrayList<HotelHotMetroDataSynchronizeModel> hotDataList;

    public HotelHotMetroDataSynchronizeResponse() {
        this.hotDataList = new ArrayList<>();

        super.realServiceCode = "15902201";
    }

    @Override
    public HotelHotMetroDataSynchronizeResponse clone() {
        HotelHotMetroDataSynchronizeResponse clone = null;
        // When super.clone fails, null is returned after logging. When cloneList fails, the copy
        // is returned with its list as super.clone left it.
        try {
            clone = (HotelHotMetroDataSynchronizeResponse) (super.clone());
            clone.hotDataList = BusinessListUtil.cloneList(hotDataList);
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return clone;
    }
}
