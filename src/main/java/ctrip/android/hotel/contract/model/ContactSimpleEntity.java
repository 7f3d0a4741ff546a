package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * {zh}记录酒店的联系方式{/zh}
 * {en} Record how to Contact Hotel {/en}
 */

@SuppressWarnings({"unused", "serial", "MismatchedReadAndWriteOfArray"})
public class ContactSimpleEntity extends CtripBusinessBean implements Cloneable {

    /**
     * {zh}联系方式的类型，比如说phon ,email,wechat 等等{/zh}
     * {en}The type of contact, such as phon, email, wechat, etc.{/en}
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String key = "";

    /**
     * {zh}联系方式的具体内容{/zh}
     * {en}The specific content of the contact method{/en}
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String contactValue = "";

    /**
     * {zh}联系方式的图标{/zh}
     * {en}Icon of Contact Information{/en}
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String icon = "";

    /**
     * {zh}联系方式到名称（比如说：直连酒店）{/zh}
     * {en}Name of contact method (for example: direct connection hotel {/en}
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String title = "";

    // The constructor leaves all four strings at their empty defaults, so an entity built without
    // data holds no null fields.
    public ContactSimpleEntity() {
        // The service code stays empty, as in most models in this package.
        super.realServiceCode = "";
    }
}
