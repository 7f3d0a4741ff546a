/*
 * Extends the gallery ImageItem with two extra values: a string otherUrl that starts empty and an
 * integer source that starts at zero. Each accessor first asks ASMUtils for a handler under one
 * class key, with its own index from 1 to 4. If a handler is returned, the read or write goes to
 * it and the backing field is neither read nor changed.
 */
package ctrip.android.hotel.view.UI.image.gallery

import com.miderel.patchdispatcher.ASMUtils

import ctrip.base.ui.gallery.ImageItem

class HotelImageItem : ImageItem() {
    var otherUrl = ""
        get() {
            if (ASMUtils.getInterface("fc33c116aec60d6866797739ba695a95", 1) != null) {
                // The handler's result is cast straight to String, so a handler that returns
                // another type throws ClassCastException here.
                return ASMUtils.getInterface("fc33c116aec60d6866797739ba695a95", 1)
                    .accessFunc(1, arrayOf<Any>(), this) as String
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("fc33c116aec60d6866797739ba695a95", 2) != null) {
                ASMUtils.getInterface("fc33c116aec60d6866797739ba695a95", 2)
                    .accessFunc(2, arrayOf<Any?>(value), this)
                return
            }
            field = value
        }
    var source = 0
        get() {
            if (ASMUtils.getInterface("fc33c116aec60d6866797739ba695a95", 3) != null) {
                return ASMUtils.getInterface("fc33c116aec60d6866797739ba695a95", 3)
                    .accessFunc(3, arrayOf<Any>(), this) as Int
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("fc33c116aec60d6866797739ba695a95", 4) != null) {
                ASMUtils.getInterface("fc33c116aec60d6866797739ba695a95", 4)
                    .accessFunc(4, arrayOf<Any>(value), this)
                return
            }
            field = value
        }
}
