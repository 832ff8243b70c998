/*
 * Produces an uppercase MD5 hex signature over request parameters. sign sorts the keys, skips
 * excluded ones, joins the rest as k=v& pairs and appends key= plus the given key. So params {b:2,
 * a:1} with key s hash the string a=1&b=2&key=s.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.common.serialization.JsonEntry;

import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public abstract class RequestSigner {

    public static String sign(final JsonEntry params, final String key, final Set<String> excluded) {

    	List<String> keys = params.getKeys();
    	// Sorting makes the signature independent of key order.
    	Collections.sort(keys);

    	StringBuilder sb = new StringBuilder();
    	for (String k : keys) {
    		if (excluded.contains(k)) {
    			continue;
    		}
    		sb.append(k);
    		sb.append("=");
    		sb.append(params.opt(k));
    		sb.append("&");
    	}
    	sb.append("key");
    	sb.append("=");
    	sb.append(key);

    	return md5Hex(sb.toString());
    }

    private static String md5Hex(final String source) {

    	try {

    		MessageDigest messageDigest = MessageDigest.getInstance("MD5");
    		messageDigest.update(source.getBytes("UTF-8"));

    		byte byteData[] = messageDigest.digest();

    		StringBuilder sb = new StringBuilder();
    		for (int i = 0; i < byteData.length; i++) {

    			String hex = Integer.toHexString(0xFF & byteData[i]);

    			// Pad single hex digits with a leading zero
    			if (hex.length() == 1) {
    				
    				sb.append("0").append(Integer.toHexString(0xFF & byteData[i]));
    			} else {
    				sb.append(Integer.toHexString(0xFF & byteData[i]));
    			}
    		}
    		// A byte 0x0A becomes a, is padded to 0a, and ends up as 0A after uppercasing.
    		return sb.toString().toUpperCase();
    	} catch(Exception ex) {
    		ErrorLogger.error(ex);
    		// On failure the signature is an empty string rather than an exception.
    		return "";
    	}
    }
}
