/*
 * Describes a popup with a numeric popupType, picture, icon, title and subtitle texts, jump and
 * save URLs, a toast text and a list of Extention entries. These are mapped to protobuf tags 1 to
 * 9, with empty or zero defaults.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class PopUpInfo extends CtripBusinessBean implements Cloneable
{
    /**
     * popupType is a raw int code starting at 0. This class does not restrict it to known values
     * or check that jumpUrl is set when it is 2.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int popupType; //挽留弹框返回类型
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String displayPicUrl; //挽留弹框图片
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String jumpUrl; //点击后跳转地址（供PopupType = 2 使用）
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String iconUrl; //弹窗使用icon地址
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String mainTitle; //弹窗使用主标题
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String subTitle; //弹窗使用副标题
    /**
     * This REPEATED message field has no comment of its own. It starts as an empty list, so extra
     * parameters can be scanned even when none were sent.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 7, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<Extention> extendParameters;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String saveUrl; //存款挽留弹框 链接
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String toast; //弹窗使用说明文案

    public PopUpInfo()
    {
        super.realServiceCode = "";
        popupType = 0;
        displayPicUrl = "";
        jumpUrl = "";
        iconUrl = "";
        mainTitle = "";
        subTitle = "";
        extendParameters = new ArrayList<Extention>();
        saveUrl = "";
        toast = "";

    }
}
