/*
 * Registers the PlayletActivity injector entry point on Hilt's ActivityComponent, so
 * activity-scoped bindings reach that screen when created.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.ActivityComponent"},
        entryPoints = {"com.melrotix.shotshort.playet.ui.activity.PlayletActivity_GeneratedInjector"}
)
public class PlayletActivityDeps {
}
