/*
 * Edits a hotel check-in guest on top of PersonEditViewBase. onCreate reads the business type and
 * special flag, and onCreateView uses them to show either the Chinese or the English name editor,
 * bound to a PersonInputGuard. initBaseShow hides every non-name field. Tapping the title button
 * runs validateIntercepted, which copies the form into personModel through fillDataToSave and
 * checks it through the guard; only when no error is reported are nameFinal set and savePerson
 * called. The static showEntryTip sends the filling instructions as HTML in an intent.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.commonview.person.PersonEditViewBase;
import ctrip.base.logical.component.commonview.person.PersonNameIntroFrgament;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.util.CtripActionLogUtil;

public class PersonEditViewForHotel extends PersonEditViewBase{

    /**
     * Read from the "isSpecia" argument. When it is true, the English editor and English final
     * name are used even for business type 301.
     */
    protected boolean isSpecial;

    /**
     * Bound to the one visible name editor and to personModel, and given the validators when
     * validation runs.
     */
    private PersonInputGuard betweenGuard = new PersonInputGuard();

    public static PersonEditViewForHotel newInstance(Bundle bundle) {
        PersonEditViewForHotel newInstance = new PersonEditViewForHotel();
        newInstance.setArguments(bundle);
        return newInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "hotel_edit_checkin";
        CtripActionLogUtil.logPage(PageCode);
        if (getArguments() != null) {
            // If there are arguments but no BusinessType key, 301 is used. Without arguments, both
            // fields keep their existing values.
            isSpecial = getArguments().getBoolean("isSpecia", false);
            businessType = getArguments().getInt("BusinessType", 301);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_fragment_person_editor;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        passagerView = super.onCreateView(inflater, container, savedInstanceState);
        View editor = null;
        // The Chinese editor is shown only for type 301 when not special. For example, 301 with
        // isSpecia true, or any other type, gets the English editor. onButtonClick applies the
        // same test when picking nameFinal.
        if (businessType == 301 && !isSpecial) {
            editor = passagerView.findViewById(R.id.mChineseEditor);
        } else {
            editor = passagerView.findViewById(R.id.mEnglishEditor);
        }
        editor.setVisibility(View.VISIBLE);
        // The guard is bound here because the editor views exist only after super.onCreateView has
        // inflated the layout.
        betweenGuard.bindView(editor);
        betweenGuard.setPerson(personModel);
        title.setTitleText(getResources().getString(R.string.title_edit_check_in));
        button_delete_person.setText("从常用旅客中删除该入住人");
        // The title's button acts as the save action.
        title.setOnTitleClickListener(titleClickListener);
        return passagerView;
    }

    @Override
    public void prepareSpecialData() {

    }

    @Override
    protected void showNameIntroduction() {

        String qunaDesc = "预订国内酒店需要提供入住人的姓名。";
        String notCN = "预订港澳酒店，必须要填写入住人的英文名。";

        String enDesc = "英文姓名填写格式：姓在前，姓和名之间须用“/”隔开，如有中间名则空一格紧随名之后(last/first middle)。" +
                "例：Zhang/Sanfeng（张三风）；Green(姓)/Jim(名) Stephanie(中间名)。";
        String cnDesc = "中文姓名中不能包含英文字母。";

        PersonNameIntroFrgament fragment = new PersonNameIntroFrgament(qunaDesc, notCN,
                enDesc, cnDesc);

        // Assumes the hosting context is a FragmentActivity. The intro fragment is added into this
        // fragment's own container id.
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        CtripFragmentExchangeController.addFragment(fm,
                fragment, getId(), fragment.getTagName());
    }

    @Override
    protected void initBaseShow() {
        // 酒店的特殊处理
        create_id_card.setVisibility(View.GONE);
        idcard_valid_date_group.setVisibility(View.GONE);

        nationality_group.setVisibility(View.GONE);
        gender_group.setVisibility(View.GONE);
        birthday_group.setVisibility(View.GONE);

        api_info_group.setVisibility(View.GONE);

        line_card_date.setVisibility(View.GONE);
        line_nation.setVisibility(View.GONE);
        line_gender.setVisibility(View.GONE);
        line_birthday.setVisibility(View.GONE);

        // A person being added has nothing to delete yet.
        if (isAdd) {
            button_delete_person.setVisibility(View.GONE);
        }
        edit_name_en.setVisibility(View.VISIBLE);
        // "1" marks an entry as required and "0" as optional, so only the two name entries are
        // required.
        necessaryItem.put(NEC_NAME_CN, "1");
        necessaryItem.put(NEC_NAME_EN, "1");
        necessaryItem.put(NEC_CARD_TYPE, "0");
        necessaryItem.put(NEC_CARD_NUM, "0");
        necessaryItem.put(NEC_CARD_LIMIT, "0");
        necessaryItem.put(NEC_GENDER, "0");
        necessaryItem.put(NEC_NATION, "0");
        necessaryItem.put(NEC_BIRTHDAY, "0");
        necessaryItem.put(NEC_API_DEST, "0");
        necessaryItem.put(NEC_API_CODE, "0");
        necessaryItem.put(NEC_API_lOCAL, "0");
    }

    @Override
    protected void refreshBaseShow() {

    }

    private CtripTitleView.OnTitleClickListener titleClickListener = new CtripTitleView.OnTitleClickListener() {

        @Override
        public void onLogoClick(View v) {

        }

        @Override
        public void onButtonClick(View v) {
            // 验证结果
            hideInputMethod();
            // validateIntercepted returns true when any error was found, so saving happens only on
            // a clean result.
            if (!validateIntercepted()){
                if (businessType == 301 && !isSpecial) {
                    // Uses the same 301/non-special test as the editor choice, so the saved name
                    // matches the editor the user saw.
                    personModel.nameFinal = personModel.nameCN;
                } else {
                    personModel.nameFinal = personModel.nameEN;
                }
                savePerson();
            }
        }

        @Override
        public void onTitleClick(View v) {

        }
    };

    @Override
    protected boolean validateIntercepted() {

        boolean isValidate = false;
        // The model must hold the current form values before the guard prepares and validates.
        fillDataToSave();
        betweenGuard.prepare();
        // Both validators are added whatever editor is shown. Each sets a locale, a name rule and
        // a ScriptRule carrying the other language's code.
        ValidatorGroup group = new ValidatorGroup();
        PersonValidator cnValidator = new PersonValidator();
        cnValidator.addRule(new LocaleSetting("zh"));
        cnValidator.addRule(new ChineseNameRule());
        cnValidator.addRule(new ScriptRule("en"));
        group.addValidator(cnValidator);

        PersonValidator enValidator = new PersonValidator();
        enValidator.addRule(new LocaleSetting("en"));
        enValidator.addRule(new EnglishNameRule());
        enValidator.addRule(new ScriptRule("zh"));
        group.addValidator(enValidator);
        betweenGuard.setValidator(group);
        // The loop does not stop at the first error. Every invalid entry shows a toast, and the
        // focus ends on the last matching English name field.
        for (ValidationError error : betweenGuard.getErrors()) {
            if (!error.valid) {
                CommonUtil.showToast(error.message);
                if ("en_last_name".equals(error.key)) {
                    betweenGuard.focusLastName();
                } else if ("en_first_name".equals(error.key)) {
                    betweenGuard.focusFirstName();
                }
                isValidate = true;
            }
        }
        return isValidate;
    }

    // 对应验证的model 字段
    @Override
    protected void fillDataToSave() {
        // 去除中文姓名中的空格
        if (personModel.nameCN != null) {
            // Strips plain spaces, so "张 三" becomes "张三".
            personModel.nameCN = personModel.nameCN.replaceAll(" ", "");
        }

        // "姓/名"  保存进nameEN
        if (!TextUtils.isEmpty(personModel.firstName) && !TextUtils.isEmpty(personModel.lastName)) {
            // Last "Zhang" and first "Sanfeng" give "Zhang/Sanfeng".
            personModel.nameEN = personModel.lastName + "/" + personModel.firstName;
        } else {
            // With only one part filled, that part is stored without a slash. When both are empty,
            // lastName is stored as is.
            personModel.nameEN = TextUtils.isEmpty(personModel.firstName) ?  personModel.lastName : personModel.firstName;
        }

        // The hidden fields are still copied from the base class state, so the saved model carries
        // their current values.
        personModel.nationality = nationModel.nationSCode;
        personModel.gender = dataGender;
        personModel.idCardChildModel = selectCardModel;
        personModel.birthday = dataBirthday;

    }

    public static void showEntryTip(Context context) {

        Intent intent = new Intent("ctrip.intent.action.SHOW_TIP");
        // Limits delivery to an activity in this app's own package.
        intent.setPackage(context.getPackageName());
        intent.putExtra("title", "入住人填写说明");

        String notice = "<ul>\n"
                + "<li>1.<font color=\"#333\" style=\"line-height:1.5;\">预订国内酒店需要提供入住人的姓名。需与入住时所持证件完全一致。</font></li><br><br>\n"
                + "<li>2.预订港澳台及国际酒店，必须填写入住人的英文名。</li><br><br>\n"
                + "<li>3.<font color=\"#000\" style=\"line-height:1.5;\"><b>英文姓名填写格式（last/first middle）：</b></font>\n" +
                "    <font color=\"#333\" style=\"line-height:1.5;\"><br>姓在前，姓和名之间用“/”隔开，如有中间名则空一格紧随名之后,例：\n" +
                "\t<br>Zhang/Sanfeng（张三丰）；\n" +
                "\t<br>Green/Jim Stephanie。\n" +
                "\t</font>\n"
                + "</li><br><br>\n"
                + "<li> 4.<font  color=\"#333\" style=\"line-height:1.5;\">中文姓名中不能包含英文字母</font></li>\n"
                + "</ul>";

        // The HTML is converted to a Spanned, so the message extra holds styled text rather than
        // markup.
        Spanned spannedString = Html.fromHtml(notice);

        intent.putExtra("message", spannedString);
        context.startActivity(intent);
    }

}
