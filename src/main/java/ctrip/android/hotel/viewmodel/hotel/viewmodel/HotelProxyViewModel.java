/*
 * Derives a title, a remark and a show flag from an order detail response's message list.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.android.hotel.contract.model.BasicMessageInformation;
import ctrip.android.hotel.contract.HotelOrderDetailSearchResponse;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

public class HotelProxyViewModel extends ViewModel
{
    /**
     * True only after setInfoByResponse finds a non-empty title.
     */
    public boolean isShowProxyInfo;
    public String proxyTitle;
    public String proxyRemark;
    
    public HotelProxyViewModel() {
        this.isShowProxyInfo = false;
        this.proxyTitle = "";
        this.proxyRemark = "";
    }
    
    /**
     * The response must not be null, but a null message list or null messages are tolerated. Only
     * messages of moduleType 1 count: key 2 supplies the title and key 3 the remark, and a later
     * message with the same key overrides an earlier one. Without a title all three fields are
     * reset even if a remark exists; with a title, a null or empty remark is stored as an empty
     * string.
     */
    public void setInfoByResponse(final HotelOrderDetailSearchResponse hotelOrderDetailSearchResponse) {
        String title = "";
        String remark = "";
        if (hotelOrderDetailSearchResponse.orderMessageList != null) {
            for (final BasicMessageInformation basicMessageInformationModel : hotelOrderDetailSearchResponse.orderMessageList) {
                if (basicMessageInformationModel == null || basicMessageInformationModel.moduleType != 1) {
                    continue;
                }
                if (basicMessageInformationModel.key == 2) {
                    title = basicMessageInformationModel.message;
                }
                else if (basicMessageInformationModel.key == 3) {
                    remark = basicMessageInformationModel.message;
                }
            }
        }
        if (!StringUtil.emptyOrNull(title)) {
            this.isShowProxyInfo = true;
            this.proxyTitle = title;
            if (StringUtil.emptyOrNull(remark)) {
                remark = "";
            }
            this.proxyRemark = remark;
        }
        else {
            this.isShowProxyInfo = false;
            this.proxyTitle = "";
            this.proxyRemark = "";
        }
    }
}
