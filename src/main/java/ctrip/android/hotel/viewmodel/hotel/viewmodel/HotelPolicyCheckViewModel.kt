/*
 * Holds five text fields for a policy check view: arrival from and to titles and descriptions,
 * plus content, each defaulting to an empty string. Every getter and setter first asks ASMUtils
 * for a dispatcher under one class key and its own method index. If one is returned, the read or
 * write is handed to accessFunc and the backing field is not used. Getters take odd indices and
 * setters the following even index, in declaration order. The class extends
 * ctrip.business.ViewModel, not the androidx one.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel

import com.miderel.patchdispatcher.ASMUtils

import ctrip.business.ViewModel

class HotelPolicyCheckViewModel : ViewModel() {
    var arrivalFromTitle = ""
        get() {
            // A dispatched getter's result is cast to String, so whatever accessFunc returns here
            // must be a String.
            if (ASMUtils.getInterface("3d0b7c20d9538ef8e29583c3d1114c25", 1) != null) {
                return ASMUtils.getInterface("3d0b7c20d9538ef8e29583c3d1114c25", 1)
                        .accessFunc(1, arrayOf<Any?>(), this) as String
            }
            return field
        }
        set(value) {
            // A dispatched setter returns without storing, so the backing field keeps its old
            // value and later undispatched reads will not see this write.
            if (ASMUtils.getInterface("3d0b7c20d9538ef8e29583c3d1114c25", 2) != null) {
                ASMUtils.getInterface("3d0b7c20d9538ef8e29583c3d1114c25", 2).accessFunc(2, arrayOf<Any?>(value), this)
                return
            }
            field = value
        }
    var arrivalFromDesc = ""
        get() {
            if (ASMUtils.getInterface("3d0b7c20d9538ef8e29583c3d1114c25", 3) != null) {
                return ASMUtils.getInterface("3d0b7c20d9538ef8e29583c3d1114c25", 3)
                        .accessFunc(3, arrayOf<Any?>(), this) as String
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("3d0b7c20d9538ef8e29583c3d1114c25", 4) != null) {
                ASMUtils.getInterface("3d0b7c20d9538ef8e29583c3d1114c25", 4).accessFunc(4, arrayOf<Any?>(value), this)
                return
            }
            field = value
        }
    var arrivalToDesc = ""
        get() {
            if (ASMUtils.getInterface("3d0b7c20d9538ef8e29583c3d1114c25", 5) != null) {
                return ASMUtils.getInterface("3d0b7c20d9538ef8e29583c3d1114c25", 5)
                        .accessFunc(5, arrayOf<Any?>(), this) as String
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("3d0b7c20d9538ef8e29583c3d1114c25", 6) != null) {
                ASMUtils.getInterface("3d0b7c20d9538ef8e29583c3d1114c25", 6).accessFunc(6, arrayOf<Any?>(value), this)
                return
            }
            field = value
        }
    var arrivalToTitle = ""
        get() {
            if (ASMUtils.getInterface("3d0b7c20d9538ef8e29583c3d1114c25", 7) != null) {
                return ASMUtils.getInterface("3d0b7c20d9538ef8e29583c3d1114c25", 7)
                        .accessFunc(7, arrayOf<Any?>(), this) as String
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("3d0b7c20d9538ef8e29583c3d1114c25", 8) != null) {
                ASMUtils.getInterface("3d0b7c20d9538ef8e29583c3d1114c25", 8).accessFunc(8, arrayOf<Any?>(value), this)
                return
            }
            field = value
        }
    /**
     * The last pair of indices, 9 and 10, belongs to content.
     */
    var content = ""
        get() {
            if (ASMUtils.getInterface("3d0b7c20d9538ef8e29583c3d1114c25", 9) != null) {
                return ASMUtils.getInterface("3d0b7c20d9538ef8e29583c3d1114c25", 9)
                        .accessFunc(9, arrayOf<Any?>(), this) as String
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("3d0b7c20d9538ef8e29583c3d1114c25", 10) != null) {
                ASMUtils.getInterface("3d0b7c20d9538ef8e29583c3d1114c25", 10).accessFunc(10, arrayOf<Any?>(value), this)
                return
            }
            field = value
        }
}
