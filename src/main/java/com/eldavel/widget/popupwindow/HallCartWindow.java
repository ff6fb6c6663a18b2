/*
 * Shows a centred popup where one hall-cart product is configured before it is added: pot choices
 * for double-portion items, SKU spec, attribute values, side feeds and quantity. The constructor
 * inflates the layout, init wires the adapters and buttons, setData fills them from the
 * HallCartItem and installs the quantity handlers, and setPopupWindow sizes the window. Selection
 * state lives in the adapters' items and in the shared attr and describe lists, which nested
 * adapters update and choicetextShow reads to refresh the summary line. On confirm, onClick checks
 * quantity, pot count and stock, builds the price, feed, attribute and spec strings, and passes
 * them to OnSiteClickListener.onAttrSubmit before dismissing. show dims the activity, and dismiss
 * restores it.
 */
package com.eldavel.widget.popupwindow;

import imageloader.AlbumLoaderRegistry;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.eldavel.MyApp;
import com.eldavel.bean.item.AttributeItem;
import com.eldavel.bean.item.HallCartItem;
import com.eldavel.databinding.PopupHallcartBinding;
import com.eldavel.widget.recycler.SRecyclerView;
import com.eldavel.widget.recycler.SRecyclerViewHolder;
import com.eldavel.widget.recycler.SSelectedRecyclerAdapter;
import com.eldavel.widget.recycler.SSelectedRecyclerAdapter.SelectedMode;
import com.eldavel.widget.recycler.SSimpleRecyclerAdapter;
import com.liuwq.base.recyclerview.GridSpacesItemDecoration;
import com.queue.pad.R;

import util.DrawableUtils;
import util.EmptyUtils;
import util.WindowAlpha;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup for one product; it also acts as the click listener for the close, cancel and confirm
 * views, and onClick tells them apart by view id.
 */
public class HallCartWindow extends PopupWindow implements View.OnClickListener {
    private OnSiteClickListener mListener;
    private View mContentView;
    private Activity activity;
    private ProduceDoubleAdapter produceDoubleAdapter;
    private ProduceAdapter mAdapter;
    private FeedAdapter feedAdapter;
    private SkuAdapter skuAdapter;
    private PopupHallcartBinding mBinding;
    /**
     * Product being configured; setData, choicetextShow and the confirm path all read its SKU,
     * attribute, feed and min_buy data.
     */
    private HallCartItem datas;
    /**
     * Holds one entry per product attribute, in product_attr order, with the index of the chosen
     * value as a string. setData starts each at "0", AttrAdapter overwrites its own slot, and
     * confirm joins them into attrStr.
     */
    private List<String> attr = new ArrayList<>();
    /**
     * Parallel to attr, holding the name of the chosen value for each attribute. It starts with
     * the first value, or "" for an attribute with no values, and feeds both the summary line and
     * specName.
     */
    private List<String> describe = new ArrayList<>();

    /**
     * Order matters: the binding must exist before init, and init must create every adapter before
     * setData, because setData loads them and calls choicetextShow, which reads skuAdapter and
     * feedAdapter.
     */
    public HallCartWindow(Activity activity, HallCartItem datas, OnSiteClickListener listener) {
        this.activity = activity;
        this.mListener = listener;
        this.datas = datas;
        mContentView = View.inflate(activity, R.layout.popup_hallcart, null);
        mBinding = PopupHallcartBinding.bind(mContentView);
        init();
        setData();
        setPopupWindow();
    }

