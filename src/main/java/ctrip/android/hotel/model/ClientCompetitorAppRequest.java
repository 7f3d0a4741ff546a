/*
 * Request for competitor dynamics, scoped by the oversea flag and a scenario bitmap.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 客户端获取竞床动态 请求
 */
public class ClientCompetitorAppRequest extends CtripBusinessBean implements Cloneable {
        @ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
        public RequestHead  head                = new RequestHead();
        @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
        public int          oversea             = 0;                    //0-国内，1-海外
        /**
         * Bits combine with OR: 1<<3 is 8 and 1<<1 is 2, so asking for both gives 8 | 2 = 10. The
         * default 0 sets no bit.
         */
        @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
        public int          scenarioBitmap                 = 0;            //      1<<3为竞床，1<<1为限时抢购


        public ClientCompetitorAppRequest() {
            super();
            realServiceCode = "17200301";
        }
    }
