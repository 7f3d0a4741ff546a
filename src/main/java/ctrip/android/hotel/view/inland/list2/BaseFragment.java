/*
 * Base fragment that runs an asynchronous data request and updates the loading UI when it ends.
 * startRefresh asks the subclass for a sender model. When the model can send asynchronously, a
 * DataReadThread reports to a CtripViewDataHandler whose single listener shows a start dialog. On
 * success or failure that listener hides the inline loading layout or swaps the dialogs, then
 * calls loadData, unless a failure is intercepted. onAttach resolves the page cache from the
 * launching intent, onResume logs the page and may reload, and onDestroy cancels every token that
 * startRefresh recorded.
 */
package ctrip.android.hotel.view.inland.list2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.component.dialog.CtripSingleInfoDialogFragmentV2;
import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.controler.CtripViewDataHandler;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.ThreadStateEnum;
import ctrip.business.ThreadStateManager;
import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.business.cache.SessionCache;
import ctrip.business.util.DataReadThread;
import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.viewdata.PageCacheBean;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class BaseFragment extends Fragment {
	/**
	 * Page id passed to the action log in onResume and onHiddenChanged.
	 */
	public String pageId;
	/**
	 * Filled in onAttach from the exchange model's view data, or built from the class named in its
	 * key; stays null when neither works.
	 */
	protected CacheBean cacheBean;
	/**
	 * Replaced on each asynchronous startRefresh; onDetach empties its listener list.
	 */
	protected CtripViewDataHandler viewDataHandler;
	/**
	 * True from startRefresh until success, failure or the direct-reload path resets it.
	 */
	protected boolean loading;
	/**
	 * Maps a caller-chosen key to its latest request token so replaceRequest can cancel the
	 * previous one.
	 */
	private HashMap<String, String> pendingRequests = new HashMap<String, String>();
	/**
	 * Every token started by startRefresh; nothing here removes entries, so onDestroy cancels all
	 * of them.
	 */
	private ArrayList<String> threadTokens = new ArrayList<String>();
	private CtripPageExchangeModel pageExchangeModel;
	/**
	 * Created lazily once and reused; added under the tags "fail_fragment" and "start_fragment".
	 */
	DialogFragment failFragment;
	DialogFragment startFragment;
	/**
	 * Builds the one listener the handler calls back; its callbacks read and change this
	 * fragment's dialogs and loading flag.
	 */
	private ArrayList<BaseServerInterface> createServerInterfaces() {
		final ArrayList<BaseServerInterface> list = new ArrayList<BaseServerInterface>();
		list.add(new BaseServerInterface() {

			@Override
			public void bussinessCancel(String threadToken, ResponseModel cancelModel) {
			}

			@Override
			public void bussinessFail(String threadToken, ResponseModel failModel, boolean isServerFail) {
				// Every UI step below is skipped once the fragment is detached and getActivity
				// returns null.
				logError("bussinessFail<<<");
				if (getActivity() != null) {
					HotelUtils.setLoadingLayoutError(failModel, getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
					loading = false;
					// When a subclass intercepts, no error is shown and loadData is not called.
					if (!shouldInterceptFailure(failModel)) {
						// The inline loading layout is preferred; dialogs are used only when the
						// view has none.
						if (hasLoadingView()) {
							hideLoading();
							showError(failModel);
						} else {
							FragmentManager manager = getFragmentManager();
							// Returning here also skips finishServiceCall, so loadData does not
							// run.
							if (manager == null) {
								return;
							}
							// The start dialog is removed only if it was added under its tag.
							FragmentTransaction transaction = manager.beginTransaction();
							Fragment startF = manager.findFragmentByTag("start_fragment");
							if (startF != null) {
								transaction.remove(startFragment);
							}
							if (failFragment == null) {
								failFragment = createFailDialog();
							}
							// The dialog is added once; later failures only show it again.
							if (manager.findFragmentByTag("fail_fragment") == null) {
								transaction.add(failFragment, "fail_fragment");
							}
							transaction.show(failFragment);
							// commitAllowingStateLoss keeps the commit from throwing after the
							// activity has saved its state.
							transaction.commitAllowingStateLoss();
						}
						finishServiceCall();
					}
				}
			}

			@Override
			public void bussinessStar(SenderResultModel senderModel) {
				logDebug("bussinessStar>>>");
				if (startFragment == null) {
					startFragment = createStartDialog();
				}
				if (startFragment != null) {
					FragmentManager manager = getFragmentManager();
					if (manager != null) {
						FragmentTransaction transaction = manager.beginTransaction();
						if (manager.findFragmentByTag("start_fragment") == null) {
							transaction.add(startFragment, "start_fragment");
						}
						transaction.show(startFragment);
						transaction.commitAllowingStateLoss();
					}
				}
			}

			@Override
			public void bussinessSuccess(String threadToken, ResponseModel successModel, boolean isServerData) {
				// The flag is cleared even when the fragment is already detached.
				loading = false;
				logInfo("bussinessSuccess<<<");
				if (getActivity() != null) {
					if (hasLoadingView()) {
						hideLoading();
					} else {
						FragmentManager manager = getFragmentManager();
						if (manager == null) {
							return;
						}
						FragmentTransaction transaction = manager.beginTransaction();
						Fragment startF = manager.findFragmentByTag("start_fragment");
						if (startF != null) {
							transaction.remove(startFragment);
						}
						// Also removes a fail dialog left from an earlier failed attempt.
						Fragment failF = manager.findFragmentByTag("fail_fragment");
						if (failF != null) {
							transaction.remove(failFragment);
						}
						transaction.commitAllowingStateLoss();
					}
					onRequestFinished();
				}
			}
		});
		return list;
	}
	/**
	 * Subclasses return true to handle a failure themselves.
	 */
	protected boolean shouldInterceptFailure(ResponseModel failModel) {
		return false;
	}
	/**
	 * True only once the view exists and contains R.id.loading_layout.
	 */
	private boolean hasLoadingView() {
		View view = getView();
		return (view != null && view.findViewById(R.id.loading_layout) != null);
	}
	public void hideLoading() {
		View view = getView();
		if (view!=null) {
			CtripLoadingLayout layout = (CtripLoadingLayout) view.findViewById(R.id.loading_layout);
			if (layout != null) {
				layout.removeProcess();
			}
		}
	}
	public void showError(ResponseModel failModel) {
		View view = getView();
		if (view!=null) {
			CtripLoadingLayout layout = (CtripLoadingLayout) view.findViewById(R.id.loading_layout);
			if (layout != null) {
				layout.showErrorInfo(failModel);
			}
		}
	}
	/**
	 * 开始load数据
	 */
	public void showLoading() {
		View view = getView();
		if (view!=null) {
			CtripLoadingLayout layout = (CtripLoadingLayout) view.findViewById(R.id.loading_layout);
			if (layout != null) {
				layout.showProcess();
			}
		}
	}
	/**
	 * Removing "service_start" means its elapsed time is logged at most once per set value;
	 * loadData then runs for every finished request.
	 */
	private void finishServiceCall(){
		Long start = (Long) Session.getSessionInstance().removeAttribute("service_start");
		if (start != null) {
			logInfo("service back use : "+(System.currentTimeMillis()-start));
		}
		loadData();
	}
	/**
	 * 根据key取消之前的request请求
	 * @param key
	 * @param newRequest
	 */
	public void replaceRequest(String key, String newRequest) {
		String old = pendingRequests.get(key);
		if (!StringUtil.emptyOrNull(old)) {
			ThreadPool.getInstance().cancleResponseModel(old);
			ThreadStateManager.setThreadState(old, ThreadStateEnum.cancel);
		}
		pendingRequests.put(key, newRequest);
	}
	/**
	 * Builds a single-button dialog with a fixed retry message; the builder travels in the bundle
	 * under the key the dialog fragment reads.
	 */
	protected DialogFragment createFailDialog() {
		Bundle bundle = new Bundle();
		CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
				CtripDialogType.SINGLE, "");
		builder.setDialogContext("网络不给力 ，请重试");
		bundle.putSerializable("CtripHDBaseDialogFragment", builder);
		return CtripSingleInfoDialogFragmentV2.getInstance(bundle);
	}
	/**
	 * Returns a plain, empty DialogFragment; subclasses override it to show real progress.
	 */
	protected DialogFragment createStartDialog() {
		return new DialogFragment();
	}
	/**
	 * Called after each finished request, when a refresh cannot send, and on resume if
	 * shouldReloadOnResume allows it.
	 */
	protected abstract void loadData();
	public void logDebug(Object o) {
		LogUtil.d(getClass().getSimpleName(), String.valueOf(o));
	}
	public void logError(Object obj) {
		LogUtil.e(getClass().getSimpleName(), String.valueOf(obj));
	}
	public void logInfo(Object obj) {
		LogUtil.d(getClass().getSimpleName(), String.valueOf(obj));
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Intent receiveIntent = activity.getIntent();
		if (receiveIntent != null) {
			Bundle bundle = receiveIntent.getExtras();
			if (bundle != null && bundle.getParcelable("CtripBaseExchangeModel") != null) {
				pageExchangeModel = (CtripPageExchangeModel) bundle.getParcelable("CtripBaseExchangeModel");
				LogUtil.e("HotelListFragment onCreate" + pageExchangeModel.key + pageExchangeModel.getViewData());
				cacheBean = pageExchangeModel.getViewData();
				if (cacheBean == null) {
					String key = pageExchangeModel.key;
					if (!StringUtil.emptyOrNull(key) && key.indexOf("#") >= 0) {
						String classPath = key.substring(key.indexOf("#") + 1);
						Class<?> clz;
						try {
							clz = Class.forName(classPath);
							if (PageCacheBean.class.isAssignableFrom(clz)) {
								cacheBean = (PageCacheBean) clz.newInstance();
							} else if (SessionCache.class.isAssignableFrom(clz)) {
								cacheBean = SessionCache.getInstance();
							}
							// Storing the result back lets later readers of the exchange model
							// reuse it; it is null when the class matched neither type.
							pageExchangeModel.setViewData(cacheBean);
						} catch (ClassNotFoundException e) {
							e.printStackTrace();
						} catch (java.lang.InstantiationException e) {
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}
	/**
	 * 派发结束！
	 */
	protected void onRequestFinished() {
		finishServiceCall();
	}
	/**
	 * Returning null, or a model that cannot send or is not unsynchronised, makes startRefresh
	 * reload directly.
	 */
	protected abstract SenderResultModel getSenderModel();
	/**
	 * Sent as "Description" with each page log.
	 */
	public String description="";
	@Override
	public void onResume() {
		super.onResume();
		CtripBaseApplication.getInstance().setCurrentActivity(getActivity());
		logInfo("onResume");
		// A hidden fragment is not logged here; onHiddenChanged logs it when it is shown.
		if (!isHidden()) {
			HashMap<String, Object> map=new HashMap<String, Object>();
			map.put("Description", description);
			CtripActionLogUtil.logPage(pageId,map);
		}
		if (shouldReloadOnResume()) {
			loadData();
		}
	}
	/**
	 * Default true, so loadData runs on every resume.
	 */
	protected boolean shouldReloadOnResume(){
		return true;
	}
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		
		if (!hidden) {
			HashMap<String, Object> map=new HashMap<String, Object>();
			map.put("Description", description);
			CtripActionLogUtil.logPage(pageId,map);
		}
	}
	@Override
	public void onDestroy() {
		// Iterating over a copy keeps changes to threadTokens during the loop from breaking the
		// iteration.
		ArrayList<String> tokensCopy=new ArrayList<String>();
		tokensCopy.addAll(threadTokens);
		try {
			for (String thread:tokensCopy) {
				DataReadThread dataThread=ThreadPool.getInstance().findDataThread(thread);
				if (dataThread!=null) {
					// The thread is detached from the handler and released from waiting before its
					// response is cancelled.
					dataThread.setHandler(null);
					dataThread.setWait(false);
				}
				if (!TextUtils.isEmpty(thread)) {
					ThreadPool.getInstance().cancleResponseModel(thread);
					ThreadStateManager.setThreadState(thread, ThreadStateEnum.cancel);
				}
			}
		} catch (Exception e) {
			logError("error in destroy");
		}
		super.onDestroy();
	}
	@Override
	public void onDetach() {
		super.onDetach();
		if (viewDataHandler != null) {
			// An empty list means callbacks that arrive after detach reach no listener.
			ArrayList<BaseServerInterface> empty = new ArrayList<BaseServerInterface>();
			viewDataHandler.setServerInterfaceList(empty);
		}
	}
	public void startRefresh(){
		loading=true;
		SenderResultModel model=getSenderModel();
		// The request goes asynchronous only when the model exists, can send and is
		// unsynchronised; otherwise loading ends and loadData runs at once.
		if (model!=null&&model.isCanSender()&&model.isUnSync()) {
			// A new handler per call ties its callbacks to this token.
			viewDataHandler = new CtripViewDataHandler(model.getToken());
			viewDataHandler.setServerInterfaceList(createServerInterfaces());
			threadTokens.add(model.getToken());
			new DataReadThread(model.getToken(), viewDataHandler,
					viewDataHandler.obtainMessage(), null).start();
		}else {
			logError("refresh directly");
			loading = false;
			hideLoading();
			loadData();
		}
	}
	/**
	 * Simulates a back-key press on the host activity; does nothing when detached.
	 */
	public void goBack() {
		Activity a = getActivity();
		if (a != null) {
			a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		}
	}
}
