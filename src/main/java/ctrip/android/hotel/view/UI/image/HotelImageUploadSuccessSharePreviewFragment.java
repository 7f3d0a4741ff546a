/*
 * Shows a page after an image upload: a list of the chosen local images with their category and
 * description, headed by the hotel name and ending with a QR code for the hotel's share link.
 * Upload details come from a HotelPicUploadSuccessfulCacheBean held in the Session, and file paths
 * come from the intent's selected_file_list. onCreate reads both before onViewCreated builds the
 * list, since the header, footer and adapter depend on them. A tap on the header, the footer or
 * any row closes the activity. ShareHelper builds the share URL and resolves category names.
 */
package ctrip.android.hotel.view.UI.image;

import ctrip.android.hotel.contract.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.model.model.HotelImageSubCategory;
import ctrip.android.hotel.model.model.HotelImageUrlModel;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.common.tools.urlmanager.HotelStaticUrlManager;
import ctrip.android.hotel.viewmodel.image.upload.HotelPicUploadSuccessfulCacheBean;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class HotelImageUploadSuccessSharePreviewFragment extends CtripServiceFragment{

    /**
     * Share types for buildShareUrl, each adding its own source_from_tag query; any other value
     * adds none.
     */
    public static final int SHARE_TYPE_WEIXIN = 1;
    public static final int SHARE_TYPE_WEIXIN_FRIEND = 2;
    public static final int SHARE_TYPE_WEIBO= 3;
    public static final int SHARE_TYPE_QQ = 4;
    /**
     * Local paths of the uploaded images; each also serves as a key into the cache bean's
     * imageUrlModelMap.
     */
    private ArrayList<String> selectedFiles = new ArrayList<>();
    ShareAdapter adapter;
    ListView listView;
    private HotelPicUploadSuccessfulCacheBean cacheBean;
    int imageSize;
    int maxImageSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the session under this key.
        cacheBean = (HotelPicUploadSuccessfulCacheBean) Session.getSessionInstance().getAttribute("HotelPicUploadSuccessfulCacheBean_sessionCache");
        if(getActivity().getIntent() != null) {
            ArrayList<String> arrayList = getActivity().getIntent().getStringArrayListExtra("selected_file_list");
            if (arrayList != null) {
                selectedFiles.addAll(arrayList);
            }
        }


        // Side length of each square image: window width minus 10dp on each side. For example, a
        // 1080px-wide window at 3x density gives 1080 - 2*30 = 1020px.
        imageSize = DeviceUtil.getWindowWidth() - DeviceInfoUtil.getPixelFromDip(10f) * 2;
        maxImageSize = imageSize;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_image_upload_success_share_pre_fragment, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // On M and later, the status bar gets a light background with dark icons; on Lollipop
        // through L-MR1, the gray-title-bar helper is used instead; older versions are left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            CtripStatusBarUtil.setStatusBarColor(getActivity(), Color.parseColor("#F7F7F7"));
            CtripStatusBarUtil.setStatusBarLightMode(getActivity(), true);
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CtripStatusBarUtil.setStatusBarForGrayTitleBar(getActivity());
        }
        listView = (ListView)(view.findViewById(R.id.share_list));
        adapter = new ShareAdapter();
        // A share type of -1 yields the share URL without any source tag.
        setupListHeaderFooter(this.getActivity(), listView, cacheBean, ShareHelper.buildShareUrl(cacheBean, -1));
        super.onViewCreated(view, savedInstanceState);
    }


    private void setupListHeaderFooter(final Context context, ListView listView, HotelPicUploadSuccessfulCacheBean submitResult, final String qrUrl) {

        View header = LayoutInflater.from(context).inflate(R.layout.hotel_image_share_list_header_view, null);
        // The header spans the full window width and is a fixed 168dp tall.
        AbsListView.LayoutParams param = new AbsListView.LayoutParams(DeviceUtil.getWindowWidth(), DeviceInfoUtil.getPixelFromDip(168f));
        header.setLayoutParams(param);
        TextView title = (TextView)(header.findViewById(R.id.title));
        title.setText(submitResult.hotelName);
        listView.addHeaderView(header);

        View footer = LayoutInflater.from(context).inflate(R.layout.hotel_image_share_list_footer_view, null);
        ImageView qr = (ImageView)(footer.findViewById(R.id.qr_code));
        // The QR bitmap comes from the qrcode/createQRImage service reached through Bus, and it
        // encodes the untagged share URL.
        Bitmap bitmap = (Bitmap) Bus.callData(getActivity(), "qrcode/createQRImage", new Object[]{ShareHelper.buildShareUrl(cacheBean, -1)});
        if(qr != null)
            qr.setImageBitmap(bitmap);
        listView.addFooterView(footer);

        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        // The header and footer are added before the adapter, which ListView requires on older
        // Android versions.
        this.listView.setAdapter(adapter);

    }


    /**
     * Provides one row per selected file; the ListView places the header and footer rows around
     * them.
     */
    private class ShareAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return selectedFiles.size();
        }

        @Override
        public Object getItem(int i) {
            return selectedFiles.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call, so the passed-in recycled view is not reused.
            view = LayoutInflater.from(getContext()).inflate(R.layout.hotel_image_share_list_item_view, null);
            String fileName = (String)getItem(i);
            // The model may be missing for a file; in that case the category and description both
            // stay hidden.
            HotelImageUrlModel hotelImageUrlModel = cacheBean.uploadImageViewModel.imageUrlModelMap.get(fileName);
            ImageView imageView = (ImageView)(view.findViewById(R.id.icon));
            String fileUri = String.format("file://%s", fileName);
            CtripImageLoader.getInstance().displayImage(fileUri, imageView);

            imageView.getLayoutParams().height = imageSize;
            imageView.getLayoutParams().width = imageSize;

            String desc =  "";
            int cate = -1;

            if(hotelImageUrlModel !=  null){
                cate = hotelImageUrlModel.imageCategory;
                desc = hotelImageUrlModel.imageDescription;
            }

            TextView category = (TextView)(view.findViewById(R.id.image_category));
            // Only positive category ids are looked up and shown.
            if(cate > 0) {
                category.setText(ShareHelper.findCategoryName(cacheBean.imageCategoryInfo, hotelImageUrlModel.imageCategory));
                category.setVisibility(View.VISIBLE);
            }else {
                category.setVisibility(View.GONE);
            }
            TextView desc_t = (TextView)(view.findViewById(R.id.image_desc));
            if(!StringUtil.emptyOrNull(desc)) {
                desc_t.setText(desc);
                desc_t.setVisibility(View.VISIBLE);
            }else {
                desc_t.setVisibility(View.GONE);
            }
            return view;
        }
    }

    public static class ShareHelper {

        /**
         * Chooses the inland or overseas base URL from hotelDataType (0 means inland), appends
         * hotelId + ".html", then adds the share type's tag. For example, hotelId 42 with
         * SHARE_TYPE_QQ gives base + "42.html?source_from_tag=QQpicture". A null result or
         * liteModel gives an empty string.
         */
        public static String buildShareUrl(HotelPicUploadSuccessfulCacheBean result, int shareType) {
            String url = "";

            if(result == null || result.liteModel == null)
                return url;
            int hotelId = result.liteModel.hotelID;

            if (result.liteModel.hotelDataType == 0)
                url = HotelStaticUrlManager.getInstance().getUrl("share_hotel_inland") + hotelId + ".html";
            else
                url = HotelStaticUrlManager.getInstance().getUrl("share_hotel_oversea") + hotelId + ".html";

            if (shareType == SHARE_TYPE_WEIXIN) {
                url = String.format("%s%s", url, "?source_from_tag=wechatpicture");
            } else if (shareType == SHARE_TYPE_WEIXIN_FRIEND) {
                url = String.format("%s%s", url, "?source_from_tag=wechatfriendcirclepicture");
            } else if (shareType == SHARE_TYPE_QQ) {
                url = String.format("%s%s", url, "?source_from_tag=QQpicture");
            } else if (shareType == SHARE_TYPE_WEIBO) {
                url = String.format("%s%s", url, "?source_from_tag=blogpicture");
            }

            return url;
        }

        /**
         * Scans the list in order and returns the name of the first entry whose iD matches, or an
         * empty string if none does.
         */
        public static String findCategoryName(ArrayList<HotelImageSubCategory> categories, int id) {
            String name = "";
            int len = categories.size();
            for(int index = 0; index < len; ++index) {
                HotelImageSubCategory item = categories.get(index);
                if(item.iD == id) {
                    name = item.name;
                    break;
                }
            }

            return name;
        }
    }
}
