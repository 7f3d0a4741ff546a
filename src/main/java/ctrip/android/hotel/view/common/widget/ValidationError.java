package ctrip.android.hotel.view.common.widget;

/**
 * The outcome of one name check. key tells which input failed: "zh" for the Chinese name,
 * "en_last_name" or "en_first_name" for the English name.
 */
public class ValidationError {

    public final boolean valid;
    public final String key;
    public final String message;

    public ValidationError(boolean valid, String key, String message) {
        this.valid = valid;
        this.key = key;
        this.message = message;
    }

    static ValidationError ok() {
        return new ValidationError(true, "", "");
    }
}
