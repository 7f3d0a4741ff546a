// Stand-in for the app's ctrip.android.location.CTCoordinate2D (not available here): a located
// point, longitude first in the constructor as the app writes it.
package ctrip.android.location;

import java.io.Serializable;

public class CTCoordinate2D implements Serializable, Cloneable {

    /** where a point lies seen from mainland China */
    public enum WHERE {
        WHERE_IN_CN, WHERE_OUT_CN
    }

    /** the Hong Kong, Macau and Taiwan regions */
    public enum HMTType {
        HONGKONG(1), MACAU(2), TAIWAN(3);

        private final int value;

        HMTType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public double longitude = -180;
    public double latitude = -180;
    /** the radius in metres the point is known within */
    public double accuracy;
    public CTCoordinateType coordinateType = CTCoordinateType.UNKNOWN;
    public CTCountryType countryType = CTCountryType.UNKNOWN;
    public WHERE fromWhere;
    /** the region of Hong Kong, Macau or Taiwan the point lies in; null elsewhere */
    public HMTType HMTType;

    public CTCoordinate2D() {
    }

    public CTCoordinate2D(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public CTCoordinate2D clone() {
        try {
            return (CTCoordinate2D) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return "CTCoordinate2D{" + latitude + "," + longitude + " " + coordinateType + " " + countryType + "}";
    }
}
