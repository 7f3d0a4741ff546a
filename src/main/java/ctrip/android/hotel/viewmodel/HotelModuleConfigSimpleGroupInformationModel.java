/*
 * Serializable bean for one configuration group. As the SerializeField annotations declare, it has
 * a required group type string at index 0 and an optional list of HotelBasicItemSetting at index
 * 1. The constructor stores a fixed service code in the inherited realServiceCode field.
 */
package ctrip.android.hotel.viewmodel;

import ctrip.android.hotel.contract.model.HotelBasicItemSetting;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

import java.util.ArrayList;

public class HotelModuleConfigSimpleGroupInformationModel extends CtripBusinessBean implements Cloneable
{
    /**
     * Assigned to realServiceCode in the constructor of every instance.
     */
    private final static String serviceCode = "15005601";

    @SerializeField(format = "1=点评图片标签分类(使用ItemKey,ItemName)", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String groupType = "";

    //include items
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "HotelBasicItemSetting", type = SerializeType.List)
    public ArrayList<HotelBasicItemSetting> groupItemsList = new ArrayList<HotelBasicItemSetting>();

    public HotelModuleConfigSimpleGroupInformationModel()
    {
        super.realServiceCode = serviceCode;
    }
}
