package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.business.ViewModel;

public class RecommendProductDetailViewModel extends ViewModel {
    public String productName = "";//产品名
    public String productDesc = "";//产品描述
    /**
     * All four price fields start as empty models, not null.
     */
    public HotelTinyPriceViewModel salePrice = new HotelTinyPriceViewModel();//产品价格
    public HotelTinyPriceViewModel oriPrice = new HotelTinyPriceViewModel();//原价
    public String distanceRemark = "";//距离备注
    public HotelTinyPriceViewModel totalPrice = new HotelTinyPriceViewModel();//产品总价
    public String moreInfo = "";//更多信息
    public String imageUrl = "";//图片地址
    public String jumpUrl = "";//跳转地址
    public boolean hasGift = false;//送礼中
    public String person = "";
    public HotelTinyPriceViewModel savePrice = new HotelTinyPriceViewModel();//优惠

    /** a product of the list, or the "more products" entry at its end */
    public enum ProductTypeEnum {
        Normal, MoreProduct
    }

    /** the kind of the entry (order result and order detail recommend lists) */
    public ProductTypeEnum productType = ProductTypeEnum.Normal;
    /** the address a tap on the entry opens (the more-products entry: the list page) */
    public String clickAction = "";
    /** the product's rating ("4.5") */
    public String commentScore = "";
    /** the cash back rate in percent ("5.0"); 0 for none */
    public String cashRefundRate = "";
    /** whether the product gives cash back */
    public boolean hasCashReturn = false;
    /** the area the product is in */
    public String zoneName = "";
    /** the kind of shop (shopping products) */
    public String shoppingTypeRemark = "";
    /** the car of a car rental product */
    public ctrip.android.hotel.contract.model.CarRentalRecommendDetail carRentalInfo;

    /**
     * Beyond the patch hook, this adds nothing to the base clean. The four price models are not
     * reset in this method.
     */
    @Override
    public void clean() {
        if (ASMUtils.getInterface("6ac38907a2f16423cc648b9863afa7c4", 1) != null) {
            ASMUtils.getInterface("6ac38907a2f16423cc648b9863afa7c4", 1).accessFunc(1, new Object[0], this);
            return;
        }
        super.clean();
    }
}
