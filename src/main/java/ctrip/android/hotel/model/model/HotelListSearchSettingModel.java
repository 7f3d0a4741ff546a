/*
 * Holds list-search settings: a list of HotelIdSearchSettingModel entries plus two integer bitmaps
 * and a module source type. All of these have protobuf tags only. The clone override first copies
 * the bean through super.clone and then swaps in a list produced by BusinessListUtil.cloneList.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.privateClass.BusinessListUtil;

import java.util.ArrayList;

/**
 * <p>首页设置</p>
 */
public class HotelListSearchSettingModel extends CtripBusinessBean implements Cloneable {

    /**城市内酒店ID集合**/
    @ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelIdSearchSettingModel> searchHotelIdList = new ArrayList<>();
    /**查询控制位图**/
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int queryControlBitMap = 0;
    /**业务控制位图**/
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int businessControlBitMap = 0;
    /**模块来源**/
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int moduleSourceType = 0;

    public HotelListSearchSettingModel() {
        super.realServiceCode = "15100102";
    }

    @Override
    public HotelListSearchSettingModel clone(){
        // model starts as null, so if super.clone throws, the catch leaves it null and the method
        // returns null.
        HotelListSearchSettingModel model = null;
        try {
            model = (HotelListSearchSettingModel) super.clone();
            // Replaces the list that super.clone left in the copy with the list returned by
            // cloneList. If cloneList throws, the copy is still returned, holding whatever list
            // super.clone gave it.
            model.searchHotelIdList = BusinessListUtil.cloneList(searchHotelIdList);
        } catch (Exception e) {
            // Any exception is only printed, never rethrown, so callers must be ready for a null
            // or partly built copy.
            e.printStackTrace();
        }
        return model;
    }
}
