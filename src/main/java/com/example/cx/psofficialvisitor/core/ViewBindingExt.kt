/*
 * Creates a view binding by reflection, finding the binding class from the receiver's generic
 * superclass and calling that class's static inflate method. Both overloads share the class search
 * and the invocation.
 */
package com.example.cx.psofficialvisitor.core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * 通过泛型参数反射创建 ViewBinding：沿父类链向上找到第一个以 ViewBinding 为类型参数的父类，
 * 调用该 Binding 类的静态 inflate 方法
 */
fun <VB : ViewBinding> Any.inflateWithGeneric(inflater: LayoutInflater): VB {
    val bindingClass = findBindingClass(javaClass)
    return invokeInflate(bindingClass.getMethod("inflate", LayoutInflater::class.java), inflater)
}

fun <VB : ViewBinding> Any.inflateWithGeneric(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): VB {
    val bindingClass = findBindingClass(javaClass)
    val method = bindingClass.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    )
    return invokeInflate(method, inflater, parent, attach)
}

private fun findBindingClass(start: Class<*>): Class<*> {
    // Walks upward from the runtime class; for MainActivity, BaseVbActivity<ActivityMainBinding>
    // yields ActivityMainBinding. Only concrete Class arguments count, the first match wins, and
    // reaching Object throws IllegalArgumentException.
    var clazz: Class<*>? = start
    while (clazz != null && clazz != Any::class.java) {
        val type = clazz.genericSuperclass
        if (type is ParameterizedType) {
            for (argument in type.actualTypeArguments) {
                if (argument is Class<*> && ViewBinding::class.java.isAssignableFrom(argument)) {
                    return argument
                }
            }
        }
        clazz = clazz.superclass
    }
    throw IllegalArgumentException("No ViewBinding type argument found in the superclasses of ${start.name}")
}

@Suppress("UNCHECKED_CAST")
private fun <VB : ViewBinding> invokeInflate(method: java.lang.reflect.Method, vararg args: Any?): VB {
    try {
        return method.invoke(null, *args) as VB
    } catch (e: InvocationTargetException) {
        // Rethrows the inflate method's own exception, such as a missing-view
        // NullPointerException, instead of the reflection wrapper.
        throw e.targetException ?: e
    }
}
