// Stand-in for the app's BasicBusinessTypeEnum (not available here): the line of business an order belongs to.
package ctrip.business.enumclass;

public enum BasicBusinessTypeEnum implements IEnum {
    NULL(-1),
    HotelInland(2),
    HotelInternational(3),
    HotelXH(25);

    private final int value;

    BasicBusinessTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
