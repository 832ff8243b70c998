package com.daltador.alive.common.servers.central;

import com.daltador.alive.common.properties.IPropertyMapListener;

/**
 * Implements IPropertyMapListener with Object for both type arguments; declares no members.
 */
class ProfileData$2 implements IPropertyMapListener<Object, Object>
{
}
