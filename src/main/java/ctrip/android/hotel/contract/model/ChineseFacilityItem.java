/*
 * One entry made of an INT32 type code at tag 1 and a title string at tag 2.
 * ChineseHotelInformation keeps a list of these entries.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * \u9152\u5e97\u80fd\u529b
 *
 */
public class ChineseFacilityItem extends CtripBusinessBean implements Cloneable {

    public ChineseFacilityItem() {
        super.realServiceCode = "";

        // The type starts at 0 and the title at an empty string until they are set.
        itemType = 0;
        itemTitle = "";
    }

    /**
     * \u9152\u5e97\u80fd\u529btype
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 1,
        type = Datatype.INT32
    )
    public int itemType;

    /**
     * \u9152\u5e97\u80fd\u529bname
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 2,
        type = Datatype.STRING
    )
    public String itemTitle;
}
