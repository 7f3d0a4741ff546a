/*
 * Shows a dimmed full-screen overlay with three options at the bottom: take a photo, choose
 * existing photos, or cancel. Chosen images are passed on as file paths to the upload screen. Each
 * option's position, stored as its label's tag, selects the action. The camera and gallery actions
 * first request runtime permissions and continue from onRequestPermissionsResult. The ImagePicker
 * is kept in the Session, picked paths are merged without duplicates into the activity intent's
 * image_list extra, and control then passes to an existing image_edit fragment or a new upload
 * fragment.
 */
package ctrip.android.hotel.view.inland.gallery;

import ctrip.android.hotel.view.common.tools.CommonUtils;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.inland.image.upload.HotelCoomentImageUploadFragment;
import ctrip.android.hotel.view.inland.image.upload.HotelImageUploadFragment;
import ctrip.android.hotel.view.common.tools.HotelPermissionUtils;
import ctrip.business.pic.picupload.ImagePicker;
import ctrip.business.pic.picupload.ImagePickerCallback;
import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageSourceFragment
  extends Fragment
{
  /**
   * Maps each item position to its layout: the two action rows share one layout and the cancel row
   * uses another. Filled in the static block together with the labels.
   */
  private static final HashMap<Integer, Integer> itemLayoutIds = new HashMap<Integer, Integer>();
  private static final List<CharSequence> itemLabels;
  private ImagePicker imagePicker = null;
  private static List<String> permissionList;
  private boolean commentUpload;
  /**
   * Dispatches on the position tag set in buildItems: 0 opens the camera, 1 opens the gallery, and
   * any other position closes the page.
   */
  private View.OnClickListener itemClickListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View view)
    {
      int position = (Integer)view.getTag();
      if (position == 0) {
        requestCamera();
      } else if (position == 1) {
        checkStoragePermission();
      } else {
        exitPage();
      }
    }
  };
  private LinearLayout itemContainer;
  private LinearLayout overlay;
  
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    // The picker is shared through the Session, so a recreated fragment reuses the same
    // instance.
    imagePicker = ((ImagePicker)Session.getSessionInstance().getAttribute("image_picker"));
    if (imagePicker == null)
    {
      imagePicker = new ImagePicker(getActivity());
      Session.getSessionInstance().putAttribute("image_picker", imagePicker);
    }
    overlay = new LinearLayout(getActivity());
    // Semi-transparent black backdrop behind the option list.
    overlay.setBackgroundColor(Color.parseColor("#99000000"));
    itemContainer = new LinearLayout(getActivity());
    overlay.setOrientation(LinearLayout.VERTICAL);
    itemContainer.setBackgroundColor(getActivity().getResources().getColor(2131558722));
    itemContainer.setOrientation(LinearLayout.VERTICAL);
    // BOTTOM gravity, so the vertical item list sits at the bottom of the overlay.
    overlay.setGravity(Gravity.BOTTOM);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    overlay.addView(itemContainer, params);
    buildItems();
    // Tapping the dimmed area closes the page, the same as pressing cancel.
    overlay.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        exitPage();
      }
    });
    return overlay;
  }
  
  private void buildItems()
  {
    LayoutInflater inflater = LayoutInflater.from(getActivity());
    // Inflates one row per label, in label order, using the layout mapped to that position.
    for (int i = 0; i < itemLabels.size(); i++)
    {
      View itemView = inflater.inflate(itemLayoutIds.get(Integer.valueOf(i)).intValue(), itemContainer, false);
      int paddingTop = itemView.getPaddingTop();
      int paddingBottom = itemView.getPaddingBottom();
      // Sets 15dp of horizontal padding on each side but keeps the layout's own vertical padding.
      int horizontalPadding = DeviceInfoUtil.getPixelFromDip(15.0F);
      itemView.setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom);
      // Expects the row root to be a ViewGroup whose first child is the label TextView; the click
      // listener is set on that label, not on the whole row.
      TextView labelView = (TextView)((ViewGroup)itemView).getChildAt(0);
      labelView.setText(itemLabels.get(i));
      labelView.setTag(Integer.valueOf(i));
      labelView.setOnClickListener(itemClickListener);
      itemContainer.addView(itemView);
    }
  }
  
  public void requestCamera()
  {
    // On Android 6.0 and above, any permissions the helper reports as denied are requested with
    // code 100, and the camera opens later from onRequestPermissionsResult. Older versions open
    // the camera directly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
    {
      List<String> deniedPermissions = HotelPermissionUtils.checkAndRequestPermissions(getActivity(), permissionList);
      if (deniedPermissions.size() > 0)
      {
        requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), 100);
        return;
      }
    }
    openCamera();
  }
  
  final void checkStoragePermission()
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
    {
      int readPermission = getActivity().checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
      int writePermission = getActivity().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
      // A result of 0 means granted. If either storage permission is missing, both are requested
      // together with code 101, read first and write second; the result handler relies on that
      // order.
      if ((readPermission != 0) || (writePermission != 0))
      {
        requestPermissions(new String[] { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" }, 101);
        return;
      }
    }
    openImagePicker();
  }
  
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    // Returns without acting when the grant results are reported empty.
    if (CommonUtils.checkGrantResultsIsEmpty(grantResults)) {
      return;
    }
    switch (requestCode)
    {
    case 100: 
      if (HotelPermissionUtils.isAllPermissionGranted(grantResults)) {
        openCamera();
      }
      break;
    case 101: 
      // Indexes 0 and 1 are the read and write permissions, in the order checkStoragePermission
      // requested them; both must be granted.
      if ((grantResults[0] == 0) && (grantResults[1] == 0)) {
        openImagePicker();
      }
      break;
    case 124: 
      // Permissions missing from the result keep the default 0 and count as granted; any reported
      // denial shows a toast instead of opening the camera.
      Map<String, Integer> results = new HashMap<String, Integer>();
      results.put("android.permission.CAMERA", Integer.valueOf(0));
      results.put("android.permission.READ_CONTACTS", Integer.valueOf(0));
      results.put("android.permission.WRITE_CONTACTS", Integer.valueOf(0));
      for (int i = 0; i < permissions.length; i++) {
        results.put(permissions[i], Integer.valueOf(grantResults[i]));
      }
      if ((results.get("android.permission.CAMERA").intValue() == 0) && (results.get("android.permission.READ_CONTACTS").intValue() == 0) && (results.get("android.permission.WRITE_CONTACTS").intValue() == 0)) {
        openCamera();
      } else {
        Toast.makeText(getActivity(), "Some Permission is Denied", Toast.LENGTH_SHORT).show();
      }
      break;
    default: 
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      break;
    }
  }
  
  final void onImagesPicked(ArrayList<String> pickedPaths)
  {
    // Merges the picked paths into the activity intent's image_list extra, skipping duplicates: an
    // existing [a, b] plus picked [b, c] gives [a, b, c]. Writing the list back lets
    // openImagePicker work out how much room is left.
    FragmentTransaction transaction = getFragmentManager().beginTransaction();
    Fragment editFragment = getFragmentManager().findFragmentByTag("image_edit");
    ArrayList<String> imageList = getActivity().getIntent().getStringArrayListExtra("image_list");
    if (imageList == null) {
      imageList = new ArrayList<String>();
    }
    for (String path : pickedPaths)
    {
      if (!imageList.contains(path)) {
        imageList.add(path);
      }
    }
    getActivity().getIntent().putStringArrayListExtra("image_list", imageList);
    // If an editor is already open, this overlay is removed and that editor is shown.
    // commitAllowingStateLoss lets the commit go through even after the activity state has been
    // saved.
    if (editFragment != null)
    {
      transaction.remove(this);
      transaction.show(editFragment).commitAllowingStateLoss();
      return;
    }
    // Otherwise the intent decides which screen to open: comment uploads get a
    // HotelCoomentImageUploadFragment with hotel, city and comment ids as arguments, each
    // defaulting to 0 when missing.
    commentUpload = getActivity().getIntent().getBooleanExtra("is_comment_upload", false);
    Fragment uploadFragment;
    if (commentUpload)
    {
      uploadFragment = new HotelCoomentImageUploadFragment();
      int hotelId = getActivity().getIntent().getIntExtra("hotelId", 0);
      int cityId = getActivity().getIntent().getIntExtra("cityId", 0);
      int commentId = getActivity().getIntent().getIntExtra("commentId", 0);
      Bundle arguments = new Bundle();
      arguments.putInt("hotelId", hotelId);
      arguments.putInt("cityId", cityId);
      arguments.putInt("commentId", commentId);
      uploadFragment.setArguments(arguments);
    }
    else
    {
      uploadFragment = new HotelImageUploadFragment();
    }
    // Replacing the activity content also removes this overlay, and the tag lets a later pick find
    // the editor.
    transaction.replace(android.R.id.content, uploadFragment, "image_edit").commitAllowingStateLoss();
  }
  
  static ArrayList<String> extractPaths(ArrayList<ImagePicker.ImageInfo> images)
  {
    ArrayList<String> paths = new ArrayList<String>();
    for (ImagePicker.ImageInfo imageInfo : images)
    {
      // Null paths are skipped, so the result can be shorter than the picker's list.
      if (imageInfo.imagePath != null) {
        paths.add(imageInfo.imagePath);
      }
    }
    return paths;
  }
  
  private void openCamera()
  {
    // Success forwards the extracted paths to onImagesPicked; cancel leaves the page.
    imagePicker.openCamera(false, new ImagePickerCallback()
    {
      public void onPickSuccess(ArrayList<ImagePicker.ImageInfo> images)
      {
        ArrayList<String> paths = ImageSourceFragment.extractPaths(images);
        onImagesPicked(paths);
      }
      
      public void onPickCancel()
      {
        exitPage();
      }
    });
  }
  
  private void openImagePicker()
  {
    List<String> imageList = getActivity().getIntent().getStringArrayListExtra("image_list");
    // at most nine images in total
    int maxCount = imageList != null ? 9 - imageList.size() : 9;
    imagePicker.openImagePicker(maxCount, new ImagePickerCallback()
    {
      public void onPickSuccess(ArrayList<ImagePicker.ImageInfo> images)
      {
        ArrayList<String> paths = ImageSourceFragment.extractPaths(images);
        onImagesPicked(paths);
      }
      
      public void onPickCancel()
      {
        exitPage();
      }
    });
  }
  
  final void exitPage()
  {
    // With an empty back stack the activity is finished; otherwise the top entry is popped. If
    // popping throws, this fragment is removed instead. Nothing happens when there is no fragment
    // manager.
    FragmentManager fragmentManager = getFragmentManager();
    if (fragmentManager != null)
    {
      if (fragmentManager.getBackStackEntryCount() == 0)
      {
        getActivity().finish();
      }
      else
      {
        try
        {
          getFragmentManager().popBackStack();
        }
        catch (Exception e)
        {
          getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
      }
    }
  }
  
  static
  {
    itemLayoutIds.put(Integer.valueOf(0), Integer.valueOf(2130903071));
    itemLayoutIds.put(Integer.valueOf(1), Integer.valueOf(2130903071));
    itemLayoutIds.put(Integer.valueOf(2), Integer.valueOf(2130903072));
    itemLabels = new ArrayList<CharSequence>();
    itemLabels.add("拍照");
    itemLabels.add("选择已有照片");
    itemLabels.add("取消");
    permissionList = new ArrayList<String>();
    // requestCamera checks these three together: camera plus both storage permissions.
    permissionList.add(0, "android.permission.CAMERA");
    permissionList.add(1, "android.permission.READ_EXTERNAL_STORAGE");
    permissionList.add(2, "android.permission.WRITE_EXTERNAL_STORAGE");
  }
}
