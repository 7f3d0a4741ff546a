/*
 * Keeps a process-wide list of weakly held push-message observers, hands a message to each live
 * one and asks each to handle it. One metric is reported per notification round. setPushMessage
 * stores a message on every live observer. notifyAllObservers reads a message back from the
 * observers for the metric and calls each observer's handler. Every method first asks
 * ASMUtils.getInterface for a replacement registered under this class's key and the method's own
 * index; if one exists, the method delegates to its accessFunc and skips its own body.
 */
package ctrip.android.hotel.common.messagepush;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.foundation.util.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HotelPushMessageSubject implements IHotelPushMessageSubject {


    /**
     * Held as weak references, so registering does not keep an observer reachable. Entries whose
     * observer has been collected stay in the list and are skipped when it is read.
     */
    private List<WeakReference<IHotelPushMessageObserver>> observers;

    private static HotelPushMessageSubject instance;
    /**
     * Monitor used only for the second, locked null check in getInstance.
     */
    private static Object lock = new Object();

    public static HotelPushMessageSubject getInstance() {
        if (ASMUtils.getInterface("5f4aea234aad5f13efa4ac6b7c8eedf9", 1) != null) {
            return (HotelPushMessageSubject) ASMUtils.getInterface("5f4aea234aad5f13efa4ac6b7c8eedf9", 1).accessFunc(1, new Object[0], null);
        }
        // The second check inside the lock ensures that two threads racing past the first check
        // still end up with one instance.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new HotelPushMessageSubject();
                }
            }
        }
        return instance;
    }

    private HotelPushMessageSubject() {
        observers = new ArrayList<>();
    }

    @Override
    public void registerObserver(IHotelPushMessageObserver observer) {
        if (ASMUtils.getInterface("5f4aea234aad5f13efa4ac6b7c8eedf9", 2) != null) {
            ASMUtils.getInterface("5f4aea234aad5f13efa4ac6b7c8eedf9", 2).accessFunc(2, new Object[]{observer}, this);
            return;
        }
        // There is no duplicate check: registering the same observer twice adds two entries, and
        // it then receives every message and handle call twice.
        observers.add(new WeakReference<IHotelPushMessageObserver>(observer));
    }

    @Override
    public void unRegisterObserver(IHotelPushMessageObserver observer) {
        if (ASMUtils.getInterface("5f4aea234aad5f13efa4ac6b7c8eedf9", 3) != null) {
            ASMUtils.getInterface("5f4aea234aad5f13efa4ac6b7c8eedf9", 3).accessFunc(3, new Object[]{observer}, this);
            return;
        }
        // Any exception during the scan is caught and ignored, keeping whatever removals happened
        // before it.
        try {
            IHotelPushMessageObserver observer1;
            for (Iterator<WeakReference<IHotelPushMessageObserver>> it = observers.iterator(); it.hasNext(); ) {
                WeakReference<IHotelPushMessageObserver> weakRef = it.next();

                observer1 = weakRef.get();

                // Matches by hash code rather than identity, so every live entry whose observer
                // has an equal hash code is removed, including duplicates from repeated
                // registration.
                if (observer1 != null && observer1.hashCode() == observer.hashCode()) {
                    it.remove();
                    // Hands the removed reference to trackEvent.
                    trackEvent(weakRef);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Not part of IHotelPushMessageSubject: the same message object is passed to every live
     * observer's setter.
     */
    public void setPushMessage(HotelServerPushMessage message) {
        if (ASMUtils.getInterface("5f4aea234aad5f13efa4ac6b7c8eedf9", 5) != null) {
            ASMUtils.getInterface("5f4aea234aad5f13efa4ac6b7c8eedf9", 5).accessFunc(5, new Object[]{message}, this);
            return;
        }
        if (observers == null) {
            reportMetrics(false, message, 0);
            return;
        }
        for (WeakReference<IHotelPushMessageObserver> weakRef : observers) {
            if (weakRef != null) {
                IHotelPushMessageObserver observer1 = weakRef.get();
                if (observer1 != null) {
                    observer1.setPushMessage(message);
                }
            }
        }
    }

    @Override
    public void notifyAllObservers() {
        if (ASMUtils.getInterface("5f4aea234aad5f13efa4ac6b7c8eedf9", 6) != null) {
            ASMUtils.getInterface("5f4aea234aad5f13efa4ac6b7c8eedf9", 6).accessFunc(6, new Object[0], this);
            return;
        }
        boolean isOk = false;
        // A fresh message has null messageData, so the first live observer is always asked for its
        // message.
        HotelServerPushMessage pushMessage = new HotelServerPushMessage();
        for (WeakReference<IHotelPushMessageObserver> weakRef : observers) {
            IHotelPushMessageObserver observer = weakRef.get();

            // Observers are asked in order until one returns a message with non-empty messageData;
            // if one returns null, the search stops and null is reported. Example: with A (empty
            // data), B ("1|2") and C, the messages of A and B are fetched, and C's is not.
            if (pushMessage != null && observer != null && TextUtils.isEmpty(pushMessage.messageData)) {
                pushMessage = observer.getPushMessage();
            }

            // The right side is evaluated on every pass, so every live observer's
            // onHandlePushMessage runs even after one has returned true; isOk ends true if any
            // did.
            isOk |= observer != null && observer.onHandlePushMessage();
        }
        // The observer count includes entries whose observer has already been collected.
        reportMetrics(isOk, pushMessage, observers != null ? observers.size() : 0);
    }

    /**
     * Logs one metric only when messageData splits on '|' into at least one piece; the metric's
     * value is the piece count. Example: "10|20|30" logs 3.0 with tags result=1 or 0,
     * observers=size and method=push, while "|" splits to an empty array and logs nothing.
     */
    private void reportMetrics(boolean isOk, HotelServerPushMessage pushData, int size) {
        if (ASMUtils.getInterface("5f4aea234aad5f13efa4ac6b7c8eedf9", 7) != null) {
            ASMUtils.getInterface("5f4aea234aad5f13efa4ac6b7c8eedf9", 7).accessFunc(7, new Object[]{new Byte(isOk ? (byte) 1 : (byte) 0), pushData, new Integer(size)}, this);
            return;
        }
        if (pushData != null && !TextUtils.isEmpty(pushData.messageData)) {
            String[] cityIdList = pushData.messageData.split("\\|");

            int cityIdSize = 0;
            if (cityIdList != null && cityIdList.length > 0) {
                cityIdSize = cityIdList.length;
            }
            if (cityIdSize > 0) {
                Map<String, String> tags = new HashMap<>(1);
                tags.put("result", isOk ? String.valueOf(1) : String.valueOf(0));
                tags.put("observers", String.valueOf(size));
                tags.put("method", "push");
                HotelActionLogUtil.logMetrics("101463", StringUtil.toDouble(String.valueOf(cityIdSize)), tags);
            }

        }

    }

    /**
     * 仅供热修复补丁接管，默认不做任何处理
     */
    private void trackEvent(Object obj) {
        // Receives the WeakReference that unRegisterObserver has just removed.
        if (ASMUtils.getInterface("5f4aea234aad5f13efa4ac6b7c8eedf9", 4) != null) {
            ASMUtils.getInterface("5f4aea234aad5f13efa4ac6b7c8eedf9", 4).accessFunc(4, new Object[]{obj}, this);
        }
    }



    /**
     * Counts every entry, including references whose observer has been collected.
     */
    public synchronized int observersSize() {
        if (ASMUtils.getInterface("5f4aea234aad5f13efa4ac6b7c8eedf9", 8) != null) {
            return (int) ASMUtils.getInterface("5f4aea234aad5f13efa4ac6b7c8eedf9", 8).accessFunc(8, new Object[0], this);
        }
        return observers.size();
    }
}
