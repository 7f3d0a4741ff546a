/*
 * Holds one insurance entry as public fields, each annotated with a protobuf-style tag, label and
 * wire datatype. Scalars start at zero or the empty string, repeated fields at empty ArrayLists
 * and nested message fields at fresh instances, so a newly built item has no null members. The
 * only logic is the constructor, which sets the inherited realServiceCode to the empty string;
 * other code fills and reads the public fields directly.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelInsurancesInformationListItem extends CtripBusinessBean
        implements Cloneable {
    /**
     * Tags in this class run from 1 to 34 with no gaps and no repeats, so a new field needs a tag
     * above 34, since reusing one would give two fields the same wire number. insurancesID is
     * INT32 here, while HotelInsurancesModel carries insurancesID as a STRING, so copying between
     * the two needs a conversion.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int insurancesID = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int insurancesType = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String insurancesName = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String insurancesSummary = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String productCode = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String companyID = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int flag = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String url = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String policyHolders = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String identityType = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.STRING)
    public String identityNo = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.STRING)
    public String birth = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.STRING)
    public String gender = "";
    /**
     * REPEATED message field holding HotelTinyPrice elements; it starts as an empty list rather
     * than null, so callers can iterate it without a null check.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 14, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelTinyPrice> costList = new ArrayList<HotelTinyPrice>();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 15, type = ProtoBufferField.Datatype.STRING)
    public String iconUrl = "";
    /**
     * A single nested message under tag 16, created up front so its fields can be read before any
     * data is set.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 16, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelInsuranceClaimInfo claimInfo = new HotelInsuranceClaimInfo();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 17, type = ProtoBufferField.Datatype.STRING)
    public String insurancesSummaryOn = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 18, type = ProtoBufferField.Datatype.STRING)
    public String payStatusDisplay = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 19, type = ProtoBufferField.Datatype.STRING)
    public String payButtonDisplay = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 20, type = ProtoBufferField.Datatype.INT32)
    public int payStatus = 0;
    /**
     * Declared INT64 and held in a long, unlike the INT32 int consumerScore in
     * HotelInsurancesModel, so copying from here to there needs a narrowing cast.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 21, type = ProtoBufferField.Datatype.INT64)
    public long consumerScore = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 22, type = ProtoBufferField.Datatype.STRING)
    public String insuranceShortDesc = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 23, type = ProtoBufferField.Datatype.INT32)
    public int promotionType = 0;

    /**
     * Kept separate from costList even though both hold HotelTinyPrice elements, because the two
     * lists sit under different tags, 14 and 24.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 24, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelTinyPrice> promotionPriceList = new ArrayList<>();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 25, type = ProtoBufferField.Datatype.STRING)
    public String typeId = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 26, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelInsuranceReturnInfo insuranceReturnInfo = new HotelInsuranceReturnInfo();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 27, type = ProtoBufferField.Datatype.INT32)
    public int detailID = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 28, type = ProtoBufferField.Datatype.INT32)
    public int providerId = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 29, type = ProtoBufferField.Datatype.STRING)
    public String companyName = "";

    /**
     * Repeated list of claim items under tag 30, held apart from the single claimInfo message
     * under tag 16.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 30, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<InsuranceClaimItemInfo> insuranceClaimInfos = new ArrayList<>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 31, type = ProtoBufferField.Datatype.INT32)
    public int policyStatus = 0;
    /**
     * Tag 34 is declared before tags 32 and 33; the annotation records the tag itself, so
     * declarations can be reordered without touching the tag values.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 34, type = ProtoBufferField.Datatype.STRING)
    public String policyStatusDesc = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 32, type = ProtoBufferField.Datatype.STRING)
    public String insCompanyContactDesc = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 33, type = ProtoBufferField.Datatype.STRING)
    public String insCompanyContactPhone = "";

    /**
     * Sets the inherited realServiceCode to the empty string, as most beans here do;
     * HotelListBuzZoneFilterItem and HotelListRecommendFilterItem set a fixed code instead.
     */
    public HotelInsurancesInformationListItem() {
        this.realServiceCode = "";
    }
}
