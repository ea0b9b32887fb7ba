/*
 * Registers the SettingActivity injector entry point on Hilt's ActivityComponent, so
 * activity-scoped bindings reach that screen when created.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.ActivityComponent"},
        entryPoints = {"com.melrotix.shotshort.profile.ui.activity.SettingActivity_GeneratedInjector"}
)
public class SettingActivityDeps {
}
