/*
 * Response holding grouped competitor dynamics in a repeated message list, plus a guide text and a
 * guide image URL. It shares realServiceCode with ClientCompetitorAppRequest. The list starts as
 * an empty ArrayList and both strings start as empty, so they are non-null on a freshly
 * constructed object.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.CompetitorAppGroupInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 客户端获取竞床动态 返回
 */
public class ClientCompetitorAppResponse extends CtripBusinessBean implements Cloneable {
        @ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
        public ResponseHead           head                          = new ResponseHead();
        @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
        public ArrayList<CompetitorAppGroupInfo>            competitorAppGroup            = new ArrayList<CompetitorAppGroupInfo>();//分组竞床动态信息
        @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
        public String                 inspireText                 = "";              //竞床图片引导话术
        @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
        public String                 inspireImageUrl                 = "";           //竞床引导图片真实url


        public ClientCompetitorAppResponse() {
            super();
            realServiceCode = "17200301";
        }

    }
