/*
 * Describes one filter option as a tree node. The repeated subFilterInfo field holds children of
 * this same type, so a whole hierarchy nests to any depth inside one message. Each node carries
 * its own selected flag, string identifiers, integer type and 64-bit queryBit.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * 自定义筛选信息
 */
public class SelfDefFilterInfo extends CtripBusinessBean implements Cloneable {

    /**
     * name starts empty, so an unnamed node reads as an empty string rather than null.
     */
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String name = "";

    /**
     * 筛选条件是否已选中
     */
    @ProtoBufferField(tag = 2, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean selected = false;

    /**
     * 筛选条件唯一标识
     */
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String signCode = "";

    /**
     * The child list below starts empty, so a leaf node has an empty list rather than null, and a
     * loop over a leaf's children runs zero times.
     */
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String tagTip = "";

    /**
     * 子筛选条件
     */
    @ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<SelfDefFilterInfo> subFilterInfo = new ArrayList<>();

    /**
     * 筛选条件对应多个子条件的关联关系
     */
    @ProtoBufferField(tag = 7, type = Datatype.INT64, label = Label.OPTIONAL)
    public long queryBit = 0;

    /**
     * 筛选条件类型
     */
    @ProtoBufferField(tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
    public int type = 0;

    /**
     * 筛选项ID
     */
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String filterId = "";

    /**
     * Only the inherited service code is blanked; children built through this same constructor get
     * the same empty code.
     */
    public SelfDefFilterInfo() {
        super.realServiceCode = "";
    }
}
