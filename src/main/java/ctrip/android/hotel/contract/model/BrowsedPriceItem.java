/*
 * Groups two string identifiers with two repeated sub-message lists at tags 1 to 4. One instance
 * can therefore carry any number of nested entries of two different types,
 * BaseRoomBrowsedPriceItem and SaleRoomBrowsedPriceItem.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * \u6d4f\u89c8\u8fc7\u7684\u4ef7\u683c
 *
 */
public class BrowsedPriceItem extends CtripBusinessBean implements Cloneable {

    public BrowsedPriceItem() {
        super.realServiceCode = "";

        hotelId = "";
        baseRoomId = "";
        // Both lists start empty rather than null, so code can iterate over them or add to them at
        // once. An instance with no nested entries keeps size 0.
        baseRoomBrowsedPriceItems = new ArrayList<BaseRoomBrowsedPriceItem>();
        saleRoomBrowsedPriceItems = new ArrayList<SaleRoomBrowsedPriceItem>();
    }

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 1,
        type = Datatype.STRING
    )
    public String hotelId;

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 2,
        type = Datatype.STRING
    )
    public String baseRoomId;

    /**
     * A REPEATED field of MESSAGE type encodes each list element as its own sub-message, in the
     * order the elements appear in the list.
     */
    @ProtoBufferField(
        label = Label.REPEATED,
        tag = 3,
        type = Datatype.MESSAGE
    )
    public ArrayList<BaseRoomBrowsedPriceItem> baseRoomBrowsedPriceItems;

    /**
     * \u6709roomId\u7684\u5b50\u4ef7\u683c
     */
    @ProtoBufferField(
        label = Label.REPEATED,
        tag = 4,
        type = Datatype.MESSAGE
    )
    public ArrayList<SaleRoomBrowsedPriceItem> saleRoomBrowsedPriceItems;
}
