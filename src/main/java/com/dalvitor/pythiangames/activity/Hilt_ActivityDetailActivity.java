package com.dalvitor.pythiangames.activity;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for ActivityDetailActivity. Its component accessors always throw, so no injection takes
 * place here.
 */
public abstract class Hilt_ActivityDetailActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application holds a Hilt component this throws, so onCreate completes only for
        // other application types.
        if (getApplication() instanceof GeneratedComponentManager) {
            throw null;
        }
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        throw null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
