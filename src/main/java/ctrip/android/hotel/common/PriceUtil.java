package ctrip.android.hotel.common;

import ctrip.business.handle.PriceType;
import ctrip.foundation.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PriceUtil {

	public static PriceType string2PriceType(String originPrice) {
		PriceType mPriceType = new PriceType();
		if (!StringUtil.emptyOrNull(originPrice)) {
			try {
				// A decimal string is scaled by 100 and rounded, so "12.5" gives 1250.
				// Non-numeric text falls back to JSON "priceValue". Otherwise the value keeps its
				// default.
				mPriceType.priceValue = Math.round(Double
						.parseDouble(originPrice) * 100);
			} catch (Exception e) {
				try {
					JSONObject object = new JSONObject(originPrice);
					// 特殊情况处理
					mPriceType.priceValue = object.getLong("priceValue");
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}
		}
		return mPriceType;
	}
}
