/*
 * Holds supplementary data attached to a hotel business response as a protobuf message bean.
 * Repeated fields are lists of nested messages or longs, optional message fields hold nested
 * beans, and one flag is a plain boolean. Every field is created non-null: lists start empty and
 * nested messages start as default-constructed instances, so a new bean can be walked without null
 * checks. The order of fields on the wire is fixed by the tag values in the annotations, not by
 * the order of declaration.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * 额外数据
 */
public class HotelBusinessAdditionalData extends CtripBusinessBean
        implements Cloneable {

    /**
     * Tags 1 to 10 identify these fields in the encoded message. Renumbering one would make this
     * bean read or write a different field than peers using the same schema.
     */
    @ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelFoodGroupInfo> hotelFoodGroup = new ArrayList<>();

    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<RoomFoodOptionInfo> roomFoodOptions = new ArrayList<>();

    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelAdditionalInfo> relationProducts = new ArrayList<>();

    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelFireflyRedPacketDescription fireflyRedPacketDescription = new HotelFireflyRedPacketDescription();

    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelMemberBenefitInfo memberBenefitInfo = new HotelMemberBenefitInfo();

    @ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelPortalInfo> incentiveList = new ArrayList<>();

    /**
     * 提醒反馈
     */
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelTaskReminder taskReminder = new HotelTaskReminder();

    /**
     * 商品黑名单信息（被收藏过）
     */
    @ProtoBufferField(tag = 8, type = Datatype.INT64, label = Label.REPEATED)
    public ArrayList<Long> storedProductIdBlackList = new ArrayList<>();

    /**
     * 房间是否失效了
     */
    @ProtoBufferField(tag = 9, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean storeProductRoomExpired = false;

    /**
     * 红包宝箱功能描述开关
     */
    @ProtoBufferField(tag = 10, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelEncorageInfo hotelEncorageInfo = new HotelEncorageInfo();

    public HotelBusinessAdditionalData() {
        super.realServiceCode = "";
    }

}
