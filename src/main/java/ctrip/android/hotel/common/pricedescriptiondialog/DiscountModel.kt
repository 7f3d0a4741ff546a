/*
 * Holds one discount entry as three nullable strings and an Int type code. Every accessor first
 * checks ASMUtils.getInterface under one shared key with its own index, odd for getters and even
 * for setters, paired per property in declaration order. When a handler exists it takes over: a
 * getter returns the accessFunc result cast to the property type, and a setter passes the value
 * wrapped in an array and never writes the backing field.
 */
package ctrip.android.hotel.common.pricedescriptiondialog

import com.miderel.patchdispatcher.ASMUtils

class DiscountModel {
    var title: String? = ""
       get() {
            if (ASMUtils.getInterface("309d7f6d165f00bc895a4228d4502b3f", 1) != null) {
                // The cast to String? accepts a null result, but a non-String result throws
                // ClassCastException.
                return ASMUtils.getInterface("309d7f6d165f00bc895a4228d4502b3f", 1).accessFunc(1,emptyArray(),this) as String?;
            }
            return field
       }
       set(value) {
        if (ASMUtils.getInterface("309d7f6d165f00bc895a4228d4502b3f", 2) != null) {
            ASMUtils.getInterface("309d7f6d165f00bc895a4228d4502b3f", 2).accessFunc(2,arrayOf(value),this);
            return;
        }
            // Reached only when no handler is registered, so whenever one exists the field keeps
            // its old value.
            field = value
       }
    var description: String? = ""
       get() {
            if (ASMUtils.getInterface("309d7f6d165f00bc895a4228d4502b3f", 3) != null) {
                return ASMUtils.getInterface("309d7f6d165f00bc895a4228d4502b3f", 3).accessFunc(3,emptyArray(),this) as String?;
            }
            return field
       }
       set(value) {
           if (ASMUtils.getInterface("309d7f6d165f00bc895a4228d4502b3f", 4) != null) {
               ASMUtils.getInterface("309d7f6d165f00bc895a4228d4502b3f", 4).accessFunc(4,arrayOf(value),this);
               return;
           }
           field = value
       }
    var shortDesc: String? = ""
        get() {
            if (ASMUtils.getInterface("309d7f6d165f00bc895a4228d4502b3f", 5) != null) {
                return ASMUtils.getInterface("309d7f6d165f00bc895a4228d4502b3f", 5).accessFunc(5,emptyArray(),this) as String?;
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("309d7f6d165f00bc895a4228d4502b3f", 6) != null) {
                ASMUtils.getInterface("309d7f6d165f00bc895a4228d4502b3f", 6).accessFunc(6,arrayOf(value),this);
                return;
            }
            field = value
        }
    /**
     * Starts as DiscountModelType.discountModelTypeDefault, which is 0 unless that getter's own
     * handler returns something else.
     */
    var type: Int = DiscountModelType.discountModelTypeDefault
        get() {
            if (ASMUtils.getInterface("309d7f6d165f00bc895a4228d4502b3f", 7) != null) {
                // Unlike the String getters, this non-null cast throws if the handler returns null
                // or a non-Int value.
                return ASMUtils.getInterface("309d7f6d165f00bc895a4228d4502b3f", 7).accessFunc(7,emptyArray(),this) as Int;
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("309d7f6d165f00bc895a4228d4502b3f", 8) != null) {
                ASMUtils.getInterface("309d7f6d165f00bc895a4228d4502b3f", 8).accessFunc(8,arrayOf(value),this);
                return;
            }
            field = value
        }
}
