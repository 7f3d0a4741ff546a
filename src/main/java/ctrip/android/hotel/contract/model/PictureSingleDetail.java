/*
 * Holds one picture URL string as protobuf field tag 1, starting as an empty string with an empty
 * service code.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class PictureSingleDetail extends CtripBusinessBean implements Cloneable
{
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String pictureUrl; //出行人照片上传服务返回结果

    public PictureSingleDetail()
    {
        super.realServiceCode = "";
        pictureUrl = "";

    }
}
