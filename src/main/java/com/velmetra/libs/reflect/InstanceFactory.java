/*
 * Abstract factory: subclasses return an object for a given Class.
 */
package com.velmetra.libs.reflect;

public abstract class InstanceFactory {
    public abstract Object createInstance(Class clazz);
}
