/*
 * Builds a RemindExitClassroomPresenter from four providers: the dialog, a LessonScheduleFeature,
 * a view-model mapper and an event mapper. The providers are held from construction and resolved
 * only when get runs. Each get call resolves all four and builds a new presenter, with nothing
 * cached in this class.
 */
package com.dalnelor.yeeandroid.features.remindexitclassroom;

import com.dalnelor.yeeandroid.feature.LessonScheduleFeature;

import dagger.internal.Factory;

public final class RemindExitClassroomSubcomponentProvider implements
        Factory<RemindExitClassroomPresenter> {
  private final javax.inject.Provider<RemindExitClassroomDialog> dialogProvider;

  /**
   * Supplies the LessonScheduleFeature handed to the presenter as its second argument.
   */
  private final javax.inject.Provider<LessonScheduleFeature> repositoryProvider;

  private final javax.inject.Provider<RemindExitClassroomViewModelMapper> storeProvider;

  private final javax.inject.Provider<RemindExitClassroomEventMapper> serviceProvider;

  public RemindExitClassroomSubcomponentProvider(
      javax.inject.Provider<RemindExitClassroomDialog> dialogProvider,
      javax.inject.Provider<LessonScheduleFeature> repositoryProvider,
      javax.inject.Provider<RemindExitClassroomViewModelMapper> storeProvider,
      javax.inject.Provider<RemindExitClassroomEventMapper> serviceProvider) {
    this.dialogProvider = dialogProvider;
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Static counterpart of the constructor, letting wiring code obtain the factory without calling
   * new.
   */
  public static RemindExitClassroomSubcomponentProvider create(
      javax.inject.Provider<RemindExitClassroomDialog> dialogProvider,
      javax.inject.Provider<LessonScheduleFeature> repositoryProvider,
      javax.inject.Provider<RemindExitClassroomViewModelMapper> storeProvider,
      javax.inject.Provider<RemindExitClassroomEventMapper> serviceProvider) {
    return new RemindExitClassroomSubcomponentProvider(dialogProvider, repositoryProvider, storeProvider, serviceProvider);
  }

  public static RemindExitClassroomPresenter newInstance(
      javax.inject.Provider<RemindExitClassroomDialog> dialog,
      javax.inject.Provider<LessonScheduleFeature> feature,
      javax.inject.Provider<RemindExitClassroomViewModelMapper> viewModelMapper,
      javax.inject.Provider<RemindExitClassroomEventMapper> eventMapper) {
    // Providers are resolved in the order dialog, feature, view-model mapper, event mapper,
    // matching the presenter constructor's parameter order.
    return new RemindExitClassroomPresenter(dialog.get(), feature.get(), viewModelMapper.get(), eventMapper.get());
  }

  @Override
  public RemindExitClassroomPresenter get() {
    return newInstance(dialogProvider, repositoryProvider, storeProvider, serviceProvider);
  }
}
