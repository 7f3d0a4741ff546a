/*
 * Holds the result of an order-reminder call: a success flag, a flag for whether the time was
 * updated, and a list of keyed messages. Callers pick single messages out of reminderMessageList
 * through getMessage, passing one of the KEY_ constants. getMessage returns the first entry whose
 * key matches, or null.
 */
package ctrip.android.hotel.model;

import android.support.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.BasicMessageInformation;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 酒店订单催单
 */
public class ReminderOrderResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * These keys are compared with BasicMessageInformation.key in getMessage. They are not
	 * contiguous: KEY_TOAST_REMARK_2 is 99, not 4.
	 */
	public static final int KEY_TOAST_REMARK_1 = 1;
	public static final int KEY_LASTEST_REPLY_TIME = 2;
	public static final int KEY_SUMMARY_TEXT = 3;
    public static final int KEY_TOAST_REMARK_2 = 99;
	
	/**
	 * 成功
	 * <li>true = 成功</li>
	 * <li>false = 失败</li>
	 */
	@SerializeField(index = 0, format = "True = 成功;False = 失败", serverType = "", require = true, type = SerializeType.Boolean, length = 0)
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 1, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.BOOL)
	public boolean result = false;

    /**
     * 是否更新了时间
     *
     * <li>true = 更新了时间</li>
     * <li>false = 未更新时间</li>
     */
    @SerializeField(index = 1, format = "", serverType = "", require = true, type = SerializeType.Boolean, length = 0)
    @ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 2, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.BOOL)
    public boolean timeUpdated = false;

    /**
     * 催单消息列表
     */
    @SerializeField(index = 2, format = "", serverType = "BasicMessageInformation", require = false, type = SerializeType.List, length = 0)
    @ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED, tag = 3, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<BasicMessageInformation> reminderMessageList = new ArrayList<>();

    public ReminderOrderResponse(){
        super.realServiceCode = "15003401";
    }

    /**
     * Returns the first message whose key equals the argument, or null when the list is empty or
     * has no match. The scan runs in list order, so when keys repeat the earlier entry wins.
     */
    @Nullable
    public BasicMessageInformation getMessage(int key) {
        // hotfix patch takes over when present
        if (ASMUtils.getInterface("0b8a0480da54b58244851cd030650355", 1) != null) {
            // When getInterface returns an object, the key is boxed into an Object array and
            // passed with this instance to accessFunc. Its result is cast and returned, and the
            // loop below does not run.
            return (BasicMessageInformation) ASMUtils.getInterface("0b8a0480da54b58244851cd030650355", 1)
                    .accessFunc(1, new Object[]{new Integer(key)}, this);
        }
        // For example, with entries keyed 2, 3 and 2, getMessage(2) returns the first entry and
        // getMessage(1) falls through to return null.
        for (BasicMessageInformation message: reminderMessageList) {
            if (message.key == key) {
                return message;
            }
        }
        // No-match result; the Nullable annotation tells callers to check for it.
        return null;
    }

}
