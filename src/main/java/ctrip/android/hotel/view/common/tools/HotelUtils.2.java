package ctrip.android.hotel.view.common.tools;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.sotp.models.DataVeryResult;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.bus.BusObject;
import ctrip.android.hotel.dispatch.broadcast.HotelMessagePushReceiver;
import ctrip.android.hotel.model.model.HomePageBusinessModel;
import ctrip.android.hotel.model.model.HomePagePortalInfoModel;
import ctrip.android.hotel.model.model.RoomDisplayCountInfo;
import ctrip.android.hotel.monitor.logubt.HotelActionLogUtil;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.home.HotelHomePagePortalSenderTask;
import ctrip.android.hotel.sender.segmentLoad.inquire.HotelInquireLabelSenderTask;
import ctrip.android.hotel.view.UI.abt.HotelSpecialABTManager;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.business.sotp.CtripServerManager;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.StringUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

// Toast, login, comment-jump, resource lookup and passenger-name validation helpers of the hotel utilities.
public class HotelUtils {
    private static String cachedText = "";
    private static String travelParentingToastKey = "Hotel_SharePreference_TravelParentingScenesToast_Key";
    private static final String[] starLevelNames = new String[]{"一星级", "二星级", "三星级", "四星级", "五星级"};
    private static final String[] hotelGradeLabels = new String[]{"经济型", "经济型", "舒适型", "高档型", "豪华型"};

