/*
 * Describes one extended hotel service for a detail tag: a template type, a display name, a page
 * mapping code, a parameter model and an extension model. Each field carries two annotations, a
 * positional SerializeField with index 0 to 4 and a ProtoBufferField with tag 1 to 5, so each
 * index is its tag minus one. Adding or reordering a field means updating both annotations. The
 * format strings of serviceType and serviceMap repeat the code lists written in their doc
 * comments, so a changed code list must be changed in both places.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 酒店服务详细信息
 */
public class DetailTagExtendServiceBasicInfo
        extends CtripBusinessBean implements Cloneable {
    /**
     * The constructor runs after the field initialisers, so serviceParaModel and
     * serviceExtendInfoModel are already non-null objects, even though SerializeField marks both
     * as NullableClass.
     */
    public DetailTagExtendServiceBasicInfo() {
        // Uses the same fixed service code as DetailTagHotelBasicInfo.
        super.realServiceCode = "15005003";
    }

    /// <summary>
    /// 服务模板类型
    /// 1：H5跳转类 ;2：Native控制类
    /// </summary>
    @SerializeField(format = "1：H5跳转类 ;2：Native控制类"
            , length = 0, serverType = "", index = 0, require = true, type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32
            , label = ProtoBufferField.Label.OPTIONAL)
    public int serviceType = 0;

    /// <summary>
    /// 服务显示名称
    /// </summary>
    @SerializeField(format = ""
            , length = 0, serverType = "", index = 1, require = true, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING
            , label = ProtoBufferField.Label.OPTIONAL)
    public String serviceDisplayName = "";

    /// <summary>
    /// 深度服务页面映射类型
    /// 1 = 附近热卖酒店;2 = 特色酒店;3 = 同品牌酒店;4 = 比价入口 ;5 = 酒店问答
    /// </summary>
    @SerializeField(format = "1 = 附近热卖酒店;2 = 特色酒店;3 = 同品牌酒店;4 = 比价入口 ;5 = 酒店问答                  "
            , length = 0, serverType = "", index = 2, require = true, type = SerializeType.Int10)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32
            , label = ProtoBufferField.Label.OPTIONAL)
    public int serviceMap = 0;

    /// <summary>
    /// 服务参数model
    /// </summary>
    @SerializeField
            (format = ""
                    , length = 0, index = 3, require = true, serverType = "ServiceParameter", type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE
            , label = ProtoBufferField.Label.OPTIONAL)
    public ServiceParameter serviceParaModel=new ServiceParameter() ;

    /// <summary>
    /// 服务扩展类型model
    /// </summary>
    @SerializeField
            (format = ""
                    , length = 0, index = 4, require = true, serverType = "ServiceExtendInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE
            , label = ProtoBufferField.Label.OPTIONAL)
    public ServiceExtendInformation serviceExtendInfoModel = new ServiceExtendInformation();
}
