package ctrip.android.hotel.viewmodel.order.viewmodel;

/**
 * What the pay page hands back after paying an order (read from the pay result bundle by
 * view.tools.HotelPayUtil): the order, its bill and the way it was paid.
 * select_pay_type is a bit set: 1 a gift card was used, 64 the guarantee is released.
 */
public class OrderPayResultDataModel {
    public long order_id;
    public String order_external_no = "";
    public String order_bill_no = "";
    public int order_businesstype;
    public int order_main_amount;
    public int select_pay_type;
    public int is_need_delivery;
    public int foreign_card_fee;
    public int amount_giftcard;
    public int amount_wallet;
    public int is_realtimepay;
}
