/*
 * Shows one paged order list, filtered by status, in a pull-to-refresh RecyclerView. onRefresh
 * resets the page to 1 and onLoadMore advances it. Both call loadPage, which asks the repository
 * for 10 rows and hands the result, on the main thread, to handleResult. handleResult replaces or
 * appends rows depending on the refresh layout's current state. Refreshes come from the first lazy
 * load, from search events and from FlashListEvent. Tapping a row opens either the settle screen
 * or the order detail, depending on its pay status.
 */
package com.eldavel.moudle.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldavel.MyApp;
import com.eldavel.bean.even.FlashListEvent;
import com.eldavel.bean.even.SearchDataEvent;
import com.eldavel.bean.item.OrderListItem;
import com.eldavel.bean.res.BaseDataListRes;
import com.eldavel.bean.res.BaseDataRes;
import com.eldavel.bean.res.BaseListDataRes;
import com.eldavel.databinding.ItemOrderlistBinding;
import com.eldavel.databinding.RefreshableRvBinding;
import com.eldavel.net.factory.PatrolVmFactory;
import com.eldavel.net.vm.PatrolVm;
import com.eldavel.utils.decoration.MyItemDecoration;
import com.liuwq.base.fragment.BaseFragment;
import com.liuwq.base.recyclerview.BaseListAdapter;
import com.liuwq.base.widget.CustomDialogFragCompat;
import com.queue.pad.R;

import app.api.RepositoryProviders;

import app.net.EldaVelRepository;

import util.DrawableUtils;

import util.EmptyUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import router.ActivityStyler;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.Subscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.ThreadMode;

public class OrderList2Frag extends BaseFragment implements OnRefreshLoadMoreListener {
    private RefreshableRvBinding binding;
    private PatrolVm patrolVm;
    //空为全部  0未完成  1已完成
    private String status;
    /**
     * 1-based page index. A refresh sets it to 1 and a load-more increments it before the request
     * is sent.
     */
    private int page = 1;
    /**
     * Null until a SearchDataEvent arrives, and then sent unchanged with every request.
     */
    private String searchKeyword;
    /**
     * Holds only the latest request; each loadPage overwrites it, so onDestroy can cancel only
     * that one.
     */
    private Disposable disposable;
    private EldaVelRepository repository;
    private CustomDialogFragCompat loadingDialog;
    private OrderListAdapter adapter;

