/*
 * Passes a repository's tag and picture LiveData on to the UI through a ViewModel. Call
 * setFacilityInfoRepository before the first read of data or pictureData. On its first successful
 * read, each getter stores the repository's LiveData in a private field and returns that same
 * object from then on.
 */
package ctrip.android.hotel.viewmodel.detail.facilityinfoviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ctrip.android.hotel.contract.model.HotelFacilityImage
import ctrip.android.hotel.contract.model.HotelTagInformation

class ChildFriendlyFacilityInfoViewModel : ViewModel() {

    private var repository: ChildFriendlyFacilityInfoRespositoryI? = null

    private var tagLiveData: MutableLiveData<List<HotelTagInformation>>? = null

    private var pictureLiveData: MutableLiveData<List<HotelFacilityImage>>? = null

    val data: LiveData<List<HotelTagInformation>>?
        get() {
            // With no repository set, this returns null and stores nothing, so a read made after
            // setFacilityInfoRepository still picks the repository up.
            if (tagLiveData != null) {
                return tagLiveData
            }

            if (repository != null) {
                tagLiveData = repository?.data
            }

            return this@ChildFriendlyFacilityInfoViewModel.tagLiveData
        }

    val pictureData: LiveData<List<HotelFacilityImage>>?
        get() {
            if (pictureLiveData != null) {
                return pictureLiveData
            }
            if (repository != null) {
                pictureLiveData = repository?.pictureData
            }
            return this@ChildFriendlyFacilityInfoViewModel.pictureLiveData
        }

    /**
     * Replacing the repository after a getter has stored its LiveData does not change what that
     * getter returns.
     */
    fun setFacilityInfoRepository(repository: ChildFriendlyFacilityInfoRespositoryI) {
        this.repository = repository
    }
}
