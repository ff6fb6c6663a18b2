/*
 * Container activity that hosts HomeFrag and uses its back key to post a FlashListEvent instead of
 * leaving.
 */
package com.eldavel.moudle;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.eldavel.bean.even.FlashListEvent;
import com.queue.pad.R;

import org.greenrobot.eventbus.EventBus;

public class HomeAct extends BaseMyActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        if (savedInstanceState == null) {
            addFragment(HomeFrag.newInstance(), R.id.fl_container);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the key-down and skips the default back handling, so the back
        // key never finishes this activity; any EventBus subscriber learns of the press only
        // through the posted event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            EventBus.getDefault().post(new FlashListEvent());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
