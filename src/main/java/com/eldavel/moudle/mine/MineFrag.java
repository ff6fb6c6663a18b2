/*
 * Shows the profile page: the nickname and phone from the user info stream, the app version, and
 * entries for logout, about and password change. The view models come from the host activity's
 * scope. The update, version and role-code results are only observed in this class; their requests
 * are not started here. One loading dialog, found by tag or newly made, is shown on each loading
 * status and dismissed on success or failure. Logout takes two steps: the button opens a confirm
 * dialog, its positive button calls mineVm.logout, and the logoutResult stream then routes to
 * login and closes the activities.
 */
package com.eldavel.moudle.mine;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ToastUtils;
import com.eldavel.bean.LongitudeLatitude;
import com.eldavel.bean.UserBean;
import com.eldavel.bean.res.SoftWareNewestVersionApiRes;
import com.eldavel.bean.res.UpdateUserRoleCodeRes;
import com.eldavel.databinding.FragMineBinding;
import com.eldavel.net.factory.MainVmFactory;
import com.eldavel.net.factory.PatrolVmFactory;
import com.eldavel.net.vm.HomePageVm;
import com.eldavel.net.vm.MineVm;
import com.eldavel.net.vm.PatrolVm;
import com.eldavel.widget.popupwindow.UpdateVersionDialog;
import com.google.common.base.Preconditions;
import com.google.gson.Gson;
import com.liuwq.base.fragment.BaseFragment;
import com.liuwq.base.widget.CustomDialogFragCompat;
import com.queue.pad.R;

import app.api.RepositoryProviders;
import app.api.Resource;

import app.net.EldaVelRepository;
import repository.MultimediaRepository;

import util.CacheManager;
import util.DrawableUtils;
import util.EmptyUtils;
import util.VersionUtils;

import display.DisplayUtils;

import router.ActivityStyler;

import manager.AppManager;

/**
 * 我的界面
 */
