/*
 * Fills a title, subtitle, step list and description from a JSON string. A null or empty string
 * leaves the current values as they are.
 */
package ctrip.android.hotel.view.UI.list.insertModule.ViewModel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class ScenarioGuideModel {
    public String title = "";
    public String subtitle = "";

    /**
     * 步骤列表，由 steps 字段按 "|" 分隔得到
     */
    public List<String> steps = new ArrayList<>();

    public String desp = "";

    public void parseFromJson(String content) {
        if (ASMUtils.getInterface("4cacb57d82391bbc5ba3bf66f15aee50", 1) != null) {
            ASMUtils.getInterface("4cacb57d82391bbc5ba3bf66f15aee50", 1).accessFunc(1, new Object[]{content}, this);
            return;
        }
        // Returning here keeps the defaults, or any values from an earlier parse.
        if (StringUtil.emptyOrNull(content)) return;
        try {
            // Malformed JSON makes this constructor throw before any field is set, and the catch
            // below swallows it, so the old values remain.
            JSONObject json = new JSONObject(content);
            this.title = json.optString("title", "");
            this.subtitle = json.optString("subtitle", "");
            String stepsText = json.optString("steps");
            // Splits on a literal pipe, so "a|b|c" gives three steps, and split drops trailing
            // empty strings, so "a|b|" gives two. Both branches produce a fixed-size list that
            // does not support add or remove, unlike the initial ArrayList.
            this.steps = StringUtil.emptyOrNull(stepsText) ? Arrays.<String>asList() : Arrays.asList(stepsText.split("\\|"));
            this.desp = json.optString("desp", "");
        } catch (Exception ignore) {

        }
    }
}
