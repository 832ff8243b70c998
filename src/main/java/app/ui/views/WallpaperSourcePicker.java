/*
 * Two-tab picker that switches between a system wallpaper list and a custom one. getView inflates
 * the layout once, finds the views, lets SourceState tag and style the two tab buttons, and then
 * attaches list and tab listeners. Tab clicks change SourceState and the visible list. Item clicks
 * report the list position to the listener through the method for the list they came from. The
 * adapter setters need getView to have run, since the lists exist only after that.
 */
package app.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class WallpaperSourcePicker {

	private Context context;
	private WallpaperSourcePicker.SourceListener listener;
	private ListView systemList;
	private ListView customList;
	private View root;
	private TextView systemButton;
	private TextView customButton;
	private SourceState sourceState;

	public WallpaperSourcePicker(Context context) {
		this.context = context;
		this.sourceState = new SourceState();
	}

	private void bindClicks() {
		customList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The listener is optional; item clicks before setListener are dropped.
				if (listener != null) {
					listener.onCustomItemClick(position);
				}
			}
		});
		systemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (listener != null) {
					listener.onSystemItemClick(position);
				}
			}
		});
		// bindClicks runs after findViews, so these listeners replace the ones
		// SourceState.bindSource set; a view keeps a single click listener, and this one also
		// calls showSource.
		systemButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicking the tab that is already current does nothing.
				if (sourceState.getSource() != Source.SYSTEM) {
					sourceState.select(Source.SYSTEM);
					showSource(Source.SYSTEM);
				}
			}
		});
		customButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (sourceState.getSource() != Source.CUSTOM) {
					sourceState.select(Source.CUSTOM);
					showSource(Source.CUSTOM);
				}
			}
		});
	}

	private void findViews() {
		customButton = (TextView) root.findViewById(R.id.btnCustom);
		systemButton = (TextView) root.findViewById(R.id.btnSystem);
		customList = (ListView) root.findViewById(R.id.lvWallpapersCustom);
		systemList = (ListView) root.findViewById(R.id.lvWallpapersSystem);
		sourceState.bindSource(Source.SYSTEM, systemButton);
		sourceState.bindSource(Source.CUSTOM, customButton);
		// Styles SYSTEM as active to match SourceState's initial value; list visibility stays as
		// the layout declares until a tab click calls showSource.
		sourceState.select(Source.SYSTEM);
	}

	public View getView() {
		if (root == null) {
			root = LayoutInflater.from(context)
					.inflate(R.layout.layout_chosewallpaper, null);
			findViews();
			bindClicks();
		}
		return root;
	}

	/**
	 * customList is null until getView has run.
	 */
	public void setCustomAdapter(BaseAdapter adapter) {
		customList.setAdapter(adapter);
	}

	public void setSystemAdapter(BaseAdapter adapter) {
		systemList.setAdapter(adapter);
	}

	public void setListener(SourceListener listener) {
		this.listener = listener;
	}

	public void showSource(Source source) {
		if (source == Source.CUSTOM) {
			customList.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE, so the hidden list keeps its space in the layout.
			systemList.setVisibility(View.INVISIBLE);
		} else if (source == Source.SYSTEM) {
			systemList.setVisibility(View.VISIBLE);
			customList.setVisibility(View.INVISIBLE);
		}
	}

	public interface SourceListener {
		void onSystemItemClick(int pos);

		void onCustomItemClick(int pos);
	}

	private enum Source {
		CUSTOM, SYSTEM
	}

	public class SourceState {
		private Source current;
		/**
		 * Maps each Source to its tab button; bindSource fills the map and refreshButtons walks
		 * it.
		 */
		private Map buttons;

		public SourceState() {
			this.current = Source.SYSTEM;
			this.buttons = new HashMap();
		}

		public void bindSource(Source source, TextView textView) {
			textView.setTag(source);
			textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					select((Source) v.getTag());
				}
			});
			buttons.put(source, textView);
		}

		public Source getSource() {
			return current;
		}

		/**
		 * SYSTEM uses the left button drawables and CUSTOM the right ones, each in a selected or
		 * normal form; the text colour is the same in both states.
		 */
		public void styleButton(TextView button, Source source, boolean active) {
			int txtColor = ContextHelper.getColor(R.color.lrp_gray2);
			int bgResource = 0;
			switch (source) {
				case SYSTEM:
					bgResource = active
							? R.drawable.btn_gray_left_selected
							: R.drawable.btn_gray_left_normal;
					break;
				case CUSTOM:
					bgResource = active
							? R.drawable.btn_gray_right_selected
							: R.drawable.btn_gray_right_normal;
					break;
			}
			button.setBackgroundResource(bgResource);
			button.setTextColor(txtColor);
		}

		public void select(Source source) {
			// Every button is first reset to inactive and then the chosen one is styled active, so
			// one tab shows as selected at a time.
			refreshButtons();
			styleButton((TextView) buttons.get(source), source, true);
			current = source;
		}

		public void refreshButtons() {
			Collection<TextView> allViews = buttons.values();
			for (TextView entry : allViews) {
				// Reads the Source from the tag that bindSource stored, so each button keeps its
				// own left or right drawable.
				Source type = (Source) entry.getTag();
				styleButton(entry, type, false);
			}
		}
	}
}
