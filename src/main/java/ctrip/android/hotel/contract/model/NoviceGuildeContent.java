/*
 * Groups one bigGuide entry with a list of smallGuides entries, all of type
 * NoviceGuildeGuideEntity. It is itself nested inside NoviceGuildeInfo under tag 2.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class NoviceGuildeContent extends CtripBusinessBean implements Cloneable {

    @JSONField(name = "bigGuide")
    @ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public NoviceGuildeGuideEntity bigGuide = new NoviceGuildeGuideEntity();

    /**
     * Starts as an empty list, and bigGuide starts as a new entry, so both can be read without a
     * null check on a fresh object.
     */
    @JSONField(name = "smallGuides")
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<NoviceGuildeGuideEntity> smallGuides = new ArrayList<NoviceGuildeGuideEntity>();

    public NoviceGuildeContent() {
        super.realServiceCode = "";
    }

}
