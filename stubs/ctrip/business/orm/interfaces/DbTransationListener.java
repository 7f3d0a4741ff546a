// Stand-in for the app's ctrip.business.orm.interfaces.DbTransationListener (not available here): the
// work DB.doInOneTx runs inside one transaction.
package ctrip.business.orm.interfaces;

import ctrip.business.orm.DbExcution;

public interface DbTransationListener {
    void process(DbExcution dbExcution);
}
