/*
 * Declares a class with no members, generic over a Binder subtype.
 */
package com.daltador.alive.common.servers;

import android.os.Binder;

public class ServiceHolder <T extends Binder>
{
}
