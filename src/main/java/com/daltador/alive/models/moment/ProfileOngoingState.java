/*
 * Plain holder of profile display values, with public mutable fields and no logic; unset fields
 * stay null or false.
 */
package com.daltador.alive.models.moment;

import com.daltador.alive.models.ModelCountry;

import app.content.ChatCellLayouts;

public class ProfileOngoingState {
    public CharSequence Age;

    public ChatCellLayouts.Gender Gender;

    public String LastActivity;
    public CharSequence FirstName;

    public ModelCountry Nationality;

    public boolean WithPrivileges;
}
