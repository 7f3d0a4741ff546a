/*
 * Holds check-in and check-out date strings, city id and name, latitude and longitude strings and
 * several display flags for a calendar, built through the nested fluent Builder. Callers chain
 * config methods on a Builder, each storing one value and returning the Builder, then call build,
 * which passes the Builder to the private constructor to copy every field into a new options
 * object. Each config method, build and isShowConfirmButton first asks ASMUtils.getInterface for a
 * dispatcher under this class's key and the method's own index. When one is present the call goes
 * to its accessFunc and that result is returned; otherwise the local body runs.
 */
package ctrip.android.hotel.view.UI.utils;

import com.miderel.patchdispatcher.ASMUtils;

public class HotelDoubleCalenarOptions {
    public String checkinDate;
    public String checkoutDate;
    public boolean isOverseaHotel;
    public boolean isTodayBeforeDawn;
    public int hotelCityId;
    public String hotelCityName;
    public String hotelLat;
    public String hotelLon;
    public boolean isCanChooseTodayYesterday;
    public boolean isDetailPriceCalendarCase;
    public boolean isShowToday;
    public boolean isLongRentCalender ;
    /**
     * Unlike the other settings this flag is private, so outside code reads it only through
     * isShowConfirmButton.
     */
    private boolean showConfirmButton;
    public boolean showSingle;

    /**
     * The literal defaults assigned first are all overwritten by the Builder's values below, so
     * the effective defaults are the Builder's field initializers; a null handed to a Builder
     * setter therefore reaches this object as null, not as the empty string.
     */
    private HotelDoubleCalenarOptions(HotelDoubleCalenarOptions.Builder builder) {
        this.checkinDate = "";
        this.checkoutDate = "";
        this.hotelCityName = "";
        this.hotelLat = "";
        this.hotelLon = "";
        this.isDetailPriceCalendarCase = false;
        this.isShowToday = true;
        this.isLongRentCalender = false;
        this.showConfirmButton = false;
        this.checkinDate = builder.checkinDate;
        this.checkoutDate = builder.checkoutDate;
        this.isOverseaHotel = builder.isOverseaHotel;
        this.hotelCityId = builder.hotelCityId;
        this.isTodayBeforeDawn = builder.isTodayBeforeDawn;
        this.hotelLat = builder.hotelLat;
        this.hotelLon = builder.hotelLon;
        this.hotelCityName = builder.hotelCityName;
        this.isCanChooseTodayYesterday = builder.isCanChooseTodayYesterday;
        this.isDetailPriceCalendarCase = builder.isDetailPriceCalendarCase;
        this.isShowToday = builder.isShowToday;
        this.showSingle = builder.showSingle;
        this.isLongRentCalender = builder.isLongRentCalender;
        this.showConfirmButton = builder.showConfirmButton;
    }

    /**
     * Uses index 1 of its own key, separate from the Builder's key; a dispatcher's result is cast
     * to Boolean and unboxed, otherwise the flag copied from the Builder is returned.
     */
    public boolean isShowConfirmButton() {
        return ASMUtils.getInterface("b60fad2326ffaa8f5fa5f7ec0c8be89d", 1) != null ? ((Boolean) ASMUtils.getInterface("b60fad2326ffaa8f5fa5f7ec0c8be89d", 1).accessFunc(1, new Object[0], this)).booleanValue() : this.showConfirmButton;
    }

    /**
     * Starts with empty strings, isShowToday true, every other boolean false and hotelCityId 0.
     * Setters may be called in any order and repeatedly, with the last value kept, and with no
     * dispatcher each build call makes a new options object from the current state.
     */
    public static class Builder {
        private String checkinDate = "";
        private String checkoutDate = "";
        private String hotelCityName = "";
        private String hotelLat = "";
        private String hotelLon = "";
        private boolean isDetailPriceCalendarCase = false;
        private boolean isShowToday = true;
        private boolean isLongRentCalender = false;
        private boolean showConfirmButton = false;
        /**
         * Package-private rather than private, so code in the same package can set it without
         * calling configIsOverseaHotel.
         */
        boolean isOverseaHotel;
        private int hotelCityId;
        private boolean isTodayBeforeDawn;
        private boolean isCanChooseTodayYesterday;
        private boolean showSingle;

        public Builder() {
        }

        /**
         * The Builder's methods share one key and use indexes 1 through 15 in declaration order;
         * the same index goes to both getInterface and accessFunc, and the arguments travel as an
         * Object array with this Builder as the target. Chaining continues with whatever Builder
         * the dispatcher returns.
         */
        public HotelDoubleCalenarOptions.Builder configCheckinDate(String checkinDate) {
            if (ASMUtils.getInterface("eef603cc9f36a6bd28fafd2c530cb6f6", 1) != null) {
                return (HotelDoubleCalenarOptions.Builder) ASMUtils.getInterface("eef603cc9f36a6bd28fafd2c530cb6f6", 1).accessFunc(1, new Object[]{checkinDate}, this);
            } else {
                this.checkinDate = checkinDate;
                return this;
            }
        }

