/*
 * Callback that receives pop touch status codes and supplies views by their requested type.
 */
package ctrip.android.hotel.framework.poplayer

interface CTHIPopListener {

    fun <T> getView(service: Class<T>): T;

    fun onPopTouch(touchStatus: Int);

}
