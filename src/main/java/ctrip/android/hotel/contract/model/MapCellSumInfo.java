/*
 * Summarises one map grid cell for protobuf transport: how many hotels it holds, its rectangle,
 * its centre point and its cell type.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class MapCellSumInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    /**
     * 网格内的酒店数量
     */
    public int count = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.MESSAGE)
    /**
     * 矩形坐标
     */
    public RectangleCoordinate rectangleCoordinate = new RectangleCoordinate();
    /**
     * Longitude and latitude travel as strings, not numbers, so callers must parse them before
     * doing any coordinate arithmetic.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    /**
     * 中心点经度
     */
    public String poiLon = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    /**
     * 中心点纬度
     */
    public String poiLat = "";
    /**
     * A new instance holds 0, which is none of the cell types 1, 2 or 3 listed for this field.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT32)
    /**
     * 网格类型（1、2、3）
     */
    public int type = 0;

    public MapCellSumInfo() {
        this.realServiceCode = "";
    }
}
