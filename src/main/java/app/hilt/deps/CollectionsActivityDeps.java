/*
 * Registers the CollectionsActivity injector entry point on Hilt's ActivityComponent, so
 * activity-scoped bindings reach that screen.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.ActivityComponent"},
        entryPoints = {"com.melrotix.shotshort.home.ui.activity.CollectionsActivity_GeneratedInjector"}
)
public class CollectionsActivityDeps {
}
