// Stand-in for the app's ctrip.android.service.abtest.CtripABTestingManager (not available here): the
// A/B experiment versions the app holds. Results are kept as they are set; an item added with
// addKeepAbTestItem wins over a result of the same experiment code.
package ctrip.android.service.abtest;

import java.util.ArrayList;
import java.util.Map;

public class CtripABTestingManager {

    /** one experiment and the version this user is in */
    public static class CtripABTestResultModel {
        public String expCode = "";
        public String expVersion = "";
        public String expDefaultVersion = "";
        /** when the experiment starts and ends, as the server gives them */
        public String beginTime = "";
        public String endTime = "";
        /** whether the experiment is running */
        public boolean state;
        /** the experiment's extra attributes, as the server gives them */
        public String attrs = "";
        /** the raw result of the experiment for this user */
        public String expResult = "";
    }

    private static final CtripABTestingManager instance = new CtripABTestingManager();

    private ArrayList<CtripABTestResultModel> abtestResultList = new ArrayList<>();
    private final ArrayList<CtripABTestResultModel> keptItems = new ArrayList<>();

    public static CtripABTestingManager getInstance() {
        return instance;
    }

    /** the result of the experiment code (a kept item first); null when the app holds none */
    public synchronized CtripABTestResultModel getABTestResultModelByExpCode(String expCode, Map<String, ?> extra) {
        if (expCode == null) {
            return null;
        }
        for (CtripABTestResultModel model : keptItems) {
            if (expCode.equalsIgnoreCase(model.expCode)) {
                return model;
            }
        }
        for (CtripABTestResultModel model : abtestResultList) {
            if (expCode.equalsIgnoreCase(model.expCode)) {
                return model;
            }
        }
        return null;
    }

    /** the results held; the list itself, so additions to it are kept */
    public synchronized ArrayList<CtripABTestResultModel> getAbtestResultList() {
        return abtestResultList;
    }

    public synchronized void setAbtestResultList(ArrayList<CtripABTestResultModel> abtestResultList) {
        this.abtestResultList = abtestResultList == null ? new ArrayList<CtripABTestResultModel>() : abtestResultList;
    }

    /** keeps the item, in place of an earlier kept item of the same experiment code */
    public synchronized void addKeepAbTestItem(CtripABTestResultModel model) {
        if (model == null) {
            return;
        }
        for (int i = keptItems.size() - 1; i >= 0; i--) {
            if (keptItems.get(i).expCode != null && keptItems.get(i).expCode.equalsIgnoreCase(model.expCode)) {
                keptItems.remove(i);
            }
        }
        keptItems.add(model);
    }
}
