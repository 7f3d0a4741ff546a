/*
 * Builds a UserSelectRecord for the user_select_record table, putting tab in cacheBeanName, a
 * fixed user id, and the given key/value pair.
 */
package ctrip.android.hotel.framework.db

import ctrip.android.hotel.storage.histroyrecord.userrecord.UserSelectRecord

/**
 * describe: 查询Item对象 工厂
 **/
object UserSelectRecordFactory {
    //user_select_record item记录 工厂
    fun createRecord(key: String, value: String, tab: String): UserSelectRecord {
        val record = UserSelectRecord()
        record.cacheBeanName = tab
        record.userid = "Ctrip&NonMember%Record"
        record.item_key = key
        record.item_value = value
        return record
    }
}
