// Stand-in for the app's ctrip.business.viewmodel.PersonModel (not available here): a traveller the
// user has saved, and the record a non-member's travellers are kept under.
package ctrip.business.viewmodel;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import ctrip.business.ViewModel;

public class PersonModel extends ViewModel {
    /** the record key of a non-member's hotel travellers */
    public static final String HOTEL_PASSANGERS = "hotel_passangers";

    public int inforID = 0;
    public String nameCN = "";
    public String nameEN = "";
    /** the name used on the order */
    public String nameFinal = "";
    public String firstName = "";
    public String lastName = "";
    /** 0 unknown, 1 male, 2 female */
    public int gender = 0;
    /** the nationality's short code */
    public String nationality = "";
    /** the birthday, yyyyMMdd */
    public String birthday = "";
    /** the identity card the traveller books with; null for none */
    public IDCardChildModel idCardChildModel;
    /** whether the traveller is chosen for the order */
    public boolean isSelected = false;

    @Override
    public PersonModel clone() {
        return (PersonModel) super.clone();
    }

    /** the travellers as text (JSON), for saving as a record */
    public static String personsToString(List<PersonModel> persons) {
        return persons == null ? "" : JSON.toJSONString(persons);
    }

    /** the travellers saved by personsToString; an empty list for empty or unreadable text */
    public static ArrayList<PersonModel> readPersons(String text) {
        ArrayList<PersonModel> persons = new ArrayList<>();
        if (text == null || text.isEmpty()) {
            return persons;
        }
        try {
            List<PersonModel> read = JSON.parseArray(text, PersonModel.class);
            if (read != null) {
                persons.addAll(read);
            }
        } catch (RuntimeException e) {
            // unreadable text gives no travellers
        }
        return persons;
    }
}
