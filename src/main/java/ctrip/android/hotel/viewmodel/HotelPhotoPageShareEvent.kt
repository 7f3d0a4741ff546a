package ctrip.android.hotel.viewmodel

import android.content.Context

/**
 * Plain holder; both fields stay null until the sender sets them.
 */
class HotelPhotoPageShareEvent {
    var photoPageContext: Context? = null

    /**
     * share event target context hash code
     */
    var eventTargetContextHashCode: String? = null
}
