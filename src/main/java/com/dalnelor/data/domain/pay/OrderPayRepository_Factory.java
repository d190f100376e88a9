/*
 * Supplies OrderPayRepository objects through Dagger's Factory interface, holding a Provider of
 * OrderPayNetworkDataSource. get() goes through provideInstance, which reads a data source from
 * the provider and passes it to the repository constructor.
 */
package com.dalnelor.data.domain.pay;

import com.dalnelor.data.domain.pay.networkdatasource.OrderPayNetworkDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPayRepository_Factory implements Factory<OrderPayRepository> {
  private final Provider<OrderPayNetworkDataSource> orderPayNetworkDataSourceProvider;

  public OrderPayRepository_Factory(
      Provider<OrderPayNetworkDataSource> orderPayNetworkDataSourceProvider) {
    this.orderPayNetworkDataSourceProvider = orderPayNetworkDataSourceProvider;
  }

  @Override
  public OrderPayRepository get() {
    // Each call creates a new repository; nothing is cached in this factory.
    return provideInstance(orderPayNetworkDataSourceProvider);
  }

  public static OrderPayRepository_Factory create(
      Provider<OrderPayNetworkDataSource> orderPayNetworkDataSourceProvider) {
    return new OrderPayRepository_Factory(orderPayNetworkDataSourceProvider);
  }

  public static OrderPayRepository provideInstance(
      Provider<OrderPayNetworkDataSource> orderPayNetworkDataSourceProvider) {
    // The data source is fetched now, so sharing between repositories depends on the provider.
    return new OrderPayRepository(orderPayNetworkDataSourceProvider.get());
  }

  /**
   * For callers that already hold a data source and need no provider.
   */
  public static OrderPayRepository newOrderPayRepository(
      OrderPayNetworkDataSource orderPayNetworkDataSource) {
    return new OrderPayRepository(orderPayNetworkDataSource);
  }
}
