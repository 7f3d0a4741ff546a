/*
 * Carries the bottom-area configuration of a query page as a CtripBusinessBean: a REPEATED list of
 * QueryPageBottomIcon messages at tag 1 plus string fields for a bottom bar and several colours at
 * tags 2 to 7.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class QueryPageBottomFestivalCityConfig extends CtripBusinessBean implements Cloneable {

    /**
     * Each QueryPageBottomIcon pairs an integer iconKey with a string iconValue; the list starts
     * empty, not null.
     */
    @ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<QueryPageBottomIcon> queryPageBottomIcon = new ArrayList();
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String bottomBar = "";
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String textColor = "";
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String ixBottomColor = "";
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String startColor = "";
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String endColor = "";

    /**
     * homeTextColor takes tag 7, after the start and end colours; every colour is a plain string
     * with no format check in this class.
     */
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String homeTextColor = "";

    public QueryPageBottomFestivalCityConfig() {
        super();
        this.realServiceCode = "";
    }


}
