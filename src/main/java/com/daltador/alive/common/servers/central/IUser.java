/*
 * Declares an interface adding no members to Parcelable, so implementers supply only Parcelable's
 * methods.
 */
package com.daltador.alive.common.servers.central;

import android.os.Parcelable;

public interface IUser extends Parcelable
{
}
