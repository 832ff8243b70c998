/*
 * Binds the views of the dialog_live_user_info layout to typed public fields: 47 views looked up
 * by id, plus the LinearLayout root. Both inflate methods inflate that layout and hand the result
 * to bind, and bind can also be called on a tree inflated elsewhere. bind walks the ids in one
 * fixed order, and each success nests the next lookup. Only when all 47 are found does it call the
 * private constructor. A null at any step drops out of every nested block to a single throw naming
 * the id that failed, so a built binding never holds a null field.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;
import com.daltador.alive.ui.view.live.SpecialIdLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Holds the views once bound and keeps no other state. It does no work beyond the lookups in bind,
 * so any behavior for these views lives in the code that receives the binding.
 */
public final class DialogLiveUserInfoBinding implements ViewBinding {
    /**
     * Every public field is final and written once in the constructor, which only bind calls. bind
     * calls it only after each lookup returned non-null, so none of these fields is ever null on a
     * built binding.
     */
    public final AvatarFrameView avatarFrameView;
    public final GenderView genderView;
    public final ImageView ivAction;
    public final ImageView ivAt;
    public final ImageView ivCertification;
    public final ImageView ivChat;
    public final RoundedImageView ivClubImage;
    public final ImageView ivCountry;
    public final ImageView ivFollow;
    public final ImageView ivMute;
    public final ImageView ivSendGift;
    public final ImageView ivTag;
    public final ImageView ivVip;
    public final ImageView ivVipLevel;
    public final LinearLayout linearBottom;
    public final LinearLayout llAdminAction;
    public final LinearLayout llBoard;
    public final LinearLayoutCompat llClub;
    /**
     * rootView sits among the other fields in declaration order, but it is the tree's root. bind
     * never looks it up by id; it only casts the view it is given to LinearLayout.
     */
    private final LinearLayout rootView;
    public final SVGAImageView svgaWing;
    public final ControlTextView tvAccept;
    public final ControlTextView tvBan;
    public final ControlTextView tvBlack;
    public final ControlTextView tvClubName;
    public final ControlTextView tvFollowerLabel;
    public final ControlTextView tvId;
    public final ControlTextView tvInvite;
    public final ControlTextView tvKick;
    public final ControlTextView tvKickout;
    public final ControlTextView tvMute;
    public final SpecialNicknameView tvName;
    public final ControlTextView tvRefuse;
    public final ControlTextView tvReport;
    /**
     * vClose, vClose2, vEmpty, viewLine and viewLineKickOut are typed as plain View. Callers get
     * only View methods on them and need their own cast for anything more specific.
     */
    public final View vClose;
    public final View vClose2;
    public final View vEmpty;
    public final SpecialIdLayout vSpecialID;
    public final LinearLayout viewAction;
    public final LinearLayoutCompat viewCopy;
    public final LiveIcoLayout viewIco;
    public final LiveLevelLayout viewLevel;
    public final View viewLine;
    public final View viewLineKickOut;
    public final FrameLayout viewMainRoot;
    public final MedalIcoLayout viewMedalIco;
    /**
     * viewMic, viewRoot, viewAction, linearBottom, llAdminAction and llBoard are all plain
     * LinearLayout, while llClub and viewCopy are LinearLayoutCompat. Switching the widget class
     * at one of these ids in the layout therefore fails that field's cast.
     */
    public final LinearLayout viewMic;
    public final LinearLayout viewRoot;
    public final ImageView webpWing;

