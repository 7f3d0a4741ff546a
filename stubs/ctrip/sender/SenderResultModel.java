// Stand-in for the app's ctrip.sender.SenderResultModel (not available here): what a sender hands
// back to the screen: the token its request runs under, whether the request could be sent (and why
// not), and whether an answer is still to come (unSync) or the data is already local.
package ctrip.sender;

import com.alibaba.fastjson.JSON;

import ctrip.business.BusinessResponseEntity;
import ctrip.business.util.SenderTask;

public class SenderResultModel {
    private String token = "";
    private boolean canSender = true;
    private boolean unSync = true;
    private String errorInfo = "";
    private boolean ok;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** false when the sender's check refused the request; getErrorInfo then tells why */
    public boolean isCanSender() {
        return canSender;
    }

    public void setCanSender(boolean canSender) {
        this.canSender = canSender;
    }

    /** true while the answer is to come from the server; false when nothing was sent */
    public boolean isUnSync() {
        return unSync;
    }

    public void setUnSync(boolean unSync) {
        this.unSync = unSync;
    }

    /** whether the request has finished with success (false until it has finished) */
    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    /** why the finished request failed: its error information */
    public String getErrMsg() {
        return errorInfo;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    /**
     * The answer of the class among the answers of the task running under this token, for a
     * sender's callback while the task runs; where no answer is of that class, the first answer
     * read into a bean of the class by its fields' names; null when there is none.
     */
    @SuppressWarnings("unchecked")
    public <T> T toJavaBean(Class<T> beanClass) {
        SenderTask task = SenderTask.getRunningTask(token);
        if (task == null) {
            return null;
        }
        Object first = null;
        for (BusinessResponseEntity response : task.getResponseEntityArr()) {
            if (response != null && beanClass.isInstance(response.getResponseBean())) {
                return (T) response.getResponseBean();
            }
            if (first == null && response != null) {
                first = response.getResponseBean();
            }
        }
        return first == null ? null : JSON.parseObject(JSON.toJSONString(first), beanClass);
    }
}
