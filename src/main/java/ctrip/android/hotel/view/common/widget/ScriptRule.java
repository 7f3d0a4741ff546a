/*
 * Fails when the checked name holds a letter of the script given at construction. With locale "zh"
 * it scans the Chinese name; any other locale scans the English surname, then the given name, as
 * PersonValidator reads them, and reports the first that fails.
 */
package ctrip.android.hotel.view.common.widget;

import ctrip.business.viewmodel.PersonModel;

/**
 * The checked name must not contain characters of the given script: "en" for Latin letters,
 * "zh" for Chinese characters.
 */
public class ScriptRule implements PersonValidator.Rule {

    private final String script;

    public ScriptRule(String script) {
        this.script = script;
    }

    @Override
    public ValidationError check(PersonModel person, String locale) {
        if ("zh".equals(locale)) {
            if (containsScript(person.nameCN)) {
                return new ValidationError(false, "zh", "en".equals(script) ? "中文姓名中不能包含英文字母" : "中文姓名中含有不支持的字符");
            }
        } else {
            if (containsScript(PersonValidator.lastNameOf(person))) {
                return new ValidationError(false, "en_last_name", "英文姓中不能包含中文");
            }
            if (containsScript(PersonValidator.firstNameOf(person))) {
                return new ValidationError(false, "en_first_name", "英文名中不能包含中文");
            }
        }
        return null;
    }

    private boolean containsScript(String text) {
        if (text == null) {
            return false;
        }
        // Scans char by char; a script other than "en" or "zh" matches nothing, so the rule then
        // always passes.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            boolean latin = (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z');
            // Tested per UTF-16 char, so a Han character outside the Basic Multilingual Plane (a
            // surrogate pair) is not counted as Chinese.
            boolean chinese = Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
            if (("en".equals(script) && latin) || ("zh".equals(script) && chinese)) {
                return true;
            }
        }
        return false;
    }
}
