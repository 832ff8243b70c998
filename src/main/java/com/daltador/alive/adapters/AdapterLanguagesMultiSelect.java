/*
 * Specializes the multi-select adapter to language models without adding members.
 */
package com.daltador.alive.adapters;

import com.daltador.alive.adapters.multiselect.AdapterMultiSelect;
import com.daltador.alive.models.ModelLanguage;

public class AdapterLanguagesMultiSelect extends AdapterMultiSelect<ModelLanguage> {
}
