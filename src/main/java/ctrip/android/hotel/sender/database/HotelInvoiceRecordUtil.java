/*
 * Holds one invoice delivery address and persists it field by field as key/value rows under the
 * bean name "InvoiceCacheBean". Every read and write goes through HotelUserRecordUtil, which picks
 * the fixed non-member user id or the logged-in user's id from the login state. clean() and
 * getCustomerAddressItemModel() load the fields from storage and build a CustomerAddressItemModel.
 * itemSetup() copies such a model back into the fields, and save() writes the fields out. The
 * fields and itemMode are shared mutable state on the lazily created instance, so whichever load
 * or setup ran last decides their values.
 */
package ctrip.android.hotel.sender.database;

import ctrip.android.hotel.storage.histroyrecord.userrecord.UserSelectRecord;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.User;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

public class HotelInvoiceRecordUtil {
    private static HotelInvoiceRecordUtil instance = null;
    public String isNeed = "F"; //是否需要发票，默认F
    public String address;
    public String recipient;
    public String postCode;
    public String mobilephone;

    public String provinceName;
    public String cityName;
    public String cantonName;

    /**
     * Stored as text under "infoId". It stays 0 until a non-empty stored value is read.
     */
    public int infoId;
    public String countryCode;
    /**
     * clean() builds this only when isValid() holds, while setItemModel() always builds it. Null
     * means no complete stored address was found.
     */
    public CustomerAddressItemModel itemMode = null;

    public HotelInvoiceRecordUtil() {
        address = "";
        recipient = "";
        postCode = "";
        provinceName = "";
        cityName = "";
        cantonName = "";
        mobilephone = "";
        countryCode = "";
        // clean() then replaces these defaults with the persisted values, so a new instance starts
        // from what is stored for the current login.
        clean();
    }

    /**
     * Created lazily on first use and never replaced here. Loaded fields stay until clean() or
     * getCustomerAddressItemModel() reloads them.
     */
    public static HotelInvoiceRecordUtil getInstance() {
        if (instance == null) {
            instance = new HotelInvoiceRecordUtil();
        }
        return instance;
    }

    /**
     * Copies the current model into the fields and does nothing while itemMode is null.
     */
    public void itemSetup() {
        if (this.itemMode != null) {
            address = this.itemMode.address;
            cantonName = this.itemMode.cantonName;
            cityName = this.itemMode.cityName;
            provinceName = this.itemMode.provinceName;
            postCode = this.itemMode.postCode;
            recipient = this.itemMode.recipient;
            infoId = this.itemMode.inforID;
            mobilephone = this.itemMode.mobilephone;
            countryCode = this.itemMode.countryCode;
        }
    }

    public void clean() {
        //读出数据
        address = getFromRecord("address");
        // infoId is left unchanged when no text is stored, so a missing key does not reset an
        // earlier id to 0.
        String infoIdText = getFromRecord("infoId");
        if (!StringUtil.emptyOrNull(infoIdText)) {
            infoId = StringUtil.toInt(infoIdText);
        }
        cantonName = getFromRecord("cantonName");
        cityName = getFromRecord("cityName");
        provinceName = getFromRecord("provinceName");

        postCode = getFromRecord("postCode");
        recipient = getFromRecord("recipient");
        mobilephone = getFromRecord("mobilephone");
        countryCode = getFromRecord("countryCode");

        LogUtil.e(address + "==address==" + cityName + "==cityName==" + provinceName + "==provinceName==" + postCode + "==postCode==" + recipient + "==recipient==" + isNeed + "==isNeed====" + "cantonName==" + cantonName + "==infoId==" + infoId + "==mobilephone==" + mobilephone);
        // The model is built only for a complete address as isValid() defines it; countryCode and
        // infoId are not required.
        if (isValid()) {
            itemMode = new CustomerAddressItemModel();
            itemMode.address = address;
            itemMode.cantonName = cantonName;
            itemMode.cityName = cityName;
            itemMode.provinceName = provinceName;
            itemMode.postCode = postCode;
            itemMode.recipient = recipient;
            itemMode.inforID = infoId;
            itemMode.mobilephone = mobilephone;
            itemMode.countryCode = countryCode;
        } else {
            itemMode = null;
        }

    }

