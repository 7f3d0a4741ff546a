/*
 * Request holding a nullable module config search information model at index 0. The model is
 * created up front in the constructor. The service code is the same one the module config search
 * response sets.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelModuleConfigSearchInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 名称：查询模块配置请求
 */
public class HotelModuleConfigSearchRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "HotelModuleConfigSearchInformation", type = SerializeType.NullableClass)
    public HotelModuleConfigSearchInformationModel searchInfoModel;

    public HotelModuleConfigSearchRequest() {
        this.searchInfoModel = new HotelModuleConfigSearchInformationModel();

        super.realServiceCode = "15005601";
    }

    @Override
    public HotelModuleConfigSearchRequest clone() {
        HotelModuleConfigSearchRequest clone = null;
        try {
            clone = (HotelModuleConfigSearchRequest) (super.clone());
            // A null model is left as is, so clone works on requests whose model was cleared.
            // Exceptions are logged and may leave the returned value null.
            if (searchInfoModel != null) {
                clone.searchInfoModel = this.searchInfoModel.clone();
            }
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return clone;
    }
}
