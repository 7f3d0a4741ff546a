/*
 * Builds the room-filter tree (bed type, breakfast, broadband, payment and price groups) for the
 * inland and overseas cases and caches it in static fields. startParseTask submits one background
 * JasonParseTask per case. Each task reads JSON text through HotelDBUtils under an id picked by a
 * HotelUtils flag. It falls back to built-in JSON when that text is empty or fails to parse, and
 * stores a non-empty result. getCommonFilterItem reads the cache, waits briefly on a pending task
 * if the cache is still empty, and returns a clone() of what it finds. Callers are expected to
 * call startParseTask first; otherwise the getters return null.
 */
package ctrip.android.hotel.viewmodel.filter.room;

import com.alibaba.fastjson.JSON;

import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.sender.database.HotelDBUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.foundation.util.StringUtil;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * All state is static and shared across the process, with one cached tree and one pending Future
 * for each of the two cases.
 */
public class RoomFilterJasonParserHelper {
    /**
     * The queue is unbounded, so ThreadPoolExecutor never grows past its core size of zero by
     * normal growth. Instead it starts a single worker when none is alive, so queued parse tasks
     * run one after another. An idle worker exits after 100 ms.
     */
    private static final ExecutorService parseExecutor = new ThreadPoolExecutor(0, 3, 100, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    /**
     * These Futures track the latest submitted task per case. The submit methods read them to
     * avoid queuing a second parse while one is in flight, and the getters use them to wait for a
     * result.
     */
    private static volatile Future<?> inlandParseFuture;
    private static volatile Future<?> overseasParseFuture;
    /**
     * These cached trees are written by JasonParseTask on the pool thread and read on caller
     * threads. volatile makes a stored tree visible to readers without locking. A null value means
     * no usable tree has been stored yet.
     */
    private static volatile HotelCommonFilterItem inlandFilterItem;
    private static volatile HotelCommonFilterItem overseasFilterItem;

    /**
     * Blocking parse of one case, run on the pool thread by JasonParseTask. The result is either
     * null or a tree whose subItems list is non-empty. For example, if nothing is stored for the
     * inland id, the inland default below is parsed, giving a root with five groups (FilterIDs 4,
     * 5, 24, 7, 15), so it is returned.
     */
    public static HotelCommonFilterItem parse(boolean inland) {
        HotelCommonFilterItem item = null;
        try {
            // A null or empty result here comes from the database lookup, not from a parse
            // failure. It is handled by the built-in defaults just below.
            String result = queryFilterJson(inland);
            // Only missing text triggers the defaults here. Stored text that is present but
            // malformed reaches JSON.parseObject and is handled by the catch block instead.
            if (StringUtil.emptyOrNull(result)) {
                if (inland) {
                    // Inland default. Each group starts with a "不限" node marked NodeType 1.
                    // Options carry FilterID "type|value", and price values are "low|high" bounds,
                    // e.g. "150|300", or "1000|max" for the open top bracket. Broadband options
                    // use Type 3 inside group 24. Payment options carry no IsLocalFilter flag,
                    // unlike the other groups.
                    result = "{\"Data\":{\"Title\":\"房型筛选\"},\"SubItems\":[{\"Data\":{\"FilterID\":\"4\",\"Type\":\"4\",\"Title\":\"床型\"},\"Extra\":{\"HasChild\":true},\"Operation\":{\"Mode\":1,\"IsLocalFilter\":true},\"SubItems\":[{\"Data\":{\"Type\":\"4\",\"Title\":\"不限\"},\"Extra\":{\"NodeType\":1},\"Operation\":{\"Mode\":1}},{\"Data\":{\"FilterID\":\"4|1\",\"Type\":\"4\",\"Title\":\"大床\",\"Value\":\"1\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"4|2\",\"Type\":\"4\",\"Title\":\"双床\",\"Value\":\"2\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"4|3\",\"Type\":\"4\",\"Title\":\"三人/家庭房\",\"Value\":\"3\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}}]},{\"Data\":{\"FilterID\":\"5\",\"Type\":\"5\",\"Title\":\"早餐\"},\"Extra\":{\"HasChild\":true},\"Operation\":{\"Mode\":1,\"IsLocalFilter\":true},\"SubItems\":[{\"Data\":{\"Type\":\"5\",\"Title\":\"不限\"},\"Extra\":{\"NodeType\":1},\"Operation\":{\"Mode\":1}},{\"Data\":{\"FilterID\":\"5|1\",\"Type\":\"5\",\"Title\":\"含早餐\",\"Value\":\"1\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"5|2\",\"Type\":\"5\",\"Title\":\"单份早餐\",\"Value\":\"2\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"5|3\",\"Type\":\"5\",\"Title\":\"双份早餐\",\"Value\":\"3\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}}]},{\"Data\":{\"FilterID\":\"24\",\"Type\":\"24\",\"Title\":\"宽带\"},\"Extra\":{\"HasChild\":true},\"Operation\":{\"Mode\":2,\"IsLocalFilter\":true},\"SubItems\":[{\"Data\":{\"Type\":\"24\",\"Title\":\"不限\"},\"Extra\":{\"NodeType\":1},\"Operation\":{\"Mode\":1}},{\"Data\":{\"FilterID\":\"3|F-1\",\"Type\":\"3\",\"Title\":\"免费Wi-Fi上网\",\"Value\":\"F-1\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"3|F-16\",\"Type\":\"3\",\"Title\":\"免费有线宽带\",\"Value\":\"F-16\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}}]},{\"Data\":{\"FilterID\":\"7\",\"Type\":\"7\",\"Title\":\"支付方式\"},\"Extra\":{\"HasChild\":true},\"Operation\":{\"Mode\":1},\"SubItems\":[{\"Data\":{\"Type\":\"7\",\"Title\":\"不限\"},\"Extra\":{\"NodeType\":1},\"Operation\":{\"Mode\":1}},{\"Data\":{\"FilterID\":\"7|1\",\"Type\":\"7\",\"Title\":\"到店付款\",\"Value\":\"1\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1}},{\"Data\":{\"FilterID\":\"7|2\",\"Type\":\"7\",\"Title\":\"在线付款\",\"Value\":\"2\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1}},{\"Data\":{\"FilterID\":\"7|3\",\"Type\":\"7\",\"Title\":\"闪住\",\"Value\":\"3\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1}}]},{\"Data\":{\"FilterID\":\"15\",\"Type\":\"15\",\"Title\":\"价格\"},\"Extra\":{\"HasChild\":true},\"Operation\":{\"Mode\":1,\"IsLocalFilter\":true},\"SubItems\":[{\"Data\":{\"Type\":\"15\",\"Title\":\"不限\"},\"Extra\":{\"NodeType\":1},\"Operation\":{\"Mode\":1}},{\"Data\":{\"FilterID\":\"15|1\",\"Type\":\"15\",\"Title\":\"¥150以下\",\"Value\":\"0|150\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|2\",\"Type\":\"15\",\"Title\":\"¥150-300\",\"Value\":\"150|300\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|3\",\"Type\":\"15\",\"Title\":\"¥300-450\",\"Value\":\"300|450\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|4\",\"Type\":\"15\",\"Title\":\"¥450-600\",\"Value\":\"450|600\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|5\",\"Type\":\"15\",\"Title\":\"¥600-1000\",\"Value\":\"600|1000\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|6\",\"Type\":\"15\",\"Title\":\"¥1000以上\",\"Value\":\"1000|max\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|Range\",\"Type\":\"15\",\"Title\":\"价格滑块\",\"Value\":\"0|max\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}}]}]}";
                } else {
                    // Overseas default. It has the same five groups as the inland one, but the bed
                    // group lacks the third option, payment offers 7|4 in place of 7|3, and the
                    // price brackets run 0|400 up to 1800|max.
                    result = "{\"Data\":{\"Title\":\"房型筛选\"},\"SubItems\":[{\"Data\":{\"FilterID\":\"4\",\"Type\":\"4\",\"Title\":\"床型\"},\"Extra\":{\"HasChild\":true},\"Operation\":{\"Mode\":1,\"IsLocalFilter\":true},\"SubItems\":[{\"Data\":{\"Type\":\"4\",\"Title\":\"不限\"},\"Extra\":{\"NodeType\":1},\"Operation\":{\"Mode\":1}},{\"Data\":{\"FilterID\":\"4|1\",\"Type\":\"4\",\"Title\":\"大床\",\"Value\":\"1\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"4|2\",\"Type\":\"4\",\"Title\":\"双床\",\"Value\":\"2\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}}]},{\"Data\":{\"FilterID\":\"5\",\"Type\":\"5\",\"Title\":\"早餐\"},\"Extra\":{\"HasChild\":true},\"Operation\":{\"Mode\":1,\"IsLocalFilter\":true},\"SubItems\":[{\"Data\":{\"Type\":\"5\",\"Title\":\"不限\"},\"Extra\":{\"NodeType\":1},\"Operation\":{\"Mode\":1}},{\"Data\":{\"FilterID\":\"5|1\",\"Type\":\"5\",\"Title\":\"含早餐\",\"Value\":\"1\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"5|2\",\"Type\":\"5\",\"Title\":\"单份早餐\",\"Value\":\"2\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"5|3\",\"Type\":\"5\",\"Title\":\"双份早餐\",\"Value\":\"3\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}}]},{\"Data\":{\"FilterID\":\"24\",\"Type\":\"24\",\"Title\":\"宽带\"},\"Extra\":{\"HasChild\":true},\"Operation\":{\"Mode\":2,\"IsLocalFilter\":true},\"SubItems\":[{\"Data\":{\"Type\":\"24\",\"Title\":\"不限\"},\"Extra\":{\"NodeType\":1},\"Operation\":{\"Mode\":1}},{\"Data\":{\"FilterID\":\"3|F-1\",\"Type\":\"3\",\"Title\":\"免费Wi-Fi上网\",\"Value\":\"F-1\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"3|F-16\",\"Type\":\"3\",\"Title\":\"免费有线宽带\",\"Value\":\"F-16\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}}]},{\"Data\":{\"FilterID\":\"7\",\"Type\":\"7\",\"Title\":\"支付方式\"},\"Extra\":{\"HasChild\":true},\"Operation\":{\"Mode\":1},\"SubItems\":[{\"Data\":{\"Type\":\"7\",\"Title\":\"不限\"},\"Extra\":{\"NodeType\":1},\"Operation\":{\"Mode\":1}},{\"Data\":{\"FilterID\":\"7|1\",\"Type\":\"7\",\"Title\":\"到店付款\",\"Value\":\"1\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1}},{\"Data\":{\"FilterID\":\"7|2\",\"Type\":\"7\",\"Title\":\"在线付款\",\"Value\":\"2\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1}},{\"Data\":{\"FilterID\":\"7|4\",\"Type\":\"7\",\"Title\":\"可礼品卡支付\",\"Value\":\"4\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1}}]},{\"Data\":{\"FilterID\":\"15\",\"Type\":\"15\",\"Title\":\"价格\"},\"Extra\":{\"HasChild\":true},\"Operation\":{\"Mode\":1,\"IsLocalFilter\":true},\"SubItems\":[{\"Data\":{\"Type\":\"15\",\"Title\":\"不限\"},\"Extra\":{\"NodeType\":1},\"Operation\":{\"Mode\":1}},{\"Data\":{\"FilterID\":\"15|1\",\"Type\":\"15\",\"Title\":\"¥400以下\",\"Value\":\"0|400\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|2\",\"Type\":\"15\",\"Title\":\"¥400-700\",\"Value\":\"400|700\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|3\",\"Type\":\"15\",\"Title\":\"¥700-1000\",\"Value\":\"700|1000\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|4\",\"Type\":\"15\",\"Title\":\"¥1000-1300\",\"Value\":\"1000|1300\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|5\",\"Type\":\"15\",\"Title\":\"¥1300-1800\",\"Value\":\"1300|1800\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|6\",\"Type\":\"15\",\"Title\":\"¥1800以上\",\"Value\":\"1800|max\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|Range\",\"Type\":\"15\",\"Title\":\"价格滑块\",\"Value\":\"0|max\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}}]}]}";
                }
            }
            // fastjson maps the JSON keys onto HotelCommonFilterItem. If the text is malformed, an
            // exception is thrown and control moves to the catch block.
            item = JSON.parseObject(result, HotelCommonFilterItem.class);
        } catch (Exception e) {
            // This catches any exception from the lookup or the parse. The fixed strings below
            // match the two defaults above, so a corrupt stored value still yields the same tree
            // as an empty one.
            try {
                // 解析异常时直接用固定值兜底
                String fixedResult = inland ? "{\"Data\":{\"Title\":\"房型筛选\"},\"SubItems\":[{\"Data\":{\"FilterID\":\"4\",\"Type\":\"4\",\"Title\":\"床型\"},\"Extra\":{\"HasChild\":true},\"Operation\":{\"Mode\":1,\"IsLocalFilter\":true},\"SubItems\":[{\"Data\":{\"Type\":\"4\",\"Title\":\"不限\"},\"Extra\":{\"NodeType\":1},\"Operation\":{\"Mode\":1}},{\"Data\":{\"FilterID\":\"4|1\",\"Type\":\"4\",\"Title\":\"大床\",\"Value\":\"1\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"4|2\",\"Type\":\"4\",\"Title\":\"双床\",\"Value\":\"2\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"4|3\",\"Type\":\"4\",\"Title\":\"三人/家庭房\",\"Value\":\"3\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}}]},{\"Data\":{\"FilterID\":\"5\",\"Type\":\"5\",\"Title\":\"早餐\"},\"Extra\":{\"HasChild\":true},\"Operation\":{\"Mode\":1,\"IsLocalFilter\":true},\"SubItems\":[{\"Data\":{\"Type\":\"5\",\"Title\":\"不限\"},\"Extra\":{\"NodeType\":1},\"Operation\":{\"Mode\":1}},{\"Data\":{\"FilterID\":\"5|1\",\"Type\":\"5\",\"Title\":\"含早餐\",\"Value\":\"1\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"5|2\",\"Type\":\"5\",\"Title\":\"单份早餐\",\"Value\":\"2\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"5|3\",\"Type\":\"5\",\"Title\":\"双份早餐\",\"Value\":\"3\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}}]},{\"Data\":{\"FilterID\":\"24\",\"Type\":\"24\",\"Title\":\"宽带\"},\"Extra\":{\"HasChild\":true},\"Operation\":{\"Mode\":2,\"IsLocalFilter\":true},\"SubItems\":[{\"Data\":{\"Type\":\"24\",\"Title\":\"不限\"},\"Extra\":{\"NodeType\":1},\"Operation\":{\"Mode\":1}},{\"Data\":{\"FilterID\":\"3|F-1\",\"Type\":\"3\",\"Title\":\"免费Wi-Fi上网\",\"Value\":\"F-1\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"3|F-16\",\"Type\":\"3\",\"Title\":\"免费有线宽带\",\"Value\":\"F-16\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}}]},{\"Data\":{\"FilterID\":\"7\",\"Type\":\"7\",\"Title\":\"支付方式\"},\"Extra\":{\"HasChild\":true},\"Operation\":{\"Mode\":1},\"SubItems\":[{\"Data\":{\"Type\":\"7\",\"Title\":\"不限\"},\"Extra\":{\"NodeType\":1},\"Operation\":{\"Mode\":1}},{\"Data\":{\"FilterID\":\"7|1\",\"Type\":\"7\",\"Title\":\"到店付款\",\"Value\":\"1\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1}},{\"Data\":{\"FilterID\":\"7|2\",\"Type\":\"7\",\"Title\":\"在线付款\",\"Value\":\"2\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1}},{\"Data\":{\"FilterID\":\"7|3\",\"Type\":\"7\",\"Title\":\"闪住\",\"Value\":\"3\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1}}]},{\"Data\":{\"FilterID\":\"15\",\"Type\":\"15\",\"Title\":\"价格\"},\"Extra\":{\"HasChild\":true},\"Operation\":{\"Mode\":1,\"IsLocalFilter\":true},\"SubItems\":[{\"Data\":{\"Type\":\"15\",\"Title\":\"不限\"},\"Extra\":{\"NodeType\":1},\"Operation\":{\"Mode\":1}},{\"Data\":{\"FilterID\":\"15|1\",\"Type\":\"15\",\"Title\":\"¥150以下\",\"Value\":\"0|150\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|2\",\"Type\":\"15\",\"Title\":\"¥150-300\",\"Value\":\"150|300\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|3\",\"Type\":\"15\",\"Title\":\"¥300-450\",\"Value\":\"300|450\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|4\",\"Type\":\"15\",\"Title\":\"¥450-600\",\"Value\":\"450|600\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|5\",\"Type\":\"15\",\"Title\":\"¥600-1000\",\"Value\":\"600|1000\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|6\",\"Type\":\"15\",\"Title\":\"¥1000以上\",\"Value\":\"1000|max\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|Range\",\"Type\":\"15\",\"Title\":\"价格滑块\",\"Value\":\"0|max\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}}]}]}" : "{\"Data\":{\"Title\":\"房型筛选\"},\"SubItems\":[{\"Data\":{\"FilterID\":\"4\",\"Type\":\"4\",\"Title\":\"床型\"},\"Extra\":{\"HasChild\":true},\"Operation\":{\"Mode\":1,\"IsLocalFilter\":true},\"SubItems\":[{\"Data\":{\"Type\":\"4\",\"Title\":\"不限\"},\"Extra\":{\"NodeType\":1},\"Operation\":{\"Mode\":1}},{\"Data\":{\"FilterID\":\"4|1\",\"Type\":\"4\",\"Title\":\"大床\",\"Value\":\"1\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"4|2\",\"Type\":\"4\",\"Title\":\"双床\",\"Value\":\"2\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}}]},{\"Data\":{\"FilterID\":\"5\",\"Type\":\"5\",\"Title\":\"早餐\"},\"Extra\":{\"HasChild\":true},\"Operation\":{\"Mode\":1,\"IsLocalFilter\":true},\"SubItems\":[{\"Data\":{\"Type\":\"5\",\"Title\":\"不限\"},\"Extra\":{\"NodeType\":1},\"Operation\":{\"Mode\":1}},{\"Data\":{\"FilterID\":\"5|1\",\"Type\":\"5\",\"Title\":\"含早餐\",\"Value\":\"1\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"5|2\",\"Type\":\"5\",\"Title\":\"单份早餐\",\"Value\":\"2\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"5|3\",\"Type\":\"5\",\"Title\":\"双份早餐\",\"Value\":\"3\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}}]},{\"Data\":{\"FilterID\":\"24\",\"Type\":\"24\",\"Title\":\"宽带\"},\"Extra\":{\"HasChild\":true},\"Operation\":{\"Mode\":2,\"IsLocalFilter\":true},\"SubItems\":[{\"Data\":{\"Type\":\"24\",\"Title\":\"不限\"},\"Extra\":{\"NodeType\":1},\"Operation\":{\"Mode\":1}},{\"Data\":{\"FilterID\":\"3|F-1\",\"Type\":\"3\",\"Title\":\"免费Wi-Fi上网\",\"Value\":\"F-1\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"3|F-16\",\"Type\":\"3\",\"Title\":\"免费有线宽带\",\"Value\":\"F-16\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}}]},{\"Data\":{\"FilterID\":\"7\",\"Type\":\"7\",\"Title\":\"支付方式\"},\"Extra\":{\"HasChild\":true},\"Operation\":{\"Mode\":1},\"SubItems\":[{\"Data\":{\"Type\":\"7\",\"Title\":\"不限\"},\"Extra\":{\"NodeType\":1},\"Operation\":{\"Mode\":1}},{\"Data\":{\"FilterID\":\"7|1\",\"Type\":\"7\",\"Title\":\"到店付款\",\"Value\":\"1\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1}},{\"Data\":{\"FilterID\":\"7|2\",\"Type\":\"7\",\"Title\":\"在线付款\",\"Value\":\"2\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1}},{\"Data\":{\"FilterID\":\"7|4\",\"Type\":\"7\",\"Title\":\"可礼品卡支付\",\"Value\":\"4\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1}}]},{\"Data\":{\"FilterID\":\"15\",\"Type\":\"15\",\"Title\":\"价格\"},\"Extra\":{\"HasChild\":true},\"Operation\":{\"Mode\":1,\"IsLocalFilter\":true},\"SubItems\":[{\"Data\":{\"Type\":\"15\",\"Title\":\"不限\"},\"Extra\":{\"NodeType\":1},\"Operation\":{\"Mode\":1}},{\"Data\":{\"FilterID\":\"15|1\",\"Type\":\"15\",\"Title\":\"¥400以下\",\"Value\":\"0|400\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|2\",\"Type\":\"15\",\"Title\":\"¥400-700\",\"Value\":\"400|700\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|3\",\"Type\":\"15\",\"Title\":\"¥700-1000\",\"Value\":\"700|1000\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|4\",\"Type\":\"15\",\"Title\":\"¥1000-1300\",\"Value\":\"1000|1300\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|5\",\"Type\":\"15\",\"Title\":\"¥1300-1800\",\"Value\":\"1300|1800\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|6\",\"Type\":\"15\",\"Title\":\"¥1800以上\",\"Value\":\"1800|max\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}},{\"Data\":{\"FilterID\":\"15|Range\",\"Type\":\"15\",\"Title\":\"价格滑块\",\"Value\":\"0|max\"},\"Operation\":{\"IsRoomFilter\":true,\"Mode\":1,\"IsLocalFilter\":true}}]}]}";
                // This parses the fixed text just as the normal path does, so the result still
                // goes through the subItems check below.
                item = JSON.parseObject(fixedResult, HotelCommonFilterItem.class);
            } catch (Exception e2) {
                // If even the fixed text fails, item becomes null and the method returns null
                // without throwing.
                item = null;
            }
        }
        // A tree with no groups is treated as unusable. Returning null for it means JasonParseTask
        // stores nothing, and a later startParseTask will try again.
        if (item != null && item.subItems != null && !item.subItems.isEmpty()) {
            return item;
        }
        return null;
    }

    /**
     * Safe to call repeatedly, e.g. on each entry to a screen. Each case is queued only when its
     * tree is not cached and no task for it is pending. Both cases are queued on the same pool and
     * run in submission order.
     */
    public static void startParseTask() {
        submitInlandParseTask();
        submitOverseasParseTask();
    }

    /**
     * Submits an inland parse only when no inland tree is cached. This keeps a cached tree from
     * being rebuilt from the database on every call.
     */
    private static void submitInlandParseTask() {
        if (inlandFilterItem == null) {
            // isDone is also true after a task threw or was cancelled, so a finished task that
            // produced nothing allows a fresh submit. A queued or running one blocks a duplicate.
            if (inlandParseFuture == null || inlandParseFuture.isDone()) {
                inlandParseFuture = parseExecutor.submit(new JasonParseTask(true));
            }
        }
    }

    /**
     * Overseas counterpart of submitInlandParseTask, with the same two guards applied to the
     * overseas field and Future.
     */
    private static void submitOverseasParseTask() {
        if (overseasFilterItem == null) {
            if (overseasParseFuture == null || overseasParseFuture.isDone()) {
                overseasParseFuture = parseExecutor.submit(new JasonParseTask(false));
            }
        }
    }

    /**
     * Stores whatever is passed, including null. A null value clears the cache, so the next
     * startParseTask re-submits the inland parse.
     */
    public static void setInlandCommonFilterItem(HotelCommonFilterItem inlandFilterItem) {
        RoomFilterJasonParserHelper.inlandFilterItem = inlandFilterItem;
    }

    /**
     * Overseas counterpart of setInlandCommonFilterItem. Passing null likewise makes the next
     * startParseTask re-submit the overseas parse.
     */
    public static void setOverseasCommonFilterItem(HotelCommonFilterItem overseasFilterItem) {
        RoomFilterJasonParserHelper.overseasFilterItem = overseasFilterItem;
    }

    /**
     * Returns a clone of the cached tree for the chosen case, or null if there is none within the
     * short wait or if cloning fails. This call itself never starts a parse.
     */
    public static HotelCommonFilterItem getCommonFilterItem(boolean inland) {
        HotelCommonFilterItem filterItem;
        if (inland) {
            filterItem = getInlandFilterItem();
        } else {
            filterItem = getOverseasFilterItem();
        }
        try {
            // The result of clone() is handed out, not the cached field itself. A null tree passes
            // through unchanged, because clone is only called on a non-null value.
            filterItem = filterItem == null ? filterItem : (HotelCommonFilterItem) filterItem.clone();
        } catch (Exception e) {
            filterItem = null;
        } finally {
            // Returning from finally means any exception from clone ends as the null set in the
            // catch, not as a throw to the caller.
            return filterItem;
        }
    }

    /**
     * Fast path: a cached tree is returned at once. With no Future (startParseTask never called),
     * it returns null without waiting.
     */
    private static HotelCommonFilterItem getInlandFilterItem() {
        if (inlandFilterItem != null) {
            return inlandFilterItem;
        }
        if (inlandParseFuture == null) {
            return null;
        }
        try {
            // Blocks the caller for at most 50 ms. A timeout, interrupt or task failure is only
            // printed. The task keeps running after a timeout, and a later call may find the tree.
            inlandParseFuture.get(50, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
        // The field is read again, not the Future value, since the task returns nothing and
        // publishes only through the setter. It is still null if the wait timed out or the parse
        // yielded nothing.
        return inlandFilterItem;
    }

    /**
     * Overseas counterpart of getInlandFilterItem, with the same 50 ms bounded wait and the same
     * re-read of the field.
     */
    private static HotelCommonFilterItem getOverseasFilterItem() {
        if (overseasFilterItem != null) {
            return overseasFilterItem;
        }
        if (overseasParseFuture == null) {
            return null;
        }
        try {
            overseasParseFuture.get(50, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
        return overseasFilterItem;
    }

    /**
     * Runnable submitted by the submit methods. It runs parse for one case on the pool thread and
     * publishes a usable tree to the shared cache.
     */
    public static class JasonParseTask implements Runnable {
        private boolean inland;

        public JasonParseTask(boolean inland) {
            this.inland = inland;
        }

        @Override
        public void run() {
            try {
                HotelCommonFilterItem filterItem = parse(inland);
                // Only a tree with groups is stored. Otherwise the field stays null, so getters
                // keep returning null and a later startParseTask can resubmit.
                if (filterItem != null && filterItem.subItems != null && !filterItem.subItems.isEmpty()) {
                    if (inland) {
                        setInlandCommonFilterItem(filterItem);
                    } else {
                        setOverseasCommonFilterItem(filterItem);
                    }
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * The stored JSON is looked up by an integer id whose choice depends on the case and on a
     * HotelUtils flag. See the two id methods below.
     */
    private static String queryFilterJson(boolean inland) {
        int id = inland ? getInlandFilterOfferId() : getOverseasFilterOfferId();
        return HotelDBUtils.getRemarkSpecialOfferByID(id, true);
    }

    /**
     * The inland id depends on isEnterDetailPageFastFilterIntegration(false), and each outcome
     * maps to its own stored record.
     */
    private static int getInlandFilterOfferId() {
        return HotelUtils.isEnterDetailPageFastFilterIntegration(false) ? 151909 : 151908;
    }

    /**
     * The overseas id depends on isEnterDetailPageFastFilterIntegration(true), mirroring the
     * inland choice with two other ids.
     */
    private static int getOverseasFilterOfferId() {
        return HotelUtils.isEnterDetailPageFastFilterIntegration(true) ? 151905 : 151901;
    }
}
