package ctrip.android.hotel.common.hoteldetail

import ctrip.android.hotel.contract.model.LastBookedRoomInfo

/**
 * 持有上次订房信息的 view model 应实现此接口
 */
interface LastBookedRoomHolder {
    /**
     * 获取包含订房信息的 model 对象
     */
    fun getLastBookedRoomInfo(): LastBookedRoomInfo?

    /**
     * 设置包含订房信息的 model 对象
     */
    fun setLastBookedInfo(model: LastBookedRoomInfo)

    /**
     * 提供当前房间的唯一值
     */
    fun getRoomUnicode(): String

    /**
     * 返回当前房间的价格
     */
    fun getRoomBookedPrice(): Long
}
