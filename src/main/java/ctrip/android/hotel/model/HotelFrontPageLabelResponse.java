/*
 * Response bean for service 15400101, pairing with HotelFrontPageLabelRequest, with SerializeField
 * indexes 0 to 2 for a status code, an optional message and a required list of
 * HotelLableInformationModel typed HotelLableInformation on the server side. clone swaps the
 * shallow-copied list reference for the one from BusinessListUtil.cloneList.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelLableInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 首页标签信息查询
 */
public class HotelFrontPageLabelResponse extends CtripBusinessBean implements Cloneable {

    public HotelFrontPageLabelResponse() {
        super.realServiceCode = "15400101";
    }

    /**
     * Per the format string, 200 means success, 300 to 399 an SOA timeout or error, 400 to 499
     * invalid client parameters, and 500 to 599 a service timeout or error.
     */
    @SerializeField(format = "200 = 数据返回成功;300~399 = SOA超时或异常;400`499 = 客户端参数不合法;500~599 = 服务超时或异常", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int result = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "HotelLableInformation", type = SerializeType.List)
    public ArrayList<HotelLableInformationModel> hotelLableInfoList = new ArrayList<>();


    @Override
    public HotelFrontPageLabelResponse clone() {

        HotelFrontPageLabelResponse result = null;
        try {
            result = (HotelFrontPageLabelResponse) super.clone();

            result.hotelLableInfoList = BusinessListUtil.cloneList(hotelLableInfoList);

        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}
