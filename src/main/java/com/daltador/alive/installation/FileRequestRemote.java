/*
 * Downloads the file named by the request arguments and passes the response stream to a
 * caller-supplied reader. handleStream resolves the file to a URL and builds a download request.
 * It adds resume headers when the arguments give a positive offset, then runs the request. A
 * failed host lookup is wrapped in FileRequestRemoteException and thrown out unchecked.
 */
package com.daltador.alive.installation;

import com.daltador.alive.common.installation.IFileRequest;
import com.daltador.alive.common.installation.IFileRequestArgs;
import com.daltador.alive.common.rest.request.RequestDownloadFile;
import com.daltador.alive.common.rest.response.IStreamReader;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;

import java.io.IOException;
import java.net.UnknownHostException;

public class FileRequestRemote extends BaseServiceHolder implements IFileRequest {

	@SuppressWarnings("serial")
	public static class FileRequestRemoteException extends IOException {
		private final Exception cause;

		public FileRequestRemoteException(Exception e) {
			cause = e;
		}

	}

	private final IFileRequestArgs requestArgs;

	public FileRequestRemote(IFileRequestArgs args, UserSessionContext session) {
		super(session);
		requestArgs = args;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void handleStream(IStreamReader handler) {
		IFileRequestArgs r = requestArgs;
		RequestDownloadFile req = new RequestDownloadFile(getEnvironment().getUrlProvider().resolveUrl(r.getFile()), handler, 0) {
			@Override
			protected void handleException(Exception cause) {
				super.handleException(cause);
				if (cause instanceof UnknownHostException) {
					throw sneakyThrow(new FileRequestRemoteException(cause));
				}
			}
		};

		final int priority = r.getPriority();
		// A positive priority is used as a byte offset: 5000 gives "Range: bytes=5000-", which
		// asks for byte 5000 to the end. Zero or less sends no extra headers and fetches the whole
		// file.
		if (priority > 0) {
			req.addHeader("FileToken", r.getUrl());
			req.addHeader("Range", "bytes=" + priority + "-");
			req.addHeader("x-ms-version", "2011-08-18");
		}
		req.execute();
	}

	// Throws a checked exception from a method that does not declare it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		// Returning RuntimeException lets callers write throw sneakyThrow(...), so the compiler
		// treats the call as ending the path.
		throw (T) t;
	}
}
