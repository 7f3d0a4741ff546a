// Stand-in for the app's ctrip.sender.widget.PersonUtil (not available here): checks of the values a
// traveller form takes (names, mobile number, e-mail, identity card). The int checks give 1 for yes
// and 0 for no.
package ctrip.sender.widget;

import java.util.ArrayList;
import java.util.regex.Pattern;

import ctrip.business.viewmodel.PersonModel;

public class PersonUtil {
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    private static final Pattern ENGLISH = Pattern.compile("[A-Za-z ./'-]+");
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5·]+");
    private static final Pattern EN_AND_NUM = Pattern.compile(".*[A-Za-z0-9].*");
    /** an English name as the app writes it: surname, a slash, given names */
    private static final Pattern EN_NAME = Pattern.compile("[A-Za-z]+( [A-Za-z]+)*/[A-Za-z]+( [A-Za-z]+)*");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /** 1 for a mainland mobile number: 11 digits starting with 1 */
    public static int isMobileNumber(String value) {
        return value != null && MOBILE.matcher(value.trim()).matches() ? 1 : 0;
    }

    public static int isValidEMail(String value) {
        return value != null && EMAIL.matcher(value.trim()).matches() ? 1 : 0;
    }

    /** 1 when the text is written in English letters only */
    public static int isEnString(String value) {
        return value != null && ENGLISH.matcher(value).matches() ? 1 : 0;
    }

    /** 1 when the text is written in Chinese characters only */
    public static int isValidCN(String value) {
        return value != null && CHINESE.matcher(value).matches() ? 1 : 0;
    }

    /** 0 when a Chinese name has fewer than two characters */
    public static int isCnNameTooLess(String value) {
        return value != null && value.trim().length() >= 2 ? 1 : 0;
    }

    public static boolean isContainEnAndNum(String value) {
        return value != null && EN_AND_NUM.matcher(value).matches();
    }

    public static boolean isValiedEnName(String value) {
        return value != null && EN_NAME.matcher(value.trim()).matches();
    }

    /** 1 for an 18-digit identity card number whose check digit is right */
    public static int isValidIDCard(String value) {
        if (value == null || value.length() != 18) {
            return 0;
        }
        String id = value.toUpperCase();
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = id.charAt(i);
            if (c < '0' || c > '9') {
                return 0;
            }
            sum += (c - '0') * ID_WEIGHTS[i];
        }
        return id.charAt(17) == ID_CHECK[sum % 11] ? 1 : 0;
    }

    /** moves the selected travellers to the front, keeping the order within each group */
    public static void moveSelectPersonToFront(ArrayList<PersonModel> persons) {
        if (persons == null) {
            return;
        }
        ArrayList<PersonModel> selected = new ArrayList<>();
        ArrayList<PersonModel> others = new ArrayList<>();
        for (PersonModel person : persons) {
            if (person != null && person.isSelected) {
                selected.add(person);
            } else {
                others.add(person);
            }
        }
        persons.clear();
        persons.addAll(selected);
        persons.addAll(others);
    }
}
