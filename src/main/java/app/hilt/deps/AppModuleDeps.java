/*
 * Installs AppModule in Hilt's SingletonComponent, so its bindings are shared across the whole
 * application lifetime.
 */
package app.hilt.deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        modules = {"com.melrotix.shotshort.common.di.AppModule"},
        components = {"dagger.hilt.components.SingletonComponent"}
)
public class AppModuleDeps {
}
