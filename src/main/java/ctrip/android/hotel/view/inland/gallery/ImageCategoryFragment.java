/*
 * Shows one level of a hotel image-category tree as sections of tiles, and lets the user step into
 * sub-categories, open a full-screen preview of an image, or start the upload screen. setCategory
 * stores the node and calls loadData, which rebuilds the SectionAdapter from the node's
 * ImageSections plus an optional upload-invite section. A tile tap either previews a file node or
 * reloads the list with the tapped node, and finishServiceCall steps back to the parent node. The
 * category field, views and adapter are shared state, so loadData copes with being called before
 * onViewCreated has found the views.
 */
package ctrip.android.hotel.view.inland.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.android.hotel.view.common.widget.DetailSectionItem;
import ctrip.android.hotel.view.common.widget.HeaderItemBuilder;
import ctrip.android.hotel.view.common.widget.ImageEditor;
import ctrip.android.hotel.view.UI.detail.adapter.ListAdapterManager;
import ctrip.android.hotel.view.UI.detail.adapter.TileAdapter;
import ctrip.android.hotel.view.UI.image.HotelImagePreviewActivity;
import ctrip.android.hotel.view.inland.list2.BaseFragment;
import ctrip.android.hotel.view.inland.list2.SectionAdapter;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicImageViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.ImageCategory;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.ImageSection;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.List;

