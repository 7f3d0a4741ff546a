/*
 * Reads and writes per-user hotel selection records, which are key/value pairs scoped by user and
 * cache-bean name, either as a JSON array in CTStorage under "hotel"/"user_info" or in the hotel
 * SQLite database through named SQL statements. The storage path writes through
 * saveHotelRecordByList or saveHotelRecordByListSync into saveRecords, which merges by user,
 * cachebean and item_key; getHotelUserInfoPageMapV2 reads it back. The database path upserts with
 * updateHotelUserInfoByList and reads with getHotelUserInfoPageMap. Room and guest counts are kept
 * apart as a raw JSON string under "room_person_count_info".
 */
package ctrip.android.hotel.framework.db

import android.database.sqlite.SQLiteDatabase
import ctrip.android.basebusiness.db.CTStorage
import ctrip.android.basebusiness.sotp.ThreadPool
import ctrip.android.hotel.framework.model.HotelPageCacheBean
import ctrip.android.hotel.framework.utils.CollectionUtils
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.framework.utils.JunitUtils
import ctrip.android.hotel.storage.histroyrecord.userrecord.UserSelectRecord
import ctrip.business.orm.DB
import ctrip.business.orm.DbManage
import ctrip.foundation.util.LogUtil
import ctrip.foundation.util.StringUtil

import org.json.JSONArray
import org.json.JSONObject

/*
* 酒店用户选择记录等数据的读写，数据存于storage或DB
* */
object HotelDBExecuteManager {
    /**
     * User id under which records not tied to a member are kept; getHotelUniformData reads with
     * it.
     */
    const val SPEACIAL_ID_FOR_NONMEMBER_TO_RECORD = "Ctrip&NonMember%Record"

    /**
     * Keeps item_key to item_value for entries whose user and cachebean match case-insensitively,
     * and a later duplicate key overwrites an earlier one. Empty or "{}" storage gives an empty
     * map, and null is never returned. A parse error is only logged, and the entries collected
     * before it are still returned.
     */
    fun getHotelUserInfoPageMapV2(user: String, cacheBeanName: String): HashMap<String, String>? {
        var userInfoHashMap = HashMap<String, String>()
        var userInfo = CTStorage.getInstance().get("hotel", "user_info", "")
        if (!StringUtil.emptyOrNull(userInfo) && !"{}".equals(userInfo, ignoreCase = true)) {
            try {
                val jsonArray = JSONArray(userInfo)
                if (jsonArray.length() > 0) {
                    userInfoHashMap = HashMap()
                    var jsonArraySize = jsonArray.length()
                    for (i in 0 until jsonArraySize) {
                        val sub = jsonArray.getJSONObject(i)
                        // getString throws when an entry lacks one of these fields, which ends the
                        // loop for all later entries.
                        if (sub.getString("user").equals(user, ignoreCase = true) && sub.getString("cachebean").equals(cacheBeanName, ignoreCase = true)) {
                            userInfoHashMap[sub.getString("item_key")] = sub.getString("item_value")
                        }
                    }
                }
            } catch (e: Exception) {
                LogUtil.d("Exception", e)
            }
        }
        return userInfoHashMap
    }

    /**
     * Returns the check-in and check-out dates written by saveHotelUniformData.
     */
    fun getHotelUniformData(): Map<String, String>? {
        return getHotelUserInfoPageMapV2(SPEACIAL_ID_FOR_NONMEMBER_TO_RECORD, "hotel_uniform_key")
    }

    /**
     * Returns at once; the merge and write happen later on a pool thread.
     */
    fun saveHotelRecordByList(recordList: ArrayList<UserSelectRecord>) {
        ThreadPool.getInstance().execute {
            saveHotelRecordByListSync(recordList)
        }
    }

    /**
     * Blocking variant for callers already on a background thread.
     */
    fun saveHotelRecordByListSync(recordList: ArrayList<UserSelectRecord>) {
        saveRecords(recordList)
    }

