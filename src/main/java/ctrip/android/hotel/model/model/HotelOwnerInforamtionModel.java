/*
 * Bundles what a hotel-owner card shows: the owner's name, region, photo, introduction and
 * position, a jump title, an indicator block, owner and hotel sub-blocks, and the owner's comment.
 * Text fields are plain strings, while the three nested parts are further beans, one
 * HotelBasicItemSettingModel and two HotelOwnerSubInfoModel instances. Every field is marked
 * require = true, and each SerializeField index equals its protobuf tag minus one across tags 1 to
 * 10.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOwnerInforamtionModel extends CtripBusinessBean implements Cloneable {
    /**
     * Assigns the same service code as HotelOwnerSubInfoModel, the type of two of its nested
     * fields.
     */
    public HotelOwnerInforamtionModel() {
        super.realServiceCode = "15100202";
    }

    @SerializeField(index = 0, type = SerializeType.Dynamic, length = 0, require = true,
            serverType = "", format = "")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String ownerName = "";  // 老板名称
    @SerializeField(index = 1, type = SerializeType.Dynamic, length = 0, require = true,
            serverType = "", format = "")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String ownerProvince = "";  // 老板区域
    @SerializeField(index = 2, type = SerializeType.Dynamic, length = 0, require = true,
            serverType = "", format = "")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String ownerPhotoUrl = "";   // 老板头像url
    @SerializeField(index = 3, type = SerializeType.Dynamic, length = 0, require = true,
            serverType = "", format = "")
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String ownerIntro = "";  // 老板介绍
    @SerializeField(index = 4, type = SerializeType.Dynamic, length = 0, require = true,
            serverType = "", format = "")
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String ownerSubTitle = "";  // 老板职位
    @SerializeField(index = 5, type = SerializeType.Dynamic, length = 0, require = true,
            serverType = "", format = "")
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String jumpTitle = "";   // 跳转标题
    /**
     * Nested objects use SerializeType.NullableClass in the ordered format and MESSAGE in
     * protobuf; each starts as a new instance rather than null.
     */
    @SerializeField(index = 6, type = SerializeType.NullableClass, length = 0, require = true,
            serverType = "", format = "")
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelBasicItemSettingModel basicItemSettingModel = new HotelBasicItemSettingModel();  // 指标信息
    /**
     * ownerShowInfoModel and hotelShowInfoModel share the HotelOwnerSubInfoModel type, so each
     * holds an icon URL, a title and a jump URL; they differ only by position, index 7 and tag 8
     * versus index 8 and tag 9.
     */
    @SerializeField(index = 7, type = SerializeType.NullableClass, length = 0, require = true,
            serverType = "", format = "")
    @ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelOwnerSubInfoModel ownerShowInfoModel = new HotelOwnerSubInfoModel();  // 老板信息
    @SerializeField(index = 8, type = SerializeType.NullableClass, length = 0, require = true,
            serverType = "", format = "")
    @ProtoBufferField(tag = 9, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelOwnerSubInfoModel hotelShowInfoModel = new HotelOwnerSubInfoModel();  // 酒店信息
    /**
     * bossCommentInfo holds the highest index, 9, and tag 10, so a new field would take index 10
     * and tag 11 to keep the two numberings in step.
     */
    @SerializeField(index = 9, type = SerializeType.Dynamic, length = 0, require = true,
            serverType = "", format = "")
    @ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
    public String bossCommentInfo = "";  // 老板评语
}
