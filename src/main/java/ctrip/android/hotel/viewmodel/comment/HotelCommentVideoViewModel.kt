/*
 * Adds video and cover links to the comment image model, and isVideo depends on videoUrl alone.
 */
package ctrip.android.hotel.viewmodel.comment

import ctrip.foundation.util.StringUtil

class HotelCommentVideoViewModel : HotelCommentImageViewModel() {

    var videoUrl: String = ""  // 视频链接

    var coverImageUrl: String = "" // 封面链接

    // 是否是视频类点评
    fun isVideo(): Boolean {
        return StringUtil.isNotEmpty(videoUrl)
    }
}
