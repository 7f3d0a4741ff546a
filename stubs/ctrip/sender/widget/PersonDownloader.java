// Stand-in for the app's ctrip.sender.widget.PersonDownloader (not available here): loads the
// signed-in member's saved travellers from the server into SessionCache. The request it sends is a
// PersonListSearchRequest; the server answers a PersonListSearchResponse.
package ctrip.sender.widget;

import java.util.ArrayList;

import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.cache.SessionCache;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.sotp.CtripBusiness;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.PersonModel;

public class PersonDownloader {

    /** where loading a kind of data stands */
    public enum DownloaderStateEnum {
        unLoad, isLoading, isLoadingSuccess, isLoadingFail
    }

    /** what is done with the data */
    public enum OperateStateEnum {
        Read
    }

    /** asks for a member's saved travellers */
    public static class PersonListSearchRequest extends CtripBusinessBean {
        public String userID = "";
    }

    /** a member's saved travellers */
    public static class PersonListSearchResponse extends CtripBusinessBean {
        public ArrayList<PersonModel> personList = new ArrayList<>();
    }

    private static final PersonDownloader instance = new PersonDownloader();

    public static PersonDownloader getInstance() {
        return instance;
    }

    /**
     * Loads the member's travellers for the order page and waits for them; called on a worker
     * thread, from a sender's callback or by the traveller list (the task, index and the last two
     * arguments are not used).
     * On an answer, SessionCache's traveller list is replaced; nobody signed in loads nothing.
     */
    public void sendGetPersinDataByOrderPage(SenderTask task, int index, boolean unused, long unusedTime) {
        if (!CtripLoginManager.isMemberLogin()) {
            return;
        }
        PersonListSearchRequest request = new PersonListSearchRequest();
        request.userID = CtripLoginManager.getUserModel().userID;
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(request);
        BusinessResponseEntity response = CtripBusiness.sendServer(entity, PersonListSearchResponse.class);
        if ("0".equals(response.getResponseState()) && response.getResponseBean() instanceof PersonListSearchResponse) {
            ArrayList<PersonModel> persons = ((PersonListSearchResponse) response.getResponseBean()).personList;
            ArrayList<PersonModel> kept = SessionCache.getInstance().getPersonList();
            synchronized (kept) {
                kept.clear();
                if (persons != null) {
                    kept.addAll(persons);
                }
            }
        }
    }
}
