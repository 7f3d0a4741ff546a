// Stand-in for the app's ctrip.android.pay.bus.model.PayOrderAdditionalDetailInfoModel (not
// available here): one line of the order summary shown on the payment screen, with its sub-lines.
package ctrip.android.pay.bus.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PayOrderAdditionalDetailInfoModel implements Serializable {
    public String name = "";
    public String value = "";
    public ArrayList<PayOrderAdditionalDetailInfoModel> subDetailInfoList = new ArrayList<>();
}
