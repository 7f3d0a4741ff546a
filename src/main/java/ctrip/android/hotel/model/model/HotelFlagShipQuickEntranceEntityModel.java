/*
 * Describes a flagship-store quick entrance: a group id and a store type as longs, a title, a logo
 * address, a jump address and a repeated list of HotelFlagShipMemberRightsInformationModel rights.
 * Only protobuf tags 1 to 6 are declared. clone() builds on super.clone() and then replaces the
 * copy's list with the one BusinessListUtil.cloneList returns.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.privateClass.BusinessListUtil;

import java.util.ArrayList;

public class HotelFlagShipQuickEntranceEntityModel extends CtripBusinessBean implements
        Cloneable{
    public HotelFlagShipQuickEntranceEntityModel() {
        super();
        this.realServiceCode = "15102001";
    }
    /**
     * 集团id
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long mgrGroupId = 0;
    /**
     * 旗舰店类型
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long flagShipType = 0;
    /**
     * 标题
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String title = "";
    /**
     * logo地址
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String logoUrl = "";
    /**
     * 权益信息
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelFlagShipMemberRightsInformationModel> memberRightsList = new ArrayList<HotelFlagShipMemberRightsInformationModel>();
    /**
     * 跳转地址
     */
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String jumpUrl = "";


    @Override
    public HotelFlagShipQuickEntranceEntityModel clone() {
        HotelFlagShipQuickEntranceEntityModel item = null;
        try {
            // The other fields are primitives or Strings and need no further work; only
            // memberRightsList is reassigned, with the result of cloneList called on this object's
            // list. If super.clone() throws, the trace is printed and null is returned. If
            // cloneList throws instead, the trace is printed and the copy from super.clone() is
            // still returned, with memberRightsList left as that call produced it.
            item = (HotelFlagShipQuickEntranceEntityModel) super.clone();
            item.memberRightsList = BusinessListUtil
                    .cloneList(memberRightsList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
}
