/*
 * Carries the state needed to restore a hotel search: check-in and check-out date strings, a
 * source tag, a HotelCity and a map of extra string pairs. The class is Serializable, so it can be
 * written out and read back whole. The nested builder holds the same fields. Each build method
 * sets one field and returns the builder, so calls can be chained, and build() copies the
 * builder's fields into a fresh model.
 */
package ctrip.android.hotel.viewmodel.hotel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.model.citylist.HotelCity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The fields start as empty strings and an empty map, so a model that was never filled still has
 * non-null dates, tag and extras. Only city starts as null.
 */
public class HotelSaveInstanceModel implements Serializable {

    public String checkInDate = "";
    public String checkOutDate = "";
    public String sourceFromTag = "";
    public HotelCity city;
    public Map<String, String> others = new HashMap<>();


    /**
     * Mirrors the model's fields with the same defaults. Passing null to a setter stores null and
     * replaces the default.
     */
    public static class HotelSaveInstanceBuilder {
        public String checkInDate = "";
        public String checkOutDate = "";
        public String sourceFromTag = "";
        public HotelCity city;
        public Map<String, String> others = new HashMap<>();

        public HotelSaveInstanceBuilder buildCheckInDate(String checkInDate) {
            // Each builder method first asks ASMUtils.getInterface for a handler keyed by a class
            // string and the method's index. When one is returned, the call and its arguments go
            // to accessFunc and the body below is skipped.
            if (ASMUtils.getInterface("f080532302545f76ac05e8235401f986", 1) != null) {
                return (HotelSaveInstanceBuilder) ASMUtils.getInterface("f080532302545f76ac05e8235401f986", 1).accessFunc(1, new Object[]{checkInDate}, this);
            }
            this.checkInDate = checkInDate;
            return this;
        }

        public HotelSaveInstanceBuilder buildCheckOutDate(String checkOutDate) {
            if (ASMUtils.getInterface("f080532302545f76ac05e8235401f986", 2) != null) {
                return (HotelSaveInstanceBuilder) ASMUtils.getInterface("f080532302545f76ac05e8235401f986", 2).accessFunc(2, new Object[]{checkOutDate}, this);
            }
            this.checkOutDate = checkOutDate;
            return this;
        }

        public HotelSaveInstanceBuilder buildCity(HotelCity city) {
            if (ASMUtils.getInterface("f080532302545f76ac05e8235401f986", 3) != null) {
                return (HotelSaveInstanceBuilder) ASMUtils.getInterface("f080532302545f76ac05e8235401f986", 3).accessFunc(3, new Object[]{city}, this);
            }
            this.city = city;
            return this;
        }

        public HotelSaveInstanceBuilder buildsourceFromTag(String sourceFromTag) {
            if (ASMUtils.getInterface("f080532302545f76ac05e8235401f986", 4) != null) {
                return (HotelSaveInstanceBuilder) ASMUtils.getInterface("f080532302545f76ac05e8235401f986", 4).accessFunc(4, new Object[]{sourceFromTag}, this);
            }
            this.sourceFromTag = sourceFromTag;
            return this;
        }

        public HotelSaveInstanceBuilder buildOthers(Map others) {
            if (ASMUtils.getInterface("f080532302545f76ac05e8235401f986", 5) != null) {
                return (HotelSaveInstanceBuilder) ASMUtils.getInterface("f080532302545f76ac05e8235401f986", 5).accessFunc(5, new Object[]{others}, this);
            }
            // Stores the caller's map reference itself. Later changes to that map show up in every
            // model built afterwards, and the raw Map type lets any map through without a generic
            // check.
            this.others = others;
            return this;
        }

        public HotelSaveInstanceModel build() {
            if (ASMUtils.getInterface("f080532302545f76ac05e8235401f986", 6) != null) {
                return (HotelSaveInstanceModel) ASMUtils.getInterface("f080532302545f76ac05e8235401f986", 6).accessFunc(6, new Object[0], this);
            }
            // Each call returns a new model, but only references are copied, so two models built
            // from one builder share the same others map and city object.
            HotelSaveInstanceModel hotelSaveInstanceModel = new HotelSaveInstanceModel();
            hotelSaveInstanceModel.checkInDate = this.checkInDate;
            hotelSaveInstanceModel.checkOutDate = this.checkOutDate;
            hotelSaveInstanceModel.city = this.city;
            hotelSaveInstanceModel.others = this.others;
            hotelSaveInstanceModel.sourceFromTag = this.sourceFromTag;
            return hotelSaveInstanceModel;
        }
    }
}
