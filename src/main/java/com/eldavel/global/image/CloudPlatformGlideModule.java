/*
 * Configures Glide for the whole app: it keeps the disk cache in a "glide" folder capped at 50 MB,
 * deletes an image_manager_disk_cache folder if one exists, and gives every request a transparent
 * placeholder and an error image.
 */
package com.eldavel.global.image;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.queue.pad.R;

import com.bumptech.glide.module.AppGlideModule;

import java.io.File;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.request.RequestOptions;

/**
 * @desc: 全局配置
 */
@GlideModule
public class CloudPlatformGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {


        File cacheDir = new File(context.getCacheDir(), "image_manager_disk_cache");
        if (cacheDir.exists()) {
            //删除旧缓存目录
            FileUtils.delete(cacheDir);
        }

        // 50 * 1024 * 1024 = 52,428,800 bytes inside the app's internal cache directory; past this
        // size Glide evicts the least recently used entries.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "glide", 50 * 1024 * 1024)); //磁盘缓存50m

        //设置全局默认配置
        builder.setDefaultRequestOptions(
                new RequestOptions()
                        .error(R.drawable.ic_placeholder_image_error)
                        .placeholder(R.color.transparent)
        );
    }
}
