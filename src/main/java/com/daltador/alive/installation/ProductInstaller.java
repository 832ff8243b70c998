/*
 * Downloads one product package and installs it, keeping progress on a DownloadEntry so a later
 * run can resume. run resets the entry, deletes any installed copy and recreates the target
 * directories. It then has the download manager's request stream the package into readStream.
 * readStream checks free space, reads or reuses the header and scheme string, and lets a
 * StreamSplitter write the rest, reporting each file to onProgress. installProduct then stores the
 * product and its synced data; on any error run picks a state code and re-queues the entry.
 */
package com.daltador.alive.installation;

import android.os.StatFs;

import com.daltador.alive.common.entities.products.IProduct;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.installation.EErrorCause;
import com.daltador.alive.common.installation.FileEntry;
import com.daltador.alive.common.installation.HandlersConnector;
import com.daltador.alive.common.installation.Header;
import com.daltador.alive.common.installation.IFileRequest;
import com.daltador.alive.common.installation.InstallationException;
import com.daltador.alive.common.installation.StreamSplitter;
import com.daltador.alive.common.rest.response.IStreamReader;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;

import app.chat3.ProductInstallManager;

import alive.dao.ProductDao;

import app.download2.DownloadEntry;
import app.download2.EntryTreeBuilder;
import app.download2.GameSync;
import app.download2.ProductRemover;
import app.download2.ProfileSync;
import app.download2.WordSync;

import product.Product;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedByInterruptException;
import java.nio.charset.Charset;

public class ProductInstaller implements Runnable, StreamSplitter.IProgressListener, IStreamReader {

	private final DownloadEntry installation;
	private final ProductInstallManager downloader;
	private UserSessionContext session;
	private InstallationException failure;

	public ProductInstaller(DownloadEntry product, ProductInstallManager downloader, UserSessionContext session) {
		this.installation = product;
		this.downloader = downloader;
		this.session = session;
	}

	/**
	 * Records the error in failure and throws it unchecked. It never returns, so code after an if
	 * that calls it runs only when the check passed.
	 */
	private void fail(EErrorCause cause) {
		throw sneakyThrow(failure = new InstallationException(cause));
	}

	/**
	 * Called from onProgress, so interrupting the thread stops the split at the next progress
	 * report.
	 */
	private void checkCancelled() throws InstallationException {
		final Thread t = Thread.currentThread();
		if (t.isInterrupted())
			throw new InstallationException(EErrorCause.CANCELLED);
	}

	/**
	 * An existing path is kept; a failed mkdirs is reported as PAUSE.
	 */
	private void ensureDirectory(File dir) throws InstallationException {
		if (!dir.exists()) {
			if (!dir.mkdirs())
				throw new InstallationException(EErrorCause.PAUSE);
		}
	}

	/**
	 * All four syncs share one connector and product id and are registered before any stage runs.
	 * The stages then go in a fixed order: file tree, games, profiles, words. Any exception
	 * triggers the dao's add2 and one call per sync, and is then replaced by BAD_DATABASE.
	 */
	private static void installProduct(IProduct product, UserSessionContext session) throws Exception {
		ProductDao dao = session.getProfileServices().getPhotoStore();
		dao.insertChecked(product);
		HandlersConnector connector = new HandlersConnector();
		final int productId = product.getId();
		EntryTreeBuilder fileSync = new EntryTreeBuilder(productId, connector, session);
		connector.register(fileSync);

		GameSync gameSync = new GameSync(productId, connector, session);
		connector.register(gameSync);

		ProfileSync profileSync = new ProfileSync(productId, connector, session);
		connector.register(profileSync);

		WordSync wordSync = new WordSync(productId, connector, session);
		connector.register(wordSync);

		try {
			fileSync.buildTree();
			fileSync.saveWithParents();
			fileSync.saveAll();

			gameSync.loadFolders();
			gameSync.finishSave();
			gameSync.save();

			profileSync.loadProfiles();
			profileSync.finishSave();
			profileSync.save();

			wordSync.loadWords();
			wordSync.finishSave();
			wordSync.save();
		} catch (Exception e) {
			dao.add2(product);
			fileSync.persist();
			gameSync.uploadFolders();
			profileSync.finishLoad();
			wordSync.finishLoad();
			throw new InstallationException(EErrorCause.BAD_DATABASE);
		}
	}

	/**
	 * Bytes consumed so far by readBytes, through skip or read; it turns absolute header offsets
	 * into forward skips.
	 */
	private int bytesRead = 0;

	private byte[] readHeaderBytes(InputStream stream, int length) throws IOException {
		final int pos = bytesRead;
		return readBytes(stream, pos, length);
	}

	/**
	 * Skips forward from bytesRead to pos, then reads up to length bytes. A pos behind bytesRead
	 * is not rewound, and a skip or read returning zero or less stops early, leaving the array's
	 * tail zero. Example: bytesRead 60, pos 60, length 20 reads bytes 60 to 79, leaving bytesRead
	 * at 80.
	 */
	private byte[] readBytes(InputStream stream, int pos, int length) throws IOException {
		byte[] bytes = new byte[length];
		final int position = bytesRead;
		if (pos != position) {
			while (bytesRead < pos) {
				long skipped = stream.skip(pos - bytesRead);
				if (skipped <= 0)
					break;
				bytesRead += (int) skipped;
			}
		}
		int read = 0;
		while (read < length) {
			int count = stream.read(bytes, read, length - read);
			if (count <= 0)
				break;
			read += count;
			bytesRead += count;
		}
		return bytes;
	}

	private String readString(InputStream stream, int pos, int length) throws IOException {
		return decodeString(stream, pos, length, Charset.forName("utf-8"));
	}

