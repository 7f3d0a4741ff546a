package ctrip.android.hotel.view.common.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.basebusiness.sotp.Sender;
import ctrip.android.basebusiness.sotp.SenderCallBack;
import ctrip.android.basebusiness.sotp.SenderTask;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.hotel.dispatch.plugin.HotelRNHostUtil;
import ctrip.android.hotel.model.HotelShopModeInfoRequest;
import ctrip.android.hotel.model.HotelShopModeInfoResponse;
import ctrip.android.hotel.model.model.HotelShopModelInfoDetail;
import ctrip.android.hotel.model.model.VisaInfoItem;
import ctrip.android.hotel.storage.database.HotelDBUtils;
import ctrip.android.hotel.storage.session.Session;
import ctrip.android.hotel.view.UI.abt.HotelABTMaping;
import ctrip.android.hotel.view.UI.image.HotelPhotoViewActivity;
import ctrip.android.hotel.view.common.widget.label.HotelSaleTagHolder;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.ui.gallery.ImageItem;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.business.sotp.CtripServerManager;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Static helpers for hotel screens. Each method first asks ASMUtils for a replacement under its
 * own index. When one is returned, it receives the arguments and the local body is skipped.
 */
public class HotelUtils {

    private static String cachedText = "";

    private static final String[] starLevelNames = {"一星级", "二星级", "三星级", "四星级", "五星级"};


