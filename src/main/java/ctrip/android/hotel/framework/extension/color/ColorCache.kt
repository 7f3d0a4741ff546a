package ctrip.android.hotel.framework.extension.color

/**
 * describe: 存储 色值 ， 字符串取解析后 int 值
 **/
object ColorCache {
    private val cache = HashMap<String?, Int>()

    /**
     * 缓存 色值 int
     * @param key 色值str
     * @param value 解析后 INT
     */
    fun cacheColor(key: String?, value: Int) {
        if (key != null) {
            cache[key] = value
        }
    }

    /**
     * 获取 指定 色值
     * @param key 解析值
     * @return 色值 ，获取失败 返回默认值
     */
    fun getColor(key: String?): Int {
        // Int.MAX_VALUE means "not cached". A null key never matches a stored entry, so it always
        // returns the marker.
        return if (cache.containsKey(key)) {
            cache[key] ?: Int.MAX_VALUE
        } else {
            Int.MAX_VALUE
        }
    }
}
