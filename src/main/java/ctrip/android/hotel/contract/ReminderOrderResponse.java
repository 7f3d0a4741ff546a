/*
 * Holds the reply of the order reminder service and shares its service code with
 * ReminderOrderRequest. Besides a success flag and a time-updated flag, it holds a list of keyed
 * messages. The KEY_ constants name the key values, and getMessage looks a message up by key, so
 * callers pair a constant with getMessage instead of scanning the list themselves.
 */
package ctrip.android.hotel.contract;

import androidx.annotation.Nullable;

import ctrip.android.hotel.contract.model.BasicMessageInformation;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class ReminderOrderResponse extends CtripBusinessBean implements Cloneable {

    /**
     * These are key values compared against BasicMessageInformation.key in getMessage. They are
     * not contiguous, since 99 follows 3.
     */
    public static final int KEY_TOAST_REMARK_1 = 1;
    public static final int KEY_LASTEST_REPLY_TIME = 2;
    public static final int KEY_SUMMARY_TEXT = 3;
    public static final int KEY_TOAST_REMARK_2 = 99;

	 /**
	  * The annotation's format text marks true as success and false as failure, and the field
	  * starts false.
	  */
	 @SerializeField(format = "True = 成功;False = 失败",	index = 0,	length = 0,	require = true,	serverType = "",	type = SerializeType.Boolean) 
	 @ProtoBufferField(tag = 1,
	 		label = Label.OPTIONAL,
	 		type = Datatype.BOOL)
	 public boolean result = false;

	 @SerializeField(format = "",	index = 1,	length = 0,	require = true,	serverType = "",	type = SerializeType.Boolean) 
	 @ProtoBufferField(tag = 2,
	 		label = Label.OPTIONAL,
	 		type = Datatype.BOOL)
	 public boolean timeUpdated = false;

	 @SerializeField(format = "",	index = 2,	length = 0,	require = false,	serverType = "BasicMessageInformation",	type = SerializeType.List) 
	 @ProtoBufferField(tag = 3,
	 		label = Label.REPEATED,
	 		type = Datatype.MESSAGE)
    public ArrayList<BasicMessageInformation> reminderMessageList = new ArrayList<BasicMessageInformation>();


    /**
     * Scans the list in order and returns the first message whose key equals the argument, so with
     * duplicate keys the earliest one wins. An empty list or no match gives null. For example,
     * getMessage(KEY_SUMMARY_TEXT) compares each key against 3.
     */
    @Nullable
    public BasicMessageInformation getMessage(int key) {
        for (BasicMessageInformation message : reminderMessageList) {
            if (message.key == key) {
                return message;
            }
        }
        return null;
    }

	 public ReminderOrderResponse(){
	 realServiceCode = "15003401";
	 }
}
