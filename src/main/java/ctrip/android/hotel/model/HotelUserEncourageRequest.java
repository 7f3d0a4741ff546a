/*
 * Defines the request for user encourage state with a service version and a data version. Unlike
 * the room literal request, its fields have only ProtoBufferField tags, 1 and 2, and no
 * SerializeField annotation.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelUserEncourageRequest extends CtripBusinessBean implements Cloneable {
    public HotelUserEncourageRequest() {
        super.realServiceCode = "15902401";
    }

    /**
     * 服务版本号	本项版本默认为0即可
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int serviceVersion = 0;
    /**
     * 激励状态数据版本号		详见CM字典版本号。拉取数据将从此版本号+1开始
     */
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int dataVersion = 0;

    /**
     * Logs and returns null if super.clone throws. There are no reference fields, so nothing
     * further is copied.
     */
    public HotelUserEncourageRequest clone() {
        HotelUserEncourageRequest cloneModel = null;
        try {
            cloneModel = (HotelUserEncourageRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
