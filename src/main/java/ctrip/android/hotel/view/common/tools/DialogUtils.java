/*
 * Builds and shows hotel dialogs, either as a HotelCustomDialog committed through an activity's
 * fragment transaction or as a CtripDialogExchangeModel handed to CtripDialogManager. The static
 * methods need only an activity, and showRemindMessage styles its text and then delegates to the
 * four-argument showDialog. showErrorInfo is the only instance method and uses whichever host,
 * fragment or activity, the constructor stored. Every method first asks ASMUtils for a handler
 * registered under a string key and an index, and if one exists it passes all the arguments to it
 * and returns without running its own body.
 */
package ctrip.android.hotel.view.common.tools;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.common.view.HotelCustomDialog;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;

/**
 * 酒店相关对话框的显示工具，根据{@link CtripDialogType}构建并显示对话框。
 */

public class DialogUtils {

  /**
   * Each constructor sets just one of these two fields, so the other stays null.
   */
  private CtripBaseActivity activity;
  private Fragment fragment;

  public DialogUtils(final CtripBaseActivity activity) {
    this.activity = activity;
  }

  public DialogUtils(Fragment fragment) {
    this.fragment = fragment;
  }

  /**
   * 显示一个完全自定义的Dialog
   */
  public static void showDialog(final CtripBaseActivity activity, CharSequence leftText,
                                CharSequence titleContent, CharSequence rightText,
                                HotelCustomDialog.HotelDialogBtnClickListener l, String FromWhere) {
    // A non-null handler receives the arguments in declaration order and this method returns
    // without showing anything itself.
    if (ASMUtils.getInterface("9249b78611fa6a9d0674e240ada75eeb", 1) != null) {
      ASMUtils.getInterface("9249b78611fa6a9d0674e240ada75eeb", 1).accessFunc(1, new Object[]{activity, leftText, titleContent, rightText, l, FromWhere}, null);
      return;
    }
    HotelCustomDialog dialog = new HotelCustomDialog();
    dialog.setContent(leftText, titleContent, rightText);
    dialog.setDialogBtnClick(l);
    // FromWhere becomes the fragment tag under which the dialog is added.
    FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
    try {
      dialog.show(ft, FromWhere);
    } catch (Exception ignored) {
    }
  }

  public static void showDialog(final CtripBaseActivity activity, CharSequence title,
                                CharSequence leftText, String remindMessage) {
    if (ASMUtils.getInterface("9249b78611fa6a9d0674e240ada75eeb", 2) != null) {
      ASMUtils.getInterface("9249b78611fa6a9d0674e240ada75eeb", 2).accessFunc(2, new Object[]{activity, title, leftText, remindMessage}, null);
      return;
    }
    HotelCustomDialog dialog = new HotelCustomDialog();
    // The third slot is passed as null, so only the title and left text are supplied.
    dialog.setContent(title, leftText, null);
    dialog.setDialogBtnClick(new HotelCustomDialog.HotelDialogBtnClickListener() {
      @Override
      public void leftBtnClick(HotelCustomDialog hotelCustomDialog) {
        if (ASMUtils.getInterface("a72cd5ba60d05353f97557625152d9df", 1) != null) {
          ASMUtils.getInterface("a72cd5ba60d05353f97557625152d9df", 1).accessFunc(1, new Object[]{hotelCustomDialog}, this);
          return;
        }
        // Both buttons do the same thing, dismissing the dialog only while the activity is not
        // finishing and the dialog is not hidden.
        if (!activity.isFinishing() && !hotelCustomDialog.isHidden()) {
          hotelCustomDialog.dismiss();
        }
      }

      @Override
      public void rightBtnClick(HotelCustomDialog hotelCustomDialog) {
        if (ASMUtils.getInterface("a72cd5ba60d05353f97557625152d9df", 2) != null) {
          ASMUtils.getInterface("a72cd5ba60d05353f97557625152d9df", 2).accessFunc(2, new Object[]{hotelCustomDialog}, this);
          return;
        }
        if (!activity.isFinishing() && !hotelCustomDialog.isHidden()) {
          hotelCustomDialog.dismiss();
        }
      }
    });
    FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
    try {
      dialog.show(ft, remindMessage);
    } catch (Exception ignored) {
    }
  }


  public void showErrorInfo(CtripDialogType type, String cayPay, String cancel, String confirm,
                            String errorDescription,
                            String popupTitle, boolean backAble, boolean isSpaced) {
    if (ASMUtils.getInterface("9249b78611fa6a9d0674e240ada75eeb", 3) != null) {
      // The booleans are boxed as Byte values, 1 for true and 0 for false, before they go to the
      // handler.
      ASMUtils.getInterface("9249b78611fa6a9d0674e240ada75eeb", 3).accessFunc(3, new Object[]{type, cayPay, cancel, confirm, errorDescription, popupTitle, new Byte(backAble ? (byte) 1 : (byte) 0), new Byte(isSpaced ? (byte) 1 : (byte) 0)}, this);
      return;
    }
    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder =
        new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(type, cayPay);
    // Only EXCUTE dialogs get positive and negative button texts, so confirm and cancel have no
    // effect for any other type.
    if (type == CtripDialogType.EXCUTE) {
      builder.setPostiveText(confirm)
          .setNegativeText(cancel);
    }
    builder.setDialogContext(errorDescription);
    builder.setDialogTitle(popupTitle)
        .setBackable(backAble)
        .setSpaceable(isSpaced);

    CtripDialogExchangeModel model = builder.creat();
    // 如果是fragment调用的对话框则使用fragment的FragmentManager
    if (fragment != null) {
      FragmentManager fragmentManager = fragment.getFragmentManager();
      // The fragment's host activity must be a CtripBaseActivity, or this cast throws.
      CtripDialogManager.showDialogFragment(
          fragmentManager, model, fragment, (CtripBaseActivity) fragment.getActivity());
    } else if (activity != null) {
      CtripDialogManager.showDialogFragment(activity.getSupportFragmentManager(), model, null,
          activity);
    }
  }


  /**
   * 显示提醒消息
   */
  public static void showRemindMessage(final Activity activity, String title, String content) {
    if (ASMUtils.getInterface("9249b78611fa6a9d0674e240ada75eeb", 4) != null) {
      ASMUtils.getInterface("9249b78611fa6a9d0674e240ada75eeb", 4).accessFunc(4, new Object[]{activity, title, content}, null);
      return;
    }
    // The span runs from 0 to the full length, so for the content "abc" it covers indices 0 to 3.
    // EXCLUSIVE_EXCLUSIVE means text inserted later at either edge does not take the style.
    SpannableString remindMessage = new SpannableString(content);
    remindMessage.setSpan(
        new TextAppearanceSpan(activity, R.style.text_15_099fde),
        0, remindMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    // This cast requires the caller to pass a CtripBaseActivity even though the parameter type is
    // Activity. The fixed string becomes the fragment tag.
    DialogUtils.showDialog((CtripBaseActivity) activity, title, remindMessage, "reminder_sucess");
  }

}
