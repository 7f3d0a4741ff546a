// Stand-in for the app's ctrip.android.fragment.CtripServiceFragment (not available here): the base of the app's
// fragments that send requests. CtripServerManager hands such a fragment the events of the
// requests it follows for it, and those of the interfaces the fragment lists for a request.
package ctrip.android.fragment;

import java.util.ArrayList;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

public class CtripServiceFragment extends CtripBaseFragmentV2 implements BaseServerInterface {

    /** the interfaces, besides this fragment, that the request of the token reports to */
    public ArrayList<BaseServerInterface> getServerInterfaces(String token) {
        return new ArrayList<>();
    }

    /**
     * stores what the user entered in this fragment; returns whether it handled the record. The
     * screen asks its fragments when it closes (CtripBaseActivity.saveUserRecord).
     */
    public boolean onSaveUserRecord() {
        return false;
    }

    @Override
    public void bussinessStar(SenderResultModel senderResultModel) {
    }

    @Override
    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache) {
    }

    @Override
    public void bussinessFail(String tag, ResponseModel responseModel, boolean isCache) {
    }

    @Override
    public void bussinessCancel(String tag, ResponseModel responseModel) {
    }
}
