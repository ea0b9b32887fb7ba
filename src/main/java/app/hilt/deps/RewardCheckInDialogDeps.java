/*
 * Registers the RewardCheckInDialog injector entry point on Hilt's FragmentComponent, so
 * fragment-scoped bindings reach that dialog when shown.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.FragmentComponent"},
        entryPoints = {"com.melrotix.shotshort.home.ui.dialog.RewardCheckInDialog_GeneratedInjector"}
)
public class RewardCheckInDialogDeps {
}
