/*
 * Shows a paged list of past queue records that can be filtered by keyword, table, status and an
 * hour-and-minute start and end time. Filter choices are held in fields set by the pickers and
 * text views, and search() packs them with pageIndex into a QueueRecordRes for PatrolVm. loadData
 * observes the view model's queueRecordData and queueTableData; each Resource update shows or
 * dismisses one shared loading dialog, then either fills the page view and list or rebuilds the
 * table list and opens its picker. The search and reset buttons restart at page 1, while a
 * page-view click searches the page it names.
 */
package com.eldavel.moudle.product;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.eldavel.MyApp;
import com.eldavel.bean.item.ProblemStatusListItem;
import com.eldavel.bean.item.QueueList2Item;
import com.eldavel.bean.item.QueueTableItem;
import com.eldavel.bean.res.BaseListDataRes;
import com.eldavel.bean.res.BaseListRes;
import com.eldavel.bean.res.BasePageDataRes;
import com.eldavel.bean.res.QueueRecordRes;
import com.eldavel.databinding.FragHistoryDataBinding;
import com.eldavel.net.factory.PatrolVmFactory;
import com.eldavel.net.vm.PatrolVm;
import com.eldavel.utils.decoration.MyItemDecoration1;
import com.eldavel.widget.recycler.SRecyclerViewHolder;
import com.eldavel.widget.recycler.SSimpleRecyclerAdapter;
import com.google.common.base.Preconditions;
import com.liuwq.base.fragment.BaseFragment;
import com.liuwq.base.widget.CustomDialogFragCompat;
import com.queue.pad.R;

import formatter.DateFormatUtils;

import util.DrawableUtils;
import util.EmptyUtils;
import helper.TimeCompareUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import app.api.Resource;

/**
 * 历史数据
 */
public class HistoryDataFrag extends BaseFragment implements View.OnClickListener {

    /**
     * Set in inflateContentView before initViews runs, so every later view access depends on that
     * order.
     */
    private FragHistoryDataBinding binding;
    private HistoryAdapter adapter;

    /**
     * Scoped to this fragment through PatrolVmFactory; loadData observes its queueRecordData and
     * queueTableData.
     */
    private PatrolVm viewModel;

    // seconds since the epoch, 0 when not chosen
    private long startTimestamp = 0L;
    /**
     * Same unit and rule as startTimestamp; search refuses to run when only one of the two is
     * non-zero, and reset puts both back to 0.
     */
    private long endTimestamp = 0L;
    private TimePickerView startTimePicker;
    private TimePickerView endTimePicker;
    /**
     * Passed as they are to QueueRecordRes: null until a picker choice or a reset, which sets both
     * to the empty string.
     */
    private String tableId,statusKey;

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static HistoryDataFrag newInstance(){
        HistoryDataFrag frag = new HistoryDataFrag();
        Bundle bundle = new Bundle();
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Each picker is built on first use and then reused; it reads the selection from the matching
     * list by the first-column index.
     */
    private OptionsPickerView<QueueTableItem> tableDialog;
    private OptionsPickerView<ProblemStatusListItem> statusDialog;
    /**
     * Starts empty, so the first table-type click fetches tables; after a successful fetch it
     * holds a leading 全部 entry followed by the returned rows.
     */
    private List<QueueTableItem> tableList = new ArrayList<>();
    /**
     * Filled once in initViews with four fixed choices.
     */
    private List<ProblemStatusListItem> statusList = new ArrayList<>();

    @Override
    protected View inflateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_history_data, container, false);
        binding.setLifecycleOwner(this);
        viewModel = ViewModelProviders.of(this,
                PatrolVmFactory.getInstance(MyApp.getInstance())
        ).get(PatrolVm.class);

