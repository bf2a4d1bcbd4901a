/*
 * Lists search suggestions or search history as text rows, with one leading icon for every row
 * chosen by the isSearchNew flag, and turns the placeholder row into an icon-less entry that
 * ignores taps. The context comes from the constructor; the listener and the list are set
 * afterwards. Each tap goes to the listener with the row position and a code telling which part of
 * the row was tapped. setListSearch swaps the whole list and redraws every row, while setSearchNew
 * takes effect only at the next bind.
 */
package com.rendatra.casttotv.chromecast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rendatra.casttotv.chromecast.R;
import com.rendatra.casttotv.chromecast.databinding.ItemSearchBrowserBinding;
import com.rendatra.casttotv.chromecast.my_interface.ItemSearchOnClickListener;

import java.util.ArrayList;

public class GoogleSearchAdapter extends RecyclerView.Adapter<GoogleSearchAdapter.GoogleSearchViewHolder> {

    private ArrayList<String> listSearch;
    private ItemSearchOnClickListener searchOnClickListener;
    private Context context;
    /**
     * False by default, so rows show the history icon until setSearchNew(true) is called.
     */
    private boolean isSearchNew = false;

    public GoogleSearchAdapter(Context context) {
        this.context = context;
    }

    public void setListSearch(ArrayList<String> listSearch) {
        this.listSearch = listSearch;
        notifyDataSetChanged();
    }

    public void setOnClickListener(ItemSearchOnClickListener onClickListener) {
        this.searchOnClickListener = onClickListener;
    }

    /**
     * Does not notify the adapter, so rows already on screen keep their icon until they are
     * rebound.
     */
    public void setSearchNew(boolean searchNew) {
        isSearchNew = searchNew;
    }

    @NonNull
    @Override
    public GoogleSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoogleSearchViewHolder(ItemSearchBrowserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GoogleSearchViewHolder holder, int position) {
        String textSearch = listSearch.get(position);
        if (textSearch == null) {
            return;
        }
        holder.binding.tvSearch.setText(textSearch);
        if (isSearchNew) {
            holder.binding.ivIc1.setImageResource(R.drawable.ic_search);
        } else {
            holder.binding.ivIc1.setImageResource(R.drawable.ic_history);
        }

        if (position == 0 && textSearch.equals(context.getString(R.string.text_no_history))) {
            // "no history" placeholder row: hide the icons, and drop the clicks of a real entry that
            // the holder showed before
            holder.setHideIcon();
            holder.binding.ivUpLeft.setOnClickListener(null);
            holder.binding.ll.setOnClickListener(null);
        } else {
            holder.setDisplayIcon();
            holder.binding.ivUpLeft.setOnClickListener(view -> {
                // Code 1 marks a tap on the up-left arrow and code 2 a tap on the row itself; the
                // position is the one captured at this bind.
                searchOnClickListener.onClick(position, 1);
            });
            holder.binding.ll.setOnClickListener(view -> {
                searchOnClickListener.onClick(position, 2);
            });
        }
    }

    @Override
    public int getItemCount() {
        if (listSearch.size() != 0) {
            return listSearch.size();
        }
        return 0;
    }

    class GoogleSearchViewHolder extends RecyclerView.ViewHolder {
        ItemSearchBrowserBinding binding;

        public GoogleSearchViewHolder(ItemSearchBrowserBinding itemSearchBrowserBinding) {
            super(itemSearchBrowserBinding.getRoot());
            binding = itemSearchBrowserBinding;
        }

        public void setHideIcon() {
            binding.ivUpLeft.setVisibility(View.GONE);
            binding.ivIc1.setVisibility(View.GONE);
        }

        /**
         * Restores the icons only when both are hidden, which is the state setHideIcon leaves them
         * in; a row with just one icon hidden keeps that state.
         */
        public void setDisplayIcon() {
            if (binding.ivIc1.getVisibility() == View.GONE && binding.ivUpLeft.getVisibility() == View.GONE) {
                binding.ivUpLeft.setVisibility(View.VISIBLE);
                binding.ivIc1.setVisibility(View.VISIBLE);
            }
        }
    }
}
