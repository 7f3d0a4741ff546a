/*
 * Holds a hotel summary: numeric type, price, source and ID fields, city and zone names, several
 * image and page URLs, brand-group text and logos, display flags and a short video URL. All thirty
 * fields are OPTIONAL scalars annotated with protobuf tags. They start as empty strings, zero or
 * false, so a new bean has no nulls and no nested objects to share.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelBasicInformation extends CtripBusinessBean implements Cloneable {
    /**
     * Many fields repeat those in HotelBasicInfoEntity under different tag numbers; for example,
     * hotelID is tag 4 here but tag 3 there. Values therefore cannot be copied between the two
     * classes by tag.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelDataType = 0;
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelPriceType = 0;
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelSourceType = 0;
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelID = 0;
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int cityID = 0;
    /**
     * Tag 6 is skipped between cityID at 5 and hotelName at 7. A new field should take an unused
     * number rather than assume 6 is free.
     */
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelName = "";
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelShortName = "";
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelURL = "";
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelAddress = "";
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String zoneName = "";
    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String locationName = "";
    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int medalType = 0;
    @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelMediumURL = "";
    @ProtoBufferField(tag = 15, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String cityName = "";
    @ProtoBufferField(tag = 16, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String sellerShowUrl = "";
    /**
     * The boolean fields default to false, which is also what an explicit false looks like, so a
     * bean cannot tell an unset flag from one set to false.
     */
    @ProtoBufferField(tag = 17, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isShowCityName = false;
    @ProtoBufferField(tag = 18, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isPOIRecommend = false;
    @ProtoBufferField(tag = 19, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String facilityUrl = "";
    @ProtoBufferField(tag = 20, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelBigURL = "";
    @ProtoBufferField(tag = 21, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelENName = "";
    @ProtoBufferField(tag = 22, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String resourceCNName = "";
    @ProtoBufferField(tag = 23, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String brandGroupName = "";
    @ProtoBufferField(tag = 24, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String groupLogo = "";
    @ProtoBufferField(tag = 25, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String nearLandmark = "";
    @ProtoBufferField(tag = 26, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String groupLogoPixel = "";
    @ProtoBufferField(tag = 27, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isInEBKWhiteList = false;
    @ProtoBufferField(tag = 28, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelHomestayURL = "";
    /**
     * INT64 maps to long, and this picture ID is the only value in the class wide enough to exceed
     * the int range.
     */
    @ProtoBufferField(tag = 29, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long pictureID = 0;
    /**
     * brandID is the last INT32 field and carries tag 30 here, unlike tag 8 in
     * HotelBasicInfoEntity.
     */
    @ProtoBufferField(tag = 30, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int brandID = 0;
    /**
     * This is the highest tag in the class, so a new field would take 32 or another unused number.
     */
    @ProtoBufferField(tag = 31, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String shortVideoUrl = ""; // 短视频地址

    /**
     * Sets the inherited realServiceCode to an empty string when the bean is constructed.
     */
    public HotelBasicInformation() {
        super.realServiceCode = "";
    }
}
