/*
 * Builds a new CountdownTimer on each get() call, through one factory instance that every create()
 * caller shares.
 */
package com.cymero.music.ui.helper;

import dagger.internal.Factory;

public final class CountdownTimer_Factory implements Factory<CountdownTimer> {
  @Override
  public CountdownTimer get() {
    return newInstance();
  }

  public static CountdownTimer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CountdownTimer newInstance() {
    return new CountdownTimer();
  }

  /**
   * The JVM initializes this holder, and so the factory, only on the first create() call.
   */
  private static final class InstanceHolder {
    static final CountdownTimer_Factory INSTANCE = new CountdownTimer_Factory();
  }
}
