/*
 * Holds one passenger's name, nationality, certificate list and detail list as a protobuf-mapped
 * bean. In each ProtoBufferField annotation, the tag number, not the Java field name, identifies
 * the field in the encoded message. The constructor gives every field an empty value.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class PassengerInformation extends CtripBusinessBean implements Cloneable
{
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String passengerName; //乘机人姓名
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<CertificateModel> certificateInfo; //证件信息
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<PassengerDetailInfo> passengerInfos; //乘机人信息
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String nationality; //国籍

    public PassengerInformation()
    {
        super.realServiceCode = "";
        // Empty strings and empty lists, not null, are the starting state. Readers can iterate or
        // compare without null checks until a decoder or caller replaces them.
        passengerName = "";
        certificateInfo = new ArrayList<CertificateModel>();
        passengerInfos = new ArrayList<PassengerDetailInfo>();
        nationality = "";

    }
}
