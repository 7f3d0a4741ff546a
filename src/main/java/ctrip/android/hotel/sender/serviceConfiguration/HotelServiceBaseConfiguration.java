/*
 * Base class for per-service request changes. It holds the service code the manager registers it
 * under, and its modifyRequest leaves the request unchanged when no patch handler is found;
 * subclasses override it.
 */
package ctrip.android.hotel.sender.serviceConfiguration;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.business.BusinessRequestEntity;

public class HotelServiceBaseConfiguration {
    /**
     * Set once at construction; the manager uses it as the registry key.
     */
    private String serviceCode;
    public HotelServiceBaseConfiguration(String code) {
        serviceCode = code;
    }

    public String getServiceCode() {
        if (ASMUtils.getInterface("06b09cc1dadc6122b6f38371c4da7a57", 1) != null) {
            return (String) ASMUtils.getInterface("06b09cc1dadc6122b6f38371c4da7a57", 1).accessFunc(1, new Object[0], this);
        }
        return serviceCode;
    }

    public void modifyRequest(BusinessRequestEntity request) {
        if (ASMUtils.getInterface("06b09cc1dadc6122b6f38371c4da7a57", 2) != null) {
            ASMUtils.getInterface("06b09cc1dadc6122b6f38371c4da7a57", 2).accessFunc(2, new Object[]{request}, this);
        }

    }
}
