/*
 * Dagger subcomponent that injects an UploadSheetsService; ServiceScope bindings are shared within
 * one component, and the builder takes the service being injected.
 */
package com.dalnelor.yeeandroid.services.uploadsheets.subcomponent;

import com.dalnelor.data.di.scope.ServiceScope;
import com.dalnelor.yeeandroid.services.uploadsheets.UploadSheetsService;

import dagger.android.AndroidInjector;

@ServiceScope
public interface UploadSheetsSubcomponent extends AndroidInjector<UploadSheetsService> {
  abstract class UploadSheetsSubcomponentBuilder extends AndroidInjector.Builder<UploadSheetsService> {}
}
