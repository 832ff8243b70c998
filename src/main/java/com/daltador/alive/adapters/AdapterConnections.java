/*
 * ListView adapter that holds the user's connected places and shows each with a country flag, name
 * and description. setPlaces replaces the whole list from location data, and addPlace appends one
 * entry. When the adapter is built as deletable, each row's delete button removes that row, though
 * the list never loses its last entry. Each row keeps a ConnectionViewHolder in its tag, and that
 * holder remembers the place it last bound so clicks act on the right entry.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LocationInfo;
import com.daltador.alive.models.ModelConnectedPlace;

import java.util.ArrayList;
import java.util.List;

import app.ui.views.ChatIconListener;

public class AdapterConnections extends BaseAdapter
{
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Holds ModelConnectedPlace objects in a raw list; the casts in getItem and getSources rely on
	 * only that type being added.
	 */
	private List items = new ArrayList();
	/**
	 * Fixed at construction; it decides once per row, in initViews, whether the delete button is
	 * wired or hidden.
	 */
	private final boolean deletable;

	public AdapterConnections(Context context)
	{
		// The one-argument form gives a read-only list with no delete buttons.
		this(context, false);
	}

	public AdapterConnections(Context context, boolean deletable)
	{
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.deletable = deletable;
	}

	private void removePlace(ModelConnectedPlace place)
	{
		// List.remove(Object) drops the first element equal to place, then the list is redrawn.
		items.remove(place);
		notifyDataSetChanged();
	}

	public void addPlace(ModelConnectedPlace place)
	{
		items.add(place);
		notifyDataSetChanged();
	}

	@Override
	public ModelConnectedPlace getItem(int position)
	{
		// A position past the end yields null rather than an exception, but a negative position
		// still throws from the list.
		if(items.size() > position)
			return ((ModelConnectedPlace) items.get(position));
		return null;
	}

	public List getSources()
	{
		List src = new ArrayList(items.size());
		// The result has the same length and order as the displayed places.
		for(ModelConnectedPlace r : (List<ModelConnectedPlace>) items)
			src.add(r.getSource());
		return src;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ModelConnectedPlace conn = getItem(position);
		View v;
		ConnectionViewHolder vh;
		// A fresh row inflates its own holder and stores it in the tag; a recycled row reads that
		// holder back, so binding never repeats findViewById.
		if(convertView == null)
		{
			vh = new ConnectionViewHolder();
			v = vh.createView();
			v.setTag(vh);
		}
		else 
		{
			vh = (ConnectionViewHolder) convertView.getTag();
			v = convertView;
		}
		vh.bind(conn);
		return v;
	}

	public void setPlaces(UserSessionContext session, List places)
	{
		// Each LocationInfo is wrapped with the session into a new list that replaces the old one,
		// so earlier addPlace entries are discarded.
		List cp = new ArrayList(places.size());
		for(LocationInfo loc : (List<LocationInfo>) places)
			cp.add(new ModelConnectedPlace(session, loc));
		items = cp;
		notifyDataSetChanged();
	}

	public class ConnectionViewHolder
																 implements View.OnClickListener, ChatIconListener
	{
		private View rootView;
		private TextView nameView, descriptionView;
		private ImageView flagView;
		private View deleteButton;
		/**
		 * The place last bound to this row; recycling overwrites it, which keeps onClick pointing
		 * at the visible entry.
		 */
		private ModelConnectedPlace place;

		private void initViews()
		{
			View v = rootView.findViewById(R.id.valueLeft);
			flagView = v.findViewById(R.id.imgValue);
			nameView = (TextView) v.findViewById(R.id.txtValue);
			descriptionView = (TextView) rootView.findViewById(R.id.txtValueRight);
			deleteButton = rootView.findViewById(R.id.btnDelete);
			// Wiring the listener only when deletable, and hiding the button otherwise, means
			// read-only lists never reach the delete branch of onClick.
			if(deletable)
				deleteButton.setOnClickListener(this);
			else
				deleteButton.setVisibility(View.GONE);
		}

		/**
		 * Inflation runs once per holder; later calls return the same root view.
		 */
		public View createView()
		{
			if (rootView == null)
			{
				// Inflating with a null parent ignores the root element's layout parameters; the
				// ListView supplies its own when it attaches the row.
				rootView = inflater.inflate(
						R.layout.layout_settings_value_connection, null);
				initViews();
			}
			return rootView;
		}

		public void bind(ModelConnectedPlace place)
		{
			this.place = place;
			// The flag binding receives the ImageView; onIconLoaded below accepts a drawable for
			// the same view.
			place.bindCountryFlag(flagView);
			nameView.setText(place.getName());
			descriptionView.setText(place.getDescription());
		}

		@Override
		public void onClick(View v)
		{
			// Only the delete button is handled; any other view id is ignored.
			if(v.getId() == deleteButton.getId())
			{
				// the last remaining place cannot be removed
				if(getCount() == 1)
					ContextHelper.makeToast(context, ContextHelper.getString(R.string.you_cant_remove_last_item) , Toast.LENGTH_SHORT).show();
				else
					removePlace(place);
			}
		}

		@Override
		public void onIconLoaded(BitmapDrawable icon)
		{
			// A null icon keeps whatever image the view already shows.
			if(icon != null)
				flagView.setImageDrawable(icon);
		}
	}

}
