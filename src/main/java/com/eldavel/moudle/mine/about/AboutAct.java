/*
 * Shows the about screen: frag_about becomes the content view, and its three text views get the
 * app name, the version line and the about text.
 */
package com.eldavel.moudle.mine.about;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.eldavel.databinding.FragAboutBinding;
import com.eldavel.moudle.BaseMyActivity;
import com.queue.pad.R;

import util.VersionUtils;

/**
 * 关于: the app's name, version and a short text.
 */
public class AboutAct extends BaseMyActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragAboutBinding binding = DataBindingUtil.setContentView(this, R.layout.frag_about);
        binding.tvName.setText(R.string.app_name);
        // The version line is the fixed 当前版本V. prefix followed by whatever VersionUtils returns
        // for this activity.
        binding.tvVersion.setText("当前版本V." + VersionUtils.getVersionName(this));
        binding.tvContent.setText(R.string.about_content);
    }
}
