/*
 * Builds the guest-name section of an order form: a title row, a contacts icon and a container of
 * per-room name rows. setPersonList picks one of three row builders from the overseas and
 * English-name flags, clears the container, adds one row per non-empty room entry, and focuses the
 * first row whose name is empty. setContactsClickable reads the overseas flag that setPersonList
 * stored, and on the overseas path it walks the rows already added, so it should run after
 * setPersonList. onClick routes title and contacts-icon taps to the two listener interfaces,
 * validating every row before a contacts callback.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.util.ArrayMap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.view.svg.SVGImageView;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * 
 * @description : 入住人姓名选择相关view
 * 
 */
public class OrderCheckinPersonView extends LinearLayout implements View.OnClickListener {

	/** 上下文性 */
	private Context context;
	
	/** 入住人姓名标题 */
	private TextView nameTitleView;
	
	/** 联系人跳转icon */
	private SVGImageView contactsIcon;
	/** 入住人容器 */
	private LinearLayout personContainer;
	/** 是否是海外酒店，默认为false */
	private boolean overseas = false;
	/** 是否是英文名，默认为false */
	private boolean useEnglishName = false;
	/** 入住人姓名点击事件 */
	private OnNameClickListener nameClickListener;
	/** 联系人跳转 */
	private OnContactsClickListener contactsClickListener;
	/**
	 * Built from the constructor's AttributeSet and used only when the inflated layout is added to
	 * this view.
	 */
	private LinearLayout.LayoutParams layoutParams;
	private LayoutInflater inflater;

