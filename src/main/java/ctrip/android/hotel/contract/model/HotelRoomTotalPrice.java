/*
 * Describes one price line: a type code, an amount, a second Price amount named cNYAmount, a
 * currency code and an exchange string. Each field carries two mappings: a SerializeField with an
 * index from 0 to 4 and a ProtoBufferField with tags 1 to 5, so each tag is its index plus one.
 * Adding a field means giving it a matching index and tag.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelRoomTotalPrice extends CtripBusinessBean implements Cloneable {

    /**
     * The format text lists the allowed type codes: 1 for room price and 2 for tax. The
     * constructor sets 0, which is neither code, so a fresh bean holds an unlisted type until a
     * caller assigns one.
     */
    @SerializeField(
        index = 0,
        require = true,
        type = SerializeType.Int4,
        format = "1=房价;2=税费",
        length = 0,
        serverType = ""
    )
    @ProtoBufferField(
        tag = 1,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public int type;


    /**
     * The pattern #0.###### allows at least one integer digit and up to six decimal places. Under
     * it, 12 is written as 12 and 0.5 as 0.5, with no trailing zeros.
     */
    @SerializeField(
        index = 1,
        require = true,
        type = SerializeType.Price,
        format = "#0.######",
        length = 0,
        serverType = ""
    )
    @ProtoBufferField(
        tag = 2,
        type = ProtoBufferField.Datatype.Price,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public PriceType amount;


    @SerializeField(
        index = 2,
        require = true,
        type = SerializeType.Price,
        format = "#0.######",
        length = 0,
        serverType = ""
    )
    @ProtoBufferField(
        tag = 3,
        type = ProtoBufferField.Datatype.Price,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public PriceType cNYAmount;


    /**
     * require is true for type, amount and cNYAmount, and false for the two Dynamic strings that
     * follow. Both of those strings default to "".
     */
    @SerializeField(
        index = 3,
        require = false,
        type = SerializeType.Dynamic,
        format = "",
        length = 0,
        serverType = ""
    )
    @ProtoBufferField(
        tag = 4,
        type = ProtoBufferField.Datatype.STRING,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public String currencyCode;


    /**
     * exchange is held as a String, unlike the double exchangeRate in HotelRoomPriceInfo, so any
     * arithmetic with it requires parsing the text first.
     */
    @SerializeField(
        index = 4,
        require = false,
        type = SerializeType.Dynamic,
        format = "",
        length = 0,
        serverType = ""
    )
    @ProtoBufferField(
        tag = 5,
        type = ProtoBufferField.Datatype.STRING,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public String exchange;

    /**
     * Unlike the other beans in these files, this constructor sets realServiceCode to a fixed
     * non-empty code. The remaining defaults follow the same pattern as the others: 0, new
     * PriceType objects and empty strings.
     */
    public HotelRoomTotalPrice() {
        super();
        realServiceCode = "15002103";
        type = 0;
        amount = new PriceType();
        cNYAmount = new PriceType();
        currencyCode = "";
        exchange = "";
    }


}
