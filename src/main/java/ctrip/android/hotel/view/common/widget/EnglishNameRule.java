package ctrip.android.hotel.view.common.widget;

import ctrip.business.viewmodel.PersonModel;

/**
 * The English surname and given name have to be given, in letters (spaces allowed between
 * words of a name).
 */
public class EnglishNameRule implements PersonValidator.Rule {

    @Override
    public ValidationError check(PersonModel person, String locale) {
        String lastName = PersonValidator.lastNameOf(person);
        String firstName = PersonValidator.firstNameOf(person);
        if (lastName.length() == 0) {
            return new ValidationError(false, "en_last_name", "请填写英文姓");
        }
        if (!lastName.matches("[A-Za-z ]+")) {
            return new ValidationError(false, "en_last_name", "英文姓只能包含英文字母");
        }
        if (firstName.length() == 0) {
            return new ValidationError(false, "en_first_name", "请填写英文名");
        }
        if (!firstName.matches("[A-Za-z ]+")) {
            return new ValidationError(false, "en_first_name", "英文名只能包含英文字母");
        }
        return null;
    }
}
