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
