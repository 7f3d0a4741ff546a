/*
 * Handlers report by rewriting the given entity in place rather than by returning a value.
 */
package ctrip.android.hotel.framework.handler;

import ctrip.business.BusinessResponseEntity;

/**
 * 响应处理器：根据返回内容修正响应状态与错误信息
 */
public interface ResponseHandler {

    public void handle(BusinessResponseEntity mRespEntity, int statusCode);

}
