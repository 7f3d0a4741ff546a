/*
 * Holds the pieces of a price line and appends them to a caller's SpannableStringBuilder as styled
 * spans. setPriceShowChar appends the main part and then the bracketed sub part. Each piece
 * becomes a span through HotelUtils.makeAppearanceSpan, paired with its own style code. The main
 * part is skipped when mainPrice is empty, and the sub part when its currency or price is empty.
 * The constructor sets every text to "" and every style to 0.
 */
package ctrip.android.hotel.viewmodel;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.foundation.util.StringUtil;

/**
 * the model which shows the price.
 */
public class PriceShowViewModel {
	
	public String mainPriceDesc;	//价格前的说明（被划线）
	public int mainPriceDescStyle;    //价格前的说明（被划线）的样式 0：无样式，1：删除线， 2：#78828c
	
	public String mainPriceCurrency;	//货币标志
	public int mainPriceCurrencyStyle;  //货币标志的样式 0：无样式,1: b , 2: 删除线 3: #f86467 4 #78828c
	
	public String mainPrice;		//主要价格
	public int mainPriceStyle;  //样式 0: 无样式 1: b,2: 删除线
	
	
	public String subPriceDesc;		//价格前的说明（括号内）
	public int subPriceDescStyle;  	//样式   0: 无样式 1: b 2: 删除线 3: #78828c
	
	public String subPriceUnit;		//单位
	public int subPriceUnitStyle;  //样式 0: 无样式 1: b 2: 删除线 3: #78828c
	
	public String subPriceCurrency;		//货币标识
	public int subPriceCurrencyStyle;  //样式 0: 无样式 1: b 2: 删除线 3: #78828c
	
	
	public String subPrice; 	//价格
	public int subPriceStyle;   //样式 0: 无样式 1: b 2: 删除线 3: #78828c
	
	
	public PriceShowViewModel(){
		mainPriceDesc = "";	
		mainPriceDescStyle = 0;    
		
		mainPriceCurrency = "";	
		mainPriceCurrencyStyle = 0;  
		
		mainPrice = "";		
		mainPriceStyle = 0; 
		
		subPriceDesc = "";		
		subPriceDescStyle = 0; 
		
		subPriceUnit = "";		
		subPriceUnitStyle = 0;  
		
		subPriceCurrency = "";		
		subPriceCurrencyStyle = 0; 
		
		
		subPrice = ""; 	
		subPriceStyle = 0;
	}
	
	public void setPriceShowChar(Context mContext,SpannableStringBuilder sb){
		// When ASMUtils returns a handler for this key and index, it runs instead of the body. The
		// same guard starts every method in this class.
		if (ASMUtils.getInterface("404c6b4315548bd59d81c9497025d09e", 1) != null) {
			ASMUtils.getInterface("404c6b4315548bd59d81c9497025d09e", 1).accessFunc(1, new Object[]{mContext, sb}, this);
			return;
		}
		// Appends in place, main before sub, so whatever the builder already holds stays in front.
		setMainPriceChar( mContext, sb);
		setSubPriceChar( mContext, sb);
	}
	
	public void setMainPriceChar(Context mContext,SpannableStringBuilder sb){
		if (ASMUtils.getInterface("404c6b4315548bd59d81c9497025d09e", 2) != null) {
			ASMUtils.getInterface("404c6b4315548bd59d81c9497025d09e", 2).accessFunc(2, new Object[]{mContext, sb}, this);
			return;
		}
		// Without a main price nothing is appended, even when a description or currency is set.
		if(StringUtil.emptyOrNull(mainPrice)){
			return;
		}
		// The order is description, currency, price, and an empty description or currency is left
		// out.
		if (!StringUtil.emptyOrNull(mainPriceDesc)) {
		    sb.append(createPriceSpan( mContext,mainPriceDesc,
					mainPriceDescStyle));
		}
		if (!StringUtil.emptyOrNull(mainPriceCurrency)) {
			sb.append(createPriceSpan( mContext,
					mainPriceCurrency, mainPriceCurrencyStyle));
		}
		if (!StringUtil.emptyOrNull(mainPrice)) {
			sb.append(createPriceSpan( mContext, mainPrice,
					mainPriceStyle));
		}

	}
	
	private SpannableString createPriceSpan( Context mContext,String description,
			int style){
			if (ASMUtils.getInterface("404c6b4315548bd59d81c9497025d09e", 3) != null) {
				return (SpannableString) ASMUtils.getInterface("404c6b4315548bd59d81c9497025d09e", 3).accessFunc(3, new Object[]{mContext, description, new Integer(style)}, this);
			}
			// Every piece of both parts goes through this one conversion of text plus style code.
			return HotelUtils.makeAppearanceSpan(mContext, description,
				style);
	}
	
	public void setSubPriceChar(Context mContext,SpannableStringBuilder sb){
		if (ASMUtils.getInterface("404c6b4315548bd59d81c9497025d09e", 4) != null) {
			ASMUtils.getInterface("404c6b4315548bd59d81c9497025d09e", 4).accessFunc(4, new Object[]{mContext, sb}, this);
			return;
		}
		// Currency and price are both required, while the description is optional.
		if(StringUtil.emptyOrNull(subPriceCurrency) ||StringUtil.emptyOrNull(subPrice)){
			return;
		}
		// Both full-width brackets use subPriceDescStyle. With currency "¥" and price "300", the
		// output is "（", optional description, "¥", "300", unit, "）".
		sb.append(createPriceSpan(mContext,"（",
				subPriceDescStyle));
			
		if (!StringUtil.emptyOrNull(subPriceDesc)) {
		    sb.append(createPriceSpan(mContext, subPriceDesc,
					subPriceDescStyle));
		}
		
		sb.append(createPriceSpan(mContext,
				subPriceCurrency, subPriceCurrencyStyle));	
	
	
		sb.append(createPriceSpan(mContext,subPrice,
				subPriceStyle));
		

		// The unit is passed on without the emptiness check used for the description.
		sb.append(createPriceSpan(mContext,subPriceUnit, subPriceUnitStyle));
		
		sb.append(createPriceSpan(mContext, "）",
				subPriceDescStyle));
		
	}
	

}
