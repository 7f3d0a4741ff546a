/*
 * Process-wide singleton that links the push server client to the hotel push subject.
 * registerPushServerListener hands one listener per business code to PushServerClient, tracking
 * codes in a static set, and adds the observer to HotelPushMessageSubject. Each received push is
 * copied into a HotelServerPushMessage on the UI thread, stored in the subject, and all observers
 * are notified. unRegisterPushObserver removes an observer, unRegisterPushServerListener drops a
 * code from the set only once no observers remain, and removePushServerbizCode removes the client
 * listener. Each method defers to ASMUtils when it returns an interface.
 */
package ctrip.android.hotel.common.messagepush;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.serverpush.PushServerClient;
import ctrip.android.serverpush.ServerPushMessage;
import ctrip.android.serverpush.ServerPushMessageListener;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * @Description 服务推送信息管理
 *
 */
public class HotelMessagePushManager {

    private static HotelMessagePushManager instance;
    /**
     * Lock for the double-checked creation in getInstance.
     */
    private static Object lock = new Object();
    //已经绑定的长链接bizCode，10000004代表酒店变价
    private static Set<String> registeredBizCodes = new HashSet<String>();

    private HotelMessagePushManager() {
    }

    public static HotelMessagePushManager getInstance() {
        if (ASMUtils.getInterface("4e61437c79552bbe3c970b445f49b89d", 1) != null) {
            return (HotelMessagePushManager) ASMUtils.getInterface("4e61437c79552bbe3c970b445f49b89d", 1).accessFunc(1, new Object[]{}, null);
        }
        // The second null check inside the lock keeps two threads that both saw null from each
        // creating an instance.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new HotelMessagePushManager();
                }
            }
        }
        return instance;
    }


    /**
     * 绑定长链接相关操作
     */
    public void registerPushServerListener(final String bizCode, IHotelPushMessageObserver observer) {
        if (ASMUtils.getInterface("4e61437c79552bbe3c970b445f49b89d", 2) != null) {
            ASMUtils.getInterface("4e61437c79552bbe3c970b445f49b89d", 2).accessFunc(2, new Object[]{bizCode, observer}, this);
            return;
        }
        // An empty or null code returns before the observer is registered as well.
        if (TextUtils.isEmpty(bizCode)) {
            return;
        }

        // A new listener is built on every call but is handed to the push client only the first
        // time its code is seen.
        ServerPushMessageListener pushMessageListener = new ServerPushMessageListener() {
            public void onReceiveMessage(final ServerPushMessage serverMessage) {
                if (ASMUtils.getInterface("72cb8e9617271af199b1ddced8b82dc1", 1) != null) {
                    ASMUtils.getInterface("72cb8e9617271af199b1ddced8b82dc1", 1).accessFunc(1, new Object[]{serverMessage}, this);
                    return;
                }
                // Pushes are reposted to the UI thread, so storing the message and notifying
                // observers both happen there.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ASMUtils.getInterface("ab77e0b44a2c892cb0235dccb466b909", 1) != null) {
                            ASMUtils.getInterface("ab77e0b44a2c892cb0235dccb466b909", 1).accessFunc(1, new Object[]{}, this);
                            return;
                        }
                        // Only bizCode and messageData are copied from the server message.
                        HotelServerPushMessage hotelServerPushMessage = new HotelServerPushMessage();
                        hotelServerPushMessage.bizCode = serverMessage.bizCode;
                        hotelServerPushMessage.messageData = serverMessage.messageData;
                        HotelPushMessageSubject.getInstance().setPushMessage(hotelServerPushMessage);
                        HotelPushMessageSubject.getInstance().notifyAllObservers();
                    }
                });
            }
        };

        //统一管理serverpushlistener
        if (!registeredBizCodes.contains(bizCode)) {
            registeredBizCodes.add(bizCode);
            PushServerClient.getInstance().registerPushServerListener(bizCode, pushMessageListener);
        }

        registerObserver2(observer);

    }

    //加入处理类
    private void registerObserver2(IHotelPushMessageObserver observer) {
        if (ASMUtils.getInterface("4e61437c79552bbe3c970b445f49b89d", 3) != null) {
            ASMUtils.getInterface("4e61437c79552bbe3c970b445f49b89d", 3).accessFunc(3, new Object[]{observer}, this);
            return;
        }
        // The observer's registered flag keeps it from being added to the subject twice.
        if (!observer.isRegistered()) {
            observer.setRegistered(true);
            HotelPushMessageSubject.getInstance().registerObserver(observer);
        }
    }

    //移除已绑定的bizCode
    public void unRegisterPushServerListener(final String bizCode) {
        if (ASMUtils.getInterface("4e61437c79552bbe3c970b445f49b89d", 4) != null) {
            ASMUtils.getInterface("4e61437c79552bbe3c970b445f49b89d", 4).accessFunc(4, new Object[]{bizCode}, this);
            return;
        }
        // The observer count is read later on the UI thread, and it covers observers of every
        // code, so any remaining observer keeps this code in the set.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("b4a4203f18640703910d722ca2da493f", 1) != null) {
                    ASMUtils.getInterface("b4a4203f18640703910d722ca2da493f", 1).accessFunc(1, new Object[]{}, this);
                    return;
                }
                //没有观察者时再移除bizCode
                if (HotelPushMessageSubject.getInstance().observersSize() == 0) {
                    registeredBizCodes.remove(bizCode);
                }

            }
        });

    }

    public void removePushServerbizCode(final String bizCode) {
        if (ASMUtils.getInterface("4e61437c79552bbe3c970b445f49b89d", 5) != null) {
            ASMUtils.getInterface("4e61437c79552bbe3c970b445f49b89d", 5).accessFunc(5, new Object[]{bizCode}, this);
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("289c651d04a187ea91d7905737349598", 1) != null) {
                    ASMUtils.getInterface("289c651d04a187ea91d7905737349598", 1).accessFunc(1, new Object[]{}, this);
                    return;
                }
                // An empty or null code is ignored.
                if (!TextUtils.isEmpty(bizCode)) {
                    PushServerClient.getInstance().removePushServerListener(bizCode);
                }

            }
        });

    }

    //移除监听
    public void unRegisterPushObserver(IHotelPushMessageObserver observer) {
        if (ASMUtils.getInterface("4e61437c79552bbe3c970b445f49b89d", 6) != null) {
            ASMUtils.getInterface("4e61437c79552bbe3c970b445f49b89d", 6).accessFunc(6, new Object[]{observer}, this);
            return;
        }
        // The flag check makes a repeated call do nothing.
        if (observer.isRegistered()) {
            observer.setRegistered(false);
            HotelPushMessageSubject.getInstance().unRegisterObserver(observer);
        }
    }
}
