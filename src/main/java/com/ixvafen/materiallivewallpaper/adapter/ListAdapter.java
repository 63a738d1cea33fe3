/*
 * Base adapter for the app's lists: it inflates one fixed layout per row and calls the subclass's
 * bind with the row view and the item at that position.
 */
package com.ixvafen.materiallivewallpaper.adapter;

import android.view.*;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

abstract class ListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<T> list;
    private final int layout;

    ListAdapter(List<T> list, int layout) {
        this.list = list;
        this.layout = layout;
    }

    abstract void bind(View view, T item);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Anonymous subclass because ViewHolder is abstract; it caches no child views, so bind
        // looks them up on every bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind(holder.itemView, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
