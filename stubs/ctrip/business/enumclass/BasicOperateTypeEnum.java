// Stand-in for the app's BasicOperateTypeEnum (not available here): what a synchronised item does to the stored copy.
package ctrip.business.enumclass;

public enum BasicOperateTypeEnum implements IEnum {
    NULL(-1),
    Add(1),
    Delete(2),
    Update(4);

    private final int value;

    BasicOperateTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
