/*
 * Fills a RecyclerView from a list of RecyclerItem, with one header row at adapter position 0 and
 * one row per item after it. getItemViewType marks position 0 as the header, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder writes the item text or header image into the
 * holder. Images are set through small AsyncTasks whose onPostExecute runs on the main thread.
 * Every item position is shifted down by one to index the list, because the header takes the first
 * slot.
 */
package com.elverex;

import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class RecyclerItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder throws for any other value.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private List<RecyclerItem> recyclerItemList;
    /**
     * Drawable resource id shown in the header row, shared by every header bind.
     */
    private int headerPictureId;
    
    public RecyclerItemAdapter(List<RecyclerItem> recyclerItemList, int headerPictureId) {
        this.recyclerItemList = recyclerItemList;
        this.headerPictureId = headerPictureId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleritem, parent, false);
            holder = new ItemHolder(itemView);
        } else if (viewType == TYPE_HEADER) {
            View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.topper, parent, false);
            holder = new HeaderHolder(headerView);
        } else {
            // Cannot be reached while getItemViewType returns only the two codes above.
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            // Adapter position 1 maps to list index 0 through getItem.
            RecyclerItem recyclerItem = getItem(holder.getAdapterPosition());
            ((ItemHolder) holder).position = holder.getAdapterPosition();
            ((ItemHolder) holder).txtTitle.setText(recyclerItem.getTitle());
            ((ItemHolder) holder).txtDescription.setText(recyclerItem.getDescription());
            // A null comment means RecyclerItem found the default video comment string; hiding the
            // view in the else branch also stops a recycled holder from showing a previous item's
            // comment.
            if (recyclerItem.getComment() != null) {
                ((ItemHolder) holder).txtComment.setText(recyclerItem.getComment());
                ((ItemHolder) holder).txtComment.setVisibility(View.VISIBLE);
            } else
                ((ItemHolder) holder).txtComment.setVisibility(View.GONE);
            ((ItemHolder) holder).thumbnailPictureId = recyclerItem.getPictureId();
            // doInBackground only returns the holder. The image is set in onPostExecute, which
            // reads thumbnailPictureId at that moment, so a holder rebound in the meantime shows its
            // newest id.
            new LoadImgAsyncTask().execute((ItemHolder) holder);
        } else
            new LoadHeaderAsyncTask().execute((HeaderHolder) holder);
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still yields 1 row, the header alone.
        return recyclerItemList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isPositionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    private RecyclerItem getItem(int position) {
        // Position 0 would give index -1 and throw, so this is called only for item rows.
        return recyclerItemList.get(position - 1);
    }

    private class LoadHeaderAsyncTask extends AsyncTask<HeaderHolder, Void, HeaderHolder> {
        @Override
        protected HeaderHolder doInBackground(HeaderHolder... params) {
            // Returns the holder unchanged; no work is done off the main thread.
            return params[0];
        }

        @Override
        protected void onPostExecute(HeaderHolder result) {
            super.onPostExecute(result);
            // Always the adapter-wide header image, whatever fragment built the adapter.
            result.headerView.setImageResource(headerPictureId);
        }
    }

    private class LoadImgAsyncTask extends AsyncTask<ItemHolder, Void, ItemHolder> {
        @Override
        protected ItemHolder doInBackground(ItemHolder... params) {
            return params[0];
        }

        @Override
        protected void onPostExecute(ItemHolder result) {
            super.onPostExecute(result);
            result.thumbnailView.setImageResource(result.thumbnailPictureId);
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        ImageView thumbnailView;
        int thumbnailPictureId;
        int position;
        TextView txtTitle;
        TextView txtDescription;
        TextView txtComment;

        public ItemHolder(View view) {
            super(view);
            // Child views are looked up once per holder, so each rebind reuses them.
            thumbnailView = view.findViewById(R.id.img);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtDescription = view.findViewById(R.id.txtDescription);
            txtComment = view.findViewById(R.id.txtComment);
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        ImageView headerView;

        public HeaderHolder(View view) {
            super(view);
            // The header ImageView is found by its own id inside the header layout.
            headerView = view.findViewById(R.id.topper);
        }
    }
}
