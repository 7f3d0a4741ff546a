/*
 * Turns a recommended-product response (ProductInformation) into a display model. changeModel maps
 * the numeric product type to a CategoryType, copies each ProductDetail into a
 * RecommendProductDetailViewModel, and may append a trailing link entry. Both changeModel and
 * clean first ask ASMUtils.getInterface for an object under this class's key and a per-method
 * index. When one is returned, the call is forwarded to its accessFunc and the local body is
 * skipped. The built list keeps the order of productDetailList.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.ProductDetail;
import ctrip.android.hotel.contract.model.ProductInformation;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class RecommendProductViewModel extends ViewModel {
    /**
     * With these defaults, a fresh instance reports no category, an empty name and an empty
     * product list rather than nulls.
     */
    public CategoryType categoryType = CategoryType.None;
    public String categoryName = "";
    public ArrayList<RecommendProductDetailViewModel> productList = new ArrayList<>();

    //退券
    public static final int ProductCouponType_Return = 1;
    //送礼品卡
    public static final int ProductCouponType_Gift  = 2;

    /**
     * None is both the field default and the fallback for unknown product types in changeModel.
     */
    public static enum CategoryType {
        CateGroupon, //美食
        Ticket, //玩乐
        Ploy, //促销
        Car, //用车
        HighEndCate, //月子会所
        OverseasShopping, //境外商品
        DistrictHotel, //周边酒店
        None
    }

    @Override
    public void clean() {
        // The inherited clean runs only when getInterface returns null here; otherwise the
        // forwarded call replaces it entirely.
        if (ASMUtils.getInterface("858d5ef813c0c24265ee2f6d82e0c92c", 1) != null) {
            ASMUtils.getInterface("858d5ef813c0c24265ee2f6d82e0c92c", 1).accessFunc(1, new Object[0], this);
            return;
        }
        super.clean();
    }

    public static RecommendProductViewModel changeModel(ProductInformation information, boolean isHotelHomeComment) {
        if (ASMUtils.getInterface("858d5ef813c0c24265ee2f6d82e0c92c", 2) != null) {
            // accessFunc takes an Object array, so the boolean is boxed as a Byte (1 for true, 0
            // for false), and the result is cast back to this type.
            return (RecommendProductViewModel) ASMUtils.getInterface("858d5ef813c0c24265ee2f6d82e0c92c", 2).accessFunc(2, new Object[]{information, new Byte(isHotelHomeComment ? (byte) 1 : (byte) 0)}, null);
        }

        RecommendProductViewModel viewModel = new RecommendProductViewModel();
        viewModel.categoryName = information.title;
        // The type codes do not follow the enum's declaration order (3 is OverseasShopping, 4 is
        // Ploy), so an ordinal-based mapping would misclassify. Any code outside 1 to 7, such as 0
        // or 8, yields None.
        switch (information.productType) {
            case 1:
                viewModel.categoryType = CategoryType.CateGroupon;
                break;
            case 2:
                viewModel.categoryType = CategoryType.Ticket;
                break;
            case 3:
                viewModel.categoryType = CategoryType.OverseasShopping;
                break;
            case 4:
                viewModel.categoryType = CategoryType.Ploy;
                break;
            case 5:
                viewModel.categoryType = CategoryType.HighEndCate;
                break;
            case 6:
                viewModel.categoryType = CategoryType.Car;
                break;
            case 7:
                viewModel.categoryType = CategoryType.DistrictHotel;
                break;
            default:
                viewModel.categoryType = CategoryType.None;
                break;
        }
        // productDetailList must be non-null because the enhanced for loop dereferences it; an
        // empty list yields no product entries.
        for (ProductDetail product : information.productDetailList) {
            RecommendProductDetailViewModel pmodel = new RecommendProductDetailViewModel();
            pmodel.productName = product.productName;
            pmodel.productDesc = product.productDesc;
            pmodel.salePrice.currency = product.salePriceCurrency;
            pmodel.salePrice.price = product.salePrice;
            pmodel.oriPrice.currency = product.origPriceCurrency;
            pmodel.oriPrice.price = product.oriPrice;
            pmodel.distanceRemark = product.distanceRemark;
            pmodel.imageUrl = product.productImage;
            pmodel.jumpUrl = product.productDetailUrl;
            pmodel.totalPrice.price = product.totalPrice;
            pmodel.totalPrice.currency = product.totalPriceCurrency;
            // Bit value 2 of the flag map marks a gift. A map of 6 (binary 110) sets hasGift,
            // while 5 (binary 101) does not; hasGift is never cleared here.
            if ((product.tagFlagBitMap & 2) == 2) {
                pmodel.hasGift = true;
            }
            // This check must follow the totalPrice copy above. A positive total price replaces
            // the product's own detail URL with the list-level productListUrl.
            if (pmodel.totalPrice.price.priceValue > 0) {
                pmodel.jumpUrl = information.productListUrl;
            }
            // A null or empty person is skipped, so the entry keeps its default value.
            if (!StringUtil.emptyOrNull(product.person)) {
                pmodel.person = product.person;
            }
            pmodel.commentScore = product.hRatingOverAll;
            pmodel.zoneName = product.zoneName;
            pmodel.cashRefundRate = product.cashRefundRate;
            // The rate string is parsed as a double, so "0.05" sets hasCashReturn while "0" leaves
            // it false.
            pmodel.hasCashReturn = StringUtil.toDouble(product.cashRefundRate) > 0;
            pmodel.carRentalInfo = product.carRentalInfoModel;
            pmodel.savePrice.currency = product.savePriceCurrency;
            pmodel.savePrice.price = product.savePrice;
            viewModel.productList.add(pmodel);
        }
        // On the hotel home path with a non-empty list URL, a trailing "view more" entry carrying
        // only a name and that URL is appended. Three products therefore produce four entries.
        if (isHotelHomeComment && !StringUtil.emptyOrNull(information.productListUrl)) {
            RecommendProductDetailViewModel detail = new RecommendProductDetailViewModel();
            detail.productName = "查看更多";
            detail.jumpUrl = information.productListUrl;
            viewModel.productList.add(detail);
        }
        return viewModel;
    }

}
