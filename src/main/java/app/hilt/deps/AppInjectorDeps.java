/*
 * Registers the App injector entry point on Hilt's SingletonComponent so the application object
 * gets injected.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.components.SingletonComponent"},
        entryPoints = {"com.melrotix.shotshort.App_GeneratedInjector"}
)
public class AppInjectorDeps {
}
