package com.draledor.base.ext.ktx

/**
 * 类标记：参数值为 null 时，以本类的 Class 代替其类型参与反射时的参数类型匹配。
 */
internal class NullPlaceholder
