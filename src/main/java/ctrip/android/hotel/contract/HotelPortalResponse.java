/*
 * Holds the reply carrying portal content: a status code and message, a validity time, a list of
 * portal info entries, and three bottom-bar styling strings for an image, a background colour and
 * a text colour. The constructor sets every value to 0, an empty string, an empty list or a new
 * ResponseHead. It then writes the same service code as HotelPortalRequest.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelPortalInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelPortalResponse extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public ResponseHead head;
    /**
     * 状态码
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int result;
    /**
     * 结果描述
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String resultMessage;
    /**
     * 有效期
     */
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int validityTime;
    /**
     * 运营位信息集合
     */
    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelPortalInfo> hotelPortalInfoList;
    /**
     * 底部栏背景图片
     */
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String bottomBarBackgroundImage;
    /**
     * 底部栏背景色
     */
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String bottomBarBackgroundColor;
    /**
     * 底部栏字体色
     */
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String bottomBarTextColor;

    public HotelPortalResponse() {
        head = new ResponseHead();
        result = 0;
        resultMessage = "";
        // validityTime is a plain int32 that starts at 0 when the reply leaves it unset.
        validityTime = 0;
        hotelPortalInfoList = new ArrayList<>();
        // The three bottom-bar strings start empty, and this class does no parsing of the colour
        // strings, so they stay plain text.
        bottomBarBackgroundImage = "";
        bottomBarBackgroundColor = "";
        bottomBarTextColor = "";

        super.realServiceCode = "15500101";
    }
}
