// Stand-in for the app's InvoiceTitleListBaseFragment (not available here): the member's invoice
// titles (loaded from the server through InvoiceTitleManagerSender), the current one
// ("key_of_title_data") marked, with a row to type another. In SELECT mode ("key_of_show_type") a
// tapped or typed title becomes the default title, goes to the select listener, and the page closes.
package ctrip.base.logical.component.commonview.invoicetitle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.InvoiceTitleManagerSender;
import ctrip.viewcache.widget.InvoiceTitleManagerCacheBean;

public class InvoiceTitleListBaseFragment extends CtripServiceFragment {

    /** what the page is opened for */
    public enum ShowType {
        SELECT
    }

    /** hears the title the user chose */
    public interface InvoiceTitleSelectInterface {
        void onTitleSelected(String title);
    }

    private final InvoiceTitleManagerCacheBean titleCacheBean = new InvoiceTitleManagerCacheBean();
    private final ArrayList<String> titles = new ArrayList<String>();
    private InvoiceTitleSelectInterface selectInterface;
    private ShowType showType = ShowType.SELECT;
    private String currentTitle = "";
    private ArrayAdapter<String> adapter;

    public static InvoiceTitleListBaseFragment getNewInstance(Bundle data) {
        InvoiceTitleListBaseFragment fragment = new InvoiceTitleListBaseFragment();
        fragment.setArguments(data);
        return fragment;
    }

    public void setInvoiceTitleSelectInterface(InvoiceTitleSelectInterface selectInterface) {
        this.selectInterface = selectInterface;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            int type = getArguments().getInt("key_of_show_type", ShowType.SELECT.ordinal());
            if (type >= 0 && type < ShowType.values().length) {
                showType = ShowType.values()[type];
            }
            String title = getArguments().getString("key_of_title_data");
            currentTitle = title == null ? "" : title;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(0xFFF4F4F4);
        page.setClickable(true);
        CtripTitleView title = new CtripTitleView(inflater.getContext());
        title.setTitleText("发票抬头");
        title.setTitleButtonText("确定");
        page.addView(title);
        final CtripEditableInfoBar entry = new CtripEditableInfoBar(inflater.getContext());
        entry.setTitleText("抬头");
        entry.setEditorText(currentTitle);
        page.addView(entry);
        title.setOnTitleClickListener(new CtripTitleView.SimpleTitleClickListener() {
            @Override
            public void onButtonClick(View button) {
                choose(entry.getEditorText().trim());
            }
        });
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<String>(inflater.getContext(), android.R.layout.simple_list_item_single_choice, titles);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(titles.get(position));
            }
        });
        page.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        loadTitles(list);
        return page;
    }

    private void loadTitles(final ListView list) {
        SenderResultModel result = InvoiceTitleManagerSender.getInstance().sendGetInvoiceTitleList(titleCacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(result);
        builder.setJumpFirst(false);
        builder.addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache) {
                titles.clear();
                titles.addAll(titleCacheBean.titleList);
                adapter.notifyDataSetChanged();
                int current = titles.indexOf(currentTitle);
                if (current >= 0) {
                    list.setItemChecked(current, true);
                }
            }
        });
        CtripServerManager.getTargetNow(builder.create(), this, getActivity());
    }

    private void choose(String title) {
        if (showType != ShowType.SELECT || TextUtils.isEmpty(title)) {
            return;
        }
        InvoiceTitleManagerCacheBean.saveDefaultInvoiceTitle(title);
        if (selectInterface != null) {
            selectInterface.onTitleSelected(title);
        }
        dismissSelf();
    }
}
