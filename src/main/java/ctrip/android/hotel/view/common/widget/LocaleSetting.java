package ctrip.android.hotel.view.common.widget;

import ctrip.business.viewmodel.PersonModel;

/**
 * Not a check: picks the name that the rules after it check, "zh" for the Chinese name and "en"
 * for the English one.
 */
public class LocaleSetting implements PersonValidator.Rule {

    final String locale;

    public LocaleSetting(String locale) {
        this.locale = locale;
    }

    @Override
    public ValidationError check(PersonModel person, String locale) {
        return null;
    }
}
