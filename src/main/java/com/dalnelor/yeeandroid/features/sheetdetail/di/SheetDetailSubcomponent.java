/*
 * Declares a fragment-scoped Dagger subcomponent that injects SheetDetailFragment, with an
 * abstract builder that Dagger's Android support instantiates.
 */
package com.dalnelor.yeeandroid.features.sheetdetail.di;

import com.dalnelor.data.di.scope.FragmentScope;
import com.dalnelor.yeeandroid.features.sheetdetail.SheetDetailFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface SheetDetailSubcomponent extends AndroidInjector<SheetDetailFragment> {
    abstract class Builder extends AndroidInjector.Builder<SheetDetailFragment> {}
}
