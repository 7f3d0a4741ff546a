/*
 * Binds one PersonModel through setPersonName, which fills the input with that person's English
 * name. validateName later writes the typed text back into that same person object and shows the
 * validator's message on the input. The owner decides when to validate and whether the divider
 * shows.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import ctrip.android.hotel.view.common.widget.EnglishNameRule;
import ctrip.android.hotel.view.common.widget.LocaleSetting;
import ctrip.android.hotel.view.common.widget.PersonValidator;
import ctrip.android.hotel.view.common.widget.ValidationError;
import ctrip.business.viewmodel.PersonModel;

/**
 * One row of the check-in persons when a domestic hotel needs English names: the room's first
 * guest as "Last/First", with a divider line below.
 */
public class EnglishNamePersonItemView extends LinearLayout {

    private final EditText nameInput;
    private final View dividerLine;
    /**
     * The person last bound; null until setPersonName, and validateName does nothing while it is
     * null.
     */
    private PersonModel person;

    public EnglishNamePersonItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        nameInput = new EditText(context);
        nameInput.setHint("姓/名，如Zhang/San");
        dividerLine = new View(context);
        dividerLine.setBackgroundColor(Color.parseColor("#e5e5e5"));
        addView(nameInput, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The divider is 1 pixel high and spans the full width.
        addView(dividerLine, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    public void setPersonName(PersonModel person) {
        this.person = person;
        nameInput.setText(person == null || person.nameEN == null ? "" : person.nameEN);
    }

    public void setShowOrderCheckinPersonDivierLine(boolean show) {
        dividerLine.setVisibility(show ? VISIBLE : GONE);
    }

    public void requestNameFocus() {
        nameInput.requestFocus();
    }

    /**
     * Takes the typed "Last/First" name into the person and marks the input when a typed name
     * breaks the English name rules.
     */
    public void validateName() {
        if (person == null) {
            return;
        }
        // Example: "Zhang / San" is kept as is in nameEN and nameFinal, and is split at the first
        // slash into lastName "Zhang" and firstName "San"; with no slash the whole name becomes
        // the last name and the first name is empty.
        String name = nameInput.getText().toString().trim();
        person.nameEN = name;
        person.nameFinal = name;
        int slash = name.indexOf('/');
        person.lastName = slash >= 0 ? name.substring(0, slash).trim() : name;
        person.firstName = slash >= 0 ? name.substring(slash + 1).trim() : "";
        // An empty name clears the error without validating, after the fields above have been set
        // to empty.
        if (name.length() == 0) {
            nameInput.setError(null);
            return;
        }
        // A new validator is made on each call, with the locale rule added before the name rule; a
        // failing result's message becomes the input's error.
        PersonValidator validator = new PersonValidator();
        validator.addRule(new LocaleSetting("en"));
        validator.addRule(new EnglishNameRule());
        ValidationError result = validator.validate(person);
        nameInput.setError(result.valid ? null : result.message);
    }
}
