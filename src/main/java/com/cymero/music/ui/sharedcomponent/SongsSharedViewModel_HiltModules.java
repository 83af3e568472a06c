/*
 * Registers SongsSharedViewModel in Hilt's ViewModel maps under a lazy class key. KeyModule adds
 * that key to the key set with the value true, while BindsModule maps the same key to the injected
 * SongsSharedViewModel, typed as ViewModel.
 */
package com.cymero.music.ui.sharedcomponent;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SongsSharedViewModel_HiltModules {

    /**
     * The private constructor keeps this holder class from being instantiated.
     */
    private SongsSharedViewModel_HiltModules() {
    }

    @dagger.Module
    public static final class KeyModule {

        private KeyModule() {
        }

        @Provides
        @IntoMap
        @HiltViewModelMap.KeySet
        @LazyClassKey(SongsSharedViewModel.class)
        public static boolean provide() {
            return true;
        }
    }

    @dagger.Module
    public abstract static class BindsModule {

        private BindsModule() {
        }

        @Binds
        @IntoMap
        @HiltViewModelMap
        @LazyClassKey(SongsSharedViewModel.class)
        public abstract ViewModel binds(SongsSharedViewModel vm);
    }
}
