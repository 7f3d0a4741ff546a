/*
 * Describes an invoice to add to a hotel order. It names the product (hotel, room, availability
 * ID, rate plan and stay dates), the payment (payEType, subPayType and extendPaymentInfor), the
 * invoice entries, and any merged orders or split records. All sixteen fields are serialized by
 * protobuf tag only, with the head at tag 255. Every field starts non-null, so strings are empty
 * and collections are empty until filled. payEType defaults to HotelPayTypeEnum.NULL, not TO_PAY,
 * so an unset payment type is not read as pay-at-hotel.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.AllianceEntity;
import ctrip.android.hotel.contract.model.HotelOrderInvoiceRef;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.contract.model.InvoiceSplitedInformation;
import ctrip.android.hotel.contract.model.MergeOrderIds;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 添加开票信息
 */
public class SubmitInvoiceAddRequest extends CtripBusinessBean  implements Cloneable{

	/**
	 * 请求基本信息
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 255, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE)
	public RequestHead head = new RequestHead();

	/**
	 * 0 代表酒店；1代表海外；2代表轮船&邮轮(仅在下单成功页和订单详情页开发票使用)
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 1, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32)
	public int serviceVersion = 0;

	/**
	 * 酒店ID
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 2, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32)
	public int hotelID = 0;

	/**
	 * 房型ID
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 3, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32)
	public int roomID = 0;

	/**
	 * 房态ID
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 4, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
	public String checkAVID = "";

	/**
	 * 产品ID
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 5, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
	public String ratePlanID = "";

	/**
	 * 入住日期
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 6, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
	public String checkInDate = "";

	/**
	 * 离店日期
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 7, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
	public String checkOutDate = "";
	
	/**
	 *支付方式枚举
	 * <ul>
	 *     <li>NULL = -1; 默认</li>
	 *     <li>TO_PAY = 0;  到店付</li>
	 *     <li>PREPAY = 1;  预付</li>
	 *     <li>FULL_PAY = 2; 全额付</li>
	 * </ul>
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 8, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.ENUM)
	public HotelPayTypeEnum payEType = HotelPayTypeEnum.NULL;
	
	/**
	 * 二级支付类型
	 * <li>0 = 先返后用</li>
	 * <li>1 = 订单完成后</li>
	 * <li>2 = 离店后</li>
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 9, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32)
	public int subPayType = 0;
	
	/**
	 *是否需要入住信息明细
	 * <ul>
	 *     <li>0 = 否</li>
	 *     <li>1 = 是</li>
	 * </ul>
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 10, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32)
	public int isContainOrderDetail = 0;

	/**
	 *发票实体信息
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED, tag = 11, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<HotelOrderInvoiceRef> invoices = new ArrayList<HotelOrderInvoiceRef>();

	/**
	 *联盟信息
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 12, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE)
	public AllianceEntity allianceInfo = new AllianceEntity();

    /**
     *支付渠道 + 支付渠道信息
     */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 13, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING)
	public String extendPaymentInfor = "";

	/**
	 * 发票操作类型
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL, tag = 14, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32)
	public int invoiceOpearte = 0;

	/**
	 * 合并订单ID列表
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED, tag = 15, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<MergeOrderIds> orderIds = new ArrayList<>();

	/**
	 * 开票拆单记录列表
	 */
	@ProtoBufferField(label = ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED, tag = 16, type = ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<InvoiceSplitedInformation> invoiceSplited = new ArrayList<InvoiceSplitedInformation>();

	/**
	 * Assigns the service code shared with SubmitInvoiceAddResponse. Nothing else is set here, so
	 * the IDs, dates, invoices, orderIds and invoiceSplited come from the caller. A request sent
	 * as constructed carries zero IDs, empty strings and empty lists. It also has
	 * isContainOrderDetail 0, meaning no stay detail, and invoiceOpearte 0.
	 */
	public SubmitInvoiceAddRequest(){
		super.realServiceCode = "15003802";
	}
}
