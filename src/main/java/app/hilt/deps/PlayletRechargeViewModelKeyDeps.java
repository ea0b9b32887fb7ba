/*
 * Installs PlayletRechargeViewModel's key module in Hilt's ActivityRetainedComponent, which lets
 * Hilt recognise that view model as injectable by screens.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        modules = {"com.melrotix.shotshort.playet.viewmodel.PlayletRechargeViewModel_HiltModules.KeyModule"},
        components = {"dagger.hilt.android.components.ActivityRetainedComponent"}
)
public class PlayletRechargeViewModelKeyDeps {
}
