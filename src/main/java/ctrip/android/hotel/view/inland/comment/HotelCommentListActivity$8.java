/*
 * Click handler for float filter chips, each carrying its HotelBasicItemSettingModel as the view
 * tag. A click selects that item, or clears it when its itemKey equals the current
 * selectFloatFilter's key. It then logs the item's key and name, refreshes the chip views and
 * reloads comments.
 */
package ctrip.android.hotel.view.inland.comment;

import android.view.View;

import ctrip.android.hotel.model.model.HotelBasicItemSettingModel;
import ctrip.base.logical.util.CtripActionLogUtil;

import java.util.HashMap;
import java.util.Map;

class HotelCommentListActivity$8
  implements View.OnClickListener
{
  final HotelCommentListActivity activity;

  HotelCommentListActivity$8(HotelCommentListActivity paramHotelCommentListActivity)
  {
    this.activity = paramHotelCommentListActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    HotelBasicItemSettingModel localHotelBasicItemSettingModel = (HotelBasicItemSettingModel)paramView.getTag();
    // A view without a tag is ignored entirely: no log, no redraw and no reload.
    if (localHotelBasicItemSettingModel != null)
    {
      if (this.activity.cacheBean.commentFilterViewModel.selectFloatFilter != null)
      {
        // Tapping the selected float filter again deselects it
        if (this.activity.cacheBean.commentFilterViewModel.selectFloatFilter.itemKey.equals(localHotelBasicItemSettingModel.itemKey))
        {
          this.activity.clearFloatFilter();
        }
        else
        {
          this.activity.cacheBean.commentFilterViewModel.selectFloatFilter = localHotelBasicItemSettingModel;
          // floatFilterName is set together with selectFloatFilter in both selecting branches; the
          // deselect branch leaves both to clearFloatFilter.
          this.activity.floatFilterName = localHotelBasicItemSettingModel.itemName;
        }
      }
      else
      {
        this.activity.cacheBean.commentFilterViewModel.selectFloatFilter = localHotelBasicItemSettingModel;
        this.activity.floatFilterName = localHotelBasicItemSettingModel.itemName;
      }
      // The log payload is a one-entry map from itemKey to itemName, e.g. a chip with key k and
      // name n logs {k=n}. A deselecting tap is logged the same way.
      Map localHashMap = new HashMap();
      localHashMap.put(localHotelBasicItemSettingModel.itemKey, localHotelBasicItemSettingModel.itemName);
      CtripActionLogUtil.logCode("c_comment_other", localHashMap);
      this.activity.updateFloatFilterViews();
      this.activity.reloadComments();
    }
  }
}
