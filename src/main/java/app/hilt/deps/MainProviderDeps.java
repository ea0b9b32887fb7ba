/*
 * Registers the MainProviderEntryPoint nested in DialogControlServiceImpl on Hilt's
 * SingletonComponent for application-wide lookups.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.components.SingletonComponent"},
        entryPoints = {"com.melrotix.shotshort.main.di.DialogControlServiceImpl.MainProviderEntryPoint"}
)
public class MainProviderDeps {
}
