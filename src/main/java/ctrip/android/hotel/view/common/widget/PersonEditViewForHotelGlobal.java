/*
 * Sets up the guest-edit fragment for international hotel bookings. The constructor sets
 * businessType to 301, and onCreate reads isSpecial from the "isSpecia" argument. The
 * name-introduction page shows the overseas tip instead of the parent's.
 */
package ctrip.android.hotel.view.common.widget;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.base.logical.component.commonview.person.PersonNameIntroFrgament;

/***
 * 酒店-国际-人员编辑界面
 * 参数 isSpecia 从 arguments 中读取
 **/
public class PersonEditViewForHotelGlobal extends PersonEditViewForHotel {

	public PersonEditViewForHotelGlobal() {
		super();
		//国际业务类型
		businessType = 301;
	}
	
    /**
     * The arguments set here are read in onCreate for the "isSpecia" flag.
     */
    public static PersonEditViewForHotelGlobal getNewInstance(Bundle data) {
    	PersonEditViewForHotelGlobal fragment = new PersonEditViewForHotelGlobal();
    	fragment.setArguments(data);
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Without arguments, the parent's isSpecial is kept; a missing key means false.
    	if (getArguments() != null) {
    		isSpecial = getArguments().getBoolean("isSpecia", false);
    	}
    }

    /**
     * 出现姓名输入介绍页。
     */
    @Override
    protected void showNameIntroduction() {
        PersonNameIntroFrgament nameIntroFragment = new PersonNameIntroFrgament(getResources().getString(
                R.string.oversea_hotel_person_edit_tip), "", "", "");
        // Adds the intro page into this fragment's own container, found by getId(). It expects
        // context to be a FragmentActivity.
        CtripFragmentExchangeController.addFragment(((FragmentActivity) context).getSupportFragmentManager(), nameIntroFragment, getId(),
                nameIntroFragment.getTagName());
    }
}
