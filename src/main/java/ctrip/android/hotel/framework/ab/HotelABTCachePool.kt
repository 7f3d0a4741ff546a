/*
 * Collects A/B test results in a thread-safe set and serializes them as a JSON array of flat
 * objects, one per cached entry. Callers add with cache, read with toJsonString and reset with
 * clear.
 */
package ctrip.android.hotel.framework.ab

import java.util.concurrent.CopyOnWriteArraySet

import org.json.JSONArray
import org.json.JSONObject

/*
* 酒店ABTest结果
* */
object HotelABTCachePool {
    /**
     * HotelABTInfo does not override equals, so the set drops only a repeated add of the same
     * instance; two equal-looking results are both kept.
     */
    private val abtInfos = CopyOnWriteArraySet<HotelABTInfo>()

    fun cache(abtInfo: HotelABTInfo) {
        abtInfos.add(abtInfo)
    }

    fun clear() {
        if (!abtInfos.isEmpty()) {
            abtInfos.clear()
        }
    }

    fun toJsonString(): String {
        val rootPayload = JSONArray()
        val abtList = copyToList()
        // With nothing cached this returns an empty string rather than "[]".
        if(abtList.isEmpty()) return ""
        abtList.forEach { item ->
            val one = JSONObject()
            // Android's JSONObject.put removes the key when the value is null, so a missing test
            // result drops these fields from the entry.
            one.put("expCode", item.abtTestIno?.expCode)
            one.put("beginTime", item.abtTestIno?.beginTime)
            one.put("endTime", item.abtTestIno?.endTime)
            one.put("expVersion", item.abtTestIno?.expVersion)
            one.put("expDefaultVersion", item.abtTestIno?.expDefaultVersion)
            one.put("state", item.abtTestIno?.state)
            one.put("attrs", item.abtTestIno?.attrs)
            one.put("expResult", item.abtTestIno?.expResult)
            one.put("callTime", item.callTime)
            one.put("reason", item.reasson)

            rootPayload.put(one)
        }

        return rootPayload.toString()
    }

    private fun copyToList(): MutableList<HotelABTInfo> {
        val list = mutableListOf<HotelABTInfo>()
        if (!abtInfos.isEmpty()) {
            abtInfos.forEach {
                list.add(it)
            }
        }
        return list
    }

    fun isEmpty(): Boolean {
        return abtInfos.isEmpty()
    }
}
