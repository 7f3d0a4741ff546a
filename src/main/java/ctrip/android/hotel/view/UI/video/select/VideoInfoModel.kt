/*
 * Holds one local video's details for the picker grid, where selectable decides whether tapping
 * opens the trimmer.
 */
package ctrip.android.hotel.view.UI.video.select

class VideoInfoModel {
    // 视频的本地地址
    var path:String = ""

    var name:String = ""

    var mimeType:String = ""

    var dateTaken:String = ""

    var size:String = ""

    var title:String = ""

    var duration:Int = 0

    var thumbnailPath:String = ""

    // 可选择的
    var selectable:Boolean = true
}
