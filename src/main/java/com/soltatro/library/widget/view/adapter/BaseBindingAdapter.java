/*
 * Holds a list of items and inflates each row by reflection from the ViewBinding class that the
 * concrete adapter names as a type argument. It then passes the binding, the item and its position
 * to bindItem. setData swaps in a new list and refreshes every row; a null list becomes an empty
 * one. When the adapter is attached to a grid, every row spans getSpanCount, capped at the grid's
 * own span count, and a vertical divider can be added. BindingHolder keeps the binding for
 * onBindViewHolder, and the multi-type adapter uses it as well.
 */
package com.soltatro.library.widget.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are the binding of its VB type argument, bound by {@link #bindItem}.
 * Java, so that the subclasses' nullable and non-null overrides of the hooks all compile.
 */
public abstract class BaseBindingAdapter<T, VB extends ViewBinding>
        extends RecyclerView.Adapter<BaseBindingAdapter.BindingHolder<VB>> {

    protected Context mContext;
    protected List<T> dataList = new ArrayList<>();

    public BaseBindingAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void setData(List<T> list) {
        // The given list is kept as it is, not copied, so the caller's later changes to it appear
        // after the next notify.
        dataList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    protected abstract void bindItem(VB bind, T item, int position);

    /** How many spans of a grid each row takes (at most the grid's own count). */
    public int getSpanCount() {
        return 1;
    }

    /** Whether a divider line is drawn between the rows. */
    public boolean isDividerEnabled() {
        return false;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // The span lookup applies only if a GridLayoutManager is set before the adapter is
        // attached. For example, a getSpanCount of 4 on a 3-span grid gives 3, which is a full
        // row.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return Math.min(getSpanCount(), grid.getSpanCount());
                }
            });
        }
        if (isDividerEnabled()) {
            // DividerItemDecoration draws the theme's list divider under each row.
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public BindingHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getClass() is the concrete subclass, so the search for the binding type starts there.
        return new BindingHolder<>(inflateBinding(getClass(), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<VB> holder, int position) {
        bindItem(holder.binding, dataList.get(position), position);
    }

    /** Inflates the ViewBinding type argument found on the adapter's class or its superclasses. */
    @SuppressWarnings("unchecked")
    private static <B extends ViewBinding> B inflateBinding(Class<?> cls, ViewGroup parent) {
        // Walks up the superclass chain, and the first generic superclass with a ViewBinding class
        // argument wins. Arguments that are still type variables are skipped, because they are not
        // Class objects.
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                    try {
                        // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean)
                        // with attachToParent false, because RecyclerView attaches rows itself.
                        return (B) ((Class<?>) argument)
                                .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                                .invoke(null, LayoutInflater.from(parent.getContext()), parent, false);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot inflate " + argument, e);
                    }
                }
            }
        }
        // Reached when no class in the chain gives a concrete ViewBinding class as a type
        // argument.
        throw new IllegalStateException(cls + " names no ViewBinding type");
    }

    public static class BindingHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {

        public final B binding;

        public BindingHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
