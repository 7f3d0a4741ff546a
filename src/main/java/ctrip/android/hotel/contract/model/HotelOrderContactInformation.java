/*
 * Holds the contact details for an order as eight protobuf-mapped fields: name, two separate phone
 * fields, email, fax, confirmType, phone country code and an id number. Every string starts empty
 * and confirmType starts at 0.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * mobilephone and mobilephoneFG are separate tags (2 and 3), so setting one does not fill the
 * other. countryCode is kept apart from both numbers. Nothing in this class checks the format of
 * any value.
 */
public class HotelOrderContactInformation extends CtripBusinessBean implements  Cloneable{
    /**
     * 联系人姓名
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String name = "";
    /**
     * 联系人电话
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String mobilephone = "";
    /**
     * 联系人电话（FG）
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String mobilephoneFG = "";
    /**
     * 联系邮箱
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String email = "";
    /**
     * 传真
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String faxNumber = "";
    /**
     * 确认类型
     */
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.INT32,
            label = ProtoBufferField.Label.OPTIONAL)
    public int confirmType = 0;
    /**
     * 电话国家码
     */
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String countryCode = "";
    /**
     * 证件号码
     */
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String idCard = "";

    public HotelOrderContactInformation(){
        // Clears the inherited service code and leaves every contact field at its empty default.
        realServiceCode = "";
    }
}
