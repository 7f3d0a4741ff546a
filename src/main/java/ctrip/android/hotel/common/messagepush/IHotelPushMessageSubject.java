/*
 * Contract for registering and unregistering push-message observers and for notifying all of them.
 */
package ctrip.android.hotel.common.messagepush;

/**
 * 推送消息观察者的注册与通知
 * */
public interface IHotelPushMessageSubject {

    public void registerObserver(IHotelPushMessageObserver observer);

    public void unRegisterObserver(IHotelPushMessageObserver observer);


    public void notifyAllObservers();


}
