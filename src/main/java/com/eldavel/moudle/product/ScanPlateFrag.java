/*
 * Shows the products found by a polling tag reader and submits them as one batch for the given
 * code. inflateContentView creates the view model and calls initViews, which reads the arguments,
 * sets up the list and starts ReaderThread on the reader opened over a serial port. ReaderThread
 * turns each tag it reads into a hex string and hands it to addScannedCode. addScannedCode matches
 * the tags against device codes from lazyLoad and groups them by product, with counts and a total
 * price. The scan button passes the grouped items to addDevices, and a successful result closes
 * the activity.
 */
package com.eldavel.moudle.product;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.eldavel.MyApp;
import com.eldavel.bean.even.FlashListEvent;
import com.eldavel.bean.item.AddDeviceItem;
import com.eldavel.bean.item.DeviceCodeItem;
import com.eldavel.bean.res.BaseListRes;
import com.eldavel.databinding.FragScanplateBinding;
import com.eldavel.net.factory.PatrolVmFactory;
import com.eldavel.net.vm.PatrolVm;
import com.eldavel.widget.recycler.SRecyclerViewHolder;
import com.eldavel.widget.recycler.SSimpleRecyclerAdapter;
import com.google.common.base.Preconditions;
import com.liuwq.base.fragment.BaseFragment;
import com.queue.pad.R;

import app.api.Resource;

import util.DrawableUtils;
import util.EmptyUtils;
import utils.SoundUtils;
import utils.UhfPowerController;

import reader.HexUtil;
import reader.ReaderManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 扫盘详情
 */
public class ScanPlateFrag extends BaseFragment implements View.OnClickListener {


    private FragScanplateBinding binding;
    /**
     * Passed as the "code" argument; sent to loadDeviceCodes and stored on every AddDeviceItem
     * built from a scanned tag.
     */
    private String code;
    private String title;
    private ScanPlateAdapter adapter;
    private PatrolVm viewModel;


    /**
     * Null when the serial port could not be opened; ReaderThread checks it on every pass.
     */
    private ReaderManager reader;
    private int powerLevel = 2600;
    /**
     * Volatile because onDestroy clears it on the UI thread while ReaderThread reads it as its
     * loop condition.
     */
    private volatile boolean running = true;
    private ReaderThread readerThread;
    /**
     * Hex tag IDs seen so far, each kept once; changed only inside the UI-thread runnable of
     * addScannedCode.
     */
    private ArrayList<String> scannedCodes;
    /**
     * Null until the first tag read; after that it is rebuilt on every read, and the scan button
     * submits whatever it holds at that moment.
     */
    private  ArrayList<AddDeviceItem> devices;
    private boolean enabled = false;
    private UhfPowerController powerController;
    /**
     * Tags are matched against these entries, so tags read before they arrive are matched only
     * when a later read triggers a rebuild.
     */
    private List<DeviceCodeItem> deviceCodes = new ArrayList<>();



    /**
     * Needs binding and viewModel to be set first, which inflateContentView does before calling
     * this.
     */
    private void initViews() {
        scannedCodes = new ArrayList<>();
        code = getArguments().getString("code");
        title = getArguments().getString("name");

        binding.tvScan.setBackground(DrawableUtils.normalBackground(R.dimen.px40dp));
        binding.tvTitle.setText(title);
        binding.tvTitle.setOnClickListener(this);
        binding.tvScan.setOnClickListener(this);

        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new ScanPlateAdapter(getActivity());
        binding.rvList.setAdapter(adapter);

        // Runs after the scan button's listener is set, because setOnClickListener makes the view
        // clickable again and would undo setButtonEnabled(false).
        initReader();
    }

    /**
     * Sets the port path saved under "portPath" before getInstance is called. If the reader is
     * null, it stops with no thread started; a failed power controller only shows a status
     * message.
     */
    private void initReader() {


        powerController = UhfPowerController.open();
        SharedPreferences serialport = getActivity().getSharedPreferences("portPath", Context.MODE_PRIVATE);
        ReaderManager.setPortName(serialport.getString("portPath", "/dev/ttyS1"));
        reader = ReaderManager.getInstance();


        if (reader == null) {
            binding.tvStatus.setText("serialport init fail");
            setButtonEnabled(binding.tvScan, false);
            return;
        }


        if (powerController == null) {
            binding.tvStatus.setText("UHF reader power on failed");
        }

        // Blocks the UI thread for 100 ms before the polling thread starts.
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        readerThread = new ReaderThread();
        readerThread.start();


        SoundUtils.init(getContext());
        // Reads powerLevel from the "power" preferences, falling back to the same default as the
        // field.
        SharedPreferences power = getActivity().getSharedPreferences("power", Context.MODE_PRIVATE);
        powerLevel = power.getInt("value", 2600);
        SoundUtils.play(1, 0);
    }

