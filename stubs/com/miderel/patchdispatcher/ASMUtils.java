// Stand-in for the hot-patch SDK (not available here). Every method of the module first asks it for
// a patch of itself; no patch is ever delivered in this build, so each method runs its own body.
package com.miderel.patchdispatcher;

public class ASMUtils {
    public static IChangeDispatcher getInterface(String classHash, int methodIndex) {
        return null;
    }
}
