// Stand-in for the app's ctrip.business.cache.CacheConfig (not available here): asks SOTPClient to
// keep a request's successful answer under a key, so a later request with the same key is answered
// from memory (a preloaded list or room list).
package ctrip.business.cache;

public class CacheConfig {
    /** the key the answer is kept and looked up under; empty for no caching */
    public String cacheKey = "";
    /** how long a kept answer stays valid, in milliseconds; 0 keeps it without a time limit */
    public long cacheExpireTime = 0;
}
