/*
 * Fills the shared hotel business data cache from a 7z archive bundled in the app assets, as a
 * Runnable singleton run on a worker thread. It extracts the archive into the increment work
 * directory, reads the extracted JSON data file into a map, and stores that map plus the tags
 * parsed from it.
 */
package ctrip.android.hotel.storage.increment

import ctrip.android.hotel.framework.HotelBusinessDataProvider
import ctrip.android.hotel.framework.increment.HotelIncrementConfig
import ctrip.android.hotel.framework.increment.HotelIncrementFileUtils
import ctrip.base.component.CtripBaseApplication
import java.io.File

/**
 * Loads business data from archived assets and pushes it to [HotelBusinessDataProvider].
 */
internal object BusinessDataAssetLoader : Runnable {
    override fun run() {
        val businessDataProvider = HotelBusinessDataProvider.getInstance()
        val businessDataCache = businessDataProvider.hotelBusinessDataCache
        // Returns at once when the cache already holds entries, so running after another loader
        // has filled it changes nothing.
        if (businessDataCache.isNotEmpty()) return

        val assetPath = "hotelincrement" + File.separator + "ctrip_hotel_business.7z"
        val context = CtripBaseApplication.getInstance()
        // Extraction is tried at most twice with the same arguments, each failure is traced, and
        // reading goes on even after two failures; if the file is then absent, readJsonDataFile
        // traces that and returns an empty map.
        var unzipSuccess = HotelIncrementFileUtils.unZipAsset7zFile(
            context, "hotelincrement", assetPath, HotelIncrementConfig.INCREMENT_DATA_WORK_DIR.absolutePath
        )
        if (!unzipSuccess) {
            HotelIncrementManager.traceParseMcdIncrementData("ctrip_hotel_business.7z", "frist zip failed")
            unzipSuccess = HotelIncrementFileUtils.unZipAsset7zFile(
                context, "hotelincrement", assetPath, HotelIncrementConfig.INCREMENT_DATA_WORK_DIR.absolutePath
            )
        }
        if (!unzipSuccess) {
            HotelIncrementManager.traceParseMcdIncrementData("ctrip_hotel_business.7z", "second zip failed")
        }

        var businessDataMap = HotelIncrementManager.readJsonDataFile(
            HotelIncrementConfig.INCREMENT_DATA_WORK_DIR.absolutePath + File.separator + HotelIncrementManager.HOTEL_MCD_BIZ_DATA
        )
        // Tags are put after the business map, so a tag key equal to a business key overwrites
        // that value.
        if (businessDataMap.isNotEmpty()) {
            businessDataProvider.hotelBusinessDataCache.putAll(businessDataMap)
            val tagMap = HotelIncrementManager.parseHotelTags(businessDataMap)
            businessDataProvider.hotelBusinessDataCache.putAll(tagMap)
        }
    }
}