        /**
         * Index 2; like the check-in date the value is stored as given, with no parsing and no
         * check that it follows the check-in date.
         */
        public HotelDoubleCalenarOptions.Builder configCheckOutDate(String checkoutDate) {
            if (ASMUtils.getInterface("eef603cc9f36a6bd28fafd2c530cb6f6", 2) != null) {
                return (HotelDoubleCalenarOptions.Builder) ASMUtils.getInterface("eef603cc9f36a6bd28fafd2c530cb6f6", 2).accessFunc(2, new Object[]{checkoutDate}, this);
            } else {
                this.checkoutDate = checkoutDate;
                return this;
            }
        }

        /**
         * Boolean arguments are forwarded as a Byte, 1 for true and 0 for false, rather than as a
         * Boolean; the other boolean setters follow the same convention.
         */
        public HotelDoubleCalenarOptions.Builder configIsOverseaHotel(boolean isOverseaHotel) {
            if (ASMUtils.getInterface("eef603cc9f36a6bd28fafd2c530cb6f6", 3) != null) {
                return (HotelDoubleCalenarOptions.Builder) ASMUtils.getInterface("eef603cc9f36a6bd28fafd2c530cb6f6", 3).accessFunc(3, new Object[]{new Byte(isOverseaHotel ? (byte) 1 : (byte) 0)}, this);
            } else {
                this.isOverseaHotel = isOverseaHotel;
                return this;
            }
        }

        /**
         * The int is boxed as an Integer before forwarding; with no dispatcher it is stored
         * unchecked, so zero or negative ids pass through.
         */
        public HotelDoubleCalenarOptions.Builder configHotelCityId(int hotelCityId) {
            if (ASMUtils.getInterface("eef603cc9f36a6bd28fafd2c530cb6f6", 4) != null) {
                return (HotelDoubleCalenarOptions.Builder) ASMUtils.getInterface("eef603cc9f36a6bd28fafd2c530cb6f6", 4).accessFunc(4, new Object[]{new Integer(hotelCityId)}, this);
            } else {
                this.hotelCityId = hotelCityId;
                return this;
            }
        }

        /**
         * Index 5; the name is stored separately from the id, and nothing here keeps the two
         * consistent.
         */
        public HotelDoubleCalenarOptions.Builder configHotelCityName(String hotelCityName) {
            if (ASMUtils.getInterface("eef603cc9f36a6bd28fafd2c530cb6f6", 5) != null) {
                return (HotelDoubleCalenarOptions.Builder) ASMUtils.getInterface("eef603cc9f36a6bd28fafd2c530cb6f6", 5).accessFunc(5, new Object[]{hotelCityName}, this);
            } else {
                this.hotelCityName = hotelCityName;
                return this;
            }
        }

        /**
         * Latitude is kept as a string with no parsing or range check, for example "31.2" is
         * stored unchanged.
         */
        public HotelDoubleCalenarOptions.Builder configHotelLat(String hotelLat) {
            if (ASMUtils.getInterface("eef603cc9f36a6bd28fafd2c530cb6f6", 6) != null) {
                return (HotelDoubleCalenarOptions.Builder) ASMUtils.getInterface("eef603cc9f36a6bd28fafd2c530cb6f6", 6).accessFunc(6, new Object[]{hotelLat}, this);
            } else {
                this.hotelLat = hotelLat;
                return this;
            }
        }

        /**
         * Longitude, index 7, is likewise stored as an unparsed string.
         */
        public HotelDoubleCalenarOptions.Builder configHotelLon(String hotelLon) {
            if (ASMUtils.getInterface("eef603cc9f36a6bd28fafd2c530cb6f6", 7) != null) {
                return (HotelDoubleCalenarOptions.Builder) ASMUtils.getInterface("eef603cc9f36a6bd28fafd2c530cb6f6", 7).accessFunc(7, new Object[]{hotelLon}, this);
            } else {
                this.hotelLon = hotelLon;
                return this;
            }
        }

        /**
         * Index 8; with no dispatcher the flag is stored and copied by build.
         */
        public HotelDoubleCalenarOptions.Builder configIsTodayBeforeDawn(boolean isTodayBeforeDawn) {
            if (ASMUtils.getInterface("eef603cc9f36a6bd28fafd2c530cb6f6", 8) != null) {
                return (HotelDoubleCalenarOptions.Builder) ASMUtils.getInterface("eef603cc9f36a6bd28fafd2c530cb6f6", 8).accessFunc(8, new Object[]{new Byte(isTodayBeforeDawn ? (byte) 1 : (byte) 0)}, this);
            } else {
                this.isTodayBeforeDawn = isTodayBeforeDawn;
                return this;
            }
        }

