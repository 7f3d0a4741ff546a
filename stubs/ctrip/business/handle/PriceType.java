// Stand-in for the app's price holder (not available here): an amount kept as a whole number of
// hundredths, as the server sends it.
package ctrip.business.handle;

import java.io.Serializable;
import java.math.BigDecimal;

public class PriceType implements Serializable, Cloneable {
    /** the amount in hundredths of the currency unit */
    public long priceValue = 0;

    public PriceType() {
    }

    public PriceType(long priceValue) {
        this.priceValue = priceValue;
    }

    /** adds the other amount to this one; a null amount adds nothing */
    public void add(PriceType other) {
        if (other != null) {
            priceValue += other.priceValue;
        }
    }

    /** adds an amount in hundredths to this one */
    public void add(long hundredths) {
        priceValue += hundredths;
    }

    /** the amount in whole units, without trailing zeros: 12350 gives "123.5" */
    public String getPriceValueForDisplay() {
        return BigDecimal.valueOf(priceValue, 2).stripTrailingZeros().toPlainString();
    }

    @Override
    public PriceType clone() {
        return new PriceType(priceValue);
    }

    @Override
    public String toString() {
        return getPriceValueForDisplay();
    }
}
