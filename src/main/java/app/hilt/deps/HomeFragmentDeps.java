/*
 * Registers the HomeFragment injector entry point on Hilt's FragmentComponent, so fragment-scoped
 * bindings reach that fragment.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.FragmentComponent"},
        entryPoints = {"com.melrotix.shotshort.home.ui.fragment.HomeFragment_GeneratedInjector"}
)
public class HomeFragmentDeps {
}
