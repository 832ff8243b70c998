/*
 * Renders one expandable category row in a list and builds its child rows lazily. bind sets the
 * name, icon and saved expanded state, and the first expansion fills the sub-item panel with
 * nested category rows or phrase rows. A click on the top panel toggles expansion with a short
 * arrow fade and a panel expand or collapse animation, then reports the new state to the listener.
 * Phrase-row events go to the same listener, and each child view carries its controller in its tag
 * so selection checks and unbinding can reach it.
 */
package app.ui.views;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.help_classes.ImageLoader;
import app.core2.AppConfig;
import app.model5.ListItem;
import app.model5.ItemType;
import app.model5.PhraseItem;
import app.model5.SortableItem;

import java.util.List;
import java.util.Locale;

public class CategoryItemController extends HudRow implements View.OnClickListener{
	/**
	 * Value handed to AnimationHelper when expanding or collapsing the sub-item panel.
	 */
	private final int animHeightExpand = 150;
	private final int animHeightCollapse = 150;
	private Context context;
	private View itemView;
	private ListItem categoryItem;
	//views
	private TextView nameText;
	private ImageView expandIcon;
	private ImageView categoryIcon;
	private View topPanel;
	private LinearLayout subItemsPanel;
	//props
	private final CategoryListener listener;
	/**
	 * The expanded flag and extra list set by updateChildren, passed unchanged to every child row
	 * that addSubItem builds.
	 */
	private boolean expanded;
	private int position;

	private List extraData;
	//region ==================================================CONSTRUCTORS===========================================
	public CategoryItemController(Context context, HudRootView rootView, CategoryListener listener){
		super(rootView);
		this.context = context;
		this.listener = listener;
	}
	//endregion

	@Override
	public View createView() {
		if(itemView == null){
			final LayoutInflater inflater = LayoutInflater.from(context);
			itemView = inflater.inflate(R.layout.control_internalcategoryitem, null);
			// The tag lets a parent category read this controller back from the view in
			// isSelectable and unbind.
			itemView.setTag(this);
			findViews();
			setClickListener();
		}
		return itemView;
	}

	/**
	 * Each sub item must be a category or a phrase. Nested categories share this row's root and
	 * listener, so events from any depth reach the same listener.
	 */
	private void addSubItem(SortableItem item){	
		HudRow controller = null;
		if(item.getType() == ItemType.CATEGORY)
			controller = new CategoryItemController(context, root, listener);
		else if(item.getType() == ItemType.PHRASE) {
			controller = new PhraseListItem(context, root, new PhraseListItem.PhraseActionListener() {
				@Override
				public void onDialogToggled(boolean opened) {
					if(listener != null)
						listener.onChildExpandChanged(opened);
				}

				@Override
				public void onPhraseClicked(PhraseItem item) {
					if(listener != null)
						listener.onChildSelected(item);
				}

				@Override
				public void onDismissed() {
					if(listener != null)
						listener.onChildUpdated();
				}
			});
		}
		final View itemView = controller.createView();
		subItemsPanel.addView(itemView);

		// Children receive the parent's expanded flag and extra data before bind, and always bind
		// with position 0.
		controller.updateChildren(expanded, extraData);
		controller.bind(item, 0);
	}

	@Override
	public boolean isSelectable() {
		boolean selectable = false;

		// Returns true as soon as any child row is selectable. With no children built yet, because
		// the row was never expanded, it returns false.
		for (int i = 0; i < subItemsPanel.getChildCount(); i++) {
			HudRow controller = (HudRow) subItemsPanel.getChildAt(i).getTag();
			selectable = controller.isSelectable();
			if(selectable) break;
		}

		return selectable;
	}

	@Override
	public void unbind() {
		for (int i = 0; i < subItemsPanel.getChildCount(); i++) {
			((HudRow)subItemsPanel.getChildAt(i).getTag()).unbind();
		}
	}

