/*
 * Pairs an int group type with the list of PreSaleProductInfo products that belong to that group.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class PreSaleProductInfosWithGroup extends CtripBusinessBean implements Cloneable {

    /**
     * groupType is a bare int with no values declared in this class, and it starts at 0.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int groupType;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<PreSaleProductInfo> products;

    /**
     * products starts as an empty list, so a group with nothing decoded simply has no items.
     */
    public PreSaleProductInfosWithGroup() {
        this.groupType = 0;
        this.products = new ArrayList<PreSaleProductInfo>();
        super.realServiceCode = "";
    }

}
