/*
 * Returns the application context cast to ProgramController, so a ClassCastException follows if
 * the app context is another type.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.ProgramController;
import com.daltador.alive.common.help_classes.ContextHelper;

public abstract class ProgramControllerHelper extends ContextHelper {

	public static ProgramController getController() {
		return (ProgramController) getAppContext();
	}

}
