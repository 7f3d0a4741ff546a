/*
 * Integer codes for hotel promotion types, read through IEnum's getValue.
 */
package ctrip.android.hotel.model.enumclass;

import ctrip.business.enumclass.IEnum;

public enum HotelPromotionTypeEnum implements IEnum{

	NULL(-1),
	L(1), U(2), R(3), T(4), S(5), C(6), D(7), PrepayDiscount(8), G(9), P(10), Y(11), GB(12),RePurchase(13),CDDiscount(14);

    private int value;

	private HotelPromotionTypeEnum(int value){
		this.value = value;
	}

    /**
     * Changes the code of the one shared constant for all its users.
     */
    public void setValue(int value){
        this.value = value;
    }

    /**
     * Prints code then name, e.g. PrepayDiscount gives 8PrepayDiscount.
     */
    @Override
    public String toString() {
        return value + name();
    }

	@Override
	public int getValue() {
		return value;
	}

}
