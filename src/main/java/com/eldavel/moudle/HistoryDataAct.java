/*
 * Activity that applies ActivityStyler and shows HistoryDataFrag in the shared container layout.
 */
package com.eldavel.moudle;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.eldavel.moudle.product.HistoryDataFrag;
import com.queue.pad.R;

import router.ActivityStyler;

public class HistoryDataAct extends BaseMyActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ActivityStyler.apply(this);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(HistoryDataFrag.newInstance(), R.id.fl_container);
        }
    }
}
