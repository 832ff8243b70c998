/*
 * Checked exception that carries one IMaintenanceRule, handed in at construction and read back
 * through getRule.
 */
package com.daltador.alive.common.exceptions;

import com.daltador.alive.common.rest.IMaintenanceRule;

public class MaintenanceException extends Exception {

    private IMaintenanceRule rule;

    public MaintenanceException(IMaintenanceRule rule) {
        this.rule = rule;
    }

    public IMaintenanceRule getRule() {
        return rule;
    }
}
