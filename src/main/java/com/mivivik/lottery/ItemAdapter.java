/*
 * Fills RecyclerView rows with post titles from the list it holds. A tap on a row starts
 * DisplayActivity with the whole list and that row's position, so the pager can open on the tapped
 * post and swipe to the others.
 */
package com.mivivik.lottery;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemHolder>
{
    ArrayList<info> data;

    public ItemAdapter(ArrayList<info> data)
    {
        this.data = data;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast needs item_row's root view to be a TextView; any other root throws
        // ClassCastException here.
        return new ItemHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.title.setText(data.get(position).title);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView title;

        ItemHolder(TextView title)
        {
            super(title);
            this.title = title;
            title.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(view.getContext(), DisplayActivity.class);
            // The whole list is put as one Serializable extra, which works because ArrayList and
            // info are both Serializable.
            intent.putExtra(Constants.ITEMS, data);
            intent.putExtra(Constants.POSITION, getAdapterPosition());
            view.getContext().startActivity(intent);
        }
    }
}
