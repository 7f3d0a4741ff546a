/*
 * Contract for a source that supplies a LiveData list of possibly null HotelTagInformation items.
 */
package ctrip.android.hotel.viewmodel.detail.facilityinfoviewmodel

import androidx.lifecycle.MutableLiveData

import ctrip.android.hotel.contract.model.HotelTagInformation

interface FacilityInfoRepositoryI {
    fun getData(): MutableLiveData<List<HotelTagInformation?>>
}
