/*
 * Contract for a push-message receiver that stores the latest message, hands it back, and reports
 * whether it handled it.
 */
package ctrip.android.hotel.common.messagepush;

/**
 * 推送消息观察者
 */
public interface IHotelPushMessageObserver {

    /**
     * 处理推送消息，返回是否已处理
     */
    public abstract boolean onHandlePushMessage();

    /**
     * 获取最新消息
     */
    public HotelServerPushMessage getPushMessage();

    /**
     * 设置最新消息
     * */
    public void setPushMessage(HotelServerPushMessage hotelServerPushMessage);


    /**
     * HotelPushMessageSubject neither reads nor sets this flag.
     */
    public boolean isRegistered();

    public void setRegistered(boolean registered);




}
