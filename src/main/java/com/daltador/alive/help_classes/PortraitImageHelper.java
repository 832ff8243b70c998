/*
 * Gives each helper one PortraitLoader, made on first request, that downloads images into the
 * session's avatars directory through the remote cache's image requests. The loader is an inner
 * class, so it uses the outer helper's environment for URL resolution, directories and the cache.
 * Any failure tells the listener to show its default.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.R;
import com.daltador.alive.common.servers.central.FileImageListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteImageArgs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;

import remote.files.RemoteFileDownloader;

public class PortraitImageHelper extends BaseServiceHolder
{
    public class PortraitLoader
    {

        /**
         * Drawable ids that callers can show as head and moments placeholders.
         */
        public static final int headPlaceholder = R.drawable.ic_head_portrait_placeholder_figure;
        public static final int momentsPlaceholder = R.drawable.ic_moments_placeholder_figure;


        PortraitLoader()
        {
        }

        public void loadImage(String url, FileImageListener fileimagelistener)
        {
            try{
                // A no-op listener takes the place of null, so the later calls need no null
                // checks.
                if (fileimagelistener == null) {
                    fileimagelistener = new FileImageListener() {

                    };
                }
                RemoteFileDownloader FileDownloader;
				// If the URL cannot be resolved or the downloader cannot be built, the listener
				// shows its default and no request is made.
				try {
					FileDownloader = new RemoteFileDownloader(getEnvironment().getUrlProvider().resolveUrl(url), getEnvironment().getUserDirectories().getAvatarsDir());
				} catch (Exception e) {
					FileDownloader = null;
				}
                if (FileDownloader != null) {
					getEnvironment().getRemoteCache().getImageRequests().request(new RemoteImageArgs(FileDownloader), fileimagelistener);
				} else {
					fileimagelistener.onShowDefault();
				}
            }catch(Exception exception){
                LogHelper.error(exception);
                if (fileimagelistener != null) {
                	fileimagelistener.onShowDefault();
                }
            }
        }

    }


    private PortraitLoader portraitLoader;

    public PortraitImageHelper(UserSessionContext session)
    {
        super(session);
    }

    public PortraitLoader getLoader()
    {
        if(portraitLoader == null)
            portraitLoader = new PortraitLoader();
        return portraitLoader;
    }
}
