// Stand-in for the app's BasicCurrencyTypeEnum (not available here): whether an amount is in yuan or in the local currency.
package ctrip.business.enumclass;

public enum BasicCurrencyTypeEnum implements IEnum {
    NULL(-1),
    NONE(0),
    RMB(1),
    Local(2);

    private final int value;

    BasicCurrencyTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
