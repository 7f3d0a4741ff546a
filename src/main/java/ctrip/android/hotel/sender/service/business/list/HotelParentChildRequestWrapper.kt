/*
 * Fetches the header data of a hotel list page for one city and keeps the view model built from
 * the reply. buildRequest turns the city given to the constructor into an
 * OverseaHotelListHeadRequest. handle converts a matching response into a new view model, which
 * the viewModel property then returns. Until such a response arrives, viewModel returns the
 * default-constructed model. Each member first asks ASMUtils for a handler under this class's key
 * and its own index; if one exists, the call goes to that handler and the member's own body is
 * skipped.
 */
package ctrip.android.hotel.sender.service.business.list

import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.contract.OverseaHotelListHeadRequest
import ctrip.android.hotel.contract.OverseaHotelListHeadResponse
import ctrip.android.hotel.sender.service.business.IHotelLightServiceRequest
import ctrip.android.hotel.viewmodel.HotelListPageHeaderForCityStrategyViewModel
import ctrip.android.hotel.framework.model.citylist.HotelCity
import ctrip.business.CtripBusinessBean

class HotelParentChildRequestWrapper(mCity: HotelCity?) : IHotelLightServiceRequest {

    /**
     * Set once from the constructor argument. buildRequest reads this field directly, so a handler
     * on the mCity getter does not change the request.
     */
    private val city: HotelCity? = mCity

    /**
     * Starts as a default-constructed model. handle or the setter replaces it as a whole; neither
     * changes the existing object.
     */
    private var currentViewModel = HotelListPageHeaderForCityStrategyViewModel()

    val mCity: HotelCity?
        get() {
            if (ASMUtils.getInterface("8934aa31a384af42531fee9e1608dbe6",6)!=null) return ASMUtils.getInterface("8934aa31a384af42531fee9e1608dbe6",6).accessFunc(6, arrayOfNulls<Any>(0), this) as HotelCity?
            return city
        }

    var viewModel: HotelListPageHeaderForCityStrategyViewModel
        get() {
            if (ASMUtils.getInterface("8934aa31a384af42531fee9e1608dbe6",1)!=null) return ASMUtils.getInterface("8934aa31a384af42531fee9e1608dbe6",1).accessFunc(1, arrayOfNulls<Any>(0), this) as HotelListPageHeaderForCityStrategyViewModel
            return currentViewModel
        }
        set(value) {
            if (ASMUtils.getInterface("8934aa31a384af42531fee9e1608dbe6",2)!=null) {
                ASMUtils.getInterface("8934aa31a384af42531fee9e1608dbe6",2).accessFunc(2, arrayOf<Any>(value), this)
                return
            }
            currentViewModel = value
        }


    override fun buildRequest(): CtripBusinessBean {
        if (ASMUtils.getInterface("8934aa31a384af42531fee9e1608dbe6",3)!=null) return ASMUtils.getInterface("8934aa31a384af42531fee9e1608dbe6",3).accessFunc(3, arrayOfNulls<Any>(0), this)as CtripBusinessBean

        val request = OverseaHotelListHeadRequest()
        // A null city, or one with no ID, sends cityId 0.
        request.cityId = city?.cityID ?: 0
        request.scene = 1
        return request
    }

    override fun handle(responseBean: CtripBusinessBean?) {
        if (ASMUtils.getInterface("8934aa31a384af42531fee9e1608dbe6",4)!=null) {
            ASMUtils.getInterface("8934aa31a384af42531fee9e1608dbe6",4).accessFunc(4, arrayOf(responseBean), this);
            return;
        }
        if (responseBean is OverseaHotelListHeadResponse) {
            // This assigns the backing field directly, so a handler registered for the viewModel
            // setter is not consulted. Any other response type, or null, leaves the current model
            // in place.
            currentViewModel = HotelListPageHeaderForCityStrategyViewModel.convert2ViewModel(responseBean)
        }
    }

    override fun handleFail(responseBean: CtripBusinessBean?) {
        if (ASMUtils.getInterface("8934aa31a384af42531fee9e1608dbe6",5)!=null) {
            ASMUtils.getInterface("8934aa31a384af42531fee9e1608dbe6",5).accessFunc(5, arrayOf(responseBean), this);
            return;
        }
    }

}
