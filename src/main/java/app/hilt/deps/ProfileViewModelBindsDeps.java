/*
 * Installs ProfileViewModel's binds module in Hilt's ViewModelComponent, letting Hilt construct
 * that view model when it is requested.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        modules = {"com.melrotix.shotshort.profile.viewmodel.ProfileViewModel_HiltModules.BindsModule"},
        components = {"dagger.hilt.android.components.ViewModelComponent"}
)
public class ProfileViewModelBindsDeps {
}
