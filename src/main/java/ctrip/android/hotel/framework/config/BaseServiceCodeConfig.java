/*
 * Holds a fixed service code and a process hook that subclasses override to adjust an outgoing
 * request entity; the base hook does nothing.
 */
package ctrip.android.hotel.framework.config;

import ctrip.business.BusinessRequestEntity;

public class BaseServiceCodeConfig {

    private String serviceCode;

    public BaseServiceCodeConfig(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void process(BusinessRequestEntity entity) {

    }

}
