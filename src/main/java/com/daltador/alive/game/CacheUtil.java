/*
 * Keeps downloaded web resources in a web_cache folder under the app's cache directory, each file
 * named by a SHA-256 hash of its URL. getCache serves a stored copy when one exists and otherwise
 * downloads the resource in full first, while checkCache empties the folder. init must run first
 * because the other methods use cacheDir directly.
 */
package com.daltador.alive.game;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;

public class CacheUtil {
	
	private String cacheName = "web_cache";
	private int gameid = 0;
	private Context mContext = null;
	private File cacheDir = null;
		
	public void init(Context context)
	{
		mContext = context;
		gameid = this.gameid;
		cacheDir = new File(mContext.getCacheDir(), cacheName);
		if (!cacheDir.exists())
        {
			cacheDir.mkdirs();
			cacheDir.setWritable(true);
        }
	}
	
	public void deleteCache(int time)
	{
	}
	
	public void checkCache(String url,int time)
	{
		// Deletes only the files directly inside the folder, then recreates it; url and time are
		// not used, so every call clears the whole cache.
		File[] files = cacheDir.listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
		cacheDir.delete();
		cacheDir.mkdirs();
		cacheDir.setWritable(true);
	}
	
	public static String urlToFilename(String url) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // Produces 64 lowercase hex characters for each URL; if hashing fails, the decimal
            // String.hashCode is used instead, which may be negative and can collide.
            byte[] hash = md.digest(url.getBytes("UTF-8"));
            StringBuilder hexString = new StringBuilder();
            for (byte b : hash) {
                hexString.append(String.format("%02x", b));
            }
            return hexString.toString();
        } catch (Exception ex) {
            return String.valueOf(url.hashCode());
        }
    }
	
	public InputStream getCache(String url)
    {
        String urlString = url.toString();
        String filename = urlToFilename(url);
        File file = new File(cacheDir, filename);
        // A file that is already present is served as is and never downloaded again, so a stale
        // copy stays until checkCache removes it; any download failure makes the method return
        // null.
        if (!file.exists()) {
        	Log.d("Save Cache : ", url);
            try {
            	InputStream is = new URL(urlString).openStream();
            	File dir = new File(cacheDir, filename);
            	FileOutputStream fos = new FileOutputStream(dir);
            	int bytesRead;
		        byte[] buffer = new byte[1024];
		        while((bytesRead = is.read(buffer)) != -1) 
		        {
			        fos.write(buffer, 0, bytesRead);
		        }
		        fos.close();
		        is.close();
            	return new FileInputStream(file);
            } catch (Exception ex) {
                // drop a partially written file so it is not served as a cache hit later
                file.delete();
            }
        }
        else {
        	Log.d("Get Cache : ", url);
            try {
                return new FileInputStream(file);
            } catch (Exception ex) {
            	// unreadable cache file: fall through to null
            }
        }
        
        return null;
    }
}
