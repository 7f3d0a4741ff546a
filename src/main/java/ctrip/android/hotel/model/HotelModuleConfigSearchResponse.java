/*
 * Response for the module config search. Only resultCode is required; the message and the config
 * list are optional. The constructor gives defaults of 0, "" and an empty list, so readers need
 * not null-check a freshly built instance. clone copies through the superclass and then reassigns
 * the list from BusinessListUtil.cloneList.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelModuleConfigInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 名称：   查询模块配置返回类
 */
public class HotelModuleConfigSearchResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int resultCode;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "HotelModuleConfigInformation", type = SerializeType.List)
    public ArrayList<HotelModuleConfigInformationModel> configList;

    public HotelModuleConfigSearchResponse() {
        this.resultCode = 0;
        this.resultMessage = "";
        this.configList = new ArrayList<>();

        super.realServiceCode = "15005601";
    }

    @Override
    public HotelModuleConfigSearchResponse clone() {
        HotelModuleConfigSearchResponse clone = null;
        try {
            // If this call throws, clone stays null and null is returned. A failure in cloneList
            // instead returns the superclass copy unchanged.
            clone = (HotelModuleConfigSearchResponse) (super.clone());
            clone.configList = BusinessListUtil.cloneList(configList);
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return clone;
    }
}
