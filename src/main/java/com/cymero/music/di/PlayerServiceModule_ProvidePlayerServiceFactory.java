/*
 * Provides a PlayerService from PlayerServiceModule.INSTANCE; both get() and the static method
 * call the module and throw if it returns null.
 */
package com.cymero.music.di;

import com.cymero.music.ui.exo_player.PlayerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerServiceModule_ProvidePlayerServiceFactory implements Factory<PlayerService> {
  @Override
  public PlayerService get() {
    return providePlayerService();
  }

  public static PlayerServiceModule_ProvidePlayerServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayerService providePlayerService() {
    return Preconditions.checkNotNullFromProvides(PlayerServiceModule.INSTANCE.providePlayerService());
  }

  /**
   * Initialized once, when create() first reaches it, yielding the factory all callers share.
   */
  private static final class InstanceHolder {
    static final PlayerServiceModule_ProvidePlayerServiceFactory INSTANCE = new PlayerServiceModule_ProvidePlayerServiceFactory();
  }
}
