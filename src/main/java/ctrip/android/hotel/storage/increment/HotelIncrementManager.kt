/*
 * Installs the hotel resource package and starts loading the business data cache on the thread
 * pool, either from the installed module directory or, when that directory is missing, from the
 * bundled asset archive. The JSON reading, tag parsing, failure tracing and price preloading
 * helpers here are shared by both loaders.
 */
package ctrip.android.hotel.storage.increment

import ctrip.android.basebusiness.sotp.ThreadPool
import ctrip.android.hotel.framework.increment.HotelIncrementFileUtils
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.view.UI.inquire.HotelInqireDBMemoryCache
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils
import ctrip.android.hotel.view.UI.utils.HotelLogUtil
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.pkg.PackageInstallManager
import ctrip.android.pkg.util.PackageUtil
import ctrip.foundation.util.StringUtil
import org.json.JSONObject
import java.io.File

/**
 * 酒店端内增量离线数据配置与通用加载函数
 */
object HotelIncrementManager {
    val HOTEL_NATIVE_RES = "hotel_native_res"
    val HOTEL_MCD_BIZ_DATA = "ctrip_hotel_business.data"
    val HOTEL_SKIN_CONFIG_DATA = "hotel_skin_config.json"

    /**
     * A missing module directory with needRetry true triggers exactly one more install attempt
     * with needRetry false; for example, a call with true that finds the directory missing twice
     * installs twice and then falls back to the asset loader.
     */
    fun installHotelResPackages(needRetry: Boolean) {
        PackageInstallManager.installPackageForProduct(HOTEL_NATIVE_RES)
        val moduleDir = PackageUtil.getHybridModuleDirectoryPath(HOTEL_NATIVE_RES)
        val isDuleExist = File(moduleDir).exists()
        when {
            !isDuleExist and needRetry -> {
                installHotelResPackages(false)
            }
            !isDuleExist and !needRetry -> {
                unzipAssetBusinessData()
            }
            else -> {
                loadDataFromDirectory(moduleDir)
            }
        }
    }

    /**
     * The loaders run on the thread pool, so installHotelResPackages returns before any data is
     * cached.
     */
    private fun unzipAssetBusinessData(){
        ThreadPool.getInstance().execute(BusinessDataAssetLoader)
    }

    private fun loadDataFromDirectory(path: String){
        ThreadPool.getInstance().execute(DirectoryDataLoader(path))
    }


    /**
     * Reads the string under key "177030" as a JSON object and copies its top-level keys into a
     * new map; a missing, non-string or empty value yields an empty map.
     */
    internal fun parseHotelTags(jsonInfo: Map<String, Any?>): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        if (jsonInfo.containsKey("177030")) {
            val roomInstruction = jsonInfo["177030"] as? String
            if (!StringUtil.emptyOrNull(roomInstruction)) {
                var key = ""
                try {
                    val roomInstructionJsonObject = JSONObject(roomInstruction)
                    val tempKeys = roomInstructionJsonObject.keys()
                    while (tempKeys.hasNext()) {
                        key = tempKeys.next()
                        val value = roomInstructionJsonObject.opt(key)
                        map[key] = value
                    }
                } catch (e: Exception) {
                    traceParseMcdIncrementData("parseHotelTags", "pasre json error in key $key ")
                }

            }

        }
        return map
    }


    /**
     * Flattens only the top level of the file's JSON object, and values taken with opt keep their
     * JSON types, so nested objects stay JSONObject instances.
     */
    internal fun readJsonDataFile(path: String): Map<String, Any?> {
        val file = File(path)
        val map = HashMap<String, Any?>(500)
        if (file.exists()) {
            val dataString = HotelIncrementFileUtils.readFile(path)
            if (!StringUtil.emptyOrNull(dataString)) {
                var key = ""
                try {
                    val dataJsonObject = JSONObject(dataString)
                    val keys = dataJsonObject.keys()
                    while (keys.hasNext()) {
                        key = keys.next()
                        val tempValue = dataJsonObject.opt(key)
                        map[key] = tempValue
                    }
                } catch (e: Exception) {
                    traceParseMcdIncrementData(file.name, "pasre json error in key $key ")
                }
            }
        } else {
            traceParseMcdIncrementData(file.name, "file no exists")
        }
        return map
    }


    /**
     * Logs a trace under a fixed id carrying the file name and the failure cause.
     */
    fun traceParseMcdIncrementData(fileName:String,failed_cause:String){
        val map  = HashMap<String, Any?>()
        map["fileName"] = fileName
        map["failedCause"] = failed_cause
        HotelActionLogUtil.logTrace("106410", map)
    }



    /**
     * The three steps run in order, and an exception skips the remaining steps and is logged, not
     * rethrown.
     */
    internal fun preloadPriceData() {
        try {
            HotelUtils.preLoadPriceStar()
            HotelInquireUtils.fetchWhiteCityIDs()
            HotelInqireDBMemoryCache.getInstance().cache(false)
            HotelLogUtil.e("apm-test.preLoadPrice", "preLoadPrice.....")
        } catch (e: Exception) {
            HotelLogUtil.e("apm-test.preLoadPrice", HotelLogUtil.getErrorStackTrace(e))
        }
    }
}
