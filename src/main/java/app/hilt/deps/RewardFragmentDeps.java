/*
 * Registers the RewardFragment injector entry point on Hilt's FragmentComponent, so
 * fragment-scoped bindings reach that fragment when attached.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.FragmentComponent"},
        entryPoints = {"com.melrotix.shotshort.home.ui.fragment.RewardFragment_GeneratedInjector"}
)
public class RewardFragmentDeps {
}
