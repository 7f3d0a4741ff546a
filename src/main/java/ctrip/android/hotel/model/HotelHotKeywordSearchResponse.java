/*
 * A response bean holding a result code, a message and a list of recommended keyword models, at
 * serializer indexes 0 to 2. clone sets the copy's list from BusinessListUtil.cloneList. The
 * constructor sets service code 17004001, matching HotelHotKeywordSearchRequest.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelHotKeywordModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class HotelHotKeywordSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * No format is given for this code, so the value ranges used by other responses are not stated
     * for it.
     */
    @SerializeField(index = 0, type = SerializeType.Int4, require = true)
    public int result = 0; //返回结果
    /**
     * Unlike resultMessage in the other responses, this one is marked require=true.
     */
    @SerializeField(index = 1, type = SerializeType.Dynamic, require = true)
    public String resultMessage = ""; //返回信息
    /**
     * Required and read as server type HotelHotKeyword. It starts as an empty list.
     */
    @SerializeField(index = 2, serverType = "HotelHotKeyword", type = SerializeType.List, require = true)
    public ArrayList<HotelHotKeywordModel> hotelHotKeywordList = new ArrayList<HotelHotKeywordModel>(); //推荐关键字

    /**
     * An exception in super.clone makes this return null. An exception in cloneList returns the
     * copy with its list unreplaced. Either case is logged.
     */
    @Override
    public HotelHotKeywordSearchResponse clone() {
        HotelHotKeywordSearchResponse _cloneResponse = null;
        try {
            _cloneResponse = (HotelHotKeywordSearchResponse) super.clone();
            _cloneResponse.hotelHotKeywordList = (ArrayList<HotelHotKeywordModel>) BusinessListUtil.cloneList(hotelHotKeywordList);
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return _cloneResponse;
    }

    public HotelHotKeywordSearchResponse() {
        super();
        realServiceCode = "17004001";
    }
}
