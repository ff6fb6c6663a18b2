/*
 * Passes every Glide module callback through to one CloudPlatformGlideModule, which is created in
 * the constructor and kept for the object's life. Options, component registration and the
 * manifest-parsing choice all come from that module. No library modules are excluded.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.eldavel.global.image.CloudPlatformGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Hands the app's {@link CloudPlatformGlideModule} to Glide, which looks this class up by name. It
 * is what Glide's annotation processor writes for a {@code @GlideModule}; the processor does not
 * run in this build.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final CloudPlatformGlideModule appGlideModule;

    /**
     * The Context parameter is unused but must stay, because Glide looks up a constructor that
     * takes a Context when it loads this class by name.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new CloudPlatformGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // The choice is left to the app module rather than fixed here.
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no library module is excluded.
        return Collections.emptySet();
    }
}
