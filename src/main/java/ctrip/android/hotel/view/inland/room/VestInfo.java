package ctrip.android.hotel.view.inland.room;

/**
 * The vendor row of a sub room sold by an agent: logo, name, average handling time and booking
 * success rate.
 */
public class VestInfo extends RoomItem {
    public String logoUrl;
    public CharSequence vendorName;
    public CharSequence handleTime;
    public CharSequence successRate;

    public VestInfo(String key, String logoUrl, CharSequence vendorName, CharSequence handleTime,
                    CharSequence successRate) {
        super(key, vendorName, vendorName);
        this.logoUrl = logoUrl;
        this.vendorName = vendorName;
        this.handleTime = handleTime;
        this.successRate = successRate;
    }
}
