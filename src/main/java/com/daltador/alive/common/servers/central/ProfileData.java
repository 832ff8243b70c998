/*
 * Declares an abstract class with no members of its own, nesting two package-private listener
 * classes typed over Object, one for single properties and one for property maps.
 */
package com.daltador.alive.common.servers.central;

import com.daltador.alive.common.properties.IPropertyListener;
import com.daltador.alive.common.properties.IPropertyMapListener;

public abstract class ProfileData
{

    static class ObjectPropertyListener implements IPropertyListener<Object>
    {
    }

    static class ObjectPropertyMapListener implements IPropertyMapListener<Object, Object>
    {
    }
}