    /**
     * The "status" argument is read back in initView, so the fragment must be created through this
     * method.
     */
    public static OrderList2Frag newInstance(String status) {
        OrderList2Frag frag = new OrderList2Frag();
        //创建bundle对象
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        //参数是字符串
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void lazyLoad() {
        //懒加载时自动刷新，触发第一次请求
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected void loadData() {
    }

    private void loadPage(){
        // The page size is fixed at "10" and the page goes as a string: after a refresh and two
        // load-mores, page is 3 and the request asks for "3".
        disposable = repository.loadOrderList(status, searchKeyword,"10", String.valueOf(page))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d->logStart(d))
                .subscribe(res->handleResult(res,null), th->handleResult(null,th));
    }

    private void initView(){
        Bundle bundle = getArguments();
        // getArguments is non-null only when the fragment was built by newInstance.
        status = bundle.getString("status");
        //初始化加载框
        showLoadingDialog();
        //设置下拉刷新和加载更多的监听
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        //Rv属性配置
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        //自定义的适配器
        adapter = new OrderListAdapter();
        //设置适配器
        binding.recyclerView.setAdapter(adapter);
        //自定义的列表项装饰
        binding.recyclerView.addItemDecoration(new MyItemDecoration(requireActivity()));
    }

    /**
     * Reuses a dialog already registered under the tag if one exists; otherwise a new one is
     * created.
     */
    private void showLoadingDialog() {
        //判断Fragment 是否存在
        loadingDialog = (CustomDialogFragCompat)requireFragmentManager().findFragmentByTag("TAG_LOADING_DIALOG");
        if (loadingDialog == null) {
            loadingDialog = CustomDialogFragCompat.newInstance(null);
        }
    }

    /**
     * On success, the rows are unwrapped through res.getData().getList().getData(), and the
     * refresh layout's state decides what happens to them. Refreshing replaces the list. Loading
     * or RefreshFinish appends to it. In any other state the result is dropped and nothing is
     * finished. Example: a pull-to-refresh that returns no rows shows the empty view, clears the
     * adapter, passes the empty list to setData and finishes the refresh as successful.
     */
    private void handleResult(BaseDataRes res, Throwable th) throws Exception {
        if (th == null){
            if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                //下拉刷新 的时候
                if (EmptyUtils.isEmpty(((BaseDataListRes) ((BaseListDataRes) res.getData()).getList()).getData())) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                    adapter.clear();
                } else {
                    binding.emptyView.setVisibility(View.GONE);
                }
                adapter.setData(((BaseDataListRes) ((BaseListDataRes) res.getData()).getList()).getData());
                binding.refreshLayout.finishRefresh(true);
            } else if (binding.refreshLayout.getState() == RefreshState.Loading || binding.refreshLayout.getState() == RefreshState.RefreshFinish) {
                //加载更多的时候
                binding.emptyView.setVisibility(View.GONE);
                adapter.addData(((BaseDataListRes) ((BaseListDataRes) res.getData()).getList()).getData());
                binding.refreshLayout.finishLoadMore(true);
            }
        }else{
            //请求失败
            if (binding.refreshLayout.getState() == RefreshState.Loading) {
                // A failed load-more keeps the rows shown and steps the page back, so the next
                // pull asks for the same page again.
                page--;
                binding.refreshLayout.finishLoadMore(false);
            } else {
                // A failed refresh clears the list and shows the empty view.
                binding.emptyView.setVisibility(View.VISIBLE);
                adapter.clear();
                binding.refreshLayout.finishRefresh(false);
            }
        }
    }

    /**
     * Runs when the request is subscribed and only prints a start message.
     */
    private static void logStart(Disposable d) throws Exception {
        System.out.println("开始操作");
    }


    //定义适配器
    private class OrderListAdapter extends BaseListAdapter<OrderListItem, OrderListAdapter.OrderViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
            OrderListItem item = getData(position);
            holder.binding.tvOrderNo.setText(item.getOrder_no());
            // The table label is the area name followed directly by the table number, with no
            // separator.
            holder.binding.tvTable.setText(item.getArea_name() + item.getTable_no());
            holder.binding.tvCreateTime.setText(item.getCreate_time());
            holder.binding.tvPayStatus.setText(item.getPay_status_name());
            // Pay status "1" is shown in grey and every other value in red.
            holder.binding.tvPayStatus.setTextColor(ContextCompat.getColor(MyApp.getAppContext(),"1".equals(item.getPay_status()) ? R.color.color_666666 : R.color.red1 ));
            holder.binding.tvAmount.setText("¥" + item.getOrder_real_income());
        }

        @NonNull
        @Override
        public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The inflated binding is cast to ItemOrderlistBinding in the holder, so this layout
            // must stay item_orderlist.
            ViewDataBinding bindingTmp = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_orderlist, parent, false);
            //返回ViewHolder
            return new OrderViewHolder(bindingTmp);
        }

        class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ItemOrderlistBinding binding;

            public OrderViewHolder(@NonNull ViewDataBinding bindingTmp) {
                super(bindingTmp.getRoot());
                this.binding = (ItemOrderlistBinding)bindingTmp;
                // The whole row is the click target; the holder handles the click itself.
                binding.itemLayout.setOnClickListener(this);
                binding.contentLayout.setBackground(DrawableUtils.colorBackground(R.dimen.dp_0, R.color.gray7));
                binding.itemLayout.setBackground(DrawableUtils.createItemSelector());
            }

            @Override
            public void onClick(View v) {
                // The position is -1 (NO_POSITION) when the row is being removed or the layout is
                // pending, so such clicks are ignored.
                int postion = getAdapterPosition();
                if (-1 == postion) {
                    return;
                }
                OrderListItem item = getData(postion);
                // For pay status "10" the extras use the keys the OrderSettleAct injector reads:
                // code holds the table id, id the user id, villageCode the order id and
                // KEY_ROLE_CODE the supplier id. The name is type, area and table followed by
                // "(meal/max)"; for example "A", "B", "3", 2 and 4 give "AB3(2/4)". Any other
                // status opens the detail screen with the order id.
                if ("10".equals(item.getPay_status())) {
                    ActivityStyler.build("OrderSettleAct").with("code", item.getTable_id()).with("name", item.getType_name() + item.getArea_name() + item.getTable_no() + "(" + item.getMeal_num() + "/" + item.getMax_num() + ")").with("id",item.getUser_id()).with("villageCode", item.getOrder_id()).with("KEY_ROLE_CODE", item.getShop_supplier_id()).navigate(getActivity());
                } else {
                    ActivityStyler.build("OrderDetailHomeAct").with("code", item.getOrder_id()).navigate(requireActivity());
                }
            }
        }
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //根布局
        binding = DataBindingUtil.inflate(inflater, R.layout.refreshable_rv, container, false);
        //绑定生命周期
        binding.setLifecycleOwner(this);
        //绑定viewmodel(本fragment的生命周期)
        patrolVm = ViewModelProviders.of(this,PatrolVmFactory.getInstance(MyApp.getInstance())).get(PatrolVm.class);
        //初始化repository
        repository = RepositoryProviders.provideCashierRepository(MyApp.getInstance());
        //界面初始化
        initView();
        return binding.getRoot();
    }

    /**
     * With sticky = true, a SearchDataEvent that was posted as sticky is also delivered when this
     * fragment registers, so a tab created later still picks up the last keyword.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchDataEvent event) {
        if (event != null) {
            searchKeyword = event.getSearch();
            // autoRefresh leads to onRefresh, so the new keyword is fetched starting again from
            // page 1.
            binding.refreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FlashListEvent event) {
        // Reloads from page 1, keeping the current status and keyword.
        binding.refreshLayout.autoRefresh();
    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadPage();
    }

    //加载更多列表
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadPage();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending request so that handleResult no longer touches the views after
        // destruction.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
