/*
 * Holds a query page configuration as a CtripBusinessBean: two REPEATED string lists at tags 1 and
 * 2, and three optional strings for a bottom bar and colours.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class QueryPageFestivalCityConfig extends CtripBusinessBean implements Cloneable {

    /**
     * Unlike QueryPageBottomFestivalCityConfig, icons here are plain strings (tag 2) rather than
     * QueryPageBottomIcon messages; both lists start empty.
     */
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.REPEATED)
    public ArrayList<String> liftImgs = new ArrayList();
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.REPEATED)
    public ArrayList<String> icons = new ArrayList();
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String bottomBar = "";
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String textColor = "";
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String ixBottomColor = "";

    public QueryPageFestivalCityConfig() {
        super();
        this.realServiceCode = "";
    }


}
