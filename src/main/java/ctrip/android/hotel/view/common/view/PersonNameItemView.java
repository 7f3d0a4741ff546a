package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import ctrip.android.hotel.view.common.widget.LocaleSetting;
import ctrip.android.hotel.view.common.widget.PersonValidator;
import ctrip.android.hotel.view.common.widget.ScriptRule;
import ctrip.android.hotel.view.common.widget.ValidationError;
import ctrip.business.viewmodel.PersonModel;

/**
 * One row of the check-in persons of a domestic hotel: the Chinese name of the room's first
 * guest, with a divider line below.
 */
public class PersonNameItemView extends LinearLayout {

    private final EditText nameInput;
    private final View dividerLine;
    private PersonModel person;

    public PersonNameItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        nameInput = new EditText(context);
        nameInput.setHint("每间填1人，姓名不可重复");
        dividerLine = new View(context);
        dividerLine.setBackgroundColor(Color.parseColor("#e5e5e5"));
        addView(nameInput, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(dividerLine, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    public void setOrderCheckinPersonName(PersonModel person) {
        this.person = person;
        nameInput.setText(getPersonName(person));
    }

    /**
     * The name shown for the person: its Chinese name.
     */
    public String getPersonName(PersonModel person) {
        return person == null || person.nameCN == null ? "" : person.nameCN;
    }

    public void setShowOrderCheckinPersonDivierLine(boolean show) {
        dividerLine.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Takes the typed name into the person, without spaces, and marks the input when the name
     * holds Latin letters.
     */
    public void validateName() {
        if (person == null) {
            return;
        }
        person.nameCN = nameInput.getText().toString().replace(" ", "");
        person.nameFinal = person.nameCN;
        PersonValidator validator = new PersonValidator();
        validator.addRule(new LocaleSetting("zh"));
        validator.addRule(new ScriptRule("en"));
        ValidationError result = validator.validate(person);
        nameInput.setError(result.valid ? null : result.message);
    }
}
