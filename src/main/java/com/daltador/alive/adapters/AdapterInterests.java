/*
 * Lists a user's interests in reusable rows, each backed by an InterestViewHolder kept in the
 * row's tag. At bind time, the adapter-wide delete mode decides whether a row shows the delete
 * background and an active delete button. Tapping that button removes the interest from the
 * backing list and refreshes the list.
 */
package com.daltador.alive.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.AdapterOrdering;
import com.daltador.alive.models.ModelInterest;

import java.util.List;

public class AdapterInterests extends AdapterOrdering {
    private LayoutInflater inflater;
    private List items;
    private boolean deleteMode;

    /**
     * Holds one row's views and the interest it currently shows; it serves as both the click and
     * the long-click listener for the delete button.
     */
    public class InterestViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private View deleteButton;
        private ModelInterest interest;
        private View rootView;
        private TextView valueText;

        public InterestViewHolder() {
        }

        private void bindViews() {
            this.valueText = this.rootView.findViewById(R.id.txtValue);
            this.deleteButton = this.rootView.findViewById(R.id.btnDelete);
        }

        /**
         * Inflates the row once and caches it, so repeat calls return the same view.
         */
        public View createView() {
            if (this.rootView == null) {
                this.rootView = AdapterInterests.this.inflater.inflate(R.layout.layout_settings_value_interest, null);
                bindViews();
            }
            return this.rootView;
        }

        public void bind(ModelInterest interest) {
            this.interest = interest;
            this.valueText.setText(interest.getItem().getText());
            this.deleteButton.setOnLongClickListener(this);
            // In delete mode the click listener is attached and the method returns early;
            // otherwise the listener is cleared, so a hidden button on a recycled row cannot
            // delete anything.
            if (AdapterInterests.this.deleteMode) {
                this.rootView.setBackgroundResource(R.drawable.interests_delete);
                this.deleteButton.setVisibility(View.VISIBLE);
                this.deleteButton.setOnClickListener(this);
                return;
            }
            this.rootView.setBackgroundResource(R.drawable.interests_normal);
            this.deleteButton.setVisibility(View.GONE);
            this.deleteButton.setOnClickListener(null);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == this.deleteButton.getId()) {
                AdapterInterests.this.removeInterest(this.interest);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning false leaves the long press unconsumed.
            return false;
        }
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public ModelInterest getItem(int position) {
        if (this.items.size() > position) {
            return (ModelInterest) this.items.get(position);
        }
        return null;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        InterestViewHolder holder;
        ModelInterest interest = getItem(position);
        if (view == null) {
            holder = new InterestViewHolder();
            view = holder.createView();
            view.setTag(holder);
        } else {
            holder = (InterestViewHolder) view.getTag();
        }
        holder.bind(interest);
        return view;
    }

    /**
     * Removes the first element equal to the given interest; if none matches, the list is
     * unchanged but the views are still refreshed.
     */
    public void removeInterest(ModelInterest interest) {
        this.items.remove(interest);
        notifyDataSetChanged();
    }
}