public class ImageCategoryFragment
  extends BaseFragment
{
  /**
   * Node currently shown; null leaves the list empty. The upload click handler, the invite row and
   * the parent-navigation methods all read it.
   */
  ImageCategory category;
  private ctrip.base.logical.component.widget.CtripTitleView titleView;
  ListView listView;
  private TextView emptyView;
  /**
   * Created with the fragment so setCategory can rebuild sections even before the ListView exists;
   * onViewCreated attaches it to the list.
   */
  private SectionAdapter adapter = new SectionAdapter();
  View inviteView;
  TextView inviteText;
  /**
   * Starts the upload-directory screen with the current hotel's ids, which are read from the
   * active hotel detail cache bean held in the session; that bean must be present.
   */
  private View.OnClickListener clickListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View view)
    {
      // Ignores the second of two rapid taps, so only one screen is started.
      if (!CheckDoubleClick.isFastDoubleClick())
      {
        HotelDetailCacheBean detailCacheBean = (HotelDetailCacheBean)Session.getSessionInstance().getAttribute("active_hotel_detail_cache_bean");
        boolean oversea = detailCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel;
        String entrancePage = oversea ? "hotel_oversea_detailpicture" : "hotel_inland_detailpicture";
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setType("ctrip/hotel_image_dir");
        intent.putExtra("is_oversea", oversea);
        intent.putExtra("hotel_id", detailCacheBean.hotelBasicInfoModel.hotelID);
        intent.putExtra("master_hotel_id", detailCacheBean.hotelBasicInfoModel.masterHotelID);
        intent.putExtra("city_id", detailCacheBean.hotelBasicInfoModel.cityID);
        ImageCategory currentCategory = category;
        intent.putExtra("entrancePage", entrancePage);
        // Clears any image bundle left in the session before the new screen starts.
        Session.getSessionInstance().removeAttribute("image_bundle");
        if (currentCategory != null)
        {
          // The category id always comes from the tree root. The title is the group name only
          // below the root; at the root an empty string is sent.
          intent.putExtra("category_id", currentCategory.getRootImageCategory().mId);
          intent.putExtra("image_title", currentCategory.mParent == null ? "" : currentCategory.imageGroupName);
        }
        // Restricting the implicit VIEW intent to this app's package keeps resolution inside the
        // app.
        intent.setPackage(getActivity().getPackageName());
        startActivity(intent);
      }
    }
  };
  /**
   * A file node opens the preview; any other node replaces the shown category, so the list drills
   * one level down in place.
   */
  private TileAdapter.OnTileClickListener<ImageCategory> itemListener = new TileAdapter.OnTileClickListener<ImageCategory>()
  {
    @Override
    public void onTileClicked(ImageCategory clickedCategory, int position, View view)
    {
      if (clickedCategory.isFile())
      {
        ImageCategoryFragment.this.openPreview(clickedCategory);
        return;
      }
      ImageCategoryFragment.this.reloadCategory(clickedCategory);
    }
  };
  private DetailSectionHolder uploadWidget;
  
  /**
   * Returns the current category node itself.
   */
  public ImageCategory createServerInterfaces()
  {
    return category;
  }
  
  /**
   * Builds the two-line empty-state text, with each line styled by its own text appearance.
   */
  private CharSequence buildEmptyText()
  {
    SpannableStringBuilder builder = new SpannableStringBuilder();
    SpannableString firstLine = new SpannableString("当前分类暂无图片");
    firstLine.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_detail_image_empty_line1_text_style), 0, firstLine.length(), 17);
    builder.append(firstLine);
    builder.append("\n");
    SpannableString secondLine = new SpannableString("点击上方按钮，立即上传");
    secondLine.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_detail_image_empty_line2_text_style), 0, secondLine.length(), 17);
    builder.append(secondLine);
    return builder;
  }
  
  /**
   * Wraps the upload-invite layout in a headerless section holder. createContentView inflates the
   * layout when the section needs it, and bindHolder refreshes it on every bind so it follows the
   * current category.
   */
  private void createUploadWidget()
  {
    uploadWidget = DetailSectionHolder.create(getActivity(), new DetailSectionItem("")
    {
      @Override
      protected View createContentView()
      {
        // Inflated against listView only for layout params, so listView must already be set;
        // onViewCreated ensures this by finding the list before creating the widget.
        View view = LayoutInflater.from(ImageCategoryFragment.this.getActivity()).inflate(R.layout.hotel_view_invite_upload_picture_layout, listView, false);
        inviteView = view;
        inviteText = ((TextView)view.findViewById(R.id.mInviteText));
        refreshInviteView();
        return view;
      }
      
      public View getHeaderView()
      {
        return null;
      }
      
      @Override
      public void bindHolder(DetailSectionHolder holder)
      {
        refreshInviteView();
      }
    }, false);
  }
  
  /**
   * Bit 0x1 of the category flag shows the invite row and bit 0x2 shows its tag. For example, flag
   * 3 shows both, while flag 2 hides the whole row. Requires inviteView and category to be
   * non-null.
   */
  final void refreshInviteView()
  {
    inviteView.setOnClickListener(clickListener);
    View tagView = inviteView.findViewById(R.id.mTag);
    int flag = category.getFlag();
    tagView.setVisibility((flag & 0x2) != 0 ? View.VISIBLE : View.GONE);
    inviteText.setText(category.getInviteText());
    inviteView.setVisibility((flag & 0x1) != 0 ? View.VISIBLE : View.GONE);
  }
  
  @Override
  protected void loadData()
  {
    // Sections are cleared first so repeated calls never duplicate them.
    adapter.clearSections();
    if (category == null)
    {
      adapter.notifyDataSetChanged();
      return;
    }
    // The upload widget exists only after onViewCreated. It is added only when flag bit 0x1 is
    // set, matching the visibility rule in refreshInviteView.
    if ((uploadWidget != null) && ((category.getFlag() & 0x1) != 0)) {
      adapter.addSection(uploadWidget);
    }
    for (ImageSection section : category.getImageSections())
    {
      List imageList = section.getImageList();
      TileAdapter<ImageCategory> imageItem = (TileAdapter<ImageCategory>)ListAdapterManager.newInstance().getAdapter(ImageCategory.class, imageList);
      // Each ImageSection becomes an expanded section whose header shows only when the section has
      // a header flag and a non-empty label.
      DetailSectionHolder sectionHolder = new HeaderItemBuilder().setAdapter(imageItem).setExpanded(true).setHeaderVisible((section.mHasHeader) && (!TextUtils.isEmpty(section.getLabel()))).setSectionItem(new DetailSectionItem(section.getLabel())).build();
      imageItem.setOnTileClickListener(itemListener);
      adapter.addSection(sectionHolder);
    }
    adapter.notifyDataSetChanged();
    if (emptyView != null)
    {
      // The empty message follows the whole category's image count, not the number of sections.
      emptyView.setVisibility(category.getImageCount() > 0 ? View.GONE : View.VISIBLE);
    }
  }
  
  private void reloadCategory(ImageCategory newCategory)
  {
    // setCategory already rebuilds the sections; the title is updated next, and the adapter is
    // then invalidated so the ListView drops its current rows.
    setCategory(newCategory);
    updateTitle(category);
    adapter.notifyDataSetInvalidated();
  }
  
  /**
   * Logs the tap, then previews every sibling of the tapped file, starting at the tapped one.
   * Requires imageCategory.mParent to be non-null.
   */
  final void openPreview(ImageCategory imageCategory)
  {
    CtripActionLogUtil.logCode("c_small_photo");
    List<HotelBasicImageViewModel> subImages = imageCategory.mParent.getSubImages();
    // position of the tapped image among its siblings
    int index = 0;
    // Matches by reference; if no sibling is the same object, index ends equal to
    // subImages.size().
    while (index < subImages.size() && subImages.get(index) != imageCategory.mValue) {
      index++;
    }
    ArrayList<ImageEditor.EditResult> editResults = (ArrayList<ImageEditor.EditResult>)toEditResults(subImages);
    Intent intent = new Intent(getActivity(), HotelImagePreviewActivity.class);
    intent.putExtra("all_images", editResults);
    intent.putExtra("current_index", index);
    intent.putExtra("can_delete", false);
    // When this fragment is nested, the preview is started from the parent fragment, so the result
    // goes to the parent's onActivityResult.
    Fragment target = getParentFragment() != null ? getParentFragment() : this;
    target.startActivityForResult(intent, 102);
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Only handles results for request code 102, the preview started above, and only when they
    // carry data.
    if ((requestCode != 102) || (data == null)) {
      return;
    }
    scrollToIndex(data.getIntExtra("index", 0));
  }
  
  private void scrollToIndex(int index)
  {
    // Halves the image index to get the list row: a returned index of 5 selects row 2, and an
    // index of 0 selects row 0.
    listView.setSelection(index / 2);
  }
  
  /**
   * Fills one preview entry per image with its large URL, title, comment, upload time and
   * uploader. The order is kept so preview indexes match subImages.
   */
  private List<ImageEditor.EditResult> toEditResults(List<HotelBasicImageViewModel> images)
  {
    List<ImageEditor.EditResult> results = new ArrayList<ImageEditor.EditResult>();
    for (HotelBasicImageViewModel image : images)
    {
      ImageEditor.EditResult editResult = new ImageEditor.EditResult();
      editResult.setPath(image.largeUrl);
      editResult.setTitle(image.imageTitle);
      editResult.setImageSimpleComment(image.mScreenComment);
      editResult.setUploadTime(image.mUploadTime);
      editResult.setmUploadUserId(image.mScreenUploader);
      results.add(editResult);
    }
    return results;
  }
  
  @Override
  public void onAttach(Activity activity)
  {
    super.onAttach(activity);
    // The title bar belongs to the host activity, so it is looked up there; updateTitle does
    // nothing when the title bar is not found.
    titleView = ((CtripTitleView)activity.findViewById(R.id.mTitleView));
  }
  
  public void setCategory(ImageCategory newCategory)
  {
    // Public entry point, and also the way reloadCategory and finishServiceCall switch nodes.
    category = newCategory;
    loadData();
  }
  
  private void updateTitle(ImageCategory imageCategory)
  {
    if ((titleView == null) || (imageCategory == null)) {
      return;
    }
    // For example, a group "Rooms" holding 12 images is shown as "Rooms(12)".
    titleView.setTitleText(imageCategory.imageGroupName + "(" + imageCategory.getImageCount() + ")");
  }
  
  public boolean hasLoadingView()
  {
    // True when the shown node has a parent that finishServiceCall can step up to. Requires
    // category to be non-null.
    return category.mParent != null;
  }
  
  public boolean finishServiceCall()
  {
    // Replaces the shown node with its parent and updates the title. At the root this sets
    // category to null, which empties the list and leaves the title unchanged. Always returns
    // true.
    setCategory(category.mParent);
    updateTitle(category);
    return true;
  }
  
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.hotel_fragment_image_category_layout, container, false);
  }
  
  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
  {
    // Order matters here: the list and empty view are found first, then the upload widget is
    // created, then loadData runs so the widget can be included.
    super.onViewCreated(view, savedInstanceState);
    // A clickable root consumes touches, so they do not reach views underneath.
    view.setClickable(true);
    listView = ((ListView)view.findViewById(R.id.mListView));
    emptyView = ((TextView)view.findViewById(android.R.id.empty));
    emptyView.setText(buildEmptyText());
    listView.setAdapter(adapter);
    createUploadWidget();
    loadData();
  }
  
  @Override
  protected boolean shouldReloadOnResume()
  {
    return false;
  }
  
  @Override
  protected SenderResultModel getSenderModel()
  {
    return null;
  }
}
