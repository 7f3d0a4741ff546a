/*
 * Describes a third-party channel for a booking: the channel id, login and registration flags, tip
 * and remark texts, a logout-display flag, and the member's names in a nested message.
 */
package ctrip.android.hotel.model.model.orderbooking;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelReservationThirdPartInfo extends CtripBusinessBean implements Cloneable {
    //第三方渠道ID
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int thirdPartTypeId = 0;
    //是否已经登录
    @ProtoBufferField(tag = 2, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isLogin = false;
    //是否需要注册
    @ProtoBufferField(tag = 3, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isNeedRegist = false;
    //第三方登录信息
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String thirdPartTip = "";
    /**
     * Created eagerly so the name fields can be read even when no member data has been set.
     */
    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelThirdPartMemberInfo thirdPartMemberInfo = new HotelThirdPartMemberInfo();
    @ProtoBufferField(tag = 6, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isShowLogout = false;
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String thirdPartRemark = "";

    /**
     * Sets the inherited service code to the value the other beans here use.
     */
    public HotelReservationThirdPartInfo() {
        this.realServiceCode = "17020201";
    }
}
