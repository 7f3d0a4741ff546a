/*
 * A chaining builder: setMasterHotelId returns the builder itself, and each build copies the id
 * into a new HotelDidPhoneNumberRequest.
 */
package ctrip.android.hotel.sender.service.business.detail

import ctrip.android.hotel.contract.HotelDidPhoneNumberRequest

/**
 * Builds the request for a hotel's one-time (DID) phone number.
 */
class HotelDidPhoneNumberRequestBuilder {
    /**
     * Stays 0 unless setMasterHotelId is called.
     */
    private var masterHotelId = 0

    fun setMasterHotelId(masterHotelId: Int): HotelDidPhoneNumberRequestBuilder {
        this.masterHotelId = masterHotelId
        return this
    }

    fun build(): HotelDidPhoneNumberRequest {
        val request = HotelDidPhoneNumberRequest()
        request.masterHotelId = masterHotelId
        return request
    }
}