	private String decodeString(InputStream stream, int pos, int length, Charset enc) throws IOException {
		return enc.decode(ByteBuffer.wrap(readBytes(stream, pos, length))).toString();
	}

	@Override
	public void onProgress(int hash, int size, FileEntry currentFile) throws InstallationException {
		checkCancelled();
		// A hash of zero only resets the position. Example: 1000 bytes so far plus a 200-byte file
		// gives 1200.
		if (hash > 0) {
			// DownloadEntry.getTotalSize() returns the bytes downloaded so far.
			final var before = installation.getTotalSize();
			final int fileSize = currentFile.getSize();
			installation.setDownloadedBytes(before + fileSize);
		}
		installation.setPosition(hash);
	}

	@Override
	public void readStream(InputStream stream, int size) throws IOException {
		if (stream == null)
			fail(EErrorCause.FILE_NOT_FOUND);
		// StatFs needs an existing path; run created this one with ensureDirectory.
		StatFs stat = new StatFs(installation.getProductFile().getAbsolutePath());
		long availableSpace = (long) stat.getAvailableBlocksLong() * (long) stat.getBlockSizeLong();
		// 100 MB must stay free besides the download
		long spaceRequired = size + 104857600;
		// Example: a size of 50,000,000 needs more than 154,857,600 free bytes; an exact match
		// still fails.
		if (availableSpace <= spaceRequired)
			fail(EErrorCause.NOT_ENOUGH_SPACE);
		// Process header
		Header header = installation.getHeader();
		// A stored header marks a resumed download, so neither the header nor the scheme string is
		// read from the stream again.
		final boolean headerStored = header != null;
		if (!headerStored) {
			final int headerSize = 60;
			byte[] headerBytes = readHeaderBytes(stream, headerSize);
			header = new Header(headerBytes);
			installation.setHeaderBytes(headerBytes);
		}
		if (!header.isLegacy())
			fail(EErrorCause.BAD_FILE_FORMAT);
		if (!headerStored) {
			// Read the scheme string that follows the header
			final String dbName = readString(stream, header.indexSize, header.checksum);
			installation.setFolderPath(header.packageName);
			installation.setScheme(dbName);
			installation.setDownloadedBytes(header.indexSize + header.checksum);
			installation.setPosition(0);
			installation.setLastModified(System.currentTimeMillis());
			try {
				session.getProfileServices().getTallyStoreForUser().deleteAll(Collections.singletonList(installation));
			} catch (Exception e) {
				// sneakyThrow never returns, so fail below runs only for a DBaseException.
				if (!(e instanceof DBaseException))
					throw sneakyThrow(e);
				fail(EErrorCause.BAD_DATABASE);
			}
			LogHelper.debug2("header and scheme extracted");
		}
		// Split the remaining stream into files
		try {
			final File filePath = installation.getProductFile();
			StreamSplitter process = new StreamSplitter(filePath, installation.getDatabaseFile());
			process.setProgressListener(this);
			int position = installation.getPosition();
			// Position is the last reported file index, so splitting resumes after it: 4 starts at
			// 5, while 0 starts at 0.
			final int start = position > 0 ? position + 1 : position;
			process.splitStream(stream, installation.getFileEntries(), start);
		} catch (ClosedByInterruptException | InterruptedIOException e) {
			fail(EErrorCause.CANCELLED);
		} catch (SocketException e) {
			fail(EErrorCause.NETWORK_ERROR);
		} catch (Exception e) {
			fail(EErrorCause.CANCELLED);
		}
	}

	@Override
	public void run() {
		LogHelper.debug2("New Installation");

		try {
			installation.setState(1);
			// QueueTable.deleteAll rewrites the entry's row (an update, not a delete).
			session.getProfileServices().getTallyStoreForUser().deleteAll(Collections.singletonList(installation));

			installation.resetIfMissing();
			// An earlier install of the same product id loses its data and both files before the
			// directories are recreated.
			Product product = session.getProfileServices().getPhotoStore().getByProductId(installation.getProductId());
			if (product != null) {
				new ProductRemover(product).deleteProductData(session);
				ProductRemover.deleteFileQuietly(installation.getDatabaseFile());
				ProductRemover.deleteFileQuietly(installation.getProductFile());
			}
			ensureDirectory(installation.getDatabaseFile());
			ensureDirectory(installation.getProductFile());
			IFileRequest request = downloader.createRequest(installation);
			request.handleStream(this);
			// If fail ran but handleStream still returned normally, the recorded error is thrown
			// here so nothing gets installed.
			if (failure != null) {
				throw failure;
			}
			LogHelper.debug2("files extracted");
			IProduct p = installation.getProduct();
			installProduct(p, session);
			installation.setState(2);
		} catch (Exception e) {
			// NETWORK_ERROR gives state 3, and other installation errors give 1 unless the state
			// is already 3. A FileRequestRemoteException gives 3 when getBytesBefore is positive,
			// else 2, and anything else gives 2. Each failure is logged and handed back to the
			// downloader.
			if (e instanceof InstallationException) { // product extraction
														// failed
				InstallationException ex = (InstallationException) e;
				if (ex.getErrorCause() == EErrorCause.NETWORK_ERROR) {
					installation.setState(3);
				} else {
					if (installation.getState() != 3) {
						installation.setState(1);
					}
				}
				LogHelper.error(ex.getCause());
			} else if (e instanceof FileRequestRemote.FileRequestRemoteException) { // downloading
																					// failed
				if (installation.getBytesBefore() > 0) {
					installation.setState(3);
				} else {
					installation.setState(2);
				}
			} else {
				installation.setState(2);
			}
			LogHelper.error(e);
			downloader.addTask(installation);
		}
	}

	// Throws a checked exception from a method that does not declare it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}

}
