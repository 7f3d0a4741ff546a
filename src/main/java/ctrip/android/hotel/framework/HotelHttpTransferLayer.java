/*
 * Routes HTTP sends and cancellations through one lazily created instance to the shared
 * CTHTTPClient. Outside the production environment each request is serialized with fastjson and
 * logged first.
 */
package ctrip.android.hotel.framework;

import com.alibaba.fastjson.JSON;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.framework.utils.HotelLogUtil;
import ctrip.android.httpv2.CTHTTPCallback;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPRequest;

/**
 *  该类用于统一发送Http请求
 */
public final class HotelHttpTransferLayer {
    private static HotelHttpTransferLayer instance;

    private final String tag = "HotelHttpTransferLayer";

    private HotelHttpTransferLayer() {
    }

    public static HotelHttpTransferLayer getInstance() {
        if (instance == null) {
            instance = new HotelHttpTransferLayer();
        }

        return instance;
    }

    public <M> void send(CTHTTPRequest<M> request, CTHTTPCallback<M> callBack) {
        // A null request is only logged here and still reaches CTHTTPClient.sendRequest below.
        if (request == null) {
            HotelLogUtil.INSTANCE.e(tag, "the request is empty");
        }

        // The whole request is serialized to JSON only when not in the production environment.
        if (request != null && !Env.isProductEnv()) {
            String requestString = JSON.toJSONString(request);
            HotelLogUtil.INSTANCE.e(tag, "the request is:" + requestString);
        }

        CTHTTPClient.getInstance().sendRequest(request, callBack);
    }

    /**
     * Unlike send, a null request returns early without reaching the client.
     */
    public void cancelRequest(CTHTTPRequest request) {
        if (request == null) {
            HotelLogUtil.INSTANCE.e(tag, "the request is empty");
            return;
        }
        CTHTTPClient.getInstance().cancelRequest(request);
    }
}
