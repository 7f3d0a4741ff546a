/*
 * Holds facility tags for a screen. A repository must be injected with setFacilityInfoRepository
 * before getData is called; getData then asks that repository once and caches the LiveData it
 * returns.
 */
package ctrip.android.hotel.viewmodel.detail.facilityinfoviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import ctrip.android.hotel.contract.model.HotelTagInformation

class FacilityInfoViewModel : ViewModel() {
    private var repository: FacilityInfoRepositoryI? = null
    private var liveData: MutableLiveData<List<HotelTagInformation?>>? = null
    /**
     * Returns null until a repository is set. Once a LiveData is cached, any repository set later
     * is never asked.
     */
    fun getData(): LiveData<List<HotelTagInformation?>>? {
        if (liveData != null) {
            return liveData
        }
        if (repository != null) {
            liveData = repository!!.getData()
        }
        return liveData
    }

    fun setFacilityInfoRepository(repository: FacilityInfoRepositoryI) {
        this.repository = repository
    }
}
