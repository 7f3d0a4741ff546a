/*
 * Describes one promotion applied to a price: its kind, amount, average amount, display text and
 * nested detail objects, each under a protobuf tag. amountIsDiscount says whether amount is a
 * discount (true) or some other figure (false), so code reading amount should check it first. type
 * starts at HotelPromotionTypeEnum.NULL, whose value is -1. The price and message fields start as
 * new objects, so they are non-null before any data arrives.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * operateFlagBitMap is an int of bit flags, and this class gives no meaning to any bit.
 */
public class HotelPromotionItem extends CtripBusinessBean implements Cloneable
{
    //优惠类型枚举
    @ProtoBufferField (tag=1, type=ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
    public HotelPromotionTypeEnum type = HotelPromotionTypeEnum.NULL;
    
    //优惠金额
    @ProtoBufferField (tag=2, type=ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    public PriceType amount = new PriceType ();
    
    //优惠值
    @ProtoBufferField (tag=3, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String itemValue = "";
    
    //操作标志位
    @ProtoBufferField (tag=4, type=ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int operateFlagBitMap = 0;
    
    //addinfo
    @ProtoBufferField (tag=5, type=ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public CouponAddInfo additionalInfo = new CouponAddInfo ();
    
    //amount 是不是优惠金额, false 代表是其他
    @ProtoBufferField (tag=6, type=ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean amountIsDiscount = false;
    
    //优惠金额显示文案
    @ProtoBufferField (tag=7, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String amountText = "";
    
    //优惠明细
    @ProtoBufferField (tag=8, type=ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public PriceDetailEffect priceDetailEffect = new PriceDetailEffect ();
    
    //优惠名称
    @ProtoBufferField (tag=9, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String promotionName = "";
    
    //均价优惠
    @ProtoBufferField (tag=10, type=ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    public PriceType avgAmount = new PriceType ();
    
    public HotelPromotionItem ()
    {
        super.realServiceCode = "";
    }
}
