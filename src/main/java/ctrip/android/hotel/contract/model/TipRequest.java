/*
 * Builds the request for a tip lookup. It carries hotel, room, supplier, city and stay dates, plus
 * flags and scope lists, all as protobuf-mapped fields. Scalars default to 0, false or an empty
 * string, and the two repeated fields start as empty ArrayLists.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class TipRequest extends CtripBusinessBean implements Cloneable {

    /**
     * This marker of the calling spot is sent as free text, and the bean does not check it against
     * any fixed list.
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String sourceFromTag = "";//操作点标记
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int hotelId = 0;//hotelId
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int roomId = 0;//房型编号
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int supplierId = 0;//供应商id
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int cityId = 0;//酒店所在城市id
    @ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String checkin = "";//入住日期
    @ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String checkout = "";//离店日期
    @ProtoBufferField(tag = 8, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
    public boolean isStudentWelfare = false;//是否学生优惠
    @ProtoBufferField(tag = 9, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
    public boolean showTupleTip = false;
    /**
     * Per its comment, 0 shows the tip on the second-level page only, while 1 also shows it on the
     * list page. Unset means 0.
     */
    @ProtoBufferField(tag = 10, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int showLevel = 0;//定义显示层级， 例如 0显示二级页展示  1 额外展示到列表页
    @ProtoBufferField(tag = 11, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
    public boolean isHourRoom = false;//是否钟点房, true-是
    /**
     * This is the only DOUBLE field in the request, and it defaults to 0.
     */
    @ProtoBufferField(tag = 12, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.DOUBLE)
    public double confirmTime = 0;

    /**
     * Per its comment, 1 is the list scene and 2 is the second-level page. Other values are not
     * constrained here.
     */
    @ProtoBufferField(tag = 13, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int applicativeAreaPropertyValueId = 0;//当前场景 1 列表 2 二级页等
    /**
     * Because the field is REPEATED, one request can name several scopes. For example, the list
     * [1, 3] asks for both cashback and points tips.
     */
    @ProtoBufferField(tag = 14, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.INT32)
    public java.util.ArrayList<Integer> applicabilityId = new java.util.ArrayList<Integer>();//适用范围 1-返现 2-日历价 3-积分
    @ProtoBufferField(tag = 15, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
    public boolean isHMT = false;//是否为促销九
    /**
     * The cancellation policy lines go as a repeated string list, and their order in the ArrayList
     * is the order in which they are sent.
     */
    @ProtoBufferField(tag = 16, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.STRING)
    public java.util.ArrayList<String> cancelContents = new java.util.ArrayList<String>();//取消政策

    public TipRequest() {
        super.realServiceCode = "";
    }
}
