/*
 * Models one encourage state record in the user encourage response, with ten optional
 * ProtoBufferField entries tagged 1 to 10 in declaration order. Restrictions such as country type
 * and city ids are kept as raw strings, so list syntax like [1,6,12] is carried as text and not
 * parsed here. operateType defaults to 0, which is neither of the 1 or -1 values its comment
 * lists.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelUserEncourage extends CtripBusinessBean implements Cloneable {
    /**
     * Uses the same service code string as the user encourage request and response.
     */
    public HotelUserEncourage() {
        super.realServiceCode = "15902401";
    }

    /**
     * 激励key		单个激励字段唯一标识，后端处理运营激励、领券等逻辑时使用
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int encourageKey = 0;
    /**
     * 页面id
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String page = "";
    /**
     * 网络适配规则		网络适配原样带回即可
     */
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String load = "";
    /**
     * [0,1]	该值为空缺省表示无限制

入港澳台、海外地域限制，可选值
0：海外
1：港澳台
     */
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String countryType = "";
    /**
     * 城市限制 	该值为空缺省表示无限制

城市限制
[1,6,12]
     */
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cityIds = "";
    /**
     * 起始时间
     */
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String startTime = "";
    /**
     * 结束时间
     */
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String endTime = "";
    /**
     * 操作类型：
1代表生效
-1代表失效		同一
encourageKey
多个操作的情况下，有更新时间的时候，更新生效时间晚的激励状态
     */
    @ProtoBufferField(tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
    public int operateType = 0;
    /**
     * 激励状态数据版本号		作为下次拉取激励状态共建数据版本号放入request（不是里面单个模块独立的版本号），如果此值比request带的版本（dataVersion）小，视为无更新
     */
    @ProtoBufferField(tag = 9, type = Datatype.INT32, label = Label.OPTIONAL)
    public int dataVersion = 0;
    /**
     * 激励状态数据		仅透传即可
     */
    @ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
    public String encourage = "";

    /**
     * Every field is an int or a String, so super.clone alone produces the copy; on exception the
     * error is logged and null is returned.
     */
    public HotelUserEncourage clone() {
        HotelUserEncourage cloneModel = null;
        try {
            cloneModel = (HotelUserEncourage) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
