package com.daltador.alive.help_classes;

import android.text.TextUtils;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RetrofitNetwork;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * Класс для загрузки файлов на устройство с внутреннего сервера по имени файла
 */
public abstract class DownloadHelper {

	public interface DownloadListener2 {
		void onSuccess(String path);
		void onError();
	}

	/**
	 *
	 * @param url имя файла, которое содержится на сервере.
	 * @param filePath имя файла, под которым он сохраняется в папке аудио.
	 * @param listener коллбеки.
	 *                 onSuccess(String path) вернет путь к файлу на устройстве
	 *                 onError() вернет если возникла ошибка
	 */
	public static void downloadFile(String url, String filePath, final DownloadListener2 listener){
		// Network and file work run off the main thread, and listener callbacks arrive on the main
		// thread. An empty returned path is reported as an error. The listener may be null.
		RetrofitNetwork.retrofitAPI
			.create(API.ServiceApi.class)
			.downLoad(url)
			.subscribeOn(Schedulers.newThread())
			.observeOn(Schedulers.newThread())
			.map(responseBody -> saveResponseBody(filePath, responseBody))
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Observer<String>() {

				@Override
				public void onError(Throwable error) {
					if (listener != null)listener.onError();
				}

				@Override
				public void onNext(String fileName) {
					if (!TextUtils.isEmpty(fileName)){
						if (listener != null)listener.onSuccess(fileName);
					} else {
						if (listener != null)listener.onError();
					}
				}

				@Override
				public void onSubscribe(Disposable disposable) {}

				@Override
				public void onComplete() {}
			});
	}

	/**
	 * Saves the response body as a file with the given name in the audio directory
	 */
	private static String saveResponseBody(String fileName, ResponseBody body){
		// Copies the body into the audio directory in 2048-byte chunks. Both streams are closed in
		// finally, and exceptions are only printed, never thrown to the caller.
		int count;
		File myPath;
		byte[] data = new byte[2048];
		// fileName is appended to the audio directory as given, so any separators in it become
		// subdirectories.
		String path = StoragePaths.getAudiosDir() + File.separator + fileName;
		InputStream input = null;
		FileOutputStream output = null;
		try {
			input = body.byteStream();
			myPath = new File(path);
			output = new FileOutputStream(myPath);
			while ((count = input.read(data)) != -1) {//закачка файла
				output.write(data, 0, count);
			}
			output.flush();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		} finally {
			try {
				if (input != null) {
					input.close();
				}
				if (output != null) {
					output.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return path; //возвращаем путь к файлу
	}
}