        // initViews needs binding, so it must run after the inflate above and before the root view
        // is returned.
        initViews();
        return binding.getRoot();
    }

    private void initViews() {

        adapter = new HistoryAdapter(getActivity());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new MyItemDecoration1(requireActivity()));

        binding.vTableType.setOnClickListener(this);
        binding.tvStatue.setOnClickListener(this);
        binding.tvStartTime.setOnClickListener(this);
        binding.tvEndtime.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
        binding.tvReset.setOnClickListener(this);
        binding.vClose.setOnClickListener(this);

        binding.tvSearch.setBackground(DrawableUtils.primaryBackground(R.dimen.px10dp));
        binding.tvReset.setBackground(DrawableUtils.selectedBackground(R.dimen.px10dp));
        binding.vTableType.setBackground(DrawableUtils.normalBackground(R.dimen.px10dp));
        binding.tvStatue.setBackground(DrawableUtils.normalBackground(R.dimen.px10dp));
        binding.etKeyword.setBackground(DrawableUtils.normalBackground(R.dimen.px10dp));
        binding.vFilterBox.setBackground(DrawableUtils.normalBackground(R.dimen.px10dp));

        // The picker shows the choices in this order, so option index 0 is 全部.
        ProblemStatusListItem statusAll = new ProblemStatusListItem("全部","");
        ProblemStatusListItem statusIn = new ProblemStatusListItem("已入座","20");
        ProblemStatusListItem statusGuoHao = new ProblemStatusListItem("过号","30");
        ProblemStatusListItem statusCancel = new ProblemStatusListItem("取消","40");

        statusList.add(statusAll);
        statusList.add(statusIn);
        statusList.add(statusGuoHao);
        statusList.add(statusCancel);

        // the page view passes the chosen page number as the view's tag
        binding.pageView.setViewOnlickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag holds the page number chosen in the page view; a new search or a reset
                // starts again at page 1.
                pageIndex = (int) view.getTag();
                search();
            }
        });
    }

    @Override
    protected void loadData() {
        // Both observers are tied to this fragment's lifecycle, and each Resource is routed to the
        // handler below that matches its source.
        viewModel.queueRecordData.observe(this,this::onPageDataResult);
        viewModel.queueTableData.observe(this,this::onTableListResult);
    }

    private void onTableListResult(Resource res) {
        Preconditions.checkNotNull(res);
        // Both handlers share one loading dialog found by this tag; a fresh instance is created
        // only when none is attached.
        CustomDialogFragCompat dialog = (CustomDialogFragCompat) requireFragmentManager().findFragmentByTag("TAG_LOADING_DIALOG");
        if (dialog == null) {
            dialog = CustomDialogFragCompat.newInstance(null);
        }
        switch (res.status) {
            case 0: // loading
                // isAdded keeps a second loading update from showing the same tagged dialog twice.
                if (!dialog.isAdded()) {
                    dialog.show(requireFragmentManager(), "TAG_LOADING_DIALOG");
                }
                break;
            case 1: // success
                // Dismissed only when visible, so an instance just created above and never shown
                // is left alone.
                if (dialog.isVisible()) {
                    dialog.dismiss();
                }

                if (tableList == null) tableList = new ArrayList<>();
                // Rebuilt on every success: the 全部 entry has an empty id so the user can clear the
                // table filter, and the returned rows follow only when there are any.
                tableList.clear();

                QueueTableItem allTable = new QueueTableItem("","全部");
                tableList.add(allTable);
                if (EmptyUtils.isNotEmpty(((BaseListRes) res.data).getData())) {
                    tableList.addAll(((BaseListRes) res.data).getData());
                }

                // In this class the table fetch is started only by a table-type click, so the
                // picker opens as soon as the data arrives.
                showTablePicker();
                break;
            case 2: // error
                if (dialog.isVisible()) {
                    dialog.dismiss();
                }
                // On error tableList keeps its previous contents; if it was empty, the next
                // table-type click fetches again.
                ToastUtils.showLong(res.message);
                break;
        }
    }

    private void onPageDataResult(Resource res) {
        Preconditions.checkNotNull(res);
        CustomDialogFragCompat dialog = (CustomDialogFragCompat) requireFragmentManager().findFragmentByTag("TAG_LOADING_DIALOG");
        if (dialog == null) {
            dialog = CustomDialogFragCompat.newInstance(null);
        }
        switch (res.status) {
            case 0: // loading
                if (!dialog.isAdded()) {
                    dialog.show(requireFragmentManager(), "TAG_LOADING_DIALOG");
                }
                break;
            case 1: // success
                if (dialog.isVisible()) {
                    dialog.dismiss();
                }

                // res.data is cast to BaseListDataRes and its getList to BasePageDataRes; any
                // other shape throws ClassCastException. The last page and the total set the page
                // view's range.
                binding.pageView.setTotal(((BasePageDataRes)(((BaseListDataRes)res.data).getList())).getLast_page(),((BasePageDataRes)(((BaseListDataRes)res.data).getList())).getTotal());
                // Marks the page that search requested through pageIndex.
                binding.pageView.setPos(pageIndex);

                // The adapter then shows only the rows of the current page.
                adapter.setData(((BasePageDataRes)(((BaseListDataRes)res.data).getList())).getData());
                break;
            case 2: // error
                if (dialog.isVisible()) {
                    dialog.dismiss();
                }
                ToastUtils.showLong(res.message);
                break;
        }
    }

    /**
     * A 1-based page number; the search and reset buttons set it to 1, and page-view clicks set it
     * to the tag value.
     */
    private int pageIndex = 1;

    private void search(){
        // Both times must be chosen together; for example, a set start with an end of 0 prompts
        // for the end time and sends nothing.
        if (startTimestamp > 0 && endTimestamp == 0){
            ToastUtils.showLong("请选择结束时间");
            return;
        }

        if (startTimestamp == 0 && endTimestamp > 0){
            ToastUtils.showLong("请选择开始时间");
            return;
        }

        // A zero timestamp is sent as an empty string and a set one as its seconds value, for
        // example 3600 becomes "3600"; the keyword is read from the field at call time.
        QueueRecordRes param = new QueueRecordRes(binding.etKeyword.getText().toString(),startTimestamp == 0L?"":(startTimestamp+""),endTimestamp == 0L?"":(endTimestamp+""),tableId,statusKey,"10",pageIndex);
        viewModel.getQueueRecords(param);
    }

    @Override
    protected void lazyLoad() {
        // The first load searches page 1 with the filters currently set, which is none at the
        // start.
        search();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.v_table_type:
                // Tables are fetched only while the list is empty, and the result handler then
                // opens the picker; otherwise the cached list is shown directly.
                if (EmptyUtils.isEmpty(tableList)){
                    viewModel.getQueueTables();
                }else {
                    showTablePicker();
                }
                break;
            case R.id.tv_statue:
                showStatusPicker();
                break;
            case R.id.tv_start_time:
                showStartTimePicker();
                break;
            case R.id.tv_endtime:
                showEndTimePicker();
                break;
            case R.id.v_close:
                getActivity().finish();
                break;

            case R.id.tv_reset:

                // Clears every filter view and field back to the unset state, then searches page 1
                // so the list matches the cleared form.
                binding.tvStartTime.setText("");
                binding.tvEndtime.setText("");
                binding.tvStatue.setText("");

                binding.vTableType.setText("");
                binding.etKeyword.setText("");

                tableId = "";
                statusKey = "";
                startTimestamp = 0L;
                endTimestamp = 0L;
                pageIndex = 1;
                search();
                break;
            case R.id.tv_search:
                // A new search starts from the first page.
                pageIndex = 1;
                search();
                break;
        }
    }

    private void showStatusPicker() {
        if (statusDialog == null) {
            statusDialog = new OptionsPickerBuilder(requireContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 is the row index into statusList; the shown text and the key that
                    // search sends come from the same item.
                    binding.tvStatue.setText(statusList.get(options1).getDictValue());
                    statusKey = statusList.get(options1).getDictKey();
                }
            }).build();
            statusDialog.setPicker(statusList);
        }

        statusDialog.show();
    }

    private TimePickerView endTimePicker(){
        if (endTimePicker == null){
            endTimePicker = new TimePickerBuilder(requireActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Converts milliseconds to seconds with integer division; for example, 90500
                    // ms becomes 90.
                    endTimestamp = date.getTime()/1000;
                    String time = DateFormatUtils.format(date,"HH:mm");
                    binding.tvEndtime.setText(time);
                    // The two HH:mm texts are compared only when a start is shown. A result other
                    // than -1 or 0 just shows a warning; endTimestamp keeps the chosen value, and
                    // search does not check the order again.
                    if (EmptyUtils.isNotEmpty(binding.tvStartTime.getText().toString())){
                        int compared = TimeCompareUtils.compare(TimeCompareUtils.parse(binding.tvStartTime.getText().toString(),"HH:mm"),TimeCompareUtils.parse(time,"HH:mm"));

                        if (compared != -1 && compared != 0){
                            ToastUtils.showShort("结束时间小于开始时间");
                        }
                    }
                }})
                    // only the hour and minute columns
                    .setType(new boolean[]{false, false, false, true, true, false})
                    .setDate(Calendar.getInstance())
                    .build();
        }
        return endTimePicker;
    }

    private void showEndTimePicker(){
        endTimePicker().show();
    }

    private TimePickerView startTimePicker(){
        if (startTimePicker == null){
            startTimePicker = new TimePickerBuilder(requireActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    startTimestamp = date.getTime()/1000;
                    String time = DateFormatUtils.format(date,"HH:mm");
                    binding.tvStartTime.setText(time);

                    if (EmptyUtils.isNotEmpty(binding.tvEndtime.getText().toString())){
                        // Start is passed first and end second, the same order as in the end
                        // picker, so both pickers warn on the same result.
                        int compared = TimeCompareUtils.compare(TimeCompareUtils.parse(time,"HH:mm"),TimeCompareUtils.parse(binding.tvEndtime.getText().toString(),"HH:mm"));

                        if (compared != -1 && compared != 0){
                            ToastUtils.showShort("结束时间小于开始时间");
                        }
                    }
                }})
                    // only the hour and minute columns
                    .setType(new boolean[]{false, false, false, true, true, false})
                    .setDate(Calendar.getInstance())
                    .build();
        }
        return startTimePicker;
    }

    private void showStartTimePicker(){
        startTimePicker().show();
    }

    private void showTablePicker(){
        if (tableDialog == null){
            tableDialog = new OptionsPickerBuilder(requireContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Shows the chosen table's name and stores its id, so picking the 全部 row
                    // stores its empty id.
                    binding.vTableType.setText(tableList.get(options1).getTable_name());
                    tableId = tableList.get(options1).getTable_id();
                }
            }).build();
            // Bound to tableList once, when the picker is first built.
            tableDialog.setPicker(tableList);
        }

        tableDialog.show();
    }

    /**
     * Every row of the record list uses the item_historydata layout, whatever its viewType.
     */
    private class HistoryAdapter extends SSimpleRecyclerAdapter<QueueList2Item> {

        public HistoryAdapter(Activity context) {
            super(context);
        }

        @Override
        public int getLayoutId(ViewGroup parent, int viewType) {
            return R.layout.item_historydata;
        }

        @Override
        public void onBindData(SRecyclerViewHolder holder, int position, QueueList2Item item) {
            // Fills the row with the record's table name, creation time, state text and queue
            // number, and shows the update time in the call-time view.
            TextView mTvGetTime = holder.get(R.id.tv_get_time);
            TextView mTvCallTime = holder.get(R.id.tv_call_time);
            TextView mTvState = holder.get(R.id.tv_statue);
            TextView mTvNum = holder.get(R.id.tv_num);
            TextView mTvType = holder.get(R.id.tv_type);

            mTvType.setText(item.getTable_name());
            mTvGetTime.setText(item.getCreate_time());
            mTvState.setText(item.getState_text());
            mTvNum.setText(item.getQueue_no());
            mTvCallTime.setText(item.getUpdate_time());
        }

    }
}
