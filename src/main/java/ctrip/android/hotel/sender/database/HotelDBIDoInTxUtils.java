/*
 * Runs batches of row writes against the hotel databases, each batch inside a single DB.doInOneTx
 * call whose anonymous IDoInTx callback executes statements by name. updateTableRoomLiteral picks
 * insert, update or delete per item from its operateType and, if the transaction throws
 * SqliteException, returns error text built from the statement name and parameters last recorded
 * in HotelDBConstantConfig. saveHotelAllUserInfo saves each record to a different database type
 * and drops any exception.
 */
package ctrip.android.hotel.sender.database;

import android.database.sqlite.SQLiteDatabase;

import ctrip.android.hotel.contract.model.RoomLiteralInfo;
import ctrip.android.hotel.storage.histroyrecord.userrecord.UserSelectRecord;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.business.orm.SqliteException;

import java.util.ArrayList;
import java.util.Map;

public class HotelDBIDoInTxUtils {
    public HotelDBIDoInTxUtils() {
    }

    /**
     * Returns "" both on success and when no business database instance is available; only a
     * thrown SqliteException yields non-empty text. The text comes from HotelDBConstantConfig's
     * shared slots, and only the insert branch writes them, so it reflects whichever insert was
     * last recorded.
     */
    public static String updateTableRoomLiteral(final ArrayList<RoomLiteralInfo> roomLiteralInfos) {
        String errorSql = "";
        final DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel_Business);
        if (db != null) {
            DB.IDoInTx txAction = new DB.IDoInTx() {
                public void doInTx(SQLiteDatabase database) throws SqliteException {
                    // The list is not null-checked and is only read inside the callback, once the
                    // transaction is running.
                    for(int i = 0; i < roomLiteralInfos.size(); ++i) {
                        RoomLiteralInfo info = roomLiteralInfos.get(i);
                        // operateType 4 updates, 1 inserts and 2 deletes; any other value, such as
                        // 3, skips the item without error.
                        if (info.operateType == 4) {
                            // The map starts from the bean's properties, then the three explicit
                            // puts set literalValue, literalKey and dataVersion, replacing any
                            // entries with those keys.
                            Map paramMap = DbModelUtil.getPropMap(info);
                            paramMap.put("literalValue", info.literalValue);
                            paramMap.put("literalKey", info.literalKey);
                            paramMap.put("dataVersion", info.dataVersion);
                            db.excuteBySqlAndMapNoTx(database, "updateRoomLiteral", paramMap);
                        } else if (info.operateType == 1) {
                            Map paramMap = DbModelUtil.getPropMap(info);
                            paramMap.put("literalValue", info.literalValue);
                            paramMap.put("literalKey", info.literalKey);
                            paramMap.put("dataVersion", info.dataVersion);
                            // Recorded before the insert executes, so if that insert throws, the
                            // catch below reports this item's parameters and statement name.
                            HotelDBConstantConfig.lastest_bindParams = paramMap;
                            HotelDBConstantConfig.lastest_sql = "insertRoomLiteral";
                            db.excuteBySqlAndMapNoTx(database, "insertRoomLiteral", paramMap);
                        } else if (info.operateType == 2) {
                            // The delete binds the bean itself instead of a property map.
                            db.excuteBySqlAndBeanNoTx(database, "deleteRoomLiteral", info);
                        }
                    }

                }
            };

            try {
                // The NoTx calls run on the database handle passed to the callback rather than
                // opening their own transaction, so the whole loop executes as this one doInOneTx
                // unit.
                db.doInOneTx(txAction);
            } catch (SqliteException e) {
                errorSql = HotelDBExcuteUtils.setErrorSql(HotelDBConstantConfig.lastest_bindParams, HotelDBConstantConfig.lastest_sql);
            }
        }

        return errorSql;
    }

    public static void saveHotelAllUserInfo(final ArrayList<UserSelectRecord> userSelectRecords) {
        // A null or empty list returns at once, before any database lookup.
        if (userSelectRecords != null && userSelectRecords.size() != 0) {
            // Uses DB_Hotel, a different database type from the DB_Hotel_Business instance used by
            // updateTableRoomLiteral.
            final DB db = DbManage.getInstance(DbManage.DBType.DB_Hotel);
            if (db != null) {
                DB.IDoInTx txAction = new DB.IDoInTx() {
                    public void doInTx(SQLiteDatabase database) throws SqliteException {
                        int size = userSelectRecords.size();

                        for(int i = 0; i < size; ++i) {
                            UserSelectRecord record = userSelectRecords.get(i);
                            db.excuteBySqlAndBeanNoTx(database, "saveHotelAllUserInfo", record);
                        }

                    }
                };

                try {
                    // Any exception is caught and ignored, so the caller gets no signal whether
                    // the records were saved.
                    db.doInOneTx(txAction);
                } catch (Exception e) {
                }
            }

        }
    }
}
