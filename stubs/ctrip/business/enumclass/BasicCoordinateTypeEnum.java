// Stand-in for the app's BasicCoordinateTypeEnum (not available here): the coordinate system of a point, as the server numbers it.
package ctrip.business.enumclass;

public enum BasicCoordinateTypeEnum implements IEnum {
    NULL(-1),
    MP(1),
    GG(2),
    GD(3),
    BD(4);

    private final int value;

    BasicCoordinateTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
