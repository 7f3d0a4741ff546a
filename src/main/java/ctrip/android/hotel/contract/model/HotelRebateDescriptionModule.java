/*
 * Pairs a key, which picks a piece of rebate description text, with a value that fills the {1}
 * placeholder in that text.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * itemKey is marked required and placeHolderStr is not. placeHolderStr stays empty when the text
 * has nothing to fill, as for bindingCard; for backAmount it carries a list such as "2，3，5".
 */
public class HotelRebateDescriptionModule extends CtripBusinessBean implements Cloneable
{
    //文档明细的Key,根据了不同的key获得不同的值
//    如出行基金第一步：ItemKey = FirstRUL ,placeHolderStr = ""
//    申请金额：ItemKey = basicAmt,:placeHolderStr = ""
//    绑卡：ItemKey = bindingCard,:placeHolderStr = ""
//    返钱时间:ItemKey = backAmount,:placeHolderStr = "2，3，5"
    @SerializeField(format ="" , index =0, length =0, require =true,serverType ="",type =  SerializeType.Dynamic)
    @ProtoBufferField (tag=1, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String itemKey = "";
    
    //根据基础文档的中的{1} 占位值
    @SerializeField(format ="" , index =1, length =0, require =false,serverType ="",type =  SerializeType.Dynamic)
    @ProtoBufferField (tag=2, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String placeHolderStr = "";
    
    public HotelRebateDescriptionModule ()
    {
        super.realServiceCode = "15002103";
    }
}
