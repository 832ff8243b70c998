/*
 * Developer screen for setting up automated tests. It shows a free-text log field and a list of
 * log entries backed by AdapterAutoTests, plus pickers for a test email and a run intensity.
 * onCreate inflates the layout, binds the views and then calls setupListeners, which restores the
 * last email and intensity from the developer config. Both pickers are AlertDialogs that share one
 * dialog field, so only one can be open at a time. Context menus on the log field and the list
 * copy or clear their contents. While resumed, the activity is the CallbackHolder callback;
 * onPause unregisters it and resets the static running flag.
 */
package com.daltador.alive.ui.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.chat3.CallbackHolder;
import app.core2.AppConfig;

import com.daltador.alive.R;
import com.daltador.alive.analytics.AdapterAutoTests;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DeveloperConfig;
import com.daltador.alive.help_classes.LogHelper;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import android.widget.Toast;

public class ActivityAutomatedTests extends ActivityAppCompatBase implements View.OnClickListener, CallbackHolder.Callback2 {
	/**
	 * Pairs a numeric level with its display label. The label is also the key in intensities and
	 * the item text in the intensity dialog, so all three must match exactly.
	 */
	private class Intensity {
		private final String label;
		private final int level;

		public Intensity(int level, String label) {
			this.level = level;
			this.label = label;
		}

		public int getLevel() {
			return level;
		}

		public String getLabel() {
			return label;
		}
	}

	/**
	 * Account record; the accounts map stores each one under its email.
	 */
	private class AutoTestAccount {
		private final String email;
		private final String password;
		private final String startCode;
		private final String endCode;

		public AutoTestAccount(String email, String password, String startCode, String endCode) {
			super();
			this.startCode = startCode;
			this.endCode = endCode;
			this.email = email;
			this.password = password;
		}
	}

	/**
	 * Static, so every instance shares one flag; onPause sets it to false.
	 */
	public static final AtomicBoolean running = new AtomicBoolean(false);
	private long lastTime = 0;

	private TextView timeView;
	private EditText logView;
	private ListView logList;
	private TextView actionButton;
	private TextView emailText;
	private View emailButton;
	private TextView intensityText;
	private View intensityButton;
	private Dialog dialog;
	private AdapterAutoTests logAdapter;
	
	// ****** Refresh Timer ********
	private Handler handler = new Handler();
	/**
	 * When run, the task only removes any pending posts of itself from handler.
	 */
	private Runnable refreshTask = new Runnable() {
		@Override
		public void run() {
			
			removeRefresh();
		}
	};
	private Map accounts = new HashMap();
	private Map intensities;
	
	public ActivityAutomatedTests() {
		accounts.put("qa.one@mail.example", new AutoTestAccount("qa.one@mail.example", "PASSWORD_PLACEHOLDER_1", "202", "252"));
		accounts.put("qa.two@mail.example", new AutoTestAccount("qa.two@mail.example", "PASSWORD_PLACEHOLDER_2", "200", "250"));
		intensities = new HashMap();
		// Levels -1, 0 and 1 are the values selectIntensity compares with the stored config value.
		intensities.put("Low (every 12 min)", new Intensity(-1, "Low (every 12 min)"));
		intensities.put("Medium (every 3 min)", new Intensity(0, "Medium (every 3 min)"));
		intensities.put("High (every 20 sec)", new Intensity(1, "High (every 20 sec)"));
	}

