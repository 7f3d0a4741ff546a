/*
 * Describes a meal card and its detail popup: title, corner badge text, icon id, a repeated list
 * of per-day meal messages and a footer tip, held as protobuf fields tagged 1 to 5.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class MealDetailInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)

    public String title = "";    //餐食卡片标题
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)

    public String extraDesc = "";    //餐食卡片角标文本
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)

    public String iConId = "";    //餐食卡片图标
    /**
     * The per-day list starts empty, so a card with no daily entries iterates zero times instead
     * of failing on null.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 4, type = Datatype.MESSAGE)

    public ArrayList<DailyMealInfo> dailyMealInfoList = new ArrayList<>();    //每日餐食卡片列表
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)

    public String mealInfoTip = "";    //餐食详情弹层底部提示文字

    public MealDetailInfo() {
        this.realServiceCode = "";
    }
}
