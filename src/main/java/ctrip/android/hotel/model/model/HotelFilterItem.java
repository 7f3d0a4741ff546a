/*
 * Models one node of a filter tree. Each item has identifiers, a submission key, display text and
 * a type code, and it nests child items of the same class in filterList, so a whole tree hangs off
 * one root. clone() copies a node and swaps its child list for the result of cloneList.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.privateClass.BusinessListUtil;

import java.util.ArrayList;

// 酒店动态筛选项子级节点
public class HotelFilterItem extends CtripBusinessBean implements Cloneable {
    public HotelFilterItem() {
        super.realServiceCode = "15200001";
    }


    // 子级节点标识
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String iD = "";
    // 父级节点标识
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String parentID = "";
    // 条件字段，供接口提交用
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String key = "";
    // 显示名字
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String name = "";
    // 描述
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String desp = "";
    // 数据类型：0-文本；1-国内星级条件集合；2-国内评分条件集合；3-国内关键字过滤条件；4-国际星级条件集合
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int type = 0;
    // 子项的集合
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelFilterItem> filterList = new ArrayList<HotelFilterItem>();

    @Override
    public HotelFilterItem clone() {
        HotelFilterItem sr = null;
        try {
            sr = (HotelFilterItem) super.clone();
            // super.clone() leaves filterList pointing at the original's list; reassigning it here
            // means the copy does not keep that same reference, and the children are handled
            // however cloneList treats each item.
            sr.filterList = BusinessListUtil.<HotelFilterItem>cloneList(this.filterList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when super.clone() throws; if cloneList throws instead, the returned copy still
        // shares the original's filterList.
        return sr;
    }
}
