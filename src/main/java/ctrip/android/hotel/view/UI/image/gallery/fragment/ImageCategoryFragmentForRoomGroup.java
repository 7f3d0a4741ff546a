/*
 * Shows the images of one image category as a grouped list of tile grids inside a gallery.
 * `onViewCreated` reads the user-mode flag, binds the inherited adapter to the list and calls
 * `onRefresh`, which empties the `GroupListAdapter` and rebuilds its sections from
 * `mImageCategory`. For category id 9 outside user mode, every child category that has sections
 * gets its own tile grid. Each such grid has a titled header with the image count, and shows at
 * most four tiles until a "more" row expands it. Otherwise the chosen section becomes a single
 * grid. A tip row closes the list, and every tile reports clicks to one shared listener that opens
 * upload or preview.
 */
package ctrip.android.hotel.view.UI.image.gallery.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.sender.database.HotelDBUtils;
import ctrip.android.hotel.view.UI.detail.adapter.GroupListAdapter;
import ctrip.android.hotel.view.UI.detail.adapter.ListAdapterManager;
import ctrip.android.hotel.view.UI.detail.adapter.TileAdapter;
import ctrip.android.hotel.view.common.widget.AdapterInfo;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.ImageCategory;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.ImageSection;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.List;

public class ImageCategoryFragmentForRoomGroup extends ImageCategoryBaseFragment {
    /**
     * Read from the "isUser" argument in onViewCreated; true picks section id 2 instead of 1 and
     * turns off the per-group layout for category id 9.
     */
    private boolean isUserMode = false;

