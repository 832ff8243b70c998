package com.daltador.alive.ui.arc_menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltador.alive.R;

/**
 * A round button that opens a fan of item buttons around itself. The direction says where the
 * fan opens; a mirrored menu opens the same fan the other way round horizontally. Tapping the
 * button toggles the fan, tapping an item runs its listener and closes the fan.
 */
public class ArcMenu extends RelativeLayout {

    public enum Direction {
        LEFT(135, 225),
        RIGHT(-45, 45),
        TOP(225, 315),
        BOTTOM(45, 135),
        TOP_LEFT(180, 270),
        TOP_RIGHT(270, 360),
        BOTTOM_LEFT(90, 180),
        BOTTOM_RIGHT(0, 90);

        final float fromDegrees;
        final float toDegrees;

        Direction(float fromDegrees, float toDegrees) {
            this.fromDegrees = fromDegrees;
            this.toDegrees = toDegrees;
        }
    }

    public interface OnToggleListener {
        void onToggle(boolean opened);
    }

    private final ArcLayout itemLayout;
    private final FrameLayout controlLayout;
    private final ImageView controlHint;
    private Direction direction = Direction.TOP;
    private boolean mirrored;
    private OnToggleListener listener;

    public ArcMenu(Context context) {
        this(context, null);
    }

    public ArcMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.arc_menu, this);
        itemLayout = findViewById(R.id.item_layout);
        controlLayout = findViewById(R.id.control_layout);
        controlHint = findViewById(R.id.control_hint);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ArcMenu, 0, 0);
        if (array.hasValue(R.styleable.ArcMenu_childSize))
            itemLayout.setChildSize(array.getDimensionPixelSize(R.styleable.ArcMenu_childSize, 0));
        if (array.hasValue(R.styleable.ArcMenu_fromDegrees) || array.hasValue(R.styleable.ArcMenu_toDegrees))
            itemLayout.setArc(array.getFloat(R.styleable.ArcMenu_fromDegrees, direction.fromDegrees),
                    array.getFloat(R.styleable.ArcMenu_toDegrees, direction.toDegrees));
        array.recycle();
        controlLayout.setOnClickListener(v -> setMenuVisible(!itemLayout.isExpanded(), true));
    }

    public void setListener(OnToggleListener listener) {
        this.listener = listener;
    }

    public void addItem(View item, OnClickListener onClick) {
        itemLayout.addView(item);
        item.setClickable(itemLayout.isExpanded());
        item.setOnClickListener(v -> {
            setMenuVisible(false, true);
            if (onClick != null)
                onClick.onClick(v);
        });
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
        applyArc();
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
        applyArc();
    }

    private void applyArc() {
        if (mirrored) {
            // Mirrored across the vertical axis: an angle a becomes 180 - a.
            itemLayout.setArc(180 - direction.toDegrees, 180 - direction.fromDegrees);
        } else {
            itemLayout.setArc(direction.fromDegrees, direction.toDegrees);
        }
    }

    public void setHintDrawable(Drawable drawable) {
        controlHint.setImageDrawable(drawable);
    }

    public void setHintBackDrawable(int resId) {
        controlLayout.setBackgroundResource(resId);
    }

    public void setMenuVisible(boolean visible, boolean animate) {
        if (itemLayout.isExpanded() == visible)
            return;
        itemLayout.setExpanded(visible, animate);
        if (listener != null)
            listener.onToggle(visible);
    }
}
