/*
 * Wraps two stay dates and a HotelRoomDataInfo so they can travel in an Android Parcel, for
 * example inside an Intent or Bundle. writeToParcel writes the check-in date, the check-out date,
 * then the room info as a Serializable. The protected Parcel constructor reads them back in that
 * exact order. CREATOR routes createFromParcel to that constructor and newArray to a plain typed
 * array.
 */
package ctrip.android.hotel.contract;

import android.os.Parcel;
import android.os.Parcelable;

import ctrip.android.hotel.contract.model.HotelRoomDataInfo;

public class HotelRoomDataInfoParcelable implements Parcelable{
    String checkInDate;

    public String getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public HotelRoomDataInfo getHotelRoomDataInfo() {
        return hotelRoomDataInfo;
    }

    public void setHotelRoomDataInfo(HotelRoomDataInfo hotelRoomDataInfo) {
        this.hotelRoomDataInfo = hotelRoomDataInfo;
    }

    /**
     * These are declared after the accessors but are written and read with checkInDate as part of
     * the parcel. Any of the three may be null, because Parcel accepts null for writeString and
     * writeSerializable and returns null on read.
     */
    String checkOutDate;
    HotelRoomDataInfo hotelRoomDataInfo;



    public HotelRoomDataInfoParcelable(String checkInDate, String checkOutDate, HotelRoomDataInfo hotelRoomDataInfo) {
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
        this.hotelRoomDataInfo = hotelRoomDataInfo;
    }

    @Override
    public int describeContents() {
        // Zero reports that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(checkInDate);
        dest.writeString(checkOutDate);
        // writeSerializable requires HotelRoomDataInfo to be Serializable and stores it by Java
        // serialization. Any change to that class's serialized form therefore changes what can be
        // read back.
        dest.writeSerializable(hotelRoomDataInfo);

    }
    /**
     * Reads must mirror writeToParcel. Swapping the two readString calls would silently swap the
     * dates, and reading the serializable first would misread the stream.
     */
    protected HotelRoomDataInfoParcelable(Parcel in) {
        checkInDate=in.readString();
        checkOutDate=in.readString();
        hotelRoomDataInfo= (HotelRoomDataInfo) in.readSerializable();
    }

    public static final Creator<HotelRoomDataInfoParcelable> CREATOR =new Creator(){

        @Override
        public Object createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        /**
         * Reconstruct an instance from a {@link Parcel}.
         */
        public HotelRoomDataInfoParcelable fromParcel(Parcel source) {
            return new HotelRoomDataInfoParcelable(source);
        }

        /**
         * Create an array of typed objects.
         */
        public HotelRoomDataInfoParcelable[] createArray(int size) {
            return new HotelRoomDataInfoParcelable[size];
        }
    };
}
