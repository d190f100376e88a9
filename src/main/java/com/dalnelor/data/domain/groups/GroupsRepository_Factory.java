/*
 * Supplies GroupsRepository instances to Dagger from a single provider of GroupsNetworkDataSource.
 * get goes through provideInstance, which resolves the provider on every call and wraps the result
 * in a new repository. Whether repositories share one data source therefore depends only on how
 * that provider is scoped.
 */
package com.dalnelor.data.domain.groups;

import com.dalnelor.data.domain.groups.networkdatasource.GroupsNetworkDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupsRepository_Factory implements Factory<GroupsRepository> {
  private final Provider<GroupsNetworkDataSource> groupsNetworkDataSourceProvider;

  public GroupsRepository_Factory(
      Provider<GroupsNetworkDataSource> groupsNetworkDataSourceProvider) {
    this.groupsNetworkDataSourceProvider = groupsNetworkDataSourceProvider;
  }

  @Override
  public GroupsRepository get() {
    return provideInstance(groupsNetworkDataSourceProvider);
  }

  public static GroupsRepository_Factory create(
      Provider<GroupsNetworkDataSource> groupsNetworkDataSourceProvider) {
    return new GroupsRepository_Factory(groupsNetworkDataSourceProvider);
  }

  /**
   * Skips providers entirely, for code that already holds a data source.
   */
  public static GroupsRepository newGroupsRepository(
      GroupsNetworkDataSource groupsNetworkDataSource) {
    return new GroupsRepository(groupsNetworkDataSource);
  }

  public static GroupsRepository provideInstance(
      Provider<GroupsNetworkDataSource> groupsNetworkDataSourceProvider) {
    return new GroupsRepository(groupsNetworkDataSourceProvider.get());
  }
}
