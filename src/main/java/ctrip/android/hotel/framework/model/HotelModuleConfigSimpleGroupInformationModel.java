/*
 * Serializable bean for one group of module configuration items, made of a group type and a list
 * of HotelBasicItemSetting entries. Field order and whether a field is required are set through
 * SerializeField annotations, and every instance carries a fixed service code.
 */
package ctrip.android.hotel.framework.model;

import ctrip.android.hotel.contract.model.HotelBasicItemSetting;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

import java.util.ArrayList;

/**
 * 模块私有词根配置信息
 * */
public class HotelModuleConfigSimpleGroupInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Serialized first and marked as required, with a dynamic type.
     */
    @SerializeField(format = "1=点评图片标签分类(使用ItemKey,ItemName)",
            index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String groupType = "";

    /**
     * Serialized second as an optional list; it defaults to empty rather than null.
     */
    @SerializeField(format = "",
            index = 1, length = 0, require = false, serverType = "HotelBasicItemSetting", type = SerializeType.List)
    public ArrayList<HotelBasicItemSetting> groupItemsList = new ArrayList<>();

    public HotelModuleConfigSimpleGroupInformationModel(){
        super();
        // Set in the constructor so every instance, however created, reports this service code.
        super.realServiceCode = "15005601";
    }
}
