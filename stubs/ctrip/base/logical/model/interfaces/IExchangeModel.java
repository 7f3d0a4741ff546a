// Stand-in for the app's ctrip.base.logical.model.interfaces.IExchangeModel (not available here): what
// a screen hands CtripServerManager to follow a request.
package ctrip.base.logical.model.interfaces;

public interface IExchangeModel {
}