    public static void setLoadingLayoutError(ResponseModel responseModel, String baseEEPageName, CtripLoadingLayout loading) {
        // When ASMUtils returns an interface for this key and index, the call and its arguments go
        // to accessFunc and the body below is skipped. Every method in this class, and each
        // callback and Runnable inside them, opens with the same check under its own index.
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 26) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 26).accessFunc(26, new Object[]{responseModel, baseEEPageName, loading}, null);
            return;
        }
        // Only the no-network (90001) and timeout (90002) errors get the given error text
        if (responseModel.getErrorCode() != 90001 && responseModel.getErrorCode() != 90002) {
            if (loading != null) {
                loading.showErrorInfo(responseModel);
            }
            return;
        }
        // The page name replaces the response's error text before it is shown, so the loading
        // layout displays it instead of the server message.
        responseModel.setErrorInfo(baseEEPageName);
        if (loading != null) {
            loading.showErrorInfo(responseModel);
        }
    }

    public static void getHotelRedBagVisibility(final Context mContext, final BusObject.AsyncCallResultListener callResultListener) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 27) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 27).accessFunc(27, new Object[]{mContext, callResultListener}, null);
            return;
        }
        // With a null listener, or a context that is not a CtripBaseActivity, no request is sent
        // and no callback ever fires. Callers must not wait on a result in that case.
        if (callResultListener != null) {
            if (mContext instanceof CtripBaseActivity) {
                final HotelInquireLabelSenderTask hotelInquireLabelSenderTask = new HotelInquireLabelSenderTask(null, 23);
                SenderResultModel hotelSenderResultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(hotelInquireLabelSenderTask);
                CtripBussinessExchangeModel.BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(hotelSenderResultModel);
                sendModelBuilder.addServerInterface(new CtripServerInterfaceNormal() {
                    @Override
                    public void bussinessSuccess(String taskName, ResponseModel responseModel, boolean fromCache) {
                        if (ASMUtils.getInterface("8168e2ce69d027d42dd1a95e8c5e44e4", 1) != null) {
                            // The boolean fromCache is passed to the dispatcher as a Byte, 1 for
                            // true and 0 for false, because the arguments travel as an Object
                            // array.
                            ASMUtils.getInterface("8168e2ce69d027d42dd1a95e8c5e44e4", 1).accessFunc(1, new Object[]{taskName, responseModel, new Byte((byte) (fromCache ? 1 : 0))}, this);
                            return;
                        }
                        HotelActionLogUtil.logCode("c_bus_label_success");
                        int customType = hotelInquireLabelSenderTask.getCustomerType();
                        // The listener gets 1 only for customer type 1 and 0 for every other type.
                        // Failure reports -1, so these three values are the whole result contract.
                        if (customType == 1) {
                            HashMap<String, Object> shark = new HashMap<>();
                            shark.put("number", Integer.valueOf(customType));
                            HotelActionLogUtil.logCode("c_bus_label_success_show", shark);
                            callResultListener.asyncCallResult("", new Object[]{Integer.valueOf(1)});
                        } else {
                            callResultListener.asyncCallResult("", new Object[]{Integer.valueOf(0)});
                        }
                        // The AB hook result is stored on every success, even when it is empty,
                        // and only after the listener has been answered.
                        HotelSpecialABTManager.getsInstance().put(hotelInquireLabelSenderTask.getABHookResult());
                        if (mContext != null && !TextUtils.isEmpty(hotelInquireLabelSenderTask.getABHookResult())) {
                            // Duration 1 is Toast.LENGTH_LONG. The toast appears whenever the AB
                            // hook result is non-empty.
                            Toast.makeText(mContext, "酒店客户端实验全部切换：" + hotelInquireLabelSenderTask.getABHookResult(), 1).show();
                        }
                    }

                    @Override
                    public void bussinessFail(String taskName, ResponseModel responseModel, boolean fromCache) {
                        if (ASMUtils.getInterface("8168e2ce69d027d42dd1a95e8c5e44e4", 2) != null) {
                            ASMUtils.getInterface("8168e2ce69d027d42dd1a95e8c5e44e4", 2).accessFunc(2, new Object[]{taskName, responseModel, new Byte((byte) (fromCache ? 1 : 0))}, this);
                        } else {
                            super.bussinessFail(taskName, responseModel, fromCache);
                            HotelActionLogUtil.logCode("c_bus_label_fail");
                            // On failure the listener gets the server error text, or "" when there
                            // is none, with -1 as the payload.
                            String failedMessage = "";
                            if (!TextUtils.isEmpty(responseModel.getErrorInfo())) {
                                failedMessage = responseModel.getErrorInfo();
                            }
                            callResultListener.asyncCallResult(failedMessage, new Object[]{Integer.valueOf(-1)});
                        }
                    }
                });
                CtripServerManager.getTargetNow(sendModelBuilder.create(), null, (CtripBaseActivity) mContext);
            }
        }
    }

    public static void sendHomePagePortalService(final Context mContext, final BusObject.AsyncCallResultListener callResultListener) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 28) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 28).accessFunc(28, new Object[]{mContext, callResultListener}, null);
        } else if (callResultListener != null && (mContext instanceof CtripBaseActivity)) {
            final HotelHomePagePortalSenderTask homePagePortalSenderTask = new HotelHomePagePortalSenderTask();
            HomePageBusinessModel homePageBusinessModel = new HomePageBusinessModel();
            // Only business ID 1 is requested, and the success handler below reacts only to
            // entries carrying that same ID.
            homePageBusinessModel.homePageBusinessID = 1;
            ArrayList<HomePageBusinessModel> homePageBusinessModels = new ArrayList<>();
            homePageBusinessModels.add(homePageBusinessModel);
            homePagePortalSenderTask.setHomePageBusinessModel(homePageBusinessModels);
            SenderResultModel hotelSenderResultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(homePagePortalSenderTask);
            CtripBussinessExchangeModel.BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(hotelSenderResultModel);
            // The request is marked cancelable, so it may end without either callback running.
            sendModelBuilder.setbIsCancleable(true);
            sendModelBuilder.addServerInterface(new CtripServerInterfaceNormal() {
                @Override
                public void bussinessSuccess(String taskName, ResponseModel responseModel, boolean fromCache) {
                    if (ASMUtils.getInterface("89f817ac344d0e04e4fc468196cbdbed", 1) != null) {
                        ASMUtils.getInterface("89f817ac344d0e04e4fc468196cbdbed", 1).accessFunc(1, new Object[]{taskName, responseModel, new Byte((byte) (fromCache ? 1 : 0))}, this);
                        return;
                    }
                    super.bussinessSuccess(taskName, responseModel, fromCache);
                    List<HomePagePortalInfoModel> homePagePortalInfoList = homePagePortalSenderTask.getHomePagePortalInfoList();
                    // An empty or null list produces no callback at all. The listener is called
                    // once for each entry with business ID 1, so it may run zero, one or several
                    // times.
                    if (homePagePortalInfoList != null && homePagePortalInfoList.size() > 0) {
                        for (HomePagePortalInfoModel homePagePortalInfoModel : homePagePortalInfoList) {
                            if (homePagePortalInfoModel.businessID == 1) {
                                Map<String, Object> result = new HashMap<>();
                                // Pads each middle dot with spaces, so "A·B" becomes "A · B". The
                                // title is rewritten in place on the model, so a second pass would
                                // pad it again.
                                if (!(StringUtil.emptyOrNull(homePagePortalInfoModel.title) || !homePagePortalInfoModel.title.contains("·"))) {
                                    String newStr = new String(" · ");
                                    homePagePortalInfoModel.title = homePagePortalInfoModel.title.replace("·", newStr);
                                }
                                result.put("title", homePagePortalInfoModel.title);
                                // urlType goes out as a String so that every value in the result
                                // map is a String.
                                result.put("urlType", String.valueOf(homePagePortalInfoModel.urlType));
                                result.put("url", homePagePortalInfoModel.url);
                                callResultListener.asyncCallResult("ok", new Object[]{result});
                            }
                        }
                    }
                }

                @Override
                public void bussinessFail(String taskName, ResponseModel responseModel, boolean fromCache) {
                    if (ASMUtils.getInterface("89f817ac344d0e04e4fc468196cbdbed", 2) != null) {
                        ASMUtils.getInterface("89f817ac344d0e04e4fc468196cbdbed", 2).accessFunc(2, new Object[]{taskName, responseModel, new Byte((byte) (fromCache ? 1 : 0))}, this);
                        return;
                    }
                    super.bussinessFail(taskName, responseModel, fromCache);
                    // Failure always reports "error" with an empty string as the payload, never a
                    // map.
                    callResultListener.asyncCallResult("error", new Object[]{""});
                }
            });
            CtripServerManager.getTargetNow(sendModelBuilder.create(), null, (CtripBaseActivity) mContext);
        }
    }

    /**
     * Opens the comment page for the pushed order when a member is logged in, and otherwise sends
     * the user to log in first.
     */
    public static void handlePushMessageReceiver(Activity activity, String message) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 29) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 29).accessFunc(29, new Object[]{activity, message}, null);
            return;
        }
        HotelMessagePushReceiver pushReceiver = HotelMessagePushReceiver.getInstance(activity);
        // The message must be stored before the login detour. handleLoginResultWhenInPushMessage
        // reads the order and hotel IDs back from HotelMessagePushReceiver.getInstance after
        // login.
        pushReceiver.setPushMessage(message);
        int hotelId = pushReceiver.getHotelId();
        long orderId = pushReceiver.getOrderId();
        if (CtripLoginManager.isMemberLogin()) {
            jumpHotelOrderComment(activity, orderId, hotelId, "", "", "hotel_comment_apppush", "");
            return;
        }
        // The tag "TAG_BEFORE_COMMENT" marks this login as the one that precedes the comment page.
        CtripLoginManager.goLogin(new CtripLoginModel.LoginModelBuilder(getMemberLoginType(), "TAG_BEFORE_COMMENT").creat(), activity);
    }

    public static void jumpHotelOrderComment(Context mContext, long orderId, int hotelId, String hotelName, String hotelLevel, String pageId, String labelSelect) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 30) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 30).accessFunc(30, new Object[]{mContext, new Long(orderId), new Integer(hotelId), hotelName, hotelLevel, pageId, labelSelect}, null);
            return;
        }
        // Values are appended as given without encoding. Empty strings still emit their keys, for
        // example "&hotelName=&hotelLevel=" when called from the push path.
        goHotelH5Page(mContext, "ctrip://wireless/HotelCommentSubmit?" + ("orderId=" + orderId) + ("&hotelId=" + hotelId) + ("&hotelLevel=" + hotelLevel) + ("&hotelName=" + hotelName) + ("&pageId=" + pageId) + ("&labelSelect=" + labelSelect));
    }

    public static void jumpHotelOrderAppendComment(Context mContext, long orderId, int hotelId, String hotelName, int commentId, String pageId) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 31) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 31).accessFunc(31, new Object[]{mContext, new Long(orderId), new Integer(hotelId), hotelName, new Integer(commentId), pageId}, null);
            return;
        }
        String str = "ctrip://wireless/hotel_append_comment?";
        // The comment ID is sent under the key "commitId".
        String param = ("orderId=" + orderId) + ("&hotelId=" + hotelId) + ("&commitId=" + commentId) + ("&hotelName=" + hotelName) + ("&pageId=" + pageId);
        goHotelH5Page(mContext, str + param);
    }

    /**
     * Counterpart of handlePushMessageReceiver for after login. It uses whatever order and hotel
     * IDs were last stored in the push receiver.
     */
    public static void handleLoginResultWhenInPushMessage(Context mContext) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 32) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 32).accessFunc(32, new Object[]{mContext}, null);
            return;
        }
        HotelMessagePushReceiver pushReceiver = HotelMessagePushReceiver.getInstance(mContext);
        int hotelId = pushReceiver.getHotelId();
        jumpHotelOrderComment(mContext, pushReceiver.getOrderId(), hotelId, "", "", "hotel_comment_apppush", "");
    }

    /**
     * With hotelLevel 1, mHotelCtripStar chooses between the two name tables. With any other
     * level, a star level of 0 or less gives "", and a positive one uses hotelGradeLabels.
     */
    public static String getHotelShowStarShort(int hotelLevel, boolean mHotelCtripStar, int hotelStarLevel) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 33) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 33).accessFunc(33, new Object[]{new Integer(hotelLevel), new Byte(mHotelCtripStar ? (byte) 1 : (byte) 0), new Integer(hotelStarLevel)}, null);
        }
        String hotelStartString = "";
        if (hotelLevel == 1) {
            if (mHotelCtripStar) {
                hotelStartString = StringUtil.getShowStar(starLevelNames, hotelStarLevel);
            } else {
                hotelStartString = StringUtil.getShowStar(hotelGradeLabels, hotelStarLevel);
            }
        } else if (hotelStarLevel > 0) {
            String tempStar = StringUtil.getShowStar(hotelGradeLabels, hotelStarLevel);
            // substring(0, length) returns the whole string, so this branch yields the table
            // lookup unchanged.
            hotelStartString = tempStar.substring(0, tempStar.length());
        }
        return hotelStartString;
    }

    public static String getStringFromId(int resId) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 34) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 34).accessFunc(34, new Object[]{new Integer(resId)}, null);
        }
        Context tempContext = CtripBaseApplication.getInstance();
        // Returns "" when no application instance exists, so callers do not have to null-check.
        return tempContext != null ? tempContext.getResources().getString(resId) : "";
    }

    public static String[] getStringArrayFromId(int resId) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 35) != null) {
            return (String[]) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 35).accessFunc(35, new Object[]{new Integer(resId)}, null);
        }
        Context tempContext = CtripBaseApplication.getInstance();
        if (tempContext != null) {
            return tempContext.getResources().getStringArray(resId);
        }
        // Unlike the string getters, this one returns null rather than an empty value when there
        // is no application instance.
        return null;
    }

    public static String getString2FormatFromId(int resId, String formatArg) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 36) != null) {
            return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 36).accessFunc(36, new Object[]{new Integer(resId), formatArg}, null);
        }
        Context tempContext = CtripBaseApplication.getInstance();
        // Exactly one format argument is passed, so the resource string should hold a single
        // placeholder.
        return tempContext != null ? tempContext.getResources().getString(resId, new Object[]{formatArg}) : "";
    }

    public static boolean isLogin() {
        return ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 37) != null ? ((Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 37).accessFunc(37, new Object[0], null)).booleanValue() : CtripLoginManager.isMemberLogin();
    }

    public static boolean isLoginOut() {
        return ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 38) != null ? ((Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 38).accessFunc(38, new Object[0], null)).booleanValue() : CtripLoginManager.isLoginOut();
    }

    public static int getRoomDisplayCount(ArrayList<RoomDisplayCountInfo> dispalyList, boolean isDisplayInvertoryCount) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 39) != null) {
            return ((Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 39).accessFunc(39, new Object[]{dispalyList, new Byte(isDisplayInvertoryCount ? (byte) 1 : (byte) 0)}, null)).intValue();
        }
        Iterator<RoomDisplayCountInfo> it = dispalyList.iterator();
        while (it.hasNext()) {
            RoomDisplayCountInfo info = it.next();
            // Inventory count uses display type 2, otherwise display type 1
            if ((!isDisplayInvertoryCount || 2 != info.dispalyType) && (isDisplayInvertoryCount || 1 != info.dispalyType)) {
                continue;
            }
            // The first matching entry wins. For entries [(1, 5), (2, 3)], a true flag gives 3 and
            // a false flag gives 5.
            return info.dispalyValue;
        }
        // 0 means no entry of the wanted type, which cannot be told apart from a real count of 0.
        return 0;
    }

    public static Fragment getTopFragment(FragmentManager fragmentManager) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 40) != null) {
            return (Fragment) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 40).accessFunc(40, new Object[]{fragmentManager}, null);
        }
        // Assumes each back-stack entry was named with its fragment's tag. Otherwise
        // findFragmentByTag finds nothing and null is returned.
        int backStackEntryCount = fragmentManager.getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            return fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(backStackEntryCount - 1).getName());
        }
        return null;
    }

    public static void showToast(String msg) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 41) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 41).accessFunc(41, new Object[]{msg}, null);
        } else {
            // Duration 0 is Toast.LENGTH_SHORT.
            showToast(msg, 0);
        }
    }

    public static void showToast(final String msg, final int duration) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 42) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 42).accessFunc(42, new Object[]{msg, new Integer(duration)}, null);
        } else if (!TextUtils.isEmpty(msg) && FoundationContextHolder.context != null) {
            // Posting to the main looper lets this overload be called from any thread, since a
            // Toast must be built on a thread with a Looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("f51406e1c577d2c25eb3d94e5615b571", 1) != null) {
                        ASMUtils.getInterface("f51406e1c577d2c25eb3d94e5615b571", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                    Toast toast = new Toast(FoundationContextHolder.context);
                    View layout = LayoutInflater.from(FoundationContextHolder.context).inflate(R.layout.hotel_toast, null);
                    TextView title = (TextView) layout.findViewById(R.id.hotel_toast_content);
                    if (title != null) {
                        // Gravity 1 centers the text horizontally. Gravity 17 places the toast in
                        // the middle of the screen.
                        title.setGravity(1);
                        title.setText(msg);
                        toast.setView(layout);
                        toast.setGravity(17, 0, 0);
                        toast.setDuration(duration);
                        toast.show();
                    }
                }
            });
        }
    }

    public static void showToast(String msg, final int duration, int gravity) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 43) != null) {
            ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 43).accessFunc(43, new Object[]{msg, new Integer(duration), new Integer(gravity)}, null);
        } else if (!TextUtils.isEmpty(msg) && FoundationContextHolder.context != null) {
            // Unlike the two-argument form, this overload builds the toast on the calling thread,
            // so it has to be called from a thread with a Looper.
            Toast toast = new Toast(FoundationContextHolder.context);
            View layout = LayoutInflater.from(FoundationContextHolder.context).inflate(R.layout.hotel_toast, null);
            if (layout != null) {
                TextView title = (TextView) layout.findViewById(R.id.hotel_toast_content);
                if (title != null) {
                    title.setGravity(1);
                    title.setText(msg);
                    toast.setView(layout);
                    toast.setGravity(gravity, 0, 0);
                    toast.setDuration(duration);
                    toast.show();
                }
            }
        }
    }

    public static ArrayList<CtripPassengerModel> getNewAddCheckInPassengersList(ArrayList<CtripPassengerModel> checkInPassengerModels) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 44) != null) {
            return (ArrayList) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 44).accessFunc(44, new Object[]{checkInPassengerModels}, null);
        } else if (!isJumpPersonList() || checkInPassengerModels == null || checkInPassengerModels.size() <= 0) {
            return null;
        } else {
            ArrayList<CtripPassengerModel> newPerList = new ArrayList<>();
            ArrayList<CtripPassengerModel> frePerList = getFrequentUsePersonList();
            Iterator<CtripPassengerModel> it = checkInPassengerModels.iterator();
            while (it.hasNext()) {
                boolean isHas = false;
                CtripPassengerModel model = it.next();
                // Only passengers with inforID 0 or below count as new. Null entries and those
                // with a positive ID are dropped.
                if (model != null && model.inforID <= 0) {
                    Iterator<CtripPassengerModel> it2 = frePerList.iterator();
                    while (it2.hasNext()) {
                        CtripPassengerModel frequentModel = it2.next();
                        // A passenger counts as known when nameFinal equals either the Chinese or
                        // the English name of a frequent passenger.
                        if (model.passengerExtendModel.nameFinal.equals(frequentModel.nameCN) || model.passengerExtendModel.nameFinal.equals(frequentModel.nameEN)) {
                            isHas = true;
                            break;
                        }
                    }
                    if (!isHas) {
                        // With the frequent list empty, as returned by getFrequentUsePersonList
                        // without a dispatcher, inputs with IDs 5, 0 and -1 yield the last two.
                        newPerList.add(model);
                    }
                }
            }
            return newPerList;
        }
    }

    public static ArrayList<CtripPassengerModel> getFrequentUsePersonList() {
        return ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 45) != null ? (ArrayList) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 45).accessFunc(45, new Object[0], null) : new ArrayList<CtripPassengerModel>();
    }

    /**
     * The result from checkPassengerName, when non-null, takes precedence over every other check.
     */
    public static DataVeryResult isCheckInPassengerNameValid(int type, boolean validEn, CtripPassengerModel model) {
        if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 46) != null) {
            return (DataVeryResult) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 46).accessFunc(46, new Object[]{new Integer(type), new Byte(validEn ? (byte) 1 : (byte) 0), model}, null);
        }
        DataVeryResult veryResult = new DataVeryResult();
        DataVeryResult veryResultIllegal = checkPassengerName(type, model, validEn);
        if (veryResultIllegal != null) {
            return veryResultIllegal;
        }
        String name;
        String enName;
        if (validEn) {
            // With validEn set, only nameEN is checked and nameFinal is ignored.
            veryResult = isValidEnName(model.nameEN);
        } else {
            name = "";
            enName = "";
            // nameFinal is checked exactly once, either as an English name when isValiedEnName
            // accepts it, or as a Chinese name otherwise.
            if (isValiedEnName(model.passengerExtendModel.nameFinal)) {
                enName = model.passengerExtendModel.nameFinal;
            } else {
                name = model.passengerExtendModel.nameFinal;
            }
            // An empty nameFinal fails with the fill-in error and setShouldExcute(false).
            if (StringUtil.emptyOrNull(name) && StringUtil.emptyOrNull(enName)) {
                veryResult.setVarifyPass(false);
                veryResult.setShouldExcute(false);
                veryResult.setErrorInfo(R.string.hotel_fillin_person_error);
            } else if (!StringUtil.emptyOrNull(enName)) {
                veryResult = isValidEnName(enName);
            } else if (!StringUtil.emptyOrNull(name)) {
                veryResult = isValidCnName(name);
            }
        }
        return veryResult;
    }
}