	public OrderCheckinPersonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.layoutParams = generateLayoutParams(attrs);
		inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		initViews();
	}
	
	/**
	 * 初始化view 调用时机 {@link OrderCheckinPersonView#OrderCheckinPersonView(Context, AttributeSet)}
	 */
	private void initViews(){
		// The layout is inflated without a parent and then added with layoutParams, so the size
		// comes from this view's own XML attributes.
		View personLayout = inflater.inflate(R.layout.hotel_order_checkin_person_view, null);
		this.addView(personLayout, layoutParams);
		nameTitleView = (TextView) personLayout.findViewById(R.id.check_in_name_title_tv);
		personContainer = (LinearLayout) personLayout.findViewById(R.id.check_in_name_contianer_view);
		contactsIcon = (SVGImageView) personLayout.findViewById(R.id.check_in_name_jump_contacts_im);
		nameTitleView.setOnClickListener(this);
		contactsIcon.setOnClickListener(this);
	}

	/**
	 * 
	 * @Desc  设置入住人姓名的titile
	 * @param title
	 */
	public void setTitle(String title) {
		// A null or empty title is ignored, so the previous text stays.
		if (!StringUtil.emptyOrNull(title))
			nameTitleView.setText(title);
	}

	/**
	 * 
	 * @param isOverseas
	 *            是否是海外酒店 true = 海外酒店 false = 国内酒店
	 * @param isEnglishName 是否使用英文名 true = 英文名 false = 中文名
	 * 
	 * @param personMap
	 *            根据房间，入住人maplist作为标志
	 */
	public void setPersonList(boolean isOverseas, boolean isEnglishName,
			ArrayMap<Integer, ArrayList<PersonModel>> personMap) {
		// Both flags are kept because setContactsClickable and validateChildren read overseas
		// later.
		this.overseas = isOverseas;
		this.useEnglishName = isEnglishName;
		// Rows from any earlier call are dropped, so each call rebuilds the list from scratch.
		personContainer.removeAllViews();
		// An overseas hotel always takes the last branch, whatever isEnglishName says.
		if(!overseas && useEnglishName){//国内使用英文名
			addEnglishNamePersons(personMap);
			
		}else if(!overseas && !useEnglishName){//国内使用中文名
			addDomesticPersons(personMap);
			
		}else{//海外
			addOverseasPersons(personMap);
		}
	}
	

	/**
	 * 
	 * @Desc  国内入住人view
	 * @param personMap
	 */
	private void addDomesticPersons(ArrayMap<Integer, ArrayList<PersonModel>> personMap){
		contactsIcon.setVisibility(View.VISIBLE);
		int personmapLength = personMap.size();
		boolean hasSetFocus = false;
		for(int i = 0; i < personmapLength; i++){
			// Entries are read by position through keyAt, so rows follow the map's internal key
			// order.
			int key = personMap.keyAt(i);
			ArrayList<PersonModel> personList = personMap.get(key);
			if(null == personList || personList.isEmpty())
				continue;
			// Only the first person of each room is shown in domestic mode.
			PersonModel personItem = personList.get(0);
			PersonNameItemView itemView = new PersonNameItemView(getContext());
			itemView.setTag(personItem);
			itemView.setOrderCheckinPersonName(personItem);
			// The divider test uses the map position, so an entry skipped for an empty list still
			// counts toward it.
			if(i < personmapLength - 1){//最后一个item隐藏分割线
				itemView.setShowOrderCheckinPersonDivierLine(true);
			}else{
				itemView.setShowOrderCheckinPersonDivierLine(false);
			}
			
			// Only the first row with an empty name gets focus. For example, with names "A", ""
			// and "" the second row is focused and the third is cleared.
			if(!hasSetFocus && StringUtil.emptyOrNull(itemView.getPersonName(personItem))){//单设置一个item Focus
				itemView.requestFocus();
				hasSetFocus = true;
			}else {
				itemView.clearFocus();
			}
			personContainer.addView(itemView);
		}
	}
	
	/**
	 * 
	 * @Desc 海外入住人view
	 * @param personMap
	 */
	private void addOverseasPersons(ArrayMap<Integer, ArrayList<PersonModel>> personMap){
		// Overseas rows carry their own contacts buttons, so the shared icon is hidden.
		contactsIcon.setVisibility(View.GONE);
		boolean hasSetFocus = false;
		int size = personMap.size();
		// The title depends on the room count: one room gets the two-line hint, several rooms get
		// the plain title.
		setEmptyHint(size);
		for(int i = 0; i < size; i++){
			int key = personMap.keyAt(i);
			ArrayList<PersonModel> personList = personMap.get(key);
			if(null == personList || personList.isEmpty())
				continue;
			OverseasRoomPersonItemView itemView = new OverseasRoomPersonItemView(getContext());
			// The tag holds the whole person list of the room, not a single person.
			itemView.setTag(personList);
			// The room key and this view are handed to the row; onClick later reads an Integer tag
			// from the row's contacts button as the room index.
			itemView.setContactsEnabled(true, key, this);
			
			itemView.setPersonList(personList);
			setOverseasRoomTitle(itemView, i, size);
			if(i < size - 1){
				itemView.setShowOrderCheckinPersonDivierLine(true);
			}else{
				itemView.setShowOrderCheckinPersonDivierLine(false);
			}
			// Focus goes to the first room that has any empty name, using the same one-time rule
			// as the domestic rows.
			if(!hasSetFocus && itemView.hasEmptyName(personList)){
				itemView.requestNameFocus();
				hasSetFocus = true;
			}else {
				itemView.clearFocus();
			}
			personContainer.addView(itemView);
			// With one room the container gets an 18dp left margin and no top, right or bottom
			// margin, which assumes its parent is a RelativeLayout.
			if(size == 1){//若海外入住人只有一个，则左边距设为18dp
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) personContainer.getLayoutParams();
				params.setMargins(DeviceInfoUtil.getPixelFromDip(18), 0, 0, 0);
			}
		}
	}
	
	
	/**
	 * 
	 * @Desc 使用英文名称的入住人
	 * @param personMap
	 */
	private void addEnglishNamePersons(ArrayMap<Integer, ArrayList<PersonModel>> personMap){
		contactsIcon.setVisibility(View.VISIBLE);
		int personmapLength = personMap.size();
		boolean hasSetFocus = false;
		for(int i = 0; i < personmapLength; i++){
			int key = personMap.keyAt(i);
			ArrayList<PersonModel> personList = personMap.get(key);
			if(null == personList || personList.isEmpty())
				continue;
			PersonModel personItem = personList.get(0);
			EnglishNamePersonItemView itemView = new EnglishNamePersonItemView(getContext());
			// The tag holds a single PersonModel, the first person of the room.
			itemView.setTag(personItem);
			itemView.setPersonName(personItem);
			if(i < personmapLength - 1){//最后一个item隐藏分割线
				itemView.setShowOrderCheckinPersonDivierLine(true);
			}else{
				itemView.setShowOrderCheckinPersonDivierLine(false);
			}
			// Only the English name decides focus here, unlike the domestic path, which asks the
			// row for the name.
			if(!hasSetFocus && StringUtil.emptyOrNull(personItem.nameEN)){
				itemView.requestNameFocus();
				hasSetFocus = true;
			}else {
				itemView.clearFocus();
			}
			personContainer.addView(itemView);
		}
	
	}
	
	/**
	 * 
	 * @Desc  海外酒店第几间房，中文名为额标题
	 */
	private void setOverseasRoomTitle(OverseasRoomPersonItemView itemView, int currroomNum, int size){
		// With one room the title is empty; otherwise it is the 1-based position, so index 2 gives
		// "3".
		if(size == 1 && currroomNum == 0)//一间房不需要加“第”标题
			itemView.setOrderCheckinPersonOverseasRoomTitle("");
		else
			itemView.setOrderCheckinPersonOverseasRoomTitle(String.valueOf(currroomNum + 1));
	}
	
	/**
	 * 
	 * @Desc  入住人名称为空的提示
	 * @param roomNum
	 */
	private void setEmptyHint(int roomNum){
		SpannableString mSpanText;
		if(roomNum == 1){
			// The two style spans split at "入住人\n", which is 4 characters. The first style covers
			// characters 0 to 4 and the second covers 4 to 9, the end of the 9-character string.
			String content = "入住人\n" + "至少填1人";
			mSpanText = new SpannableString(content);
			mSpanText.setSpan(new TextAppearanceSpan(getContext(), R.style.hotel_ti18_4e4e4e), 
					0, "入住人\n".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			mSpanText.setSpan(new TextAppearanceSpan(getContext(), R.style.hotel_text_13_b2b2b2), 
					"入住人\n".length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			nameTitleView.setText(mSpanText);
		}else{
			setTitle("入住人");
		}

	}
	
	/**
	 * 
	 *  设置入住人标题是否可点击
	 *  
	 * @param nameClickable
	 * @param listener
	 */
	public void setNameClickable(boolean nameClickable, 
			OnNameClickListener listener){
		if (nameClickable) {
			this.nameClickListener = listener;
			Drawable arrow = getResources().getDrawable(R.drawable.hotel_orderfill_right_arrow);
			// setCompoundDrawables shows nothing unless bounds are set, so the arrow is sized to
			// 19dp by 19dp.
			arrow.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(19), DeviceInfoUtil.getPixelFromDip(19));
			nameTitleView.setCompoundDrawables(null,null, arrow, null);
			nameTitleView.setEnabled(true);
		}else{
			// Clearing the drawable, disabling the title and nulling the listener together stop
			// onClick from firing onNameClick.
			nameTitleView.setCompoundDrawables(null,null, null, null);
			nameTitleView.setEnabled(false);
			this.nameClickListener = null;
		}
	}
	
	
	/**
	 * 
	 * @Desc 跳转通讯录点击事件
	 */
	public void setContactsClickable(boolean enbale, 
			OnContactsClickListener listener){
		// overseas is only set by setPersonList; before that call it is false and the domestic
		// icon path is taken.
		if (!overseas) {
			setContactsVisible(enbale, listener);
		} else {
			setOverseasContactsVisible(enbale, listener);
		}
	}
	

	public void ensureFirstChild(){
		View childView = personContainer.getChildAt(0);
		if(childView == null)
			return ;
	}
	
	/**
	 * 
	 * @Desc 验证中文名称，英文名称，是否合法
	 */
	public void validateChildren(){
		// Each row type validates itself; with no rows nothing happens.
		int count = personContainer.getChildCount();
		if(count != 0){
			for(int i = 0; i < count; i ++){
				View childView = personContainer.getChildAt(i);
				// In overseas mode only overseas rows are validated. Any other row type falls
				// through to the name checks below.
				if(this.overseas && (childView instanceof  OverseasRoomPersonItemView)){//海外
					((OverseasRoomPersonItemView) childView).validateNames();
					
				}
				else{
					if(childView instanceof PersonNameItemView)//只验证中文名称
						((PersonNameItemView) childView).validateName();
					else if(childView instanceof EnglishNamePersonItemView)
						((EnglishNamePersonItemView) childView).validateName();
				}
			}
		}
	}
	
	
	/**
	 * 
	 * @Desc  设置联系人跳转
	 */
	private void setContactsVisible(boolean enable, OnContactsClickListener listener){
		// The listener is stored even when the icon is hidden.
		contactsIcon.setVisibility(enable? View.VISIBLE : View.GONE);
		this.contactsClickListener =  listener;
	}
	
	/**
	 * @Desc 海外酒店通讯录
	 * @param enable
	 * @param listener
	 */
	private void setOverseasContactsVisible(boolean enable, OnContactsClickListener listener){
		this.contactsClickListener =  listener;
		int childCount = personContainer.getChildCount();
		for(int i = 0; i < childCount; i++){
			// Every container child is cast to the overseas row type, so this is reached only
			// after overseas rows were built.
			OverseasRoomPersonItemView childView = (OverseasRoomPersonItemView) personContainer.getChildAt(i);
			// An index of -1 is passed here, unlike the room key used when the rows were built.
			if(childView != null)
				childView.setContactsEnabled(enable, -1, this);
 		}
	}
	
	
	/**
	 * @Desc 监听回调
	 *
	 */
	public interface OnNameClickListener{
		/**
		 * @Desc  点击回调事件
		 */
		public abstract void onNameClick();
	}
	/**
	 * @Desc 跳转到手机联系人回调
	 *
	 */
	public interface OnContactsClickListener{
		/**
		 * 
		 * @Desc  回调
		 * @param isOverseas 是否为海外
		 * @param index 回调index，海外为房间中索引,国内默认为-1
		 */
		public abstract void onContactsClick(boolean isOverseas, int index);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Title taps do nothing once setNameClickable(false, ...) has cleared the listener.
		if(id == R.id.check_in_name_title_tv && this.nameClickListener != null){//可编辑
			nameClickListener.onNameClick();
			
		}else if(id == R.id.check_in_name_jump_contacts_im && this.contactsClickListener != null){
			// Rows are validated before leaving for contacts, and domestic taps always report
			// false and -1.
			validateChildren();
			contactsClickListener.onContactsClick(false, -1);
			
		}else if(id == R.id.check_in_overseas_name_jump_contacts_im && this.contactsClickListener != null && 
				v.getTag() != null && v.getTag() instanceof Integer){
			validateChildren();
			// The tag was checked to be an Integer just above, so this unboxing gives the room
			// index passed to the listener.
			int index = ((Integer) v.getTag()).intValue();
			contactsClickListener.onContactsClick(true, index);
		}
	};
}
