/*
 * Groups menu detail lines under one category name and a limit note. The details list is a
 * repeated message field holding XMenuDetailInfo items, and it starts as an empty list, so callers
 * can iterate or add to it without a null check.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class XMenuInfo extends CtripBusinessBean implements Cloneable {

    /**
     * Sets the inherited realServiceCode to empty.
     */
    public XMenuInfo() {
        this.realServiceCode = "";
    }

    /**
     * 分类名称
     */
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    @JSONField(name="CategoryName")
    public String categoryName = "";

    /**
     * 限制条件
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    @JSONField(name="LimitTips")
    public String limitTips = "";

    /**
     * 详情
     */
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    @JSONField(name="Details")
    public ArrayList<XMenuDetailInfo> details = new ArrayList<>();

}
