/*
 * Binds the header of the club streams screen. It exposes two RecyclerViews, four
 * ControlTextViews, four LinearLayout sections and a plain divider view under a LinearLayout root.
 * Both inflate overloads pass the inflated root to bind. bind resolves all eleven children in a
 * fixed order, stops at the first one missing, and reports that one's resource name in a
 * NullPointerException. When all are present, the binding's final fields keep the same view
 * references for as long as the binding exists.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutClubInfoStreamsHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up by id recycler_view_approve; the field name is the camelCase form of that
     * snake_case id.
     */
    @NonNull
    public final RecyclerView recyclerViewApprove;

    /**
     * Looked up by id recycler_view_cancel, the second snake_case id in this layout.
     */
    @NonNull
    public final RecyclerView recyclerViewCancel;

    @NonNull
    public final ControlTextView tvApplyNum;

    @NonNull
    public final ControlTextView tvCancelNum;

    @NonNull
    public final ControlTextView tvNum;

    @NonNull
    public final ControlTextView viewApproveAll;

    @NonNull
    public final LinearLayout viewApproveDetail;

    @NonNull
    public final LinearLayout viewApproveItem;

    @NonNull
    public final LinearLayout viewCancelDetail;

    @NonNull
    public final LinearLayout viewCancelItem;

    /**
     * Typed as plain View, so any view class carrying this id is accepted without a cast failure.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private; only bind constructs it, after all eleven children are confirmed non-null.
     */
    private LayoutClubInfoStreamsHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerViewApprove, @NonNull RecyclerView recyclerViewCancel,
            @NonNull ControlTextView tvApplyNum, @NonNull ControlTextView tvCancelNum, @NonNull ControlTextView tvNum,
            @NonNull ControlTextView viewApproveAll, @NonNull LinearLayout viewApproveDetail,
            @NonNull LinearLayout viewApproveItem, @NonNull LinearLayout viewCancelDetail,
            @NonNull LinearLayout viewCancelItem, @NonNull View viewLine) {
        this.rootView = rootView;
        this.recyclerViewApprove = recyclerViewApprove;
        this.recyclerViewCancel = recyclerViewCancel;
        this.tvApplyNum = tvApplyNum;
        this.tvCancelNum = tvCancelNum;
        this.tvNum = tvNum;
        this.viewApproveAll = viewApproveAll;
        this.viewApproveDetail = viewApproveDetail;
        this.viewApproveItem = viewApproveItem;
        this.viewCancelDetail = viewCancelDetail;
        this.viewCancelItem = viewCancelItem;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutClubInfoStreamsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutClubInfoStreamsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params here. The inflater returns the header root
        // because attachToRoot is false, and addView handles attachment when asked.
        View root = inflater.inflate(R.layout.layout_club_info_streams_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutClubInfoStreamsHeaderBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // The eleven lookups run in declaration order, and id always holds the one in progress.
        // Worked case: if the two RecyclerViews and tvApplyNum resolve but tvCancelNum is absent,
        // the break leaves id at R.id.tvCancelNum. The remaining seven lookups are skipped, and
        // the message names only that id even if later ones are missing too.
        missingId: {
            id = R.id.recycler_view_approve;
            // The typed local inserts a cast, so a child with this id that is not a RecyclerView
            // raises ClassCastException rather than the missing-view exception.
            RecyclerView recyclerViewApprove = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewApprove == null) {
                break missingId;
            }

            id = R.id.recycler_view_cancel;
            RecyclerView recyclerViewCancel = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCancel == null) {
                break missingId;
            }

            id = R.id.tvApplyNum;
            ControlTextView tvApplyNum = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyNum == null) {
                break missingId;
            }

            id = R.id.tvCancelNum;
            ControlTextView tvCancelNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelNum == null) {
                break missingId;
            }

            id = R.id.tvNum;
            ControlTextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.viewApproveAll;
            // viewApproveAll is typed as ControlTextView, not as a layout, so the child with this
            // id must be that text class.
            ControlTextView viewApproveAll = ViewBindings.findChildViewById(rootView, id);
            if (viewApproveAll == null) {
                break missingId;
            }

            id = R.id.viewApproveDetail;
            LinearLayout viewApproveDetail = ViewBindings.findChildViewById(rootView, id);
            if (viewApproveDetail == null) {
                break missingId;
            }

            id = R.id.viewApproveItem;
            LinearLayout viewApproveItem = ViewBindings.findChildViewById(rootView, id);
            if (viewApproveItem == null) {
                break missingId;
            }

            id = R.id.viewCancelDetail;
            LinearLayout viewCancelDetail = ViewBindings.findChildViewById(rootView, id);
            if (viewCancelDetail == null) {
                break missingId;
            }

            id = R.id.viewCancelItem;
            LinearLayout viewCancelItem = ViewBindings.findChildViewById(rootView, id);
            if (viewCancelItem == null) {
                break missingId;
            }

            id = R.id.viewLine;
            // Being typed View, this lookup can fail only by absence, never by class mismatch.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Requires a LinearLayout root; a different root type raises ClassCastException.
            return new LayoutClubInfoStreamsHeaderBinding((LinearLayout) rootView, recyclerViewApprove,
                    recyclerViewCancel, tvApplyNum, tvCancelNum, tvNum, viewApproveAll, viewApproveDetail,
                    viewApproveItem, viewCancelDetail, viewCancelItem, viewLine);
        }
        // getResourceName returns the full package:id/name of the failed id, and throws
        // Resources.NotFoundException if that id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
