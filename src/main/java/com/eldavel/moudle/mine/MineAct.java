/*
 * Hosts MineFrag in fl_container, and its back icon finishes this activity.
 */
package com.eldavel.moudle.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.eldavel.moudle.BaseMyActivity;
import com.queue.pad.R;

/**
 * 我的
 */
public class MineAct extends BaseMyActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInsanceState) {
        super.onCreate(savedInsanceState);
        setContentView(R.layout.activity_mine);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineAct.this.finish();
            }
        });
        // On recreation the fragment manager restores the fragment added earlier, so adding it
        // only on a fresh start avoids a duplicate.
        if (savedInsanceState == null) {
            addFragment(MineFrag.newInstance(), R.id.fl_container);
        }
    }
}
