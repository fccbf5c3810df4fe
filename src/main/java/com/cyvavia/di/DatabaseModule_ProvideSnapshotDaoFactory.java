/*
 * Turns a SnapshotRoomDatabase into its SnapshotDao for injection: get() takes the database from
 * its provider and asks the held DatabaseModule for the DAO. Unlike the AppModule factories, this
 * one needs a module object passed in, and that same object serves every call.
 */
package com.cyvavia.di;

import com.cyvavia.data.localdb.snapshot.SnapshotDao;
import com.cyvavia.data.localdb.snapshot.SnapshotRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This class is used to provide the instance of {@link SnapshotDao}
 */
public final class DatabaseModule_ProvideSnapshotDaoFactory implements Factory<SnapshotDao> {
  private final DatabaseModule module;

  private final Provider<SnapshotRoomDatabase> snapshotRoomDatabaseProvider;

  public DatabaseModule_ProvideSnapshotDaoFactory(DatabaseModule module,
      Provider<SnapshotRoomDatabase> snapshotRoomDatabaseProvider) {
    this.module = module;
    this.snapshotRoomDatabaseProvider = snapshotRoomDatabaseProvider;
  }

  @Override
  public SnapshotDao get() {
    return provideSnapshotDao(module, snapshotRoomDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideSnapshotDaoFactory create(DatabaseModule module,
      Provider<SnapshotRoomDatabase> snapshotRoomDatabaseProvider) {
    return new DatabaseModule_ProvideSnapshotDaoFactory(module, snapshotRoomDatabaseProvider);
  }

  public static SnapshotDao provideSnapshotDao(DatabaseModule instance,
      SnapshotRoomDatabase snapshotRoomDatabase) {
    // Any null DAO from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSnapshotDao(snapshotRoomDatabase));
  }
}
