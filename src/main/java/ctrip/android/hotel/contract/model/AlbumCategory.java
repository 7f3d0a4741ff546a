/*
 * Names one album category by id and name and nests its picture categories as a repeated
 * PictureCategory message list at tag 3. The list starts empty, so a category with no picture sets
 * yields zero entries instead of null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * AlbumCategory
 * 相册分类
 */
public class AlbumCategory extends CtripBusinessBean implements Cloneable {
    public AlbumCategory()
    {
        super();
        super.realServiceCode = "";
    }

    //分类ID
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int categoryID = 0;
    //分类名称
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String categoryName = "";
    //分类下面的图集列表
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<PictureCategory> pictureCategoryList = new ArrayList<>();
}
