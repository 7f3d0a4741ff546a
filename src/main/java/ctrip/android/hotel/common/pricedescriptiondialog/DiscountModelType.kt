/*
 * Exposes two type codes for DiscountModel through companion getters that return defaultType (0)
 * or firstType (1). If ASMUtils.getInterface yields a handler for that getter's index, its
 * accessFunc result, cast to Int, is returned instead.
 */
package ctrip.android.hotel.common.pricedescriptiondialog

import com.miderel.patchdispatcher.ASMUtils

class DiscountModelType{
    companion object {
        private const val defaultType = 0
        private var firstType = 1
        public val discountModelTypeDefault: Int
            get() {
                if (ASMUtils.getInterface("2d560c8c3ae6e7180cc6caf3542f8204", 1) != null) {
                    // Here this is the companion object, which is passed to the handler as the
                    // receiver.
                    return ASMUtils.getInterface("2d560c8c3ae6e7180cc6caf3542f8204", 1).accessFunc(1,emptyArray(),this) as Int;
                }
                return defaultType
            }
        public val discountModelTypeFirst: Int
            get() {
                if (ASMUtils.getInterface("2d560c8c3ae6e7180cc6caf3542f8204", 2) != null) {
                    return ASMUtils.getInterface("2d560c8c3ae6e7180cc6caf3542f8204", 2).accessFunc(2,emptyArray(),this) as Int;
                }
                return firstType
            }
    }
}
