/*
 * Models call-event messages and can absorb later matching calls so they show as one cell. The
 * call type, show type, text and finished flag come from MessageTextHelper.fromCall, and the
 * result is cached until reset or setMemento clears it. aggregate accepts another call only when
 * both calls have the same direction, both are finished and both have the same non-zero show type.
 * The absorbed models, including any they had absorbed themselves, are then kept in one flat list.
 */
package com.daltador.alive.models;

import chat.message.MessageFlags;

import app.core.MessageTextHelper;

import java.util.ArrayList;
import java.util.List;

import app.content.ChatCellLayouts;

import app.chat5.ChatHost;
import app.chat5.ChatMessageContainer;

public class ModelMessageCall extends ModelMessageSingle {
    private MessageCallOngoingState _ongoingState;
    private List<ModelMessageCall> _aggregatedMessages;

    public ModelMessageCall(boolean isIncoming, ChatHost host) {
        super(isIncoming, host);
    }

    /**
     * When lessPosition(next) is true, the two models swap containers and this model clears its
     * cached state so it recomputes from the message it received. Anything next had already
     * absorbed is flattened into this list before next itself is added.
     */
    private void aggregateCallMessage(final ModelMessageCall next) {
        if (_aggregatedMessages == null) {
            _aggregatedMessages = new ArrayList<>();
        }
        if (lessPosition(next)) {
            ChatMessageContainer message = getModel();
            putMessage(next.getModel());
            next.putMessage(message);
            reset();
        }

        final List<ModelMessageCall> innerCollection = next._aggregatedMessages;
        if (innerCollection != null && innerCollection.size() > 0) {
            _aggregatedMessages.addAll(innerCollection);
        }
        _aggregatedMessages.add(next);
    }

    private void calculateState() {
        if (_ongoingState == null) {
            _ongoingState = MessageTextHelper.fromCall(this);
        }
    }

    private int getShowType() {
        calculateState();
        return _ongoingState.ShowType;
    }

    private boolean hasAggregatedMessages() {
        return _aggregatedMessages != null && _aggregatedMessages.size() > 0;
    }

    /**
     * Returns false at once for a different direction. The finished flags and show types are
     * compared only when the directions match.
     */
    public boolean aggregate(ModelMessageCall next) {
        if (isIncoming() != next.isIncoming()) {
            return false;
        }

        boolean canAggregate = isFinished()
                && next.isFinished()
                && getShowType() != 0
                && next.getShowType() != 0
                && getShowType() == next.getShowType();
        if (canAggregate) {
            aggregateCallMessage(next);
        }

        return canAggregate;
    }

    public int countAggregatedMessages() {
        // Counts this model plus those it has absorbed, so absorbing two calls gives 3.
        return _aggregatedMessages != null ? _aggregatedMessages.size() + 1 : 1;
    }

    public int getCallType() {
        calculateState();
        return _ongoingState.CallType;
    }

    @Override
    public ChatCellLayouts.ChatCellLayout getChatCellLayoutId() {
        return isIncoming() ? ChatCellLayouts.ChatCellLayout.CALL_LEFT : ChatCellLayouts.ChatCellLayout.CALL_RIGHT;
    }

    public CharSequence getMessageColoredText() {
        calculateState();
        return _ongoingState.Text;
    }

    public int getMissedCountForOpponent() {
        // Only show types 3, 5 and 6 count as missed, and all others give 0.
        boolean isCallAggregatable = getShowType() == 3
                || getShowType() == 5
                || getShowType() == 6;

        if (!isCallAggregatable) {
            return 0;
        }

        return hasAggregatedMessages() ? countAggregatedMessages() : 1;
    }

    @Override
    public int getType() {
        return MessageFlags.CALL;
    }

    public boolean isFinished() {
        calculateState();
        return _ongoingState.IsFinished;
    }

    public boolean isRedText() {
        calculateState();
        // Red when the call type is 1 or the show type is 2.
        return _ongoingState.CallType == 1
                || _ongoingState.ShowType == 2;
    }

    @Override
    public boolean isSupportComment() {
        return false;
    }

    /**
     * Clears the cached state, and the next getter call runs fromCall again.
     */
    public void reset() {
        _ongoingState = null;
    }

    @Override
    public void setDeletedByUser(int deletedByUserId) {
        super.setDeletedByUser(deletedByUserId);

        // Each absorbed model gets a running number starting at 1, not the id passed in.
        if (hasAggregatedMessages()) {
            int i = 1;
            for (ModelMessageCall callMessage : _aggregatedMessages) {
                callMessage.setDeletedByUser(i++);
            }
        }
    }

    @Override
    public void setMemento(IChatItem memento) {
        super.setMemento(memento);

        // A new memento can change the message, so the cached state is cleared.
        reset();
    }
}
