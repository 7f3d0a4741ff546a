// Stand-in for the hot-patch SDK's dispatcher (not available here): a patch that replaces one
// method's body.
package com.miderel.patchdispatcher;

public interface IChangeDispatcher {
    Object accessFunc(int index, Object[] args, Object target);
}
