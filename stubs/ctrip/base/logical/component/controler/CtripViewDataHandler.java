// Stand-in for the app's ctrip.base.logical.component.controler.CtripViewDataHandler (not available
// here): receives on the main thread the outcome that a DataReadThread reports for a token and calls
// the screen's BaseServerInterfaces with it.
package ctrip.base.logical.component.controler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.business.util.DataReadThread;
import ctrip.business.viewmodel.ResponseModel;

public class CtripViewDataHandler extends Handler {
    private final String token;
    private ArrayList<BaseServerInterface> serverInterfaceList = new ArrayList<>();

    public CtripViewDataHandler(String token) {
        super(Looper.getMainLooper());
        this.token = token;
    }

    /** the interfaces to call from now on; an empty list calls none */
    public void setServerInterfaceList(ArrayList<BaseServerInterface> serverInterfaceList) {
        this.serverInterfaceList = serverInterfaceList == null ? new ArrayList<BaseServerInterface>() : serverInterfaceList;
    }

    @Override
    public void handleMessage(Message msg) {
        ResponseModel responseModel = msg.obj instanceof ResponseModel ? (ResponseModel) msg.obj : new ResponseModel();
        for (BaseServerInterface serverInterface : new ArrayList<>(serverInterfaceList)) {
            if (msg.what == DataReadThread.RESULT_SUCCESS) {
                serverInterface.bussinessSuccess(token, responseModel, false);
            } else if (msg.what == DataReadThread.RESULT_FAIL) {
                serverInterface.bussinessFail(token, responseModel, false);
            }
        }
    }
}
