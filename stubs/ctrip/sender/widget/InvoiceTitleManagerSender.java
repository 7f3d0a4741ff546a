// Stand-in for the app's ctrip.sender.widget.InvoiceTitleManagerSender (not available here): loads the
// member's saved invoice titles from the server (InvoiceTitleListRequest, answered by an
// InvoiceTitleListResponse) into an InvoiceTitleManagerCacheBean.
package ctrip.sender.widget;

import java.util.ArrayList;

import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.widget.InvoiceTitleManagerCacheBean;

public class InvoiceTitleManagerSender extends Sender {

    /** asks for a member's saved invoice titles */
    public static class InvoiceTitleListRequest extends CtripBusinessBean {
        public String userID = "";
    }

    /** a member's saved invoice titles, the default first */
    public static class InvoiceTitleListResponse extends CtripBusinessBean {
        public ArrayList<String> titleList = new ArrayList<>();
    }

    private static final InvoiceTitleManagerSender instance = new InvoiceTitleManagerSender();

    public static InvoiceTitleManagerSender getInstance() {
        return instance;
    }

    /**
     * Loads the titles into the bean; its invoiceTitle becomes the title saved as default when the
     * server holds it, else the server's first title.
     */
    public SenderResultModel sendGetInvoiceTitleList(final InvoiceTitleManagerCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String value, StringBuilder detailMsg) {
                if (cacheBean == null) {
                    detailMsg.append("cacheBean can't be null");
                    return false;
                }
                return true;
            }
        }, "sendGetInvoiceTitleList");
        if (resultModel.isCanSender()) {
            InvoiceTitleListRequest request = new InvoiceTitleListRequest();
            request.userID = CtripLoginManager.getUserModel().userID;
            BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
            entity.setRequestBean(request);
            entity.setResponseClass(InvoiceTitleListResponse.class);
            senderService(resultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask senderTask, int requestIndex) {
                    CtripBusinessBean answer = senderTask.getResponseEntityArr()[requestIndex].getResponseBean();
                    if (!(answer instanceof InvoiceTitleListResponse)) {
                        return false;
                    }
                    ArrayList<String> titles = ((InvoiceTitleListResponse) answer).titleList;
                    cacheBean.titleList = titles == null ? new ArrayList<String>() : titles;
                    String saved = InvoiceTitleManagerCacheBean.getDefaultInvoiceTitle();
                    if (saved != null && cacheBean.titleList.contains(saved)) {
                        cacheBean.invoiceTitle = saved;
                    } else if (!cacheBean.titleList.isEmpty()) {
                        cacheBean.invoiceTitle = cacheBean.titleList.get(0);
                    }
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int requestIndex) {
                    return false;
                }
            }, entity);
        }
        return resultModel;
    }
}
