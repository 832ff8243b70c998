/*
 * Empty abstract Binder that also implements IInterface; subclasses supply everything.
 */
package app.referrer;

import android.os.Binder;
import android.os.IInterface;

public abstract class InstallReferrerStub extends Binder implements IInterface {
}
