/*
 * Keeps a process-wide map from test codes to override values that are fetched from the server in
 * the background. getHotelFakeAbService queues FakeAbFetcher on the thread pool. FakeAbFetcher
 * sends a HotelBusinessMarkTraceRequest marked "hookabs" synchronously through
 * CtripBusiness.excuteData. On success, it hands the response's markTraceResult JSON to
 * configFakeAbMap, which adds each Key/Value pair to fakeAbCodes. fetcthHotelFakeAbCode reads that
 * same map, so lookups made before the fetch completes return "". Every method first passes the
 * call to an ASMUtils handler when one is registered for its index.
 */
package ctrip.android.hotel.view.UI.abt

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.basebusiness.sotp.ThreadPool
import ctrip.business.BusinessRequestEntity
import ctrip.business.BusinessResponseEntity
import ctrip.business.ThreadStateEnum
import ctrip.business.ThreadStateManager
import ctrip.business.config.CtripConfig
import ctrip.business.sotp.CtripBusiness
import ctrip.foundation.util.LogUtil
import ctrip.foundation.util.StringUtil

import ctrip.android.hotel.model.HotelBusinessMarkTraceRequest
import ctrip.android.hotel.model.HotelBusinessMarkTraceResponse

import java.util.concurrent.ConcurrentHashMap

import org.json.JSONArray
import org.json.JSONObject

object HotelFakeABManager {
    /**
     * A concurrent map is used because the pool thread writes while callers on other threads read.
     * Entries are only added or overwritten here, never removed.
     */
    private val fakeAbCodes = ConcurrentHashMap<String, String>()

    /**
     * Returns the live map itself rather than a snapshot, so holders see entries added by later
     * fetches.
     */
    val fakeAbMap: ConcurrentHashMap<String, String>
        @Suppress("UNCHECKED_CAST")
        get() = if (ASMUtils.getInterface("103f5c939e4f3443abc9a299f84ce747", 1) != null) ASMUtils.getInterface("103f5c939e4f3443abc9a299f84ce747", 1).accessFunc(1, arrayOf<Any?>(), this) as ConcurrentHashMap<String, String> else fakeAbCodes

    /**
     * Expects a JSON array of objects, e.g. [{"Key":"101","Value":"B"},{"Key":"","Value":"C"}]
     * adds only 101→B. Elements that aren't objects are skipped, and so are objects whose Key or
     * Value is missing or empty. A repeated key replaces the earlier value. If parsing throws
     * partway, the error is swallowed and pairs already added stay.
     */
    private fun configFakeAbMap(fakeAb: String) {
        if (ASMUtils.getInterface("103f5c939e4f3443abc9a299f84ce747", 4) != null) {
            ASMUtils.getInterface("103f5c939e4f3443abc9a299f84ce747", 4).accessFunc(4, arrayOf<Any?>(fakeAb), this)
            return
        }
        if (!StringUtil.emptyOrNull(fakeAb)) {
            try {
                val array = JSONArray(fakeAb)
                val len = array.length()
                for (i in 0 until len) {
                    val item = array.get(i) as? JSONObject
                    val key = item?.optString("Key")
                    val value = item?.optString("Value")
                    if (!StringUtil.emptyOrNull(key) && !StringUtil.emptyOrNull(value)) {
                        fakeAbCodes[key!!] = value!!
                    }
                }
            } catch (e: Exception) {

            }
        }
        // Logs the whole map in test environments only, whether or not parsing succeeded.
        if (CtripConfig.isTestEnv()) {
            LogUtil.e("HotelFakeABManager", "configFakeAbMap:$fakeAbCodes")
        }
    }

    fun getHotelFakeAbService() {
        if (ASMUtils.getInterface("103f5c939e4f3443abc9a299f84ce747", 3) != null) {
            ASMUtils.getInterface("103f5c939e4f3443abc9a299f84ce747", 3).accessFunc(3, arrayOf<Any?>(), HotelFakeABManager)
            return
        }
        // Returns at once; the map fills later, on a pool thread.
        ThreadPool.getInstance().execute(FakeAbFetcher)
    }

    /**
     * Returns "" when abtNumber has no entry. Otherwise it returns the stored value, which is
     * never empty because configFakeAbMap skips empty values.
     */
    fun fetcthHotelFakeAbCode(abtNumber: String): String? {
        return if (ASMUtils.getInterface("103f5c939e4f3443abc9a299f84ce747", 2) != null) ASMUtils.getInterface("103f5c939e4f3443abc9a299f84ce747", 2).accessFunc(2, arrayOf<Any?>(abtNumber), this) as String? else run {
            if (fakeAbCodes.isNotEmpty() && fakeAbCodes.containsKey(abtNumber)) {
                if (CtripConfig.isTestEnv()) {
                    LogUtil.e("HotelFakeABManager", "fetcthHotelFakeAbCode:" + fakeAbCodes.toString())
                }
                fakeAbCodes[abtNumber]
            } else ""
        }
    }

    /**
     * A single shared Runnable; the network call blocks the pool thread it runs on.
     */
    private object FakeAbFetcher : Runnable {
        override fun run() {
            if (ASMUtils.getInterface("722afc4d1fe8425236070abef6f5ed08", 1) != null) {
                ASMUtils.getInterface("722afc4d1fe8425236070abef6f5ed08", 1).accessFunc(1, arrayOf<Any?>(), this)
                return
            }
            try {
                // Appending the current time makes tokens from runs in different milliseconds
                // distinct.
                val token: String = ("getHotelFakeAbService.fetcthHotelFakeAbConfig"
                        + System.currentTimeMillis())
                // The token is marked active before the request and removed only after the
                // response has been handled.
                ThreadStateManager.setThreadState(token, ThreadStateEnum.activite)
                val cashRequestEntity = BusinessRequestEntity.getInstance()
                cashRequestEntity.setToken(token)
                val traceRequest = HotelBusinessMarkTraceRequest()
                traceRequest.traceMark = "hookabs"
                cashRequestEntity.setRequestBean(traceRequest)
                cashRequestEntity.setProtocolBuffer(true)
                val responseEntity: BusinessResponseEntity? = CtripBusiness.excuteData(cashRequestEntity)
                // Only state "0" counts as success. A null response or any other state leaves the
                // map unchanged.
                if ("0" == responseEntity?.responseState) {
                    // A response bean of any other type is ignored.
                    val responseBean: HotelBusinessMarkTraceResponse? = responseEntity?.responseBean as? HotelBusinessMarkTraceResponse
                    if (null != responseBean) {
                        if (CtripConfig.isTestEnv()) {
                            LogUtil.e("HotelFakeABManager", "markTraceResult:" + responseBean.markTraceResult)
                        }
                        configFakeAbMap(responseBean.markTraceResult)
                    }
                }
                ThreadStateManager.removeThreadState(token)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