    /**
     * Reports the hotel's shop-mode flag through the given message. The handler always receives an
     * Integer: the first detail's showShopMode on success, 0 on failure. The context must be a
     * FragmentActivity, or the cast at the end throws.
     */
    public static void requestHotelShopMode(final HotelShopModeInfoRequest request, final Message message, final Context context) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 217) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 217).accessFunc(217, new Object[]{request, message, context}, null);
            return;
        }
        BusinessRequestEntity businessRequestEntity = BusinessRequestEntity.getInstance();
        businessRequestEntity.setRequestBean(request);
        SenderResultModel senderResultModel = Sender.createSenderResult("requestHotelShopMode");
        Sender.senderService(senderResultModel, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask senderTask, int i) {
                if (ASMUtils.getInterface("cc37a3dff7fcbd5a10f2c8c21b50c040", 1) != null) {
                    return ((Boolean) ASMUtils.getInterface("cc37a3dff7fcbd5a10f2c8c21b50c040", 1).accessFunc(1, new Object[]{senderTask, new Integer(i)}, this)).booleanValue();
                }
                HotelShopModeInfoResponse hotelShopModeInfoResponse = (HotelShopModeInfoResponse) senderTask.getResponseEntityArr()[0].getResponseBean();
                ArrayList<HotelShopModelInfoDetail> arrayList = hotelShopModeInfoResponse.hotelShopModelInfo;
                // Only the first detail counts. An empty list leaves the value at 0, the same as a
                // failed request.
                int i2 = 0;
                if (arrayList.size() > 0) {
                    i2 = arrayList.get(0).showShopMode;
                }
                // Autoboxed, so the receiving handler has to read obj as an Integer.
                message.obj = i2;
                message.sendToTarget();
                return false;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int i) {
                if (ASMUtils.getInterface("cc37a3dff7fcbd5a10f2c8c21b50c040", 2) != null) {
                    return ((Boolean) ASMUtils.getInterface("cc37a3dff7fcbd5a10f2c8c21b50c040", 2).accessFunc(2, new Object[]{senderTask, new Integer(i)}, this)).booleanValue();
                }
                // Failure posts 0 rather than leaving obj unset, so the handler sees the same
                // value as for a hotel whose first detail reports 0.
                message.obj = 0;
                message.sendToTarget();
                return false;
            }
        }, new BusinessRequestEntity[]{businessRequestEntity});
        CtripBussinessExchangeModel.BussinessSendModelBuilder bussinessSendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        // No progress dialog and no cover over the page, and the user may cancel the request.
        bussinessSendModelBuilder.setJumpFirst(false);
        bussinessSendModelBuilder.setbShowProcess(false);
        bussinessSendModelBuilder.setbShowCover(false);
        bussinessSendModelBuilder.setbIsCancleable(true);
        CtripBussinessExchangeModel create = bussinessSendModelBuilder.create();
        create.addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String str, ResponseModel responseModel, boolean z) {
                if (ASMUtils.getInterface("8c3445f83aca2a8624d831cf247ad825", 1) != null) {
                    ASMUtils.getInterface("8c3445f83aca2a8624d831cf247ad825", 1).accessFunc(1, new Object[]{str, responseModel, new Byte(z ? (byte) 1 : (byte) 0)}, this);
                } else {
                    super.bussinessSuccess(str, responseModel, z);
                }
            }

            @Override
            public void bussinessFail(String str, ResponseModel responseModel, boolean z) {
                if (ASMUtils.getInterface("8c3445f83aca2a8624d831cf247ad825", 2) != null) {
                    ASMUtils.getInterface("8c3445f83aca2a8624d831cf247ad825", 2).accessFunc(2, new Object[]{str, responseModel, new Byte(z ? (byte) 1 : (byte) 0)}, this);
                } else {
                    super.bussinessFail(str, responseModel, z);
                }
            }
        });
        // Sending starts only here, after both sets of callbacks are attached.
        CtripServerManager.getTargetNow(create, null, (FragmentActivity) context);
    }

    public static DisplayImageOptions getImageLoaderOptions() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 218) != null) {
            return (DisplayImageOptions) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 218).accessFunc(218, new Object[0], null);
        }
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }

    /**
     * Parses a JSON object string into a Map. Any parse error is logged and yields null, and so
     * does a top-level JSON array, whose failed cast is caught too. Callers must check for null.
     */
    public static Map transfer2Map(String str) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 219) != null) {
            return (Map) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 219).accessFunc(219, new Object[]{str}, null);
        }
        try {
            return (Map) com.alibaba.fastjson.JSONObject.parse(str);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * False until setUserWifiConfiguration has stored a value in the session.
     */
    public static boolean getUserWifiConfiguration() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 220) != null) {
            return ((Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 220).accessFunc(220, new Object[0], null)).booleanValue();
        }
        // This key must stay identical to the one written in setUserWifiConfiguration.
        Object attribute = Session.getSessionInstance().getAttribute("shop_wifi_config");
        return attribute != null && ((Boolean) attribute).booleanValue();
    }

    public static void setUserWifiConfiguration(boolean z) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 221) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 221).accessFunc(221, new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, null);
        } else {
            Session.getSessionInstance().putAttribute("shop_wifi_config", Boolean.valueOf(z));
        }
    }

    public static boolean isEnterHotCitySelectPageRecommendTipABTest() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 222) != null) {
            return ((Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 222).accessFunc(222, new Object[0], null)).booleanValue();
        }
        return HotelABTMaping.ABT_HOD_RMCS.isHitB();
    }

    /**
     * Opens the visa list page with the given items and title. A null or empty list does nothing.
     */
    public static void gotoVisaDetail(ArrayList<VisaInfoItem> arrayList, String str) {
        String str2;
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 223) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 223).accessFunc(223, new Object[]{arrayList, str}, null);
        } else if (arrayList == null || arrayList.size() == 0) {
        } else {
            HashMap hashMap = new HashMap();
            hashMap.put("data", arrayList);
            hashMap.put("headerTitle", str);
            // The list goes under "data" next to the title. The JSON is then URL-encoded so it can
            // travel as a single parameter value.
            String jSONString = JSON.toJSONString(hashMap);
            try {
                str2 = URLEncoder.encode(jSONString, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // If encoding fails, visaData is left out of the parameters and the page still
                // opens with the title.
                str2 = null;
            }
            HashMap hashMap2 = new HashMap();
            hashMap2.put("CRNModuleName", "hotelorder");
            hashMap2.put("initialPage", "ListVisaPage");
            hashMap2.put("isHideNavBar", "YES");
            hashMap2.put("hideDefaultLoading", "YES");
            hashMap2.put("platform", "android");
            hashMap2.put("headerTitle", str);
            if (!StringUtil.emptyOrNull(str2)) {
                hashMap2.put("visaData", str2);
            }
            // Opens with the application context from FoundationContextHolder, not a caller's
            // context.
            CtripH5Manager.openUrl(FoundationContextHolder.context, HotelRNHostUtil.Companion.getUrl("/rn_hotelOrder/main.js?CRNType=1", hashMap2), "");
        }
    }

    /**
     * A null view, a view without a context, or empty text leaves the view untouched, including
     * its old text.
     */
    public static void setStyle1(TextView textView, String str, boolean z) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 224) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 224).accessFunc(224, new Object[]{textView, str, new Byte(z ? (byte) 1 : (byte) 0)}, null);
        } else if (textView == null || textView.getContext() == null || StringUtil.emptyOrNull(str)) {
        } else {
            TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(textView.getContext(), 906690821);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
            // The span covers the whole text. 17 is SPAN_INCLUSIVE_EXCLUSIVE.
            spannableStringBuilder.setSpan(textAppearanceSpan, 0, spannableStringBuilder.length(), 17);
            textView.setBackgroundDrawable(HotelSaleTagHolder.generateListNewPriceSaleTagDrawable(true, z));
            // Padding is 4dp left and right and 1.5dp top and bottom, converted to pixels for the
            // screen density.
            int pixelFromDip = DeviceUtil.getPixelFromDip(4.0f);
            int pixelFromDip2 = DeviceUtil.getPixelFromDip(1.5f);
            textView.setPadding(pixelFromDip, pixelFromDip2, pixelFromDip, pixelFromDip2);
            textView.setIncludeFontPadding(false);
            // 1 is Typeface.BOLD. Passing a null typeface keeps the default font family.
            textView.setTypeface(null, 1);
            textView.setText(spannableStringBuilder);
        }
    }

    /**
     * Identical to setStyle1 except that the first flag passed to
     * generateListNewPriceSaleTagDrawable is false.
     */
    public static void setStyle2(TextView textView, String str, boolean z) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 225) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 225).accessFunc(225, new Object[]{textView, str, new Byte(z ? (byte) 1 : (byte) 0)}, null);
        } else if (textView == null || textView.getContext() == null || StringUtil.emptyOrNull(str)) {
        } else {
            TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(textView.getContext(), 906690821);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
            spannableStringBuilder.setSpan(textAppearanceSpan, 0, spannableStringBuilder.length(), 17);
            textView.setBackgroundDrawable(HotelSaleTagHolder.generateListNewPriceSaleTagDrawable(false, z));
            int pixelFromDip = DeviceUtil.getPixelFromDip(4.0f);
            int pixelFromDip2 = DeviceUtil.getPixelFromDip(1.5f);
            textView.setPadding(pixelFromDip, pixelFromDip2, pixelFromDip, pixelFromDip2);
            textView.setIncludeFontPadding(false);
            textView.setTypeface(null, 1);
            textView.setText(spannableStringBuilder);
        }
    }

    /**
     * Unlike setStyle1 and setStyle2, null or empty text is still set. z only chooses which text
     * appearance is applied.
     */
    public static void setStyle3(TextView textView, String str, boolean z) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 226) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 226).accessFunc(226, new Object[]{textView, str, new Byte(z ? (byte) 1 : (byte) 0)}, null);
        } else if (textView == null || textView.getContext() == null) {
        } else {
            textView.setText(str);
            if (z) {
                textView.setTextAppearance(textView.getContext(), 906690883);
            } else {
                textView.setTextAppearance(textView.getContext(), 906690876);
            }
        }
    }

    /**
     * Same shape as setStyle3, with a different pair of text appearances.
     */
    public static void setStyle4(TextView textView, String str, boolean z) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 227) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 227).accessFunc(227, new Object[]{textView, str, new Byte(z ? (byte) 1 : (byte) 0)}, null);
        } else if (textView == null || textView.getContext() == null) {
        } else {
            textView.setText(str);
            if (z) {
                textView.setTextAppearance(textView.getContext(), 906690823);
            } else {
                textView.setTextAppearance(textView.getContext(), 906690884);
            }
        }
    }

    /**
     * position is passed on unchanged as the starting index into imageItems. It is not checked
     * against the list size here.
     */
    public static void jumpPhotoBrowsPage(Context context, String str, ArrayList<ImageItem> arrayList, int i) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 228) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 228).accessFunc(228, new Object[]{context, str, arrayList, new Integer(i)}, null);
            return;
        }
        Intent intent = new Intent(context, HotelPhotoViewActivity.class);
        intent.putExtra("source", str);
        intent.putExtra("imageItems", arrayList);
        intent.putExtra("position", i);
        context.startActivity(intent);
    }

    /**
     * If the view has no layout params yet, nothing is loaded at all. The resize depends on those
     * params being present.
     */
    public static void displayImage(String str, final SimpleDraweeView simpleDraweeView, final int i) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 229) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 229).accessFunc(229, new Object[]{str, simpleDraweeView, new Integer(i)}, null);
            return;
        }
        final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        if (layoutParams != null) {
            BaseControllerListener<ImageInfo> baseControllerListener = new BaseControllerListener<ImageInfo>() {
                public void onFinalImageSet(String str2, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                    resizeView(str2, imageInfo, animatable);
                }

                public void onIntermediateImageSet(String str2, @Nullable ImageInfo imageInfo) {
                    logIntermediate(str2, imageInfo);
                }

                // Scales the view to the given width, keeping the image's aspect ratio
                public void resizeView(String str2, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                    if (ASMUtils.getInterface("40dcb1cbc7aba0112c66ab7f7eaeae2e", 1) != null) {
                        ASMUtils.getInterface("40dcb1cbc7aba0112c66ab7f7eaeae2e", 1).accessFunc(1, new Object[]{str2, imageInfo, animatable}, this);
                    } else if (imageInfo != null) {
                        int height = imageInfo.getHeight();
                        int width = imageInfo.getWidth();
                        // Height follows the fixed width i. For an 800x600 image and i = 400, the
                        // height is 600 * 400 / 800 = 300. The int cast truncates any fraction.
                        layoutParams.width = i;
                        layoutParams.height = (int) ((float) (height * i) / width);
                        simpleDraweeView.setLayoutParams(layoutParams);
                    }
                }

                public void logIntermediate(String str2, @Nullable ImageInfo imageInfo) {
                    if (ASMUtils.getInterface("40dcb1cbc7aba0112c66ab7f7eaeae2e", 2) != null) {
                        ASMUtils.getInterface("40dcb1cbc7aba0112c66ab7f7eaeae2e", 2).accessFunc(2, new Object[]{str2, imageInfo}, this);
                    } else {
                        // Intermediate images are only logged. The view is resized on the final
                        // image alone.
                        Log.d("TAG", "Intermediate image received");
                    }
                }

                public void onFailure(String str2, Throwable throwable) {
                    if (ASMUtils.getInterface("40dcb1cbc7aba0112c66ab7f7eaeae2e", 3) != null) {
                        ASMUtils.getInterface("40dcb1cbc7aba0112c66ab7f7eaeae2e", 3).accessFunc(3, new Object[]{str2, throwable}, this);
                    } else {
                        // Failures are only logged. The view keeps its current size and content.
                        throwable.printStackTrace();
                    }
                }
            };
            PipelineDraweeControllerBuilder newDraweeControllerBuilder = Fresco.newDraweeControllerBuilder();
            simpleDraweeView.setController(newDraweeControllerBuilder.setControllerListener(baseControllerListener).setUri(Uri.parse(str)).build());
        }
    }

    /**
     * Like getImageLoaderOptions, but adds one placeholder drawable, shown both for an empty URI
     * and when loading fails.
     */
    public static DisplayImageOptions getImageDisplayImageOptions() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 230) != null) {
            return (DisplayImageOptions) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 230).accessFunc(230, new Object[0], null);
        }
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(2130838749).showImageOnFail(2130838749);
        return builder.build();
    }

    public static boolean isAddSuggestionWhenNoRoomAvailable(boolean z) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 231) != null) {
            return ((Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 231).accessFunc(231, new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, null)).booleanValue();
        }
        // z chooses between the HOI and HOD variants of the MFBC experiment. The result is true
        // only when the chosen one reports group B.
        return z ? HotelABTMaping.ABT_HOI_MFBC.isHitB() : HotelABTMaping.ABT_HOD_MFBC.isHitB();
    }

    public static boolean isShowGuestCountOnInlandRoomItem() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 232) != null) {
            return ((Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 232).accessFunc(232, new Object[0], null)).booleanValue();
        }
        return HotelABTMaping.ABT_HOD_RZRS.isHitB();
    }

    public static boolean isShowSceneSpecialArea(boolean z) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 233) != null) {
            return ((Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 233).accessFunc(233, new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, null)).booleanValue();
        }
        // The operands are written in reverse order to the method above, but the mapping is the
        // same: false checks the HOD experiment and true the HOI one.
        return !z ? HotelABTMaping.ABT_HOD_CJZY.isHitB() : HotelABTMaping.ABT_HOI_CJZY.isHitB();
    }

    /**
     * Returns one random element of the JSON array stored under key str. Returns "" when the key
     * is absent or its array is empty. When the stored remark is empty, the built-in JSON with
     * "elevatorimages" and "elevatordesc" is used.
     */
    public static String getHotelInquireElevatorConfigInfo(String str) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 234) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 234).accessFunc(234, new Object[]{str}, null);
        }
        String remarkSpecialOfferByID = HotelDBUtils.getRemarkSpecialOfferByID(153801, false);
        if (StringUtil.emptyOrNull(remarkSpecialOfferByID)) {
            remarkSpecialOfferByID = "{\"elevatorimages\":[\"https://webresource.example/ResH5HotelOnline/R1/hotel_inquire_page_elevator_pic_radius_4dp_1.png\",\"https://webresource.example/ResH5HotelOnline/R1/hotel_inquire_page_elevator_pic_radius_4dp_2.png\",\"https://webresource.example/ResH5HotelOnline/R1/hotel_inquire_page_elevator_pic_radius_4dp_3.png\",\"https://webresource.example/ResH5HotelOnline/R1/hotel_inquire_page_elevator_pic_radius_4dp_4.png\",\"https://webresource.example/ResH5HotelOnline/R1/hotel_inquire_page_elevator_pic_radius_4dp_5.png\",\"https://webresource.example/ResH5HotelOnline/R1/hotel_inquire_page_elevator_pic_radius_4dp_6.png\",\"https://webresource.example/ResH5HotelOnline/R1/hotel_inquire_page_elevator_pic_radius_4dp_7.png\",\"https://webresource.example/ResH5HotelOnline/R1/hotel_inquire_page_elevator_pic_radius_4dp_8.png\",\"https://webresource.example/ResH5HotelOnline/R1/hotel_inquire_page_elevator_pic_radius_4dp_9.png\",\"https://webresource.example/ResH5HotelOnline/R1/hotel_inquire_page_elevator_pic_radius_4dp_10.png\"],\"elevatordesc\":[\"你从没住过的酒店\",\"15秒速成住宿达人\",\"高性价比酒店推荐\",\"网红酒店打卡必备\",\"潮人最爱的酒店在哪\"]}";
        }
        com.alibaba.fastjson.JSONArray jSONArray = JSON.parseObject(remarkSpecialOfferByID).getJSONArray(str);
        // A fresh pick on every call, so two calls can return different entries. Callers that need
        // a stable value on screen must keep the result.
        Random random = new Random();
        return jSONArray != null && jSONArray.size() > 0 ? jSONArray.get(random.nextInt(jSONArray.size())).toString() : "";
    }

    public static int getHotelListFullRoomSwitch() {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 235) != null) {
            return ((Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 235).accessFunc(235, new Object[0], null)).intValue();
        }
        // Parse failures, zero and negative values all become 0, so callers only ever see 0 or a
        // positive number.
        String remarkSpecialOfferByID = HotelDBUtils.getRemarkSpecialOfferByID(153900, true);
        try {
            int i = StringUtil.toInt(remarkSpecialOfferByID);
            if (i > 0) {
                return i;
            }
            return 0;
        } catch (Exception unused) {
            return 0;
        }
    }
}
