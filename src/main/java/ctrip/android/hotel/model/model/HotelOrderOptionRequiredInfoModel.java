/*
 * Holds one configurable input item for a hotel order form as a plain data bean whose public
 * fields map to protobuf tags 1 to 9 through their annotations. Every field starts as zero, an
 * empty string or a newly built object, so a new instance holds no null references.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * 酒店订单可扩展用户信息
 */
public class HotelOrderOptionRequiredInfoModel extends CtripBusinessBean implements Cloneable {
    /**
     * Gives the bean a fixed service code through the inherited realServiceCode field.
     */
    public HotelOrderOptionRequiredInfoModel() {
        super.realServiceCode = "17020104";
    }

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int itemId = 0;//定义id
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int itemType = 0;//定义类型
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String itemName = "";//定义需要显示的项
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String placeHolder = "";//未输入是灰色提示信息
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String itemValue = "";//已经输入的信息
    /**
     * minValue and maxValue bound the character count of the entered value; both default to 0.
     */
    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int minValue = 0;//配置项填写需要字符的最小值
    @ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
    public int maxValue = 0;//配置项填写需要字符的最大值
    /**
     * Tag 8 is REPEATED, so each usage-time entry becomes one list element; the list exists from
     * construction, so an instance with no entries holds an empty list.
     */
    @ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelOptionaRequiredInfoUseDate> useDateList = new ArrayList<>();//使用时机
    @ProtoBufferField(tag = 9, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelOptionalRequiredInfoHolder holder = new HotelOptionalRequiredInfoHolder();//holder
}
