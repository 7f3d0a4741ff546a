// Stand-in for the app's ctrip.business.orm.SqliteException (not available here): a database
// operation of the orm failed (no such statement, or SQLite refused it).
package ctrip.business.orm;

public class SqliteException extends RuntimeException {
    public SqliteException(String message) {
        super(message);
    }

    public SqliteException(String message, Throwable cause) {
        super(message, cause);
    }
}
