/*
 * Answers TheRouter service lookups for four contract interfaces by calling this module's provider
 * functions. The interceptor is asked once per lookup, and a class it does not recognise yields
 * null.
 */
package a;

import android.content.Context;

import androidx.annotation.Keep;

import com.melrotix.shotshort.common.contract.IDialogControlService;
import com.melrotix.shotshort.common.contract.IGooglePayService;
import com.melrotix.shotshort.common.contract.IUserinfoService;
import com.melrotix.shotshort.common.contract.IWatchRecordService;
import com.therouter.flow.Digraph;
import com.therouter.inject.Interceptor;

/**
 * The class TheRouter's annotation processor writes for this module's @ServiceProvider functions:
 * TheRouter.get(X.class) asks it for an X. With no TheRouter plugin or dex scan to find it,
 * BaseApplication.onCreate adds it through TheRouter.getRouterInject().addInterceptor(...).
 */
@Keep
public class ServiceProvider__TheRouter__app implements Interceptor {

    /**
     * Returns a new instance from the module's provider function for clazz, or null for any
     * other class.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T interception(Class<T> clazz, Object... params) {
        // The class is compared with equals, so only the exact interface object matches; a subtype
        // or supertype falls through to null. The params argument is ignored.
        Object obj = null;
        if (IUserinfoService.class.equals(clazz)) {
            obj = app.login.provider.UserInfoServiceProviderKt.provideUserInfoService();
        } else if (IDialogControlService.class.equals(clazz)) {
            obj = app.dialog.DialogServiceProviderKt.createDialogService();
        } else if (IWatchRecordService.class.equals(clazz)) {
            obj = app.zalrinex.WatchRecordServiceProviderKt.createWatchRecordService();
        } else if (IGooglePayService.class.equals(clazz)) {
            obj = com.melrotix.shotshort.profile.di.GooglePayServiceFactoryKt.createGooglePayService();
        }
        // This cast is unchecked. A null from a provider and an unmatched class both come back as
        // null, and nothing here checks that the provider's result implements clazz.
        return (T) obj;
    }

    /**
     * This module declares no @FlowTask.
     */
    @Override
    public void initFlowTask(Context context, Digraph digraph) {
    }
}
