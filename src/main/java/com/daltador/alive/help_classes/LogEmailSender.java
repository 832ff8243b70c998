/*
 * Lets the user email the app's log files. showSendLogDialog asks for a reason, and the entered
 * text flows through sendLogs into composeLogEmail. That method attaches the error log and the
 * logcat path if they exist, writes a body with the reason, user id, endpoint region and device
 * details, and opens a chooser for a mail app. Nothing happens when the activity is null or
 * neither file exists. Any failure while building the intent is logged through ErrorLogger rather
 * than thrown.
 */
package com.daltador.alive.help_classes;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.FullProfileDetails;

import java.io.File;
import java.util.ArrayList;

public abstract class LogEmailSender {

    public static void showSendLogDialog(final Activity activity, final FullProfileDetails profile) {

    	if (activity == null) {
    		return;
    	}

    	Dialogs.createInputDialog(
    			activity,
    			ContextHelper.getString(R.string.reason_for_sending_log),
    			null,
    			null,
    			ContextHelper.getString(R.string.send),
    			new Dialogs.IInputTextDialogListener() {

    				@Override
    				public void onTextEntered(final String text) {
    					sendLogs(text, profile, activity);
    				}
    			},
    			ContextHelper.getString(R.string.app_cancel),
    			null);
    }

    static void sendLogs(final String reason, final FullProfileDetails profile, final Activity activity) {
    	composeLogEmail(reason, profile, activity);
    }

    private static void composeLogEmail(final String reason, final FullProfileDetails profile, final Activity activity) {

    	// Checked again because sendLogs is package-visible and can be called without going
    	// through the dialog.
    	if (activity == null) {
    		return;
    	}

    	File errorLogFile = new File(StoragePaths.getErrorLogLocation());
    	String lcDir = StoragePaths.getLogcatDir();
    	File logCat = new File(lcDir);

    	boolean errorFileExists = errorLogFile.exists();
    	boolean logcatExists = logCat.exists();

    	if (!errorFileExists && !logcatExists) {
    		return;
    	}

    	try {

    		Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
    		// Lets the receiving app read the content URIs added below, which point into this
    		// app's storage.
    		sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    		sendIntent.setType("plain/text");
    		sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"logs@mail.example"});
    		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Sample App Users Log (Android)");

    		ArrayList<Uri> uris = new ArrayList<>();
    		if (errorFileExists) {
    			// The authority must match the FileProvider declared for this package.
    			// getUriForFile throws when the file lies outside its configured paths, and the
    			// outer catch logs that.
    			uris.add(FileProvider.getUriForFile(ContextHelper.getContext(), My.Application.getPackageName() + ".fileprovider", errorLogFile));
    		}
    		if (logcatExists) {
    			uris.add(FileProvider.getUriForFile(ContextHelper.getContext(), My.Application.getPackageName() + ".fileprovider", logCat));
    		}
    		sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);

    		StringBuilder builder = new StringBuilder();
    		// A null or empty reason is left out of the body.
    		if (!TextUtils.isEmpty(reason)) {
    			builder.append(String.format("Reason: %s\n\n", reason));
    		}
    		if (profile != null) {
    			builder.append(String.format("User ID: %s\n", profile.getId()));
    		}

    		// Kept in its own try so that a failure in the endpoint lookup drops only that line
    		// instead of cancelling the whole email.
    		try {
    			String endpoint = "";
    			if (ServerEndpoint.getStaticEndpoint() == ServerEndpoint.EndpointRegion.CHINA) {
    				endpoint = "China";
    			} else if (ServerEndpoint.getStaticEndpoint() == ServerEndpoint.EndpointRegion.ASIA_DEV) {
    				endpoint = "Europe";
    			} else {
    				endpoint = "Asia";
    			}
    			builder.append(String.format("StaticEndpoint: %s\n\n", endpoint));
    		} catch (Exception e) {
    			ErrorLogger.error(e);
    		}

    		builder.append(String.format("Version: %s", My.Application.getVersionName()));
    		builder.append(String.format("OS Version: %s\n", My.Device.getOsVersion()));
    		builder.append(String.format("Device Name: %s\n", My.Device.getDeviceModel()));
    		builder.append(String.format("Inches: %s\n", My.Device.getScreenDiagonalInches()));
    		builder.append(String.format("Resolution: %s x %s\n", My.Device.getScreenWidth(), My.Device.getScreenHeight()));
    		builder.append(String.format("Cores count: %s", My.Device.getCpuCount()));

    		sendIntent.putExtra(Intent.EXTRA_TEXT, builder.toString());

    		// The chooser lets the user pick the app that receives the prepared message.
    		activity.startActivity(Intent.createChooser(sendIntent, "Sending email..."));

    	} catch (Throwable t) {
    		ErrorLogger.error(t);
    	}
    }
}
