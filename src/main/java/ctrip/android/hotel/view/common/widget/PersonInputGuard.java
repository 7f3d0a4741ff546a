package ctrip.android.hotel.view.common.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ctrip.business.viewmodel.PersonModel;

/**
 * Guards the name input of a check-in person: it holds the name inputs, reads them into the
 * person and checks the names against the rules given to it.
 *
 * bindEditor fills an empty container with the inputs (a Chinese name, an English surname and
 * given name, and an add button); bindView takes the inputs of an editor that already has them
 * (the English surname first, then the given name).
 */
public class PersonInputGuard {

    private PersonModel person;
    private EditText chineseNameInput;
    private EditText lastNameInput;
    private EditText firstNameInput;
    private TextView addButton;
    private final PersonValidator validator = new PersonValidator();
    private ValidatorGroup validatorGroup;

    public void bindEditor(View container) {
        if (!(container instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) container;
        chineseNameInput = new EditText(group.getContext());
        chineseNameInput.setHint("中文姓名");
        lastNameInput = new EditText(group.getContext());
        lastNameInput.setHint("英文姓（Last name）");
        firstNameInput = new EditText(group.getContext());
        firstNameInput.setHint("英文名（First name）");
        addButton = new TextView(group.getContext());
        addButton.setText("新增");
        group.addView(chineseNameInput, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        group.addView(lastNameInput, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        group.addView(firstNameInput, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        group.addView(addButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        showChineseNameInput();
    }

    public void bindView(View editor) {
        List<EditText> inputs = new ArrayList<>();
        collectInputs(editor, inputs);
        lastNameInput = inputs.size() > 0 ? inputs.get(0) : null;
        firstNameInput = inputs.size() > 1 ? inputs.get(1) : null;
    }

    public void setPerson(PersonModel person) {
        this.person = person;
        if (person == null) {
            return;
        }
        if (chineseNameInput != null) {
            chineseNameInput.setText(person.nameCN);
        }
        if (lastNameInput != null) {
            lastNameInput.setText(person.lastName);
        }
        if (firstNameInput != null) {
            firstNameInput.setText(person.firstName);
        }
    }

    public void setOnAddClickListener(View.OnClickListener listener) {
        if (addButton != null) {
            addButton.setOnClickListener(listener);
        }
    }

    public void showChineseNameInput() {
        setVisible(chineseNameInput, true);
        setVisible(lastNameInput, false);
        setVisible(firstNameInput, false);
    }

    public void showEnglishNameInput() {
        setVisible(chineseNameInput, false);
        setVisible(lastNameInput, true);
        setVisible(firstNameInput, true);
    }

    public boolean isChineseNameInput() {
        return chineseNameInput != null && chineseNameInput.getVisibility() == View.VISIBLE;
    }

    /**
     * Copies the inputs into the person: the Chinese name, the English surname and given name.
     */
    public void readInput() {
        if (person == null) {
            return;
        }
        if (chineseNameInput != null) {
            person.nameCN = chineseNameInput.getText().toString();
        }
        if (lastNameInput != null) {
            person.lastName = lastNameInput.getText().toString();
        }
        if (firstNameInput != null) {
            person.firstName = firstNameInput.getText().toString();
        }
    }

    /**
     * Whether a name has been typed into the shown inputs but not added yet.
     */
    public boolean hasUnsavedInput() {
        if (isChineseNameInput()) {
            return hasText(chineseNameInput);
        }
        return hasText(lastNameInput) || hasText(firstNameInput);
    }

    private static boolean hasText(EditText input) {
        return input != null && input.getVisibility() == View.VISIBLE && input.getText().toString().trim().length() > 0;
    }

    public void addRule(PersonValidator.Rule rule) {
        validator.addRule(rule);
    }

    /**
     * Checks the person against the rules added since the last call, which are then dropped.
     * The list holds the first failure, or one valid result.
     */
    public List<ValidationError> getValidationResults() {
        List<ValidationError> results = new ArrayList<>();
        results.add(validator.validate(person == null ? new PersonModel() : person));
        validator.clearRules();
        return results;
    }

    /**
     * Starts a new check: the validators of the last one are dropped.
     */
    public void prepare() {
        validatorGroup = null;
        validator.clearRules();
    }

    public void setValidator(ValidatorGroup group) {
        validatorGroup = group;
    }

    /**
     * The failures of the validator group for the person; empty when the group passes.
     */
    public List<ValidationError> getErrors() {
        if (validatorGroup == null) {
            return new ArrayList<>();
        }
        return validatorGroup.validate(person == null ? new PersonModel() : person);
    }

    public void focusFirstName() {
        if (firstNameInput != null) {
            firstNameInput.requestFocus();
        }
    }

    public void focusLastName() {
        if (lastNameInput != null) {
            lastNameInput.requestFocus();
        }
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private static void collectInputs(View view, List<EditText> inputs) {
        if (view instanceof EditText) {
            inputs.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectInputs(group.getChildAt(i), inputs);
            }
        }
    }
}
