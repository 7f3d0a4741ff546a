/*
 * Holds a contact person's details as a protobuf-mapped bean: names in several forms, sex, mobile
 * number, birthday, document number and type, and email. Every field except cardType is a string,
 * including birthday and sex, so nothing here enforces a format and callers validate or parse the
 * values.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * The English given and family names are stored separately in firstNameEN and lastNameEN, while
 * name and nameCN are single strings. Code that fills a form must choose which set of names to
 * use.
 */
public class BasicTravelOwnerType extends CtripBusinessBean implements Cloneable{

    /**
     * 联系人姓名
     */
    @ProtoBufferField(tag = 1,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String name = "";
    /**
     * 性别
     */
    @ProtoBufferField(tag = 2,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String sex = "";
    /**
     * 联系人手机号
     */
    @ProtoBufferField(tag = 3,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String mobile = "";
    /**
     * 联系人生日
     */
    @ProtoBufferField(tag = 4,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String birthday = "";
    /**
     * 联系人证件号
     */
    @ProtoBufferField(tag = 5,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String cardNo = "";
    /**
     * 联系人证件类型
     */
    @ProtoBufferField(tag = 6,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int cardType = 0;
    /**
     * 联系人电子邮箱
     */
    @ProtoBufferField(tag = 7,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String email = "";
    /**
     * 英文名
     */
    @ProtoBufferField(tag = 8,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String firstNameEN = "";
    /**
     * 英文姓
     */
    @ProtoBufferField(tag = 9,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String lastNameEN = "";
    /**
     * 中文名
     */
    @ProtoBufferField(tag = 10,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String nameCN = "";

    /**
     * The constructor only clears realServiceCode. The personal fields start empty and cardType
     * starts at 0.
     */
    public BasicTravelOwnerType(){
        realServiceCode = "";
    }
}
