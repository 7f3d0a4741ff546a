// Stand-in for the app's ctrip.business.cache.SessionCache (not available here): what the app keeps
// of the signed-in user while it runs: the saved travellers and addresses (filled by the
// downloaders) and whether the user id is a registered member.
package ctrip.business.cache;

import java.util.ArrayList;

import ctrip.android.basebusiness.pagedata.CacheBean;

import ctrip.business.login.CtripLoginManager;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.business.viewmodel.UserInfoViewModel;

public class SessionCache extends CacheBean {
    private static final SessionCache instance = new SessionCache();

    private final ArrayList<PersonModel> personList = new ArrayList<>();
    private final ArrayList<CustomerAddressItemModel> addressList = new ArrayList<>();
    private boolean isUseridRegisted;

    public static SessionCache getInstance() {
        return instance;
    }

    /** the user's saved travellers; the list itself, kept for the session */
    public ArrayList<PersonModel> getPersonList() {
        return personList;
    }

    /** the user's saved addresses; the list itself, kept for the session */
    public ArrayList<CustomerAddressItemModel> getAddressList() {
        return addressList;
    }

    /** the signed-in user's details */
    public UserInfoViewModel getUserInfoViewModel() {
        return CtripLoginManager.getUserModel();
    }

    public boolean getIsUseridRegisted() {
        return isUseridRegisted;
    }

    public void setIsUseridRegisted(boolean isUseridRegisted) {
        this.isUseridRegisted = isUseridRegisted;
    }
}
