/*
 * Rejects, with key "zh", a person whose Chinese name is null or blank after trimming, whatever
 * the locale; a present name gives null.
 */
package ctrip.android.hotel.view.common.widget;

import ctrip.business.viewmodel.PersonModel;

/**
 * The Chinese name has to be given.
 */
public class ChineseNameRule implements PersonValidator.Rule {

    @Override
    public ValidationError check(PersonModel person, String locale) {
        String name = person.nameCN == null ? "" : person.nameCN.trim();
        if (name.length() == 0) {
            return new ValidationError(false, "zh", "请填写中文姓名");
        }
        return null;
    }
}
