/*
 * Declares what a child-friendly facility data source must provide: one observable list of tag
 * entries and one of facility images.
 */
package ctrip.android.hotel.viewmodel.detail.facilityinfoviewmodel

import androidx.lifecycle.MutableLiveData
import ctrip.android.hotel.contract.model.HotelFacilityImage
import ctrip.android.hotel.contract.model.HotelTagInformation

interface ChildFriendlyFacilityInfoRespositoryI {
    val data: MutableLiveData<List<HotelTagInformation>>

    val pictureData: MutableLiveData<List<HotelFacilityImage>>
}
