/*
 * Drives a queue-management home screen: it shows per-area table summaries, the tables of a queue
 * as a selectable row, and the waiting list of the selected table, and it turns taps into
 * view-model requests. The view model comes from the activity scope; `loadData` observes its
 * result streams, and every success handler starts the next load in a chain. `handleTableList`
 * calls both `loadQueueNums` and `loadQueueList` for the selected table. A 60-second timer also
 * re-requests the tables on the main thread. Calling a waiting number plays a chain of raw audio
 * clips, one per character, driven by the `MediaPlayer` completion listener and by the shared
 * fields `pendingVoiceNo`, `pendingVoiceSuffix` and `voiceIdle`.
 */
package com.eldavel.moudle;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.eldavel.MyApp;
import com.eldavel.bean.item.QueueListItem;
import com.eldavel.bean.item.QueueNumItem;
import com.eldavel.bean.item.QueueTableItem;
import com.eldavel.bean.res.BaseDataRes;
import com.eldavel.bean.res.BaseListDataRes;
import com.eldavel.bean.res.BaseListRes;
import com.eldavel.bean.res.QueueTableRes;
import com.eldavel.bean.res.VersionRes;
import com.eldavel.databinding.FragHomeBinding;
import com.eldavel.net.factory.PatrolVmFactory;
import com.eldavel.net.vm.PatrolVm;
import com.eldavel.widget.popupwindow.Confirm1Dialog;
import com.eldavel.widget.popupwindow.SeatNoFixDialog;
import com.eldavel.widget.popupwindow.SeatNumFixDialog;
import com.eldavel.widget.popupwindow.UpdateVersionDialog;
import com.eldavel.widget.recycler.SRecyclerAdapter;
import com.eldavel.widget.recycler.SRecyclerView;
import com.eldavel.widget.recycler.SRecyclerViewHolder;
import com.eldavel.widget.recycler.SSelectedRecyclerAdapter;
import com.eldavel.widget.recycler.SSimpleRecyclerAdapter;
import com.google.common.base.Preconditions;
import com.liuwq.base.fragment.BaseFragment;
import com.liuwq.base.recyclerview.GridSpacesItemDecoration;
import com.liuwq.base.widget.CustomDialogFragCompat;
import com.queue.pad.R;

import app.api.Resource;
import util.CacheManager;
import util.DrawableUtils;
import util.EmptyUtils;
import utils.LoadingHelper;
import util.MainThread;
import utils.TimeFormatUtils;
import router.ActivityStyler;
import manager.AppManager;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 主页
 */
public class HomeFrag extends BaseFragment implements View.OnClickListener {
    private FragHomeBinding binding;
    /**
     * Taken from the activity scope in `inflateContentView`, so it is shared with anything else in
     * that activity that asks `ViewModelProviders` for `PatrolVm`. It must be set before
     * `loadData` registers observers or the timer fires.
     */
    private PatrolVm viewModel;
    /**
     * 区域、排队列表、桌型适配器
     */
    private QueueAreaAdapter areaAdapter;
    private QueueListAdapter queueAdapter;
    private SeatAdapter tableAdapter;

    private boolean needRefresh = true;
    /**
     * Time of the last accepted tap on the manual number button, in milliseconds. Starting at 0
     * lets the first tap always pass the one-second check.
     */
    private long lastClickTime = 0;
    private CustomDialogFragCompat loadingDialog;
    /**
     * 定时器
     */
    private Timer pollTimer = new Timer();
    /**
     * Task of the current `pollTimer`; it is rebuilt on each `startPolling` call.
     */
    private TimerTask pollTask;
    public HomeFrag() {
    }

