/*
 * Collects two photos for a DocumentUpload, the document's front and one of the user with the
 * document, and reports back, cancel, submit and progress to a VerifyUploadListener. Tapping a
 * slot (type 0 front, type 1 user with document) opens a camera/gallery sheet, which stores that
 * slot type on the bound document as the image initiator and launches the shared ImagePicker.
 * Activity results are forwarded to the picker, whose callback writes the file path into the
 * document field matching the initiator and then calls updateUi. updateUi redraws the title and
 * both slots from the document and enables submit only when both slots hold an existing photo
 * file.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.interfaces.IFragmentBase;
import com.daltador.alive.common.ui.popup_menu.BottomSheetMenuDialog;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.ImagePicker;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.StoragePaths;
import com.daltador.alive.ui.activities.ActivityVerifyDocument;
import com.soundcloud.android.crop.Crop;

import app.model3.DocumentUpload;

import java.io.File;

public class VerifyDocumentFragment extends BaseAccountFragment implements IFragmentBase, View.OnClickListener {

	public interface VerifyUploadListener {
		void onYouAboutClicked();
		void onFrontAboutClicked();
		void onCancel();
		void onSubmit(DocumentUpload document);
		void onBack();
		void progress(boolean active);
	}

	/**
	 * One photo slot. It shows either the about panel with an add button or the chosen photo with
	 * an edit button, and keeps its root at a capped width with a 16:9 height.
	 */
	private class UploadSlot implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {

		private final int slotType;
		private final View slotRoot;
		private View aboutPanel;
		private View aboutButton;
		private ImageView photoView;
		private ImageView tutorialView;
		private ImageView choosePhotoButton;
		private int maxWidth;
		private int lastWidth;
		private int minHeight;
		private String photoPath;

		UploadSlot(View slotRoot, int slotType) {
			this.slotType = slotType;
			maxWidth = ContextHelper.getResources().getDimensionPixelSize(R.dimen.upload_doc_max_width);
			minHeight = ContextHelper.getResources().getDimensionPixelOffset(R.dimen.upload_doc_min_height);
			this.slotRoot = slotRoot;

			bindViews(slotRoot);
			bindListeners();
		}

		private void bindListeners() {
			aboutPanel.setOnClickListener(this);
			aboutButton.setOnClickListener(this);
			choosePhotoButton.setOnClickListener(this);
			// The layout listener stays registered, so onGlobalLayout re-sizes the slot whenever
			// its width changes.
			slotRoot.getViewTreeObserver().addOnGlobalLayoutListener(this);
		}

		private void bindViews(View root) {
			aboutPanel = root.findViewById(R.id.pnlAbout);
			aboutButton = root.findViewById(R.id.btnAbout);
			photoView = (ImageView) root.findViewById(R.id.imgPhoto);
			tutorialView = (ImageView) root.findViewById(R.id.imgTutorial);
			choosePhotoButton = (ImageView) root.findViewById(R.id.btnChoosePhoto);
		}

		public int getSlotType() {
			return slotType;
		}

		boolean isMissingPhoto() {
			return TextUtils.isEmpty(photoPath);
		}

		/**
		 * A null or empty path means no photo. A path whose file no longer exists is dropped, so
		 * isMissingPhoto then reports true and submit stays disabled. If decoding returns null,
		 * the path is kept and the photo view keeps whatever image it had.
		 */
		void setPhoto(String filePath) {
			this.photoPath = filePath;

			if (!TextUtils.isEmpty(filePath)) {
				File photoFile = new File(photoPath);
				if (photoFile.exists()) {
					Bitmap photoMap = ImageLoader.loadFileSized(photoFile, 500, 500);
					if (photoMap != null) {
						photoView.setImageBitmap(photoMap);
					}
				}
				else {
					photoPath = null;
				}
			}

			if (TextUtils.isEmpty(photoPath)) {
				aboutPanel.setVisibility(View.VISIBLE);
				photoView.setVisibility(View.GONE);
				choosePhotoButton.setImageBitmap(ImageLoader.loadDrawable(R.drawable.ic_verify_upload_add));
			}
			else {
				photoView.setVisibility(View.VISIBLE);
				aboutPanel.setVisibility(View.GONE);
				choosePhotoButton.setImageBitmap(ImageLoader.loadDrawable(R.drawable.ic_verify_upload_edit));
			}
		}

		@Override
		public void onClick(View v) {
			// The panel and the choose button both open the photo menu for this slot. The about
			// button instead notifies the listener, the front or the you-and-document variant by
			// slot type.
			if (v.getId() == aboutPanel.getId() || v.getId() == choosePhotoButton.getId()) {
				showPhotoMenu(getSlotType());
			}
			else if (v.getId() == aboutButton.getId()) {
				if (slotType == 0) {
					if (listener != null) {
						listener.onFrontAboutClicked();
					}
				}
				else if (slotType == 1) {
					if (listener != null) {
						listener.onYouAboutClicked();
					}
				}
			}
		}

		@Override
		public void onGlobalLayout() {
			// Width is capped at maxWidth; height is 9/16 of that width but at least minHeight. A
			// width of 1600 with a cap of 800 gives 800 by 450. Once the root is laid out at the
			// stored width, this branch is skipped, so layouts are not requested over and over.
			if (slotRoot.getWidth() != lastWidth) {
				lastWidth = Math.min(slotRoot.getWidth(), maxWidth);

				int relSize = (int) (lastWidth / (16f) * 9);
				int relSizeFinal = relSize < minHeight ? minHeight : relSize;
				ViewGroup.LayoutParams params = slotRoot.getLayoutParams();
				params.width = lastWidth;
				params.height = relSizeFinal;
				slotRoot.setLayoutParams(params);
				slotRoot.requestLayout();
			}
		}
	}

	private TextView title;
	private View backButton;
	private View cancelButton;
	private View submitButton;
	private UploadSlot frontSlot;
	private UploadSlot backSlot;

	/**
	 * Set by the host through setListener. Every call on it is null-checked, so without a listener
	 * events are dropped.
	 */
	private VerifyUploadListener listener;

	private ImagePicker photoPicker;
	private ImagePicker.ResultCallback2 photoPickerListener = new ImagePicker.ResultCallback2() {

		@Override
		public void onImageResult(boolean changed, File imageFile, boolean cropped) {
			// Results that report no change, or whose file is missing, are ignored.
			if (changed && imageFile != null) {
				if (imageFile.exists()) {
					// When no document was bound, one is taken from the host if getActivity() returns an
					// ActivityVerifyDocument. Without a document the picked file is ignored.
					if (document == null) {
						FragmentActivity host = getActivity();
						if (host instanceof ActivityVerifyDocument) {
							document = ((ActivityVerifyDocument) host).getDocument();
						}
					}

					if (document != null) {
						// The initiator was set by showPhotoMenu from the tapped slot's type. Any
						// other value leaves the document unchanged, but the UI is still
						// refreshed.
						if (document.getChooseImageInitiator() == 0) {
							document.setPhotoFront(imageFile.getAbsolutePath());
						} else if (document.getChooseImageInitiator() == 1) {
							document.setPhotoYouAndDoc(imageFile.getAbsolutePath());
						}

						updateUi();
					}
				}
			}
		}

		@Override
		public void onLoadingChanged(boolean active) {
			if (listener != null) {
				listener.progress(active);
			}
		}
	};

	private DocumentUpload document;
	private BottomSheetMenuDialog menuDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_verifydocupload, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bindViews(view);
		bindButtons();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request codes handled by the photo picker
		if (requestCode == 1 || requestCode == 2 ||
				requestCode == 4 || requestCode == 5 ||
				requestCode == 6 || requestCode == Crop.REQUEST_CROP) {
			try {
				// Picker errors are logged and not rethrown.
				getPhotoPicker().onActivityResult(requestCode, resultCode, data);
			} catch (Exception e) {
				ErrorLogger.error(e);
			}
		}
	}

	/**
	 * Created once and reused, so onActivityResult forwards results to the same picker that
	 * started the request. Output files are named after the session's user id in the temp
	 * directory, with cropping on and editing off.
	 */
	public ImagePicker getPhotoPicker() {
		if (photoPicker == null) {
			ImagePicker.PathProvider provider = new ImagePicker.PathProvider() {

				@Override
				public String createFileName() {
					return getAccountSession().getUserId();
				}

				@Override
				public File getOutputDir() {
					return StoragePaths.getTempDirFile();
				}
			};

			photoPicker = new ImagePicker(this, provider, photoPickerListener).setEditEnabled(false).setCropEnabled(true).setDirectory(StoragePaths.getTempDir()).setCompression(1280, Bitmap.CompressFormat.JPEG);
		}

		return photoPicker;
	}

	// Routes the back key to the listener
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is consumed; other keys return false for default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}

		return false;
	}

	/**
	 * Cancel is hidden here. updateUi is called so that a document bound before the view existed
	 * is shown now.
	 */
	private void bindButtons() {
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		cancelButton.setVisibility(View.GONE);
		updateUi();
	}

	private void bindViews(View root) {
		title = (TextView) root.findViewById(R.id.txtHeader);
		backButton = root.findViewById(R.id.btnBack);
		cancelButton = root.findViewById(R.id.btnCancel);
		submitButton = root.findViewById(R.id.btnSubmit);
		frontSlot = new UploadSlot(root.findViewById(R.id.pnlFrontRoot), 0);
		backSlot = new UploadSlot(root.findViewById(R.id.pnlYouAndDocRoot), 1);
	}

	private void onBackPressed() {
		if (listener != null) {
			listener.onBack();
		}
	}

	/**
	 * Does nothing without a bound document or a current activity, or while a sheet is already
	 * open. menuDialog is cleared on dismissal or when show fails, so the next tap can open a new
	 * sheet.
	 */
	private void showPhotoMenu(int slotType) {
		Activity host = ProgramControllerHelper.getController().getCurrentActivity();
		if (document != null && host != null && menuDialog == null) {
			document.setChooseImageInitiator(slotType);
			menuDialog = new BottomSheetMenuDialog(new BottomSheetMenuDialog.IMenuListener() {

				@Override
				public void onItemSelected(int id) {
					try {
						ImagePicker picker = getPhotoPicker();

						// Item 0 takes a camera photo with a locked crop aspect; item 1 picks from
						// the gallery with a free aspect. Failures are only logged.
						if (id == 0) {
							picker.setAspectLocked(true).takePhoto();
						} else if (id == 1) {
							picker.setAspectLocked(false).pickCroppableImage();
						}
					} catch (Exception e) {
						ErrorLogger.error(e);
					}
				}

				@Override
				public void onMenuDismissed() {
					menuDialog = null;
				}
			});

			menuDialog.addItem(0, R.drawable.ic_chat_camera, ContextHelper.getString(R.string.camera));
			menuDialog.addItem(1, R.drawable.ic_chat_gallery, ContextHelper.getString(R.string.gallery));

			try {
				menuDialog.show(host);
			} catch (Exception e) {
				menuDialog = null;
				ErrorLogger.error(e);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == cancelButton.getId()) {
			if (listener != null) {
				listener.onCancel();
			}
		} else if (v.getId() == backButton.getId()) {
			onBackPressed();
		} else if (v.getId() == submitButton.getId()) {
			if (listener != null) {
				listener.onSubmit(document);
			}
		}
	}

	private void updateUi() {
		// Skipped until bindViews has run, because cancelButton and title are set there;
		// bindButtons then calls updateUi again. Doc types other than 1, 2, 4 and 8 leave the
		// title unchanged.
		if (document != null && cancelButton != null) {
			if (document.getDocType() == 1) {
				title.setText(ContextHelper.getString(R.string.upload_identity_card));
			} else if (document.getDocType() == 2) {
				title.setText(ContextHelper.getString(R.string.upload_passport));
			} else if (document.getDocType() == 4) {
				title.setText(ContextHelper.getString(R.string.upload_driver_license));
			} else if (document.getDocType() == 8) {
				title.setText(ContextHelper.getString(R.string.upload_other_doc));
			}

			frontSlot.setPhoto(document.getPhotoFront());
			backSlot.setPhoto(document.getPhotoYouAndDoc());

			// Submit needs both photos; a slot whose file was dropped in setPhoto counts as
			// missing.
			submitButton.setEnabled(!(frontSlot.isMissingPhoto() || backSlot.isMissingPhoto()));
		}
	}

	/**
	 * May be called before or after the view exists. The UI is drawn now, or later when
	 * bindButtons runs.
	 */
	public void bindDocument(DocumentUpload upload) {
		document = upload;
		updateUi();
	}

	public void setListener(VerifyUploadListener listener) {
		this.listener = listener;
	}
}
