package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.widget.EnglishNameRule;
import ctrip.android.hotel.view.common.widget.LocaleSetting;
import ctrip.android.hotel.view.common.widget.PersonValidator;
import ctrip.android.hotel.view.common.widget.ValidationError;
import ctrip.business.viewmodel.PersonModel;

/**
 * The guests of one room of an overseas hotel: the room's title, one "Last/First" input per
 * guest, a contacts icon tagged with the room's key, and a divider line below.
 */
public class OverseasRoomPersonItemView extends LinearLayout {

    private final TextView roomTitle;
    private final LinearLayout nameContainer;
    private final ImageView contactsIcon;
    private final View dividerLine;
    private final List<EditText> nameInputs = new ArrayList<>();
    private ArrayList<PersonModel> personList;

    public OverseasRoomPersonItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        roomTitle = new TextView(context);
        nameContainer = new LinearLayout(context);
        nameContainer.setOrientation(VERTICAL);
        contactsIcon = new ImageView(context);
        contactsIcon.setId(R.id.check_in_overseas_name_jump_contacts_im);
        contactsIcon.setImageResource(R.drawable.circle_unselect);
        row.addView(roomTitle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(nameContainer, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(contactsIcon, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dividerLine = new View(context);
        dividerLine.setBackgroundColor(Color.parseColor("#e5e5e5"));
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(dividerLine, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * Shows or hides the contacts icon. A key of 0 or more tags the icon with it, so the listener
     * can tell the room; -1 keeps the tag it has.
     */
    public void setContactsEnabled(boolean enable, int key, View.OnClickListener listener) {
        contactsIcon.setVisibility(enable ? VISIBLE : GONE);
        if (key >= 0) {
            contactsIcon.setTag(key);
        }
        contactsIcon.setOnClickListener(listener);
    }

    /**
     * One input per guest of the room, filled with the guest's English name.
     */
    public void setPersonList(ArrayList<PersonModel> personList) {
        this.personList = personList;
        nameContainer.removeAllViews();
        nameInputs.clear();
        if (personList == null) {
            return;
        }
        for (PersonModel person : personList) {
            EditText input = new EditText(getContext());
            input.setHint("姓/名，如Zhang/San");
            input.setText(person == null || person.nameEN == null ? "" : person.nameEN);
            nameInputs.add(input);
            nameContainer.addView(input, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * "房间N" for a room number, nothing for an empty one.
     */
    public void setOrderCheckinPersonOverseasRoomTitle(String roomNumber) {
        roomTitle.setText(roomNumber == null || roomNumber.length() == 0 ? "" : "房间" + roomNumber);
    }

    public void setShowOrderCheckinPersonDivierLine(boolean show) {
        dividerLine.setVisibility(show ? VISIBLE : GONE);
    }

    public boolean hasEmptyName(ArrayList<PersonModel> personList) {
        if (personList == null) {
            return false;
        }
        for (PersonModel person : personList) {
            if (person == null || person.nameEN == null || person.nameEN.trim().length() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Focuses the first input that is still empty, else the first one.
     */
    public void requestNameFocus() {
        for (EditText input : nameInputs) {
            if (input.getText().toString().trim().length() == 0) {
                input.requestFocus();
                return;
            }
        }
        if (!nameInputs.isEmpty()) {
            nameInputs.get(0).requestFocus();
        }
    }

    /**
     * Takes each typed "Last/First" name into its guest and marks the inputs whose typed name
     * breaks the English name rules.
     */
    public void validateNames() {
        if (personList == null) {
            return;
        }
        for (int i = 0; i < nameInputs.size() && i < personList.size(); i++) {
            PersonModel person = personList.get(i);
            EditText input = nameInputs.get(i);
            if (person == null) {
                continue;
            }
            String name = input.getText().toString().trim();
            person.nameEN = name;
            person.nameFinal = name;
            int slash = name.indexOf('/');
            person.lastName = slash >= 0 ? name.substring(0, slash).trim() : name;
            person.firstName = slash >= 0 ? name.substring(slash + 1).trim() : "";
            if (name.length() == 0) {
                input.setError(null);
                continue;
            }
            PersonValidator validator = new PersonValidator();
            validator.addRule(new LocaleSetting("en"));
            validator.addRule(new EnglishNameRule());
            ValidationError result = validator.validate(person);
            input.setError(result.valid ? null : result.message);
        }
    }
}
