/*
 * Hosts a three-page pager of child fragments (DynciaTextFragment, AlbumFragment,
 * ContactsNewListFragment) under one shared pull-to-refresh layout, with a horizontal step-ranking
 * strip above it. Pull and load-more gestures arrive here and go only to the page that
 * selectPosition names. The first two pages report back through circleRefreshAndLoadMore to stop
 * the spinners, while the third is finished at once. Unread counts come in as EventBus events and
 * decide whether showing the first page refreshes it or only redraws it. The ranking strip is
 * asked for on start, on every refresh, on reshow and on step changes, and stepRankResult reorders
 * it.
 */
package com.sylera.pocketradio.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentCirclefriendsBinding;
import com.sylera.pocketradio.event.StepUpdateEvent;
import com.sylera.pocketradio.manage.StepManageManager;
import com.sylera.pocketradio.manage.ToCameraCustomDataManager;
import com.sylera.pocketradio.model.result.StepRankResult;
import com.sylera.pocketradio.presenter.DynamicContract;
import com.sylera.pocketradio.presenter.DynamicPresenter;
import com.sylera.pocketradio.ui.activity.AddReminderActivity;
import com.sylera.pocketradio.ui.activity.DynamicNewMsgActivity;
import com.sylera.pocketradio.ui.activity.FeedsEditActivity;
import com.sylera.pocketradio.ui.activity.SearchActivity;
import com.sylera.pocketradio.ui.activity.UserRemarkMessageActivity;
import com.sylera.pocketradio.ui.adapter.CircleTopAdapter;
import com.sylera.pocketradio.ui.adapter.CustomFragmentPagerAdapter;
import com.sylera.pocketradio.ui.dialog.DynamicDialog;
import com.sylera.pocketradio.ui.view.CircleFriendsTabBar;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.event.UnReadCountEvent;
import com.ixrotec.common.event.UnReadUpdateEvent;
import com.ixrotec.common.location.LocationUtils;
import com.ixrotec.common.manager.ContactsListCacheManager;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.mvp.BaseFragment;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.CountlyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleFriendsFragment extends BaseFragment<DynamicContract.Presenter> implements DynamicContract.View, OnRefreshLoadMoreListener {
	
	private FragmentCirclefriendsBinding binding;
	
	/**
	 * One-shot page request set from outside; setJumpPage reads it on resume and clears it, so it
	 * switches tabs once only.
	 */
	private String childKey;
	
	public void setChildKey(String childKey) {
		this.childKey = childKey;
	}
	
	@Override
	public DynamicContract.Presenter createPresenter() {
		return new DynamicPresenter();
	}
	
	/**
	 * Callback that child pages use to stop the shared refresh layout's spinners once their own
	 * load finishes.
	 */
	public interface CircleRefreshAndLoadMore {
		default void finishRefresh() {
		}
		
	}
	
	private String circleFriendTag;
	/**
	 * Used as a set of tags, each mapped to itself, that this instance has already built a pager
	 * for; it outlives view recreation.
	 */
	private Map<String, String> pIds = new ConcurrentHashMap<>();
	List<Fragment> mFragmetnList = new ArrayList<>();
	List<String> mTitleList = new ArrayList<>();
	/**
	 * The three child pages are created once per fragment instance and reused when the view is
	 * rebuilt, so their state survives.
	 */
	DynciaTextFragment mDynciaTextFragment;
	AlbumFragment mAlbumFragment;
	ContactsNewListFragment mContactsNewListFragment;
	private CustomFragmentPagerAdapter mExamplePagerAdapter;
	private CircleTopAdapter topAdapter;
	
	@Override
	public void initView() {
		
		binding.tvRight.setOnClickListener(this::onClick);
		binding.ivToGallery.setOnClickListener(this::onClick);
		
		initRefreshLayout();
		binding.ivToGallery.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				if (CommonUtils.checkClick()) {
					startActivity(new Intent(getActivity(), FeedsEditActivity.class));
				}
				return false;
			}
		});
		initRecyclerView();
	}
	
	/**
	 * Step-ranking strip: a horizontal list whose rows are supplied by stepRankResult.
	 */
	private void initRecyclerView() {
		LinearLayoutManager manager = new LinearLayoutManager(binding.mRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
		binding.mRecyclerView.setLayoutManager(manager);
		topAdapter = new CircleTopAdapter(new ArrayList<>());
		binding.mRecyclerView.setAdapter(topAdapter);
		
		topAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				StepRankResult.ListBean item = topAdapter.getItem(position);
				// Only rows of type 2 open a user page; stepRankResult gives type 2 to every entry
				// whose friendId is not the current user's uid, so tapping your own first row does
				// nothing.
				if (item.getItemType() == 2) {
					UserRemarkMessageActivity.actionStart(getActivity(), String.valueOf(item.friendId));
				}
			}
		});
	}
	
	private void initRefreshLayout() {
		binding.refreshLayoutCircle.setOnRefreshLoadMoreListener(this);
		// Load-more starts enabled because page 0 is the initial page; onPageSelected turns it off
		// for page 2.
		binding.refreshLayoutCircle.setEnableLoadMore(true);
	}
	
	@Override
	public void initData(Bundle bundle) {
		// Both requests answer asynchronously; the ranking comes back through stepRankResult.
		getPresenter().getShareAppData(false);
		getPresenter().stepRank();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		setJumpPage();
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Runs only when the fragment becomes visible again: location and device list are
		// refreshed, then the current page. Page 0 does a full refresh only when dynciaCount is
		// above zero, otherwise it just redraws, and page 2 clears the contact unread flag.
		if (!hidden) {
			LocationUtils.getInstance().startLocation(true);
			ContactsListCacheManager.getInstance().getNetDeviceListEo();
			if (selectPosition == 0) {
				if (dynciaCount > 0) {
					onRefresh(binding.refreshLayoutCircle);
				} else {
					notifyPageView();
				}
			} else {
				if (selectPosition == 2) {
					EventBus.getDefault().post(UnReadUpdateEvent.CLEAN_CONTACT_UODATE);
				}
			}
			setJumpPage();
			getPresenter().stepRank();
		}
	}
	
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		binding = FragmentCirclefriendsBinding.bind(view);
		baseBinding = binding;
		// Registration happens before the tag check below, so events arrive even when no pager
		// gets built; onDestroyView pairs it with unregister.
		EventBus.getDefault().register(this);
		if (getArguments() != null) {
			circleFriendTag = (String) getArguments().getSerializable("tag");
		}
		// With no tag the pager is never set up, so the pages stay unset and the refresh,
		// load-more and notify calls do nothing for the child pages.
		if (StringUtils.isEmpty(circleFriendTag)) {
			return;
		}
		// The pager is built the first time this instance sees a given tag, and again for each
		// new view whose pager has no adapter yet.
		if (!pIds.containsKey(circleFriendTag) || binding.mViewPagerTag.getAdapter() == null) {
			initMagicIndicator7();
		}
		pIds.put(circleFriendTag, circleFriendTag);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * Finishes both refresh and load-more with zero delay, because a child reports one completion
	 * and the layout cannot tell which gesture it came from.
	 */
	CircleRefreshAndLoadMore circleRefreshAndLoadMore = new CircleRefreshAndLoadMore() {
		@Override
		public void finishRefresh() {
			binding.refreshLayoutCircle.finishRefresh(0);
			binding.refreshLayoutCircle.finishLoadMore(0);
		}
	};
	
	private int selectPosition = 0;
	
	/**
	 * 初始化亲友动态、亲友相册、我的亲友三个页面及切换
	 */
	private void initMagicIndicator7() {
		// Lists are cleared first, so rebuilding on a new view never leaves duplicate pages or
		// titles.
		mFragmetnList.clear();
		mTitleList.clear();
		mTitleList.add("亲友动态");
		mTitleList.add("亲友相册");
		mTitleList.add("我的亲友");
		if (mDynciaTextFragment == null) {
			mDynciaTextFragment = DynciaTextFragment.newInstanceSingle();
			mAlbumFragment = new AlbumFragment();
			mContactsNewListFragment = ContactsNewListFragment.newInstanceSingle();
		}
		// Listeners are attached again on every build, because the reused child instances must
		// point at this fragment's current binding. The third page gets none, and onRefresh
		// finishes its refresh itself.
		mDynciaTextFragment.setCircleListener(circleRefreshAndLoadMore);
		mAlbumFragment.setCircleListener(circleRefreshAndLoadMore);
		mFragmetnList.add(mDynciaTextFragment);
		mFragmetnList.add(mAlbumFragment);
		mFragmetnList.add(mContactsNewListFragment);
		mExamplePagerAdapter = new CustomFragmentPagerAdapter(getChildFragmentManager(), 1, mFragmetnList);
		binding.mViewPagerTag.setAdapter(mExamplePagerAdapter);
		// A limit of 3 covers the farthest page (distance 2), so all three pages stay alive while
		// switching.
		binding.mViewPagerTag.setOffscreenPageLimit(3);
		binding.mViewPagerTag.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
			}
			
			@Override
			public void onPageSelected(int position) {
				// Set before the switch, so the onRefresh call in case 0 and any later gesture go
				// to the page just selected.
				selectPosition = position;
				switch (position) {
					case 0:
						binding.circleTabBar.navigationChangeUI("two");
						binding.ivToGallery.setVisibility(View.VISIBLE);
						// Refresh is only worth doing when there are unread feed items; for
						// example a count of 0 just redraws through notifyPageView.
						if (dynciaCount > 0) {
							onRefresh(binding.refreshLayoutCircle);
						} else {
							notifyPageView();
						}
						binding.refreshLayoutCircle.setEnableRefresh(true);
						binding.refreshLayoutCircle.setEnableLoadMore(true);
						break;
					case 1:
						binding.circleTabBar.navigationChangeUI("one");
						binding.ivToGallery.setVisibility(View.VISIBLE);
						binding.refreshLayoutCircle.setEnableRefresh(true);
						binding.refreshLayoutCircle.setEnableLoadMore(true);
						break;
					// The third page hides the publish button and disables load-more, so
					// onLoadMore is not reached there.
					case 2:
						binding.circleTabBar.navigationChangeUI("three");
						binding.ivToGallery.setVisibility(View.GONE);
						binding.refreshLayoutCircle.setEnableRefresh(true);
						binding.refreshLayoutCircle.setEnableLoadMore(false);
						break;
				}
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			
			}
		});
		
		/**
		 * 中间菜单栏切换
		 */
		binding.circleTabBar.setNavigationBarListener(new CircleFriendsTabBar.NavigationBarListener() {
			@Override
			public void onNavigationBarChange(String menu) {
				// Menu keys map to pages as "one" → 1, "two" → 0, "three" → 2.
				switch (menu) {
					case "one":
						binding.mViewPagerTag.setCurrentItem(1);
						break;
					case "two":
						// Tapping "two" while already on page 0 refreshes only when there are
						// unread items and otherwise does nothing; unlike onPageSelected, it never
						// calls notifyPageView.
						if (selectPosition == 0) {
							if (dynciaCount > 0) {
								onRefresh(binding.refreshLayoutCircle);
							}
							break;
						}
						binding.mViewPagerTag.setCurrentItem(0);
						break;
					case "three":
						binding.mViewPagerTag.setCurrentItem(2);
						break;
				}
			}
			
			@Override
			public void onNavigationBarLongClick(String menu) {
			}
		});
		// Initial state matches page 0: the button is visible and tab "two" is highlighted and
		// dispatched.
		binding.ivToGallery.setVisibility(View.VISIBLE);
		binding.circleTabBar.navigationChangeUI("two");
		binding.circleTabBar.navigationChangeListener("two");
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_circlefriends;
	}
	
	
	public void onClick(View v) {
		int id = v.getId();
		/**
		 * 检测是否短时间内重复点击
		 */
		if (!CommonUtils.checkClick()) {
			return;
		}
		if (id == R.id.tvRight) {
			pointSelectDialog();
		} else if (id == R.id.ivToGallery) {
			// Marks the publish source before the dialog opens, so actions started from it carry
			// that source.
			CountlyUtil.publishFeedSourceType = "1";
			
			FeedPublishMoreDialogFragment dialog = new FeedPublishMoreDialogFragment();
			dialog.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Each id is tested on its own rather than with else-if, so a click hits at
					// most the branch matching its id.
					if (view.getId() == R.id.fpm_ondemand_ll) {
						//点播
						ActivityUtils.startActivity(SearchActivity.class);
					}
					if (view.getId() == R.id.fpm_reminder_ll) {
						//设置闹钟
						ActivityUtils.startActivity(AddReminderActivity.class);
					}
					if (view.getId() == R.id.fpm_album_ll) {
						//跳转到相册
						ToCameraCustomDataManager.getInstance().circleFriendsToCommonGallery();
					}
					if (view.getId() == R.id.fpm_message_ll) {
						//发表
						ActivityUtils.startActivity(FeedsEditActivity.class);
					}
					if (view.getId() == R.id.root_bannerview) {
						// Builds and sends a request that opens a mini-program page with the
						// current user and device identifiers as query parameters.
						IWXAPI iwxapi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");
						
						WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
						req.userName = "YOUR_MINI_PROGRAM_ID";
						
						//路径
						String deviceId = CommonUtils.getDeviceUnStr();
						String path = "/pages/selected_photo/selected_photo?uid=" + UserManager.getInstance().getUserInfo().uid + "&token=" + UserManager.getInstance().getAccessToken() + "&deviceId=" + deviceId;
						req.path = path;
						req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
						iwxapi.sendReq(req);
						
					}
					
				}
			});
			dialog.show(getActivity());
		}
	}
	
	@Override
	public void initImmersionBar() {
		ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(R.id.linroot).init();
	}
	
	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		// Load-more is only forwarded for pages 0 and 1; the matching child then calls
		// circleRefreshAndLoadMore to stop the spinner.
		if (mDynciaTextFragment != null && selectPosition == 0) {
			mDynciaTextFragment.onLoadMore();
		}
		if (mAlbumFragment != null && selectPosition == 1) {
			mAlbumFragment.onLoadMore();
		}
	}
	
	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		if (mDynciaTextFragment != null && selectPosition == 0) {
			mDynciaTextFragment.onRefresh();
		}
		if (mAlbumFragment != null && selectPosition == 1) {
			mAlbumFragment.onRefresh();
		}
		// The third page has no completion callback, so its refresh is finished right away after
		// the clean-unread event is posted.
		if (mContactsNewListFragment != null && selectPosition == 2) {
			EventBus.getDefault().post(UnReadUpdateEvent.CLEAN_CONTACT_UODATE);
			refreshLayout.finishRefresh();
		}
		// Every pull, whichever page is shown, also reloads the ranking strip.
		getPresenter().stepRank();
	}
	
	public void notifyPageView() {
		if (mDynciaTextFragment != null && selectPosition == 0) {
			mDynciaTextFragment.notifyPageView();
		}
	}
	
	/**
	 * Sets selectPosition directly as well as asking the tab bar to switch, so refresh routing
	 * follows the requested page right away. Unknown keys change nothing but are still cleared.
	 */
	public void setJumpPage() {
		if (!TextUtils.isEmpty(childKey)) {
			if (TextUtils.equals(childKey, "CIRCLE_DYNAMIC")) {
				binding.circleTabBar.navigationChangeUI("two");
				binding.circleTabBar.navigationChangeListener("two");
				selectPosition = 0;
			}
			if (TextUtils.equals(childKey, "CIRCLE_ALBUM")) {
				binding.circleTabBar.navigationChangeUI("one");
				binding.circleTabBar.navigationChangeListener("one");
				selectPosition = 1;
			}
			if (TextUtils.equals(childKey, "CIRCLE_CON")) {
				binding.circleTabBar.navigationChangeUI("three");
				binding.circleTabBar.navigationChangeListener("three");
				selectPosition = 2;
			}
			childKey = null;
		}
		
	}
	
	/**
	 * Latest unread totals from unReadCountFun; dynciaCount decides between refreshing and
	 * redrawing page 0.
	 */
	int dynciaCount = 0;
	int contactsCount = 0;
	
	private void pointSelectDialog() {
		ArrayList<String> list = new ArrayList<>();
		list.add("消息列表");
		
		DynamicDialog mCallSelectDialog = new DynamicDialog(getActivity(), list);
		mCallSelectDialog.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Dismissed before navigating; position 0 is the only entry in the list.
				mCallSelectDialog.dismiss();
				if (position == 0) {
					ActivityUtils.startActivity(DynamicNewMsgActivity.class);
				}
			}
		});
		mCallSelectDialog.show();
	}
	
	@Override
	public void stepRankResult(boolean success, StepRankResult result) {
		UserInfo userInfo = UserManager.getInstance().getUserInfo();
		// Failure, a null result or an empty list all show a single local row with the user's
		// avatar, when known, and today's step count. The empty view and title are left as they
		// were.
		if (!success || result == null || CollectionUtils.isEmpty(result.list)) {
			List<StepRankResult.ListBean> listBeans = new ArrayList<>();
			StepRankResult.ListBean bean = new StepRankResult.ListBean(1);
			if (userInfo != null) {
				bean.avatar = userInfo.avatar;
			}
			bean.todayStep = StepManageManager.getInstance().getMyToDayStep();
			listBeans.add(bean);
			topAdapter.setList(listBeans);
			
		} else {
			List<StepRankResult.ListBean> listBeans = result.list;
			// The empty hint shows when the list holds exactly one entry, most likely only the
			// user.
			binding.linTopEmptyView.setVisibility(listBeans.size() == 1 ? View.VISIBLE : View.GONE);
			StepRankResult.ListBean resultBean = null;
			// Marks the user's own entry as type 1 with the local step count and every other entry
			// as type 2. If several entries match the uid, only the last is kept as resultBean.
			for (int i = 0; i < listBeans.size(); i++) {
				StepRankResult.ListBean bean = listBeans.get(i);
				if (userInfo != null && bean.friendId == userInfo.uid) {
					bean.viewType = 1;
					bean.todayStep = StepManageManager.getInstance().getMyToDayStep();
					resultBean = bean;
				} else {
					bean.viewType = 2;
				}
			}
			// Moves the user's entry to the front. For example [A, me, C] becomes [me, A, C]; with
			// no match, or no user info, the order is kept.
			if (resultBean != null) {
				listBeans.remove(resultBean);
				listBeans.add(0, resultBean);
			}
			topAdapter.setList(listBeans);
			// The server's headTitle is used when present, and a fixed default otherwise.
			binding.tvLeft.setText(StringUtils.isEmpty(result.headTitle) ? "家人们的美好瞬间都集于一处" : result.headTitle);
		}
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void unReadCountFun(UnReadCountEvent unReadCount) {
		// Counts are stored for later page decisions, and the tab badges show when a count is
		// above zero.
		dynciaCount = unReadCount.dynciaCount;
		contactsCount = unReadCount.contactsCount;
		binding.circleTabBar.setDynciaTextUnreadVisibility(unReadCount.dynciaCount > 0);
		binding.circleTabBar.setContactsUnreadVisibility(unReadCount.contactsCount > 0);
		// The float view is toggled only when the child is added, resumed and visible, so a hidden
		// page never receives it.
		if (mDynciaTextFragment != null && mDynciaTextFragment.isAdded() && mDynciaTextFragment.isResumed() && mDynciaTextFragment.getUserVisibleHint()) {
			mDynciaTextFragment.showOrDismissFloatView(unReadCount.dynciaCount > 0);
		}
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void stepUpdateEvent(StepUpdateEvent stepUpdateEvent) {
		// A step count of zero, or a null event, does not trigger a ranking reload.
		if (stepUpdateEvent != null && stepUpdateEvent.steps != 0) {
			getPresenter().stepRank();
		}
	}
}
