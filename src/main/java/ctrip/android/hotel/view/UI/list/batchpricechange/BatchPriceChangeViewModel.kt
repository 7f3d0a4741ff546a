/*
 * Holds one LiveData flag that observers watch to learn whether prices changed; the getter and
 * setter each first forward to an ASMUtils.getInterface result when one exists.
 */
package ctrip.android.hotel.view.UI.list.batchpricechange

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.miderel.patchdispatcher.ASMUtils

class BatchPriceChangeViewModel: ViewModel() {
    private val priceChanged = MutableLiveData<Boolean>()

    fun getPriceChanged(): MutableLiveData<Boolean> {
        if (ASMUtils.getInterface("dc19e48ca091bd4d7d47283e01094c0b", 1) != null) {
            return ASMUtils.getInterface("dc19e48ca091bd4d7d47283e01094c0b", 1).accessFunc(1, arrayOf(), this) as MutableLiveData<Boolean>
        }
        return priceChanged
    }

    fun setPriceChanged(value: Boolean) {
        if (ASMUtils.getInterface("dc19e48ca091bd4d7d47283e01094c0b", 3) != null) {
            // The forwarded argument is the flag packed as a byte, 1 for true and 0 for false.
            ASMUtils.getInterface("dc19e48ca091bd4d7d47283e01094c0b", 3).accessFunc(3, arrayOf<Any?>((if (value) 1 else 0).toByte()), this)
            return
        }
        // Assigning value follows LiveData's main-thread rule and notifies active observers.
        priceChanged.value = value
    }
}
