/*
 * Builds the request for service code 15004801, which carries only an order id.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelRebateSubmitRequest extends CtripBusinessBean implements Cloneable{

		/**
		 * The id is declared under two schemes, as SerializeType.Int20 at index 0 and as a
		 * protobuf INT64 at tag 1.
		 */
		@SerializeField(
        		type = SerializeType.Int20,
        		require = true,
        		index = 0,
        		length = 0,
        		serverType = "",
        		format = ""
        	)
        @ProtoBufferField(
        		tag=1,
        		type=Datatype.INT64,
        		label=Label.OPTIONAL
        	)
        public long orderID;

        public HotelRebateSubmitRequest()
        {
            super.realServiceCode = "15004801";

            // The int literal 0 widens to long, giving the same value as the 0l used in the other
            // files.
            this.orderID = 0;
        }
}
