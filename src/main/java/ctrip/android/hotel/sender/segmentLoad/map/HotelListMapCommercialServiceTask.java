/*
 * Requests zone information for a list of zone ids in the city held by the cache bean, and stores
 * the reply's zones in the public field mZoneIdList. buildRequest reads the city id from the bean
 * when it runs, so a change made to the bean after construction is still sent. A failure only runs
 * the base handling and leaves mZoneIdList as it was. Each method first checks ASMUtils for a
 * handler under this class's key and its own index, and hands the call to it when one exists.
 */
package ctrip.android.hotel.sender.segmentLoad.map;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.HotelZoneInfoSearchRequest;
import ctrip.android.hotel.model.HotelZoneInfoSearchResponse;
import ctrip.android.hotel.model.model.ZoneInfo;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;

public class HotelListMapCommercialServiceTask extends HotelSenderTask {

    private HotelListCacheBean cacheBean;
    /**
     * The constructor replaces this empty list with the caller's own list object, so changes the
     * caller makes to it before buildRequest are sent.
     */
    private ArrayList<Integer> zoneIdList = new ArrayList<>();
    /**
     * Public and read directly by callers: it starts empty, and after a non-null reply it refers
     * to that reply's list.
     */
    public ArrayList<ZoneInfo> mZoneIdList = new ArrayList<>();

    public HotelListMapCommercialServiceTask(HotelListCacheBean cacheBean, ArrayList<Integer> zoneIdList) {
        this.cacheBean = cacheBean;
        this.zoneIdList = zoneIdList;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("03c924e331cd014cd74947fb9697b238", 1) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("03c924e331cd014cd74947fb9697b238", 1)
                    .accessFunc(1, new Object[0], this);
        }
        HotelZoneInfoSearchRequest requestParam = new HotelZoneInfoSearchRequest();
        // Precondition: cacheBean and its cityModel must be non-null here, or this dereference
        // throws NullPointerException.
        requestParam.cityId = cacheBean.cityModel.cityID;
        requestParam.zoneIdList = this.zoneIdList;
        return requestParam;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        if (ASMUtils.getInterface("03c924e331cd014cd74947fb9697b238", 2) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("03c924e331cd014cd74947fb9697b238", 2)
                    .accessFunc(2, new Object[0], this);
        }
        return null;
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        if (ASMUtils.getInterface("03c924e331cd014cd74947fb9697b238", 3) != null) {
            ASMUtils.getInterface("03c924e331cd014cd74947fb9697b238", 3)
                    .accessFunc(3, new Object[]{request, response}, this);
            return;
        }
        super.onSenderSuccess(request, response);
        HotelZoneInfoSearchResponse res = (HotelZoneInfoSearchResponse) response;
        // A null reply leaves the previous zones in place.
        if(res != null){
            // The reply's own list object is stored, not a copy.
            mZoneIdList = res.zoneIdList;
        }
    }

    @Override
    public void onSenderFail(CtripBusinessBean request, CtripBusinessBean response) {
        if (ASMUtils.getInterface("03c924e331cd014cd74947fb9697b238", 4) != null) {
            ASMUtils.getInterface("03c924e331cd014cd74947fb9697b238", 4)
                    .accessFunc(4, new Object[]{request, response}, this);
            return;
        }
        super.onSenderFail(request, response);
    }

    @Override
    public void reset() {
        if (ASMUtils.getInterface("03c924e331cd014cd74947fb9697b238", 5) != null) {
            ASMUtils.getInterface("03c924e331cd014cd74947fb9697b238", 5).accessFunc(5, new Object[0], this);
        }
    }
}
