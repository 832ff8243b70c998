/*
 * Uses the same soft-reference fan-out as the file connector, but for icon bitmaps: the single
 * MarkerInterface returned by getImageListener passes each loaded drawable to every live
 * registered view.
 */
package com.daltador.alive.models;

import android.graphics.drawable.BitmapDrawable;

import com.daltador.alive.common.models.IconListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteImageArgs;
import com.daltador.alive.help_classes.MarkerInterface;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class ViewImageConnector<T extends IconListener> {
    private List<SoftReference<T>> _views = new ArrayList<>();
    private MarkerInterface _imageListener;

    public void addView(T view) {
        if (!setView(null, view)) {
            // Appended only when setView found no empty or cleared slot to reuse, so the list
            // never shrinks.
            _views.add(new SoftReference<>(view));
        }
    }

    public void compareAndResetView(T view) {
        setView(view, null);
    }

    public MarkerInterface getImageListener() {
        if (_imageListener == null) {
            _imageListener = new MarkerInterface() {
                @Override
                public void onImageChanged(BitmapDrawable result, RemoteImageArgs args) {
                    // The args value is not forwarded; every live view receives the same drawable.
                    for (SoftReference<T> viewHolder : _views) {
                        T imageView = viewHolder.get();
                        if (imageView != null) {
                            imageView.onIconLoaded(result);
                        }
                    }
                }
            };
        }
        return _imageListener;
    }

    /**
     * Identity match on the first slot whose referent equals viewOld; a null viewOld matches
     * cleared slots too.
     */
    public boolean setView(T viewOld, T viewNew) {
        for (int i = 0; i < _views.size(); i++) {
            SoftReference<T> current = _views.get(i);
            if (current.get() == viewOld) {
                _views.set(i, new SoftReference<>(viewNew));
                return true;
            }
        }
        return false;
    }
}
