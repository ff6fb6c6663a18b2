/*
 * Shows products as a category list beside a sectioned product list, opens a popup to add an item
 * to the cart, and keeps a cart count badge up to date. lazyLoad asks the view model for the
 * product list and the cart. The observers registered in loadData route the results onward:
 * onCartLoaded splits products into productGroups and categories, handleProductListResult sums
 * cart quantities into cartCount, and handleLoadingResult shows and hides a loading dialog around
 * add-to-cart requests. The two lists share the selected flags in categories and the
 * syncWithScroll flag, so tapping a category scrolls the products and scrolling the products
 * highlights the matching category. inflateContentView must run first, because it creates the
 * binding and view model that every other method uses.
 */
package com.eldavel.moudle.product;

import adapter.CategoryAdapter;
import adapter.ProductAdapter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ToastUtils;
import com.eldavel.MyApp;
import com.eldavel.bean.even.FinishActtEvent;
import com.eldavel.bean.item.CategoryItem;
import com.eldavel.bean.item.HallCartItem;
import com.eldavel.bean.res.HallCartRes;
import com.eldavel.bean.res.HallCartlistRes;
import com.eldavel.databinding.FragProductlistfragBinding;
import com.eldavel.net.factory.PatrolVmFactory;
import com.eldavel.net.vm.PatrolVm;
import com.eldavel.widget.popupwindow.HallCartWindow;
import com.google.common.base.Preconditions;
import com.liuwq.base.fragment.BaseFragment;
import com.liuwq.base.widget.CustomDialogFragCompat;
import com.queue.pad.R;

import java.util.ArrayList;
import java.util.List;

import app.api.Resource;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import router.ActivityStyler;
import util.DrawableUtils;
import util.EmptyUtils;

public class ProductListFrag extends BaseFragment implements OnLoadMoreListener, View.OnClickListener, HallCartWindow.OnSiteClickListener {
    private FragProductlistfragBinding binding;
    private PatrolVm viewModel;
    /**
     * Parallel to productGroups: entry i names the section whose products are
     * productGroups.get(i), and both lists are rebuilt together in onCartLoaded.
     */
    private List<CategoryItem> categories = new ArrayList<>();
    private List<List<HallCartItem>> productGroups = new ArrayList<>();
    private CategoryAdapter categoryAdapter;
    private ProductAdapter productAdapter;
    private String code;
    private String name;
    private String roleCode;

    /**
     * Sent to addCart as "1" or "0" and passed on unchanged to the cart list screen.
     */
    private boolean typeCode;
    /**
     * Sum of quantities from the last cart list response plus any amounts submitted since; every
     * cart view is hidden while it is 0 or below.
     */
    private int cartCount = 0;
    /**
     * Cleared by a category tap so the onScroll fired by the resulting setSelection does not
     * overwrite the tapped highlight; that onScroll sets it back to true.
     */
    private boolean syncWithScroll = true;
    /**
     * Post-incremented in onLoadMore, so the first load-more sends "1" and the next sends "2".
     */
    private int pageIndex = 1;
    private String keyword = "";
    /**
     * Kept so an open popup is dismissed before a new one replaces it.
     */
    private HallCartWindow cartWindow;