	@Override
	public void bind(SortableItem item, int position) {
		this.categoryItem = (ListItem) item;
		CharSequence categoryText = categoryItem.getText();
		CharSequence displayText = categoryText;

		// In developer mode the name shows the sub-item count; for example, a category "Food" with
		// 3 sub items reads "Food [3]".
		if(AppConfig.getInstance().getLocalStore().isDeveloperMode())
			displayText = String.format(Locale.ENGLISH,"%s [%d]", categoryText, categoryItem.getSubItems().size());

		categoryItem.bindImage(categoryIcon);
		nameText.setText(displayText);
		// Clearing the panel means a rebound row rebuilds its children from the new item on its
		// next expansion.
		subItemsPanel.removeAllViews();
		this.position = position;
		// Restores the expanded state stored on the item, without animation.
		setExpanded(categoryItem.isExpanded(), false);
	}

	//region ====================================================CHILDREN UPDATED=====================================================
	@Override
	public void updateChildren(boolean expanded, List extra) {
		this.expanded = expanded;
		this.extraData = extra;
	}
	//endregion

	public interface CategoryListener{
		void onExpandChanged(boolean expanded, int position);
		void onChildUpdated();
		void onChildSelected(PhraseItem item);
		void onChildExpandChanged(boolean opened);
	}

	//region ===============================================ON CLICK LISTENERS======================================

	public void setExpanded(boolean expand, boolean animated){
		// The state is stored on the item so a later bind restores it.
		categoryItem.setExpanded(expand);
		if(expand){
				// Children are built only on the first expansion after a bind; collapsing keeps
				// them in the panel.
				if(subItemsPanel.getChildCount() == 0)
						for(SortableItem item : (List<SortableItem>) categoryItem.getSubItems())
								addSubItem(item);
			if(animated){
				// The arrow fades out over 75 ms, its image is swapped to the up arrow in a posted
				// runnable, and it fades back in over 75 ms, while the panel expands at the same
				// time.
				final AnimatorSet animatorSet = AnimationHelper.createFadeOutAnimator(expandIcon, new AnimationHelper.IAnimationListener() {
					@Override
					public void onComplete() {
						expandIcon.post(new Runnable() {
							@Override
							public void run() {
								ImageLoader.showResource(expandIcon, R.drawable.ic_free_chat_arrow_up);
								AnimatorSet animatorSet = AnimationHelper.createFadeInAnimator(expandIcon, null);
								animatorSet.setDuration(75);
								animatorSet.start();
							}
						});
					}
				});
				animatorSet.setDuration(75);
				animatorSet.start();
				AnimationHelper.expandView(subItemsPanel, animHeightExpand);
			}else{
				ImageLoader.showResource(expandIcon, R.drawable.ic_free_chat_arrow_up);
				subItemsPanel.setVisibility(View.VISIBLE);
			}
		}else{
			if(animated){
				// Mirrors the expand branch, ending with the down arrow and a collapsing panel.
				AnimatorSet set = AnimationHelper.createFadeOutAnimator(expandIcon, new AnimationHelper.IAnimationListener() {
					@Override
					public void onComplete() {
						expandIcon.post(new Runnable() {
							@Override
							public void run() {
								ImageLoader.showResource(expandIcon, R.drawable.ic_free_chat_arrow_down);
								AnimatorSet set = AnimationHelper.createFadeInAnimator(expandIcon, null);
								set.setDuration(75);
								set.start();
							}
						});
					}
				});
				set.setDuration(75);
				set.start();
				AnimationHelper.collapseView(subItemsPanel, animHeightCollapse);
			}else{
				ImageLoader.showResource(expandIcon, R.drawable.ic_free_chat_arrow_down);
				subItemsPanel.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == topPanel.getId()){
			// The panel's current visibility, not the stored flag, decides which way the toggle
			// goes.
			if(subItemsPanel.getVisibility() == View.VISIBLE)
				setExpanded(false, true);
			else setExpanded(true, true);
			if(listener != null)
				listener.onExpandChanged(categoryItem.isExpanded(), position);
		}
	}

	//endregion


	private void setClickListener(){
		topPanel.setOnClickListener(this);
	}

	private void findViews(){
		expandIcon = (ImageView) itemView.findViewById(R.id.imgExpandCollapse);
		categoryIcon = (ImageView) itemView.findViewById(R.id.imgCategory);
		nameText = (TextView) itemView.findViewById(R.id.txtName);
		topPanel = itemView.findViewById(R.id.pnlTop);
		subItemsPanel = (LinearLayout)itemView.findViewById(R.id.pnlCategorySubItems);
	}
}