public class MineFrag extends BaseFragment implements
        View.OnClickListener, DialogInterface.OnClickListener {
    private FragMineBinding binding;
    private MineVm mineVm;
    private HomePageVm homePageVm;
    /**
     * A single dialog shared by every result handler and set in ensureLoadingDialog. The handlers
     * use it with no null check, so that method must run before any result arrives.
     */
    private CustomDialogFragCompat loadingDialog;

    private EldaVelRepository cashierRepository;
    /**
     * Set by handleUserInfo on success. showUpdateDialog reads its file download URL as the link
     * prefix, so an update prompt relies on user info having arrived first.
     */
    private UserBean userBean;
    private MultimediaRepository multimediaRepository;
    private PatrolVm  patrolVm;
    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static MineFrag newInstance() {
        final Bundle args = new Bundle();
        final MineFrag frag = new MineFrag();
        frag.setArguments(args);
        return frag;
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                      @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_mine, container, false);
        binding.setLifecycleOwner(this);
        Application application = requireActivity().getApplication();
        MainVmFactory mFactory = MainVmFactory.getInstance(application);
        // Scoped to the activity, so these view models and their streams are shared with other
        // fragments of the same activity and outlive this view.
        mineVm = ViewModelProviders.of(getActivity(), mFactory).get(MineVm.class);
        homePageVm  = ViewModelProviders.of(getActivity(), mFactory).get(HomePageVm.class);
        PatrolVmFactory pFactory= PatrolVmFactory.getInstance(application);
        patrolVm = ViewModelProviders.of(getActivity(),pFactory).get(PatrolVm.class);
        cashierRepository = RepositoryProviders.provideCashierRepository(application);
        multimediaRepository = RepositoryProviders.provideMultimediaRepository(application);

        final String versionName = VersionUtils.getVersionName(requireActivity());
        String suffix = "";
        try {
            if (EmptyUtils.isNotEmpty("")) {
                suffix = "(" + "" + ")";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The label is the fixed prefix plus the version name read for the host activity's
        // package.
        binding.tvVersion.setText("当前版本V." + versionName + suffix);
        binding.viewHeaderBg.setBackground(DrawableUtils.colorBackground(R.dimen.px1000dp, R.color.color_5798FF));

        ensureLoadingDialog();
        adjustForStatusBar();
        bindClickListeners();
        return binding.getRoot();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the confirm button logs out; the cancel button has no listener.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // With no cached user (the foreground hook may have cleared it) both stay empty and
            // the logout still goes on.
            String userCode = "";
            String nickName = "";
            try {
                userCode = CacheManager.getInstance().getUser().getUserCode();
                nickName = CacheManager.getInstance().getUser().getNickName();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This only starts the request; leaving the page waits for logoutResult, which
            // onLogoutResult handles.
            mineVm.logout();

            final LongitudeLatitude longitudeLatitude = CacheManager
                    .getInstance()
                    .getCache()
                    .getParcelable(KEY_ARRAY_AMAP_LOCATION, LongitudeLatitude.CREATOR);

        }
    }

    private void bindClickListeners() {
        binding.tvOption.setOnClickListener(this);
        binding.btnLogOut.setOnClickListener(this);
        binding.tvChangePwd.setOnClickListener(this);
        binding.tvAbout.setOnClickListener(this);
    }

    public void adjustForStatusBar() {
        // 设置占位视图高度
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.statusBarView.getLayoutParams();
        params.height = DisplayUtils.getStatusBarHeight(requireActivity());
    }

    private void showUpdateDialog(SoftWareNewestVersionApiRes softWareNewestVersionApiRes) {
        // Only the exact string Y opens the update dialog. Any other value, including null, which
        // TextUtils.equals accepts, shows the up-to-date toast.
        if(TextUtils.equals("Y",softWareNewestVersionApiRes.getIfUpdate())){
            // The download link is the user's file download URL with the soft path appended
            // directly, with no separator added.
            new UpdateVersionDialog(this.requireActivity(), userBean.getFileDownloadUrl()
                    +softWareNewestVersionApiRes.getSoftPath(),softWareNewestVersionApiRes.getVersions(),softWareNewestVersionApiRes.getContent(),softWareNewestVersionApiRes.getIsForce(),1,softWareNewestVersionApiRes.getId());
        }else{
            ToastUtils.showShort("已经是最新版本！");
        }
    }

    private void ensureLoadingDialog() {
        loadingDialog = (CustomDialogFragCompat) requireFragmentManager()
                .findFragmentByTag("TAG_LOADING_DIALOG");
        // With no dialog under the tag, a fresh unadded one is made. The first loading status
        // shows it and registers it under the tag.
        if (loadingDialog == null) {
            loadingDialog = CustomDialogFragCompat.newInstance(null);
        }
    }

    @Override
    protected void loadData() {
        // Registers only when the stream has no observer yet, so repeated loadData calls do not
        // add a second one. The streams observed further down have no such check.
        if (!mineVm.logoutResult.hasObservers()) {
            mineVm.logoutResult.observe(this, this::onLogoutResult);
        }

        // getUserInfo is called on each run, and the same guard applies to whatever LiveData it
        // returns.
        LiveData liveData = mineVm.getUserInfo();
        if (!liveData.hasObservers()) {
            liveData.observe(this, (Observer<Resource>) this::handleUserInfo);
        }

        mineVm.updateResult.observe(this, this::handleUpdateResult);
        mineVm.versionResult.observe(this, this::handleVersionCheckResult);
        // Role-code results carry the patrol list, which handlePatrolListResult caches.
        homePageVm.userRoleCodeResult.observe(this,this::handlePatrolListResult);

    }

    private void handleUserInfo(Resource res) {
        Preconditions.checkNotNull(res);
        // Loading and failure are ignored here. On success the data must be a non-null UserBean,
        // or checkNotNull throws NullPointerException.
        if (res.status == 1) {
            userBean = Preconditions.checkNotNull((UserBean) res.data);
            binding.tvNickName.setText(userBean.getNickName());
            binding.tvPhone.setText(userBean.getUserPhone());
        }
    }

    private void handleUpdateResult(Resource res) {
        Preconditions.checkNotNull(res);
        switch (res.status) {
            case 1: // 成功
                loadingDialog.dismiss();
                break;
            case 0: // 加载中
                if (!loadingDialog.isAdded()) {
                    loadingDialog.show(requireFragmentManager(), "TAG_LOADING_DIALOG");
                }
                break;
            case 2: // 失败
                loadingDialog.dismiss();
                ToastUtils.showShort(res.message);
                break;
            default:
                break;
        }
    }

    private void handleVersionCheckResult(Resource res) {
        Preconditions.checkNotNull(res);
        switch (res.status) {
            case 1: // 成功
                loadingDialog.dismiss();
                // A successful check with empty data only closes the dialog.
                if (EmptyUtils.isNotEmpty(res.data)) {
                    showUpdateDialog((SoftWareNewestVersionApiRes) res.data);
                }
                break;
            case 0: // 加载中
                if (!loadingDialog.isAdded()) {
                    loadingDialog.show(requireFragmentManager(), "TAG_LOADING_DIALOG");
                }
                break;
            case 2: // 失败
                // A failed version check only closes the dialog and shows no message.
                loadingDialog.dismiss();
                break;
            default:
                break;
        }
    }

    private void handlePatrolListResult(Resource res) {
        Preconditions.checkNotNull(res);

        switch (res.status) {
            case 1: // 成功
                loadingDialog.dismiss();
                // Stored as JSON under KEY_PATROL_LIST, overwriting any earlier list; empty data
                // leaves the cached value as it was.
                if (EmptyUtils.isNotEmpty(res.data)) {
                    //将返回的巡更信息保存在缓存中
                    CacheManager.getInstance().getCache().putString(
                            "KEY_PATROL_LIST",
                            new Gson().toJson(((UpdateUserRoleCodeRes) res.data).getPatrolList())
                    );
                }
                break;
            case 0: // 加载中
                if (!loadingDialog.isAdded()) {
                    loadingDialog.show(requireFragmentManager(), "TAG_LOADING_DIALOG");
                }
                break;
            case 2: // 失败
                loadingDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * The stream carries no value, so any emission opens the login route with status true, then
     * closes the activities and this one.
     */
    private void onLogoutResult(Void unused) {
        ActivityStyler.build("login")
                .with("status", true)
                .navigate(getContext());
        AppManager.finishAllActivities();
        requireActivity().finish();
    }

    @Override
    public void onClick(View v) {
        final String activity;
        switch (v.getId()) {
            case R.id.btn_log_out://点击退出按钮
                // Confirm is wired to this fragment's DialogInterface onClick, and cancel is given
                // no listener.
                showAlertDialog(true, R.string.logout_prompt,
                        R.string.confirm, this,
                        R.string.cancel, null, null);
                // Navigation follows the dialog, so nothing is routed here.
                return;


            case R.id.tv_about://点击关于
                activity = "AboutAct";
                break;

            case R.id.tv_change_pwd:
                activity = "ChangePwdAct";
                break;

            // Other views, including tvOption, return without navigating.
            default:
                return;
        }
        // About and change-password share this single navigation call, keyed by the chosen route
        // name.
        ActivityStyler.build(activity).navigate(this);
    }

    /**
     * Cache key of the location parcel read during logout.
     */
    private static final String KEY_ARRAY_AMAP_LOCATION = "KEY_ARRAY_AMAP_LOCATION";
}
