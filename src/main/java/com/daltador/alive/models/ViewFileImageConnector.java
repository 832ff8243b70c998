/*
 * Fans out file-image events from one lazily created FileImageListener to views held by soft
 * references, so a view need not unregister before it is collected. addView and
 * compareAndResetView both go through setView's slot replacement, and the listener loops over the
 * same list on each event, skipping slots whose view is gone.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.servers.central.FileImageListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import app.ui.views.RemoteFileListener;

public class ViewFileImageConnector<T extends RemoteFileListener> {
    private List<SoftReference<T>> _views = new ArrayList<>();
    private FileImageListener _imageListener;

    /**
     * Reuses the first free slot, whether cleared by the collector or reset to null, and appends
     * only when there is none; adding one view twice gives it two slots.
     */
    public void addView(T view) {
        if (!setView(null, view)) {
            _views.add(new SoftReference<>(view));
        }
    }

    public void compareAndResetView(T view) {
        setView(view, null);
    }

    public FileImageListener getImageListener() {
        if (_imageListener == null) {
            // Created once and cached; each event calls super first, then forwards to every live
            // view.
            _imageListener = new FileImageListener() {
                @Override
                public void onDownloaded(RemoteFileArgs args) {
                    super.onDownloaded(args);
                    for (SoftReference<T> viewHolder : _views) {
                        T imageView = viewHolder.get();
                        if (imageView != null) {
                            imageView.onFileSelected(args);
                        }
                    }
                }

                @Override
                public void onShowDefault() {
                    super.onShowDefault();
                    for (SoftReference<T> viewHolder : _views) {
                        T imageView = viewHolder.get();
                        if (imageView != null) {
                            imageView.onDismissed();
                        }
                    }
                }

                @Override
                public void onShowResource(int resourceId) {
                    super.onShowResource(resourceId);
                    for (SoftReference<T> viewHolder : _views) {
                        T imageView = viewHolder.get();
                        if (imageView != null) {
                            imageView.onPageChanged(resourceId);
                        }
                    }
                }
            };
        }
        return _imageListener;
    }

    /**
     * Matches by reference identity and replaces only the first hit; a null viewOld matches any
     * cleared slot. Returns false and changes nothing when no slot matches.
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
