package ctrip.android.hotel.view.common.widget;

import java.util.ArrayList;
import java.util.List;

import ctrip.business.viewmodel.PersonModel;

/**
 * Checks a person's name against its rules in order. A LocaleSetting rule picks which name the
 * rules after it check: the Chinese name ("zh", the start) or the English one ("en").
 */
public class PersonValidator {

    /**
     * One check of a person's name in the given locale; null when the name passes.
     */
    public interface Rule {
        ValidationError check(PersonModel person, String locale);
    }

    private final List<Rule> rules = new ArrayList<>();

    public void addRule(Rule rule) {
        rules.add(rule);
    }

    void clearRules() {
        rules.clear();
    }

    /**
     * The first failing check, or a valid result when every rule passes.
     */
    public ValidationError validate(PersonModel person) {
        String locale = "zh";
        for (Rule rule : rules) {
            if (rule instanceof LocaleSetting) {
                locale = ((LocaleSetting) rule).locale;
                continue;
            }
            ValidationError error = rule.check(person, locale);
            if (error != null && !error.valid) {
                return error;
            }
        }
        return ValidationError.ok();
    }

    /**
     * The English surname of the person: lastName, or the part of nameEN before "/".
     */
    static String lastNameOf(PersonModel person) {
        if (person.lastName != null && person.lastName.trim().length() > 0) {
            return person.lastName.trim();
        }
        String nameEN = person.nameEN == null ? "" : person.nameEN;
        int slash = nameEN.indexOf('/');
        return (slash >= 0 ? nameEN.substring(0, slash) : nameEN).trim();
    }

    /**
     * The English given name of the person: firstName, or the part of nameEN after "/".
     */
    static String firstNameOf(PersonModel person) {
        if (person.firstName != null && person.firstName.trim().length() > 0) {
            return person.firstName.trim();
        }
        String nameEN = person.nameEN == null ? "" : person.nameEN;
        int slash = nameEN.indexOf('/');
        return slash >= 0 ? nameEN.substring(slash + 1).trim() : "";
    }
}