    /**
     * Arguments are positional, and twelve are ImageView and twelve ControlTextView. A reordered
     * parameter list, or a reordered call in bind, still compiles but puts views in the wrong
     * fields. Adding a required view means a field, a parameter, an assignment, a nested lookup
     * and an argument, all in matching order.
     */
    private DialogLiveUserInfoBinding(LinearLayout rootView, AvatarFrameView avatarFrameView, GenderView genderView, ImageView ivAction, ImageView ivAt, ImageView ivCertification, ImageView ivChat, RoundedImageView ivClubImage, ImageView ivCountry, ImageView ivFollow, ImageView ivMute, ImageView ivSendGift, ImageView ivTag, ImageView ivVip, ImageView ivVipLevel, LinearLayout linearBottom, LinearLayout llAdminAction, LinearLayout llBoard, LinearLayoutCompat llClub, SVGAImageView svgaWing, ControlTextView tvAccept, ControlTextView tvBan, ControlTextView tvBlack, ControlTextView tvClubName, ControlTextView tvFollowerLabel, ControlTextView tvId, ControlTextView tvInvite, ControlTextView tvKick, ControlTextView tvKickout, ControlTextView tvMute, SpecialNicknameView tvName, ControlTextView tvRefuse, ControlTextView tvReport, View vClose, View vClose2, View vEmpty, SpecialIdLayout vSpecialID, LinearLayout viewAction, LinearLayoutCompat viewCopy, LiveIcoLayout viewIco, LiveLevelLayout viewLevel, View viewLine, View viewLineKickOut, FrameLayout viewMainRoot, MedalIcoLayout viewMedalIco, LinearLayout viewMic, LinearLayout viewRoot, ImageView webpWing) {
        // rootView is assigned first although it is not first in the field list. The order of
        // these assignments has no effect, since each field is written exactly once.
        this.rootView = rootView;
        this.avatarFrameView = avatarFrameView;
        this.genderView = genderView;
        this.ivAction = ivAction;
        this.ivAt = ivAt;
        this.ivCertification = ivCertification;
        this.ivChat = ivChat;
        this.ivClubImage = ivClubImage;
        this.ivCountry = ivCountry;
        this.ivFollow = ivFollow;
        this.ivMute = ivMute;
        this.ivSendGift = ivSendGift;
        this.ivTag = ivTag;
        this.ivVip = ivVip;
        this.ivVipLevel = ivVipLevel;
        this.linearBottom = linearBottom;
        this.llAdminAction = llAdminAction;
        this.llBoard = llBoard;
        this.llClub = llClub;
        this.svgaWing = svgaWing;
        this.tvAccept = tvAccept;
        this.tvBan = tvBan;
        this.tvBlack = tvBlack;
        this.tvClubName = tvClubName;
        this.tvFollowerLabel = tvFollowerLabel;
        this.tvId = tvId;
        this.tvInvite = tvInvite;
        this.tvKick = tvKick;
        this.tvKickout = tvKickout;
        this.tvMute = tvMute;
        this.tvName = tvName;
        this.tvRefuse = tvRefuse;
        this.tvReport = tvReport;
        this.vClose = vClose;
        this.vClose2 = vClose2;
        this.vEmpty = vEmpty;
        this.vSpecialID = vSpecialID;
        this.viewAction = viewAction;
        this.viewCopy = viewCopy;
        this.viewIco = viewIco;
        this.viewLevel = viewLevel;
        this.viewLine = viewLine;
        this.viewLineKickOut = viewLineKickOut;
        this.viewMainRoot = viewMainRoot;
        this.viewMedalIco = viewMedalIco;
        this.viewMic = viewMic;
        this.viewRoot = viewRoot;
        // The constructor only stores references and runs no lookup or check of its own, so all
        // validation stays in bind.
        this.webpWing = webpWing;
    }

