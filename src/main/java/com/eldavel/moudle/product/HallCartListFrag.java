/*
 * Shows the cart for one code as a list and lets the user change item quantities, clear the cart,
 * toggle a flag and submit, all through PatrolVm. newInstance packs the launch values into
 * arguments. inflateContentView then builds the binding and view model before initViews reads
 * those arguments back, so it must run before loadData or lazyLoad touch viewModel. lazyLoad asks
 * for the cart, and loadData routes the four result streams to their handlers. A successful
 * quantity update or clear reloads the cart, while a successful submit opens OrderDetailAct and
 * closes the host. The update, clear and submit handlers share one loading dialog, found by its
 * tag.
 */
package com.eldavel.moudle.product;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import imageloader.AlbumLoaderRegistry;
import com.blankj.utilcode.util.ToastUtils;
import com.eldavel.MyApp;
import com.eldavel.bean.even.FinishActtEvent;
import com.eldavel.bean.even.FlashListEvent;
import com.eldavel.bean.res.HallCartlistRes;
import com.eldavel.databinding.FragHallcartlistBinding;
import com.eldavel.net.factory.PatrolVmFactory;
import com.eldavel.net.vm.PatrolVm;
import com.eldavel.utils.decoration.MyItemDecoration1;
import com.eldavel.widget.popupwindow.NumWindow;
import com.eldavel.widget.recycler.SRecyclerViewHolder;
import com.eldavel.widget.recycler.SSimpleRecyclerAdapter;
import com.google.common.base.Preconditions;
import com.liuwq.base.fragment.BaseFragment;
import com.liuwq.base.widget.CustomDialogFragCompat;
import com.queue.pad.R;

import app.api.Resource;

import util.DrawableUtils;
import util.EmptyUtils;
import util.MainThread;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *@packageName com.eldavel.moudle.product
 *@description 购物车
 */
public class HallCartListFrag extends BaseFragment implements View.OnClickListener{
    private FragHallcartlistBinding binding;
    private PatrolVm viewModel;
    private ProductAdapter adapter;
    /**
     * Created on the first successful load and then reused: each load clears and refills this same
     * list before handing it to the adapter.
     */
    private List<HallCartlistRes.ProductListRes> productList;
    private NumWindow numWindow;
    private String code;
    private String roleCode;
    /**
     * Taken from the first cart item on each non-empty load and sent with both submit calls; it
     * keeps its previous value (null at first) when the cart comes back empty.
     */
    private String userId;
    private String name;
    /**
     * Not used for display; it is only passed through as an argument to submitBySite and
     * submitByRole.
     */
    private boolean typeCode;
    private String nocdFlag = "0";  // rb_nocd toggle state: "1" checked, "0" unchecked