    /**
     * 将记录集合按 user/cachebean/item_key 合并后存入 CTStorage
     */
    private fun saveRecords(list: ArrayList<UserSelectRecord>) {
        // The lock covers the whole read-merge-write, so two concurrent saves cannot both read the
        // same old array and drop each other's entries.
        synchronized(HotelDBExecuteManager) {
            if (!CollectionUtils.isListEmpty(list)) {
                val userInfo = CTStorage.getInstance().get("hotel", "user_info", "")
                // With no stored array there is nothing to merge, so the else branch writes the
                // list as a fresh array.
                val flagHotelBasicData = StringUtil.emptyOrNull(userInfo) || "{}".equals(userInfo, ignoreCase = true)
                if (!flagHotelBasicData) {
                    try {
                        // isRunningTest can yield null, and "!= true" treats that as not running a
                        // test.
                        if (JunitUtils.isRunningTest() != true) {
                            val hashMap = HashMap<String, String>(1)
                            hashMap["save HotelUserInfo"] = "normal"
                            HotelActionLogUtil.logTrace("o_hotel_monitor_query_page_data", hashMap)
                        }

                        val jsonArray = JSONArray(userInfo)
                        val listSize = list.size
                        val jsonArrayLength = jsonArray.length()

                        // record index -> index of the matching stored entry
                        val mapOfIndexAndIndex = mutableMapOf<Int, Int>()

                        // If the stored array holds the same key twice, the later index wins.
                        // Example: stored [A(k1), B(k2)] and records [k2', k3] give {0 -> 1}.
                        for (i in 0 until jsonArrayLength) {
                            val jsonItem = jsonArray.getJSONObject(i)
                            for (j in 0 until listSize) {
                                val recordItem = list[j]
                                if (isSameRecord(jsonItem, recordItem)) {
                                    mapOfIndexAndIndex[j] = i
                                }
                            }
                        }

                        // matched entries are replaced in place, the rest are appended
                        for (i in 0 until listSize) {
                            val recordItem = list[i]
                            val mapForMember = toMap(recordItem)
                            val itemJSON = JSONObject(mapForMember)
                            // Continuing the example, k2' replaces index 1 and k3 is appended,
                            // giving [A, k2', k3]. Stored indices stay valid because appends only
                            // add beyond the original length.
                            if (mapOfIndexAndIndex.contains(i)) {
                                jsonArray.put(mapOfIndexAndIndex[i]!!, itemJSON)
                            } else {
                                jsonArray.put(itemJSON)
                            }
                        }
                        val updateUserinfo = jsonArray.toString()
                        // This write comes last, so any earlier exception, such as malformed
                        // stored JSON, leaves the stored value unchanged.
                        CTStorage.getInstance().set("hotel", "user_info", updateUserinfo, -1)
                    } catch (e: Exception) {
                        if (JunitUtils.isRunningTest() != true) {
                            val hashMap = HashMap<String, String?>(1)
                            hashMap["save HotelUserInfo exception"] = e.message
                            HotelActionLogUtil.logTrace("o_hotel_monitor_query_page_data", hashMap)
                        }
                    }
                } else {
                    // This branch does no merging, so duplicate keys inside the list are all
                    // stored.
                    val listForMembers: ArrayList<Map<String, Any>> = ArrayList()
                    try {
                        if (JunitUtils.isRunningTest() != true) {
                            val hashMap = HashMap<String, String>(1)
                            hashMap["save HotelUserInfo"] = "normal"
                            HotelActionLogUtil.logTrace("o_hotel_monitor_query_page_data", hashMap)
                        }

                        val listSize = list.size
                        for (i in 0 until listSize) {
                            val recordItem = list[i]
                            val mapForMember = toMap(recordItem)
                            listForMembers.add(mapForMember)
                        }

                        CTStorage.getInstance().set("hotel", "user_info",
                                com.alibaba.fastjson.JSONObject.toJSONString(listForMembers), -1)
                    } catch (e: Exception) {
                        if (JunitUtils.isRunningTest() != true) {
                            val hashMap = HashMap<String, String?>(1)
                            hashMap["save HotelUserInfo exception"] = e.message
                            HotelActionLogUtil.logTrace("o_hotel_monitor_query_page_data", hashMap)
                        }
                    }
                }
            }
        }
    }

    /**
     * Upserts each record inside one transaction and does nothing when the database is unavailable
     * or the list is empty. The same four-field binds map goes to the existence query and to the
     * update or insert. A failure from the transaction is only traced, and the trace inside the
     * transaction is logged even under tests.
     */
    fun updateHotelUserInfoByList(reordList: ArrayList<UserSelectRecord>) {
        val db = DbManage.getInstance(DbManage.DBType.DB_Hotel)
        if (db == null || reordList.size <= 0) {
            return
        }
        val idbtx: DB.IDoInTx = object : DB.IDoInTx {
            override fun doInTx(database: SQLiteDatabase) {
                val hashMap = HashMap<String, String>(1)
                hashMap["save HotelUserInfo"] = "normal"
                HotelActionLogUtil.logTrace("o_hotel_monitor_query_page_data", hashMap)

                var len = reordList.size
                for (i in 0 until len) {
                    val record = reordList[i]
                    val binds = HashMap<String, String>()
                    binds["cachebean"] = record.cacheBeanName
                    binds["item_key"] = record.item_key
                    binds["item_value"] = record.item_value
                    binds["user"] = record.userid

                    //先查出是否存在
                    val list = db.selectListByBindsParams("needInsertHotelInfo", HashMap::class.java, binds)
                    if (list != null && list.size > 0) {
                        db.excuteBySqlAndMapInTx("updateHotelUserInfo", binds)
                    } else {
                        db.excuteBySqlAndMapInTx("insertHotelUserInfo", binds)
                    }
                }
            }
        }
        try {
            db.doInOneTx(idbtx)
        } catch (e: Exception) {
            val hashMap = HashMap<String, String?>(1)
            hashMap["save HotelUserInfo exception"] = e.message
            HotelActionLogUtil.logTrace("o_hotel_monitor_query_page_data", hashMap)
        }
    }

