/*
 * Declares one int constant, implicitly public static final as in every interface field.
 */
package ctrip.android.hotel.view.UI.list.batchpricechange;

public interface BatchTaskConfig {
    /**
     * 清除handler的消息类型
     */
    int BATCH_CLEAR_MESSAGE = 0x56;
}
