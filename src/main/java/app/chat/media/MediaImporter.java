/*
 * Turns one account's local audio, image and video files into upload descriptors in the
 * "usermedia" folder. It queues them on the MediaUploader of the account's chat session, then
 * reports results to a MediaCallback. Images and videos first get thumbnails from the creator
 * classes; a file that is null, missing or fails is dropped. Audio is first moved into the
 * account's audio directory. Callbacks fire as soon as items are queued, not when uploads finish.
 */
package app.chat.media;

import app.messages.ImageThumbnailCreator;
import app.messages.VideoThumbnailCreator;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.hp_interfaces.SizedView;
import com.daltador.alive.hp_interfaces.ViewDimensions;

import app.dorbeno.ProfileDorbenoController;

import app.core.AppContainer;

import app.feed2.AudioClip;
import app.feed2.ImageItem;
import app.feed2.VideoItem;

import app.bundle.MediaInfo;

import ixbetia.FileDescriptorImpl;

import media.TimedText;

import java.io.File;
import java.util.List;

class MediaImporter {
   private final UserSessionContext account;
   private final ProfileDorbenoController session;
   private final AudioFileStore audioStore;

   MediaImporter(UserSessionContext account) {
      this.account = account;
      this.session = new ProfileDorbenoController(account);
      this.audioStore = new AudioFileStore(account);
   }

   /**
    * Returns null for a null or missing file. An exception from thumbnail creation is logged and
    * also gives null; loadVideo follows the same rules.
    */
   private ImageItem loadImage(File file) {
      if (file != null && file.exists()) {
         try {
            return (new ImageThumbnailCreator()).createThumbnail(this.getAccount(), file, this.getImageOptions());
         } catch (Exception e) {
            LogHelper.error(e);
            return null;
         }
      } else {
         return null;
      }
   }

   private VideoItem loadVideo(File file) {
      if (file != null && file.exists()) {
         try {
            return (new VideoThumbnailCreator()).createVideoThumbnail(this.getAccount(), file, this.getVideoOptions());
         } catch (Exception e) {
            LogHelper.error(e);
            return null;
         }
      } else {
         return null;
      }
   }

   private UserSessionContext getAccount() {
      return this.account;
   }

   private ViewDimensions getImageOptions() {
      // Both size specs come from the global AppContainer profile data, not from this importer's
      // account.
      return AppContainer.getProfileData().getSummary().getSettings().getImageSpec();
   }

   private SizedView getVideoOptions() {
      return AppContainer.getProfileData().getSummary().getSettings().getVideoSpec();
   }

   private void enqueueMessage(FileDescriptorImpl descriptor) {
      // The uploader is looked up through the account's chat session on each call, so every
      // importer queues onto that session's single uploader.
      this.getAccount().getChatSession().getMediaUploader().upload(descriptor);
   }

   public ProfileDorbenoController getSession() {
      return this.session;
   }

   public void sendAudio(TimedText recording, MediaCallback callback) {
      // The recording is moved first, so absolutePath and getFile below are read after the move
      // into the audio directory.
      this.audioStore.saveAudio(recording);
      MediaInfo info = (new MediaInfo()).setFullUrl(recording.absolutePath()).setDuration(recording.getDuration()).setName(recording.getFile().getName()).setFileType(2);
      FileDescriptorImpl descriptor = new FileDescriptorImpl(info, "usermedia");
      descriptor.setInfo(info);
      this.enqueueMessage(descriptor);
      // The clip is built from the recording and handed to the callback right after queuing, while
      // the upload may still be running.
      AudioClip clip = AudioClip.createEmpty();
      clip.setDuration(recording.getDuration());
      clip.setUrl(recording.getFile().getAbsolutePath());
      callback.onItemReady(clip);
   }

   public void importImages(List files, MediaCallback callback) {
      MediaImporter importer = this;
      // All thumbnails are built before any upload is queued; a file whose thumbnail fails is left
      // out. The callback receives this same list.
      List images = Functions.filter(Functions.map(files, file -> importer.loadImage((File) file)), image -> image != null);

      for (ImageItem image : (List<ImageItem>) images) {
         // Images are queued with file type 1 and both the full and thumbnail URLs.
         MediaInfo info = (new MediaInfo()).setFullUrl(image.getFileUrl()).setThumbUrl(image.getThumbUrl()).setFileType(1);
         this.enqueueMessage(new FileDescriptorImpl(info, "usermedia"));
      }

      // Only images whose thumbnails succeeded are passed on. For example, three files where one
      // is missing give two queued uploads and a list of two.
      callback.onBatchSent(images);
   }

   public void importVideos(List files, MediaCallback callback) {
      MediaImporter importer = this;
      // Videos are filtered the same way: a null or failed thumbnail drops the file.
      List videos = Functions.filter(Functions.map(files, file -> importer.loadVideo((File) file)), item -> item != null);

      for (VideoItem item : (List<VideoItem>) videos) {
         // Videos use file type 4 and local paths for both the video and its thumbnail.
         MediaInfo info = (new MediaInfo()).setFullUrl(item.getLocalVideoPath()).setThumbUrl(item.getLocalThumbPath()).setFileType(4);
         FileDescriptorImpl descriptor = new FileDescriptorImpl(info, "usermedia");
         descriptor.setInfo(info);
         this.enqueueMessage(descriptor);
      }

      // Videos are reported through onBatchLoaded, while images use onBatchSent.
      callback.onBatchLoaded(videos);
   }
}
