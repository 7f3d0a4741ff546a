/*
 * Bean grouping a header (title, subtitle, titleIcon, jumpUrl) with three nested reward messages:
 * ReservationReward, CheckInReward and CheckOutReward. These use protobuf tags 1 to 7 and
 * capitalized fastjson keys, except "jumpUrl". Each nested message is built eagerly, so
 * constructing one EnjoyableReward also constructs three child beans.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class EnjoyableReward extends CtripBusinessBean implements Cloneable {

    @JSONField(name = "Title")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";
    @JSONField(name = "Subtitle")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String subtitle = "";
    @JSONField(name = "TitleIcon")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String titleIcon = "";
    /**
     * This key is lower-camel "jumpUrl", unlike the capitalized keys around it, so JSON must use
     * exactly that spelling.
     */
    @JSONField(name = "jumpUrl")
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String jumpUrl = "";
    @JSONField(name = "ReservationReward")
    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public ReservationReward reservationReward = new ReservationReward();
    @JSONField(name = "CheckInReward")
    @ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public CheckInReward checkInReward = new CheckInReward();
    /**
     * The JSON key is "CheckoutReward" while the field type is CheckOutReward; the key string, not
     * the class name, decides the match.
     */
    @JSONField(name = "CheckoutReward")
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public CheckOutReward checkoutReward = new CheckOutReward();

    public EnjoyableReward() {
        this.realServiceCode = "";
    }
}
