/*
 * Holds one progress entry: a type code, texts, and a button's label, description and enabled
 * flag.
 */
package ctrip.android.hotel.order.bean.viewmodel;

import ctrip.business.ViewModel;

public class ProgressInfoValueViewModel extends ViewModel{
	
	public int type = 0;
	public CharSequence value;
	public CharSequence helpText;
	public CharSequence buttonText;
	public CharSequence buttonDescription;
	public boolean buttonEnabled = false;
}
