/*
 * When c() runs, it calls f() once. f() passes the permissions as a list to context.a, and c()
 * then hands that same result list to every listener that g() returns.
 */
package app.permission

import android.content.Context
import com.fondesa.kpermissions.extension.a
import com.fondesa.kpermissions.request.a_2
import permissions.PermissionResult

class PermissionRequestImpl(private val context: Context, private val permissions: Array<String>) : a_2() {

    override fun c() {
        val results = f()
        g().forEach { listener -> listener.a(results) }
    }

    override fun f(): List<PermissionResult> = context.a(permissions.toList())
}
