/*
 * Installs ShortRecommendViewModel's binds module in Hilt's ViewModelComponent, letting Hilt
 * construct that view model whenever a screen requests it.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        modules = {"com.melrotix.shotshort.recommend.viewmodel.ShortRecommendViewModel_HiltModules.BindsModule"},
        components = {"dagger.hilt.android.components.ViewModelComponent"}
)
public class ShortRecommendViewModelBindsDeps {
}