    /**
     * The keys written here are the keys initView reads back, so both places must change together.
     */
    public static ProductListFrag newInstance(String code, String roleCode, boolean typeCode, String name) {
        ProductListFrag fragment = new ProductListFrag();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        bundle.putString("KEY_ROLE_CODE", roleCode);
        bundle.putBoolean("typeCode", typeCode);
        bundle.putString("name", name);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The fragment must be created through newInstance, because the arguments bundle is read
     * without a null check.
     */
    private void initView() {
        Bundle bundle = getArguments();
        code = bundle.getString("code");
        name = bundle.getString("name");
        roleCode = bundle.getString("KEY_ROLE_CODE");
        typeCode = bundle.getBoolean("typeCode");

        binding.tvTitle.setText(name);
        binding.tvTitle.setOnClickListener(this);

        binding.tvProduceNum.setOnClickListener(this);
        binding.tvProduceNum.setBackground(DrawableUtils.strokeCorners(R.dimen.px0dp, R.dimen.px40dp,
                R.dimen.px0dp, R.dimen.px40dp, R.color.white, R.color.button_text_color, R.dimen.px4dp));
        binding.tvCartNum.setBackground(DrawableUtils.colorBackground(R.dimen.px80dp, R.color.stroke));

        initAdapters();

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reloads the product list and the cart, so results follow the search
                // text keystroke by keystroke.
                lazyLoad();
            }
        });
        binding.etSearch.setBackground(DrawableUtils.normalBackground(R.dimen.px40dp));
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the Enter key of a hardware keyboard, which reports no IME
                // action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_NULL) {

                    //是否有输入
                    String result = binding.etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(result)) {
                        ToastUtils.showShort("请输入搜索内容!");
                        // Returning false for an empty query leaves the action unconsumed, so the
                        // editor's default handling still runs.
                        return false;
                    }

                    hideKeyboard();
                    lazyLoad();
                    return true;
                }
                return false;
            }
        });
    }

    private void initAdapters() {
        productAdapter = new ProductAdapter(getActivity());
        binding.lvProduct.setAdapter(productAdapter);
        categoryAdapter = new CategoryAdapter(getActivity());
        binding.lvCategory.setAdapter(categoryAdapter);
        binding.lvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The highlight is set here directly, so the next scroll callback must not
                // recompute it.
                syncWithScroll = false;
                for (int i = 0; i < categories.size(); i++) {
                    categories.get(i).setIsflag(i == position);
                }
                categoryAdapter.notifyDataSetChanged();

                // Each earlier section adds its item count plus one header row. For example,
                // tapping position 2 after sections of 3 and 4 items gives (3+1)+(4+1)=9, which is
                // the row of the third header.
                int selection = 0;
                for (int i = 0; i < position; i++) {
                    selection += productAdapter.getCountForSection(i) + 1;
                }
                binding.lvProduct.setSelection(selection);

            }

        });
        binding.lvProduct.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int positionFirst, int positionSecond, long id) {

                int type;

                // The row view's tag holds its row type. A missing or non-integer tag fails the
                // cast and counts as 0, so the tap is ignored like any type below 1.
                try {
                    type = (int) view.getTag();
                } catch (Exception e) {
                    type = 0;
                    e.printStackTrace();
                }

                if (type < 1) {
                    return;
                } else {

                    if (cartWindow != null && cartWindow.isShowing()) {
                        cartWindow.dismiss();
                    }
                    // positionFirst picks the section and positionSecond picks the item within it.
                    // The popup reports its choice back through onAttrSubmit, because this
                    // fragment is its listener.
                    cartWindow = new HallCartWindow(getActivity(), productGroups.get(positionFirst).get(positionSecond), ProductListFrag.this);
                    cartWindow.show(binding.lvProduct);
                }
            }

            @Override
            public void onSectionClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        binding.lvProduct.setOnScrollListener(new AbsListView.OnScrollListener() {

            // Section highlighted at the previous callback; the category adapter is refreshed only
            // when the section changes.
            int last = 0;
            int position = 0;
            int num = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When scrolling stops on the last row or the first row, the category list is
                // moved to a fixed position or to its top.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (binding.lvProduct.getLastVisiblePosition() == binding.lvProduct.getCount() - 1) {
                        binding.lvCategory.setSelection(130);
                    }
                    if (binding.lvProduct.getFirstVisiblePosition() == 0) {
                        binding.lvCategory.setSelection(0);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Highlights the category for the section of the first visible product row.
                if (syncWithScroll) {
                    position = productAdapter.getSectionForPosition(binding.lvProduct.getFirstVisiblePosition());
                    num = position;
                    for (int i = 0; i < productGroups.size(); i++) {
                        categories.get(i).setIsflag(i == productAdapter.getSectionForPosition(binding.lvProduct.getFirstVisiblePosition()));
                    }

                    if (position != last) {
                        categoryAdapter.notifyDataSetChanged();
                        last = position;
                        // When the highlighted category sits at either edge of the visible
                        // category rows, the category list scrolls to keep it in view.
                        if (position == binding.lvCategory.getLastVisiblePosition()) {
                            binding.lvCategory.setSelection(num);
                        }
                        if (position == binding.lvCategory.getFirstVisiblePosition()) {
                            binding.lvCategory.setSelection(num);
                        }
                        if (firstVisibleItem + visibleItemCount == totalItemCount - 1) {
                            binding.lvCategory.setSelection(130);
                        }
                    }
                } else {
                    // Skips one callback after a category tap, then returns to following the
                    // scroll.
                    syncWithScroll = true;
                }

            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests pages of 10 using the current page number, which then advances.
        viewModel.getProductList(keyword, String.valueOf(pageIndex++), "10", binding.etSearch.getText().toString());
    }

    @Override
    protected void loadData() {
        // Observers are bound to this fragment's lifecycle, so they stop delivering once it is
        // destroyed.
        viewModel.productListData.observe(this, resource -> onCartLoaded(resource));

        viewModel.addCartData.observe(this, resource -> handleLoadingResult(resource));

        viewModel.cartListData.observe(this, resource -> handleProductListResult(resource));
    }


    @SuppressWarnings("all")
    private void onCartLoaded(Resource<HallCartRes> res) {
        Preconditions.checkNotNull(res);
        switch (res.status) {
            case 1: // success
                // The groups and the categories are rebuilt from scratch on every successful load.
                if (EmptyUtils.isNotEmpty(productGroups)) {
                    productGroups.clear();
                    categories.clear();
                }

                // When the response has no products, the adapters still receive the lists, which
                // are now empty, and the screen clears.
                if (EmptyUtils.isNotEmpty(res.data.getList().getData())) {

                    //list有值
                    if (EmptyUtils.isNotEmpty(categories)) {
                        categories.clear();
                    }

                    // 组有值
                    List<HallCartItem> items = new ArrayList<>();
                    // 添加首个数据
                    items.add(res.data.getList().getData().get(0));
                    CategoryItem categoryItem = new CategoryItem(res.data.getList().getData().get(0).getCategory().getName(), true);
                    categories.add(categoryItem);

                    // Products are grouped by runs of equal category name, so the input order
                    // decides the groups. For example, names A, A, B, A give categories A
                    // (selected), B, A and groups of 2, 1 and 1 products.
                    for (int i = 1; i < res.data.getList().getData().size(); i++) {
                        // 遇足条件
                        if (!TextUtils.equals(res.data.getList().getData().get(i - 1).getCategory().getName(),
                                res.data.getList().getData().get(i).getCategory().getName())) {

                            // 添加分类数据
                            CategoryItem item = new CategoryItem(res.data.getList().getData().get(i).getCategory().getName(), false);
                            categories.add(item);

                            // 创建链表，组内数据传入新链表，置于组数据中
                            List<HallCartItem> itemList = new ArrayList<>(items);
                            productGroups.add(itemList);

                            // 清除原始列表数据内容
                            items.clear();
                        }

                        // 添加数据
                        items.add(res.data.getList().getData().get(i));
                    }
                    // The last run has no following name change to close it, so it is added after
                    // the loop; items itself is stored because it is no longer reused.
                    productGroups.add(items);
                }

                productAdapter.setData(productGroups, categories);
                categoryAdapter.setData(categories);
                break;
            case 2: // error
                break;
            default:
                break;
        }
    }

    /**
     * The dialog is looked up by tag so that repeated status updates reuse one dialog instead of
     * stacking new ones. Status 0 shows it, and status 1 or 2 dismisses it.
     */
    private void handleLoadingResult(Resource<?> res) {
        Preconditions.checkNotNull(res);
        CustomDialogFragCompat dialogFrag = (CustomDialogFragCompat) requireFragmentManager()
                .findFragmentByTag("TAG_LOADING_DIALOG");
        if (dialogFrag == null) {
            dialogFrag = CustomDialogFragCompat.newInstance(null);
        }

        switch (res.status) {
            case 0: // loading
                if (!dialogFrag.isAdded()) {
                    dialogFrag.show(requireFragmentManager(), "TAG_LOADING_DIALOG");
                }
                break;
            case 2: // error
                if (dialogFrag.isVisible()) {
                    dialogFrag.dismiss();
                }
                ToastUtils.showLong(res.message);
                break;
            case 1: // success
                if (dialogFrag.isVisible()) {
                    dialogFrag.dismiss();
                }
                // On success the count already includes the amount added in onAttrSubmit, so the
                // badge shows it before the cart list is fetched again.
                binding.tvCartNum.setText(cartCount > 0 ? String.valueOf(cartCount) : "0");
                updateCartBadge();
                break;
        }
    }

    private void handleProductListResult(Resource<HallCartlistRes> res) {
        Preconditions.checkNotNull(res);
        switch (res.status) {
            case 1: // success
                // Reset before summing so the count reflects only the server's list. A quantity
                // that is not an integer is skipped; for example, "2", "x" and "3" give 5.
                cartCount = 0;
                if (EmptyUtils.isNotEmpty(res.data.getProductList())) {
                    for (HallCartlistRes.ProductListRes cur : res.data.getProductList()) {
                        try {
                            cartCount += Integer.valueOf(cur.getProduct_num());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                binding.tvCartNum.setText(cartCount > 0 ? String.valueOf(cartCount) : "0");
                updateCartBadge();
                break;
            case 2: // error
                ToastUtils.showLong(res.message);
                break;
            default:
                break;
        }
    }

    private void updateCartBadge() {
        binding.tvProduceNum.setVisibility(cartCount > 0 ? View.VISIBLE : View.GONE);
        binding.cartLayout.setVisibility(cartCount > 0 ? View.VISIBLE : View.GONE);
        binding.tvCartNum.setVisibility(cartCount > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void lazyLoad() {
        // Loads page "1" with a size of "1000" and the current search text, then refreshes the
        // cart count.
        viewModel.getProductList("0", "1", "1000", binding.etSearch.getText().toString());
        viewModel.getCartList(code);
    }

    @Override
    public void onAttrSubmit(String productId, String amount, String productSkuId, String attr, String price, String bagPrice, String feed,
                             String specName) {

        // The count is raised before the add request is sent. An amount that is not an integer leaves
        // the count unchanged, but the request still goes out.
        try {
            cartCount += Integer.valueOf(amount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // typeCode is sent as the string "1" or "0".
        viewModel.addCart(productId, amount, productSkuId, attr, price, price, bagPrice, code, feed, specName, typeCode ? "1" : "0");
    }

    @Override
    public void onClick(View v) {
        // Tapping the cart count opens the cart list screen with the same four values this
        // fragment received. Tapping the title closes the host activity.
        switch (v.getId()) {
            case R.id.tv_produce_num:
                ActivityStyler.build("HallCartListAct")
                        .with("code", code)
                        .with("KEY_ROLE_CODE", roleCode)
                        .with("typeCode", typeCode)
                        .with("name", name)
                        .navigate(getActivity());
                break;
            case R.id.tv_title:
                getActivity().finish();
                break;
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Because the subscription is sticky, an event posted before this fragment registered is still
     * delivered. Any event with a layer below 2 closes the host activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(FinishActtEvent event) {
        if (event != null) {
            if (event.getLayer() < 2) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the cart again on every resume, so the count reflects changes made on the cart
        // list screen.
        viewModel.getCartList(code);
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater,
                                      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding and view model are created before initView, which uses both.
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_productlistfrag,
                container, false);
        // Lets LiveData bindings in the layout follow this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        viewModel = ViewModelProviders.of(this, PatrolVmFactory.getInstance(MyApp.getInstance()))
                .get(PatrolVm.class);

        // init event
        initView();
        return binding.getRoot();
    }
}
