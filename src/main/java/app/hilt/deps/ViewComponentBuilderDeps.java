/*
 * Exposes Hilt's view-with-fragment component builder entry point from FragmentComponent, so views
 * hosted inside fragments can receive injection too.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.FragmentComponent"},
        entryPoints = {"dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint"}
)
public class ViewComponentBuilderDeps {
}
