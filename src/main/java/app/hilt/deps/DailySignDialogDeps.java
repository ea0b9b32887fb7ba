/*
 * Registers the DailySignOpenNotificationDialogFragment injector entry point on Hilt's
 * FragmentComponent, so fragment-scoped bindings reach that dialog fragment.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.FragmentComponent"},
        entryPoints = {"com.melrotix.shotshort.common.view.DailySignOpenNotificationDialogFragment_GeneratedInjector"}
)
public class DailySignDialogDeps {
}
