/*
 * Passenger list callbacks for the order form. Validation and editing both decide which name
 * becomes nameFinal: the English name in special booking or region mode; otherwise the Chinese
 * name when present, with the English name as fallback. Finishing a selection hands a non-empty
 * passenger list to the fragment and refuses an empty one. Delete, add and finish-edit defer to
 * the base class, with logging added on edit and on finish.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.checker.GrantResultChecker;
import ctrip.android.hotel.view.common.widget.LanguageRule;
import ctrip.android.hotel.view.common.widget.NameFormatRule;
import ctrip.android.hotel.view.common.widget.PassengerValidator;
import ctrip.android.hotel.view.tools.HotelOrderUtils;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.commonview.person.OnPersonOperateInterface;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.widget.DataVeryResult;
import ctrip.sender.widget.PersonUtil;

import java.util.ArrayList;

class HotelOrderFragmentV2$7 extends OnPersonOperateInterface {
   final HotelOrderFragmentV2 fragment;

   HotelOrderFragmentV2$7(HotelOrderFragmentV2 fragment) {
      this.fragment = fragment;
   }

   /**
    * Sets person.nameFinal as a side effect and returns the checker's result, or a failing result
    * with an error resource when no usable name remains.
    */
   @Override
   public DataVeryResult isPassengerDataValid(String tag, PersonModel person) {
      DataVeryResult result = new DataVeryResult();
      if (this.fragment.isSpecialBookingOrRegion()) {
         person.nameFinal = person.nameEN;
         result = GrantResultChecker.checkEnglishName(person.nameFinal);
      } else {
         String nameCN = person.nameCN;
         String nameEN = person.nameEN;
         // A name typed identically into both fields is kept in only one field. If the Chinese
         // field's check code is 1, that field is cleared; otherwise, if PersonUtil.isValidCN
         // returns 1 for the English value, the English field is cleared. After the first clearing
         // nameCN is empty, so the second test cannot also fire.
         if (GrantResultChecker.getNameCheckCode(nameCN) == 1 && nameCN.equals(nameEN)) {
            nameCN = "";
         }

         if (PersonUtil.isValidCN(nameEN) == 1 && nameCN.equals(nameEN)) {
            nameEN = "";
         }

         // Both fields empty, including after the clearing above, fails with shouldExcute false.
         if (StringUtil.emptyOrNull(nameCN) && StringUtil.emptyOrNull(nameEN)) {
            result.setVarifyPass(false);
            result.setShouldExcute(false);
            result.setErrorInfo(2131296995);
         } else if (!StringUtil.emptyOrNull(nameCN)) {
            person.nameFinal = nameCN;
            result = GrantResultChecker.checkChineseName(person.nameFinal);
         } else if (StringUtil.emptyOrNull(nameCN) && !StringUtil.emptyOrNull(nameEN)) {
            // English-only mode runs the full English name checker. Otherwise
            // PersonUtil.isValiedEnName alone decides, and a failure reports error_english_name.
            if (HotelOrderUtils.isEnglishNameOnly()) {
               person.nameFinal = nameEN;
               result = GrantResultChecker.checkEnglishName(person.nameFinal);
            } else if (PersonUtil.isValiedEnName(nameEN)) {
               person.nameFinal = nameEN;
               result.setVarifyPass(true);
               result.setShouldExcute(true);
            } else {
               result.setVarifyPass(false);
               result.setShouldExcute(false);
               result.setErrorInfo(R.string.error_english_name);
            }
         }
      }

      return result;
   }

   /**
    * Returns true only when at least one passenger was chosen; null or an empty list shows a toast
    * and returns false.
    */
   @Override
   public boolean FinishSelectPersonClicked(String tag, ArrayList<PersonModel> persons) {
      boolean selected = true;
      if (persons != null && persons.size() >= 1) {
         HotelOrderFragmentV2.updateSelectedPassengers(this.fragment, persons);
      } else {
         CommonUtil.showToast(this.fragment.getString(R.string.hotel_order_emptypeople_tip));
         selected = false;
      }

      return selected;
   }

   /**
    * Delete and add only forward to the base class.
    */
   @Override
   public void onPersonDeleteClicked(String tag, int index) {
      super.onPersonDeleteClicked(tag, index);
   }

   @Override
   public void onPersonAddClicked(String tag, PersonModel person) {
      super.onPersonAddClicked(tag, person);
   }

   /**
    * Picks nameFinal as the validator does, then opens the passenger editor. In special mode, an
    * English name that fails the language and format rules goes to handleInvalidPassenger, and the
    * editor is not opened.
    */
   @Override
   public void onPersonEditClicked(String tag, PersonModel person) {
      CtripActionLogUtil.logCode("c_item");
      super.onPersonEditClicked(tag, person);
      if (this.fragment.isSpecialBookingOrRegion()) {
         person.nameFinal = person.nameEN;
         PassengerValidator validator = new PassengerValidator();
         LanguageRule languageRule = new LanguageRule("en");
         validator.addRule(languageRule);
         NameFormatRule formatRule = new NameFormatRule();
         validator.addRule(formatRule);
         if (!validator.validate(person).valid) {
            HotelOrderFragmentV2.handleInvalidPassenger(this.fragment, person);
            return;
         }
      } else if (!StringUtil.emptyOrNull(person.nameCN)) {
         person.nameFinal = person.nameCN;
      } else {
         person.nameFinal = person.nameEN;
      }

      HotelOrderFragmentV2.openPassengerEditor(this.fragment, person);
   }

   /**
    * Logs c_done before the base class finishes editing.
    */
   @Override
   public void FinishEditClicked(String tag, boolean flag) {
      CtripActionLogUtil.logCode("c_done");
      super.FinishEditClicked(tag, flag);
   }
}