        /**
         * Index 9, forwarded as Byte 1 or 0.
         */
        public HotelDoubleCalenarOptions.Builder configIsCanChooseTodayYesterday(boolean isCanChooseTodayYesterday) {
            if (ASMUtils.getInterface("eef603cc9f36a6bd28fafd2c530cb6f6", 9) != null) {
                return (HotelDoubleCalenarOptions.Builder) ASMUtils.getInterface("eef603cc9f36a6bd28fafd2c530cb6f6", 9).accessFunc(9, new Object[]{new Byte(isCanChooseTodayYesterday ? (byte) 1 : (byte) 0)}, this);
            } else {
                this.isCanChooseTodayYesterday = isCanChooseTodayYesterday;
                return this;
            }
        }

        /**
         * Index 10; defaults to false when never called.
         */
        public HotelDoubleCalenarOptions.Builder configIsDetailPriceCalendarCase(boolean isDetailPriceCalendarCase) {
            if (ASMUtils.getInterface("eef603cc9f36a6bd28fafd2c530cb6f6", 10) != null) {
                return (HotelDoubleCalenarOptions.Builder) ASMUtils.getInterface("eef603cc9f36a6bd28fafd2c530cb6f6", 10).accessFunc(10, new Object[]{new Byte(isDetailPriceCalendarCase ? (byte) 1 : (byte) 0)}, this);
            } else {
                this.isDetailPriceCalendarCase = isDetailPriceCalendarCase;
                return this;
            }
        }

        /**
         * Index 11; the only flag whose default is true, so callers must pass false explicitly to
         * turn it off.
         */
        public HotelDoubleCalenarOptions.Builder configIsShowToday(boolean isShowToday) {
            if (ASMUtils.getInterface("eef603cc9f36a6bd28fafd2c530cb6f6", 11) != null) {
                return (HotelDoubleCalenarOptions.Builder) ASMUtils.getInterface("eef603cc9f36a6bd28fafd2c530cb6f6", 11).accessFunc(11, new Object[]{new Byte(isShowToday ? (byte) 1 : (byte) 0)}, this);
            } else {
                this.isShowToday = isShowToday;
                return this;
            }
        }

        /**
         * Index 12; copied to the public showSingle field by build.
         */
        public HotelDoubleCalenarOptions.Builder configShowSingle(boolean showSingle) {
            if (ASMUtils.getInterface("eef603cc9f36a6bd28fafd2c530cb6f6", 12) != null) {
                return (HotelDoubleCalenarOptions.Builder) ASMUtils.getInterface("eef603cc9f36a6bd28fafd2c530cb6f6", 12).accessFunc(12, new Object[]{new Byte(showSingle ? (byte) 1 : (byte) 0)}, this);
            } else {
                this.showSingle = showSingle;
                return this;
            }
        }

        /**
         * Index 13; defaults to false.
         */
        public HotelDoubleCalenarOptions.Builder configIsLongRentCalender(boolean isLongRentCalender) {
            if (ASMUtils.getInterface("eef603cc9f36a6bd28fafd2c530cb6f6", 13) != null) {
                return (HotelDoubleCalenarOptions.Builder) ASMUtils.getInterface("eef603cc9f36a6bd28fafd2c530cb6f6", 13).accessFunc(13, new Object[]{new Byte(isLongRentCalender ? (byte) 1 : (byte) 0)}, this);
            } else {
                this.isLongRentCalender = isLongRentCalender;
                return this;
            }
        }

        /**
         * Index 14; the value becomes readable only through isShowConfirmButton on the built
         * object.
         */
        public HotelDoubleCalenarOptions.Builder configShowConfirmButton(boolean showConfirmButton) {
            if (ASMUtils.getInterface("eef603cc9f36a6bd28fafd2c530cb6f6", 14) != null) {
                return (HotelDoubleCalenarOptions.Builder) ASMUtils.getInterface("eef603cc9f36a6bd28fafd2c530cb6f6", 14).accessFunc(14, new Object[]{new Byte(showConfirmButton ? (byte) 1 : (byte) 0)}, this);
            } else {
                this.showConfirmButton = showConfirmButton;
                return this;
            }
        }

        /**
         * Index 15 and the last on this key; with no dispatcher the private constructor copies all
         * fourteen Builder fields.
         */
        public HotelDoubleCalenarOptions build() {
            return ASMUtils.getInterface("eef603cc9f36a6bd28fafd2c530cb6f6", 15) != null ? (HotelDoubleCalenarOptions) ASMUtils.getInterface("eef603cc9f36a6bd28fafd2c530cb6f6", 15).accessFunc(15, new Object[0], this) : new HotelDoubleCalenarOptions(this);
        }
    }
}
