package ctrip.android.hotel.framework.sotp.callback;

/**
 * Failure passes no score or error detail, only the signal.
 */
public interface UserScoreCallback {
    /**
     * 获取用户分数成功
     * @param score 用户分数
     */
    void onSuccess(long score);

    /**
     * 获取用户分数失败
     */
    void onFailure();
}
