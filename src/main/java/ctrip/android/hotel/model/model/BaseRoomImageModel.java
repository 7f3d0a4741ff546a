/*
 * Holds image data for one base room type: an id, a room image link, a large image link and a list
 * of per-item image models. Unlike the other models in this package, it has only protobuf field
 * annotations and no SerializeField ones.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * @description: 基础房型图片信息
 */
public class BaseRoomImageModel extends CtripBusinessBean implements Cloneable {
    /*基础房型id
    CTTag:基础房型编码*/
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int baseRoomId = 0;
    /*图片链接
    CTTag:图片链接*/
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String roomUrl = "";
    /*基础房型图片项列表*/
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<BaseRoomImageItemModel> baseRoomItemList = new ArrayList();
    /*大图链接
    CTTag:大图链接*/
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String roomLargeUrl = "";

    /**
     * Every field starts non-null (0, empty strings, an empty list), so a fresh instance can be
     * read without null checks.
     */
    public BaseRoomImageModel() {
        // Sets the inherited realServiceCode to a fixed code string; each model shown here sets
        // its own.
        super.realServiceCode = "17100202";
    }

}