    /**
     * True only when all seven text fields (address, cantonName, cityName, provinceName, postCode,
     * recipient and mobilephone) are non-empty. For example, an empty postCode alone makes it
     * false.
     */
    public boolean isValid() {

        return !(StringUtil.emptyOrNull(address)
                || StringUtil.emptyOrNull(cantonName)
                || StringUtil.emptyOrNull(cityName)
                || StringUtil.emptyOrNull(provinceName)
                || StringUtil.emptyOrNull(postCode)
                || StringUtil.emptyOrNull(recipient) || StringUtil.emptyOrNull(mobilephone));
    }

    /**
     * Writes nine keys through saveToRecord: the eight text fields, plus infoId as decimal text (0
     * becomes "0").
     */
    public void save(String isNeed) {
        saveToRecord("address", address);
        saveToRecord("cantonName", cantonName);
        saveToRecord("cityName", cityName);
        saveToRecord("provinceName", provinceName);

        saveToRecord("postCode", postCode);
        saveToRecord("recipient", recipient);
        saveToRecord("mobilephone", mobilephone);
        saveToRecord("countryCode", countryCode);

        saveToRecord("infoId", String.valueOf(infoId));

    }

    /**
     * Each call updates HotelUserRecordUtil's in-memory list, which starts its own background
     * write. It then starts a second background write of the same userid, bean and key through the
     * static saveRecord.
     */
    public void saveToRecord(String key, String value) {
        UserSelectRecord record = new UserSelectRecord();

        record.setCacheBeanName("InvoiceCacheBean");
        record.setItem_key(key);
        record.setItem_value(value);
        // Non-member sessions use the fixed non-member id, so their rows are kept apart from any
        // member's rows.
        if (CtripLoginManager.isNonMemberLogin()) {
            record.setUserid("Ctrip&NonMember%Record");
            HotelUserRecordUtil.getInstance().nonMemeberSaveRecord("InvoiceCacheBean", key, value);
        } else {
            record.setUserid(User.getUserID());
            HotelUserRecordUtil.getInstance().saveSelectRecord("InvoiceCacheBean", key, value);
        }
        HotelUserRecordUtil.saveRecord(record);

    }

    /**
     * The in-memory value is read first and the database row is used only when it is empty. The
     * database query runs on the calling thread. "" is returned when neither source has the key.
     */
    public String getFromRecord(String key) {
        String userid;
        String value;
        if (CtripLoginManager.isNonMemberLogin()) {
            userid = "Ctrip&NonMember%Record";
            value = HotelUserRecordUtil.getInstance().getNonMemeberSaveRecord("InvoiceCacheBean", key);
        } else {
            userid = User.getUserID();
            value = HotelUserRecordUtil.getInstance().getSelectRecord("InvoiceCacheBean", key);
        }
        // The database query runs even when memory already holds a value, so each lookup costs one
        // query.
        UserSelectRecord record = HotelUserRecordUtil.getInstance().getUserInfoByKey(userid, "InvoiceCacheBean", key);
        if (null != record && StringUtil.emptyOrNull(value)) {
            value = record.getItem_value();
        }


        return value;
    }

    /**
     * Unlike clean(), this builds a model even when the address is incomplete, so callers always
     * get a non-null model whose fields may be empty.
     */
    public CustomerAddressItemModel getCustomerAddressItemModel(String isNeed) {
        address = getFromRecord("address");

        cantonName = getFromRecord("cantonName");
        cityName = getFromRecord("cityName");
        provinceName = getFromRecord("provinceName");

        postCode = getFromRecord("postCode");
        recipient = getFromRecord("recipient");
        mobilephone = getFromRecord("mobilephone");
        countryCode = getFromRecord("countryCode");
        // Integer.parseInt throws NumberFormatException when the stored text is not a decimal
        // integer. Each getFromRecord call here runs its own database query.
        if (!StringUtil.emptyOrNull(getFromRecord("infoId"))) {
            infoId = Integer.parseInt(getFromRecord("infoId"));
        }
        setItemModel();

        return itemMode;
    }

    /**
     * Replaces itemMode with a new model built from the current fields, without validating them.
     */
    public void setItemModel() {
        itemMode = new CustomerAddressItemModel();
        itemMode.address = address;
        itemMode.cantonName = cantonName;
        itemMode.cityName = cityName;
        itemMode.provinceName = provinceName;
        itemMode.postCode = postCode;
        itemMode.recipient = recipient;
        itemMode.inforID = infoId;
        itemMode.mobilephone = mobilephone;
        itemMode.countryCode = countryCode;
    }
}
