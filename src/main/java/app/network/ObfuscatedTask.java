/*
 * Template for background work that can run as a Runnable or a Callable. run calls onStart, passes
 * the result of prepare to process and then to onSuccess. An ApiException goes to onError, and any
 * other exception is logged and replaced by ApiException.ofMinus2. call skips every hook and lets
 * exceptions propagate.
 */
package app.network;

import com.daltador.chat.api_client.ApiException;

import java.util.concurrent.Callable;

public abstract class ObfuscatedTask implements Runnable, Callable {

	private final String tag;

	public ObfuscatedTask(String tag) {
		this.tag = tag;
	}

	@Override
	public final void run() {
		onStart();
		try {
			onSuccess(process(prepare()));
		}
		catch (ApiException exc) {
			onError(exc);
		}
		catch (Exception e) {
			AppLog.logException(e);
			onError(ApiException.ofMinus2());
		}
	}

	@Override
	public Object call() throws ApiException {
		return process(prepare());
	}

	protected void onError(ApiException error) {
	}

	protected void onStart() {
	}

	protected Object prepare() {
		return null;
	}

	protected abstract Object process(Object input) throws ApiException;

	protected void onSuccess(Object result) {
	}

}
