/*
 * Describes one keyword entry: a type code, an optional parent ID, and a required ID, value and
 * display name. It is the element type of HotelHotKeywordModel.hotKeywordItemList and shares that
 * class's service code. clone() is a plain super.clone() copy because every field is a primitive
 * or a String.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelHotKeywordItemModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, type = SerializeType.Int4, serverType = "")
    public int keywordType = 0;
    /**
     * parentID is the only optional field (require = false) and starts as an empty string rather
     * than null.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Dynamic, serverType = "")
    public String parentID = "";
    @SerializeField(format = "", index = 2, length = 0, require = true, type = SerializeType.Dynamic, serverType = "")
    public String keywordID = "";
    @SerializeField(format = "", index = 3, length = 0, require = true, type = SerializeType.Dynamic, serverType = "")
    public String keywordValue = "";
    @SerializeField(format = "", index = 4, length = 0, require = true, type = SerializeType.Dynamic, serverType = "")
    public String displayName = "";

    public HotelHotKeywordItemModel() {
        super.realServiceCode = "17004001";
    }

    @Override
    public HotelHotKeywordItemModel clone() {
        HotelHotKeywordItemModel result = null;
        try {
            result = (HotelHotKeywordItemModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

}
