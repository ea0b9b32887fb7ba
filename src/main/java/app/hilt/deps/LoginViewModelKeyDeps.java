/*
 * Installs LoginViewModel's key module in Hilt's ActivityRetainedComponent, which lets Hilt
 * recognise that view model as injectable.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        modules = {"com.melrotix.shotshort.login.viewmodel.LoginViewModel_HiltModules.KeyModule"},
        components = {"dagger.hilt.android.components.ActivityRetainedComponent"}
)
public class LoginViewModelKeyDeps {
}
