package ctrip.android.hotel.viewmodel.viewmodels

/**
 * A separate class, so ViewModelProvider keeps its own instance per owner.
 */
class HotelFastFilterViewModel : HotelCommonFilterViewModel()
