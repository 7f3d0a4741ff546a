// Stand-in for the app's PersonEditViewBase (not available here): the page that adds or edits one of
// the user's travellers ("PersonModel" and "isAdd" in its arguments). It shows a title with a save
// button, the page's own layout (getLayoutId) for the names, the identity card, nationality, gender,
// birthday and API groups (a page hides those it does not use), a link to the name explanation and
// a delete button. Saving a new traveller sends it to the server (PersonSender); an edit or a delete
// changes the session's travellers (SessionCache). Either way the traveller list that opened the
// page (its target fragment) hears of it, and the page closes.
package ctrip.base.logical.component.commonview.person;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.cache.SessionCache;
import ctrip.business.viewmodel.IDCardChildModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.imm.CtripInputMethodManager;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.PersonSender;

public abstract class PersonEditViewBase extends CtripServiceFragment {

    /** the keys of necessaryItem: "1" when the item must be filled in, "0" when not */
    public static final String NEC_NAME_CN = "nameCN";
    public static final String NEC_NAME_EN = "nameEN";
    public static final String NEC_CARD_TYPE = "cardType";
    public static final String NEC_CARD_NUM = "cardNum";
    public static final String NEC_CARD_LIMIT = "cardLimit";
    public static final String NEC_GENDER = "gender";
    public static final String NEC_NATION = "nation";
    public static final String NEC_BIRTHDAY = "birthday";
    public static final String NEC_API_DEST = "apiDest";
    public static final String NEC_API_CODE = "apiCode";
    public static final String NEC_API_lOCAL = "apiLocal";

    /** a nationality: its short code */
    public static class NationModel implements Serializable {
        public String nationSCode = "";
    }

    protected Context context;
    /** the traveller edited (a copy of the one handed in) */
    protected PersonModel personModel = new PersonModel();
    protected boolean isAdd;
    protected int businessType;
    protected final Map<String, String> necessaryItem = new HashMap<String, String>();
    protected NationModel nationModel = new NationModel();
    protected int dataGender;
    protected IDCardChildModel selectCardModel;
    protected String dataBirthday = "";

    protected View passagerView;
    protected CtripTitleView title;
    protected TextView button_delete_person;
    protected View edit_name_en;
    protected View create_id_card;
    protected View idcard_valid_date_group;
    protected View nationality_group;
    protected View gender_group;
    protected View birthday_group;
    protected View api_info_group;
    protected View line_card_date;
    protected View line_nation;
    protected View line_gender;
    protected View line_birthday;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable person = arguments.getSerializable("PersonModel");
            if (person instanceof PersonModel) {
                personModel = ((PersonModel) person).clone();
            }
            isAdd = arguments.getBoolean("isAdd", isAdd);
        }
        nationModel.nationSCode = personModel.nationality;
        dataGender = personModel.gender;
        selectCardModel = personModel.idCardChildModel;
        dataBirthday = personModel.birthday;
    }

    /** the page's layout with the name editors */
    protected abstract int getLayoutId();

    /** sets the page's own data up before its views are shown */
    public abstract void prepareSpecialData();

    /** shows how to fill in the names */
    protected abstract void showNameIntroduction();

    /** shows the groups and sets the necessary items of the page */
    protected abstract void initBaseShow();

    /** refreshes the groups from the traveller */
    protected abstract void refreshBaseShow();

    /** true when what was entered may not be saved (the page has said why) */
    protected abstract boolean validateIntercepted();

    /** puts what was entered into the traveller */
    protected abstract void fillDataToSave();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context viewContext = inflater.getContext();
        LinearLayout page = new LinearLayout(viewContext);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(0xFFF4F4F4);
        page.setClickable(true);

        title = new CtripTitleView(viewContext);
        title.setTitleButtonText("保存");
        page.addView(title);

        ScrollView scroll = new ScrollView(viewContext);
        LinearLayout form = new LinearLayout(viewContext);
        form.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(form);
        page.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        form.addView(inflater.inflate(getLayoutId(), form, false));
        TextView nameIntro = new TextView(viewContext);
        nameIntro.setText("姓名填写说明");
        nameIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNameIntroduction();
            }
        });
        form.addView(nameIntro);
        edit_name_en = editBar(form, "英文姓名");
        edit_name_en.setVisibility(View.GONE);
        create_id_card = editBar(form, "证件号码");
        line_card_date = line(form);
        idcard_valid_date_group = editBar(form, "证件有效期");
        line_nation = line(form);
        nationality_group = editBar(form, "国籍");
        line_gender = line(form);
        gender_group = editBar(form, "性别");
        line_birthday = line(form);
        birthday_group = editBar(form, "出生日期");
        api_info_group = editBar(form, "目的地信息");

        button_delete_person = new TextView(viewContext);
        button_delete_person.setText("删除");
        button_delete_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletePerson();
            }
        });
        form.addView(button_delete_person);

        passagerView = page;
        prepareSpecialData();
        initBaseShow();
        refreshBaseShow();
        return page;
    }

    private View editBar(LinearLayout form, String label) {
        CtripEditableInfoBar bar = new CtripEditableInfoBar(form.getContext());
        bar.setTitleText(label);
        form.addView(bar);
        return bar;
    }

    private View line(LinearLayout form) {
        View line = new View(form.getContext());
        line.setBackgroundColor(0xFFDDDDDD);
        form.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return line;
    }

    protected void hideInputMethod() {
        if (getView() != null) {
            CtripInputMethodManager.hideSoftInput(getView());
        }
    }

    /**
     * Saves the traveller: a new one through the server (it then joins the session's travellers),
     * an edited one in the session's travellers. The traveller list hears of it and the page closes.
     */
    protected void savePerson() {
        if (!isAdd) {
            ArrayList<PersonModel> persons = SessionCache.getInstance().getPersonList();
            synchronized (persons) {
                for (int i = 0; i < persons.size(); i++) {
                    if (persons.get(i).inforID == personModel.inforID) {
                        persons.set(i, personModel.clone());
                    }
                }
            }
            finishWith(false, -1);
            return;
        }
        SenderResultModel result = PersonSender.getInstance().sendAddPerson(personModel);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
        builder.setbShowCover(true).setbIsCancleable(false).setbIsShowErrorInfo(true).setProcessText("保存中…");
        builder.addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache) {
                finishWith(false, -1);
            }
        });
        CtripServerManager.getTargetNow(builder.create(), this, getActivity());
    }

    /** takes the traveller off the session's travellers */
    private void deletePerson() {
        int position = -1;
        ArrayList<PersonModel> persons = SessionCache.getInstance().getPersonList();
        synchronized (persons) {
            for (int i = 0; i < persons.size(); i++) {
                if (persons.get(i).inforID == personModel.inforID) {
                    position = i;
                    persons.remove(i);
                    break;
                }
            }
        }
        finishWith(true, position);
    }

    private void finishWith(boolean deleted, int position) {
        hideInputMethod();
        OnPersonOperateInterface callBack = null;
        if (getTargetFragment() instanceof CtripBaseFragmentV2) {
            callBack = ((CtripBaseFragmentV2) getTargetFragment()).getPersonCallBackByTag(getTag());
        }
        if (callBack != null) {
            if (deleted) {
                callBack.onPersonDeleteClicked(getTag(), position);
            } else if (isAdd) {
                callBack.onPersonAddClicked(getTag(), personModel.clone());
            } else {
                callBack.onPersonEditClicked(getTag(), personModel.clone());
            }
        }
        dismissSelf();
    }
}
