/*
 * Multi-select panel in which a SelectionController fills the list from a service and reports
 * counts back here to show or hide the selected line. Construction order matters: the controller
 * must exist before bindHeader attaches its list, and bindHeader must run before initViews because
 * the first count update needs the views it finds. OK hands the selected items to the listener,
 * Cancel calls cancel, and Reset clears the controller's selection.
 */
package app.ui.views;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.refactor.BaseService;

import java.util.List;
import java.util.Locale;
import java.util.Set;

public class MaskPicker implements View.OnClickListener, SelectionController.SelectionListener {

	private final MaskPickerListener listener;
	private SelectionController picker;
	private View root;
	private TextView selectedText;
	private View selectedLayout;
	/**
	 * Upper limit shown in the title and the counter; the same value is also passed to the
	 * controller.
	 */
	private int maxCount;

	public MaskPicker(View parent, String header, Set selected, int maxCount,
			BaseService service, MaskPickerListener listener) {
		this.listener = listener;
		this.maxCount = maxCount;
		picker = new SelectionController(service, selected, maxCount, this);
		root = View.inflate(parent.getContext(), R.layout.control_list_selectable, null);
		bindHeader(header);
		initViews();
	}

	private void initViews() {
		View view = getRoot();
		if (view == null)
			return;

		view.findViewById(R.id.btnCancel).setOnClickListener(this);
		view.findViewById(R.id.btnOk).setOnClickListener(this);

		TextView resetButton = (TextView) view.findViewById(R.id.tVReset);
		SpannableString content = new SpannableString(
				ContextHelper.getString(R.string.reset));
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		resetButton.setText(content);
		resetButton.setOnClickListener(this);

		TextView maskChooseView = (TextView) view.findViewById(R.id.tVChooseTitle);
		// The title's format string receives maxCount, for example 5, formatted with
		// Locale.ENGLISH.
		maskChooseView.setText(String.format(Locale.ENGLISH,
				ContextHelper.getString(R.string.mask_choose_up), maxCount));

		// Applies the starting selection at once, so a preselected set shows its counter before
		// any change.
		onSelectionChanged(picker.getSelectedCount());
	}

	private void bindHeader(String header) {
		View view = getRoot();
		if (view == null)
			return;

		selectedLayout = view.findViewById(R.id.layoutSelect);
		selectedText = (TextView) view.findViewById(R.id.tVSelected);
		TextView headerText = (TextView) view.findViewById(R.id.txtHeader);
		headerText.setText(header);
		picker.setupRecyclerView(view);
	}

	@Override
	public void onSelectionChanged(int count) {
		// With 3 of 10 picked, both numbers go through the format string; at 0 the line is hidden
		// with GONE.
		if (count > 0) {
			selectedLayout.setVisibility(View.VISIBLE);
			selectedText.setText(String.format(Locale.ENGLISH,
					ContextHelper.getString(R.string.nf_mask_sekected), count, maxCount));
		} else {
			selectedLayout.setVisibility(View.GONE);
		}
	}

	public View getRoot() {
		return root;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btnOk) {
			listener.onMaskApplied(picker.getSelectedItems());
		} else if (id == R.id.btnCancel) {
			listener.cancel();
		} else if (id == R.id.tVReset) {
			// The controller clears its own selection; this class updates its counter only when
			// onSelectionChanged is called.
			picker.clearSelection();
		}
	}

	public interface MaskPickerListener {
		void onMaskApplied(List selectedItems);

		void cancel();
	}

	/**
	 * The picker's root view, ready to be shown.
	 */
	public View build() {
		return getRoot();
	}
}
