/*
 * Declares a fragment-scoped Dagger subcomponent that injects SheetsFragment, with an abstract
 * builder used by Dagger's Android support.
 */
package com.dalnelor.yeeandroid.features.sheets.di;

import com.dalnelor.data.di.scope.FragmentScope;
import com.dalnelor.yeeandroid.features.sheets.SheetsFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface SheetsSubcomponent extends AndroidInjector<SheetsFragment> {
    abstract class Builder extends AndroidInjector.Builder<SheetsFragment> {}
}
