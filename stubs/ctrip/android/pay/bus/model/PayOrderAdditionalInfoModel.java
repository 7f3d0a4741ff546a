// Stand-in for the app's ctrip.android.pay.bus.model.PayOrderAdditionalInfoModel (not available
// here): the order summary shown on the payment screen.
package ctrip.android.pay.bus.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PayOrderAdditionalInfoModel implements Serializable {
    public ArrayList<PayOrderAdditionalDetailInfoModel> detailInfoList = new ArrayList<>();
    private String descriptionContent = "";

    /** the summary's text; styling is not kept */
    public void setDectriptionContent(CharSequence content) {
        descriptionContent = content == null ? "" : content.toString();
    }
}
