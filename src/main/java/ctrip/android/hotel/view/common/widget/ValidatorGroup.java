package ctrip.android.hotel.view.common.widget;

import java.util.ArrayList;
import java.util.List;

import ctrip.business.viewmodel.PersonModel;

/**
 * Several validators of which one has to pass: a person is fine when any of them accepts it.
 */
public class ValidatorGroup {

    private final List<PersonValidator> validators = new ArrayList<>();

    public void addValidator(PersonValidator validator) {
        validators.add(validator);
    }

    /**
     * Empty when some validator passes; otherwise the failure of each validator.
     */
    public List<ValidationError> validate(PersonModel person) {
        List<ValidationError> errors = new ArrayList<>();
        for (PersonValidator validator : validators) {
            ValidationError result = validator.validate(person);
            if (result.valid) {
                return new ArrayList<>();
            }
            errors.add(result);
        }
        return errors;
    }
}
