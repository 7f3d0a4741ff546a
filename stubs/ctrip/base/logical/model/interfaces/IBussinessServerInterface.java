// Stand-in for the app's ctrip.base.logical.model.interfaces.IBussinessServerInterface (not available
// here): an older form of a screen's handling of a request it follows through CtripServerManager.
package ctrip.base.logical.model.interfaces;

import android.os.Bundle;

import ctrip.business.IDeserializable;

public interface IBussinessServerInterface {
    void onServerStart(IExchangeModel exchangeModel);

    void onServerSuccess(IExchangeModel exchangeModel, Bundle bundle, IDeserializable response);

    void onServerFailed(IExchangeModel exchangeModel);
}
