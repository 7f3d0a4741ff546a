/*
 * Turns an integer bitmap of hotel services into a list of view models, one per set service bit.
 * parseServiceBitMap tests each nested ServiceType mask against the bitmap and builds a
 * HotelServiceViewModel that copies the type and its name.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class HotelServiceViewModel extends ViewModel
{
    /**
     * values() builds a new array on every call, so it is taken once here and reused by each
     * parse.
     */
    private static final HotelServiceViewModel.ServiceType[] sServiceTypes;
    public HotelServiceViewModel.ServiceType serviceType;
    public String serviceName;
    
    static {
        sServiceTypes = HotelServiceViewModel.ServiceType.values();
    }
    
    public HotelServiceViewModel(final HotelServiceViewModel.ServiceType serviceType) {
        this.serviceType = serviceType;
        // serviceType must not be null; its name is copied once at construction.
        this.serviceName = serviceType.mName;
    }
    
    /**
     * Results follow declaration order, not bit order. For example, n = 4097 yields FarmFood then
     * CarServices, n = 5 yields CarServices and ValuablesStorage, and n = 0 yields an empty list.
     * Bits that no type defines, such as 2048, are ignored.
     */
    public static List<HotelServiceViewModel> parseServiceBitMap(final int n) {
        final ArrayList<HotelServiceViewModel> list = new ArrayList<HotelServiceViewModel>();
        for (final HotelServiceViewModel.ServiceType serviceType : HotelServiceViewModel.sServiceTypes) {
            // Because each mask has exactly one bit, the equality test is the same as checking
            // that this bit is set.
            if ((serviceType.mMark & n) == serviceType.mMark) {
                list.add(new HotelServiceViewModel(serviceType));
            }
        }
        return list;
    }

    public enum ServiceType
    {
        FarmFood(4096, "\u519c\u5bb6\u83dc"), 
        CarServices(1, "\u5305\u8f66\u670d\u52a1"), 
        VehicleLeasing(2, "\u4ea4\u901a\u5de5\u5177\u79df\u8d41"), 
        ValuablesStorage(4, "\u8d35\u91cd\u7269\u54c1\u5bc4\u5b58"), 
        TravelAround(8, "\u8fd1\u90ca\u5468\u8fb9\u6e38"), 
        FreeTourGuide(16, "\u514d\u8d39\u5bfc\u6e38\u670d\u52a1"), 
        SceneryTicketBuy(32, "\u666f\u70b9\u95e8\u7968\u8d2d\u4e70"), 
        Vouchers(64, "\u4ee3\u91d1\u5238"), 
        FreeAfternoonTea(128, "\u514d\u8d39\u4e0b\u5348\u8336"), 
        LocalFood(256, "\u5f53\u5730\u7f8e\u98df"), 
        NationalPhoto(512, "\u6c11\u65cf\u7167\u62cd\u6444"), 
        RomanticMeal(1024, "\u6d6a\u6f2b\u5957\u9910");

        int mMark;
        String mName;

        private ServiceType(final int mMark, final String mName) {
            this.mMark = mMark;
            this.mName = mName;
        }
    }
}
