/*
 * Plain request descriptor for a service call: name, type, code, channel, enabled flag, version,
 * request id, a parameter object and three extra strings, all public and defaulting to empty
 * strings, 0, true or a fresh ServiceParameter.
 */
package ctrip.android.hotel.framework.model;

import ctrip.android.hotel.contract.model.ServiceParameter;

/**
 * [Description ] :  服务请求参数
 */

public class HotelServiceRequest {


    /**
     * 接口名称
     */
    public String name = "";

    /**
     * 接口类型
     */
    public int type = 0;

    /**
     * 接口code
     */
    public String code = "";

    /**
     * 渠道
     */
    public String channel = "";

    /**
     * 是否启用
     */
    public boolean enabled = true;

    /**
     *  接口版本号
     */
    public String version = "";

    /**
     *  请求id
     */
    public String requestId = "";

    /**
     * 接口参数
     */
    public ServiceParameter serviceParameter = new ServiceParameter();

    public String token = "";

    public String extra = "";

    public String sourceCode = "";
}
