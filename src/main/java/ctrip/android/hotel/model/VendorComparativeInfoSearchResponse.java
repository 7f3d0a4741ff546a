/*
 * Holds the reply to a vendor comparison search: a status code, a message, a hotel name, a list of
 * room records and a list of display settings. Each field carries a SerializeField tag whose index
 * numbers it from 0 to 4. The constructor writes a fixed service code into the inherited
 * realServiceCode, and clone copies the object and then replaces both lists with the results of
 * BusinessListUtil.cloneList.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelBaseRoomInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.android.basebusiness.sotp.models.BasicItemSettingModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class VendorComparativeInfoSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Per the format text, 0 means success, 1 a service error and 2 no available room, so the
     * default of 0 reads as success until a response fills it.
     */
    @SerializeField(index = 0, type = SerializeType.Int4, require = true, serverType = "", format = "0 = 成功;1 = 服务异常;2 = 无可用房型", length = 0)
    public int result = 0;
    @SerializeField(index = 1, type = SerializeType.Dynamic, require = true, serverType = "", format = "", length = 0)
    public String resultMessage = "";
    @SerializeField(index = 2, type = SerializeType.Dynamic, require = true, serverType = "", format = "", length = 0)
    public String hotelName = "";
    @SerializeField(index = 3, type = SerializeType.List, require = false, serverType = "HotelBaseRoomInformation", format = "", length = 0)
    public ArrayList<HotelBaseRoomInformationModel> hotelBaseRoomInfoList = new ArrayList<>();
    /**
     * The format text marks entry kinds 1 and 2 as the comparison page's title text and top text.
     */
    @SerializeField(index = 4, type = SerializeType.List, require = false, serverType = "BasicItemSetting", format = "1=比价页标题文案;2= 比价页顶部文案", length = 0)
    public ArrayList<BasicItemSettingModel> messageList = new ArrayList<>();

    public VendorComparativeInfoSearchResponse() {
        super.realServiceCode = "15005901";
    }

    @Override
    public VendorComparativeInfoSearchResponse clone() {
        VendorComparativeInfoSearchResponse newObj = null;
        try {
            newObj = (VendorComparativeInfoSearchResponse) super.clone();
            newObj.hotelBaseRoomInfoList = BusinessListUtil.cloneList(this.hotelBaseRoomInfoList);
            newObj.messageList = BusinessListUtil.cloneList(this.messageList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newObj;
    }
}
