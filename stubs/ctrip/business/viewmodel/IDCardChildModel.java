// Stand-in for the app's ctrip.business.viewmodel.IDCardChildModel (not available here): an
// identity card a traveller books with; the module only carries it with the traveller.
package ctrip.business.viewmodel;

import java.io.Serializable;

public class IDCardChildModel implements Serializable {
}
