/*
 * Maps the integer tags 0, 1 and 2 to SpecialOfferChecker instances, each built with its own
 * special-offer id taken from typeToOfferId. isValid delegates to the checker for the given tag.
 * Both maps are filled once in the static initializer, before getInstance can return. The registry
 * is a lazily created single instance reached through getInstance.
 */
package ctrip.android.hotel.view.UI.filter.validation;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.sotp.ThreadPool;

import java.util.HashMap;
import java.util.Map;

public class CheckerRegistry {
    /**
     * Filled only in the static block. Tags other than 0, 1 and 2 have no entry.
     */
    private static Map<Integer, IdChecker> checkers = new HashMap<>(4);
    private static CheckerRegistry instance;
    /**
     * Supplies the constructor argument for each checker. It is not read after the static block.
     */
    private static Map<Integer, Integer> typeToOfferId = new HashMap<>(4);

    static {
        typeToOfferId.put(0, 151947);
        typeToOfferId.put(2, 155004);
        typeToOfferId.put(1, 155003);
        checkers.put(0, new SpecialOfferChecker(typeToOfferId.get(0)));
        checkers.put(2, new SpecialOfferChecker(typeToOfferId.get(2)));
        checkers.put(1, new SpecialOfferChecker(typeToOfferId.get(1)));
    }

    private CheckerRegistry() {
    }

    /**
     * Creates the instance on the first call. The class lock is taken only while instance is still
     * null, and the check is repeated inside the lock.
     */
    public static CheckerRegistry getInstance() {
        if (ASMUtils.getInterface("477f4f5ab3eb7e62de27937da4b16489", 1) != null) {//isSupport
            return (CheckerRegistry) ASMUtils.getInterface("477f4f5ab3eb7e62de27937da4b16489", 1).accessFunc(
                    1, new Object[0], null);
        }
        if (instance == null) {
            synchronized (CheckerRegistry.class) {
                if (instance == null) {
                    instance = new CheckerRegistry();
                }
            }
        }
        return instance;
    }

    public void preload(){
        if (ASMUtils.getInterface("477f4f5ab3eb7e62de27937da4b16489", 2) != null) {//isSupport
            ASMUtils.getInterface("477f4f5ab3eb7e62de27937da4b16489", 2).accessFunc(2, new Object[0], this);
            return;
        }
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("53fe38cc1176b1a98012cc126b54a3e0", 1) != null) {//isSupport
                    ASMUtils.getInterface("53fe38cc1176b1a98012cc126b54a3e0", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                for (Map.Entry<Integer, IdChecker> entry: checkers.entrySet()) {
                    IdChecker checker = entry.getValue();
                }
            }
        });
    }


    /**
     * Returns false for a tag with no checker. Otherwise it returns that checker's answer for id,
     * so isValid(1, id) asks the checker built with 155003.
     */
    public boolean isValid(int tag, int id) {
        if (ASMUtils.getInterface("477f4f5ab3eb7e62de27937da4b16489", 3) != null) {//isSupport
            return (boolean) ASMUtils.getInterface("477f4f5ab3eb7e62de27937da4b16489", 3).accessFunc(
                    3, new Object[]{
                        new Integer(tag),
                            new Integer(id)
                    }, this);
        }
        IdChecker checker = checkers.get(tag);
        if (checker != null) return checker.isValid(id);
        return false;
    }
}
