/*
 * Describes an owner profile using six strings, three nested beans and a trailing string. Each
 * field has a SerializeField index from 0 to 9 and a protobuf tag from 1 to 10, so every tag is
 * its index plus one. Two fields reuse HotelOwnerSubInfo, and every nested bean is created eagerly
 * so none is null on a new instance. The constructor sets the same service code that
 * HotelOwnerSubInfo sets.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelOwnerInforamtion extends CtripBusinessBean implements Cloneable {


    /**
     * Every field in this bean is marked require = true for SerializeField, while its protobuf
     * label is OPTIONAL.
     */
    @SerializeField(format = "", length = 0, require = true, type = SerializeType.Dynamic, serverType = "", index = 0)
    @ProtoBufferField( tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String ownerName = "";


    /**
     * Index 1 and tag 2 keep the offset of one that holds across all ten fields.
     */
    @SerializeField(format = "", length = 0, require = true, type = SerializeType.Dynamic, serverType = "", index = 1)
    @ProtoBufferField( tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String ownerProvince = "";


    @SerializeField(format = "", length = 0, require = true, type = SerializeType.Dynamic, serverType = "", index = 2)
    @ProtoBufferField( tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String ownerPhotoUrl = "";


    @SerializeField(format = "", length = 0, require = true, type = SerializeType.Dynamic, serverType = "", index = 3)
    @ProtoBufferField( tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String ownerIntro = "";


    @SerializeField(format = "", length = 0, require = true, type = SerializeType.Dynamic, serverType = "", index = 4)
    @ProtoBufferField( tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String ownerSubTitle = "";


    @SerializeField(format = "", length = 0, require = true, type = SerializeType.Dynamic, serverType = "", index = 5)
    @ProtoBufferField( tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String jumpTitle = "";


    /**
     * The three nested beans use the NullableClass SerializeField type and the MESSAGE protobuf
     * type. The eager default keeps this field non-null until something assigns null.
     */
    @SerializeField(format = "", length = 0, require = true, type = SerializeType.NullableClass, serverType = "", index = 6)
    @ProtoBufferField( tag = 7, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)

    public HotelBasicItemSetting basicItemSettingModel = new HotelBasicItemSetting();


    /**
     * ownerShowInfoModel and hotelShowInfoModel share the HotelOwnerSubInfo type and differ only
     * by index and tag: 7 and 8 here, versus 8 and 9 for hotelShowInfoModel.
     */
    @SerializeField(format = "", length = 0, require = true, type = SerializeType.NullableClass, serverType = "", index = 7)
    @ProtoBufferField( tag = 8, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)

    public HotelOwnerSubInfo ownerShowInfoModel = new HotelOwnerSubInfo();


    /**
     * A separate instance from ownerShowInfoModel, so changing one does not affect the other.
     */
    @SerializeField(format = "", length = 0, require = true, type = SerializeType.NullableClass, serverType = "", index = 8)
    @ProtoBufferField( tag = 9, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)

    public HotelOwnerSubInfo hotelShowInfoModel = new HotelOwnerSubInfo();


    /**
     * The last field, at index 9 and tag 10; a new field would take index 10 and tag 11 to keep
     * the offset of one.
     */
    @SerializeField(format = "", length = 0, require = true, type = SerializeType.Dynamic, serverType = "", index = 9)
    @ProtoBufferField( tag = 10, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String bossCommentInfo = "";


    /**
     * Writes 15100202 into the inherited service code, the same value HotelOwnerSubInfo sets, so
     * the outer bean and its nested sub-info beans carry one code.
     */
    public HotelOwnerInforamtion() {
         super.realServiceCode  = "15100202";
    }

}