    /**
     * These keys must match the ones initViews reads back, and the role is stored under
     * "KEY_ROLE_CODE", as in the router injector.
     */
    public static HallCartListFrag newInstance(String code, String roleCode, String name, boolean typeCode) {
        HallCartListFrag frag = new HallCartListFrag();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        bundle.putBoolean("typeCode", typeCode);
        bundle.putString("KEY_ROLE_CODE", roleCode);
        bundle.putString("name", name);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void loadData() {
        // Binds each PatrolVm result stream to its handler; viewModel is already set here because
        // inflateContentView creates it.
        viewModel.cartListResult.observe(this, this::onCartLoaded);
        viewModel.updateNumResult.observe(this, this::onLoadResult);
        viewModel.clearCartResult.observe(this, this::onClearResult);
        viewModel.submitResult.observe(this, this::onSubmitResult);
    }

    // status: 0 loading, 1 success, 2 error
    private void onCartLoaded(Resource resource){
        // A null resource fails at once with NullPointerException instead of later inside the
        // switch.
        Preconditions.checkNotNull(resource);
        switch (resource.status) {
            case 1:
                if (productList==null)
                    productList = new ArrayList<>();
                // Clearing before the refill makes an empty or missing product list show an empty
                // cart instead of the previous items.
                productList.clear();
                if (EmptyUtils.isNotEmpty(((HallCartlistRes) resource.data).getProductList()))
                    productList.addAll(((HallCartlistRes) resource.data).getProductList());
                adapter.setData(productList);

                // For example, if the first item's user_id is "u7", "u7" becomes the userId sent
                // on submit; an empty list leaves userId untouched.
                if (EmptyUtils.isNotEmpty(((HallCartlistRes) resource.data).getProductList()))
                    userId = ((HallCartlistRes.ProductListRes) ((HallCartlistRes) resource.data).getProductList().get(0)).getUser_id();
                // Totals come from cartInfo, not from the list: 3 items totalling 45.00 render as
                // "数量3件，合计：" and "¥45.00".
                binding.tvNum.setText("数量"+ ((HallCartlistRes) resource.data).getCartInfo().getCart_total_num()+ "件，合计：");
                binding.tvSumPrice.setText("¥" + ((HallCartlistRes) resource.data).getCartInfo().getTotal_pay_price());
                break;
            // Nothing is shown while the cart itself is loading; only update, clear and submit
            // show the dialog.
            case 0:
                break;
            case 2:
                ToastUtils.showLong(resource.message);
                break;
        }
    }

    /**
     * Handles the results of quantity updates. While pending it shows the dialog, on success it
     * reloads the cart so totals and line prices come back from the server, and on error it shows
     * the message.
     */
    private void onLoadResult(Resource resultInfo) {
        Preconditions.checkNotNull(resultInfo);
        // Looking the dialog up by tag lets repeated status events reuse one attached dialog; a
        // new instance is made only when none is attached.
        CustomDialogFragCompat dialogFrag = (CustomDialogFragCompat)(this.requireFragmentManager()).findFragmentByTag("TAG_LOADING_DIALOG");
        if (dialogFrag == null) {
            dialogFrag = CustomDialogFragCompat.newInstance(null);
        }
        switch (resultInfo.status) {
            case 1:
                // The dialog is dismissed only if it is showing; a freshly made instance that was
                // never added is simply dropped.
                if (dialogFrag.isVisible()) {
                    dialogFrag.dismiss();
                }
                viewModel.loadCartList(code);
                break;
            case 0:
                // isAdded stops the same dialog from being shown twice when several pending events
                // arrive in a row.
                if (!dialogFrag.isAdded()) {
                    dialogFrag.show(this.requireFragmentManager(), "TAG_LOADING_DIALOG");
                }
                break;
            case 2:
                if (dialogFrag.isVisible()) {
                    dialogFrag.dismiss();
                }
                ToastUtils.showLong(resultInfo.message);
                break;
        }
    }

    /**
     * Same dialog handling as onLoadResult; on success it shows a cleared message and reloads the
     * now-empty cart.
     */
    private void onClearResult(Resource resultInfo) {
        Preconditions.checkNotNull(resultInfo);
        CustomDialogFragCompat dialogFrag = (CustomDialogFragCompat)(this.requireFragmentManager()).findFragmentByTag("TAG_LOADING_DIALOG");
        if (dialogFrag == null) {
            dialogFrag = CustomDialogFragCompat.newInstance(null);
        }
        switch (resultInfo.status) {
            case 1:
                if (dialogFrag.isVisible()) {
                    dialogFrag.dismiss();
                }
                ToastUtils.showLong("清除成功");
                viewModel.loadCartList(code);
                break;
            case 0:
                if (!dialogFrag.isAdded()) {
                    dialogFrag.show(this.requireFragmentManager(), "TAG_LOADING_DIALOG");
                }
                break;
            case 2:
                if (dialogFrag.isVisible()) {
                    dialogFrag.dismiss();
                }
                ToastUtils.showLong(resultInfo.message);
                break;
        }
    }

    /**
     * Same dialog handling as the other two. On success it hands the code and name to
     * OrderDetailAct, closes the host and posts the refresh and finish events.
     */
    private void onSubmitResult(Resource resultInfo) {
        Preconditions.checkNotNull(resultInfo);
        CustomDialogFragCompat dialogFrag = (CustomDialogFragCompat)(this.requireFragmentManager()).findFragmentByTag("TAG_LOADING_DIALOG");
        if (dialogFrag == null) {
            dialogFrag = CustomDialogFragCompat.newInstance(null);
        }
        switch (resultInfo.status) {
            case 1:
                if (dialogFrag.isVisible()) {
                    dialogFrag.dismiss();
                }
                Intent intent = new Intent(getContext(), OrderDetailAct.class);
                intent.putExtra("code",code);
                intent.putExtra("name",name);
                // CLEAR_TOP with SINGLE_TOP reuses an OrderDetailAct already in the task instead
                // of stacking a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Result code 5, together with this intent, goes back to whatever started the host
                // activity, which is finished just below.
                requireActivity().setResult(5,intent);
                startActivity(intent);
                getActivity().finish();

                postEvent(new FlashListEvent());
                // Layer 1 passes the below-2 test in onEventMainThread(FinishActtEvent), so
                // subscribers that use that rule also finish their activities.
                postEvent(new FinishActtEvent(1));
                break;
            case 0:
                if (!dialogFrag.isAdded()) {
                    dialogFrag.show(this.requireFragmentManager(), "TAG_LOADING_DIALOG");
                }
                break;
            case 2:
                if (dialogFrag.isVisible()) {
                    dialogFrag.dismiss();
                }
                ToastUtils.showLong(resultInfo.message);
                break;
        }
    }

    /**
     * Reads the arguments written by newInstance, so it needs a fragment built that way and a
     * binding that already exists.
     */
    private void initViews() {
        code = this.getArguments().getString("code");
        roleCode = getArguments().getString("KEY_ROLE_CODE");
        name = this.getArguments().getString("name");
        typeCode = getArguments().getBoolean("typeCode");
        // The title shows the name and also acts as a back control, since its click finishes the
        // activity.
        binding.tvTitle.setText(name);
        binding.tvTitle.setOnClickListener(this);

        binding.rvCart.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        adapter = new ProductAdapter(getActivity());
        binding.rvCart.setAdapter(adapter);
        binding.rvCart.addItemDecoration(new MyItemDecoration1(requireActivity()));

        binding.tvSubmint.setBackground((DrawableUtils.normalBackground(R.dimen.px4dp)));
        binding.tvSubmint.setOnClickListener(this);
        binding.rbNocd.setOnClickListener(this);
        binding.tvClear.setOnClickListener(this);
    }

    /**
     * Binds one cart line per row. Each row's controls change the quantity text on screen and send
     * the new value through updateCartNum at once, and onLoadResult then reloads the whole cart.
     */
    private class ProductAdapter extends SSimpleRecyclerAdapter<HallCartlistRes.ProductListRes> {

        public ProductAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public int getLayoutId(ViewGroup parent, int viewType) {
            return R.layout.item_hallcart;
        }

        @Override
        public void onBindData(SRecyclerViewHolder holder, int position,final HallCartlistRes.ProductListRes item) {
            ImageView iv_add = holder.get(R.id.iv_add);
            ImageView iv_sub = holder.get(R.id.iv_sub);
            TextView tv_name = holder.get(R.id.tv_name);
            TextView tv_price = holder.get(R.id.tv_price);
            TextView tv_start_num = holder.get(R.id.tv_start_num);
            TextView tv_describ = holder.get(R.id.tv_describ);
            TextView et_content = holder.get(R.id.et_content);
            ImageView iv_product = holder.get(R.id.iv_product);

            tv_name.setText(item.getProduct().getProduct_name());
            // Joins describe and feed with a comma: "large" and "no ice" give "large,no ice".
            // Either one alone is shown as it is, and with neither the line is hidden.
            String str = "";
            if (EmptyUtils.isNotEmpty(item.getDescribe()))
                str = item.getDescribe();
            if (EmptyUtils.isNotEmpty(item.getFeed()))
                str = str+(EmptyUtils.isEmpty(str)?"":",")+item.getFeed();
            tv_describ.setText(str);
            tv_describ.setVisibility(EmptyUtils.isEmpty(str)?View.GONE:View.VISIBLE);

            et_content.setText(item.getProduct_num());

            TextView tv_promotion_lable = holder.get(R.id.tv_promotion_lable);
            TextView tv_product_price = holder.get(R.id.tv_product_price);

            tv_name.setText(item.getProduct().getProduct_name());

            // An unparseable min_buy or product_num falls back to 1, so a bad value is treated as
            // no minimum and a single unit.
            int minBuy = 1;
            try {
                minBuy = Integer.parseInt(item.getProduct().getMin_buy());
            }catch (Exception e){}
            int productNum = 1;
            try {
                productNum = Integer.parseInt(item.getProduct_num());
            }catch (Exception e){}
            // Below a minimum greater than 1, the add icon is replaced by the start-quantity
            // label. For example, min_buy 5, product_num 2 and unit "box" show "5box起点".
            if (minBuy > 1 && productNum < minBuy){
                iv_add.setVisibility(View.GONE);
                tv_start_num.setVisibility(View.VISIBLE);
                tv_start_num.setBackground((DrawableUtils.normalBackground(R.dimen.px20dp)));
                tv_start_num.setText(minBuy+item.getProduct().getProduct_unit()+"起点");
            }else {
                tv_start_num.setVisibility(View.GONE);
                iv_add.setVisibility(View.VISIBLE);
            }
            // A promoted item shows pay_price as its price, with the list product_price and unit
            // struck through beside it; other items show product_price alone.
            if (TextUtils.equals("1",item.getProduct().getIs_promotion())){
                tv_price.setText("¥"+item.getPay_price());
                tv_promotion_lable.setVisibility(View.VISIBLE);
                tv_promotion_lable.setBackground(DrawableUtils.labelBackground(R.dimen.px4dp));
                tv_product_price.setText("¥"+item.getProduct_price()+"/"+item.getProduct().getProduct_unit());
                tv_product_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                tv_price.setText("¥"+item.getProduct_price());
                tv_promotion_lable.setVisibility(View.GONE);
                tv_product_price.setText("");
            }
            // Any failure while loading the first image, such as an empty image list, is only
            // logged, so the rest of the row still binds.
            try {
                AlbumLoaderRegistry.getInstance().load(iv_product, item.getProduct().getImage().get(0).getFile_path());
            }catch (Exception e){
                e.printStackTrace();
            }

            // Copied into an effectively final local so the click listeners below can capture it.
            int finalMinBuy = minBuy;
            // Below the minimum, the start label jumps straight to it; otherwise it adds one. With
            // min 5, the text "2" sends 5 and the text "5" sends 6, and either way the add icon
            // comes back.
            tv_start_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int num = 1;
                    try {
                        num = Integer.parseInt(et_content.getText().toString());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if (num < finalMinBuy){
                        et_content.setText(String.valueOf(finalMinBuy));
                        num = finalMinBuy;
                    }else {
                        num ++;
                        et_content.setText(String.valueOf(num));
                    }
                    tv_start_num.setVisibility(View.GONE);
                    iv_add.setVisibility(View.VISIBLE);
                    viewModel.updateCartNum(String.valueOf(num), item.getCart_id());
                }
            });

            // Adds one to the number shown, and text that fails to parse counts as 1, so "abc"
            // sends 2.
            iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int num = 1;
                    try {
                        num = Integer.parseInt(et_content.getText().toString());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    num ++;
                    et_content.setText(String.valueOf(num > 1 ? num : 1));
                    viewModel.updateCartNum(String.valueOf(num), item.getCart_id());
                }
            });
            // Above the minimum this removes one; at or below it the line drops to 0 instead of
            // min-1. With min 5, "6" sends 5 and "5" sends 0 and brings the start label back,
            // while with min 1, "1" sends 0 and keeps the add icon.
            iv_sub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int num = 1;
                    try {
                        num = Integer.parseInt(et_content.getText().toString());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if (num > finalMinBuy){
                        num -=1;
                        et_content.setText(String.valueOf(num));
                        tv_start_num.setVisibility(View.GONE);
                        iv_add.setVisibility(View.VISIBLE);
                    }else {
                        num = 0;
                        et_content.setText("0");
                        if (finalMinBuy <= 1){
                            tv_start_num.setVisibility(View.GONE);
                            iv_add.setVisibility(View.VISIBLE);
                        }else {
                            iv_add.setVisibility(View.GONE);
                            tv_start_num.setVisibility(View.VISIBLE);
                            tv_start_num.setBackground((DrawableUtils.normalBackground(R.dimen.px20dp)));
                            tv_start_num.setText(finalMinBuy+item.getProduct().getProduct_unit()+"起点");
                        }
                    }
                    viewModel.updateCartNum(String.valueOf(num), item.getCart_id());
                }
            });
        }
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding and viewModel are built before initViews, which uses both;
        // ViewModelProviders.of(this) scopes the view model to this fragment.
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_hallcartlist, container, false);
        binding.setLifecycleOwner(this);
        viewModel = ViewModelProviders.of(this, PatrolVmFactory.getInstance(MyApp.getInstance())).get(PatrolVm.class);
        initViews();
        return binding.getRoot();
    }

    @Override
    protected void lazyLoad() {
        // This is only the first cart request; later reloads come from the update and clear
        // success handlers.
        viewModel.loadCartList(code);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FlashListEvent event) {
    }

    /**
     * Sticky subscription means a FinishActtEvent posted as sticky before this fragment registered
     * is also delivered when it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishActtEvent event) {
        // Layers 0 and 1 close the host activity; a null event, or layer 2 and above, is ignored.
        if (event !=null && event.getLayer() < 2) {
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submint:
                // Without a role code, the user first enters a site in NumWindow, and its callback
                // submits with that site; with a role code, submitByRole sends the role at once.
                if (EmptyUtils.isEmpty(roleCode)){
                    numWindow = new NumWindow(getActivity(),"桌号："+name
                            ,new NumWindow.OnSiteClickListener() {
                        @Override
                        public void onAttrSubmit(String site) {
                            // The remark text and userId are read when the site is confirmed, so a
                            // cart reload while the popup is open changes the userId sent.
                            viewModel.submitBySite(code,binding.etRemark.getText().toString(),site,userId,typeCode,nocdFlag);
                        }
                    });
                    numWindow.show(binding.tvNum);
                    numWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // The keyboard is hidden 1000 ms after the popup closes, not right
                            // away.
                            MainThread.handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    hideKeyboard();
                                }
                            }, 1000);
                        }
                    });
                }else {
                    viewModel.submitByRole(code,binding.etRemark.getText().toString(),roleCode,userId,typeCode,nocdFlag);
                }
                break;
            case R.id.tv_clear:
                // The result arrives in onClearResult, which shows the dialog and then reloads the
                // cart.
                viewModel.clearCart(code);
                break;
            case R.id.tv_title:
                getActivity().finish();
                break;
            case R.id.rb_nocd:
                // Flips between "1" and "0" and redraws the check icon to match; the flag itself
                // is sent only with a submit.
                nocdFlag = "1".equals(nocdFlag)?"0":"1";
                Drawable drawing = getContext().getResources().getDrawable("1".equals(nocdFlag)?R.drawable.icon_choice:R.drawable.icon_unchoice);
                binding.rbNocd.setCompoundDrawablesRelativeWithIntrinsicBounds(drawing,null,null,null);
                break;
            default:
                break;
        }
    }
}
