/*
 * Dagger factory for StudentInfoBindings, which joins the fragment, a LoginFeature, a
 * StudentInfoEffectListener, a StudentInfoViewModelMapper and a StudentInfoUpdateMapper. The five
 * providers are stored at construction, and every get call passes them to newInstance, which
 * resolves each one and constructs a new bindings object. StudentInfoViewModelFactory,
 * StudentInfoRouterFactory and StudentInfoInteractorFactory in this package produce the listener
 * and the two mapper types, and the result is what StudentInfoFragmentInjector writes into the
 * fragment.
 */
package com.dalnelor.yeeandroid.features.studentinfo;

import com.dalnelor.yeeandroid.feature.LoginFeature;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StudentInfoPresenterFactory implements Factory<StudentInfoBindings> {
  private final Provider<StudentInfoFragment> fragmentProvider;

  private final Provider<LoginFeature> accountRepositoryProvider;

  private final Provider<StudentInfoEffectListener> viewModelProvider;

  private final Provider<StudentInfoViewModelMapper> routerProvider;

  private final Provider<StudentInfoUpdateMapper> interactorProvider;

  /**
   * Only stores the five providers; nothing is resolved here, so dependencies are first touched
   * when get or newInstance runs.
   */
  public StudentInfoPresenterFactory(Provider<StudentInfoFragment> fragmentProvider,
      Provider<LoginFeature> accountRepositoryProvider,
      Provider<StudentInfoEffectListener> viewModelProvider,
      Provider<StudentInfoViewModelMapper> routerProvider,
      Provider<StudentInfoUpdateMapper> interactorProvider) {
    this.fragmentProvider = fragmentProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
  }

  public static StudentInfoPresenterFactory create(Provider<StudentInfoFragment> fragmentProvider,
      Provider<LoginFeature> accountRepositoryProvider,
      Provider<StudentInfoEffectListener> viewModelProvider,
      Provider<StudentInfoViewModelMapper> routerProvider,
      Provider<StudentInfoUpdateMapper> interactorProvider) {
    return new StudentInfoPresenterFactory(fragmentProvider, accountRepositoryProvider, viewModelProvider, routerProvider, interactorProvider);
  }

  public static StudentInfoBindings newInstance(Provider<StudentInfoFragment> fragmentProvider,
      Provider<LoginFeature> accountRepositoryProvider,
      Provider<StudentInfoEffectListener> viewModelProvider,
      Provider<StudentInfoViewModelMapper> routerProvider,
      Provider<StudentInfoUpdateMapper> interactorProvider) {
    // Providers are resolved left to right in constructor order: fragment, login feature, effect
    // listener, view-model mapper, update mapper. If one throws, the later ones are not called and
    // no bindings object is built.
    return new StudentInfoBindings(fragmentProvider.get(), accountRepositoryProvider.get(), viewModelProvider.get(), routerProvider.get(), interactorProvider.get());
  }

  @Override
  public StudentInfoBindings get() {
    // Delegates to the static newInstance so both paths build the object the same way.
    return newInstance(fragmentProvider, accountRepositoryProvider, viewModelProvider, routerProvider, interactorProvider);
  }
}