    // status 1: success, 2: error
    private void onDeviceListLoaded(Resource<BaseListRes<DeviceCodeItem>> event) {
        Preconditions.checkNotNull(event);
        switch (event.status) {
            case 1:
                if (deviceCodes == null) {
                    deviceCodes = new ArrayList<>();
                }
                // Appends rather than replaces, so each successful delivery adds its items to
                // those already held.
                if(EmptyUtils.isNotEmpty(event.data.getData())) {
                    deviceCodes.addAll(event.data.getData());
                }
                break;
            case 2:
                ToastUtils.showLong(event.message);
                break;
            default:
                break;
        }

    }

    /**
     * A success result posts FlashListEvent for other screens to pick up and closes the host
     * activity; an error only shows the message.
     */
    private void onFlashResult(Resource<Object> event) {
        Preconditions.checkNotNull(event);
        switch (event.status) {

            case 1:
                postEvent(new FlashListEvent());
                getActivity().finish();
                break;
            case 2:
                ToastUtils.showLong(event.message);
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadData() {

        // Both observers are tied to the fragment's lifecycle; the request made in lazyLoad
        // delivers its result to onDeviceListLoaded.
        viewModel.deviceCodesResult.observe(this,this::onDeviceListLoaded);
        viewModel.addDevicesResult.observe(this,this::onFlashResult);
    }





    /**
     * Binds one row per grouped product: its index, unit price, count and line total.
     */
    private class ScanPlateAdapter extends SSimpleRecyclerAdapter<AddDeviceItem> {

        public ScanPlateAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public void onBindData(SRecyclerViewHolder holder, int position, AddDeviceItem item) {
            TextView tv_produce_name;
            TextView tv_per_price;
            TextView tv_num;
            TextView tv_price;
            tv_produce_name = holder.get( R.id.tv_produce_name );
            tv_per_price = holder.get( R.id.tv_per_price );
            tv_num = holder.get( R.id.tv_num );
            tv_price = holder.get( R.id.tv_price );
            tv_produce_name.setText((position+1)+"."+item.getProduct_name());
            tv_per_price.setText("¥"+item.getProduct_price()+"/个");
            tv_num.setText("x"+item.getProduct_num());
            // The line total is computed with BigDecimal; for example, price 12.5 with count 2
            // becomes 12.5 × 2.0 = 25.0.
            tv_price.setText("¥"+new BigDecimal(item.getProduct_price()).multiply(new BigDecimal(Double.toString(item.getProduct_num()))).doubleValue());
        }

        @Override
        public int getLayoutId(ViewGroup parent, int viewType) {
            return R.layout.item_scan_plate;
        }
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // The title acts as a back button that closes the host activity.
        if (id == R.id.tv_title) {

            getActivity().finish();


        }  else if (id == R.id.tv_scan) {


            // Submits the grouped items currently listed; the result comes back through
            // onFlashResult.
            viewModel.addDevices(devices);
        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag lets ReaderThread leave its loop after the current pass (a round ends
        // within 300 ms); reader and power are released once it has.
        running = false;
        if (readerThread != null) {
            try {
                readerThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (reader != null) {
            reader.release();
        }
        if (null != powerController) {
            powerController.close();
        }
        System.out.println("________release");
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.frag_scanplate, container, false);
        binding.setLifecycleOwner(this);

        // Created before initViews, so the view model exists by the time lazyLoad and loadData use
        // it.
        viewModel = ViewModelProviders.of(this, PatrolVmFactory.getInstance(MyApp.getInstance())).get(PatrolVm.class);

        initViews();

        return binding.getRoot();
    }
    /**
     * Tag for the per-pass count that ReaderThread logs.
     */
    private String logTag = "scan";

    /**
     * Runs on the UI thread so scannedCodes, devices and the adapter are only changed there; adds
     * tagId once, then rebuilds devices and the total from the whole list.
     */
    private void addScannedCode(final List<String> list, final String tagId) {
        super.getActivity().runOnUiThread(new Runnable() {
            public void run() {

                boolean found = false;

                // A linear search keeps the list free of duplicates, so reading the same tag again
                // adds nothing but still triggers a full rebuild.
                if(EmptyUtils.isNotEmpty(list)){
                    for (int i = 0; i < list.size(); ++i) {
                        if (tagId.equals(list.get(i))) {
                            found = true;
                            break;
                        }
                    }
                }

                if (!found) {
                    list.add(tagId);
                }


                // Everything below recomputes from the whole list, so devices and the total
                // reflect every tag seen, not just this one.
                devices = new ArrayList<>();
                double money = 0.0;
                ArrayList<AddDeviceItem> tempList = new ArrayList<>();

                if(EmptyUtils.isNotEmpty(deviceCodes)) {
                    for (int i = 0; i < list.size(); i++) {
                        for (int k = 0; k < deviceCodes.size(); k++) {
                            // A tag matches when it is longer than 8 characters and its characters
                            // 4 to 7 equal the rule number; for example, tag "E2001234ABCD" gives
                            // "1234". Each match becomes a one-unit item that carries only that
                            // tag.
                            if (EmptyUtils.isNotEmpty(deviceCodes.get(k).getDevice_rule_no())&&
                                    EmptyUtils.isNotEmpty(list.get(i)) &&
                                    list.get(i).length() > 8 &&
                                    TextUtils.equals(deviceCodes.get(k).getDevice_rule_no(), list.get(i).substring(4, 8))) {
                                // The running total goes through BigDecimal, converting the double
                                // back with Double.toString at each step.
                                money = (new BigDecimal(deviceCodes.get(k).getProduct_price())).add(new BigDecimal(Double.toString(money))).doubleValue();
                                List<String> deviceNos = new ArrayList<>();
                                deviceNos.add(list.get(i));
                                tempList.add(new AddDeviceItem(deviceCodes.get(k).getProduct_id(),
                                        1,
                                        deviceCodes.get(k).getProduct_sku_id(),
                                        deviceCodes.get(k).getProduct_price(),
                                        code,
                                        deviceNos,
                                        deviceCodes.get(k).getProduct_name()));
                            }
                        }
                    }
                }

                    // Merges one-unit items by product id; for example, two tags of one product at
                    // price 12.5 give one item with count 2, both tag IDs and a total of 25.0.
                    if(EmptyUtils.isNotEmpty(tempList)) {
                        for (int k = 0; k < tempList.size(); k++) {
                            boolean isHave = false;
                            for (int j = 0; j < devices.size(); j++) {
                                if (TextUtils.equals(tempList.get(k).getProduct_id(), devices.get(j).getProduct_id())) {
                                    isHave = true;
                                    int size = devices.get(j).getProduct_num() + 1;
                                    List<String> deviceNos = new ArrayList<>(devices.get(j).getDevice_no());
                                    deviceNos.addAll(tempList.get(k).getDevice_no());
                                    devices.get(j).setDevice_no(deviceNos);
                                    devices.get(j).setProduct_num(size);
                                    // Ends the inner loop after a merge: the following j++ makes j
                                    // equal to Integer.MAX_VALUE, which fails j < devices.size().
                                    j = Integer.MAX_VALUE - 1;
                                }
                            }
                            if (!isHave) {
                                tempList.get(k).setProduct_num(1);
                                devices.add(tempList.get(k));
                            }
                        }
                    }

                adapter.setData(devices);
                // The total is shown as the raw double, for example "25.0".
                binding.tvTotalPrice.setText(money+"");
            }

        });
    }

    /**
     * Disabling only stops clicks and greys the text; the click listener stays attached.
     */
    private void setButtonEnabled(final TextView textView, final boolean flag) {
        textView.setClickable(flag);
        if (flag) {
            textView.setTextColor(Color.BLACK);
        } else {
            textView.setTextColor(Color.GRAY);
        }
    }

    /**
     * initViews reads these arguments back under the same keys.
     */
    public static ScanPlateFrag newInstance(String code, String name) {
        ScanPlateFrag fragment = new ScanPlateFrag();
        Bundle args = new Bundle();
        args.putString("code", code);
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // Device codes are requested here rather than in initViews, so scanning may already be
        // running before they arrive.
        viewModel.loadDeviceCodes(code);

    }


    /**
     * Polls the reader until running is cleared. Each pass reads the tag data and the list from
     * getTagIds, then passes every non-null EPC to addScannedCode as a hex string.
     */
    class ReaderThread extends Thread {

        private List<Integer> ants;
        private List<byte[]> epcs;

        @Override
        public void run() {
            super.run();

            while (running) {
                try {
                    if (reader != null) {
                        epcs = reader.getTagData();
                    }
                    Log.d(logTag, "run: " + (epcs == null ? 0 : epcs.size()));
                    if (reader != null) {
                        ants = reader.getTagIds();
                    }
                    // ants is read at the same index as epcs, so getTagIds must return at least as
                    // many entries as getTagData.
                    if (EmptyUtils.isNotEmpty(epcs)) {
                        SoundUtils.play(1, 0);
                        for (int k = 0, len = epcs.size(); k < len; ++k) {
                            int ant = ants.get(k);
                            byte[] epc = epcs.get(k);
                            if (epc != null) {
                                String id = HexUtil.toHexString(epc, epc.length);
                                addScannedCode(scannedCodes,id);
                            }
                        }
                    }
                    // Clearing epcs keeps a pass with a null reader from processing the previous
                    // batch again.
                    epcs = null;
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
