// Stand-in for the app's OperateTypeEnum (not available here): what a request does to a stored item.
package ctrip.business.enumclass;

public enum OperateTypeEnum implements IEnum {
    NULL(-1),
    Add(1),
    Delete(2),
    Check(3),
    CityCheck(4);

    private final int value;

    OperateTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
