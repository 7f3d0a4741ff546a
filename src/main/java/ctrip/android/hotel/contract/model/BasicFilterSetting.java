/*
 * Carries list paging and sorting settings as a protobuf-mapped bean: page index and size, a sort
 * key and direction, a user-selection flag, and options for a pre-count, pre-selected hotel ids
 * and skipping the sort.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.enumclass.BasicDirectionTypeEnum;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * preHotelIds holds several ids joined by commas in one string. For example, ids 101, 102 and 103
 * travel as "101,102,103", and the reader must split them.
 */
public class BasicFilterSetting extends CtripBusinessBean implements Cloneable{

    /**
     * 页面索引, 从第一页开始
     */
    @ProtoBufferField(tag = 1,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int pageIndex = 0;
    /**
     * 每页的结果数
     */
    @ProtoBufferField(tag = 2,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int pageSize = 0;
    /**
     * 排序类型
     */
    @ProtoBufferField(tag = 3,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int orderBy = 0;
    /**
     * direction starts at BasicDirectionTypeEnum.NULL, so a new instance carries no explicit sort
     * direction until one is set.
     */
    @ProtoBufferField(tag = 4,
            type = Datatype.ENUM,
            label = Label.OPTIONAL)
    public BasicDirectionTypeEnum direction = BasicDirectionTypeEnum.NULL;
    /**
     * 是否是用户选择
     */
    @ProtoBufferField(tag = 5,
            type = Datatype.BOOL,
            label = Label.OPTIONAL)
    public boolean isSelectedByUser = false;
    /**
     * If not zero, return only the PreCount before high score hotels;
     */
    @ProtoBufferField(tag = 6,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int preCount = 0;
    /**
     * 预处理酒店的ID的逗号分割的字符串
     */
    @ProtoBufferField(tag = 7,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String preHotelIds = "";
    /**
     * NoNeedSort
     */
    @ProtoBufferField(tag = 8,
            type = Datatype.BOOL,
            label = Label.OPTIONAL)
    public boolean noNeedSort = false;

    /**
     * pageIndex and pageSize both start at 0, so callers set them explicitly when asking for a
     * page.
     */
    public BasicFilterSetting(){
        realServiceCode = "";
    }
}
