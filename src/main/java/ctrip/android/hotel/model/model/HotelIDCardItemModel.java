/*
 * Pairs an ID-card type code with its display name. clone() is a plain super.clone() copy because
 * both fields are primitive or String.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelIDCardItemModel extends CtripBusinessBean implements Cloneable {

    /**
     * The format lists entries coded 13 through 30. Each entry is followed by a label and, after a
     * colon, a second number; for example, the first entry pairs 13 with 1 and the last pairs 30
     * with 100.
     */
    @SerializeField(format = "13=身份证:1;14=护照:2;15=学生证:3;16=军官证:4;17=驾驶证:6;18=回乡证:7;19=台胞证:8;20=港澳通行证:10;21=国际海员证:11;22=外国人永久居留证:20;23=旅行证:21;24=台湾通行证:22;25=士兵证:23;26=临时身份证:24;27=户口簿:25;28=警官证:26;29=其它:99;30=稍后提供:100", index = 0, length = 0, require = true, type = SerializeType.Int4, serverType = "")
    public int iDCardItem = 0;
    @SerializeField(format = "", index = 1, length = 0, require = true, type = SerializeType.Dynamic, serverType = "")
    public String iDCardName = "";

    public HotelIDCardItemModel() {
        super.realServiceCode = "15101401";
    }

    @Override
    public HotelIDCardItemModel clone() {
        HotelIDCardItemModel result = null;
        try {
            result = (HotelIDCardItemModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

}