    /**
     * 初始化View
     */
    private void initViews() {
        // Any exception while reading the cached user leaves the empty string, so the header shows
        // blank text instead of failing.
        String account = "";
        try {
            account = CacheManager.getInstance().getUser().getUser_name();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String name = "";
        try {
            name = CacheManager.getInstance().getUser().getName();
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.tvName.setText(name);
        binding.tvAccount.setText(account);

        areaAdapter = new QueueAreaAdapter(getActivity());
        binding.srvArea.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.srvArea.setAdapter(areaAdapter);

        queueAdapter = new QueueListAdapter(getActivity());
        binding.srvQueue.setAdapter(queueAdapter);
        binding.srvQueue.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.srvQueue.addItemDecoration(new GridSpacesItemDecoration(10));

        binding.tvVersion.setText("version:1.0.1.3");

        initLoadingDialog();

        binding.tvEndQueue.setBackground(DrawableUtils.normalBackground(R.dimen.px8dp));
        binding.tvSdqh.setBackground(DrawableUtils.normalBackground(R.dimen.px8dp));
        binding.tvOperate.setBackground(DrawableUtils.normalBackground(R.dimen.px8dp));

        binding.tvStartQueue.setBackground(DrawableUtils.primaryBackground(R.dimen.px8dp));
        binding.tvHistory.setBackground(DrawableUtils.normalBackground(R.dimen.px8dp));

        binding.vFlash.setOnClickListener(this);
        binding.tvFlash.setOnClickListener(this);
        binding.tvStartQueue.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.tvEndQueue.setOnClickListener(this);
        binding.tvSdqh.setOnClickListener(this);
        binding.tvHistory.setOnClickListener(this);
        binding.vAccount.setOnClickListener(this);
        binding.tvOperate.setOnClickListener(this);
    }

    private void initLoadingDialog() {
        // Reuses a dialog fragment already registered under this tag in the fragment manager, and
        // creates a new one only when none is found.
        loadingDialog = (CustomDialogFragCompat) requireFragmentManager().findFragmentByTag("TAG_LOADING_DIALOG");
        if (loadingDialog == null) {
            loadingDialog = CustomDialogFragCompat.newInstance(null);
        }
    }

    /**
     * Observes `tableStatusResult`, which `TableAdapter` clicks trigger through
     * `updateTableStatus`. A success only reloads the area summary through `loadQueueNums`; the
     * table list and queue list are left as they are.
     */
    private void handleLoadingState(Resource resource) {
        Preconditions.checkNotNull(resource);
        switch (resource.status) {
            case 0: // loading
                try {
                    LoadingHelper.getInstance().show(getActivity(), "Loading...");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 1: // success
                try {
                    LoadingHelper.getInstance().dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                viewModel.loadQueueNums();
                break;

            case 2: // error
                try {
                    LoadingHelper.getInstance().dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Observes `queueTableResult`, the center of the refresh chain. It reloads the area summary,
     * switches between the open and closed layouts, rebuilds the seat row and then loads the queue
     * list of the selected table.
     */
    private void handleTableList(Resource<BaseListDataRes<QueueTableRes>> resource) {
        Preconditions.checkNotNull(resource);
        switch (resource.status) {
            case 0: // loading
                try {
                    LoadingHelper.getInstance().show(getActivity(), "Loading...");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1: // success
                try {
                    LoadingHelper.getInstance().dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                viewModel.loadQueueNums();
                // Only the string "1" counts as open. Any other value, including null, shows the
                // start button and the closed view and hides the queue list.
                boolean isOpen = TextUtils.equals("1", resource.data.getList().getIs_open());
                if (isOpen) {
                    binding.tvStartQueue.setVisibility(View.GONE);
                    binding.vQueueClosed.setVisibility(View.GONE);
                    binding.tvEndQueue.setVisibility(View.VISIBLE);
                    binding.srvQueue.setVisibility(View.VISIBLE);
                } else {
                    binding.tvStartQueue.setVisibility(View.VISIBLE);
                    binding.vQueueClosed.setVisibility(View.VISIBLE);
                    binding.tvEndQueue.setVisibility(View.GONE);
                    binding.srvQueue.setVisibility(View.GONE);
                }
                if (EmptyUtils.isNotEmpty(resource.data.getList().getData())) {
                    // Keeps the selection across reloads: the old adapter's selected index is read
                    // before the adapter is replaced, and 0 is used on the first load.
                    int position = tableAdapter == null ? 0 : tableAdapter.findSelectedIndex();
                    // The span count equals the number of tables, so all tables share a single row
                    // of equal cells.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), resource.data.getList().getData().size());
                    binding.srvSeat.setLayoutManager(gridLayoutManager);
                    tableAdapter = new SeatAdapter(getActivity());
                    binding.srvSeat.setAdapter(tableAdapter);

                    tableAdapter.setData(resource.data.getList().getData());
                    // Clamps the kept index when the new list is shorter. For example, if index 3
                    // was selected and only 2 tables come back, index 1 is selected.
                    if (position >= tableAdapter.getCount()) {
                        position = tableAdapter.getCount() - 1;
                    }
                    tableAdapter.selectItem(position);
                    viewModel.loadQueueList(resource.data.getList().getData().get(position).getTable_id());
                } else {
                    // With no tables, the old seat items are cleared and no queue list is
                    // requested, so `queueAdapter` keeps whatever it last showed.
                    if (tableAdapter != null) {
                        tableAdapter.clearData();
                    }
                }
                break;
            case 2: // error
                try {
                    LoadingHelper.getInstance().dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Observes `recordStatusResult` from calling, seating or skipping a number. A success reloads
     * the tables, which reloads the nums and the queue list in turn.
     */
    private void handleRefreshState(Resource resource) {
        Preconditions.checkNotNull(resource);
        switch (resource.status) {
            case 0: // loading
                try {
                    LoadingHelper.getInstance().show(getActivity(), "Loading...");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 1: // success
                try {
                    LoadingHelper.getInstance().dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                viewModel.loadQueueTables();
                break;

            case 2: // error
                try {
                    LoadingHelper.getInstance().dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Only success is handled. Loading and error states are ignored and the list keeps its
     * previous data.
     */
    private void handleQueueList(Resource<BaseListRes<QueueListItem>> resource) {
        Preconditions.checkNotNull(resource);
        switch (resource.status) {
            case 1: // success
                queueAdapter.setData(resource.data.getData());
                break;
        }
    }

    /**
     * Only success is handled. On error the area summary keeps its previous data.
     */
    private void handleAreaList(Resource<BaseListRes<QueueNumItem>> resource) {
        Preconditions.checkNotNull(resource);
        switch (resource.status) {
            case 1: // success
                areaAdapter.setData(resource.data.getData());
                break;
        }
    }

    /**
     * Observes `queueSwitchResult` from starting or ending the queue. Unlike the other handlers,
     * an error also shows the server message as a long toast.
     */
    private void handleRefreshWithToast(Resource resource) {
        Preconditions.checkNotNull(resource);
        switch (resource.status) {
            case 0: // loading
                try {
                    LoadingHelper.getInstance().show(getActivity(), "Loading...");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 1: // success
                try {
                    LoadingHelper.getInstance().dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                viewModel.loadQueueTables();
                break;
            case 2: // error
                try {
                    LoadingHelper.getInstance().dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtils.showLong(resource.message);
                break;
        }
    }

    /**
     * 检测版本更新，有更新弹出提示框
     */
    private void checkVersion(Resource<BaseDataRes<VersionRes>> resource) {
        Preconditions.checkNotNull(resource);
        switch (resource.status) {
            case 1: // success
                int compare = compareVersion(resource.data.getData().getVersion(), "1.0.1.3");
                if (1 == compare) {
                    new UpdateVersionDialog(requireActivity(), resource.data.getData().getDownUrl(),
                            resource.data.getData().getVersion(), resource.data.getData().getContent(), "N", 1, 0);
                }

                break;
        }
    }


    /**
     * Observes `takeNumberResult` from the manual number dialog. On success it shows the issued
     * number and reloads the tables so the new entry appears.
     */
    private void showSeatNo(Resource<QueueListItem> resource) {
        Preconditions.checkNotNull(resource);
        switch (resource.status) {
            case 0: // loading
                try {
                    LoadingHelper.getInstance().show(getActivity(), "Loading...");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1: // success
                try {
                    LoadingHelper.getInstance().dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // One `SeatNoFixDialog` is created lazily and reused. An open one is dismissed
                // first so the new number is shown on a fresh `show`.
                if (seatNoDialog == null) {
                    seatNoDialog = new SeatNoFixDialog(getActivity());
                }
                if (seatNoDialog.isShowing()) {
                    seatNoDialog.dismiss();
                }
                seatNoDialog.setNo(resource.data.getQueue_no());
                seatNoDialog.show();

                viewModel.loadQueueTables();
                break;

            case 2: // error
                try {
                    LoadingHelper.getInstance().dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtils.showLong(resource.message);
                break;
        }
    }

    /**
     * Attaches an empty arguments bundle; the fragment reads no arguments in the code shown.
     */
    public static HomeFrag newInstance() {

        Bundle args = new Bundle();

        HomeFrag fragment = new HomeFrag();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Characters still to be spoken in the current call chain, consumed one per clip from the
     * front.
     */
    private String pendingVoiceNo;
    /**
     * A second call text queued while a chain runs; it is appended to `pendingVoiceNo` at the next
     * clip completion. A later tap before that replaces it, so only one waiting call text is kept.
     */
    private String pendingVoiceSuffix = "";
    private MediaPlayer mediaPlayer;
    /**
     * True when no chain is running; a call tap starts the opening `R.raw.msg` clip only while
     * this is true.
     */
    private boolean voiceIdle = true;

    //播放语音
    private void playVoice(int resid) {
        // Each clip is set up on a new thread. The player is shared and created lazily on first
        // use, then reset between clips by the completion listener.
        new Thread(new Runnable() {
            @Override
            public void run() {
                System.out.println("_MediaPlayer____________________:" + resid);
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }

                // A raw resource is opened as a region of the package file, so the data source
                // needs the descriptor's start offset and length, not just the descriptor.
                AssetFileDescriptor fd = getResources().openRawResourceFd(resid);

                try {
                    mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                    // Preparation is asynchronous. Playback starts in the prepared listener below,
                    // and the descriptor can be closed once the data source is set.
                    mediaPlayer.prepareAsync();
                    fd.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The listeners are set again on each call. Each completion speaks the first
                // character of `pendingVoiceNo`, then drops it. For example, "A12A12A12t" plays
                // the A clip and leaves "12A12A12t"; after the final "t" clip the text is empty
                // and the next completion marks the player idle.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mediaPlayer.reset();
                        if (EmptyUtils.isNotEmpty(pendingVoiceNo)) {
                            try {
                                // A character outside 0-9, A, B, C, F and t ends the chain: the
                                // player is marked idle and the text cleared, so no further clip
                                // is started.
                                if (pendingVoiceNo.startsWith("0")) {
                                    playVoice(R.raw.zero1_2);
                                } else if (pendingVoiceNo.startsWith("1")) {
                                    playVoice(R.raw.one1_2);
                                } else if (pendingVoiceNo.startsWith("2")) {
                                    playVoice(R.raw.two1_2);
                                } else if (pendingVoiceNo.startsWith("3")) {
                                    playVoice(R.raw.three1_2);
                                } else if (pendingVoiceNo.startsWith("4")) {
                                    playVoice(R.raw.four1_2);
                                } else if (pendingVoiceNo.startsWith("5")) {
                                    playVoice(R.raw.five1_2);
                                } else if (pendingVoiceNo.startsWith("6")) {
                                    playVoice(R.raw.six1_2);
                                } else if (pendingVoiceNo.startsWith("7")) {
                                    playVoice(R.raw.seven1_2);
                                } else if (pendingVoiceNo.startsWith("8")) {
                                    playVoice(R.raw.eight1_2);
                                } else if (pendingVoiceNo.startsWith("9")) {
                                    playVoice(R.raw.nine1_2);
                                } else if (pendingVoiceNo.startsWith("A")) {
                                    playVoice(R.raw.a1_2);
                                } else if (pendingVoiceNo.startsWith("B")) {
                                    playVoice(R.raw.b1_2);
                                } else if (pendingVoiceNo.startsWith("C")) {
                                    playVoice(R.raw.c1_2);
                                } else if (pendingVoiceNo.startsWith("F")) {
                                    playVoice(R.raw.f1_2);
                                } else if (pendingVoiceNo.startsWith("t")) {
                                    playVoice(R.raw.better1_2);
                                } else {
                                    voiceIdle = true;
                                    pendingVoiceNo = "";
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Drops the character whose clip was just started; `playVoice` only
                            // spawns a thread, so this runs before that clip finishes.
                            if (EmptyUtils.isNotEmpty(pendingVoiceNo))
                                pendingVoiceNo = pendingVoiceNo.substring(1);
                            // Merges a call queued during the chain, so it is spoken after the
                            // current one, then empties the queue slot.
                            pendingVoiceNo = pendingVoiceNo + (EmptyUtils.isEmpty(pendingVoiceSuffix) ? "" : pendingVoiceSuffix);
                            System.out.println(pendingVoiceNo + ":_1______" + pendingVoiceSuffix);
                            pendingVoiceSuffix = "";
                        } else {
                            System.out.println("_____________________isEnd");
                            voiceIdle = true;
                        }
                    }

                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        System.out.println(extra + "_________err " + what);
                        // An error ends the chain: the player is reset and the pending text cleared,
                        // so the next call tap can start a new chain on an idle player. Returning true
                        // keeps the completion listener from going on with the ended chain.
                        mp.reset();
                        pendingVoiceNo = "";
                        pendingVoiceSuffix = "";
                        voiceIdle = true;
                        return true;
                    }
                });
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });


            }
        }).start();

    }

    /**
     * 监听请求结果
     */
    @Override
    protected void loadData() {
        // Each stream is observed with the fragment as lifecycle owner, so handlers run on the
        // main thread only while the fragment is active.
        viewModel.tableStatusResult.observe(this, this::handleLoadingState);
        viewModel.queueTableResult.observe(this, this::handleTableList);
        viewModel.recordStatusResult.observe(this, this::handleRefreshState);
        viewModel.queueListResult.observe(this, this::handleQueueList);
        viewModel.queueNumResult.observe(this, this::handleAreaList);
        viewModel.queueSwitchResult.observe(this, this::handleRefreshWithToast);
        viewModel.versionResult.observe(this, this::checkVersion);
        viewModel.takeNumberResult.observe(this, this::showSeatNo);
    }

    /**
     * 监听点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_queue:
                // `switchQueue("1")` opens the queue; its result goes through
                // `handleRefreshWithToast`, which reloads the tables on success.
                needRefresh = true;
                viewModel.switchQueue("1");
                break;
            case R.id.iv_close:
                Confirm1Dialog confirm1Dialog = new Confirm1Dialog(requireActivity());
                confirm1Dialog.setData(
                        "提示",
                        "确定退出" + binding.tvAccount.getText().toString() + "账号的登录？",
                        View.GONE);
                confirm1Dialog.setOnConfirmClickListener(new Confirm1Dialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The login screen is opened before this activity and all others are
                        // finished, so the new screen is not closed with the rest.
                        ActivityStyler.build("login")
                                .with("status", true)
                                .navigate(getContext());
                        requireActivity().finish();
                        AppManager.finishAllActivities();
                    }
                });
                confirm1Dialog.show();
                break;
            case R.id.v_account:
                // Marks the voice player idle without touching its state, so the next call tap
                // plays the opening clip again even if a chain is still marked as running.
                voiceIdle = true;
                break;
            case R.id.tv_end_queue:
                int count = 0;
                // Ending the queue is refused while any table has a positive queue_num.
                // Integer.MAX_VALUE - 1 is just a positive value that leaves the loop. A queue_num
                // that fails to parse leaves count unchanged, and so does not block; so does a table
                // list that has not loaded yet.
                if (tableAdapter != null && tableAdapter.getCount() > 0) {
                    for (int i = 0; i < tableAdapter.getCount(); i++) {
                        try {
                            count = Integer.valueOf(tableAdapter.getList().get(i).getQueue_num());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (count > 0) {
                            count = Integer.MAX_VALUE - 1;
                            break;
                        }
                    }
                }
                if (count > 0) {
                    ToastUtils.showLong("当前还有正在排队的号码，不可结束");
                    break;
                }
                // This point is reached only when no table reported a positive `queue_num`. The
                // queue is closed with "0" only after confirmation.
                Confirm1Dialog endDialog = new Confirm1Dialog(requireActivity());
                endDialog.setData(
                        "确定结束本次排队吗？",
                        "结束后线上线下都不可再取号",
                        View.GONE);
                endDialog.setOnConfirmClickListener(new Confirm1Dialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(View view) {
                        needRefresh = true;
                        viewModel.switchQueue("0");
                    }
                });
                endDialog.show();
                break;
            case R.id.tv_sdqh:
                // Debounces the manual number button. A tap at 0 ms opens the dialog, a tap at 800
                // ms is ignored, and a tap at 1200 ms opens it again.
                if (System.currentTimeMillis() - lastClickTime > 1000) {
                    lastClickTime = System.currentTimeMillis();
                    SeatNumFixDialog seatNumFixDialog = new SeatNumFixDialog(requireActivity());

                    seatNumFixDialog.setOnConfirmClickListener(new SeatNumFixDialog.OnFixClickListener() {
                        @Override
                        public void onSiteSubmit(String site) {
                            // The entered party size goes to `takeNumber`; the result reaches
                            // `showSeatNo`.
                            viewModel.takeNumber(site);
                        }
                    });
                    seatNumFixDialog.show();
                }
                break;
            case R.id.tv_history:
                ActivityStyler.build("HistoryDataAct").navigate(getContext());
                break;
            case R.id.v_flash:
            case R.id.tv_flash:
                // Manual refresh runs the same chain as the timer, starting from the table list.
                needRefresh = true;
                viewModel.loadQueueTables();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer so no more loads are posted, and frees the native player resources.
        stopPolling();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * 视图创建，使用DataBinding装载布局，获取PatrolVm对象
     */
    @Override
    protected View inflateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_home, container, false);
        binding.setLifecycleOwner(this);
        PatrolVmFactory vmFactory = PatrolVmFactory.getInstance(MyApp.getInstance());
        // The activity is passed as scope, so the view model outlives this fragment's view.
        viewModel = ViewModelProviders.of(getActivity(), vmFactory).get(PatrolVm.class);
        initViews();
        // Polling starts with no delay, so the first table load is requested right away, before
        // the version check.
        startPolling(60);
        viewModel.loadVersion("queue_pad");
        return binding.getRoot();
    }

    private class SeatAdapter extends SSelectedRecyclerAdapter<QueueTableItem> {

        public SeatAdapter(Activity activity) {
            super(activity);
        }

        /**
         * Returns the first selected position, or 0 when the list is null or nothing is selected.
         */
        public int findSelectedIndex() {
            int selPos = 0;
            if (getList() != null) {
                for (int i = 0; i < getCount(); i++) {
                    if (getList().get(i).isSelected()) {
                        selPos = i;
                        break;
                    }
                }
            }
            return selPos;
        }

        @Override
        public void onBindData(SRecyclerViewHolder holder, int position, QueueTableItem item) {
            TextView tvName = holder.get(R.id.tv_name);
            // Renders name, party-size range and waiting count. For example, name "小桌", min 1, max
            // 2 and queue_num 3 give "小桌(1-2)人" and "(3)" on a second line.
            tvName.setText(item.getTable_name() + "(" + item.getMin_num() + "-" + item.getMax_num() + ")人" + "\n(" + item.getQueue_num() + ")");
            holder.itemView.setBackgroundColor(HomeFrag.this.getResources().getColor(item.isSelected() ? R.color.white : R.color.gray9));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After marking the tapped seat, reloading the tables lets `handleTableList`
                    // read this selection through `findSelectedIndex` and load that table's queue
                    // list.
                    selectItem(position);
                    viewModel.loadQueueTables();
                }
            });
        }

        @Override
        public int getLayoutId(ViewGroup parent, int viewType) {
            return R.layout.item_seat;
        }
    }

    private class QueueListAdapter extends SSimpleRecyclerAdapter<QueueListItem> {
        public QueueListAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public void onBindData(SRecyclerViewHolder holder, int position, QueueListItem item) {
            TextView tvTableNum = holder.get(R.id.tv_table_num);
            TextView tvWaiterNum = holder.get(R.id.tv_waiter_num);
            TextView tvWaiterTime = holder.get(R.id.tv_waiter_time);
            TextView tvCall = holder.get(R.id.tv_call);
            TextView tvSeatin = holder.get(R.id.tv_seatin);
            TextView tvOverNum = holder.get(R.id.tv_over_num);

            TextView tvLevel = holder.get(R.id.tv_level);
            tvLevel.setText(item.getGrade_name());
            tvLevel.setBackground(DrawableUtils.colorBackground(R.dimen.px8dp, R.color.blue8));
            tvLevel.setVisibility(EmptyUtils.isEmpty(item.getGrade_name())?View.INVISIBLE: View.VISIBLE);

            tvTableNum.setText(item.getQueue_no());
            tvWaiterNum.setText(item.getQueue_num() + "人");
            // `create_time` is compared with the current time in seconds, and whole minutes are
            // shown. For example, a 150-second wait shows 2 minutes.
            tvWaiterTime.setText("已等待" + (int) ((System.currentTimeMillis() / 1000 - item.getCreate_time()) / 60) + "分钟");
            tvCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (EmptyUtils.isEmpty(pendingVoiceNo)) {
                        // The number is spoken three times, followed by the closing "t" clip. If a
                        // chain is already running, the text goes to the suffix slot instead.
                        pendingVoiceNo = item.getQueue_no() + item.getQueue_no() + item.getQueue_no() + "t";
                    } else {
                        pendingVoiceSuffix = item.getQueue_no() + item.getQueue_no() + item.getQueue_no() + "t";
                    }
                    if (voiceIdle) {
                        voiceIdle = false;
                        playVoice(R.raw.msg);
                    }
                    System.out.println(pendingVoiceNo + ":_______" + pendingVoiceSuffix);
                    // Status "3" is sent on every tap, whether or not a new chain started; its
                    // result reloads the tables through `handleRefreshState`.
                    viewModel.updateRecordStatus(item.getRecord_id(), "3");
                }
            });
            tvSeatin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showConfirm(item.getQueue_no() + "确定入座吗？", item.getRecord_id(), "1");
                }
            });
            tvOverNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showConfirm(item.getQueue_no() + "确定过号吗？", item.getRecord_id(), "2");
                }
            });
        }

        @Override
        public int getLayoutId(ViewGroup parent, int viewType) {
            return R.layout.item_queue;
        }
    }

    /**
     * One confirm dialog is reused, and its listener is replaced on each call so that confirming
     * acts on the latest record. A `type` of "1" sends status "1"; any other value sends "2".
     */
    private void showConfirm(String message, String recordId, String type) {
        if (confirmDialog == null) {
            confirmDialog = new Confirm1Dialog(requireActivity());
        }
        confirmDialog.setData("", message, View.GONE);
        confirmDialog.setOnConfirmClickListener(new Confirm1Dialog.OnConfirmClickListener() {
            @Override
            public void onClick(View view) {
                // Any ongoing announcement is cut before the status change.
                stopVoice();
                if (TextUtils.equals("1", type))
                    viewModel.updateRecordStatus(recordId, "1");
                else viewModel.updateRecordStatus(recordId, "2");
            }
        });
        confirmDialog.show();
    }

    private Confirm1Dialog confirmDialog;

    private SeatNoFixDialog seatNoDialog;

    private void stopVoice() {
        // Acts only while a clip is actually playing. During the preparation between clips
        // `isPlaying` is false, so the chain is left as it is.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            pendingVoiceNo = "";
            pendingVoiceSuffix = "";
            voiceIdle = true;
        }
    }

    private class QueueAreaAdapter extends SSimpleRecyclerAdapter<QueueNumItem> {
        public QueueAreaAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public void onBindData(SRecyclerViewHolder holder, int position, QueueNumItem item) {
            SRecyclerView srv_type = holder.get(R.id.srv_type);
            TextView tv_area = holder.get(R.id.tv_area);

            // A new nested adapter is built on each bind, so a recycled row shows only the types
            // of its current area.
            SRecyclerAdapter adapter = new QueueTypeAdapter(getActivity());
            srv_type.setAdapter(adapter);
            srv_type.setLayoutManager(new LinearLayoutManager(HomeFrag.this.getContext(), RecyclerView.VERTICAL, false));
            adapter.setData(item.getType_arr());
            tv_area.setText(item.getArea_name());
        }

        @Override
        public int getLayoutId(ViewGroup parent, int viewType) {
            return R.layout.item_main_top;
        }
    }

    private class QueueTypeAdapter extends SSimpleRecyclerAdapter<QueueNumItem.QueueNumType> {
        public QueueTypeAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public void onBindData(SRecyclerViewHolder holder, int position, QueueNumItem.QueueNumType item) {
            TextView typeName = holder.get(R.id.tv_content);

            SRecyclerView srv_table = holder.get(R.id.srv_table);
            TableAdapter adapter = new TableAdapter(getActivity());

            srv_table.setAdapter(adapter);
            srv_table.setLayoutManager(new LinearLayoutManager(HomeFrag.this.getContext(), RecyclerView.HORIZONTAL, false));
            adapter.setData(item.getTable_arr());

            typeName.setBackground(DrawableUtils.strokeCorners(R.dimen.px12dp,
                    R.dimen.px0dp, R.dimen.px0dp, R.dimen.px12dp, R.color.white, R.color.color_666666, R.dimen.px2dp));
            // The second line counts the tables of this type, showing "0" when the array is empty.
            typeName.setText(item.getType_name() + "\n(" + (EmptyUtils.isEmpty(item.getTable_arr()) ? "0" : item.getTable_arr().size()) + ")");
        }

        @Override
        public int getLayoutId(ViewGroup parent, int viewType) {
            return R.layout.item_type;
        }
    }

    private class TableAdapter extends SSelectedRecyclerAdapter<QueueNumItem.TableArrItem> {

        public TableAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public void onBindData(SRecyclerViewHolder holder, int position, QueueNumItem.TableArrItem item) {
            TextView tv_content = holder.get(R.id.tv_content);
            TextView tv_time = holder.get(R.id.tv_time);
            LinearLayout ll_content = holder.get(R.id.ll_content);
            // A `queue_status` of "1" uses the gray background and shows the time elapsed since
            // `queue_time`; any other value uses the other color and hides the time.
            ll_content.setBackground(DrawableUtils.colorBackground(R.dimen.px12dp,
                    TextUtils.equals("1", item.getQueue_status()) ? R.color.gray9 : R.color.possible_result_points));
            tv_content.setText(item.getTable_no());
            tv_time.setVisibility(TextUtils.equals("1", item.getQueue_status()) ? View.VISIBLE : View.GONE);
            tv_time.setText(TimeFormatUtils.formatDuration(System.currentTimeMillis() / 1000 - item.getQueue_time()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Its result is handled by `handleLoadingState`, which reloads only the area
                    // summary.
                    viewModel.updateTableStatus(item.getTable_id());
                }
            });

        }

        @Override
        public int getLayoutId(ViewGroup parent, int viewType) {
            return R.layout.item_table;
        }
    }

    public int compareVersion(String version1, String version2) {
        String[] v1 = version1.split("\\.");
        String[] v2 = version2.split("\\.");
        int maxLength = Math.max(v1.length, v2.length);
        for (int i = 0; i < maxLength; i++) {
            int num1 = i < v1.length ? Integer.parseInt(v1[i]) : 0;
            int num2 = i < v2.length ? Integer.parseInt(v2[i]) : 0;
            if (num1 > num2) {
                return 1;
            } else if (num1 < num2) {
                return -1;
            }
        }
        return 0;
    }

    public void startPolling(int second) {
        // Cancels any earlier timer first, so only one polling timer runs at a time.
        stopPolling();

        pollTimer = new Timer();
        pollTask = new TimerTask() {
            @Override
            public void run() {
                // 更新UI的操作需要放在主线程
                MainThread.handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // 刷新排队数据
                        try {
                            viewModel.loadQueueTables();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        // The first run has no delay, and the period is `second` times 1000 ms, for example 60000
        // ms for 60. `Timer.schedule` rejects a period that is not positive.
        pollTimer.schedule(pollTask, 0, second * 1000);
    }

    public void stopPolling() {
        // A second call does nothing, because the field is nulled after cancelling.
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer.purge();
            pollTimer = null;
        }
    }
}
