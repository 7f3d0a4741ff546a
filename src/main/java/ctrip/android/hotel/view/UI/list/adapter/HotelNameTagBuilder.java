/*
 * Builds a hotel-name string decorated with icon spans: rank, super-star, medal, two source-type
 * icons and the tags shown after the name. sortedSpanKeys fills two maps that share integer keys.
 * styles holds the span to draw and symbols holds a single placeholder text, and the method
 * returns the keys in ascending order, so a key fixes its display position. appendTags copies the
 * caller's text, appends each keyed symbol that has a style, and sets that style over the symbol.
 * The view model, a Context for resources and a drawable cache shared with the caller are fixed at
 * construction. Every method first asks ASMUtils.getInterface for a replacement; when one is
 * returned, the call goes to its accessFunc and the local body is skipped.
 */
package ctrip.android.hotel.view.UI.list.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.util.SparseArray;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.HotelMedalTypeConstant;
import ctrip.android.hotel.common.HotelRankImageHelper;
import ctrip.android.hotel.common.HotelSuperStarHelper;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelActiveInformation;
import ctrip.android.hotel.contract.model.HotelBasicInformation;
import ctrip.android.hotel.contract.model.HotelStarTypeEnum;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.view.common.constant.HotelListV2FlagEnum;
import ctrip.android.hotel.view.common.view.VerticalImageSpan;
import ctrip.android.hotel.view.common.widget.HotelImageSpan;
import ctrip.android.hotel.view.common.widget.label.HotelLabelDrawable;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelTagBehindHotelNameData;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.util.EnumUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HotelNameTagBuilder {

    private WiseHotelInfoViewModel viewModel;
    private HotelBasicInformation basicInfo;
    private Context context;
    /**
     * Resource drawables keyed by resource id. The caller supplies this cache so loaded drawables
     * are reused across builders, and getDrawable2 fills it.
     */
    private SparseArray<Drawable> drawableCache;
    /**
     * Span for each key; a null value means appendTags skips that key. Keys below 1000 are fixed
     * icon slots, keys from 1000 up are tags after the name, and key 4 is taken by tag images with
     * ids 4 to 10.
     */
    private Map<Integer, CharacterStyle> styles = new HashMap<>();
    /**
     * Placeholder text per key. It is appended in place of the icon and then covered by the span
     * that has the same key in styles.
     */
    private Map<Integer, String> symbols = new HashMap<>();
    private List<Integer> sortedKeys = new ArrayList<>();

    private static final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();

    /**
     * basicInfo is read from viewModel here, so viewModel must be non-null when the builder is
     * created.
     */
    public HotelNameTagBuilder(Context context, WiseHotelInfoViewModel viewModel, SparseArray<Drawable> drawableCache) {
        this.viewModel = viewModel;
        this.basicInfo = viewModel.hotelBasicInfo;
        this.context = context;
        this.drawableCache = drawableCache;
    }

    /**
     * Fills styles and symbols for the fixed slots, adds the tag spans, and returns the keys of
     * styles sorted ascending. A key that has only a symbol is not returned.
     */
    private List<Integer> sortedSpanKeys() {
    	if(ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 2) != null) {
    		return (List<Integer>)ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 2).accessFunc(2, new Object[0], this);
    	} else {
    		styles.put(5, createRankSpan());
            styles.put(10, createPlaceholderSpan());
            styles.put(15, createSuperStarSpan());
            styles.put(25, createMedalSpan());
            styles.put(30, createQunarIconSpan());
            styles.put(35, createQunarComfortSpan());
            symbols.put(5, "\u25c8");
            symbols.put(10, getStarText());
            symbols.put(15, "\u273f");
            symbols.put(25, "\u2742");
            symbols.put(30, "\u262f");
            symbols.put(35, "\u2726");
            // placeholder symbols for the tags shown after the hotel name, keyed from 1000
            symbols.put(1000, "\u2640");
            symbols.put(1001, "\uc6c3");
            symbols.put(1002, "\uc720");
            symbols.put(1003, "\u2704");
            symbols.put(1004, "\u2765");
            symbols.put(1005, "\u2663");
            symbols.put(1006, "\u2660");
            symbols.put(1007, "\u262d");
            symbols.put(1008, "\u2716");
            symbols.put(1009, "\u270e");
            // Must run after the 1000-range symbols are in place, because applyTagDrawables drops
            // any tag whose key has no symbol.
            applyTagDrawables();
            // A key stored with a null style is still in this set; appendTags filters it out
            // later.
            Set<Integer> keys = styles.keySet();
            List<Integer> keyList = new ArrayList<>();
            for (Integer k : keys) {
                keyList.add(k);
            }
            // Sorts ascending by key, for example {1000, 5, 35, 4} becomes 4, 5, 35, 1000, so the
            // name-side icons precede the tags. A null on either side yields -1.
            Collections.sort(keyList, new Comparator<Integer>() {
                @Override
                public int compare(Integer integer, Integer t1) {
                	if(ASMUtils.getInterface("b47c376b73a0262010bb2e1ad7a09f5c", 1) != null) {
                		return (int)ASMUtils.getInterface("b47c376b73a0262010bb2e1ad7a09f5c", 1).accessFunc(1, new Object[]{integer, t1}, this);
                	} else {
                		if (integer != null && t1 != null) {
                            return integer - t1;
                        }
                        return -1;
                	}
                }
            });
            return keyList;
    	}
    }

    /**
     * Turns each non-null tag model into a VerticalImageSpan under key 1000 plus the number of
     * tags placed so far. Skipped tags do not advance the key.
     */
    private void applyTagDrawables() {
    	if(ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 1) != null) {
    		ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 1).accessFunc(1, new Object[0], this);
    	} else {
    		if (viewModel == null || viewModel.tagListAfterHotelName.isEmpty()) {
                return;
            }
            int index = 0;
            for (HotelTagViewModel model : viewModel.tagListAfterHotelName) {
                if (model == null) {
                    continue;
                }
                Drawable drawable = null;
                int key = 1000 + index;
                // Tags stop being added once the key has no symbol, which happens past 1009.
                if (StringUtil.emptyOrNull(symbols.get(key))) {
                    continue;
                }
                // Image id "0" means a drawn text label. The label is measured with zero specs and
                // its bounds are set to the measured size so the span can lay it out.
                if ("0".equals(model.imageUrlId)) {
                    drawable = new HotelLabelDrawable();
                    ((HotelLabelDrawable) drawable).setIsFullRoom(isFullRoom());
                    ((HotelLabelDrawable) drawable).setVerticalPadding(DeviceUtil.getPixelFromDip(4));
                    ((HotelLabelDrawable) drawable).setLabelModel(model);
                    ((HotelLabelDrawable) drawable).measure(0, 0);
                    drawable.setBounds(0, 0, ((HotelLabelDrawable) drawable).getMeasuredWidth(), ((HotelLabelDrawable) drawable).getMeasuredHeight());
                } else {
                    // Any other id maps to a bitmap. A missing, empty or recycled bitmap skips the
                    // tag without advancing the key.
                    Bitmap bitmap = HotelTagBehindHotelNameData.getBitmap(model.imageUrlId, isFullRoom());
                    if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0 || bitmap.isRecycled()) {
                        continue;
                    }
                    drawable = createBitmapDrawable(bitmap);
                }
                if (drawable == null) {
                    continue;
                }
                VerticalImageSpan span = new VerticalImageSpan(drawable);
                // Ids 4 through 10 share key 4, which sorts ahead of the rank icon at 5, and a
                // later tag in that range replaces an earlier one. The index still advances, so
                // for tags with ids "0", "5" and "2" the keys are 1000, 4 and 1002.
                if (3 < Integer.valueOf(model.imageUrlId) && 11 > Integer.valueOf(model.imageUrlId)) {
                    styles.put(4, span);
                    symbols.put(4, "\u2460");
                } else {
                    styles.put(key, span);
                }
                index++;
            }
    	}
    }

    /**
     * Returns a span only when shouldShowSuperStar agrees for the current full-room state;
     * otherwise it returns null so the slot is skipped.
     */
    private CharacterStyle createSuperStarSpan() {
    	if(ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 6) != null) {
    		return (CharacterStyle)ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 6).accessFunc(6, new Object[0], this);
    	} else {
    		if (shouldShowSuperStar()) {
                return HotelSuperStarHelper.getSingleInstance().createImageSpan(viewModel.hotelActiveInfoModel.superStar, isFullRoom());
            }
            return null;
    	}
    }

    /**
     * Looks up basicInfo.medalType in the medal resource table. It returns a span over the cached
     * drawable, or null when the type has no entry.
     */
    private CharacterStyle createMedalSpan() {
    	if(ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 3) != null) {
    		return (CharacterStyle)ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 3).accessFunc(3, new Object[0], this);
    	} else {
    		if (viewModel == null) {
                return null;
            }
            Drawable drawable = null;
            if (HotelMedalTypeConstant.sMedalTypeResIds.indexOfKey(basicInfo.medalType) >= 0) {
                drawable = getDrawable2(HotelMedalTypeConstant.sMedalTypeResIds.get(basicInfo.medalType));
            }
            if (drawable != null) {
                // Types 12, 13, 14 and 19 are drawn at 30x12 dip, and every other type at 12x12
                // dip. The cached drawable is one shared instance, so these bounds are set on it
                // each time.
                switch (basicInfo.medalType) {
                    case 12:
                    case 13:
                    case 14:{
                        drawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(30), DeviceInfoUtil.getPixelFromDip(12));
                        break;
                    }
                    case 19:{
                        drawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(30), DeviceInfoUtil.getPixelFromDip(12));
                        break;
                    }
                    default:{
                        drawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(12), DeviceInfoUtil.getPixelFromDip(12));
                    }
                }
                return new HotelImageSpan(drawable);
            }
            return null;
    	}
    }

    /**
     * Bit value 4 of hotelSourceType selects a fixed 15x15 dip icon. For example, a source type of
     * 6 has the bit and shows the icon, while 3 does not.
     */
    private CharacterStyle createQunarIconSpan() {
    	if(ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 4) != null) {
    		return (CharacterStyle)ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 4).accessFunc(4, new Object[0], this);
    	} else {
    		if (viewModel == null) {
                return null;
            }
            if ((basicInfo.hotelSourceType & 4) == 4) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.hotel_qunar_icon);
                drawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(15), DeviceInfoUtil.getPixelFromDip(15));
                return new HotelImageSpan(drawable);
            }
            return null;
    	}
    }

    /**
     * Uses the same pattern with bit 0x10: a source type of 20 has the bit, while 12 does not.
     */
    private CharacterStyle createQunarComfortSpan() {
    	if(ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 5) != null) {
    		return (CharacterStyle)ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 5).accessFunc(5, new Object[0], this);
    	} else {
    		if (viewModel == null) {
                return null;
            }
            if ((basicInfo.hotelSourceType & 0x10) == 16) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.hotel_qunar_comfort_icon);
                drawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(15), DeviceInfoUtil.getPixelFromDip(15));
                return new HotelImageSpan(drawable);
            }
            return null;
    	}
    }

    /**
     * Hands the rank helper the overseas flag, the star value, the license flag, and whether
     * hotelStatusBitMap lacks the FullRoom flag; the helper builds the span.
     */
    private CharacterStyle createRankSpan() {
    	if(ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 7) != null) {
    		return (CharacterStyle)ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 7).accessFunc(7, new Object[0], this);
    	} else {
    		boolean oversea = viewModel.isOversea();
            int star = getStarValue();
            boolean isLicenseStar = isLicenseStar();
            boolean isCurrentDm = !EnumUtil.isContainEnum(viewModel.hotelStatusBitMap, HotelListV2FlagEnum.FullRoom);
            return HotelRankImageHelper.getSingleInstance().createImageSpan(oversea, star, isLicenseStar, isCurrentDm);
    	}
    }

    /**
     * Always returns null, so key 10 has a symbol but appendTags never draws it.
     */
    private CharacterStyle createPlaceholderSpan() {
    	if(ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 8) != null) {
    		return (CharacterStyle)ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 8).accessFunc(8, new Object[0], this);
    	} else {
    		return null;
    	}
    }

    /**
     * Picks the licensed-star display array when the star is licensed and a star type is set.
     * Otherwise it uses the other array, indexed by the star type or by the value of
     * HotelStarTypeEnum.NULL when no type is set.
     */
    private String getStarText() {
    	if(ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 9) != null) {
    		return (String)ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 9).accessFunc(9, new Object[0], this);
    	} else {
    		if (viewModel == null) {
                return "";
            }
            HotelActiveInformation activeInfo = viewModel.hotelActiveInfoModel;
            HotelStarTypeEnum starEType = activeInfo.starEType;
            String[] starForDisplayArray = context.getResources().getStringArray(R.array.ctrip_star_for_display_array);
            String[] hotelStarForDisplayArray = context.getResources().getStringArray(R.array.hotel_star_for_display_array);
            return activeInfo.isLicenseStar && starEType != null ?
                    StringUtil.getShowStar(hotelStarForDisplayArray, starEType.getValue())
                    : StringUtil.getShowStar(starForDisplayArray, starEType != null ? starEType.getValue() : HotelStarTypeEnum.NULL.getValue());
    	}
    }

    private int getStarValue() {
    	if(ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 10) != null) {
    		return (int)ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 10).accessFunc(10, new Object[0], this);
    	} else {
    		// This falls back to the value of HotelStarTypeEnum.NULL when there is no view model,
    		// no active info or no star type.
    		return viewModel == null || viewModel.hotelActiveInfoModel == null || viewModel.hotelActiveInfoModel.starEType == null ?
                    HotelStarTypeEnum.NULL.getValue()
                    : viewModel.hotelActiveInfoModel.starEType.getValue();
    	}
    }

    private boolean isLicenseStar() {
    	if(ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 11) != null) {
    		return (boolean)ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 11).accessFunc(11, new Object[0], this);
    	} else {
    		return viewModel == null || viewModel.hotelActiveInfoModel == null ?
                    false
                    : viewModel.hotelActiveInfoModel.isLicenseStar;
    	}
    }

    /**
     * Tests bit value 32 of hotelStatusBitMap; for example, a map of 33 counts as full and 31 does
     * not.
     */
    private boolean isFullRoom() {
    	if(ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 12) != null) {
    		return (boolean)ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 12).accessFunc(12, new Object[0], this);
    	} else {
    		if (viewModel == null) {
                return false;
            }
            return (viewModel.hotelStatusBitMap & 32) == 32;
    	}
    }

    /**
     * Loads each resource once into the caller-shared cache and returns the cached instance
     * afterwards. Every builder that shares the cache therefore gets the same Drawable object.
     */
    private Drawable getDrawable2(int resId) {
    	if(ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 13) != null) {
    		return (Drawable)ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 13).accessFunc(13, new Object[]{new Integer(resId)}, this);
    	} else {
    		if (drawableCache.indexOfKey(resId) < 0) {
                Drawable stateInMap = context.getResources().getDrawable(resId);
                drawableCache.put(resId, stateInMap);
            }
            return drawableCache.get(resId);
    	}
    }

    private boolean shouldShowSuperStar() {
    	if(ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 14) != null) {
    		return (boolean)ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 14).accessFunc(14, new Object[0], this);
    	} else {
    		return viewModel != null && HotelSuperStarHelper.getSingleInstance().isShow(viewModel.hotelActiveInfoModel.superStar, isFullRoom());
    	}
    }

   
    /**
     * Returns a copy of textBuilder with symbols appended in sorted key order, each covered by its
     * span; a null builder is returned as it is. Processing stops after the key equal to stopAt,
     * so stopAt 15 yields key 4 if set, then rank and super-star.
     */
    public SpannableStringBuilder appendTags(SpannableStringBuilder textBuilder, int stopAt, boolean hasPrefix) {
    	if(ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 15) != null) {
    		return (SpannableStringBuilder)ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 15).accessFunc(15, new Object[]{textBuilder, new Integer(stopAt), new Byte(hasPrefix ? (byte)1 : (byte)0)}, this);
    	} else {
    		if (textBuilder != null) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(textBuilder);
                // Rebuilds the maps on every call, so the spans follow the view model's current
                // state.
                sortedKeys = sortedSpanKeys();
                for (int k = 0, size = sortedKeys.size(); k < size; k++) {
                    Integer key = sortedKeys.get(k);
                    CharacterStyle characterStyle = styles.get(key);
                    String symbol = symbols.get(key);
                    if (characterStyle != null) {
                        // A space goes before each symbol except at the first sorted key when
                        // hasPrefix is false. Because k counts sorted keys and not appended
                        // symbols, a skipped first key still gives the next symbol a leading
                        // space.
                        if (k == 0 && hasPrefix) {
                            spannableStringBuilder.append(" ");
                        } else if (k > 0) {
                            spannableStringBuilder.append(" ");
                        }
                        spannableStringBuilder.append(symbol);
                        // The symbol is used as a regular expression, and every match across the
                        // whole builder gets the span, caller text included.
                        Pattern p = Pattern.compile(symbol);
                        Matcher m = p.matcher(spannableStringBuilder);
                        while (m.find()) {
                            spannableStringBuilder.setSpan(characterStyle, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    // The check comes after the append, so the stopAt key itself is still
                    // included.
                    if (stopAt == key) {
                        break;
                    }
                }
                return spannableStringBuilder;
            }
            return textBuilder;
    	}
    }

    /**
     * -1 matches no key, so every key is appended.
     */
    public SpannableStringBuilder appendTags(SpannableStringBuilder textBuilder, boolean hasPrefix) {
    	if(ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 16) != null) {
    		return (SpannableStringBuilder)ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 16).accessFunc(16, new Object[]{textBuilder, new Byte(hasPrefix ? (byte)1 : (byte)0)}, this);
    	} else {
    		return appendTags(textBuilder, -1, hasPrefix);
    	}
    }

    /**
     * Scales the bitmap to 12 dip high and keeps its aspect ratio. For example, a 60x20 bitmap,
     * with 12 dip at 24 px, gets bounds of 72x24.
     */
    private Drawable createBitmapDrawable(Bitmap bitmap) {
    	if(ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 17) != null) {
    		return (Drawable)ASMUtils.getInterface("e12f2ecf233ee1873bdc6cb4ef78c519", 17).accessFunc(17, new Object[]{bitmap}, this);
    	} else {
    		if (bitmap == null) {
                return null;
            }
            int imageHeight = DeviceUtil.getPixelFromDip(12);
            Drawable drawable = new BitmapDrawable(bitmap);
            drawable.setBounds(0, 0, (int) ((float) (bitmap.getWidth()) / bitmap.getHeight() * imageHeight), imageHeight);
            return drawable;
    	}
    }
}
