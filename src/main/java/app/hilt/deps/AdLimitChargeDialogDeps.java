/*
 * Registers the AdLimitChargeDialog injector entry point on Hilt's FragmentComponent, so
 * fragment-scoped bindings reach that dialog.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.FragmentComponent"},
        entryPoints = {"com.melrotix.shotshort.playet.ui.dialog.AdLimitChargeDialog_GeneratedInjector"}
)
public class AdLimitChargeDialogDeps {
}
