/*
 * Gathers the core data of one package product: ids, name, nights, sales count and status, plus
 * nested details, tags and prices. It forms the productBaseInfo part of HotelPackageProductInfo,
 * and its priceInfo in turn holds the HotelPackagePriceInfo with its line items. The details,
 * product tags and price tags lists each decode into their own bean type. Nested single messages
 * are created in field initialisers, so no part of a new instance is null.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelPackageProductBaseInfo extends CtripBusinessBean implements Cloneable {
    @JSONField(name="ProductId",serialize=true)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int productId = 0;

    @JSONField(name="ProductType",serialize=true)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int productType = 0;

    /**
     * Repeated list in which each element is a HotelPackageProductDetail with icons, room images
     * and calendar items.
     */
    @JSONField(name="ProductDetails",serialize=true)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelPackageProductDetail> productDetails = new ArrayList<HotelPackageProductDetail>();

    @JSONField(name="ProductTags",serialize=true)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelPackageProductTag> productTags = new ArrayList<HotelPackageProductTag>();

    /**
     * Single OPTIONAL message allocated up front, so reading priceInfo.priceItems on a new
     * instance gives an empty list instead of failing.
     */
    @JSONField(name="PriceInfo",serialize=true)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelPackagePriceInfo priceInfo = new HotelPackagePriceInfo();

    @JSONField(name="PriceTags",serialize=true)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelPackagePriceTag> priceTags = new ArrayList<HotelPackagePriceTag>();

    /**
     * These two flags default to false. Nothing in this class keeps them consistent with each
     * other or with saleStatus.
     */
    @JSONField(name="CanReserveNow",serialize=true)
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean canReserveNow = false;

    @JSONField(name="FullRoom",serialize=true)
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean fullRoom = false;

    @JSONField(name="EffectiveDateInfo",serialize=true)
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelPackageEffectiveDateInfo effectiveDateInfo = new HotelPackageEffectiveDateInfo();

    /**
     * Counters are INT32 and Java int, so values above 2147483647 cannot be held on either the
     * JSON or the protobuf side.
     */
    @JSONField(name="SoldQuantity",serialize=true)
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int soldQuantity = 0;

    @JSONField(name="Nights",serialize=true)
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int nights = 0;

    /**
     * Status code with default 0. Its values are not defined in this class.
     */
    @JSONField(name="SaleStatus",serialize=true)
    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int saleStatus = 0;

    @JSONField(name="ProductName",serialize=true)
    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String productName = "";

    public HotelPackageProductBaseInfo() {
        super.realServiceCode = "";
    }
}
