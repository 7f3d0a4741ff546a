/*
 * Describes one picture category with its counts, pictures, warning text and child categories.
 * Because subPictureCategoryList holds more PictureCategory objects, categories form a tree of any
 * depth.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class PictureCategory extends CtripBusinessBean implements Cloneable
{
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int categoryID; //图片分类ID
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String categoryName; //顶部图片分类中文名
    /**
     * categoryCount and categoryShowNum are separate stored values; nothing in this class ties
     * either one to the size of albumPictureList.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int categoryCount; //分类下照片总数
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<AlbumPicture> albumPictureList; //该分类下的图片
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<PictureCategory> subPictureCategoryList; //下级图片分类
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int categoryShowNum; //分类下待展示的图片数量
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String categoryWarning; //中间提示文案

    public PictureCategory()
    {
        super.realServiceCode = "";
        categoryID = 0;
        categoryName = "";
        categoryCount = 0;
        albumPictureList = new ArrayList<AlbumPicture>();
        // Only an empty list is made here, not a child PictureCategory, so construction does not
        // recurse. Leaf categories keep this empty list.
        subPictureCategoryList = new ArrayList<PictureCategory>();
        categoryShowNum = 0;
        categoryWarning = "";

    }
}