	private void setupListeners() {
		logView.setText("");
		actionButton.setOnClickListener(this);
		emailButton.setOnClickListener(this);
		intensityButton.setOnClickListener(this);

		logAdapter = new AdapterAutoTests(this);
		logList.setAdapter(logAdapter);
		logList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView< ? > parent, View view, int position, long id) {
				// A tap passes the row position to the adapter's traceItem.
				logAdapter.traceItem(position);
			}
			
		});
		registerForContextMenu(logView);
		registerForContextMenu(logList);	

		// Restores the last saved choices. A stored intensity level that matches no entry leaves
		// intensityText unchanged.
		DeveloperConfig cfg = AppConfig.getInstance().getLocalStore();
		emailText.setText(cfg.getAtEmail());
		selectIntensity(cfg.getAtIntensity());
	}

	private void bindViews() {
		timeView = (TextView) findViewById(R.id.txtTime);
		logView = (EditText) findViewById(R.id.txtLog);
		logList = (ListView) findViewById(R.id.lvLogEntries);
		actionButton = (TextView) findViewById(R.id.btnAction);
		emailText = (TextView) findViewById(R.id.etxtEnterEmail);
		emailButton = findViewById(R.id.btnChooseEmail);
		intensityText = (TextView) findViewById(R.id.etxtEnterIntensity);
		intensityButton = findViewById(R.id.btnIntensity);
	}

	private void selectIntensity(int select) {
		// The three levels are distinct, so at most one entry matches. Example: a stored value of
		// 0 selects "Medium (every 3 min)".
		for (Intensity tmp : (Collection<Intensity>) intensities.values()) {
			if (tmp.getLevel() == select) {
				applyIntensity(tmp);
				break;
			}
		}
	}

	private void applyIntensity(Intensity tmp) {
		intensityText.setText(tmp.getLabel());
		// The tag holds the Intensity object, so the selected level can be read from the view
		// without parsing the label.
		intensityText.setTag(tmp);
	}
	
	private void removeRefresh() {		
		handler.removeCallbacks(refreshTask);
	}

	// *********************************************************
	// ******** UI Listeners
	// *********************************************************
	@Override
	public void onClick(View v) {
		// Only one dialog at a time. The field is cleared when an item is picked or the dialog is
		// cancelled; until then, taps are ignored.
		if (v.getId() == emailButton.getId()) {
			if (dialog != null)
				return;
			final CharSequence[] emails = new CharSequence[2];
			// These strings are the same as the keys of the accounts map.
			emails[0] = "qa.one@mail.example";
			emails[1] = "qa.two@mail.example";

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					ActivityAutomatedTests.this.dialog = null;
				}
			});
			builder.setTitle("Choose emails:").setItems(emails, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The dialog field is set before show, so it is non-null when an item is
					// picked. Clearing it lets the next tap open a dialog again.
					ActivityAutomatedTests.this.dialog.dismiss();
					ActivityAutomatedTests.this.dialog = null;
					emailText.setText(emails[which]);
				}
			});
			dialog = builder.create();
			dialog.show();
		} else if (v.getId() == intensityButton.getId()) {
			if (dialog != null)
				return;
			final CharSequence[] items = new CharSequence[3];
			items[0] = "Low (every 12 min)";
			items[1] = "Medium (every 3 min)";
			items[2] = "High (every 20 sec)";

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					ActivityAutomatedTests.this.dialog = null;
				}
			});
			builder.setTitle("Choose intensity:").setItems(items, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					ActivityAutomatedTests.this.dialog.dismiss();
					ActivityAutomatedTests.this.dialog = null;
					// items[which] is looked up by label; a label that does not exactly match a
					// key of intensities would give null here.
					applyIntensity((Intensity) intensities.get(items[which]));
				}
			});
			
			dialog = builder.create();
			dialog.show();
		} else if (v.getId() == actionButton.getId()) {
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {

		// Item ids match those added in onCreateContextMenu: 0 and 1 belong to the log field, 2
		// and 3 to the list.
		if (item.getItemId() == 0) {
			try {
				ContextHelper.copyToClipboard(logView.getText().toString());
				ContextHelper.makeToast(this, "Text has been copied to clipboard", Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
				LogHelper.error(e);
			}
		} else if (item.getItemId() == 1) {
			logView.setText("");
		} else if (item.getItemId() == 3) {
			logAdapter.clearItems();
		} else if (item.getItemId() == 2) {
			// Copies every item returned by getItems, using each item's toString followed by a
			// newline.
			StringBuilder sb = new StringBuilder();
			List< ? > entries = logAdapter.getItems();
			for (Object entry : entries) {
				sb.append(entry).append('\n');
			}
			try {
				ContextHelper.copyToClipboard(sb.toString());
				ContextHelper.makeToast(this, "Text has been copied to clipboard", Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
				LogHelper.error(e);
			}
		}
		// Returns true for every id, so the selection is always treated as handled.
		return true;
	}

	// *********************************************************
	// ******** Lifecycle Callback
	// *********************************************************

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_automated_tests);
		bindViews();
		setupListeners();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// The menu depends on which of the two registered views was long-pressed.
		if (v.getId() == logView.getId()) {
			menu.add(0, 0, 0, "Copy Log");
			menu.add(0, 1, 1, "Clear Log");
		} else if (v.getId() == logList.getId()) {
			menu.add(0, 2, 0, "Copy last 30 entries");
			menu.add(0, 3, 1, "Clear List");
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Together with onResume, this makes callbacks reach only the visible instance.
		CallbackHolder.setCallback(null);
		running.set(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		CallbackHolder.setCallback(this);
	}

}
