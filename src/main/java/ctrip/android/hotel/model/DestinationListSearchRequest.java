/*
 * Request for CMS dynamic destinations around a keyword, sending the client's current city and
 * stay dates; flag chooses which destination tag sets come back. The constructor sits above the
 * fields, but Java still runs the field initializers after super() and before the constructor
 * body.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * cms动态目的地 请求
 */
public class DestinationListSearchRequest extends CtripBusinessBean implements Cloneable {
    public DestinationListSearchRequest() {
        super();
        this.realServiceCode = "17000703";
    }

    @ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public RequestHead  head                 = new RequestHead();  //h5 没用到
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int          serviceVersion       = 0; //服务版本号，默认为0
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String       keyword              = ""; //关键词，例如“杭州”
    /**
     * Value 3 is the case the response's isNeedHideType note refers to, so only requests with flag
     * 3 make that response field meaningful.
     */
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int          flag                 = 0; //标识，0显示所有热门目的地Tag ；1显示酒店目的地Tag；2显示景点目的地Tag； 3只显示酒店目的地Tag,是否展示家的表情，若3 则展示
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String       extension            = ""; //扩展字段，
    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int          mapType              = 0; //目前没用到 0；
    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int          cityID               = 0; // 客户端当前城市ID
    @ProtoBufferField(tag = 7, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean      isHomestay           = false; //作用是当顾客选择非国内的H5，就只用这个热门目的地（isn't true），如果想要整SEO的就传true吧
    /**
     * Both dates start as empty strings while their notes say they must not be empty, so callers
     * set them before sending.
     */
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String       checkInDate          = ""; //入住日期,不能为空
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String       checkOutDate         = ""; //离店日期,不能为空


}
