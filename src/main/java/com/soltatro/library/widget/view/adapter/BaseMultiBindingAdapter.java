/*
 * Keeps a list of items and leaves the choice of row type to the subclass. createBinding turns a
 * view type into a binding, which is wrapped in BaseBindingAdapter's BindingHolder, and bindItem
 * gets that binding back with the item and its position. setData replaces the list and refreshes
 * all rows; a null list becomes an empty one.
 */
package com.soltatro.library.widget.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with several row types: {@link #createBinding} makes a row's binding for its view
 * type and {@link #bindItem} binds it.
 */
public abstract class BaseMultiBindingAdapter<T>
        extends RecyclerView.Adapter<BaseBindingAdapter.BindingHolder<ViewBinding>> {

    protected Context mContext;
    protected List<T> dataList = new ArrayList<>();

    public BaseMultiBindingAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void setData(List<T> list) {
        dataList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /**
     * viewType is what getItemViewType returns, and RecyclerView's default gives 0 for every row.
     */
    protected abstract ViewBinding createBinding(ViewGroup parent, int viewType);

    /**
     * The binding arrives typed as ViewBinding, so the subclass casts it to the class it created
     * for that row's view type.
     */
    protected abstract void bindItem(ViewBinding binding, T item, int position);

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public BaseBindingAdapter.BindingHolder<ViewBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseBindingAdapter.BindingHolder<>(createBinding(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingAdapter.BindingHolder<ViewBinding> holder, int position) {
        bindItem(holder.binding, dataList.get(position), position);
    }
}
