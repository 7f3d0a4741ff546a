package ctrip.android.hotel.framework.db;

/**
 * Note：数据库回调（全局）
 */

public interface ResultCallback {
    /**
     * 数据库回调(全局）
     */
    void onResult(Object result);
}
