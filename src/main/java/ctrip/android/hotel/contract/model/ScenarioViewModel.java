/*
 * Holds one display entry as a flat message. Each public field carries a protobuf-style annotation
 * giving its tag, wire type and OPTIONAL label. Each field starts at an empty string, zero or an
 * empty nested object, so code reading an unset field gets that value instead of null. The
 * constructor does nothing beyond clearing the inherited service code.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * ScenarioViewModel 场景式展示信息
 */
public class ScenarioViewModel extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String desc = "";

    /**
     * 图标
     */
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String icon = "";

    /**
     * 副图标
     */
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String subIcon = "";

    /**
     * 跳转Url
     */
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String url = "";

    /**
     * 目的地Name
     */
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cityName = "";

    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String action = "";

    /**
     * Height and width are signed 32-bit integers. Both start at zero, so a zero size reads the
     * same as a size that was never filled in.
     */
    @ProtoBufferField(tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
    public int height = 0;

    @ProtoBufferField(tag = 9, type = Datatype.INT32, label = Label.OPTIONAL)
    public int width = 0;

    @ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
    public String subTitle = "";

    @ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
    public String traceKey = "";

    @ProtoBufferField(tag = 12, type = Datatype.STRING, label = Label.OPTIONAL)
    public String traceValue = "";

    @ProtoBufferField(tag = 13, type = Datatype.STRING, label = Label.OPTIONAL)
    public String provider = "";

    @ProtoBufferField(tag = 14, type = Datatype.INT32, label = Label.OPTIONAL)
    public int styleId = 0;

    /**
     * The nested popup is built as a fresh empty object with the outer bean, so right after
     * construction its fields can be read without a null check.
     */
    @ProtoBufferField(tag = 15, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public PopUpInfo memberPointRewardPopUp = new PopUpInfo();

    @ProtoBufferField(tag = 16, type = Datatype.STRING, label = Label.OPTIONAL)
    public String rewardTypeId = "";

    @ProtoBufferField(tag = 17, type = Datatype.INT32, label = Label.OPTIONAL)
    public int articleId = 0;

    @ProtoBufferField(tag = 18, type = Datatype.INT32, label = Label.OPTIONAL)
    public int leaderBoardId = 0;

    @ProtoBufferField(tag = 19, type = Datatype.STRING, label = Label.OPTIONAL)
    public String leftCornerIcon = "";

    /**
     * Tags here run from 1 to 21 with no gaps. A new field needs tag 22 or higher, because reusing
     * a number would make old and new data disagree about which field a value belongs to.
     */
    @ProtoBufferField(tag = 20, type = Datatype.STRING, label = Label.OPTIONAL)
    public String value = "";
    @ProtoBufferField(tag = 21, type = Datatype.STRING, label = Label.OPTIONAL)
    public String adTraceId = "";

    /**
     * Only the inherited service code is set, to empty; every other field keeps its initializer.
     */
    public ScenarioViewModel() {
        super.realServiceCode = "";
    }
}
