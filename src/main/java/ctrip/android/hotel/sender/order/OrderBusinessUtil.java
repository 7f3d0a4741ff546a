/*
 * Returns the message of the first non-null entry whose moduleType is 1, whose key matches and
 * whose message is non-empty, or "" when the list is null or nothing matches.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.contract.model.BasicMessageInformation;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class OrderBusinessUtil {

	public static String getRemark(ArrayList<BasicMessageInformation> messageModels,int key){
		if(messageModels != null){
			for(BasicMessageInformation messageInformationModel : messageModels){
				// Entries with any other moduleType are skipped even when their key matches.
				if(messageInformationModel != null && messageInformationModel.moduleType == 1 && messageInformationModel.key == key && !StringUtil.emptyOrNull(messageInformationModel.message)){
					return messageInformationModel.message;
				}
			}
		}
		return "";
	}


}
