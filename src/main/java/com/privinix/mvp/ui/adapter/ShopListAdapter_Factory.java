/*
 * Dagger factory that builds a ShopListAdapter with its no-argument constructor and then runs the
 * held MembersInjector on it, so each get call yields a new injected instance.
 */
package com.privinix.mvp.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShopListAdapter_Factory implements Factory<ShopListAdapter> {
  private final MembersInjector<ShopListAdapter> shopListAdapterMembersInjector;

  public ShopListAdapter_Factory(MembersInjector<ShopListAdapter> shopListAdapterMembersInjector) {
    // The null check is an assert, so it is skipped unless the JVM runs with assertions enabled.
    assert shopListAdapterMembersInjector != null;
    this.shopListAdapterMembersInjector = shopListAdapterMembersInjector;
  }

  @Override
  public ShopListAdapter get() {
    return MembersInjectors.injectMembers(
        shopListAdapterMembersInjector, new ShopListAdapter());
  }

  /**
   * Static wrapper that returns the factory typed as Factory<ShopListAdapter>.
   */
  public static Factory<ShopListAdapter> create(
      MembersInjector<ShopListAdapter> shopListAdapterMembersInjector) {
    return new ShopListAdapter_Factory(shopListAdapterMembersInjector);
  }
}
