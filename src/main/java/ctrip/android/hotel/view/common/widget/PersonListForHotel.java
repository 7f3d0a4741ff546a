/*
 * A guest picker built on the shared person-list fragment lets the user tick saved people or type
 * a new one into an inline editor. onCreate reads the limit, mode flags and business type from the
 * arguments, and onCreateView switches the editor to English or Chinese name entry based on them.
 * The add button runs submitNewPerson, which validates through inputGuard and then calls
 * savePerson; serverCallBack stores the saved person and may finish the page. selectPerson asks
 * the target fragment's callback to approve each tick. The draft person, selectPersonList and
 * pendingFinish are shared across these steps, and finishing with unsaved input goes through a
 * save-or-discard dialog first.
 */
package ctrip.android.hotel.view.common.widget;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.dialog.CtripDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.base.core.util.CallUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.person.OnPersonOperateInterface;
import ctrip.base.logical.component.commonview.person.PersonListBaseFragment;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.ChannelManageUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.ListUtil;
import ctrip.business.viewmodel.PersonModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.DataVeryResult;
import ctrip.sender.widget.PersonSender;

import java.util.ArrayList;
import java.util.List;

public class PersonListForHotel extends PersonListBaseFragment implements CtripExcuteDialogFragmentCallBack {
    /**
     * Draft person that inputGuard reads into; after every successful save it is swapped for a new
     * instance, so the clones already stored in the lists are not changed by later typing.
     */
    PersonModel person = new PersonModel();
    /**
     * Ties the inline editor to the draft person, collects validation rules and reports results;
     * submitNewPerson and finishWithData both depend on it.
     */
    PersonInputGuard inputGuard = new PersonInputGuard();
    private TextView tipView;
    /**
     * Read from the "isSpecia" argument; when true it forces English-name mode even if
     * businessType is not 302.
     */
    boolean isSpecial;

    /**
     * getDialogCallBackByTag hands out this callback for every tag; its positive button dials the
     * number supplied by ChannelManageUtil.
     */
    private CtripDialogFragmentCallBack dialogCallBack = new CtripDialogFragmentCallBack() {
        @Override
        public void onPositiveBtnClick(String tag) {
            CallUtil.makeCall(mCtripBaseActivityV2, ChannelManageUtil.getTelNumberStr(), null, null);
        }
    };

