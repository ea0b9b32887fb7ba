/*
 * Empty class that carries the data binding build-info annotation for the app.
 */
package com.melrotix.shotshort;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class AppBindingBuildInfo {
}
