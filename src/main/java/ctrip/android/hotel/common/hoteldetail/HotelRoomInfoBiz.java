package ctrip.android.hotel.common.hoteldetail;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelRoomDataInfo;
import ctrip.base.component.CtripBaseApplication;

/**
 * Builds the styled label that names the agent behind a shadow room, as prefix, agent name and
 * suffix. It resolves texts and text appearances through the application context. The label has
 * content only when the room has shadow data, is not flagged isNewRoomName, is a shadow room with
 * jumpLayer set, and has a non-empty agent name. In every other case the result is empty. The
 * shared instance is created lazily, and register can replace it, after which getInstance returns
 * the registered object.
 */
public class HotelRoomInfoBiz {
    private static HotelRoomInfoBiz instance;
    public static HotelRoomInfoBiz getInstance(){
        if (ASMUtils.getInterface("c53dd910d29324f7fd8b6eb6495ced3b", 1) != null) {
            return (HotelRoomInfoBiz)ASMUtils.getInterface("c53dd910d29324f7fd8b6eb6495ced3b", 1).accessFunc(1, new Object[0], (Object)null);
        } else {
            if (instance == null)
                instance = new HotelRoomInfoBiz();
            return instance;
        }
    }

    /**
     * Overwrites the shared instance, so every later getInstance call returns the object passed
     * here, including null, which makes the next getInstance create a new default.
     */
    public static void register(HotelRoomInfoBiz instance){
        if (ASMUtils.getInterface("c53dd910d29324f7fd8b6eb6495ced3b", 2) != null) {
            ASMUtils.getInterface("c53dd910d29324f7fd8b6eb6495ced3b", 2).accessFunc(2, new Object[]{instance}, (Object)null);
        } else {
            HotelRoomInfoBiz.instance = instance;
        }
    }

    public CharSequence createShadowLabel(HotelRoomDataInfo hotelRoomDataInfo, int shadowNameTextAppearance, int shadowInfoTextAppearance) {
        if (ASMUtils.getInterface("c53dd910d29324f7fd8b6eb6495ced3b", 3) != null) {
            return (CharSequence)ASMUtils.getInterface("c53dd910d29324f7fd8b6eb6495ced3b", 3).accessFunc(3, new Object[]{hotelRoomDataInfo, Integer.valueOf(shadowNameTextAppearance), Integer.valueOf(shadowInfoTextAppearance)}, this);
        } else {
            // Without room data or shadow data, or for rooms marked isNewRoomName, the result is
            // the empty String rather than a builder.
            if (hotelRoomDataInfo != null && hotelRoomDataInfo.shadow != null && !hotelRoomDataInfo.isNewRoomName) {
                Context context = CtripBaseApplication.getInstance();
                CharSequence agentName = hotelRoomDataInfo.shadow.agentName;
                // The prefix and suffix resources are loaded only for shadow rooms with jumpLayer;
                // otherwise they are empty strings.
                CharSequence prefixText = hotelRoomDataInfo.shadow.isShadowRoom && hotelRoomDataInfo.shadow.jumpLayer?context.getResources().getString(R.string.by):"";
                CharSequence suffixText = hotelRoomDataInfo.shadow.isShadowRoom && hotelRoomDataInfo.shadow.jumpLayer?context.getResources().getString(R.string.provided):"";
                SpannableStringBuilder builder = new SpannableStringBuilder("");
                boolean showLabel = hotelRoomDataInfo.shadow.isShadowRoom && hotelRoomDataInfo.shadow.jumpLayer && !TextUtils.isEmpty(agentName.toString());
                if (!showLabel) {
                    // Returns an empty builder, not null, so callers can always set the result as
                    // text.
                    return builder;
                } else {
                    builder.append(prefixText);
                    // Each span covers only the text just appended. Start is the current length
                    // minus the appended length.
                    builder.setSpan(new TextAppearanceSpan(context, shadowInfoTextAppearance), builder.length() - prefixText.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(agentName);
                    // Worked example: with a 2-character prefix and agentName "ABC", the length
                    // after appending is 5, so the name span runs from 2 to 5 and uses the name
                    // appearance, while the prefix and suffix use the info appearance.
                    builder.setSpan(new TextAppearanceSpan(context, shadowNameTextAppearance), builder.length() - agentName.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(suffixText);
                    builder.setSpan(new TextAppearanceSpan(context, shadowInfoTextAppearance), builder.length() - suffixText.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return builder;
                }
            } else {
                return "";
            }
        }
    }

}