    // Builds the "selected" summary line from the current choices
    private void choicetextShow() {
        // Each chosen part is appended with a trailing comma, and the last comma is trimmed at the
        // end.
        String choicetext = "已选:";

        // Pots are listed only for double-portion products; a pot counts as chosen when its server
        // flag is_select is "1" or when the user selected it locally.
        if (TextUtils.equals("1", datas.getIs_double_portion())
                && EmptyUtils.isNotEmpty(produceDoubleAdapter.getList())) {
            for (HallCartItem.ProductFeedDoubleRes productFeedDoubleRes : produceDoubleAdapter.getList()) {
                if (EmptyUtils.isNotEmpty(productFeedDoubleRes.getChildren())) {
                    for (HallCartItem.FeedRes feedRes : productFeedDoubleRes.getChildren()) {
                        if (TextUtils.equals("1", feedRes.getIs_select())
                                || feedRes.isSelected()) {
                            choicetext = choicetext + feedRes.getFeed_name() + ",";
                        }
                    }
                }
            }
        }
        if (EmptyUtils.isNotEmpty(datas.getSku())) {
            int stock_num = 0;
            try {
                // getSkuPostion returns the first selected index or 0, so with nothing selected
                // the first SKU's stock is read.
                stock_num = Integer.valueOf(datas.getSku().get(skuAdapter.getSkuPostion()).getStock_num());
            } catch (Exception e) {
            }
            // The spec name is shown only when the selected SKU has one and its stock is above 0.
            // Unparsable stock counts as 0 and hides it.
            if (stock_num > 0 && EmptyUtils.isNotEmpty(datas.getSku().get(skuAdapter.getSkuPostion()).getSpec_name())) {
                choicetext = choicetext + datas.getSku().get(skuAdapter.getSkuPostion()).getSpec_name() + ",";
            }
        }

        // Attribute values are added in product_attr order; an attribute with no values holds ""
        // and contributes only a comma.
        if (EmptyUtils.isNotEmpty(describe)) {
            for (String name : describe) {
                choicetext = choicetext + name + ",";
            }
        }
        // getFeedDes returns the selected side-feed names already joined by commas, or "" when
        // none is selected, and then nothing is added.
        if (feedAdapter != null) {
            if (EmptyUtils.isNotEmpty(feedAdapter.getFeedDes())) {
                choicetext = choicetext + feedAdapter.getFeedDes() + ",";
            }
        }
        // Example: SKU "Large" and feed "Egg" give the prefix plus "Large,Egg,", which becomes the
        // prefix plus "Large,Egg".
        if (choicetext.endsWith(",")) {
            choicetext = choicetext.substring(0, choicetext.length() - 1);
        }
        mBinding.tvChoice.setText(choicetext);
    }