    /**
     * Returns an empty map when the database is unavailable, the query finds no rows or it throws.
     * Otherwise it maps item_key to item_value, with later rows overwriting earlier ones. An error
     * while copying is swallowed and leaves a partial map.
     */
    fun getHotelUserInfoPageMap(user: String, cacheBeanName: String): HashMap<String, String>? {
        var map: HashMap<String, String> = HashMap()
        val db = DbManage.getInstance(DbManage.DBType.DB_Hotel)
        if (db != null) {
            var list = ArrayList<UserSelectRecord>()
            try {
                val binds = HashMap<String, String>()
                binds["cachebean"] = cacheBeanName
                binds["user"] = user
                list = db.selectListByBindsParams("getHotelUserInfoPageMap", UserSelectRecord::class.java, binds)
                if (list == null || list.size <= 0) {
                    return map
                }
                map = HashMap()
            } catch (e: Exception) {
                return map
            }

            try {
                for (item in list) {
                    map[item.item_key] = item.item_value
                }
            } catch (e: Exception) {
            }
        }
        return map
    }

    /**
     * Builds the four-field entry with the key names that getHotelUserInfoPageMapV2 and
     * isSameRecord read back. An exception is printed, and the fields set before it are still
     * returned.
     */
    private fun toMap(item: UserSelectRecord): Map<String, Any> {
        var map = HashMap<String, Any>()
        try {
            item.cacheBeanName.let {
                map["cachebean"] = it
            }

            item.item_key.let {
                map["item_key"] = it
            }

            item.item_value.let {
                map["item_value"] = it
            }

            item.userid.let {
                map["user"] = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return map
    }


    /**
     * Records match on user, cachebean and item_key, ignoring case and item_value, so a changed
     * value replaces the stored entry instead of adding one. optString reads a missing field as an
     * empty string.
     */
    private fun isSameRecord(jsonItem: JSONObject, recordItem: UserSelectRecord): Boolean {
        try {
            if (jsonItem.optString("user").equals(recordItem.userid, ignoreCase = true) && jsonItem.optString("cachebean").equals(recordItem.cacheBeanName, ignoreCase = true) && jsonItem.optString("item_key").equals(recordItem.item_key, ignoreCase = true)) {
                return true
            }
        } catch (e: Exception) {
            LogUtil.d("Exception", e)
        }
        return false
    }

    /**
     * A null bean is ignored. The pool task itself calls saveHotelRecordByList, which queues the
     * actual save as a second pool task.
     */
    fun saveHotelUniformData(cacheBean: HotelPageCacheBean?) {
        if (cacheBean == null) {
            return
        }
        val list = buildUniformRecords(cacheBean)
        ThreadPool.getInstance().execute { saveHotelRecordByList(list) }
    }

    /**
     * Both records use cache bean "hotel_uniform_key", the name getHotelUniformData reads.
     */
    private fun buildUniformRecords(bean: HotelPageCacheBean): ArrayList<UserSelectRecord> {
        val list = ArrayList<UserSelectRecord>()
        list.add(UserSelectRecordFactory.createRecord("hotel_checkInDate", bean.checkInDate, "hotel_uniform_key"))
        list.add(UserSelectRecordFactory.createRecord("hotel_checkOutDate", bean.checkOutDate, "hotel_uniform_key"))
        return list
    }

    /**
     * Empty or "{}" storage yields defaults of one room, one adult and empty child fields. If a
     * stored field is missing, getString throws and the map keeps only the fields read before it;
     * for example, a missing "childrenCount" leaves roomCount and adultCount. null is never
     * returned.
     */
    fun getUserRoomPersonCount(): HashMap<String, String>? {
        val userRoomPersonCountInfo = HashMap<String, String>()

        val roomCountInfo: String = CTStorage.getInstance().get("hotel", "room_person_count_info", "")
        if (!StringUtil.emptyOrNull(roomCountInfo) && !"{}".equals(roomCountInfo, ignoreCase = true)) {
            try {
                val dir = JSONObject(roomCountInfo)
                userRoomPersonCountInfo["roomCount"] = dir.getString("roomCount")
                userRoomPersonCountInfo["adultCount"] = dir.getString("adultCount")
                userRoomPersonCountInfo["childrenCount"] = dir.getString("childrenCount")
                userRoomPersonCountInfo["childrenAge"] = dir.getString("childrenAge")
            } catch (e: Exception) {
                LogUtil.d("Exception", e)
            }
        } else {
            userRoomPersonCountInfo["roomCount"] = "1"
            userRoomPersonCountInfo["adultCount"] = "1"
            userRoomPersonCountInfo["childrenCount"] = ""
            userRoomPersonCountInfo["childrenAge"] = ""
        }
        return userRoomPersonCountInfo
    }

    /**
     * The string is stored as given, without parsing. An empty or null value is ignored, which
     * keeps the previous value.
     */
    fun setUserRoomPersonCount(userRoomPerson: String) {
        if (!StringUtil.emptyOrNull(userRoomPerson)) {
            CTStorage.getInstance().set("hotel", "room_person_count_info", userRoomPerson, -1)
        }
    }
}
