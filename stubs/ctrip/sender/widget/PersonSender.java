// Stand-in for the app's ctrip.sender.widget.PersonSender (not available here): saves a new traveller
// with the server (a PersonAddRequest, answered by a PersonAddResponse) and, once saved, adds it to
// SessionCache's travellers.
package ctrip.sender.widget;

import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.cache.SessionCache;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.PersonModel;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

public class PersonSender extends Sender {

    /** saves a traveller for the signed-in member */
    public static class PersonAddRequest extends CtripBusinessBean {
        public PersonModel person = new PersonModel();
    }

    /** the id the server gave the saved traveller */
    public static class PersonAddResponse extends CtripBusinessBean {
        public int inforID = 0;
    }

    private static final PersonSender instance = new PersonSender();

    public static PersonSender getInstance() {
        return instance;
    }

    public SenderResultModel sendAddPerson(final PersonModel person) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String value, StringBuilder detailMsg) {
                if (person == null) {
                    detailMsg.append("person can't be null");
                    return false;
                }
                return true;
            }
        }, "sendAddPerson");
        if (resultModel.isCanSender()) {
            PersonAddRequest request = new PersonAddRequest();
            request.person = person;
            BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
            entity.setRequestBean(request);
            entity.setResponseClass(PersonAddResponse.class);
            senderService(resultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask senderTask, int requestIndex) {
                    CtripBusinessBean answer = senderTask.getResponseEntityArr()[requestIndex].getResponseBean();
                    if (answer instanceof PersonAddResponse) {
                        person.inforID = ((PersonAddResponse) answer).inforID;
                    }
                    synchronized (SessionCache.getInstance().getPersonList()) {
                        SessionCache.getInstance().getPersonList().add(person);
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
