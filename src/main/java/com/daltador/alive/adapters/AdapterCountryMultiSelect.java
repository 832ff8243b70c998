/*
 * Country multi-select adapter with no members of its own; all behaviour comes from
 * AdapterMultiSelect.
 */
package com.daltador.alive.adapters;

import com.daltador.alive.adapters.multiselect.AdapterMultiSelect;

public class AdapterCountryMultiSelect extends AdapterMultiSelect
{
}
