/*
 * Serializable push payload pairing a business code with a message body; HotelPushMessageSubject
 * splits messageData on '|' to count its items.
 */
package ctrip.android.hotel.common.messagepush;

import com.miderel.patchdispatcher.ASMUtils;

import java.io.Serializable;

public class HotelServerPushMessage implements Serializable {
    /**
     * 消息业务代码
     */
    public String bizCode;
    /**
     * 消息内容
     */
    public String messageData;

    /**
     * Produces two labelled lines, for example "bizCode=A" and "messageData=B", each ending in a
     * newline; unset fields print as null.
     */
    @Override
    public String toString() {
        if (ASMUtils.getInterface("1f008ac29db62aae436e135b368f6a38", 1) != null) {
            return (String) ASMUtils.getInterface("1f008ac29db62aae436e135b368f6a38", 1).accessFunc(1, new Object[0], this);
        }
        return "bizCode=" + bizCode + "\n" +
                "messageData=" + messageData + "\n";
    }
}
