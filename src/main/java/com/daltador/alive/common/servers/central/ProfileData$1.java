package com.daltador.alive.common.servers.central;

import com.daltador.alive.common.properties.IPropertyListener;

/**
 * Implements IPropertyListener with Object as its type argument; declares no members.
 */
class ProfileData$1 implements IPropertyListener<Object>
{
}
