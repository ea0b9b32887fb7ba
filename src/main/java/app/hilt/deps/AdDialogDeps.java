/*
 * Registers AdDialogInjector as an entry point on Hilt's FragmentComponent, so this dialog can be
 * injected.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.FragmentComponent"},
        entryPoints = {"com.melrotix.shotshort.playet.ui.dialog.AdDialogInjector"}
)
public class AdDialogDeps {
}
