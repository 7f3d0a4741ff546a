/*
 * Wraps a stay's check-in and check-out date strings with a HotelRoomDataInfo so the three can
 * travel in an Android Parcel. writeToParcel writes the two strings and then the room info as a
 * Serializable, and the Parcel constructor reads them back in that same order; CREATOR is what the
 * platform calls to rebuild instances. The getters, setters, describeContents, writeToParcel and
 * both CREATOR methods first look up a handler by key and index through ASMUtils.getInterface and
 * run its accessFunc instead of their own body when one is returned; the two constructors have no
 * such check.
 */
package ctrip.android.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.HotelRoomDataInfo;

// Each member first defers to an installed hotfix patch, if there is one.
public class HotelRoomDataInfoParcelable implements Parcelable {
    /**
     * Required static Creator; the platform uses it to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<HotelRoomDataInfoParcelable> CREATOR = new Creator() {
        public HotelRoomDataInfoParcelable createFromParcel(Parcel parcel) {
            // Without a handler, rebuilds through the protected Parcel constructor; with one,
            // accessFunc gets index 1 and the parcel, and its result is cast to this type.
            return ASMUtils.getInterface("13bf11a7ca7b19c3a0ff15c2e05be225", 1) != null ? (HotelRoomDataInfoParcelable)ASMUtils.getInterface("13bf11a7ca7b19c3a0ff15c2e05be225", 1).accessFunc(1, new Object[]{parcel}, this) : new HotelRoomDataInfoParcelable(parcel);
        }

        public HotelRoomDataInfoParcelable[] newArray(int size) {
            // Without a handler, newArray(3) returns a three-slot array of nulls for the platform
            // to fill; with one, size is boxed into the argument array.
            return ASMUtils.getInterface("13bf11a7ca7b19c3a0ff15c2e05be225", 2) != null ? (HotelRoomDataInfoParcelable[])ASMUtils.getInterface("13bf11a7ca7b19c3a0ff15c2e05be225", 2).accessFunc(2, new Object[]{new Integer(size)}, this) : new HotelRoomDataInfoParcelable[size];
        }
    };
    /**
     * Package-private fields, so classes in this package can read them without the getters'
     * handler lookup.
     */
    String checkInDate;
    String checkOutDate;
    HotelRoomDataInfo hotelRoomDataInfo;

    public String getCheckInDate() {
        return ASMUtils.getInterface("874080f5f34d597516482a4231c9aa05", 1) != null ? (String)ASMUtils.getInterface("874080f5f34d597516482a4231c9aa05", 1).accessFunc(1, new Object[0], this) : this.checkInDate;
    }

    public void setCheckInDate(String checkInDate) {
        // When a handler is found the field is not assigned here; the handler receives the new
        // value and this instance instead.
        if (ASMUtils.getInterface("874080f5f34d597516482a4231c9aa05", 2) != null) {
            ASMUtils.getInterface("874080f5f34d597516482a4231c9aa05", 2).accessFunc(2, new Object[]{checkInDate}, this);
        } else {
            this.checkInDate = checkInDate;
        }
    }

    public String getCheckOutDate() {
        return ASMUtils.getInterface("874080f5f34d597516482a4231c9aa05", 3) != null ? (String)ASMUtils.getInterface("874080f5f34d597516482a4231c9aa05", 3).accessFunc(3, new Object[0], this) : this.checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        // Same pattern as setCheckInDate, with index 4.
        if (ASMUtils.getInterface("874080f5f34d597516482a4231c9aa05", 4) != null) {
            ASMUtils.getInterface("874080f5f34d597516482a4231c9aa05", 4).accessFunc(4, new Object[]{checkOutDate}, this);
        } else {
            this.checkOutDate = checkOutDate;
        }
    }

    public HotelRoomDataInfo getHotelRoomDataInfo() {
        return ASMUtils.getInterface("874080f5f34d597516482a4231c9aa05", 5) != null ? (HotelRoomDataInfo)ASMUtils.getInterface("874080f5f34d597516482a4231c9aa05", 5).accessFunc(5, new Object[0], this) : this.hotelRoomDataInfo;
    }

    public void setHotelRoomDataInfo(HotelRoomDataInfo hotelRoomDataInfo) {
        // Same pattern, index 6; with a handler present hotelRoomDataInfo is left unchanged here.
        if (ASMUtils.getInterface("874080f5f34d597516482a4231c9aa05", 6) != null) {
            ASMUtils.getInterface("874080f5f34d597516482a4231c9aa05", 6).accessFunc(6, new Object[]{hotelRoomDataInfo}, this);
        } else {
            this.hotelRoomDataInfo = hotelRoomDataInfo;
        }
    }

    /**
     * Assigns the fields directly with no handler lookup; nothing rejects null for any of the
     * three.
     */
    public HotelRoomDataInfoParcelable(String checkInDate, String checkOutDate, HotelRoomDataInfo hotelRoomDataInfo) {
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
        this.hotelRoomDataInfo = hotelRoomDataInfo;
    }

    public int describeContents() {
        // Returns 0 by default, meaning the contents include no file descriptors.
        return ASMUtils.getInterface("874080f5f34d597516482a4231c9aa05", 7) != null ? ((Integer)ASMUtils.getInterface("874080f5f34d597516482a4231c9aa05", 7).accessFunc(7, new Object[0], this)).intValue() : 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (ASMUtils.getInterface("874080f5f34d597516482a4231c9aa05", 8) != null) {
            ASMUtils.getInterface("874080f5f34d597516482a4231c9aa05", 8).accessFunc(8, new Object[]{parcel, new Integer(flags)}, this);
        } else {
            // Order must match the reads in the Parcel constructor: check-in, check-out, then room
            // info; swapping the two writes would put each date in the other's field.
            parcel.writeString(this.checkInDate);
            parcel.writeString(this.checkOutDate);
            // writeSerializable accepts only a Serializable, so HotelRoomDataInfo must implement
            // it for this to compile; the object is serialized, so the one read back is a separate
            // instance.
            parcel.writeSerializable(this.hotelRoomDataInfo);
        }
    }

    /**
     * Reads in the write order; a null string or null room info written by writeToParcel reads
     * back as null.
     */
    protected HotelRoomDataInfoParcelable(Parcel parcel) {
        this.checkInDate = parcel.readString();
        this.checkOutDate = parcel.readString();
        // The cast relies on writeToParcel having stored a HotelRoomDataInfo in this position.
        this.hotelRoomDataInfo = (HotelRoomDataInfo)parcel.readSerializable();
    }
}
