/*
 * Fills the shared hotel business data cache from an installed package directory, reading a
 * business data file and a skin config file there. It then preloads price data.
 */
package ctrip.android.hotel.storage.increment

import ctrip.android.hotel.framework.HotelBusinessDataProvider
import java.io.File

/**
 * Loads business data from an on-disk directory and pushes it to [HotelBusinessDataProvider].
 */
internal class DirectoryDataLoader(private val directoryPath: String) : Runnable {
    override fun run() {
        val businessDataProvider = HotelBusinessDataProvider.getInstance()
        val businessDataCache = businessDataProvider.hotelBusinessDataCache
        if (businessDataCache.isNotEmpty()) return

        // Both files are read before anything is stored, and a missing or unparsable file gives an
        // empty map.
        val skinConfigMap = HotelIncrementManager.readJsonDataFile(
            directoryPath + File.separator + HotelIncrementManager.HOTEL_SKIN_CONFIG_DATA
        )
        val businessDataMap = HotelIncrementManager.readJsonDataFile(
            directoryPath + File.separator + HotelIncrementManager.HOTEL_MCD_BIZ_DATA
        )
        val tagMap = HotelIncrementManager.parseHotelTags(businessDataMap)
        if (businessDataMap.isNotEmpty()) {
            businessDataProvider.hotelBusinessDataCache.putAll(businessDataMap)
            businessDataProvider.hotelBusinessDataCache.putAll(tagMap)
        }
        // Skin config entries are stored last, so they overwrite business or tag entries with the
        // same key.
        if (skinConfigMap.isNotEmpty()) {
            businessDataProvider.hotelBusinessDataCache.putAll(skinConfigMap)
        }
        // Runs even when both maps are empty, but only if the cache was empty at the start.
        HotelIncrementManager.preloadPriceData()
    }
}
