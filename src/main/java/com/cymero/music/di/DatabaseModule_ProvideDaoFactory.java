/*
 * Supplies a SongDao to the dependency graph by pulling a SongDatabase from dbProvider and passing
 * it to DatabaseModule.INSTANCE.provideDao. The database is requested at each get(), not when the
 * factory is built, and nothing is cached here.
 */
package com.cymero.music.di;

import com.cymero.music.data.local.db.SongDao;
import com.cymero.music.data.local.db.SongDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DatabaseModule_ProvideDaoFactory implements Factory<SongDao> {
  private final Provider<SongDatabase> dbProvider;

  public DatabaseModule_ProvideDaoFactory(Provider<SongDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public SongDao get() {
    return provideDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideDaoFactory create(Provider<SongDatabase> dbProvider) {
    return new DatabaseModule_ProvideDaoFactory(dbProvider);
  }

  /**
   * Adapts a javax.inject.Provider to Dagger's own Provider type so both kinds of caller reach the
   * same constructor.
   */
  public static DatabaseModule_ProvideDaoFactory create(
      javax.inject.Provider<SongDatabase> dbProvider) {
    return new DatabaseModule_ProvideDaoFactory(Providers.asDaggerProvider(dbProvider));
  }

  public static SongDao provideDao(SongDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDao(db));
  }
}
