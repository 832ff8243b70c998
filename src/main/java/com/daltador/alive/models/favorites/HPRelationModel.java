/*
 * Read-only wrapper over a ProfileRelation that forwards its fields and parses the date string
 * once into a cached Date.
 */
package com.daltador.alive.models.favorites;

import java.util.Date;

import app.common.AppDateFormatter;

import app.follow.ProfileRelation;

public class HPRelationModel {
    private final ProfileRelation _item;
    private Date _lastUpdateTime;

    public HPRelationModel(ProfileRelation relation) {
        this._item = relation;
    }

    public int getAction() {
        return this._item.getAction();
    }

    /**
     * Any parse failure falls back to the current time; because that value is cached, later calls
     * return the same fallback instant.
     */
    public Date getLastUpdateTime() {
        if (_lastUpdateTime == null) {
            try {
                _lastUpdateTime = AppDateFormatter.parseDateTime(_item.getDate());
            } catch (Exception ex) {
                _lastUpdateTime = new Date();
            }
        }
        return _lastUpdateTime;
    }

    public int getType() {
        return this._item.getType();
    }

    public String getUserA() {
        return this._item.getUserA();
    }

    public String getUserB() {
        return this._item.getUserB();
    }
}
