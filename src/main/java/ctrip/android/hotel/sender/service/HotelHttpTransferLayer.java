/*
 * Holds one lazily created instance that passes typed HTTP requests and cancellations straight to
 * CTHTTPClient's shared instance. Each method first asks ASMUtils for a handler for its own slot;
 * if one exists, the arguments go to its accessFunc and the local body is skipped. Outside the
 * production environment, each sent request is also serialized to JSON and written to the error
 * log.
 */
package ctrip.android.hotel.sender.service;

import com.alibaba.fastjson.JSON;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.android.httpv2.CTHTTPCallback;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPRequest;

public final class HotelHttpTransferLayer {
    private static HotelHttpTransferLayer instance;
    private final String tag = "HotelHttpTransferLayer";

    private HotelHttpTransferLayer() {

    }

    public static HotelHttpTransferLayer getInstance() {
        if (ASMUtils.getInterface("396f0b002e6aa3a50f9fe43a93658502", 1) != null) {
            return (HotelHttpTransferLayer) ASMUtils.getInterface("396f0b002e6aa3a50f9fe43a93658502", 1).accessFunc(1, new Object[0], null);
        }

        if (instance == null) {
            instance = new HotelHttpTransferLayer();
        }
        return instance;
    }
    public <M> void send(CTHTTPRequest<M> request, CTHTTPCallback<M> callback) {
        if (ASMUtils.getInterface("396f0b002e6aa3a50f9fe43a93658502", 2) != null) {
            ASMUtils.getInterface("396f0b002e6aa3a50f9fe43a93658502", 2).accessFunc(2, new Object[]{request, callback}, this);
            return;
        }

        if (request == null) {
            HotelLogUtil.e(tag, "the request is empty");
        }
        // A null request is only logged here and is still handed to sendRequest below;
        // serialization runs only for non-null requests outside production.
        if (request != null && !Env.isProductEnv()) {
            HotelLogUtil.e(tag, "the request is:" + JSON.toJSONString(request));
        }

        CTHTTPClient.getInstance().sendRequest(request, callback);
    }
    public void cancelRequest(CTHTTPRequest request) {
        if (ASMUtils.getInterface("396f0b002e6aa3a50f9fe43a93658502", 3) != null) {
            ASMUtils.getInterface("396f0b002e6aa3a50f9fe43a93658502", 3).accessFunc(3, new Object[]{request}, this);
            return;
        }

        // Cancellation is skipped for a null request, so CTHTTPClient.cancelRequest only ever
        // receives a real request.
        if (request == null) {
            HotelLogUtil.e(tag, "the request is empty");
        } else {
            CTHTTPClient.getInstance().cancelRequest(request);
        }
    }
}