    private void init() {
        // Pot groups are stacked vertically; each row holds its own horizontal list of pots.
        mBinding.rvDouble.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        produceDoubleAdapter = new ProduceDoubleAdapter(activity);
        mBinding.rvDouble.setAdapter(produceDoubleAdapter);
        mBinding.rvSku.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        skuAdapter = new SkuAdapter(activity);
        // SKUs use single-must-one-selected mode, so exactly one spec stays chosen once the list
        // is loaded.
        skuAdapter.setMode(SelectedMode.SINGLE_MUST_ONE_SELECTED);
        mBinding.rvSku.setAdapter(skuAdapter);
        mBinding.rvSku.addItemDecoration(new GridSpacesItemDecoration(10));

        mBinding.rvProductAttr.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        mAdapter = new ProduceAdapter(activity);
        mBinding.rvProductAttr.setAdapter(mAdapter);
        mBinding.rvFeed.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        feedAdapter = new FeedAdapter(activity);
        // Side feeds allow multiple selection; confirm and the summary sum and join every selected
        // one.
        feedAdapter.setMode(SelectedMode.MULTI);
        mBinding.rvFeed.setAdapter(feedAdapter);
        mBinding.rvFeed.addItemDecoration(new GridSpacesItemDecoration(10));

        // All three buttons go through onClick, which dismisses only for close and cancel or after
        // a confirm that passes every check.
        mBinding.imgClose.setOnClickListener(this);
        mBinding.tvConfirm.setOnClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);
    }

    private void setData() {
        mBinding.tvSellingPoint.setText(datas.getSelling_point());
        // Pot groups are loaded only when is_double_portion is "1"; otherwise rvDouble's adapter
        // stays empty and the pot checks are skipped.
        if (TextUtils.equals("1", datas.getIs_double_portion())) {
            produceDoubleAdapter.setData(datas.getProduct_feed_double());
        }

        // Each bound attribute row builds its own AttrAdapter in ProduceAdapter.onBindData.
        mAdapter.setData(datas.getProduct_attr());

        mBinding.tvProductName.setText(datas.getProduct_name());
        mBinding.tvPrice.setText("单价:¥" + datas.getLine_price() + "单位" + datas.getProduct_unit());
        // min_buy falls back to 1 when it is missing or not a number.
        int minbuy = 1;
        try {
            minbuy = Integer.parseInt(datas.getMin_buy());
        } catch (Exception e) {
        }
        // Example: min_buy "3" starts the quantity at 0 and replaces the plus button with a
        // start-buy button showing 3, the unit and a suffix.
        if (minbuy > 1) {
            mBinding.etNum.setText("0");
            mBinding.ivAdd.setVisibility(View.GONE);
            mBinding.tvStartBuy.setVisibility(View.VISIBLE);
            mBinding.tvStartBuy.setBackground(DrawableUtils.primaryBackground(R.dimen.px20dp));
            mBinding.tvStartBuy.setText(minbuy + datas.getProduct_unit() + "起点");
        } else {
            mBinding.etNum.setText("1");
            mBinding.tvStartBuy.setVisibility(View.GONE);
            mBinding.ivAdd.setVisibility(View.VISIBLE);
        }

        // Loads only the first image; a missing or empty image list throws, the error is caught,
        // and the image view is left as it is.
        try {
            AlbumLoaderRegistry.getInstance().load(mBinding.ivImage, datas.getImage().get(0).getFile_path());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The SKU row is loaded only when the first SKU has a spec name; otherwise skuAdapter
        // stays empty and getSkuPostion returns 0.
        if (EmptyUtils.isNotEmpty(datas.getSku())
                && EmptyUtils.isNotEmpty(datas.getSku().get(0).getSpec_name())) {
            mBinding.tvSku.setVisibility(View.VISIBLE);
            mBinding.rvSku.setVisibility(View.VISIBLE);
            skuAdapter.setDataClear(datas.getSku());
        }
        // Fills attr and describe with one entry per attribute, so the row index given to each
        // AttrAdapter through setPostion lines up with these lists.
        if (EmptyUtils.isNotEmpty(datas.getProduct_attr())) {
            for (HallCartItem.ProductAttrRes productAttrRes : datas.getProduct_attr()) {
                attr.add("0");
                if (EmptyUtils.isNotEmpty(productAttrRes.getAttribute_value())) {
                    describe.add(productAttrRes.getAttribute_value().get(0));
                } else {
                    describe.add("");
                }

            }
        }

        // Side feeds are loaded only when the first feed has a name; feedAdapter still exists
        // otherwise and reports no selection.
        if (EmptyUtils.isNotEmpty(datas.getProduct_feed())
                && EmptyUtils.isNotEmpty(datas.getProduct_feed().get(0).getFeed_name())) {
            mBinding.tvFeed.setVisibility(View.VISIBLE);
            mBinding.rvFeed.setVisibility(View.VISIBLE);
            feedAdapter.setDataClear(datas.getProduct_feed());
        }

        // Runs after attr and describe are filled, so the default first attribute values already
        // show in the summary.
        choicetextShow();

        // Captured so the quantity handlers below compare against the parsed minimum, not the raw
        // min_buy string.
        final int finalMinbuy = minbuy;
        mBinding.tvStartBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unparsable quantity text counts as 1 here.
                int num = 1;
                try {
                    num = Integer.parseInt(mBinding.etNum.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Example: min 3 and quantity 0 jump straight to 3; quantity 3 or more just goes
                // up by one.
                if (num < finalMinbuy) {
                    mBinding.etNum.setText(String.valueOf(finalMinbuy));
                } else {
                    mBinding.etNum.setText(String.valueOf(num + 1));
                }

                // After one tap the normal plus button takes over again.
                mBinding.tvStartBuy.setVisibility(View.GONE);
                mBinding.ivAdd.setVisibility(View.VISIBLE);
            }
        });
        mBinding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds one. Unparsable text counts as 1, so it becomes 2.
                int num = 1;
                try {
                    num = Integer.parseInt(mBinding.etNum.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The result is never below 1: for example "-5" becomes 1 rather than -4.
                mBinding.etNum.setText(String.valueOf(num + 1 >= 1 ? num + 1 : 1));

            }
        });
        mBinding.ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = 1;
                try {
                    num = Integer.parseInt(mBinding.etNum.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Above the minimum the quantity goes down by one; at or below it the quantity
                // resets to 0. Example: min 3 and quantity 3 give 0, and min 1 and quantity 1 also
                // give 0.
                if (num > finalMinbuy) {
                    mBinding.etNum.setText(String.valueOf(num - 1));
                    mBinding.tvStartBuy.setVisibility(View.GONE);
                    mBinding.ivAdd.setVisibility(View.VISIBLE);
                } else {
                    mBinding.etNum.setText("0");
                    // With a minimum above 1, the start-buy button comes back so the next tap
                    // jumps to the minimum again.
                    if (finalMinbuy > 1) {
                        mBinding.ivAdd.setVisibility(View.GONE);
                        mBinding.tvStartBuy.setVisibility(View.VISIBLE);
                        mBinding.tvStartBuy.setBackground(DrawableUtils.primaryBackground(R.dimen.px20dp));
                        mBinding.tvStartBuy.setText(finalMinbuy + datas.getProduct_unit() + "起点");
                    } else {
                        mBinding.tvStartBuy.setVisibility(View.GONE);
                        mBinding.ivAdd.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Width is six sevenths of the screen width in integer pixels, for example 1400 px gives 1200
     * px; height wraps the content.
     */
    private void setPopupWindow() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels * 6 / 7;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(width);
        setContentView(mContentView);
        setOutsideTouchable(false);
        // Focusable so the quantity field can take keyboard input while the popup is shown.
        setFocusable(true);
        setTouchable(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowAlpha.setAlpha(activity, 1.0f);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Close and cancel fall through to dismiss at the end; any other id returns without
        // dismissing.
        int i = v.getId();
        if (i == R.id.img_close || i == R.id.tv_cancel) {
            // close and cancel only dismiss the window
        } else if (i == R.id.tv_confirm) {
            String produce_sku_id = "";
            String feed = "";
            String specName = "";
            double price = 0.0;
            int stock_num = 0;
            int amount = 0;
            // Unparsable quantity leaves amount at 0, which the next check rejects.
            try {
                amount = Integer.parseInt(mBinding.etNum.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (amount < 1) {
                ToastUtils.showLong("数量不能小于1");
                return;
            }
            // A typed amount below the minimum purchase is refused too, as in setData min_buy
            // defaults to 1 when it is missing or not a number.
            int minbuy = 1;
            try {
                minbuy = Integer.parseInt(datas.getMin_buy());
            } catch (Exception e) {
            }
            // Example: min_buy "3" and amount 2 show a toast and keep the popup open.
            if (amount < minbuy) {
                ToastUtils.showLong("数量不能小于" + minbuy);
                return;
            }

            // For double-portion products every selected pot must have stock at least equal to
            // amount, and at least two pots must pass; each passing pot adds its name to feed and
            // its price to price.
            if (TextUtils.equals("1", datas.getIs_double_portion())) {
                int pret_num = 0;
                if (EmptyUtils.isNotEmpty(produceDoubleAdapter.getList())) {
                    for (HallCartItem.ProductFeedDoubleRes productFeedDoubleRes : produceDoubleAdapter.getList()) {
                        if (EmptyUtils.isNotEmpty(productFeedDoubleRes.getChildren())) {
                            for (HallCartItem.FeedRes feedRes : productFeedDoubleRes.getChildren()) {
                                // Reset for each pot, so a stock that does not parse counts as 0;
                                // a selected pot with it then fails because amount is at least 1
                                // here.
                                stock_num = 0;
                                try {
                                    stock_num = Integer.valueOf(feedRes.getStock_num());
                                } catch (Exception e) {
                                }

                                // Unselected pots are skipped, and a selected pot short of stock
                                // aborts the whole confirm with a toast naming it.
                                if (!TextUtils.equals("1", feedRes.getIs_select())
                                        && !feedRes.isSelected()) {

                                } else if (stock_num < amount) {
                                    ToastUtils.showLong(feedRes.getFeed_name() + "库存不足");
                                    return;
                                } else if (!TextUtils.equals("1", feedRes.getIs_select())
                                        && !feedRes.isSelected()) {

                                } else if (stock_num >= amount) {
                                    pret_num = pret_num + 1;

                                    feed = feed + "," + feedRes.getFeed_name();
                                    try {
                                        // Each accepted pot adds its price to the total and its
                                        // name to feed. A price that does not parse is
                                        // skipped and does not abort.
                                        price = price + Double.valueOf(feedRes.getPrice());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }
                    }
                }
                // Example: one passing pot shows a toast asking for one more; zero asks for two.
                if (pret_num < 2) {
                    ToastUtils.showLong("请再选择" + (2 - pret_num) + "个锅底");
                    return;
                }
            }

            // When the product has SKUs, the chosen one must have a non-empty id and stock at
            // least equal to amount.
            if (EmptyUtils.isNotEmpty(datas.getSku())) {

                try {
                    produce_sku_id = datas.getSku().get(skuAdapter.getSkuPostion()).getProduct_sku_id();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (EmptyUtils.isEmpty(produce_sku_id)) {
                    ToastUtils.showLong("请选择规格");
                    return;
                }
                try {
                    stock_num = Integer.valueOf(datas.getSku().get(skuAdapter.getSkuPostion()).getStock_num());
                } catch (Exception e) {
                    e.printStackTrace();
                    stock_num = 0;
                }

                if (stock_num < amount) {
                    ToastUtils.showLong(datas.getSku().get(skuAdapter.getSkuPostion()).getSpec_name() + "库存不足");
                    return;
                }
            }
            // Runs even with no SKU list; the lookup then throws, the error is caught, and price
            // keeps only the pot total.
            try {
                price = price + Double.valueOf(datas.getSku().get(skuAdapter.getSkuPostion()).getProduct_price());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // With no SKU list, specName stays "" and the describe loop below strips the resulting
            // leading comma.
            try {
                specName = datas.getSku().get(skuAdapter.getSkuPostion()).getSpec_name();
            } catch (Exception e) {
                e.printStackTrace();
            }

            //添加描述
            if (EmptyUtils.isNotEmpty(describe)) {
                // specName becomes the spec name followed by every attribute value name, for
                // example "Large,Spicy,Hot". When the spec name is empty the leading comma is
                // stripped.
                for (String name : describe) {
                    specName = specName + "," + name;
                }
                if (specName.startsWith(",")) {
                    specName = specName.substring(1);
                }
            }

            if (feedAdapter != null) {
                // feed gets the indices of the selected side feeds, not their names, for
                // example "0,2", after any pot names added above. The leading comma is removed
                // further down.
                feed = feed + "," + feedAdapter.getFeedStr();
                // Sums the prices of every selected side feed; a price that does not parse is
                // skipped inside getFeedPrice.
                price = price + feedAdapter.getFeedPrice();
                // Feed names go after the spec and attribute values in specName.
                if (EmptyUtils.isNotEmpty(feedAdapter.getFeedDes())) {
                    specName = specName + "," + feedAdapter.getFeedDes();
                }
            }

            // Joins the attribute indices, for example ["0","2"] gives "0,2"; substring(1) drops
            // the leading comma added on the first pass.
            String attrStr;
            if (EmptyUtils.isNotEmpty(attr)) {
                attrStr = "";

                for (String index : attr) {
                    attrStr = attrStr + "," + index;
                }

                attrStr = attrStr.substring(1);
            } else {
                attrStr = "";
            }

            if (EmptyUtils.isNotEmpty(datas.getProduct_attr()) && EmptyUtils.isEmpty(attr)) {
                ToastUtils.showLong("请选择属性");
                return;
            }


            // Example: no pots and no side feeds give feed ",", which becomes ""; pots "A,B" and
            // feeds "0" give ",A,B,0", which becomes "A,B,0".
            if (EmptyUtils.isNotEmpty(feed) && feed.startsWith(",")) {
                feed = feed.substring(1);
            }

            // price is turned into text by string concatenation of the double, for example 12.5
            // gives "12.5"; bag_price is passed on unchanged from datas.
            mListener.onAttrSubmit(datas.getProduct_id(), String.valueOf(amount), produce_sku_id, attrStr, price + "",
                    datas.getBag_price(), feed, specName);
        } else {
            return;
        }
        // Reached only by close, cancel, or a confirm that passed every check.
        dismiss();
    }

    /**
     * Does nothing when the popup is already showing, so the activity is not dimmed twice.
     */
    public void show(View parent) {
        if (isShowing()) {
            return;
        }
        WindowAlpha.setAlpha(activity, 0.5f);
        showAtLocation(parent, Gravity.CENTER, 0, 0);

        // The quantity field gets focus first so the implicit keyboard request has a target.
        mBinding.etNum.requestFocus();
        //                显示软键盘
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mBinding.etNum, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Value chips for one attribute row; postion is that row's index into the shared attr and
     * describe lists.
     */
    private class AttrAdapter extends SSelectedRecyclerAdapter<AttributeItem> {

        private int postion;

        public AttrAdapter(Activity activity) {
            super(activity);
        }

        /**
         * Index of the first selected value, or 0 when none is selected or the list is null.
         */
        public int getAttr() {
            if (getList() != null) {
                for (int i = 0; i < getList().size(); i++) {
                    if (getList().get(i).isSelected()) {
                        return i;
                    }
                }
            }
            return 0;
        }

        @Override
        public int getLayoutId(ViewGroup parent, int viewType) {
            return R.layout.item_table;
        }

        @Override
        public void onBindData(SRecyclerViewHolder holder, final int position, final AttributeItem data) {
            TextView viewById = holder.get(R.id.tv_content);
            viewById.setText(data.getName());
            viewById.setBackground(data.isSelected() ? DrawableUtils.primaryBackground(R.dimen.px20dp) : DrawableUtils.normalBackground(R.dimen.px20dp));
            viewById.setTextColor(ContextCompat.getColor(MyApp.getAppContext(), data.isSelected() ? R.color.white : R.color.gray16));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selects the chip, writes its name and index into this row's slot of describe
                    // and attr, and then refreshes the summary.
                    selectItem(position);
                    describe.set(postion, data.getName());
                    attr.set(postion, String.valueOf(position));
                    choicetextShow();
                }
            });
        }

        public void setPostion(int postion) {
            this.postion = postion;
        }
    }

    /**
     * Side-feed chips; these count only the local isSelected flag, not the server is_select flag.
     */
    private class FeedAdapter extends SSelectedRecyclerAdapter<HallCartItem.FeedRes> {
        public FeedAdapter(Activity activity) {
            super(activity);
        }

        /**
         * Selected feed names joined by commas, for example "Egg,Tofu", or "" when none is
         * selected.
         */
        public String getFeedDes() {
            String s = "";
            if (getList() != null) {
                for (int i = 0; i < getList().size(); i++) {
                    if (getList().get(i).isSelected()) {
                        s = s + "," + getList().get(i).getFeed_name();
                    }
                }
            }
            if (EmptyUtils.isNotEmpty(s)) {
                s = s.substring(1);
                return s;
            }
            return "";
        }

        /**
         * Indices of the selected feeds joined by commas, for example "0,2"; confirm sends these
         * rather than names.
         */
        public String getFeedStr() {
            String s = "";
            if (getList() != null) {
                for (int i = 0; i < getList().size(); i++) {
                    if (getList().get(i).isSelected()) {
                        s = s + "," + i;
                    }
                }
            }
            if (EmptyUtils.isNotEmpty(s)) {
                s = s.substring(1);
                return s;
            }
            return "";
        }

        /**
         * Sum of the selected feeds' prices; entries whose price does not parse add nothing.
         */
        public double getFeedPrice() {
            double s = 0;
            if (getList() != null) {
                for (int i = 0; i < getList().size(); i++) {
                    if (getList().get(i).isSelected() || getList().get(i).isSelected()) {
                        try {
                            s = s + Double.valueOf(getList().get(i).getPrice());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return s;
        }

        @Override
        public int getLayoutId(ViewGroup parent, int viewType) {
            return R.layout.item_table;
        }

        @Override
        public void onBindData(SRecyclerViewHolder holder, final int position, final HallCartItem.FeedRes data) {

            TextView viewById = holder.get(R.id.tv_content);
            // Stock that does not parse counts as 0, which marks the chip as sold out.
            int stock_num = 0;
            try {
                stock_num = Integer.valueOf(data.getStock_num());
            } catch (Exception e) {
                e.printStackTrace();
            }

            viewById.setText(data.getFeed_name() + " ¥" + data.getPrice());
            // Sold-out chips get the disabled background whatever their selection; the others show
            // selected or normal styling.
            viewById.setBackground(stock_num < 1 ?
                    DrawableUtils.getDisabledBackground(R.dimen.px20dp) : data.isSelected() ? DrawableUtils.primaryBackground(R.dimen.px20dp) : DrawableUtils.normalBackground(R.dimen.px20dp));
            viewById.setTextColor(ContextCompat.getColor(MyApp.getAppContext(), data.isSelected() ? R.color.white : R.color.gray16));
            final int finalStock_num = stock_num;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sold-out chips show a toast instead of changing the selection.
                    if (finalStock_num < 1) {
                        ToastUtils.showLong("已售罄");
                        return;
                    }
                    selectItem(position);
                    choicetextShow();
                }
            });
        }
    }


    /**
     * Pot chips within one pot group; unlike FeedAdapter, every getter and the styling also count
     * a pot whose is_select is "1" as chosen.
     */
    private class FeedDoubledapter extends SSelectedRecyclerAdapter<HallCartItem.FeedRes> {
        public FeedDoubledapter(Activity activity) {
            super(activity);
        }

        /**
         * Names of the chosen pots in this group, comma-joined, or "".
         */
        public String getFeedDes() {
            String s = "";
            if (getList() != null) {
                for (int i = 0; i < getList().size(); i++) {
                    if (getList().get(i).isSelected()
                            || TextUtils.equals("1", getList().get(i).getIs_select())) {
                        s = s + "," + getList().get(i).getFeed_name();
                    }
                }
            }
            if (EmptyUtils.isNotEmpty(s)) {
                s = s.substring(1);
                return s;
            }
            return "";
        }

        /**
         * Indices of the chosen pots in this group, comma-joined, or "".
         */
        public String getFeedStr() {
            String s = "";
            if (getList() != null) {
                for (int i = 0; i < getList().size(); i++) {
                    if (getList().get(i).isSelected()
                            || TextUtils.equals("1", getList().get(i).getIs_select())) {
                        s = s + "," + i;
                    }
                }
            }
            if (EmptyUtils.isNotEmpty(s)) {
                s = s.substring(1);
                return s;
            }
            return "";
        }

        /**
         * Sum of the chosen pots' prices; a price that does not parse adds nothing.
         */
        public double getFeedPrice() {
            double s = 0;
            if (getList() != null) {
                for (int i = 0; i < getList().size(); i++) {
                    if (getList().get(i).isSelected()
                            || TextUtils.equals("1", getList().get(i).getIs_select())) {
                        try {
                            s = s + Double.valueOf(getList().get(i).getPrice());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return s;
        }

        @Override
        public int getLayoutId(ViewGroup parent, int viewType) {
            return R.layout.item_table;
        }

        @Override
        public void onBindData(SRecyclerViewHolder holder, final int position, final HallCartItem.FeedRes data) {
            TextView viewById = holder.get(R.id.tv_content);
            viewById.setText(data.getFeed_name() + " ¥" + data.getPrice());
            viewById.setBackground(data.isSelected()
                    || TextUtils.equals("1", data.getIs_select()) ?
                    DrawableUtils.primaryBackground(R.dimen.px20dp) : DrawableUtils.normalBackground(R.dimen.px20dp));
            viewById.setTextColor(ContextCompat.getColor(MyApp.getAppContext(),
                    data.isSelected()
                            || TextUtils.equals("1", data.getIs_select()) ? R.color.white : R.color.gray16));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection refreshes the summary, which walks every group's children through
                    // produceDoubleAdapter.
                    selectItem(position);
                    choicetextShow();
                }
            });
        }
    }

    /**
     * SKU chips, loaded from datas.getSku() in the same order, so positions here index that list
     * directly.
     */
    private class SkuAdapter extends SSelectedRecyclerAdapter<HallCartItem.SkuRes> {
        public SkuAdapter(Activity activity) {
            super(activity);
        }

        /**
         * First selected index, or 0 when none is selected or the list is null; confirm and the
         * summary use it to index datas.getSku().
         */
        public int getSkuPostion() {
            if (getList() != null) {
                for (int i = 0; i < getList().size(); i++) {
                    if (getList().get(i).isSelected()) {
                        return i;
                    }
                }
            }
            return 0;
        }

        @Override
        public int getLayoutId(ViewGroup parent, int viewType) {
            return R.layout.item_table;
        }

        @Override
        public void onBindData(SRecyclerViewHolder holder, final int position, final HallCartItem.SkuRes data) {
            TextView viewById = holder.get(R.id.tv_content);
            viewById.setText(data.getSpec_name() + " ¥" + data.getProduct_price());
            // Stock that does not parse counts as 0 and marks the SKU as sold out.
            int stock_num = 0;
            try {
                stock_num = Integer.valueOf(data.getStock_num());
            } catch (Exception e) {
                e.printStackTrace();
            }

            viewById.setBackground(stock_num < 1 ? DrawableUtils.getDisabledBackground(R.dimen.px20dp) : data.isSelected() ? DrawableUtils.primaryBackground(R.dimen.px20dp) : DrawableUtils.normalBackground(R.dimen.px20dp));
            viewById.setTextColor(ContextCompat.getColor(MyApp.getAppContext(), data.isSelected() ? R.color.white : R.color.gray16));
            final int finalStock_num = stock_num;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sold-out SKUs cannot be selected, so the chosen SKU in single-must-one mode
                    // is one with stock above 0.
                    if (finalStock_num < 1) {
                        ToastUtils.showLong("已售罄");
                        return;
                    }
                    selectItem(position);
                    choicetextShow();
                }
            });
        }
    }

    /**
     * One row per product attribute, each with a nested AttrAdapter built on every bind.
     */
    private class ProduceAdapter extends SSimpleRecyclerAdapter<HallCartItem.ProductAttrRes> {
        public ProduceAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public int getLayoutId(ViewGroup parent, int viewType) {
            return R.layout.item_product;
        }

        @Override
        public void onBindData(SRecyclerViewHolder holder, final int position, final HallCartItem.ProductAttrRes data) {
            TextView tv_name = holder.get(R.id.tv_name);
            SRecyclerView rv_attr = holder.get(R.id.rv_attr);
            tv_name.setText(data.getAttribute_name());
            // Rows whose attribute has no values get no chip adapter, and their attr slot stays
            // "0" with describe "".
            if (EmptyUtils.isNotEmpty(data.getAttribute_value())) {
                AttrAdapter attrAdapter = new AttrAdapter(activity);
                // The row position ties this adapter's clicks to the matching attr and describe
                // slot.
                attrAdapter.setPostion(position);
                // Must-one-selected mode keeps exactly one value chosen per attribute row.
                attrAdapter.setMode(SelectedMode.SINGLE_MUST_ONE_SELECTED);

                rv_attr.setAdapter(attrAdapter);
                rv_attr.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                rv_attr.addItemDecoration(new GridSpacesItemDecoration(10));

                List<AttributeItem> attrList = new ArrayList<>();
                // Each attribute value string is wrapped in an AttributeItem so the selection
                // adapter can track its selection.
                for (String s : data.getAttribute_value()) {
                    attrList.add(new AttributeItem(s));
                }
                attrAdapter.setDataClear(attrList);
            }
        }
    }


    /**
     * One row per pot group, each with a nested FeedDoubledapter whose selections choicetextShow
     * and confirm read through this adapter's list children.
     */
    private class ProduceDoubleAdapter extends SSimpleRecyclerAdapter<HallCartItem.ProductFeedDoubleRes> {
        public ProduceDoubleAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public int getLayoutId(ViewGroup parent, int viewType) {
            return R.layout.item_product;
        }

        @Override
        public void onBindData(SRecyclerViewHolder holder, final int position, final HallCartItem.ProductFeedDoubleRes data) {
            TextView tv_name = holder.get(R.id.tv_name);
            SRecyclerView rv_attr = holder.get(R.id.rv_attr);
            tv_name.setText(data.getName());
            if (EmptyUtils.isNotEmpty(data.getChildren())) {
                SSelectedRecyclerAdapter feedDoubleAdapter = new FeedDoubledapter(activity);
                // Single mode lets the user pick one pot per group; confirm then needs at least
                // two chosen pots across all groups.
                feedDoubleAdapter.setMode(SelectedMode.SINGLE);

                rv_attr.setAdapter(feedDoubleAdapter);
                rv_attr.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                rv_attr.addItemDecoration(new GridSpacesItemDecoration(10));
                feedDoubleAdapter.setDataClear(data.getChildren());
            }
        }
    }

    /**
     * Receives the confirmed choice as strings: attr is comma-joined value indices, feed is pot
     * names followed by side-feed indices, and specName is the spec, then attribute values, then
     * feed names.
     */
    public interface OnSiteClickListener {
        void onAttrSubmit(String productId, String amount, String productSkuId, String attr,
                          String price, String bagPrice, String feed, String specName);


    }
}
