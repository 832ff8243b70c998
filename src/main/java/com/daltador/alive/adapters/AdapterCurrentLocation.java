/*
 * Plain list adapter that shows one text row per server endpoint region, with the name produced by
 * ServerEndpoint.getEndpointName.
 */
package com.daltador.alive.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ServerEndpoint;

import java.util.ArrayList;
import java.util.List;

public class AdapterCurrentLocation extends BaseAdapter
{
	private LayoutInflater inflater;
	private List items = new ArrayList();
	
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
	public ServerEndpoint.EndpointRegion getItem(int position)
	{
		// Positions past the end return null, which is then passed to getEndpointName.
		if(items.size() > position)
			return (ServerEndpoint.EndpointRegion) items.get(position);
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ServerEndpoint.EndpointRegion item = getItem(position);
		// convertView is not reused, so every call inflates a new control_text row.
		View v = inflater.inflate(R.layout.control_text, null);
		((TextView) v.findViewById(R.id.txtValue)).setText(ServerEndpoint.getEndpointName(item));
		return v;
	}

}
