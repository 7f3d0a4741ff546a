// Stand-in for the app's PersonListBaseFragment (not available here): the list of the user's
// travellers (the session's, SessionCache, less "BlackPersonList") to choose up to limitNum of,
// starting from "PersonList". With the session's list empty and a member signed in, the list
// loads the member's saved travellers (PersonDownloader, on a background thread) and then shows
// them. A tap on a traveller asks the page to choose it (selectPerson), its
// edit link and the add row open the page's editor; the editor's news come back through
// getPersonCallBackByTag. The title's button ends the choice: the screen that opened the list (its
// target fragment) gets the chosen travellers, and the list closes once it takes them.
package ctrip.base.logical.component.commonview.person;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.cache.SessionCache;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.threadUtils.ThreadUtils;
import ctrip.sender.widget.DataVeryResult;
import ctrip.sender.widget.PersonDownloader;

public abstract class PersonListBaseFragment extends CtripServiceFragment {

    /** the list view of the travellers, with an add row as its default footer */
    public static class PersonListView extends ListView {
        private final View defaultFooterView;

        public PersonListView(Context context, View defaultFooterView) {
            super(context);
            this.defaultFooterView = defaultFooterView;
            addFooterView(defaultFooterView);
        }

        public void hideDefaultFooterView() {
            defaultFooterView.setVisibility(GONE);
            removeFooterView(defaultFooterView);
        }
    }

    protected Context context;
    /** how many travellers may be chosen */
    protected int limitNum = 9;
    /** which name a row shows: 1 Chinese, 2 English, 3 Chinese when there is one, else English */
    protected int showWhatName = 3;
    protected int businessType;
    /** whether the hotel business runs the list */
    protected boolean isHotelHandle;
    protected View view;
    protected CtripTitleView person_list_title;
    protected View click_to_add;
    protected PersonListView person_list_data;
    /** the travellers listed */
    protected ArrayList<PersonModel> allCurrentPersonModel = new ArrayList<PersonModel>();
    /** the travellers chosen */
    protected ArrayList<PersonModel> selectPersonList = new ArrayList<PersonModel>();

