// Stand-in for the app's ctrip.sender.widget.LoginSender (not available here): registers a member in
// one step from a contact (FastRegistRequest, answered by a FastRegistResponse whose result is 0 on
// success).
package ctrip.sender.widget;

import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

public class LoginSender extends Sender {

    /** registers a member from a contact (mobile number or e-mail) */
    public static class FastRegistRequest extends CtripBusinessBean {
        public String contact = "";
    }

    /** 0 when the member was registered */
    public static class FastRegistResponse extends CtripBusinessBean {
        public int result = -1;
    }

    private static final LoginSender instance = new LoginSender();

    public static LoginSender getInstance() {
        return instance;
    }

    public SenderResultModel sendFastRegist(final String contact) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String value, StringBuilder detailMsg) {
                if (contact == null || contact.isEmpty()) {
                    detailMsg.append("contact can't be empty");
                    return false;
                }
                return true;
            }
        }, "sendFastRegist");
        if (resultModel.isCanSender()) {
            FastRegistRequest request = new FastRegistRequest();
            request.contact = contact;
            BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
            entity.setRequestBean(request);
            entity.setResponseClass(FastRegistResponse.class);
            senderService(resultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask senderTask, int requestIndex) {
                    CtripBusinessBean answer = senderTask.getResponseEntityArr()[requestIndex].getResponseBean();
                    return answer instanceof FastRegistResponse && ((FastRegistResponse) answer).result == 0;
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
