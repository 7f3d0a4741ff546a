// Stand-in for the app's ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel (not
// available here): what a screen asks of CtripServerManager for one sender's request: the result
// model (token) to follow, the BaseServerInterfaces to call, how waiting is shown, and the page to
// go to afterwards. Interfaces added to the builder after create() still reach the model.
package ctrip.base.logical.model.exchangeModel;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.base.logical.model.interfaces.IBussinessServerInterface;
import ctrip.base.logical.model.interfaces.IExchangeModel;
import ctrip.business.comm.RequestAndResult;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

public class CtripBussinessExchangeModel implements IExchangeModel {

    private final BussinessSendModelBuilder builder;

    public CtripBussinessExchangeModel(BussinessSendModelBuilder builder) {
        this.builder = builder;
    }

    public SenderResultModel getResultModel() {
        return builder.resultModel;
    }

    /** the token of the result model; empty when there is none */
    public String getToken() {
        return builder.resultModel == null ? "" : builder.resultModel.getToken();
    }

    /** an older form of a screen's handling: told only of success */
    public interface ServerInterface {
        void onRequestSuccess(ResponseModel responseModel);
    }

    /** adds an older-form handling: success goes to onRequestSuccess */
    public void addServerInterface(final ServerInterface serverInterface) {
        builder.addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String token, ResponseModel responseModel, boolean fromCache) {
                serverInterface.onRequestSuccess(responseModel);
            }
        });
    }

    /** adds an older-form handling: success goes to onSuccess, failure to onError(ResponseModel) */
    public void addServerInterface(final IServerInterface serverInterface) {
        builder.addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String token, ResponseModel responseModel, boolean fromCache) {
                serverInterface.onSuccess(new RequestAndResult());
            }

            @Override
            public void bussinessFail(String token, ResponseModel responseModel, boolean fromCache) {
                serverInterface.onError(responseModel);
            }
        });
    }

    /** adds an older-form handling: start, success and failure go to onServer* with this model */
    public void addServerInterface(final IBussinessServerInterface serverInterface) {
        final CtripBussinessExchangeModel model = this;
        builder.addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessStar(SenderResultModel resultModel) {
                serverInterface.onServerStart(model);
            }

            @Override
            public void bussinessSuccess(String token, ResponseModel responseModel, boolean fromCache) {
                serverInterface.onServerSuccess(model, new Bundle(), null);
            }

            @Override
            public void bussinessFail(String token, ResponseModel responseModel, boolean fromCache) {
                serverInterface.onServerFailed(model);
            }
        });
    }

    /** the interfaces to call, in the order they were added */
    public ArrayList<BaseServerInterface> getServerInterfaces() {
        return builder.serverInterfaces;
    }

    /** adds an interface to tell, also after create() */
    public void addServerInterface(BaseServerInterface serverInterface) {
        builder.addServerInterface(serverInterface);
    }

    public boolean isbIsCancleable() {
        return builder.bIsCancleable;
    }

    public boolean isbShowCover() {
        return builder.bShowCover;
    }

    public boolean isbShowProcess() {
        return builder.bShowProcess;
    }

    public boolean isbIsShowErrorInfo() {
        return builder.bIsShowErrorInfo;
    }

    public String getProcessText() {
        return builder.processText;
    }

    public boolean isJumpFirst() {
        return builder.jumpFirst;
    }

    public boolean isbGoBack() {
        return builder.bGoBack;
    }

    public int getRequestCode() {
        return builder.requestCode;
    }

    public String getJumpCode() {
        return builder.jumpCode;
    }

    public Class<?> getJumpClass() {
        return builder.jumpClass;
    }

    public Bundle getExtraData() {
        return builder.extraData;
    }

    public Object getViewData() {
        return builder.viewData;
    }

    /** the intent the screen built for the jump page (its extras go along); null when none */
    public Intent getIntent() {
        return builder.intent;
    }

    public static class BussinessSendModelBuilder {
        private SenderResultModel resultModel;
        private final ArrayList<BaseServerInterface> serverInterfaces = new ArrayList<>();
        private boolean bIsCancleable;
        private boolean bShowCover;
        private boolean bShowProcess;
        private boolean bIsShowErrorInfo;
        private boolean jumpFirst;
        private boolean bGoBack;
        private String processText = "";
        private int requestCode;
        private String jumpCode = "";
        private Class<?> jumpClass;
        private Bundle extraData;
        private Object viewData;
        private Intent intent;

        public BussinessSendModelBuilder() {
        }

        public BussinessSendModelBuilder(SenderResultModel resultModel) {
            this.resultModel = resultModel;
        }

        public BussinessSendModelBuilder addServerInterface(BaseServerInterface serverInterface) {
            if (serverInterface != null) {
                serverInterfaces.add(serverInterface);
            }
            return this;
        }

        /** whether the user may give up waiting (back key on the progress) */
        public BussinessSendModelBuilder setbIsCancleable(boolean bIsCancleable) {
            this.bIsCancleable = bIsCancleable;
            return this;
        }

        /** whether the screen is covered while waiting */
        public BussinessSendModelBuilder setbShowCover(boolean bShowCover) {
            this.bShowCover = bShowCover;
            return this;
        }

        /** whether a progress with processText is shown while waiting */
        public BussinessSendModelBuilder setbShowProcess(boolean bShowProcess) {
            this.bShowProcess = bShowProcess;
            return this;
        }

        /** whether a failure's message is shown to the user */
        public BussinessSendModelBuilder setbIsShowErrorInfo(boolean bIsShowErrorInfo) {
            this.bIsShowErrorInfo = bIsShowErrorInfo;
            return this;
        }

        public BussinessSendModelBuilder setProcessText(String processText) {
            this.processText = processText;
            return this;
        }

        /** whether the jump page opens before the answer arrives */
        public BussinessSendModelBuilder setJumpFirst(boolean jumpFirst) {
            this.jumpFirst = jumpFirst;
            return this;
        }

        public BussinessSendModelBuilder setbGoBack(boolean bGoBack) {
            this.bGoBack = bGoBack;
            return this;
        }

        public BussinessSendModelBuilder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /** the page code (ActivityInfoConfig) of the page to go to */
        public BussinessSendModelBuilder setJumpCode(String jumpCode) {
            this.jumpCode = jumpCode;
            return this;
        }

        public BussinessSendModelBuilder setJumpClass(Class<?> jumpClass) {
            this.jumpClass = jumpClass;
            return this;
        }

        public BussinessSendModelBuilder setExtraData(Bundle extraData) {
            this.extraData = extraData;
            return this;
        }

        /** the page data handed to the jump page */
        public BussinessSendModelBuilder setViewData(Object viewData) {
            this.viewData = viewData;
            return this;
        }

        /** the intent that opens the jump page */
        public BussinessSendModelBuilder setIntent(Intent intent) {
            this.intent = intent;
            return this;
        }

        public CtripBussinessExchangeModel create() {
            return new CtripBussinessExchangeModel(this);
        }
    }
}