    /**
     * The flag goes into the arguments bundle, so it is read back in onViewCreated rather than
     * held in a field set here.
     */
    public static ImageCategoryFragmentForRoomGroup newInstance(boolean isUser) {
        ImageCategoryFragmentForRoomGroup imageCategoryFragment = new ImageCategoryFragmentForRoomGroup();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isUser", isUser);
        imageCategoryFragment.setArguments(bundle);
        return imageCategoryFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean interceptBack() {
        // Claims the back press only while the shown category has a parent category; with no
        // category loaded it returns false.
        return mImageCategory != null && mImageCategory.mParent != null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The flag must be read before initListView and onRefresh, because onRefresh chooses the
        // section by it.
        Bundle argument = getArguments();
        if (argument != null) {
            isUserMode = argument.getBoolean("isUser", false);
        }

        initListView();

        onRefresh();
    }

    @Override
    protected void initListView() {
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void onRefresh() {
        // Without an adapter or an attached activity nothing can be built, so the previous
        // contents stay as they are.
        if (mAdapter == null || getActivity() == null) return;

        // The inherited adapter is assumed to be a GroupListAdapter; clean() drops the old
        // sections so repeated refreshes do not stack duplicates.
        final GroupListAdapter adapter = (GroupListAdapter) mAdapter;
        adapter.clean();

        // With no category loaded the list is shown empty, and the empty-view handling further
        // down is skipped.
        if (mImageCategory == null) {
            mAdapter.notifyDataSetChanged();
            return;
        }

        // Added before any section so the placeholder header stays at the top of the rebuilt list.
        addEmptyHeaderContainer();

        ImageSection section = mImageCategory.getImageSectionById(isUserMode ? 2 : 1);

        // A missing section or one with id 11 adds no grid and no tip row; the list is still
        // notified and the empty view is still updated below.
        if (section != null && section.getId() != 11) {
            // Category id 9 takes its list from getImageListWithImmediatelyList; this list feeds
            // the single-grid branch further down.
            List<ImageCategory> data = selectImageList(mImageCategory.mId, section);

            // 如果是房型列表，设置隐藏图片title
            if (getActivity() != null && mImageCategory.mId == 9 && !isUserMode) {
                // 房型合并展示处理
                List<ImageCategory> categories = section.getImageList();

                // Each child category with at least one section becomes its own block: a header, a
                // tile grid and, when collapsed, a "more" row.
                for (final ImageCategory category : categories) {
                    if (category.getImageSections().size() > 0) {
                        ImageSection imageSection = category.getImageSectionById(isUserMode ? 2 : 1);
                        final List<ImageCategory> imageList = imageSection.getImageList();
                        for (ImageCategory image : imageList) {
                            image.mValue.isHideTitle = true;
                        }

                        // count is the full image total even when only four tiles show. For 7
                        // images the header reads "(7)", four tiles appear, and the more row
                        // offers 3.
                        final int count = imageList.size();
                        List<ImageCategory> splitList = null;
                        // subList returns a view of the first four images rather than a copy.
                        if (count > 4) {
                            splitList = imageList.subList(0, 4);
                        }

                        ListAdapterManager manager = ListAdapterManager.newInstance();
                        List<ImageCategory> showCategories = splitList;
                        // isSpreaded lives on the category object, so a group expanded once stays
                        // expanded through later refreshes.
                        if (splitList == null || category.isSpreaded) {
                            showCategories = imageList;
                        }
                        final TileAdapter tileAdapter = (TileAdapter) manager.getAdapter(ImageCategory.class, showCategories, null);
                        // A header is shown only when the group has a non-empty name;
                        // CategoryHeaderCreator fills in the title and count.
                        AdapterInfo adapterInfo = new AdapterInfo.Builder().buildAdapter(tileAdapter).buildShowByDefault(true).buildHasHeader(!StringUtil.emptyOrNull(category.imageGroupName)).buildHeaderCreator(new CategoryHeaderCreator(category, count)).build();
                        tileAdapter.setOnTileClickListener(tileClickListener);
                        adapter.addAdapterInfo(adapterInfo);

                        // The expand row is added only while the group is still collapsed and has
                        // more than four images.
                        if (count > 4 && !category.isSpreaded && splitList != null) {
                            AdapterInfo adapterInfo1 = AdapterInfo.buildEmptyAdapterInfo(getActivity(), new AdapterInfo.HeaderCreator("more") {
                                @Override
                                protected View createSimpleHeader() {
                                    return View.inflate(getActivity(), R.layout.a_hotel_order_detail_image_expand_view, null);
                                }

                                @Override
                                public void handleHeader(AdapterInfo adapterInfo) {
                                    View headerView = adapterInfo.mHeaderView;
                                    if (headerView == null) return;
                                    TextView info = (TextView) headerView.findViewById(R.id.imagegallery_roomcate_title);
                                    final View expand = headerView.findViewById(R.id.imagegallery_roomcate_expand);
                                    // Remaining count shown in the row, for example 6 images gives
                                    // 6 - 4 = 2.
                                    info.setText(getString(R.string.more_room_photo, count - 4));
                                    expand.setVisibility(category.isSpreaded ? View.GONE : View.VISIBLE);
                                    expand.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            HotelActionLogUtil.logCode("c_roomimagelist_open");
                                            // Swaps the full list into the tile adapter and marks
                                            // the group expanded. Both adapters are notified
                                            // because the outer list must recount its rows once
                                            // the grid grows.
                                            tileAdapter.setData(imageList);
                                            category.isSpreaded = true;
                                            expand.setVisibility(View.GONE);
                                            tileAdapter.notifyDataSetChanged();
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            }, false);
                            adapter.addAdapterInfo(adapterInfo1);
                        }
                    }
                }

            } else {
                ListAdapterManager manager = ListAdapterManager.newInstance();
                TileAdapter tileAdapter = (TileAdapter) manager.getAdapter(ImageCategory.class, data, null);
                AdapterInfo adapterInfo = new AdapterInfo.Builder().buildAdapter(tileAdapter).buildShowByDefault(true).buildHasHeader(false).buildHeaderCreator(new LabelHeaderCreator(section.getLabel())).build();
                tileAdapter.setOnTileClickListener(tileClickListener);
                adapter.addAdapterInfo(adapterInfo);
            }
            // Tip row appended after the sections for any section that was built, in either
            // branch.
            AdapterInfo tip = AdapterInfo.buildEmptyAdapterInfo(getActivity(), new AdapterInfo.HeaderCreator("") {
                @Override
                protected View createSimpleHeader() {
                    return View.inflate(getActivity(), R.layout.detail_gallery_room_tip, null);
                }

                @Override
                public void handleHeader(AdapterInfo adapterInfo) {
                    super.handleHeader(adapterInfo);

                    TextView textView = (TextView) adapterInfo.mHeaderView.findViewById(R.id.gallery_room_tip_text);
                    // Looks up the remark text by a fixed id; when nothing comes back, the text
                    // from the layout is left in place.
                    final String specialOfferRemarkByID = HotelDBUtils.getRemarkSpecialOfferByID(152060, true);
                    if (!StringUtil.emptyOrNull(specialOfferRemarkByID)) {
                        textView.setText(specialOfferRemarkByID);
                    }
                }

                @Override
                public View onCreatePinnedHeaderView() {
                    return null;
                }
            }, false);
            adapter.addAdapterInfo(tip);
        }
        mAdapter.notifyDataSetChanged();

        if (mEmptyView != null) {
            // Visibility follows the category's total image count, not the rows just added; with
            // zero images the empty view shows.
            mEmptyView.setVisibility(mImageCategory.getImageCount() > 0 ? View.GONE : View.VISIBLE);
        }
        if (mListView != null) {
            // Each refresh returns the list to its first row.
            mListView.smoothScrollToPosition(0);
        }
    }

    private List<ImageCategory> selectImageList(int categoryId, ImageSection section) {
        return categoryId == 9 ? section.getImageListWithImmediatelyList() : section.getImageList();
    }

    /**
     * One listener is shared by every tile adapter created in onRefresh.
     */
    private TileAdapter.OnTileClickListener<ImageCategory> tileClickListener = new TileAdapter.OnTileClickListener<ImageCategory>() {
        @Override
        public void onTileClicked(ImageCategory data, int position, View view) {
            onTileClick(data, position, view);
        }

        public void onTileClick(ImageCategory data, int position, View view) {
            // An upload placeholder tile opens the invitation, a single file is previewed alone,
            // and any other tile is previewed with its sub-images.
            if (data.isNeedUploadCategory) {
                openUploadPictureInvitationViewClick();
            } else if (data.isFile()) {
                preview(data);
            } else {
                preview(data, data.getSubImages());
            }
        }
    };

    /**
     * Builds the header for one room group, showing the group name and its full image count.
     */
    protected class CategoryHeaderCreator extends AdapterInfo.HeaderCreator {
        private ImageCategory category;
        private int count;

        public CategoryHeaderCreator(ImageCategory category, int count) {
            // The group name passed to the base class comes back as mLabel when the title is
            // built.
            super(category.imageGroupName);
            this.category = category;
            this.count = count;
        }

        @Override
        protected View createSimpleHeader() {
            return View.inflate(getActivity(), R.layout.a_hotel_gallery_category_header, null);
        }

        @Override
        public void handleHeader(AdapterInfo adapterInfo) {
            super.handleHeader(adapterInfo);

            final View headerView = adapterInfo.mHeaderView;
            // Any click listener is removed, so tapping the group title does nothing.
            headerView.setOnClickListener(null);
            final TextView titleView = (TextView) headerView.findViewById(R.id.gallery_category_title);
            final TextView subTitleView = (TextView) headerView.findViewById(R.id.gallery_category_sub_title);
            final TextView tagView = (TextView) headerView.findViewById(R.id.gallery_category_tag);
            subTitleView.setVisibility(View.GONE);
            tagView.setVisibility(View.GONE);
            // For example, a group named "Deluxe" with 7 images shows "Deluxe(7)".
            titleView.setText(mLabel + "(" + count + ")");
            // Posted so that the title has been laid out and getLineCount reflects the real
            // wrapping before the height is picked.
            titleView.post(new Runnable() {
                @Override
                public void run() {
                    // With the tag and subtitle hidden as above, the else branch applies: 61dp
                    // when the title wraps past two lines, 42dp otherwise. The 78dp case applies
                    // only if one of them is visible.
                    float height = 61f;
                    int lineCount = titleView.getLineCount();
                    if (tagView.getVisibility() == View.VISIBLE || subTitleView.getVisibility() == View.VISIBLE) {
                        if (lineCount > 2) {
                            height = 78f;
                        }
                    } else {
                        if (lineCount > 2) {
                            height = 61f;
                        } else {
                            height = 42f;
                        }
                    }
                    AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                            DeviceInfoUtil.getPixelFromDip(height));
                    headerView.setLayoutParams(layoutParams);
                }
            });
        }

        @Override
        public View onCreatePinnedHeaderView() {
            return null;
        }
    }
}
