/*
 * Describes a tag built from a main and a sub HotelTagBasicViewModel, both created eagerly, plus a
 * CharSequence description, frame width, corner radius and frame color.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.business.ViewModel;

public class HotelTagStyleViewModel extends ViewModel {
    public HotelTagBasicViewModel mainTagViewModel = new HotelTagBasicViewModel();
    public HotelTagBasicViewModel subTagViewModel = new HotelTagBasicViewModel();
    public CharSequence tagDescription =  "";

    public float tagFrameWidth = 0;
    public float tagCornerRadius = 0;
    public String tagFrameColor = "";
}