    @Override
    public OnPersonOperateInterface getPersonCallBackByTag(String tag) {
        // Every method of the returned wrapper calls the base class's callback first, so base
        // behaviour is kept and only add and edit gain extra steps.
        final OnPersonOperateInterface personCallBackByTag = super.getPersonCallBackByTag(tag);

        return new OnPersonOperateInterface() {
            @Override
            public void onPersonDeleteClicked(String tag, int position) {
                personCallBackByTag.onPersonDeleteClicked(tag, position);
            }

            @Override
            public void onPersonAddClicked(String tag, PersonModel person) {
                personCallBackByTag.onPersonAddClicked(tag, person);
                // In English-name mode the person is checked again with an en locale and English
                // name rule; if that fails, the selected entry with the same inforID is dropped.
                // The break right after the removal stops the for-each before it reads the
                // modified list, which would otherwise throw ConcurrentModificationException.
                if (businessType == 302 || isSpecial) {
                    PersonValidator pv = new PersonValidator();
                    pv.addRule(new LocaleSetting("en"));
                    pv.addRule(new EnglishNameRule());
                    if (!pv.validate(person).valid) {
                        for (PersonModel temPerson : selectPersonList) {
                            if (temPerson.inforID == person.inforID) {
                                selectPersonList.remove(temPerson);
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onPersonEditClicked(String tag, PersonModel person) {
                // Same English-name recheck as for add, so an edited person who no longer passes
                // is unselected.
                personCallBackByTag.onPersonEditClicked(tag, person);
                if (businessType == 302 || isSpecial) {
                    PersonValidator pv = new PersonValidator();
                    pv.addRule(new LocaleSetting("en"));
                    pv.addRule(new EnglishNameRule());
                    if (!pv.validate(person).valid) {
                        for (PersonModel temPerson : selectPersonList) {
                            if (temPerson.inforID == person.inforID) {
                                selectPersonList.remove(temPerson);
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public DataVeryResult isPassengerDataValid(String tag, PersonModel person) {
                return personCallBackByTag.isPassengerDataValid(tag, person);
            }

            @Override
            public boolean FinishSelectPersonClicked(String tag, ArrayList<PersonModel> SelectedPersonList) {
                return personCallBackByTag.FinishSelectPersonClicked(tag, SelectedPersonList);
            }

            @Override
            public void FinishEditClicked(String tag, boolean isOperate) {
                personCallBackByTag.FinishEditClicked(tag, isOperate);
            }
        };
    }

    @Override
    protected int getLayout() {
        return R.layout.hotel_fragment_person_list_layout;
    }

    /**
     * Arguments set here are what onCreate later reads (limitNum, isSpecia, BusinessType).
     */
    public static PersonListForHotel newInstance(Bundle bundle) {
        PersonListForHotel personListForHotel = new PersonListForHotel();
        personListForHotel.setArguments(bundle);
        return personListForHotel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PageCode must be set before logPage so the page view is logged under this code.
        PageCode = "hotel_choose_checkin";
        CtripActionLogUtil.logPage(PageCode);
        if (getArguments() != null) {
            // Defaults apply when a key is absent: a limit of 9 people and business type 301,
            // which means Chinese-name mode unless isSpecial is set.
            limitNum = getArguments().getInt("limitNum", 9);
            isSpecial = getArguments().getBoolean("isSpecia", false);
            showWhatName = 3;
            businessType = getArguments().getInt("BusinessType", 301);
        }
        // Set outside the null check, so it holds even when no arguments were given.
        isHotelHandle = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = super.onCreateView(inflater, container, savedInstanceState);
        tipView = (TextView) view.findViewById(R.id.tip_for_oversea);
        // Binds the inline editor view and points it at the shared draft person before any input
        // mode is chosen.
        inputGuard.bindEditor(view.findViewById(R.id.mPersonEditor));
        inputGuard.setPerson(person);

        // 10 dp in pixels, used for the footer padding and the title layout padding; for example,
        // a density of 3.0 gives 30 px.
        int dip_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());

        person_list_data.hideDefaultFooterView();

        // The single bar evaluates both operands but gives the same result as ||. English mode
        // shows the tip filled in with limitNum; Chinese mode hides the tip and adds the footer
        // instead.
        if (businessType == 302 | isSpecial) {
            inputGuard.showEnglishNameInput();
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(getActivity().getString(R.string.hotel_person_oversea_tip, limitNum));
        } else {
            inputGuard.showChineseNameInput();
            tipView.setVisibility(View.GONE);

            //添加Footer
            TextView tipFooter = new TextView(context);
            tipFooter.setText("每间房只用填1个入住人。实际入住时可以按该房间允许入住的人数办理。");
            tipFooter.setTextAppearance(context, R.style.Ctrip_TextView_B_S);
            tipFooter.setPadding(dip_10, dip_10, dip_10, dip_10);
            // The footer is added as not selectable, so tapping it never goes through item
            // selection.
            person_list_data.addFooterView(tipFooter, null, false);
        }

        //点击新增
        inputGuard.setOnAddClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_add");
                submitNewPerson();
            }
        });

        //删除头部的删除按钮
        View delPerson = view.findViewById(R.id.btn_actionbar_delete);
        // The delete button in the header is hidden, so deleting is not offered from this screen.
        delPerson.setVisibility(View.GONE);

        RelativeLayout mylaout = (RelativeLayout) view.findViewById(R.id.mPersonTitleLayout);
        person_list_title.setTitleText(getResources().getString(R.string.hotel_order_selectcheckin));
        // The base add entry is hidden because new people are entered through the inline editor.
        click_to_add.setVisibility(View.GONE);

        mylaout.setPadding(dip_10, dip_10, dip_10, 0);
        // Returning false leaves every touch to the list's own handling, so scrolling and item
        // clicks still work; the ACTION_DOWN case does nothing.
        person_list_data.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        break;
                    }
                }
                return false;
            }
        });
        // With a single-person limit there is nothing to confirm in bulk, so the title button is
        // hidden.
        if (person_list_title != null && limitNum == 1) {
            person_list_title.setTitleButtonVisible(false);
        }
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    final void submitNewPerson() {
        // Fast repeated taps are ignored, so a second request is not sent while one is still being
        // built.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            person.gender = 2;
            // readInput copies the editor's fields into person; the mode check after it decides
            // which of those fields are kept.
            inputGuard.readInput();
            boolean nativeNameEdit = inputGuard.isChineseNameInput();
            if (nativeNameEdit) {
                // Chinese mode removes every space and empties the English fields, so values left
                // from an earlier English entry are not sent.
                person.nameCN = person.nameCN.replace(" ", "");
                person.nameFinal = person.nameCN;
                person.firstName = "";
                person.lastName = "";
                person.nameEN = "";
                inputGuard.addRule(new LocaleSetting("zh"));
                inputGuard.addRule(new ChineseNameRule());
            } else {
                person.nameCN = "";
                person.lastName = person.lastName.trim();
                person.firstName = person.firstName.trim();
                // Built as last/first from trimmed parts; for example, last " Smith " and first
                // "John" give "Smith/John".
                person.nameEN = person.lastName + "/" + person.firstName;
                person.nameFinal = person.nameEN;
                inputGuard.addRule(new LocaleSetting("en"));
                inputGuard.addRule(new EnglishNameRule());
            }

            // Only the first invalid result is handled, because every branch returns. The key
            // picks which input mode to restore and which field gets focus. savePerson runs only
            // when no result is invalid.
            List<ValidationError> errors = inputGuard.getValidationResults();
            for (ValidationError error : errors) {
                if (!error.valid) {
                    CommonUtil.showToast(error.message);
                    if ("zh".equals(error.key)) {
                        inputGuard.showChineseNameInput();
                        return;
                    }
                    // Every error whose key is not "zh" switches back to English input before
                    // focus is set.
                    inputGuard.showEnglishNameInput();   //恢复外文键盘
                    if ("en_first_name".equals(error.key)) {
                        inputGuard.focusFirstName();
                        return;
                    }
                    if ("en_last_name".equals(error.key)) {
                        inputGuard.focusLastName();
                        return;
                    }
                    return;
                }
            }
            savePerson();
        }
    }

    private void savePerson() {
        // The request is built from the current draft person. The builder shows a cover and
        // "saving" text, cannot be cancelled and displays server error info. The result is
        // delivered to serverCallBack.
        SenderResultModel model = PersonSender.getInstance().sendAddPerson(person);
        CtripBussinessExchangeModel.BussinessSendModelBuilder modelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(model);
        modelBuilder.setbIsShowErrorInfo(true).setProcessText(
                "保存中…").setbIsCancleable(false)
                .setbShowCover(true);
        modelBuilder.addServerInterface(serverCallBack);
        CtripServerManager.getTargetNow(modelBuilder.create(), this, (CtripBaseActivityV2) getActivity());
    }

    private CtripServerInterfaceNormal serverCallBack = new CtripServerInterfaceNormal() {
        @Override
        public void bussinessSuccess(String key, ResponseModel responseModel, boolean isReserveView) {
            // A clone goes to the front of the full list, so the new person appears first and is
            // not affected when the draft is replaced.
            allCurrentPersonModel.add(0, person.clone());

            if (limitNum == 1) {
                // In single mode the new person is not selected when the type is not 301 or
                // isSpecial is set and there is no English name. Otherwise the selection is
                // replaced by the new person and the page finishes after 1000 ms.
                if ((businessType != 301 || isSpecial) && TextUtils.isEmpty(person.nameEN)) {

                } else {
                    selectPersonList.clear();
                    selectPersonList.add(person.clone());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finishWithData();
                        }
                    }, 1000);
                }
                // A new draft is given to inputGuard so the editor no longer refers to the saved
                // object.
                person = new PersonModel();
                inputGuard.setPerson(person);
            } else {
                // In multi mode people are added only while below the limit. If the inforID is
                // already selected, that entry is replaced; otherwise the clone is added when in
                // Chinese mode or when nameEN is set. For example, with limitNum 3 and two
                // selected, a new inforID makes three.
                if (selectPersonList.size() < limitNum) {
                    boolean clonePerson = false;
                    for (int i = 0; i < selectPersonList.size(); i++) {
                        if (selectPersonList.get(i).inforID == person.inforID) {
                            selectPersonList.set(i, person.clone());
                            clonePerson = true;
                            break;
                        }
                    }
                    if (!clonePerson && ((businessType == 301 && !isSpecial) || !TextUtils.isEmpty(person.nameEN)))
                        selectPersonList.add(person.clone());
                }
                person = new PersonModel();
                inputGuard.setPerson(person);
                // pendingFinish is set by the save choice in the unsaved-data dialog; after the
                // save the page finishes 500 ms later, and the flag is always cleared here.
                if (pendingFinish) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finishWithData();
                        }
                    }, 500);
                }
                pendingFinish = false;
                refreshAdapter(false);
            }
        }

        @Override
        public void bussinessFail(String key, ResponseModel responseModel, boolean isReserveView) {
            // Error code 90001 gets an execute dialog with call and dismiss buttons using fixed
            // resource texts. Any other code gets a single-button dialog with the server's error
            // info.
            if (responseModel.getErrorCode() != 90001) {
                CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,
                        "Title").setBackable(false).setSpaceable(false).setDialogContext(responseModel
                        .getErrorInfo()).creat();
                showDialogFragment(model);
            } else {
                CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE,
                        "Title").setBackable(false).setSpaceable(false).setDialogContext(CtripBaseApplication.getInstance().getResources()
                        .getString(R.string.hotel_person_tel_tip)).setDialogTitle(CtripBaseApplication.getInstance().getResources()
                        .getString(R.string.hotel_person_tel_tiptitle)).setPostiveText("拨打电话").setNegativeText("知道了")
                        .creat();
                showDialogFragment(model);
            }
        }
    };

    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * builds the fragment; it is used only for the delayed finishes.
     */
    Handler handler = new Handler();

    @Override
    protected void goToPersonEditView(PersonModel person, boolean isAdd) {
        CtripActionLogUtil.logCode("c_edit");
        Bundle bundle = new Bundle();
        bundle.putSerializable("PersonModel", person);
        bundle.putBoolean("isAdd", isAdd);
        bundle.putBoolean("isSpecia", isSpecial);
        bundle.putInt("BusinessType", businessType);
        PersonEditViewForHotel fragment = PersonEditViewForHotel.newInstance(bundle);
        fragment.setTargetFragment(this, 0);
        CtripFragmentExchangeController.addFragment(getFragmentManager(), fragment, getActivity().findViewById(getId()).getId(), "PersonEditViewForHotel");
    }

    @Override
    public CtripDialogFragmentCallBack getDialogCallBackByTag(String tag) {
        return dialogCallBack;
    }

    @Override
    protected void selectPerson(PersonModel currentPerson) {
        CtripActionLogUtil.logCode("c_choose_checkin");
        OnPersonOperateInterface onPersonOperateInterface;
        // An index of -1 means the person is not selected yet. Every new selection must pass the
        // target fragment's isPassengerDataValid; if there is no target callback, the tap changes
        // nothing.
        int index = isThisPersonSelect(currentPerson);
        if (index == -1) {

            if (selectPersonList.size() < limitNum) {

                onPersonOperateInterface = null;
                if (getTargetFragment() != null && getTargetFragment() instanceof CtripBaseFragmentV2) {
                    onPersonOperateInterface = ((CtripBaseFragmentV2) getTargetFragment()).getPersonCallBackByTag(getTag());
                }
                if (onPersonOperateInterface != null) {
                    DataVeryResult dataVeryResult = onPersonOperateInterface.isPassengerDataValid(getTag(), currentPerson);

                    if (dataVeryResult.isVarifyPass()) {
                        // A non-empty legal name from the check replaces nameFinal before the
                        // person is stored.
                        if (!StringUtil.emptyOrNull(dataVeryResult.getNameInLaw())) {
                            currentPerson.nameFinal = dataVeryResult.getNameInLaw();
                        }
                        selectPersonList.add(currentPerson);
                        // In single mode a valid tap fires the selection callback and finishes at
                        // once through the base method, skipping the unsaved-input prompt.
                        if (limitNum == 1) {
                            selectPerson();//触发回调
                            super.finishWithData(); //完成数据并返回
                        }
                    } else if (dataVeryResult.isShouldExcute()) {
                        showExcuteDialogModel(CtripBaseApplication.getInstance().getResources().getString(dataVeryResult.getErrorInfo()), getTagName());
                    } else {
                        showErrorDialogModel(getResources().getString(dataVeryResult.getErrorInfo()));
                    }

                }
            } else {
                // When the limit is already reached in single mode, a valid tap replaces the
                // current choice instead of being refused.
                if (limitNum == 1) {
                    onPersonOperateInterface = null;
                    if (getTargetFragment() != null && getTargetFragment() instanceof CtripBaseFragmentV2) {
                        onPersonOperateInterface = ((CtripBaseFragmentV2) getTargetFragment()).getPersonCallBackByTag(getTag());
                    }
                    if (onPersonOperateInterface != null) {
                        DataVeryResult dataVeryResult = onPersonOperateInterface.isPassengerDataValid(getTag(), currentPerson);

                        if (dataVeryResult.isVarifyPass()) {
                            if (!StringUtil.emptyOrNull(dataVeryResult.getNameInLaw())) {
                                currentPerson.nameFinal = dataVeryResult.getNameInLaw();
                            }
                            selectPersonList.clear();
                            selectPersonList.add(currentPerson);
                            selectPerson();//触发回调
                            super.finishWithData(); //完成数据并返回
                        } else if (dataVeryResult.isShouldExcute()) {
                            showExcuteDialogModel(CtripBaseApplication.getInstance().getResources().getString(dataVeryResult.getErrorInfo()), getTagName());
                        } else {
                            showErrorDialogModel(getResources().getString(dataVeryResult.getErrorInfo()));
                        }
                    }
                } else {
                    // In multi mode at the limit, the message uses limitNum for type 302 and the
                    // number 1 for every other type.
                    if (businessType == 302) {
                        showErrorDialogModel(getResources().getString(R.string.hotel_CtripPersonShowWhatName_number_limitNum, limitNum));
                    } else {
                        showErrorDialogModel(getResources().getString(R.string.hotel_CtripPersonShowWhatName_number_limitNum, 1));
                    }
                }
            }
        } else {
            // In single mode tapping the chosen person again does not unselect it, so one
            // selection always remains.
            if (limitNum != 1) {
                selectPersonList.remove(index);
            }
        }
        refreshAdapter(false);
    }


    @Override
    protected void finishWithData() {
        if (inputGuard.hasUnsavedInput()) {
            CtripDialogExchangeModel dialogModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder
                    (CtripDialogType.EXCUTE, "complete_with_unsave_data").setBackable(false).setSpaceable(true)
                    .setNegativeText("放弃").setPostiveText("保存").setDialogContext("您尚未完成新增入住人，是否需要为您保存入住人信息").creat();
            showDialogFragment(dialogModel);
        } else {
            super.finishWithData();
        }
    }

    @Override
    protected int getSelectedButtonResource() {
        // A limit above 1 keeps the base selection icon; a limit of 1 or less uses the
        // single-check drawable.
        return (limitNum > 1 ? super.getSelectedButtonResource() : R.drawable.hotel_ico_singlecheck_selector2);
    }

    boolean pendingFinish = false;

    @Override
    public void onPositiveBtnClick(String tag) {
        CtripActionLogUtil.logCode("c_save");
        if ("complete_with_unsave_data".equals(tag)) {
            // The flag is set before submitNewPerson so that a successful multi-mode save finishes
            // the page afterwards.
            pendingFinish = true;
            submitNewPerson();
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
        CtripActionLogUtil.logCode("c_giveup");
        if ("complete_with_unsave_data".equals(tag)) {
            // Discarding calls the base finish directly, so the unsaved-input check is not run a
            // second time.
            super.finishWithData();
        }
    }


    public void showErrorDialogModel(String Context) {
        // Verification errors are shown as a toast, not as a dialog.
        CommonUtil.showToast(Context);
    }


    @Override
    public void onDetach() {
        // For type 301 in single mode with exactly one person chosen, a cloned selection is
        // reported to the target's FinishSelectPersonClicked before the base detach, so leaving
        // the page still passes the choice back.
        if (businessType == 301 && limitNum == 1) {
            if (selectPersonList.size() == 1) {     //如果选择了常旅客，则返回时触发常旅客选择回调
                if (getTargetFragment() != null && getTargetFragment() instanceof CtripBaseFragmentV2) {
                    OnPersonOperateInterface onPersonOperateInterface = ((CtripBaseFragmentV2) getTargetFragment()).getPersonCallBackByTag(getTag());
                    if (onPersonOperateInterface != null) {
                        onPersonOperateInterface.FinishSelectPersonClicked(getTag(), ListUtil.cloneList(selectPersonList));
                    }
                }
            }
        }
        super.onDetach();
    }


}
