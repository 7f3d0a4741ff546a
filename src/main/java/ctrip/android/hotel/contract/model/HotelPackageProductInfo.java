/*
 * Top-level bean for one package product. It ties together the base info, room info, reservation
 * notes, package and presale policies, a photo string and a pass-through string. Decoded payload
 * data fills these nested beans: the base info holds details, tags and the price summary, and the
 * package policy holds the guarantee message. Each nested message is created in its initialiser,
 * so a new instance can be walked down to its empty lists without null checks.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelPackageProductInfo extends CtripBusinessBean implements Cloneable {
    @JSONField(name="ProductBaseInfo",serialize=true)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelPackageProductBaseInfo productBaseInfo = new HotelPackageProductBaseInfo();

    @JSONField(name="RoomInfo",serialize=true)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelPackageRoomInfo roomInfo = new HotelPackageRoomInfo();

    /**
     * The photo list is a single STRING, not a repeated field, unlike the image lists in other
     * beans of this package.
     */
    @JSONField(name="PhotoList",serialize=true)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String photoList = "";

    @JSONField(name="BossRec",serialize=true)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean bossRec = false;

    @JSONField(name="PayButtonType",serialize=true)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int payButtonType = 0;

    /**
     * Repeated list of notes. Each note has a title and its own list of description strings.
     */
    @JSONField(name="ReservationNotes",serialize=true)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelPackageReservationNote> reservationNotes = new ArrayList<HotelPackageReservationNote>();

    @JSONField(name="PackagePolicy",serialize=true)
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelPackagePolicyInfo packagePolicy = new HotelPackagePolicyInfo();

    @JSONField(name="PresalePolicy",serialize=true)
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelPresalePolicyInfo presalePolicy = new HotelPresalePolicyInfo();

    /**
     * A string this class only carries and never parses or changes.
     */
    @JSONField(name="PassToOrderInput",serialize=true)
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String passToOrderInput = "";

    public HotelPackageProductInfo() {
        super.realServiceCode = "";
    }
}
