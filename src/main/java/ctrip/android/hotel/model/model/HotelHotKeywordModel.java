/*
 * Groups keyword entries under a category code and a title. clone() copies the bean and then sets
 * hotKeywordItemList to what BusinessListUtil.cloneList returns for the original's list. The int
 * and String fields come over from super.clone() unchanged.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class HotelHotKeywordModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, type = SerializeType.Int4, serverType = "")
    public int category = 0;
    @SerializeField(format = "", index = 1, length = 0, require = true, type = SerializeType.Dynamic, serverType = "")
    public String title = "";
    /**
     * Required list of HotelHotKeywordItemModel that starts empty instead of null.
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, type = SerializeType.List, serverType = "HotelHotKeywordItem")
    public ArrayList<HotelHotKeywordItemModel> hotKeywordItemList = new ArrayList<>();

    public HotelHotKeywordModel() {
        super.realServiceCode = "17004001";
    }

    @Override
    public HotelHotKeywordModel clone() {
        HotelHotKeywordModel result = null;
        try {
            result = (HotelHotKeywordModel) super.clone();
            // The list is reassigned only when super.clone() produced a copy. Any exception is
            // logged, and in that case the method can return null.
            if (result != null) {
                result.hotKeywordItemList = BusinessListUtil.cloneList(this.hotKeywordItemList);
            }
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

}
