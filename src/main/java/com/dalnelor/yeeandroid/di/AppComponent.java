/*
 * Declares the injector for YeeApplication under the AppScope scope, with a nested Builder based
 * on AndroidInjector.Builder.
 */
package com.dalnelor.yeeandroid.di;

import com.dalnelor.data.di.scope.AppScope;
import com.dalnelor.yeeandroid.YeeApplication;

import dagger.android.AndroidInjector;

@AppScope
public interface AppComponent extends AndroidInjector<YeeApplication> {
  abstract class Builder extends AndroidInjector.Builder<YeeApplication> {}
}
