/*
 * A gift reward listener implementation that declares no members of its own.
 */
package com.daltador.alive.ui.fragments.live;

import com.daltador.alive.ui.dialogs.GiftRewardDialog;

public final class EmptyDialogListener implements GiftRewardDialog.GiftRewardListener {
}
