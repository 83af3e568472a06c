/*
 * Registers RoomViewModel in Hilt's ViewModel maps under a lazy class key. KeyModule adds that key
 * to the key set with the value true, and BindsModule maps the same key to the injected
 * RoomViewModel, typed as ViewModel.
 */
package com.cymero.music.ui.sharedcomponent;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RoomViewModel_HiltModules {
  private RoomViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(RoomViewModel.class)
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
    @LazyClassKey(RoomViewModel.class)
    public abstract ViewModel binds(RoomViewModel vm);
  }
}