    /**
     * Returns the same view that bind was given, cast to LinearLayout, not the child viewRoot or
     * viewMainRoot.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent, so the inflater has no parent to build layout params for the root from,
     * and nothing is attached.
     */
    public static DialogLiveUserInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false here. When attachToParent is true, the root is added with
     * addView afterwards, which needs a non-null parent. The root is bound only after any attach,
     * so a bind failure leaves the root already added to parent.
     */
    public static DialogLiveUserInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_live_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the freshly inflated root, not parent, so its lookups search only this
        // layout even when the root was just added to a larger tree.
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches the children of rootView and their descendants, but
     * not rootView itself, and returns the first match in child order. A duplicated id therefore
     * binds its first occurrence. If rootView is not a ViewGroup, every lookup returns null and
     * the first step fails. Each step writes its resource id into id before the lookup, so after
     * any failure id names the view that was missing, never a later one.
     */
    public static DialogLiveUserInfoBinding bind(View rootView) {
        int id = R.id.avatarFrameView;
        // The cast runs before the null check, so a view of another class at this id throws
        // ClassCastException, not the missing-view exception. A null result casts without error
        // and falls through to the throw.
        AvatarFrameView avatarFrameView = (AvatarFrameView) ViewBindings.findChildViewById(rootView, id);
        if (avatarFrameView != null) {
            id = R.id.genderView;
            GenderView genderView = (GenderView) ViewBindings.findChildViewById(rootView, id);
            if (genderView != null) {
                id = R.id.ivAction;
                ImageView ivAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivAction != null) {
                    id = R.id.ivAt;
                    // Trace: if avatarFrameView, genderView and ivAction are found but ivAt is
                    // not, id stays at R.id.ivAt. The exception then fires without trying the
                    // remaining 43 ids.
                    ImageView ivAt = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivAt != null) {
                        id = R.id.ivCertification;
                        ImageView ivCertification = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivCertification != null) {
                            id = R.id.ivChat;
                            ImageView ivChat = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivChat != null) {
                                id = R.id.ivClubImage;
                                // RoundedImageView comes from the shapeimageview library. The
                                // layout must declare that class or a subclass at ivClubImage for
                                // this cast to pass.
                                RoundedImageView ivClubImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ivClubImage != null) {
                                    id = R.id.ivCountry;
                                    ImageView ivCountry = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivCountry != null) {
                                        id = R.id.ivFollow;
                                        ImageView ivFollow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (ivFollow != null) {
                                            id = R.id.ivMute;
                                            // ivMute and tvMute are separate ids, R.id.ivMute and
                                            // R.id.tvMute, looked up independently. A layout with
                                            // only one of them fails at the other.
                                            ImageView ivMute = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (ivMute != null) {
                                                id = R.id.ivSendGift;
                                                ImageView ivSendGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (ivSendGift != null) {
                                                    id = R.id.ivTag;
                                                    ImageView ivTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (ivTag != null) {
                                                        // ivVip and ivVipLevel are two distinct ids, looked
                                                        // up in that order. A layout with only ivVipLevel
                                                        // fails here, at ivVip.
                                                        id = R.id.ivVip;
                                                        ImageView ivVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (ivVip != null) {
                                                            id = R.id.ivVipLevel;
                                                            ImageView ivVipLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (ivVipLevel != null) {
                                                                // This lookup and the next use snake-case ids,
                                                                // R.id.linear_bottom and R.id.ll_admin_action. A
                                                                // missing view is reported as id/linear_bottom or
                                                                // id/ll_admin_action, while the fields are
                                                                // linearBottom and llAdminAction. tv_id, tv_name and
                                                                // view_line follow the same pattern.
                                                                id = R.id.linear_bottom;
                                                                LinearLayout linearBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (linearBottom != null) {
                                                                    id = R.id.ll_admin_action;
                                                                    LinearLayout llAdminAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (llAdminAction != null) {
                                                                        id = R.id.llBoard;
                                                                        LinearLayout llBoard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (llBoard != null) {
                                                                            id = R.id.llClub;
                                                                            // Step 18 of 47. A miss here leaves id at
                                                                            // R.id.llClub, and svgaWing and the 28 views after
                                                                            // it are never looked up.
                                                                            LinearLayoutCompat llClub = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                                                                            if (llClub != null) {
                                                                                id = R.id.svgaWing;
                                                                                // svgaWing must be an SVGAImageView from the SVGA
                                                                                // player library, while webpWing, at the end of the
                                                                                // chain, is only cast to ImageView.
                                                                                SVGAImageView svgaWing = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (svgaWing != null) {
                                                                                    id = R.id.tvAccept;
                                                                                    // Trace: if all 19 earlier lookups succeed and
                                                                                    // tvAccept is missing, id is R.id.tvAccept. None of
                                                                                    // the views from tvBan through webpWing is looked
                                                                                    // up.
                                                                                    ControlTextView tvAccept = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvAccept != null) {
                                                                                        id = R.id.tvBan;
                                                                                        ControlTextView tvBan = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvBan != null) {
                                                                                            id = R.id.tvBlack;
                                                                                            ControlTextView tvBlack = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvBlack != null) {
                                                                                                // When several views are missing, only the first in
                                                                                                // this chain order is reported. With both
                                                                                                // ivClubImage and tvClubName absent, the message
                                                                                                // names ivClubImage, and tvClubName surfaces only
                                                                                                // once that one is restored.
                                                                                                id = R.id.tvClubName;
                                                                                                ControlTextView tvClubName = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvClubName != null) {
                                                                                                    id = R.id.tvFollowerLabel;
                                                                                                    ControlTextView tvFollowerLabel = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvFollowerLabel != null) {
                                                                                                        id = R.id.tv_id;
                                                                                                        ControlTextView tvId = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvId != null) {
                                                                                                            id = R.id.tvInvite;
                                                                                                            ControlTextView tvInvite = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvInvite != null) {
                                                                                                                id = R.id.tvKick;
                                                                                                                // tvKick and tvKickout are distinct ids. If only
                                                                                                                // tvKickout exists, the chain stops here with id at
                                                                                                                // R.id.tvKick, and the message never mentions
                                                                                                                // tvKickout.
                                                                                                                ControlTextView tvKick = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvKick != null) {
                                                                                                                    id = R.id.tvKickout;
                                                                                                                    ControlTextView tvKickout = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvKickout != null) {
                                                                                                                        id = R.id.tvMute;
                                                                                                                        ControlTextView tvMute = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tvMute != null) {
                                                                                                                            id = R.id.tv_name;
                                                                                                                            SpecialNicknameView tvName = (SpecialNicknameView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (tvName != null) {
                                                                                                                                id = R.id.tvRefuse;
                                                                                                                                ControlTextView tvRefuse = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (tvRefuse != null) {
                                                                                                                                    id = R.id.tvReport;
                                                                                                                                    ControlTextView tvReport = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (tvReport != null) {
                                                                                                                                        id = R.id.vClose;
                                                                                                                                        // There is no cast here. Any View is accepted, so
                                                                                                                                        // only absence, not the widget class, can fail this
                                                                                                                                        // and the other untyped lookups.
                                                                                                                                        View vClose = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (vClose != null) {
                                                                                                                                            id = R.id.vClose2;
                                                                                                                                            // vClose and vClose2 are separate required ids. A
                                                                                                                                            // layout with vClose alone fails here, with id at
                                                                                                                                            // R.id.vClose2.
                                                                                                                                            View vClose2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (vClose2 != null) {
                                                                                                                                                id = R.id.vEmpty;
                                                                                                                                                // Step 35 of 47: if vClose2 was found but vEmpty was
                                                                                                                                                // not, id stays R.id.vEmpty, and the 12 lookups from
                                                                                                                                                // vSpecialID to webpWing are skipped.
                                                                                                                                                View vEmpty = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (vEmpty != null) {
                                                                                                                                                    id = R.id.vSpecialID;
                                                                                                                                                    SpecialIdLayout vSpecialID = (SpecialIdLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (vSpecialID != null) {
                                                                                                                                                        id = R.id.viewAction;
                                                                                                                                                        LinearLayout viewAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (viewAction != null) {
                                                                                                                                                            id = R.id.viewCopy;
                                                                                                                                                            LinearLayoutCompat viewCopy = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (viewCopy != null) {
                                                                                                                                                                id = R.id.viewIco;
                                                                                                                                                                LiveIcoLayout viewIco = (LiveIcoLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (viewIco != null) {
                                                                                                                                                                    id = R.id.viewLevel;
                                                                                                                                                                    LiveLevelLayout viewLevel = (LiveLevelLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (viewLevel != null) {
                                                                                                                                                                        id = R.id.view_line;
                                                                                                                                                                        View viewLine = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (viewLine != null) {
                                                                                                                                                                            id = R.id.viewLineKickOut;
                                                                                                                                                                            // viewLineKickOut follows view_line. A layout with
                                                                                                                                                                            // only one of these two fails on the other, and the
                                                                                                                                                                            // message tells id/view_line apart from
                                                                                                                                                                            // id/viewLineKickOut.
                                                                                                                                                                            View viewLineKickOut = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (viewLineKickOut != null) {
                                                                                                                                                                                id = R.id.viewMainRoot;
                                                                                                                                                                                FrameLayout viewMainRoot = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (viewMainRoot != null) {
                                                                                                                                                                                    id = R.id.viewMedalIco;
                                                                                                                                                                                    MedalIcoLayout viewMedalIco = (MedalIcoLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (viewMedalIco != null) {
                                                                                                                                                                                        id = R.id.viewMic;
                                                                                                                                                                                        // Nothing is stored in a field until the constructor
                                                                                                                                                                                        // runs, so a failure here or at any later step
                                                                                                                                                                                        // discards every reference found so far.
                                                                                                                                                                                        LinearLayout viewMic = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (viewMic != null) {
                                                                                                                                                                                            // viewRoot and viewMainRoot are looked up by id like
                                                                                                                                                                                            // any other child. The tree's root itself is never
                                                                                                                                                                                            // checked by id; it is only cast when the binding is
                                                                                                                                                                                            // built.
                                                                                                                                                                                            id = R.id.viewRoot;
                                                                                                                                                                                            LinearLayout viewRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (viewRoot != null) {
                                                                                                                                                                                                id = R.id.webpWing;
                                                                                                                                                                                                // This is the last lookup: control reaches the
                                                                                                                                                                                                // constructor only when webpWing is found. A miss
                                                                                                                                                                                                // here still throws and drops all 46 views already
                                                                                                                                                                                                // found.
                                                                                                                                                                                                ImageView webpWing = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (webpWing != null) {
                                                                                                                                                                                                    // rootView is cast to LinearLayout only now, after
                                                                                                                                                                                                    // all 47 lookups. A root of another class passes
                                                                                                                                                                                                    // every lookup and then throws ClassCastException
                                                                                                                                                                                                    // here.
                                                                                                                                                                                                    return new DialogLiveUserInfoBinding((LinearLayout) rootView, avatarFrameView, genderView, ivAction, ivAt, ivCertification, ivChat, ivClubImage, ivCountry, ivFollow, ivMute, ivSendGift, ivTag, ivVip, ivVipLevel, linearBottom, llAdminAction, llBoard, llClub, svgaWing, tvAccept, tvBan, tvBlack, tvClubName, tvFollowerLabel, tvId, tvInvite, tvKick, tvKickout, tvMute, tvName, tvRefuse, tvReport, vClose, vClose2, vEmpty, vSpecialID, viewAction, viewCopy, viewIco, viewLevel, viewLine, viewLineKickOut, viewMainRoot, viewMedalIco, viewMic, viewRoot, webpWing);
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every null result in the chain ends here. getResourceName turns the stored id into a
        // name of the form package:id/entry. For example, it ends in id/vClose2 when vClose and
        // everything before it were found. The error is a NullPointerException, not a Resources or
        // inflation exception, so handlers written for those will not catch it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