    private final ArrayList<PersonModel> excludedPersons = new ArrayList<PersonModel>();
    private PersonAdapter adapter;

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
            addPersons(arguments.getSerializable("PersonList"), selectPersonList);
            addPersons(arguments.getSerializable("BlackPersonList"), excludedPersons);
        }
        loadPersons();
        if (SessionCache.getInstance().getPersonList().isEmpty() && CtripLoginManager.isMemberLogin()) {
            ThreadUtils.runOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    PersonDownloader.getInstance().sendGetPersinDataByOrderPage(null, 0, false, 0L);
                    ThreadUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshAdapter(true);
                        }
                    });
                }
            });
        }
    }

    /** adds the travellers of the list handed in to persons */
    @SuppressWarnings("unchecked")
    private static void addPersons(Serializable list, List<PersonModel> persons) {
        if (list instanceof List) {
            for (Object person : (List<Object>) list) {
                if (person instanceof PersonModel) {
                    persons.add((PersonModel) person);
                }
            }
        }
    }

    /** the page's layout, shown between the title and the list */
    protected abstract int getLayout();

    /** opens the editor for the traveller (a new one when isAdd) */
    protected abstract void goToPersonEditView(PersonModel person, boolean isAdd);

    /** the user tapped the traveller: the page chooses it or not */
    protected abstract void selectPerson(PersonModel currentPerson);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context viewContext = inflater.getContext();
        LinearLayout page = new LinearLayout(viewContext);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(0xFFF4F4F4);
        page.setClickable(true);

        person_list_title = new CtripTitleView(viewContext);
        person_list_title.setTitleButtonText("完成");
        person_list_title.setOnTitleClickListener(new CtripTitleView.SimpleTitleClickListener() {
            @Override
            public void onButtonClick(View button) {
                finishWithData();
            }
        });
        page.addView(person_list_title);
        page.addView(inflater.inflate(getLayout(), page, false),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        click_to_add = addRow(viewContext);
        page.addView(click_to_add);

        person_list_data = new PersonListView(viewContext, addRow(viewContext));
        adapter = new PersonAdapter();
        person_list_data.setAdapter(adapter);
        person_list_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                if (position >= 0 && position < allCurrentPersonModel.size()) {
                    selectPerson(allCurrentPersonModel.get(position));
                }
            }
        });
        page.addView(person_list_data, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        view = page;
        return page;
    }

    /** a row that opens the editor for a new traveller */
    private TextView addRow(Context viewContext) {
        TextView addRow = new TextView(viewContext);
        addRow.setText("新增");
        addRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPersonEditView(new PersonModel(), true);
            }
        });
        return addRow;
    }

    /** the answer of the screen that opened the list, or null */
    private OnPersonOperateInterface openerCallBack() {
        if (getTargetFragment() instanceof CtripBaseFragmentV2) {
            return ((CtripBaseFragmentV2) getTargetFragment()).getPersonCallBackByTag(getTag());
        }
        return null;
    }

    /**
     * The answer to the list's editor: an added or edited traveller is listed (a new one chosen
     * while there is room), a deleted one leaves the list and the choice; the checks and the end of
     * the choice go to the screen that opened the list.
     */
    @Override
    public OnPersonOperateInterface getPersonCallBackByTag(String tag) {
        return new OnPersonOperateInterface() {
            @Override
            public void onPersonDeleteClicked(String tag, int position) {
                loadPersons();
                for (int i = selectPersonList.size() - 1; i >= 0; i--) {
                    if (indexOf(allCurrentPersonModel, selectPersonList.get(i)) < 0) {
                        selectPersonList.remove(i);
                    }
                }
                refreshAdapter(false);
            }

            @Override
            public void onPersonAddClicked(String tag, PersonModel person) {
                put(person);
                if (indexOf(selectPersonList, person) < 0 && selectPersonList.size() < limitNum) {
                    selectPersonList.add(person);
                }
                refreshAdapter(false);
            }

            @Override
            public void onPersonEditClicked(String tag, PersonModel person) {
                put(person);
                int selected = indexOf(selectPersonList, person);
                if (selected >= 0) {
                    selectPersonList.set(selected, person);
                }
                refreshAdapter(false);
            }

            @Override
            public DataVeryResult isPassengerDataValid(String tag, PersonModel person) {
                OnPersonOperateInterface opener = openerCallBack();
                return opener == null ? super.isPassengerDataValid(tag, person) : opener.isPassengerDataValid(tag, person);
            }

            @Override
            public boolean FinishSelectPersonClicked(String tag, ArrayList<PersonModel> selectedPersonList) {
                OnPersonOperateInterface opener = openerCallBack();
                return opener == null || opener.FinishSelectPersonClicked(tag, selectedPersonList);
            }

            @Override
            public void FinishEditClicked(String tag, boolean isOperate) {
                OnPersonOperateInterface opener = openerCallBack();
                if (opener != null) {
                    opener.FinishEditClicked(tag, isOperate);
                }
            }
        };
    }

    /** hands the chosen travellers (copies) to the screen that opened the list; its answer */
    protected boolean selectPerson() {
        OnPersonOperateInterface opener = openerCallBack();
        if (opener == null) {
            return true;
        }
        ArrayList<PersonModel> chosen = new ArrayList<PersonModel>();
        for (PersonModel person : selectPersonList) {
            chosen.add(person.clone());
        }
        return opener.FinishSelectPersonClicked(getTag(), chosen);
    }

    /** ends the choice: the list closes once the screen that opened it takes the chosen travellers */
    protected void finishWithData() {
        if (selectPerson()) {
            dismissSelf();
        }
    }

    /** where the traveller stands among the chosen; -1 when not chosen */
    protected int isThisPersonSelect(PersonModel person) {
        return indexOf(selectPersonList, person);
    }

    /** shows the two-button dialog of the tag with the text */
    protected void showExcuteDialogModel(String content, String tag) {
        CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, tag)
                .setDialogContext(content).setBackable(true).setSpaceable(true).creat();
        showDialogFragment(model);
    }

    /** redraws the list; reload first takes the travellers again from the session */
    protected void refreshAdapter(boolean reload) {
        if (reload) {
            loadPersons();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** the icon of a chosen traveller */
    protected int getSelectedButtonResource() {
        return android.R.drawable.checkbox_on_background;
    }

    private void loadPersons() {
        allCurrentPersonModel.clear();
        ArrayList<PersonModel> persons = SessionCache.getInstance().getPersonList();
        synchronized (persons) {
            for (PersonModel person : persons) {
                if (indexOf(excludedPersons, person) < 0) {
                    allCurrentPersonModel.add(person.clone());
                }
            }
        }
    }

    private void put(PersonModel person) {
        int index = indexOf(allCurrentPersonModel, person);
        if (index >= 0) {
            allCurrentPersonModel.set(index, person);
        } else {
            allCurrentPersonModel.add(0, person);
        }
    }

    private static int indexOf(List<PersonModel> persons, PersonModel person) {
        for (int i = 0; i < persons.size(); i++) {
            PersonModel other = persons.get(i);
            if (other == person || person.inforID != 0 && other.inforID == person.inforID) {
                return i;
            }
        }
        return -1;
    }

    private String nameOf(PersonModel person) {
        switch (showWhatName) {
            case 1:
                return person.nameCN;
            case 2:
                return person.nameEN;
            case 3:
                return person.nameCN != null && person.nameCN.length() > 0 ? person.nameCN : person.nameEN;
            default:
                return person.nameFinal;
        }
    }

    private class PersonAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return allCurrentPersonModel.size();
        }

        @Override
        public Object getItem(int position) {
            return allCurrentPersonModel.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final PersonModel person = allCurrentPersonModel.get(position);
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            ImageView check = new ImageView(parent.getContext());
            if (isThisPersonSelect(person) >= 0) {
                check.setImageResource(getSelectedButtonResource());
            }
            row.addView(check);
            TextView name = new TextView(parent.getContext());
            name.setText(nameOf(person));
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView edit = new TextView(parent.getContext());
            edit.setText("编辑");
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToPersonEditView(person.clone(), false);
                }
            });
            row.addView(edit);
            return row;
        }
    }
}
