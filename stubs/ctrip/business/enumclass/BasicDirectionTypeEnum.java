// Stand-in for the app's BasicDirectionTypeEnum (not available here): a sort direction.
package ctrip.business.enumclass;

public enum BasicDirectionTypeEnum implements IEnum {
    NULL(-1),
    DirectionMIN(0),
    DESC(1),
    ASC(2);

    private final int value;

    BasicDirectionTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
