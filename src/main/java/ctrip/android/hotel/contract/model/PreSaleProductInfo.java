/*
 * Bundles everything shown for one presale product. basicInfo holds the PreSaleProductBasicItem
 * core, and the other fields attach Mall-prefixed beans for tags, price, labels, meals and URLs,
 * plus ProductPriceTagInfo price tags. PreSaleProductInfosWithGroup collects these into groups.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class PreSaleProductInfo extends CtripBusinessBean implements Cloneable {

    /**
     * Tags 1, 3 and 6 are single nested messages, and tags 2, 4, 5 and 7 are repeated ones stored
     * as ArrayLists.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public PreSaleProductBasicItem basicInfo;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<MallProductTagInfo> productTags;

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public MallProductPriceInfo priceInfo;

    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<MallProductLabelInfo> productLabels;

    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<MallProductMealInfo> mealInfos;

    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public MallProductUrlInfo urlInfo;

    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<ProductPriceTagInfo> priceTags;

    /**
     * The constructor builds a new instance for each of the seven fields, three nested beans and
     * four lists, so none starts null and no two products share a list.
     */
    public PreSaleProductInfo() {
        this.basicInfo = new PreSaleProductBasicItem();
        this.productTags = new ArrayList<MallProductTagInfo>();
        this.priceInfo = new MallProductPriceInfo();
        this.productLabels = new ArrayList<MallProductLabelInfo>();
        this.mealInfos = new ArrayList<MallProductMealInfo>();
        this.urlInfo = new MallProductUrlInfo();
        this.priceTags = new ArrayList<ProductPriceTagInfo>();
        super.realServiceCode = "";
    }

}
