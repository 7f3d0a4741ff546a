/*
 * Adds video and cover URLs to a comment image model; isVideo is true only when videoUrl is
 * non-empty.
 */
package ctrip.android.hotel.framework.model.comment

import ctrip.foundation.util.StringUtil

class HotelCommentVideoViewModel:HotelCommentImageViewModel() {
    var videoUrl: String = ""
    var coverImageUrl: String = ""

    fun isVideo(): Boolean {
        return StringUtil.isNotEmpty(videoUrl)
    }
}
