/*
 * Holds the loaded follow relation for a follower row and reduces it to a yes/no follow answer.
 */
package com.daltador.alive.models.moment;

import app.feed.AnswerState;

import app.follow.ProfileRelation;

public class FollowerOngoingState extends ProfileOngoingState {
    ProfileRelation Relation;

    public AnswerState getFollowState() {
        if (Relation == null) {
            return AnswerState.No;
        }
        int action = Relation.getAction();
        // Any action other than 3 counts as Yes.
        return action != 3 ? AnswerState.Yes : AnswerState.No;
    }

    public ProfileRelation getRelation() {
        return this.Relation;
    }
}
