/*
 * RecyclerView adapter for a list of playlists with three row kinds: a placeholder, selected
 * playlists and other playlists. updateItems either swaps in a copy of the given list or shows a
 * single placeholder row with the id "noPlaylistFoundId". getItemViewType turns each row into a
 * type that onCreateViewHolder matches to a holder class. Swipe deletions go to the
 * PlaylistActionListener instead of changing items here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mix.mixupload.R;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistAdapter extends RecyclerView.Adapter implements PlaylistItemCallback, DeletableItemAdapter {
    /**
     * Always holds at least one row after updateItems: the given playlists or the placeholder.
     */
    public ArrayList<Playlist> items;
    public final PlaylistActionListener listener;

    public PlaylistAdapter(PlaylistActionListener listener) {
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    public final void updateItems(List<? extends Playlist> list) {
        // An empty list replaces any shown rows with the placeholder.
        if (list.isEmpty()) {
            this.items.clear();
            this.items.add(new Playlist("noPlaylistFoundId", "", ""));

        } else {
            this.items.clear();
            // Copies into a new list, so later changes to the caller's list do not reach the
            // adapter.
            this.items = new ArrayList<>();
            this.items.addAll(list);
        }

        // Full rebind, because both branches can change the row count and the row types.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlaylistViewHolder playlistHolder = (PlaylistViewHolder) holder;
        Playlist newItem = this.items.get(position);

        playlistHolder.bind(newItem);
    }


    @Override
    public int getItemViewType(int position) {
        // 0 is the placeholder row, 1 a selected playlist, 2 any other playlist.
        return Intrinsics.areEqual(this.items.get(position).id, "noPlaylistFoundId") ? 0 : (this.items.get(position).selected ? 1 : 2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 inflates nothing_found_layout into NothingFoundViewHolder. Type 1 uses
        // SelectedPlaylistViewHolder, and any other type uses PlaylistItemViewHolder, both with
        // playlist_item_layout.
        RecyclerView.ViewHolder viewHolder = (viewType != 0) ? ((viewType != 1) ? new PlaylistItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_item_layout, parent, false), this) : new SelectedPlaylistViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_item_layout, parent, false), this)) : new NothingFoundViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_found_layout, parent, false), this);

        return viewHolder;
    }


    /**
     * A swiped playlist goes to the listener to be deleted; the placeholder row comes back.
     */
    @Override
    public void deleteItem(int position) {
        Playlist playlist = this.items.get(position);
        // The placeholder cannot be deleted; notifyItemChanged redraws it in place after the
        // swipe.
        if (Intrinsics.areEqual(playlist.id, "noPlaylistFoundId")) {
            notifyItemChanged(position);
        } else {
            // The row stays in items; the list changes only when the listener leads to a new
            // updateItems call.
            this.listener.onPlaylistDeleted(playlist);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

}
