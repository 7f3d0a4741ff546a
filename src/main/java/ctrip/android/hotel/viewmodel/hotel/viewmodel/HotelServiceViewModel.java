package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class HotelServiceViewModel extends ViewModel
{
    private static final HotelServiceViewModel$ServiceType[] sServiceTypes;
    public HotelServiceViewModel$ServiceType serviceType;
    public String serviceName;
    
    static {
        // Cached once, because each values() call returns a new array.
        sServiceTypes = HotelServiceViewModel$ServiceType.values();
    }
    
    public HotelServiceViewModel(final HotelServiceViewModel$ServiceType serviceType) {
        this.serviceType = serviceType;
        this.serviceName = serviceType.mName;
    }
    
    /**
     * Includes every type whose mark bit is set in n, in declaration order. For example, n = 5
     * yields CarServices and ValuablesStorage, and n = 0 yields an empty list.
     */
    public static List<HotelServiceViewModel> parseServiceBitMap(final int n) {
        final ArrayList<HotelServiceViewModel> list = new ArrayList<HotelServiceViewModel>();
        for (final HotelServiceViewModel$ServiceType serviceType : HotelServiceViewModel.sServiceTypes) {
            if ((serviceType.mMark & n) == serviceType.mMark) {
                list.add(new HotelServiceViewModel(serviceType));
            }
        }
        return list;
    }
}
