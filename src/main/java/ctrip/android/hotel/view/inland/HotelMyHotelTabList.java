/*
 * Hosts the My Hotel screen as five tabs: browse history, search history, favorites, post-stay
 * comments and UGC images. Each tab has a fragment that is placed into one shared content
 * container. onCreate runs a fixed setup chain. It reads the cache bean and the extras, builds one
 * argument bundle shared by all five fragments, binds the views and listeners, and then opens the
 * requested tab. Tab changes go through selectTab, which sets the three current-tab flags,
 * restyles the tab strip and swaps the fragments. onActivityResult uses those flags and the
 * request code to decide which fragment to refresh.
 */
package ctrip.android.hotel.view.inland;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.inland.myhotel.HotelMyCommentFrament;
import ctrip.android.hotel.view.inland.myhotel.HotelMyHotelBrowseListFragment;
import ctrip.android.hotel.view.inland.myhotel.HotelMyHotelFavoriteListFragment;
import ctrip.android.hotel.view.inland.myhotel.HotelMyHotelImageListFragment;
import ctrip.android.hotel.view.inland.myhotel.HotelSearchHistoryListFragment;
import ctrip.android.hotel.viewmodel.hotel.MyHotelCacheBean;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * @description 我的酒店Tab列表页面
 */
public class HotelMyHotelTabList extends CtripServerActivity implements View.OnClickListener{
	//页面相关变量
    private MyHotelCacheBean cacheBean;//我的酒店Cache对象
    /**
     * Wraps mViewData and is stored in extraBundle under the key "myhotel", so every fragment
     * receives the same view data.
     */
    private CtripPageExchangeModel exchangeModel;//参数传递对象
    /**
     * One argument bundle passed to all five fragments' newInstance. It is created in initData, so
     * that step must run before initExchangeModel and initFragments.
     */
    private Bundle extraBundle;
	private int hotelId;//传入的酒店ID
	/**
	 * Tab ids 1 to 5 form a contiguous range. showDefaultTab bounds-checks that range, fragmentMap
	 * uses the ids as keys, and updateTabStyle uses them as case labels. As final ints initialized
	 * with literals they are compile-time constants, which is what lets them be switch labels.
	 */
	private final int tabBrowse = 1;//浏览历史
	private final int tabSearchHistory = 2;//搜索历史
	private final int tabFavorite = 3;//收藏
	private final int tabComment = 4;//离店点评
	private final int tabImage = 5;//UGC图片管理
	/**
	 * At most one of these three flags is true at a time, because selectTab assigns all three
	 * together. onActivityResult reads them to decide which fragment to refresh for request code
	 * 16385.
	 */
	private boolean isFavoriteTab = false;//当前是否在收藏页
	private boolean isCommentTab = false;//当前是否在离店点评页
	private boolean isImageTab = false;//当前是否在UGC图片管理页
	/**
	 * Stays 0 when there is no cache bean, which makes findViews hide the comment-count badge.
	 */
	private int needCommentCount = 0;//需要点评的个数
    //Fragments
    private HotelMyHotelFavoriteListFragment favoriteListFragment;//收藏列表
    /**
     * These fragment references are created once in initFragments and kept for the activity's
     * lifetime. onActivityResult calls them directly rather than through fragmentMap.
     */
    private HotelMyCommentFrament myCommentFrament;//离店点评列表
    private HotelMyHotelBrowseListFragment browseListFragment;//浏览历史列表
    private HotelSearchHistoryListFragment searchHistoryList;//搜索历史列表
    private HotelMyHotelImageListFragment imageListFragment;//UGC图片管理列表
	//Tab Buttons
    private View favoriteLayout;//收藏TAB
    private View browseLayout;//浏览历史TAB
    private View searchHistoryLayout;//搜索历史TAB
    private View commentLayout;//离店点评TAB
    private View imageLayout;//UGC图片TAB
    /**
     * Tab labels, recolored orange or gray by updateTabStyle.
     */
    private TextView favoriteText;
    private TextView browseText;
    private TextView searchHistoryText;
    private TextView needCommentText;
    private TextView imageListText;
    /**
     * One underline per tab, as matched in updateTabStyle: divider1 favorites, divider2 browse,
     * divider3 search history, divider4 comments, divider5 images.
     */
    private View tabDivider1;
    private View tabDivider2;
    private View tabDivider3;
    private View tabDivider4;
    private View tabDivider5;
    /**
     * Set to GONE in findViews and again on each tab tap; this class never makes it visible.
     */
    private View lineTip;
    //tab对应右侧红点
    public TextView commentCountView;//离店点评需要点评的数量
    /**
     * Defaults to the browse tab, and initData overwrites it from the "tab_index" extra.
     * Bundle.getInt yields 0 for a missing key, and showDefaultTab maps 0 back to browse.
     */
    int tabIndex = tabBrowse;//传入的Tab序号
    /**当前存在的Fragment列表*/
    Map<Integer,Fragment> fragmentMap = new HashMap<Integer, Fragment>();
    
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_inquire_myhotel_tab_fragment);
        initPage();
	}
	
	/**
	 * 初始化方法
	 */
	private void initPage() {
    	// Order matters here. initData creates extraBundle and reads needCommentCount, and
    	// initExchangeModel fills the bundle. findViews needs the count and must precede listener
    	// binding. The fragments must exist in fragmentMap before showDefaultTab displays one.
    	initData();//获取Activity传递过来的参数
    	initExchangeModel();//初始化传递的Model
        findViews();//初始化页面元素
        bindClickListeners();//初始化事件
        initFragments();//初始化fragment
        showDefaultTab();//展示默认的tab
    }

    /**
     * 获取Activity传递过来的参数
     */
    private void initData() {
        extraBundle = new Bundle();
        // The cast assumes mViewData is a MyHotelCacheBean. Another type would throw
        // ClassCastException here, while null falls through to the else branch.
        cacheBean = (MyHotelCacheBean)mViewData;
        if(cacheBean != null){
        	this.needCommentCount = cacheBean.mWaitCommentOrderCount;
        }else {
        	// Empty fallback bean; needCommentCount keeps its default of 0.
        	cacheBean = new MyHotelCacheBean();

		}
        if(mExtraData != null){
        	// Bundle.getInt returns 0 for either key when it is absent.
        	this.hotelId = mExtraData.getInt("hotelid");//浏览历史酒店ID
        	this.tabIndex = mExtraData.getInt("tab_index");//第X个Tab
        }
    }
    
    /**
     * 展示默认的tab1
     */
    private void showDefaultTab(){
    	// Only ids 1 to 5 are accepted. For example, tab_index 0 (absent) or 7 opens browse, and 4
    	// opens comments.
    	int defaultTab = (tabIndex >= tabBrowse && tabIndex <= tabImage) ? tabIndex : tabBrowse;
    	selectTab(defaultTab);
    }

    /**
     * Sets the current-tab flags, restyles the tabs and swaps in the tab's fragment.
     */
    private void selectTab(int t){
    	// For tabs 3, 4 and 5 exactly one flag becomes true; for browse and search history all
    	// three are false.
    	isFavoriteTab = t == tabFavorite;
    	isCommentTab = t == tabComment;
    	isImageTab = t == tabImage;
    	// Styling comes first, then the fragment swap, both keyed by the same tab id.
    	updateTabStyle(t);
    	showTab(t);
    }
    
    
    
    

    /**
     * 初始化传递的对象Model
     */
    private void initExchangeModel() {
        exchangeModel = new CtripPageExchangeModel();
        // Receives mViewData itself, not the fallback bean initData may have created, so the view
        // data it carries can be null.
        exchangeModel.setViewData(mViewData);
        extraBundle.putParcelable("myhotel", exchangeModel);
    }

    /**
     * 初始化fragment
     */
    private void initFragments() {
    	// All five fragments receive the same extraBundle instance. Each is then registered in
    	// fragmentMap under its tab id so that showTab can iterate over them.
    	browseListFragment = HotelMyHotelBrowseListFragment.newInstance(extraBundle);
    	searchHistoryList = HotelSearchHistoryListFragment.newInstance(extraBundle);
        myCommentFrament = HotelMyCommentFrament.newInstance(extraBundle);
        favoriteListFragment = HotelMyHotelFavoriteListFragment.newInstance(extraBundle);
        imageListFragment = HotelMyHotelImageListFragment.newInstance(extraBundle);
        
        fragmentMap.put(tabBrowse, browseListFragment);
        fragmentMap.put(tabSearchHistory, searchHistoryList);
        fragmentMap.put(tabFavorite, favoriteListFragment);
        fragmentMap.put(tabComment, myCommentFrament);
        fragmentMap.put(tabImage, imageListFragment);
    }
    
    /**
     * Fragment的替换
     * @param fragment 目标Fragment
     * @param onShow 行为，true是Show，false为移除
     */
    private void switchFragment(Fragment fragment, boolean onShow){
    	// Both branches begin by removing the fragment. When showing, it is then placed into
    	// myhotel_fragment_content under its own tag, so the shown tab is put back even if it was
    	// already displayed.
    	CtripFragmentExchangeController.removeFragment(getSupportFragmentManager(), fragment);
    	if(onShow){
        	CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, fragment.getTag(), R.id.myhotel_fragment_content);
    	}else{
    		CtripFragmentExchangeController.removeFragment(getSupportFragmentManager(), fragment);
    	}
    }
    
    /**
     * 根据指定的Tab序号展示对应Fragment
     * @param tabIndex
     */
    private void showTab(int tabIndex){
        // Walks all five entries: the entry whose key equals the parameter is shown and the other
        // four are removed. HashMap iteration order is unspecified, so the shown fragment may be
        // handled before or after the others. The parameter shadows the field of the same name,
        // and the field is left unchanged.
        for (Map.Entry<Integer, Fragment> entry : fragmentMap.entrySet()) {
        	Fragment showFragment = entry.getValue();//将Fragment替换
        	// getKey() is unboxed here, so this is a numeric comparison of ids rather than a
        	// reference comparison of Integer objects.
        	if(entry.getKey() == tabIndex){
        		//替换为指定页面
        		switchFragment(showFragment, true);
        	}else{
                switchFragment(showFragment, false);
        	}
        }
    }

    /**
     * tabButton点击事件绑定
     */
    private void bindClickListeners() {
        // All five tabs share this activity's onClick, which dispatches on the view id.
        favoriteLayout.setOnClickListener(this);
        browseLayout.setOnClickListener(this);
        searchHistoryLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        imageLayout.setOnClickListener(this);
	}

	/**
     * 获取元素信息
     */
    private void findViews() {
        favoriteLayout = findViewById(R.id.hotel_favorite_layout);
        browseLayout = findViewById(R.id.hotel_browse_layout);
        searchHistoryLayout = findViewById(R.id.hotel_search_history_layout);
        commentLayout = findViewById(R.id.hotel_comment_layout);
        imageLayout = findViewById(R.id.hotel_image_list);
        favoriteText = (TextView)findViewById(R.id.hotel_favorite);
        browseText = (TextView)findViewById(R.id.hotel_browse_history);
        searchHistoryText = (TextView)findViewById(R.id.hotel_search_history);
        needCommentText = (TextView)findViewById(R.id.hotel_need_comment);
        imageListText = (TextView)findViewById(R.id.hotel_image_list);
        tabDivider1 = findViewById(R.id.spilit_internal_tab1);
        tabDivider2 = findViewById(R.id.spilit_internal_tab2);
        tabDivider3 = findViewById(R.id.spilit_internal_tab3);
        tabDivider4 = findViewById(R.id.spilit_internal_tab4);
        tabDivider5 = findViewById(R.id.spilit_internal_tab5);
        lineTip = findViewById(R.id.spilit_line_tip);

        // The tip line starts hidden.
        lineTip.setVisibility(View.GONE);

        // Looked up inside commentLayout rather than across the whole window.
        commentCountView = (TextView) commentLayout.
                findViewById(R.id.hotel_need_comment_count);
        // A count of zero or less hides the badge.
        int needCommentMarkVisibility = (needCommentCount <= 0)?View.GONE:View.VISIBLE;
        commentCountView.setVisibility(needCommentMarkVisibility);
        // For example, 7 shows "7", 99 shows "99" and 150 shows "99+".
        commentCountView.setText((needCommentCount >= 100)?"99+":(needCommentCount + ""));//小于100，展示数；大于等于100，展示99+
	}
    
	@Override
	public void onClick(View view) {
		// Dispatches on the tapped view's id. Each branch logs a click code, hides lineTip (already
		// GONE since findViews), then restyles the tabs and swaps in the tab's fragment.
		if(view.getId() == R.id.hotel_favorite_layout){
			CtripActionLogUtil.logCode("c_myhotel_collect");//酒店/我的酒店页/页面点击
            lineTip.setVisibility(View.GONE);
            // onActivityResult also reaches this branch to redraw the favorites tab, so the
            // favorites click code is logged then as well.
            selectTab(tabFavorite);
		}else if(view.getId() == R.id.hotel_browse_layout){//浏览历史tab
			CtripActionLogUtil.logCode("c_myhotel_history");//酒店/我的酒店页/页面点击
            lineTip.setVisibility(View.GONE);
            selectTab(tabBrowse);
		}else if(view.getId() == R.id.hotel_search_history_layout){//搜索历史tab
			CtripActionLogUtil.logCode("c_myhotel_searchhistory");//酒店/我的酒店页/页面点击
            lineTip.setVisibility(View.GONE);
            selectTab(tabSearchHistory);
		}else if(view.getId() == R.id.hotel_comment_layout){//离店点评tab
			CtripActionLogUtil.logCode("c_myhotel_comment");//酒店/我的酒店页/页面点击
            lineTip.setVisibility(View.GONE);
            selectTab(tabComment);
		}else if(view.getId() == R.id.hotel_image_list) {//UGC照片管理tab
			CtripActionLogUtil.logCode("c_myhotel_picture");//酒店/我的酒店页/页面点击
            lineTip.setVisibility(View.GONE);
            selectTab(tabImage);
		}
	}

	/**
	 * 点击后修改tab样式
	 * @param tabID
	 */
    private void updateTabStyle(int tabID){
        // Each case highlights one tab. Its label and divider turn text_orange, and the divider
        // becomes 4dp tall with a -2.5dp top margin. The other four labels turn text_gray, and the
        // other four dividers get 2dp height, zero margin and the E5E5E5 separator color. Only the
        // selected divider's visibility is touched, being set to VISIBLE. An id outside 1 to 5
        // matches no case and changes nothing.
        switch (tabID){
            case tabBrowse:
                tabDivider2.setVisibility(View.VISIBLE);
                tabDivider2.setBackgroundColor(getResources().getColor(R.color.text_orange));
                browseText.setTextColor(getResources().getColor(R.color.text_orange));
                favoriteText.setTextColor(getResources().getColor(R.color.text_gray));
                searchHistoryText.setTextColor(getResources().getColor(R.color.text_gray));
                needCommentText.setTextColor(getResources().getColor(R.color.text_gray));
                imageListText.setTextColor(getResources().getColor(R.color.text_gray));
                // getPixelFromDip converts dip values to pixels for this device. The negative top
                // margin pulls the thicker selected divider upward.
                setViewHeightAndMargin(tabDivider2, DeviceInfoUtil.getPixelFromDip(4), DeviceInfoUtil.getPixelFromDip(-2.5f));
                setViewHeightAndMargin(tabDivider1, DeviceInfoUtil.getPixelFromDip(2), 0);
                setViewHeightAndMargin(tabDivider3, DeviceInfoUtil.getPixelFromDip(2), 0);
                setViewHeightAndMargin(tabDivider4, DeviceInfoUtil.getPixelFromDip(2), 0);
                setViewHeightAndMargin(tabDivider5, DeviceInfoUtil.getPixelFromDip(2), 0);
                tabDivider1.setBackgroundColor(getResources().getColor(R.color.text_separate_line_E5E5E5));
                tabDivider3.setBackgroundColor(getResources().getColor(R.color.text_separate_line_E5E5E5));
                tabDivider4.setBackgroundColor(getResources().getColor(R.color.text_separate_line_E5E5E5));
                tabDivider5.setBackgroundColor(getResources().getColor(R.color.text_separate_line_E5E5E5));
                break;
            case tabSearchHistory:
                tabDivider3.setVisibility(View.VISIBLE);
                tabDivider3.setBackgroundColor(getResources().getColor(R.color.text_orange));
                searchHistoryText.setTextColor(getResources().getColor(R.color.text_orange));
                favoriteText.setTextColor(getResources().getColor(R.color.text_gray));
                browseText.setTextColor(getResources().getColor(R.color.text_gray));
                needCommentText.setTextColor(getResources().getColor(R.color.text_gray));
                imageListText.setTextColor(getResources().getColor(R.color.text_gray));
                setViewHeightAndMargin(tabDivider3, DeviceInfoUtil.getPixelFromDip(4), DeviceInfoUtil.getPixelFromDip(-2.5f));
                setViewHeightAndMargin(tabDivider1, DeviceInfoUtil.getPixelFromDip(2), 0);
                setViewHeightAndMargin(tabDivider2, DeviceInfoUtil.getPixelFromDip(2), 0);
                setViewHeightAndMargin(tabDivider4, DeviceInfoUtil.getPixelFromDip(2), 0);
                setViewHeightAndMargin(tabDivider5, DeviceInfoUtil.getPixelFromDip(2), 0);
                tabDivider1.setBackgroundColor(getResources().getColor(R.color.text_separate_line_E5E5E5));
                tabDivider2.setBackgroundColor(getResources().getColor(R.color.text_separate_line_E5E5E5));
                tabDivider4.setBackgroundColor(getResources().getColor(R.color.text_separate_line_E5E5E5));
                tabDivider5.setBackgroundColor(getResources().getColor(R.color.text_separate_line_E5E5E5));
                break;
            case tabFavorite:
                tabDivider1.setVisibility(View.VISIBLE);
                tabDivider1.setBackgroundColor(getResources().getColor(R.color.text_orange));
                favoriteText.setTextColor(getResources().getColor(R.color.text_orange));
                browseText.setTextColor(getResources().getColor(R.color.text_gray));
                searchHistoryText.setTextColor(getResources().getColor(R.color.text_gray));
                needCommentText.setTextColor(getResources().getColor(R.color.text_gray));
                imageListText.setTextColor(getResources().getColor(R.color.text_gray));
                setViewHeightAndMargin(tabDivider1, DeviceInfoUtil.getPixelFromDip(4), DeviceInfoUtil.getPixelFromDip(-2.5f));
                setViewHeightAndMargin(tabDivider2, DeviceInfoUtil.getPixelFromDip(2), 0);
                setViewHeightAndMargin(tabDivider3, DeviceInfoUtil.getPixelFromDip(2), 0);
                setViewHeightAndMargin(tabDivider4, DeviceInfoUtil.getPixelFromDip(2), 0);
                setViewHeightAndMargin(tabDivider5, DeviceInfoUtil.getPixelFromDip(2), 0);
                tabDivider2.setBackgroundColor(getResources().getColor(R.color.text_separate_line_E5E5E5));
                tabDivider3.setBackgroundColor(getResources().getColor(R.color.text_separate_line_E5E5E5));
                tabDivider4.setBackgroundColor(getResources().getColor(R.color.text_separate_line_E5E5E5));
                tabDivider5.setBackgroundColor(getResources().getColor(R.color.text_separate_line_E5E5E5));
                break;
            case tabComment:
                tabDivider4.setVisibility(View.VISIBLE);
                tabDivider4.setBackgroundColor(getResources().getColor(R.color.text_orange));
                needCommentText.setTextColor(getResources().getColor(R.color.text_orange));
                favoriteText.setTextColor(getResources().getColor(R.color.text_gray));
                browseText.setTextColor(getResources().getColor(R.color.text_gray));
                searchHistoryText.setTextColor(getResources().getColor(R.color.text_gray));
                imageListText.setTextColor(getResources().getColor(R.color.text_gray));
                setViewHeightAndMargin(tabDivider4, DeviceInfoUtil.getPixelFromDip(4), DeviceInfoUtil.getPixelFromDip(-2.5f));
                setViewHeightAndMargin(tabDivider1, DeviceInfoUtil.getPixelFromDip(2), 0);
                setViewHeightAndMargin(tabDivider2, DeviceInfoUtil.getPixelFromDip(2), 0);
                setViewHeightAndMargin(tabDivider3, DeviceInfoUtil.getPixelFromDip(2), 0);
                setViewHeightAndMargin(tabDivider5, DeviceInfoUtil.getPixelFromDip(2), 0);
                tabDivider1.setBackgroundColor(getResources().getColor(R.color.text_separate_line_E5E5E5));
                tabDivider2.setBackgroundColor(getResources().getColor(R.color.text_separate_line_E5E5E5));
                tabDivider3.setBackgroundColor(getResources().getColor(R.color.text_separate_line_E5E5E5));
                tabDivider5.setBackgroundColor(getResources().getColor(R.color.text_separate_line_E5E5E5));
                break;
            case tabImage:
                tabDivider5.setVisibility(View.VISIBLE);
                tabDivider5.setBackgroundColor(getResources().getColor(R.color.text_orange));
                imageListText.setTextColor(getResources().getColor(R.color.text_orange));
                favoriteText.setTextColor(getResources().getColor(R.color.text_gray));
                browseText.setTextColor(getResources().getColor(R.color.text_gray));
                searchHistoryText.setTextColor(getResources().getColor(R.color.text_gray));
                needCommentText.setTextColor(getResources().getColor(R.color.text_gray));
                setViewHeightAndMargin(tabDivider5, DeviceInfoUtil.getPixelFromDip(4), DeviceInfoUtil.getPixelFromDip(-2.5f));
                setViewHeightAndMargin(tabDivider1, DeviceInfoUtil.getPixelFromDip(2), 0);
                setViewHeightAndMargin(tabDivider2, DeviceInfoUtil.getPixelFromDip(2), 0);
                setViewHeightAndMargin(tabDivider3, DeviceInfoUtil.getPixelFromDip(2), 0);
                setViewHeightAndMargin(tabDivider4, DeviceInfoUtil.getPixelFromDip(2), 0);
                tabDivider1.setBackgroundColor(getResources().getColor(R.color.text_separate_line_E5E5E5));
                tabDivider2.setBackgroundColor(getResources().getColor(R.color.text_separate_line_E5E5E5));
                tabDivider3.setBackgroundColor(getResources().getColor(R.color.text_separate_line_E5E5E5));
                tabDivider4.setBackgroundColor(getResources().getColor(R.color.text_separate_line_E5E5E5));
                break;
        }
    }

    /**
     * Replaces the height, forces the width to WRAP_CONTENT and sets the top margin, zeroing the
     * left, right and bottom margins. The cast requires the view's parent to use LinearLayout
     * params; otherwise it fails with ClassCastException. Passing the params back through
     * setLayoutParams makes the view lay out again with them.
     */
    private void setViewHeightAndMargin(View view, int hight, int margin){
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.
                getLayoutParams();
        lp.height = hight;
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.setMargins(0, margin, 0, 0);
        view.setLayoutParams(lp);
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data){
    	super.onActivityResult(requestCode, resultCode, data);
    	// Nothing is handled unless resultCode is RESULT_OK. Each request code is tested in its
    	// own block. For 16385 the three tab flags ensure at most one of the first three blocks
    	// runs.
    	if(resultCode == RESULT_OK){
    		//收藏列表重新展示
            if(requestCode == 16385 && isFavoriteTab && getSupportFragmentManager() != null
            		&& favoriteListFragment != null) {
            	// Reuses the tab-tap path. It logs the favorites click code, restyles the tabs,
            	// and removes and re-adds the favorites fragment.
            	onClick(favoriteLayout);
            }
			//更新点评评论图片列表
			if(requestCode == 16385 && isCommentTab && getSupportFragmentManager() != null
					&& myCommentFrament != null) {
				myCommentFrament.refreshVisibility();
			}
			//更新UGC图片管理图片列表
			if(requestCode == 16385 && isImageTab && getSupportFragmentManager() != null
					&& imageListFragment != null) {
				imageListFragment.refreshContent();
			}
            //酒店详情返回，更新收藏列表
            if(requestCode == 221 && data != null){
				// A missing hotel id reads as 0, which the hotelId > 0 check below skips. A
				// missing city id defaults to 21.
				int hotelId = data.getIntExtra("hotel_id", 0);
				int cityId = data.getIntExtra("hotel_city_id", 21);
				if(getSupportFragmentManager() != null
						&& favoriteListFragment != null && hotelId > 0){
					/**更新收藏列表的收藏状态*/
					favoriteListFragment.updateVisibility(hotelId, cityId);
				}
			}
            //浏览历史收藏状态变更，回调
            if(requestCode == 220 && data != null){
            	// Reload only when the result reports a favorite change; a missing extra reads as
            	// false.
            	boolean hasFavorited = data.getBooleanExtra("favopration", false);
            	if(getSupportFragmentManager() != null && browseListFragment != null
            			&& hasFavorited){
            		//如果浏览历史的Fragment加载后产生过收藏态更改，则重现浏览历史页面
            		browseListFragment.reloadBrowseHistory();
            	}
            }
            //收藏列表选择城市
            if(requestCode == 115 && 
            		getSupportFragmentManager() != null
            		&& 	favoriteListFragment != null){
            	// Handled whichever tab is current, as long as the favorites fragment exists.
            	favoriteListFragment.onCityResult(data);
            }
            //点评列表回到评论列表当前位置
            if (requestCode == 0x1000 && data != null && getSupportFragmentManager() != null && myCommentFrament != null) {
            	// A commentId of 0, the default for a missing extra, skips the append.
            	int commentId = data.getIntExtra("key_commentId", 0);
            	if (commentId != 0) {
            		//点评回复完成之后刷新列表
            		myCommentFrament.appendComments(commentId, false);
            	}
            }
    	}
    }

}
