/*
 * Controls a one-time mask over the bottom of the map screen. Construction reads a persisted flag
 * and hides the mask view. showBottomMask makes the mask visible and fades it to transparent over
 * five seconds, unless the flag is already set. The animation's start action sets the flag in
 * memory and in shared preferences, and its end action hides the view again, so the mask does not
 * come back while that preference stays true.
 */
package ctrip.android.hotel.view.UI.list.map.presenter

import android.view.View
import android.view.ViewGroup
import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.framework.BaseActivity
import ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean

class MapBottomMaskPresenter(
    baseActvity: BaseActivity,
    hotelListCacheBean: HotelListCacheBean?,
    private val bottomMaskView: ViewGroup?
) {

    /**
     * Mirrors the "hotelListMapHasMask" preference; true means the mask was already shown and
     * showBottomMask returns at once.
     */
    private var hasMask = false

    private val animationDuration = 5000L

    init {
        loadHasMask()
        // The mask starts hidden, so it stays out of view until showBottomMask runs.
        hideBottomMask()
    }

    /**
     * Returns the constructor's mask view unless a handler for index 4 supplies a result instead;
     * the end action goes through this getter.
     */
    fun getBottomMaskView(): ViewGroup? {
        if (ASMUtils.getInterface("23a00be8b4a8c33be7f434a930239c6e", 4) != null) {
            return ASMUtils.getInterface("23a00be8b4a8c33be7f434a930239c6e", 4).accessFunc(4, arrayOf<Any>(), this) as ViewGroup?
        }
        return bottomMaskView
    }

    private fun hideBottomMask() {
        if (ASMUtils.getInterface("23a00be8b4a8c33be7f434a930239c6e", 1) != null) {
            ASMUtils.getInterface("23a00be8b4a8c33be7f434a930239c6e", 1).accessFunc(
                1,
                arrayOf<Any>(),
                this
            )
            return
        }
        bottomMaskView?.visibility = View.GONE
    }

    private fun loadHasMask() {
        if (ASMUtils.getInterface("23a00be8b4a8c33be7f434a930239c6e", 2) != null) {
            ASMUtils.getInterface("23a00be8b4a8c33be7f434a930239c6e", 2).accessFunc(
                2,
                arrayOf<Any>(),
                this
            )
            return
        }
        hasMask =
            HotelSharedPreferenceUtils.getInstance().getBooleanValue("hotelListMapHasMask")
    }

    // Shows the mask only once: it fades out and the shown state is persisted.
    fun showBottomMask() {
        if (ASMUtils.getInterface("23a00be8b4a8c33be7f434a930239c6e", 3) != null) {
            ASMUtils.getInterface("23a00be8b4a8c33be7f434a930239c6e", 3).accessFunc(
                3,
                arrayOf<Any>(),
                this
            )
            return
        }

        if (hasMask) {
            return
        }
        bottomMaskView?.visibility = View.VISIBLE
        bottomMaskView?.pivotX = 0F
        bottomMaskView?.pivotY = 0F
        // The fade runs for animationDuration, 5000 ms, from the view's current alpha down to 0.
        bottomMaskView?.animate()?.setDuration(animationDuration)?.alpha(0F)
            ?.withStartAction(object : Runnable {
                override fun run() {
                    if (ASMUtils.getInterface("87fa30254333813bbad62789a09e89db", 1) != null) {
                        ASMUtils.getInterface("87fa30254333813bbad62789a09e89db", 1).accessFunc(
                            1,
                            arrayOf<Any>(),
                            this
                        )
                        return
                    }
                    // The flag is set when the fade starts rather than when it ends, so the mask
                    // counts as shown even if the animation is cancelled partway, in which case
                    // the end action does not run.
                    hasMask = true
                    HotelSharedPreferenceUtils.getInstance().saveBooleanValue(
                        "hotelListMapHasMask", true
                    )

                }
            })?.withEndAction(object : Runnable {
                override fun run() {
                    if (ASMUtils.getInterface("f1c9d7940149e2204a8ccfebfe8bbc47", 1) != null) {
                        ASMUtils.getInterface("f1c9d7940149e2204a8ccfebfe8bbc47", 1)
                            .accessFunc(1, arrayOf<Any>(), this)
                        return
                    }
                    // A view faded to alpha 0 stays laid out and still receives touches, so it is
                    // set to GONE once the fade finishes.
                    getBottomMaskView()?.visibility = View.GONE
                }
            })?.start()

    }
}
