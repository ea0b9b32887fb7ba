/*
 * Reads and writes fields, finds and invokes methods and picks constructors from the runtime
 * classes of the arguments. Matching boxes primitives on both sides and compares each argument
 * class with a declared parameter type, and the NullPlaceholder class stands in for a null
 * argument. findMethod, invokeMethod and newInstance2 try an exact lookup first, then filter
 * candidates with this matching and sort them so the most specific one is used. Field helpers make
 * the field accessible for the call and then restore the old flag.
 */
package com.draledor.base.ext.ktx

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * 判定实参类型能否匹配声明的参数类型 [v]。
 * 基本类型按包装类型比较；[NullPlaceholder] 的 Class 可匹配任意参数类型。
 */
internal fun Array<Class<*>>.matchesParamTypes(v: Array<Class<*>>): Boolean {
    // A size mismatch fails at once, which keeps the indexed loop in range for both arrays.
    if (this.size != v.size) return false
    this.forEachIndexed { i, c ->
        val l = wrapperType(c)
        val r = wrapperType(v[i])
        // Example: an Integer argument against a declared int parameter boxes both to Integer and
        // matches, and a String matches a declared Object.
        if (l != NullPlaceholder::class.java && !r!!.isAssignableFrom(l!!))
            return false
    }
    return true
}

/**
 * 获取值自身
 */
@Suppress("UNCHECKED_CAST")
public fun Class<*>.getFieldValue(fieldName: String, self: Any? = null): Any? {
    // getDeclaredField looks only at this class and not at its superclasses; a null self reads a
    // static field.
    val target = this.getDeclaredField(fieldName)
    val pre = target.isAccessible
    target.isAccessible = true
    val obj = target.get(self)
    target.isAccessible = pre
    return obj
}

/**
 * 尝试寻找指定的方法，默认首先从 [Class.getMethods] 中查找，
 * 接着从当前类及各父类的 [Class.getDeclaredMethods] 中查找。
 *
 * 方法不存在时返回 null。
 *
 */
public fun Class<*>.findMethod(name: String, types: Array<Class<*>>): Method? {
    return try {
        // 首先从 Class.getMethods 中查找
        val method = this.methods
            .asSequence()
            .filter {
                // Public methods, including inherited ones, are searched first.
                MethodMatcher(it, name, types)
            }
            .sortedWith { o1, o2 ->
                compareMethodsBySpecificity(o1, o2)
            }
            .toList()
            .takeIf {
                it.isNotEmpty()
            }
            ?.get(0)

        // 然后回退尝试从 Class.getDeclaredMethods 中查找
        method ?: generateSequence(this) {
            // The search climbs from this class through each superclass until superclass is null,
            // and find stops at the first class that declares a match.
            it.superclass
        }.map { clz ->
            clz.declaredMethods?.asSequence()?.filter {
                MethodMatcher(it, name, types)
            }?.sortedWith { o1, o2 ->
                compareMethodsBySpecificity(o1, o2)
            }?.toList()?.takeIf {
                it.isNotEmpty()
            }?.get(0)
        }.find {
            it != null
        }
    } catch (ex: Exception) {
        // Any reflection failure here gives null instead of an exception.
        null
    }
}

private fun compareMethodsBySpecificity(o1: Method, o2: Method): Int {
    val o1ParamTypes = o1.parameterTypes
    val o2ParamTypes = o2.parameterTypes
    val length = o1ParamTypes.size
    for (i in 0 until length) {
        if (o1ParamTypes[i] != o2ParamTypes[i]) {
            val wrapperO1 = wrapperType(o1ParamTypes[i])!!
            val wrapperO2 = wrapperType(o2ParamTypes[i])!!
            // If o1's type is a supertype of o2's, o1 sorts later. For example, Object against
            // String gives 1, so the String overload comes first. Only the first differing
            // parameter decides, and both methods passed the same arity check.
            return if (wrapperO1.isAssignableFrom(wrapperO2)) 1 else -1
        }
    }
    return 0
}

/**
 * 获取值自身
 */
@Suppress("UNCHECKED_CAST")
public fun Field.getFieldValueOrDefault(obj: Any?, default: Any? = null): Any? {
    // A null field value gives back the default.
    if (this.isAccessible) return get(obj) ?: default
    val pre = this.isAccessible
    this.isAccessible = true
    val ret = get(obj) ?: default
    this.isAccessible = pre
    return ret
}

/**
 * 设置值
 */
@Suppress("UNCHECKED_CAST")
public fun Class<*>.setFieldValue(fieldName: String, v: Any?) {
    val target = this.getDeclaredField(fieldName)
    val pre = target.isAccessible
    target.isAccessible = true
    // A null target object means only a static field can be set.
    target.set(null, v)
    target.isAccessible = pre
}

/**
 * 设置值
 */
@Suppress("UNCHECKED_CAST")
public fun Field.setFieldValueOn(obj: Any, v: Any?) {
    if (this.isAccessible) {
        this.set(obj, v)
        return
    }
    val pre = this.isAccessible
    this.isAccessible = true
    this.set(obj, v)
    this.isAccessible = pre
}

