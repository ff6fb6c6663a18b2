/*
 * Hosts the plate-scan fragment in a container layout. ActivityStyler.apply runs before code and
 * name are passed to the fragment, which is added only when there is no saved state.
 */
package com.eldavel.moudle.product;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.eldavel.moudle.BaseMyActivity;
import com.queue.pad.R;

import router.ActivityStyler;

public class ScanPlateAct extends BaseMyActivity {
    /**
     * Package-private rather than private so the parameter injector in this package can assign
     * them.
     */
    String code;
    String name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ActivityStyler.apply(this);
        // After recreation Android restores the existing fragment, so adding it again would put a
        // second copy in the container.
        if (savedInstanceState == null) {
            addFragment(ScanPlateFrag.newInstance(code, name), R.id.fl_container);
        }
    }
}
