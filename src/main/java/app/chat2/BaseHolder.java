package app.chat2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.models.IModelBase;

import java.util.List;

/**
 * Base for item holders: owns one root view, its context, an optional tag and the last model
 * bound.
 */
public abstract class BaseHolder implements ItemBinder {
    private final View view;
    private final Context context;
    private Object tag;

    private IModelBase model;

    /**
     * Holder constructor
     *
     * @param context context, then this holder will have
     * @param view    view, accosiated with this holder
     */
    public BaseHolder(Context context, View view) {
        this.view = view;
        this.context = context;

        // Both hooks run from the constructor, before subclass field initializers and constructor
        // bodies, so overrides must not rely on subclass fields.
        initViews(view);
        setupViews(view);
    }

    /**
     * Parametrized constructor
     *
     * @param parent   parent, through which this holder will be inflated
     * @param layoutId Layout to inflate for this holder
     */
    public BaseHolder(ViewGroup parent, int layoutId) {
        context = parent.getContext();
        view = inflateView(context, parent, layoutId);

        initViews(view);
        setupViews(view);
    }

    private static View inflateView(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false: the parent only supplies layout params, and whoever uses
        // getView() adds it.
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    /**
     * Do something, when this holder will be bind to some data
     */
    protected void onBind(IModelBase model) {
    }

    @Override
    public void bind(IModelBase model) {
        // onPreBind still sees the previous model through getModel(); onBind runs after the new
        // one is stored.
        onPreBind(model);
        this.model = model;
        onBind(model);
    }

    @Override
    public View getView() {
        return view;
    }

    /**
     * Do something, when this holder will be bind to new data
     */
    protected void onPreBind(IModelBase model) {
    }

    @Override
    public void onPayloads(List payloads) {
    }

    /**
     * Setup views for current layout
     */
    protected void setupViews(View view) {
    }

    /**
     * Find all required views within the {@link #getView()} and do some simple work (e.g. setListeners)
     *
     * @param container View which contains required views
     */
    protected void initViews(View container) {
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Context getContext() {
        return context;
    }

    public IModelBase getModel() {
        return model;
    }
}