private fun wrapperType(c: Class<*>?): Class<*>? {
    return if (c == null) {
        null
    } else when {
        c.isPrimitive -> when (c) {
            Int::class.javaPrimitiveType -> Int::class.javaObjectType
            Boolean::class.javaPrimitiveType -> Boolean::class.javaObjectType
            Float::class.javaPrimitiveType -> Float::class.javaObjectType
            Double::class.javaPrimitiveType -> Double::class.javaObjectType
            Long::class.javaPrimitiveType -> Long::class.javaObjectType
            Short::class.javaPrimitiveType -> Short::class.javaObjectType
            Byte::class.javaPrimitiveType -> Byte::class.javaObjectType
            Char::class.javaPrimitiveType -> Char::class.javaObjectType
            // void maps to the Void class, and any other primitive is returned unchanged.
            Void.TYPE -> Void::class.java
            else -> c
        }
        else -> c
    }
}

/**
 * 调用方法，方法不存在时返回 null。
 */
public fun Class<*>.invokeMethod(
    obj: Any,
    methodName: String,
    vararg args: Any
): Any? {
    // 首先从 public 方法中查找，然后从当前类及各父类声明的方法中查找。
    val method = ArrayList<Class<*>>(args.size).run {
            args.forEach {
                // These are runtime classes, so primitive arguments appear as their wrapper
                // classes.
                add(it.javaClass)
            }
            this
        }.toTypedArray().run {
            try {
                // getMethod needs an exact match on a public method, inherited ones included.
                this@invokeMethod.getMethod(methodName, *this)
            } catch (ex: NoSuchMethodException) {
                generateSequence(this@invokeMethod) {
                    it.superclass
                }.map { clz ->
                    try {
                        clz.getDeclaredMethod(methodName, *this)
                    } catch (ex: Exception) {
                        null
                    }
                }.lastOrNull {
                    it != null
                }
            }
        }

    return try {
        if (method != null) {
            method.isAccessible = true
            method.invoke(obj, *args)
        } else findMethod(
            methodName,
            ArrayList<Class<*>>(args.size).run {
                args.forEach {
                    add(it.javaClass)
                }
                this
            }.toTypedArray()
        )?.apply { isAccessible = true }?.invoke(obj, *args)
    } catch (e: NoSuchMethodException) {
        null
    }
}

/**
 * 以 [args] 创建实例；值为 null 的参数以 [NullPlaceholder] 的 Class 参与构造方法的匹配。
 */
public fun Class<*>.newInstance2(vararg args: Any?): Any? {
    val argsClz: List<Class<*>> = args.map {
        // A null argument contributes the NullPlaceholder class, which no exact lookup can match.
        it?.javaClass ?: NullPlaceholder::class.java
    }
    /// 首先查询到完全匹配的构造方法，如果她存在的话
    return try {
        val ctx = getDeclaredConstructor(*argsClz.toTypedArray())
        ctx.newInstance(*args)
    } catch (ex: NoSuchMethodException) {
        /// 无完全匹配方法
        // 进一步查询到所有可能匹配的方法，然后进行候选列表
        this.declaredConstructors.mapNotNull {
            if (argsClz.toTypedArray().matchesParamTypes(it.parameterTypes))
                it
            else
                null
        }.toMutableList().apply {
            // With no candidate left, an IllegalArgumentException is thrown.
            if (isEmpty()) throw IllegalArgumentException("No matching constructor was found.")
            // 从候选列表中取出一个基本类型参数最少的构造方法
            sortWith(Comparator { o1, o2 ->
                var count1 = 0
                var count2 = 0
                // Every candidate has as many parameters as there are args, so indexing o2 with
                // o1's indices stays in range. For example, (String, int) counts 1 and (String,
                // Integer) counts 0, so the Integer constructor is chosen.
                o1.parameterTypes.forEachIndexed { i, c ->
                    if (c.isPrimitive)
                        count1++
                    if (o2.parameterTypes[i].isPrimitive)
                        count2++
                }
                count1.compareTo(count2)
            })
        }.first().newInstance(*args)
    }
}

public fun Class<*>.withClass(block: (Class<*>)-> Unit) {
    block(this)
}

public inline fun <reified T> T.withClassOfType(block: (Class<*>)-> Unit) {
    // Uses the static type T fixed at the call site, not the runtime class of the receiver.
    block(T::class.java)
}

public fun withLoadedClass(className: String, classLoader: ClassLoader, block: (Class<*>)-> Unit) {
  // Passing true makes the class initialize as it is loaded.
  Class.forName(className, true, classLoader).withClass(block)
}

/**
 * 通过 [Class.forName] 加载 [className] 指定的类，并交给 [block] 处理。
 */
public fun withClassForName(className: String, block: (Class<*>)-> Unit) {
    Class.forName(className).withClass(block)
}
