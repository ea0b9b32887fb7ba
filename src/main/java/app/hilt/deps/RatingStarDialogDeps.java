/*
 * Registers the RatingStarDialog injector entry point on Hilt's FragmentComponent, so
 * fragment-scoped bindings reach that dialog when shown.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.FragmentComponent"},
        entryPoints = {"com.melrotix.shotshort.common.view.RatingStarDialog_GeneratedInjector"}
)
public class RatingStarDialogDeps {
}
