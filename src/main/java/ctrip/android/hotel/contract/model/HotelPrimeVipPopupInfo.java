/*
 * Carries the member-privilege popup's content as optional string fields plus one integer member
 * type, bound to protobuf tags 1 to 13. Strings default to the empty string and memberType to 0,
 * so a field missing from a message reads as empty, not null. The fields ending in 2 hold the
 * newer page-header background, close button and text, next to the original background and icon
 * fields.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelPrimeVipPopupInfo extends CtripBusinessBean implements Cloneable
{
    //会员权益信息
    @ProtoBufferField (tag=1, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String memberInfo = "";
    //预估节省文案
    @ProtoBufferField (tag=2, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String preSavingsText = "";
    //更多权益URL
    @ProtoBufferField (tag=3, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String memberPrivilegeUrl = "";
    //弹窗背景图
    @ProtoBufferField (tag=4, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String imgBackground = "";
    //节省文案icon
    @ProtoBufferField (tag=5, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String imgPreSavings = "";
    //权益icon
    @ProtoBufferField (tag=6, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String imgIcons = "";
    //会员类型
    @ProtoBufferField (tag=7, type=ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int memberType = 0;
    //小喇叭抽象词
    @ProtoBufferField (tag=8, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String keySearch = "";
    //节省以后的icon
    @ProtoBufferField (tag=9, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String imgDiscount = "";
    //节省以后的icon(大图标)
    @ProtoBufferField (tag=10, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String imgDiscount2 = "";
    //新版页头背景
    @ProtoBufferField (tag=11, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String imgBackground2 = "";
    //新版页头关闭按钮
    @ProtoBufferField (tag=12, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String imgClose2 = "";
    //新版页头文案
    @ProtoBufferField (tag=13, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String h5UrlText2 = "";
    
    /**
     * The constructor leaves every field at its declared default.
     */
    public HotelPrimeVipPopupInfo ()
    {
        // Sets the inherited realServiceCode to an empty string, as the other nested models here
        // do, while request models such as HotelProductForBUSearchSetting set a fixed code.
        super.realServiceCode = "";
    }
}
