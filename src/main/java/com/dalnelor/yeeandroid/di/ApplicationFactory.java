/*
 * Supplies the Application binding by handing the YeeApplication from applicationProvider to
 * AppModule and returning that same object after a null check. Each get() fetches the application
 * anew and keeps no cache.
 */
package com.dalnelor.yeeandroid.di;

import android.app.Application;

import com.dalnelor.yeeandroid.YeeApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationFactory implements Factory<Application> {
  private final AppModule module;

  private final Provider<YeeApplication> applicationProvider;

  public ApplicationFactory(AppModule module, Provider<YeeApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The module call's return value is discarded, and the result is the application argument
   * itself. A null application therefore throws NullPointerException with the message shown.
   */
  public static Application provideApplication(AppModule instance, YeeApplication application) {
    instance.provideApplication(application);
    return Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationFactory create(AppModule module,
      Provider<YeeApplication> applicationProvider) {
    return new ApplicationFactory(module, applicationProvider);
  }

  public static Application proxyProvideApplication(AppModule instance,
      Provider<YeeApplication> applicationProvider) {
    return provideApplication(instance, applicationProvider.get());
  }

  @Override
  public Application get() {
    return proxyProvideApplication(module, applicationProvider);
  }
}
